/*
 * Butter Knife binder for AaCommAccountExpiredFragment. bind finds the toolbar, avatar and name
 * views in the inflated layout, assigns them to the fragment's package-visible fields, and routes
 * clicks on the info button to onInfoBtnClick. unbind nulls the three fields again, and the
 * fragment calls it from onDestroyView. findRequiredView fails when an id is absent from the
 * layout, and the quoted description names the field or method in that error.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.AaCommMainToolbar;
import com.galvinia.soltenor.ui.AaCommProfileAvatar;
import com.hkgcommunity.R;

public class AaCommAccountExpiredFragment$$ViewBinder<T extends AaCommAccountExpiredFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mToolbar = (AaCommMainToolbar) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_account_expired_toolbar, "field 'mToolbar'"), R.id.aa_comm_account_expired_toolbar, "field 'mToolbar'");
    target.mProfileAvatar = (AaCommProfileAvatar) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_account_expired_avatar, "field 'mProfileAvatar'"), R.id.aa_comm_account_expired_avatar, "field 'mProfileAvatar'");
    target.mNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_account_expired_name_textview, "field 'mNameTextView'"), R.id.aa_comm_account_expired_name_textview, "field 'mNameTextView'");
    ((View) finder.findRequiredView(source, R.id.aa_comm_account_expired_info_btn, "method 'onInfoBtnClick'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
      // opens the info screen once.
      @Override public void doClick(View p0) {
        target.onInfoBtnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mProfileAvatar = null;
    target.mNameTextView = null;
  }
}
