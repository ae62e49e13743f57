/*
 * Connects the views of ChatInputPanel's inflated layout to its fields and click handlers. bind
 * looks up each required view by id inside source, stores the ones the panel keeps as fields, and
 * attaches debounced click listeners that call the matching panel method. ChatInputPanel calls
 * ButterKnife.bind right after inflating view_chat_input_panel, so every id looked up here must
 * exist in that layout. unbind clears the five stored fields but leaves the listeners on the
 * views.
 */
package com.galvinia.soltenor.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChatInputPanel$$ViewBinder<T extends ChatInputPanel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing; the description
    // string only feeds that error message.
    view = finder.findRequiredView(source, R.id.chat_input_edittext, "field 'mInputEditText'");
    // castView checks that the view really is an EditText, since mInputEditText is typed that way;
    // the other stored fields are plain View and need no cast.
    target.mInputEditText = finder.castView(view, R.id.chat_input_edittext, "field 'mInputEditText'");
    view = finder.findRequiredView(source, R.id.chat_send_btn, "field 'mSendBtn' and method 'onSendBtnClick'");
    target.mSendBtn = view;
    // DebouncingOnClickListener drops a click that arrives before its posted reset runs, so rapid
    // repeat taps on send are not all passed on to onSendBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_attach_btn, "field 'mAttachBtn' and method 'onAttachBtnClick'");
    target.mAttachBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_attach_layout, "field 'mAttachLayout'");
    target.mAttachLayout = view;
    view = finder.findRequiredView(source, R.id.chat_input_layout, "field 'mInputLayout'");
    target.mInputLayout = view;
    // The cancel button and the six attach-option buttons get listeners only; no field keeps a
    // reference to them.
    view = finder.findRequiredView(source, R.id.chat_attach_cancel_btn, "method 'onAttachCancelBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachCancelBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_attach_camera_btn, "method 'onAttachCameraBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachCameraBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_attach_image_btn, "method 'onAttachImageBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachImageBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_attach_video_camera_btn, "method 'onAttachVideoCameraBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachVideoCameraBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_attach_video_btn, "method 'onAttachVideoBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachVideoBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_attach_voice_btn, "method 'onAttachVoiceBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachVoiceBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_attach_doc_btn, "method 'onAttachDocBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachDocBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_attach_location_btn, "method 'onAttachLocationBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachLocationBtnClick();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.mInputEditText = null;
    target.mSendBtn = null;
    target.mAttachBtn = null;
    target.mAttachLayout = null;
    target.mInputLayout = null;
  }
}
