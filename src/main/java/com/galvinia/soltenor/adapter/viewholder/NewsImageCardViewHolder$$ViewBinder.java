/*
 * Looks up the image card's attachment image view and image-count text view by resource id, stores
 * them in the holder's fields after the base card binder has run, and sends taps on the image
 * layout to the holder's onAttachImageClick. Unbind clears the same two fields after the base
 * unbind.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class NewsImageCardViewHolder$$ViewBinder<T extends NewsImageCardViewHolder>
    extends BaseNewsCardViewHolder$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    // The base binder runs first, so the inherited card fields are bound as well as the
    // image-specific ones.
    super.bind(finder, holder, source);

    View view;
    view = finder.findRequiredView(source, R.id.news_item_attach_imageview,
        "field 'mAttachImageView'");
    holder.mAttachImageView = finder.castView(view, R.id.news_item_attach_imageview,
        "field 'mAttachImageView'");
    view = finder.findRequiredView(source, R.id.news_item_attach_img_count_textview,
        "field 'mImageCountTextView'");
    holder.mImageCountTextView = finder.castView(view, R.id.news_item_attach_img_count_textview,
        "field 'mImageCountTextView'");
    view = finder.findRequiredView(source, R.id.news_item_attach_img_layout,
        "method 'onAttachImageClick'");
    // DebouncingOnClickListener drops rapid repeat taps instead of letting each one call
    // onAttachImageClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        holder.onAttachImageClick();
      }
    });
  }

  @Override
  public void unbind(T holder) {
    super.unbind(holder);

    holder.mAttachImageView = null;
    holder.mImageCountTextView = null;
  }
}
