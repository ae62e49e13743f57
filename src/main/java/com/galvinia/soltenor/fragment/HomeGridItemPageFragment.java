/*
 * Shows one page of a home grid of topic tiles. newInstance stores the tiles, style settings and
 * unread counts as serializable arguments. onActivityCreated reads them back with loadArguments
 * and then calls setupGrid, which relies on the fields loadArguments sets. setupGrid sizes each
 * tile so that two columns and the needed number of rows fill the configured grid width and
 * height, then applies unread counts to tiles matched by target content page. A tile click is
 * posted on the app event bus wrapped in a TopicItemHolder.
 */
package com.galvinia.soltenor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.HomeGridPagerAdapter.GridStyles;
import com.galvinia.soltenor.adapter.HomeTopicAdapter;
import com.galvinia.soltenor.adapter.HomeTopicAdapter.TopicItem;
import com.galvinia.soltenor.event.TopicItemHolder;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeGridItemPageFragment extends Fragment {

    GridView mGridView;

    private HomeTopicAdapter adapter;
    private List<TopicItem> topicItems;
    private GridStyles gridStyles;
    private HashMap<String, Integer> unreadCounts;

    /**
     * ArrayList and HashMap are taken instead of List and Map because putSerializable needs
     * Serializable types.
     */
    public static HomeGridItemPageFragment newInstance(ArrayList<TopicItem> topicItems,
                                                       GridStyles gridStyles,
                                                       HashMap<String, Integer> unreadCounts) {
        HomeGridItemPageFragment fragment = new HomeGridItemPageFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_TOPIC_ITEMS", topicItems);
        bundle.putSerializable("EXTRA_GRID_STYLES", gridStyles);
        bundle.putSerializable("EXTRA_CONTENT_PAGE_UNREAD_COUNTS", unreadCounts);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_home_grid_item_page, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadArguments();
        setupGrid();
    }

    private void loadArguments() {
        // The casts are unchecked; the values must be the types newInstance stored under these
        // keys.
        unreadCounts = (HashMap<String, Integer>) getArguments().getSerializable("EXTRA_CONTENT_PAGE_UNREAD_COUNTS");
        topicItems = (List<TopicItem>) getArguments().getSerializable("EXTRA_TOPIC_ITEMS");
        gridStyles = (GridStyles) getArguments().getSerializable("EXTRA_GRID_STYLES");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Maps the grid position to its tile through the adapter and posts it on the app-wide event
     * bus; any subscriber for TopicItemHolder decides what happens next.
     */
    void onItemClick(int position) {
        TopicItem topicItem = adapter.getTopicItem(position);
        SoltenorApp.getInstance().getEventBus().post(new TopicItemHolder(topicItem));
    }

    private void setupGrid() {
        if (mGridView == null || getContext() == null) {
            return;
        }

        // A background color of -1 keeps the layout's own background.
        if (gridStyles.getGridViewBackgroundColor() != -1) {
            mGridView.setBackgroundColor(gridStyles.getGridViewBackgroundColor());
        }

        mGridView.setVerticalSpacing(gridStyles.getGridViewVerticalSpacing());
        mGridView.setHorizontalSpacing(gridStyles.getGridViewHorizontalSpacing());
        mGridView.setPadding(gridStyles.getGridViewHorizontalPadding(),
                gridStyles.getGridViewVerticalPadding(),
                gridStyles.getGridViewHorizontalPadding(),
                gridStyles.getGridViewVerticalPadding());

        // two columns; item size is the available space minus each item's share of the spacing
        int gridWidth = gridStyles.getGridViewWidth() - (gridStyles.getGridViewHorizontalPadding() * 2);
        int gridHeight = gridStyles.getGridViewHeight() - (gridStyles.getGridViewVerticalPadding() * 2);
        int line = (int) Math.ceil(topicItems.size() / 2.0f);
        // Example: width 720, height 600, both paddings 20, both spacings 10 and five items give
        // gridWidth 680, gridHeight 560 and ceil(2.5) = 3 rows. horizontalGap is 10 / 2 = 5, so
        // each tile is 340 - 5 = 335 wide. verticalGap is 20 / 3 = 6 in integer math, so each tile
        // is round(186.7) - 6 = 181 tall.
        int horizontalGap = (2 - 1) * gridStyles.getGridViewHorizontalSpacing() / 2;
        int verticalGap = (line - 1) * gridStyles.getGridViewVerticalSpacing() / line;
        int topicItemWidth = (gridWidth / 2) - horizontalGap;
        int topicItemHeight = Math.round((gridHeight * 1.0f) / line) - verticalGap;

        // The adapter holds the computed tile size and is where onItemClick and updateUnreadCount
        // later read tiles from.
        adapter = new HomeTopicAdapter(topicItemWidth, topicItemHeight, gridStyles.isHideHomeTopicItemIfDisabled());
        mGridView.setAdapter(adapter);
        mGridView.setVerticalScrollBarEnabled(false);
        mGridView.setHorizontalScrollBarEnabled(false);
        mGridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);

        adapter.setItems(topicItems);

        // Counts are applied after setItems so there are tiles to match; a null map leaves the
        // counts untouched.
        if (unreadCounts != null) {
            for (Map.Entry<String, Integer> item : unreadCounts.entrySet()) {
                updateUnreadCount(item.getKey(), item.getValue());
            }
        }
    }

    /**
     * Sets the count on the first tile whose targetContentPage equals the key and stops there. A
     * key with no matching tile changes nothing, but the adapter is still told to refresh, once
     * per call.
     */
    private void updateUnreadCount(String targetContentPage, int unreadCount) {
        if (getContext() == null) {
            return;
        }
        if (adapter == null) {
            return;
        }

        for (HomeTopicAdapter.TopicItem topicItem : adapter.getItems()) {
            if (topicItem.targetContentPage.equals(targetContentPage)) {
                topicItem.unreadCount = unreadCount;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

}
