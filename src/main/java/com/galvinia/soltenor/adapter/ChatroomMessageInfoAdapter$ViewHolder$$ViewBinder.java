/*
 * Wires a chatroom message info ViewHolder to its views: bind looks up five ids under source
 * through the finder and stores each cast view in the matching target field, and unbind clears
 * those same five fields.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChatroomMessageInfoAdapter$ViewHolder$$ViewBinder<T extends ChatroomMessageInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is optional, so an id absent from source leaves its field null instead of
    // throwing; the string given to castView names the field in any cast error.
    view = finder.findOptionalView(source, R.id.chatroom_message_info_contacts_item_avatar_imageview, 
        null);
      target.avatarImageView = finder.castView(view, R.id.chatroom_message_info_contacts_item_avatar_imageview, "field 'avatarImageView'");
    view = finder.findOptionalView(source, R.id.chatroom_message_info_contacts_item_name_textview, 
        null);
      target.nameTextView = finder.castView(view, R.id.chatroom_message_info_contacts_item_name_textview, "field 'nameTextView'");
    view = finder.findOptionalView(source, R.id.chatroom_message_info_contacts_item_time_textview, 
        null);
      target.timeTextView = finder.castView(view, R.id.chatroom_message_info_contacts_item_time_textview, "field 'timeTextView'");
    view = finder.findOptionalView(source, R.id.chatroom_message_info_header_title_textview, 
        null);
      target.headerTitleTextView = finder.castView(view, R.id.chatroom_message_info_header_title_textview, "field 'headerTitleTextView'");
    view = finder.findOptionalView(source, R.id.chatroom_message_info_contacts_item_device_imageview, 
        null);
    target.deviceImageView = finder.castView(view, R.id.chatroom_message_info_contacts_item_device_imageview, "field 'deviceImageView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind sets, dropping the holder's references to the views; any
    // field added to bind needs a matching line here.
    target.avatarImageView = null;
    target.nameTextView = null;
    target.timeTextView = null;
    target.headerTitleTextView = null;
    target.deviceImageView = null;
  }
}
