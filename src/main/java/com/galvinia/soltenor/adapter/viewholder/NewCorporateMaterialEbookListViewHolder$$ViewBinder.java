/*
 * Binds the ebook row's views for ButterKnife: the base binder runs first, then a tap on the
 * content layout reaches the holder's onItemClick through a debouncing listener that drops rapid
 * repeat taps. unbind only defers to the base binder.
 */
package com.galvinia.soltenor.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class NewCorporateMaterialEbookListViewHolder$$ViewBinder<T extends NewCorporateMaterialEbookListViewHolder> extends BaseNewCorporateMaterialListViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the method in
    // that error.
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
