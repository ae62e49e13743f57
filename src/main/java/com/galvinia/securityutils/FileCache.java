/*
 * Stores byte arrays on disk in encrypted form and reads them back decrypted, under the app's
 * cache or files directory. The public methods choose a base directory (internal, or external with
 * a fallback to internal), append an optional subfolder and pass the path to readEncrypted or
 * writeEncrypted. Those two call SecurityHelper for the cipher step. Reads report failure as null
 * and writes as false.
 */
package com.galvinia.securityutils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileCache {

    /**
     * Returns null both when the file does not exist and when reading or decrypting throws, so
     * callers cannot tell a missing entry from an unreadable one.
     */
    private static byte[] readEncrypted(Context context, String path, String fileName) {
        byte[] encrpted = null;

        File file = new File(path + File.separator + fileName);
        if (file.exists()) {
            try {
                encrpted = org.apache.commons.io.FileUtils.readFileToByteArray(file);
                encrpted = SecurityHelper.decrypt(context, encrpted);
            } catch (Exception ignored) {
                encrpted = null;
            }
        }

        return encrpted;
    }

    private static boolean writeEncrypted(Context context, byte[] data, String path, String fileName) {
        File file = new File(path + File.separator + fileName);
        // Encryption runs outside the try, so an exception from SecurityHelper.encrypt reaches the
        // caller instead of becoming false. Only write failures are turned into false, and Commons
        // IO creates missing parent folders when writing.
        byte[] encrypted = SecurityHelper.encrypt(context, data);

        boolean isSaved = true;
        try {
            org.apache.commons.io.FileUtils.writeByteArrayToFile(file, encrypted);
        } catch (Exception e) {
            isSaved = false;
        }

        return isSaved;
    }

    public static byte[] readCache(Context context, String folder, String fileName) {
        return readCache(context, folder, fileName, false);
    }

    public static byte[] readCache(Context context, String folder, String fileName, boolean inExternal) {
        // getExternalCacheDir returns null when external storage is unavailable, and in that case
        // the internal cache is used.
        File base = inExternal ? context.getExternalCacheDir() : context.getCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }

        String folderPath = "";
        // An empty or null folder puts the file directly in the base directory. For example,
        // folder "img" and fileName "a.bin" give <cacheDir>/img/a.bin.
        if (!TextUtils.isEmpty(folder)) {
            folderPath = File.separator + folder;
        }

        return readEncrypted(context, base.getPath() + folderPath, fileName);
    }

    public static boolean writeCache(Context context, byte[] data, String folder, String fileName) {
        return writeCache(context, data, folder, fileName, false);
    }

    public static boolean writeCache(Context context, byte[] data, String folder, String fileName, boolean inExternal) {
        File base = inExternal ? context.getExternalCacheDir() : context.getCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }

        String folderPath = "";
        if (!TextUtils.isEmpty(folder)) {
            folderPath = File.separator + folder;
        }

        return writeEncrypted(context, data, base.getPath() + folderPath, fileName);
    }

    public static boolean writeFile(Context context, byte[] data, String folder, String fileName) {
        return writeFile(context, data, folder, fileName, false);
    }

    public static boolean writeFile(Context context, byte[] data, String folder, String fileName, boolean inExternal) {
        File base = inExternal ? context.getExternalFilesDir(null) : context.getFilesDir();
        if (base == null) {
            base = context.getFilesDir();
        }

        String folderPath = "";
        if (!TextUtils.isEmpty(folder)) {
            folderPath = File.separator + folder;
        }

        return writeEncrypted(context, data, base.getPath() + folderPath, fileName);
    }

    /**
     * Always resolves under the internal files directory, so it matches files written by writeFile
     * with inExternal false. The file at that path holds the encrypted bytes.
     */
    public static String getFilePath(Context context, String folder, String fileName) {
        File base = context.getFilesDir();

        String folderPath = "";
        if (!TextUtils.isEmpty(folder)) {
            folderPath = File.separator + folder;
        }

        return base.getPath() + folderPath + File.separator + fileName;
    }
}
