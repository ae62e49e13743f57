/*
 * Connects SchedulerWeekViewFragment to its inflated layout: bind looks up four required views by
 * id, casts each to its field's type and assigns it, and wires a debounced click on the time info
 * image to showTimeSlotInfoDialog, while unbind sets the four fields back to null once the view is
 * gone.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class SchedulerWeekViewFragment$$ViewBinder<T extends SchedulerWeekViewFragment>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.scheduler_week_view_contacts_listview, "field 'mContactsListView'");
    target.mContactsListView = finder.castView(view, R.id.scheduler_week_view_contacts_listview, "field 'mContactsListView'");
    view = finder.findRequiredView(source, R.id.scheduler_week_view_days_recyclerview, "field 'mDaysRecyclerView'");
    target.mDaysRecyclerView = finder.castView(view, R.id.scheduler_week_view_days_recyclerview, "field 'mDaysRecyclerView'");
    view = finder.findRequiredView(source, R.id.scheduler_week_view_time_slot_recyclerview, "field 'mTimeSlotRecyclerView'");
    target.mTimeSlotRecyclerView = finder.castView(view, R.id.scheduler_week_view_time_slot_recyclerview, "field 'mTimeSlotRecyclerView'");
    view = finder.findRequiredView(source, R.id.scheduler_week_view_month_spinner, "field 'mMonthSpinner'");
    target.mMonthSpinner = finder.castView(view, R.id.scheduler_week_view_month_spinner, "field 'mMonthSpinner'");
    // The info image is used only for its click listener and is not kept in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.scheduler_week_view_time_info_imageview, "method 'showTimeSlotInfoDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showTimeSlotInfoDialog();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mContactsListView = null;
    target.mDaysRecyclerView = null;
    target.mTimeSlotRecyclerView = null;
    target.mMonthSpinner = null;
  }
}
