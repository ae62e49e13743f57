/*
 * Binds an AaCommBookmarkAdapter item holder to its layout views through ButterKnife. bind fills
 * the image, category, title and date fields and keeps the bookmark button as a plain View. It
 * gives the button and the root layout debounced listeners that call onBookmarkBtnClick and
 * onItemClick. unbind clears the five fields.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommBookmarkAdapter$ItemViewHolder$$ViewBinder<T extends AaCommBookmarkAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.aa_comm_bookmark_list_item_imageview, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_cate_textview, "field 'cateTextView'");
    target.cateTextView = finder.castView(view, R.id.aa_comm_bookmark_list_item_cate_textview, "field 'cateTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_bookmark_btn, "field 'bookmarkBtn' and method 'onBookmarkBtnClick'");
    // bookmarkBtn is typed as View, so no cast is needed; the adapter only reads and sets its
    // selected state.
    target.bookmarkBtn = view;
    // The button has its own listener apart from the root layout's. A tap on it is consumed by the
    // button, so it toggles the bookmark without opening the post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookmarkBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_title_textview, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.aa_comm_bookmark_list_item_title_textview, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_date_textview, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.aa_comm_bookmark_list_item_date_textview, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_root_layout, "method 'onItemClick'");
    // A click on the root layout opens the post through onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; both click listeners stay attached to their views.
    target.imageView = null;
    target.cateTextView = null;
    target.bookmarkBtn = null;
    target.titleTextView = null;
    target.dateTextView = null;
  }
}
