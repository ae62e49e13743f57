/*
 * Binds the free-text question view's title, input box and unfinished-indicator view by resource
 * id, and clears all three on unbind.
 */
package com.galvinia.soltenor.ui.survey;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommSurveyItemFreeTextView$$ViewBinder<T extends AaCommSurveyItemFreeTextView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.aa_comm_survey_item_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_free_edittext, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.aa_comm_survey_item_free_edittext, "field 'mEditText'");
    // The indicator is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_unfinish_indicator_textview, "field 'mUnfinishedView'");
    target.mUnfinishedView = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the target drop its references to the inflated views after unbind.
    target.mTitleTextView = null;
    target.mEditText = null;
    target.mUnfinishedView = null;
  }
}
