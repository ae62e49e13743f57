/*
 * Copies the fragment's two view references out of an inflated layout and clears them again. bind
 * looks up each id with findRequiredView and casts it into the matching package-visible field of
 * the target. unbind sets both fields back to null, so the fragment must not use them after that.
 */
package com.galvinia.soltenor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.swipeListView.SwipeListView;
import com.hkgcommunity.R;

public class NewGroupFragment$$ViewBinder<T extends NewGroupFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.new_group_no_data_textview, "field 'mNoDataTextView'");
        target.mNoDataTextView = finder.castView(view, R.id.new_group_no_data_textview, "field 'mNoDataTextView'");
        view = finder.findRequiredView(source, R.id.new_group_listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.new_group_listview, "field 'mListView'");
    }

    @Override
    public void unbind(final T target) {
        target.mNoDataTextView = null;
        target.mListView = null;
    }
}
