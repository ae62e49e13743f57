/*
 * Writes a batch of server chat messages into the message, attachment and emoji tables and the
 * full-text index. buildOperations walks the messages and skips any where the active account is
 * neither sender nor receiver. Each remaining message is either queued for bulk insert or turned
 * into an update operation, keyed by its temporary id when the user's own message was already
 * stored under it. The queued rows are written at hook points: messages and emojis in
 * onBeforeApply, attachments in onApplied, and full-text records plus a chat-list refresh job in
 * onFinished. The list and set fields are filled during buildOperations and never cleared, so the
 * later hooks read what that call gathered.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.ChatMessage;
import com.galvinia.soltenor.data.contactfts.MessageFts;
import com.galvinia.soltenor.data.provider.SoltenorContent.Attachment;
import com.galvinia.soltenor.data.provider.SoltenorContent.Message;
import com.galvinia.soltenor.data.provider.SoltenorContent.MessageEmoji;
import com.galvinia.soltenor.job.BaseSendMsgJob;
import com.galvinia.soltenor.job.UpdateChatListMsgInfoJob;
import com.galvinia.soltenor.util.SessionManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageHandler extends DataHandler<List<ChatMessage>> {
	/**
	 * All three selections match one message row by its id; each is used by a different query or
	 * update builder.
	 */
	private static final String updateMessageSelection = Message.Columns.ID.getName() + " = ?";
	private static final String messageStatusSelection = Message.Columns.ID.getName() + " = ?";
	private static final String messageExistsSelection = Message.Columns.ID.getName() + " = ?";
	private static final String emojiMessageIdSelection = MessageEmoji.Columns.MESSAGE_ID.getColumnName() + " = ?";
	/**
	 * Column order matters: queryMessageStatus reads these by index 0, 1 and 2.
	 */
	private static final String[] messageStatusColumns = {Message.Columns.READ_BY_OTHERS_COUNT.getName(), Message.Columns.READ_BY_USER.getName(), Message.Columns.IS_LOCAL_EXPIRY.getName()};
	private static final String[] messageIdColumns = {Message.Columns.ID.getName()};
	/**
	 * Single-slot argument arrays reused by queryMessageStatus and messageExists; each call
	 * overwrites slot 0 before querying.
	 */
	private String[] statusQueryArgs = new String[1];
	private String[] existsQueryArgs = new String[1];
	/**
	 * Rows gathered for bulk insert and created lazily; null means nothing was gathered, and the
	 * hooks check for that before writing.
	 */
	private ArrayList <ContentValues> messageValues, attachmentValues, emojiValues;
	/**
	 * Full-text records for newly inserted messages, handed to MessageFts.bulkInsertMessages in
	 * onFinished.
	 */
	private ArrayList <ContentValues> messageRecords;
	/**
	 * Pairs of the id an update selected on (temporary or server id) and the matching full-text
	 * record, handed to MessageFts.updateMessages.
	 */
	private ArrayList <Pair <String, ContentValues>> tempMessageRecords;
	/**
	 * Server ids already queued for insert, so a message that appears twice in the input is
	 * inserted once.
	 */
	private Set <String> insertedMsgIds = new HashSet <>();
	private Set <String> chatIds;
	private Set <String> tempMsgIds;
	/**
	 * Message ids whose stored emoji rows are deleted before the new emoji rows are bulk inserted.
	 */
	private Set <String> emojiMessageIds;
	/**
	 * Parent ids whose comment children are deleted in preApply; addAll copies the constructor
	 * argument into this set, so later changes to the caller's set are not seen.
	 */
	private Set <String> removedMessageIds = new HashSet <>();

	public MessageHandler(Context context) {
		this(context, null);
	}

	/**
	 * A null set leaves removedMessageIds empty, so preApply adds no deletes.
	 */
	public MessageHandler(Context context, Set <String> removedMessageIds) {
		super(context);
		if (removedMessageIds != null) {
			this.removedMessageIds.addAll(removedMessageIds);
		}
	}

	@Override
	protected List <ContentProviderOperation> buildOperations(List <ChatMessage> messages) {
		// A null list yields no operations, and every field stays unset, so the hooks write
		// nothing.
		if (messages == null) {
			return new ArrayList <>();
		}
		ArrayList <ContentProviderOperation> operations = new ArrayList <>(messages.size());
		boolean tempMsgInserted;
		// The account id is read once for the whole batch.
		final String accountId = SessionManager.getInstance().getActiveAccountId();
		for (final ChatMessage message : messages) {
			// Skipped messages contribute no message row, attachment or emoji.
			if (isIncomingMessage(message.senderId, message.receiverId, accountId)) {
				continue;
			}
			tempMsgInserted = false;
			// The message counts as already stored only if the temporary id is non-empty, is not
			// the literal MQ_REQUEST_HISTORY_ID, and belongs to a message the active account sent.
			// messageExists must also find a row with that temporary id.
			if (!TextUtils.isEmpty(message.tempMsgId) && !message.tempMsgId.equals("MQ_REQUEST_HISTORY_ID") &&
					message.senderId.equals(accountId) && messageExists(message.tempMsgId)) {
				tempMsgInserted = true;//own message already stored under its temporary id
			}
			addMessageOps(message, tempMsgInserted, accountId, operations);
			// A message found under its temporary id has its attachments updated in place. Only
			// messages keyed by server id get the delete-then-reinsert of attachments.
			if (!tempMsgInserted) {
				addDeleteAttachmentsOps(operations, message);
			}
			// message.attachments must not be null at this point.
			for (final ChatMessage.Attachment attachment : message.attachments) {
				addAttachmentOps(attachment, message.msgId, message.readByUser, tempMsgInserted, message.tempMsgId, operations);
			}
			// A null emoji list leaves the stored emojis untouched.
			addEmojisForMessage(message.emojis, message.msgId);
		}
		// These deletes run at once through the resolver, outside the batch, so the old emojis are
		// gone before onBeforeApply bulk inserts the new ones.
		deleteEmojisOfMessages();
		return operations;
	}

	/**
	 * Each removed parent id gets one delete of messages whose comment parent is that id. Rows
	 * with a non-zero waiting-for-send-response flag are kept.
	 */
	private void addDeleteCommentChildrenOps(List <ContentProviderOperation> operations, Set <String> removedMessageIds) {
		final String selection = Message.Columns.COMMENT_PARENT_ID.getName() + " = ? and " + Message.Columns.WAITING_SENT_RESPONSE.getName() + " = 0";
		ContentProviderOperation.Builder builder;
		for (final String parentId : removedMessageIds) {
			builder = ContentProviderOperation.newDelete(Message.MESSAGE_URI);
			builder.withSelection(selection, new String[]{parentId});
			operations.add(builder.build());
		}
	}

	private void addDeleteAttachmentsOps(List <ContentProviderOperation> operations, ChatMessage message) {
		// An empty server id adds no delete. Otherwise the old attachments are removed in the
		// batch, and onApplied re-inserts the current ones afterwards.
		if (TextUtils.isEmpty(message.msgId)) {
			return;
		}
		ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(Attachment.ATTACHMENT_URI);
		builder.withSelection(Attachment.Columns.MAIN_RECORD_FOREIGN_ID.getName() + " = ?", new String[]{message.msgId});
		operations.add(builder.build());
	}

	private void deleteEmojisOfMessages() {
		if (emojiMessageIds == null || emojiMessageIds.isEmpty()) {
			return;
		}
		for (final String messageId : emojiMessageIds) {
			SoltenorApp.getInstance().getContentResolver().delete(MessageEmoji.contentUri, emojiMessageIdSelection,
					new String[]{messageId});
		}
	}

	/**
	 * An empty but non-null list still marks the message id. That message's stored emojis are then
	 * deleted and none are added.
	 */
	private void addEmojisForMessage(List <ChatMessage.Emoji> emojis, String messageId) {
		if (emojis == null) {
			return;
		}
		if (emojiMessageIds == null) {
			emojiMessageIds = new HashSet <>();
		}
		emojiMessageIds.add(messageId);
		for (final ChatMessage.Emoji emoji : emojis) {
			addEmojiValues(emoji);
		}
	}

	/**
	 * True when any row has this id; a null cursor counts as absent.
	 */
	private boolean messageExists(String messageId) {
		existsQueryArgs[0] = messageId;
		Cursor cursor = context.getContentResolver().query(Message.MESSAGE_URI, messageIdColumns, messageExistsSelection,
				existsQueryArgs, null);
		boolean result = false;
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				result = true;
			}
			cursor.close();
		}
		return result;
	}

	/**
	 * Used when a row stored under a temporary id is about to take a server id that already has
	 * its own row.
	 */
	private void addDeleteMessageOp(String messageId, List <ContentProviderOperation> operations) {
		ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(Message.MESSAGE_URI);
		builder.withSelection(Message.Columns.ID.getName() + " = ?", new String[]{messageId});
		operations.add(builder.build());
	}

	private ContentProviderOperation.Builder buildUpdateMessage(String msgId) {
		ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(Message.MESSAGE_URI);
		builder.withSelection(updateMessageSelection, new String[]{msgId});
		return builder;
	}

	private void addMessageOps(final ChatMessage message, final boolean tmpMsgInserted, final String accountId,
	                           List <ContentProviderOperation> operations) {
		ContentValues values = new ContentValues();
		// A readByOthersCount of -1 is queryMessageStatus's sign that no row with the server id is
		// stored.
		MessageStatus messageStatus = queryMessageStatus(message.msgId);
		int readByOthersCount = messageStatus.getReadByOthersCount();
		boolean localExpiry = messageStatus.isLocalExpiry();
		boolean insert;
		// Every non-empty temporary id is recorded, whether or not a row was found under it, so
		// onFinished decrements the send-job count for it.
		if (!TextUtils.isEmpty(message.tempMsgId)) {
			if (tempMsgIds == null) {
				tempMsgIds = new HashSet <>();
			}
			tempMsgIds.add(message.tempMsgId);
		}
		ContentProviderOperation.Builder builder = null;
		String param = "";
		// This updates the row stored under the temporary id; the ID value put below renames it to
		// the server id. If a server-id row also exists, its read count is kept. That row's delete
		// is added to operations before this update, so it is gone before the rename.
		if (tmpMsgInserted) {
			insert = false;
			builder = buildUpdateMessage(message.tempMsgId);
			param = message.tempMsgId;
			if (readByOthersCount != -1) {
				message.readByOthersCount = readByOthersCount;
				addDeleteMessageOp(message.msgId, operations);
			}
		} else {
			// With no stored row the message is inserted. Otherwise the stored read-by-others
			// count and read flag win over the incoming ones, and the row is updated by server id;
			// for example, a stored count of 3 against an incoming 0 writes 3.
			if (readByOthersCount == -1) {//insert
				insert = true;
			} else {
				insert = false;
				message.readByOthersCount = readByOthersCount;
				message.readByUser = messageStatus.isReadByUser();
				builder = buildUpdateMessage(message.msgId);
				param = message.msgId;
			}
		}
		// The user's own messages are always written as read.
		if (message.senderId.equals(accountId)) {
			message.readByUser = true;
		}
		if (!TextUtils.isEmpty(message.chatId)) {
			if (chatIds == null) {
				chatIds = new HashSet <>();
			}
			chatIds.add(message.chatId);
		}
		values.put(Message.Columns.ID.getName(), message.msgId);
		values.put(Message.Columns.CHAT_ID.getName(), CompressUtils.nullToEmpty(message.chatId));
		values.put(Message.Columns.SENDER_ID.getName(), CompressUtils.nullToEmpty(message.senderId));
		values.put(Message.Columns.RECEIVER_ID.getName(), CompressUtils.nullToEmpty(message.receiverId));
		values.put(Message.Columns.CONTENT.getName(), CompressUtils.nullToEmpty(message.message));
		values.put(Message.Columns.MSG_TIME.getName(), message.timeStampMillis);
		values.put(Message.Columns.MSG_DIGEST.getName(), "");
		values.put(Message.Columns.WAITING_SENT_RESPONSE.getName(), message.waitingSentResponse ? 1 : 0);
		values.put(Message.Columns.READ_BY_OTHERS_COUNT.getName(), message.readByOthersCount);
		values.put(Message.Columns.SERVER_MESSAGE_TYPE.getName(), message.serverMsgType);
		values.put(Message.Columns.LAT.getName(), message.lat);
		values.put(Message.Columns.LNG.getName(), message.lng);
		// When the stored row has a local expiry, EXPIRY_TIME is left out so an update keeps the
		// local value. Its absence also selects the full-text builder without expiry below.
		if (!localExpiry) {
			values.put(Message.Columns.EXPIRY_TIME.getName(), message.expiryTimeMillis);
		}
		values.put(Message.Columns.ACTION_ACTORS.getName(), CompressUtils.joinCommas(message.actionActors));
		values.put(Message.Columns.ACTION_USER_NAMES.getName(), CompressUtils.joinCommas(message.actionUserNames));
		// CANCELLED is reset to 0 on both insert and update.
		values.put(Message.Columns.CANCELLED.getName(), 0);
		values.put(Message.Columns.LIKE_COUNT.getName(), message.likeCount);
		values.put(Message.Columns.COMMENT_PARENT_ID.getName(), CompressUtils.nullToEmpty(message.commentParentId));
		values.put(Message.Columns.COMMENT_COUNT.getName(), message.commentCount);
		values.put(Message.Columns.HTML_CONTENT.getName(), CompressUtils.nullToEmpty(message.htmlContent));
		values.put(Message.Columns.CREATE_DATE.getName(), message.createDateMillis);
		values.put(Message.Columns.UPDATE_DATE.getName(), message.updateDateMillis);
		values.put(Message.Columns.SHARE_URL.getName(), CompressUtils.nullToEmpty(message.shareUrl));
		values.put(Message.Columns.SHARABLE.getName(), message.sharable ? 1 : 0);
		values.put(Message.Columns.SUB_MESSAGE_TYPE.getName(), CompressUtils.nullToEmpty(message.subMessageType));
		values.put(Message.Columns.SUB_MESSAGE_ID.getName(), CompressUtils.nullToEmpty(message.subMessageId));
		values.put(Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName(), CompressUtils.nullToEmpty(message.msgPreviewImageIds));
		values.put(Message.Columns.PREVIEW_IMAGE_H.getName(), CompressUtils.nullToEmpty(message.msgPreviewImageH));
		values.put(Message.Columns.PREVIEW_IMAGE_V.getName(), CompressUtils.nullToEmpty(message.msgPreviewImageV));
		values.put(Message.Columns.START_TIME.getName(), message.startTimeMillis);
		values.put(Message.Columns.END_TIME.getName(), message.endTimeMillis);
		values.put(Message.Columns.SENDER_PIC.getName(), CompressUtils.nullToEmpty(message.senderPic));
		values.put(Message.Columns.SENDER_PIC_THUMBNAIL.getName(), CompressUtils.nullToEmpty(message.senderPicThumbnail));
		values.put(Message.Columns.SENDER_NAME.getName(), CompressUtils.nullToEmpty(message.senderName));
		values.put(Message.Columns.RECEIVER_PIC.getName(), CompressUtils.nullToEmpty(message.receiverPic));
		values.put(Message.Columns.RECEIVER_PIC_THUMBNAIL.getName(), CompressUtils.nullToEmpty(message.receiverPicThumbnail));
		values.put(Message.Columns.RECEIVER_NAME.getName(), CompressUtils.nullToEmpty(message.receiverName));
		values.put(Message.Columns.EMOJI_COUNTS_JSON.getName(), CompressUtils.nullToEmpty(message.emojiCountsJson));
		values.put(Message.Columns.ADDITIONAL_DATA_JSON.getName(), CompressUtils.nullToEmpty(message.additionalDataJson));
		values.put(Message.Columns.THREAD_START.getName(), message.threadStartMillis);
		values.put(Message.Columns.THREAD_END.getName(), message.threadEndMillis);
		values.put(Message.Columns.IS_ENCRYPTED.getName(), message.isEncrypted);
		values.put(Message.Columns.IS_LOCAL_EXPIRY.getName(), localExpiry ? 1 : 0);
		values.put(Message.Columns.COMMENT_PARENT_JSON.getName(), message.commentParentJson);
		values.put(Message.Columns.I18N_JSON.getName(), message.i18nJson);
		values.put(Message.Columns.IS_IMPORTANT.getName(), message.isImportant ? 1 : 0);
		values.put(Message.Columns.IS_SILENT.getName(), message.isSilent ? 1 : 0);
		values.put(Message.Columns.IMPORTANT_LEVEL.getName(), message.importantLevel);
		values.put(Message.Columns.IMPORTANT_DIALOG_TYPE.getName(), message.importantDialogType);
		values.put(Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName(), message.importantDialogMessage);
		values.put(Message.Columns.DETAIL.getName(), CompressUtils.nullToEmpty(message.detail));
		values.put(Message.Columns.TITLE.getName(), CompressUtils.nullToEmpty(message.title));
		values.put(Message.Columns.MESSAGE_MENTION_JSON.getName(), CompressUtils.nullToEmpty(message.messageMentionJson));
		values.put(Message.Columns.SHOULD_DISPLAY_RESULT.getName(), CompressUtils.nullToEmpty(message.shouldDisplayResult));
		values.put(Message.Columns.FILE_NAME.getName(), CompressUtils.nullToEmpty(message.fileName));
		// On update the read flag is written only when true, so an update never turns a read
		// message back to unread.
		if (insert || message.readByUser) {
			values.put(Message.Columns.READ_BY_USER.getName(), message.readByUser ? 1 : 0);
		}
		// The dialog-shown flag starts at 0 on insert and is left untouched by updates.
		if (insert) {
			values.put(Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName(), 0);
		}
		String contentType = "";
		String fileName = "";
		// The full-text record takes content type and file name from the first attachment only;
		// with no attachments both stay empty.
		if (message.attachments != null && !message.attachments.isEmpty()) {
			ChatMessage.Attachment firstAtt = message.attachments.get(0);
			contentType = firstAtt.contentType;
			fileName = firstAtt.fileName;
		}
		ContentValues messageRecord;
		// The full-text record is built from the values just assembled, so it matches the stored
		// row, including whether an expiry was written.
		if (values.containsKey(Message.Columns.EXPIRY_TIME.getName())) {
			messageRecord = MessageFts.buildMessageValues(values.getAsString(Message.Columns.CONTENT.getName()),
					values.getAsString(Message.Columns.ID.getName()), values.getAsString(Message.Columns.CHAT_ID.getName()),
					values.getAsLong(Message.Columns.CREATE_DATE.getName()), values.getAsInteger(Message.Columns.SERVER_MESSAGE_TYPE.getName()),
					values.getAsLong(Message.Columns.MSG_TIME.getName()), values.getAsLong(Message.Columns.EXPIRY_TIME.getName()),
					values.getAsInteger(Message.Columns.IS_ENCRYPTED.getName()), contentType, fileName);
		} else {
			messageRecord = MessageFts.buildMessageValuesWithoutExpiry(values.getAsString(Message.Columns.CONTENT.getName()),
					values.getAsString(Message.Columns.ID.getName()), values.getAsString(Message.Columns.CHAT_ID.getName()),
					values.getAsLong(Message.Columns.CREATE_DATE.getName()), values.getAsInteger(Message.Columns.SERVER_MESSAGE_TYPE.getName()),
					values.getAsLong(Message.Columns.MSG_TIME.getName()), values.getAsInteger(Message.Columns.IS_ENCRYPTED.getName()), contentType,
					fileName);
		}
		if (insert) {
			// A repeated server id within one handler is dropped here, along with its full-text
			// record.
			if (!insertedMsgIds.contains(message.msgId)) {
				insertedMsgIds.add(message.msgId);
				if (messageValues == null) {
					messageValues = new ArrayList <>();
				}
				messageValues.add(values);
				if (messageRecords == null) {
					messageRecords = new ArrayList <>();
				}
				messageRecords.add(messageRecord);
			}
		} else {
			// Here builder is always set, because every branch that left insert false also
			// assigned it.
			builder.withValues(values);
			operations.add(builder.build());
			if (tempMessageRecords == null) {
				tempMessageRecords = new ArrayList <>();
			}
			// param is the id the update selected on, so the full-text index is updated under the
			// same key the row had before this batch.
			tempMessageRecords.add(new Pair <>(param, messageRecord));
		}
	}

	private boolean isPreviewableType(String contentType) {
		int generalType = com.galvinia.soltenor.api.constant.Attachment.getGeneralType(contentType);
		// Attachments are previewable only when Attachment.getGeneralType returns 4.
		return generalType == 4;
	}

	private ContentProviderOperation.Builder buildUpdateAttachment(String messageId) {
		ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(Attachment.ATTACHMENT_URI);
		builder.withSelection(Attachment.Columns.MAIN_RECORD_FOREIGN_ID.getName() + " = ?", new String[]{messageId});
		return builder;
	}

	/**
	 * The row takes its message id from the emoji itself, while addEmojisForMessage marks the
	 * enclosing message's id for deletion.
	 */
	private void addEmojiValues(ChatMessage.Emoji emoji) {
		ContentValues values = new ContentValues();
		values.put(MessageEmoji.Columns.USER_ID.getColumnName(), emoji.user_id);
		values.put(MessageEmoji.Columns.MESSAGE_ID.getColumnName(), emoji.message_id);
		values.put(MessageEmoji.Columns.CONTENT.getColumnName(), CompressUtils.nullToEmpty(emoji.content));
		values.put(MessageEmoji.Columns.TIMESTAMP.getColumnName(), emoji.timestamp);
		if (emojiValues == null) {
			emojiValues = new ArrayList <>();
		}
		emojiValues.add(values);
	}

	/**
	 * For a message found under its temporary id, an update operation rewrites attachment rows
	 * whose foreign id is the temporary id, setting it to the server id. Otherwise the values are
	 * queued for bulk insert in onApplied.
	 */
	private void addAttachmentOps(ChatMessage.Attachment attachment, String msgId, boolean readByUser, boolean tmpMsgInserted,
	                              String tempMsgId, List <ContentProviderOperation> operations) {
		ContentValues values = new ContentValues();
		ContentProviderOperation.Builder builder = null;
		if (tmpMsgInserted) {
			builder = buildUpdateAttachment(tempMsgId);
		}
		// An attachment is marked read when its message is read or its type is not previewable;
		// only a previewable attachment on an unread message can stay unread.
		if (readByUser || !isPreviewableType(attachment.contentType)) {
			attachment.readByUser = true;
		}
		values.put(Attachment.Columns.MAIN_RECORD_FOREIGN_ID.getName(), CompressUtils.nullToEmpty(msgId));
		values.put(Attachment.Columns.ID.getName(), CompressUtils.nullToEmpty(attachment.fileId));
		values.put(Attachment.Columns.CONTENT_TYPE.getName(), CompressUtils.nullToEmpty(attachment.contentType));
		values.put(Attachment.Columns.PREVIEW_IMAGE_ID.getName(), CompressUtils.nullToEmpty(attachment.previewImageId));
		values.put(Attachment.Columns.TRANSFER_PROGRESS.getName(), attachment.transferProgress);
		values.put(Attachment.Columns.SIZE.getName(), attachment.fileSize);
		values.put(Attachment.Columns.DURATION.getName(), attachment.duration);
		values.put(Attachment.Columns.UPLOAD_SOURCE_PATH_OR_URI.getName(), CompressUtils.nullToEmpty(attachment.uploadSourcePathOrUri));
		values.put(Attachment.Columns.LAT.getName(), attachment.lat);
		values.put(Attachment.Columns.LNG.getName(), attachment.lng);
		values.put(Attachment.Columns.FILE_NAME.getName(), CompressUtils.nullToEmpty(attachment.fileName));
		values.put(Attachment.Columns.CANCELLED.getName(), 0);
		values.put(Attachment.Columns.UPLOAD_ERROR.getName(), 0);
		values.put(Attachment.Columns.DESCRIPTION.getName(), "");
		values.put(Attachment.Columns.HEIGHT.getName(), attachment.height);
		values.put(Attachment.Columns.WIDTH.getName(), attachment.width);
		values.put(Attachment.Columns.PREVIEW_IMAGE.getName(), attachment.previewImage);
		// As with the message row, an update of a renamed message never writes an unread flag;
		// inserts always write the flag.
		if (!tmpMsgInserted || attachment.readByUser) {
			values.put(Attachment.Columns.READ_BY_USER.getName(), attachment.readByUser ? 1 : 0);
		}
		if (tmpMsgInserted) {
			builder.withValues(values);
			operations.add(builder.build());
		} else {
			if (attachmentValues == null) {
				attachmentValues = new ArrayList <>();
			}
			attachmentValues.add(values);
		}
	}

	/**
	 * Returns true only when receiverId is non-empty and neither sender nor receiver is the active
	 * account; a message with an empty receiver is always kept.
	 */
	private boolean isIncomingMessage(String senderId, String receiverId, String accountId) {
		if (TextUtils.isEmpty(receiverId)) {
			return false;
		}
		if (senderId.equals(accountId) || receiverId.equals(accountId)) {//It is your message
			return false;
		} else {
			return true;
		}
	}

	/**
	 * With no matching row or a null cursor this returns count -1, unread and no local expiry.
	 * Otherwise the first row is read by column index in messageStatusColumns order.
	 */
	private MessageStatus queryMessageStatus(String msgId) {
		int totalReadByOthers = -1;
		boolean totalReadByUser = false;
		boolean localExpiry = false;
		statusQueryArgs[0] = msgId;
		Cursor cursor = SoltenorApp.getInstance().getContentResolver().query(Message.MESSAGE_URI, messageStatusColumns,
				messageStatusSelection, statusQueryArgs, null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				totalReadByOthers = cursor.getInt(0);
				totalReadByUser = cursor.getInt(1) == 1;
				localExpiry = cursor.getInt(2) == 1;
			}
			cursor.close();
		}
		return new MessageStatus(totalReadByOthers, totalReadByUser, localExpiry);
	}

	@Override
	protected void onFinished(ContentResolver resolver) {
		super.onFinished(resolver);
		// Every temporary id seen in the batch has its send-job count decremented, including ids
		// for which no stored row was found.
		sendPendingMessages();
		com.galvinia.soltenor.api.io.notify.ContentChangeNotifier.getInstance().scheduleSecondaryNotify();
		// New full-text records are bulk inserted before records keyed by earlier ids are updated.
		flushMessageRecords();
		flushTempRecords();
		// One background job refreshes the chat list for every chat id touched in the batch.
		if (chatIds != null && !chatIds.isEmpty()) {
			final UpdateChatListMsgInfoJob job = new UpdateChatListMsgInfoJob(new ArrayList <>(chatIds));
			SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
		}
	}

	private void flushMessageRecords() {
		if (messageRecords != null && !messageRecords.isEmpty()) {
			MessageFts.bulkInsertMessages(messageRecords);
		}
	}

	private void flushTempRecords() {
		if (tempMessageRecords != null && !tempMessageRecords.isEmpty()) {
			MessageFts.updateMessages(tempMessageRecords);
		}
	}

	private void sendPendingMessages() {
		if (tempMsgIds == null || tempMsgIds.isEmpty()) {
			return;
		}
		for (final String msgId : tempMsgIds) {
			BaseSendMsgJob.decrementJobCount(msgId);
		}
	}

	@Override
	protected ArrayList <ContentProviderOperation> preApply(ArrayList <ContentProviderOperation> operations) {
		// The comment-child deletes are appended after all message and attachment operations built
		// earlier.
		addDeleteCommentChildrenOps(operations, removedMessageIds);
		return operations;
	}

	@Override
	protected void onBeforeApply(ContentResolver resolver) {
		super.onBeforeApply(resolver);
		if (messageValues != null && !messageValues.isEmpty()) {
			CommonLogger.logDebug("Bulk insert message");
			resolver.bulkInsert(Message.MESSAGE_URI, messageValues.toArray(new ContentValues[messageValues.size()]));
		}
		if (emojiValues != null && !emojiValues.isEmpty()) {
			CommonLogger.logDebug("Bulk insert emoji");
			resolver.bulkInsert(MessageEmoji.contentUri, emojiValues.toArray(new ContentValues[emojiValues.size()]));
		}
	}

	@Override
	protected void onApplied(ContentResolver resolver) {
		super.onApplied(resolver);
		if (attachmentValues != null && !attachmentValues.isEmpty()) {
			CommonLogger.logDebug("Bulk insert attachment to message");
			resolver.bulkInsert(Attachment.ATTACHMENT_URI, attachmentValues.toArray(new ContentValues[attachmentValues.size()]));
		}
	}

	/**
	 * Snapshot of one stored message row; a readByOthersCount of -1 means no row was found.
	 */
	private static class MessageStatus {
		private int readByOthersCount;
		private boolean readByUser, localExpiry;

		MessageStatus(int readByOthersCount, boolean readByUser, boolean localExpiry) {
			this.readByOthersCount = readByOthersCount;
			this.readByUser = readByUser;
			this.localExpiry = localExpiry;
		}

		int getReadByOthersCount() {
			return readByOthersCount;
		}

		boolean isReadByUser() {
			return readByUser;
		}

		boolean isLocalExpiry() {
			return localExpiry;
		}
	}
}
