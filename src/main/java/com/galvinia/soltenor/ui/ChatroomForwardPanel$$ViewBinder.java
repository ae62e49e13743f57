/*
 * Wires ChatroomForwardPanel's two buttons. The confirm view is stored as mConfirmTextView, cast
 * to TextView. Each button gets a debounced click listener that calls onConfirmClick or
 * onCancelClick. A missing id throws during bind.
 */
package com.galvinia.soltenor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChatroomForwardPanel$$ViewBinder<T extends ChatroomForwardPanel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chatroom_forward_panel_confirm_btn, "field 'mConfirmTextView' and method 'onConfirmClick'");
    target.mConfirmTextView = finder.castView(view, R.id.chatroom_forward_panel_confirm_btn, "field 'mConfirmTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_forward_panel_cancel_btn, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  /**
   * Only the confirm field is cleared; both click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mConfirmTextView = null;
  }
}
