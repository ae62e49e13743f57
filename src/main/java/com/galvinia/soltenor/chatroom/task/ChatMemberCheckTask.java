/*
 * Runs a background check that yields a bit set of contact card actions and delivers it to the
 * callback on the main thread. doInBackground decides from the active account, the contact type
 * and, only for a non-zero type, a chat member query. onPostExecute passes the result on
 * unchanged.
 */
package com.galvinia.soltenor.chatroom.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SessionManager;

/**
 * Works out what the contact card of a chat room's member offers (ContactCardDialogFragment's
 * ACTION_TYPE_* flags): nothing for the user's own card; otherwise a chat, and in a group chat
 * (contact type other than 0) a whisper when the contact is still a member of the room.
 */
public class ChatMemberCheckTask extends AsyncTask<Void, Void, Integer> {

    public interface Callback {
        void onChecked(int availableActions);
    }

    /**
     * Single-bit flags, so results combine with OR; a result for the user's own card carries
     * NOT_CHAT alone.
     */
    static final int ACTION_TYPE_NOT_CHAT = 1;
    static final int ACTION_TYPE_CHAT = 1 << 1;
    static final int ACTION_TYPE_WHISPER = 1 << 2;

    private final Context context;
    private final String contactId;
    private final String chatId;
    private final int contactType;
    private final Callback callback;

    public ChatMemberCheckTask(Context context, String contactId, String chatId, int contactType, Callback callback) {
        // Keeps the application context so the running task holds no reference to a shorter-lived
        // one.
        this.context = context.getApplicationContext();
        this.contactId = contactId;
        this.chatId = chatId;
        this.contactType = contactType;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // The user's own id returns before any query is made.
        if (TextUtils.equals(contactId, SessionManager.getInstance().getActiveAccountId())) {
            return ACTION_TYPE_NOT_CHAT;
        }
        int actions = ACTION_TYPE_CHAT;
        if (contactType != 0) {
            // Matches rows with both this chat id and this user id; try-with-resources closes the
            // cursor.
            try (Cursor cursor = context.getContentResolver().query(SoltenorContent.ChatMember.contentUri,
                    new String[]{SoltenorContent.ChatMember.Columns.USER_ID.getName()},
                    SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ? and "
                            + SoltenorContent.ChatMember.Columns.USER_ID.getName() + " = ?",
                    new String[]{chatId, contactId}, null)) {
                // Any matching row adds WHISPER, giving 6; with no match the result is CHAT alone,
                // which is 2.
                if (cursor != null && cursor.moveToFirst()) {
                    actions |= ACTION_TYPE_WHISPER;
                }
            } catch (Exception e) {
                // A failed query is logged, and the result falls back to CHAT.
                CommonLogger.logException(e);
            }
        }
        return actions;
    }

    @Override
    protected void onPostExecute(Integer actions) {
        callback.onChecked(actions);
    }
}
