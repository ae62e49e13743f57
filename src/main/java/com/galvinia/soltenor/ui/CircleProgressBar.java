/*
 * Draws a circular progress ring: a faint full circle as the track, with an arc on top whose
 * length follows the progress value. Styled attributes set the starting stroke width, progress,
 * color and limits, and the constructor builds both paints from them. onMeasure forces a square
 * size and fits the drawing rectangle inside it, and onDraw paints from that rectangle. Setters
 * change state and redraw, and setProgressWithAnimation animates the progress through setProgress.
 */
package com.galvinia.soltenor.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.galvinia.soltenor.AppResources;

public class CircleProgressBar extends View {
  private float strokeWidth = 4;
  private float progress = 0;
  private int min = 0;
  private int max = 100;
  private int startAngle = -90;
  private int color = Color.DKGRAY;

  private Paint trackPaint;
  private Paint progressPaint;
  /**
   * Drawing rectangle shared by the track and the arc; it is created in readAttributes but sized
   * only in onMeasure, so it stays empty until the first measure pass.
   */
  private RectF bounds;

  public CircleProgressBar(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public void setStrokeWidth(float width) {
    this.strokeWidth = width;
    trackPaint.setStrokeWidth(width);
    progressPaint.setStrokeWidth(width);
    invalidate();
    // The rectangle inset in onMeasure depends on the stroke width, so a new layout pass is needed
    // to recompute it.
    requestLayout();
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    this.progress = progress;
    invalidate();
  }

  public int getMin() {
    return min;
  }

  public void setMin(int min) {
    this.min = min;
    invalidate();
  }

  public int getMax() {
    return max;
  }

  public void setMax(int max) {
    this.max = max;
    invalidate();
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
    // The track uses the same color at 30% of its alpha, so it shows as a faint ring under the
    // arc.
    trackPaint.setColor(withAlpha(color, 0.3f));
    progressPaint.setColor(color);
    invalidate();
    requestLayout();
  }

  private void readAttributes(final Context context, final AttributeSet attrs) {
    bounds = new RectF();

    final TypedArray attributes = context.getTheme().obtainStyledAttributes(
        attrs, AppResources.Attrs.CircleProgressBar, 0, 0);

    // Indices of the attributes within the CircleProgressBar styleable
    try {
      strokeWidth = attributes.getDimension(3, strokeWidth);
      progress = attributes.getFloat(2, progress);
      color = attributes.getInt(4, color);
      min = attributes.getInt(1,
          min);
      max = attributes.getInt(0,
          max);
    } finally {
      attributes.recycle();
    }

    // The paints are built after the attributes are read so they start with the styled color and
    // width; the setters rely on both paints already existing.
    trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    trackPaint.setColor(withAlpha(color, 0.3f));
    trackPaint.setStyle(Paint.Style.STROKE);
    trackPaint.setStrokeWidth(strokeWidth);

    progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    progressPaint.setColor(color);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(strokeWidth);
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);

    canvas.drawOval(bounds, trackPaint);

    // Sweep in degrees as a share of max: progress 25 with max 100 gives 90, a quarter circle
    // drawn clockwise from startAngle, where -90 is the top of the circle.
    float sweepAngle = 360 * progress / max;
    canvas.drawArc(bounds, startAngle, sweepAngle, false, progressPaint);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    // Both sides take the smaller offered size, which keeps the ring circular.
    final int dimension = Math.min(width, height);

    setMeasuredDimension(dimension, dimension);

    // Insetting by half the stroke keeps the stroke inside the view: with a 100px side and stroke
    // 4, the rectangle runs from 2 to 98 on both axes.
    bounds.set(strokeWidth / 2f, strokeWidth / 2f, dimension - strokeWidth
        / 2f, dimension - strokeWidth / 2f);
  }

  /**
   * Keeps the RGB channels and scales only alpha, with rounding: an opaque color at ratio 0.3 gets
   * alpha round(76.5) = 77.
   */
  public int withAlpha (final int color, final float ratio) {
    return Color.argb(Math.round(Color.alpha(color) * ratio), Color.red(color),
        Color.green(color), Color.blue(color));
  }

  public void setProgressWithAnimation(float progress) {
    // ObjectAnimator drives the "progress" property through getProgress and setProgress, so the
    // animation starts from the current value and redraws on each frame; the decelerating curve
    // runs for 1.5 seconds.
    ObjectAnimator animation = ObjectAnimator.ofFloat(this, "progress", progress);
    animation.setDuration(1500);
    animation.setInterpolator(new DecelerateInterpolator());
    animation.start();
  }

}
