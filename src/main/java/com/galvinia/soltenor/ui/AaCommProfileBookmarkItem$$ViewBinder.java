/*
 * Connects AaCommProfileBookmarkItem to its inflated list-item layout. bind fills the title, date,
 * category and image views and the bookmark button by id, and unbind sets all five fields back to
 * null.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class AaCommProfileBookmarkItem$$ViewBinder<T extends AaCommProfileBookmarkItem>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes bind throw rather than
   * leave a field null. The quoted text names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTitleTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_title_textview, "field 'mTitleTextView'"), R.id.aa_comm_bookmark_list_item_title_textview, "field 'mTitleTextView'");
    target.mDateTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_date_textview, "field 'mDateTextView'"), R.id.aa_comm_bookmark_list_item_date_textview, "field 'mDateTextView'");
    target.mImageView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_imageview, "field 'mImageView'"), R.id.aa_comm_bookmark_list_item_imageview, "field 'mImageView'");
    target.mCateTextView = finder.castView((View) finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_cate_textview, "field 'mCateTextView'"), R.id.aa_comm_bookmark_list_item_cate_textview, "field 'mCateTextView'");
    // The button is kept as a plain View, so no cast is needed.
    target.mBookmarkBtn = finder.findRequiredView(source, R.id.aa_comm_bookmark_list_item_bookmark_btn, "field 'mBookmarkBtn'");
  }

  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mDateTextView = null;
    target.mImageView = null;
    target.mCateTextView = null;
    target.mBookmarkBtn = null;
  }
}
