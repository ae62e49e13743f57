/*
 * Wires the signature screen's views. bind stores the signature pad in the target's field and
 * attaches debouncing click listeners that call the target's cancel, clear and save methods;
 * unbind clears the pad field. Two separate views, a clear button and a clear image button, both
 * call the same clear method.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class WorkflowSignatureFragment$$ViewBinder<T extends WorkflowSignatureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes the finder throw, with the quoted text naming the field or method.
    view = finder.findRequiredView(source, R.id.workflow_signature_signature_pad, "field 'mSignaturePad'");
    target.mSignaturePad = finder.castView(view, R.id.workflow_signature_signature_pad, "field 'mSignaturePad'");
    view = finder.findRequiredView(source, R.id.workflow_signature_cancel_btn, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workflow_signature_clear_btn, "method 'onClearClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workflow_signature_clear_image_btn, "method 'onClearClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workflow_signature_save_btn, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the pad field is cleared; the button listeners stay on their views.
    target.mSignaturePad = null;
  }
}
