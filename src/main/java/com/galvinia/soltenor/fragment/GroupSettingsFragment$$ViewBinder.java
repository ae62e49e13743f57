/*
 * Wires the group settings layout to a GroupSettingsFragment: each view is looked up by resource
 * id and stored in the fragment's matching field, and the tappable rows get click handlers that
 * call the fragment's action methods. bind runs once the fragment has inflated its layout, and
 * unbind runs when that view is torn down, so the fields are only usable between the two calls.
 * Typed fields go through castView, while plain View fields take the found view as is.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

/**
 * T may be GroupSettingsFragment or any subclass. The fields it writes have package access, so
 * this binder must stay in the fragment's package.
 */
public class GroupSettingsFragment$$ViewBinder<T extends GroupSettingsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view the fragment passes to ButterKnife.bind. Every lookup is
   * required, so a layout missing any of these ids stops binding with an error that quotes the
   * description string of that lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and for clickable rows also the method, so a failed
    // lookup points at the member that needs the view.
    view = finder.findRequiredView(source, R.id.group_settings_name_textview, "field 'mNameTextView'");
    // castView checks that the found view fits the field type, here TextView, before storing it.
    target.mNameTextView = finder.castView(view, R.id.group_settings_name_textview, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.group_settings_name_btn_textview, "field 'mNameBtnTextView'");
    target.mNameBtnTextView = finder.castView(view, R.id.group_settings_name_btn_textview, "field 'mNameBtnTextView'");
    view = finder.findRequiredView(source, R.id.group_settings_name_btn, "field 'mNameBtn' and method 'openEditInfoScreen'");
    // Button rows are stored as plain View, so no cast is needed before the click listener is
    // attached.
    target.mNameBtn = view;
    // DebouncingOnClickListener ignores a second tap that arrives right after the first, so a
    // double tap does not open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openEditInfoScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.group_settings_add_member_btn, "field 'mAddMemberBtn' and method 'addMember'");
    target.mAddMemberBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addMember();
      }
    });
    view = finder.findRequiredView(source, R.id.group_settings_remove_member_btn, "field 'mRemoveMemberBtn' and method 'removeMember'");
    target.mRemoveMemberBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.removeMember();
      }
    });
    view = finder.findRequiredView(source, R.id.group_settings_leave_btn, "field 'mLeaveBtn' and method 'leaveGroup'");
    target.mLeaveBtn = view;
    // Leave only opens a confirm dialog in the fragment, so the debounce also stops two stacked
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leaveGroup();
      }
    });
    view = finder.findRequiredView(source, R.id.group_settings_avatar_imageview, "field 'mAvatarImageView'");
    target.mAvatarImageView = finder.castView(view, R.id.group_settings_avatar_imageview, "field 'mAvatarImageView'");
    // This row starts the avatar flow, which sets the fragment's awaitingImagePick flag before it
    // shows the image source sheet.
    view = finder.findRequiredView(source, R.id.group_settings_take_avatar_btn, "field 'mTakeAvatarBtn' and method 'openImageSourceBottomSheet'");
    target.mTakeAvatarBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openImageSourceBottomSheet();
      }
    });
    view = finder.findRequiredView(source, R.id.group_settings_assign_admin_btn, "field 'mAssignAdminBtn' and method 'assignAdmin'");
    target.mAssignAdminBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.assignAdmin();
      }
    });
    view = finder.findRequiredView(source, R.id.group_settings_add_admin_btn, "field 'mAddAdminBtn' and method 'addAdmin'");
    target.mAddAdminBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addAdmin();
      }
    });
    view = finder.findRequiredView(source, R.id.group_settings_add_member_from_group_btn, "field 'mAddMemberFromGroupBtn' and method 'addMemberFromGroup'");
    target.mAddMemberFromGroupBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addMemberFromGroup();
      }
    });
    view = finder.findRequiredView(source, R.id.group_settings_delete_group_btn, "field 'mDeleteGroupBtn' and method 'deleteGroup'");
    target.mDeleteGroupBtn = view;
    // Delete also goes through a confirm dialog before any background job starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteGroup();
      }
    });
    // The toggle bar and the switch get no listener here. The fragment attaches its own
    // checked-change listener to the switch each time it refreshes the notification bar.
    view = finder.findRequiredView(source, R.id.group_settings_notification_toggle_bar, "field 'mNotificationToggleBar'");
    target.mNotificationToggleBar = view;
    view = finder.findRequiredView(source, R.id.group_settings_notification_switch, "field 'mNotificationSwitch'");
    target.mNotificationSwitch = finder.castView(view, R.id.group_settings_notification_switch, "field 'mNotificationSwitch'");
    view = finder.findRequiredView(source, R.id.group_settings_notification_toggle_bar_until_textview, "field 'mNotificationUntilTextView'");
    target.mNotificationUntilTextView = finder.castView(view, R.id.group_settings_notification_toggle_bar_until_textview, "field 'mNotificationUntilTextView'");
    view = finder.findRequiredView(source, R.id.group_settings_notification_ringtone_btn, "field 'mNotificationRingtoneBtn' and method 'changeNotificationRingtone'");
    target.mNotificationRingtoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeNotificationRingtone();
      }
    });
    view = finder.findRequiredView(source, R.id.group_settings_name_right_arrow_imageview, "field 'mNameRightArrowImageView'");
    target.mNameRightArrowImageView = finder.castView(view, R.id.group_settings_name_right_arrow_imageview, "field 'mNameRightArrowImageView'");
    // The member list row opens a screen for a result, which the fragment may hand on to its
    // activity.
    view = finder.findRequiredView(source, R.id.group_settings_member_list_btn, "field 'mMemberListBtn' and method 'openChatroomMemberScreen'");
    target.mMemberListBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openChatroomMemberScreen();
      }
    });
  }

  /**
   * Clears every bound field so the fragment no longer holds the destroyed views. No click
   * listener is removed, because the views themselves are dropped.
   */
  @Override public void unbind(T target) {
    target.mNameTextView = null;
    target.mNameBtnTextView = null;
    target.mNameBtn = null;
    target.mAddMemberBtn = null;
    target.mRemoveMemberBtn = null;
    target.mLeaveBtn = null;
    target.mAvatarImageView = null;
    target.mTakeAvatarBtn = null;
    target.mAssignAdminBtn = null;
    target.mAddAdminBtn = null;
    target.mAddMemberFromGroupBtn = null;
    target.mDeleteGroupBtn = null;
    target.mNotificationToggleBar = null;
    target.mNotificationSwitch = null;
    target.mNotificationUntilTextView = null;
    target.mNotificationRingtoneBtn = null;
    target.mNameRightArrowImageView = null;
    target.mMemberListBtn = null;
  }
}
