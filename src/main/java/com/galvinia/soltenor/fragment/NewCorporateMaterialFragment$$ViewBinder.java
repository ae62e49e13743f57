/*
 * Binds the fragment's three view fields from its inflated layout and clears them again. bind
 * looks up each required view by resource id through the finder. unbind nulls the same fields, so
 * the fragment holds no views after its layout is destroyed.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class NewCorporateMaterialFragment$$ViewBinder<T extends NewCorporateMaterialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
    target.mBlankPageLayout = view;
    view = (View) finder.findRequiredView(source, R.id.new_corporate_material_search_bar, "field 'mSearchBar'");
    target.mSearchBar = view;
    view = (View) finder.findRequiredView(source, R.id.new_corporate_material_list_content_layout, "field 'mListContentLayout'");
    // The content layout is cast to the field's FrameLayout type; the other two fields stay plain
    // views.
    target.mListContentLayout = finder.castView(view, R.id.new_corporate_material_list_content_layout, "field 'mListContentLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mBlankPageLayout = null;
    target.mSearchBar = null;
    target.mListContentLayout = null;
  }
}
