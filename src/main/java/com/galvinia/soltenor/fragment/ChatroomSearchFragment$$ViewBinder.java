/*
 * Finds three views in the inflated layout and stores them in the fragment's fields. It forwards
 * list row clicks to the fragment. Unbinding clears the same fields, so they stay unusable until
 * the next bind.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChatroomSearchFragment$$ViewBinder<T extends ChatroomSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view serves both the field and the click listener, so one required lookup covers
    // both; the description string names them for the lookup's failure message.
    view = finder.findRequiredView(source, R.id.chatroom_search_listview, "field 'mSearchListView' and method 'onItemClick'");
    target.mSearchListView = finder.castView(view, R.id.chatroom_search_listview, "field 'mSearchListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        // Only the raw position is passed on; parent, clicked view and row id are dropped.
        target.onItemClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.chatroom_search_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
    target.mStickySearchBarStub = finder.castView(view, R.id.chatroom_search_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
    view = finder.findRequiredView(source, R.id.blank_page_textview, "field 'mBlankPageTextView'");
    target.mBlankPageTextView = finder.castView(view, R.id.blank_page_textview, "field 'mBlankPageTextView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all three fields keeps the fragment from holding views after they are torn down.
    target.mSearchListView = null;
    target.mStickySearchBarStub = null;
    target.mBlankPageTextView = null;
  }
}
