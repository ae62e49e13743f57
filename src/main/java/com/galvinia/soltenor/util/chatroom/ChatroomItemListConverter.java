/*
 * Converts a list of chat messages into the flat item list for the chat view, in the order the
 * messages are given. A date header is inserted wherever the day changes. Join, leave and
 * admin-change messages get generated text, and a message's first attachment becomes an attachment
 * item that also decides the row type. Read-by-others counts come from how often each message id
 * appears across the response bodies, and they override the count stored on the message when the
 * id is found.
 */
package com.galvinia.soltenor.util.chatroom;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.adapter.ChatroomAdapter;
import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.api.model.ChatMessage;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class ChatroomItemListConverter {

    private List<ChatMessage> messages;
    private List<AmqpMsgResponseItem> responses;
    /**
     * Read once at construction, so every row is judged against the account active at that moment.
     */
    private String currentUserId;
    private Context context;
    private ObjectMapper mapper;

    public ChatroomItemListConverter(Context context, List<ChatMessage> messages, List<AmqpMsgResponseItem> responses) {
        this.messages = messages;
        this.responses = responses;
        this.currentUserId = SessionManager.getInstance().getActiveAccountId();
        this.context = context;
        this.mapper = JsonMapperUtils.createMapper();
    }

    /**
     * Treats each response body as space-separated message ids and counts every occurrence across
     * all bodies, so bodies "m1 m2" and "m2" give m1 → 1 and m2 → 2; an id repeated within one
     * body counts twice. A null or empty response list gives an empty map. Consecutive spaces
     * produce empty tokens that are counted too, but the lookup below never reads them because it
     * skips empty ids.
     */
    private SimpleArrayMap<String, Integer> countWordOccurrences() {
        SimpleArrayMap<String, Integer> readByOthersCountMap = new SimpleArrayMap<>();
        if (responses != null && !responses.isEmpty()) {
            for (AmqpMsgResponseItem response : responses) {
                String readyMsgId = response.body;
                if (TextUtils.isEmpty(readyMsgId)) continue;

                String[] words = readyMsgId.split(" ");
                for (String word : words) {
                    Integer wordCount = readByOthersCountMap.get(word);
                    if (wordCount != null) {
                        wordCount++;
                    } else {
                        wordCount = 1;
                    }
                    readByOthersCountMap.put(word, wordCount);
                }
            }
        }

        return readByOthersCountMap;
    }

    /**
     * previousMsgTime starts at -1 so the first message always gets a date header, and it is
     * updated after every message, system messages included. msg.attachments and msg.senderId must
     * be non-null because they are dereferenced directly.
     */
    public List<ChatroomItem> toChatroomItems() {
        List<ChatroomItem> chatroomItems = new ArrayList<>();

        if (messages != null && !messages.isEmpty()) {
            long previousMsgTime = -1;
            SimpleArrayMap<String, Integer> readByOthersCountMap = countWordOccurrences();
            for (ChatMessage msg : messages) {
                String msgId = msg.msgId;
                long timeStamp = msg.timeStampMillis;
                String senderId = msg.senderId;
                boolean isMyRow = senderId.equals(currentUserId);
                long expiryTimeMillis = msg.expiryTimeMillis;
                int serverMsgType = msg.serverMsgType;
                String attachmentId = msg.attachments.isEmpty() ? "" : msg.attachments.get(0).fileId;
                boolean readByUser = msg.readByUser;
                boolean isSilent = msg.isSilent;
                String additionalDataJson = msg.additionalDataJson;
                ChatroomItem timeHeaderItem = ChatroomItemBuilder.createTimeHeaderItem(previousMsgTime, timeStamp);
                if (timeHeaderItem != null) {
                    chatroomItems.add(timeHeaderItem);
                }

                String actionResponsibleId = msg.actionActors;
                String actionUserNames = msg.actionUserNames;
                String message = msg.message;
                // 201: join, 202: leave, 203: admin change
                if (serverMsgType == 201 || serverMsgType == 202) {
                    message = ChatroomItemBuilder.buildJoinOrLeaveText(context, actionResponsibleId, actionUserNames, serverMsgType == 201);
                } else if (serverMsgType == 203) {
                    message = ChatroomItemBuilder.buildAdminChangeText(context, mapper, actionUserNames, additionalDataJson);
                }

                ChatroomItem messageItem = ChatroomItemBuilder.createChatroomItem(context, mapper, msgId, timeStamp, msg.receiverId, senderId, isMyRow, readByUser, message,
                        expiryTimeMillis, msg.readByOthersCount, msg.waitingSentResponse, msg.lat, msg.lng, serverMsgType, msg.isEncrypted, msg.commentParentJson, msg.messageMentionJson, msg.importantLevel, msg.fileName);

                // The count from the responses overrides msg.readByOthersCount only when the id
                // appears there; otherwise the message's own count is kept.
                if (!TextUtils.isEmpty(msgId) && readByOthersCountMap.get(msgId) != null) {
                    messageItem.readyByOthersCount = readByOthersCountMap.get(msgId);
                }
                chatroomItems.add(messageItem);

                if (!TextUtils.isEmpty(attachmentId) && messageItem != null) {
                    ChatMessage.Attachment attachment = msg.attachments.get(0);
                    ChatroomAttachmentItem attachmentItem = ChatroomItemBuilder.createAttachmentItem(attachment.fileSize, attachment.contentType, attachment.fileName,
                            attachment.duration, attachmentId, attachment.previewImageId, attachment.readByUser, false, attachment.uploadSourcePathOrUri, messageItem.messageId);

                    messageItem.setAttachmentItem(attachmentItem);

                    // Recomputed because createChatroomItem used attachment type 0; this turns,
                    // for instance, a document row into an image row.
                    messageItem.rowType = ChatroomItemBuilder.getChatroomRowType(serverMsgType, attachmentItem.generalAttachmentType, isMyRow);
                    if (messageItem.rowType == com.galvinia.soltenor.adapter.ChatroomAdapter.ROW_TYPE.MY_VIDEO || messageItem.rowType == com.galvinia.soltenor.adapter.ChatroomAdapter.ROW_TYPE.OTHERS_VIDEO) {
                        // Only video rows get the Base64 preview copied.
                        attachmentItem.previewImgBase64 = attachment.previewImage;
                    }
                    // Repeated because the recomputed row type above overwrote the INFO_HEADER set
                    // for a 1000 ms expiry.
                    if (messageItem.expiryTimeMs == 1000) messageItem.rowType = ChatroomAdapter.ROW_TYPE.INFO_HEADER;
                }

                previousMsgTime = timeStamp;
            }

        }

        return chatroomItems;
    }
}
