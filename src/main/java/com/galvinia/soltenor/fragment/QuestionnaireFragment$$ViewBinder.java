/*
 * Connects a QuestionnaireFragment to three views of its inflated layout and forwards list item
 * clicks to the fragment. bind stores the list, the swipe-refresh layout and the blank-page view
 * into the fragment's package-visible fields. unbind nulls the same three, so the fragment keeps
 * no view references once its view is gone.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class QuestionnaireFragment$$ViewBinder<T extends QuestionnaireFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field and method in the error raised when this id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.questionnaire_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.questionnaire_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
        // Only the position reaches the fragment; the parent, the clicked view and the row id are
        // dropped.
        target.onItemClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.questionnaire_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.questionnaire_swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    // Kept as a plain View, so no cast is needed.
    target.mBlankPageLayout = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.mBlankPageLayout = null;
  }
}
