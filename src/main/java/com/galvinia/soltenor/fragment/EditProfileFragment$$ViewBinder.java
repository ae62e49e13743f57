/*
 * Binds fifteen views of the edit-profile layout to fields of EditProfileFragment, then clears
 * them again. bind looks up each view by resource id in the given source through the ButterKnife
 * Finder. It casts the views that fill typed fields and stores the plain layout containers as
 * View. unbind sets each of those fields back to null. The fragment calls ButterKnife.bind after
 * it inflates its layout and ButterKnife.unbind in onDestroyView, so the fields are non-null only
 * between those two calls.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

// Generated code from Butter Knife. Do not modify!
public class EditProfileFragment$$ViewBinder<T extends EditProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception that names the field given in its last
   * argument when the id is not in the layout. castView also reports that field if the view cannot
   * be cast to the field's declared type. So binding fails unless the layout has every one of
   * these ids with a matching view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_profile_item_avatar_imageview, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.edit_profile_item_avatar_imageview, "field 'mAvatarImageView'");
    view = finder.findRequiredView(source, R.id.edit_profile_item_name_textview, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.edit_profile_item_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.edit_profile_item_mobile_edittext, "field 'mMobileEditText'");
    target.mMobileEditText = finder.castView(view, R.id.edit_profile_item_mobile_edittext, "field 'mMobileEditText'");
    view = finder.findRequiredView(source, R.id.edit_profile_item_mobile_layout, "field 'mMobileLayout'");
    // The layout containers are assigned without castView because their fields are declared as
    // plain View, so a view of any type with this id is accepted.
    target.mMobileLayout = view;
    view = finder.findRequiredView(source, R.id.edit_profile_item_public_msg_edittext, "field 'mPublicMsgEditView'");
    target.mPublicMsgEditView = finder.castView(view, R.id.edit_profile_item_public_msg_edittext, "field 'mPublicMsgEditView'");
    view = finder.findRequiredView(source, R.id.edit_profile_item_email_layout, "field 'mEmailLayout'");
    target.mEmailLayout = view;
    view = finder.findRequiredView(source, R.id.edit_profile_item_email_edittext, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.edit_profile_item_email_edittext, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.edit_profile_item_department_layout, "field 'mDepartmentLayout'");
    target.mDepartmentLayout = view;
    view = finder.findRequiredView(source, R.id.edit_profile_item_department_textview, "field 'mDepartmentTextView'");
    target.mDepartmentTextView = finder.castView(view, R.id.edit_profile_item_department_textview, "field 'mDepartmentTextView'");
    view = finder.findRequiredView(source, R.id.edit_profile_item_staff_id_layout, "field 'mStaffIdLayout'");
    target.mStaffIdLayout = view;
    view = finder.findRequiredView(source, R.id.edit_profile_item_staff_id_textview, "field 'mStaffIdTextView'");
    target.mStaffIdTextView = finder.castView(view, R.id.edit_profile_item_staff_id_textview, "field 'mStaffIdTextView'");
    view = finder.findRequiredView(source, R.id.edit_profile_item_public_msg_layout, "field 'mPublicMsgLayout'");
    target.mPublicMsgLayout = view;
    view = finder.findRequiredView(source, R.id.edit_profile_additional_settings_layout, "field 'mAdditionalSettingsLayout'");
    target.mAdditionalSettingsLayout = finder.castView(view, R.id.edit_profile_additional_settings_layout, "field 'mAdditionalSettingsLayout'");
    view = finder.findRequiredView(source, R.id.edit_profile_item_skype_layout, "field 'mSkypeIdLayout'");
    target.mSkypeIdLayout = view;
    view = finder.findRequiredView(source, R.id.edit_profile_item_skype_edittext, "field 'mSkypeIdEditText'");
    target.mSkypeIdEditText = finder.castView(view, R.id.edit_profile_item_skype_edittext, "field 'mSkypeIdEditText'");
  }

  /**
   * Clears the same fields that bind set, in the same order, so the fragment keeps no references
   * to views of a destroyed layout. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mAvatarImageView = null;
    target.mNameTextView = null;
    target.mMobileEditText = null;
    target.mMobileLayout = null;
    target.mPublicMsgEditView = null;
    target.mEmailLayout = null;
    target.mEmailEditText = null;
    target.mDepartmentLayout = null;
    target.mDepartmentTextView = null;
    target.mStaffIdLayout = null;
    target.mStaffIdTextView = null;
    target.mPublicMsgLayout = null;
    target.mAdditionalSettingsLayout = null;
    target.mSkypeIdLayout = null;
    target.mSkypeIdEditText = null;
  }
}
