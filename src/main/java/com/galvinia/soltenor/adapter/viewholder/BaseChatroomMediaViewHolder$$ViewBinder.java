/*
 * Binds the media chat row's views into the holder fields and wires its action layer, after the
 * base binder has bound the shared views. bind must run before the holder reads any of these
 * fields. unbind clears them after the base unbind so the holder no longer keeps the row's views.
 * Each view is looked up by id and cast to the field's declared type; the quoted strings only name
 * the field or method in the lookup's error message.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class BaseChatroomMediaViewHolder$$ViewBinder<T extends BaseChatroomMediaViewHolder> extends BaseChatroomViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the fields declared by the base holder are set before the media-specific ones.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming this field when the layout lacks the id, so
    // every media row layout must contain all ten ids below plus the action layer.
    view = finder.findRequiredView(source, R.id.chatroom_media_item_progressbar, "field 'mMediaProgressbar'");
    target.mMediaProgressbar = finder.castView(view, R.id.chatroom_media_item_progressbar, "field 'mMediaProgressbar'");
    view = finder.findRequiredView(source, R.id.chatroom_media_item_action_imageview, "field 'mMediaActionImageView'");
    target.mMediaActionImageView = finder.castView(view, R.id.chatroom_media_item_action_imageview, "field 'mMediaActionImageView'");
    view = finder.findRequiredView(source, R.id.chatroom_msg_item_size_textview, "field 'mMediaSizeTextView'");
    target.mMediaSizeTextView = finder.castView(view, R.id.chatroom_msg_item_size_textview, "field 'mMediaSizeTextView'");
    view = finder.findRequiredView(source, R.id.chatroom_msg_item_user_action_imageview, "field 'mUserActionImageView'");
    target.mUserActionImageView = finder.castView(view, R.id.chatroom_msg_item_user_action_imageview, "field 'mUserActionImageView'");
    view = finder.findRequiredView(source, R.id.chatroom_media_item_circular_progress_bar, "field 'mMediaCircularProgressBar'");
    target.mMediaCircularProgressBar = finder.castView(view, R.id.chatroom_media_item_circular_progress_bar, "field 'mMediaCircularProgressBar'");
    view = finder.findRequiredView(source, R.id.chatroom_media_item_circle_progress_bar, "field 'mMediaCircleProgressBar'");
    target.mMediaCircleProgressBar = finder.castView(view, R.id.chatroom_media_item_circle_progress_bar, "field 'mMediaCircleProgressBar'");
    view = finder.findRequiredView(source, R.id.chatroom_media_item_thumb_imageview, "field 'mMediaThumbImageView'");
    target.mMediaThumbImageView = finder.castView(view, R.id.chatroom_media_item_thumb_imageview, "field 'mMediaThumbImageView'");
    view = finder.findRequiredView(source, R.id.chatroom_media_item_msg_textview, "field 'mMediaMsgTextView'");
    target.mMediaMsgTextView = finder.castView(view, R.id.chatroom_media_item_msg_textview, "field 'mMediaMsgTextView'");
    view = finder.findRequiredView(source, R.id.chatroom_media_item_msg_layout, "field 'mMediaMsgLayout'");
    // Stored as a plain View with no cast, since the field's type is View.
    target.mMediaMsgLayout = view;
    view = finder.findRequiredView(source, R.id.chatroom_msg_item_speed_textview, "field 'mMediaTransferSpeedTextView'");
    target.mMediaTransferSpeedTextView = finder.castView(view, R.id.chatroom_msg_item_speed_textview, "field 'mMediaTransferSpeedTextView'");
    // The action layer gets listeners but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.chatroom_media_item_action_layer, "method 'onMediaActionLayerClick' and method 'onItemLongClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open the viewer or queue the download twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaActionLayerClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Returning the holder's result tells Android whether the long press was consumed.
        return target.onItemLongClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling every field bound above lets a detached row's views be released.
    target.mMediaProgressbar = null;
    target.mMediaActionImageView = null;
    target.mMediaSizeTextView = null;
    target.mUserActionImageView = null;
    target.mMediaCircularProgressBar = null;
    target.mMediaCircleProgressBar = null;
    target.mMediaThumbImageView = null;
    target.mMediaMsgTextView = null;
    target.mMediaMsgLayout = null;
    target.mMediaTransferSpeedTextView = null;
  }
}
