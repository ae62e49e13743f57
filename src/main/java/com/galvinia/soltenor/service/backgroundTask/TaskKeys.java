/*
 * Defines the string keys that identify background tasks. Each key is built by
 * BackgroundTaskRegistry.buildKey under the namespace "TN_CORE", and TNBackgroundTaskIntentService
 * registers its tasks under these same constants.
 */
package com.galvinia.soltenor.service.backgroundTask;

import com.galvinia.commonutils.backgroundtask.BackgroundTaskRegistry;

public class TaskKeys {

    /**
     * The static fields are set once at class load through buildTaskKey; each string given here is
     * only the second argument to buildKey, not the final key.
     */
    public static final String clearTmpFiles = buildTaskKey("CLEAR_TMP_FILES");
    public static final String clearExpiredMessages = buildTaskKey("CLEAR_EXPIRED_MSG");
    public static final String clearInvalidMsgAttachment = buildTaskKey("CLEAR_INVALID_MSG_ATTACHMENT");
    public static final String setPresenceToOffline = buildTaskKey("SET_PRESENCE_TO_OFFLINE");
    public static final String removeErrorSendAttachment = buildTaskKey("REMOVE_ERROR_SEND_ATTACHMENT");
    public static final String contactsFtsDataUpdate = buildTaskKey("CONTACTS_FTS_DATA_UPDATE");
    public static final String messageFtsDataUpdate = buildTaskKey("MESSAGE_FTS_DATA_UPDATE");
    public static final String requestUnknownMember = buildTaskKey("REQUEST_UNKNOWN_MEMBER");
    public static final String clearTmpAttachFiles = buildTaskKey("CLEAR_TMP_ATTACH_FILES");
    public static final String requestUnknownUsergroup = buildTaskKey("REQUEST_UNKNOWN_USERGROUP");
    public static final String clearHighClassificationMessages = buildTaskKey("CLEAR_HIGH_CLASSIFICATION_MESSAGES");
    public static final String clearDeletedMessages = buildTaskKey("CLEAR_DELETED_MESSAGES");
    public static final String clearExcessiveMessages = buildTaskKey("CLEAR_EXCESSIVE_MESSAGES");
    public static final String removeIsolatedUsergroup = buildTaskKey("REMOVE_ISOLATED_USERGROUP");


    /**
     * All keys share one namespace, so changing "TN_CORE" changes every key, and the registrations
     * follow because they use these constants.
     */
    private static String buildTaskKey(String key) {
        return BackgroundTaskRegistry.buildKey("TN_CORE", key);
    }
}
