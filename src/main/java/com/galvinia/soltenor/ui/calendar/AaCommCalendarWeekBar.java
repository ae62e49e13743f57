/*
 * Labels the weekday header: the constructor inflates the header layout into the bar, and on each
 * week-start change every child TextView gets its name from weekdayName, which rotates a
 * Sunday-first list of localized names.
 */
package com.galvinia.soltenor.ui.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;
import com.hkgcommunity.R;

public class AaCommCalendarWeekBar extends WeekBar {

    public AaCommCalendarWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context)
                .inflate(R.layout.view_aa_comm_calendar_weekbar, this, true);
    }

    @Override
    protected void onWeekStartChange(int mWeekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView and used as an index into a seven-entry array, so
            // the layout must hold at most seven text views.
            TextView tv = (TextView) getChildAt(i);
            String weekLabel = weekdayName(i, mWeekStart);
            tv.setText(weekLabel);
        }
    }

    private String weekdayName(int index, int mWeekStart) {
        String[] weeks = new String[]{
                getResources().getString(R.string.aa_comm_calendar_sunday),
                getResources().getString(R.string.aa_comm_calendar_monday),
                getResources().getString(R.string.aa_comm_calendar_tuesday),
                getResources().getString(R.string.aa_comm_calendar_wednesday),
                getResources().getString(R.string.aa_comm_calendar_thursday),
                getResources().getString(R.string.aa_comm_calendar_friday),
                getResources().getString(R.string.aa_comm_calendar_saturday)
        };
        // Start 1 keeps Sunday first. Start 2 shifts by one, so index 6 wraps to Sunday. Any other
        // value shifts back, so index 0 becomes Saturday.
        if (mWeekStart == 1) return weeks[index];
        if (mWeekStart == 2) return weeks[index == weeks.length - 1 ? 0 : index + 1];
        return weeks[index == 0 ? weeks.length - 1 : index - 1];
    }
}
