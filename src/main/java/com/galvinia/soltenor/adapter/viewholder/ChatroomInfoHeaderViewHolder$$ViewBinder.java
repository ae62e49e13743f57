/*
 * Binds the chatroom info header row. It runs the BaseChatroomViewHolder binder's bind and unbind
 * first, then handles the single header text view.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChatroomInfoHeaderViewHolder$$ViewBinder<T extends ChatroomInfoHeaderViewHolder> extends BaseChatroomViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields are bound first so the base holder's views are ready. unbind follows the
    // same order.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.chatroom_info_header_item_textview, "field 'mInfoHeaderTextView'");
    target.mInfoHeaderTextView = finder.castView(view, R.id.chatroom_info_header_item_textview, "field 'mInfoHeaderTextView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mInfoHeaderTextView = null;
  }
}
