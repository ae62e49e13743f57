/*
 * Binds the check-box question view's title text view and option container from its inflated
 * layout into the target's fields by resource id, and clears them on unbind.
 */
package com.galvinia.soltenor.ui.survey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommSurveyItemCheckBoxView$$ViewBinder<T extends AaCommSurveyItemCheckBoxView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the view to exist; the quoted text names the field in the error, and
    // castView converts to the field's type.
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.aa_comm_survey_item_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_survey_item_check_box_layout, "field 'mCheckBoxLayout'");
    target.mCheckBoxLayout = finder.castView(view, R.id.aa_comm_survey_item_check_box_layout, "field 'mCheckBoxLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the inflated views.
    target.mTitleTextView = null;
    target.mCheckBoxLayout = null;
  }
}
