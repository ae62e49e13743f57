/*
 * Connects the fragment's view fields to views found by id in the given source, and wires a
 * debounced click on the discard-draft button to onDiscardDraftClick; unbind clears the same five
 * fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.workflow.WorkflowForm;
import com.galvinia.soltenor.ui.workflow.WorkflowFormMenu;
import com.hkgcommunity.R;

public class WorkflowFormFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.WorkflowFormFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every id
    // listed here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.workflow_form_header_textview, "field 'mHeaderTextView'");
    target.mHeaderTextView = finder.castView(view, R.id.workflow_form_header_textview, "field 'mHeaderTextView'");
    view = finder.findRequiredView(source, R.id.workflow_form_menu, "field 'mWorkflowFormMenu'");
    target.mWorkflowFormMenu = finder.castView(view, R.id.workflow_form_menu, "field 'mWorkflowFormMenu'");
    view = finder.findRequiredView(source, R.id.workflow_form_active_form, "field 'mWorkflowActiveForm'");
    target.mWorkflowActiveForm = finder.castView(view, R.id.workflow_form_active_form, "field 'mWorkflowActiveForm'");
    view = finder.findRequiredView(source, R.id.workflow_form_other_stage_form, "field 'mWorkflowOtherStageForm'");
    target.mWorkflowOtherStageForm = finder.castView(view, R.id.workflow_form_other_stage_form, "field 'mWorkflowOtherStageForm'");
    view = finder.findRequiredView(source, R.id.workflow_form_discard_draft_btn, "field 'mDiscardDraftBtn' and method 'onDiscardDraftClick'");
    // The button is stored as a plain View, so it needs no castView step.
    target.mDiscardDraftBtn = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens one discard dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscardDraftClick();
      }
    });
  }

  @Override
  public void unbind(final T target) {
    // Nulling the fields lets the destroyed view hierarchy be released while the fragment itself
    // lives on.
    target.mHeaderTextView = null;
    target.mWorkflowFormMenu = null;
    target.mWorkflowActiveForm = null;
    target.mWorkflowOtherStageForm = null;
    target.mDiscardDraftBtn = null;
  }
}
