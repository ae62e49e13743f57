/*
 * Binds the file row's views for ButterKnife on top of the base binder. A tap on the content
 * layout calls onItemClick, and a tap on the download image calls onDownloadClick. Each goes
 * through a debouncing listener that drops rapid repeat taps.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class NewCorporateMaterialFileListViewHolder$$ViewBinder<T extends NewCorporateMaterialFileListViewHolder> extends BaseNewCorporateMaterialListViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.new_corporate_material_content_layout, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    // The view variable is reused, and reassigning it does not detach the listener already set on
    // the content layout.
    view = finder.findRequiredView(source, R.id.new_corporate_material_download_imageview, "method 'onDownloadClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
