/*
 * Binds the single grid view of TrainingReviewQuestionsFragment by id into its mGridLayout field,
 * failing with the field name if the view is missing, and clears that field again on unbind.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class TrainingReviewQuestionsFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.TrainingReviewQuestionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.training_review_questions_grid_layout, "field 'mGridLayout'");
    target.mGridLayout = finder.castView(view, R.id.training_review_questions_grid_layout, "field 'mGridLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mGridLayout = null;
  }
}
