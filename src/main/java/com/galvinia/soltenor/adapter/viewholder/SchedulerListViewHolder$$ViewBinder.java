/*
 * Binds the scheduler list row's single text view by resource id into mDateTextView, and
 * findRequiredView fails when that id is missing from the layout. Unbind sets the field back to
 * null.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class SchedulerListViewHolder$$ViewBinder<T extends SchedulerListViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T holder, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.scheduler_list_item_textview,
        "field 'mDateTextView'");
    holder.mDateTextView = finder.castView(view, R.id.scheduler_list_item_textview,
        "field 'mDateTextView'");
  }

  @Override
  public void unbind(T holder) {

    holder.mDateTextView = null;
  }
}
