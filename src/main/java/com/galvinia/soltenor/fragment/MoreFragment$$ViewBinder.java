/*
 * Connects MoreFragment's layout to its fields and click handlers. bind looks up each view by id
 * in the source and stores it on the target fragment; for buttons it also attaches a listener that
 * calls the matching fragment method. unbind later nulls the stored fields. The fields are
 * therefore only non-null between a bind and the following unbind.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

/**
 * The type parameter lets the same binder fill fields on MoreFragment or on any subclass of it.
 */
public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, using this description to
    // name the field and method in the message. A layout without one of these ids therefore fails
    // at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.more_t_and_c_btn, "field 'mTAndCBtn' and method 'showTermsDialog'");
    target.mTAndCBtn = view;
    // DebouncingOnClickListener drops clicks on every debounced view until the main thread handles
    // its next posted message, so a quick double tap runs showTermsDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTermsDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.more_reset_app_btn, "field 'mResetAppBtn' and method 'resetApp'");
    target.mResetAppBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetApp();
      }
    });
    view = finder.findRequiredView(source, R.id.more_about_version_textview, "field 'mAboutVersionTextView'");
    // castView casts the found view to the field's declared type, TextView here, and names the
    // field in its error if the cast fails.
    target.mAboutVersionTextView = finder.castView(view, R.id.more_about_version_textview, "field 'mAboutVersionTextView'");
    view = finder.findRequiredView(source, R.id.more_version_textview, "field 'mVersionTextView'");
    target.mVersionTextView = finder.castView(view, R.id.more_version_textview, "field 'mVersionTextView'");
    view = finder.findRequiredView(source, R.id.more_language_btn, "field 'mLanguageBtn' and method 'openChangeLanguageScreen'");
    target.mLanguageBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChangeLanguageScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.more_logout_btn, "field 'mLogoutBtn' and method 'logout'");
    target.mLogoutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // The divider gets no click handler; the fragment only toggles its visibility.
    view = finder.findRequiredView(source, R.id.more_settings_extra_option_divider, "field 'mExtraOptionDivider'");
    target.mExtraOptionDivider = view;
    view = finder.findRequiredView(source, R.id.more_settings_btn, "field 'mSettingsBtn' and method 'showSettings'");
    target.mSettingsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.more_additional_option_layout, "field 'mAdditionalOptionLayout'");
    // The layout is cast to ViewGroup because the fragment inserts hook-provided menu rows into
    // it.
    target.mAdditionalOptionLayout = finder.castView(view, R.id.more_additional_option_layout, "field 'mAdditionalOptionLayout'");
    view = finder.findRequiredView(source, R.id.more_feedback_btn, "field 'mFeedbackBtn' and method 'sendFeedback'");
    target.mFeedbackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFeedback();
      }
    });
    view = finder.findRequiredView(source, R.id.more_check_version_btn, "field 'mCheckVersionBtn' and method 'checkVersionUpdate'");
    target.mCheckVersionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersionUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.more_lock_btn, "field 'mLockBtn' and method 'lockApp'");
    target.mLockBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lockApp();
      }
    });
    view = finder.findRequiredView(source, R.id.more_qrcode_web_login_btn, "field 'mQrCodeWebLoginBtn' and method 'openQrCodeWebLogin'");
    target.mQrCodeWebLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openQrCodeWebLogin();
      }
    });
    // The logo and the version row are looked up only to attach listeners and are kept in no
    // field, so unbind has nothing to clear for them. Together they drive the fragment's tap
    // counter.
    view = finder.findRequiredView(source, R.id.more_logo_imageview, "method 'increaseLogoClickCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increaseLogoClickCount();
      }
    });
    view = finder.findRequiredView(source, R.id.more_version_row, "method 'checkLogoClickCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkLogoClickCount();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here; the listeners set in bind stay on their views.
    target.mTAndCBtn = null;
    target.mResetAppBtn = null;
    target.mAboutVersionTextView = null;
    target.mVersionTextView = null;
    target.mLanguageBtn = null;
    target.mLogoutBtn = null;
    target.mExtraOptionDivider = null;
    target.mSettingsBtn = null;
    target.mAdditionalOptionLayout = null;
    target.mFeedbackBtn = null;
    target.mCheckVersionBtn = null;
    target.mLockBtn = null;
    target.mQrCodeWebLoginBtn = null;
  }
}
