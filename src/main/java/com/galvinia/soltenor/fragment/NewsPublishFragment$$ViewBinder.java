/*
 * Binds the news publish layout's views to the fragment's fields by resource id, and sends
 * photo-add button clicks to onPhotoAddBtnClick. bind must run before the fragment touches any of
 * these fields. unbind clears every field that bind set.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class NewsPublishFragment$$ViewBinder<T extends com.galvinia.soltenor.fragment.NewsPublishFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the quoted text
    // names the field in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.news_publish_title_edittext, "field 'mTitleEditText'");
    target.mTitleEditText = finder.castView(view, R.id.news_publish_title_edittext, "field 'mTitleEditText'");
    view = finder.findRequiredView(source, R.id.news_publish_content_edittext, "field 'mContentEditText'");
    target.mContentEditText = finder.castView(view, R.id.news_publish_content_edittext, "field 'mContentEditText'");
    view = finder.findRequiredView(source, R.id.news_publish_group_spinner, "field 'mGroupSpinner'");
    target.mGroupSpinner = finder.castView(view, R.id.news_publish_group_spinner, "field 'mGroupSpinner'");
    view = finder.findRequiredView(source, R.id.news_publish_photo_gridlayout, "field 'mPhotoGridLayout'");
    target.mPhotoGridLayout = finder.castView(view, R.id.news_publish_photo_gridlayout, "field 'mPhotoGridLayout'");
    // The add button is stored as a plain View with no cast, so any view type with this id fits
    // the field.
    view = finder.findRequiredView(source, R.id.news_publish_photo_add_btn, "field 'mPhotoAddBtn' and method 'onPhotoAddBtnClick'");
    target.mPhotoAddBtn = view;
    // The debouncing listener folds rapid repeated taps into one call, so a double tap opens the
    // image source sheet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoAddBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.news_publish_category_spinner, "field 'mCategorySpinner'");
    target.mCategorySpinner = finder.castView(view, R.id.news_publish_category_spinner, "field 'mCategorySpinner'");
    view = finder.findRequiredView(source, R.id.news_publish_category_textview, "field 'mCategoryTextView'");
    target.mCategoryTextView = finder.castView(view, R.id.news_publish_category_textview, "field 'mCategoryTextView'");
  }

  /**
   * Clearing every bound field lets the destroyed view hierarchy be collected while the fragment
   * instance lives on.
   */
  @Override
  public void unbind(T target) {
    target.mTitleEditText = null;
    target.mContentEditText = null;
    target.mGroupSpinner = null;
    target.mPhotoGridLayout = null;
    target.mPhotoAddBtn = null;
    target.mCategorySpinner = null;
    target.mCategoryTextView = null;
  }
}
