/*
 * Removes stale files from the outgoing-attachment folder, but only while the job queue is idle.
 * execute reads the JobManager's pending count and, only at zero or below, walks the folder tree
 * through deleteOldFiles, which deletes each plain file last modified more than 14 days ago.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.Context;
import android.content.Intent;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.path.android.jobqueue.JobManager;

import java.io.File;

public class AttachmentCleanupTask extends BackgroundTask {

    @Override
    public void execute(Context appContext, Intent intent) {
        JobManager jobManager = SoltenorApp.getInstance().getOrCreateJobManager();
        // A null JobManager or any pending job skips cleanup entirely, so nothing is deleted while
        // jobs remain queued.
        if (jobManager != null && jobManager.count() <= 0) {
            clearTempAttachments(appContext);
        }
    }

    /**
     * Clear outdated temporary media and files in our app.
     *
     * @param appContext the context object
     */
    private void clearTempAttachments(Context appContext) {
        String attachDir = FileMediaUtils.getSendAttachPath("");
        deleteOldFiles(new File(attachDir));
    }

    private static void deleteOldFiles(File path) {
        long expiryDate = 1209600000L; // 14 days
        if (path != null) {
            // Children are visited before this path's own check; directories themselves are never
            // deleted, only the files inside them.
            if (path.isDirectory()) {
                final String[] list = path.list();
                for (int i = 0; i < list.length; i++) {
                    deleteOldFiles(new File(path, list[i]));
                }
            }
            try {
                if (path != null
                        && !path.isDirectory()
                        && path.exists()
                        && (System.currentTimeMillis() - path.lastModified() > expiryDate)) {
                    boolean deleted = path.delete();
                    CommonLogger.logDebug(
                            "delete temp attach file: " + path.getPath() + ", success? " + deleted);
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }
}
