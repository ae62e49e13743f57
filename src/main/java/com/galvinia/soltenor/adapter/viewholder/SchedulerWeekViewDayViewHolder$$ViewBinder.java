/*
 * Binds the day header's number and weekday text views by resource id into the holder's fields,
 * and findRequiredView fails when either id is missing from the layout. Unbind sets both fields
 * back to null.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class SchedulerWeekViewDayViewHolder$$ViewBinder<T extends SchedulerWeekViewDayViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T holder, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.scheduler_week_view_day_item_number_textview,
        "field 'mNumberTextView'");
    holder.mNumberTextView = finder.castView(view, R.id.scheduler_week_view_day_item_number_textview,
        "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.scheduler_week_view_day_item_weekday_textview,
        "field 'mWeekdayTextView'");
    holder.mWeekdayTextView = finder.castView(view, R.id.scheduler_week_view_day_item_weekday_textview,
        "field 'mWeekdayTextView'");
  }

  @Override
  public void unbind(T holder) {

    holder.mNumberTextView = null;
    holder.mWeekdayTextView = null;
  }
}
