/*
 * Finds the bookmark screen's toolbar, list and empty-state label by resource id and assigns them
 * to the activity's fields, failing inside bind if any is missing or of the wrong type; unbind
 * sets all three back to null.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommBookmarkActivity$$ViewBinder<T extends AaCommBookmarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_bookmark_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.aa_comm_bookmark_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_empty_textview, "field 'mBookmarkEmptyTextView'");
    target.mBookmarkEmptyTextView = finder.castView(view, R.id.aa_comm_bookmark_empty_textview, "field 'mBookmarkEmptyTextView'");
  }

  @Override
  public void unbind(T target) {
    // AaCommBookmarkActivity.loadFilterResults checks mToolbar for null to detect that these
    // fields were cleared.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mBookmarkEmptyTextView = null;
  }
}
