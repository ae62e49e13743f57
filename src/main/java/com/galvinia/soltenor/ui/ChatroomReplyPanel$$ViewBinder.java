/*
 * Binds ChatroomReplyPanel's view fields to its inflated layout and sends close-button taps to the
 * panel's close handler. unbind releases the view references again.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

@SuppressWarnings("all")
public class ChatroomReplyPanel$$ViewBinder<T extends ChatroomReplyPanel> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so bind fails if the layout lacks any of these ids. The
   * content layout is kept as a plain View because the panel only changes its background.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chatroom_reply_name_textview, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.chatroom_reply_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.chatroom_reply_content_textview, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.chatroom_reply_content_textview, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.chatroom_reply_preview_imageview, "field 'mPreviewImageView'");
    target.mPreviewImageView = finder.castView(view, R.id.chatroom_reply_preview_imageview, "field 'mPreviewImageView'");
    view = finder.findRequiredView(source, R.id.chatroom_reply_panel_content_layout, "field 'mContentLayout'");
    target.mContentLayout = view;
    view = finder.findRequiredView(source, R.id.chatroom_reply_close_btn, "method 'onCloseClick'");
    // The debouncing listener ignores rapid repeat taps, so one burst of taps closes the panel
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * Only the four view fields are cleared; the click listener stays on the close button.
   */
  @Override public void unbind(T target) {
    target.mNameTextView = null;
    target.mContentTextView = null;
    target.mPreviewImageView = null;
    target.mContentLayout = null;
  }
}
