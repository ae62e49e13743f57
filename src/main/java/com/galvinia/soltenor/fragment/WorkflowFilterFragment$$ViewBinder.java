/*
 * Wires the filter fragment's widget fields and click handlers to views found in its inflated
 * layout, and clears those fields again on unbind. bind looks up each required id, casts it to the
 * field's declared type and stores it on the target. Three of the views also get click listeners
 * that forward to the fragment's handler methods. unbind nulls every field that bind assigned, so
 * the fragment keeps no view references once ButterKnife.unbind runs from onDestroyView.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

@SuppressWarnings("all")
public class WorkflowFilterFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.WorkflowFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message reported when the id is missing or the
    // cast fails, naming the field and method tied to that id.
    view = finder.findRequiredView(source, R.id.workflow_filter_submission_date_from_textview, "field 'mSubmissionDateFromTextView' and method 'onSubmissionDateFromClick'");
    target.mSubmissionDateFromTextView = finder.castView(view, R.id.workflow_filter_submission_date_from_textview, "field 'mSubmissionDateFromTextView'");
    // A debouncing listener ignores clicks that follow an accepted click until the main thread
    // re-enables clicks, so a quick double tap calls the handler once instead of opening two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmissionDateFromClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workflow_filter_submission_date_to_textview, "field 'mSubmissionDateToTextView' and method 'onSubmissionDateToClick'");
    target.mSubmissionDateToTextView = finder.castView(view, R.id.workflow_filter_submission_date_to_textview, "field 'mSubmissionDateToTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmissionDateToClick();
      }
    });
    // The spinners and layouts are bound as fields only; their selection listeners are set by the
    // fragment itself.
    view = finder.findRequiredView(source, R.id.workflow_filter_team_spinner, "field 'mTeamSpinner'");
    target.mTeamSpinner = finder.castView(view, R.id.workflow_filter_team_spinner, "field 'mTeamSpinner'");
    view = finder.findRequiredView(source, R.id.workflow_filter_form_type_spinner, "field 'mTypeSpinner'");
    target.mTypeSpinner = finder.castView(view, R.id.workflow_filter_form_type_spinner, "field 'mTypeSpinner'");
    view = finder.findRequiredView(source, R.id.workflow_filter_stage_layout, "field 'mStageLayout'");
    target.mStageLayout = finder.castView(view, R.id.workflow_filter_stage_layout, "field 'mStageLayout'");
    view = finder.findRequiredView(source, R.id.workflow_filter_stage_spinner, "field 'mStageSpinner'");
    target.mStageSpinner = finder.castView(view, R.id.workflow_filter_stage_spinner, "field 'mStageSpinner'");
    view = finder.findRequiredView(source, R.id.workflow_filter_content_edittext, "field 'mContentEditText'");
    target.mContentEditText = finder.castView(view, R.id.workflow_filter_content_edittext, "field 'mContentEditText'");
    view = finder.findRequiredView(source, R.id.workflow_filter_form_type_layout, "field 'mTypeLayout'");
    target.mTypeLayout = finder.castView(view, R.id.workflow_filter_form_type_layout, "field 'mTypeLayout'");
    // The apply button has a click handler but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.workflow_filter_apply_button, "method 'onApplyButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyButtonClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSubmissionDateFromTextView = null;
    target.mSubmissionDateToTextView = null;
    target.mTeamSpinner = null;
    target.mTypeSpinner = null;
    target.mStageLayout = null;
    target.mStageSpinner = null;
    target.mContentEditText = null;
    target.mTypeLayout = null;
  }
}
