/*
 * On a background thread, finds unread message rows whose server message type is 5 or 9,
 * optionally limited to one chat. It groups their ids by the first chat id in each row's
 * comma-separated chat list and adds one SetReadMessageJob per chat to the app's job manager. It
 * then sets the read-by-user column to 1 for the same selection through the content resolver. Jobs
 * must be queued before the update, because the query only finds rows that are still unread; in
 * the other order nothing would be queued.
 */
package com.galvinia.soltenor.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.SetReadMessageJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Marks unread news messages (server message types 5 and 9) as read and schedules message-read jobs by chat.
 * It scans local message rows, queues a read job per chat, and updates the local read flag.
 */
public class MarkNewsReadTask extends AsyncTask<Void, Void, Void> {

    private Context appContext;
    private String chatId;

    public MarkNewsReadTask(Context context, String chatId) {
        // Only the application context is kept, so a passed-in activity is not retained by the
        // task.
        this.appContext = context.getApplicationContext();
        this.chatId = chatId;
    }

    @Override
    protected Void doInBackground(Void... params) {

        // This must run before updateReadFlags, which clears the unread state that this query
        // selects on.
        queueReadJobs();

        updateReadFlags();

        return null;
    }

    private static String typeColumn = "message." + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName();
    private static String typeSelection = typeColumn + " = 5 or " + typeColumn + " = 9";
    /**
     * The parentheses are needed because AND binds tighter than OR; without them the read-by-user
     * filter would only apply to type 9.
     */
    private static String unreadSelection = "(" + typeSelection + ") and " + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " = 0";
    // The chat-id text is wrapped in commas so that LIKE matches chatId only as a whole entry of the
    // list, including rows that list several chats.
    private static String chatIdSelection = " and (',' || " + SoltenorContent.Message.Columns.CHAT_ID.getName() + " || ',') like ?";

    private void queueReadJobs() {

        String selection = unreadSelection;
        String[] selectionArgs = null;

        // A null or empty chatId selects unread news in all chats.
        if (!TextUtils.isEmpty(chatId)) {
            selection += chatIdSelection;
            // Example: chatId 12 gives the pattern %,12,%, which matches a stored list 7,12
            // (wrapped as ,7,12,) but not 112.
            selectionArgs = new String[]{"%," + chatId + ",%"};
        }

        Cursor cursor = appContext.getContentResolver().query(SoltenorContent.Message.MESSAGE_URI,
                new String[]{SoltenorContent.Message.Columns.ID.getName(), SoltenorContent.Message.Columns.CHAT_ID.getName()},
                selection, selectionArgs, null);
        if (cursor == null) {
            return;
        }

        HashMap<String, List<String>> groups = new HashMap<>();
        try {
            // moveToFirst returns false on an empty cursor, so no rows are grouped and no jobs are
            // added.
            if (cursor.moveToFirst()) {
                do {
                    // Index 0 is the message id and index 1 is the chat id, following the
                    // projection order above.
                    String id = cursor.getString(0);
                    String chatId = cursor.getString(1);
                    groupIdsByChat(groups, id, chatId);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        // Reached even after a caught exception, so the cursor is closed and any ids grouped
        // before the failure are still queued.
        cursor.close();

        // One job per chat, each carrying every message id grouped under that chat.
        for (Map.Entry<String, List<String>> entry : groups.entrySet()) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(new SetReadMessageJob(entry.getValue(),
                    entry.getKey()));
        }
    }

    private void groupIdsByChat(HashMap<String, List<String>> groups, String id, String chatId) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(chatId)) {
            String[] chatIDs = chatId.split(",");
            if (chatId.length() > 0) {
                // Only the first listed chat is used, so a message stored under 7,12 is queued
                // with chat 7 only.
                chatId = chatIDs[0];
                List<String> messageIDs = groups.get(chatId);
                if (messageIDs == null) {
                    messageIDs = new ArrayList<>();
                }

                messageIDs.add(id);
                groups.put(chatId, messageIDs);
            }
        }
    }

    private void updateReadFlags() {

        ContentValues values = new ContentValues();
        values.put(SoltenorContent.Message.Columns.READ_BY_USER.getName(), 1);

        String selection = unreadSelection;
        String[] selectionArgs = null;

        if (!TextUtils.isEmpty(chatId)) {
            selection += chatIdSelection;
            selectionArgs = new String[]{"%," + chatId + ",%"};
        }

        // Uses the same selection and arguments as queueReadJobs, so it updates the rows that were
        // just queued.
        int nUpdatedRows = appContext.getContentResolver().update(SoltenorContent.Message.MESSAGE_URI,
                values, selection, selectionArgs);

        CommonLogger.logDebug("set news read by user, updated rows: " + nUpdatedRows);
    }
}
