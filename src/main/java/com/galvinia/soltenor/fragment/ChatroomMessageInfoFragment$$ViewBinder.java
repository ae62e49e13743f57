/*
 * Butter Knife binder that fills the fragment's list view and blank-page view from its layout and
 * clears both references on unbind.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChatroomMessageInfoFragment$$ViewBinder<T extends ChatroomMessageInfoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the layout and quotes the field text
        // in its message; castView then checks that the view is a ListView.
        target.mListView = (ListView) finder.castView(
                (View) finder.findRequiredView(source, R.id.chatroom_mesage_info_list_view, "field 'mListView'"),
                R.id.chatroom_mesage_info_list_view, "field 'mListView'");

        target.mBlankPageLayout = (View) finder.findRequiredView(source, R.id.blank_page_layout, "field 'mBlankPageLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.mBlankPageLayout = null;
    }
}
