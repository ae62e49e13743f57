/*
 * Links the settings layout to its activity. bind finds the toolbar and two text views by id,
 * casts them and stores them on target, and gives nine buttons listeners that call the matching
 * target handler. Every lookup uses findRequiredView, which fails with an error naming the quoted
 * field or method when the id is absent. unbind nulls only the three view fields, so the button
 * listeners remain on their views.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

@SuppressWarnings("ALL")
public class AaCommSettingsActivity$$ViewBinder<T extends com.galvinia.soltenor.activity.AaCommSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the view to the field's declared type, so this id must refer to a view
    // compatible with AaCommToolbar, or binding fails.
    view = finder.findRequiredView(source, R.id.aa_comm_settings_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_settings_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_settings_version_textview, "field 'mVersionTextView'");
    target.mVersionTextView = finder.castView(view, R.id.aa_comm_settings_version_textview, "field 'mVersionTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_settings_contact_us_email_textview, "field 'mContactUsEmailTextView'");
    target.mContactUsEmailTextView = finder.castView(view, R.id.aa_comm_settings_contact_us_email_textview, "field 'mContactUsEmailTextView'");
    // Button views are looked up only to attach listeners and are never stored on target, which is
    // why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.aa_comm_settings_account_info_btn, "method 'onAccountInfoBtnClick'");
    // DebouncingOnClickListener drops clicks that follow too closely on an accepted one and
    // forwards the rest through doClick. This filters rapid repeated taps on a button that starts
    // another screen before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountInfoBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_settings_notifications_btn, "method 'onNotificationsBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_settings_language_btn, "method 'onLanguageBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_settings_faq_btn, "method 'onFaqBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaqBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_settings_clear_cache_btn, "method 'onClearCacheBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCacheBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_settings_delete_account_btn, "method 'onDeleteAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_settings_logout_btn, "method 'onLogoutBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_settings_terms_btn, "method 'onTermsBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_settings_contact_us_btn, "method 'onContactUsBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsBtnClick();
      }
    });
  }

  /**
   * Only fields that hold views need nulling here; the button handlers are methods and hold
   * nothing to release.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mVersionTextView = null;
    target.mContactUsEmailTextView = null;
  }
}
