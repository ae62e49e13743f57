package com.galvinia.soltenor.ui.enfloatingview.util;

import android.content.Context;

import com.galvinia.soltenor.SoltenorApp;

/**
 * Gives the floating view manager the context its single view is built from: the application, so
 * the view outlives the activities it moves between.
 */
public class EnFloatingViewFactory {

    public static Context getAppContext() {
        return SoltenorApp.getInstance();
    }
}
