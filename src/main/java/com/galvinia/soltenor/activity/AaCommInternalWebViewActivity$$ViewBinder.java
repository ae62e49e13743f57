/*
 * Binds AaCommInternalWebViewActivity's ViewStub and toolbar into the activity's fields, and
 * clears them on unbind. The WebView is not bound here; it exists only after the activity inflates
 * the stub. Both lookups are required, so a missing id fails at bind time.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommInternalWebViewActivity$$ViewBinder<T extends AaCommInternalWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.aa_comm_internal_webview_web_view_stub, "field 'mWebViewStub'");
        target.mWebViewStub = finder.castView(view, R.id.aa_comm_internal_webview_web_view_stub, "field 'mWebViewStub'");
        view = finder.findRequiredView(source, R.id.aa_comm_internal_webview_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.aa_comm_internal_webview_toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mWebViewStub = null;
        target.mToolbar = null;
    }
}
