/*
 * Holds the column list for the user groups offered in a workflow form, with one reader for each
 * index. The array order and the reader indices must change together.
 */
package com.galvinia.soltenor.fragment;

import android.database.Cursor;

import com.galvinia.soltenor.data.provider.SoltenorContent;

/**
 * User group queries read by index.
 */
public final class UsergroupQueries {

    private UsergroupQueries() {
    }

    /**
     * The user groups offered in a workflow form: name, id and avatar.
     */
    public static final class WorkflowUsergroupQuery {

        /**
         * Bare column names without a table prefix; index 0 is the name, 1 the id and 2 the
         * avatar.
         */
        private static final String[] PROJECTION = new String[]{
                SoltenorContent.UserGroup.Columns.USER_GROUP_NAME.getName(), // 0
                SoltenorContent.UserGroup.Columns.USER_GROUP_ID.getName(),   // 1
                SoltenorContent.UserGroup.Columns.AVATAR_ID.getName(),       // 2
        };

        private WorkflowUsergroupQuery() {
        }

        /**
         * Returns the shared array itself, so callers must not write into it.
         */
        public static String[] getProjection() {
            return PROJECTION;
        }

        public static String readString0(Cursor cursor) { return cursor.getString(0); }

        public static String readString1(Cursor cursor) { return cursor.getString(1); }

        public static String readString2(Cursor cursor) { return cursor.getString(2); }
    }
}
