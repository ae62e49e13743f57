// Stand-in for Haibin CalendarView's CalendarView (com.haibin.calendarview, not served): a week bar over one month grid,
// moved month by month, with marked (scheme) days and a selected day; the month view and week bar classes come from the
// layout's month_view / week_bar_view attributes (attrs_stubs.xml).
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        /** month is 1-based. */
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * There is no year range here, so onCalendarOutOfRange is never called, unlike
         * CalendarView, which calls it for days outside its minimum and maximum year.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final int SCHEME_THEME_COLOR = 0xFFED5353;

    private final MonthView monthView;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private List<Calendar> days;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With no week_bar_view no week bar is added, and with no month_view the constructor
        // throws, unlike CalendarView, which falls back to its own WeekBar and DefaultMonthView.
        String weekBarClass = className(context, attrs, "week_bar_view");
        if (weekBarClass != null) {
            WeekBar weekBar = create(context, weekBarClass, WeekBar.class);
            addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            weekBar.onWeekStartChange(1);
        }
        String monthViewClass = className(context, attrs, "month_view");
        if (monthViewClass == null) {
            throw new IllegalStateException("the layout names no month_view class");
        }
        monthView = create(context, monthViewClass, MonthView.class);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        shownYear = today.get(java.util.Calendar.YEAR);
        shownMonth = today.get(java.util.Calendar.MONTH) + 1;
        selected = today();
    }

    private static String className(Context context, AttributeSet attrs, String attrName) {
        int attr = context.getResources().getIdentifier(attrName, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return array.getString(0);
        } finally {
            array.recycle();
        }
    }

    private static <T> T create(Context context, String className, Class<T> type) {
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + className, e);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    /** Today's year. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1-based. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCurrent() {
        selectDay(today(), false);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    /** Redraws the month (after its marks changed). */
    public void update() {
        days = null;
        monthView.requestLayout();
        monthView.invalidate();
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar.getSchemeColor() == 0) {
            calendar.setSchemeColor(SCHEME_THEME_COLOR);
        }
        schemes.put(calendar.key(), calendar);
        update();
    }

    public void clearSchemeDate() {
        schemes.clear();
        update();
    }

    /**
     * Months change only through scrollToPre, scrollToNext and selectDay; unlike CalendarView,
     * whose month pager also changes months by swiping, there is no swipe.
     */
    private void moveMonth(int by) {
        java.util.Calendar target = java.util.Calendar.getInstance();
        target.clear();
        target.set(shownYear, shownMonth - 1 + by, 1);
        java.util.Calendar today = java.util.Calendar.getInstance();
        if (target.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                && target.get(java.util.Calendar.MONTH) == today.get(java.util.Calendar.MONTH)) {
            selectDay(today(), false);
        } else {
            selectDay(day(target), false);
        }
    }

    /** Selects the day, showing its month first; tells the listeners. */
    void selectDay(Calendar day, boolean isClick) {
        boolean monthChanged = day.getYear() != shownYear || day.getMonth() != shownMonth;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        days = null;
        selected = find(day);
        update();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(selected, isClick);
        }
    }

    private Calendar find(Calendar day) {
        for (Calendar shown : monthDays()) {
            if (shown.isSameDay(day) && shown.isCurrentMonth()) {
                return shown;
            }
        }
        return day;
    }

    /** The days of the shown month's grid: whole weeks from Sunday, with the neighbours' days around it. */
    List<Calendar> monthDays() {
        if (days != null) {
            return days;
        }
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(shownYear, shownMonth - 1, 1);
        int lead = cursor.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int count = lead + cursor.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Rounds up to whole weeks, so a month takes four to six rows (a 28-day February that
        // starts on a Sunday takes four), unlike CalendarView in its default mode, which always
        // shows six.
        count = (count + 6) / 7 * 7;
        cursor.add(java.util.Calendar.DATE, -lead);
        List<Calendar> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(day(cursor));
            cursor.add(java.util.Calendar.DATE, 1);
        }
        days = list;
        return list;
    }

    private Calendar day(java.util.Calendar date) {
        Calendar day = new Calendar();
        day.setYear(date.get(java.util.Calendar.YEAR));
        day.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        day.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        java.util.Calendar today = java.util.Calendar.getInstance();
        day.setCurrentDay(date.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                && date.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR));
        day.setCurrentMonth(day.getYear() == shownYear && day.getMonth() == shownMonth);
        int weekday = date.get(java.util.Calendar.DAY_OF_WEEK);
        day.setWeekend(weekday == java.util.Calendar.SATURDAY || weekday == java.util.Calendar.SUNDAY);
        Calendar scheme = schemes.get(day.key());
        if (scheme != null) {
            day.setScheme(scheme.getScheme());
            day.setSchemeColor(scheme.getSchemeColor());
        }
        return day;
    }

    private Calendar today() {
        return day(java.util.Calendar.getInstance());
    }
}
