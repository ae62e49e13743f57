/*
 * Connects each optional view of a chat message row to the matching field of a
 * BaseChatroomViewHolder, and routes clicks and checkbox changes back to the holder's handler
 * methods; unbind clears the fields again. bind looks up every id with findOptionalView, so an id
 * missing from the inflated layout leaves its field null and skips its listener. That is why the
 * holder checks each view for null before using it.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import com.hkgcommunity.R;

public class BaseChatroomViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.viewholder.BaseChatroomViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for each lookup in turn. Each listener block tests that
   * variable right after its own lookup, so every lookup must stay directly ahead of the listener
   * it guards.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.chatroom_msg_item_time_textview, null);
    target.mMsgTimeTextView = finder.castView(view, R.id.chatroom_msg_item_time_textview, "field 'mMsgTimeTextView'");
    view = finder.findOptionalView(source, R.id.chatroom_msg_item_read_textview, null);
    target.mReadTextView = finder.castView(view, R.id.chatroom_msg_item_read_textview, "field 'mReadTextView'");
    view = finder.findOptionalView(source, R.id.chatroom_msg_item_name_textview, null);
    target.mSenderNameTextView = finder.castView(view, R.id.chatroom_msg_item_name_textview, "field 'mSenderNameTextView'");
    view = finder.findOptionalView(source, R.id.chatroom_msg_item_profile_imageview, null);
    target.mProfileImageView = finder.castView(view, R.id.chatroom_msg_item_profile_imageview, "field 'mProfileImageView'");
    // A missing profile image gets no listener, so onProfileImageViewClick can only run when the
    // view exists.
    if (view != null) {
      // The debouncing listener from ButterKnife drops a repeat click that arrives in quick
      // succession before it calls doClick.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onProfileImageViewClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.chatroom_msg_reply_item_content_layout, null);
    // This is stored as a plain View with no cast because the field is typed View.
    target.mReplyContentLayout = view;
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onReplyContentLayoutClick();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.chatroom_msg_reply_item_sender_textview, null);
    target.mReplySenderTextView = finder.castView(view, R.id.chatroom_msg_reply_item_sender_textview, "field 'mReplySenderTextView'");
    view = finder.findOptionalView(source, R.id.chatroom_msg_reply_item_content_textview, null);
    target.mReplyContentTextView = finder.castView(view, R.id.chatroom_msg_reply_item_content_textview, "field 'mReplyContentTextView'");
    view = finder.findOptionalView(source, R.id.chatroom_msg_reply_item_preview_imageview, null);
    target.mReplyPreviewImageView = finder.castView(view, R.id.chatroom_msg_reply_item_preview_imageview, "field 'mReplyPreviewImageView'");
    view = finder.findOptionalView(source, R.id.chatroom_msg_item_selection_checkbox, null);
    target.mSelectionCheckBox = finder.castView(view, R.id.chatroom_msg_item_selection_checkbox, "field 'mSelectionCheckBox'");
    // The checkbox gets a checked-change listener rather than a click listener. It fires both on
    // taps and on setChecked calls that change the state, so the holder's own setChecked calls in
    // bindSelectionBox also reach onCheckChanged.
    if (view != null) {
      ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
        new android.widget.CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(
            android.widget.CompoundButton p0,
            boolean p1
          ) {
            target.onCheckChanged(p0, p1);
          }
        });
    }
    view = finder.findOptionalView(source, R.id.chatroom_msg_item_message_id_textview, null);
    target.mMessageIdTextView = finder.castView(view, R.id.chatroom_msg_item_message_id_textview, "field 'mMessageIdTextView'");
    view = finder.findOptionalView(source, R.id.chatroom_msg_item_acknowledge_btn, null);
    target.mAcknowledgeBtn = finder.castView(view, R.id.chatroom_msg_item_acknowledge_btn, "field 'mAcknowledgeBtn'");
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onAcknowledgeBtnClick();
          }
        });
    }
    // The user-action image has no field. Only its click listener is attached, so unbind has
    // nothing to clear for it.
    view = finder.findOptionalView(source, R.id.chatroom_msg_item_user_action_imageview, null);
    if (view != null) {
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onUserActionImageViewClick();
          }
        });
    }
  }

  /**
   * Nulls every stored view field so the holder keeps no view references. The listeners set in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mMsgTimeTextView = null;
    target.mReadTextView = null;
    target.mSenderNameTextView = null;
    target.mProfileImageView = null;
    target.mReplyContentLayout = null;
    target.mReplySenderTextView = null;
    target.mReplyContentTextView = null;
    target.mReplyPreviewImageView = null;
    target.mSelectionCheckBox = null;
    target.mMessageIdTextView = null;
    target.mAcknowledgeBtn = null;
  }
}
