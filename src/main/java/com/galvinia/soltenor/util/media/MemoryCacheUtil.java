/*
 * Sizes bitmaps and a bitmap memory cache: getBitmapSize reports a bitmap's byte count, and
 * getMemoryCacheSize derives a cache budget from the heap limit ActivityManager reports in
 * megabytes, using the large-heap limit when the app declares one.
 */
package com.galvinia.soltenor.util.media;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

final class MemoryCacheUtil {
    static int getBitmapSize(Bitmap bitmap) {
        final int bitmapSize = ByteCountHelper.sizeOf(bitmap);
        if (bitmapSize < 0) {
            throw new IllegalStateException("Negative size: " + bitmap);
        }
        return bitmapSize;
    }

    // a seventh of the app's memory class, in bytes
    static int getMemoryCacheSize(Context context) {
        final ActivityManager am = getSystemService(context, Context.ACTIVITY_SERVICE);
        final int memoryClass = am.getMemoryClass();
        final boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        if (largeHeap)
        {
            // For example, a 64 MB class gives 67108864 / 7 = 9586980 bytes; the int product stays
            // in range only while the class is below 2048.
            return (1024 * 1024 * LargeMemoryHelper.largeMemoryClass(am)) / 7;
        }
        return (1024 * 1024 * memoryClass) / 7;
    }

    static <T> T getSystemService(Context context, String service) {
        return (T) context.getSystemService(service);
    }

    private static class ByteCountHelper {
        static int sizeOf(Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    }

    private static class LargeMemoryHelper {
        static int largeMemoryClass(ActivityManager am) {
            return am.getLargeMemoryClass();
        }
    }
}
