/*
 * Binds the fragment's RecyclerView field to the required view with the list id, failing through
 * the finder when that view is absent, and clears the field again on unbind.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommPostListFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.AaCommPostListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_post_list_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.aa_comm_post_list_recyclerview, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
