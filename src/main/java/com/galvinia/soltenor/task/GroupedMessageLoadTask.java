/*
 * Reads emoji rows on a background thread and collects each row's content under its message id,
 * keeping row order inside each list. It then delivers the map to the listener in onPostExecute.
 * With closeCursor set, the task owns the cursor and closes it in the finally block after reading,
 * and releaseCursor applies the same rule on cancellation.
 */
package com.galvinia.soltenor.task;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.loaderQuery.cursor.MessageEmojiReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Groups emoji rows by message ID.
 * MessageEmojiReader extracts the target message id and emoji values from each row.
 */
public class GroupedMessageLoadTask extends AsyncTask<Void, Void, Void> {

    private HashMap<String, List<String>> groups = new HashMap<>();
    private Cursor cursor;
    private OnGroupsLoadedListener listener;
    /**
     * When true the task closes the cursor once reading ends; when false the caller keeps
     * ownership and must close it.
     */
    private boolean closeCursor;

    public GroupedMessageLoadTask(Cursor cursor, OnGroupsLoadedListener listener, boolean closeCursor) {
        this.cursor = cursor;
        this.listener = listener;
        this.closeCursor = closeCursor;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String messageId = MessageEmojiReader.readMessageId(cursor);
                    // The list for a new message id starts empty, and the put below maps the id to
                    // the same list on every row. Example: rows (m1,a), (m2,b), (m1,c) give m1 to
                    // [a, c] and m2 to [b].
                    List<String> emojis = groups.get(messageId);
                    if (emojis == null) {
                        emojis = new ArrayList<>();
                    }
                    String content = MessageEmojiReader.readContent(cursor);
                    emojis.add(content);
                    groups.put(messageId, emojis);

                    // The current row is already grouped before the loop stops on cancel.
                    if (isCancelled()) break;
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        } finally {
            // The finally block also runs after an exception or a cancel break, so an owned cursor
            // is closed on every exit path.
            if (cursor != null && closeCursor) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    protected void onCancelled(Void aVoid) {
        // Cancellation replaces onPostExecute, so the listener is not called; releaseCursor uses
        // the same closeCursor rule.
        releaseCursor(aVoid);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (listener != null) {
            listener.onGroupsLoaded(groups);
        }
    }

    protected void releaseCursor(Void aVoid) {
        // Any failure from close is only logged, so it never escapes into the main thread.
        try {
            if (cursor != null && closeCursor) {
                cursor.close();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    public interface OnGroupsLoadedListener {

        void onGroupsLoaded(HashMap<String, List<String>> groups);
    }
}
