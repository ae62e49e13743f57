package com.galvinia.soltenor.util.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.galvinia.commonutils.CommonLogger;

import java.util.List;

public class CapturedImageCleaner {

    public static void removeCapturedImages(Context context, List<String> reservedIds, long endTIme) {

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = MediaStoreHelper.queryImages(contentResolver);
        int counter=0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Errors are caught per row, so one failed read or delete does not stop the
                    // scan of the remaining images.
                    try {
                        long imgId = cursor.getLong(MediaStoreHelper.MediaStoreHelperQuery.IMAGE_PROJ_COL.ID.ordinal());
                        String FullPath = cursor.getString(MediaStoreHelper.MediaStoreHelperQuery.IMAGE_PROJ_COL.DATA.ordinal());
                        long dateTaken = cursor.getLong(MediaStoreHelper.MediaStoreHelperQuery.IMAGE_PROJ_COL.DATE_TAKEN.ordinal());
                        long dateToAdd = cursor.getLong(MediaStoreHelper.MediaStoreHelperQuery.IMAGE_PROJ_COL.DATE_ADDED.ordinal());
                        // MediaStore reports DATE_ADDED in seconds but DATE_TAKEN in milliseconds.
                        // Scaling it lets both be compared with endTIme in ms.
                        dateToAdd *= 1000;
                        // reservedIds holds ids as strings, so the numeric id is converted before
                        // the lookup.
                        if (!reservedIds.contains(String.valueOf(imgId)) && CapturedImageCleaner.isCapturedImage(endTIme, FullPath, dateTaken, dateToAdd)) {
                            CommonLogger.logInfo("image captured found in gallery, remove it, file: " + FullPath + ", image id: " + imgId + ", date taken: " + dateTaken);
                            MediaStoreHelper.deleteImage(context, contentResolver, imgId, FullPath);
                            counter++;
                        }
                    } catch (Exception e) {
                        CommonLogger.logException(e);
                    }
                } while (cursor.moveToNext());
                cursor.close();
                CommonLogger.logInfo("image deleteCount: "+counter);
            } else {
                cursor.close();
            }
        }
    }

    /**
     * An image counts only if it is under DCIM, is not a screenshot, and both of its timestamps
     * fall within 10 s of endTIme.
     */
    private static boolean isCapturedImage(long endTIme, String FullPath, long dateTaken, long dateToAdd) {
        if (CapturedImageCleaner.isInDcimDir(FullPath) && !CapturedImageCleaner.isScreenshot(FullPath)
                && CapturedImageCleaner.isWithinMillis(dateToAdd, endTIme, 10000)
                &&CapturedImageCleaner.isWithinMillis(dateTaken, endTIme, 10000)) {
            return true;
        }
        return false;
    }

    private static String getDcimPath() {
        return Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    private static boolean isInDcimDir(String path) {
        // This is a substring match, not a prefix match, so any path containing the DCIM path
        // qualifies.
        return path.contains(getDcimPath());
    }

    private static boolean isScreenshot(String path) {
        return path.toLowerCase().contains("screenshot");
    }

    private static boolean isWithinMillis(long date1, long date2, long millis) {
        // The bound is strict. Timestamps exactly 10000 ms apart do not match.
        return Math.abs(date1 - date2) < millis;
    }
}
