/*
 * Clears temporary files in three steps: decrypted copies named PLAIN_FILE_* in the app cache
 * folder, then everything under the share file and share thumbnail folders, and finally an empty
 * .nomedia file is touched in each share folder. The touches run after the recursive deletes, so
 * each folder ends the task holding the marker. Each touch has its own try, so a failure on the
 * first still lets the second run.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.Context;
import android.content.Intent;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.util.FileMediaUtils;

import java.io.File;
import java.util.List;

public class TempFileCleanupTask extends BackgroundTask {
    @Override
    public void execute(Context appContext, Intent intent) {
        clearDecryptedFiles(appContext);

        String fileDirPath = FileMediaUtils.getShareDirectory(false);
        FileMediaUtils.deleteRecursively(new File(fileDirPath));
        String thumbDirPath = FileMediaUtils.getShareDirectory(true);
        FileMediaUtils.deleteRecursively(new File(thumbDirPath));

        try {
            File nomediafileFullPath = new File(FileMediaUtils.getShareFilePath(".nomedia", false));
            // FileUtils.touch creates the file if absent or updates its timestamp; any exception
            // is only handed to CommonLogger.ignore.
            org.apache.commons.io.FileUtils.touch(nomediafileFullPath);
        } catch (Exception ignored) {
            CommonLogger.ignore(ignored);
        }

        try {
            File nomediafileThumbPath = new File(FileMediaUtils.getShareFilePath(".nomedia", true));
            org.apache.commons.io.FileUtils.touch(nomediafileThumbPath);
        } catch (Exception ignored) {
            CommonLogger.ignore(ignored);
        }
    }

    /**
     * Selects cache files whose name, passed through org.apache.commons.io.FilenameUtils.getBaseName, starts with
     * "PLAIN_FILE_". Both accept overloads apply the same test, so matching does not depend on
     * which one is called.
     */
    private void clearDecryptedFiles(Context appContext) {
        // delete temp decrypted files left in the cache folder
        org.apache.commons.io.filefilter.IOFileFilter ioFileFilter = new org.apache.commons.io.filefilter.IOFileFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return org.apache.commons.io.FilenameUtils.getBaseName(name).startsWith("PLAIN_FILE_");
            }

            @Override
            public boolean accept(File file) {
                String fileExtension = org.apache.commons.io.FilenameUtils.getBaseName(file.getName());
                return fileExtension.startsWith("PLAIN_FILE_");
            }
        };
        // With a null directory filter, commons-io listFiles does not descend into subfolders, so
        // only files directly in the cache folder are checked. Example: PLAIN_FILE_7.pdf has base
        // name PLAIN_FILE_7 and matches; img_PLAIN_FILE_7.pdf does not.
        List<File> cachedTempFiles = (List<File>) org.apache.commons.io.FileUtils.listFiles(appContext.getCacheDir(),
                ioFileFilter, null);
        for (File tempFile : cachedTempFiles) {
            String path = tempFile.getPath();
            // Only successful deletes are logged; a file that cannot be removed stays until a
            // later run.
            if (tempFile.delete()) {
                CommonLogger.logDebug("clear temp decrypted file: " + path);
            }
        }
    }
}
