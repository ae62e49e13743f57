package com.galvinia.soltenor.chatroom.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.data.provider.SoltenorContent;

/**
 * Reads the draft left in a chat room's input box; the callback gets "" when there is none.
 */
public class InputBoxDraftTask extends AsyncTask<Void, Void, String> {

    public interface DraftCallback {
        void onDraftLoaded(String draft);
    }

    private final Context context;
    private final String chatId;
    private final DraftCallback callback;

    public InputBoxDraftTask(Context context, String chatId, DraftCallback callback) {
        this.context = context.getApplicationContext();
        this.chatId = chatId;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try (Cursor cursor = context.getContentResolver().query(SoltenorContent.ChatInputBoxMsg.chatInputBoxMsgUri,
                new String[]{SoltenorContent.ChatInputBoxMsg.Columns.INPUT_BOX_LAST_MSG.getName()},
                SoltenorContent.ChatInputBoxMsg.Columns.CHAT_ID.getName() + " = ?", new String[]{chatId}, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return "";
    }

    @Override
    protected void onPostExecute(String draft) {
        callback.onDraftLoaded(draft);
    }
}
