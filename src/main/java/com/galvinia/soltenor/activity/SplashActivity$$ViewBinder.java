/*
 * Connects the splash screen's views for ButterKnife: bind finds the loading text and background
 * image by id in the source and assigns them to the activity's fields, and unbind sets them back
 * to null.
 */
package com.galvinia.soltenor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from the layout, so both fields are non-null
    // once bind returns.
    view = finder.findRequiredView(source, R.id.splash_loading_textview, "field 'mLoadingTextView'");
    target.mLoadingTextView = finder.castView(view, R.id.splash_loading_textview, "field 'mLoadingTextView'");
    view = finder.findRequiredView(source, R.id.startup_app_bg_imageview, "field 'mBgImageView'");
    target.mBgImageView = finder.castView(view, R.id.startup_app_bg_imageview, "field 'mBgImageView'");
  }

  public void unbind(T target) {
    target.mLoadingTextView = null;
    target.mBgImageView = null;
  }
}
