/*
 * Keeps an ordered, growable list of ScreenInfo entries that callers extend, prune by key and read
 * back as a copy.
 */
package com.galvinia.soltenor.util.config;

import com.galvinia.commonutils.CompressUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenInfoList {

    private List<ScreenInfo> screenEntries;

    public ScreenInfoList() {
        screenEntries = new ArrayList<>();
    }

    public ScreenInfoList(List<ScreenInfo> entries) {
        screenEntries = new ArrayList<>(entries);
    }

    /**
     * Takes the icon before the title, the reverse of the ScreenInfo constructor, and swaps them
     * when building the entry.
     */
    public ScreenInfoList addEntry(int iconRes, int titleRes, Class screenClass, String key) {
        screenEntries.add(new ScreenInfo(titleRes, iconRes, screenClass, CompressUtils.nullToEmpty(key)));
        return this;
    }

    public ScreenInfoList removeEntryByKey(String key) {
        for (ScreenInfo entry : screenEntries) {
            if (key.equals(entry.key)) {
                // Only the first entry with the key is removed. The break is needed because
                // continuing the for-each after remove would throw
                // ConcurrentModificationException.
                screenEntries.remove(entry);
                break;
            }
        }

        return this;
    }

    /**
     * The list is copied, but the ScreenInfo objects inside it are shared and mutable.
     */
    public List<ScreenInfo> getEntries() {
        return new ArrayList<>(screenEntries);
    }
}
