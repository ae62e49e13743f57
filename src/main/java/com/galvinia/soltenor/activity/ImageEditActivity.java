package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.media.ExifInterface;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.ui.ImageEditPanel;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.hkgcommunity.R;

import java.io.File;
import java.util.ArrayList;

public class ImageEditActivity extends SecureBaseActivity {

    private ImageViewerPagerAdapter adapter;
    /**
     * Intent value passed to both the pager adapter and the watermark hook; it is 0 when the extra
     * is absent.
     */
    private int watermarkSource;
    private String imagePath;

    ViewPager mViewPager;
    ImageEditPanel mImageEditPanel;

    /**
     * Set once at start when the incoming path contains the MediaStore external images URI; later
     * edits never change it.
     */
    private boolean fromGallery;
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_image_edit);
        ButterKnife.bind(this);

        getToolBarHandler().setStyle(0);
        getToolBarHandler().showLeftImageView();
        getToolBarHandler().showRightTextView();
        getToolBarHandler().setRightText(R.string.camera_capture_send);
        getToolBarHandler().getRightTextView().setOnClickListener(this);
        getToolBarHandler().getLeftImageView().setOnClickListener(this);

        watermarkSource = getIntent().getIntExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 0);

        boolean enableCaption = getIntent().getBooleanExtra("EXTRA_IS_ENABLE_CAPTION", false);
        mImageEditPanel.setEnableCaption(enableCaption);
        mImageEditPanel.setCaptionText(getIntent().getStringExtra("EXTRA_PREFILL_CAPTION"));
        imagePath = getIntent().getStringExtra("EXTRA_IMAGE_URI");

        if (imagePath.contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            fromGallery = true;
        }
        // request codes: 1 = annotation, 2 = crop
        mImageEditPanel.setRequestCodes(1, 2);

        setupViewPager();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview: {
                onBackPressed();
                break;
            }
            case R.id.toolbar_right_textview: {

                // The draft is dispatched before RESULT_OK is set, and unlike back this path
                // deletes no files, since the dispatched draft refers to imagePath.
                saveImageDraft();
                setResult(RESULT_OK);
                finish();
                break;
            }
        }
    }

    /**
     * On image send button click
     */
    private void saveImageDraft() {

        // A timestamp from the adapter is attached only when the hook reports its mode as on for
        // this source; otherwise the draft carries just the path and caption.
        boolean enableWatermark = ((WatermarkHook) HookRegistry.createHook("WATERMARK")).isModeEnabled(watermarkSource);

        TopicDraft topicDraft = new TopicDraft(imagePath);
        topicDraft.setTitle(mImageEditPanel.getCaptionText());

        if (enableWatermark) {
            topicDraft.setTimestamp(adapter.getCreatedTime());
        }
        SoltenorApp.getInstance().getEventBus().dispatchEvent(topicDraft);
    }

    private void setupViewPager() {
        // The pager holds exactly one path, and the adapter is rebuilt on every call, which is how
        // an edited file replaces the old one on screen.
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imagePath);
        adapter = new ImageViewerPagerAdapter(getSupportFragmentManager(),
                imageUrls,
                false,
                null,
                watermarkSource );
        adapter.setLoopEnabled(true);
        mViewPager.setAdapter(adapter);

        // Keeps the panel pointing at the current version, so the next annotation or crop starts
        // from the edited file.
        mImageEditPanel.setImagePathOrUri(imagePath);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleanup runs after the superclass has handled back, and only on this path.
        deleteTempFiles();
    }

    private void deleteTempFiles() {
        if (!TextUtils.isEmpty(imagePath) && imagePath.contains("file://")) {
            imagePath = imagePath.replace("_annotation_combined.jpg", "").replace("file://", "");
            if (fromGallery) {
                boolean success = new File(imagePath).delete();
                CommonLogger.logDebug("remove: " + imagePath +
                        ", success? " + success);
            }
            boolean success = new File(imagePath  + "_annotation.png").delete();
            CommonLogger.logDebug("remove: " + imagePath + "_annotation.png" +
                    ", success? " + success);
            success = new File(imagePath  + "_annotation_combined.jpg").delete();
            CommonLogger.logDebug("remove: " + imagePath + "_annotation_combined.jpg" +
                    ", success? " + success);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Tags are read before imagePath is replaced, so they can be copied onto the editor's
        // output below; a read failure is logged and leaves all four null.
        String latitude = null, latitudeRef = null, longitude = null, longitudeRef = null;
        try {
            ExifInterface exif = new ExifInterface(imagePath.replace("file://", ""));
            latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            latitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            longitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            imagePath = "file://" + data.getStringExtra("EXTRA_OUTPUT_FILE_PATH");
            setupViewPager();
        } else if (requestCode == 1 &&
                resultCode == RESULT_OK) {
            imagePath = "file://" + data.getStringExtra("EXTRA_OUTPUT_COMBINED_FILE_PATH");
            setupViewPager();
        }

        // All four values must be present. They are then written to the file imagePath now names,
        // which is the editor output after a successful result and the unchanged file otherwise.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(latitudeRef) &&
                !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(longitudeRef)) {
            MediaUtils.writeGpsExif(imagePath.replace("file://", ""), latitude, longitude, latitudeRef, longitudeRef);
        }
    }
}
