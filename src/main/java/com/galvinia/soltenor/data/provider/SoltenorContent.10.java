package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Base for per-table contract classes. Each nested class keeps its table name, URI, schema,
 * migrations and insert binding together.
 */
public abstract class SoltenorContent {

	/**
	 * Content URI of the Soltenor provider
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");

	/**
	 * Records of all chat in table
	 */
	public static final class ChatInfo extends SoltenorContent {

		/**
		 * Table name
		 */
		private static final String TABLE_NAME = "chatInfo";

		private static final String LOG_TAG = SoltenorContent.ChatInfo.class.getSimpleName();

		/**
		 * Content URI: ContentResolver.query (CHAT_INFO_URI, projection, selection, selectionArgs, sortOrder); ContentResolver.insert (CHAT_INFO_URI, values);
		 * ContentResolver.update (CHAT_INFO_URI, values, selection, selectionArgs);
		 */
		public static final Uri CHAT_INFO_URI = Uri.parse(SoltenorContent.CONTENT_URI + "/" + TABLE_NAME);

		/**
		 * Private so the class only serves as a holder for static members.
		 */
		private ChatInfo() {
			super();
		}

		/**
		 * Creates the chatInfo table with all current columns; ChatID is unique and replaces on conflict.
		 */
		public static void createTable(final SQLiteDatabase db) {
			// Inserting an existing ChatID deletes the old row and adds a new one, so that chat
			// gets a new _id. This schema must stay identical to the one the last upgrade step
			// builds.
			db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
					+ Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " + Columns.CHAT_MEMBER_COUNT.getName() + " "
					+ Columns.CHAT_MEMBER_COUNT.getType() + ", " + Columns.IS_LEAVE_ENABLE.getName() + " "
					+ Columns.IS_LEAVE_ENABLE.getType() + " DEFAULT 0, " + Columns.IS_NOTIFICATION_ENABLE.getName() + " "
					+ Columns.IS_NOTIFICATION_ENABLE.getType() + " DEFAULT 1, " + Columns.CHAT_CREATOR_ID.getName() + " "
					+ Columns.CHAT_CREATOR_ID.getType() + ", " + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType()
					+ ", " + Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", "
					+ Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
					+ Columns.IS_MUTE_ENABLE.getName() + " " + Columns.IS_MUTE_ENABLE.getType() + " DEFAULT 0, "
					+ Columns.CLASSIFICATION_LEVEL.getName() + " " + Columns.CLASSIFICATION_LEVEL.getType() + " DEFAULT 0, "
					+ Columns.CAN_APP_MANAGE_MEMBER.getName() + " " + Columns.CAN_APP_MANAGE_MEMBER.getType() + " DEFAULT 1, "
					+ Columns.CAN_APP_MANAGE_ADMIN.getName() + " " + Columns.CAN_APP_MANAGE_ADMIN.getType() + " DEFAULT 1, "
					+ Columns.CAN_PUSH_TO_TALK.getName() + " " + Columns.CAN_PUSH_TO_TALK.getType() + " DEFAULT 0, PRIMARY KEY ("
					+ Columns._ID.getName() + "), UNIQUE (" + Columns.CHAT_ID.getName() + ") ON CONFLICT REPLACE );");
		}

		/**
		 * Applies each schema step whose target is above the current version, in ascending order,
		 * so a database can jump several steps in one call. Steps that need no change still
		 * advance the version to their target.
		 */
		static void upgradeTable(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
			int version = oldVersion;
			// Below version 1 nothing is migrated: the table is dropped and rebuilt, and all rows
			// are lost.
			if (oldVersion < 1) {
				Log.i(LOG_TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");
				createTable(db);
				return;
			}

			// Each step builds the next schema in a temporary table, copies the rows, drops the
			// old table and renames the copy. Each later step's schema keeps all earlier columns
			// in the same order.
			if (version < 42) {
				final String TEMP_TABLE_NAME = "chatInfo_tmp";

				final int TARGET_VER = 42;
				// add IsMuteEnable
				final String createStatement = "CREATE TABLE " + TEMP_TABLE_NAME + " (" + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
						+ Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " + Columns.CHAT_MEMBER_COUNT.getName() + " "
						+ Columns.CHAT_MEMBER_COUNT.getType() + ", " + Columns.IS_LEAVE_ENABLE.getName() + " "
						+ Columns.IS_LEAVE_ENABLE.getType() + " DEFAULT 0, " + Columns.IS_NOTIFICATION_ENABLE.getName() + " "
						+ Columns.IS_NOTIFICATION_ENABLE.getType() + " DEFAULT 1, " + Columns.CHAT_CREATOR_ID.getName() + " "
						+ Columns.CHAT_CREATOR_ID.getType() + ", " + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType()
						+ ", " + Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", "
						+ Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ Columns.IS_MUTE_ENABLE.getName() + " " + Columns.IS_MUTE_ENABLE.getType() + " DEFAULT 0, PRIMARY KEY ("
						+ Columns._ID.getName() + "), UNIQUE (" + Columns.CHAT_ID.getName() + ") ON CONFLICT REPLACE );";
				db.execSQL(createStatement);

				final StringBuilder insertStatement_Tmp_Sb = new StringBuilder().append("INSERT INTO ").append(" ").append(TEMP_TABLE_NAME).append(" ").append("SELECT ");
				// The copy is positional, so the enum order must match the table's column order.
				// The loop copies every column declared before the new one, which only works while
				// new columns are always appended at the end of the enum.
				for (final Columns column : Columns.values()) {
					if (column == Columns.IS_MUTE_ENABLE) {
						break;
					}
					// Each entry reads like "ChatID text". In a SELECT the type word only acts as
					// an alias, so the values come across unchanged.
					insertStatement_Tmp_Sb.append(column.getName()).append(" ").append(column.getType()).append(", ");
				}
				// Copied rows get -1 in the new column, not its DEFAULT. At this step 9 columns
				// are copied and one -1 is added, giving the 10 values the temporary table
				// expects.
				insertStatement_Tmp_Sb.append("-1").append(" ").append("FROM ").append(TABLE_NAME).append(";");

				db.execSQL(insertStatement_Tmp_Sb.toString());

				// The rename must finish before the next step, because every step creates a table
				// with the same name, chatInfo_tmp.
				db.execSQL("DROP TABLE " + TABLE_NAME + ";");
				db.execSQL("ALTER TABLE " + TEMP_TABLE_NAME + " RENAME" + " TO " + TABLE_NAME + ";");
				version = TARGET_VER;

			}

			if (version < 46) {
				final String TEMP_TABLE_NAME = "chatInfo_tmp";

				final int TARGET_VER = 46;
				// add ClassificationLevel
				final String createStatement = "CREATE TABLE " + TEMP_TABLE_NAME + " (" + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
						+ Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " + Columns.CHAT_MEMBER_COUNT.getName() + " "
						+ Columns.CHAT_MEMBER_COUNT.getType() + ", " + Columns.IS_LEAVE_ENABLE.getName() + " "
						+ Columns.IS_LEAVE_ENABLE.getType() + " DEFAULT 0, " + Columns.IS_NOTIFICATION_ENABLE.getName() + " "
						+ Columns.IS_NOTIFICATION_ENABLE.getType() + " DEFAULT 1, " + Columns.CHAT_CREATOR_ID.getName() + " "
						+ Columns.CHAT_CREATOR_ID.getType() + ", " + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType()
						+ ", " + Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", "
						+ Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ Columns.IS_MUTE_ENABLE.getName() + " " + Columns.IS_MUTE_ENABLE.getType() + " DEFAULT 0, "
						+ Columns.CLASSIFICATION_LEVEL.getName() + " " + Columns.CLASSIFICATION_LEVEL.getType()
						+ " DEFAULT 0, PRIMARY KEY (" + Columns._ID.getName() + "), UNIQUE (" + Columns.CHAT_ID.getName()
						+ ") ON CONFLICT REPLACE );";
				db.execSQL(createStatement);

				final StringBuilder insertStatement_Tmp_Sb = new StringBuilder().append("INSERT INTO ").append(" ").append(TEMP_TABLE_NAME).append(" ").append("SELECT ");
				for (final Columns column : Columns.values()) {
					if (column == Columns.CLASSIFICATION_LEVEL) {
						break;
					}
					insertStatement_Tmp_Sb.append(column.getName()).append(" ").append(column.getType()).append(", ");
				}
				insertStatement_Tmp_Sb.append("-1").append(" ").append("FROM ").append(TABLE_NAME).append(";");

				db.execSQL(insertStatement_Tmp_Sb.toString());

				db.execSQL("DROP TABLE " + TABLE_NAME + ";");
				db.execSQL("ALTER TABLE " + TEMP_TABLE_NAME + " RENAME" + " TO " + TABLE_NAME + ";");
				version = TARGET_VER;

			}

			if (version < 76) {
				final String TEMP_TABLE_NAME = "chatInfo_tmp";

				final int TARGET_VER = 76;
				// add CanAppManageMember, CanAppManageAdmin
				final String createStatement = "CREATE TABLE " + TEMP_TABLE_NAME + " (" + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
						+ Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " + Columns.CHAT_MEMBER_COUNT.getName() + " "
						+ Columns.CHAT_MEMBER_COUNT.getType() + ", " + Columns.IS_LEAVE_ENABLE.getName() + " "
						+ Columns.IS_LEAVE_ENABLE.getType() + " DEFAULT 0, " + Columns.IS_NOTIFICATION_ENABLE.getName() + " "
						+ Columns.IS_NOTIFICATION_ENABLE.getType() + " DEFAULT 1, " + Columns.CHAT_CREATOR_ID.getName() + " "
						+ Columns.CHAT_CREATOR_ID.getType() + ", " + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType()
						+ ", " + Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", "
						+ Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ Columns.IS_MUTE_ENABLE.getName() + " " + Columns.IS_MUTE_ENABLE.getType() + " DEFAULT 0, "
						+ Columns.CLASSIFICATION_LEVEL.getName() + " " + Columns.CLASSIFICATION_LEVEL.getType() + " DEFAULT 0, "
						+ Columns.CAN_APP_MANAGE_MEMBER.getName() + " " + Columns.CAN_APP_MANAGE_MEMBER.getType() + " DEFAULT 1, "
						+ Columns.CAN_APP_MANAGE_ADMIN.getName() + " " + Columns.CAN_APP_MANAGE_ADMIN.getType()
						+ " DEFAULT 1, PRIMARY KEY (" + Columns._ID.getName() + "), UNIQUE (" + Columns.CHAT_ID.getName()
						+ ") ON CONFLICT REPLACE );";
				db.execSQL(createStatement);

				final StringBuilder insertStatement_Tmp_Sb = new StringBuilder().append("INSERT INTO ").append(" ").append(TEMP_TABLE_NAME).append(" ").append("SELECT ");
				for (final Columns column : Columns.values()) {
					if (column == Columns.CAN_APP_MANAGE_MEMBER) {
						break;
					}
					insertStatement_Tmp_Sb.append(column.getName()).append(" ").append(column.getType()).append(", ");
				}
				// Two columns are new at this step, so two -1 values are appended. 11 copied
				// columns plus 2 gives the 13 the temporary table holds.
				insertStatement_Tmp_Sb.append("-1, ");
				insertStatement_Tmp_Sb.append("-1").append(" ").append("FROM ").append(TABLE_NAME).append(";");

				db.execSQL(insertStatement_Tmp_Sb.toString());

				db.execSQL("DROP TABLE " + TABLE_NAME + ";");
				db.execSQL("ALTER TABLE " + TEMP_TABLE_NAME + " RENAME" + " TO " + TABLE_NAME + ";");
				version = TARGET_VER;

			}

			if (version < 78) {
				final String TEMP_TABLE_NAME = "chatInfo_tmp";

				final int TARGET_VER = 78;
				// add CanPushToTalk
				final String createStatement = "CREATE TABLE " + TEMP_TABLE_NAME + " (" + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
						+ Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " + Columns.CHAT_MEMBER_COUNT.getName() + " "
						+ Columns.CHAT_MEMBER_COUNT.getType() + ", " + Columns.IS_LEAVE_ENABLE.getName() + " "
						+ Columns.IS_LEAVE_ENABLE.getType() + " DEFAULT 0, " + Columns.IS_NOTIFICATION_ENABLE.getName() + " "
						+ Columns.IS_NOTIFICATION_ENABLE.getType() + " DEFAULT 1, " + Columns.CHAT_CREATOR_ID.getName() + " "
						+ Columns.CHAT_CREATOR_ID.getType() + ", " + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType()
						+ ", " + Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", "
						+ Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ Columns.IS_MUTE_ENABLE.getName() + " " + Columns.IS_MUTE_ENABLE.getType() + " DEFAULT 0, "
						+ Columns.CLASSIFICATION_LEVEL.getName() + " " + Columns.CLASSIFICATION_LEVEL.getType() + " DEFAULT 0, "
						+ Columns.CAN_APP_MANAGE_MEMBER.getName() + " " + Columns.CAN_APP_MANAGE_MEMBER.getType() + " DEFAULT 1, "
						+ Columns.CAN_APP_MANAGE_ADMIN.getName() + " " + Columns.CAN_APP_MANAGE_ADMIN.getType() + " DEFAULT 1, "
						+ Columns.CAN_PUSH_TO_TALK.getName() + " " + Columns.CAN_PUSH_TO_TALK.getType()
						+ " DEFAULT 0, PRIMARY KEY (" + Columns._ID.getName() + "), UNIQUE (" + Columns.CHAT_ID.getName()
						+ ") ON CONFLICT REPLACE );";
				db.execSQL(createStatement);

				final StringBuilder insertStatement_Tmp_Sb = new StringBuilder().append("INSERT INTO ").append(" ").append(TEMP_TABLE_NAME).append(" ").append("SELECT ");
				for (final Columns column : Columns.values()) {
					if (column == Columns.CAN_PUSH_TO_TALK) {
						break;
					}
					insertStatement_Tmp_Sb.append(column.getName()).append(" ").append(column.getType()).append(", ");
				}
				// 13 columns are copied and one -1 is added for CanPushToTalk, giving 14 values.
				insertStatement_Tmp_Sb.append("-1").append(" ").append("FROM ").append(TABLE_NAME).append(";");

				db.execSQL(insertStatement_Tmp_Sb.toString());

				db.execSQL("DROP TABLE " + TABLE_NAME + ";");
				db.execSQL("ALTER TABLE " + TEMP_TABLE_NAME + " RENAME" + " TO " + TABLE_NAME + ";");
				version = TARGET_VER;

			}

			// After this line the check fails only when the version is above newVersion. That
			// happens when oldVersion is greater than newVersion, or when newVersion is below 78
			// while the steps still ran up to 78.
			version = version < newVersion ? newVersion : version;
			if (version != newVersion) {
				throw new IllegalStateException("Error upgrading the database to version " + newVersion);
			}
		}

		/**
		 * <li>INSERT &nbsp; INTO chatInfo ( Column1, Column2, ...) VALUES (?, ?, ...)</li>
		 */
		static String buildInsertSql() {
			// _id is left out so SQLite assigns it. The 13 placeholders must match the 13 listed
			// columns and the bind order in bindValues.
			return new StringBuilder().append("INSERT ").append("INTO ").append(TABLE_NAME).append(" ").append("( ").append(Columns.CHAT_ID.getName()).append(", ")
					.append(Columns.CHAT_MEMBER_COUNT.getName()).append(", ").append(Columns.IS_LEAVE_ENABLE.getName()).append(", ").append(Columns.IS_NOTIFICATION_ENABLE.getName())
					.append(", ").append(Columns.CHAT_CREATOR_ID.getName()).append(", ").append(Columns.CREATE_DATE.getName()).append(", ").append(Columns.UPDATE_DATE.getName()).append(", ")
					.append(Columns.ADDITIONAL_DATA_JSON.getName()).append(", ").append(Columns.IS_MUTE_ENABLE.getName()).append(", ").append(Columns.CLASSIFICATION_LEVEL.getName()).append(
							", ").append(Columns.CAN_APP_MANAGE_MEMBER.getName()).append(", ").append(Columns.CAN_APP_MANAGE_ADMIN.getName()).append(", ").append(Columns.CAN_PUSH_TO_TALK.getName()).append(" ")
					.append(")").append(" VALUES").append(" (" + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" + ")").toString();
		}

		/**
		 * Bind ContentValues to SQLiteStatement
		 */
		static void bindValues(final SQLiteStatement stmt, final ContentValues values) {
			// Bind positions 1 to 13 must follow the column order in buildInsertSql.
			String tmp = values.getAsString(Columns.CHAT_ID.getName());
			// A missing string is stored as an empty string rather than NULL. Because ChatID is
			// unique with REPLACE, two rows inserted without a ChatID replace each other.
			stmt.bindString(1, (tmp != null ? tmp : ""));
			// getAsLong gives null when the key is absent, and unboxing that null throws
			// NullPointerException. Every integer column must therefore be present in values.
			stmt.bindLong(2, values.getAsLong(Columns.CHAT_MEMBER_COUNT.getName()));
			stmt.bindLong(3, values.getAsLong(Columns.IS_LEAVE_ENABLE.getName()));
			stmt.bindLong(4, values.getAsLong(Columns.IS_NOTIFICATION_ENABLE.getName()));
			tmp = values.getAsString(Columns.CHAT_CREATOR_ID.getName());
			stmt.bindString(5, (tmp != null ? tmp : ""));
			tmp = values.getAsString(Columns.CREATE_DATE.getName());
			stmt.bindString(6, (tmp != null ? tmp : ""));
			tmp = values.getAsString(Columns.UPDATE_DATE.getName());
			stmt.bindString(7, (tmp != null ? tmp : ""));
			tmp = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
			stmt.bindString(8, (tmp != null ? tmp : ""));
			stmt.bindLong(9, values.getAsLong(Columns.IS_MUTE_ENABLE.getName()));
			stmt.bindLong(10, values.getAsLong(Columns.CLASSIFICATION_LEVEL.getName()));
			stmt.bindLong(11, values.getAsLong(Columns.CAN_APP_MANAGE_MEMBER.getName()));
			stmt.bindLong(12, values.getAsLong(Columns.CAN_APP_MANAGE_ADMIN.getName()));
			stmt.bindLong(13, values.getAsLong(Columns.CAN_PUSH_TO_TALK.getName()));
		}

		/**
		 * Column name
		 */
		public enum Columns {
			/**
			 * The order here is the physical column order used by the upgrade copies. Add new
			 * columns only at the end, and never reorder.
			 */
			_ID("_id", "integer"), CHAT_ID("ChatID", "text"), CHAT_MEMBER_COUNT("ChatMemberCount", "integer"), IS_LEAVE_ENABLE("IsLeaveEnable", "integer"), IS_NOTIFICATION_ENABLE(
					"IsNotificationEnable", "integer"), CHAT_CREATOR_ID("ChatCreatorID", "text"), CREATE_DATE("CreateDate", "text"), UPDATE_DATE("UpdateDate",
					"text"), ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"), IS_MUTE_ENABLE("IsMuteEnable", "integer"), CLASSIFICATION_LEVEL("ClassificationLevel",
					"integer"), CAN_APP_MANAGE_MEMBER("CanAppManageMember", "integer"), CAN_APP_MANAGE_ADMIN("CanAppManageAdmin", "integer"), CAN_PUSH_TO_TALK("CanPushToTalk", "integer");

			private final String mName;
			private final String mType;

			Columns(final String name, final String type) {
				mName = name;
				mType = type;
			}

			public String getName() {
				return mName;
			}

			public String getType() {
				return mType;
			}
		}
	}
}
