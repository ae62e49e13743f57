/*
 * Default side drawer appearance: no header, divider or animation, a black background and white
 * text, with the label text taken from the subtitle method.
 */
package com.galvinia.soltenor.hook;

import android.graphics.Color;

public class SideDrawerHook extends BaseHook {
    public boolean isDrawerHeaderVisible() {
        return false;
    }

    public String getDrawerSubtitle(String label, String name, String email, String phone) {
        return "";
    }

    public boolean isDrawerDividerVisible() {
        return false;
    }

    public boolean isDrawerAnimated() {
        return false;
    }

    public int getDrawerBackgroundColor(String label, String name, String email, String phone) {
        return Color.BLACK;
    }

    public String getDrawerLabel(String fallback,
                                 String label,
                                 String name,
                                 String email,
                                 String tag,
                                 String overrideLabel,
                                 String groupName) {
        // Only the first four arguments are used, shifted into getDrawerSubtitle's parameters:
        // fallback becomes label, label becomes name, and so on. The default subtitle is empty, so
        // the label is empty unless getDrawerSubtitle is overridden.
        return getDrawerSubtitle(fallback, label, name, email);
    }

    public String normalizeDrawerLabel(String label, String name, String email) {
        return label;
    }

    public int getDrawerTextColor(String label, String name, String email, String phone) {
        return Color.WHITE;
    }
}
