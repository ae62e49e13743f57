/*
 * Binds GeneralHtmlViewerActivity's web-view stub. bind requires the stub in the source and stores
 * it on the target, and unbind clears it again.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class GeneralHtmlViewerActivity$$ViewBinder<T extends GeneralHtmlViewerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the stub id is missing, findRequiredView fails with the quoted field description.
        view = finder.findRequiredView(source, R.id.general_html_viewer_content_webview_stub, "field 'mWebViewStub'");
        target.mWebViewStub = finder.castView(view, R.id.general_html_viewer_content_webview_stub, "field 'mWebViewStub'");
    }

    @Override
    public void unbind(T target) {
        target.mWebViewStub = null;
    }
}
