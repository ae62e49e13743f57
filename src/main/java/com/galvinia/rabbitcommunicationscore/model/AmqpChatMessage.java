/*
 * Holds the fields of a chat message payload under their snake_case key names. message_mention
 * starts as an immutable empty list, so a payload without mentions reads as empty, not null, but
 * adding to the default list throws.
 */
package com.galvinia.rabbitcommunicationscore.model;

import java.util.Collections;
import java.util.List;

public class AmqpChatMessage {

    public String attachment_id;
    public String comment_parent_id;
    public String annotation_id;
    public String message;
    public String filename;
    public int important_level;
    public int is_silent;
    public int is_encrypted;
    public String latitude;
    public String longitude;
    public String address;
    public List<AmqpMessageMention> message_mention = Collections.emptyList();

}
