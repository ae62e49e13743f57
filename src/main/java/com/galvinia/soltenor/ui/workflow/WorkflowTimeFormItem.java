/*
 * Form item that lets the user pick a time of day and submits it as a value converted by
 * DateTimeUtils.toSeconds. inflateContent must run before either content hook, because both call
 * setEditable and it writes to timeTextView. setEditable can attach a click handler that opens a
 * 24-hour TimePickerDialog, and it loads any saved custom field value into selectedTime and the
 * label. A picked time overwrites selectedTime and the label, and getFormSubmitValue and hasValue
 * both read selectedTime.
 */
package com.galvinia.soltenor.ui.workflow;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.WorkflowFormSubmitValue;
import com.hkgcommunity.R;

import java.util.Calendar;

/**
 * workflow form item for time selection
 */
public class WorkflowTimeFormItem extends BaseWorkflowFormItem {

    private TextView timeTextView;

    /**
     * Epoch millis of the chosen time; it stays 0 until a time is picked or a positive saved value
     * is parsed, and 0 makes the submit value an empty string.
     */
    private long selectedTime;

    public WorkflowTimeFormItem(Context context) {
        super(context);
    }

    @Override
    protected boolean hasValue() {

        // if item is required, it always contains a value
        if (isRequired()) {
            return true;
        }
        // Optional items count as filled only once selectedTime has been set by the picker or by a
        // parsed saved value.
        return selectedTime > 1;
    }

    @Override
    protected WorkflowFormSubmitValue getFormSubmitValue() {
        String submitValue = "";
        if (selectedTime > 0) {
            submitValue = String.valueOf(DateTimeUtils.toSeconds(selectedTime));
        }
        return getNewSubmitValue().setValue(submitValue);
    }

    @Override
    protected void inflateContent() {
        inflate(getContext(), R.layout.view_workflow_time_item, mContentLayout);
        timeTextView = (TextView) findViewById(R.id.workflow_time_textview);
    }

    @Override
    protected void addEditableContent() {
        setEditable(false);
    }

    @Override
    protected void addReadOnlyContent() {
        setEditable(true);
    }

    private void initView() {
        // The dialog opens at the current hour and minute, not at a previously chosen time.
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                WorkflowTimeFormItem.this.onTimeSet(view, hour, minute);
            }
        }, hour, minute, true);
        timePickerDialog.show();
    }

    private void onTimeSet(TimePicker view, int hour, int minute) {
        // Only hour and minute are replaced, so the result keeps today's date and the current
        // seconds and milliseconds; picking 09:30 stores today at 09:30 plus the seconds of the
        // moment of picking.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        selectedTime = cal.getTimeInMillis();
        String formatTime = DateTimeUtils.formatDate(selectedTime, DateFormats.formatTimeOnly());
        timeTextView.setText(formatTime);
    }

    private void setEditable(boolean editable) {

        // With true the label only gets a transparent background and no click listener, so it
        // cannot open the picker; with false a click opens the picker.
        if (editable) {
            timeTextView.setBackgroundResource(R.drawable.transparent_pixel);
        } else {
            timeTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTimeTextClick(view);
                }
            });
        }
        if (!TextUtils.isEmpty(getCustomFieldValueString())) {
            try {
                // The saved value is parsed as a double and turned into millis by
                // DateTimeUtils.toMillisDouble; text that isn't a number is logged and leaves
                // selectedTime and the label unchanged, and a result of zero or below is ignored.
                long parsedTime = DateTimeUtils.toMillisDouble(Double.parseDouble(getCustomFieldValueString()));
                if (parsedTime > 0) {
                    selectedTime = parsedTime;
                    String formatTime = DateTimeUtils.formatDate(selectedTime, DateFormats.formatTimeOnly());
                    timeTextView.setText(formatTime);
                }
            } catch (NumberFormatException e) {
                CommonLogger.logException(e);
            }
        }
    }

    private void onTimeTextClick(View view) {
        initView();
    }
}
