/*
 * Connects the search screen's layout views to the activity's fields and click handlers, and later
 * drops those field references. bind looks up each view id in source, casts the view to the
 * declared field type and assigns it onto target. The cancel and clear-all views are not stored;
 * they only get listeners that call the matching target method. unbind nulls the five view fields
 * only, so the click listeners stay attached to their views.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

@SuppressWarnings("ALL")
public class AaCommSearchActivity$$ViewBinder<T extends com.galvinia.soltenor.activity.AaCommSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so
    // every bound view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.aa_comm_search_recent_recyclerview, "field 'mRecentRecyclerView'");
    target.mRecentRecyclerView = finder.castView(view, R.id.aa_comm_search_recent_recyclerview, "field 'mRecentRecyclerView'");
    view = finder.findRequiredView(source, R.id.aa_comm_search_bar_edittext, "field 'mSearchBarEditText'");
    target.mSearchBarEditText = finder.castView(view, R.id.aa_comm_search_bar_edittext, "field 'mSearchBarEditText'");
    view = finder.findRequiredView(source, R.id.aa_comm_search_recent_layout, "field 'mRecentLayout'");
    target.mRecentLayout = finder.castView(view, R.id.aa_comm_search_recent_layout, "field 'mRecentLayout'");
    view = finder.findRequiredView(source, R.id.aa_comm_search_search_recyclerview, "field 'mSearchRecyclerView'");
    target.mSearchRecyclerView = finder.castView(view, R.id.aa_comm_search_search_recyclerview, "field 'mSearchRecyclerView'");
    view = finder.findRequiredView(source, R.id.aa_comm_search_no_result_textview, "field 'mNoResultTextView'");
    target.mNoResultTextView = finder.castView(view, R.id.aa_comm_search_no_result_textview, "field 'mNoResultTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_search_cancel_btn, "method 'onCancelBtnClick'");
    // DebouncingOnClickListener drops clicks that follow too closely on an accepted one and passes
    // the rest to doClick, which forwards them to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_search_clear_all_btn, "method 'onClearAllBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllBtnClick();
      }
    });
  }

  /**
   * Clearing the fields releases the activity's references to its views; any code that reads them
   * afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.mRecentRecyclerView = null;
    target.mSearchBarEditText = null;
    target.mRecentLayout = null;
    target.mSearchRecyclerView = null;
    target.mNoResultTextView = null;
  }
}
