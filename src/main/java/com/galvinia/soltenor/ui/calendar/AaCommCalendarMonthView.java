/*
 * Draws each day cell for the calendar library's MonthView. The constructor prepares its own
 * paints and restyles the inherited day-number paints, and the library then calls the drawing
 * hooks with each cell's top-left corner. onDrawSelected fills a circle behind a selected day, and
 * onDrawScheme puts a small scheme-colored circle in the top-right corner. onDrawText draws a
 * today circle, the day number and, for days with a scheme, a dot below it, with sizes scaled by
 * dpToPx.
 */
package com.galvinia.soltenor.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import com.haibin.calendarview.MonthView;
import com.hkgcommunity.R;

import java.util.Calendar;

public class AaCommCalendarMonthView extends MonthView {
    private Paint textPaint = new Paint();
    private Paint schemePaint = new Paint();
    private Paint dotPaint = new Paint();
    private Paint currentDayPaint = new Paint();
    /**
     * Corner circle radius in pixels: 7dp at density 2.75 is 19.25 + 0.5 = 19.75, truncated to 19.
     */
    private float schemeRadius;
    private int schemeMargin;

    private float textOffset;

    public AaCommCalendarMonthView(Context context) {
        super(context);

        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setStyle(Paint.Style.FILL);
        currentDayPaint.setColor(getResources().getColor(R.color.aa_comm_calendar_calendar_current_day_bg));

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffed5353);
        schemePaint.setFakeBoldText(true);
        schemeRadius = dpToPx(getContext(), 7);
        schemeMargin = dpToPx(getContext(), 4);

        Paint.FontMetrics metrics = schemePaint.getFontMetrics();

        textOffset = schemeRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);

        // All four inherited day-number paints get the same light font, 0.15em letter spacing and
        // no fake bold, so selected, today, current-month and other-month numbers share one
        // typeface and spacing.
        mCurDayTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_light));
        mCurDayTextPaint.setLetterSpacing(0.15f);
        mCurDayTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_light));
        mSelectTextPaint.setLetterSpacing(0.15f);
        mSelectTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_light));
        mCurMonthTextPaint.setLetterSpacing(0.15f);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_light));
        mOtherMonthTextPaint.setLetterSpacing(0.15f);
        mOtherMonthTextPaint.setFakeBoldText(false);

        Calendar currentCal = Calendar.getInstance();

        int currentYear = currentCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The radius is mItemWidth / 2.5, so a 100px cell gets a circle of radius 40, or diameter
        // 80, centered in the cell.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mItemWidth / 2.5f, mSelectedPaint);
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        schemePaint.setColor(calendar.getSchemeColor());
        // The center sits only half a radius in from the margin, so the circle extends past it:
        // with width 100, margin 11 and radius 19, the center is at x + 79.5 and the right edge at
        // x + 98.5.
        canvas.drawCircle(x + mItemWidth - schemeMargin - schemeRadius / 2, y + schemeMargin + schemeRadius, schemeRadius, schemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int centerX = x + mItemWidth / 2;
        int centerY = mItemHeight / 2 + y;
        int cy = mItemHeight / 6;
        // Today gets a filled circle the same size as the selection circle, drawn with the
        // selection paint when today is also selected.
        if (calendar.isCurrentDay()) {
            Paint paintToUse = isSelected ? mSelectedPaint:currentDayPaint;
            canvas.drawCircle(centerX, centerY, mItemWidth / 2.5f, paintToUse);
        }
        // The paint is chosen in this order: selected, then today, then a weekday of the shown
        // month. Weekend days of the shown month fall through to the other-month paint, just like
        // days of adjacent months.
        Paint dayTextPaint = isSelected ? mSelectTextPaint :
                (calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() && !calendar.isWeekend() ? mCurMonthTextPaint : mOtherMonthTextPaint));
        String dayString = String.valueOf(calendar.getDay());
        canvas.drawText(dayString, centerX, mTextBaseLine + y, dayTextPaint);

        if (hasScheme) {
            dotPaint.setColor(getResources().getColor(isSelected ?
                    R.color.aa_comm_calendar_calendar_scheme_dot_selected :
                    R.color.aa_comm_calendar_calendar_scheme_dot
            ));
            int dotRadius = getResources().getDimensionPixelSize(R.dimen.aa_comm_calendar_calendar_scheme_dot_radius);
            // The dot sits a fifth of the cell height below the text baseline and takes the
            // selected color variant when the day is selected.
            canvas.drawCircle(centerX, mTextBaseLine + y + mItemHeight / 5, dotRadius, dotPaint);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the cast truncates.
     */
    static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
