/*
 * Narrows MediaStore image rows to id, orientation and size, and reads each back by its index in
 * that projection.
 */
package com.galvinia.soltenor.activity.media;

import android.database.Cursor;
import android.provider.MediaStore;

public final class ImageColumns {

    /**
     * Index 0 is the row id, 1 the orientation and 2 the size; the readers below depend on this
     * order.
     */
    private static final String[] columns = {MediaStore.MediaColumns._ID,
                                                MediaStore.Images.ImageColumns.ORIENTATION,
                                                MediaStore.MediaColumns.SIZE};

    public static String[] getColumns() {
        return columns;
    }

    public static long readId(Cursor cursor) {
        return cursor.getLong(0);
    }

    public static int readOrientation(Cursor cursor) {
        return cursor.getInt(1);
    }

    public static long readSize(Cursor cursor) {
        return cursor.getLong(2);
    }

}
