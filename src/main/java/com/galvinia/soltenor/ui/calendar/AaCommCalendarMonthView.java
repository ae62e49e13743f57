package com.galvinia.soltenor.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import com.haibin.calendarview.MonthView;
import com.hkgcommunity.R;

import java.util.Calendar;

/**
 * Month view that draws each day as number text, with optional filled circles behind it and a dot
 * when the day has a scheme.
 */
public class AaCommCalendarMonthView extends MonthView {
    private Paint textPaint = new Paint();
    private Paint schemePaint = new Paint();
    private Paint dotPaint = new Paint();
    private Paint currentDayPaint = new Paint();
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
        // dp sizes are converted to pixels once here and used as pixels from then on.
        schemeRadius = dpToPx(getContext(), 7);
        schemeMargin = dpToPx(getContext(), 4);

        Paint.FontMetrics metrics = schemePaint.getFontMetrics();

        // Baseline offset is radius minus descent plus half the line height plus 1dp. For example,
        // radius 14, descent 3, line height 14 and 1dp = 2 give 14 - 3 + 7 + 2 = 20.
        textOffset = schemeRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);

        // All four paints get the same light font and letter spacing, and fake bold is cleared on
        // each.
        r.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_light));
        r.setLetterSpacing(0.15f);
        r.setFakeBoldText(false);
        q.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_light));
        q.setLetterSpacing(0.15f);
        q.setFakeBoldText(false);
        h.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_light));
        h.setLetterSpacing(0.15f);
        h.setFakeBoldText(false);
        i.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_light));
        i.setLetterSpacing(0.15f);
        i.setFakeBoldText(false);

        Calendar currentCal = Calendar.getInstance();

        int currentYear = currentCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);

    }

    @Override
    protected boolean a(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        o.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + w / 2, y + v / 2, w / 2.5f, o);
        return false;
    }


    @Override
    protected void a(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        schemePaint.setColor(calendar.h());
        // The centre is schemeMargin plus one radius below y, so the circle's top edge sits
        // schemeMargin below the cell's top.
        canvas.drawCircle(x + w - schemeMargin - schemeRadius / 2, y + schemeMargin + schemeRadius, schemeRadius, schemePaint);
    }

    @Override
    protected void a(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int centerX = x + w / 2;
        int centerY = v / 2 + y;
        int cy = v / 6;
        if (calendar.e()) {
            Paint paintToUse = isSelected ? o:currentDayPaint;
            canvas.drawCircle(centerX, centerY, w / 2.5f, paintToUse);
        }
        // Selection wins over every other flag when picking the text paint.
        Paint dayTextPaint = isSelected ? q :
                (calendar.e() ? r : (calendar.d() && !calendar.j() ? h : i));
        String dayString = String.valueOf(calendar.c());
        canvas.drawText(dayString, centerX, this.x + y, dayTextPaint);

        if (hasScheme) {
            dotPaint.setColor(getResources().getColor(isSelected ?
                    R.color.aa_comm_calendar_calendar_scheme_dot_selected :
                    R.color.aa_comm_calendar_calendar_scheme_dot
            ));
            // The dot radius comes in pixels from a dimension resource, not through dpToPx.
            int dotRadius = getResources().getDimensionPixelSize(R.dimen.aa_comm_calendar_calendar_scheme_dot_radius);
            canvas.drawCircle(centerX, this.x + y + v / 5, dotRadius, dotPaint);
        }
    }

    static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. At density 2.625, 7dp is 18.375 and
        // becomes 18, while 4dp is 10.5 and becomes 11.
        return (int) (dpValue * scale + 0.5f);
    }

}
