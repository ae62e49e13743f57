// Stand-in for Haibin CalendarView's WeekBar (com.haibin.calendarview, not served): the row of weekday labels above the
// month; a subclass brings its own label views.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** The week starts on this day: 1 Sunday, 2 Monday, 7 Saturday. */
    protected void onWeekStartChange(int weekStart) {
    }
}
