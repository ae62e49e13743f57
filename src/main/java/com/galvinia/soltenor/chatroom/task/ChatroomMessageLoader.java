/*
 * Runs on a background thread over a cursor the caller owns, where each attachment of a message
 * arrives as its own joined row. Rows are grouped by message id: the first row of a message builds
 * its item, header and statistics, and any row may then give the item its single attachment.
 * Statistics are instance fields written in doInBackground and read in onPostExecute, so each
 * instance serves one load. onPostExecute reports the first unread message before delivering the
 * rows.
 */
package com.galvinia.soltenor.chatroom.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.AssignGroupAdminAdapter.MemberItem;
import com.galvinia.soltenor.adapter.ChatroomAdapter;
import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.chatroom.ChatroomItemBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the chat room's message cursor (ChatroomDetailColumns' projection: message joined with its
 * attachments, newest first) into the rows of the room, oldest first, with a date header before
 * each new day. It reports how many messages are newer than the newest one shown before, the
 * time of the oldest message, the next expiry time, the row of the selected message and the
 * senders who are not members of the room.
 */
public class ChatroomMessageLoader extends AsyncTask<Void, Void, ArrayList<ChatroomItem>> {

    public interface ChatroomLoadListener {
        void onMessagesLoaded(ArrayList<ChatroomItem> chatroomItems, String chatId, int newCount, long oldestTime,
                              long nextExpiryTime, int selectedRow, HashSet<String> nonMemberIds,
                              String oldestMessageId, String newestMessageId);

        void onFirstUnreadFound(String messageId);
    }

    private final Context context;
    private final Cursor cursor;
    private final String chatroomId;
    private final String selectedMessageId;
    private final String previousNewestId;
    private final Map<String, MemberItem> members;
    private final ChatroomLoadListener listener;
    private final boolean groupChat;

    /**
     * Counts messages from others that come after the previous newest message.
     */
    private int newCount;
    private long oldestTime;
    /**
     * Long.MAX_VALUE means no pending expiry was seen; it is reported as -1.
     */
    private long nextExpiryTime = Long.MAX_VALUE;
    /**
     * Stays -1 when the selected message is not among the rows.
     */
    private int selectedRow = -1;
    private final HashSet<String> nonMemberIds = new HashSet<>();
    private String oldestId;
    private String newestId;
    private String firstUnreadId;

    public ChatroomMessageLoader(Context context, Cursor cursor, String chatroomId, String selectedMessageId,
                                 String oldestMessageId, Map<String, MemberItem> members, ChatroomLoadListener listener,
                                 String newestMessageId, boolean groupChat, int pageLimit) {
        this.context = context.getApplicationContext();
        this.cursor = cursor;
        this.chatroomId = chatroomId;
        this.selectedMessageId = selectedMessageId;
        this.previousNewestId = newestMessageId;
        // Copies the map so that later changes by the caller do not reach the background walk; the
        // member values themselves are shared.
        this.members = new java.util.HashMap<>(members);
        this.listener = listener;
        this.groupChat = groupChat;
    }

    @Override
    protected ArrayList<ChatroomItem> doInBackground(Void... voids) {
        ArrayList<ChatroomItem> rows = new ArrayList<>();
        try {
            // A null, closed or empty cursor gives an empty list, and every statistic keeps its
            // default.
            if (cursor == null || cursor.isClosed() || !cursor.moveToLast()) {
                return rows;
            }
            String me = SessionManager.getInstance().getActiveAccountId();
            ObjectMapper mapper = JsonMapperUtils.createMapper();
            // Keeps the item built for each message id, so later joined rows of the same message
            // reuse it instead of adding a row.
            Map<String, ChatroomItem> byId = new LinkedHashMap<>();
            // Starts at -1, so the first message's header call has no earlier time to compare
            // with.
            long previousTime = -1;
            boolean afterPreviousNewest = false;
            long now = System.currentTimeMillis();
            // The cursor is newest first: walk it from the end so that rows come oldest first.
            do {
                // Columns are read by index in ChatroomDetailColumns' order: 0 the id, 1 the time,
                // 3 the sender, 11 the server type.
                String msgId = cursor.getString(0);
                ChatroomItem item = byId.get(msgId);
                if (item == null) {
                    long time = cursor.getLong(1);
                    String senderId = cursor.getString(3);
                    boolean mine = TextUtils.equals(senderId, me);
                    int serverType = cursor.getInt(11);
                    String content = cursor.getString(4);
                    // Types 201 and 202 replace the content with buildJoinOrLeaveText, passing
                    // true for 201; type 203 uses buildAdminChangeText.
                    if (serverType == 201 || serverType == 202) {
                        content = ChatroomItemBuilder.buildJoinOrLeaveText(context, cursor.getString(12), cursor.getString(13), serverType == 201);
                    } else if (serverType == 203) {
                        content = ChatroomItemBuilder.buildAdminChangeText(context, mapper, cursor.getString(13), cursor.getString(14));
                    }
                    // The header goes in before its message; createTimeHeaderItem returns null
                    // when none is needed, and previousTime moves on only for new messages.
                    ChatroomItem header = ChatroomItemBuilder.createTimeHeaderItem(previousTime, time);
                    if (header != null) {
                        rows.add(header);
                    }
                    previousTime = time;
                    long expiry = cursor.getLong(5);
                    item = ChatroomItemBuilder.createChatroomItem(context, mapper, msgId, time, cursor.getString(2), senderId,
                            mine, cursor.getInt(8) == 1, content, expiry, cursor.getInt(6), cursor.getInt(7) == 1,
                            cursor.getDouble(9), cursor.getDouble(10), serverType, cursor.getInt(15), cursor.getString(16),
                            cursor.getString(27), cursor.getInt(28), cursor.getString(29));
                    byId.put(msgId, item);
                    rows.add(item);
                    // The walk runs oldest first, so the first new message seen is the oldest one.
                    if (oldestId == null) {
                        oldestId = msgId;
                        oldestTime = time;
                    }
                    // Overwritten for each new message, so it ends as the newest one.
                    newestId = msgId;
                    // Checked before the flag is set, so the previous newest message itself is not
                    // counted. With previous newest B and rows A, B, C from another user and D of
                    // mine, newCount is 1; if B is absent, it stays 0.
                    if (afterPreviousNewest && !mine) {
                        newCount++;
                    }
                    if (TextUtils.equals(msgId, previousNewestId)) {
                        afterPreviousNewest = true;
                    }
                    if (firstUnreadId == null && !mine && !item.readByMe) {
                        firstUnreadId = msgId;
                    }
                    // Only future expiries count, and 1000 is excluded: with now at 100000 and
                    // expiries 0, 1000, 150000 and 120000, the result is 120000.
                    if (expiry > now && expiry != 1000 && expiry < nextExpiryTime) {
                        nextExpiryTime = expiry;
                    }
                    if (TextUtils.equals(msgId, selectedMessageId)) {
                        // An index into rows, so earlier date headers are counted too.
                        selectedRow = rows.size() - 1;
                    }
                    // Only group chats report unknown senders; the user and empty sender ids are
                    // skipped.
                    if (groupChat && !mine && !TextUtils.isEmpty(senderId) && !members.containsKey(senderId)) {
                        nonMemberIds.add(senderId);
                    }
                }
                // Only the first joined row that has an attachment is used, because
                // setAttachmentItem keeps one and the isEmpty check skips the rest.
                String attachmentId = cursor.getString(18);
                if (!TextUtils.isEmpty(attachmentId) && item.getAttachmentItems().isEmpty()) {
                    ChatroomAttachmentItem attachment = ChatroomItemBuilder.createAttachmentItem(cursor.getLong(21),
                            cursor.getString(19), cursor.getString(20), cursor.getLong(23), attachmentId, cursor.getString(22),
                            cursor.getInt(24) == 1, cursor.getInt(25) == 1, cursor.getString(26), msgId);
                    item.setAttachmentItem(attachment);
                    // The row type is worked out again once the attachment type is known; a
                    // message without an attachment keeps the type it was built with.
                    item.rowType = ChatroomItemBuilder.getChatroomRowType(cursor.getInt(11), attachment.generalAttachmentType, item.sentByMe);
                    // An expiry of 1000 forces an info header whatever the attachment.
                    if (item.expiryTimeMs == 1000) item.rowType = ChatroomAdapter.ROW_TYPE.INFO_HEADER;
                }
            } while (!isCancelled() && cursor.moveToPrevious());
        } catch (Exception e) {
            // On an exception the rows built so far are still returned.
            CommonLogger.logException(e);
        }
        return rows;
    }

    @Override
    protected void onPostExecute(ArrayList<ChatroomItem> rows) {
        // If the task was cancelled, AsyncTask calls onCancelled instead, and the listener hears
        // nothing.
        if (firstUnreadId != null) {
            listener.onFirstUnreadFound(firstUnreadId);
        }
        // Delivers -1 in place of the sentinel when no message has a pending expiry.
        listener.onMessagesLoaded(rows, chatroomId, newCount, oldestTime,
                nextExpiryTime == Long.MAX_VALUE ? -1 : nextExpiryTime, selectedRow, nonMemberIds, oldestId, newestId);
    }
}
