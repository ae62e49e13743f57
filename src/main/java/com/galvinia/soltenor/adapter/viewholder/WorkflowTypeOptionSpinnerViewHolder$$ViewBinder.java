/*
 * Assigns the option spinner text view to WorkflowTypeOptionSpinnerViewHolder.mSpinnerTextView
 * when binding and clears it on unbind; a missing or wrongly typed view fails at bind time.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class WorkflowTypeOptionSpinnerViewHolder$$ViewBinder<T extends WorkflowTypeOptionSpinnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workflow_option_spinner_textview, "field 'mSpinnerTextView'");
    target.mSpinnerTextView = finder.castView(view, R.id.workflow_option_spinner_textview, "field 'mSpinnerTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mSpinnerTextView = null;
  }
}
