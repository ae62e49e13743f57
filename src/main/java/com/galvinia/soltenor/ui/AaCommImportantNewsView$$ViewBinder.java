/*
 * Binds AaCommImportantNewsView's views with ButterKnife. bind looks up the news text view and the
 * content layout in the given source, and fails if either one is missing. It routes clicks on the
 * layout to onContentClick. unbind clears only the text view field.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommImportantNewsView$$ViewBinder<T extends AaCommImportantNewsView>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mNewsTextView = finder.castView(finder.<TextView>findRequiredView(source,
        R.id.aa_comm_important_news_textview, "field 'mNewsTextView'"),
        R.id.aa_comm_important_news_textview, "field 'mNewsTextView'");
    View view;
    view = finder.<View>findRequiredView(source, R.id.aa_comm_important_news_content_layout, "method 'onContentClick'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onContentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContentClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNewsTextView = null;
  }
}
