/*
 * Turns raw chat data into the ChatroomItem and ChatroomAttachmentItem objects the chat list
 * shows, using static methods with no shared state. Numeric server message types and attachment
 * general types are mapped to adapter row types by getChatroomRowType, which serves both the main
 * item and any quoted reply. System messages get display text from string resources. Reply quotes
 * are filled from the parent message's JSON or, for a message still awaiting its sent response,
 * from the local content provider. Base64 thumbnails are decoded in two passes so the bitmap is
 * downsampled toward the thumbnail dimensions.
 */
package com.galvinia.soltenor.util.chatroom;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.StringUtils;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.rabbitcommunicationscore.model.AmqpChatMessage;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.adapter.ChatroomAdapter;
import com.galvinia.soltenor.adapter.dataitem.ChatroomAttachmentItem;
import com.galvinia.soltenor.adapter.dataitem.ChatroomItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.api.model.MessageAdditionalDataJson;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.chatroom.ChatroomDetailColumns;
import com.galvinia.soltenor.ui.picassoHandler.SecureNetworkRequestHandler;
import com.galvinia.soltenor.util.SessionManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import org.apache.commons.io.FileUtils;

import java.io.IOException;
import java.util.List;

public class ChatroomItemBuilder {

    /**
     * Picks the adapter row layout from the server message type; the attachment general type
     * matters only for type 3, and isMyRowType chooses the MY_ or OTHERS_ variant. An attachment
     * general type not listed in the switch, such as 9, falls out of the switch to the
     * plain-message return at the bottom, as does any unknown server type. Join, leave and
     * admin-change types give INFO_HEADER whatever isMyRowType is.
     */
    public static ChatroomAdapter.ROW_TYPE getChatroomRowType(int serverMsgType, int attachmentGeneralType, boolean isMyRowType) {
        // 3: attachment message, 2: plain chat message, 8: location message
        if (serverMsgType == 3) {
            switch (attachmentGeneralType) {
                case 1:
                    return isMyRowType ? com.galvinia.soltenor.adapter.ChatroomAdapter.ROW_TYPE.MY_IMAGE : com.galvinia.soltenor.adapter.ChatroomAdapter.ROW_TYPE.OTHERS_IMAGE;
                case 4:
                    return isMyRowType ? com.galvinia.soltenor.adapter.ChatroomAdapter.ROW_TYPE.MY_AUDIO : com.galvinia.soltenor.adapter.ChatroomAdapter.ROW_TYPE.OTHERS_AUDIO;
                case 3:
                    return isMyRowType ? com.galvinia.soltenor.adapter.ChatroomAdapter.ROW_TYPE.MY_VIDEO : com.galvinia.soltenor.adapter.ChatroomAdapter.ROW_TYPE.OTHERS_VIDEO;
                case 0:
                case 2:
                case 5:
                case 6:
                case 7:
                case 8:
                    // Types 0, 2 and 5 through 8 all share the document layout.
                    return isMyRowType ? com.galvinia.soltenor.adapter.ChatroomAdapter.ROW_TYPE.MY_DOC : ChatroomAdapter.ROW_TYPE.OTHERS_DOC;
            }
        } else if (serverMsgType == 2) {
            return isMyRowType ? ChatroomAdapter.ROW_TYPE.MY_MSG : ChatroomAdapter.ROW_TYPE.OTHERS_MSG;
        } else if (serverMsgType == 8) {
            return isMyRowType ? ChatroomAdapter.ROW_TYPE.MY_LOCATION : ChatroomAdapter.ROW_TYPE.OTHERS_LOCATION;
        } else {
            // 201: join, 202: leave, 203: admin change
            switch (serverMsgType) {
                case 201:
                case 202:
                case 203:
                    return ChatroomAdapter.ROW_TYPE.INFO_HEADER;
            }
        }

        return isMyRowType ? ChatroomAdapter.ROW_TYPE.MY_MSG : ChatroomAdapter.ROW_TYPE.OTHERS_MSG;
    }

    /**
     * Builds the system line for a join or leave; the leave text uses only the affected users,
     * while the join text also names who performed the action. Commas get a following space, so
     * "u1,u2" is shown as "u1, u2"; actionUserIds must be non-null because replace is called on it
     * directly.
     */
    public static String buildJoinOrLeaveText(Context context, String actionResponsibleId, String actionUserIds, boolean isJoin) {
        actionUserIds = actionUserIds.replace(",", ", ");
        return isJoin ? context.getString(R.string.chatroom_join_chat, actionResponsibleId, actionUserIds) :
                context.getString(R.string.chatroom_leave_chat, actionUserIds);
    }

    public static String buildAdminChangeText(Context context, ObjectMapper mapper, String actionUserNames,
                                              String additionalDataJson) {
        // Text parsed from the additional-data JSON wins; the comma-separated names are used only
        // when parsing yields an empty string, which covers missing JSON, a missing admin-change
        // block, two empty lists or a read failure.
        String promotedTextMessage = parseAdminChangeText(context, mapper, additionalDataJson);
        if (TextUtils.isEmpty(promotedTextMessage)) {
            return buildAdminChangeFallbackText(context, actionUserNames);
        }
        return promotedTextMessage;
    }

    /**
     * Uses the second comma-separated entry as the name, so "u1,u2" gives u2, while a single entry
     * such as "u1" falls back to the no-member string.
     */
    private static String buildAdminChangeFallbackText(Context context, String actionUserNames) {
        String[] usernames = actionUserNames.split(",");
        return context.getString(R.string.chatroom_admin_change, usernames.length > 1 ? usernames[1] : context.getString(R.string.name_no_member));
    }

    private static String parseAdminChangeText(Context context, ObjectMapper mapper, String additionalDataJson) {
        if (TextUtils.isEmpty(additionalDataJson)) return "";

        try {
            MessageAdditionalDataJson additionalData = mapper.readValue(additionalDataJson, MessageAdditionalDataJson.class);
            MessageAdditionalDataJson.AdminChangeMessage adminChangeMessage = additionalData.adminChangeMessage;
            if (adminChangeMessage == null) return "";

            List<String> insertedUserNames = adminChangeMessage.inserted;
            List<String> removedUserNames = adminChangeMessage.removed;

            // Despite the name, appendedToAdminRole is true when the inserted list is null or
            // empty, and it selects the removed list together with the removal strings; otherwise
            // the inserted list and the change strings are used, and any removed names are
            // ignored.
            boolean appendedToAdminRole = insertedUserNames == null || insertedUserNames.isEmpty();
            boolean removedAdminRole = removedUserNames == null || removedUserNames.isEmpty();
            if (appendedToAdminRole && removedAdminRole) return "";

            // Example: inserted empty and removed ["u1","u2"] gives the multiple-removal string
            // filled with "u1, u2"; inserted ["u3"] gives the single change string with "u3".
            List<String> changedUsernames = appendedToAdminRole ? removedUserNames : insertedUserNames;
            String changedUserNamesText = joinNames(changedUsernames);
            return context.getString(
                    getAdminChangeStringRes(appendedToAdminRole, changedUsernames),
                    changedUserNamesText
            );
        } catch (IOException e) {
            // Only a JSON read failure is caught here; it is logged and the method falls through
            // to return an empty string, which triggers the fallback text in the caller.
            CommonLogger.logException(e);
        }
        return "";
    }

    /**
     * Joins with ", " and no leading or trailing separator, e.g. ["a","b","c"] becomes "a, b, c";
     * an empty list gives "".
     */
    private static String joinNames(List<String> names) {
        StringBuilder joinedNames = new StringBuilder();
        for (String name : names) {
            if (joinedNames.length() > 0) joinedNames.append(", ");
            joinedNames.append(name);
        }
        return joinedNames.toString();
    }

    /**
     * Plural resources are chosen only when more than one name changed; exactly one name picks the
     * singular form.
     */
    private static int getAdminChangeStringRes(boolean appendedToAdminRole, List<String> changedUsernames) {
        return appendedToAdminRole ?
                changedUsernames.size() > 1 ? R.string.chatroom_admin_removed_multiple : R.string.chatroom_admin_removed :
                changedUsernames.size() > 1 ? R.string.chatroom_admin_change_multiple : R.string.chatroom_admin_change;
    }

    /**
     * Copies attachment metadata into a new item; the general attachment type is derived from the
     * content type here and later drives both the row type and the secure thumbnail URL.
     */
    public static ChatroomAttachmentItem createAttachmentItem(long fileSize, String contentType, String fileName, long durationMillis, String fileId, String previewImageId, boolean readByUser, boolean uploadFailed, String uploadSourcePathOrUri, String attachedMsgId) {
        ChatroomAttachmentItem attachmentItem = new ChatroomAttachmentItem();
        // A negative size is clamped to 0 so the stored size and the commons-io display text (e.g.
        // 2048 becomes "2 KB") stay non-negative.
        fileSize = fileSize < 0 ? 0 : fileSize;

        attachmentItem.generalAttachmentType = Attachment.getGeneralType(contentType);
        attachmentItem.fileName = fileName;
        attachmentItem.size = fileSize;
        attachmentItem.formattedSize = FileUtils.byteCountToDisplaySize(fileSize);
        attachmentItem.durationMs = durationMillis;
        attachmentItem.attachmentId = fileId;
        // With no preview id supplied, a secure "THUMB" URL is built from the file id, general
        // type and owning message id; whichever value is chosen then goes through
        // ApiHelper.buildUrl.
        attachmentItem.previewImgId = ApiHelper.buildUrl(TextUtils.isEmpty(previewImageId) ? SecureNetworkRequestHandler.buildSecureUrl(fileId, attachmentItem.generalAttachmentType, attachedMsgId, "THUMB") : previewImageId, true);
        attachmentItem.readByMe = readByUser;
        attachmentItem.uploadError = uploadFailed;
        attachmentItem.uploadPathOrUri = uploadSourcePathOrUri;

        return attachmentItem;
    }

    /**
     * Fills the reply-quote fields when the message carries its parent message as JSON; with empty
     * JSON the item is left without a reply.
     */
    public static void applyReplyFromJson(Context context, ObjectMapper mapper, ChatroomItem chatroomItem, String mergedCommentParentIdsJson) {
        if (TextUtils.isEmpty(mergedCommentParentIdsJson)) return;

        try {
            AmqpMsgResponseItem replyParentItem = mapper.readValue(mergedCommentParentIdsJson, AmqpMsgResponseItem.class);
            // A message still waiting for its sent response has the parent read from local storage
            // by id, so waitingSentResponse must already be set on the item before this call;
            // other messages take the parent's details straight from the parsed JSON.
            if (chatroomItem.waitingSentResponse) {
                applyReplyFromCursor(context, replyParentItem.message_id, chatroomItem);
            } else {
                applyReplyFromResponse(mapper, chatroomItem, replyParentItem);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * The parent's body is itself JSON and is parsed a second time into the chat message holding
     * text, coordinates and the encryption flag. Both JSON reads, the sender comparison and the
     * type parse happen before any field is assigned, so a failure there leaves the reply fields
     * unchanged.
     */
    private static void applyReplyFromResponse(ObjectMapper mapper, ChatroomItem chatroomItem, AmqpMsgResponseItem replyParentItem) {
        try {
            AmqpChatMessage messageContent = mapper.readValue(replyParentItem.body, AmqpChatMessage.class);
            List<AmqpMsgResponseItem.Attachment> attachments = replyParentItem.attachments;
            boolean replyMsgIsMyRow = replyParentItem.sent_by.equals(SessionManager.getInstance().getActiveAccountId());
            boolean containsAttachment = attachments != null && !attachments.isEmpty();
            int replyIsEncrypted = messageContent.is_encrypted;
            int serverMsgType = Integer.parseInt(replyParentItem.type);
            int attachmentGeneralType = 0;
            String replyPreviewImgId = "";

            if (containsAttachment) {
                // Only the first attachment feeds the reply's row type, preview, duration and file
                // name.
                AmqpMsgResponseItem.Attachment attachment = attachments.get(0);
                attachmentGeneralType = Attachment.getGeneralType(attachment.content_type);
                // This preview URL uses the replying message's own id and the "REPLY_THUMB"
                // variant, whereas the cursor path uses the parent id and "THUMB".
                replyPreviewImgId = SecureNetworkRequestHandler.buildSecureUrl(attachment.attachment_id, attachmentGeneralType, chatroomItem.messageId, "REPLY_THUMB");
            }

            chatroomItem.replyMessageId = replyParentItem.message_id;
            chatroomItem.replyRowType = getChatroomRowType(serverMsgType, attachmentGeneralType, replyMsgIsMyRow);
            // A non-empty address wins over the text, so a quoted location shows its address.
            chatroomItem.replyMsgContent = TextUtils.isEmpty(messageContent.address) ? messageContent.message : messageContent.address;
            // With no attachment the empty id is still passed through buildUrl.
            chatroomItem.replyPreviewImageId = ApiHelper.buildUrl(replyPreviewImgId, true);
            chatroomItem.replyLat = parseCoordinate(messageContent.latitude);
            chatroomItem.replyLng = parseCoordinate(messageContent.longitude);
            chatroomItem.replySentByMe = replyMsgIsMyRow;
            chatroomItem.replySenderId = replyParentItem.sent_by;
            chatroomItem.replyIsEncrypted = replyIsEncrypted;
            chatroomItem.replyDurationMs = containsAttachment ? attachments.get(0).duration : 0L;
            chatroomItem.replyFileName = containsAttachment ? attachments.get(0).filename : "";
            chatroomItem.replyMessageTime = DateTimeUtils.toMillisDouble(replyParentItem.timestamp);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Queries the message-attachment URI for the row whose message ID equals replyMsgId and fills
     * the reply fields from the first row only. When the cursor is null or has no rows, the item
     * keeps whatever reply fields it already had.
     */
    private static void applyReplyFromCursor(Context context, String replyMsgId, ChatroomItem chatroomItem) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursorReply = contentResolver.query(
                CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
                ChatroomDetailColumns.getProjection(),
                "message." + SoltenorContent.Message.Columns.ID.getName() + " = ?",
                new String[]{replyMsgId},
                null
        );

        if (cursorReply != null) {
            if (cursorReply.moveToFirst()) {
                String attachmentId = ChatroomDetailColumns.getSource(cursorReply);
                // The ChatroomDetailColumns getters are used as mapped here: getVisibility's value
                // is the server message type, getTarget's the content type, getDescription's the
                // sender id and getOwnerName's the quoted text.
                int serverMsgType = ChatroomDetailColumns.getVisibility(cursorReply);

                String contentType = ChatroomDetailColumns.getTarget(cursorReply);
                int attachmentGeneralType = Attachment.getGeneralType(contentType);
                String senderId = ChatroomDetailColumns.getDescription(cursorReply);
                boolean replyMsgIsMyRow = SessionManager.getInstance().getActiveAccountId().equals(senderId);
                String replyMsgText = ChatroomDetailColumns.getOwnerName(cursorReply);
                String replyPreviewImgId = SecureNetworkRequestHandler.buildSecureUrl(attachmentId, attachmentGeneralType, replyMsgId, "THUMB");
                String replyLat = ChatroomDetailColumns.getLabel(cursorReply);
                String replyLng = ChatroomDetailColumns.getColor(cursorReply);
                int replyIsEncrypted = ChatroomDetailColumns.getRank(cursorReply);

                long replyDurationMs = ChatroomDetailColumns.getExpiresAt(cursorReply);
                String replyFileName = ChatroomDetailColumns.getLink(cursorReply);

                chatroomItem.replyMessageId = ChatroomDetailColumns.getItemId(cursorReply);
                chatroomItem.replyRowType = getChatroomRowType(serverMsgType, attachmentGeneralType, replyMsgIsMyRow);
                // nullToEmpty keeps the quoted text and, below, the file name non-null.
                chatroomItem.replyMsgContent = StringUtils.nullToEmpty(replyMsgText);
                chatroomItem.replyPreviewImageId = ApiHelper.buildUrl(replyPreviewImgId, true);
                chatroomItem.replyLat = parseCoordinate(replyLat);
                chatroomItem.replyLng = parseCoordinate(replyLng);
                chatroomItem.replySentByMe = replyMsgIsMyRow;
                chatroomItem.replySenderId = senderId;
                chatroomItem.replyIsEncrypted = replyIsEncrypted;
                chatroomItem.replyDurationMs = replyDurationMs;
                chatroomItem.replyFileName = StringUtils.nullToEmpty(replyFileName);
                chatroomItem.replyMessageTime = ChatroomDetailColumns.getCreatedAt(cursorReply);
            }

            // The cursor is closed whether or not a row was found.
            cursorReply.close();
        }
    }

    /**
     * Returns -1 for null, empty or unparsable input, so "22.3" gives 22.3 but "abc" gives -1.0;
     * callers receive -1 instead of an exception.
     */
    public static double parseCoordinate(String coordinate) {
        try {
            String initCoordinate = TextUtils.isEmpty(coordinate) ? "-1" : coordinate;
            return Double.parseDouble(initCoordinate);
        } catch (NumberFormatException exception) {
            return Double.parseDouble("-1");
        }
    }

    /**
     * Creates the item for one message. The row type is computed with attachment general type 0,
     * so an attachment message starts as a document row until a caller that knows the attachment
     * recomputes it.
     */
    public static ChatroomItem createChatroomItem(Context context, ObjectMapper mapper, String msgId, long timeStamp,
                                                  String receiverId, String senderId, boolean isMyRow, boolean readByUser,
                                                  String message, long expiryTimeMillis, int readByOthersCount,
                                                  boolean waitingSentResponse, double lat, double lng, int serverMsgType, int isEncrypted, String mergedCommentParentIdsJson, String messageMentionJson, int importantLevel, String fileName) {
        ChatroomItem chatroomItem = new ChatroomItem();
        chatroomItem.messageId = msgId;
        chatroomItem.messageTime = timeStamp;
        chatroomItem.receiverId = receiverId;
        chatroomItem.senderId = senderId;
        chatroomItem.sentByMe = isMyRow;
        chatroomItem.readByMe = readByUser;
        chatroomItem.msgContent = message;
        chatroomItem.expiryTimeMs = expiryTimeMillis;
        chatroomItem.readyByOthersCount = readByOthersCount;
        chatroomItem.waitingSentResponse = waitingSentResponse;
        chatroomItem.lat = lat;
        chatroomItem.lng = lng;
        chatroomItem.rowType = getChatroomRowType(serverMsgType, 0, isMyRow);
        chatroomItem.isEncrypted = isEncrypted;
        chatroomItem.messageMentionJson = messageMentionJson;
        chatroomItem.importantLevel = importantLevel;
        chatroomItem.fileName = fileName;
        // Called after waitingSentResponse and messageId are set, because the reply code reads
        // both.
        applyReplyFromJson(context, mapper, chatroomItem, mergedCommentParentIdsJson);
        // An expiry of exactly 1000 ms forces INFO_HEADER as the last step, overriding the type
        // from getChatroomRowType.
        if (chatroomItem.expiryTimeMs == 1000) chatroomItem.rowType = com.galvinia.soltenor.adapter.ChatroomAdapter.ROW_TYPE.INFO_HEADER;
        return chatroomItem;
    }

    /**
     * Returns a date header when currentTime is -1, meaning no earlier message, or when the two
     * times fall on different days, and null otherwise, so callers must skip a null result. The
     * header shows nextTime's date, since it introduces the day of the message that follows.
     */
    public static ChatroomItem createTimeHeaderItem(long currentTime, long nextTime) {
        if (currentTime == -1 || !DateTimeUtils.isSameDay(currentTime, nextTime)) {
            ChatroomItem chatroomItem = new ChatroomItem();
            chatroomItem.msgContent = DateTimeUtils.formatDate(nextTime, DateFormats.formatWeekdayDayMonthYear());
            chatroomItem.rowType = ChatroomAdapter.ROW_TYPE.INFO_HEADER;
            return chatroomItem;
        }

        return null;
    }

    /**
     * Any failure, such as invalid Base64 input, is logged and yields null; a null result is also
     * possible when the decoder cannot read the bytes.
     */
    public static Bitmap decodeBase64Thumbnail(Context context, String base64File) {
        Bitmap thumbnail;

        try {
            byte[] decodedString = Base64.decode(base64File, Base64.DEFAULT);
            thumbnail = decodeBitmapWithSampling(context, decodedString);
        } catch (Exception ex) {
            CommonLogger.logException(ex);
            thumbnail = null;
        }

        return thumbnail;
    }

    /**
     * Decodes the same bytes in two passes. The first, with inJustDecodeBounds set, only fills
     * outWidth and outHeight. setSampleSizeFromTarget then sets the sample size and clears that
     * flag, so the second pass returns real pixels.
     */
    private static Bitmap decodeBitmapWithSampling(Context context, byte[] decodedString) {
        BitmapFactory.Options options = createBoundsOnlyOptions();

        // Holds for options from createBoundsOnlyOptions; if the bounds pass were skipped, the
        // second call would decode at full size.
        if (isBoundsOnly(options)) {
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, options);
            int reqHeight = context.getResources().getDimensionPixelSize(R.dimen.chatroom_item_media_thumbnail_height);
            // The width target is passed first, matching the reqWidth, reqHeight parameter order.
            setSampleSizeFromTarget(context.getResources().getDimensionPixelSize(R.dimen.chatroom_item_media_thumbnail_width), reqHeight, options);
        }

        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length, options);
    }

    private static BitmapFactory.Options createBoundsOnlyOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        return options;
    }

    private static boolean isBoundsOnly(BitmapFactory.Options options) {
        return (options != null && options.inJustDecodeBounds);
    }

    /**
     * Computes an integer downscale factor from the bounds found in the first pass. Each ratio is
     * floored, so an 800x600 image against a 200x200 target gives height ratio 3, width ratio 4
     * and inSampleSize 3. A target of 0 in one dimension makes only the other ratio count, and an
     * image within both targets keeps 1.
     */
    private static void setSampleSizeFromTarget(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        final int width = options.outWidth;
        final int height = options.outHeight;

        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio;
            final int widthRatio;
            if (reqHeight == 0) {
                inSampleSize = (int)Math.floor((float)width / (float)reqWidth);
            } else if (reqWidth == 0) {
                inSampleSize = (int)Math.floor((float)height / (float)reqHeight);
            } else {
                heightRatio = (int)Math.floor((float)height / (float)reqHeight);
                // A side already smaller than its target gives a ratio of 0, e.g. 800x150 against
                // 200x200 gives min(0, 4) = 0, which BitmapFactory treats the same as 1.
                widthRatio = (int)Math.floor((float)width / (float)reqWidth);
                // Choose the smallest ratio as inSampleSize value, this will guarantee
                // a final image with both dimensions larger than or equal to the
                // requested height and width.
                inSampleSize = Math.min(heightRatio, widthRatio);
            }
        }

        options.inSampleSize = inSampleSize;
        // Clearing the flag here is what makes the next decodeByteArray call return a bitmap
        // instead of only bounds.
        options.inJustDecodeBounds = false;
    }
}
