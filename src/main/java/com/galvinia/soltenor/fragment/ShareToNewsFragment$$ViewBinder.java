/*
 * Binds ShareToNewsFragment.mListView as a required view and forwards item clicks to onItemClick
 * with only the row position. unbind clears the field but leaves the listener on the view.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ShareToNewsFragment$$ViewBinder<T extends ShareToNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_to_news_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.share_to_news_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // The parent, row view and id are dropped; the fragment looks the row up again through
      // getItemAtPosition.
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
