/*
 * Binds the image edit screen's pager and edit panel to their views. bind looks up each id as a
 * required view and casts it into the activity's field, and unbind sets both fields back to null.
 */
package com.galvinia.soltenor.activity;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ImageEditActivity$$ViewBinder<T extends ImageEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.image_edit_pager, "field 'mViewPager'"), R.id.image_edit_pager, "field 'mViewPager'");
    target.mImageEditPanel = finder.castView(finder.findRequiredView(source, R.id.image_edit_image_edit_panel, "field 'mImageEditPanel'"), R.id.image_edit_image_edit_panel, "field 'mImageEditPanel'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mImageEditPanel = null;
  }
}
