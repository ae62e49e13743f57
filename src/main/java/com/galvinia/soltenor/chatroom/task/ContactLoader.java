/*
 * Background task that reads the cursor into a map of MemberItem by id. Then, on the main thread,
 * it compares that map with the ids asked for and hands both to the listener. The wanted ids are
 * copied when the task is built, so later changes by the caller do not change the missing list.
 */
package com.galvinia.soltenor.chatroom.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.AssignGroupAdminAdapter.MemberItem;
import com.galvinia.soltenor.fragment.chatroom.ChatroomNoticeColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Reads the contacts of people who are not (or no longer) chat members but have written in the
 * room (ChatroomNoticeColumns' projection). Ids asked for that have no contact row are reported
 * so that their contacts can be requested.
 */
public class ContactLoader extends AsyncTask<Void, Void, Void> {

    public interface ContactLoadListener {
        void onUsersLoaded(HashMap<String, MemberItem> memberInfo, List<String> missingIds);
    }

    private final Cursor cursor;
    private final ContactLoadListener listener;
    private final HashSet<String> wantedIds;
    /**
     * Keyed by id; a repeated id keeps the last row read.
     */
    private final HashMap<String, MemberItem> contacts = new HashMap<>();

    public ContactLoader(Context context, Cursor cursor, ContactLoadListener listener, HashSet<String> wantedIds) {
        this.cursor = cursor;
        this.listener = listener;
        // A null set is treated as empty, which gives an empty missing list.
        this.wantedIds = wantedIds == null ? new HashSet<>() : new HashSet<>(wantedIds);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // A null, closed or empty cursor yields no contacts, so every wanted id is reported
            // missing.
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                do {
                    MemberItem item = new MemberItem();
                    item.id = ChatroomNoticeColumns.getKey(cursor);
                    item.avatarUrl = ChatroomNoticeColumns.getValue(cursor);
                    item.name = ChatroomNoticeColumns.getType(cursor);
                    contacts.put(item.id, item);
                } while (!isCancelled() && cursor.moveToNext());
            }
        } catch (Exception e) {
            // On an exception the contacts read so far are still reported.
            CommonLogger.logException(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Wanted ids minus those found: wanted {a, b, c} and found {a, c} give [b], in the set's
        // iteration order.
        List<String> missing = new ArrayList<>(wantedIds);
        missing.removeAll(contacts.keySet());
        listener.onUsersLoaded(contacts, missing);
    }
}
