/*
 * Binds ChatroomImageBrowserFragment's views from its inflated layout. bind looks up the grid,
 * blank page and bottom toolbar by id, requires each to exist, and stores them in the fragment's
 * fields. It also routes clicks on the trash icon to onBottomToolBarTrashClick. unbind clears the
 * three view fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChatroomImageBrowserFragment$$ViewBinder<T extends ChatroomImageBrowserFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chatroom_image_browser_gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.chatroom_image_browser_gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
    target.mBlankPageLayout = view;
    view = finder.findRequiredView(source, R.id.chatroom_media_browser_bottom_toolbar, "field 'mBottomToolBar'");
    target.mBottomToolBar = view;
    view = finder.findRequiredView(source, R.id.chatroom_media_browser_bottom_toolbar_trash_imageview, "method 'onBottomToolBarTrashClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps on
    // the trash icon reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBottomToolBarTrashClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mBlankPageLayout = null;
    target.mBottomToolBar = null;
  }
}
