/*
 * Binds the time-slot row's root layout and its five text cells by resource id into the holder's
 * fields, and clears all six fields on unbind.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class SchedulerWeekViewTimeSlotListViewHolder$$ViewBinder<T extends SchedulerWeekViewTimeSlotListViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T holder, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.scheduler_week_view_time_slot_user_row_rootLayout,
        "field 'mRootLayout'");
    // The root layout is kept so the holder can set the row background colour.
    holder.mRootLayout = finder.castView(view, R.id.scheduler_week_view_time_slot_user_row_rootLayout,
        "field 'mRootLayout'");
    // The five cells are bound one by one. The holder then gathers them in this order into an
    // array in onViewInflated, one cell per date column.
    view = finder.findRequiredView(source, R.id.scheduler_week_view_time_slot_user_row_textview_1,
        "field 'mTextView1'");
    holder.mTextView1 = finder.castView(view, R.id.scheduler_week_view_time_slot_user_row_textview_1,
        "field 'mTextView1'");
    view = finder.findRequiredView(source, R.id.scheduler_week_view_time_slot_user_row_textview_2,
        "field 'mTextView2'");
    holder.mTextView2 = finder.castView(view, R.id.scheduler_week_view_time_slot_user_row_textview_2,
        "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.scheduler_week_view_time_slot_user_row_textview_3,
        "field 'mTextView3'");
    holder.mTextView3 = finder.castView(view, R.id.scheduler_week_view_time_slot_user_row_textview_3,
        "field 'mTextView3'");
    view = finder.findRequiredView(source, R.id.scheduler_week_view_time_slot_user_row_textview_4,
        "field 'mTextView4'");
    holder.mTextView4 = finder.castView(view, R.id.scheduler_week_view_time_slot_user_row_textview_4,
        "field 'mTextView4'");
    view = finder.findRequiredView(source, R.id.scheduler_week_view_time_slot_user_row_textview_5,
        "field 'mTextView5'");
    holder.mTextView5 = finder.castView(view, R.id.scheduler_week_view_time_slot_user_row_textview_5,
        "field 'mTextView5'");
  }

  @Override
  public void unbind(T holder) {

    // Nulling every bound field, including the root layout, drops the holder's references to the
    // inflated row.
    holder.mRootLayout = null;
    holder.mTextView1 = null;
    holder.mTextView2 = null;
    holder.mTextView3 = null;
    holder.mTextView4 = null;
    holder.mTextView5 = null;
  }
}
