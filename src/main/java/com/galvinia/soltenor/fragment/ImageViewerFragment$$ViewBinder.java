/*
 * Connects an ImageViewerFragment to its layout. It looks up four required views (the zoomable
 * image, the not-found image, the caption and the no-wifi notice) and stores them in the
 * fragment's fields; a missing id makes the lookup fail with a message naming the field. unbind
 * nulls all four, so the fragment stops referencing the discarded views.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ImageViewerFragment$$ViewBinder<T extends ImageViewerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_viewer_imageview, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image_viewer_imageview, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.image_viewer_image_not_found_imageview, "field 'mImageNotFoundImageView'");
    target.mImageNotFoundImageView = finder.castView(view, R.id.image_viewer_image_not_found_imageview, "field 'mImageNotFoundImageView'");
    view = finder.findRequiredView(source, R.id.image_viewer_caption_textview, "field 'mCaptionTextView'");
    target.mCaptionTextView = finder.castView(view, R.id.image_viewer_caption_textview, "field 'mCaptionTextView'");
    view = finder.findRequiredView(source, R.id.image_viewer_no_wifi_download_textview, "field 'mNoWifiDownloadTextView'");
    target.mNoWifiDownloadTextView = finder.castView(view, R.id.image_viewer_no_wifi_download_textview, "field 'mNoWifiDownloadTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mImageNotFoundImageView = null;
    target.mCaptionTextView = null;
    target.mNoWifiDownloadTextView = null;
  }
}
