/*
 * Attaches the ringtone title text view and the selection image view of a notification ringtone
 * row, and clears both on unbind. Both views are required, so a row layout missing either id fails
 * during bind with the field named in the message.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class GroupSetNotificationRingtoneViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.viewholder.GroupSetNotificationRingtoneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_set_notification_ringtone_item_textview, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.group_set_notification_ringtone_item_textview, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.group_set_notification_ringtone_item_selected_imageview, "field 'mSelectedImageView'");
    target.mSelectedImageView = finder.castView(view, R.id.group_set_notification_ringtone_item_selected_imageview, "field 'mSelectedImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mTextView = null;
    target.mSelectedImageView = null;
  }
}
