/*
 * Binds the text-message row's content views and its long-press handling after the base binder
 * runs, and clears them on unbind. The user action image is optional: findOptionalView yields null
 * when the layout lacks it, and the holder checks for that before using it. The text view and its
 * layout both send long presses to onItemLongClick, so a press on the text or on the padding
 * around it behaves the same.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class BaseChatroomMessageViewHolder$$ViewBinder<T extends BaseChatroomMessageViewHolder> extends BaseChatroomViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.chatroom_msg_item_user_action_imageview, null);
    target.mUserActionImageView = finder.castView(view, R.id.chatroom_msg_item_user_action_imageview, "field 'mUserActionImageView'");
    view = finder.findRequiredView(source, R.id.chatroom_msg_item_msg_textview, "field 'mMsgContentTextView' and method 'onItemLongClick'");
    target.mMsgContentTextView = finder.castView(view, R.id.chatroom_msg_item_msg_textview, "field 'mMsgContentTextView'");
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onItemLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_msg_item_msg_content_layout, "field 'mMsgContentLayout' and method 'onItemLongClick'");
    target.mMsgContentLayout = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onItemLongClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Cleared after the base fields so the holder drops its references to the row's views.
    target.mUserActionImageView = null;
    target.mMsgContentTextView = null;
    target.mMsgContentLayout = null;
  }
}
