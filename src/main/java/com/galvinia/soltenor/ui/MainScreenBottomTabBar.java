/*
 * Holds a row of tab items, one per allowed content page that has a section config, and stays
 * hidden until setTabs first fills it. setTabs rebuilds the items and hands each one the selection
 * listener. setContentPageCounts and setSelectedTab then walk the same children, matching them by
 * content page, to update badge counts and the selected state.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.galvinia.soltenor.util.config.PageInfo;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import java.util.List;

public class MainScreenBottomTabBar extends LinearLayout {
    /* package */
    ViewGroup mItemLayout;

    // callback when a tab is selected
    private OnTabSelectedListener onTabSelectedListener;

    public interface OnTabSelectedListener {
        void onTabSelected(String contentPage);
    }

    public MainScreenBottomTabBar(Context context) {
        super(context);
        initView();
    }

    public MainScreenBottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainScreenBottomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Call this if content is changed
     */
    public void setTabs(List<String> contentPageWhiteList, OnTabSelectedListener listener) {
        // Each item gets this listener when it is bound, so replacing the listener takes another
        // setTabs call.
        onTabSelectedListener = listener;

        setVisibility(VISIBLE);
        // Old items are removed first, so the later casts of each child to
        // MainScreenBottomTabBarItem hold as long as only setTabs adds to this layout.
        mItemLayout.removeAllViews();
        SimpleArrayMap<String, PageInfo> sectionConfigMap = SharedManagerProvider.getSharedManager().getSectionConfigs();
        // Tabs follow the whitelist order, and a page with no section config is skipped, e.g.
        // three pages with one unknown give two tabs.
        for (String contentPage : contentPageWhiteList) {
            PageInfo sectionConfig = sectionConfigMap.get(contentPage);
            if (sectionConfig == null) {
                continue;
            }

            MainScreenBottomTabBarItem item = new MainScreenBottomTabBarItem(getContext());
            item.bind(contentPage, sectionConfig, onTabSelectedListener);
            mItemLayout.addView(item);
        }
    }

    /**
     * Set new count of the tabs
     */
    public void setContentPageCounts(androidx.collection.ArrayMap<String, Integer> contentPageCounts) {
        // A null map leaves the current counts unchanged; a page missing from the map gets 0.
        if (contentPageCounts == null) {
            return;
        }

        for (int i = 0; i < mItemLayout.getChildCount(); i++) {
            MainScreenBottomTabBarItem item = (MainScreenBottomTabBarItem) mItemLayout.getChildAt(i);
            Integer count = contentPageCounts.get(item.getContentPage());
            item.setBubbleCount(count == null ? 0 : count);
        }
    }

    /**
     * call this if selected page is changed
     */
    public void setSelectedTab(String contentPage) {
        // contentPage must be non-null; every other item is deselected, and no item is selected
        // when nothing matches.
        for (int i = 0; i < mItemLayout.getChildCount(); i++) {
            MainScreenBottomTabBarItem item = (MainScreenBottomTabBarItem) mItemLayout.getChildAt(i);
            item.setSelected(contentPage.equals(item.getContentPage()));
        }
    }

    private void initView() {
        // inflate attaches the layout to this view and returns this view, so the binder searches
        // this view's tree.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_main_screen_bottom_tab_bar, this));
        setVisibility(GONE);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_screen_bottom_tab_bar_bg));
    }
}
