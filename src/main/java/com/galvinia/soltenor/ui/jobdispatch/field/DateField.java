/*
 * A report field that picks a calendar date through a DatePickerDialog, keeps it as epoch
 * milliseconds, and shows it as an ISO date. The value is exchanged as seconds: getValue converts
 * the stored milliseconds to seconds and setValue parses seconds back. A stored time of 0 means
 * nothing has been picked yet.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.hkgcommunity.R;

import java.util.Calendar;

public class DateField extends ReportField {

    private TextView dateView;
    private long selectedTimeMillis;

    public DateField(Context context, JobDispatchType.TypeCustomField customField) {
        super(context, customField);
    }

    @Override
    protected void bindViews(ViewGroup root) {
        dateView = root.findViewById(R.id.job_dispatch_new_report_field_date_textview);
        // The picker always opens on the date current at bind time, not on a previously chosen
        // date.
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(dateView, year, month, day);
            }
        });
    }

    private void showDatePicker(final TextView dateView, int year, int month, int day) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Only year, month and day are replaced, so the stored instant keeps the current
                // time of day.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                selectedTimeMillis = calendar.getTimeInMillis();
                String formattedDate = DateTimeUtils.formatDate(selectedTimeMillis,
                        DateFormats.formatIsoDate());
                dateView.setText(formattedDate);
            }
        };


        DatePickerDialog dialog = new DatePickerDialog(getContext(), dateSetListener,
                year, month, day);
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_job_dispatch_new_report_field_date;
    }

    @Override
    public boolean hasValue() {
        if(isNullable()){
            return true;
        }
        // selectedTimeMillis starts at 0 and becomes positive once a date is picked or a stored
        // value is applied.
        return selectedTimeMillis > 1L;
    }

    @Override
    public String getValue() {
        // With nothing picked, this converts 0 milliseconds.
        return String.valueOf(DateTimeUtils.toSeconds(selectedTimeMillis));
    }

    @Override
    public void setValue(String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        try{
            // Parsed as a double so fractional seconds such as "12.5" are accepted before
            // conversion to milliseconds.
            double seconds = Double.parseDouble(value);
            long milliseconds = DateTimeUtils.toMillisDouble(seconds);
            // Values that convert to zero or negative milliseconds are ignored and keep the
            // current date.
            if(milliseconds > 0){
                selectedTimeMillis = milliseconds;
                String formattedDate = DateTimeUtils.formatDate(selectedTimeMillis,
                        DateFormats.formatIsoDate());
                dateView.setText(formattedDate);
            }
        }catch(NumberFormatException e){
            CommonLogger.logException(e);
        }
    }
}
