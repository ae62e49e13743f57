/*
 * Runs ExcessiveMessagesCleaner and, when it reports that something was deleted, notifies the
 * message-related provider URIs and queues a job to refresh chat list message info.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.job.UpdateChatListMsgInfoJob;
import com.galvinia.soltenor.util.ExcessiveMessagesCleaner;

public class ClearExcessiveMessagesTask extends BackgroundTask {

    @Override
    public void execute(Context context, Intent intent) {
        ExcessiveMessagesCleaner cleaner = new ExcessiveMessagesCleaner(context);
        // A false result skips both the notifications and the chat list job.
        if (cleaner.deleteExcessiveMessages()) {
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

        // Besides the URI notifications, chat list message info is rebuilt by a separate
        // UpdateChatListMsgInfoJob added to the app's job manager.
        SoltenorApp.getInstance().getOrCreateJobManager().addJob(new UpdateChatListMsgInfoJob());
    }
}
