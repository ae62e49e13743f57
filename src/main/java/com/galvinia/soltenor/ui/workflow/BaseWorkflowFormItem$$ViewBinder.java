/*
 * Binds a BaseWorkflowFormItem's title text view and content layout by resource id, requiring both
 * views to be present in the source view, and clears both fields again on unbind.
 */
package com.galvinia.soltenor.ui.workflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class BaseWorkflowFormItem$$ViewBinder<T extends BaseWorkflowFormItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workflow_form_item_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.workflow_form_item_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.workflow_form_item_content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.workflow_form_item_content_layout, "field 'mContentLayout'");
  }

  /**
   * Nulling the fields drops the target's references to the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mContentLayout = null;
  }
}
