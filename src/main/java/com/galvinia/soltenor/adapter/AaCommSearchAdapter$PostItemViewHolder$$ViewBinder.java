/*
 * Binds a PostItemViewHolder to the bookmark list item layout, which the adapter uses for both
 * stored post summaries and post responses. bind stores the image, category, bookmark button,
 * title and date views, casting all but the button. It also sends debounced taps on the root
 * layout to onItemClick. unbind nulls the five fields; the holder's category loader checks
 * cateTextView for null before writing a late result.
 */
package com.galvinia.soltenor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class AaCommSearchAdapter$PostItemViewHolder$$ViewBinder<T extends com.galvinia.soltenor.adapter.AaCommSearchAdapter.PostItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.aa_comm_bookmark_list_item_imageview, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_cate_textview, "field 'cateTextView'");
    target.cateTextView = finder.castView(view, R.id.aa_comm_bookmark_list_item_cate_textview, "field 'cateTextView'");
    // The bookmark button is kept as a plain View because the holder only changes its visibility,
    // hiding it right after binding.
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_bookmark_btn, "field 'bookmarkBtn'");
    target.bookmarkBtn = view;
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_title_textview, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.aa_comm_bookmark_list_item_title_textview, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_date_textview, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.aa_comm_bookmark_list_item_date_textview, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_root_layout, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.cateTextView = null;
    target.bookmarkBtn = null;
    target.titleTextView = null;
    target.dateTextView = null;
  }
}
