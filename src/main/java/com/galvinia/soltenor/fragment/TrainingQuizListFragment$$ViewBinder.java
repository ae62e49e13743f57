/*
 * Connects TrainingQuizListFragment to its layout through ButterKnife. bind fills four view
 * fields, namely the quiz radio group, two header text views and the swipe layout, and makes the
 * next text view call onNextClick. unbind sets those fields back to null.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class TrainingQuizListFragment$$ViewBinder<T extends TrainingQuizListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error naming 'mQuizRadioGroup' if the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.training_quiz_list_quiz_radio_group, "field 'mQuizRadioGroup'");
    // castView fails with the same description if the view is not of the field's type.
    target.mQuizRadioGroup = finder.castView(view, R.id.training_quiz_list_quiz_radio_group, "field 'mQuizRadioGroup'");
    view = finder.findRequiredView(source, R.id.training_quiz_list_header_title_textview, "field 'mHeaderTitleTextView'");
    target.mHeaderTitleTextView = finder.castView(view, R.id.training_quiz_list_header_title_textview, "field 'mHeaderTitleTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_list_header_title_desc_textview, "field 'mHeaderTitleDescTextView'");
    target.mHeaderTitleDescTextView = finder.castView(view, R.id.training_quiz_list_header_title_desc_textview, "field 'mHeaderTitleDescTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.training_quiz_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    // No field is stored for the next text view; it only receives the click listener.
    view = finder.findRequiredView(source, R.id.training_quiz_list_next_textview, "method 'onNextClick'");
    // The debouncing listener ignores clicks that repeat before the next frame, so one tap starts
    // at most one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  /**
   * These are the same four fields that bind sets; code that runs after this must check for null.
   */
  @Override
  public void unbind(T target) {
    target.mQuizRadioGroup = null;
    target.mHeaderTitleTextView = null;
    target.mHeaderTitleDescTextView = null;
    target.mSwipeRefreshLayout = null;
  }
}
