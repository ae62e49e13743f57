/*
 * Binds the rating question view's title, the container of rating rows, and the captions for the
 * lowest and highest star by resource id, and clears them on unbind.
 */
package com.galvinia.soltenor.ui.survey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommSurveyItemRatingView$$ViewBinder<T extends AaCommSurveyItemRatingView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.aa_comm_survey_item_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_rating_layout, "field 'mRatingLayout'");
    // The container must be a LinearLayout, because castView converts it to that field type.
    target.mRatingLayout = finder.castView(view, R.id.aa_comm_survey_item_rating_layout, "field 'mRatingLayout'");
    // Both captions must be TextViews, the type of their fields.
    view = finder.findRequiredView(source, R.id.view_aa_comm_survey_item_rating_group_one_star_desc, "field 'mOneStarDescTextView'");
    target.mOneStarDescTextView = finder.castView(view, R.id.view_aa_comm_survey_item_rating_group_one_star_desc, "field 'mOneStarDescTextView'");
    view = finder.findRequiredView(source, R.id.view_aa_comm_survey_item_rating_group_five_star_desc, "field 'mFiveStarDescTextView'");
    target.mFiveStarDescTextView = finder.castView(view, R.id.view_aa_comm_survey_item_rating_group_five_star_desc, "field 'mFiveStarDescTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing drops references to the inflated views.
    target.mTitleTextView = null;
    target.mRatingLayout = null;
    target.mOneStarDescTextView = null;
    target.mFiveStarDescTextView = null;
  }
}
