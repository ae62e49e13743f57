/*
 * Copies the toolbar and pager views from the layout into an AaCommImageViewerActivity's fields on
 * bind, and clears them on unbind. Both lookups are required, so a layout missing either id fails
 * at bind time, naming the quoted field.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommImageViewerActivity$$ViewBinder<T extends AaCommImageViewerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.aa_comm_image_viewer_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.aa_comm_image_viewer_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.aa_comm_image_viewer_viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.aa_comm_image_viewer_viewpager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mViewPager = null;
    }
}
