/*
 * Reads time-slot rows into a map keyed by slot id in the background. Each slot gets a colour
 * resource chosen by its abbreviation and a display string holding its start time and computed end
 * time. The map is linked, so slots keep cursor order. Errors are logged, and slots read before a
 * failure are still delivered to the callback.
 */
package com.galvinia.soltenor.scheduler.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.fragment.cache.TimeSlotData;
import com.galvinia.soltenor.projection.SchedulerQuery;
import com.hkgcommunity.R;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class TimeSlotLoader extends AsyncTask<Void, Void, Void> {
    private Cursor cursor;
    /**
     * Putting a slot id that is already present replaces its value but keeps the slot's first
     * position in the order.
     */
    private Map<String, TimeSlotData> slotMap;
    private Callback callback;

    public TimeSlotLoader(Cursor cursor, Callback callback) {
        slotMap = new LinkedHashMap<>();
        this.cursor = cursor;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadSlots(params);
    }

    protected Void loadSlots(Void... voids) {
        try {
            if ( cursor != null && cursor.getCount() > 0 ) {
                readSlots(cursor);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    private void readSlots(Cursor cursor) {
        cursor.moveToFirst();
        do {
            TimeSlotData slot = new TimeSlotData();
            slot.setTimeSlotId(cursor.getString(SchedulerQuery.TIME_SLOT_PROJ_COL.TIME_SLOT_ID.ordinal()));
            slot.setAbbreviation(cursor.getString(SchedulerQuery.TIME_SLOT_PROJ_COL.ABBREVIATION.ordinal()));
            slot.setDuration(cursor.getString(SchedulerQuery.TIME_SLOT_PROJ_COL.DURATION.ordinal()));
            slot.setName(cursor.getString(SchedulerQuery.TIME_SLOT_PROJ_COL.NAME.ordinal()));
            slot.setStartTime(cursor.getString(SchedulerQuery.TIME_SLOT_PROJ_COL.START_TIME.ordinal()));
            // Colour and time range are derived after the setters, so they read the values just
            // stored.
            slot.setColor(colorForSlot(slot.getAbbreviation()));
            slot.setTimeRange(formatSlotTime(slot.getAbbreviation(), slot.getStartTime(), slot.getDuration()));
            slotMap.put(slot.getTimeSlotId(), slot);
        } while ( ! isCancelled() && cursor.moveToNext() );
    }

    /**
     * AM, PM and MN map to the first three scheduler colours and every other abbreviation maps to
     * the fourth. A null abbreviation throws here, which ends the read in loadSlots. The return
     * values are resource ids, not colour values.
     */
    private int colorForSlot(String abbreviation) {
        if (abbreviation.equals("AM")) {
            return R.color.scheduler_entry_color_1;
        }
        if (abbreviation.equals("PM")) {
            return R.color.scheduler_entry_color_2;
        }
        if (abbreviation.equals("MN")) {
            return R.color.scheduler_entry_color_3;
        } else {
            return R.color.scheduler_entry_color_4;
        }
    }

    /**
     * Both strings must be hours:minutes:seconds. Fewer parts or a null string throw an exception
     * that is not a NumberFormatException, so it reaches loadSlots instead of being caught here.
     */
    private String formatSlotTime(String abbreviation, String startTimeString, String durationString) {
        try {
            String[] startTimeParts = startTimeString.split(":");
            int startHour = Integer.parseInt(startTimeParts[0]);
            int startMinute = Integer.parseInt(startTimeParts[1]);
            int startSecond = Integer.parseInt(startTimeParts[2]);
            String[] durationParts = durationString.split(":");
            int durationHour = Integer.parseInt(durationParts[0]);
            int durationMinute = Integer.parseInt(durationParts[1]);
            int durationSecond = Integer.parseInt(durationParts[2]);

            // end time = start time plus duration
            Calendar cal = Calendar.getInstance();
            // Only the time fields are set; the date and milliseconds come from the current
            // moment. An end past midnight therefore rolls into the next day, and the formatted
            // time wraps: a start of 22:00:00 plus 03:30:00 gives 01:30:00.
            cal.set(Calendar.HOUR_OF_DAY, startHour);
            cal.set(Calendar.MINUTE, startMinute);
            cal.set(Calendar.SECOND, startSecond);

            // Example: a start of 08:30:00 with a duration of 04:15:30 gives an end of 12:45:30.
            // The result is then the abbreviation, a dash, 08:30:00, a dash and that end time
            // formatted with formatTimeWithSeconds.
            cal.add(Calendar.HOUR_OF_DAY, durationHour);
            cal.add(Calendar.MINUTE, durationMinute);
            cal.add(Calendar.SECOND, durationSecond);


            return abbreviation + " - " + startTimeString + " - " + DateTimeUtils.formatDate(cal.getTimeInMillis(), DateFormats.formatTimeWithSeconds());
        } catch (NumberFormatException e) {
            CommonLogger.logException(e);
        }
        // A non-numeric part yields an empty string, and the slot is still stored with that empty
        // range.
        return "";
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyResult(result);
    }

    protected void notifyResult(Void result) {
        super.onPostExecute(result);
        if ( callback != null ) {
            callback.onSlotsLoaded(slotMap);
        }
    }

    public interface Callback {
        void onSlotsLoaded(Map<String, TimeSlotData> slotMap);
    }
}
