/*
 * Answers module questions by querying the module table through the app's content resolver by
 * module id, and exposes the projection that NewsFragment uses.
 */
package com.galvinia.soltenor.util;

import android.database.Cursor;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.provider.SoltenorContent;

public class ModuleQueries {

    public static boolean hasModule(String moduleId) {
        Cursor cursor = queryModule(moduleId);
        boolean has = false;
        if (cursor != null) {
            // A module counts as present when at least one row has its id. A null cursor counts as
            // absent.
            has = cursor.getCount() > 0;
            cursor.close();
        }
        return has;
    }

    public static String getModulePermission(String moduleId) {
        Cursor cursor = queryModule(moduleId);
        String permission = "";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Index 1 is PERMISSION because queryModule's projection lists MODULE_ID first.
                // Only the first row is read, and a missing row or null value gives "".
                permission = CompressUtils.nullToEmpty(cursor.getString(1));
            }
            cursor.close();
        }
        return permission;
    }

    private static Cursor queryModule(String moduleId) {
        // Column order matters: getModulePermission reads the permission by index 1.
        String[] projection = { SoltenorContent.Module.Columns.MODULE_ID.getName(),
                SoltenorContent.Module.Columns.PERMISSION.getName() };
        String selection = SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?";
        return SoltenorApp.getInstance().getContentResolver().query(
                SoltenorContent.Module.moduleUri, projection, selection, new String[]{moduleId}, null);
    }

    /**
     * The module ids NewsFragment reads to turn on comments, emojis and publishing.
     */
    public static class NewsQuery {
        private static final String[] projection = { SoltenorContent.Module.Columns.MODULE_ID.getName() };

        public static String[] getProjection() {
            return projection;
        }

        public static String readString0(Cursor cursor) {
            // Index 0 is MODULE_ID, the only column in this projection.
            return cursor.getString(0);
        }
    }
}
