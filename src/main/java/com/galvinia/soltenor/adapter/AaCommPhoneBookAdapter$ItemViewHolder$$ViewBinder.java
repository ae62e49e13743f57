/*
 * Connects the phone book row layout to AaCommPhoneBookAdapter.ItemViewHolder. bind casts the
 * name, phone and header title text views and keeps the header layout as a plain View. It also
 * gives the content layout a debouncing click listener that calls onItemClick. unbind nulls the
 * four stored fields.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommPhoneBookAdapter$ItemViewHolder$$ViewBinder<T extends AaCommPhoneBookAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_item_name_textview, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.aa_comm_phone_book_item_name_textview, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_item_phone_textview, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.aa_comm_phone_book_item_phone_textview, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_header_item_title_textview, "field 'headerTitleTextView'");
    target.headerTitleTextView = finder.castView(view, R.id.aa_comm_phone_book_header_item_title_textview, "field 'headerTitleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_header_item_layout, "field 'headerItemLayout'");
    target.headerItemLayout = view;
    // The content layout is not kept in a field, only used for the listener, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_item_content_layout, "method 'onItemClick'");
    // Debouncing ignores further clicks until this one is handled, so a double tap reports the
    // contact once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.phoneTextView = null;
    target.headerTitleTextView = null;
    target.headerItemLayout = null;
  }
}
