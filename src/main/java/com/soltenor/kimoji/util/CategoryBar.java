/*
 * Fills the given LinearLayout with one equal-width tab per category, removing whatever it held
 * first. Each tab is tagged with its category id. A tap marks the tapped tab through
 * selectCategory and then passes the id to the listener. selectCategory can also be called from
 * outside to mark a tab without notifying the listener.
 */
package com.soltenor.kimoji.util;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltenor.kimoji.emoji.KimojiCategory;

/**
 * The row of category tabs under the emoji picker: one tab per category; the selected one is
 * marked, and a tap tells the listener the category's id.
 */
public class CategoryBar {

    public interface OnCategorySelectedListener {
        void onCategorySelected(int categoryId);
    }

    private final LinearLayout layout;

    public CategoryBar(LinearLayout layout, final OnCategorySelectedListener listener) {
        this.layout = layout;
        layout.removeAllViews();
        for (final KimojiCategory category : KimojiCategory.getCategories()) {
            TextView tab = new TextView(layout.getContext());
            tab.setText(category.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTag(category.getId());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is marked before the listener is told, so the bar already shows the
                    // new category when the listener runs.
                    selectCategory(category.getId());
                    if (listener != null) {
                        listener.onCategorySelected(category.getId());
                    }
                }
            });
            // A width of 0 with weight 1 splits the row evenly: with four categories, each tab
            // gets a quarter.
            layout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void selectCategory(int categoryId) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View tab = layout.getChildAt(i);
            // Ids are compared by value against the Integer tag. An id that matches no tab leaves
            // every tab unselected at half alpha.
            boolean selected = Integer.valueOf(categoryId).equals(tab.getTag());
            tab.setSelected(selected);
            tab.setAlpha(selected ? 1f : 0.5f);
        }
    }
}
