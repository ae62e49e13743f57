/*
 * Binds views from the fragment's inflated layout into its fields and hooks the trash icon to
 * onBottomToolBarTrashClick through a debounced click listener. unbind clears the three view
 * fields, but the trash listener stays attached to its view.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hkgcommunity.R;

public class ChatroomDocBrowserFragment$$ViewBinder<T extends ChatroomDocBrowserFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the whole bind if the id is absent from the layout; the quoted
        // text only names the field in that error.
        view = finder.findRequiredView(source, R.id.chatroom_doc_browser_listview, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.chatroom_doc_browser_listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
        target.mBlankPageLayout = view;
        view = finder.findRequiredView(source, R.id.chatroom_media_browser_bottom_toolbar, "field 'mBottomToolBar'");
        target.mBottomToolBar = view;
        view = finder.findRequiredView(source, R.id.chatroom_media_browser_bottom_toolbar_trash_imageview, "method 'onBottomToolBarTrashClick'");
        // The debouncing listener ignores a second tap until the first click has been handled, so
        // quick repeated taps open one confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBottomToolBarTrashClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mListView = null;
        target.mBlankPageLayout = null;
        target.mBottomToolBar = null;
    }
}
