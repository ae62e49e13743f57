/*
 * Converts batches of AMQP response items into ChatMessage rows, and in processMessages() also
 * saves them and queues follow-up jobs. dispatchItems() routes each item by its numeric type to
 * the join/leave, news/vote or plain chat converter. Each converter appends into one
 * ProcessingBuffer created per call, and the chat and news converters then recurse into the item's
 * comments through processChatMessage(). The delivery job, per-chat read jobs and chat-list rows
 * are written only after MessageHandler reports a successful save. The historyRequest flag, fixed
 * at construction, decides read state and temporary ids for every item, and a per-instance cache
 * keeps chat ids already found for comment parents.
 */
package com.galvinia.soltenor.api.io.amqp;

import android.database.Cursor;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpJoinLeaveChangeAdminMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMessageMention;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.rabbitcommunicationscore.model.AmqpNewsItem;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.io.ChatListHandler;
import com.galvinia.soltenor.api.io.MessageHandler;
import com.galvinia.soltenor.api.model.ChatList;
import com.galvinia.soltenor.api.model.ChatMessage;
import com.galvinia.soltenor.api.model.MessageAdditionalDataJson;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.job.SendDeliveryMsgJob;
import com.galvinia.soltenor.job.SetReadMessageJob;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatMessageProcessor extends GenericBase<List<AmqpMsgResponseItem>> {

    private static final String TAG = ChatMessageProcessor.class.getSimpleName() + ":";
    /**
     * Correlation id that marks a history fetch. When it matches, it is also stored as each
     * converted message's tempMsgId in place of the item's own correlation id.
     */
    private static final String REQUEST_HISTORY_ID = "MQ_REQUEST_HISTORY_ID";

    /**
     * Static and built lazily by objectMapper(), so every instance reuses one mapper once it
     * exists.
     */
    private static ObjectMapper mapper;
    /**
     * Maps a comment parent's message id to the chat id that findChatId() found for it. It lives
     * as long as the instance, so repeated comments on one found parent query the content provider
     * only once.
     */
    private final HashMap<String, String> chatIdCache = new HashMap<>();
    /**
     * Set once from the constructor's correlation id and read by every converter, so all items
     * handled by this instance get the same read and tempMsgId treatment.
     */
    private final boolean historyRequest;

    public ChatMessageProcessor(final String correlationId) {
        super();
        // Null or empty ids give false; only an exact match with REQUEST_HISTORY_ID gives true.
        historyRequest = isRequestHistoryId(correlationId);
    }

    /**
     * Returns early on null or empty input without touching the database. The active account id is
     * read once and passed down, so each message can be compared against the current user.
     */
    public void processMessages(final List<AmqpMsgResponseItem> responseItems) throws IOException {
        CommonLogger.logInfoParts(TAG, "start process");

        if (responseItems == null || responseItems.isEmpty()) {
            return;
        }

        // The capacity is only a sizing hint; nested comments can push the message list past it.
        final ProcessingBuffer buffer = new ProcessingBuffer(responseItems.size());

        final String user = SessionManager.getInstance().getActiveAccountId();

        dispatchItems(responseItems, buffer, user);

        // Delivery receipts, read jobs and chat-list updates all depend on the save succeeding;
        // when saveMessages() returns false, none of them run.
        if (saveMessages(buffer.getMessages(), buffer.getMessageIds())) {
            // One job carries every msgId/chatId pair gathered for the batch, including those of
            // comments, join/leave and news items whose chat id could be resolved.
            SoltenorApp.getInstance().getOrCreateJobManager().addJob(
                    new SendDeliveryMsgJob(buffer.getChatMaps()));
            // The read map is filled by recordMessageChat() only for history requests, so live
            // batches queue no read jobs here.
            queueReadJobs(buffer.getReadMap());
            // Chat-list rows come only from plain chat messages that have no comment parent id.
            saveChatLists(buffer.getChatLists());
        }
    }

    /**
     * Same conversion as processMessages(), but nothing is saved and no jobs are queued. Comments come
     * back flattened into the same list.
     */
    public List<ChatMessage> parseMessages(final List<AmqpMsgResponseItem> responseItems) throws IOException {
        CommonLogger.logInfoParts(TAG, "start process and get message items");

        if (responseItems == null || responseItems.isEmpty()) {
            return Collections.emptyList();
        }

        final ProcessingBuffer buffer = new ProcessingBuffer(responseItems.size());
        dispatchItems(responseItems, buffer, SessionManager.getInstance().getActiveAccountId());

        // Order is insertion order, with each parent followed directly by its own converted
        // comments.
        return buffer.getMessages();
    }

    /**
     * Shared by both entry points: it fills the buffer but persists nothing. Jackson parse errors
     * from any converter propagate out and stop the remaining items.
     */
    private void dispatchItems(final List<AmqpMsgResponseItem> responseItems,
                               final ProcessingBuffer buffer,
                               final String user) throws IOException {
        for (AmqpMsgResponseItem mbi : responseItems) {
            // A missing or non-numeric type makes parseInt throw NumberFormatException, which
            // nothing here catches, so the rest of the batch is abandoned.
            final int messageType = Integer.parseInt(mbi.type);
            if (isJoinLeaveType(messageType)) {
                processJoinLeaveMessage(mbi, messageType, buffer, user);
            } else if (isAttachmentType(messageType)) {
                processNewsMessage(mbi, messageType, buffer, user);
            } else {
                processChatMessage(mbi, messageType, buffer, user);
            }

            // The parent's id is added whenever a comments list is present, even an empty one, and
            // whether or not its converter kept the item. The set later goes to MessageHandler.
            if (mbi.comments != null) {
                buffer.getMessageIds().add(mbi.message_id);
            }
        }
    }

    /**
     * Any exception from the handler is logged and reported as false, which stops processMessages() from
     * going further.
     */
    private boolean saveMessages(final List<ChatMessage> messages, final Set<String> messageIds) {
        try {
            // messageIds holds the ids of items that arrived with a comments list, as collected by
            // dispatchItems().
            final MessageHandler handler = new MessageHandler(SoltenorApp.getInstance(), messageIds);
            return handler.applyData(messages);
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
        return false;
    }

    /**
     * Like the other JSON helpers below, a serialization failure is logged and becomes an empty
     * string, so one bad field does not abort the message.
     */
    private String mentionsToJson(final List<AmqpMessageMention> mentions) {
        try {
            return objectMapper().writeValueAsString(mentions);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return "";
    }

    private String countsToJson(final HashMap<String, Integer> counts) {
        try {
            return objectMapper().writeValueAsString(counts);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return "";
    }

    /**
     * Catches every Exception, not only IOException, so any failure while writing the i18n items
     * also yields an empty string.
     */
    private String i18nToJson(final AmqpNewsItem.I18nItems items) {
        try {
            return objectMapper().writeValueAsString(items);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return "";
    }

    /**
     * Used for the comment parent. A null item gives an empty string, not the JSON literal null
     * that Jackson would write.
     */
    private String itemToJson(final AmqpMsgResponseItem item) {
        try {
            return item == null ? "" : objectMapper().writeValueAsString(item);
        } catch (IOException e) {
            CommonLogger.logException(e);
        }
        return "";
    }

    /**
     * Creates the shared mapper through JsonMapperUtils on the first call and returns the same one
     * afterwards.
     */
    private static ObjectMapper objectMapper() {
        if (mapper == null) {
            mapper = JsonMapperUtils.createMapper();
        }

        return mapper;
    }

    /**
     * Queues one SetReadMessageJob per chat id, carrying every message id collected for that chat.
     */
    private void queueReadJobs(final Map<String, List<String>> readMap) {
        for (Map.Entry<String, List<String>> entry : readMap.entrySet()) {
            SoltenorApp
                    .getInstance()
                    .getOrCreateJobManager()
                    .addJob(new SetReadMessageJob(entry.getValue(), entry.getKey()));
        }
    }

    /**
     * Copies the set into a list for ChatListHandler. Failures are logged and swallowed, and the
     * messages saved earlier stay in place.
     */
    private void saveChatLists(final Set<ChatList> chatLists) {
        try {
            final List<ChatList> chatListData = new ArrayList<>(chatLists);
            final ChatListHandler chatListHandler = new ChatListHandler(
                    SoltenorApp.getInstance());
            chatListHandler.applyData(chatListData);
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    /**
     * Converts a plain chat message or comment. An item without a message id is dropped together
     * with its comments, because the comment recursion only happens at the end.
     */
    private void processChatMessage(final AmqpMsgResponseItem item,
                                    final int messageType,
                                    final ProcessingBuffer buffer,
                                    final String user) throws IOException {
        final boolean hasMessageId = hasMessageId(item);
        if (!hasMessageId) {
            return;
        }

        final String emojiMessageId;
        boolean readByUser = false;

        // History items are all marked read. Live items take is_read from the server.
        if (historyRequest) {
            readByUser = true;
            emojiMessageId = REQUEST_HISTORY_ID;
        } else {
            emojiMessageId = item.correlation_id;

            if (item.is_read) {
                readByUser = true;
            }
        }

        // The body is itself a JSON string parsed into AmqpChatMessage; a malformed body throws
        // IOException out of the whole batch.
        final AmqpChatMessage chatMessage = objectMapper().readValue(item.body, AmqpChatMessage.class);
        // Missing or unparseable coordinates become -1, and the attachments below inherit these
        // values.
        double lat = parseCoordinate(chatMessage.latitude);
        double lng = parseCoordinate(chatMessage.longitude);

        final ChatMessage msg = new ChatMessage();
        msg.msgId = item.message_id;
        msg.tempMsgId = CompressUtils.nullToEmpty(emojiMessageId);
        // For chat types resolveChatId() keeps only the first chat id, e.g. ["x","y"] gives "x".
        msg.chatId = resolveChatId(messageType, item.chat_ids);
        msg.senderId = item.sent_by;
        msg.receiverId = item.received_by;
        // Type 8 takes its text from the address field instead of message.
        msg.message = extractMessageText(chatMessage, messageType);
        msg.timeStampMillis = DateTimeUtils.toMillis(item.timestamp);
        // An empty or unparseable expiry falls back to the fixed value in parseExpiryTime().
        msg.expiryTimeMillis = parseExpiryMillis(item.expiry_time);
        msg.waitingSentResponse = false;
        msg.readByUser = readByUser;
        msg.readByOthersCount = 0;
        msg.serverMsgType = messageType;
        msg.lat = lat;
        msg.lng = lng;
        msg.actionActors = "";
        msg.actionUserNames = "";
        msg.likeCount = item.like_count;
        msg.commentParentId = item.comment_parent_id;
        msg.commentCount = item.comment_count;
        msg.attachments = convertAttachments(item.attachments, lat, lng);
        msg.emojis = convertEmojis(item.emojis);
        msg.emojiCountsJson = countsToJson(item.emoji_counts);
        msg.isEncrypted = chatMessage.is_encrypted;
        msg.commentParentJson = itemToJson(item.comment_parent);
        // Silent only when the flag is exactly 1; any other value counts as not silent.
        msg.isSilent = chatMessage.is_silent == 1;
        msg.messageMentionJson = mentionsToJson(chatMessage.message_mention);
        msg.importantLevel = chatMessage.important_level;
        msg.fileName = CompressUtils.nullToEmpty(chatMessage.filename);

        // Without a sender object, the sender picture and name fields keep their ChatMessage
        // defaults.
        if (item.sender != null) {
            msg.senderPic = item.sender.pic;
            msg.senderPicThumbnail = item.sender.pic_thumbnail;
            msg.senderName = item.sender.name;
        }

        buffer.getMessages().add(msg);

        // Only top-level messages add their chats to the chat list; comments, which carry a parent
        // id, are skipped.
        if (TextUtils.isEmpty(msg.commentParentId)) {
            collectChatLists(item.chat_ids, buffer.getChatLists());
        }

        // Recorded before the comments, so the parent's delivery entry comes before theirs.
        recordMessageChat(historyRequest, msg, user, buffer.getChatMaps(), buffer.getReadMap());
        // Comments go back through this method, so comments of comments are converted recursively
        // as well.
        processComments(item.comments, buffer, user);
    }

    private List<ChatMessage.Attachment> convertAttachments(final List<AmqpMsgResponseItem.Attachment> list,
                                                            final double lat, final double lng) {
        // Returns the immutable shared empty list for null or empty input, so callers must not add
        // to the result.
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }

        final List<ChatMessage.Attachment> result = new ArrayList<>(list.size());
        for (AmqpMsgResponseItem.Attachment attachment : list) {
            result.add(convertAttachment(attachment, lat, lng));
        }

        return result;
    }

    /**
     * Every attachment takes the owning message's coordinates rather than any of its own.
     */
    private ChatMessage.Attachment convertAttachment(final AmqpMsgResponseItem.Attachment attachment,
                                                     final double lat, final double lng) {
        final ChatMessage.Attachment result = new ChatMessage.Attachment();
        result.fileId = attachment.attachment_id;
        result.contentType = attachment.content_type;
        result.fileSize = attachment.size;
        result.duration = attachment.duration;
        result.lat = lat;
        result.lng = lng;
        result.fileName = attachment.filename;
        result.previewImage = attachment.preview_image;
        result.height = attachment.height;
        result.width = attachment.width;

        return result;
    }

    private List<ChatMessage.Emoji> convertEmojis(final List<AmqpMsgResponseItem.Emoji> list) {
        // Same contract as convertAttachments(): null or empty input gives the immutable empty
        // list.
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }

        final List<ChatMessage.Emoji> result = new ArrayList<>(list.size());
        for (AmqpMsgResponseItem.Emoji em : list) {
            result.add(convertEmoji(em));
        }

        return result;
    }

    private ChatMessage.Emoji convertEmoji(final AmqpMsgResponseItem.Emoji emoji) {
        final ChatMessage.Emoji result = new ChatMessage.Emoji();
        result.content = emoji.content;
        result.message_id = emoji.message_id;
        result.user_id = emoji.user_id;
        result.timestamp = DateTimeUtils.toMillis(emoji.timestamp);

        return result;
    }

    /**
     * Adds a msgId/chatId pair for the delivery job and, for history requests, marks the message
     * for a read job unless the current user sent it.
     */
    private void recordMessageChat(final boolean historyRequest,
                                   final ChatMessage msg,
                                   final String user,
                                   final List<Map<String, String>> chatMaps,
                                   final Map<String, List<String>> readMap) {
        // user must be non-null here, or equals throws; it comes from the active account id.
        final boolean isMessageSentFromUserToTheMainRoom = user.equals(msg.senderId);
        String chatIds = msg.chatId;
        // A comment with no chat ids of its own borrows its parent's chat id, taken from the cache
        // or the stored parent message.
        if (TextUtils.isEmpty(chatIds) && !TextUtils.isEmpty(msg.commentParentId)) {
            chatIds = findChatId(msg.commentParentId);
        }

        // A message whose chat cannot be found is left out of both the delivery and the read
        // bookkeeping.
        if (TextUtils.isEmpty(chatIds)) {
            return;
        }

        // News and vote items carry comma-joined ids, e.g. "a,b" yields chatId "a", so only the
        // first chat gets a delivery entry.
        final String[] chatIdArray = chatIds.split(",");
        if (chatIdArray.length > 0) {
            final String chatId = chatIdArray[0];

            final HashMap<String, String> chatIdMap = new HashMap<>();
            chatIdMap.put("KEY_MSG_ID", msg.msgId);
            chatIdMap.put("KEY_CHAT_ID", chatId);
            chatMaps.add(chatIdMap);

            if (historyRequest && !isMessageSentFromUserToTheMainRoom) {
                addMessageToChat(readMap, msg.msgId, chatId);
            }
        }
    }

    /**
     * Looks up a stored message's chat id by message id, checking chatIdCache first. Only hits are
     * cached, so a parent that is not found is queried again on each call and yields an empty
     * string.
     */
    private String findChatId(final String commentId) {
        String chatId = CompressUtils.nullToEmpty(chatIdCache.get(commentId));
        if (TextUtils.isEmpty(chatId)) {
            final Cursor cursor = SoltenorApp
                    .getInstance()
                    .getContentResolver()
                    .query(SoltenorContent.Message.MESSAGE_URI,
                            new String[]{SoltenorContent.Message.Columns.CHAT_ID.getName()},
                            SoltenorContent.Message.Columns.ID.getName() + " = ?",
                            new String[]{commentId},
                            null
                    );

            if (cursor != null) {
                // Only the first matching row's CHAT_ID column is read.
                if (cursor.moveToFirst()) {
                    chatId = cursor.getString(0);
                    chatIdCache.put(commentId, chatId);
                }

                // The cursor is closed on both the hit and the miss path.
                cursor.close();
            }
        }

        return chatId;
    }

    /**
     * Wraps the inserted and removed lists in MessageAdditionalDataJson. A serialization failure
     * gives an empty string, not null.
     */
    private String adminChangeToJson(final AmqpJoinLeaveChangeAdminMessage message) {
        final MessageAdditionalDataJson additionalDataObject = new MessageAdditionalDataJson();
        additionalDataObject.adminChangeMessage = new MessageAdditionalDataJson.AdminChangeMessage();
        additionalDataObject.adminChangeMessage.inserted = message.inserted;
        additionalDataObject.adminChangeMessage.removed = message.removed;
        try {
            return objectMapper().writeValueAsString(additionalDataObject);
        } catch (JsonProcessingException e) {
            CommonLogger.logException(e);
        }

        return  "";
    }

    /**
     * Unlike the chat path, live items stay unread even when is_read is set. No comments are
     * converted and no chat-list rows are collected here.
     */
    private void processJoinLeaveMessage(final AmqpMsgResponseItem item,
                                         final int messageType,
                                         final ProcessingBuffer buffer,
                                         final String user) throws IOException {
        final boolean hasMessageId = hasMessageId(item);
        if (!hasMessageId) {
            return;
        }

        final String emojiMessageId;
        boolean readByUser = false;

        if (historyRequest) {
            readByUser = true;
            emojiMessageId = REQUEST_HISTORY_ID;
        } else {
            emojiMessageId = item.correlation_id;
        }

        final AmqpJoinLeaveChangeAdminMessage joinLeaveMessage = objectMapper().readValue(
                item.body, AmqpJoinLeaveChangeAdminMessage.class);

        final String actionActors = joinLeaveMessage.actor;
        final String actionUsers = CompressUtils.joinCommas(joinLeaveMessage.user_names);

        // only admin-change messages (type 203) carry additional data
        final String additionalData = messageType == 203 ? adminChangeToJson(joinLeaveMessage) : null;

        // Plain chat messages get an empty string for additional data, but other join/leave types
        // get null here.
        final ChatMessage msg = new ChatMessage();
        msg.msgId = item.message_id;
        msg.tempMsgId = CompressUtils.nullToEmpty(emojiMessageId);
        msg.chatId = resolveChatId(messageType, item.chat_ids);
        msg.senderId = item.sent_by;
        msg.receiverId = item.received_by;
        // There is no message text; the event is described by actionActors and actionUserNames
        // instead.
        msg.message = "";
        msg.timeStampMillis = DateTimeUtils.toMillis(item.timestamp);
        msg.expiryTimeMillis = parseExpiryMillis(item.expiry_time);
        msg.waitingSentResponse = false;
        msg.readByUser = readByUser;
        msg.readByOthersCount = 0;
        msg.serverMsgType = messageType;
        // -1 matches the fallback that parseCoordinate() uses for missing coordinates.
        msg.lat = -1;
        msg.lng = -1;
        msg.actionActors = actionActors;
        msg.actionUserNames = actionUsers;
        msg.likeCount = item.like_count;
        msg.commentParentId = item.comment_parent_id;
        msg.commentCount = item.comment_count;
        msg.additionalDataJson = additionalData;

        buffer.getMessages().add(msg);

        recordMessageChat(historyRequest, msg, user, buffer.getChatMaps(), buffer.getReadMap());
    }

    /**
     * Handles types 5 and 9. Fields come from an AmqpNewsItem body, and the sub-message id and the
     * time window depend on whether the item is news or a vote.
     */
    private void processNewsMessage(final AmqpMsgResponseItem item,
                                    final int messageType,
                                    final ProcessingBuffer buffer,
                                    final String user) throws IOException {
        final boolean hasMessageId = hasMessageId(item);
        if (!hasMessageId) {
            return;
        }

        final String emojiMessageId;
        final boolean readByUser;

        if (historyRequest) {
            readByUser = true;
            emojiMessageId = REQUEST_HISTORY_ID;
        } else {
            readByUser = false;
            emojiMessageId = item.correlation_id;
        }

        final AmqpNewsItem attachmentJson = objectMapper().readValue(item.body, AmqpNewsItem.class);

        // type 5 is a news item, everything else handled here is a vote
        final boolean voting = messageType != 5;

        // A news item is identified by news_id and a vote by vote_id.
        final String subMessageId = voting ? attachmentJson.vote_id : attachmentJson.news_id;

        // News items get 0 for both start and end, which toMillis then converts like any other
        // time.
        final double startTime = voting ? attachmentJson.vote_start : 0;
        final double endTime = voting ? attachmentJson.vote_end : 0;

        final ChatMessage msg = new ChatMessage();
        msg.msgId = item.message_id;
        msg.tempMsgId = CompressUtils.nullToEmpty(emojiMessageId);
        msg.senderId = item.sent_by;
        msg.receiverId = item.received_by;
        msg.message = attachmentJson.content;
        msg.timeStampMillis = DateTimeUtils.toMillis(item.timestamp);
        msg.expiryTimeMillis = parseExpiryMillis(item.expiry_time);
        msg.waitingSentResponse = false;
        msg.readByUser = readByUser;
        msg.readByOthersCount = 0;
        msg.serverMsgType = messageType;
        msg.lat = -1;
        msg.lng = -1;
        msg.actionActors = "";
        msg.actionUserNames = "";
        // Unlike chat messages, multiple chat ids stay comma-joined here, e.g. ["x","y"] gives
        // "x,y".
        msg.chatId = resolveChatId(messageType, item.chat_ids);
        msg.likeCount = item.like_count;
        msg.commentParentId = item.comment_parent_id;
        msg.commentCount = item.comment_count;
        msg.htmlContent = attachmentJson.html_content;
        msg.updateDateMillis = DateTimeUtils.toMillis(attachmentJson.update_date);
        msg.createDateMillis = DateTimeUtils.toMillis(attachmentJson.create_date);
        msg.sharable = attachmentJson.is_sharable;
        msg.shareUrl = attachmentJson.sharing_url;
        msg.subMessageType = attachmentJson.type;
        msg.subMessageId = subMessageId;
        msg.msgPreviewImageIds = attachmentJson.images;
        msg.msgPreviewImageH = attachmentJson.preview_image_h;
        msg.msgPreviewImageV = attachmentJson.preview_image_v;
        msg.startTimeMillis = DateTimeUtils.toMillis(startTime);
        msg.endTimeMillis = DateTimeUtils.toMillis(endTime);
        // Attachments of news and vote items always get -1 coordinates.
        msg.attachments = convertAttachments(item.attachments, -1, -1);
        msg.emojis = convertEmojis(item.emojis);
        msg.emojiCountsJson = countsToJson(item.emoji_counts);
        // thread_start and thread_end are boxed numbers unboxed with doubleValue(), so the body
        // must include both.
        msg.threadStartMillis = DateTimeUtils.toMillis(attachmentJson.thread_start.doubleValue());
        msg.threadEndMillis = DateTimeUtils.toMillis(attachmentJson.thread_end.doubleValue());
        msg.i18nJson = i18nToJson(attachmentJson._i18n);
        msg.isImportant = attachmentJson.is_important;
        msg.importantLevel = attachmentJson.important_level;
        msg.importantDialogType = attachmentJson.important_dialog_type;
        msg.importantDialogMessage = attachmentJson.important_dialog_message;
        msg.detail = attachmentJson.detail;
        msg.title = attachmentJson.title;
        msg.shouldDisplayResult = attachmentJson.should_display_result;

        buffer.getMessages().add(msg);

        // News and vote items add no chat-list rows of their own.
        recordMessageChat(historyRequest, msg, user, buffer.getChatMaps(), buffer.getReadMap());

        processComments(item.comments, buffer, user);
    }

    /**
     * Every comment is handled as a plain chat message whatever its type, so it never reaches the
     * join/leave or news converter.
     */
    private void processComments(final List<AmqpMsgResponseItem> commentList,
                                 final ProcessingBuffer buffer,
                                 final String user) throws IOException {
        if (commentList == null) {
            return;
        }

        for (AmqpMsgResponseItem comment : commentList) {
            // As in dispatchItems(), a missing or non-numeric comment type throws
            // NumberFormatException.
            processChatMessage(comment, Integer.parseInt(comment.type), buffer, user);
        }
    }

    /**
     * For news and vote types all chat ids are comma-joined; other types keep only the first. E.g.
     * ["x","y"] gives "x,y" for type 5 and "x" for type 3. Null or empty lists give "".
     */
    private String resolveChatId(final int messageType,
                                 final List<String> chats) {
        if (chats == null || chats.isEmpty()) {
            return "";
        }

        return isAttachmentType(messageType) ? CompressUtils.joinCommas(chats) : chats.get(0);
    }

    /**
     * Adds one ChatList per chat id, each marked non-favorite.
     */
    private void collectChatLists(final List<String> chatIds, final Set<ChatList> chatLists) {
        if (chatIds == null) {
            return;
        }

        for (String chatId : chatIds) {
            final ChatList chat = new ChatList();
            chat.chatId = chatId;
            chat.isFavorite = false;

            chatLists.add(chat);
        }
    }

    /**
     * Null, empty and non-numeric text all give -1, e.g. "12.5" gives 12.5 and "abc" gives -1.
     */
    private double parseCoordinate(final String value) {
        try {
            return Double.parseDouble(
                    TextUtils.isEmpty(value) ? "-1" : value);
        } catch (NumberFormatException ex) {
            return Double.parseDouble("-1");
        }
    }

    private boolean isRequestHistoryId(final String correlationId) {
        return !TextUtils.isEmpty(correlationId) && REQUEST_HISTORY_ID.equals(correlationId);
    }

    /**
     * Every converter skips an item that fails this check.
     */
    private boolean hasMessageId(AmqpMsgResponseItem item) {
        return item != null && !TextUtils.isEmpty(item.message_id);
    }

    /**
     * Empty input gets the same fallback as unparseable input in parseExpiryTime(); anything else
     * is read as seconds.
     */
    private long parseExpiryMillis(final String value) {
        // far-future expiry used when none is given
        if (TextUtils.isEmpty(value)) {
            return 4100630400000L;
        }

        return parseExpiryTime(value);
    }

    private long parseExpiryTime(final String expiryTime) {
        final double time;
        try {
            time = Double.parseDouble(expiryTime);
        } catch (NumberFormatException ex) {
            return 4100630400000L;
        }

        // Fractional seconds become milliseconds and are truncated, e.g. "12.3456" gives 12345.
        return (long) (time * 1000);
    }

    /**
     * Type 8 reads the address field; every other type, 3 included, reads message. Null becomes an
     * empty string.
     */
    private String extractMessageText(final AmqpChatMessage msg,
                                      final int messageType) {
        if (3 == messageType) {
            return CompressUtils.nullToEmpty(msg.message);
        }
        if (8 == messageType) {
            return CompressUtils.nullToEmpty(msg.address);
        }

        return CompressUtils.nullToEmpty(msg.message);
    }

    /**
     * Appends messageId to the chat's list, creating the list on first use. Duplicates are not
     * filtered.
     */
    private void addMessageToChat(
            final Map<String, List<String>> map,
            final String messageId,
            final String chatId) {
        List<String> list = map.get(chatId);
        if (list == null) {
            list = new ArrayList<>();
        }

        list.add(messageId);
        map.put(chatId, list);
    }

    /**
     * Types 5 and 9 go to processNewsMessage() and keep comma-joined chat ids.
     */
    private boolean isAttachmentType(final int messageType) {
        return 5 == messageType ||
                9 == messageType;
    }

    /**
     * Types 201 to 203 go to processJoinLeaveMessage(); 203 also carries admin-change data.
     */
    private boolean isJoinLeaveType(final int messageType) {
        return 201 == messageType ||
                202 == messageType ||
                203 == messageType;
    }

    /**
     * Per-call accumulator. Nothing is shared between calls of processMessages() or parseMessages().
     */
    private static class ProcessingBuffer {
        private final List<ChatMessage> messages;
        private final Set<ChatList> chatLists;
        /**
         * One map per recorded message with KEY_MSG_ID and KEY_CHAT_ID entries, handed to
         * SendDeliveryMsgJob.
         */
        private final List<Map<String, String>> chatMaps;
        /**
         * Chat id mapped to the message ids that a history request should mark read.
         */
        private final Map<String, List<String>> readMap;
        /**
         * Ids of items that arrived with a comments list; passed to MessageHandler when saving.
         */
        private final Set<String> messageIds;

        ProcessingBuffer(final int capacity) {
            messages = new ArrayList<>(capacity);
            chatLists = new HashSet<>(capacity);
            // There is no capacity hint, since some items add no entry and comments can add more.
            chatMaps = new ArrayList<>();
            readMap = new HashMap<>();
            messageIds = new HashSet<>(capacity);
        }

        List<ChatMessage> getMessages() {
            return messages;
        }

        Set<ChatList> getChatLists() {
            return chatLists;
        }

        List<Map<String, String>> getChatMaps() {
            return chatMaps;
        }

        Map<String, List<String>> getReadMap() {
            return readMap;
        }

        Set<String> getMessageIds() {
            return messageIds;
        }
    }
}
