/*
 * Binds the video comment row's views for ButterKnife on top of the base binder, storing seven
 * views in the holder's fields. Only the action layer gets listeners: a debounced click goes to
 * onActionLayerClick, and a long click goes to onActionLayerLongClick. The media image has no
 * listener here, unlike in the image comment row. unbind nulls all seven fields after the base
 * unbind.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class NewsDetailVideoCommentViewHolder$$ViewBinder<T extends NewsDetailVideoCommentViewHolder> extends BaseNewsDetailCommentViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required and throws with the quoted description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_imageview, "field \'mMediaImageView\'");
    target.mMediaImageView = finder.castView(view, R.id.news_detail_comment_item_media_imageview, "field \'mMediaImageView\'");
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_progressbar, "field \'mProgressBar\'");
    target.mProgressBar = finder.castView(view, R.id.news_detail_comment_item_media_progressbar, "field \'mProgressBar\'");
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_action_layer, "field \'mActionLayer\', method \'onActionLayerClick\', and method \'onActionLayerLongClick\'");
    // Stored as a plain View with no cast, as is mCircleProgressBar, because the holder declares
    // both fields as View.
    target.mActionLayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionLayerClick();
      }
    });
    // Returning true from the long click stops the same press from also firing the click listener.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onActionLayerLongClick();
      }
    });
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_action_imageview, "field \'mActionImageView\'");
    target.mActionImageView = finder.castView(view, R.id.news_detail_comment_item_media_action_imageview, "field \'mActionImageView\'");
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_size_textview, "field \'mSizeTextView\'");
    target.mSizeTextView = finder.castView(view, R.id.news_detail_comment_item_media_size_textview, "field \'mSizeTextView\'");
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_circle_progress_bar, "field \'mCircleProgressBar\'");
    target.mCircleProgressBar = view;
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_content_textview, "field \'mContentTextView\'");
    target.mContentTextView = finder.castView(view, R.id.news_detail_comment_item_media_content_textview, "field \'mContentTextView\'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mMediaImageView = null;
    target.mProgressBar = null;
    target.mActionLayer = null;
    target.mActionImageView = null;
    target.mSizeTextView = null;
    target.mCircleProgressBar = null;
    target.mContentTextView = null;
  }
}
