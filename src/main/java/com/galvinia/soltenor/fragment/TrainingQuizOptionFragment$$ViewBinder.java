/*
 * Looks up each view the training quiz option fragment needs in the inflated layout and stores it
 * in the fragment's package-visible fields, then wires the start text view to the fragment's start
 * handler; unbind clears those fields again.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class TrainingQuizOptionFragment$$ViewBinder<T extends TrainingQuizOptionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found by id in source and then cast to the type of the target field; the
   * quoted field or method name is passed to the finder along with the id as a description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.training_quiz_option_header_title_textview, "field 'mHeaderTitleTextView'");
    target.mHeaderTitleTextView = finder.castView(view, R.id.training_quiz_option_header_title_textview, "field 'mHeaderTitleTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_option_header_minute_textview, "field 'mHeaderMinuteTextView'");
    target.mHeaderMinuteTextView = finder.castView(view, R.id.training_quiz_option_header_minute_textview, "field 'mHeaderMinuteTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_option_header_title_desc_textview, "field 'mHeaderTitleDescTextView'");
    target.mHeaderTitleDescTextView = finder.castView(view, R.id.training_quiz_option_header_title_desc_textview, "field 'mHeaderTitleDescTextView'");
    view = finder.findRequiredView(source, R.id.training_quiz_option_quiz_radio_group, "field 'mQuizRadioGroup'");
    target.mQuizRadioGroup = finder.castView(view, R.id.training_quiz_option_quiz_radio_group, "field 'mQuizRadioGroup'");
    view = finder.findRequiredView(source, R.id.training_quiz_option_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.training_quiz_option_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.training_quiz_option_desc_webview_stub, "field 'mDescWebViewStub'");
    target.mDescWebViewStub = finder.castView(view, R.id.training_quiz_option_desc_webview_stub, "field 'mDescWebViewStub'");
    view = finder.findRequiredView(source, R.id.training_quiz_option_start_textview, "method 'onStartClick'");
    // The DebouncingOnClickListener forwards the click to onStartClick through doClick, so the
    // fragment's handler takes no View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
  }

  /**
   * Only the six view fields are set to null; the click listener set on the start text view is not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.mHeaderTitleTextView = null;
    target.mHeaderMinuteTextView = null;
    target.mHeaderTitleDescTextView = null;
    target.mQuizRadioGroup = null;
    target.mSwipeRefreshLayout = null;
    target.mDescWebViewStub = null;
  }
}
