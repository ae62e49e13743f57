/*
 * Binds the six views of one home-topic row into the fields of a HomeTopicAdapter.ViewHolder, and
 * clears those fields again. Each view is looked up by its resource id in the source, then cast to
 * the field's type and assigned. unbind() sets the same six fields back to null.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

/**
 * The type parameter lets the same binder fill any subclass of HomeTopicAdapter.ViewHolder. The
 * quoted strings name the target field, so an error about a missing or wrongly typed view says
 * which field it was.
 */
public class HomeTopicAdapter$ViewHolder$$ViewBinder<T extends HomeTopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.home_topic_item_imageview, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.home_topic_item_imageview, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.home_topic_item_textview, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.home_topic_item_textview, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.home_topic_item_root_layout, "field 'rootLayout'");
    target.rootLayout = (FrameLayout) finder.castView(view, R.id.home_topic_item_root_layout, "field 'rootLayout'");
    // dimView is declared as a plain View, so no castView step is needed before it is assigned.
    view = (View) finder.findRequiredView(source, R.id.home_topic_item_dim_view, "field 'dimView'");
    target.dimView = view;
    view = (View) finder.findRequiredView(source, R.id.home_topic_item_top_left_textview, "field 'topLeftTextView'");
    target.topLeftTextView = (TextView) finder.castView(view, R.id.home_topic_item_top_left_textview, "field 'topLeftTextView'");
    view = (View) finder.findRequiredView(source, R.id.home_topic_bubble_textview, "field 'bubbleTextView'");
    target.bubbleTextView = (TextView) finder.castView(view, R.id.home_topic_bubble_textview, "field 'bubbleTextView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field means the holder no longer references this row's views after
    // unbinding.
    target.imageView = null;
    target.textView = null;
    target.rootLayout = null;
    target.dimView = null;
    target.topLeftTextView = null;
    target.bubbleTextView = null;
  }
}
