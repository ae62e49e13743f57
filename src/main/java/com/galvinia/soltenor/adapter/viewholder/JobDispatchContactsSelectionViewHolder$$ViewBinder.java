/*
 * Looks up the avatar, device, name, description and selection views of a contact selection row
 * and stores each in the holder field of the same name, and unbind sets all five back to null.
 * findRequiredView fails with the quoted field name when an id is missing from the layout.
 * castView narrows the View to the field's ImageView or TextView type, so changing a field's type
 * in the holder needs a layout view of that type.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class JobDispatchContactsSelectionViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.viewholder.JobDispatchContactsSelectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.job_dispatch_contacts_selection_item_avatar_imageview, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.job_dispatch_contacts_selection_item_avatar_imageview, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.job_dispatch_contacts_selection_item_device_imageview, "field 'mDeviceImageView'");
    target.mDeviceImageView = finder.castView(view, R.id.job_dispatch_contacts_selection_item_device_imageview, "field 'mDeviceImageView'");
    view = finder.findRequiredView(source, R.id.job_dispatch_contacts_selection_item_name_textview, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.job_dispatch_contacts_selection_item_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.job_dispatch_contacts_selection_item_desc_textview, "field 'mDescTextView'");
    target.mDescTextView = finder.castView(view, R.id.job_dispatch_contacts_selection_item_desc_textview, "field 'mDescTextView'");
    // The selection marker is bound even when selection mode is off, since the holder toggles its
    // visibility rather than its presence.
    view = finder.findRequiredView(source, R.id.job_dispatch_contacts_selection_item_selected_imageview, "field 'mSelectedImageView'");
    target.mSelectedImageView = finder.castView(view, R.id.job_dispatch_contacts_selection_item_selected_imageview, "field 'mSelectedImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mDeviceImageView = null;
    target.mNameTextView = null;
    target.mDescTextView = null;
    target.mSelectedImageView = null;
  }
}
