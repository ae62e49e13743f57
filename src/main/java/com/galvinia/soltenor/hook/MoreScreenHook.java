/*
 * Gives the More screen fixed answers for each standard entry: about, language and check-version
 * are shown, the feedback address is empty, terms are not hidden and the terms module is checked.
 * It adds no extra items by default.
 */
package com.galvinia.soltenor.hook;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * What the More screen shows: its standard entries, and extra menu items (none by default).
 */
public class MoreScreenHook extends BaseHook {

    public boolean isAboutVersionVisible() {
        return true;
    }

    public boolean isLanguageOptionVisible() {
        return true;
    }

    public boolean isCheckVersionVisible() {
        return true;
    }

    /**
     * Empty hides the feedback entry.
     */
    public String getFeedbackEmail() {
        return "";
    }

    public boolean isTAndCHidden() {
        return false;
    }

    public boolean shouldCheckTAndCModule() {
        return true;
    }

    /**
     * Returns a new empty list on each call, so the caller may add to it.
     */
    public List<MenuItem> getMenuItems(Context context) {
        return new ArrayList<>();
    }

    /**
     * An immutable pair of a title and the click listener that the menu entry runs when tapped.
     */
    public static class MenuItem {
        private final String title;
        private final View.OnClickListener clickListener;

        public MenuItem(String title, View.OnClickListener clickListener) {
            this.title = title;
            this.clickListener = clickListener;
        }

        public String getTitle() {
            return title;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }
    }
}
