/*
 * Connects the jargon row layout to AaCommJargonAdapter.ItemViewHolder: bind finds and casts the
 * title and description text views by id, and unbind nulls both fields.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommJargonAdapter$ItemViewHolder$$ViewBinder<T extends AaCommJargonAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the inflated
    // row.
    view = finder.findRequiredView(source, R.id.aa_comm_jargon_item_title_textview, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.aa_comm_jargon_item_title_textview, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_jargon_item_desc_textview, "field 'descTextView'");
    target.descTextView = finder.castView(view, R.id.aa_comm_jargon_item_desc_textview, "field 'descTextView'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.descTextView = null;
  }
}
