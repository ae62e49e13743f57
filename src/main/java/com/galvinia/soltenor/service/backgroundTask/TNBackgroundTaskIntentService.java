/*
 * Supplies the background task service with its registry by binding each task key from TaskKeys to
 * the BackgroundTask class that handles it. All fourteen keys defined in TaskKeys are registered
 * here.
 */
package com.galvinia.soltenor.service.backgroundTask;

import com.galvinia.commonutils.backgroundtask.BackgroundTaskRegistry;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskService;

public class TNBackgroundTaskIntentService extends BackgroundTaskService {

    @Override
    protected BackgroundTaskRegistry createTaskRegistry() {
        BackgroundTaskRegistry registry = new BackgroundTaskRegistry();
        // register returns the registry, so the calls chain; a new key added to TaskKeys needs a
        // matching register call here before the service has a class for it.
        registry.register(TaskKeys.setPresenceToOffline, RosterOfflineTask.class)
                .register(TaskKeys.clearTmpFiles, TempFileCleanupTask.class)
                .register(TaskKeys.clearExpiredMessages, ClearExpiredMessagesTask.class)
                .register(TaskKeys.clearInvalidMsgAttachment, ClearInvalidAttachmentTask.class)
                .register(TaskKeys.removeErrorSendAttachment, TempMessageCleanupTask.class)
                .register(TaskKeys.contactsFtsDataUpdate, ContactsFtsDataUpdateTask.class)
                .register(TaskKeys.messageFtsDataUpdate, DataRefreshTask.class)
                .register(TaskKeys.requestUnknownMember, UnknownContactSyncTask.class)
                .register(TaskKeys.clearTmpAttachFiles, AttachmentCleanupTask.class)
                .register(TaskKeys.requestUnknownUsergroup, UnknownUserGroupSyncTask.class)
                .register(TaskKeys.clearHighClassificationMessages, ClearHighClassificationTask.class)
                .register(TaskKeys.clearDeletedMessages, ClearDeletedMessagesTask.class)
                .register(TaskKeys.clearExcessiveMessages, ClearExcessiveMessagesTask.class)
                .register(TaskKeys.removeIsolatedUsergroup, NoOpTask.class)
        ;
        return registry;
    }

}
