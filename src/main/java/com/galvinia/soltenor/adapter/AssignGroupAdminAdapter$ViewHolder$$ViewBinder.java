/*
 * Binds and releases the six view fields of an AssignGroupAdminAdapter.ViewHolder against a row
 * view. bind looks up each id with findOptionalView and a null description, so an id absent from
 * the row leaves its field null instead of failing. unbind clears the same six fields so the
 * holder keeps no view references.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AssignGroupAdminAdapter$ViewHolder$$ViewBinder<T extends AssignGroupAdminAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.assign_group_admin_item_avatar_imageview, null);
    target.avatarImageView = finder.castView(view, R.id.assign_group_admin_item_avatar_imageview, "field 'avatarImageView'");
    view = finder.findOptionalView(source, R.id.assign_group_admin_item_name_textview, null);
    target.nameTextView = finder.castView(view, R.id.assign_group_admin_item_name_textview, "field 'nameTextView'");
    view = finder.findOptionalView(source, R.id.assign_group_admin_item_title_textview, null);
    target.titleTextView = finder.castView(view, R.id.assign_group_admin_item_title_textview, "field 'titleTextView'");
    view = finder.findOptionalView(source, R.id.assign_group_admin_item_selected_imageview, null);
    target.selectedImageView = finder.castView(view, R.id.assign_group_admin_item_selected_imageview, "field 'selectedImageView'");
    // The same holder class is built for both the header and the member row layouts, so optional
    // lookup lets each field missing from a given layout stay null.
    view = finder.findOptionalView(source, R.id.manage_member_header_title_textview, null);
    target.headerTextView = finder.castView(view, R.id.manage_member_header_title_textview, "field 'headerTextView'");
    view = finder.findOptionalView(source, R.id.assign_group_admin_item_device_imageview, null);
    target.deviceImageView = finder.castView(view, R.id.assign_group_admin_item_device_imageview, "field 'deviceImageView'");
  }

  @Override public void unbind(T target) {
    target.avatarImageView = null;
    target.nameTextView = null;
    target.titleTextView = null;
    target.selectedImageView = null;
    target.headerTextView = null;
    target.deviceImageView = null;
  }
}
