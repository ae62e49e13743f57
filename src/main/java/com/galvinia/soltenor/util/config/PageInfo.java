/*
 * Describes one page either as a fragment, with a tag or a title resource, name resource, flags,
 * arguments and back-stack choice, or by an Activity class. Each constructor fills a different
 * subset of the public fields and the rest keep Java defaults of null, 0 and false, so an activity
 * page has a null fragmentClass and a fragment page a null activityClass.
 */
package com.galvinia.soltenor.util.config;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class PageInfo {

    public int nameRes;
    public int titleRes;
    public Class fragmentClass;
    public String tag;
    public int flags;
    public Bundle args;
    public boolean addToBackStack;

    public Class activityClass;

    /**
     * Delegates with flags 0 and addToBackStack false.
     */
    public PageInfo(String tag, int nameRes, Class<? extends Fragment> fragmentClass, Bundle args) {
        this(tag, nameRes, fragmentClass, 0, args, false);
    }

    public PageInfo(String tag, int nameRes, Class<? extends Fragment> fragmentClass, int flags, Bundle args, boolean addToBackStack) {
        this.tag = tag;
        this.nameRes = nameRes;
        this.fragmentClass = fragmentClass;
        this.flags = flags;
        this.args = args;
        this.addToBackStack = addToBackStack;
    }

    public PageInfo(int titleRes, int nameRes, Class<? extends Fragment> fragmentClass, int flags, Bundle args, boolean addToBackStack) {
        this.titleRes = titleRes;
        this.nameRes = nameRes;
        this.fragmentClass = fragmentClass;
        this.flags = flags;
        this.args = args;
        this.addToBackStack = addToBackStack;
    }

    public PageInfo(Class<? extends Activity> activityClass, int titleRes, int nameRes, int flags) {
        this.titleRes = titleRes;
        this.nameRes = nameRes;
        this.activityClass = activityClass;
        this.flags = flags;
    }

}
