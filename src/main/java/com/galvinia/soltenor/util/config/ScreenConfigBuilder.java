/*
 * Collects screen definitions keyed by string id and hands out a copy of the result. The two short
 * add methods forward to their flag variants with a flag of 0. Calls chain because every add
 * returns the builder.
 */
package com.galvinia.soltenor.util.config;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ScreenConfigBuilder {

    private androidx.collection.SimpleArrayMap<String, PageInfo> screens;

    public ScreenConfigBuilder() {
        this.screens = new androidx.collection.SimpleArrayMap<>();
    }

    public ScreenConfigBuilder addFragmentScreen(String id, int pageTitle, int pageIcon, Class<? extends Fragment> pageClass) {
        return addFragmentScreenWithFlags(id, pageTitle, pageIcon, pageClass, 0);
    }

    /**
     * The argument order differs from addFragmentScreen: the class comes first, then the title and
     * icon.
     */
    public ScreenConfigBuilder addActivityScreen(String id, Class<? extends Activity> pageClass, int pageTitle, int pageIcon) {
        return addActivityScreenWithFlags(id, pageClass, pageTitle, pageIcon, 0);
    }

    public ScreenConfigBuilder addFragmentScreenWithFlags(String id, int pageTitle, int pageIcon, Class<? extends Fragment> pageClass, int pageFlag) {
        PageInfo pageInfo = new PageInfo(pageTitle, pageIcon, pageClass, pageFlag, null, false);

        // SimpleArrayMap.put replaces any PageInfo already stored under this id, so the last
        // registration wins.
        this.screens.put(id, pageInfo);
        return this;
    }

    public ScreenConfigBuilder addActivityScreenWithFlags(String id, Class<? extends Activity> pageClass, int pageTitle, int pageIcon, int pageFlag) {
        PageInfo pageInfo = new PageInfo(pageClass, pageTitle, pageIcon, pageFlag);

        this.screens.put(id, pageInfo);
        return this;
    }

    public androidx.collection.SimpleArrayMap<String, PageInfo> getScreens() {
        // Returns a copy, so adding screens after this call leaves earlier results unchanged.
        return new androidx.collection.SimpleArrayMap<>(this.screens);
    }
}
