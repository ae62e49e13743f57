package com.galvinia.soltenor.chatroom.task;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.data.provider.SoltenorContent;

/**
 * Keeps the text left in a chat room's input box as the room's draft (one row per chat).
 */
public class SaveChatInputBoxTask extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final String chatId;
    private final String text;

    public SaveChatInputBoxTask(Context context, String chatId, String text) {
        this.context = context.getApplicationContext();
        this.chatId = chatId;
        this.text = text;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.ChatInputBoxMsg.Columns.CHAT_ID.getName(), chatId);
        values.put(SoltenorContent.ChatInputBoxMsg.Columns.INPUT_BOX_LAST_MSG.getName(), text);
        try {
            int updated = context.getContentResolver().update(SoltenorContent.ChatInputBoxMsg.chatInputBoxMsgUri, values,
                    SoltenorContent.ChatInputBoxMsg.Columns.CHAT_ID.getName() + " = ?", new String[]{chatId});
            if (updated == 0) {
                context.getContentResolver().insert(SoltenorContent.ChatInputBoxMsg.chatInputBoxMsgUri, values);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }
}
