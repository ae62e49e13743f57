/*
 * Discards a message that exists only locally, using a message id, a preview id, a file path or
 * URI and a general type from the Intent built by TempMessageIntent. parseIntent must run first
 * because the other methods read the fields it sets. Attachment and message rows are deleted by
 * id; then, when a path was given, captured and sending files (types 1 and 3 only) and the
 * compressed copy are removed. Both attachment URIs are notified last so observers refresh.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.IntentHolder;
import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.FileMediaUtils;

import java.io.File;

public class TempMessageCleanupTask extends BackgroundTask {

    /**
     * These four fields hold the values of the current execute call; parseIntent overwrites them
     * on each call.
     */
    private String messageId;
    private String previewId;
    private String filePathOrUri;
    private int generalType;

    @Override
    public void execute(Context appContext, Intent intent) {
        parseIntent(intent);

        deleteTempRecords(appContext);

        // With no path or URI, no files are touched, not even the compressed copy keyed by
        // messageId.
        if (!TextUtils.isEmpty(filePathOrUri)) {
            boolean isFile = generalType == 1
                    || generalType == 3;
            if (isFile) {
                deleteCapturedFiles();
                deleteSendingFiles();
            }
            deleteCompressedFile();
        }

        appContext.getContentResolver().notifyChange(
                CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri, null);
        appContext.getContentResolver().notifyChange(
                CustomSoltenorProvider.ProviderUris.messageAttachmentUri, null);
    }

    private void parseIntent(Intent intent) {
        messageId = intent.getStringExtra(TempMessageIntent.MessageKey.TEMP_MSG_ID);
        previewId = intent.getStringExtra(TempMessageIntent.MessageKey.TEMP_PREVIEW_ID);
        filePathOrUri = intent.getStringExtra(TempMessageIntent.MessageKey.FILE_PATH_OR_URI);
        // A missing type defaults to 1, which execute treats as a file type.
        generalType = intent.getIntExtra(TempMessageIntent.MessageKey.GENERAL_TYPE, 1);
        if (!TextUtils.isEmpty(filePathOrUri)) {
            // Later steps use the stripped string both for the content check and as the File path.
            filePathOrUri = FileMediaUtils.stripFileScheme(filePathOrUri);
        }
    }

    private void deleteTempRecords(Context appContext) {
        // The attachment table is matched on its ID column against the message id, the same value
        // used for the message row.
        appContext.getContentResolver().delete(SoltenorContent.Attachment.ATTACHMENT_URI,
                SoltenorContent.Attachment.Columns.ID.getName() + " = ?",
                new String[]{messageId});
        appContext.getContentResolver().delete(SoltenorContent.Message.MESSAGE_URI,
                SoltenorContent.Message.Columns.ID.getName() + " = ?",
                new String[]{messageId});
    }

    private void deleteCapturedFiles() {
        // Strings beginning with content are skipped rather than used as file paths.
        if (!TextUtils.isEmpty(filePathOrUri) && !filePathOrUri.startsWith("content")) {
            // Example: /d/a.jpg_annotation_combined.jpg gives base /d/a.jpg, so /d/a.jpg,
            // /d/a.jpg_annotation.png and the combined JPEG are each deleted; a path without that
            // suffix is its own base.
            String base = filePathOrUri.replace("_annotation_combined.jpg", "");
            File file = new File(base);
            CommonLogger.logDebug("delete captured media file: " + base + ", deleted? "
                    + file.delete());
            File file2 = new File(base + "_annotation.png");
            CommonLogger.logDebug("delete annotation file: " + base + "_annotation.png, deleted? "
                    + file2.delete());
            File file3 = new File(base + "_annotation_combined.jpg");
            CommonLogger.logDebug("delete annotation file: " + base + "_annotation_combined.jpg, deleted? "
                    + file3.delete());
        }
    }

    private void deleteSendingFiles() {
        // The same three-file pattern is applied to the send-attachment path built from previewId;
        // each delete result, true or false, is only logged.
        String caught = FileMediaUtils.getSendAttachPath(previewId);
        if (!TextUtils.isEmpty(caught)) {
            String base = caught.replace("_annotation_combined.jpg", "");
            File file = new File(base);
            CommonLogger.logDebug("delete sending image file: " + base + ", deleted? " + file.delete());
            File file2 = new File(base + "_annotation.png");
            CommonLogger.logDebug("delete sending annotation file: " + base + "_annotation.png, deleted? " + file2.delete());
            File file3 = new File(base + "_annotation_combined.jpg");
            CommonLogger.logDebug("delete sending annotation file: " + base + "_annotation_combined.jpg, deleted? " + file3.delete());
        }
    }

    private void deleteCompressedFile() {
        // The send-attachment path built from messageId is deleted for every general type.
        String compressed = FileMediaUtils.getSendAttachPath(messageId);
        if (!TextUtils.isEmpty(compressed)) {
            File file4 = new File(compressed);
            CommonLogger.logDebug("delete compressed video / image file / document file etc: " + compressed + ", deleted? " + file4.delete());
        }
    }

    public static final class TempMessageIntent extends IntentHolder {

        /**
         * Stores the four values under the MessageKey names that parseIntent reads back, so both
         * sides must keep these keys in step.
         */
        public TempMessageIntent(String messageId, String previewId, String filePathOrUri, int generalType) {
            getOrCreateIntent().putExtra(MessageKey.TEMP_MSG_ID, messageId)
                    .putExtra(MessageKey.TEMP_PREVIEW_ID, previewId)
                    .putExtra(MessageKey.FILE_PATH_OR_URI, filePathOrUri)
                    .putExtra(MessageKey.GENERAL_TYPE, generalType);
        }

        static final class MessageKey {
            static final String TEMP_MSG_ID = "EXTRA_TEMP_MSG_ID";
            static final String TEMP_PREVIEW_ID = "EXTRA_TEMP_PREVIEW_ID";
            static final String FILE_PATH_OR_URI = "EXTRA_FILE_PATH_OR_URI";
            static final String GENERAL_TYPE = "EXTRA_GENERAL_TYPE";
        }
    }
}
