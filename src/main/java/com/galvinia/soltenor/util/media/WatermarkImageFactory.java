package com.galvinia.soltenor.util.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;

public class WatermarkImageFactory {
    private Bitmap baseBitmap;
    private String watermarkSource;
    private int watermarkWidth, watermarkHeight, watermarkSampleSize;
    private Bitmap watermarkBitmap;
    private float watermarkRotation = 0.0f, tileRotation = 0.0f;
    private WATERMARK_POS watermarkPos = WATERMARK_POS.BOTTOM_RIGHT, tilePos = WATERMARK_POS.BOTTOM_RIGHT;
    private WatermarkImageFactory.REPEAT_MODE watermarkRepeat = WatermarkImageFactory.REPEAT_MODE.NONE, tileRepeat = WatermarkImageFactory.REPEAT_MODE.NONE;
    private float watermarkScale = 1.0f;
    private int watermarkSpacingX = 80, watermarkSpacingY = 80, tileSpacingX = 80, tileSpacingY = 80;

    public WatermarkImageFactory(int width, int height) {
        CommonLogger.logDebug("init watermark image factory with: " + width + "x"+height);
        baseBitmap=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public WatermarkImageFactory(Bitmap baseBitmap) {
        this.baseBitmap=baseBitmap;
    }

    public int getWidth() {
        return baseBitmap.getWidth();
    }

    public int getHeight() {
        return baseBitmap.getHeight();
    }

    public WatermarkImageFactory setWatermarkPos(WATERMARK_POS watermarkPos) {
        this.watermarkPos = watermarkPos;
        // ALL mode always centres. The same rule is applied again when the repeat mode is set, so
        // the order of the setter calls does not matter.
        if(this.watermarkRepeat == REPEAT_MODE.ALL) this.watermarkPos = WATERMARK_POS.CENTER;
        return this;
    }

    public WatermarkImageFactory setTilePos(WATERMARK_POS tilePos) {
        this.tilePos = tilePos;
        if(this.tileRepeat == REPEAT_MODE.ALL) this.tilePos = WATERMARK_POS.CENTER;
        return this;
    }

    public WatermarkImageFactory setTileRotation(float tileRotation) {
        this.tileRotation = tileRotation;
        return this;
    }

    public WatermarkImageFactory setTileRepeat(REPEAT_MODE tileRepeat, int tileSpacingX, int tileSpacingY) {
        this.tileRepeat = tileRepeat;
        this.tileSpacingX = tileSpacingX;
        this.tileSpacingY = tileSpacingY;
        // A position set earlier is overridden here, since the four-quadrant layout ignores it.
        if(this.tileRepeat == REPEAT_MODE.ALL) this.tilePos = WATERMARK_POS.CENTER;
        return this;
    }

    public WatermarkImageFactory setWatermarkBitmap(Bitmap watermarkBitmap) {
        this.watermarkBitmap = watermarkBitmap;
        return this;
    }

    public WatermarkImageFactory setWatermarkResource(String imgSrc, int watermarkWidth, int watermarkHeight) {
        // A sample size of 0 is passed through to MediaUtils.createTextBitmap.
        return setWatermarkResourceSampled(imgSrc, watermarkWidth, watermarkHeight, 0);
    }

    public WatermarkImageFactory setWatermarkResourceSampled(String imgSrc, int watermarkWidth, int watermarkHeight, int watermarkSampleSize) {
        this.watermarkSource = imgSrc;
        this.watermarkWidth = watermarkWidth;
        this.watermarkHeight = watermarkHeight;
        this.watermarkSampleSize = watermarkSampleSize;
        return this;
    }

    public Bitmap applyWatermark() {
        // The tile layer is drawn first so that the watermark sits above it. The base bitmap is
        // never recycled here.
        Bitmap resBmp = baseBitmap;
        Bitmap tileBmp = drawTileLayer(resBmp);
        resBmp = drawWatermarkLayer(tileBmp);
        if(tileBmp != baseBitmap && tileBmp != resBmp) tileBmp.recycle();
        return resBmp;
    }

    private Bitmap drawTileLayer(Bitmap bmp) {

        Bitmap resBmp=bmp;
        Bitmap tileBitmap=null;

        // A null or empty source skips the tile layer and returns the input unchanged.
        if(!TextUtils.isEmpty(watermarkSource)) {
            tileBitmap = MediaUtils.createTextBitmap(watermarkSource, watermarkWidth, watermarkHeight, watermarkSampleSize);
        }

        if (tileBitmap != null) {
            if(tileRepeat!=REPEAT_MODE.ALL) {
                // NONE, HORIZONTAL and VERTICAL use the full base size and rotate the bitmap
                // itself about its origin before placing it.
                tileBitmap = repeatBitmap(tileBitmap, tileRepeat, baseBitmap.getWidth(), baseBitmap.getHeight(), tileSpacingX, tileSpacingY);
                tileBitmap = rotateBitmap(tileBitmap, tileRotation);
                resBmp = overlayBitmap(resBmp, tileBitmap, tilePos);
                if(tileBitmap!=null) tileBitmap.recycle();
            }
            else {
                // repeatBitmap recycles its input. This untouched copy is the source for each of
                // the four quadrant passes.
                Bitmap baseTile = tileBitmap.copy(tileBitmap.getConfig(), true);
                // In ALL mode each quadrant strip is sized from half the base. The four are joined
                // at the centre and rotated there at draw time.
                int bitmapAtCenterWidth = baseBitmap.getWidth() / 2;
                int bitmapAtCenterHeight = baseBitmap.getHeight() / 2;
                WATERMARK_POS[] positions=new WATERMARK_POS[]{WATERMARK_POS.CENTER_TOP_LEFT, WATERMARK_POS.CENTER_TOP_RIGHT, WATERMARK_POS.CENTER_BOTTOM_LEFT, WATERMARK_POS.CENTER_BOTTOM_RIGHT};
                // shift the four copies around the center by half the spacing
                int[] offsetXs = new int[]{tileSpacingX / 2,-tileSpacingX / 2,tileSpacingX / 2,-tileSpacingX / 2};
                int[] offsetYs = new int[]{tileSpacingY / 2,tileSpacingY / 2, -tileSpacingY / 2,-tileSpacingY / 2};
                for(int i=0;i<positions.length;i++) {
                    tileBitmap.recycle();
                    tileBitmap = baseTile.copy(baseTile.getConfig(), true);
                    tileBitmap = repeatBitmap(tileBitmap, tileRepeat, bitmapAtCenterWidth, bitmapAtCenterHeight, tileSpacingX, tileSpacingY);
                    Bitmap prevBmp = resBmp;
                    resBmp = overlayBitmapAt(resBmp, tileBitmap, positions[i], tileRotation, baseBitmap.getWidth() / 2,baseBitmap.getHeight() / 2, offsetXs[i], offsetYs[i]);
                    if(prevBmp != bmp) prevBmp.recycle();
                }
                baseTile.recycle();
                if(tileBitmap != null) tileBitmap.recycle();
            }
        }
        return resBmp;
    }

    private Bitmap drawWatermarkLayer(Bitmap bmp) {

        Bitmap resBmp=bmp;

        // This layer consumes watermarkBitmap. In every path the bitmap passed in ends up
        // recycled, so a second applyWatermark needs a fresh setWatermarkBitmap.
        if (watermarkBitmap != null) {
            if(watermarkRepeat != REPEAT_MODE.ALL) {
                watermarkBitmap = scaleBitmap(watermarkBitmap, watermarkScale);
                watermarkBitmap = repeatBitmap(watermarkBitmap, watermarkRepeat, baseBitmap.getWidth(), baseBitmap.getHeight(), watermarkSpacingX, watermarkSpacingY);
                watermarkBitmap = rotateBitmap(watermarkBitmap, watermarkRotation);
                resBmp = overlayBitmap(resBmp, watermarkBitmap, watermarkPos);
                if(watermarkBitmap!=null)watermarkBitmap.recycle();
            }
            else {
                Bitmap baseTile = watermarkBitmap.copy(watermarkBitmap.getConfig(), true);
                int bitmapAtCenterWidth = baseBitmap.getWidth() / 2;
                int bitmapAtCenterHeight = baseBitmap.getHeight() / 2;
                WATERMARK_POS[] positions=new WATERMARK_POS[]{WATERMARK_POS.CENTER_TOP_LEFT, WATERMARK_POS.CENTER_TOP_RIGHT, WATERMARK_POS.CENTER_BOTTOM_LEFT, WATERMARK_POS.CENTER_BOTTOM_RIGHT};
                // shift the four copies around the center by half the spacing
                int[] offsetXs = new int[]{watermarkSpacingX/2,-watermarkSpacingX/2,watermarkSpacingX/2,-watermarkSpacingX/2};
                int[] offsetYs = new int[]{watermarkSpacingY/2,watermarkSpacingY/2, -watermarkSpacingY/2,-watermarkSpacingY/2};
                for(int i=0;i<positions.length;i++) {
                    watermarkBitmap = baseTile.copy(baseTile.getConfig(), true);
                    watermarkBitmap = repeatBitmap(watermarkBitmap, watermarkRepeat, bitmapAtCenterWidth, bitmapAtCenterHeight, watermarkSpacingX, watermarkSpacingY);
                    resBmp = overlayBitmapAt(resBmp, watermarkBitmap, positions[i], watermarkRotation, baseBitmap.getWidth() / 2,baseBitmap.getHeight() / 2, offsetXs[i], offsetYs[i]);
                }
                baseTile.recycle();
                if(watermarkBitmap != null) watermarkBitmap.recycle();
            }
        }
        return resBmp;
    }

    /**
     * Returns the input unchanged only for NONE. Every other mode recycles the input, so callers
     * must pass a bitmap they no longer need.
     */
    private static Bitmap repeatBitmap(Bitmap bitmap, REPEAT_MODE repeat, int logicWidth, int logicHeight, int spacingX, int spacingY) {
        Bitmap resBmp = null;
        if (repeat == REPEAT_MODE.NONE) return bitmap;
        // The strip covers 80% of the diagonal so that a rotated strip still spans the area. For
        // 1080x1920: sqrt(4852800) ≈ 2202.9, ceil 2203, times 0.8 gives 1762.
        int diagonal = (int) (Math.ceil(Math.sqrt(logicWidth * logicWidth + logicHeight * logicHeight)) * 0.8f);
        if (repeat == REPEAT_MODE.HORIZONTAL) {
            float scale = 1.0f;
            int countX = (int) (Math.ceil(diagonal / (bitmap.getWidth() * scale)));
            // The strip has a margin of one spacing at each end. With a 200px tile, diagonal 1762
            // and spacing 80: 9 copies, 9*200 + 8*80 + 160 = 2600px wide.
            resBmp = Bitmap.createBitmap(bitmap.getWidth() * countX + (countX - 1) * spacingX + spacingX * 2, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resBmp);
            for (int i = 0; i < countX; i++) {
                canvas.drawBitmap(bitmap, (bitmap.getWidth() + spacingX) * i + spacingX, 0, null);
            }
        } else if (repeat == REPEAT_MODE.VERTICAL) {
            float scale = 1.0f;
            int countY = (int) (Math.ceil(diagonal / (bitmap.getHeight() * scale)));
            int height = bitmap.getHeight() * countY + (countY - 1) * spacingY + spacingY * 2;
            resBmp = Bitmap.createBitmap(bitmap.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resBmp);
            for (int i = 0; i < countY; i++) {
                canvas.drawBitmap(bitmap, 0, (bitmap.getHeight() + spacingY) * i + spacingY, null);
            }
        } else if (repeat == REPEAT_MODE.ALL) {
            // The horizontal pass consumes the original. Its result then feeds the vertical pass,
            // giving a grid.
            Bitmap offsiteResBmp = repeatBitmap(bitmap, REPEAT_MODE.HORIZONTAL, logicWidth, logicHeight, spacingX, spacingY);
            resBmp = repeatBitmap(offsiteResBmp, REPEAT_MODE.VERTICAL, logicWidth, logicHeight, spacingX, spacingY);
            offsiteResBmp.recycle();
        }
        bitmap.recycle();
        return resBmp;
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Bitmap resizedBitmap = bitmap;
        // Only an exact 1.0 skips scaling. Any other value replaces and recycles the input. The
        // sizes truncate, so 0.5 on a 101px side gives 50.
        if (Float.floatToIntBits(scale) != Float.floatToIntBits(1.0f)) {
            int scaledWidth = (int) (bitmap.getWidth() * scale);
            int scaledHeight = (int) (bitmap.getHeight() * scale);
            resizedBitmap = MediaUtils.scaleBitmap(bitmap, scaledWidth, scaledHeight);
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
        return rotateBitmapAround(bitmap,rotation,0,0);
    }

    private static Bitmap rotateBitmapAround(Bitmap bitmap, float rotation, int pivotX, int pivotY) {

        Bitmap resizedBitmap = bitmap;
        if (Float.floatToIntBits(rotation) != Float.floatToIntBits(0.0f)) {
            resizedBitmap = MediaUtils.rotateBitmap(bitmap, rotation, pivotX, pivotY);
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    private static Bitmap overlayBitmap(Bitmap baseBitmap, Bitmap compressedWatermark, WATERMARK_POS watermarkPos) {
        // 9999 is a sentinel rotation. overlayBitmapAt checks for it and draws at a plain offset,
        // with no matrix.
        return overlayBitmapAt(baseBitmap,compressedWatermark,watermarkPos,9999, 0, 0, 0, 0);
    }

    /**
     * Always returns a new bitmap the size of baseBitmap, and never recycles its inputs. A null
     * watermark yields a plain copy of the base.
     */
    private static Bitmap overlayBitmapAt(Bitmap baseBitmap, Bitmap compressedWatermark, WATERMARK_POS watermarkPos, float rotation, int pivotX, int pivotY, int offsetX, int offsetY) {
        Bitmap bmOverlay = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(baseBitmap, 0, 0, null);
        if(compressedWatermark!=null) {
            float left = 0, top = 0;
            switch (watermarkPos) {
                case TOP_LEFT:
                    left = 0;
                    top = 0;
                    break;
                case TOP_RIGHT:
                    left = bmOverlay.getWidth() - compressedWatermark.getWidth();
                    top = 0;
                    break;
                case BOTTOM_LEFT:
                    left = 0;
                    top = bmOverlay.getHeight() - compressedWatermark.getHeight();
                    break;
                case BOTTOM_RIGHT:
                    left = bmOverlay.getWidth() - compressedWatermark.getWidth();
                    top = bmOverlay.getHeight() - compressedWatermark.getHeight();
                    break;
                case CENTER:
                    // CENTER uses float halves, while the CENTER_* cases below use integer halves.
                    // For width 1081, the CENTER_* cases meet at x = 540.
                    left = (bmOverlay.getWidth() - compressedWatermark.getWidth()) / 2.0f;
                    top = (bmOverlay.getHeight() - compressedWatermark.getHeight()) / 2.0f;
                    break;
                case CENTER_TOP_LEFT:
                    left = (bmOverlay.getWidth()/2 - compressedWatermark.getWidth());
                    top = (bmOverlay.getHeight()/2 - compressedWatermark.getHeight());
                    break;
                case CENTER_TOP_RIGHT:
                    left = (bmOverlay.getWidth()/2);
                    top = (bmOverlay.getHeight()/2 - compressedWatermark.getHeight());
                    break;
                case CENTER_BOTTOM_LEFT:
                    left = (bmOverlay.getWidth()/2 - compressedWatermark.getWidth());
                    top = (bmOverlay.getHeight()/2 );
                    break;
                case CENTER_BOTTOM_RIGHT:
                    left = (bmOverlay.getWidth()/2);
                    top = (bmOverlay.getHeight()/2);
                    break;
            }
            left += offsetX;
            top += offsetY;
            // Both 0 and the sentinel skip the matrix. The bit compare means only exact values
            // match, so -0.0 still takes the rotation path.
            if (Float.floatToIntBits(rotation) != Float.floatToIntBits(9999.0f)
                    && Float.floatToIntBits(rotation) != Float.floatToIntBits(0.0f)) {
                Matrix matrix = new Matrix();
                // move
                matrix.setTranslate(left, top);
                // rotate
                matrix.postRotate(rotation, pivotX, pivotY);
                canvas.drawBitmap(compressedWatermark, matrix, null);
            }
            else {
                canvas.drawBitmap(compressedWatermark, left, top, null);
            }
        }
        return bmOverlay;
    }

    public enum WATERMARK_POS {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        CENTER,
        CENTER_TOP_LEFT,
        CENTER_TOP_RIGHT,
        CENTER_BOTTOM_LEFT,
        CENTER_BOTTOM_RIGHT
    }

    public enum REPEAT_MODE {
        NONE,
        HORIZONTAL,
        VERTICAL,
        ALL
    }
}
