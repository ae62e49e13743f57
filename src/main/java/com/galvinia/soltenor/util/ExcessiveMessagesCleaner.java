/*
 * Trims the local message table once it grows past a limit. Only rows whose server message type is
 * neither 5 nor 9 and whose message time is set are counted or deleted, through the shared where
 * clause and arguments. deleteExcessiveMessages counts those rows and finds a cutoff message time.
 * It then drops the message FTS triggers, deletes FTS rows, delivery infos and then messages older
 * than the cutoff, recreates the triggers, and posts TallyCounter progress events from 20 to 100
 * on the app event bus.
 */
package com.galvinia.soltenor.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.contactfts.MessageFts;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.TallyCounter;

/**
 * util class to help clean up excessive messages.
 */

public class ExcessiveMessagesCleaner {

    private static final String deleteWhereClause = SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " <> ? and " +
            SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " <> ? and " +
            SoltenorContent.Message.Columns.MSG_TIME.getName() + " NOT NULL ";
    /**
     * Bound in order to the two placeholders in deleteWhereClause; the delivery info delete reuses
     * them for the same clause nested inside its subquery.
     */
    private static final String[] deleteArgs = new String[]{"5", "9"};

    private Context context;

    public ExcessiveMessagesCleaner(Context context) {
        this.context = context;
    }

    /**
     * detect whether the message should be "cleaned"
     * @return true true if the messages should be cleaned, false otherwise
     */
    public boolean isExcessive() {
        try {
            // 15000 is the same limit deleteExcessiveMessages checks; any exception while counting
            // is logged and treated as not excessive.
            return countMessages() >= 15000;
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return false;
    }

    private int countMessages() {
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            return 0;
        }
        // Counts with count(*) instead of loading rows; a null resolver, a null cursor or an empty
        // cursor yields 0.
        Cursor cursor = resolver.query(SoltenorContent.Message.MESSAGE_URI, new String[]{"count(*)"}, deleteWhereClause, deleteArgs, null);
        int total = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                total = cursor.getInt(0);
            }
            cursor.close();
        }
        CommonLogger.logDebug("check excessive messages, total messages count: " + total);
        return total;
    }

    /**
     * delete the excessive messages as setup, this is a synchronous call, call with care
     * @return true if cleanup has been done, false otherwise
     */
    public boolean deleteExcessiveMessages() {

        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            return false;
        }
        // Counting again here means the method does nothing on its own when fewer than 15000 rows
        // match, even if isExcessive wasn't called first.
        int total = countMessages();
        CommonLogger.logDebug("check excessive messages, total messages count: " + total);
        if (total < 15000) {
            return false;
        }
        // get the cutoff message time, so that only the most recent 11000 messages are kept
        String limitCondition = " LIMIT " + (total - 15000 + 4000) + ", 1";

        // The LIMIT is appended to the sort order string so it follows ORDER BY MSG_TIME in the
        // provider's query; the default ascending order makes the offset count from the oldest
        // row.
        Cursor cursor = resolver.query(SoltenorContent.Message.MESSAGE_URI, new String[]{SoltenorContent.Message.Columns.MSG_TIME.getName()}, deleteWhereClause, deleteArgs,
                SoltenorContent.Message.Columns.MSG_TIME.getName() + limitCondition);
        if (cursor == null) {
            return false;
        }
        String msgTime = null;
        if (cursor.moveToFirst()) {
            msgTime = cursor.getString(0);
        }
        cursor.close();
        // With no cutoff time nothing is deleted, and the triggers are never dropped.
        if (TextUtils.isEmpty(msgTime)) {
            return false;
        }
        CommonLogger.logDebug("drop message fts triggers before delete huge amount of excessive messages");
        // With the triggers gone, deleting messages doesn't fire them, so the FTS rows are removed
        // by their own delete below. The finally block recreates the triggers even if a delete
        // throws, though the exception still propagates.
        MessageFts.dropTriggers(CustomSoltenorProvider.getLocalDatabase());
        int deletedFtsCount;
        int deletedInfoCount;
        int deletedMessageCount;
        try {
            postProgress(20);

            String deleteFtsTimeSection = " and " + SoltenorContent.Message.Columns.MSG_TIME.getName() + " < " + msgTime;

            deletedFtsCount = resolver.delete(CustomSoltenorProvider.ProviderUris.messageFtsUri, deleteWhereClause + deleteFtsTimeSection, deleteArgs);
            CommonLogger.logDebug("delete excessive FTS messages: " + deletedFtsCount);
            postProgress(40);

            // Delivery infos are found through a subquery on the message table, so they must be
            // deleted before the messages they refer to; once those messages are gone the subquery
            // would match nothing.
            String deleteInfoWhereClause = SoltenorContent.MessageDeliveryInfo.Columns.MESSAGE_ID.getName() + " in (" +
                    "SELECT " + SoltenorContent.Message.Columns.ID.getName() + " FROM message WHERE " + SoltenorContent.Message.Columns.MSG_TIME.getName() + " < " + msgTime
                            + " and " + deleteWhereClause + ")";
            deletedInfoCount = resolver.delete(SoltenorContent.MessageDeliveryInfo.contentUri, deleteInfoWhereClause, deleteArgs);
            CommonLogger.logDebug("delete excessive message infos: " + deletedInfoCount);
            postProgress(60);

            String deleteMsgTimeSection = " and " + SoltenorContent.Message.Columns.MSG_TIME.getName() + " < " + msgTime;
            deletedMessageCount = resolver.delete(SoltenorContent.Message.MESSAGE_URI, deleteWhereClause + deleteMsgTimeSection, deleteArgs);
            CommonLogger.logDebug("delete excessive messages: " + deletedMessageCount);
            postProgress(80);
        } finally {
            MessageFts.createTriggers(CustomSoltenorProvider.getLocalDatabase());
        }

        CommonLogger.logDebug("recreated FTS triggers");
        postProgress(100);

        CommonLogger.logDebug("done clear excessive messages, total deletion: " + (deletedFtsCount + 0 + deletedInfoCount + deletedMessageCount));
        return true;

    }

    private void postProgress(int progress) {
        // Progress goes out as a TallyCounter event on the app event bus, from whichever thread
        // runs the delete.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new TallyCounter(progress));
    }
}
