/*
 * Binds the fields of a chat list row holder to views in an inflated row, and clears them again in
 * unbind. Every lookup is optional, so a layout that lacks an id leaves that field null instead of
 * failing. This lets the same holder serve both the header and the content row layouts. The two
 * action buttons get debounced click listeners that call back into the holder.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChatsAdapter$ViewHolder$$ViewBinder<T extends ChatsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view. Each lookup-then-cast pair assigns one field, and the string
   * names that field in the error raised if a found view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.chats_list_chatroom_imageview, null);
    target.chatroomImageView = finder.castView(view, R.id.chats_list_chatroom_imageview, "field 'chatroomImageView'");
    view = finder.findOptionalView(source, R.id.chats_list_time_textview, null);
    target.timeTextView = finder.castView(view, R.id.chats_list_time_textview, "field 'timeTextView'");
    view = finder.findOptionalView(source, R.id.chats_list_chatroom_name_textview, null);
    target.nameTextView = finder.castView(view, R.id.chats_list_chatroom_name_textview, "field 'nameTextView'");
    view = finder.findOptionalView(source, R.id.chats_list_last_msg_textview, null);
    target.msgTextView = finder.castView(view, R.id.chats_list_last_msg_textview, "field 'msgTextView'");
    view = finder.findOptionalView(source, R.id.chats_list_member_count_textview, null);
    target.memberCountTextView = finder.castView(view, R.id.chats_list_member_count_textview, "field 'memberCountTextView'");
    view = finder.findOptionalView(source, R.id.chats_list_unread_count, null);
    target.unreadCountTextView = finder.castView(view, R.id.chats_list_unread_count, "field 'unreadCountTextView'");
    view = finder.findOptionalView(source, R.id.chats_list_header_title_textview, null);
    target.headerTitleTextView = finder.castView(view, R.id.chats_list_header_title_textview, "field 'headerTitleTextView'");
    // The divider field is a plain View, so the found view is stored without a cast.
    view = finder.findOptionalView(source, R.id.chats_list_divider, null);
    target.divider = view;
    view = finder.findOptionalView(source, R.id.chats_list_action_favorite_btn, null);
    target.actionFavoriteBtn = finder.castView(view, R.id.chats_list_action_favorite_btn, "field 'actionFavoriteBtn'");
    // A listener is attached only when the button exists in this layout. DebouncingOnClickListener
    // ignores clicks that follow too closely on the one just handled, so a rapid double tap does
    // not run the action twice.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onFavoriteActionClick();
        }
      });
    }
    // Same pattern as the favorite button, routed to the holder's remove handler.
    view = finder.findOptionalView(source, R.id.chats_list_action_remove_btn, null);
    target.actionRemoveBtn = finder.castView(view, R.id.chats_list_action_remove_btn, "field 'actionRemoveBtn'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onRemoveActionClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.chats_list_chatroom_name_subtitle_textview, null);
    target.nameSubtitleTextView = finder.castView(view, R.id.chats_list_chatroom_name_subtitle_textview, "field 'nameSubtitleTextView'");
    view = finder.findOptionalView(source, R.id.chats_list_device_imageview, null);
    target.deviceImageView = finder.castView(view, R.id.chats_list_device_imageview, "field 'deviceImageView'");
    view = finder.findOptionalView(source, R.id.chats_list_announcement_imageview, null);
    target.announcementImageView = finder.castView(view, R.id.chats_list_announcement_imageview, "field 'announcementImageView'");
  }

  /**
   * Clears every field that bind set, so the holder no longer references the row's views. Click
   * listeners set on the views themselves are left in place.
   */
  @Override public void unbind(T target) {
    target.chatroomImageView = null;
    target.timeTextView = null;
    target.nameTextView = null;
    target.msgTextView = null;
    target.memberCountTextView = null;
    target.unreadCountTextView = null;
    target.headerTitleTextView = null;
    target.divider = null;
    target.actionFavoriteBtn = null;
    target.actionRemoveBtn = null;
    target.nameSubtitleTextView = null;
    target.deviceImageView = null;
    target.announcementImageView = null;
  }
}
