/*
 * Butter Knife binder for AaCommBaseWebViewTabFragment. bind looks up the required web-view stub
 * and stores it in mWebViewStub, and unbind clears that field again.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommBaseWebViewTabFragment$$ViewBinder<T extends AaCommBaseWebViewTabFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mWebViewStub = (ViewStub) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_webview_tab_web_view_stub, "field 'mWebViewStub'"), R.id.aa_comm_webview_tab_web_view_stub, "field 'mWebViewStub'");
  }

  @Override public void unbind(T target) {
    target.mWebViewStub = null;
  }
}
