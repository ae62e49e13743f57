/*
 * Walks the cursor on a background thread and fills a map from each row's chat id to its name,
 * then hands that map to the listener on the main thread in onPostExecute. Column positions come
 * from the ordinals of the query's projection enum, so that enum's order must match the cursor's
 * column order. The task never closes the cursor, so whoever passed it in stays responsible for
 * it.
 */
package com.galvinia.soltenor.task;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.loaderQuery.NewsGroupQuery;

import java.util.HashMap;

/**
 * Builds a chat-id to group-name lookup table from the chat cursor.
 */
public class ChatNameLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Duplicate chat ids overwrite each other, so the last row read for an id wins.
     */
    private HashMap<String, String> chatNames = new HashMap<>();
    private Cursor cursor;
    private OnChatNamesLoadedListener listener;

    public ChatNameLoadTask(Cursor cursor, OnChatNamesLoadedListener listener) {
        this.cursor = cursor;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String chatId = cursor.getString(NewsGroupQuery.PROJ_COL.CHAT_ID.ordinal());
                    String name = cursor.getString(NewsGroupQuery.PROJ_COL.NAME.ordinal());
                    chatNames.put(chatId, name);

                    // Checked after the put, so the current row is stored before the loop stops. A
                    // cancelled AsyncTask skips onPostExecute, so the listener then gets nothing.
                    if (isCancelled()) break;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Read errors are logged and swallowed, so the listener still receives the rows mapped
            // before the failure.
            CommonLogger.logException(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (listener != null) {
            listener.onChatNamesLoaded(chatNames);
        }
    }

    public interface OnChatNamesLoadedListener {

        void onChatNamesLoaded(HashMap<String, String> names);
    }
}
