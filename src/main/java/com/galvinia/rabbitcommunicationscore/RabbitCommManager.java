/*
 * Provides an abstract Android client for a chat backend reached over AMQP. startService records
 * the login name and starts a background service with the connection settings. Every other call
 * reads the shared client from RabbitMqService.getInstance().getClient(). Each send or request
 * method builds a header map with MessageBuilder, wraps it in AMQP.BasicProperties whose userId is
 * the login name, and publishes to either a recipient uid or a named target such as
 * "request.get_roster". Methods whose replies go to a reply queue need restoreMessageQueue or
 * restorePresenceQueue to have stored a queue name first. Subclasses supply the device values and
 * the JSON body encoding.
 */
package com.galvinia.rabbitcommunicationscore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMessageMention;
import com.galvinia.rabbitmq.MessageBuilder;
import com.galvinia.rabbitmq.RabbitMqService;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.util.List;

public abstract class RabbitCommManager {
    /**
     * Application or activity context passed in by the caller; it is used to start and stop
     * RabbitCommService and is handed to subclasses through getContext().
     */
    private Context context;
    /**
     * Starts as "" so checkMessageReady throws until restoreMessageQueue stores a non-empty name;
     * once set it becomes the replyTo of history, offline, recent, detail and
     * notification-registration requests.
     */
    private String messageQueueName = "";
    /**
     * Starts as "" so checkPresenceReady throws until restorePresenceQueue stores a non-empty
     * name; once set it is the replyTo for roster, contact, user-group, chat-subscription and
     * offline-presence requests.
     */
    private String presenceQueueName = "";
    /**
     * Set only in startService and null before it; it is the first argument of every publish, the
     * AMQP userId, the sent-by header on outgoing messages, and the prefix of restored and deleted
     * queue names.
     */
    private String loginUsername;

    public RabbitCommManager(Context context) {
        this.context = context;
    }

    /**
     * Stores userId as loginUsername before starting the service, so that later publishes carry
     * it. Each setting goes into the Intent under the string extra key shown, with the port as an
     * int and the two SSL switches as booleans. The parameter spelled useSLL fills the
     * EXTRA_USE_SSL extra.
     */
    public void startService(String serverUrl, int serverPort, String userId, String sessionToken, boolean useSLL, String sslAsset, String p12Asset, String p12Password, boolean sslTrustAll) {
        loginUsername = userId;
        Intent serviceIntent = new Intent(context, RabbitCommService.class);
        serviceIntent.putExtra("EXTRA_SERVER_URL", serverUrl);
        serviceIntent.putExtra("EXTRA_SERVER_PORT", serverPort);
        serviceIntent.putExtra("EXTRA_LOGIN_USERNAME", userId);
        serviceIntent.putExtra("EXTRA_SESSION_TOKEN", sessionToken);
        serviceIntent.putExtra("EXTRA_USE_SSL", useSLL);
        serviceIntent.putExtra("EXTRA_SSL_CA_ASSET_NAME", sslAsset);
        serviceIntent.putExtra("EXTRA_SSL_KEY_STORE_ASSET_NAME", p12Asset);
        serviceIntent.putExtra("EXTRA_SSL_KEY_STORE_CODE", p12Password);
        serviceIntent.putExtra("EXTRA_TRUST_ALL_SSL", sslTrustAll);
        // Context.startService returns before the service has done any work, so a connection is
        // not guaranteed on return; poll isReady() or wait for MessageListener.onConnected before
        // publishing.
        context.startService(serviceIntent);
    }

    /**
     * Only stops the service. loginUsername and both queue names keep their values, so a later
     * startService with a different user should be followed by fresh restore calls.
     */
    public void stopService() {
        context.stopService(new Intent(context, RabbitCommService.class));
    }

    protected Context getContext() {
        return context;
    }

    /**
     * True as soon as a RabbitMqService instance exists, even if its client is null or not
     * connected; use isReady() to know whether publishing can work.
     */
    public boolean isConnected() {
        return RabbitMqService.getInstance() != null;
    }

    /**
     * Returns true only when the service instance exists, its client is non-null and that client
     * reports connected. A missing instance or a null client yields false without an exception.
     */
    public boolean isReady() {
        return RabbitMqService.getInstance() != null ? (RabbitMqService.getInstance().getClient() != null ? RabbitMqService.getInstance().getClient().isConnected() : false) : false;
    }

    public void setListener(MessageListener messageListener) {
        RabbitCommService.setListener(messageListener);
    }

    /**
     * Asks the client to restore the queue named loginUsername plus ".message", passing since as a
     * decimal string. For example, user "u1" and since 0 give ("u1.message", "0"). The chain has
     * no null checks, so call it only when isReady() is true and after startService; before
     * startService the name would be "null.message".
     */
    public void restoreMessageQueue(long since) {
        String serverRecordedQueueName = RabbitMqService.getInstance().getClient().restoreQueue(loginUsername + ".message", String.valueOf(since));
        // TextUtils.isEmpty treats null and "" alike, so a failed or empty reply leaves the
        // previous queue name in place. The first time, that means it stays "" and message
        // requests keep throwing.
        if (!TextUtils.isEmpty(serverRecordedQueueName)) {
            messageQueueName = serverRecordedQueueName;
        }
    }

    /**
     * Same flow as restoreMessageQueue, but for the ".presence" queue. Its result gates every
     * method that calls checkPresenceReady.
     */
    public void restorePresenceQueue(long since) {
        String serverRecordedQueueName = RabbitMqService.getInstance().getClient().restoreQueue(loginUsername + ".presence", String.valueOf(since));
        if (!TextUtils.isEmpty(serverRecordedQueueName)) {
            presenceQueueName = serverRecordedQueueName;
        }
    }

    /**
     * Deletes the queue named by the bare login name, with no suffix, unlike deletePresenceQueue
     * which appends ".presence". Neither method clears the stored queue-name fields.
     */
    public void deleteUserQueue() {
        RabbitMqService.getInstance().getClient().deleteQueue(loginUsername);
    }

    public void deletePresenceQueue() {
        RabbitMqService.getInstance().getClient().deleteQueue(loginUsername + ".presence");
    }

    /**
     * Turns a payload into bytes through the subclass's getMessageBody. A null or empty JSON
     * string becomes a zero-length array, so the publish still goes out with an empty body.
     * String.getBytes() uses the platform default charset.
     */
    private byte[] encodeMessage(AmqpChatMessage content){
        String bodyJson = getMessageBody(content);
        if(TextUtils.isEmpty(bodyJson)) {
            return "".getBytes();
        } else {
            return bodyJson.getBytes();
        }
    }

    /**
     * Thrown as IOException so callers handle a not-yet-restored presence queue through the same
     * path as a failed publish; it runs before any headers are built, so nothing is sent.
     */
    private void checkPresenceReady() throws IOException {
        if(TextUtils.isEmpty(presenceQueueName)) {
            throw new IOException("Presence Queue not ready");
        }
    }

    /**
     * Same guard for the message queue; every method that replies to messageQueueName calls it
     * first.
     */
    private void checkMessageReady() throws IOException {
        if(TextUtils.isEmpty(messageQueueName)) {
            throw new IOException("Message Queue not ready");
        }
    }

    /**
     * Publishes a text message of type "2" to uid, with messageId as the correlation id. The chat
     * id header is added only when chatId is non-empty. Mentions are passed into the payload as
     * given and serialized by getMessageBody.
     */
    public void sendChatMessage(String messageId, String uid, String chatId, String body, int isEncrypted, String parentMessageId, List<AmqpMessageMention> mentions) throws IOException, InterruptedException {

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        // Every header map in this class sets the device-token header from getUserId(); outgoing
        // messages also set sent-by to the login name.
        oldSystemHeaders.setSentBy(loginUsername)
                .setDeviceToken(this.getUserId());
        if(!TextUtils.isEmpty(chatId)){
            oldSystemHeaders.setReceivedBy(chatId);
        }

        // new AMQP.BasicProperties().builder() starts from an empty property set; only the
        // properties chained here are sent, so no delivery mode, priority or content type is set.
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(2))
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        AmqpChatMessage content = new AmqpChatMessage();
        content.message = body;
        content.is_encrypted = isEncrypted;
        content.comment_parent_id = parentMessageId;
        content.message_mention = mentions;

        // uid is the publish target: a recipient or chat id here, in contrast with the "request.*"
        // and "comment."/"emoji." targets used elsewhere.
        RabbitMqService.getInstance().getClient().publish(loginUsername, uid, encodeMessage(content), amqpBasicProperties);
    }

    /**
     * Publishes a type "8" message. No chat id header is set, unlike sendChatMessage.
     */
    public void sendLocation(String messageId, String uid, String address, double latitude, double longitude, int isEncrypted, String parentMessageId) throws IOException, InterruptedException {

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername)
                .setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(8))
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();
        AmqpChatMessage content = new AmqpChatMessage();
        // Coordinates travel as Java double text: 1.5 becomes "1.5", and very small values such as
        // 0.0001 become "1.0E-4".
        content.latitude = String.valueOf(latitude);
        content.longitude = String.valueOf(longitude);
        content.address = address;
        content.is_encrypted = isEncrypted;
        content.comment_parent_id = parentMessageId;
        RabbitMqService.getInstance().getClient().publish(loginUsername, uid, encodeMessage(content), amqpBasicProperties);
    }

    /**
     * Type "3" payload carrying the attachment id, the document id in annotation_id, and a caption
     * in message; the same type is used by the other attachment senders.
     */
    public void sendAttachmentMessage(String messageId, String uid, String attachmentId, String docId, String body, int isEncrypted, String parentMessageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername)
                .setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(3))
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();
        AmqpChatMessage content = new AmqpChatMessage();
        content.annotation_id = docId;
        content.attachment_id = attachmentId;
        content.message = body;
        content.is_encrypted = isEncrypted;
        content.comment_parent_id = parentMessageId;
        RabbitMqService.getInstance().getClient().publish(loginUsername, uid, encodeMessage(content), amqpBasicProperties);
    }

    /**
     * Type "3" payload with only attachment_id, is_encrypted and comment_parent_id set; every
     * other payload field stays at its default in AmqpChatMessage.
     */
    public void sendAttachment(String messageId, String uid, String attachmentId, int isEncrypted, String parentMessageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername)
                .setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(3))
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();
        AmqpChatMessage content = new AmqpChatMessage();
        content.attachment_id = attachmentId;
        content.is_encrypted = isEncrypted;
        content.comment_parent_id = parentMessageId;
        RabbitMqService.getInstance().getClient().publish(loginUsername, uid, encodeMessage(content), amqpBasicProperties);
    }

    /**
     * Like sendAttachment, but also sets filename; the parameter spelled filenName is copied as
     * is.
     */
    public void sendFileAttachment(String messageId, String uid, String attachmentId, String filenName, int isEncrypted, String parentMessageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername)
                .setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(3))
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();
        AmqpChatMessage content = new AmqpChatMessage();
        content.filename = filenName;
        content.attachment_id = attachmentId;
        content.is_encrypted = isEncrypted;
        content.comment_parent_id = parentMessageId;
        RabbitMqService.getInstance().getClient().publish(loginUsername, uid, encodeMessage(content), amqpBasicProperties);
    }

    /**
     * Builds the same type, headers and payload fields as sendAttachment; only the method name
     * differs.
     */
    public void sendMediaAttachment(String messageId, String uid, String attachmentId, int isEncrypted, String parentMessageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername)
                .setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(3))
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();
        AmqpChatMessage content = new AmqpChatMessage();
        content.attachment_id = attachmentId;
        content.is_encrypted = isEncrypted;
        content.comment_parent_id = parentMessageId;
        RabbitMqService.getInstance().getClient().publish(loginUsername, uid, encodeMessage(content), amqpBasicProperties);
    }

    /**
     * Sends a receipt for messageId to username. The body is the raw message id bytes, not JSON,
     * and no correlation id is set.
     */
    public void sendAcknowledgement(String messageId, String username, boolean isRead) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername)
                .setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(isRead ? 7 : 6))
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, username, messageId.getBytes(), amqpBasicProperties);
    }

    /**
     * Asks for the roster with an empty body; the reply is directed to the presence queue, so
     * restorePresenceQueue must have succeeded or checkPresenceReady throws IOException before
     * anything is published.
     */
    public void requestRoster(String messageId) throws IOException, InterruptedException {
        checkPresenceReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .replyTo(presenceQueueName)
                .headers(oldSystemHeaders.getParams())
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.get_roster", new byte[0], amqpBasicProperties);
    }

    /**
     * Requests chat history for uid into the message queue. A startTime or size of -1 or lower
     * leaves out that header; 0 is sent.
     */
    public void requestHistory(String uid, long startTime, int size, String messageId) throws IOException, InterruptedException {
        checkMessageReady();
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setChatId(uid).setDeviceToken(this.getUserId());
        if(startTime > -1) {
            // The long is widened to double before any scaling, so the division below keeps the
            // fractional milliseconds.
            double timeInSeconds = startTime;
            // timestamps longer than 10 digits are in milliseconds
            if(String.valueOf(startTime).length() > 10) {
                // Example: 1700000000123 has 13 digits and becomes 1700000000.123; a 10-digit
                // value such as 1700000000 is left as is.
                timeInSeconds = timeInSeconds/1000d;
            }
            // String.valueOf on a double uses exponent form from 10^7 upward, so 1700000000.123 is
            // sent as "1.700000000123E9" and 1700000000 as "1.7E9".
            oldSystemHeaders.setMessageTime(String.valueOf(timeInSeconds));
        }
        if(size > -1) {
            oldSystemHeaders.setSize(String.valueOf(size));
        }

        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .replyTo(messageQueueName)
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.load_history", new byte[0], amqpBasicProperties);
    }

    /**
     * Registers for push with device type "android_baidu". senderId fills the token header,
     * baiduUsername the Baidu user header and token the app-id header. The lang header is filled
     * from getDeviceToken() and the app-version header from getDeviceType() as text. The reply
     * goes to the message queue.
     */
    public void registerBaiduNotification(String senderId, String baiduUsername, String token, String notificationLevel) throws IOException, InterruptedException {
        checkMessageReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setDeviceType("android_baidu")
                .setToken(senderId)
                .setBaiduUserId(baiduUsername)
                .setAppId(token)
                .setDeviceToken(this.getUserId())
                .setLang(this.getDeviceToken())
                .setAppVersion(String.valueOf(this.getDeviceType()));
        // The notification-level header is optional; null or "" omits it.
        if(!TextUtils.isEmpty(notificationLevel)) {
            oldSystemHeaders.setNotificationLevel(notificationLevel);
        }

        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .replyTo(messageQueueName)
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.register_notification", new byte[0], amqpBasicProperties);
    }

    /**
     * Same request target and header layout as registerBaiduNotification with device type "gcm"
     * and no Baidu user header.
     */
    public void registerGcmNotification(String senderId, String token, String notificationLevel) throws IOException, InterruptedException {
        checkMessageReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setDeviceType("gcm")
                .setToken(senderId)
                .setAppId(token)
                .setDeviceToken(this.getUserId())
                .setLang(this.getDeviceToken())
                .setAppVersion(String.valueOf(this.getDeviceType()));
        if(!TextUtils.isEmpty(notificationLevel)) {
            oldSystemHeaders.setNotificationLevel(notificationLevel);
        }

        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .replyTo(messageQueueName)
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.register_notification", new byte[0], amqpBasicProperties);
    }

    /**
     * chatId goes into the uid header, not the chat-id header; messageId becomes the correlation
     * id so the reply can be matched.
     */
    public void declareUserChat(String chatId, String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setUid(chatId)
                .setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.declare_user_chat", new byte[0], amqpBasicProperties);
    }

    /**
     * Empty-body request naming the chat in the chat-id header; there is no readiness check,
     * because no replyTo is set.
     */
    public void leaveChat(String chatId, String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setChatId(chatId).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.leave_chat", new byte[0], amqpBasicProperties);
    }

    /**
     * Carries both the chat id and the member uid to remove; messageId is the correlation id.
     */
    public void kickMember(String chatId, String uid, String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setChatId(chatId).setUid(uid).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.kick_member", new byte[0], amqpBasicProperties);
    }

    /**
     * Unlike declareGroupChat, no field is checked for emptiness: name, mobile, email and pic are
     * all handed to the builder as given, including null or "".
     */
    public void declareProfile(String name, String profilePic, String messageId, String mobile, String email) throws IOException, InterruptedException {

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setName(name).setMobile(mobile).setEmail(email).setDeviceToken(this.getUserId());
        oldSystemHeaders.setPic(profilePic);
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.declare_profile", new byte[0], amqpBasicProperties);
    }

    /**
     * Push-to-talk, chat type and security level are always sent as decimal strings, for example
     * securityLevel 2 as "2". Name, public message, members and chat id are sent only when
     * non-empty.
     */
    public void declareGroupChat(String name, String publicMessage, String pic, String members, String messageId, int chatType, String chatId, boolean keepExistingPic, int securityLevel, int canPushTalk) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setDeviceToken(this.getUserId()).setCanPushToTalk(String.valueOf(canPushTalk)).setChatType(String.valueOf(chatType)).setSecurityLevel(String.valueOf(securityLevel));
        if(!TextUtils.isEmpty(publicMessage)) {
            oldSystemHeaders.setPublicMessage(publicMessage);
        }
        if(!TextUtils.isEmpty(name)) {
            oldSystemHeaders.setName(name);
        }
        if(!TextUtils.isEmpty(members)) {
            oldSystemHeaders.setMembers(members);
        }
        if(!TextUtils.isEmpty(chatId)) {
            oldSystemHeaders.setChatId(chatId);
        }

        // an empty pic header keeps the existing picture
        if(!TextUtils.isEmpty(pic) || keepExistingPic) {
            oldSystemHeaders.setPic(keepExistingPic ? "" : pic);
        }

        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.declare_group_chat", new byte[0], amqpBasicProperties);
    }

    /**
     * Delegates straight to the client's ack with the three values unchanged; no headers or
     * properties are built here.
     */
    public void acknowledgeMessage(long messageTime, boolean isException, String messageId) throws IOException, InterruptedException {
        RabbitMqService.getInstance().getClient().ack(messageTime, isException, messageId);
    }

    /**
     * The user-group id goes in its own header and the reply goes to the presence queue; no
     * correlation id is set, unlike requestRoster.
     */
    public void requestUsergroupContact(String userGroupId) throws IOException, InterruptedException {
        checkPresenceReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setUserGroupId(userGroupId).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .replyTo(presenceQueueName)
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.get_usergroup_contact", new byte[0], amqpBasicProperties);

    }

    /**
     * Same as requestUsergroupContact with no group id, asking for the user groups themselves.
     */
    public void requestUsergroup() throws IOException, InterruptedException {
        checkPresenceReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .replyTo(presenceQueueName)
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.get_usergroup", new byte[0], amqpBasicProperties);
    }

    /**
     * userGroupUid is placed in the uid header; the reply goes to the presence queue.
     */
    public void requestContact(String userGroupUid) throws IOException, InterruptedException {
        checkPresenceReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setUid(userGroupUid).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .replyTo(presenceQueueName)
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.get_contact", new byte[0], amqpBasicProperties);
    }

    /**
     * Sends body as raw bytes, not JSON. includeCaller true gives type "102" and false gives
     * "101".
     */
    public void sendSystemMessage(String body, String uid, boolean includeCaller) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(includeCaller ? 102 : 101))
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, uid, body.getBytes(), amqpBasicProperties);
    }

    /**
     * Sends body as raw bytes with type "301" to uid; there is no correlation id and no readiness
     * check.
     */
    public void sendChatEvent(String body, String uid) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(301))
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, uid, body.getBytes(), amqpBasicProperties);
    }

    /**
     * Sends the chat id header to "request.subscribe_chat" with the presence queue as replyTo, so
     * restorePresenceQueue must have succeeded first.
     */
    public void subscribeChat(String uid) throws IOException, InterruptedException {
        checkPresenceReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setChatId(uid).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .replyTo(presenceQueueName)
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.subscribe_chat", new byte[0], amqpBasicProperties);
    }

    /**
     * Unlike requestHistory, the timestamp is sent as the long's full digits with no unit
     * conversion, for example 1700000000123 as "1700000000123".
     */
    public void loadOfflineMessages(long timestamp) throws IOException, InterruptedException {
        checkMessageReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setMessageTime(String.valueOf(timestamp)).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .replyTo(messageQueueName)
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.load_offline_message", new byte[0], amqpBasicProperties);
    }

    /**
     * The subscribers string is the message body, not a header; the timestamp goes into the
     * message-time header unchanged and the reply goes to the presence queue.
     */
    public void loadOfflinePresence(long timestamp, String subscribers) throws IOException, InterruptedException {
        checkPresenceReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setMessageTime(String.valueOf(timestamp)).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .replyTo(presenceQueueName)
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.load_offline_presence", subscribers.getBytes(), amqpBasicProperties);
    }

    /**
     * uid fills the chat-id header and creator the new-creator header.
     */
    public void changeChatCreator(String uid, String creator, String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setChatId(uid).setNewCreatorId(creator).setDeviceToken(this.getUserId());

        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.change_chat_creator", new byte[0], amqpBasicProperties);
    }

    /**
     * Sends admin in the same new-creator header that changeChatCreator uses; only the target,
     * "request.add_chat_admin", differs.
     */
    public void addChatAdmin(String uid, String admin, String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setChatId(uid).setNewCreatorId(admin).setDeviceToken(this.getUserId());

        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.add_chat_admin", new byte[0], amqpBasicProperties);
    }

    /**
     * Routed to "comment." plus the id of the message being commented on. The payload sets only
     * message, so is_encrypted and comment_parent_id keep the defaults of AmqpChatMessage. The
     * type is "2", as for chat text.
     */
    public void sendCommentMessage(String recipientMessageId, String messageId, String body) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername)
                .setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(2))
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        AmqpChatMessage content = new AmqpChatMessage();
        content.message = body;

        RabbitMqService.getInstance().getClient().publish(loginUsername, "comment." + recipientMessageId, encodeMessage(content), amqpBasicProperties);
    }

    /**
     * Type "3" comment routed to "comment." plus messageUid, carrying attachment id, annotation id
     * and caption.
     */
    public void sendCommentAttachment(String messageId, String messageUid, String attachmentId, String annotationId, String body) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername)
                .setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(3))
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();
        AmqpChatMessage content = new AmqpChatMessage();
        content.annotation_id = annotationId;
        content.attachment_id = attachmentId;
        content.message = body;

        RabbitMqService.getInstance().getClient().publish(loginUsername, "comment." + messageUid, encodeMessage(content), amqpBasicProperties);
    }

    /**
     * fileId is stored in attachment_id; no filename or caption is included.
     */
    public void sendCommentFile(String messageId, String messageUid, String fileId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSentBy(loginUsername)
                .setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .type(String.valueOf(3))
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();
        AmqpChatMessage content = new AmqpChatMessage();
        content.attachment_id = fileId;

        RabbitMqService.getInstance().getClient().publish(loginUsername, "comment." + messageUid, encodeMessage(content), amqpBasicProperties);
    }

    /**
     * messageUid travels as the AMQP messageId property, not as a header, while messageId becomes
     * the correlation id. The recursive header is "1" when includeReply is true and absent
     * otherwise.
     */
    public void subscribeMessageDetail(String messageUid, String messageId, boolean includeReply) throws IOException, InterruptedException {
        checkMessageReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setDeviceToken(this.getUserId());
        if(includeReply) {
            oldSystemHeaders.setIsRecursive("1");
        }
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .messageId(messageUid)
                .userId(loginUsername)
                .correlationId(messageId)
                .replyTo(messageQueueName)
                .headers(oldSystemHeaders.getParams())
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.subscribe_message_detail", new byte[0], amqpBasicProperties);
    }

    /**
     * Target is "emoji." plus messageId and the body is the emoji text; no correlation id or
     * replyTo is set.
     */
    public void addEmoji(String messageId, String emoji) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "emoji." + messageId, emoji.getBytes(), amqpBasicProperties);
    }

    /**
     * Mirrors addEmoji with the "unemoji." prefix.
     */
    public void removeEmoji(String messageId, String emoji) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .headers(oldSystemHeaders.getParams())
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "unemoji." + messageId, emoji.getBytes(), amqpBasicProperties);
    }

    /**
     * Only the chat id is sent; unlike kickMember there is no member uid header.
     */
    public void kickAllMembers(String chatId, String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setChatId(chatId).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.kick_all_members", new byte[0], amqpBasicProperties);
    }

    /**
     * An empty or null duration omits the TTL header; otherwise the string is passed unchanged.
     */
    public void muteChat(String chatUid, String duration, String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setChatId(chatUid).setDeviceToken(this.getUserId());
        if(!TextUtils.isEmpty(duration)) {
            oldSystemHeaders.setTtl(duration);
        }
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.mute_chat", new byte[0], amqpBasicProperties);
    }

    /**
     * Same headers as muteChat without a TTL.
     */
    public void unmuteChat(String chatUid, String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setChatId(chatUid).setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.unmute_chat", new byte[0], amqpBasicProperties);
    }

    /**
     * Both flags are always sent as "1" or "0"; pTll, when non-empty, fills the TTL header as in
     * muteChat.
     */
    public void muteNews(boolean pMuteNews, boolean pMuteComment, String pTll, String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setMuteNews(pMuteNews ? "1" : "0")
                .setMuteComments(pMuteComment ? "1" : "0")
                .setDeviceToken(this.getUserId());
        if(!TextUtils.isEmpty(pTll)) {
            oldSystemHeaders.setTtl(pTll);
        }
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.mute_news", new byte[0], amqpBasicProperties);
    }

    /**
     * Sends only the device-token header and correlation id.
     */
    public void unmuteNews(String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setDeviceToken(this.getUserId());
        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();

        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.unmute_news", new byte[0], amqpBasicProperties);
    }

    /**
     * The expiry header is added only when userStateEndTime is non-empty, so an empty value sends
     * the state with no end time.
     */
    public void declareUserState(String userState, String userStateEndTime, String messageId) throws IOException, InterruptedException {
        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setUserState(userState).setDeviceToken(this.getUserId());
        if(!TextUtils.isEmpty(userStateEndTime)) {
            oldSystemHeaders.setExpiredAt(userStateEndTime);
        }

        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .headers(oldSystemHeaders.getParams())
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.declare_user_state", new byte[0], amqpBasicProperties);
    }

    /**
     * size is always sent, including negative values, unlike requestHistory which omits -1 and
     * lower.
     */
    public void loadRecentMessages(String messageId, int size) throws IOException, InterruptedException {
        checkMessageReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setSize(String.valueOf(size)).setDeviceToken(this.getUserId());

        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .correlationId(messageId)
                .replyTo(messageQueueName)
                .headers(oldSystemHeaders.getParams())
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.load_recent_message", new byte[0], amqpBasicProperties);
    }

    /**
     * messageId goes into a header here rather than the correlation id, and the reply goes to the
     * message queue.
     */
    public void loadMessageDetail(String messageId) throws IOException, InterruptedException {
        checkMessageReady();

        MessageBuilder oldSystemHeaders = new MessageBuilder();
        oldSystemHeaders.setMessageId(messageId).setDeviceToken(this.getUserId());

        AMQP.BasicProperties amqpBasicProperties = new AMQP.BasicProperties()
                .builder()
                .userId(loginUsername)
                .replyTo(messageQueueName)
                .headers(oldSystemHeaders.getParams())
                .build();
        RabbitMqService.getInstance().getClient().publish(loginUsername, "request.load_message_detail", new byte[0], amqpBasicProperties);
    }

    /**
     * Its int value fills the app-version header in both notification registrations.
     */
    protected abstract int getDeviceType();

    /**
     * Its value fills the lang header in both notification registrations.
     */
    protected abstract String getDeviceToken();

    /**
     * Its value fills the device-token header of every request and message this class builds.
     */
    protected abstract String getUserId();

    /**
     * Must return the serialized payload for an AmqpChatMessage; a null or empty result makes
     * encodeMessage send a zero-length body.
     */
    protected abstract String getMessageBody(AmqpChatMessage message);

    /**
     * Passed to RabbitCommService through a static setter, so it is held by the service class
     * rather than by this manager.
     */
    public interface MessageListener {
        /**
         * Receives each delivered message with its AMQP properties, envelope and consumer tag.
         */
        void onMessage(byte[] body, AMQP.BasicProperties properties, Envelope envelope, String consumerTag);

        /**
         * Takes the same arguments as onMessage for messages handed back to the sender.
         */
        void onMessageReturn(byte[] body, AMQP.BasicProperties properties, Envelope envelope, String consumerTag);

        void onConnected();

        void onDisconnected();

        void onError();
    }
}
