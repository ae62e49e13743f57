/*
 * Looks up the three text views of a chatroom search row by resource id and stores them in the
 * matching holder fields, then clears them again on unbind. Every lookup is required, so a layout
 * lacking one of these ids fails at bind time with an error naming the quoted field, rather than
 * leaving a null field for bindView to hit later.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChatroomSearchViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.viewholder.ChatroomSearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chatroom_search_time_textview, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.chatroom_search_time_textview, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.chatroom_search_name_textview, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.chatroom_search_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.chatroom_search_message_textview, "field 'mMessageTextView'");
    target.mMessageTextView = finder.castView(view, R.id.chatroom_search_message_textview, "field 'mMessageTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mTimeTextView = null;
    target.mNameTextView = null;
    target.mMessageTextView = null;
  }
}
