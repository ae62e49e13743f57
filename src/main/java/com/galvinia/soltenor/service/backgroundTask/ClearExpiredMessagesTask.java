/*
 * Deletes messages whose expiry time lies before the current time. It first reads the ids of
 * expired rows, then removes them with one IN clause, logs the count, and notifies the
 * message-related URIs only if something was deleted.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.util.ArrayList;

public class ClearExpiredMessagesTask extends BackgroundTask {
     
    @Override
    public void execute(Context context, Intent intent) {
        ArrayList<String> expiredMsgIds = queryExpiredMessageIds(context);
        int deletedCount = deleteExpiredMessages(context, expiredMsgIds);
        CommonLogger.logInfo("removed msg count: " + deletedCount);
        if (deletedCount > 0) {
            notifyDataChanged(context);
        }
    }

    private void notifyDataChanged(Context context) {
        ContentResolver resolver = context.getContentResolver();
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageLargeUri, null);
    }

    private int deleteExpiredMessages(Context context, ArrayList<String> expiredMsgId) {
        int count = 0;
        // A null or empty id list skips the delete and returns 0.
        if (expiredMsgId != null && !expiredMsgId.isEmpty()) {
            // Turns ArrayList.toString output into a quoted SQL list: [a1, b2] becomes 'a1','b2',
            // and a single [a1] becomes 'a1'.
            String ids = expiredMsgId.toString();
            ids = ids.replace("[", "'");
            ids = ids.replace("]", "'");
            ids = ids.replace(", ", "','");
            // The quoted ids are placed directly in the where clause, so no selection arguments
            // are passed.
            count = context.getContentResolver().delete(SoltenorContent.Message.MESSAGE_URI, SoltenorContent.Message.Columns.ID.getName() + " in (" + ids + ")", null);
        }
        return count;
    }

    /**
     * Expiry is compared against System.currentTimeMillis() bound as a string argument; the result
     * is always a list, empty when the cursor is null or has no rows.
     */
    private ArrayList<String> queryExpiredMessageIds(Context context) {
        // messages with an expiry time of 1000 are skipped
        Cursor cursor = context.getContentResolver().query(SoltenorContent.Message.MESSAGE_URI, 
                new String[] { SoltenorContent.Message.Columns.ID.getName() }, 
                SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " < ? and " + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " <> 1000",
                new String[] {String.valueOf(System.currentTimeMillis())}, null);

        ArrayList<String> expiredMsgId = new ArrayList<>();
        if (cursor != null) {
            // The count check is needed because the do-while reads a row before it tests
            // moveToNext, and an empty cursor has no row to read.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    expiredMsgId.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return expiredMsgId;
    }

}
