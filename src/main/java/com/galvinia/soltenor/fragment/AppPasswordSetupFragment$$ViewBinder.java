/*
 * Binds the app password setup fragment's views. It looks up the two password inputs, the submit
 * button and the back image in the inflated root, and stores the first three in the fragment's
 * fields. Clicks on the button and the back image go to the fragment's handlers through debouncing
 * listeners. unbind clears only the three stored fields and leaves the listeners on the views.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AppPasswordSetupFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.AppPasswordSetupFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.app_password_setup_new_password_edittext, "field 'mNewPasswordEditText'");
    target.mNewPasswordEditText = finder.castView(view, R.id.app_password_setup_new_password_edittext, "field 'mNewPasswordEditText'");
    view = finder.findRequiredView(source, R.id.app_password_setup_reenter_password_edittext, "field 'mReenterPasswordEditText'");
    target.mReenterPasswordEditText = finder.castView(view, R.id.app_password_setup_reenter_password_edittext, "field 'mReenterPasswordEditText'");
    view = finder.findRequiredView(source, R.id.app_password_setup_submit_btn, "field 'mSubmitBtn' and method 'onSubmitClick'");
    target.mSubmitBtn = view;
    // The debouncing listener suppresses repeated taps in quick succession, so one fast double tap
    // reaches onSubmitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // The back image is looked up only to attach its click listener and is never stored in a
    // field.
    view = finder.findRequiredView(source, R.id.app_password_setup_back_imageview, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNewPasswordEditText = null;
    target.mReenterPasswordEditText = null;
    target.mSubmitBtn = null;
  }
}
