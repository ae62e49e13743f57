/*
 * Pages through a list of image URIs passed in the intent, with a toolbar title that counts the
 * current page against the total. Unless EXTRA_READ_ONLY_MODE is set, the toolbar offers two
 * buttons: a remove button, handled in disableAutofill, and an edit button, which opens
 * ImageEditActivity through showAppVersion. The editing flag ties together the editor launch, its
 * activity result and the TopicDraft event that brings the edited URI back over the app event bus.
 * Removals and replacements are announced on the same bus as LimitHolder and CodedText events,
 * each carrying the affected index.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.event.CodedText;
import com.galvinia.soltenor.event.LimitHolder;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.hkgcommunity.R;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Activity used for displaying multiple images
 */
public class PlanogramImageViewerActivity extends SecureBaseActivity {

    private ViewPager pager;

    /**
     * Replaced in initContentViews by the intent's list, which can be null; every index used below
     * is a pager position into this list.
     */
    private ArrayList<String> imageUris = new ArrayList<>();

    private ImageViewerPagerAdapter adapter;

    /**
     * True from the editor launch until either a cancelled result or the first TopicDraft event;
     * an edit event is applied only while this is set.
     */
    private boolean editing;

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_planogram_image_viewer);
        getToolBarHandler().setBackgroundColor(0);
        getToolBarHandler().showLeftImageView();
        getToolBarHandler().getLeftImageView().setOnClickListener(this);
        getToolBarHandler().showTitle();
        getToolBarHandler().setTitleColor(Color.WHITE);

        final boolean readOnly = getIntent().getBooleanExtra("EXTRA_READ_ONLY_MODE", false);

        if (!readOnly) {
            getToolBarHandler().setRightImage(R.drawable.planogram_image_remove, true);
            getToolBarHandler().getRightImageView().setOnClickListener(this);

            getToolBarHandler().setRightInnerImage(R.drawable.toolbar_edit, true);
            getToolBarHandler().getRightInnerImageView().setOnClickListener(this);
        } else {
            getToolBarHandler().hideRightImageViews();
        }

        imageUris = getIntent().getStringArrayListExtra("EXTRA_IMAGE_URIS");

        // Without a URI list the method stops after the toolbar setup, so no adapter or page
        // listener is installed.
        if (imageUris == null) {
            return;
        }

        updateCounter(0);

        WatermarkHook hook = (WatermarkHook) HookRegistry.createHook("WATERMARK");

        adapter = new ImageViewerPagerAdapter(getSupportFragmentManager(), imageUris, false);

        // The numeric argument is passed as is to the watermark hook; when it reports true,
        // zooming is turned on in the adapter and startBlur runs before the pager is attached.
        if (hook.isFeatureEnabled(6)) {
            adapter.setZoomEnabled(true);
            startBlur();
        }

        pager = (ViewPager) findViewById(R.id.planogram_image_viewer_pager);

        // Listens to when the current page becomes active
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCounter(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        pager.setAdapter(adapter);
        final int start = getIntent().getIntExtra("EXTRA_START_POS", 0);
        // With no extra the first image is shown; ViewPager clamps a position outside the list to
        // a valid page.
        pager.setCurrentItem(start);
    }

    /**
     * Positions are zero-based, so the title shows position + 1; for position 0 of three images
     * the format receives 1 and 3.
     */
    private void updateCounter(int position) {
        getToolBarHandler().setTitle(getString(R.string.image_viewer_count, position + 1, imageUris.size()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                finish();
                break;
            case R.id.toolbar_right_inner_imageview:
                showAppVersion();
                break;

            case R.id.toolbar_right_imageview:
                disableAutofill();
                break;
            default:
                break;
        }
    }

    /**
     * Marks an edit as pending and opens the editor on the current image, using request code 0,
     * which onActivityResult checks.
     */
    private void showAppVersion() {
        editing = true;

        final int currentItem = pager.getCurrentItem();
        final Intent intent = new Intent(this, ImageEditActivity.class);
        intent.putExtra("EXTRA_IMAGE_URI", imageUris.get(currentItem));
        intent.putExtra("EXTRA_IS_ENABLE_CAPTION", false);
        startActivityForResult(intent, 0);
    }

    /**
     * Removes the current image. The LimitHolder event is posted before the list changes, so
     * listeners receive the index of the removed item. A fresh adapter makes the pager rebuild its
     * pages from the shortened list, and the selection moves back one: removing index 2 of four
     * images leaves three and selects index 1, while removing index 0 stays at 0. Removing the
     * last image closes the activity instead.
     */
    private void disableAutofill() {
        final int currentItem = pager.getCurrentItem();

        SoltenorApp.getInstance().getEventBus().post(new LimitHolder(pager.getCurrentItem()));
        imageUris.remove(currentItem);

        if(imageUris.isEmpty()){
            finish();
            return;
        }

        adapter = new ImageViewerPagerAdapter(getSupportFragmentManager(), imageUris, false);

        pager.setAdapter(adapter);
        pager.setCurrentItem(Math.max(0, currentItem - 1));

        updateCounter(pager.getCurrentItem());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a cancelled edit clears the flag here; on success it stays set until the matching
        // TopicDraft event arrives.
        if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            editing = false;
        }
    }

    @Override
    protected Disposable createSubscription(Observable<Object> subject) {
        return subject.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                dispatchEvent(object);
            }
        });
    }

    /**
     * Only TopicDraft events are handled; any other bus object is ignored.
     */
    private void dispatchEvent(Object object) throws Exception {
        if (object instanceof TopicDraft) {
            onImageEdited((TopicDraft) object);
        }
    }

    private void onImageEdited(TopicDraft event) {
        // Drops edit events that arrive when no edit was started from this screen.
        if (!editing) {
            return;
        }

        // Cleared at once so that a second event for the same edit is not applied.
        editing = false;

        final int currentItem = pager.getCurrentItem();
        final String uri = event.url;
        final String oldUri = imageUris.get(currentItem);

        // The URI is left unchanged when the event URL is empty, begins with "secure.url", or
        // equals the current one.
        if (!TextUtils.isEmpty(uri) && !uri.startsWith("secure.url")
                && !uri.equals(oldUri)) {

            SoltenorApp.getInstance().getEventBus().post(new CodedText(currentItem, uri));
            // Removing and then inserting at the same index keeps the list order and replaces only
            // the edited image before the adapter gets the new list.
            imageUris.remove(currentItem);
            imageUris.add(currentItem, uri);

            adapter.setSources(imageUris, null);
        }
    }
}
