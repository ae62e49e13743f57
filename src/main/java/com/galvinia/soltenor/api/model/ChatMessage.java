package com.galvinia.soltenor.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents one chat message as a flat holder of ids, sender and receiver details, text and HTML
 * content, counters, flags and millisecond timestamps. The fields whose names end in Json are
 * plain Strings, so they hold text rather than parsed objects. Attachments and emoji reactions are
 * nested types, and each attachment carries its own size, dimensions, location and read flag.
 */
public class ChatMessage {

    public String chatId;
    public String msgId;
    public String tempMsgId;
    public String senderId;
    public String senderName;
    public String senderPic;
    public String senderPicThumbnail;
    public String receiverId;
    public String receiverName;
    public String receiverPic;
    public String receiverPicThumbnail;
    public String detail;
    public String message;
    public String shareUrl;
    public String htmlContent;
    public String title;
    public int commentCount;
    public int likeCount;
    public String emojiCountsJson;
    /**
     * Has no initializer, so emojis is null until assigned, unlike attachments.
     */
    public List<Emoji> emojis;
    public long timeStampMillis;
    public long createDateMillis;
    public long updateDateMillis;
    public boolean waitingSentResponse;
    public boolean readByUser;
    public int readByOthersCount = 0;
    public double lat;
    public double lng;
    // default expiry date -> 2099-12-11 0:00:00 UTC
    public long expiryTimeMillis = 4100630400000L;
    public int serverMsgType;
    public String subMessageType;
    public String subMessageId;
    public String actionUserNames;
    public String actionActors;
    /**
     * Starts as an empty list, so attachments can be added without a null check.
     */
    public List<Attachment> attachments = new ArrayList<>();
    public boolean isImportant;
    public int importantDialogType;
    public String importantDialogMessage;
    public String messageMentionJson;
    public String commentParentId;
    public String commentParentJson;
    public String additionalDataJson;
    public String msgPreviewImageV;
    public String msgPreviewImageH;
    public boolean sharable;
    public String i18nJson;
    public String msgPreviewImageIds;
    public long startTimeMillis;
    public long endTimeMillis;
    public long threadStartMillis;
    public long threadEndMillis;
    public String shouldDisplayResult;
    public boolean isSilent;
    public int importantLevel;
    /**
     * Declared as an int rather than a boolean, so it can carry more than two values.
     */
    public int isEncrypted;
    public String fileName;


    public static class Attachment {
        public String fileId;
        public String contentType;
        public String description;
        public String previewImageId;
        public String previewImage;
        public String uploadSourcePathOrUri;
        public long fileSize;
        /**
         * Starts at -1 rather than 0, so an attachment whose duration was never set can be told
         * apart from one of zero length.
         */
        public long duration = -1L;
        public String fileName;

        public int width;
        public int height;

        /**
         * Also starts at -1, so an unset progress value differs from a real 0.
         */
        public int transferProgress = -1;
        public boolean readByUser;

        public double lat;
        public double lng;
    }

    public static class Emoji {
        public String content;
        public String user_id;
        public long timestamp;
        public String message_id;
    }
}
