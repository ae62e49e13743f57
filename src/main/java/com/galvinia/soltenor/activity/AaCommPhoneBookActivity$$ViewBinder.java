/*
 * Binds five views of the phone book layout into AaCommPhoneBookActivity's fields by resource id,
 * and unbind clears them again. ButterKnife.bind in the activity runs bind, so the fields are only
 * usable after that call.
 */
package com.galvinia.soltenor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommPhoneBookActivity$$ViewBinder<T extends AaCommPhoneBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, naming the quoted
    // field in the message. castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.aa_comm_phone_book_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.aa_comm_phone_book_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_header_item_layout, "field 'mHeaderItemLayout'");
    // The field is a plain View, so no cast is needed.
    target.mHeaderItemLayout = view;
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_header_item_title_textview, "field 'mHeaderItemTitleTextView'");
    target.mHeaderItemTitleTextView = finder.castView(view, R.id.aa_comm_phone_book_header_item_title_textview, "field 'mHeaderItemTitleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_phone_book_fast_scroll_view, "field 'mFastScrollView'");
    target.mFastScrollView = finder.castView(view, R.id.aa_comm_phone_book_fast_scroll_view, "field 'mFastScrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to the views.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mHeaderItemLayout = null;
    target.mHeaderItemTitleTextView = null;
    target.mFastScrollView = null;
  }
}
