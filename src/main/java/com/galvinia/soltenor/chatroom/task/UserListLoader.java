package com.galvinia.soltenor.chatroom.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.adapter.AssignGroupAdminAdapter.MemberItem;
import com.galvinia.soltenor.fragment.chatroom.ChatroomMessageColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the chat members (chat member joined with contacts, ChatroomMessageColumns' projection)
 * into a map by user id. As the chat room's rows read them, a member's avatarUrl holds the name
 * shown and name holds the avatar id. Members without a contact row get the given no-name text
 * and their ids are reported so that their contacts can be requested. The listener's items are
 * the members out of office now (user state "1" until a time to come), and its time is the
 * earliest of their ends (0 for none).
 */
public class UserListLoader extends AsyncTask<Void, Void, Void> {

    public interface UserListLoadListener {
        void onUsersLoaded(Map<String, MemberItem> userInfoMap, List<String> missingIds, List<MemberItem> items, long serverTime);
    }

    private final Cursor cursor;
    private final String noNameText;
    private final UserListLoadListener listener;
    private final Map<String, MemberItem> members = new HashMap<>();
    private final List<MemberItem> items = new ArrayList<>();
    private final List<String> missingIds = new ArrayList<>();
    private long nextOutOfOfficeEnd;

    public UserListLoader(Context context, Cursor cursor, String noNameText, UserListLoadListener listener) {
        this.cursor = cursor;
        this.noNameText = noNameText;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                do {
                    String contactId = ChatroomMessageColumns.getMessageId(cursor);
                    // index 5: the member's user id, present even without a contact row
                    String userId = ChatroomMessageColumns.getAttachmentUrl(cursor);
                    MemberItem item = new MemberItem();
                    item.id = TextUtils.isEmpty(contactId) ? userId : contactId;
                    item.avatarUrl = ChatroomMessageColumns.getSenderName(cursor);
                    item.name = ChatroomMessageColumns.getSenderId(cursor);
                    if (TextUtils.isEmpty(contactId)) {
                        item.avatarUrl = noNameText;
                        missingIds.add(userId);
                    }
                    if (item.id != null) {
                        members.put(item.id, item);
                        long until = "1".equals(ChatroomMessageColumns.getContent(cursor)) && !TextUtils.isEmpty(ChatroomMessageColumns.getSentAt(cursor))
                                ? DateTimeUtils.toMillisDouble(Double.parseDouble(ChatroomMessageColumns.getSentAt(cursor))) : 0;
                        if (until > System.currentTimeMillis()) {
                            items.add(item);
                            nextOutOfOfficeEnd = nextOutOfOfficeEnd == 0 ? until : Math.min(nextOutOfOfficeEnd, until);
                        }
                    }
                } while (!isCancelled() && cursor.moveToNext());
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        listener.onUsersLoaded(members, missingIds, items, nextOutOfOfficeEnd);
    }
}
