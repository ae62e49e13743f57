/*
 * Looks up the avatar image, name text, device image and avatar container of a mention row and
 * stores them in the holder, nulling all four on unbind. Every lookup is required, so a layout
 * missing one of the ids fails at bind time with the quoted field name.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class MentionTagViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.viewholder.MentionTagViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mention_tag_list_item_avatar_imageview, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.mention_tag_list_item_avatar_imageview, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.mention_tag_list_item_name_textview, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.mention_tag_list_item_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.mention_tag_list_item_device_imageview, "field 'mDeviceImageView'");
    target.mDeviceImageView = finder.castView(view, R.id.mention_tag_list_item_device_imageview, "field 'mDeviceImageView'");
    view = finder.findRequiredView(source, R.id.mention_tag_list_item_avatar_layout, "field 'mAvatarLayout'");
    // The container field is a plain View, so the found view is stored as is, without a castView
    // type check.
    target.mAvatarLayout = view;
  }

  @Override
  public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNameTextView = null;
    target.mDeviceImageView = null;
    target.mAvatarLayout = null;
  }
}
