/*
 * Connects AaCommProfileAvatar to its inflated layout. bind looks up the text and image views by
 * id and stores them in the avatar's fields, and unbind clears those fields again.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommProfileAvatar$$ViewBinder<T extends AaCommProfileAvatar>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, quoting the field name in its
   * message, and castView casts the found view to the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mAvatarTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_profile_avatar_textview, "field 'mAvatarTextView'"), R.id.aa_comm_profile_avatar_textview, "field 'mAvatarTextView'");
    target.mAvatarImageView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_profile_avatar_imageview, "field 'mAvatarImageView'"), R.id.aa_comm_profile_avatar_imageview, "field 'mAvatarImageView'");
  }

  @Override public void unbind(T target) {
    target.mAvatarTextView = null;
    target.mAvatarImageView = null;
  }
}
