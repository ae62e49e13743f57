/*
 * ButterKnife binder for the calendar row: bind looks up each required view in source by id and
 * stores it in the target's package-visible fields, casting where the field type is narrower than
 * View. It also attaches debounced click listeners that call the target's handler methods.
 * ButterKnife's findRequiredView throws when an id is missing, using the description string in its
 * message. unbind nulls the same eight fields but leaves the click listeners on the views.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommCalendarListItem$$ViewBinder<T extends AaCommCalendarListItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The left bar stays a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_left_bar, "field 'mLeftBar'");
    target.mLeftBar = view;
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.aa_comm_calendar_list_item_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_date_textview, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.aa_comm_calendar_list_item_date_textview, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_divider, "field 'mDivider'");
    target.mDivider = view;
    // The content layout holds both a field and the click handler; when it calls performClick
    // after a tap on a closed row, onItemClick runs.
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_content_layout, "field 'mContentLayout' and method 'onItemClick'");
    target.mContentLayout = finder.castView(view, R.id.aa_comm_calendar_list_item_content_layout, "field 'mContentLayout'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_action_layout, "field 'mActionLayout'");
    target.mActionLayout = finder.castView(view, R.id.aa_comm_calendar_list_item_action_layout, "field 'mActionLayout'");
    // These button views are the ones the content layout hit-tests and calls performClick on, so
    // their clicks reach the handlers here.
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_add_action_btn, "field 'mAddActionBtn' and method 'onAddActionBtnClick'");
    target.mAddActionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddActionBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_list_item_edit_action_btn, "field 'mEditActionBtn' and method 'onEditActionBtnClick'");
    target.mEditActionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditActionBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind.
    target.mLeftBar = null;
    target.mTitleTextView = null;
    target.mDateTextView = null;
    target.mDivider = null;
    target.mContentLayout = null;
    target.mActionLayout = null;
    target.mAddActionBtn = null;
    target.mEditActionBtn = null;
  }
}
