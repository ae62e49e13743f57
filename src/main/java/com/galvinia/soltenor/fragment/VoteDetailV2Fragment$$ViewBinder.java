/*
 * Binds the fragment's mRecyclerView field to the required view vote_detail_v2_recyclerview when
 * bind is called, failing if that view is absent, and clears the field again in unbind.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class VoteDetailV2Fragment$$ViewBinder<T extends VoteDetailV2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vote_detail_v2_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.vote_detail_v2_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
