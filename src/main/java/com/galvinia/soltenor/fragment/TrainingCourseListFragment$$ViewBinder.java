/*
 * Connects TrainingCourseListFragment to its layout through ButterKnife. The radio group, header
 * text view and swipe layout go into the target's fields, and taps on the next text view call
 * onNextClick.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class TrainingCourseListFragment$$ViewBinder<T extends TrainingCourseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView throws with this field description
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.training_course_list_course_radio_group, "field 'mCourseRadioGroup'");
    target.mCourseRadioGroup = finder.castView(view, R.id.training_course_list_course_radio_group, "field 'mCourseRadioGroup'");
    view = finder.findRequiredView(source, R.id.training_course_list_header_title_textview, "field 'mHeaderTitleTextView'");
    target.mHeaderTitleTextView = finder.castView(view, R.id.training_course_list_header_title_textview, "field 'mHeaderTitleTextView'");
    view = finder.findRequiredView(source, R.id.training_course_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.training_course_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.training_course_list_next_textview, "method 'onNextClick'");
    // Clicks are debounced, so a rapid double tap opens the course detail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  /**
   * Clears the three view references so the fragment does not keep views after its view is
   * destroyed.
   */
  @Override
  public void unbind(T target) {
    target.mCourseRadioGroup = null;
    target.mHeaderTitleTextView = null;
    target.mSwipeRefreshLayout = null;
  }
}
