/*
 * Lists the columns of the child-group query, with readers for name, id and avatar at indices 0, 1
 * and 2. The userGroup prefix matches the loader's where and sort clauses, which refer to the same
 * joined table.
 */
package com.galvinia.soltenor.fragment.cursors;

import android.database.Cursor;

import com.galvinia.soltenor.data.provider.SoltenorContent;

/**
 * The child user groups of one user group: name, id and avatar, read by index.
 */
public final class UserGroupContactsNameQuery {

    public static final String[] PROJECTION = new String[]{
            "userGroup." + SoltenorContent.UserGroup.Columns.USER_GROUP_NAME.getName(), // 0
            "userGroup." + SoltenorContent.UserGroup.Columns.USER_GROUP_ID.getName(),   // 1
            "userGroup." + SoltenorContent.UserGroup.Columns.AVATAR_ID.getName(),       // 2
    };

    private UserGroupContactsNameQuery() {
    }

    public static String readString0(Cursor cursor) {
        return cursor.getString(0);
    }

    /**
     * Reads the group id, which a tap passes on as the next level's id.
     */
    public static String readString1(Cursor cursor) {
        return cursor.getString(1);
    }

    public static String readString2(Cursor cursor) {
        return cursor.getString(2);
    }
}
