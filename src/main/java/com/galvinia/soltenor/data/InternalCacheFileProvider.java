/*
 * Serves files from the app's cache directory through content URIs, read-only. openFile maps the
 * URI's last path segment to a "PLAIN_FILE_"-prefixed file in the cache directory, and rejects any
 * file whose canonical path leaves that directory or that does not exist. It opens the file
 * read-only whatever mode is requested. getType picks a MIME type by URI suffix from a static
 * table, and query, insert, delete and update do nothing.
 */
package com.galvinia.soltenor.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.constant.Attachment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public class InternalCacheFileProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.InternalCacheFile");
    private static final HashMap<String, String> MIME_TYPES = new HashMap<>();

    static {
        // Only the ".mp4" suffix is registered, so every other URI gets a null type.
        MIME_TYPES.put(".mp4", Attachment.CONTENT_TYPE.MP4.mimeType);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String uriString = uri.toString();
        // Suffix matching is case-sensitive, so a URI ending in ".MP4" gets null.
        for (String key : MIME_TYPES.keySet()) {
            if (uriString.endsWith(key)) {
                return MIME_TYPES.get(key);
            }
        }
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        CommonLogger.logInfo("uri: " + uri.toString());
        String fileName = getContext().getCacheDir() + File.separator + "PLAIN_FILE_" + uri.getLastPathSegment();
        File file = new File(fileName);
        // Canonical paths resolve ".." and symbolic links, so a name that escapes the cache
        // directory fails the check and is reported the same way as a missing file.
        if (!isInsideDirectory(file, getContext().getCacheDir()) || !file.exists()) {
            throw new FileNotFoundException(uri.getPath());
        }
        // The requested mode is ignored; callers always get a read-only descriptor.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private static boolean isInsideDirectory(File file, File dir) {
        try {
            String dirPath = dir.getCanonicalPath();
            // The trailing separator stops a sibling such as "/data/cache2" from passing as inside
            // "/data/cache".
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            // If a path cannot be canonicalized, it is treated as outside the directory.
            return false;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
