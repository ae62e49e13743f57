/*
 * Connects the inbox row layout to AaCommInboxAdapter.ItemViewHolder. bind looks up each required
 * view by id, casts the four image and text views into typed fields, stores the two clickable
 * views as plain View, and wires those two to the holder's onItemClick and onRadioClick. unbind
 * nulls the six fields again.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommInboxAdapter$ItemViewHolder$$ViewBinder<T extends AaCommInboxAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the row, so
    // every id used here must exist in the inflated item layout.
    view = finder.findRequiredView(source, R.id.aa_comm_inbox_item_dot_imageview, "field 'dotImageView'");
    target.dotImageView = finder.castView(view, R.id.aa_comm_inbox_item_dot_imageview, "field 'dotImageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_inbox_item_title_textview, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.aa_comm_inbox_item_title_textview, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_inbox_item_date_textview, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.aa_comm_inbox_item_date_textview, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_inbox_item_imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.aa_comm_inbox_item_imageview, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_inbox_item_content_layout, "field 'contentLayout' and method 'onItemClick'");
    target.contentLayout = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_inbox_item_radio_imageview, "field 'radioView' and method 'onRadioClick'");
    target.radioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.dotImageView = null;
    target.titleTextView = null;
    target.dateTextView = null;
    target.imageView = null;
    target.contentLayout = null;
    target.radioView = null;
  }
}
