/*
 * Connects a PhoneBookItemViewHolder to the phone book item layout. The name and phone views are
 * stored as TextViews. Taps on the content layout go through a debounced listener to the holder's
 * onItemClick, which reports the row's list object.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommSearchAdapter$PhoneBookItemViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.AaCommSearchAdapter.PhoneBookItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_item_name_textview, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.aa_comm_phone_book_item_name_textview, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_item_phone_textview, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.aa_comm_phone_book_item_phone_textview, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_item_content_layout, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
  }

  /**
   * Only the two stored fields are cleared; the click listener on the content layout stays
   * attached and still refers to the holder.
   */
  @Override
  public void unbind(T target) {
    target.nameTextView = null;
    target.phoneTextView = null;
  }
}
