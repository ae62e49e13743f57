/*
 * Connects an EventItemViewHolder to the calendar list item layout. bind looks up each required
 * view by id and stores it in the holder, casting the title and date views to TextView. It also
 * attaches a debounced click listener to the content layout that calls the holder's onItemClick.
 * unbind clears the five view fields but leaves that listener attached, and the listener still
 * refers to the holder.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommSearchAdapter$EventItemViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.AaCommSearchAdapter.EventItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from the
    // inflated layout, so removing any of these ids from the layout breaks holder creation.
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_action_layout, "field 'actionLayout'");
    target.actionLayout = view;
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_left_bar, "field 'leftBarView'");
    target.leftBarView = view;
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_title_textview, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.aa_comm_calendar_list_item_title_textview, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_date_textview, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.aa_comm_calendar_list_item_date_textview, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_divider, "field 'divider'");
    target.divider = view;
    // The content layout is looked up only to receive the click listener; it is not stored on the
    // holder.
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_content_layout, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionLayout = null;
    target.leftBarView = null;
    target.titleTextView = null;
    target.dateTextView = null;
    target.divider = null;
  }
}
