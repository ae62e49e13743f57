/*
 * Binds AaCommJargonFragment's two toolbars and its list view by layout id, then sets those fields
 * back to null on unbind, so the fragment's view fields hold views only between bind and unbind.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommJargonFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.AaCommJargonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the inflated
    // layout, so each of these ids must exist in fragment_aa_comm_jargon_buster.
    view = finder.findRequiredView(source, R.id.aa_comm_jargon_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_jargon_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_jargon_main_toolbar, "field 'mMainToolbar'");
    target.mMainToolbar = finder.castView(view, R.id.aa_comm_jargon_main_toolbar, "field 'mMainToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_jargon_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.aa_comm_jargon_recyclerview, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mMainToolbar = null;
    target.mRecyclerView = null;
  }
}
