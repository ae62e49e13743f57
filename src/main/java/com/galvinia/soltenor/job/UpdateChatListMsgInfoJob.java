package com.galvinia.soltenor.job;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.core.util.Pair;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent.ChatList;
import com.galvinia.soltenor.data.provider.SoltenorContent.Message;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Recomputes the last-message summary and unread count of chat list rows from the message table.
 * Given no chat ids, it refreshes every chat in the list.
 */
public class UpdateChatListMsgInfoJob extends BaseJob {

    private static final long serialVersionUID = 3881203956356801402L;

    private List<Pair<String, ContentValues>> mUpdateContentValues = new ArrayList<>();
    private List<String> mTargetIds = new ArrayList<>();

    public UpdateChatListMsgInfoJob() {
        // Every instance shares one group, so the job queue runs these jobs one at a time and
        // never lets two batches interleave.
        super(new Params(1000).groupBy("UpdateChatListMsgInfoJob"));
    }

    public UpdateChatListMsgInfoJob(String chatId) {
        super(new Params(1000).groupBy("UpdateChatListMsgInfoJob"));
        mTargetIds.add(chatId);
    }

    public UpdateChatListMsgInfoJob(List<String> chatIds) {
        super(new Params(1000).groupBy("UpdateChatListMsgInfoJob"));
        mTargetIds.addAll(chatIds);
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("UpdateChatListMsgInfoJob onRun");
        // Order matters: ids first, then one grouped query that fills the pending updates, then a
        // single batch write.
        List<String> chatIds = loadChatIds();
        collectLastMessageInfo(chatIds);
        applyUpdates();
    }

    private void applyUpdates() {
        ContentResolver cr = SoltenorApp.getInstance().getContentResolver();
        ArrayList<ContentProviderOperation> contentProviderOperations =
                new ArrayList<>();
        for (Pair<String, ContentValues> contentValuesPair : mUpdateContentValues) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ChatList.CHAT_LIST_URI);

            builder.withSelection(ChatList.Columns.CHAT_ID.getName() + " = ?",
                    new String[]{contentValuesPair.first})
                    .withValues(contentValuesPair.second);
            contentProviderOperations.add(builder.build());
        }

        try {
            // A failed batch is only logged, and the change notification below still fires.
            cr.applyBatch("com.hkgcommunity.provider.SoltenorProvider",
                    contentProviderOperations);
        }
        catch (Exception e) {
            CommonLogger.logException(e);
        }

        // Observers are told only when at least one row was queued, including rows that were
        // reset.
        if (!mUpdateContentValues.isEmpty()) {
            cr.notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
        }
    }

    private List<String> loadChatIds() {
        // Caller-supplied ids are used as given, without a table lookup.
        if (!mTargetIds.isEmpty()) {
            return mTargetIds;
        }

        // A set keeps each chat id once before the ids go into the IN clause.
        Set<String> chatIds = new HashSet<>();
        String[] projection = {
            ChatList.Columns.CHAT_ID.getName()
        };


        ContentResolver cr = SoltenorApp.getInstance().getContentResolver();

        String[] whereArgs = {};
        Cursor cursor = cr.query(ChatList.CHAT_LIST_URI, projection, null, whereArgs, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    chatIds.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return new ArrayList<>(chatIds);
    }

    private void collectLastMessageInfo(List<String> chatIds) {
        // Copy of the ids; the loop below removes each chat that has a qualifying message, so what
        // remains gets reset.
        List<String> leftOverChatIds = new ArrayList<>(chatIds);
        // Cursor reads below use these positions (0 to 6), so reordering this array breaks them.
        // With MAX present, SQLite takes the plain columns from the row holding the latest time in
        // each group.
        String[] projection = {
                "MAX("+ Message.Columns.MSG_TIME.getName() +")",
                // unread count skips silent messages
                "COUNT (CASE WHEN "+ Message.Columns.READ_BY_USER.getName() +" = 0 and " + Message.Columns.IS_SILENT.getName() + " <> 1 THEN 1 END) ",
                Message.Columns.CONTENT.getName(),
                Message.Columns.EXPIRY_TIME.getName(),
                Message.Columns.IS_ENCRYPTED.getName(),
                Message.Columns.SENDER_ID.getName(),
                Message.Columns.CHAT_ID.getName(),
        };

        SqlUtils.Selection2 inSelection = SqlUtils.inCollection(chatIds,
                Message.Columns.CHAT_ID.getName(), true);

        // GROUP BY rides inside the selection string, so it lands after the WHERE clause the
        // provider builds. Messages count only if their expiry is in the future or exactly 1000
        // and their type is none of the five excluded ones.
        String selections = "(" + Message.Columns.EXPIRY_TIME.getName() + " > ? or " + Message.Columns.EXPIRY_TIME.getName() + " = 1000) and " +
                Message.Columns.SERVER_MESSAGE_TYPE.getName() + " <> ? and " +
                Message.Columns.SERVER_MESSAGE_TYPE.getName() + " <> ? and " +
                Message.Columns.SERVER_MESSAGE_TYPE.getName() + " <> ? and " +
                Message.Columns.SERVER_MESSAGE_TYPE.getName() + " <> ? and " +
                Message.Columns.SERVER_MESSAGE_TYPE.getName() + " <> ? and " +
                inSelection.getClause() + " GROUP BY " +
                Message.Columns.CHAT_ID.getName();

        // Argument order must match the placeholders: current time first, then the five excluded
        // types, then the IN-clause ids.
        String[] selectionsArgs = {
                String.valueOf(System.currentTimeMillis()),
                "5",
                "9",
                "201",
                "202",
                "203",
        };
        List<String> selectionsArgsList = new ArrayList<>();
        selectionsArgsList.addAll(Arrays.asList(selectionsArgs));
        selectionsArgsList.addAll(Arrays.asList(inSelection.getArgs()));

        ContentResolver cr = SoltenorApp.getInstance().getContentResolver();
        Cursor cursor = cr.query(Message.MESSAGE_URI, projection, selections,
                selectionsArgsList.toArray(new String[selectionsArgsList.size()]),
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(ChatList.Columns.LAST_MSG_CONTENT.getName(), cursor.getString(2));
                    contentValues.put(ChatList.Columns.LAST_MSG_EXPIRY_TIME.getName(), cursor.getLong(3));
                    contentValues.put(ChatList.Columns.LAST_MSG_IS_ENCRYPTED.getName(), cursor.getInt(4));
                    contentValues.put(ChatList.Columns.LAST_MSG_SENDER_ID.getName(), cursor.getString(5));
                    contentValues.put(ChatList.Columns.LAST_MSG_TIME.getName(), cursor.getLong(0));
                    contentValues.put(ChatList.Columns.MSG_UNREAD_COUNT.getName(), cursor.getInt(1));

                    String chatId = cursor.getString(6);
                    mUpdateContentValues.add(new Pair<>(chatId, contentValues));

                    leftOverChatIds.remove(chatId);
                } while (cursor.moveToNext());
            }
            cursor.close();

            // Runs only when the query returned a cursor; with a null cursor no chat is reset.
            resetEmptyChatInfo(leftOverChatIds);
        }
    }

    /**
     * Chats with no qualifying message get their summary blanked and their unread count set to
     * zero.
     */
    private void resetEmptyChatInfo(List<String> leftOverChatIds) {
        for (String chatId : leftOverChatIds) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ChatList.Columns.LAST_MSG_CONTENT.getName(), "");
            contentValues.put(ChatList.Columns.LAST_MSG_EXPIRY_TIME.getName(), 0);
            contentValues.put(ChatList.Columns.LAST_MSG_IS_ENCRYPTED.getName(), 0);
            contentValues.put(ChatList.Columns.LAST_MSG_SENDER_ID.getName(), "");
            contentValues.put(ChatList.Columns.LAST_MSG_TIME.getName(), "");
            contentValues.put(ChatList.Columns.MSG_UNREAD_COUNT.getName(), 0);
            mUpdateContentValues.add(new Pair<>(chatId, contentValues));
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Never retried; a later run recomputes everything from the message table.
        return false;
    }

    @Override
    protected void onCancelWork() {

    }
}
