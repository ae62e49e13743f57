/*
 * Keeps one static job-flag table where keys 3 and 4 are on and 0 to 2 are off; dispatching is
 * off.
 */
package com.galvinia.soltenor.hook;

import android.util.SparseBooleanArray;

public class JobDispatchHook extends BaseHook {

    private static SparseBooleanArray jobFlags = new SparseBooleanArray();

    static {
        jobFlags.put(0, false);
        jobFlags.put(1, false);
        jobFlags.put(2, false);
        jobFlags.put(3, true);
        jobFlags.put(4, true);
    }

    static SparseBooleanArray getJobFlags() {
        return jobFlags;
    }

    /**
     * SparseBooleanArray.get returns false for keys never put, so job ids outside 0 to 4 read as
     * disabled.
     */
    public boolean isJobEnabled(int job) {
        return getJobFlags().get(job);
    }

    public boolean shouldDispatch() {
        return false;
    }
}
