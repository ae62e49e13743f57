/*
 * Connects the manage-topic row layout to AaCommManageTopicAdapter.ItemViewHolder. bind stores the
 * text view after a cast and keeps the remove, bell and drag-handle views as plain View. It also
 * wires debouncing clicks from remove and bell to the holder's handlers. unbind nulls all four
 * fields.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommManageTopicAdapter$ItemViewHolder$$ViewBinder<T extends AaCommManageTopicAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_manage_topic_item_remove_btn, "field 'removeBtn' and method 'onRemoveBtnClick'");
    target.removeBtn = view;
    // Debouncing drops further clicks until this one is handled, so a double tap calls
    // onRemoveBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_manage_topic_item_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.aa_comm_manage_topic_item_text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.aa_comm_manage_topic_item_bell_btn, "field 'bellBtn' and method 'onBellBtnClick'");
    target.bellBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBellBtnClick();
      }
    });
    // The handle gets no click listener here; the holder's constructor adds a touch listener to it
    // after binding.
    view = finder.findRequiredView(source, R.id.aa_comm_manage_topic_item_handle_btn, "field 'handleBtn'");
    target.handleBtn = view;
  }

  @Override public void unbind(T target) {
    target.removeBtn = null;
    target.textView = null;
    target.bellBtn = null;
    target.handleBtn = null;
  }
}
