/*
 * Binds a HeaderItemViewHolder's single text view from the search header layout, cast to TextView,
 * and sets it back to null in unbind. No click listener is attached, so header rows do not react
 * to taps.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommSearchAdapter$HeaderItemViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.AaCommSearchAdapter.HeaderItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_search_header_item_textview, "field 'textview'");
    target.textview = finder.castView(view, R.id.aa_comm_search_header_item_textview, "field 'textview'");
  }

  @Override
  public void unbind(T target) {
    target.textview = null;
  }
}
