/*
 * Crops an image; when the image carries an annotation layer, it crops that layer and the base
 * photo with the same rectangle and merges them. A start path with no path separator is turned
 * into a URL, and a "_annotation_combined.jpg" path is split into its base image and its
 * "_annotation.png" layer. Picasso loads the layer, or the plain image, into the visible crop
 * view, and loads the base into a second view that has no crop frame. Confirming runs SaveCropTask
 * off the main thread, which writes the files and returns the output path as the activity result.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.ui.crop.CropImageView3;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

public class ImageEditCropActivity extends SecureBaseActivity {

    private CropImageView3 cropImageView;
    /**
     * Holds the base photo under an annotation layer; it has no crop frame of its own and takes
     * its rectangle from cropImageView when saving.
     */
    private CropImageView3 baseCropImageView;

    private String imagePath;
    /**
     * Null unless the start path ended in "_annotation_combined.jpg"; whether it is set selects
     * the annotation branch in each later step.
     */
    private String annotationPath;

    private int targetWidth;
    private int targetHeight;

    /**
     * Read once when the class loads, unlike the per-call getter used in initContentViews.
     */
    private final static int maxEdge = SharedManagerProvider.getSharedManager().getMaxImageSize();

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_image_edit_crop);

        imagePath = getIntent().getStringExtra("EXTRA_PATH_OR_URI");

        if (!imagePath.contains(File.separator)) {
            imagePath = ApiHelper.buildUrl(imagePath, true);
        }

        if (imagePath.endsWith("_annotation_combined.jpg")) {
            // Example: "/d/T_annotation_combined.jpg" gives imagePath "/d/T" and annotationPath
            // "/d/T_annotation.png".
            imagePath = imagePath.replace("_annotation_combined.jpg", "");
            annotationPath = imagePath + "_annotation.png";
        }

        findViewById(R.id.image_edit_top_bar_cancel_btn).setOnClickListener(this);
        findViewById(R.id.image_edit_top_bar_ok_btn).setOnClickListener(this);
        findViewById(R.id.image_edit_crop_redo_btn).setOnClickListener(this);

        cropImageView = (CropImageView3) findViewById(R.id.image_edit_crop_imageview);
        baseCropImageView = (CropImageView3) findViewById(R.id.image_edit_base_crop_imageview);
        baseCropImageView.disableCropFrame();
        // Picasso holds targets only weakly, so both targets are kept in fields to stay alive
        // until their loads finish; load failures are ignored.
        previewTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap,
                          Picasso.LoadedFrom loadedFrom) {
                cropImageView.loadBitmap(bitmap, 150, 150);
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
            }
        };

        baseTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap,
                          Picasso.LoadedFrom loadedFrom) {
                baseCropImageView.loadBitmap(bitmap, 150, 150);
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
            }
        };

        // With M as the size read at class load and the getter still returning M, min(M,
        // max(screen, M)) is M: for M = 2048 and a 1080-wide screen, max gives 2048 and min gives
        // 2048. The screen size only matters if the getter's value has changed.
        targetWidth = Math.min(maxEdge, Math.max(ScreenUtils.getScreenWidth(), SharedManagerProvider.getSharedManager().getMaxImageSize()));
        targetHeight = Math.min(maxEdge, Math.max(ScreenUtils.getScreenHeight(), SharedManagerProvider.getSharedManager().getMaxImageSize()));

        CommonLogger.logInfo("resize image to " + targetWidth + " x " + targetHeight + " for " + imagePath);

        String previewPath = imagePath;
        // With an annotation, the base photo also goes into baseCropImageView, and the layer
        // becomes what the user crops; both requests rotate by the orientation read from
        // previewPath.
        if (!TextUtils.isEmpty(annotationPath)) {
            previewPath = annotationPath;
            Picasso.with(this).load(imagePath).resize(targetWidth, targetHeight).centerInside().rotate((float) readOrientation(previewPath)).into(baseTarget);
        }

        Picasso.with(this).load(previewPath).resize(targetWidth, targetHeight).centerInside().rotate((float) readOrientation(previewPath)).into(previewTarget);
    }

    private int readOrientation(String path) {
        // Falls back to 0 degrees when the orientation query throws, so the load still proceeds
        // without rotation.
        int degree = 0;
        try {
            degree = MediaUtils.queryImageOrientation(this, path);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return degree;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_edit_crop_redo_btn:
                reloadPreview();
                break;
            case R.id.image_edit_top_bar_cancel_btn:
                finish();
                break;
            case R.id.image_edit_top_bar_ok_btn:
                submitCrop();
                break;
            default:
                break;
        }
    }

    private void reloadPreview() {
        // Re-runs the preview request from initContentViews to restore the visible layer; the base
        // view is not reloaded.
        String previewPath = TextUtils.isEmpty(annotationPath) ? imagePath : annotationPath;
        Picasso.with(this)
                .load(previewPath)
                .resize(targetWidth, targetHeight).centerInside()
                .rotate((float) readOrientation(previewPath))
                .into(previewTarget);
    }

    private void submitCrop() {
        new SaveCropTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private Target previewTarget;
    private Target baseTarget;

    private class SaveCropTask extends AsyncTask<Void, Void, Void> {

        public String outputPath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getDialogHelper().showProgressDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The millisecond timestamp is the shared stem for every file this save writes, for
            // example T, T_annotation.png and T_annotation_combined.jpg.
            String filename = String.valueOf(System.currentTimeMillis());
            boolean cropAnnotation = !TextUtils.isEmpty(annotationPath);
            // outputPath names the plain crop T when there is no annotation, and the merged file
            // T_annotation_combined.jpg when there is one; it is set here on the worker thread and
            // read in onPostExecute.
            outputPath = FileMediaUtils.getEditImagePath(filename +
                    ((cropAnnotation) ? "_annotation_combined.jpg" : ""));

            Bitmap croppedImage = cropImageView.getCropImage();
            // The visible crop is saved to T as JPEG, or to T_annotation.png as PNG when it is an
            // annotation layer, so the layer keeps its transparency for the merge.
            FileMediaUtils.saveBitmap(croppedImage,
                    FileMediaUtils.getEditImagePath(filename + ((cropAnnotation) ? "_annotation.png" : "")),
                    cropAnnotation ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);

            if (cropAnnotation) {
                // The base view is cropped with the rectangle taken from the visible view, so both
                // crops cover the same region and line up when drawn at 0,0.
                Rect rect = cropImageView.getDrawableFloat();
                baseCropImageView.setCropRect(rect.left, rect.top, rect.right, rect.bottom);
                Bitmap baseCroppedImage = baseCropImageView.getCropImage();
                FileMediaUtils.saveBitmap(baseCroppedImage,
                        FileMediaUtils.getEditImagePath(filename),
                        Bitmap.CompressFormat.JPEG);

                // Canvas needs a mutable bitmap, so the base crop is copied as mutable before the
                // layer is drawn over it; the merged image is saved as T_annotation_combined.jpg,
                // the file outputPath names.
                Bitmap finalCroppedImage = baseCroppedImage.copy(baseCroppedImage.getConfig(), true);
                Canvas canvas = new Canvas(finalCroppedImage);
                canvas.drawBitmap(croppedImage, 0, 0, null);

                FileMediaUtils.saveBitmap(finalCroppedImage,
                        FileMediaUtils.getEditImagePath(filename + "_annotation_combined.jpg"),
                        Bitmap.CompressFormat.JPEG);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getDialogHelper().dismissProgressDialog();
            Intent data = new Intent();
            data.putExtra("EXTRA_OUTPUT_FILE_PATH", outputPath);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
