/*
 * Holds one date for a workflow custom field as a millisecond timestamp. updateView parses the
 * stored value as a number, converts it to millis and shows it as an ISO date. In editable mode,
 * tapping the text opens a DatePickerDialog whose result overwrites both the timestamp and the
 * text. getFormSubmitValue sends the timestamp converted to seconds, or an empty string when none
 * is set.
 */
package com.galvinia.soltenor.ui.workflow;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.hkgcommunity.R;

import java.util.Calendar;

/**
 * Custom date field item.
 */
public class WorkflowDateFormItem extends BaseWorkflowFormItem {


    /**
     * Zero means no date; it changes only on a picked date or a positive stored value.
     */
    private long timestamp;
    private TextView dateTextView;

    public WorkflowDateFormItem(Context context) {
        super(context);
    }

    @Override
    protected boolean hasValue() {
        if(isRequired()) {
            return true;
        }

        // A required field reports a value regardless; otherwise any timestamp above 1 counts.
        return timestamp > 1;
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        // An empty string stands for no date.
        String value = (timestamp > 0) ? String.valueOf(DateTimeUtils.toSeconds(timestamp)) : "";
        return getNewSubmitValue()
                .setValue(value);
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.view_workflow_date_item, mContentLayout);

        dateTextView = (TextView) findViewById(R.id.workflow_date_textview);
    }

    @Override
    protected void addEditableContent() {
        updateView(false);
    }

    @Override
    protected void addReadOnlyContent() {
        updateView(true);
    }

    private void initView() {
        // The picker always opens on today's date, not on the date already stored.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(), this::onDateSet, year, month, day);

        datePickerDialog.show();
    }

    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starting from now and overwriting year, month and day keeps the current time of day in
        // the timestamp; month is zero-based in both Calendar and DatePicker.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        timestamp = calendar.getTimeInMillis();
        String dateStr = DateTimeUtils.formatDate(timestamp, DateFormats.formatIsoDateOnly());
        dateTextView.setText(dateStr);
    }

    // User Actions

    private void onDateFieldClicked(View v) {
        initView();
    }

    // Private

    private void updateView(boolean readOnly) {
        if(readOnly) {
            dateTextView.setBackgroundResource(R.drawable.transparent_pixel);
        } else {
            dateTextView.setOnClickListener(this::onDateFieldClicked);
        }

        if (!TextUtils.isEmpty(getCustomFieldValueString())) {
            try {
                // A non-numeric value is logged here, leaving the timestamp at zero and the text
                // unset.
                double value = Double.parseDouble(getCustomFieldValueString());
                long timestamp = DateTimeUtils.toMillisDouble(value);
                // Non-positive results are ignored, so the field stays empty.
                if(timestamp > 0) {
                    this.timestamp = timestamp;
                    String dateStr = DateTimeUtils.formatDate(timestamp, DateFormats.formatIsoDateOnly());
                    dateTextView.setText(dateStr);
                }
            } catch (NumberFormatException e) {
                CommonLogger.logException(e);
            }

        }
    }
}
