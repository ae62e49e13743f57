/*
 * Connects the recent-search row to its holder. The text view is stored as a TextView, and
 * debounced listeners send taps on the clear button to onClearBtnClick and taps on the root layout
 * to onItemClick. unbind clears only textView, and both listeners stay attached.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommSearchRecentAdapter$ItemViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.AaCommSearchRecentAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_search_recent_item_textview, "field 'textView'");
    target.textView = finder.castView(view, R.id.aa_comm_search_recent_item_textview, "field 'textView'");
    // Neither the clear button nor the root layout is stored on the holder; each is looked up only
    // to receive its listener.
    view = finder.findRequiredView(source, R.id.aa_comm_search_recent_item_clear_btn, "method 'onClearBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_search_recent_item_root_layout, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
  }
}
