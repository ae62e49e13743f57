/*
 * Deletes locally stored messages named in received message items and records their ids in the
 * deleted message table. Each item body holds message ids separated by spaces. buildOperations
 * turns each body into one delete on the message table and queues one ContentValues per id.
 * onBeforeApply bulk-inserts those ids before the delete batch is applied, and onFinished asks
 * ContentChangeNotifier for a secondary notification.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.api.io.notify.ContentChangeNotifier;
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.util.ArrayList;
import java.util.List;

public class DeleteMessageHandler extends DataHandler<List<AmqpMsgResponseItem>> {

    /**
     * Filled by buildOperations and read by onBeforeApply, which DataHandler runs after it.
     */
    private ArrayList<ContentValues> deletedMessageValues = new ArrayList<>();

    public DeleteMessageHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<AmqpMsgResponseItem> data) {
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<ContentProviderOperation> operations = new ArrayList<>(data.size());

        for (AmqpMsgResponseItem msgResponseItem : data) {
            String body = msgResponseItem.body;
            if (TextUtils.isEmpty(body)) {
                continue;
            }
            // The body "a1 b2 c3" yields three ids, one delete operation matching all three, and
            // three deleted message rows.
            String[] messageIds = body.split(" ");

            // delete messages
            addDeleteOperation(messageIds, operations);

            // collect data to insert as deleted messages
            collectDeletedIds(messageIds);
        }
        return operations;
    }

    private void collectDeletedIds(String[] array) {
        for (String messageId : array) {
            ContentValues values = new ContentValues();
            values.put(SoltenorContent.DeletedMessage.Columns.MESSAGE_ID.getName(), messageId);
            deletedMessageValues.add(values);
        }
    }

    private void addDeleteOperation(String[] messageIds, List<ContentProviderOperation> operations) {
        // There is one delete per body rather than one per id, with the selection built by
        // SqlUtils.inArray over the message ID column.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(
                SoltenorContent.Message.MESSAGE_URI);

        SqlUtils.Selection2 selection = SqlUtils.inArray(
                messageIds,
                SoltenorContent.Message.Columns.ID.getName(),
                true);

        builder.withSelection(selection.getClause(), selection.getArgs());
        operations.add(builder.build());
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);
        ContentChangeNotifier.getInstance().scheduleSecondaryNotify();
    }

    @Override
    protected void onBeforeApply(ContentResolver resolver) {
        super.onBeforeApply(resolver);
        if (!deletedMessageValues.isEmpty()) {
            CommonLogger.logDebug("Bulk insert delete message data");
            // This runs before the delete batch, so the deleted ids are stored even if that batch
            // later throws.
            resolver.bulkInsert(
                    SoltenorContent.DeletedMessage.DELETED_MESSAGE_URI,
                    deletedMessageValues.toArray(new ContentValues[deletedMessageValues.size()]));
        }
    }
}
