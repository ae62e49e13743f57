/*
 * Binds the number, HTML content and status text views of a job dispatch list row from the
 * inflated layout and clears them on unbind. All three lookups are required, so a missing id or a
 * view that is not a TextView stops binding with an error naming the field.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class JobDispatchListViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.viewholder.JobDispatchListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.job_dispatch_list_number_textview, "field 'mNumberTextView'");
    target.mNumberTextView = finder.castView(view, R.id.job_dispatch_list_number_textview, "field 'mNumberTextView'");
    view = finder.findRequiredView(source, R.id.job_dispatch_list_html_content_textview, "field 'mHtmlContentTextView'");
    target.mHtmlContentTextView = finder.castView(view, R.id.job_dispatch_list_html_content_textview, "field 'mHtmlContentTextView'");
    view = finder.findRequiredView(source, R.id.job_dispatch_list_status_textview, "field 'mStatusTextView'");
    target.mStatusTextView = finder.castView(view, R.id.job_dispatch_list_status_textview, "field 'mStatusTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mNumberTextView = null;
    target.mHtmlContentTextView = null;
    target.mStatusTextView = null;
  }
}
