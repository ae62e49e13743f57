/*
 * Shared base for jobs that send chat messages over the broker connection. Static helpers write
 * attachment upload state (progress, error flag, preview id, cancellation) into the content
 * provider and announce each change through content-URI notifications; progress is also sent as an
 * event-bus event. A subclass waits for a server response by calling awaitMessageResponse, which
 * registers a listener in a static map keyed by message id; decrementJobCount, when called with
 * that id, looks up the listener and releases the waiting thread. readJobCount turns a temporary
 * chat id into the real one through the contacts table, and incrementJobCount rejects chat ids
 * that have no contact row.
 */
package com.galvinia.soltenor.job;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.io.notify.ContentChangeNotifier;
import com.galvinia.soltenor.data.CustomSoltenorProvider.ProviderUris;
import com.galvinia.soltenor.data.provider.SoltenorContent.Attachment;
import com.galvinia.soltenor.data.provider.SoltenorContent.Contacts;
import com.galvinia.soltenor.data.provider.SoltenorContent.Message;
import com.galvinia.soltenor.event.MessageStatusEvent;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.path.android.jobqueue.Params;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BaseSendMsgJob extends BaseJob {

    /**
     * Holds ids passed to pendingCountKeyFor; this class only ever adds to it and never removes,
     * and the synchronized wrapper lets different threads add and check ids without extra locking.
     */
    protected static final Set<String> cancelledUploadIds = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Maps a message id to the listener waiting for its response. SimpleArrayMap is not
     * thread-safe, so every access goes through the three static synchronized methods below, which
     * share the class lock. A second registration for the same id replaces the first.
     */
    private static SimpleArrayMap<String, MessageResponseListener>
            pendingResponseListeners = new SimpleArrayMap<>();

    public BaseSendMsgJob(Params params) {
        super(params);
    }

    /**
     * Marks an upload as cancelled: it records the id, resets the stored progress to 0 with zero
     * speed, and sets the upload error flag, which also refreshes both attachment URIs.
     */
    public static void pendingCountKeyFor(String id) {
        CommonLogger.logInfo("Cancel upload job: " + id);
        cancelledUploadIds.add(id);
        updateTransferProgress(0, id, 0);
        setUploadError(id, true);
    }


    /**
     * update transfer progress for attachment
     *
     * @param progress    transfer progress in percent
     * @param attachId    attachment id
     * @param speedKBytes transfer speed in bytes per second
     */
    protected static void updateTransferProgress(int progress, String attachId, float speedKBytes) {
        ContentValues values = new ContentValues();
        values.put(Attachment.Columns.TRANSFER_PROGRESS.getName(), progress);
        // The row is matched on the attachment ID column; an id with no row changes nothing here,
        // but the notification and event below are still sent.
        SoltenorApp.getInstance().getContentResolver().update(Attachment.ATTACHMENT_URI, values,
                Attachment.Columns.ID.getName() + " = ?", new String[]{attachId});

        SoltenorApp.getInstance().getContentResolver().notifyChange(ProviderUris.messageAttachmentProgressUri, null);


        // The speed travels only in this event; it is not written to the database.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new MessageStatusEvent(progress, attachId, speedKBytes));
    }

    /**
     * Computes percent and rate, and publishes them only when progress has moved by more than 5
     * points; it returns the value the caller should pass back as lastProgress next time. Example:
     * fileSize 1000 and bytesTransferred 250 give 25; with lastProgress 19 the gap is 6, so 25 is
     * published and returned, while with lastProgress 20 the gap is 5 and 20 comes back unchanged.
     */
    protected static int reportUploadProgress(long fileSize, long bytesTransferred, int lastProgress,
                                              String attachId, long transferStartTime) {
        long spentMSeconds = System.currentTimeMillis() - transferStartTime;
        // Bytes per millisecond scaled to bytes per second, e.g. 2,000,000 bytes in 4000 ms gives
        // 500,000; zero elapsed time gives 0 instead of dividing by zero.
        float rateBps = spentMSeconds > 0 ? bytesTransferred * 1f / spentMSeconds * 1000f : 0;
        // The int cast truncates, so 999 of 1000 bytes gives 99, not 100.
        int progress = (int) ((bytesTransferred / (fileSize * 1f)) * 100f);

        CommonLogger.logDebug("upload progress for " + attachId + ": " + progress);

        if (progress - lastProgress > 5) {
            lastProgress = progress;
            updateTransferProgress(progress, attachId, rateBps);
        }
        return lastProgress;
    }

    /**
     * replace the id and preview image id of an attachment and clear its transfer progress
     *
     * @param filePath     new attachment id
     * @param contentType  preview image id
     * @param attachmentId current attachment id
     */
    protected static void markAttachmentPreview(String filePath, String contentType, String attachmentId) {
        ContentValues values = new ContentValues();
        values.put(Attachment.Columns.ID.getName(), filePath);
        values.put(Attachment.Columns.PREVIEW_IMAGE_ID.getName(), contentType);
        values.put(Attachment.Columns.TRANSFER_PROGRESS.getName(), -1);

        // The WHERE clause matches the old id, so after this update the row can only be found by
        // the new id given as filePath.
        SoltenorApp.getInstance().getContentResolver().update(Attachment.ATTACHMENT_URI, values,
                Attachment.Columns.ID.getName() + " = ?", new String[]{attachmentId});

        SoltenorApp.getInstance().getContentResolver().notifyChange(ProviderUris.messageAttachmentProgressUri, null);

    }

    /**
     * update error status for message attachment
     */
    protected static void setUploadError(String imageGuid, boolean error) {
        CommonLogger.logDebug("set upload error: " + imageGuid + " error? " + error);
        ContentValues values = new ContentValues();
        values.put(Attachment.Columns.UPLOAD_ERROR.getName(), error);

        SoltenorApp.getInstance().getContentResolver().update(Attachment.ATTACHMENT_URI, values,
                Attachment.Columns.ID.getName() + " = ?", new String[]{imageGuid});

        SoltenorApp.getInstance().getContentResolver().notifyChange(ProviderUris.messageAttachmentProgressUri, null);
        // Both URIs are notified, so views watching either one re-query the error state.
        SoltenorApp.getInstance().getContentResolver().notifyChange(ProviderUris.messageAttachmentUri, null);

    }

    /**
     * Returns the CHAT_ID of the contact whose ID matches, taking the first row if several match,
     * or an empty string when there is no row or the cursor is null.
     */
    private static String queryChatIdByContact(String contactUserProfileId) {
        ContentResolver contentResolver = SoltenorApp.getInstance().getContentResolver();

        String chatId = "";

        // Query the contact
        Cursor cursor = contentResolver.query(Contacts.CONTACTS_URI, new String[]{Contacts.Columns.CHAT_ID.getName()},
                Contacts.Columns.ID.getName() + " = ?", new String[]{contactUserProfileId}, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                chatId = cursor.getString(0);
            }
            cursor.close();
        }

        return chatId;
    }

    /**
     * Resolves a chat id before sending. A value containing TMP_CHAT_ has every occurrence of that
     * marker removed, the rest is used as a contact id, and that contact's stored chat id is
     * returned; any other value comes back unchanged. Example: TMP_CHAT_u42 looks up contact u42;
     * if its chat id is c9 the result is c9, and if it is empty or still temporary an
     * IllegalStateException is thrown.
     */
    protected static String readJobCount(String chatFlagOrId) {

        if (chatFlagOrId.contains("TMP_CHAT_")) {
            chatFlagOrId = chatFlagOrId.replace("TMP_CHAT_", "");

            String realChatId = queryChatIdByContact(chatFlagOrId);
            if (TextUtils.isEmpty(realChatId) || realChatId.contains("TMP_CHAT_")) {
                throw new IllegalStateException("Chat room not yet created");
            }
            chatFlagOrId = realChatId;
        }

        return chatFlagOrId;
    }

    /**
     * True when at least one contact row carries this chat id.
     */
    private static boolean chatIdExists(String chatId) {
        boolean exist = false;

        ContentResolver contentResolver = SoltenorApp.getInstance().getContentResolver();

        // Query the contact
        Cursor cursor = contentResolver.query(Contacts.CONTACTS_URI, new String[]{Contacts.Columns.CHAT_ID.getName()},
                Contacts.Columns.CHAT_ID.getName() + " = ?", new String[]{chatId}, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                exist = true;
            }
            cursor.close();
        }

        return exist;
    }

    /**
     * Throws UnrecoverableJobException when no contact row has this chat id; otherwise it does
     * nothing and changes no state.
     */
    protected static void incrementJobCount(String chatId) throws UnrecoverableJobException {
        if(!chatIdExists(chatId)) {
            throw new UnrecoverableJobException("chat id: " + chatId +" does not exist");
        }
    }

    /**
     * True only when the communication manager exists and reports ready; a null manager counts as
     * not ready.
     */
    private static boolean backOffSleep() {
        return SoltenorRabbitCommManager.checkPresenceReady() != null
                && SoltenorRabbitCommManager.checkPresenceReady().isReady();
    }

    /**
     * Delivers a response for messageId to the listener registered for it; an id with no waiting
     * listener is ignored.
     */
    public static synchronized void decrementJobCount(String messageId) {
        MessageResponseListener listener = pendingResponseListeners.get(messageId);
        if (null != listener) {
            listener.onMessageResponse(messageId);
        }
    }

    protected static synchronized void registerResponseListener(String messageId, MessageResponseListener listener) {
        pendingResponseListeners.put(messageId, listener);
    }

    protected static synchronized void unregisterResponseListener(String messageId) {
        pendingResponseListeners.remove(messageId);
    }

    /**
     * Blocks the job thread until decrementJobCount is called with this id or 6000 ms pass. The
     * listener is registered before the wait, so a response that arrives before await is called
     * still counts the latch down. The listener is removed afterwards in every case, so no stale
     * entry stays in the map. A timeout or an interrupt leaves finished false and ends in
     * IOException.
     */
    protected void awaitMessageResponse(final String messageId) throws IOException {
        final CountDownLatch responseWaitLatch = new CountDownLatch(1);

        registerResponseListener(messageId, responseMsgId -> releaseLatchIfMatch(messageId, responseWaitLatch, responseMsgId));

        boolean finished = false;
        try {
            finished = responseWaitLatch.await(6000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the job thread still sees the
            // interruption.
            Thread.currentThread().interrupt();
            CommonLogger.logException(e);
        }

        unregisterResponseListener(messageId);

        if (!finished) {
            throw new IOException("message response not received");
        }
    }

    private static void releaseLatchIfMatch(String messageId, CountDownLatch responseWaitLatch, String responseMsgId) {
        // Ignores response ids that differ from the awaited one, so only a matching response
        // releases the latch.
        if (messageId.equals(responseMsgId)) {
            responseWaitLatch.countDown();
        }
    }

    /**
     * Sets the CANCELLED column to 1 on the row at the message URI whose ID column equals
     * messageId. It then asks the notifier for a secondary notification instead of notifying a URI
     * directly.
     */
    static void markAttachmentCancelled(String messageId) {
        ContentValues values = new ContentValues();
        values.put(Attachment.Columns.CANCELLED.getName(), "1");

        SoltenorApp.getInstance().getContentResolver().update(Message.MESSAGE_URI, values,
                Attachment.Columns.ID.getName() + " = ?", new String[]{messageId});

        ContentChangeNotifier.getInstance().scheduleSecondaryNotify();
    }

    /**
     * Serializes a response item that has only message_id set.
     */
    static String buildResponseJson(String messageId) {
        AmqpMsgResponseItem msgResponse = new AmqpMsgResponseItem();
        msgResponse.message_id = messageId;
        return JsonMapperUtils.toJson(msgResponse);
    }

    @Override
    protected void runWork() throws Throwable {
        checkAccountUnchanged();

        // The connection check blocks sending only in the foreground; when the app is not resumed,
        // the job goes on even with no ready connection.
        if (!backOffSleep() && SoltenorApp.getInstance().isResumed()) {
            throw new IllegalStateException("Cannot send message while rabbitMq not connected when app is in foreground");
        }
    }

    /**
     * Callback that decrementJobCount invokes with the id of the message whose response arrived.
     */
    public interface MessageResponseListener {
        void onMessageResponse(String messageId);
    }
}
