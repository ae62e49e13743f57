/*
 * Binds the vote header layout's title, date, already-voted label and WebView stub to a
 * HeaderViewHolder, and clears those four fields in unbind. The holder's constructor runs this
 * bind before initWebView, which needs webviewStub to be set already.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class VoteDetailV2Adapter$HeaderViewHolder$$ViewBinder<T extends VoteDetailV2Adapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vote_detail_v2_header_title_textview, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.vote_detail_v2_header_title_textview, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_header_date_textview, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.vote_detail_v2_header_date_textview, "field 'dateTextView'");
    // Bound as a ViewStub, not a WebView: the holder inflates the stub itself, and after that the
    // stub is no longer part of the layout.
    view = finder.findRequiredView(source, R.id.vote_detail_v2_header_content_webview_stub, "field 'webviewStub'");
    target.webviewStub = finder.castView(view, R.id.vote_detail_v2_header_content_webview_stub, "field 'webviewStub'");
    view = finder.findRequiredView(source, R.id.vote_detail_v2_header_already_voted_textview, "field 'alreadyVotedTextView'");
    target.alreadyVotedTextView = finder.castView(view, R.id.vote_detail_v2_header_already_voted_textview, "field 'alreadyVotedTextView'");
  }

  @Override
  public void unbind(T target) {
    target.titleTextView = null;
    target.dateTextView = null;
    target.webviewStub = null;
    target.alreadyVotedTextView = null;
  }
}
