/*
 * Deletes stored messages whose ids are listed in the deletedMessage table, then tells the message
 * and chat list provider URIs to requery, but only when at least one row was removed.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;

public class ClearDeletedMessagesTask extends BackgroundTask {

    @Override
    public void execute(Context context, Intent intent) {
        ContentResolver resolver = context.getContentResolver();
        if (resolver != null) {
            // Remove the messages whose ids are listed in the deletedMessage table
            String subQuery = "select " + SoltenorContent.DeletedMessage.Columns.MESSAGE_ID.getName() + " from deletedMessage";
            // The id list is a SQL subquery inside the where clause, so the database matches ids
            // in a single delete call without loading them into memory.
            int count = resolver.delete(SoltenorContent.Message.MESSAGE_URI, SoltenorContent.Message.Columns.ID.getName() + " in (" + subQuery + ")", null);

            // An empty run sends no change notifications, so observers do not reload for nothing.
            if (count > 0) {
                notifyDataChanged(context);
            }
            CommonLogger.logDebug("cleared deleted message count: " + count);
        }
    }

    private void notifyDataChanged(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Each of these provider URIs shows data drawn from message rows, so each has to be told
        // separately to requery.
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageLargeUri, null);
    }

}
