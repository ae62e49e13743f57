/*
 * Copies the toolbar and the web view stub from the inflated layout into AaCommPopUpWebActivity's
 * fields in bind, and clears both fields in unbind.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

public class AaCommPopUpWebActivity$$ViewBinder<T extends AaCommPopUpWebActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws with the quoted field text when the id is missing, so each id in the
     * layout must stay in step with its field.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id
                .aa_comm_pop_up_web_toolbar, "field 'mToolbar'"), R.id.aa_comm_pop_up_web_toolbar, "field 'mToolbar'");
        target.mWebViewStub = finder.castView(finder.findRequiredView(source, R.id
                .aa_comm_pop_up_web_web_view_stub, "field 'mWebViewStub'"), R.id.aa_comm_pop_up_web_web_view_stub, "field 'mWebViewStub'");
    }

    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mWebViewStub = null;
    }
}
