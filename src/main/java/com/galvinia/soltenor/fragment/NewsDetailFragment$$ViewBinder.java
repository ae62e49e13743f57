/*
 * Connects NewsDetailFragment to its inflated layout. bind looks up the comment list, chat input
 * panel, replying banner and its text view by id and stores them in the fragment's package-private
 * fields, then routes clicks on the banner's close image to onReplyingCloseImageViewClick. unbind
 * clears the four fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvinia.soltenor.ui.ChatInputPanel;
import com.hkgcommunity.R;

public class NewsDetailFragment$$ViewBinder<T extends NewsDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.news_detail_comment_listview, "field 'mListView'"), R.id.news_detail_comment_listview, "field 'mListView'");
    target.mChatInputPanel = finder.castView((View) finder.findRequiredView(source, R.id.news_detail_chat_input_panel, "field 'mChatInputPanel'"), R.id.news_detail_chat_input_panel, "field 'mChatInputPanel'");
    // The banner layout is kept as a plain View because the fragment only toggles its visibility.
    target.mReplyingLayout = (View) finder.findRequiredView(source, R.id.news_detail_comment_replying_layout, "field 'mReplyingLayout'");
    target.mReplyingTextView = finder.castView((View) finder.findRequiredView(source, R.id.news_detail_comment_replying_textview, "field 'mReplyingTextView'"), R.id.news_detail_comment_replying_textview, "field 'mReplyingTextView'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.news_detail_comment_replying_close_imageview, "method 'onReplyingCloseImageViewClick'");
    // The debouncing listener drops rapid repeat taps, so the reply target is not cleared twice by
    // one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onReplyingCloseImageViewClick();
      }
    });
  }

  /**
   * The click listener set in bind is not removed here; it stays attached to the close image view.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mChatInputPanel = null;
    target.mReplyingLayout = null;
    target.mReplyingTextView = null;
  }
}
