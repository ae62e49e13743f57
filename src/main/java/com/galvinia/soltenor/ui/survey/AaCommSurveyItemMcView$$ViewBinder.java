/*
 * Binds the multiple-choice question view's title, option row container and unfinished-indicator
 * view by resource id, and clears them on unbind.
 */
package com.galvinia.soltenor.ui.survey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommSurveyItemMcView$$ViewBinder<T extends AaCommSurveyItemMcView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.aa_comm_survey_item_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_mc_layout, "field 'mMcLayout'");
    // The container is cast to LinearLayout, so the layout must declare that type under this id.
    target.mMcLayout = finder.castView(view, R.id.aa_comm_survey_item_mc_layout, "field 'mMcLayout'");
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_unfinish_indicator_textview, "field 'mUnfinishedView'");
    target.mUnfinishedView = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing drops references to the inflated views.
    target.mTitleTextView = null;
    target.mMcLayout = null;
    target.mUnfinishedView = null;
  }
}
