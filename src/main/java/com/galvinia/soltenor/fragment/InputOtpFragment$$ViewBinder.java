/*
 * Connects InputOtpFragment to its views, which are both optional. The EditText and submit button
 * fields may therefore be null, and the debounced click that calls submitOtp is attached only when
 * the button exists. unbind clears both fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class InputOtpFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.InputOtpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.input_otp_edittext, null);
    target.mOtpEditText = finder.castView(view, R.id.input_otp_edittext, "field 'mOtpEditText'");
    view = finder.findOptionalView(source, R.id.input_otp_submit_btn, null);
    target.mSubmitBtn = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.submitOtp();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    target.mOtpEditText = null;
    target.mSubmitBtn = null;
  }
}
