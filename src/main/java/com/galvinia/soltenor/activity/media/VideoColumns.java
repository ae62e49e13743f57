/*
 * Narrows MediaStore video rows to id, duration and size, and reads them back by position in that
 * projection.
 */
package com.galvinia.soltenor.activity.media;

import android.database.Cursor;
import android.provider.MediaStore;

public final class VideoColumns {

    /**
     * Index 0 is the row id, 1 the duration and 2 the size; readDuration takes index 1 as an int.
     */
    private static final String[] columns = {MediaStore.MediaColumns._ID,
                                                MediaStore.Video.VideoColumns.DURATION,
                                                MediaStore.MediaColumns.SIZE};

    public static String[] getColumns() {
        return columns;
    }

    public static long readId(Cursor cursor) {
        return cursor.getLong(0);
    }

    public static int readDuration(Cursor cursor) {
        return cursor.getInt(1);
    }

    public static long readSize(Cursor cursor) {
        return cursor.getLong(2);
    }

}
