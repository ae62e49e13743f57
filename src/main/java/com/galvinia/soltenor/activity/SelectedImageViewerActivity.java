/*
 * Shows the images picked in a gallery as a swipeable full-screen pager with a horizontal
 * thumbnail strip, and sends the chosen media IDs back through the app event bus as a TopicDraft.
 * The launching intent supplies MediaStore image IDs and orientations. ImageDataLoadTask turns
 * them off the UI thread into content URIs for the pager and labelled strings for the strip.
 * Thumbnail events from the bus move the pager or remove an image, and each removal cancels and
 * restarts the load. In multiple-edit popup mode the pager stays hidden, and each image is opened
 * in turn in ImageEditActivity instead.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.adapter.SelectedImageAdapter;
import com.galvinia.soltenor.event.ColorHolder;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.WidthHolder;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.hkgcommunity.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SelectedImageViewerActivity extends SecureBaseActivity {
    /**
     * MediaStore image IDs in display order; the send action and the toolbar counts are driven by
     * this list.
     */
    private ArrayList<String> selectedImageIds;
    /**
     * Orientation per image, matched to selectedImageIds by position; it may be shorter, and
     * missing entries are read as 0.
     */
    private ArrayList<Integer> selectedImageOrientations;
    private ViewPager viewPager;
    private RecyclerView previewRecyclerView;
    private SelectedImageAdapter previewAdapter;
    private int watermarkSource;
    private boolean multipleEditPopupMode;
    private boolean singleChoiceMode;
    private ImageViewerPagerAdapter pagerAdapter;
    /**
     * Image URIs still to be opened in ImageEditActivity during the multiple-edit chain, consumed
     * from the front.
     */
    private List<String> pendingEditPaths;
    /**
     * Last page the user swiped to, restored after each reload.
     */
    private int currentPosition;
    /**
     * The most recent load; it is kept so it can be cancelled on removal or destroy.
     */
    private ImageDataLoadTask loadTask;

    public SelectedImageViewerActivity(){
        selectedImageIds = new ArrayList();
        selectedImageOrientations = new ArrayList();
        pendingEditPaths = new ArrayList();
        currentPosition = 0;
    }

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_selected_image_viewer);
        multipleEditPopupMode = getIntent().getBooleanExtra("EXTRA_MULTIPLE_EDIT_POPUP_MODE", false);
        singleChoiceMode = getIntent().getBooleanExtra("EXTRA_SINGLE_CHOICE_MODE", false);
        // Both list extras must be present, because addAll throws on a null collection.
        selectedImageIds.addAll(getIntent().getStringArrayListExtra("EXTRA_SELECTED_IMAGE_IDS"));
        selectedImageOrientations.addAll(getIntent().getIntegerArrayListExtra("EXTRA_SELECTED_IMAGE_ORIENTATIONS"));
        watermarkSource = getIntent().getIntExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 0);
        // The title starts at "1 of N", with N being the image count.
        getToolBarHandler().setTitle(getString(R.string.image_viewer_count, 1, selectedImageIds.size()));
        getToolBarHandler().setRightText(getString(R.string.selected_image_viewer_send, selectedImageIds.size()));
        getToolBarHandler().setRightVisibility(View.VISIBLE);
        getToolBarHandler().showBackButton();
        getToolBarHandler().showRightButton();
        getToolBarHandler().getLeftView().setOnClickListener(this);
        getToolBarHandler().getRightView().setOnClickListener(this);
        // Must run before showAppVersion, which hides previewRecyclerView and would otherwise hit
        // a null field.
        disableAutofill();
        showAppVersion();
        applySecureWindow();
        loadTask = new ImageDataLoadTask();
        // Starts the load on the thread pool, so it does not queue behind other AsyncTasks on the
        // serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    private void showAppVersion() {
        // Single-choice mode clears the counter title, swaps the send label and hides the
        // thumbnail strip.
        if (singleChoiceMode) {
            getToolBarHandler().setTitle("");
            getToolBarHandler().setRightTextResource(R.string.selected_image_viewer_single_send);
            previewRecyclerView.setVisibility(View.GONE);
        }
    }

    private void disableAutofill() {
        previewRecyclerView = (RecyclerView) findViewById(R.id.selected_image_viewer_preview_recyclerview);
        previewRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        previewRecyclerView.setLayoutManager(layoutManager);
        previewAdapter = new SelectedImageAdapter();
        previewRecyclerView.setAdapter(previewAdapter);
    }

    private void applySecureWindow() {
        viewPager = (ViewPager) findViewById(R.id.selected_image_viewer_pager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition current, so a reload after a removal can return to this
                // page; the title is 1-based, so page 0 shows "1 of N".
                SelectedImageViewerActivity.this.currentPosition = position;
                SelectedImageViewerActivity.this.getToolBarHandler().setTitle(SelectedImageViewerActivity.this.getString(R.string.image_viewer_count, position + 1, SelectedImageViewerActivity.this.selectedImageIds.size()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                this.finish();
                break;
            case R.id.toolbar_right_textview:
                applyWatermarkIfNeeded();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        redirectToSplashIfNeeded();
    }

    private void applyWatermarkIfNeeded() {
        // With watermarking on for this source, the draft needs the pager adapter's created time.
        boolean enableWatermarker = ((WatermarkHook) HookRegistry.createHook("WATERMARK")).isModeEnabled(watermarkSource);
        // If the load has not finished, pagerAdapter is still null, so the tap is ignored.
        if (enableWatermarker && pagerAdapter == null) {
            return;
        }
        TopicDraft topicDraft = new TopicDraft(selectedImageIds);
        if (enableWatermarker) {
            topicDraft.setTimestamp(pagerAdapter.getCreatedTime());
        }
        SoltenorApp.getInstance().getEventBus().post(topicDraft);
        this.finish();
    }

    @Override
    protected Disposable createSubscription(Observable<Object> eventBus) {
        return eventBus.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof ColorHolder) {
                    SelectedImageViewerActivity.this.onPageSelect((ColorHolder) o);
                } else if (o instanceof WidthHolder) {
                    SelectedImageViewerActivity.this.onImageRemoved((WidthHolder) o);
                }
            }
        });
    }

    public void onPageSelect(ColorHolder pageSelect) {
        // Passing false jumps to the page without the scroll animation.
        viewPager.setCurrentItem(pageSelect.color, false);
    }

    public void onImageRemoved(WidthHolder imageRemoved) {
        selectedImageIds.remove(imageRemoved.width);
        // The orientation list may be shorter than the ID list, so removal is skipped past its
        // end.
        if (imageRemoved.width < selectedImageOrientations.size()) {
            selectedImageOrientations.remove(imageRemoved.width);
        }
        // The title resets to 1 and the stale load is cancelled before a fresh one starts from the
        // reduced lists. When the last image goes, the screen closes.
        if (!selectedImageIds.isEmpty()) {
            getToolBarHandler().setTitle(getString(R.string.image_viewer_count, 1, selectedImageIds.size()));
            getToolBarHandler().setRightText(getString(R.string.selected_image_viewer_send, selectedImageIds.size()));
            redirectToSplashIfNeeded();
            loadTask = new ImageDataLoadTask();
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            this.finish();
        }
    }

    private void redirectToSplashIfNeeded() {
        if (loadTask != null) {
            // Passing true also interrupts the background thread, and a cancelled AsyncTask gets
            // onCancelled instead of onPostExecute, so an old result never replaces pagerAdapter.
            loadTask.cancel(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1 is an ImageEditActivity return. Each return opens the next pending path,
            // and the screen closes once the queue is empty.
            case 1:
                if (pendingEditPaths.isEmpty()) {
                    this.finish();
                } else {
                    this.onScreenshotDetected(pendingEditPaths.get(0));
                    pendingEditPaths.remove(0);
                }
                break;
            default:
                break;
        }
    }

    private void registerKeyboardListener() {
        // Copies the pager URIs so the queue can be consumed without touching the adapter, and
        // expects at least one URI, since get(0) is called at once.
        pendingEditPaths = new ArrayList(pagerAdapter.getUris());
        onScreenshotDetected(pendingEditPaths.get(0));
        pendingEditPaths.remove(0);
    }

    private void onScreenshotDetected(String path) {
        Intent i = new Intent(this, ImageEditActivity.class);
        i.putExtra("EXTRA_IMAGE_URI", path);
        // The editor is opened with captions disabled and with the same watermark source this
        // screen received.
        i.putExtra("EXTRA_IS_ENABLE_CAPTION", false);
        i.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", watermarkSource);
        startActivityForResult(i, 1);
    }

    private class ImageDataLoadTask extends AsyncTask<Void, Void, Void> {
        ArrayList<String> imageUris;
        ArrayList<String> imageLabels;
        ArrayList<String> imageIds;
        ArrayList<Integer> imageOrientations;

        ImageDataLoadTask() {
            imageUris = new ArrayList();
            imageLabels = new ArrayList();
            // Copies are taken on the UI thread at construction, so later removals on the
            // activity's lists cannot change what the background loop reads.
            imageIds = new ArrayList(selectedImageIds);
            imageOrientations = new ArrayList(selectedImageOrientations);
        }

        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 0; i < imageIds.size(); i++) {
                String imageId = imageIds.get(i);
                imageUris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId).toString());
                int orientation = 0;
                try {
                    // A missing index is caught and logged, and a null element is silently treated
                    // as 0.
                    Integer imageOrientation = imageOrientations.get(i);
                    if (imageOrientation != null) {
                        orientation = imageOrientation;
                    }
                } catch (IndexOutOfBoundsException e) {
                    CommonLogger.logException(e);
                }
                String productionPath = "mediastore.imageid://" + imageId + "/orientation/" + orientation;
                imageLabels.add(productionPath);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void o) {
            super.onPostExecute(o);
            // Runs on the UI thread after a load that was not cancelled, and replaces any earlier
            // adapter.
            pagerAdapter = new ImageViewerPagerAdapter(getSupportFragmentManager(), imageUris, false, null, watermarkSource);
            if (multipleEditPopupMode) {
                registerKeyboardListener();
            } else {
                viewPager.setAdapter(pagerAdapter);
                // The saved page is capped at the current count. For example, currentPosition 4
                // with 3 images left gives setCurrentItem(3).
                viewPager.setCurrentItem(Math.min(currentPosition, selectedImageIds.size()));
                previewAdapter.setImagePaths(imageLabels);
            }
        }
    }
}
