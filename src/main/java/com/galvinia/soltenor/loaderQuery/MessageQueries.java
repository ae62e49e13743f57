/*
 * Builds SQL pieces for message queries: a sort order, a selection on server message type and
 * expiry, a wider selection on the emoji's user, and argument arrays whose order matches the
 * placeholders. The nested classes hold column names. Most are qualified with a table alias
 * (message, attachment, contacts, messageEmoji) so joined queries can tell apart columns of the
 * same name, such as the message and attachment ids. The reader classes build their projections
 * from these constants. A name changed here changes what they request, while their cursor indices
 * follow only the order of their own arrays.
 */
package com.galvinia.soltenor.loaderQuery;

import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.SessionManager;
import com.soltenor.base.AbstractBase;

/**
 * Holds query strings for messages
 */
public class MessageQueries {
    /**
     * Newest messages come first. Ties on message time fall back to the message id in SQL's
     * default ascending order, so rows with equal times keep a stable order across queries.
     */
    public static final String sortOrder = "message." + SoltenorContent.Message.Columns.MSG_TIME.getName()
            + " DESC, message." + SoltenorContent.Message.Columns.ID.getName();
    /**
     * Qualified with the message alias so the type filter names the message table's column even
     * when the query joins other tables.
     */
    private static final String serverMessageTypeColumn = "message."
            + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName();
    //Matches either of two server message types
    private static final String serverTypeFilter = serverMessageTypeColumn + " = ? or " + serverMessageTypeColumn
            + " = ?";

    //Filter by message type and unexpired messages; the second one also by the emoji's user
    public static final String typeAndExpiryFilter = "(" + serverTypeFilter + ") and message."
            + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " > ?";
    /**
     * Appends a fourth placeholder on messageEmoji's user column, so the query must join a table
     * aliased messageEmoji and take buildArgsWithUser. The parentheses in typeAndExpiryFilter
     * matter here too: SQL binds and tighter than or, so without them the expiry and user
     * conditions would apply only to the second message type.
     */
    public static final String userEmojiFilter = typeAndExpiryFilter + " and messageEmoji."
            + SoltenorContent.MessageEmoji.Columns.USER_ID.getColumnName() + " = ?";

    /**
     * @return array of argument used by query parameters.
     */
    public static String[] buildArgs(){
        // Values bind in placeholder order: the two server message types, then the current time in
        // milliseconds for the strict expiry comparison, so a message whose expiry equals now is
        // already excluded. The clock is read on each call, so an array kept and reused keeps its
        // earlier time. Example: a call at time 1000 yields {"5", "9", "1000"}.
        return new String[]{
                String.valueOf(5),
                String.valueOf(9),
                String.valueOf(System.currentTimeMillis())};
    }

    /**
     * @return the arguments of {@link #buildArgs()} followed by the active account id.
     */
    public static String[] buildArgsWithUser() {
        // Reuses buildArgs so the first three values and their order match typeAndExpiryFilter
        // exactly.
        String[] args = buildArgs();
        // One extra slot for the user id the fourth placeholder of userEmojiFilter expects; three
        // base values give an array of length four.
        String[] extendedArgs = new String[args.length + 1];
        System.arraycopy(args, 0, extendedArgs, 0, args.length);
        // The last index, 3, lines up with the messageEmoji user condition; the value is whatever
        // the session reports at the moment of the call.
        extendedArgs[extendedArgs.length - 1] = SessionManager.getInstance().getActiveAccountId();
        return extendedArgs;
    }

    /**
     * These names carry no table alias, unlike the other column classes; ChatInfoReader fixes
     * their order in its own projection.
     */
    public static class ChatInfoColumns extends AbstractBase {
        public static final String chatCreatorId = SoltenorContent.ChatInfo.Columns.CHAT_CREATOR_ID.getName();
        public static final String chatId = SoltenorContent.ChatInfo.Columns.CHAT_ID.getName();
        public static final String memberCount = SoltenorContent.ChatInfo.Columns.CHAT_MEMBER_COUNT.getName();
        public static final String createDate = SoltenorContent.ChatInfo.Columns.CREATE_DATE.getName();
    }

    /**
     * Column projection that only contains message time
     */
    public static class MsgTimeColumns extends AbstractBase {
        /**
         * Also unqualified; MsgTimeReader requests this single column and reads it at index 0.
         */
        public static final String msgTime = SoltenorContent.Message.Columns.MSG_TIME.getName();

    }

    /**
     * Column projection that contains messages, messages info, contacts info and attachment info
     */
    public static class MessageJoinColumns extends AbstractBase {
        /**
         * Each column is prefixed with its table alias, so the query behind MessageJoinReader must
         * alias its tables message, contacts and attachment. The prefixes also keep the message
         * and attachment id columns apart.
         */
        public static final String messageId = "message." + SoltenorContent.Message.Columns.ID.getName();
        public static final String msgTime = "message." + SoltenorContent.Message.Columns.MSG_TIME.getName();
        public static final String content = "message." + SoltenorContent.Message.Columns.CONTENT.getName();
        public static final String serverMessageType = "message."
                + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName();
        public static final String senderId = "message." + SoltenorContent.Message.Columns.SENDER_ID.getName();
        public static final String waitingSentResponse = "message."
                + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName();
        public static final String senderName = "message." + SoltenorContent.Message.Columns.SENDER_NAME.getName();
        public static final String senderPic = "message." + SoltenorContent.Message.Columns.SENDER_PIC.getName();
        public static final String cancelled = "message." + SoltenorContent.Message.Columns.CANCELLED.getName();
        public static final String commentParentId = "message."
                + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName();
        public static final String commentCount = "message." + SoltenorContent.Message.Columns.COMMENT_COUNT.getName();
        public static final String emojiCountsJson = "message."
                + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName();
        /**
         * Contact name and avatar come from the contacts alias, while senderName and senderPic
         * above come from the message row itself.
         */
        public static final String contactName = "contacts." + SoltenorContent.Contacts.Columns.NAME.getName();
        public static final String contactAvatarId = "contacts." + SoltenorContent.Contacts.Columns.AVATAR_ID.getName();
        /**
         * The field order here is not the projection order; MessageJoinReader sets that
         * separately.
         */
        public static final String attachmentContentType = "attachment."
                + SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName();
        public static final String attachmentId = "attachment." + SoltenorContent.Attachment.Columns.ID.getName();
        public static final String attachmentUploadSource = "attachment."
                + SoltenorContent.Attachment.Columns.UPLOAD_SOURCE_PATH_OR_URI.getName();
        public static final String attachmentTransferProgress = "attachment."
                + SoltenorContent.Attachment.Columns.TRANSFER_PROGRESS.getName();
        public static final String attachmentSize = "attachment." + SoltenorContent.Attachment.Columns.SIZE.getName();
        public static final String attachmentPreviewImageId = "attachment."
                + SoltenorContent.Attachment.Columns.PREVIEW_IMAGE_ID.getName();
    }

    /**
     * Column projection that contains attachment and other message details info.
     */
    public static class MessageDetailColumns extends AbstractBase {
        /**
         * Same alias rule as MessageJoinColumns, for the query behind MessageDetailReader, with
         * message and attachment columns only.
         */
        public static final String messageId = "message." + SoltenorContent.Message.Columns.ID.getName();
        public static final String msgTime = "message." + SoltenorContent.Message.Columns.MSG_TIME.getName();
        public static final String content = "message." + SoltenorContent.Message.Columns.CONTENT.getName();
        public static final String serverMessageType = "message."
                + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName();
        public static final String subMessageId = "message." + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName();
        public static final String chatId = "message." + SoltenorContent.Message.Columns.CHAT_ID.getName();
        public static final String shareUrl = "message." + SoltenorContent.Message.Columns.SHARE_URL.getName();
        public static final String sharable = "message." + SoltenorContent.Message.Columns.SHARABLE.getName();
        public static final String htmlContent = "message." + SoltenorContent.Message.Columns.HTML_CONTENT.getName();
        public static final String commentCount = "message." + SoltenorContent.Message.Columns.COMMENT_COUNT.getName();
        public static final String emojiCountsJson = "message."
                + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName();
        public static final String msgPreviewImageIds = "message."
                + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName();
        public static final String threadStart = "message." + SoltenorContent.Message.Columns.THREAD_START.getName();
        public static final String threadEnd = "message." + SoltenorContent.Message.Columns.THREAD_END.getName();
        public static final String i18nJson = "message." + SoltenorContent.Message.Columns.I18N_JSON.getName();
        public static final String attachmentId = "attachment." + SoltenorContent.Attachment.Columns.ID.getName();
        public static final String attachmentContentType = "attachment."
                + SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName();
        public static final String attachmentHeight = "attachment."
                + SoltenorContent.Attachment.Columns.HEIGHT.getName();
        public static final String attachmentWidth = "attachment." + SoltenorContent.Attachment.Columns.WIDTH.getName();
        public static final String detail = "message." + SoltenorContent.Message.Columns.DETAIL.getName();
        public static final String title = "message." + SoltenorContent.Message.Columns.TITLE.getName();
    }

    /**
     * Column projection that contains emoji content and message id
     */
    public static class MessageEmojiColumns extends AbstractBase {
        /**
         * Uses the MessageEmoji accessor getColumnName rather than getName, and the same
         * messageEmoji alias that userEmojiFilter refers to.
         */
        public static final String content = "messageEmoji."
                + SoltenorContent.MessageEmoji.Columns.CONTENT.getColumnName();
        public static final String messageId = "messageEmoji."
                + SoltenorContent.MessageEmoji.Columns.MESSAGE_ID.getColumnName();
    }

    /**
     * Column columns that contain message, message metadata and attachments data
     */
    public static class MessageStatusColumns extends AbstractBase {
        /**
         * Column set for MessageStatusReader, qualified like the others. Next to the detail
         * columns it adds read state, preview image height, expiry, a display flag and start and
         * end times, and it leaves out the share, html, detail and title columns.
         */
        public static final String messageId = "message." + SoltenorContent.Message.Columns.ID.getName();
        public static final String msgTime = "message." + SoltenorContent.Message.Columns.MSG_TIME.getName();
        public static final String content = "message." + SoltenorContent.Message.Columns.CONTENT.getName();
        public static final String serverMessageType = "message."
                + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName();
        public static final String subMessageId = "message." + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName();
        public static final String chatId = "message." + SoltenorContent.Message.Columns.CHAT_ID.getName();
        public static final String msgPreviewImageIds = "message."
                + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName();
        public static final String commentCount = "message." + SoltenorContent.Message.Columns.COMMENT_COUNT.getName();
        public static final String emojiCountsJson = "message."
                + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName();
        public static final String threadStart = "message." + SoltenorContent.Message.Columns.THREAD_START.getName();
        public static final String threadEnd = "message." + SoltenorContent.Message.Columns.THREAD_END.getName();
        public static final String i18nJson = "message." + SoltenorContent.Message.Columns.I18N_JSON.getName();
        public static final String readByUser = "message." + SoltenorContent.Message.Columns.READ_BY_USER.getName();
        public static final String previewImageH = "message."
                + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName();
        /**
         * The same expiry column that typeAndExpiryFilter compares with the current time.
         */
        public static final String expiryTime = "message." + SoltenorContent.Message.Columns.EXPIRY_TIME.getName();
        public static final String attachmentId = "attachment." + SoltenorContent.Attachment.Columns.ID.getName();
        public static final String attachmentContentType = "attachment."
                + SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName();
        public static final String attachmentHeight = "attachment."
                + SoltenorContent.Attachment.Columns.HEIGHT.getName();
        public static final String attachmentWidth = "attachment." + SoltenorContent.Attachment.Columns.WIDTH.getName();
        public static final String shouldDisplayResult = "message."
                + SoltenorContent.Message.Columns.SHOULD_DISPLAY_RESULT.getName();
        public static final String startTime = "message." + SoltenorContent.Message.Columns.START_TIME.getName();
        public static final String endTime = "message." + SoltenorContent.Message.Columns.END_TIME.getName();
    }
}
