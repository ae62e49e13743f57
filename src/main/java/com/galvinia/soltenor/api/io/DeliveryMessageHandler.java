/*
 * Records delivery times for messages from received delivery receipts, where each item's sent_by
 * names the contact and its body lists message ids separated by spaces. buildOperations runs two
 * passes. The first gathers every message id and sender, and loadExistingInfo loads the matching
 * delivery-info rows into readMap and deliveredMap. The second skips pairs that already have a
 * deliver time, queues an update for pairs that have a row, and collects ContentValues for pairs
 * without one. onBeforeApply bulk-inserts the collected rows before DataHandler applies the update
 * batch.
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
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeliveryMessageHandler extends DataHandler<List<AmqpMsgResponseItem>> {

    /**
     * Keyed by contact id; each list holds the message ids of stored rows whose deliver time is
     * above zero.
     */
    private SimpleArrayMap<String, ArrayList<String>> deliveredMap;
    /**
     * Keyed by contact id; loadExistingInfo adds every stored row here, so isRead is true whenever
     * a delivery-info row exists for the pair, whatever its read time.
     */
    private SimpleArrayMap<String, ArrayList<String>> readMap;

    public DeliveryMessageHandler(Context context) {
        super(context);
        deliveredMap = new SimpleArrayMap<>();
        readMap = new SimpleArrayMap<>();
    }

    /**
     * Matches one stored row by contact and message id, and is used for updates with those two
     * values as arguments.
     */
    private static final String SELECTION_BY_CONTACT_AND_MESSAGE =
            SoltenorContent.MessageDeliveryInfo.Columns.CONTACT_ID.getName() + " = ? and " +
                    SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName() + " = ?";

    /**
     * Column order matters, because loadExistingInfo reads contact id, message id and deliver time
     * by index 0, 1 and 2.
     */
    private static final String[] PROJECTION = new String[] {
            SoltenorContent.MessageDeliveryInfo.Columns.CONTACT_ID.getName(),
            SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName(),
            SoltenorContent.MessageDeliveryInfo.Columns.MSG_DELIVER_TIME.getName()
    };

    @Override
    protected List<ContentProviderOperation> buildOperations(List<AmqpMsgResponseItem> data) {
        if (data == null) {
            return new ArrayList<>();
        }
        List<ContentProviderOperation> operations = new ArrayList<>(data.size());

        // collect all message ids and sender ids for all delivered messages
        Set<String> msgIds = new HashSet<>(data.size());
        Set<String> senderIds = new HashSet<>(data.size());

        for (AmqpMsgResponseItem msgResponse : data) {
            String body = msgResponse.body;
            String sentBy = msgResponse.sent_by;
            if (TextUtils.isEmpty(body)) {
                continue;
            }
            // Only items with a non-empty body add their sender, so the later query covers just
            // the contacts that can produce operations.
            msgIds.addAll(Arrays.asList(body.split(" ")));
            senderIds.add(sentBy);
        }

        // load existing delivery info for messages
        loadExistingInfo(msgIds, senderIds);

        // Take sender A with body "m1 m2" and sender B with body "m3", and stored rows (A, m1,
        // deliver time 500) and (B, m3, deliver time 0): m1 is skipped, m2 gets a new row, and m3
        // gets an update.
        for (AmqpMsgResponseItem msgResponse : data) {
            String body = msgResponse.body;
            if (TextUtils.isEmpty(body)) {
                continue;
            }
            String[] ids = body.split(" ");
            String sentBy = msgResponse.sent_by;
            // One timestamp per receipt, applied to every id in its body.
            long timeStamp = DateTimeUtils.toMillis(msgResponse.timestamp);

            for (int i = 0;i < ids.length;i += 1) {
                String messageId = ids[i];
                if (isDelivered(sentBy, messageId)) {
                    continue;
                }
                addDeliveryOperation(sentBy, messageId, timeStamp, operations);
            }
        }
        return operations;
    }

    private boolean isRead(String sentBy, String messageId) {
        ArrayList<String> list = readMap.get(sentBy);
        return (list != null) && list.contains(messageId);
    }

    private void loadExistingInfo(Set<String> msgIds, Set<String> senderIds) {
        // With no ids, the second pass in buildOperations has nothing to iterate either, so the
        // query is skipped.
        if (msgIds == null || msgIds.isEmpty()) {
            return;
        }

        SqlUtils.Selection2 query1 = SqlUtils.inCollection(msgIds,
                SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName(),
                true);

        SqlUtils.Selection2 query2 = SqlUtils.inCollection(senderIds,
                SoltenorContent.MessageDeliveryInfo.Columns.CONTACT_ID.getName(),
                true);

        // Arguments must follow clause order, message id arguments first and contact id arguments
        // second, to match the concatenated selection.
        List<String> args = new ArrayList<>(query1.getArgs().length + query2.getArgs().length);
        args.addAll(Arrays.asList(query1.getArgs()));
        args.addAll(Arrays.asList(query2.getArgs()));

        // The query matches any stored message id against any of the senders; the later lookups
        // check the exact contact and message pair in the maps.
        Cursor data = SoltenorApp.getInstance().getContentResolver().query(
                SoltenorContent.MessageDeliveryInfo.contentUri,
                PROJECTION,
                query1.getClause() + " and " + query2.getClause(),
                args.toArray(new String[args.size()]),
                null);

        if (data != null) {
            if (data.moveToFirst()) {
                do {
                    String contactId = data.getString(0);
                    String messageId = data.getString(1);
                    long readTime = data.getLong(2);
                    markRead(contactId, messageId);

                    // a deliver time is already stored for this message
                    if (readTime > 0) {
                        markDelivered(contactId, messageId);
                    }
                } while (data.moveToNext());
            }
            data.close();
        }
    }

    private ArrayList<ContentValues> pendingInserts;

    private void addDeliveryOperation(String contactId, String messageId, long timeStamp,
            List<ContentProviderOperation> operations) {

        ContentValues values = new ContentValues();
        ContentProviderOperation.Builder builder = null;
        boolean insert;

        // An existing row keeps its read time and only gets the new deliver time; a new row starts
        // with read time -1.
        if (isRead(contactId, messageId)) {
            insert = false;
            builder = ContentProviderOperation.newUpdate(SoltenorContent.MessageDeliveryInfo.contentUri);
            builder.withSelection(
                    SELECTION_BY_CONTACT_AND_MESSAGE,
                    new String[] {contactId, messageId});
        } else {
            insert = true;
            values.put(SoltenorContent.MessageDeliveryInfo.Columns.CONTACT_ID.getName(),
                    contactId);

            values.put(SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName(),
                    messageId);

            values.put(SoltenorContent.MessageDeliveryInfo.Columns.MSG_READ_TIME.getName(),
                    -1);
        }

        values.put(SoltenorContent.MessageDeliveryInfo.Columns.MSG_DELIVER_TIME.getName(),
                timeStamp);

        // Inserts are not added to operations but collected in pendingInserts, which starts null
        // and is created on first use.
        if (insert) {
            if (pendingInserts == null) {
                pendingInserts = new ArrayList<>();
            }
            pendingInserts.add(values);
        } else {
            builder.withValues(values);
            operations.add(builder.build());
        }
    }

    private boolean isDelivered(String sentBy, String messageId) {
        ArrayList<String> list = deliveredMap.get(sentBy);
        return (list != null) && list.contains(messageId);
    }

    private void markRead(String contactId, String messageId) {
        ArrayList<String> list = readMap.get(contactId);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(messageId);
        readMap.put(contactId, list);
    }

    private void markDelivered(String contactId, String messageId) {
        ArrayList<String> list = deliveredMap.get(contactId);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(messageId);
        deliveredMap.put(contactId, list);
    }

    @Override
    protected void onBeforeApply(ContentResolver resolver) {
        super.onBeforeApply(resolver);

        // This runs before the update batch and receives only rows for pairs that had no stored
        // row.
        if (pendingInserts != null && !pendingInserts.isEmpty()) {
            CommonLogger.logDebug("Bulk insert delivered delivery info");
            resolver.bulkInsert(
                    SoltenorContent.MessageDeliveryInfo.contentUri,
                    pendingInserts.toArray(new ContentValues[pendingInserts.size()]));
        }
    }
}
