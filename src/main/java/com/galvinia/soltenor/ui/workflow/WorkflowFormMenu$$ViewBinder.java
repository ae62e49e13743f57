/*
 * Connects the views of WorkflowFormMenu's inflated layout to its package-private fields and wires
 * six buttons to its click methods. bind() finds each id with findRequiredView, which fails when
 * the id is absent. The three layouts are converted to their declared types through castView.
 * Click handling goes through ButterKnife's DebouncingOnClickListener, which drops a repeated
 * click that arrives right after the first. unbind() only clears the fields and leaves the
 * listeners on the views.
 */
package com.galvinia.soltenor.ui.workflow;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class WorkflowFormMenu$$ViewBinder<T extends WorkflowFormMenu> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reject button calls onRejectClick, which the menu forwards to the listener's onNotFound.
    view = finder.findRequiredView(source, R.id.workflow_form_reject_btn, "field 'mRejectBtn' and method 'onRejectClick'");
    target.mRejectBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workflow_form_save_btn, "field 'mSaveBtn' and method 'onSaveClick'");
    target.mSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workflow_form_submit_btn, "field 'mSubmitBtn' and method 'onSubmitClick'");
    target.mSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // The reassign button is stored in mAssignBtn and calls onReassignClick.
    view = finder.findRequiredView(source, R.id.workflow_form_reassign_btn, "field 'mAssignBtn' and method 'onReassignClick'");
    target.mAssignBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReassignClick();
      }
    });
    // The three layouts get no click handler; castView converts each found view to the field's
    // ViewGroup type.
    view = finder.findRequiredView(source, R.id.workflow_form_menu_stages_layout, "field 'mStagesLayout'");
    target.mStagesLayout = finder.castView(view, R.id.workflow_form_menu_stages_layout, "field 'mStagesLayout'");
    view = finder.findRequiredView(source, R.id.workflow_form_menu_stages_content_layout, "field 'mStagesContentLayout'");
    target.mStagesContentLayout = finder.castView(view, R.id.workflow_form_menu_stages_content_layout, "field 'mStagesContentLayout'");
    view = finder.findRequiredView(source, R.id.workflow_form_menu_content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.workflow_form_menu_content_layout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.workflow_form_observer_btn, "field 'mObserverBtn' and method 'onObserverClick'");
    target.mObserverBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onObserverClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workflow_form_accept_btn, "field 'mAcceptBtn' and method 'onAcceptClick'");
    target.mAcceptBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRejectBtn = null;
    target.mSaveBtn = null;
    target.mSubmitBtn = null;
    target.mAssignBtn = null;
    target.mStagesLayout = null;
    target.mStagesContentLayout = null;
    target.mContentLayout = null;
    target.mObserverBtn = null;
    target.mAcceptBtn = null;
  }
}
