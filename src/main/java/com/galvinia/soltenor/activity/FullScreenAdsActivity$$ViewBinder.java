/*
 * Binds FullScreenAdsActivity's views in ButterKnife's binder style. bind looks up the ad image
 * and the close button in the source, stores the image view on the target, and routes both clicks
 * to the target's handlers. unbind clears the stored reference.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class FullScreenAdsActivity$$ViewBinder<T extends FullScreenAdsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the view is absent, so both ids
        // must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.full_screen_ads_imageview, "field 'mAdsImageView' and method 'onImageClick'");
        target.mAdsImageView = finder.castView(view, R.id.full_screen_ads_imageview, "field 'mAdsImageView'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap runs onImageClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick();
            }
        });
        // The close button is not kept in a field; only its listener is set.
        view = finder.findRequiredView(source, R.id.full_screen_ads_close_btn, "method 'onCloseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the image field is nulled, because it is the only field bind assigns.
        target.mAdsImageView = null;
    }
}
