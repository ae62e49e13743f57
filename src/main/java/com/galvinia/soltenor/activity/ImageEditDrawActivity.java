/*
 * Lets the user draw or erase marks over an image, then saves the marks, the image and the two
 * merged together. initContentViews reads the image extra and turns a value without a path
 * separator into a server URL. If the value names an earlier "_annotation_combined.jpg" output, it
 * switches to the matching base image and annotation PNG. After layout, Picasso loads the image
 * into originalTarget, which keeps it as originalBitmap and calls fitPaintView to size the drawing
 * layer and enable the tools. The OK button starts SaveAnnotationTask, which writes three files
 * and returns their paths as the activity result.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.ui.PaintView;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

public class ImageEditDrawActivity extends SecureBaseActivity {

    /**
     * Read once, when the class is initialised, and shared by every instance.
     */
    private static final int maxImageSize = SharedManagerProvider.getSharedManager()
            .getMaxImageSize();

    /**
     * Either a local path or a URL. A trailing "_annotation_combined.jpg" is stripped from it
     * before loading.
     */
    private String imagePathOrUri;
    /**
     * Set only when the input named a combined image. When it stays null, fitPaintView starts from
     * a blank canvas.
     */
    private String annotationPath;

    /**
     * Bounds passed to Picasso's resize for the base image.
     */
    private int resizedWidth;
    private int resizedHeight;

    private ImageView originalImageView;
    private PaintView paintView;

    private View okButton;
    private View redoButton;
    private View penButton;
    private View eraserButton;

    /**
     * Assigned by originalTarget. The OK button stays disabled until after this is set, so
     * SaveAnnotationTask never sees it null.
     */
    private Bitmap originalBitmap;

    /**
     * Picasso holds targets weakly, so these fields keep the callbacks reachable until loading
     * finishes.
     */
    private Target originalTarget;
    private Target annotationTarget;

    private View colorPanel;
    /**
     * Colour int read from the selected swatch's tag.
     */
    private int drawColor;
    private int strokeWidth;

    private View redColorButton;
    private View blueColorButton;
    private View greenColorButton;

    /**
     * Swatch currently highlighted. It is null until the first selectColor call.
     */
    private View selectedColorView;

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_image_edit_draw);
        imagePathOrUri = getIntent().getStringExtra("EXTRA_PATH_OR_URI");
        // The extra must be present, or contains throws. A bare name with no separator is resolved
        // against the server.
        if (!imagePathOrUri.contains(File.separator)) {
            imagePathOrUri = ApiHelper.buildUrl(imagePathOrUri, true);
        }
        CommonLogger.logDebug("image edit draw mImagePathOrUri: " + imagePathOrUri);
        // For example, "/d/T_annotation_combined.jpg" becomes "/d/T", with annotation
        // "/d/T_annotation.png". These are the names SaveAnnotationTask writes.
        if (imagePathOrUri.endsWith("_annotation_combined.jpg")) {
            imagePathOrUri = imagePathOrUri.replace("_annotation_combined.jpg", "");
            annotationPath = imagePathOrUri + "_annotation.png";
        }
        findViewById(R.id.image_edit_top_bar_cancel_btn).setOnClickListener(this);
        findViewById(R.id.image_edit_color_panel_close_btn).setOnClickListener(this);
        strokeWidth = getResources().getDimensionPixelSize(R.dimen.image_edit_stroke_width);
        okButton = findViewById(R.id.image_edit_top_bar_ok_btn);
        okButton.setOnClickListener(this);
        // OK, redo, pen and eraser start disabled and are enabled only once the paint view is
        // initialised in fitPaintView.
        okButton.setEnabled(false);
        redoButton = findViewById(R.id.image_edit_draw_redo_btn);
        redoButton.setOnClickListener(this);
        redoButton.setEnabled(false);
        penButton = findViewById(R.id.image_edit_draw_pen_btn);
        penButton.setOnClickListener(this);
        penButton.setEnabled(false);
        eraserButton = findViewById(R.id.image_edit_draw_eraser_btn);
        eraserButton.setOnClickListener(this);
        eraserButton.setEnabled(false);
        colorPanel = findViewById(R.id.image_edit_color_panel);
        originalImageView = (ImageView) findViewById(R.id.image_edit_draw_original_imageview);
        paintView = (PaintView) findViewById(R.id.image_edit_draw_paintview);
        redColorButton = findViewById(R.id.image_edit_color_selector_red);
        // Each swatch carries its colour in its tag, and selectColor reads it back.
        redColorButton.setTag(getResources().getColor(R.color.image_edit_color_selector_red));
        redColorButton.setOnClickListener(this);
        blueColorButton = findViewById(R.id.image_edit_color_selector_blue);
        blueColorButton.setTag(getResources().getColor(R.color.image_edit_color_selector_blue));
        blueColorButton.setOnClickListener(this);
        greenColorButton = findViewById(R.id.image_edit_color_selector_green);
        greenColorButton.setTag(getResources().getColor(R.color.image_edit_color_selector_green));
        greenColorButton.setOnClickListener(this);
        // Preselects red. The paint view is not ready yet, so only drawColor is set here.
        selectColor(redColorButton);
        // If both reads return the same limit M, the result is always M. With M=1280, a 1080-wide
        // screen gives min(1280, max(1080, 1280)) = 1280, and a 1440-wide screen gives min(1280,
        // 1440) = 1280.
        resizedWidth = Math.min(maxImageSize, Math.max(ScreenUtils.getScreenWidth(),
                SharedManagerProvider.getSharedManager()
                        .getMaxImageSize()));
        resizedHeight = Math.min(maxImageSize, Math.max(ScreenUtils.getScreenHeight(),
                SharedManagerProvider.getSharedManager()
                        .getMaxImageSize()));
        CommonLogger.logInfo("resize image to " + resizedWidth + " x " + resizedHeight);
        originalTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                originalBitmap = bitmap;
                originalImageView.setImageBitmap(bitmap);
                // Uses the decoded size after resize and rotation, so the paint layer matches the
                // image as it is shown.
                int oriBitmapWidth = bitmap.getWidth();
                int oriBitmapHeight = bitmap.getHeight();
                fitPaintView(oriBitmapWidth, oriBitmapHeight);
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
            }
        };
        // Load the image only once the view has been laid out
        originalImageView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Unregisters at once so the image loads only on the first layout pass.
                        originalImageView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        // Stays 0 if the orientation query throws, so the image then loads
                        // unrotated.
                        int degree = 0;
                        try {
                            degree = MediaUtils.queryImageOrientation(ImageEditDrawActivity.this, imagePathOrUri);
                        } catch (Exception e) {
                            CommonLogger.logException(e);
                        }
                        // centerInside keeps the aspect ratio within the bounds. RGB_565 drops
                        // alpha and uses half the memory of ARGB_8888.
                        Picasso.with(ImageEditDrawActivity.this)
                                .load(imagePathOrUri)
                                .resize(resizedWidth, resizedHeight)
                                .centerInside()
                                .rotate((float) degree)
                                .config(Bitmap.Config.RGB_565)
                                .into(originalTarget);
                    }
                });
    }

    /**
     * Scales the image size to fit the paint view with the same aspect ratio. It then builds the
     * drawing layer at that size, either from the saved annotation or blank. Square images take
     * the second branch.
     */
    private void fitPaintView(int oriBitmapWidth, int oriBitmapHeight) {
        int currentWidth;
        int currentHeight;
        CommonLogger.logInfo("paint view size: " + paintView.getWidth() + " x " + paintView.getHeight());
        // Wide images fit the view width. With a 1080x1500 view and a 1280x720 image, ratio =
        // 1080/1280 = 0.84375, giving 1080x607.
        if (oriBitmapWidth > oriBitmapHeight) {
            CommonLogger.logInfo("oriBitmapWidth > oriBitmapHeight");
            float ratio = (float) paintView.getWidth() / (oriBitmapWidth * 1.0f);
            currentWidth = paintView.getWidth();
            currentHeight = (int) (oriBitmapHeight * ratio);
        } else {
            CommonLogger.logInfo("oriBitmapWidth < oriBitmapHeight");
            // Tall images fit the height first, then shrink if still too wide. With a 1080x1500
            // view and a 1200x1280 image, the height fit gives 1406x1500. Since 1406 > 1080, ratio
            // = 1080/1406 gives 1080x1152.
            float ratio = (float) paintView.getHeight() / (oriBitmapHeight * 1.0f);
            currentHeight = paintView.getHeight();
            currentWidth = (int) (oriBitmapWidth * ratio);
            if (currentWidth > paintView.getWidth()) {
                ratio = (float) paintView.getWidth() / (currentWidth * 1.0f);
                currentWidth = paintView.getWidth();
                currentHeight = (int) (currentHeight * ratio);
            }
        }
        if (!TextUtils.isEmpty(annotationPath) && new File(annotationPath.replace("file://", "")).exists()) {
            CommonLogger.logInfo("Annotation file exists: " + annotationPath);
            annotationTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    // Passes a mutable copy of the decoded bitmap. If this load fails,
                    // onBitmapFailed does nothing and the tool buttons stay disabled.
                    paintView.initWithBitmap(bitmap.copy(bitmap.getConfig(), true));
                    paintView.setDrawColor(drawColor);
                    paintView.setDrawStrokeWidth(strokeWidth);
                    // Eraser width is a fixed 10, while the pen width comes from a dimension
                    // resource.
                    paintView.setEraserStrokeWidth(10);
                    penButton.setEnabled(true);
                    eraserButton.setEnabled(true);
                    redoButton.setEnabled(true);
                    okButton.setEnabled(true);
                }

                @Override
                public void onBitmapFailed(Drawable drawable) {
                }

                @Override
                public void onPrepareLoad(Drawable drawable) {
                }
            };
            // Resized to the same size a blank canvas would get. ARGB_8888 keeps the transparency
            // around the strokes.
            Picasso.with(this)
                    .load(annotationPath)
                    .resize(currentWidth, currentHeight)
                    .centerInside()
                    .config(Bitmap.Config.ARGB_8888)
                    .into(annotationTarget);
        } else {
            paintView.initWithSize(currentWidth, currentHeight);
            paintView.setDrawColor(drawColor);
            paintView.setDrawStrokeWidth(strokeWidth);
            paintView.setEraserStrokeWidth(10);
            penButton.setEnabled(true);
            eraserButton.setEnabled(true);
            redoButton.setEnabled(true);
            okButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        switch (viewId) {
            case R.id.image_edit_top_bar_cancel_btn:
                finish();
                break;
            case R.id.image_edit_top_bar_ok_btn:
                startSaveTask();
                break;
            case R.id.image_edit_draw_redo_btn:
                redoDrawing();
                break;
            // The pen button also toggles the colour panel, so a second tap on it hides the panel.
            case R.id.image_edit_draw_pen_btn:
                switchToPen();
                toggleColorPanel();
                break;
            // The eraser hides the panel but never shows it.
            case R.id.image_edit_draw_eraser_btn:
                switchToEraser();
                break;
            case R.id.image_edit_color_panel_close_btn:
                toggleColorPanel();
                break;
            case R.id.image_edit_color_selector_red:
                selectColor(redColorButton);
                break;
            case R.id.image_edit_color_selector_green:
                selectColor(greenColorButton);
                break;
            case R.id.image_edit_color_selector_blue:
                selectColor(blueColorButton);
                break;
        }
    }

    private void startSaveTask() {
        new SaveAnnotationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void redoDrawing() {
        paintView.clear();
    }

    private void switchToEraser() {
        hideColorPanel();
        eraserButton.setSelected(true);
        penButton.setSelected(false);
        paintView.setEraserMode(true);
    }

    private void switchToPen() {
        penButton.setSelected(true);
        eraserButton.setSelected(false);
        // Reapplies drawColor, since the swatch may have changed while the eraser was active.
        paintView.setEraserMode(false);
        paintView.setDrawingEnabled(true);
        paintView.setDrawColor(drawColor);
    }

    private void toggleColorPanel() {
        if (colorPanel.getVisibility() == View.VISIBLE) {
            colorPanel.setVisibility(View.GONE);
        } else {
            colorPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike toggleColorPanel, this can only hide the panel.
     */
    private void hideColorPanel() {
        if (colorPanel.getVisibility() == View.VISIBLE) {
            toggleColorPanel();
        }
    }

    /**
     * Moves the highlight from the previous swatch to the pressed one and records its colour. The
     * tag must be the Integer set in initContentViews.
     */
    private void selectColor(View pressedView) {
        if (selectedColorView != null) {
            selectedColorView.setBackgroundDrawable(null);
        }
        pressedView.setBackgroundResource(R.drawable.image_edit_color_selector_bg);
        drawColor = (int) pressedView.getTag();
        // Before the paint view is ready, only drawColor is stored. fitPaintView applies it once
        // the view is initialised.
        if (paintView != null && paintView.isReady()) {
            paintView.setDrawColor(drawColor);
        }
        selectedColorView = pressedView;
    }

    /**
     * Shows a loading dialog, writes the files on the thread pool, then returns their paths on the
     * main thread.
     */
    private class SaveAnnotationTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set on the background thread in saveImages and read in finishWithResult. AsyncTask makes
         * these writes visible to onPostExecute.
         */
        private String originalPath;
        private String annotationPath;
        private String combinedPath;

        @Override
        protected Void doInBackground(Void[] params) {
            return saveImages(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            finishWithResult(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getDialogHelper().showLoadingDialog();
        }

        protected Void saveImages(Void... params) {
            // One timestamp T names all three files: "T", "T_annotation.png" and
            // "T_annotation_combined.jpg". This lets initContentViews derive one file's name from
            // another's.
            String currentTimeString = String.valueOf(System.currentTimeMillis());
            Bitmap paintViewBitmap = paintView.getCanvasBitmap();
            // Scales the strokes to the base bitmap so they line up at (0,0). For example, a
            // 1080x607 canvas over a 1280x720 image is scaled to 1280x720.
            if (paintViewBitmap.getWidth() != originalBitmap.getWidth()
                    || paintViewBitmap.getHeight() != originalBitmap.getHeight()) {
                Bitmap scaled = Bitmap.createScaledBitmap(paintViewBitmap,
                        originalBitmap.getWidth(),
                        originalBitmap.getHeight(),
                        true);
                paintViewBitmap.recycle();
                paintViewBitmap = scaled;
            }
            annotationPath = FileMediaUtils.getEditImagePath(currentTimeString + "_annotation.png");
            CommonLogger.logDebug("save annotation path: " + annotationPath);
            FileMediaUtils.saveBitmap(paintViewBitmap, annotationPath, Bitmap.CompressFormat.PNG);
            originalPath = FileMediaUtils.getEditImagePath(currentTimeString);
            CommonLogger.logDebug("save original path: " + originalPath);
            FileMediaUtils.saveBitmap(originalBitmap, originalPath, Bitmap.CompressFormat.JPEG);
            // Draws onto a mutable copy so originalBitmap, already saved above, is left without
            // the strokes. A null paint blends the strokes over the image, and transparent pixels
            // leave it unchanged.
            Bitmap combinedBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
            Canvas combinedCanvas = new Canvas(combinedBitmap);
            combinedCanvas.drawBitmap(paintViewBitmap, 0.0f, 0.0f, null);
            combinedPath = FileMediaUtils.getEditImagePath(currentTimeString + "_annotation_combined.jpg");
            CommonLogger.logDebug("save combine path: " + combinedPath);
            FileMediaUtils.saveBitmap(combinedBitmap, combinedPath, Bitmap.CompressFormat.JPEG);
            return null;
        }

        /**
         * Closes the loading dialog and finishes with RESULT_OK. The intent holds the original,
         * annotation and combined paths.
         */
        protected void finishWithResult(Void aVoid) {
            super.onPostExecute(aVoid);
            getDialogHelper().dismissLoadingDialog();
            Intent data = new Intent();
            data.putExtra("EXTRA_OUTPUT_ORIGINAL_FILE_PATH", originalPath);
            data.putExtra("EXTRA_OUTPUT_ANNOTATION_FILE_PATH", annotationPath);
            data.putExtra("EXTRA_OUTPUT_COMBINED_FILE_PATH", combinedPath);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
