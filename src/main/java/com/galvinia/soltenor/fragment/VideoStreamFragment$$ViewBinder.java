/*
 * Binds the fragment's GL surface view to its mGlSurfaceView field when the view is bound, and
 * sets that field back to null on unbind so the fragment keeps no reference to a destroyed view.
 */
package com.galvinia.soltenor.fragment;

import android.opengl.GLSurfaceView;
import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class VideoStreamFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.VideoStreamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.video_stream_gl_surface_view, "field 'mGlSurfaceView'");
    target.mGlSurfaceView = (GLSurfaceView) finder.castView(view, R.id.video_stream_gl_surface_view, "field 'mGlSurfaceView'");
  }

  @Override public void unbind(T target) {
    target.mGlSurfaceView = null;
  }
}
