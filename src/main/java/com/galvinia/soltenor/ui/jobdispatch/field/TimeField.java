/*
 * Lets the user pick a time of day from a 24-hour TimePickerDialog and shows it formatted as
 * 24-hour time. The chosen hour and minute are applied to today's date, kept as epoch
 * milliseconds, and reported as seconds through getValue. setValue accepts a numeric seconds
 * string and writes to the view bound in bindViews, so bindViews must run first.
 */
package com.galvinia.soltenor.ui.jobdispatch.field;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.hkgcommunity.R;

import java.util.Calendar;

public class TimeField extends ReportField {

  /**
   * 0 means no time chosen; hasValue treats anything above 1 as set.
   */
  private long timeMillis;
  private TextView timeView;

  public TimeField(Context context, JobDispatchType.TypeCustomField customField) {
    super(context, customField);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_job_dispatch_new_report_field_time;
  }

  @Override
  protected void bindViews(ViewGroup root) {
    timeView = root.findViewById(R.id.job_dispatch_new_report_field_time_textview);
    // The dialog's initial hour and minute are captured when the views are bound, not when the
    // view is clicked.
    Calendar calendar = Calendar.getInstance();
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    timeView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
          @Override
          public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            applyTime(hourOfDay, minute, timeView);
          }
        }, hour, minute, true).show();
      }
    });
  }

  private void applyTime(int hourOfDay, int minute, TextView textView) {
    // Starts from the current instant, so the date is today and seconds and milliseconds keep
    // their current values; picking 14:30 gives today at 14:30 plus the current seconds.
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    timeMillis = calendar.getTimeInMillis();
    String dateStr = DateTimeUtils.formatDate(timeMillis, DateFormats.formatTime24());
    textView.setText(dateStr);
  }

  @Override
  public boolean hasValue() {
    if (isNullable()) {
      return true;
    }
    return timeMillis > 1;
  }

  @Override
  public String getValue() {
    // An unset field yields the seconds for 0 millis.
    return String.valueOf(DateTimeUtils.toSeconds(timeMillis));
  }

  @Override
  public void setValue(String val) {
    if (val == null || val.isEmpty()) {
      return;
    }
    try {
      // The value may be fractional seconds; for example "1.5" converts to positive millis and is
      // applied, while a non-positive result is ignored.
      double ts = Double.parseDouble(val);
      long millis = DateTimeUtils.toMillisDouble(ts);
      if (millis > 0) {
        timeMillis = millis;
        String dateStr = DateTimeUtils.formatDate(millis, DateFormats.formatTime24());
        timeView.setText(dateStr);
      }
    } catch (NumberFormatException e) {
      CommonLogger.logException(e);
    }
  }
}
