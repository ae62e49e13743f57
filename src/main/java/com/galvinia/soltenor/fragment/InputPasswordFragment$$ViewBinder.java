/*
 * Connects InputPasswordFragment to its views. The password and app password fields, fingerprint
 * layout, submit button, login id view and its layout are required and fail when missing. The
 * forgot-password, forgot-app-password, logout, reset-app-data and bottom text views are optional
 * and get their debounced listener only when found. unbind nulls every assigned field.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class InputPasswordFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.InputPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_password_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.input_password_password_edittext, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.input_password_app_password_edittext, "field 'mAppPasswordEditText'");
    target.mAppPasswordEditText = finder.castView(view, R.id.input_password_app_password_edittext, "field 'mAppPasswordEditText'");
    view = finder.findRequiredView(source, R.id.input_password_fingerprint_layout, "field 'mFingerprintLayout'");
    target.mFingerprintLayout = finder.castView(view, R.id.input_password_fingerprint_layout, "field 'mFingerprintLayout'");
    view = finder.findOptionalView(source, R.id.input_password_forgot_password_textview, null);
    // A null optional view casts to a null field and gets no listener; the fragment checks these
    // fields for null before use.
    target.mForgotPasswordTextView = finder.castView(view, R.id.input_password_forgot_password_textview, "field 'mForgotPasswordTextView'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onForgotPasswordClick();
        }
      });
    }
    // The description names both a field and a method because this one view is stored as
    // mSubmitBtn and also triggers submitPassword.
    view = finder.findRequiredView(source, R.id.input_password_submit_btn, "field 'mSubmitBtn' and method 'submitPassword'");
    target.mSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.submitPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.input_password_login_id_view, "field 'mLoginIdView'");
    target.mLoginIdView = finder.castView(view, R.id.input_password_login_id_view, "field 'mLoginIdView'");
    view = finder.findRequiredView(source, R.id.input_password_login_id_view_layout, "field 'mLoginIdViewLayout'");
    target.mLoginIdViewLayout = finder.castView(view, R.id.input_password_login_id_view_layout, "field 'mLoginIdViewLayout'");
    view = finder.findOptionalView(source, R.id.input_password_forgot_app_password_textview, null);
    target.mForgotAppPasswordTextView = finder.castView(view, R.id.input_password_forgot_app_password_textview, "field 'mForgotAppPasswordTextView'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onForgotAppPasswordClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.input_password_logout_btn, null);
    target.mLogoutBtn = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onLogoutBtnClick();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.input_password_reset_app_data_textview, null);
    target.mResetAppDataTextView = finder.castView(view, R.id.input_password_reset_app_data_textview, "field 'mResetAppDataTextView'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onResetAppDataClick();
        }
      });
    }
    // This view is found only for its click; no field keeps it, so unbind has nothing to clear for
    // it.
    view = finder.findOptionalView(source, R.id.login_bottom_textview, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onBottomTextViewClick();
        }
      });
    }
  }

  /**
   * Only fields are cleared; listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.mPasswordEditText = null;
    target.mAppPasswordEditText = null;
    target.mFingerprintLayout = null;
    target.mForgotPasswordTextView = null;
    target.mSubmitBtn = null;
    target.mLoginIdView = null;
    target.mLoginIdViewLayout = null;
    target.mForgotAppPasswordTextView = null;
    target.mLogoutBtn = null;
    target.mResetAppDataTextView = null;
  }
}
