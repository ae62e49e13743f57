/*
 * Binds the image view and the notification dot of AaCommToolbarBtn by id when it calls
 * ButterKnife.bind(this), and clears both fields again in unbind.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommToolbarBtn$$ViewBinder<T extends AaCommToolbarBtn> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mImageView = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.aa_comm_toolbar_btn_imageview, "field 'mImageView'"),
                R.id.aa_comm_toolbar_btn_imageview, "field 'mImageView'");

        // The dot is kept as a plain View, so no cast is needed.
        target.mNotifyDot = (View) finder.findRequiredView(source, R.id.aa_comm_toolbar_btn_dot, "field 'mNotifyDot'");
    }

    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mNotifyDot = null;
    }
}
