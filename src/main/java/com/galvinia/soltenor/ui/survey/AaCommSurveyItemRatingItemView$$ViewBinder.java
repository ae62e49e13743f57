/*
 * Binds one rating row's unfinished indicator, question number and question text views, its five
 * star views and the four spacers between them by resource id, and clears every one of them on
 * unbind.
 */
package com.galvinia.soltenor.ui.survey;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommSurveyItemRatingItemView$$ViewBinder<T extends AaCommSurveyItemRatingItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_unfinish_indicator_textview, "field 'mUnfinishIndicator'");
    // Stars, spacers and the indicator are kept as plain Views, so only the two text views go
    // through castView.
    target.mUnfinishIndicator = view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_question_number_textview, "field 'mQuestionNumberTextView'");
    target.mQuestionNumberTextView = finder.castView(view, R.id.aa_comm_survey_item_rating_item_question_number_textview, "field 'mQuestionNumberTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_question_textview, "field 'mQuestionTextView'");
    target.mQuestionTextView = finder.castView(view, R.id.aa_comm_survey_item_rating_item_question_textview, "field 'mQuestionTextView'");
    // Stars bind in order from first to fifth, and the row relies on that order to map a tapped
    // star to a count.
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_first_star, "field 'mFirstStar'");
    target.mFirstStar = view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_second_star, "field 'mSecondStar'");
    target.mSecondStar = view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_third_star, "field 'mThirdStar'");
    target.mThirdStar = view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_forth_star, "field 'mForthStar'");
    target.mForthStar = view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_fifth_star, "field 'mFifthStar'");
    target.mFifthStar = view;
    // Spacers sit after each of the first four stars; the row hides a star together with the
    // spacer before it.
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_first_star_spacer, "field 'mFirstSpacer'");
    target.mFirstSpacer = view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_second_star_spacer, "field 'mSecondSpacer'");
    target.mSecondSpacer = view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_third_star_spacer, "field 'mThirdSpacer'");
    target.mThirdSpacer = view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_item_forth_star_spacer, "field 'mForthSpacer'");
    target.mForthSpacer = view;
  }

  @Override
  public void unbind(T target) {
    // All twelve fields are cleared so the row keeps no references to its inflated views.
    target.mUnfinishIndicator = null;
    target.mQuestionNumberTextView = null;
    target.mQuestionTextView = null;
    target.mFirstStar = null;
    target.mSecondStar = null;
    target.mThirdStar = null;
    target.mForthStar = null;
    target.mFifthStar = null;
    target.mFirstSpacer = null;
    target.mSecondSpacer = null;
    target.mThirdSpacer = null;
    target.mForthSpacer = null;
  }
}
