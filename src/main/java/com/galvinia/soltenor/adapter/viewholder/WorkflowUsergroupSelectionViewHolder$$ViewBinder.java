/*
 * Assigns the avatar, name and selection-mark views of a usergroup selection row to
 * WorkflowUsergroupSelectionViewHolder fields by id. Every lookup is required and cast to its
 * field's type, so a missing or mismatched view fails during bind.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class WorkflowUsergroupSelectionViewHolder$$ViewBinder<T extends WorkflowUsergroupSelectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workflow_usergroup_selection_item_avatar_imageview, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.workflow_usergroup_selection_item_avatar_imageview, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.workflow_usergroup_selection_item_name_textview, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.workflow_usergroup_selection_item_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.workflow_usergroup_selection_item_selected_imageview, "field 'mSelectedImageView'");
    target.mSelectedImageView = finder.castView(view, R.id.workflow_usergroup_selection_item_selected_imageview, "field 'mSelectedImageView'");
  }

  /**
   * Nulls the same three fields bind set, so the holder keeps no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNameTextView = null;
    target.mSelectedImageView = null;
  }
}
