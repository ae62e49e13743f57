/*
 * Copies a raw Android resource into a file through a fixed buffer. Failures to open, read, write
 * or close are logged and swallowed, not thrown, so a caller cannot tell a failed or partial copy
 * from a complete one.
 */
package com.galvinia.mediatools.ffmpeg;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import static com.galvinia.commonutils.CommonLogger.logException;

public class ResourceCopier {
    public static void copyRawResource(Context context, int resId, File targetFile) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getResources().openRawResource(resId);
            os = openOutputStream(targetFile);
            // If the target cannot be opened, os is null and nothing is copied. The input stream
            // is still closed below.
            if (is != null && os != null) {
                copyStream(is, os);
            }
        } finally {
            // streams get closed here
            try {
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                logException(e);
            }
        }
    }

    public static OutputStream openOutputStream(File file) {
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            logException(e);
        }
        // Reached only after FileNotFoundException, so null means the file could not be opened.
        return null;
    }

    public static void copyStream(InputStream is, OutputStream os) {
        // 126 * 256 = 32256 bytes.
        byte[] buffer = new byte[126 * 256]; // approx 32kb of buffer

        try {
            int count;
            // Stops when read returns 0 or -1. An IOException ends the loop with only the bytes
            // written so far.
            while ((count = is.read(buffer)) > 0) {
                os.write(buffer, 0, count);
            }
        } catch (IOException e) {
            logException(e);
        }
    }
}
