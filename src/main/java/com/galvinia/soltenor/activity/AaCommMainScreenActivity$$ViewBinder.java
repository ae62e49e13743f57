/*
 * Resolves the activity's bottom bar, content layout and blur image view by resource id from the
 * source, casts each to its field type, and assigns it to the target's package-private field;
 * unbind sets the same three fields back to null.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.AaCommBottomBar;
import com.hkgcommunity.R;

public class AaCommMainScreenActivity$$ViewBinder<T extends AaCommMainScreenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is absent from the source, naming the field in its
        // message, so the layout must contain all three views.
        target.mBottomBar = (AaCommBottomBar) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_main_activity_bottom_bar, "field 'mBottomBar'"), R.id.aa_comm_main_activity_bottom_bar, "field 'mBottomBar'");
        target.mContentLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_main_content_layout, "field 'mContentLayout'"), R.id.aa_comm_main_content_layout, "field 'mContentLayout'");
        target.mBlurImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_main_blur_imageview, "field 'mBlurImageView'"), R.id.aa_comm_main_blur_imageview, "field 'mBlurImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mBottomBar = null;
        target.mContentLayout = null;
        target.mBlurImageView = null;
    }
}
