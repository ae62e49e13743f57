/*
 * Binds a ChatGroupSelectionFragment to its layout. bind stores the list view and the search bar
 * stub, and forwards each list item tap to the fragment's onItemClick with only the tapped
 * position. unbind clears both fields.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class ChatGroupSelectionFragment$$ViewBinder<T extends ChatGroupSelectionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.chat_group_selection_listview, "field 'mListView' and method 'onItemClick'");
        target.mListView = (ListView) finder.castView(view, R.id.chat_group_selection_listview, "field 'mListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
            }
        });
        // The stub is stored unexpanded and later handed to SearchBar.create together with the
        // list.
        view = (View) finder.findRequiredView(source, R.id.chat_group_selection_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
        target.mStickySearchBarStub = (ViewStub) finder.castView(view, R.id.chat_group_selection_sticky_search_bar_stub, "field 'mStickySearchBarStub'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.mStickySearchBarStub = null;
    }
}
