/*
 * Turns incoming read receipts into database writes: each response body lists message ids that its
 * sender has read. For every id that sender has not already read, the handler raises the message's
 * read-by-others count, inserting the message row if none exists, and records the read time in the
 * delivery table. Counts and sender/id pairs seen so far are cached in fields, so later ids in the
 * same batch build on earlier ones even though the queued operations are not yet applied. Updates
 * go out as ContentProviderOperations from buildOperations, while new delivery rows are collected
 * and bulk-inserted in onBeforeApply. onFinished then schedules a chat-list refresh job.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.io.notify.ContentChangeNotifier;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.UpdateChatListMsgInfoJob;
import com.galvinia.soltenor.util.SessionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReadMessageHandler extends DataHandler<List<AmqpMsgResponseItem>> {

    /**
     * Matches the delivery row for one contact and message pair, with the two placeholders filled
     * in that order.
     */
    private static final String deliveryKeySelection = SoltenorContent.MessageDeliveryInfo.Columns.CONTACT_ID.getName() + " = ? and " +
            SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName() + " = ?";
    /**
     * Same text as deliveryKeySelection; it serves as the selection of the queued update, while
     * the original backs the existence query.
     */
    private static final String deliveryKeySelectionCopy = deliveryKeySelection;
    /**
     * Like deliveryKeySelection, but it only matches pairs that already carry a positive read
     * time, so a delivery row whose read time is 0 or -1 still counts as unread.
     */
    private static final String deliveryReadSelection = SoltenorContent.MessageDeliveryInfo.Columns.CONTACT_ID.getName() + " = ? and " +
            SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName() + " = ? and " +
            SoltenorContent.MessageDeliveryInfo.Columns.MSG_READ_TIME.getName() + " > 0";
    private static final String messageIdSelection = SoltenorContent.Message.Columns.ID.getName() + " = ?";
    /**
     * Same text as messageIdSelection; it is used as the selection of the queued message update,
     * while the original backs the count query.
     */
    private static final String messageIdSelectionUpdate = messageIdSelection;

    private static final String[] deliveryProjection = new String[]{SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName()};
    private static final String[] readByOthersProjection = new String[]{SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName()};
    private static final String[] messageIdProjection = new String[]{SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName()};

    /**
     * Read-by-others count per message id as last queued by this instance, so a second reader of
     * the same id in one batch adds one to the queued value rather than to the stale stored value.
     */
    private SimpleArrayMap<String, Integer> wordReadCounts = new SimpleArrayMap<>();
    /**
     * Message ids per sender id that are already read or already queued as read;
     * isDeliveryRecorded checks it first to skip duplicates without a query.
     */
    private SimpleArrayMap<String, ArrayList<String>> wordSenders = new SimpleArrayMap<>();
    /**
     * Every token seen by this instance; onFinished uses its size to choose between a targeted and
     * an unscoped chat-list refresh.
     */
    private HashSet<String> distinctWords = new HashSet<>();

    /**
     * Reusable selection-argument arrays that are overwritten on each query: deliveryArgs by
     * hasReadDelivery, deliveryCheckArgs by isDeliveryRecorded, and messageIdArgs by
     * queryReadCount.
     */
    private String[] deliveryArgs = new String[2];
    private String[] deliveryCheckArgs = new String[2];
    private String[] messageIdArgs = new String[1];

    /**
     * New delivery rows, created lazily by queueReadDelivery and written by one bulkInsert in
     * onBeforeApply instead of as operations.
     */
    private ArrayList<ContentValues> pendingInserts;

    public ReadMessageHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<AmqpMsgResponseItem> responseItems) {
        // A null batch yields an empty operation list; an empty batch just skips the loop.
        if (responseItems == null) return new ArrayList<>();

        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(responseItems.size());
        // The active account id is read once per batch; a receipt sent by that account also sets
        // the message's READ_BY_USER flag.
        String contactId = SessionManager.getInstance().getActiveAccountId();

        for (AmqpMsgResponseItem responseItem : responseItems) {
            String messageBody = responseItem.body;
            // Receipts with a null or empty body carry no ids and are skipped.
            if (TextUtils.isEmpty(messageBody)) continue;

            // each space-separated token of the body is the id of a message that was read
            String[] words = messageBody.split(" ");
            String senderId = responseItem.sent_by;
            boolean readByUser = contactId.equals(senderId);
            double timestamp = responseItem.timestamp;
            // The receipt timestamp is converted to epoch milliseconds once, and that value is
            // shared by every id in the body.
            long millis = DateTimeUtils.toMillis(timestamp);

            // Splitting on a single space means two adjacent spaces yield an empty token, which
            // goes through the same path as any id.
            for (int i = 0; i < words.length; i++) {
                String word = words[i];
                distinctWords.add(word);
                queueWordRead(word, senderId, millis, readByUser, operations);
            }
        }

        return operations;
    }

    private void queueWordRead(String word, String senderId, long readTime, boolean readByUser, List<ContentProviderOperation> operations) {
        // Stops at the first sign that this sender already read this id, either earlier in the
        // batch or in a stored row with a read time. A repeated receipt therefore never raises the
        // count twice.
        if (isDeliveryRecorded(senderId, word)) return;

        // Example: a stored count of 2 becomes 3 and an update is queued. When no message row
        // exists, the lookup returns -1, the count becomes 1 and an insert carrying this id is
        // queued.
        int readCount = findWordReadCount(word);
        boolean messageExists = readCount != -1;
        if (!messageExists) readCount = 0;

        readCount ++;
        queueMessageUpdate(word, readCount, messageExists, readByUser, operations);
        // Caching the new count lets the next sender of the same id in this batch continue from 3
        // to 4, since the queued update is not yet in the database.
        wordReadCounts.put(word, readCount);
        // Marks the pair as handled, so a duplicate later in the batch is caught by
        // isDeliveryRecorded without a query.
        recordWordSender(senderId, word);
        queueReadDelivery(senderId, word, readTime, operations);
    }

    private void recordWordSender(String senderId, String word) {
        // The list is created on first use and put back under the sender id; a put on an existing
        // key just stores the same list again.
        ArrayList<String> senderList = wordSenders.get(senderId);
        if (senderList == null) {
            senderList = new ArrayList<>();
        }
        senderList.add(word);
        wordSenders.put(senderId, senderList);
    }

    /**
     * True when any delivery row exists for the pair, whatever its read time; queueReadDelivery
     * uses this to choose between an update and an insert.
     */
    private boolean hasReadDelivery(String senderId, String messageId) {
        boolean result = false;
        deliveryArgs[0] = senderId;
        deliveryArgs[1] = messageId;
        ContentResolver contentResolver = SoltenorApp.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(
                SoltenorContent.MessageDeliveryInfo.contentUri,
                deliveryProjection,
                deliveryKeySelection,
                deliveryArgs,
                null);
        if (cursor != null) {
            if (cursor.getCount() > 0) result = true;
            cursor.close();
        }
        return result;
    }

    /**
     * With an existing row, queues an update of its read time. With no row, builds a new row with
     * deliver time -1 plus the read time and keeps it for the bulk insert.
     */
    private void queueReadDelivery(String senderId, String messageId, long readTime, List<ContentProviderOperation> operations) {
        ContentProviderOperation.Builder builder = null;
        ContentValues values = new ContentValues();
        boolean isInsert = false;

        boolean hasReadDelivery = hasReadDelivery(senderId, messageId);
        if (hasReadDelivery) {
            builder = ContentProviderOperation.newUpdate(SoltenorContent.MessageDeliveryInfo.contentUri);
            builder.withSelection(deliveryKeySelectionCopy, new String[]{senderId, messageId});
        }
        else {
            values.put(SoltenorContent.MessageDeliveryInfo.Columns.CONTACT_ID.getName(), senderId);
            values.put(SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName(), messageId);
            values.put(SoltenorContent.MessageDeliveryInfo.Columns.MSG_DELIVER_TIME.getName(), -1);
            isInsert = true;
        }

        // Added after the branch, so both the update values and the new row carry the read time.
        values.put(SoltenorContent.MessageDeliveryInfo.Columns.MSG_READ_TIME.getName(), readTime);

        if (isInsert) {
            if (pendingInserts == null) {
                pendingInserts = new ArrayList<>();
            }
            pendingInserts.add(values);
        }
        else {
            builder.withValues(values);
            operations.add(builder.build());
        }
    }

    /**
     * Checks memory first, then queries for a stored positive read time. A database hit is cached
     * through recordWordSender, so the same pair is not queried again.
     */
    private boolean isDeliveryRecorded(String senderId, String messageId) {
        ArrayList<String> senderWords = wordSenders.get(senderId);
        if (senderWords != null && senderWords.contains(messageId)) {
            return true;
        }

        boolean result = false;
        deliveryCheckArgs[0] = senderId;
        deliveryCheckArgs[1] = messageId;
        ContentResolver contentResolver = SoltenorApp.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(
                SoltenorContent.MessageDeliveryInfo.contentUri,
                messageIdProjection,
                deliveryReadSelection,
                deliveryCheckArgs,
                null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                result = true;
                recordWordSender(senderId, messageId);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Returns the cached count when present, otherwise the stored READ_BY_OTHERS_COUNT, or -1 when
     * no message row exists.
     */
    private int findWordReadCount(String word) {
        int result = -1;
        if (wordReadCounts.containsKey(word)) {
            result = wordReadCounts.get(word);
        }
        else {
            result = queryReadCount(word);
        }
        return result;
    }

    /**
     * Only the first matching row is read; the result stays -1 when the cursor is null or empty.
     */
    private int queryReadCount(String messageId) {
        int result = -1;
        messageIdArgs[0] = messageId;
        ContentResolver contentResolver = SoltenorApp.getInstance().getContentResolver();
        Cursor cursor = contentResolver.query(
                SoltenorContent.Message.MESSAGE_URI,
                readByOthersProjection,
                messageIdSelection,
                messageIdArgs,
                null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getInt(0);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * updateExisting picks either an update matched by id or an insert that sets the id; in both
     * cases the new count is written.
     */
    private void queueMessageUpdate(String messageId, int readCount, boolean updateExisting, boolean readByUser, List<ContentProviderOperation> operations) {
        ContentProviderOperation.Builder builder = null;
        if (updateExisting) {
            builder = ContentProviderOperation.newUpdate(SoltenorContent.Message.MESSAGE_URI);
            builder.withSelection(messageIdSelectionUpdate, new String[]{messageId});
        }
        else {
            builder = ContentProviderOperation.newInsert(SoltenorContent.Message.MESSAGE_URI);
            builder.withValue(SoltenorContent.Message.Columns.ID.getName(), messageId);
        }

        builder.withValue(SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName(), readCount);
        // READ_BY_USER is only ever set to 1 here and is never reset to 0.
        if (readByUser) {
            builder.withValue(SoltenorContent.Message.Columns.READ_BY_USER.getName(), 1);
        }
        operations.add(builder.build());
    }

    @Override
    protected void onFinished(ContentResolver contentResolver) {
        super.onFinished(contentResolver);
        ContentChangeNotifier.getInstance().scheduleTailNotify();

        // Above 800 distinct ids, the job is built with its no-argument constructor instead of
        // resolving chat ids through a query over every id.
        if (distinctWords.size() > 800) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new UpdateChatListMsgInfoJob());
        }
        else {
            List<String> chatIds = getChatIds();
            // A copy of the resolved chat ids is handed to the job.
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new UpdateChatListMsgInfoJob(new ArrayList<>(chatIds)));
        }
    }

    @Override
    protected void onBeforeApply(ContentResolver contentResolver) {
        super.onBeforeApply(contentResolver);
        // Writes the collected new delivery rows in one call; when none were collected, no insert
        // is made.
        if (pendingInserts != null && !pendingInserts.isEmpty()) {
            CommonLogger.logDebug("Bulk insert read delivery info");
            contentResolver.bulkInsert(SoltenorContent.MessageDeliveryInfo.contentUri, pendingInserts.toArray(new ContentValues[pendingInserts.size()]));
        }
    }

    /**
     * Looks up the chat id of every message whose id is among the distinct tokens, and returns
     * each non-empty chat id once, in HashSet order.
     */
    private List<String> getChatIds() {
        Set<String> chatIds = new HashSet<>();

        SqlUtils.Selection2 selection = SqlUtils.inCollection(distinctWords, SoltenorContent.Message.Columns.ID.getName(), true);

        String[] projection = new String[]{SoltenorContent.Message.Columns.CHAT_ID.getName()};
        Cursor cursor =  SoltenorApp.getInstance().getContentResolver().query(SoltenorContent.Message.MESSAGE_URI,
                projection,
                selection.getClause(),
                selection.getArgs(),
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String chatId = cursor.getString(0);
                    if (!TextUtils.isEmpty(chatId)) {
                        chatIds.add(chatId);
                    }
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }

        return new ArrayList<>(chatIds);
    }
}
