/*
 * Fills the five text-view fields of an event list row from the inflated layout and clears them on
 * unbind. Each id is looked up with findRequiredView, so a missing view stops binding with an
 * error naming the field, and castView converts the found View to the field's TextView type.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class EventListViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.viewholder.EventListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_list_item_name_textview, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.event_list_item_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.event_list_item_start_end_time_textview, "field 'mStartEndTimeTextView'");
    target.mStartEndTimeTextView = finder.castView(view, R.id.event_list_item_start_end_time_textview, "field 'mStartEndTimeTextView'");
    view = finder.findRequiredView(source, R.id.event_list_item_desc_textview, "field 'mDescTextView'");
    target.mDescTextView = finder.castView(view, R.id.event_list_item_desc_textview, "field 'mDescTextView'");
    view = finder.findRequiredView(source, R.id.event_list_item_address_textview, "field 'mAddressTextView'");
    target.mAddressTextView = finder.castView(view, R.id.event_list_item_address_textview, "field 'mAddressTextView'");
    // The date header is bound like the other fields even though the holder may hide it, so a
    // hidden view still has to exist in the layout.
    view = finder.findRequiredView(source, R.id.event_list_item_date_header_textview, "field 'mDateHeaderTextView'");
    target.mDateHeaderTextView = finder.castView(view, R.id.event_list_item_date_header_textview, "field 'mDateHeaderTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mNameTextView = null;
    target.mStartEndTimeTextView = null;
    target.mDescTextView = null;
    target.mAddressTextView = null;
    target.mDateHeaderTextView = null;
  }
}
