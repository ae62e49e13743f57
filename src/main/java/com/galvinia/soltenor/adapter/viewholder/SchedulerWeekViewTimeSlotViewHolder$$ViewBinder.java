/*
 * Binds the time-slot item's ListView by resource id into mListView, which the holder registers
 * for scroll syncing, and clears the field on unbind.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class SchedulerWeekViewTimeSlotViewHolder$$ViewBinder<T extends SchedulerWeekViewTimeSlotViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T holder, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.scheduler_week_view_time_slot_item_listview,
        "field 'mListView'");
    holder.mListView = finder.castView(view, R.id.scheduler_week_view_time_slot_item_listview,
        "field 'mListView'");
  }

  @Override
  public void unbind(T holder) {

    holder.mListView = null;
  }
}
