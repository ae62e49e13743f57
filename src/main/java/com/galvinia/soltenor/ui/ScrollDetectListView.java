/*
 * Extends ListView to report the scroll direction to a ScrollDirectionListener, while still
 * passing normal scroll callbacks to a listener set through setOnScrollListener. The constructors
 * install a single internal OnScrollListener on the superclass. The overridden setOnScrollListener
 * only stores the outside listener, so the internal one stays in place. On each onScroll, the
 * direction is worked out by comparing the first visible position and the first child's top with
 * the values from the previous call.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ScrollDetectListView extends ListView {

    public interface ScrollDirectionListener {
        void onScrollUp(View firstVisibleView, List<View> visibleViews);
        void onScrollDown(View firstVisibleView, List<View> visibleViews);
    }

    private ScrollDirectionListener detectListener;
    private AbsListView.OnScrollListener externalScrollListener;

    public ScrollDetectListView(Context context) {
        super(context);
        initialize(context, null, null);
    }

    public ScrollDetectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, null);
    }

    public ScrollDetectListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, Integer defStyle) {
        attachScrollListener();
    }

    private void attachScrollListener() {
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Both start at 0, so the first callback is compared against position 0 with top 0.
            private int lastTop;
            private int lastFirstVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (externalScrollListener != null)
                    externalScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The outside listener is called before direction detection.
                if (externalScrollListener != null)
                    externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

                if (detectListener != null)
                    checkScrollDirection(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            private void checkScrollDirection(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View firstVisibleView = view.getChildAt(0);
                List<View> visibleViews = new ArrayList<>();
                // The list skips the first visible item, which is passed separately, and stops at
                // totalItemCount. For example, with first 10, count 4 and total 12, only position
                // 11 is collected.
                for (int i = firstVisibleItem + 1; i < firstVisibleItem + visibleItemCount && i < totalItemCount; i++)
                    visibleViews.add(getViewAt(i));

                int top = (firstVisibleView == null) ? 0 : firstVisibleView.getTop();
                // When the first item is unchanged, a larger top is reported as scrolling up and a
                // smaller top as scrolling down; an equal top reports nothing. When the first item
                // has changed, a smaller position counts as up and a larger one as down.
                if (firstVisibleItem == lastFirstVisible) {
                    if (top > lastTop)
                        detectListener.onScrollUp(firstVisibleView, visibleViews);
                    else if (top < lastTop)
                        detectListener.onScrollDown(firstVisibleView, visibleViews);
                } else if (firstVisibleItem < lastFirstVisible) {
                    detectListener.onScrollUp(firstVisibleView, visibleViews);
                } else {
                    detectListener.onScrollDown(firstVisibleView, visibleViews);
                }

                // The current values are saved after the listener has been notified, so they serve
                // as the baseline for the next callback.
                lastTop = top;
                lastFirstVisible = firstVisibleItem;
            }
        });
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // The super method is not called, so the internal listener stays attached to the list.
        externalScrollListener = l;
    }

    public void setOnDetectScrollListener(ScrollDirectionListener l) {
        detectListener = l;
    }

    //==========================================================
    // UTILS
    //==========================================================
    // Similar to ListView#getChildAt which only returns views currently visible on screen,
    // this method can get any view inside the adapter. if the view is visible on screen,
    // it simply invokes ListView#getChildAt, otherwise if the view is greater than or
    // smaller than the visible range of current screen, it calls adapter#getView to
    // instantiate a view and return
    public View getViewAt(int indexInAdapter) {
        // For example, with first 10 and 5 children, the last visible position is 14, and index 12
        // returns child 2.
        int firstListItemPosition = this.getFirstVisiblePosition();
        int lastListItemPosition = firstListItemPosition + this.getChildCount() - 1;

        // The child we want to retrieve is onscreen, use ListView#getChildAt
        if (indexInAdapter >= firstListItemPosition && indexInAdapter <= lastListItemPosition)
            return this.getChildAt(indexInAdapter - firstListItemPosition);

        // The child we want to retrieve is inside adapter
        return this.getAdapter().getView(indexInAdapter, null, this);
    }
}
