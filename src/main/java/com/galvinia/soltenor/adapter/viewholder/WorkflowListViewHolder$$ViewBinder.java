/*
 * Assigns the workflow list row's HTML content text, draft status text and bubble views to
 * WorkflowListViewHolder fields, and clears them on unbind. All three lookups are required, so a
 * missing id fails at bind time.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class WorkflowListViewHolder$$ViewBinder<T extends WorkflowListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workflow_list_html_content_textview, "field 'mHtmlContentTextView'");
    target.mHtmlContentTextView = finder.castView(view, R.id.workflow_list_html_content_textview, "field 'mHtmlContentTextView'");
    view = finder.findRequiredView(source, R.id.workflow_list_draft_status_textview, "field 'mDraftStatusView'");
    target.mDraftStatusView = finder.castView(view, R.id.workflow_list_draft_status_textview, "field 'mDraftStatusView'");
    // The bubble is stored as the plain View that findRequiredView returns, with no cast, so any
    // view type with this id is accepted.
    view = finder.findRequiredView(source, R.id.workflow_list_bubble_imageview, "field 'mBubble'");
    target.mBubble = view;
  }

  @Override
  public void unbind(T target) {
    target.mHtmlContentTextView = null;
    target.mDraftStatusView = null;
    target.mBubble = null;
  }
}
