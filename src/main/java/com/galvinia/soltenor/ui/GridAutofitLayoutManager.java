/*
 * Lays out a RecyclerView grid whose span count comes from a fixed column width. The span count is
 * recomputed on the next layout after setColumnWidth stores a different width. Until then the span
 * count stays as it is.
 */
package com.galvinia.soltenor.ui;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutofitLayoutManager extends GridLayoutManager {
    private int columnWidth;
    private boolean spanCountDirty = true;

    public GridAutofitLayoutManager(Context context, int columnWidthPixels) {
        // Span count 1 is a placeholder that the first measured layout replaces.
        super(context, 1);
        setColumnWidth(resolveColumnWidth(context, columnWidthPixels));
    }

    private int resolveColumnWidth(Context context, int columnWidthPixels) {
        // A width of zero or less falls back to 48dp converted to pixels, e.g. 96 px at density
        // 2.0.
        return columnWidthPixels <= 0
                ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.getResources().getDisplayMetrics())
                : columnWidthPixels;
    }

    public void setColumnWidth(int newColumnWidthPixels) {
        if (newColumnWidthPixels > 0 && newColumnWidthPixels != columnWidth) {
            columnWidth = newColumnWidthPixels;
            spanCountDirty = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int width = getWidth();
        final int height = getHeight();
        // Before measuring, width or height is 0, so the previous span count is kept and the flag
        // stays set.
        if (spanCountDirty && columnWidth > 0 && width > 0 && height > 0) {
            final int totalSpace = getOrientation() == 1
                    ? width - getPaddingRight() - getPaddingLeft()
                    : height - getPaddingTop() - getPaddingBottom();
            // Integer division drops the remainder, e.g. 1048 px / 96 px = 10 spans; max keeps one
            // span when a column is wider than the space.
            final int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            spanCountDirty = false;
        }
        super.onLayoutChildren(recycler, state);
    }
}
