/*
 * Queries the newest images in the external MediaStore collection, deletes image rows and asks the
 * media scanner to rescan files. queryImages sorts by DATE_ADDED descending with a row limit.
 * Before Android 11 it puts the limit in the sort-order string; from Android 11 it uses
 * query-argument Bundle keys. queryImageIds reads the first column of that cursor as the image id.
 * deleteImage removes a row by id and then rescans the file path it was given.
 */
package com.galvinia.soltenor.util.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.galvinia.commonutils.CommonLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreHelper {

    public static Cursor queryImages(ContentResolver cr) {
        return queryImages(cr, 10);
    }

    public static Cursor queryImages(ContentResolver cr, int limit) {
        // Before API 30 the limit rides in the sort clause: a limit of 10 gives "date_added DESC
        // limit 10".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return cr.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStoreHelperQuery.getProjection(),
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC limit " + limit);
        }
        // From API 30 the same limit and ordering go in a Bundle, passed to the query overload
        // that takes query arguments and a cancellation signal, here null.
        Bundle queryArgs = new Bundle();
        // Limit and sort order
        queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
        queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[] {MediaStore.Images.Media.DATE_ADDED});
        queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
        return cr.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStoreHelperQuery.getProjection(),
                queryArgs,
                null);
    }

    public static List<String> queryImageIds(ContentResolver cr) {
        return queryImageIds(cr, 10);
    }

    public static List<String> queryImageIds(ContentResolver cr, int limit) {
        Cursor cursor = queryImages(cr, limit);
        // A null cursor from the provider yields an empty list instead of an error.
        if (cursor == null) return new ArrayList<>();

        List<String> ids = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is _ID because it comes first in the projection; reordering PROJECTION
                // would change what is read here.
                ids.add(String.valueOf(cursor.getLong(0)));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return ids;
    }

    public static void scanFiles(Context ctx, String[] paths, MediaScannerConnection.OnScanCompletedListener listener) {
        try {
            MediaScannerConnection.scanFile(ctx, paths, null, listener);
        } catch (Exception e) {
            CommonLogger.logException(e);
            // If the scan cannot start, the listener is still called once, with an empty path and
            // a null Uri, so anything waiting on completion can continue.
            if (listener != null) listener.onScanCompleted("", null);
        }
    }

    public static void deleteImage(Context ctx, ContentResolver cr, long id, String path)
    {
        // Two deletes target the same row: one through the item URI and one through an _ID
        // selection on the whole collection.
        cr.delete(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id), null, null);
        cr.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media._ID + " = ?",
                new String[]{ String.valueOf(id) });
        try {
            // new File(null) throws NullPointerException here, in deleteImage, so this catch
            // covers a null path; errors inside scanFiles are handled there.
            scanFiles(ctx, new String[]{(new File(path)).getPath()}, null);
        } catch (NullPointerException e) {
            CommonLogger.logException(e);
        }
    }

    public static class MediaStoreHelperQuery {
        /**
         * The column order matches IMAGE_PROJ_COL, so each constant's ordinal is its cursor column
         * index, e.g. DATA is 1.
         */
        private static final String[] PROJECTION = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATE_ADDED
        };

        private static final String[] PROJECTION_LEGACY = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATE_ADDED
        };

        public static String[] getProjection() {
            return PROJECTION;
        }

        public enum IMAGE_PROJ_COL {
            ID,
            DATA,
            DATE_TAKEN,
            DATE_ADDED
        }
    }

}
