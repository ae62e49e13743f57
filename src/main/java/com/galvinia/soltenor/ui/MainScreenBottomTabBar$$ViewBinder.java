/*
 * Assigns MainScreenBottomTabBar's mItemLayout from its inflated layout, failing with the field
 * name if the id is missing or mistyped, and clears it again on unbind.
 */
package com.galvinia.soltenor.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hkgcommunity.R;

public class MainScreenBottomTabBar$$ViewBinder<T extends MainScreenBottomTabBar> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_screen_bottom_tab_bar_item_layout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.main_screen_bottom_tab_bar_item_layout, "field 'mItemLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mItemLayout = null;
    }
}
