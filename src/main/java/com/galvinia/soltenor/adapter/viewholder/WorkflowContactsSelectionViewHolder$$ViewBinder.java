/*
 * Looks up the five views of a contact selection row by id and assigns them to the matching
 * WorkflowContactsSelectionViewHolder fields. Unbind sets all five back to null so the holder
 * drops its view references. Each lookup is required, so a layout that lacks any of these ids, or
 * uses another view type, fails when binding.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class WorkflowContactsSelectionViewHolder$$ViewBinder<T extends WorkflowContactsSelectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is looked up with findRequiredView and then cast to its field's type; the
    // description string names the field in the error raised if the view is missing or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.workflow_contacts_selection_item_avatar_imageview, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.workflow_contacts_selection_item_avatar_imageview, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.workflow_contacts_selection_item_device_imageview, "field 'mDeviceImageView'");
    target.mDeviceImageView = finder.castView(view, R.id.workflow_contacts_selection_item_device_imageview, "field 'mDeviceImageView'");
    view = finder.findRequiredView(source, R.id.workflow_contacts_selection_item_name_textview, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.workflow_contacts_selection_item_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.workflow_contacts_selection_item_desc_textview, "field 'mDescTextView'");
    target.mDescTextView = finder.castView(view, R.id.workflow_contacts_selection_item_desc_textview, "field 'mDescTextView'");
    view = finder.findRequiredView(source, R.id.workflow_contacts_selection_item_selected_imageview, "field 'mSelectedImageView'");
    target.mSelectedImageView = finder.castView(view, R.id.workflow_contacts_selection_item_selected_imageview, "field 'mSelectedImageView'");
  }

  /**
   * Clears exactly the five fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mDeviceImageView = null;
    target.mNameTextView = null;
    target.mDescTextView = null;
    target.mSelectedImageView = null;
  }
}
