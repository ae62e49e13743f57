/*
 * Builds chat and post-comment messages and hands each one to the messaging client's sendMessage,
 * which every method here calls with seven arguments. The plain, broadcast and typed senders pass
 * the caller's text unchanged with empty strings in the fourth and sixth slots. The remaining
 * senders first fill a fresh AmqpChatMessage payload, turn it into a string through encodeMessage,
 * and then send that string. The client is fetched again from the application singleton on every
 * send, so nothing is cached and no state is kept between calls.
 */
package com.galvinia.soltenor.api;

import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMessageMention;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.SendMessageResponse;
import com.galvinia.soltenor.util.JsonMapperUtils;

import java.util.List;

public class ChatMessageSender {

    /**
     * Reads the client from the application singleton on each call, so every send uses whichever
     * client the app holds at that moment.
     */
    private static SolteNorApi getMessagingClient() {
	return SoltenorApp.getInstance().getSoltenorApi();
    }

    /**
     * Turns a filled payload into the string that the payload-based senders pass as sendMessage's
     * fifth argument; the plain, broadcast and typed senders skip this step.
     */
    private static String encodeMessage(AmqpChatMessage m) {
        return JsonMapperUtils.toJson(m);
    }
    /**
     * The routing key goes in the second slot and the thread id in the last, with type code 7.
     * Payload-based senders put the device token in the second slot and move the routing key to
     * the fourth.
     */
    public static SendMessageResponse sendPlainMessage(String authKey, String message, String routingKey, String chatThreadId)    {
        return getMessagingClient().sendMessage(authKey, routingKey, 7, "", message, "", chatThreadId);
    }
    /**
     * Same argument layout as sendPlainMessage; only the type code differs, 301 instead of 7.
     */
    public static SendMessageResponse sendBroadcastMessage(String authKey, String message, String routingKey, String chatThreadId)    {
	return getMessagingClient().sendMessage(authKey, routingKey, 301, "", message, "", chatThreadId);
    }

    public static SendMessageResponse sendTypedMessage(String authKey, String message, String routingKey, String chatThreadId, boolean withAttachment) {
	// The type code follows the flag: withAttachment true sends 102, and false sends 101.
	return getMessagingClient().sendMessage(authKey, routingKey, withAttachment ? 102 : 101, "", message, "", chatThreadId);
    }
    public static SendMessageResponse sendMentionMessage(String authToken, String msg, String routingKey,
                                                         String device_token, String message,
							 String remote_magic_no,
							 int isEncrypted, String comment_parent_id,
							 List<AmqpMessageMention> mentions)
    {
        // The two text parameters go to different places: message goes into the payload, and msg
        // is passed unchanged as the last argument. The mentions list is attached to the payload
        // exactly as given.
        AmqpChatMessage toSend = new AmqpChatMessage();
        toSend.message = message;
	toSend.is_encrypted = isEncrypted;
	toSend.comment_parent_id = comment_parent_id;
	toSend.message_mention = mentions;

	// Type code 2, with the device token in the second slot, the routing key in the fourth and
	// remote_magic_no in the sixth.
	return getMessagingClient().sendMessage(authToken, device_token, 2, routingKey, encodeMessage(toSend), remote_magic_no, msg);
    }
    public static SendMessageResponse sendLocationMessage(String auth, String magicNo, String routingKey,
                                                          String deviceToken, String address, double latitude, double longitude,
							  int is_encrypted, String comment_parent_id)
    {
        AmqpChatMessage toSend = new AmqpChatMessage();
        // Coordinates are stored as text using Java's double formatting. For example, 22.308
        // becomes "22.308" and a whole value such as 114.0 becomes "114.0".
        toSend.latitude = String.valueOf(latitude);
        toSend.longitude = String.valueOf(longitude);
        toSend.address = address;
        toSend.is_encrypted = is_encrypted;
        toSend.comment_parent_id = comment_parent_id;
        // Type code 8, with the sixth slot empty and the magic number passed last.
        return getMessagingClient().sendMessage(auth, deviceToken, 8, routingKey, encodeMessage(toSend), "", magicNo);
    }
    public static SendMessageResponse sendAnnotatedAttachment(String auth, String magicNo, String routingKey,
                                                              String deviceToken, String attachmentId, String annotationId,
							      String message, int isEncrypted, String comment_parent_id) {

        // Type code 3 is shared with the other attachment senders in this class, and the calls
        // differ only in which payload fields are set. Here the annotation id, attachment id and
        // message text are all set.
        AmqpChatMessage toSend = new AmqpChatMessage();
        toSend.annotation_id = annotationId;
        toSend.attachment_id = attachmentId;
        toSend.message = message;
        toSend.is_encrypted = isEncrypted;
        toSend.comment_parent_id = comment_parent_id;
        return getMessagingClient().sendMessage(auth, deviceToken, 3, routingKey, encodeMessage(toSend), "", magicNo);
    }
    public static SendMessageResponse sendAttachment(String auth, String magicNo, String routingKey,
                                                              String deviceToken, String attachmentId, int isEncrypted, String comment_parent_id) {

        // The payload carries only the attachment id, the encryption flag and the parent id, and
        // it is sent with type code 3.
        AmqpChatMessage toSend = new AmqpChatMessage();
        toSend.attachment_id = attachmentId;
        toSend.is_encrypted = isEncrypted;
        toSend.comment_parent_id = comment_parent_id;
        return getMessagingClient().sendMessage(auth, deviceToken, 3, routingKey, encodeMessage(toSend), "", magicNo);
    }
    public static SendMessageResponse sendNamedAttachment(String auth, String magicNo, String routingKey,
                                                              String deviceToken, String attachmentId, String name, int isEncrypted, String comment_parent_id) {

        AmqpChatMessage toSend = new AmqpChatMessage();
        // Adds the file name to the fields sent by sendAttachment; the call is otherwise the same.
        toSend.filename = name;
        toSend.attachment_id = attachmentId;
        toSend.is_encrypted = isEncrypted;
        toSend.comment_parent_id = comment_parent_id;
        return getMessagingClient().sendMessage(auth, deviceToken, 3, routingKey, encodeMessage(toSend), "", magicNo);
    }
    public static SendMessageResponse sendAttachmentOnly(String auth, String magicNo, String routingKey,
                                                              String deviceToken, String attachmentId, int isEncrypted, String comment_parent_id) {

        // Builds the same payload and makes the same sendMessage call as sendAttachment.
        AmqpChatMessage toSend = new AmqpChatMessage();
        toSend.attachment_id = attachmentId;
        toSend.is_encrypted = isEncrypted;
        toSend.comment_parent_id = comment_parent_id;
        return getMessagingClient().sendMessage(auth, deviceToken, 3, routingKey, encodeMessage(toSend), "", magicNo);
    }

    // methods that send comments on a post
    public static SendMessageResponse sendCommentMessage(String authToken, String userIdForEncryp,
                                                             String comment, String postId, String deviceToken){
        // The routing key is built from the post id, so postId "42" gives "comment.42".
        // userIdForEncryp fills the fourth slot, the device token goes last, and the type code is
        // 2, the same as mention messages.
        AmqpChatMessage toSend = new AmqpChatMessage();
        toSend.message = comment;
        return getMessagingClient().sendMessage(authToken,"comment." + postId,
                2, userIdForEncryp, encodeMessage(toSend), "", deviceToken);

    }
    public static SendMessageResponse sendCommentAnnotatedAttachment(String auth, String magicNo, String postId,
                                                              String attachmentId, String annotationId,
							      String message, String deviceToken) {

        // Unlike the chat attachment senders, the magic number goes in the fourth slot and the
        // device token last; the routing key is still "comment." followed by the post id.
        AmqpChatMessage toSend = new AmqpChatMessage();
        toSend.annotation_id = annotationId;
        toSend.attachment_id = attachmentId;
        toSend.message = message;
        return getMessagingClient().sendMessage(auth, "comment." + postId, 3, magicNo, encodeMessage(toSend), "", deviceToken);
    }
    public static SendMessageResponse sendCommentAttachment(String auth, String magicNo, String postId,
                                                              String attachmentId, String deviceToken) {

        // The payload holds only the attachment id, and it is sent to "comment." followed by the
        // post id with type code 3.
        AmqpChatMessage toSend = new AmqpChatMessage();
        toSend.attachment_id = attachmentId;
        return getMessagingClient().sendMessage(auth, "comment." + postId, 3, magicNo, encodeMessage(toSend), "", deviceToken);
    }


}
