/*
 * Copies the calendar fragment's views out of an inflated layout into its package-visible fields
 * and attaches its four click handlers; unbind later nulls the same twelve fields. bind runs each
 * id through findRequiredView, which fails with the quoted field or method description when the id
 * is absent, then through castView wherever the field is narrower than View. Fields must be bound
 * before the fragment touches them, and any use after unbind sees null.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommCalendarFragment$$ViewBinder<T extends AaCommCalendarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it and call back into it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each assignment below overwrites it before
    // the next field or listener uses it.
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_calendar_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_calendarview, "field 'mCalendarView'");
    target.mCalendarView = finder.castView(view, R.id.aa_comm_calendar_calendarview, "field 'mCalendarView'");
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_calendar_date_textview, "field 'mCalendarDateTextView'");
    target.mCalendarDateTextView = finder.castView(view, R.id.aa_comm_calendar_calendar_date_textview, "field 'mCalendarDateTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_event_heading_layout, "field 'mEventHeadingLayout'");
    // No castView here: the field is declared as plain View, so the found view is stored as is.
    target.mEventHeadingLayout = view;
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_promotion_heading_layout, "field 'mPromotionHeadingLayout'");
    target.mPromotionHeadingLayout = view;
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_event_items_layout, "field 'mEventItemsLayout'");
    target.mEventItemsLayout = finder.castView(view, R.id.aa_comm_calendar_event_items_layout, "field 'mEventItemsLayout'");
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_promotion_items_layout, "field 'mPromotionItemsLayout'");
    target.mPromotionItemsLayout = finder.castView(view, R.id.aa_comm_calendar_promotion_items_layout, "field 'mPromotionItemsLayout'");
    // A single lookup serves both the field and the click method, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_my_event_btn, "field 'mMyEventBtn' and method 'onMyEventBtnClick'");
    target.mMyEventBtn = view;
    // DebouncingOnClickListener drops extra clicks delivered before it is re-enabled on the main
    // thread, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyEventBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_promotion_btn, "field 'mPromotionBtn' and method 'onPromotionBtnClick'");
    target.mPromotionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_my_event_textview, "field 'mMyEventTextView'");
    target.mMyEventTextView = finder.castView(view, R.id.aa_comm_calendar_my_event_textview, "field 'mMyEventTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_promotion_textview, "field 'mPromotionTextView'");
    target.mPromotionTextView = finder.castView(view, R.id.aa_comm_calendar_promotion_textview, "field 'mPromotionTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_empty_promotion_textview, "field 'mEmptyPromotionTextView'");
    target.mEmptyPromotionTextView = finder.castView(view, R.id.aa_comm_calendar_empty_promotion_textview, "field 'mEmptyPromotionTextView'");
    // These two ids are looked up only to attach month-navigation listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_calendar_left_btn, "method 'onCalendarLeftBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarLeftBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_calendar_calendar_right_btn, "method 'onCalendarRightBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarRightBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay attached to the views and still reference
    // target.
    target.mToolbar = null;
    target.mCalendarView = null;
    target.mCalendarDateTextView = null;
    target.mEventHeadingLayout = null;
    target.mPromotionHeadingLayout = null;
    target.mEventItemsLayout = null;
    target.mPromotionItemsLayout = null;
    target.mMyEventBtn = null;
    target.mPromotionBtn = null;
    target.mMyEventTextView = null;
    target.mPromotionTextView = null;
    target.mEmptyPromotionTextView = null;
  }
}
