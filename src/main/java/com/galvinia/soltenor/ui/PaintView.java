/*
 * Provides a finger-drawing surface backed by an off-screen bitmap. One of the two init methods
 * must run first; until then ready is false, and drawing and touch handling do nothing. In draw
 * mode, touches build a smoothed path in view coordinates; it is previewed on each frame and
 * written into the bitmap when the finger lifts. In eraser mode, each touch point clears a blurred
 * disc directly in the bitmap. The bitmap is drawn centered in the view, and offsetX/offsetY,
 * recomputed in onDraw, convert touch points into bitmap coordinates.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvinia.commonutils.CommonLogger;

public class PaintView extends View{

    private Bitmap canvasBitmap;
    private Canvas bitmapCanvas;
    private Paint strokePaint;
    private Paint bitmapPaint;
    private Path path;
    private boolean ready;
    /**
     * touchX/touchY hold the last accepted touch point in view coordinates. offsetX/offsetY give
     * the bitmap's top-left corner inside the view.
     */
    private float touchX, touchY;
    private float offsetX, offsetY;
    private boolean drawingEnabled;

    private boolean eraserMode;
    /**
     * The two widths are stored separately so that switching modes puts the matching width back on
     * the paint.
     */
    private float drawStrokeWidth = 5f;
    private float eraserStrokeWidth = 5f;

    public PaintView(Context context) {
        super(context);
    }
    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public PaintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Strokes are drawn straight into the given bitmap, so it must be mutable for the Canvas; the
     * caller's bitmap object is the one that changes.
     */
    public void initWithBitmap(Bitmap bitmap) {
        CommonLogger.logInfo("init PaintView with bitmap: "
                + bitmap.getWidth() + " x " + bitmap.getHeight());

        initPaint();
        this.canvasBitmap = bitmap;
        this.bitmapCanvas = new Canvas(canvasBitmap);
        this.path = new Path();
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
        ready = true;

        invalidate();
    }

    public void initWithSize(int width, int height) {
        CommonLogger.logInfo("init PaintView with width and height: "
                + width + " x " + height);

        initPaint();
        // ARGB_8888 keeps an alpha channel, so the new bitmap starts fully transparent and erased
        // areas can become transparent again.
        this.canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.bitmapCanvas = new Canvas(canvasBitmap);
        bitmapCanvas.drawColor(Color.TRANSPARENT);
        this.path = new Path();
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
        ready = true;
        invalidate();
    }

    /**
     * A fresh Paint replaces any earlier color, width or eraser settings. The eraserMode flag and
     * the stored widths keep their values.
     */
    private void initPaint() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(0xFFFF00FF);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(5);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!ready)
            return;

        // For example, a 1080 px wide view with an 800 px bitmap gives offsetX = 140. A bitmap
        // larger than the view gives a negative offset.
        offsetX = (getWidth() - canvasBitmap.getWidth()) * 0.5f;
        offsetY = (getHeight() - canvasBitmap.getHeight()) * 0.5f;

        canvas.drawColor(Color.TRANSPARENT);
        // The clip keeps the live path preview inside the bitmap's bounds.
        canvas.clipRect(offsetX, offsetY,
                canvasBitmap.getWidth() + offsetX, canvasBitmap.getHeight() + offsetY);
        canvas.drawBitmap(canvasBitmap, offsetX, offsetY, bitmapPaint);
        // In eraser mode there is no preview, because erasing already happened in the bitmap.
        if (!eraserMode) {
            canvas.drawPath(path, strokePaint);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setDrawingEnabled(boolean drawingEnabled) {
        this.drawingEnabled = drawingEnabled;
    }

    public void setDrawColor(int color) {
        strokePaint.setColor(color);
    }

    /**
     * SRC_OUT keeps the source where the destination is empty. The source here is fully
     * transparent, so every pixel of the bitmap becomes transparent.
     */
    public void clear() {
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC_OUT);
        invalidate();
    }

    public Bitmap getCanvasBitmap() {
        return canvasBitmap;
    }

    /**
     * The transparent source under SRC_OUT clears whatever lies beneath each disc, and the blur
     * softens its edge. The disc radius is the fixed 40 used in startStroke and continueStroke.
     * Turning the eraser on also enables touch drawing.
     */
    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
        if(eraserMode) {
        	setDrawingEnabled(true);
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            strokePaint.setColor(0x00000000);
            strokePaint.setStrokeWidth(eraserStrokeWidth);
            strokePaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
            strokePaint.setStyle(Paint.Style.FILL);
        } else {
            strokePaint.setXfermode(null);
            strokePaint.setStrokeWidth(drawStrokeWidth);
            strokePaint.setMaskFilter(null);
            strokePaint.setStyle(Paint.Style.STROKE);
        }
    }

    public void setDrawStrokeWidth(int width) {
        drawStrokeWidth = width;
        strokePaint.setStrokeWidth(drawStrokeWidth);
    }

    /**
     * The stored width only reaches the paint on the next setEraserMode(true).
     */
    public void setEraserStrokeWidth(int width) {
        eraserStrokeWidth = width;
    }

    private void startStroke(float x, float y) {
        touchX = x;
        touchY = y;
        if(!eraserMode) {
            path.reset();
            path.moveTo(x, y);
        } else {
            // Subtracting the offsets converts the touch point from view coordinates to bitmap
            // coordinates.
            this.bitmapCanvas.drawCircle(touchX - offsetX, touchY - offsetY, 40, strokePaint);
        }
    }

    private void continueStroke(float x, float y) {
        if(!eraserMode) {
            float dx = Math.abs(x - touchX);
            float dy = Math.abs(y - touchY);
            // Moves under 4 px on both axes are dropped to cut jitter. An accepted move curves
            // from the previous point toward the midpoint. For example, moving from (100,100) to
            // (110,104) uses (100,100) as the control point and (105,102) as the end point.
            if (dx >= 4 || dy >= 4) {
                path.quadTo(touchX, touchY, (x + touchX) / 2, (y + touchY) / 2);
                touchX = x;
                touchY = y;
            }
        } else {
            touchX = x;
            touchY = y;
            this.bitmapCanvas.drawCircle(touchX - offsetX, touchY - offsetY, 40, strokePaint);
        }
    }

    private void endStroke() {
        if(!eraserMode) {
            // lineTo finishes the path at the last touch point. The offset then moves the path
            // into bitmap coordinates before it is written, and the reset empties the on-screen
            // preview.
            path.lineTo(touchX, touchY);
            path.offset(-offsetX, -offsetY);
            bitmapCanvas.drawPath(path, strokePaint);
            path.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while not ready or disabled leaves the touch to the parent. Returning
        // true otherwise keeps the later MOVE and UP events coming to this view.
        if(!ready || !drawingEnabled)
            return false;

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                invalidate();
                break;
        }

        return true;
    }
}
