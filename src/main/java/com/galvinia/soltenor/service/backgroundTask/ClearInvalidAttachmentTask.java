/*
 * Clears attachments that are left without a message. It reads their ids and content types through
 * the attachment-message join and deletes each cached file. It then asks the provider, through a
 * named call method, to remove the invalid attachment rows.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Pair;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.FileMediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClearInvalidAttachmentTask extends BackgroundTask {

    @Override
    public void execute(Context context, Intent intent) {
        // Files go first, since the query finds them through the rows that the provider call
        // removes afterwards.
        List<Pair<String, Integer>> invalidAttachments = queryInvalidAttachments(context);
        deleteInvalidAttachmentFiles(context, invalidAttachments);

        removeInvalidAttachments(context);
    }

    private void deleteInvalidAttachmentFiles(Context context, List<Pair<String, Integer>> invalidAttachments) {
        // Each pair holds the attachment id and its general type from Attachment.getGeneralType,
        // which together locate the cache file; a false from delete is only logged.
        for (Pair<String, Integer> attachment : invalidAttachments) {
            File file = FileMediaUtils.getCacheFile(context, attachment.first, attachment.second);
            boolean deleted = file.delete();
            CommonLogger.logDebug("Delete invalid attachment: " + file.getPath() + " success?" + deleted);
        }
    }

    private List<Pair<String, Integer>> queryInvalidAttachments(Context context) {
        // attachments that no longer belong to any message
        Cursor cursor = context.getContentResolver().query(CustomSoltenorProvider.ProviderUris.attachmentMessageUri,
                new String[]{"attachment." + SoltenorContent.Attachment.Columns.ID.getName(), "attachment." + SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName()},
                "message." + SoltenorContent.Message.Columns.ID.getName() + " IS NULL", null, null);

        // Stays null for a null or empty cursor, and is replaced by an empty list below, so the
        // caller never receives null.
        List<Pair<String, Integer>> attachmentList = null;
        try {
            // The count check guards the do-while, which reads a row before it moves on.
            if (cursor != null && cursor.getCount() > 0) {
                attachmentList = new ArrayList<>(cursor.getCount());
                int generalType;
                cursor.moveToFirst();
                do {
                    generalType = Attachment.getGeneralType(cursor.getString(1));
                    attachmentList.add(new Pair<>(cursor.getString(0), generalType));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // The list is created before the loop, so an exception partway through keeps the pairs
            // read before it.
            CommonLogger.logException(e);
        } finally {
            // Closes the cursor on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        if (attachmentList == null) {
            attachmentList = new ArrayList<>();
        }

        CommonLogger.logDebug("invalid attachment ids size: " + attachmentList.size());

        return attachmentList;
    }

    private void removeInvalidAttachments(Context context) {
        // Row removal is done by the provider's "METHOD_REMOVE_INVALID_ATTACHMENT" call with no
        // argument or extras, and it runs whether or not any files were found.
        context.getContentResolver().call(
                SoltenorContent.CONTENT_URI,
                "METHOD_REMOVE_INVALID_ATTACHMENT",
                null,
                null
                );
    }

}
