/*
 * Connects the fields of UserGroupContactsAdapter.ViewHolder to the views of one inflated list row
 * through ButterKnife. bind finds each view by resource id in the source and stores it on the
 * holder. unbind clears the same eight fields. ButterKnife.bind in the ViewHolder constructor
 * leads here, so binding happens once for each newly inflated row.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class UserGroupContactsAdapter$ViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.UserGroupContactsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field description if its id is missing from the
   * layout, so removing one of these ids breaks inflation instead of leaving a null field.
   * headerLayout is stored as a plain View, so it needs no cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contacts_avatar_imageview, "field 'avatarImageView'");
    target.avatarImageView = finder.castView(view, R.id.contacts_avatar_imageview, "field 'avatarImageView'");
    view = finder.findRequiredView(source, R.id.contacts_name_textview, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.contacts_name_textview, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.contacts_desc_textview, "field 'descTextView'");
    target.descTextView = finder.castView(view, R.id.contacts_desc_textview, "field 'descTextView'");
    view = finder.findRequiredView(source, R.id.contacts_device_imageview, "field 'deviceImageView'");
    target.deviceImageView = finder.castView(view, R.id.contacts_device_imageview, "field 'deviceImageView'");
    view = finder.findRequiredView(source, R.id.contacts_selected_imageview, "field 'selectedImageView'");
    target.selectedImageView = finder.castView(view, R.id.contacts_selected_imageview, "field 'selectedImageView'");
    view = finder.findRequiredView(source, R.id.contacts_member_count_textview, "field 'memberCountTextView'");
    target.memberCountTextView = finder.castView(view, R.id.contacts_member_count_textview, "field 'memberCountTextView'");
    view = finder.findRequiredView(source, R.id.contacts_header_layout, "field 'headerLayout'");
    target.headerLayout = view;
    view = finder.findRequiredView(source, R.id.contacts_header_textview, "field 'headerTextView'");
    target.headerTextView = finder.castView(view, R.id.contacts_header_textview, "field 'headerTextView'");
  }

  /**
   * Clears every reference that bind set, so a holder kept after unbinding no longer holds its
   * views.
   */
  @Override public void unbind(T target) {
    target.avatarImageView = null;
    target.nameTextView = null;
    target.descTextView = null;
    target.deviceImageView = null;
    target.selectedImageView = null;
    target.memberCountTextView = null;
    target.headerLayout = null;
    target.headerTextView = null;
  }
}
