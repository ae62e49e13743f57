/*
 * Draws a horizontal row of dots, one per page, each filled and then outlined, with the dot at
 * activeIndex in the active color. Sizes and colors are read from styled attributes once at
 * construction. setTotalPages triggers a new measure and a redraw, while setActiveIndex only
 * redraws. onMeasure sizes the view to fit the row when it wraps its content, and onDraw centers
 * the row in the content area.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galvinia.soltenor.res.Attrs;

public class PageDotIndicator extends View{

    private float dotRadius;
    private int activeIndex;
    private int totalPages;
    private float strokeWidth;
    private float dotSpacing;
    private int strokeColor;
    private int activeColor, inactiveColor;
    private Paint paint;

    public PageDotIndicator(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public PageDotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public PageDotIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * The numeric indexes refer to positions in the Attrs.PageDotIndicator array, so they must
     * match that array's order. The second argument of each getter is its default, for example a
     * 20 px radius, 20 px spacing, a 2 px stroke and one page.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, Attrs.PageDotIndicator, defStyle, 0);

        dotRadius = a.getDimension(1, 20f);
        totalPages = a.getInt(6, 1);
        strokeWidth = a.getDimension(5, 2f);
        dotSpacing = a.getDimension(2, 20f);
        activeColor = a.getColor(0, Color.WHITE);
        inactiveColor = a.getColor(3, 0xFF6F6F74);
        strokeColor = a.getColor(4, Color.parseColor("#aa000000"));
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void setTotalPages(int pages) {
        totalPages = pages;
        // The wrap-content width depends on the page count.
        requestLayout();
        invalidate();
    }

    /**
     * The index is not range-checked; a value outside 0 to totalPages-1 leaves every dot in the
     * inactive color.
     */
    public void setActiveIndex(int index) {
        activeIndex = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Wrap-content height fits one dot plus its stroke, e.g. 2*20 + 2 = 42 px with the
        // defaults, and the width fits every dot with the spacing between them. AT_MOST caps it at
        // the offered size.
        int dotPadding = (int) (dotRadius * 2 + strokeWidth);
        // For example, 3 pages with the defaults give 3*(40+20) - 20 + 2 = 162 px. With 0 pages
        // the width is still one dot wide: 60 - 20 + 2 = 42 px.
        int dotsWidth = (int) (Math.max(totalPages, 1) * (dotRadius * 2 + dotSpacing) - dotSpacing + strokeWidth);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width, height;
        // EXACTLY takes the offered size as given, and UNSPECIFIED takes the content size
        // unchanged.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(dotsWidth, widthSize);
            } else {
                width = dotsWidth;
            }
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(dotPadding, heightSize);
            } else {
                height = dotPadding;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Account for padding
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // With the defaults, the dot centers are 20 + 2*20 = 60 px apart.
        int space = (int) (dotSpacing + dotRadius * 2); //the distance between dot centres
        int firstposition;
        // Offsets are centered on the middle of the content area. For 3 pages, firstposition is 1
        // and the offsets are -1, 0 and 1 spaces, or -60, 0 and 60 px. For 4 pages, firstposition
        // is 2 with an added half step, giving -1.5, -0.5, 0.5 and 1.5 spaces, or -90, -30, 30 and
        // 90 px.
        boolean even = totalPages % 2 == 0;
        if(even){
            firstposition = totalPages /2;
        }else {
            firstposition = (totalPages-1)/2;
        }
        float dot1= even?0.5f:0;

        int centerX = contentWidth/2;
        int centerY = contentHeight/2;

        for(int position=0; position < totalPages; position ++) {
            drawDot((int)(space*((position-firstposition)+dot1))+centerX ,centerY , ((position ==activeIndex)?activeColor: inactiveColor), canvas);
        }
    }

    /**
     * Both passes share one Paint, so style and color are set again for each dot. The outline is
     * centered on the circle's edge, so half its width extends beyond dotRadius.
     */
    private void drawDot(int x, int y, int color, Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(x, y, dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(x, y, dotRadius, paint);
    }
}
