/*
 * Binds the login activity's web view stub field and sends close-button clicks to onCloseBtnClick.
 * Unbinding clears only the stub field.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommHkiaLoginActivity$$ViewBinder<T extends AaCommHkiaLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_hkia_login_web_view_stub, "field 'mWebViewStub'");
    target.mWebViewStub = finder.castView(view, R.id.aa_comm_hkia_login_web_view_stub, "field 'mWebViewStub'");
    view = finder.findRequiredView(source, R.id.aa_comm_hkia_login_close_btn, "method 'onCloseBtnClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a single tap reaches
    // onCloseBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseBtnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebViewStub = null;
  }
}
