package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Content definitions for the provider. Each nested class holds one table's column list, its URI
 * and the SQL used to write rows to it.
 */
public abstract class SoltenorContent {
    /**
     * Base provider URI. Each table's URI appends its own path segment to it, e.g. CHAT_LIST_URI
     * ends in "/chatList".
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");
    public final static class ChatList extends SoltenorContent {
        private static final String TAG = ChatList.class.getSimpleName();
        public static final Uri CHAT_LIST_URI = Uri.parse(CONTENT_URI + "/chatList");

        private ChatList() {
        }

        /**
         * Column name and SQL type pairs. createTable and the upgrade build their DDL from these,
         * so renaming a column or changing its type here changes the schema of tables created
         * afterwards.
         */
        public enum Columns {
            _ID("_id", "integer"),
            CHAT_ID("ChatID", "text"),
            IS_FAVORITE("IsFavorite", "integer"),
            LAST_MSG_TIME("LastMsgTime", "text"),
            LAST_MSG_CONTENT("LastMsgContent", "text"),
            LAST_MSG_EXPIRY_TIME("LastMsgExpiryTime", "text"),
            LAST_MSG_SENDER_ID("LastMsgSenderId", "text"),
            LAST_MSG_IS_ENCRYPTED("LastMsgIsEncrypted", "integer"),
            MSG_UNREAD_COUNT("MsgUnreadCount", "integer");

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
                this.mName = name;
                this.mType = type;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }
        }

        /**
         * Creates chatList from scratch. _id is the single integer primary key, so SQLite assigns
         * it when an insert leaves it out. UNIQUE ... ON CONFLICT IGNORE on ChatID means a second
         * insert for an existing ChatID is dropped: the stored row stays as it was and is not
         * updated. The DEFAULT values apply only to columns an insert omits.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE chatList ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", "
                    + Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, "
                    + Columns.LAST_MSG_TIME.getName() + " " + Columns.LAST_MSG_TIME.getType() + ", "
                    + Columns.LAST_MSG_CONTENT.getName() + " " + Columns.LAST_MSG_CONTENT.getType() + ", "
                    + Columns.LAST_MSG_EXPIRY_TIME.getName() + " " + Columns.LAST_MSG_EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
                    + Columns.LAST_MSG_SENDER_ID.getName() + " " + Columns.LAST_MSG_SENDER_ID.getType() + ", "
                    + Columns.LAST_MSG_IS_ENCRYPTED.getName() + " " + Columns.LAST_MSG_IS_ENCRYPTED.getType() + " DEFAULT 0, "
                    + Columns.MSG_UNREAD_COUNT.getName() + " " + Columns.MSG_UNREAD_COUNT.getType() + " DEFAULT 0, "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" + Columns.CHAT_ID.getName() + ") ON CONFLICT IGNORE );");
        }

        /**
         * Migrates chatList from oldVersion to newVersion. Steps run in ascending version order,
         * and each one raises oldVersion to the version it reached, so a later step sees the
         * already migrated table.
         */
        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 0 or below has no upgrade path. The table is dropped and recreated empty,
            // and nothing after this block runs.
            if (oldVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion
                        + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS chatList;");
                createTable(db);
                return;
            }

            if (oldVersion < 68) {
                // Rebuild the table with the last-message columns, keeping the existing ids and favorites
                db.execSQL("CREATE TABLE chatList_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", "
                        + Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, "
                        + Columns.LAST_MSG_TIME.getName() + " " + Columns.LAST_MSG_TIME.getType() + ", "
                        + Columns.LAST_MSG_CONTENT.getName() + " " + Columns.LAST_MSG_CONTENT.getType() + ", "
                        + Columns.LAST_MSG_EXPIRY_TIME.getName() + " " + Columns.LAST_MSG_EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
                        + Columns.LAST_MSG_SENDER_ID.getName() + " " + Columns.LAST_MSG_SENDER_ID.getType() + ", "
                        + Columns.LAST_MSG_IS_ENCRYPTED.getName() + " " + Columns.LAST_MSG_IS_ENCRYPTED.getType() + " DEFAULT 0, "
                        + Columns.MSG_UNREAD_COUNT.getName() + " " + Columns.MSG_UNREAD_COUNT.getType() + " DEFAULT 0, "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                        + "UNIQUE (" + Columns.CHAT_ID.getName() + ") ON CONFLICT IGNORE );");
                // The word after each column name in this SELECT is read as a result alias, not a
                // type. INSERT ... SELECT fills chatList_tmp by position, so the nine values must
                // follow the table's column order. That order is _id, ChatID and IsFavorite, then
                // '' for LastMsgTime, LastMsgContent, LastMsgExpiryTime and LastMsgSenderId, then
                // -1 for LastMsgIsEncrypted and MsgUnreadCount. These values are given explicitly,
                // so copied rows get '' instead of the expiry default and -1 instead of 0.
                db.execSQL("INSERT INTO  chatList_tmp " +
                        "SELECT " + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", "
                        + Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", "
                        + "'', '', '', '', -1, -1"
                        + " FROM " + "chatList;");
                // The old table is dropped only after its rows have been copied. The rename then
                // puts the rebuilt table under the name every other query uses.
                db.execSQL("DROP TABLE chatList;");
                db.execSQL("ALTER TABLE chatList_tmp RENAME TO chatList;");
                oldVersion = 68;
            }

            // Versions from 68 on need no table change here, so any remaining gap is closed as is.
            // For example, oldVersion 70 with newVersion 72 ends at 72.
            if (oldVersion < newVersion) {
                oldVersion = newVersion;
            }

            // Reached only when oldVersion is already above newVersion, e.g. old 73 with new 72.
            // It is also reached when a version below 68 is upgraded to a newVersion below 68,
            // because the rebuild leaves oldVersion at 68.
            if (oldVersion != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version "
                        + newVersion);
            }
        }

        /**
         * Insert for one chatList row; _id is left out so SQLite assigns it. The column order here
         * is the index order bindValues uses, with ChatID at 1 and MsgUnreadCount at 8. Adding a
         * column means changing this list, the "?" count and bindValues together.
         */
        static String buildInsertSql() {
            StringBuilder builder = new StringBuilder();

            builder.append("INSERT INTO chatList").append(" ( ")
                    .append(TextUtils.join(", ", new String[]{
                            Columns.CHAT_ID.getName(),
                            Columns.IS_FAVORITE.getName(),
                            Columns.LAST_MSG_TIME.getName(),
                            Columns.LAST_MSG_CONTENT.getName(),
                            Columns.LAST_MSG_EXPIRY_TIME.getName(),
                            Columns.LAST_MSG_SENDER_ID.getName(),
                            Columns.LAST_MSG_IS_ENCRYPTED.getName(),
                            Columns.MSG_UNREAD_COUNT.getName()
                    })).append(" ) " + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

            return builder.toString();
        }

        /**
         * Binds one ContentValues row to the statement from buildInsertSql. Missing or null
         * strings are bound as ''. Every column in the insert is bound, so no column default
         * applies on this path. The integer values are unboxed from getAsLong, which returns null
         * when a key is absent or not convertible. IsFavorite, LastMsgIsEncrypted and
         * MsgUnreadCount must therefore be present, or this throws NullPointerException.
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String chatId = values.getAsString(Columns.CHAT_ID.getName());
            stmt.bindString(1, chatId == null ? "" : chatId);
            stmt.bindLong(2, values.getAsLong(Columns.IS_FAVORITE.getName()));

            String lastMsgTime = values.getAsString(Columns.LAST_MSG_TIME.getName());
            stmt.bindString(3, lastMsgTime == null ? "" : lastMsgTime);
            String lastMsgContent = values.getAsString(Columns.LAST_MSG_CONTENT.getName());
            stmt.bindString(4, lastMsgContent == null ? "" : lastMsgContent);
            String lastMsgExpiryTime = values.getAsString(Columns.LAST_MSG_EXPIRY_TIME.getName());
            stmt.bindString(5, lastMsgExpiryTime == null ? "" : lastMsgExpiryTime);
            String lastMsgSenderId = values.getAsString(Columns.LAST_MSG_SENDER_ID.getName());
            stmt.bindString(6, lastMsgSenderId == null ? "" : lastMsgSenderId);
            stmt.bindLong(7, values.getAsLong(Columns.LAST_MSG_IS_ENCRYPTED.getName()));
            stmt.bindLong(8, values.getAsLong(Columns.MSG_UNREAD_COUNT.getName()));
        }

    }
    /**
     * Column list and insert SQL for the message table, built the same way as ChatList.
     */
    public final static class Message extends SoltenorContent {
        public static final Uri MESSAGE_URI = Uri.parse(CONTENT_URI + "/message");

        /**
         * Column name and SQL type pairs for message. Lat and Lng are the only real columns, and
         * bindValues binds them with bindDouble.
         */
        public enum Columns {
            _ID("_id", "integer"),
            ID("ID", "text"),
            MSG_TIME("MsgTime", "text"),
            RECEIVER_ID("ReceiverID", "text"),
            SENDER_ID("SenderID", "text"),
            CHAT_ID("ChatID", "text"),
            CONTENT("Content", "text"),
            EXPIRY_TIME("ExpiryTime", "text"),
            READ_BY_USER("ReadByUser", "integer"),
            READ_BY_OTHERS_COUNT("ReadByOthersCount", "integer"),
            WAITING_SENT_RESPONSE("WaitingSentResponse", "integer"),
            SERVER_MESSAGE_TYPE("ServerMessageType", "integer"),
            MSG_DIGEST("MsgDigest", "text"),
            LAT("Lat", "real"),
            LNG("Lng", "real"),
            CANCELLED("Cancelled", "integer"),
            ACTION_ACTORS("ActionActors", "text"),
            ACTION_USER_NAMES("ActionUserNames", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),
            HTML_CONTENT("HtmlContent", "text"),
            CREATE_DATE("CreateDate", "text"),
            UPDATE_DATE("UpdateDate", "text"),
            SHARE_URL("ShareUrl", "text"),
            SHARABLE("Sharable", "integer"),
            COMMENT_COUNT("CommentCount", "integer"),
            LIKE_COUNT("LikeCount", "integer"),
            COMMENT_PARENT_ID("CommentParentId", "text"),
            SUB_MESSAGE_TYPE("SubMessageType", "text"),
            SUB_MESSAGE_ID("SubMessageId", "text"),
            MSG_PREVIEW_IMAGE_IDS("MsgPreviewImageIds","text"),
            START_TIME("StartTime", "text"),
            END_TIME("EndTime", "text"),
            SENDER_PIC_THUMBNAIL("SenderPicThumbnail", "text"),
            SENDER_PIC("SenderPic", "text"),
            SENDER_NAME("SenderName", "text"),
            RECEIVER_PIC_THUMBNAIL("ReceiverPicThumbnail", "text"),
            RECEIVER_PIC("ReceiverPic", "text"),
            RECEIVER_NAME("ReceiverName", "text"),
            EMOJI_COUNTS_JSON("EmojiCountsJson", "text"),
            THREAD_START("ThreadStart", "text"),
            THREAD_END("ThreadEnd", "text"),
            IS_ENCRYPTED("IsEncrypted", "integer"),
            IS_LOCAL_EXPIRY("IsLocalExpiry", "integer"),
            COMMENT_PARENT_JSON("CommentParentJson", "text"),
            I18N_JSON("i18nJson", "text"),
            IS_IMPORTANT("IsImportant", "integer"),
            IS_SILENT("IsSilent", "integer"),
            IMPORTANT_LEVEL("ImportantLevel", "integer"),
            IMPORTANT_DIALOG_TYPE("ImportantDialogType", "integer"),
            IMPORTANT_DIALOG_MESSAGE("ImportantDialogMessage", "text"),
            PREVIEW_IMAGE_H("PreviewImageH", "text"),
            PREVIEW_IMAGE_V("PreviewImageV", "text"),
            IS_IMPORTANT_DIALOG_SHOWN("IsImportantDialogShown", "integer"),
            DETAIL("Detail", "text"),
            TITLE("Title", "text"),
            MESSAGE_MENTION_JSON("MessageMentionJson", "text"),
            SHOULD_DISPLAY_RESULT("ShouldDisplayResult", "text"),
            FILE_NAME("FileName", "text");

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
                this.mName = name;
                this.mType = type;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }
        }

        /**
         * Binds one message row to the statement from getInsertSql by position: index n matches
         * the nth column in that list, from ID at 1 to FileName at 57. Null or missing strings
         * become ''. Every integer and real value is unboxed from getAsLong or getAsDouble. Each
         * of those keys, Lat and Lng included, must be present and convertible, or this throws
         * NullPointerException.
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String id = values.getAsString(Columns.ID.getName());
            stmt.bindString(1, id == null ? "" : id);
            String msgTime = values.getAsString(Columns.MSG_TIME.getName());
            stmt.bindString(2, msgTime == null ? "" : msgTime);
            String receiverId = values.getAsString(Columns.RECEIVER_ID.getName());
            stmt.bindString(3, receiverId == null ? "" : receiverId);
            String senderId = values.getAsString(Columns.SENDER_ID.getName());
            stmt.bindString(4, senderId == null ? "" : senderId);
            String chatId = values.getAsString(Columns.CHAT_ID.getName());
            stmt.bindString(5, chatId == null ? "" : chatId);
            String content = values.getAsString(Columns.CONTENT.getName());
            stmt.bindString(6, content == null ? "" : content);
            String expiryTime = values.getAsString(Columns.EXPIRY_TIME.getName());
            stmt.bindString(7, expiryTime == null ? "" : expiryTime);
            stmt.bindLong(8, values.getAsLong(Columns.READ_BY_USER.getName()));
            stmt.bindLong(9, values.getAsLong(Columns.READ_BY_OTHERS_COUNT.getName()));
            stmt.bindLong(10, values.getAsLong(Columns.WAITING_SENT_RESPONSE.getName()));
            stmt.bindLong(11, values.getAsLong(Columns.SERVER_MESSAGE_TYPE.getName()));
            String msgDigest = values.getAsString(Columns.MSG_DIGEST.getName());
            stmt.bindString(12, msgDigest == null ? "" : msgDigest);
            stmt.bindDouble(13, values.getAsDouble(Columns.LAT.getName()));
            stmt.bindDouble(14, values.getAsDouble(Columns.LNG.getName()));
            stmt.bindLong(15, values.getAsLong(Columns.CANCELLED.getName()));
            String actionActors = values.getAsString(Columns.ACTION_ACTORS.getName());
            stmt.bindString(16, actionActors == null ? "" : actionActors);
            String actionUserNames = values.getAsString(Columns.ACTION_USER_NAMES.getName());
            stmt.bindString(17, actionUserNames == null ? "" : actionUserNames);
            String additionalDataJson = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(18, additionalDataJson == null ? "" : additionalDataJson);
            String htmlContent = values.getAsString(Columns.HTML_CONTENT.getName());
            stmt.bindString(19, htmlContent == null ? "" : htmlContent);
            String createDate = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(20, createDate == null ? "" : createDate);
            String updateDate = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(21, updateDate == null ? "" : updateDate);
            String shareUrl = values.getAsString(Columns.SHARE_URL.getName());
            stmt.bindString(22, shareUrl == null ? "" : shareUrl);
            stmt.bindLong(23, values.getAsLong(Columns.SHARABLE.getName()));
            stmt.bindLong(24, values.getAsLong(Columns.COMMENT_COUNT.getName()));
            stmt.bindLong(25, values.getAsLong(Columns.LIKE_COUNT.getName()));
            String commentParentId = values.getAsString(Columns.COMMENT_PARENT_ID.getName());
            stmt.bindString(26, commentParentId == null ? "" : commentParentId);
            String subMessageType = values.getAsString(Columns.SUB_MESSAGE_TYPE.getName());
            stmt.bindString(27, subMessageType == null ? "" : subMessageType);
            String subMessageId = values.getAsString(Columns.SUB_MESSAGE_ID.getName());
            stmt.bindString(28, subMessageId == null ? "" : subMessageId);
            String msgPreviewImageIds = values.getAsString(Columns.MSG_PREVIEW_IMAGE_IDS.getName());
            stmt.bindString(29, msgPreviewImageIds == null ? "" : msgPreviewImageIds);
            String startTime = values.getAsString(Columns.START_TIME.getName());
            stmt.bindString(30, startTime == null ? "" : startTime);
            String endTime = values.getAsString(Columns.END_TIME.getName());
            stmt.bindString(31, endTime == null ? "" : endTime);
            String senderPicThumbnail = values.getAsString(Columns.SENDER_PIC_THUMBNAIL.getName());
            stmt.bindString(32, senderPicThumbnail == null ? "" : senderPicThumbnail);
            String senderPic = values.getAsString(Columns.SENDER_PIC.getName());
            stmt.bindString(33, senderPic == null ? "" : senderPic);
            String senderName = values.getAsString(Columns.SENDER_NAME.getName());
            stmt.bindString(34, senderName == null ? "" : senderName);
            String receiverPicThumbnail = values.getAsString(Columns.RECEIVER_PIC_THUMBNAIL.getName());
            stmt.bindString(35, receiverPicThumbnail == null ? "" : receiverPicThumbnail);
            String receiverPic = values.getAsString(Columns.RECEIVER_PIC.getName());
            stmt.bindString(36, receiverPic == null ? "" : receiverPic);
            String receiverName = values.getAsString(Columns.RECEIVER_NAME.getName());
            stmt.bindString(37, receiverName == null ? "" : receiverName);
            String emojiCountsJson = values.getAsString(Columns.EMOJI_COUNTS_JSON.getName());
            stmt.bindString(38, emojiCountsJson == null ? "" : emojiCountsJson);
            String threadStart = values.getAsString(Columns.THREAD_START.getName());
            stmt.bindString(39, threadStart == null ? "" : threadStart);
            String threadEnd = values.getAsString(Columns.THREAD_END.getName());
            stmt.bindString(40, threadEnd == null ? "" : threadEnd);
            stmt.bindLong(41, values.getAsLong(Columns.IS_ENCRYPTED.getName()));
            stmt.bindLong(42, values.getAsLong(Columns.IS_LOCAL_EXPIRY.getName()));
            String commentParentJson = values.getAsString(Columns.COMMENT_PARENT_JSON.getName());
            stmt.bindString(43, commentParentJson == null ? "" : commentParentJson);
            String i18nJson = values.getAsString(Columns.I18N_JSON.getName());
            stmt.bindString(44, i18nJson == null ? "" : i18nJson);
            stmt.bindLong(45, values.getAsLong(Columns.IS_IMPORTANT.getName()));
            stmt.bindLong(46, values.getAsLong(Columns.IS_SILENT.getName()));
            stmt.bindLong(47, values.getAsLong(Columns.IMPORTANT_LEVEL.getName()));
            stmt.bindLong(48, values.getAsLong(Columns.IMPORTANT_DIALOG_TYPE.getName()));
            String importantDialogMessage = values.getAsString(Columns.IMPORTANT_DIALOG_MESSAGE.getName());
            stmt.bindString(49, importantDialogMessage == null ? "" : importantDialogMessage);
            String previewImageH = values.getAsString(Columns.PREVIEW_IMAGE_H.getName());
            stmt.bindString(50, previewImageH == null ? "" : previewImageH);
            String previewImageV = values.getAsString(Columns.PREVIEW_IMAGE_V.getName());
            stmt.bindString(51, previewImageV == null ? "" : previewImageV);
            stmt.bindLong(52, values.getAsLong(Columns.IS_IMPORTANT_DIALOG_SHOWN.getName()));
            String detail = values.getAsString(Columns.DETAIL.getName());
            stmt.bindString(53, detail == null ? "" : detail);
            String title = values.getAsString(Columns.TITLE.getName());
            stmt.bindString(54, title == null ? "" : title);
            String messageMentionJson = values.getAsString(Columns.MESSAGE_MENTION_JSON.getName());
            stmt.bindString(55, messageMentionJson == null ? "" : messageMentionJson);
            String shouldDisplayResult = values.getAsString(Columns.SHOULD_DISPLAY_RESULT.getName());
            stmt.bindString(56, shouldDisplayResult == null ? "" : shouldDisplayResult);
            String fileName = values.getAsString(Columns.FILE_NAME.getName());
            stmt.bindString(57, fileName == null ? "" : fileName);
        }

        /**
         * Insert for one message row, listing every column but _id. The 57 placeholders must match
         * this list in number and order, and match the indexes used in bindValues.
         */
        static String getInsertSql() {
            StringBuilder builder = new StringBuilder();

            builder.append("INSERT INTO message").append(" ( ")
                    .append(TextUtils.join(", ", new String[]{
                            Columns.ID.getName(),
                            Columns.MSG_TIME.getName(),
                            Columns.RECEIVER_ID.getName(),
                            Columns.SENDER_ID.getName(),
                            Columns.CHAT_ID.getName(),
                            Columns.CONTENT.getName(),
                            Columns.EXPIRY_TIME.getName(),
                            Columns.READ_BY_USER.getName(),
                            Columns.READ_BY_OTHERS_COUNT.getName(),
                            Columns.WAITING_SENT_RESPONSE.getName(),
                            Columns.SERVER_MESSAGE_TYPE.getName(),
                            Columns.MSG_DIGEST.getName(),
                            Columns.LAT.getName(),
                            Columns.LNG.getName(),
                            Columns.CANCELLED.getName(),
                            Columns.ACTION_ACTORS.getName(),
                            Columns.ACTION_USER_NAMES.getName(),
                            Columns.ADDITIONAL_DATA_JSON.getName(),
                            Columns.HTML_CONTENT.getName(),
                            Columns.CREATE_DATE.getName(),
                            Columns.UPDATE_DATE.getName(),
                            Columns.SHARE_URL.getName(),
                            Columns.SHARABLE.getName(),
                            Columns.COMMENT_COUNT.getName(),
                            Columns.LIKE_COUNT.getName(),
                            Columns.COMMENT_PARENT_ID.getName(),
                            Columns.SUB_MESSAGE_TYPE.getName(),
                            Columns.SUB_MESSAGE_ID.getName(),
                            Columns.MSG_PREVIEW_IMAGE_IDS.getName(),
                            Columns.START_TIME.getName(),
                            Columns.END_TIME.getName(),
                            Columns.SENDER_PIC_THUMBNAIL.getName(),
                            Columns.SENDER_PIC.getName(),
                            Columns.SENDER_NAME.getName(),
                            Columns.RECEIVER_PIC_THUMBNAIL.getName(),
                            Columns.RECEIVER_PIC.getName(),
                            Columns.RECEIVER_NAME.getName(),
                            Columns.EMOJI_COUNTS_JSON.getName(),
                            Columns.THREAD_START.getName(),
                            Columns.THREAD_END.getName(),
                            Columns.IS_ENCRYPTED.getName(),
                            Columns.IS_LOCAL_EXPIRY.getName(),
                            Columns.COMMENT_PARENT_JSON.getName(),
                            Columns.I18N_JSON.getName(),
                            Columns.IS_IMPORTANT.getName(),
                            Columns.IS_SILENT.getName(),
                            Columns.IMPORTANT_LEVEL.getName(),
                            Columns.IMPORTANT_DIALOG_TYPE.getName(),
                            Columns.IMPORTANT_DIALOG_MESSAGE.getName(),
                            Columns.PREVIEW_IMAGE_H.getName(),
                            Columns.PREVIEW_IMAGE_V.getName(),
                            Columns.IS_IMPORTANT_DIALOG_SHOWN.getName(),
                            Columns.DETAIL.getName(),
                            Columns.TITLE.getName(),
                            Columns.MESSAGE_MENTION_JSON.getName(),
                            Columns.SHOULD_DISPLAY_RESULT.getName(),
                            Columns.FILE_NAME.getName()
                    })).append(" ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            return builder.toString();
        }

    }
}
