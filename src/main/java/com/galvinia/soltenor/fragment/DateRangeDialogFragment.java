/*
 * Lets the user pick a day on a calendar and a time of day, then posts the combined instant on the
 * app event bus as TimedFlag(true, ...); Cancel posts TitledChoice("", true) instead. The date and
 * time start at -1, and the OK button stays disabled from the first onResume until both have been
 * chosen. The dialog cannot be cancelled by back or outside touch, and it dismisses itself on a
 * configuration change.
 */
package com.galvinia.soltenor.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.TimedFlag;
import com.galvinia.soltenor.event.TitledChoice;
import com.hkgcommunity.R;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Date;
import java.util.Locale;

/**
 * Out of office date range dialog.
 */
public class DateRangeDialogFragment extends DialogFragment {

    /**
     * This guard ensures OK is disabled only on the first resume; later resumes keep whatever
     * state the user's choices produced.
     */
    private boolean initialized;
    /**
     * -1 means not chosen yet. The date holds the selected CalendarDay's Date in millis, and the
     * time holds an offset in millis within the day.
     */
    private long selectedDateMillis = -1, selectedTimeMillis = -1;
    private CompoundButton targetSwitch;

    public static DateRangeDialogFragment newInstance() {
        DateRangeDialogFragment f = new DateRangeDialogFragment();
        f.setArguments(new Bundle());
        return f;
    }

    public void setTargetSwitch(CompoundButton cb) {
        targetSwitch = cb;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog closes only through its two buttons or a configuration change.
        setCancelable(false);
        final View targetView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_settings_out_of_office_dialog, null);
        bindViews(targetView);
        AlertDialog.Builder d = new AlertDialog.Builder(getContext())
                .setTitle(R.string.user_settings_out_of_office_title)
                .setView(targetView)
                .setPositiveButton(R.string.ok, createPositiveListener())
                .setNegativeButton(R.string.cancel, createNegativeListener());
        return d.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (initialized) {
            return;
        }
        initialized = true;
        // This happens in onResume and not in onCreateDialog because AlertDialog buttons exist
        // only after the dialog is shown.
        setConfirmEnabled(false);
    }

    private void setConfirmEnabled(boolean enabled) {
        // The cast holds because onCreateDialog returns an AlertDialog.
        AlertDialog d = (AlertDialog) getDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(enabled);
    }

    private void updateConfirmState() {
        // Both values are needed. Once OK is enabled, nothing here disables it again.
        if (selectedTimeMillis == -1 || selectedDateMillis == -1) {
            return;
        }
        setConfirmEnabled(true);
    }

    private void bindViews(View v) {
        setupCalendar(v);
        bindTimeLayout(v);
    }

    /**
     * The whole time row is clickable, not just the text.
     */
    private void bindTimeLayout(final View targetView) {
        View timeLayout = targetView.findViewById(R.id.user_settings_out_of_office_time_layout);
        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(targetView);
            }
        });
    }

    private void showTimePicker(final View targetView) {
        // The picker opens at 00:00 in 24-hour mode every time, not at a previous pick.
        TimePickerDialog dialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int h, int m) {
                // For example, 14:30 gives 30*60000 + 14*3600000 = 52,200,000 ms. The largest
                // value, 23:59, still fits in an int.
                selectedTimeMillis = m * 60 * 1000 + h * 60 * 60 * 1000;
                TextView textView = targetView.findViewById(R.id.user_settings_out_of_office_time_textview);
                // This formats the time as zero-padded 24-hour text, for example "09:05".
                textView.setText(String.format(Locale.getDefault(), "%02d:%02d", h, m));
                updateConfirmState();
            }
        }, 0, 0, true);
        dialog.show();
    }

    private void setupCalendar(View v) {
        MaterialCalendarView calendarView = v.findViewById(R.id.user_settings_out_of_office_calendarview);
        // The minimum date is set to the current time, which keeps earlier days out of selection.
        calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS)
                .setMinimumDate(new Date(System.currentTimeMillis()))
                .commit();
        calendarView.setSelectionColor(ContextCompat.getColor(getContext(), R.color.user_settings_out_of_office_calendar_selection));
        calendarView.setOnDateChangedListener(createDateChangedListener());
        calendarView.addDecorator(createDecoratorListener());
        // Single selection mode keeps selectedDateMillis tied to one day.
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
    }

    private DialogInterface.OnClickListener createPositiveListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the selected Date is that day's midnight, picking 14:30 yields that midnight
                // plus 52,200,000 ms.
                long out = selectedDateMillis + selectedTimeMillis;
                SoltenorApp.getInstance().getEventBus().post(new TimedFlag(true, out));
            }
        };
    }

    private DialogInterface.OnClickListener createNegativeListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SoltenorApp.getInstance().getEventBus().post(new TitledChoice("", true));
            }
        };
    }

    private OnDateSelectedListener createDateChangedListener() {
        return new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                selectedDateMillis = date.getDate().getTime();
                updateConfirmState();
                // invalidateDecorators re-runs shouldDecorate so today's styling is redrawn after
                // the selection changes.
                widget.invalidateDecorators();
            }
        };
    }

    private DayViewDecorator createDecoratorListener() {
        return new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Only the current day is decorated, by equality with CalendarDay.today().
                return day.equals(CalendarDay.today());
            }

            @Override
            public void decorate(DayViewFacade facade) {
                decorateToday(facade);
            }
        };
    }

    private void decorateToday(DayViewFacade facade) {
        facade.addSpan(new android.text.style.ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.user_settings_out_of_office_calendar_today_text)));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation or other configuration change closes the dialog without posting either event,
        // which discards the picks.
        dismiss();
    }

}
