/*
 * Connects AaCommProfileEventItem to its calendar list-item layout. bind assigns the action,
 * content, title, date and divider views, and routes clicks on the content layout to the item's
 * onItemClick. unbind nulls the five fields.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommProfileEventItem$$ViewBinder<T extends AaCommProfileEventItem>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mActionLayout = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_action_layout, "field 'mActionLayout'");
    // One lookup serves both the field and the click method, so the description names both in the
    // error thrown when the id is missing.
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_content_layout, "field 'mContentLayout' and method 'onItemClick'");
    target.mContentLayout = finder.castView(view, R.id.aa_comm_calendar_list_item_content_layout, "field 'mContentLayout'");
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // keeps a quick double tap from opening the event screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onItemClick();
      }
    });
    target.mTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_title_textview, "field 'mTitleTextView'"), R.id.aa_comm_calendar_list_item_title_textview, "field 'mTitleTextView'");
    target.mDateTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_date_textview, "field 'mDateTextView'"), R.id.aa_comm_calendar_list_item_date_textview, "field 'mDateTextView'");
    target.mDivider = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_divider, "field 'mDivider'");
  }

  @Override public void unbind(T target) {
    target.mActionLayout = null;
    target.mContentLayout = null;
    target.mTitleTextView = null;
    target.mDateTextView = null;
    target.mDivider = null;
  }
}
