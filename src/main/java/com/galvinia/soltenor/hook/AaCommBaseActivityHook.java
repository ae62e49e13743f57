package com.galvinia.soltenor.hook;

/**
 * State of the community screens' base activity: a screen that found no running session sends
 * the app back to the splash screen and marks the restart as pending.
 */
public class AaCommBaseActivityHook extends BaseHook {

    private static boolean pendingRestart;

    public static void setPendingRestart(boolean pending) {
        pendingRestart = pending;
    }
}
