/*
 * Row data built by the chat room loader: the message's fields, the same details of the replied-to
 * message under reply-prefixed names, and an attachment list. ChatroomItem is Serializable, so its
 * attachment list serializes only because ChatroomAttachmentItem is Serializable too.
 */
package com.galvinia.soltenor.adapter.dataitem;

import com.galvinia.soltenor.adapter.ChatroomAdapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a chat room: a message with its attachments and the message it replies to, or a
 * date or info header.
 */
public class ChatroomItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String messageId;
    public long messageTime;
    public String receiverId;
    public String senderId;
    public boolean sentByMe;
    public boolean readByMe;
    public String msgContent;
    /**
     * The loader treats an expiry of exactly 1000 as marking an info row, not as a real expiry
     * time.
     */
    public long expiryTimeMs;
    public int readyByOthersCount;
    public boolean waitingSentResponse;
    public double lat;
    public double lng;
    public ChatroomAdapter.ROW_TYPE rowType;
    public int isEncrypted;
    public String messageMentionJson;
    public int importantLevel;
    public String fileName;

    public String replyMessageId;
    public long replyMessageTime;
    public ChatroomAdapter.ROW_TYPE replyRowType;
    public String replyMsgContent;
    public String replyPreviewImageId;
    public double replyLat;
    public double replyLng;
    public boolean replySentByMe;
    public String replySenderId;
    public int replyIsEncrypted;
    public long replyDurationMs;
    public String replyFileName;

    private ArrayList<ChatroomAttachmentItem> attachments = new ArrayList<>();

    /**
     * Makes the given attachment the row's only one.
     */
    public void setAttachmentItem(ChatroomAttachmentItem attachmentItem) {
        // Clearing first keeps at most one attachment; the loader calls this only while the list
        // is still empty.
        attachments.clear();
        attachments.add(attachmentItem);
    }

    /**
     * Both getters return the same live list, not a copy.
     */
    public ArrayList<ChatroomAttachmentItem> getAttachmentItems() {
        return attachments;
    }

    public ArrayList<ChatroomAttachmentItem> getAttachments() {
        return attachments;
    }
}
