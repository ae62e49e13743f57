/*
 * Binds the image comment row's views for ButterKnife on top of the base binder. The media image,
 * progress bar, action layer and content text are stored in the holder's fields, and the media
 * image gets both a debounced click and a long click. unbind nulls all four fields after the base
 * unbind, so the holder keeps no reference to these views.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class NewsDetailImageCommentViewHolder$$ViewBinder<T extends NewsDetailImageCommentViewHolder> extends BaseNewsDetailCommentViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup here is required, and a missing id makes findRequiredView throw with the quoted
    // field and method names.
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_imageview, "field \'mMediaImageView\', method \'onImageClick\', and method \'onImageLongClick\'");
    target.mMediaImageView = finder.castView(view, R.id.news_detail_comment_item_media_imageview, "field \'mMediaImageView\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    // The same view carries both listeners. The long-click result is returned unchanged, so a true
    // result stops that press from also firing the click.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onImageLongClick();
      }
    });
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_progressbar, "field \'mProgressBar\'");
    target.mProgressBar = finder.castView(view, R.id.news_detail_comment_item_media_progressbar, "field \'mProgressBar\'");
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_action_layer, "field \'mActionLayer\'");
    // The action layer is stored as a plain View with no cast.
    target.mActionLayer = view;
    view = finder.findRequiredView(source, R.id.news_detail_comment_item_media_content_textview, "field \'mContentTextView\'");
    target.mContentTextView = finder.castView(view, R.id.news_detail_comment_item_media_content_textview, "field \'mContentTextView\'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mMediaImageView = null;
    target.mProgressBar = null;
    target.mActionLayer = null;
    target.mContentTextView = null;
  }
}
