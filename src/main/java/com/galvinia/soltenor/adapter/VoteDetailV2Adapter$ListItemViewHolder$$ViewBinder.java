/*
 * Binds the ten views of a vote list row to a ListItemViewHolder and nulls all ten in unbind.
 * Every lookup is required, so a row layout lacking any of these ids fails at bind time rather
 * than later in VoteDetailV2Adapter.bindListItem.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class VoteDetailV2Adapter$ListItemViewHolder$$ViewBinder<T extends VoteDetailV2Adapter.ListItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vote_detail_v2_list_item_tick_imageview, "field 'tickImageView'");
    target.tickImageView = finder.castView(view, R.id.vote_detail_v2_list_item_tick_imageview, "field 'tickImageView'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_list_item_content_imageview, "field 'contentImageView'");
    target.contentImageView = finder.castView(view, R.id.vote_detail_v2_list_item_content_imageview, "field 'contentImageView'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_list_item_content_textview, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.vote_detail_v2_list_item_content_textview, "field 'contentTextView'");
    // Fields declared as plain View, such as rootLayout, divider and the result bar parts, are
    // assigned directly with no castView step.
    view = finder.findRequiredView(source, R.id.vote_detail_v2_list_item_root_layout, "field 'rootLayout'");
    target.rootLayout = view;
    view = finder.findRequiredView(source, R.id.vote_detail_v2_list_item_arrow_imageview, "field 'arrowImageView'");
    target.arrowImageView = finder.castView(view, R.id.vote_detail_v2_list_item_arrow_imageview, "field 'arrowImageView'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_list_item_divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.vote_detail_v2_list_item_percentage_textview, "field 'percentageTextView'");
    target.percentageTextView = finder.castView(view, R.id.vote_detail_v2_list_item_percentage_textview, "field 'percentageTextView'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_list_item_result_bar_layout, "field 'resultBarLayout'");
    target.resultBarLayout = view;
    // The progress and empty views are the two halves of the result bar; bindListItem sets their
    // weights to a percentage and its remainder out of 100 by casting their layout params to
    // LinearLayout.LayoutParams, so both must sit in a LinearLayout.
    view = finder.findRequiredView(source, R.id.vote_detail_v2_list_item_result_bar_progress_view, "field 'resultBarProgressView'");
    target.resultBarProgressView = view;
    view = finder.findRequiredView(source, R.id.vote_detail_v2_list_item_result_bar_empty_view, "field 'resultBarEmptyView'");
    target.resultBarEmptyView = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the holder stops referencing the row's views.
    target.tickImageView = null;
    target.contentImageView = null;
    target.contentTextView = null;
    target.rootLayout = null;
    target.arrowImageView = null;
    target.divider = null;
    target.percentageTextView = null;
    target.resultBarLayout = null;
    target.resultBarProgressView = null;
    target.resultBarEmptyView = null;
  }
}
