/*
 * Binds the manage-topic screen's three views into fields of its activity and releases them again.
 * bind looks up each required view by id, casts it to the field's type and assigns it, and unbind
 * sets the same three fields back to null. ButterKnife.bind in the activity triggers bind, so the
 * fields can be used only after that call.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.google.android.flexbox.FlexboxLayout;
import com.hkgcommunity.R;

public class AaCommManageTopicActivity$$ViewBinder<T extends AaCommManageTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error quoting this description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.aa_comm_manage_topic_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_manage_topic_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_manage_topic_recyclerview, "field 'mTopicRecyclerView'");
    target.mTopicRecyclerView = finder.castView(view, R.id.aa_comm_manage_topic_recyclerview, "field 'mTopicRecyclerView'");
    view = finder.findRequiredView(source, R.id.aa_comm_manage_topic_add_topic_layout, "field 'mAddTopicLayout'");
    target.mAddTopicLayout = finder.castView(view, R.id.aa_comm_manage_topic_add_topic_layout, "field 'mAddTopicLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTopicRecyclerView = null;
    target.mAddTopicLayout = null;
  }
}
