/*
 * Connects ForwardMessageFragment to its layout by finding the required recycler view and storing
 * it in mRecyclerView; unbind sets the field back to null.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ForwardMessageFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.ForwardMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails and names the field in its message.
    view = finder.findRequiredView(source, R.id.forward_message_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.forward_message_recyclerview, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
