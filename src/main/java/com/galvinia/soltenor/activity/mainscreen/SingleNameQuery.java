/*
 * Provides a projection of only the MainScreenActivity module id key; readName returns that one
 * column as a string from index 0 of the current row.
 */
package com.galvinia.soltenor.activity.mainscreen;

import android.database.Cursor;

import com.galvinia.soltenor.activity.MainScreenActivity;

public final class SingleNameQuery {

    private static final String[] columns = {MainScreenActivity.ModuleKeys.moduleId};

    public static String[] getColumns() {
        return columns;
    }

    public static String readName(Cursor cursor) {
        return cursor.getString(0);
    }

}
