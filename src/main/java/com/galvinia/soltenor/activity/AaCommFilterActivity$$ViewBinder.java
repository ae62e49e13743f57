/*
 * Connects AaCommFilterActivity to its layout: bind finds each view by id in source through
 * finder, stores it in the matching field of target, and for every button also attaches a click
 * listener that calls the matching handler on target. unbind later clears the same fields. Every
 * lookup is required, so bind must run after the content view is set, and it fails when any id is
 * absent. The fields stay usable from bind until unbind.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

/**
 * T may be AaCommFilterActivity or a subclass, and the fields and handlers written here are
 * reached directly, so they must stay non-private in the activity.
 */
public class AaCommFilterActivity$$ViewBinder<T extends AaCommFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each button, because each button needs both its field assigned and a
    // click listener attached.
    View view;
    // castView casts the found view to the field's declared type, here AaCommToolbar. The string
    // names the field in the error raised when the id is missing or the type does not match.
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_filter_toolbar, "field 'mToolbar'"), R.id.aa_comm_filter_toolbar, "field 'mToolbar'");
    target.mPostFromTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_filter_post_from_textview, "field 'mPostFromTextView'"), R.id.aa_comm_filter_post_from_textview, "field 'mPostFromTextView'");
    target.mPostToTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_filter_post_to_textview, "field 'mPostToTextView'"), R.id.aa_comm_filter_post_to_textview, "field 'mPostToTextView'");
    target.mEffectiveFromTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_filter_effective_from_textview, "field 'mEffectiveFromTextView'"), R.id.aa_comm_filter_effective_from_textview, "field 'mEffectiveFromTextView'");
    target.mEffectiveToTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_filter_effective_to_textview, "field 'mEffectiveToTextView'"), R.id.aa_comm_filter_effective_to_textview, "field 'mEffectiveToTextView'");
    // Buttons are plain View fields, so no cast is needed. The description names both the field
    // and the handler for the error message.
    view = finder.findRequiredView(source, R.id.aa_comm_filter_post_from_btn, "field 'mPostFromBtn' and method 'onPostFromBtnClick'");
    target.mPostFromBtn = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
    // opens one date picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onPostFromBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_filter_post_to_btn, "field 'mPostToBtn' and method 'onPostToBtnClick'");
    target.mPostToBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onPostToBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_filter_effective_from_btn, "field 'mEffectiveFromBtn' and method 'onEffectiveFromBtnClick'");
    target.mEffectiveFromBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onEffectiveFromBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_filter_effective_to_btn, "field 'mEffectiveToBtn' and method 'onEffectiveToBtnClick'");
    target.mEffectiveToBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onEffectiveToBtnClick();
      }
    });
    // Sort and type buttons use the same pattern. The activity keeps newest and popular exclusive
    // and toggles the type buttons itself.
    view = finder.findRequiredView(source, R.id.aa_comm_filter_newest_btn, "field 'mNewestBtn' and method 'onNewestBtnClick'");
    target.mNewestBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onNewestBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_filter_popular_btn, "field 'mPopularBtn' and method 'onPopularBtnClick'");
    target.mPopularBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onPopularBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_filter_type_post_btn, "field 'mTypePostBtn' and method 'onTypePostBtnClick'");
    target.mTypePostBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onTypePostBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_filter_type_promotion_btn, "field 'mTypePromotionBtn' and method 'onTypePromotionBtnClick'");
    target.mTypePromotionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onTypePromotionBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_filter_type_survey_btn, "field 'mTypeSurveyBtn' and method 'onTypeSurveyBtnClick'");
    target.mTypeSurveyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onTypeSurveyBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_filter_type_event_btn, "field 'mTypeEventBtn' and method 'onTypeEventBtnClick'");
    target.mTypeEventBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onTypeEventBtnClick();
      }
    });
    // These views are bound even for bookmark filters; the activity hides the sort section only
    // after binding.
    target.mSortTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_filter_sort_title_textview, "field 'mSortTitleTextView'"), R.id.aa_comm_filter_sort_title_textview, "field 'mSortTitleTextView'");
    // mSortLayout is declared as View, so a plain cast replaces castView.
    target.mSortLayout = (View) finder.findRequiredView(source, R.id.aa_comm_filter_sort_layout, "field 'mSortLayout'");
    target.mCurrentTopicTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_filter_current_topic_title_textview, "field 'mCurrentTopicTitleTextView'"), R.id.aa_comm_filter_current_topic_title_textview, "field 'mCurrentTopicTitleTextView'");
    target.mCurrentTopicTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_filter_current_topic_textview, "field 'mCurrentTopicTextView'"), R.id.aa_comm_filter_current_topic_textview, "field 'mCurrentTopicTextView'");
    // The apply button only needs its click handler, so no field is set and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.aa_comm_filter_apply_btn, "method 'onApplyBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onApplyBtnClick();
      }
    });
  }

  /**
   * Clears each field that bind assigned so the activity no longer holds the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mPostFromTextView = null;
    target.mPostToTextView = null;
    target.mEffectiveFromTextView = null;
    target.mEffectiveToTextView = null;
    target.mPostFromBtn = null;
    target.mPostToBtn = null;
    target.mEffectiveFromBtn = null;
    target.mEffectiveToBtn = null;
    target.mNewestBtn = null;
    target.mPopularBtn = null;
    target.mTypePostBtn = null;
    target.mTypePromotionBtn = null;
    target.mTypeSurveyBtn = null;
    target.mTypeEventBtn = null;
    target.mSortTitleTextView = null;
    target.mSortLayout = null;
    target.mCurrentTopicTitleTextView = null;
    target.mCurrentTopicTextView = null;
  }
}
