/*
 * Finds each view of the option detail item fragment by id, converts it to the field's type and
 * stores it in the fragment, and sends tick clicks to onTickClick; unbind sets every field it
 * filled back to null, so the fragment keeps no view after its view is destroyed.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class VoteDetailV2OptionDetailItemFragment$$ViewBinder<T extends VoteDetailV2OptionDetailItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vote_detail_v2_option_detail_content_imageview, "field 'mContentImageView'");
    target.mContentImageView = finder.castView(view, R.id.vote_detail_v2_option_detail_content_imageview, "field 'mContentImageView'");
    // The tick view is looked up once and serves both as the field and as the click source.
    view = finder.findRequiredView(source, R.id.vote_detail_v2_option_detail_tick_imageview, "field 'mTickImageView' and method 'onTickClick'");
    target.mTickImageView = finder.castView(view, R.id.vote_detail_v2_option_detail_tick_imageview, "field 'mTickImageView'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // reaches onTickClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTickClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vote_detail_v2_option_detail_webview_stub, "field 'mWebviewStub'");
    target.mWebviewStub = finder.castView(view, R.id.vote_detail_v2_option_detail_webview_stub, "field 'mWebviewStub'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_option_detail_left_arrow_imageview, "field 'mLeftArrowImageView'");
    target.mLeftArrowImageView = finder.castView(view, R.id.vote_detail_v2_option_detail_left_arrow_imageview, "field 'mLeftArrowImageView'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_option_detail_right_arrow_imageview, "field 'mRightArrowImageView'");
    target.mRightArrowImageView = finder.castView(view, R.id.vote_detail_v2_option_detail_right_arrow_imageview, "field 'mRightArrowImageView'");
    // The dummy tick is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.vote_detail_v2_option_detail_dummy_tick_imageview, "field 'mDummyTickImageView'");
    target.mDummyTickImageView = view;
  }

  @Override
  public void unbind(T target) {
    target.mContentImageView = null;
    target.mTickImageView = null;
    target.mWebviewStub = null;
    target.mLeftArrowImageView = null;
    target.mRightArrowImageView = null;
    target.mDummyTickImageView = null;
  }
}
