/*
 * Builds in the background one item per calendar day, from the parsed start date up to the end
 * date, and passes the list to the callback. Days are stepped with Calendar, so month and year
 * boundaries roll over correctly. A parse failure is logged and an empty list is delivered.
 */
package com.galvinia.soltenor.scheduler.loader;

import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.LastSeenItem;
import com.galvinia.soltenor.util.SchedulerDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateRangeLoader extends AsyncTask<Void, Void, Void> {
    private String startDate;
    private String endDate;
    private Callback callback;
    private List<LastSeenItem> dates;

    public DateRangeLoader(String startDate, String endDate, Callback callback) {
        dates = new ArrayList<>();
        this.startDate = startDate;
        this.endDate = endDate;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return buildDates(params);
    }

    protected Void buildDates(Void... voids) {
        try {
            long sDate = SchedulerDateUtils.parseDateToMillis(startDate);
            long eDate = SchedulerDateUtils.parseDateToMillis(endDate);

            // Starting at 0 makes the loop run at least once for any positive end time.
            long date = 0;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(sDate);
            LastSeenItem startItem = new LastSeenItem();
            startItem.timestamp = sDate;
            // The start item is added only after both dates parse, so a parse failure leaves the
            // list empty.
            dates.add(startItem);

            // Example: with the end two days after the start, the items are start, start plus one
            // day and start plus two days; the loop stops once a timestamp reaches the end.
            // Cancellation also ends it early.
            while(  date < eDate && ! isCancelled() ) {
                cal.add(Calendar.DAY_OF_MONTH, 1);

                LastSeenItem item = new LastSeenItem();
                date = cal.getTimeInMillis();
                item.timestamp = date;
                dates.add(item);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyResult(result);
    }

    protected void notifyResult(Void result) {
        super.onPostExecute(result);

        if ( callback != null ) {
            callback.onDatesLoaded(dates);
        }
    }

    public interface Callback {
        void onDatesLoaded(List<LastSeenItem> dates);
    }
}
