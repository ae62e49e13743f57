/*
 * Selects a single column, the contact id, and reads it back at index 0, so the result is just a
 * list of ids.
 */
package com.galvinia.soltenor.fragment.workflowcontactcursors;

import android.database.Cursor;

import com.galvinia.soltenor.data.provider.SoltenorContent;

/**
 * The ids of the contacts a full-text search matched.
 */
public final class WorkflowContactsKeyQuery {

    private static final String[] PROJECTION = new String[]{
            SoltenorContent.Contacts.Columns.ID.getName(), // 0
    };

    private WorkflowContactsKeyQuery() {
    }

    /**
     * Returns the shared array itself, so callers must not write into it.
     */
    public static String[] getProjection() {
        return PROJECTION;
    }

    public static String readString0(Cursor cursor) {
        return cursor.getString(0);
    }
}
