/*
 * Binds the id camera screen's toolbar, camera view, overlay image and shoot button to the
 * activity's fields by layout id, and routes shoot button clicks to onShootBtnClick; unbind clears
 * the same four fields.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;
import com.otaliastudios.cameraview.CameraView;

public class AaCommIdCameraActivity$$ViewBinder<T extends AaCommIdCameraActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, quoting the field description, when the id is absent from the
        // layout, so each of these views must exist.
        target.mToolbar = (AaCommToolbar) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_id_camera_toolbar, "field 'mToolbar'"), R.id.aa_comm_id_camera_toolbar, "field 'mToolbar'");
        target.mCameraView = (CameraView) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_id_camera_camera_view, "field 'mCameraView'"), R.id.aa_comm_id_camera_camera_view, "field 'mCameraView'");
        target.mOverlayImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_id_camera_overlay_imageview, "field 'mOverlayImageView'"), R.id.aa_comm_id_camera_overlay_imageview, "field 'mOverlayImageView'");
        // The shoot button is looked up once, and that view serves both the field and the click
        // listener.
        View view = (View) finder.findRequiredView(source, R.id.aa_comm_id_camera_shoot_btn, "field 'mShootBtn' and method 'onShootBtnClick'");
        target.mShootBtn = (ImageView) finder.castView(view, R.id.aa_comm_id_camera_shoot_btn, "field 'mShootBtn'");
        // DebouncingOnClickListener ignores clicks that follow too closely, which limits repeated
        // takePicture calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShootBtnClick();
            }
        });
    }
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mCameraView = null;
        target.mOverlayImageView = null;
        target.mShootBtn = null;
    }
}
