/*
 * Binds the folder row's views for ButterKnife: the base binder runs first, then a debounced tap
 * on the content layout calls the holder's onItemClick. unbind only defers to the base binder.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class NewCorporateMaterialFolderListViewHolder$$ViewBinder<T extends NewCorporateMaterialFolderListViewHolder> extends BaseNewCorporateMaterialListViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, quoting the method name, if the layout has no such id.
    view = finder.findRequiredView(source, R.id.new_corporate_material_content_layout, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
