/*
 * Holds one message as delivered in a response. Nested ContactsInfo objects describe the sender
 * and receiver, alongside Attachment entries and Emoji reactions with per-emoji counts. The type
 * nests itself through comments and comment_parent, so a message can carry its thread in both
 * directions.
 */
package com.galvinia.rabbitcommunicationscore.model;

import java.util.HashMap;
import java.util.List;

public class AmqpMsgResponseItem {

    public String correlation_id;
    public String message_id;
    public List<String> chat_ids;
    public String sent_by;
    public String received_by;
    public double timestamp;
    /**
     * Defaults to a fixed value when the payload omits it; it is kept as a string, unlike the
     * numeric timestamp.
     */
    public String expiry_time = "4100630400.0";
    public String body;
    public String type;
    public String comment_parent_id;
    public List<AmqpMsgResponseItem> comments;
    public AmqpMsgResponseItem comment_parent;
    public ContactsInfo sender;
    public ContactsInfo receiver;
    public List<Attachment> attachments;
    public boolean is_read;
    public int like_count;
    public HashMap<String, Integer> emoji_counts;
    public List<Emoji> emojis;
    public int comment_count;

    public static class ContactsInfo {
        public String user_id;
        public String name;
        public String pic;
        public String pic_thumbnail;
    }

    public static class Emoji {
        public String content;
        public String message_id;
        public String user_id;
        public double timestamp;
    }

    public static class Attachment {
        public String filename;
        public String content_type;
        public String preview_image;
        public String attachment_id;
        public long size;
        /**
         * -1 marks a duration that was not sent, keeping it distinct from a real zero.
         */
        public long duration = -1;
        public int width;
        public int height;
    }

}
