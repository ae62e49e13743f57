/*
 * Pages the home grid's icon pages through a ViewPager, creating one HomeGridItemPageFragment per
 * page. Each fragment gets a copy of its page's items, the shared GridStyles and the shared page
 * parameter map. setPageParam stores a value and calls notifyDataSetChanged. Because
 * getItemPosition returns POSITION_NONE, every existing page is then removed and rebuilt through
 * getItem with the new parameters. saveState returns null, so the pager keeps no page fragment
 * state.
 */
package com.galvinia.soltenor.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvinia.soltenor.fragment.HomeGridItemPageFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页Grid列表的适配器
 */
public class HomeGridPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    /**
     * 每一页Grid展示的图标
     */
    private List<List<HomeTopicAdapter.TopicItem>> pages;
    /**
     * 配置Grid列表的样式
     */
    private GridStyles gridStyles;
    /**
     * Settings shared by all pages, handed to each page fragment when getItem creates it.
     */
    private HashMap<String, Integer> pageParams;

    public HomeGridPagerAdapter(androidx.fragment.app.FragmentManager fm,
                                List<List<HomeTopicAdapter.TopicItem>> pages,
                                GridStyles gridStyles) {
        super(fm);

        // The outer list is copied, so later changes to the caller's list do not change the page
        // count; the inner page lists are still shared until getItem copies one.
        this.pages = new ArrayList<List<HomeTopicAdapter.TopicItem>>();
        this.pages.addAll(pages);
        this.pageParams = new HashMap<>();

        this.gridStyles = gridStyles;
    }

    @Override
    public Fragment getItem(int position) {
        // Each new fragment gets its own copy of the page's item list.
        return HomeGridItemPageFragment.newInstance(new ArrayList<HomeTopicAdapter.TopicItem>(pages.get(position)),
                gridStyles, pageParams);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * A value set here reaches existing pages only by recreating them, through
     * notifyDataSetChanged together with getItemPosition.
     */
    public void setPageParam(String key, int value) {
        pageParams.put(key, value);
        notifyDataSetChanged();
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged remove all instantiated pages and rebuild
     * them instead of reusing them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // With null returned, no page fragment state is saved with the pager.
        return null;
    }

    /**
     * Grid布局的样式参数
     */
    public static class GridStyles implements Serializable {
        /**
         * Grid布局的宽度
         */
        private int gridViewWidth;
        /**
         * Grid布局的高度
         */
        private int gridViewHeight;
        /**
         * 上下内边距
         */
        private int gridViewVerticalPadding;
        /**
         * 左右内边距
         */
        private int gridViewHorizontalPadding;
        /**
         * 上下间距
         */
        private int gridViewVerticalSpacing;
        /**
         * 左右间距
         */
        private int gridViewHorizontalSpacing;
        /**
         * 整个Grid布局的背景颜色
         */
        private int gridViewBackgroundColor;
        /**
         * 如果某项HomeTopic的设置没有打开的话，直接将它隐藏而不显示出来
         */
        private boolean isHideHomeTopicItemIfDisabled;

        /**
         * 获取Grid布局的宽度
         */
        public int getGridViewWidth() {
            return gridViewWidth;
        }

        /**
         * 设置Grid布局的宽度
         */
        public GridStyles setGridViewWidth(int gridViewWidth) {
            this.gridViewWidth = gridViewWidth;
            // Setters return this, so several can be chained in one expression when the styles are
            // built.
            return this;
        }

        /**
         * 获取Grid布局的高度
         */
        public int getGridViewHeight() {
            return gridViewHeight;
        }

        /**
         * 设置Grid布局的高度
         */
        public GridStyles setGridViewHeight(int gridViewHeight) {
            this.gridViewHeight = gridViewHeight;
            return this;
        }

        /**
         * 是否需要将HomeTopicItem隐藏
         */
        public boolean isHideHomeTopicItemIfDisabled() {
            return isHideHomeTopicItemIfDisabled;
        }

        /**
         * 设置HomeTopicItem不可用的时候，是否直接将它隐藏
         */
        public GridStyles setHideHomeTopicItemIfDisabled(boolean hideHomeTopicItemIfDisabled) {
            isHideHomeTopicItemIfDisabled = hideHomeTopicItemIfDisabled;
            return this;
        }

        /**
         * 获取Grid布局的背景颜色
         */
        public int getGridViewBackgroundColor() {
            return gridViewBackgroundColor;
        }

        /**
         * 设置Grid布局的背景颜色
         */
        public GridStyles setGridViewBackgroundColor(int gridViewBackgroundColor) {
            this.gridViewBackgroundColor = gridViewBackgroundColor;
            return this;
        }

        /**
         * 获取Grid布局的上下间距
         */
        public int getGridViewVerticalSpacing() {
            return gridViewVerticalSpacing;
        }

        /**
         * 设置Grid布局的上下间距
         */
        public GridStyles setGridViewVerticalSpacing(int gridViewVerticalSpacing) {
            this.gridViewVerticalSpacing = gridViewVerticalSpacing;
            return this;
        }

        /**
         * 获取Grid布局的左右间距
         */
        public int getGridViewHorizontalSpacing() {
            return gridViewHorizontalSpacing;
        }

        /**
         * 设置Grid布局的左右间距
         */
        public GridStyles setGridViewHorizontalSpacing(int gridViewHorizontalSpacing) {
            this.gridViewHorizontalSpacing = gridViewHorizontalSpacing;
            return this;
        }

        /**
         * 获取Grid布局的上下内边距
         */
        public int getGridViewVerticalPadding() {
            return gridViewVerticalPadding;
        }

        /**
         * 设置Grid布局的上下内边距
         */
        public GridStyles setGridViewVerticalPadding(int gridViewVerticalPadding) {
            this.gridViewVerticalPadding = gridViewVerticalPadding;
            return this;
        }

        /**
         * 获取Grid布局的左右内边距
         */
        public int getGridViewHorizontalPadding() {
            return gridViewHorizontalPadding;
        }

        /**
         * 设置Grid布局的左右内边距
         */
        public GridStyles setGridViewHorizontalPadding(int gridViewHorizontalPadding) {
            this.gridViewHorizontalPadding = gridViewHorizontalPadding;
            return this;
        }
    }
}
