/*
 * Binds the fragment's blank-page view and list view from the inflated layout, and routes list row
 * taps to the fragment's onItemClick. unbind clears both fields so the fragment keeps no view
 * references after its view is torn down.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaIdeasCrowdsourcingFragment$$ViewBinder<T extends AaIdeasCrowdsourcingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mBlankPageLayout = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
    view = finder.findRequiredView(source, R.id.aa_ideas_crowdsourcing_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.aa_ideas_crowdsourcing_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the tapped position is forwarded; the adapter view, row view and row id are
          // dropped.
          target.onItemClick(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mBlankPageLayout = null;
    target.mListView = null;
  }
}
