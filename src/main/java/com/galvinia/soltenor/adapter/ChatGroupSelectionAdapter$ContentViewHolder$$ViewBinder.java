/*
 * Binds the avatar, name and member-count views of a ChatGroupSelectionAdapter.ContentViewHolder
 * from a group row. Each id is looked up with findRequiredView, so a row lacking one of them fails
 * when it is bound, naming the field, rather than leaving it null. unbind clears all three
 * references.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChatGroupSelectionAdapter$ContentViewHolder$$ViewBinder<T extends ChatGroupSelectionAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_group_selection_chatroom_imageview, "field 'avatarImageView'");
    target.avatarImageView = finder.castView(view, R.id.chat_group_selection_chatroom_imageview, "field 'avatarImageView'");
    view = finder.findRequiredView(source, R.id.chat_group_selection_chatroom_name_textview, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.chat_group_selection_chatroom_name_textview, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.chat_group_selection_member_count_textview, "field 'countTextView'");
    target.countTextView = finder.castView(view, R.id.chat_group_selection_member_count_textview, "field 'countTextView'");
  }

  @Override public void unbind(T target) {
    target.avatarImageView = null;
    target.nameTextView = null;
    target.countTextView = null;
  }
}
