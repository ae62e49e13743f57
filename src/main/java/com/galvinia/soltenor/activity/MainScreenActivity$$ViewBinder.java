/*
 * Connects MainScreenActivity's fourteen view fields to the views in its layout and releases them
 * again: bind looks each one up by resource ID and stores it on the target, and unbind sets every
 * one of them back to null.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class MainScreenActivity$$ViewBinder<T extends MainScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. findRequiredView fails with an error naming
    // the field from its last argument when the ID is missing from source, so a layout without one
    // of these views breaks binding at start-up.
    View view;
    view = finder.findRequiredView(source, R.id.main_screen_drawer_layout, "field 'mDrawerLayout'");
    // castView converts the found view to the field's declared type, here DrawerLayout, and fails
    // with the same field text when the view is of another class.
    target.mDrawerLayout = finder.castView(view, R.id.main_screen_drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.drawer_content_layout, "field 'mDrawerContentLayout'");
    target.mDrawerContentLayout = finder.castView(view, R.id.drawer_content_layout, "field 'mDrawerContentLayout'");
    view = finder.findRequiredView(source, R.id.drawer_profile_imageview, "field 'mDrawerProfileImageView'");
    target.mDrawerProfileImageView = finder.castView(view, R.id.drawer_profile_imageview, "field 'mDrawerProfileImageView'");
    view = finder.findRequiredView(source, R.id.drawer_items_layout, "field 'mDrawerItemsLayout'");
    target.mDrawerItemsLayout = finder.castView(view, R.id.drawer_items_layout, "field 'mDrawerItemsLayout'");
    view = finder.findRequiredView(source, R.id.drawer_desc_textview, "field 'mDrawerDescTextView'");
    target.mDrawerDescTextView = finder.castView(view, R.id.drawer_desc_textview, "field 'mDrawerDescTextView'");
    view = finder.findRequiredView(source, R.id.drawer_name_textview, "field 'mDrawerNameTextView'");
    target.mDrawerNameTextView = finder.castView(view, R.id.drawer_name_textview, "field 'mDrawerNameTextView'");
    view = finder.findRequiredView(source, R.id.drawer_profile_qr_code_layout, "field 'mDrawerQrCodeLayout'");
    // mDrawerQrCodeLayout is declared as a plain View, so the found view is stored without
    // castView; mDrawerQrCodeLargeLayout below is handled the same way.
    target.mDrawerQrCodeLayout = view;
    view = finder.findRequiredView(source, R.id.drawer_profile_qr_code_imageview, "field 'mDrawerQrCodeImageView'");
    target.mDrawerQrCodeImageView = finder.castView(view, R.id.drawer_profile_qr_code_imageview, "field 'mDrawerQrCodeImageView'");
    view = finder.findRequiredView(source, R.id.drawer_profile_qr_code_avatar_imageview, "field 'mDrawerQrCodeAvatarImageView'");
    target.mDrawerQrCodeAvatarImageView = finder.castView(view, R.id.drawer_profile_qr_code_avatar_imageview, "field 'mDrawerQrCodeAvatarImageView'");
    view = finder.findRequiredView(source, R.id.drawer_profile_qr_code_large_layout, "field 'mDrawerQrCodeLargeLayout'");
    target.mDrawerQrCodeLargeLayout = view;
    view = finder.findRequiredView(source, R.id.drawer_profile_panel_layout, "field 'mProfilePanelLayout'");
    target.mProfilePanelLayout = finder.castView(view, R.id.drawer_profile_panel_layout, "field 'mProfilePanelLayout'");
    view = finder.findRequiredView(source, R.id.drawer_profile_qr_code_large_imageview, "field 'mDrawerQrCodeLargeImageView'");
    target.mDrawerQrCodeLargeImageView = finder.castView(view, R.id.drawer_profile_qr_code_large_imageview, "field 'mDrawerQrCodeLargeImageView'");
    view = finder.findRequiredView(source, R.id.drawer_profile_qr_code_avatar_large_imageview, "field 'mDrawerQrCodeAvatarLargeImageView'");
    target.mDrawerQrCodeAvatarLargeImageView = finder.castView(view, R.id.drawer_profile_qr_code_avatar_large_imageview, "field 'mDrawerQrCodeAvatarLargeImageView'");
    view = finder.findRequiredView(source, R.id.main_screen_bottom_tab_bar, "field 'mBottomTabBar'");
    target.mBottomTabBar = finder.castView(view, R.id.main_screen_bottom_tab_bar, "field 'mBottomTabBar'");
  }

  @Override
  public void unbind(T target) {
    // Clears all fourteen references set in bind, so after unbinding every one of these fields
    // must be treated as possibly null.
    target.mDrawerLayout = null;
    target.mDrawerContentLayout = null;
    target.mDrawerProfileImageView = null;
    target.mDrawerItemsLayout = null;
    target.mDrawerDescTextView = null;
    target.mDrawerNameTextView = null;
    target.mDrawerQrCodeLayout = null;
    target.mDrawerQrCodeImageView = null;
    target.mDrawerQrCodeAvatarImageView = null;
    target.mDrawerQrCodeLargeLayout = null;
    target.mProfilePanelLayout = null;
    target.mDrawerQrCodeLargeImageView = null;
    target.mDrawerQrCodeAvatarLargeImageView = null;
    target.mBottomTabBar = null;
  }
}
