/*
 * Draws a bitmap scaled to fit and centred, and keeps a crop rectangle in view coordinates that
 * the user drags: ACTION_DOWN picks a corner within reach, and each ACTION_MOVE either resizes
 * from that corner or moves the whole rectangle, clamped to the image. loadBitmap and
 * onSizeChanged both recompute imageRect and reset the crop to the whole image. getCropImage maps
 * the crop back into bitmap pixels with the same scale.
 */
package com.galvinia.commonutils.ui.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted and centred in the view with a movable crop frame (FloatDrawable): a drag
 * near a corner resizes the frame, a drag inside moves it. Rects are in view coordinates.
 */
public class CropImageView3 extends View {

    private Bitmap bitmap;
    private final Rect imageRect = new Rect();
    private final Rect cropRect = new Rect();
    private FloatDrawable frame;
    private boolean frameEnabled = true;
    private int minWidth, minHeight;
    /**
     * Index of the corner being dragged (see findCorner), -1 when moving or idle; set on
     * ACTION_DOWN, cleared on any other action but a move.
     */
    private int corner = -1;
    /**
     * The previous event's touch point, so each move applies only the change since then.
     */
    private float lastX, lastY;

    public CropImageView3(Context context) {
        super(context);
    }

    public CropImageView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableCropFrame() {
        frameEnabled = false;
        invalidate();
    }

    /**
     * The frame starts on the whole image and never gets smaller than minWidth x minHeight.
     */
    public void loadBitmap(Bitmap bitmap, int minWidth, int minHeight) {
        this.bitmap = bitmap;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        layoutImage();
        // Before layout imageRect is still empty, so this reset only sticks once the view has a
        // size; onSizeChanged resets it again then.
        cropRect.set(imageRect);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change drops any user crop, since the old rect no longer lines up with the new
        // imageRect.
        layoutImage();
        cropRect.set(imageRect);
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // The smaller axis ratio fits the whole bitmap: 2000x1000 in a 1000x1000 view gives
        // min(0.5, 1.0) = 0.5, so 1000x500 drawn from top 250.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        int w = Math.round(bitmap.getWidth() * scale), h = Math.round(bitmap.getHeight() * scale);
        int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        imageRect.set(left, top, left + w, top + h);
    }

    public Rect getDrawableFloat() {
        // A copy, so changing the result does not move the frame.
        return new Rect(cropRect);
    }

    public void setCropRect(int left, int top, int right, int bottom) {
        cropRect.set(left, top, right, bottom);
        invalidate();
    }

    /**
     * The part of the bitmap under the frame, at the bitmap's own resolution.
     */
    public Bitmap getCropImage() {
        if (bitmap == null) return null;
        if (imageRect.isEmpty()) return Bitmap.createBitmap(bitmap);
        // One scale serves both axes because layoutImage keeps the aspect ratio: bitmap width 2000
        // over imageRect width 1000 gives 2, so a crop from view x 100 to 300 on an image starting
        // at 0 becomes bitmap x 200, width 400.
        float scale = (float) bitmap.getWidth() / imageRect.width();
        Rect visible = new Rect(cropRect);
        // intersect trims the crop to the image and gives false when they don't overlap, for
        // example after setCropRect put it outside.
        if (!visible.intersect(imageRect)) return null;
        int x = Math.round((visible.left - imageRect.left) * scale);
        int y = Math.round((visible.top - imageRect.top) * scale);
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(visible.width() * scale)));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(visible.height() * scale)));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, null, imageRect, null);
        if (frameEnabled) {
            // The frame is made on first draw; until then findCorner uses a 48 px reach.
            if (frame == null) frame = new FloatDrawable(getContext());
            frame.setBounds(cropRect);
            frame.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a frame or a bitmap, touches go to the plain View handling.
        if (!frameEnabled || bitmap == null) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                corner = findCorner(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.round(x - lastX), dy = Math.round(y - lastY);
                // With no corner held, the rect moves only while the previous touch point lay
                // inside it.
                if (corner >= 0) {
                    resize(dx, dy);
                } else if (cropRect.contains((int) lastX, (int) lastY)) {
                    // dx and dy are clamped so the rect stays inside imageRect: with the crop 10
                    // px right of the image's left edge, a drag of -30 moves only -10.
                    dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
                    dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
                    cropRect.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                corner = -1;
        }
        lastX = x;
        lastY = y;
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 0 top left, 1 top right, 2 bottom left, 3 bottom right, -1 none.
     */
    private int findCorner(float x, float y) {
        // Reach is the larger of the frame's point sizes; corners are tried in index order, so on
        // a small rect the first one in reach wins.
        int reach = frame == null ? 48 : Math.max(frame.getPointWidth(), frame.getPointHeight());
        int[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.left, cropRect.bottom}, {cropRect.right, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) return i;
        }
        return -1;
    }

    private void resize(int dx, int dy) {
        if (corner == 0 || corner == 2) {
            // Corners 0 and 2 move the left edge, kept between the image's left and right minus
            // minWidth: with right 500 and minWidth 100, left stops at 400.
            cropRect.left = Math.max(imageRect.left, Math.min(cropRect.right - minWidth, cropRect.left + dx));
        } else {
            cropRect.right = Math.min(imageRect.right, Math.max(cropRect.left + minWidth, cropRect.right + dx));
        }
        // Corners 0 and 1 are the top ones and move the top edge; 2 and 3 move the bottom.
        if (corner < 2) {
            cropRect.top = Math.max(imageRect.top, Math.min(cropRect.bottom - minHeight, cropRect.top + dy));
        } else {
            cropRect.bottom = Math.min(imageRect.bottom, Math.max(cropRect.top + minHeight, cropRect.bottom + dy));
        }
    }
}
