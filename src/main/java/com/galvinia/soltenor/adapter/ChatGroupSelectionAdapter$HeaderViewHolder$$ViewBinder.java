/*
 * Binds the single header title view of a ChatGroupSelectionAdapter.HeaderViewHolder with a
 * required lookup that fails if the id is absent; unbind drops that reference.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChatGroupSelectionAdapter$HeaderViewHolder$$ViewBinder<T extends ChatGroupSelectionAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_group_selection_header_title_textview, "field 'headerTitleTextView'");
    target.headerTitleTextView = finder.castView(view, R.id.chat_group_selection_header_title_textview, "field 'headerTitleTextView'");
  }

  @Override public void unbind(T target) {
    target.headerTitleTextView = null;
  }
}
