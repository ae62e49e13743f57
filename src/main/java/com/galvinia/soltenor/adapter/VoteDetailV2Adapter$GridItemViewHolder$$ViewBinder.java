/*
 * Wires a vote grid cell's views into its GridItemViewHolder: bind looks up four required views by
 * id in the source view and casts each to its field's type, and unbind sets the same four fields
 * back to null. ButterKnife.bind in the holder's constructor reaches this binder, so the fields
 * are filled before VoteDetailV2Adapter.bindGridItem reads them.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class VoteDetailV2Adapter$GridItemViewHolder$$ViewBinder<T extends VoteDetailV2Adapter.GridItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.vote_detail_v2_grid_item_content_imageview, "field 'contentImageView'");
    target.contentImageView = finder.castView(view, R.id.vote_detail_v2_grid_item_content_imageview, "field 'contentImageView'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_grid_item_tick_imageview, "field 'tickImageView'");
    target.tickImageView = finder.castView(view, R.id.vote_detail_v2_grid_item_tick_imageview, "field 'tickImageView'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_grid_item_percentage_textview, "field 'percentageTextView'");
    target.percentageTextView = finder.castView(view, R.id.vote_detail_v2_grid_item_percentage_textview, "field 'percentageTextView'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_grid_item_content_textview, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.vote_detail_v2_grid_item_content_textview, "field 'contentTextView'");
  }

  @Override
  public void unbind(T target) {
    target.contentImageView = null;
    target.tickImageView = null;
    target.percentageTextView = null;
    target.contentTextView = null;
  }
}
