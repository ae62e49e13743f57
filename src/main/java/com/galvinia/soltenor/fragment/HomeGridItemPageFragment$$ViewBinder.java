/*
 * Connects a HomeGridItemPageFragment to its layout. The required grid view goes into mGridView,
 * and item clicks are forwarded to the fragment's onItemClick with only the clicked position.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class HomeGridItemPageFragment$$ViewBinder<T extends HomeGridItemPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_grid_item_page_gridview, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = finder.castView(view, R.id.home_grid_item_page_gridview, "field 'mGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p2);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the item click listener stays registered on the grid.
    target.mGridView = null;
  }
}
