/*
 * Draws a crop frame: a stroked rectangle with the marker drawable stamped over each of its four
 * corners. setBounds(Rect) widens the rectangle it is given by half a marker on every side, and
 * draw() insets it back by the same half, so the outline lies on the caller's rectangle and each
 * marker is centred on one of its corners. The point-size getters report 1.8 times the marker's
 * intrinsic size.
 */
package com.galvinia.commonutils.ui.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.galvinia.commonutils.ResourceIds;

public class FloatDrawable extends Drawable {

  private Paint paint = new Paint();

  private Drawable pointDrawable;

  private Context context;

  public FloatDrawable(Context context) {
    paint.setARGB(200, 50, 50, 50);
    paint.setStrokeWidth(3f);
    // STROKE style means only the outline is painted, 3 pixels wide.
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setColor(0xffe7e7e7);
    this.context = context;
    loadPointDrawable();
  }

  private void loadPointDrawable() {
    // Loaded once in the constructor; every size used in draw() and setBounds() comes from this
    // drawable's intrinsic width and height.
    pointDrawable = context.getResources().getDrawable(ResourceIds.drawable.clip_imageview_point);
  }

  public int getPointWidth() {
    // Truncated to int, e.g. an intrinsic width of 20 gives 36.
    return (int) (pointDrawable.getIntrinsicWidth() * 1.8f);
  }

  public int getPointHeight() {
    return (int) (pointDrawable.getIntrinsicHeight() * 1.8f);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect rect = getBounds();

    int left = rect.left;
    int top = rect.top;
    int rigth = rect.right;
    int bottom = rect.bottom;

    // Inset by half a marker so the lines run through the marker centres, e.g. bounds 0..100 with
    // a 20-pixel marker give an outline from 10 to 90.
    canvas.drawRect(
        new Rect(left + pointDrawable.getIntrinsicWidth() / 2,
            top + pointDrawable.getIntrinsicHeight() / 2,
            rigth - pointDrawable.getIntrinsicWidth() / 2,
            bottom - pointDrawable.getIntrinsicHeight() / 2), paint);

    // left top
    pointDrawable.setBounds(left, top, pointDrawable.getIntrinsicWidth() + left,
        pointDrawable.getIntrinsicHeight() + top);
    // One drawable is reused for all four corners, so each setBounds must come right before its
    // own draw.
    pointDrawable.draw(canvas);
    // right top
    pointDrawable.setBounds(rigth - pointDrawable.getIntrinsicWidth(), top,
        rigth, pointDrawable.getIntrinsicHeight() + top);
    pointDrawable.draw(canvas);
    // left bottom
    pointDrawable.setBounds(left, bottom - pointDrawable.getIntrinsicHeight(),
        pointDrawable.getIntrinsicWidth() + left, bottom);
    pointDrawable.draw(canvas);
    // right bottom
    pointDrawable.setBounds(rigth - pointDrawable.getIntrinsicWidth(),
        bottom - pointDrawable.getIntrinsicHeight(), rigth, bottom);
    pointDrawable.draw(canvas);
  }

  @Override
  public void setBounds(Rect bounds) {
    // Example: a caller rectangle (100,100,300,300) with a 20x20 marker becomes bounds
    // (90,90,310,310), and draw() then strokes 100..300 again.
    super.setBounds(new Rect(bounds.left - pointDrawable.getIntrinsicWidth() / 2,
        bounds.top - pointDrawable.getIntrinsicHeight() / 2,
        bounds.right + pointDrawable.getIntrinsicWidth() / 2,
        bounds.bottom + pointDrawable.getIntrinsicHeight() / 2));
  }

  @Override
  public void setAlpha(int alpha) {

  }

  @Override
  public void setColorFilter(ColorFilter cf) {

  }

  @Override
  public int getOpacity() {
    return 0;
  }
}
