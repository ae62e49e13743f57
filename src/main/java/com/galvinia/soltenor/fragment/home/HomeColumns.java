/*
 * Holds a one-column projection of the module id and a reader for that single column.
 */
package com.galvinia.soltenor.fragment.home;

import android.database.Cursor;

import com.galvinia.soltenor.fragment.BaseHomeFragment;

public final class HomeColumns {

    private static final String[] projection = new String[]{
            BaseHomeFragment.ModuleIdHolder.moduleId
    };

    public static String[] getProjection() {
        return projection;
    }


    public static String getHomeTitle(Cursor cursor) {
        // Index 0 is the only column, ModuleIdHolder.moduleId.
        return cursor.getString(0);
    }

}
