/*
 * Fills a JargonItemViewHolder's title and description fields from the jargon item layout, each
 * looked up as a required view and cast to TextView, and clears both in unbind.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommSearchAdapter$JargonItemViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.AaCommSearchAdapter.JargonItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No click listener is set here, so jargon rows only display text and never reach the
    // adapter's OnItemClickListener.
    view = finder.findRequiredView(source, R.id.aa_comm_jargon_item_title_textview, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.aa_comm_jargon_item_title_textview, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_jargon_item_desc_textview, "field 'descTextView'");
    target.descTextView = finder.castView(view, R.id.aa_comm_jargon_item_desc_textview, "field 'descTextView'");
  }

  @Override
  public void unbind(T target) {
    target.titleTextView = null;
    target.descTextView = null;
  }
}
