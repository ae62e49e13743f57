/*
 * LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller at a custom, slower
 * speed instead of the default one.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class AaCommHomeCateLayoutManager extends LinearLayoutManager {

    public AaCommHomeCateLayoutManager(Context context) {
        super(context);
    }

    public AaCommHomeCateLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, int position) {
        // Slower scroll speed than the default smooth scroller
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this gives about 0.52 ms per pixel, so 1000
                // px takes about 520 ms, ten times the default 25f/densityDpi.
                return 250f / displayMetrics.densityDpi;
            }
        };

        // The position is passed through unchecked.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
