package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Holds one nested class per table. Each builds its own CREATE and INSERT SQL from its Columns
 * enum, so a column added to an enum must also be added to createTable, getInsertSql and
 * bindValues of the same class.
 */
public abstract class SoltenorContent {
	/**
	 * Base URI for all tables. Each nested class appends "/" and a path, e.g. CONTENT_URI +
	 * "/module".
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.hkgcommunity.provider.SoltenorProvider");

	/**
	 * 記錄敏感字
	 */
	public static final class CensorshipFilter extends SoltenorContent {
		private static final String logTag = CensorshipFilter.class
				.getSimpleName();
		public static final Uri censorshipFilterUri = Uri.parse(CONTENT_URI
				+ "/censorshipFilter");

		/**
		 * Column names and SQL types for this table. The order of the enum does not decide the SQL
		 * order; the explicit append sequence in each method does.
		 */
		public enum Columns {
			_ID("_id", "integer"), CENSOR_WORD("CensorWord", "text"), ADDITIONAL_DATA_JSON(
					"AdditionalDataJson", "text");

			private final String mName;
			private final String mType;

			private Columns(String name, String type) {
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

		/**
		 * No instances; everything here is static.
		 */
		private CensorshipFilter() {
		}

		/**
		 * Builds "CREATE TABLE censorshipFilter (_id integer, CensorWord text, AdditionalDataJson
		 * text, PRIMARY KEY (_id), UNIQUE (CensorWord) ON CONFLICT REPLACE );". There is no IF NOT
		 * EXISTS, so this fails if the table is already there.
		 */
		public static void createTable(SQLiteDatabase db) {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ");
			sb.append("censorshipFilter");
			sb.append(" (");
			// A single integer primary key is an alias for the SQLite rowid, so inserts that leave
			// _id out get an id assigned.
			sb.append(Columns._ID.getName()).append(" ")
					.append(Columns._ID.getType()).append(", ");
			sb.append(Columns.CENSOR_WORD.getName()).append(" ")
					.append(Columns.CENSOR_WORD.getType()).append(", ");
			sb.append(Columns.ADDITIONAL_DATA_JSON.getName()).append(" ")
					.append(Columns.ADDITIONAL_DATA_JSON.getType());
			sb.append(", PRIMARY KEY (").append(Columns._ID.getName())
					.append(")");
			// Inserting a word that already exists deletes the old row and inserts the new one.
			// That keeps at most one row per CensorWord, and the _id of that word can change on
			// each re-insert.
			sb.append(", UNIQUE (").append(Columns.CENSOR_WORD.getName())
					.append(") ON CONFLICT REPLACE ");
			sb.append(");");

			db.execSQL(sb.toString());
		}

		/**
		 * Versions below 1 drop the table and recreate it empty. For oldVersion >= 1, upgradeTo is
		 * the larger of the two: old 2, new 3 gives 3, which equals newVersion, so nothing
		 * changes. Old 3, new 3 also returns. Old 3, new 2 gives 3, which differs, so a downgrade
		 * throws.
		 */
		static void upgradeTable(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			if (oldVersion < 1) {
				Log.i(logTag, "Upgrading from version " + oldVersion
						+ " to " + newVersion
						+ ", data will be lost!");
				// Dropping first lets createTable run without IF NOT EXISTS.
				db.execSQL("DROP TABLE IF EXISTS "
						+ "censorshipFilter" + ";");
				createTable(db);
				return;
			}

			int upgradeTo = oldVersion < newVersion ? newVersion : oldVersion;
			if (upgradeTo == newVersion) {
				return;
			}

			throw new IllegalStateException(
					"Error upgrading the database to version " + newVersion);
		}

		/**
		 * Gives "INSERT INTO censorshipFilter ( CensorWord, AdditionalDataJson ) VALUES (?, ?)".
		 * _id is left out so SQLite assigns it, and the placeholder count must match the listed
		 * columns.
		 */
		static String getInsertSql() {
			StringBuilder sb = new StringBuilder();
			sb.append("INSERT INTO ");
			sb.append("censorshipFilter");
			sb.append(" (");

			sb.append(" " + Columns.CENSOR_WORD.getName() + ",");
			sb.append(" " + Columns.ADDITIONAL_DATA_JSON.getName());

			sb.append(" ) VALUES (?, ?)");
			return sb.toString();
		}

		/**
		 * Binds in the order getInsertSql lists columns, starting at index 1. A missing or null
		 * value is stored as an empty string, so all inserts without a CensorWord share the key ""
		 * and replace one another.
		 */
		static void bindValues(SQLiteStatement statement, ContentValues values) {

			int index = 1;
			String value_0 = values.getAsString(Columns.CENSOR_WORD.getName());
			statement.bindString(index, ((value_0 == null) ? "" : value_0));
			index++;
			String value_1 = values.getAsString(Columns.ADDITIONAL_DATA_JSON
					.getName());
			statement.bindString(index, ((value_1 == null) ? "" : value_1));
		}
	}

	/**
	 * 記錄上報
	 */
	public static final class PlanogramReport extends SoltenorContent {
		private static final String logTag = PlanogramReport.class
				.getSimpleName();
		public static final Uri planogramReportUri = Uri.parse(CONTENT_URI
				+ "/planogramReport");

		public enum Columns {
			_ID("_id", "integer"), REPORT_ID("ReportId", "text"), USERNAME(
					"Username", "text"), GPS_LAT("GpsLat", "text"), GPS_LNG(
					"GpsLng", "text"), ENABLE("Enable", "integer"), DESCRIPTION(
					"Description", "text"), STORE_CODE("StoreCode", "text"), SUBMIT_DATE(
					"SubmitDate", "text"), USER("User", "text"), PIC("Pic",
					"text"), COMPANY_ID("CompanyId", "text"), ATTACHMENT(
					"Attachment", "text"), ADDRESS("Address", "text"), NAME(
					"Name", "text"), ADDITIONAL_DATA_JSON("AdditionalDataJson",
					"text");

			private final String mName;
			private final String mType;

			private Columns(String name, String type) {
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

		private PlanogramReport() {
		}

		/**
		 * Same layout as CensorshipFilter.createTable, with sixteen columns; Enable is the only
		 * integer besides _id.
		 */
		public static void createTable(SQLiteDatabase db) {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ");
			sb.append("planogramReport");
			sb.append(" (");
			sb.append(Columns._ID.getName()).append(" ")
					.append(Columns._ID.getType()).append(", ");
			sb.append(Columns.REPORT_ID.getName()).append(" ")
					.append(Columns.REPORT_ID.getType()).append(", ");
			sb.append(Columns.USERNAME.getName()).append(" ")
					.append(Columns.USERNAME.getType()).append(", ");
			sb.append(Columns.GPS_LAT.getName()).append(" ")
					.append(Columns.GPS_LAT.getType()).append(", ");
			sb.append(Columns.GPS_LNG.getName()).append(" ")
					.append(Columns.GPS_LNG.getType()).append(", ");
			sb.append(Columns.ENABLE.getName()).append(" ")
					.append(Columns.ENABLE.getType()).append(", ");
			sb.append(Columns.DESCRIPTION.getName()).append(" ")
					.append(Columns.DESCRIPTION.getType()).append(", ");
			sb.append(Columns.STORE_CODE.getName()).append(" ")
					.append(Columns.STORE_CODE.getType()).append(", ");
			sb.append(Columns.SUBMIT_DATE.getName()).append(" ")
					.append(Columns.SUBMIT_DATE.getType()).append(", ");
			sb.append(Columns.USER.getName()).append(" ")
					.append(Columns.USER.getType()).append(", ");
			sb.append(Columns.PIC.getName()).append(" ")
					.append(Columns.PIC.getType()).append(", ");
			sb.append(Columns.COMPANY_ID.getName()).append(" ")
					.append(Columns.COMPANY_ID.getType()).append(", ");
			sb.append(Columns.ATTACHMENT.getName()).append(" ")
					.append(Columns.ATTACHMENT.getType()).append(", ");
			sb.append(Columns.ADDRESS.getName()).append(" ")
					.append(Columns.ADDRESS.getType()).append(", ");
			sb.append(Columns.NAME.getName()).append(" ")
					.append(Columns.NAME.getType()).append(", ");
			sb.append(Columns.ADDITIONAL_DATA_JSON.getName()).append(" ")
					.append(Columns.ADDITIONAL_DATA_JSON.getType());
			sb.append(", PRIMARY KEY (").append(Columns._ID.getName())
					.append(")");
			// One row per ReportId. Re-inserting a ReportId replaces the whole row, and every
			// column absent from the new values becomes "".
			sb.append(", UNIQUE (").append(Columns.REPORT_ID.getName())
					.append(") ON CONFLICT REPLACE ");
			sb.append(");");

			db.execSQL(sb.toString());
		}

		/**
		 * Same version rule as CensorshipFilter.upgradeTable: below 1 recreates the table empty,
		 * and a downgrade throws.
		 */
		static void upgradeTable(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			if (oldVersion < 1) {
				Log.i(logTag, "Upgrading from version " + oldVersion
						+ " to " + newVersion
						+ ", data will be lost!");
				db.execSQL("DROP TABLE IF EXISTS "
						+ "planogramReport" + ";");
				createTable(db);
				return;
			}

			int upgradeTo = oldVersion < newVersion ? newVersion : oldVersion;
			if (upgradeTo == newVersion) {
				return;
			}

			throw new IllegalStateException(
					"Error upgrading the database to version " + newVersion);
		}

		/**
		 * Fifteen columns and fifteen placeholders; _id is not inserted.
		 */
		static String getInsertSql() {
			StringBuilder sb = new StringBuilder();
			sb.append("INSERT INTO ");
			sb.append("planogramReport");
			sb.append(" (");

			sb.append(" " + Columns.REPORT_ID.getName() + ",");
			sb.append(" " + Columns.USERNAME.getName() + ",");
			sb.append(" " + Columns.GPS_LAT.getName() + ",");
			sb.append(" " + Columns.GPS_LNG.getName() + ",");
			sb.append(" " + Columns.ENABLE.getName() + ",");
			sb.append(" " + Columns.DESCRIPTION.getName() + ",");
			sb.append(" " + Columns.STORE_CODE.getName() + ",");
			sb.append(" " + Columns.SUBMIT_DATE.getName() + ",");
			sb.append(" " + Columns.USER.getName() + ",");
			sb.append(" " + Columns.PIC.getName() + ",");
			sb.append(" " + Columns.COMPANY_ID.getName() + ",");
			sb.append(" " + Columns.ATTACHMENT.getName() + ",");
			sb.append(" " + Columns.ADDRESS.getName() + ",");
			sb.append(" " + Columns.NAME.getName() + ",");
			sb.append(" " + Columns.ADDITIONAL_DATA_JSON.getName());

			sb.append(" ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
			return sb.toString();
		}

		/**
		 * The binding order must follow getInsertSql exactly. Text columns fall back to "".
		 */
		static void bindValues(SQLiteStatement statement, ContentValues values) {

			int index = 1;
			String value_0 = values.getAsString(Columns.REPORT_ID.getName());
			statement.bindString(index, ((value_0 == null) ? "" : value_0));
			index++;
			String value_1 = values.getAsString(Columns.USERNAME.getName());
			statement.bindString(index, ((value_1 == null) ? "" : value_1));
			index++;
			String value_2 = values.getAsString(Columns.GPS_LAT.getName());
			statement.bindString(index, ((value_2 == null) ? "" : value_2));
			index++;
			String value_3 = values.getAsString(Columns.GPS_LNG.getName());
			statement.bindString(index, ((value_3 == null) ? "" : value_3));
			index++;
			// Enable has no null fallback. values must hold it as a number, since getAsLong
			// returns null for a missing or non-numeric entry and unboxing that null throws
			// NullPointerException.
			Long value_4 = values.getAsLong(Columns.ENABLE.getName());
			statement.bindLong(index, value_4);
			index++;
			String value_5 = values.getAsString(Columns.DESCRIPTION.getName());
			statement.bindString(index, ((value_5 == null) ? "" : value_5));
			index++;
			String value_6 = values.getAsString(Columns.STORE_CODE.getName());
			statement.bindString(index, ((value_6 == null) ? "" : value_6));
			index++;
			String value_7 = values.getAsString(Columns.SUBMIT_DATE.getName());
			statement.bindString(index, ((value_7 == null) ? "" : value_7));
			index++;
			String value_8 = values.getAsString(Columns.USER.getName());
			statement.bindString(index, ((value_8 == null) ? "" : value_8));
			index++;
			String value_9 = values.getAsString(Columns.PIC.getName());
			statement.bindString(index, ((value_9 == null) ? "" : value_9));
			index++;
			String value_10 = values.getAsString(Columns.COMPANY_ID.getName());
			statement.bindString(index, ((value_10 == null) ? "" : value_10));
			index++;
			String value_11 = values.getAsString(Columns.ATTACHMENT.getName());
			statement.bindString(index, ((value_11 == null) ? "" : value_11));
			index++;
			String value_12 = values.getAsString(Columns.ADDRESS.getName());
			statement.bindString(index, ((value_12 == null) ? "" : value_12));
			index++;
			String value_13 = values.getAsString(Columns.NAME.getName());
			statement.bindString(index, ((value_13 == null) ? "" : value_13));
			index++;
			String value_14 = values.getAsString(Columns.ADDITIONAL_DATA_JSON
					.getName());
			statement.bindString(index, ((value_14 == null) ? "" : value_14));
		}
	}

	/**
	 * 記錄已讀訓練資料
	 */
	public static final class CorporateMaterialState extends SoltenorContent {
		private static final String logTag = CorporateMaterialState.class
				.getSimpleName();
		public static final Uri corporateMaterialStateUri = Uri
				.parse(CONTENT_URI + "/corporateMaterialState");

		public enum Columns {
			_ID("_id", "integer"), TRAINING_ID("TrainingID", "text"), READ_BY_USER(
					"ReadByUser", "integer");

			private final String mName;
			private final String mType;

			private Columns(String name, String type) {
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

		private CorporateMaterialState() {
		}

		/**
		 * Only ReadByUser has a column default.
		 */
		public static void createTable(SQLiteDatabase db) {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ");
			sb.append("corporateMaterialState");
			sb.append(" (");
			sb.append(Columns._ID.getName()).append(" ")
					.append(Columns._ID.getType()).append(", ");
			sb.append(Columns.TRAINING_ID.getName()).append(" ")
					.append(Columns.TRAINING_ID.getType()).append(", ");
			// DEFAULT 0 applies only to an insert that omits ReadByUser. getInsertSql always lists
			// it, so that statement never uses the default.
			sb.append(Columns.READ_BY_USER.getName()).append(" ")
					.append(Columns.READ_BY_USER.getType()).append(" DEFAULT 0");
			sb.append(", PRIMARY KEY (").append(Columns._ID.getName())
					.append(")");
			// One read-state row per TrainingID. A later insert for the same training replaces the
			// earlier state.
			sb.append(", UNIQUE (").append(Columns.TRAINING_ID.getName())
					.append(") ON CONFLICT REPLACE ");
			sb.append(");");

			db.execSQL(sb.toString());
		}

		/**
		 * Same version rule as CensorshipFilter.upgradeTable.
		 */
		static void upgradeTable(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			if (oldVersion < 1) {
				Log.i(logTag, "Upgrading from version " + oldVersion
						+ " to " + newVersion
						+ ", data will be lost!");
				db.execSQL("DROP TABLE IF EXISTS "
						+ "corporateMaterialState" + ";");
				createTable(db);
				return;
			}

			int upgradeTo = oldVersion < newVersion ? newVersion : oldVersion;
			if (upgradeTo == newVersion) {
				return;
			}

			throw new IllegalStateException(
					"Error upgrading the database to version " + newVersion);
		}

		static String getInsertSql() {
			StringBuilder sb = new StringBuilder();
			sb.append("INSERT INTO ");
			sb.append("corporateMaterialState");
			sb.append(" (");

			sb.append(" " + Columns.TRAINING_ID.getName() + ",");
			sb.append(" " + Columns.READ_BY_USER.getName());

			sb.append(" ) VALUES (?, ?)");
			return sb.toString();
		}

		/**
		 * TrainingID falls back to "" when absent.
		 */
		static void bindValues(SQLiteStatement statement, ContentValues values) {

			int index = 1;
			String value_0 = values.getAsString(Columns.TRAINING_ID.getName());
			statement.bindString(index, ((value_0 == null) ? "" : value_0));
			index++;
			// ReadByUser must be present and numeric. Otherwise the null from getAsLong is unboxed
			// and throws NullPointerException before anything is bound.
			Long value_1 = values.getAsLong(Columns.READ_BY_USER.getName());
			statement.bindLong(index, value_1);
		}
	}

	/**
	 * 記錄訓練資料
	 */
	public static final class CorporateMaterial extends SoltenorContent {
		private static final String logTag = CorporateMaterial.class
				.getSimpleName();
		public static final Uri corporateMaterialUri = Uri.parse(CONTENT_URI
				+ "/corporateMaterial");

		public enum Columns {
			_ID("_id", "integer"), TRAINING_ID("TrainingID", "text"), STATUS(
					"Status", "text"), CREATE_DATE("CreateDate", "text"), UPDATE_DATE(
					"UpdateDate", "text"), NAME("Name", "text"), FILE_IDS(
					"FileIds", "text"), FOLDER("Folder", "text"), APP_ICON(
					"AppIcon", "text");

			private final String mName;
			private final String mType;

			private Columns(String name, String type) {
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

		private CorporateMaterial() {
		}

		public static void createTable(SQLiteDatabase db) {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ");
			sb.append("corporateMaterial");
			sb.append(" (");
			sb.append(Columns._ID.getName()).append(" ")
					.append(Columns._ID.getType()).append(", ");
			sb.append(Columns.TRAINING_ID.getName()).append(" ")
					.append(Columns.TRAINING_ID.getType()).append(", ");
			sb.append(Columns.STATUS.getName()).append(" ")
					.append(Columns.STATUS.getType()).append(", ");
			sb.append(Columns.CREATE_DATE.getName()).append(" ")
					.append(Columns.CREATE_DATE.getType()).append(", ");
			sb.append(Columns.UPDATE_DATE.getName()).append(" ")
					.append(Columns.UPDATE_DATE.getType()).append(", ");
			sb.append(Columns.NAME.getName()).append(" ")
					.append(Columns.NAME.getType()).append(", ");
			sb.append(Columns.FILE_IDS.getName()).append(" ")
					.append(Columns.FILE_IDS.getType()).append(", ");
			sb.append(Columns.FOLDER.getName()).append(" ")
					.append(Columns.FOLDER.getType()).append(", ");
			sb.append(Columns.APP_ICON.getName()).append(" ")
					.append(Columns.APP_ICON.getType());
			sb.append(", PRIMARY KEY (").append(Columns._ID.getName())
					.append(")");
			// One row per TrainingID. Re-inserting a training replaces all eight stored values.
			sb.append(", UNIQUE (").append(Columns.TRAINING_ID.getName())
					.append(") ON CONFLICT REPLACE ");
			sb.append(");");

			db.execSQL(sb.toString());
		}

		/**
		 * Same version rule as CensorshipFilter.upgradeTable.
		 */
		static void upgradeTable(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			if (oldVersion < 1) {
				Log.i(logTag, "Upgrading from version " + oldVersion
						+ " to " + newVersion
						+ ", data will be lost!");
				db.execSQL("DROP TABLE IF EXISTS "
						+ "corporateMaterial" + ";");
				createTable(db);
				return;
			}

			int upgradeTo = oldVersion < newVersion ? newVersion : oldVersion;
			if (upgradeTo == newVersion) {
				return;
			}

			throw new IllegalStateException(
					"Error upgrading the database to version " + newVersion);
		}

		/**
		 * Eight columns and eight placeholders; _id is assigned by SQLite.
		 */
		static String getInsertSql() {
			StringBuilder sb = new StringBuilder();
			sb.append("INSERT INTO ");
			sb.append("corporateMaterial");
			sb.append(" (");

			sb.append(" " + Columns.TRAINING_ID.getName() + ",");
			sb.append(" " + Columns.STATUS.getName() + ",");
			sb.append(" " + Columns.CREATE_DATE.getName() + ",");
			sb.append(" " + Columns.UPDATE_DATE.getName() + ",");
			sb.append(" " + Columns.NAME.getName() + ",");
			sb.append(" " + Columns.FILE_IDS.getName() + ",");
			sb.append(" " + Columns.FOLDER.getName() + ",");
			sb.append(" " + Columns.APP_ICON.getName());

			sb.append(" ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
			return sb.toString();
		}

		/**
		 * All eight bound columns are text and default to "" when absent, so this never throws on
		 * missing keys.
		 */
		static void bindValues(SQLiteStatement statement, ContentValues values) {

			int index = 1;
			String value_0 = values.getAsString(Columns.TRAINING_ID.getName());
			statement.bindString(index, ((value_0 == null) ? "" : value_0));
			index++;
			String value_1 = values.getAsString(Columns.STATUS.getName());
			statement.bindString(index, ((value_1 == null) ? "" : value_1));
			index++;
			String value_2 = values.getAsString(Columns.CREATE_DATE.getName());
			statement.bindString(index, ((value_2 == null) ? "" : value_2));
			index++;
			String value_3 = values.getAsString(Columns.UPDATE_DATE.getName());
			statement.bindString(index, ((value_3 == null) ? "" : value_3));
			index++;
			String value_4 = values.getAsString(Columns.NAME.getName());
			statement.bindString(index, ((value_4 == null) ? "" : value_4));
			index++;
			String value_5 = values.getAsString(Columns.FILE_IDS.getName());
			statement.bindString(index, ((value_5 == null) ? "" : value_5));
			index++;
			String value_6 = values.getAsString(Columns.FOLDER.getName());
			statement.bindString(index, ((value_6 == null) ? "" : value_6));
			index++;
			String value_7 = values.getAsString(Columns.APP_ICON.getName());
			statement.bindString(index, ((value_7 == null) ? "" : value_7));
		}
	}

	/**
	 * 儲存所有的模組以及其對應權限
	 */
	public static final class Module extends SoltenorContent {
		private static final String logTag = Module.class.getSimpleName();
		public static final Uri moduleUri = Uri.parse(CONTENT_URI + "/module");

		public enum Columns {
			_ID("_id", "integer"), MODULE_ID("ModuleID", "text"), PERMISSION(
					"Permission", "text"), ADDITIONAL_DATA_JSON(
					"AdditionalDataJson", "text");

			private final String mName;
			private final String mType;

			private Columns(String name, String type) {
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

		private Module() {
		}

		public static void createTable(SQLiteDatabase db) {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ");
			sb.append("module");
			sb.append(" (");
			sb.append(Columns._ID.getName()).append(" ")
					.append(Columns._ID.getType()).append(", ");
			sb.append(Columns.MODULE_ID.getName()).append(" ")
					.append(Columns.MODULE_ID.getType()).append(", ");
			sb.append(Columns.PERMISSION.getName()).append(" ")
					.append(Columns.PERMISSION.getType()).append(", ");
			sb.append(Columns.ADDITIONAL_DATA_JSON.getName()).append(" ")
					.append(Columns.ADDITIONAL_DATA_JSON.getType());
			sb.append(", PRIMARY KEY (").append(Columns._ID.getName())
					.append(")");
			// One row per ModuleID, so a new Permission for the same module replaces the row
			// instead of adding one.
			sb.append(", UNIQUE (").append(Columns.MODULE_ID.getName())
					.append(") ON CONFLICT REPLACE ");
			sb.append(");");

			db.execSQL(sb.toString());
		}

		/**
		 * Same version rule as CensorshipFilter.upgradeTable.
		 */
		static void upgradeTable(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			if (oldVersion < 1) {
				Log.i(logTag, "Upgrading from version " + oldVersion
						+ " to " + newVersion
						+ ", data will be lost!");
				db.execSQL("DROP TABLE IF EXISTS " + "module" + ";");
				createTable(db);
				return;
			}

			int upgradeTo = oldVersion < newVersion ? newVersion : oldVersion;
			if (upgradeTo == newVersion) {
				return;
			}

			throw new IllegalStateException(
					"Error upgrading the database to version " + newVersion);
		}

		static String getInsertSql() {
			StringBuilder sb = new StringBuilder();
			sb.append("INSERT INTO ");
			sb.append("module");
			sb.append(" (");

			sb.append(" " + Columns.MODULE_ID.getName() + ",");
			sb.append(" " + Columns.PERMISSION.getName() + ",");
			sb.append(" " + Columns.ADDITIONAL_DATA_JSON.getName());

			sb.append(" ) VALUES (?, ?, ?)");
			return sb.toString();
		}

		/**
		 * Order follows getInsertSql: ModuleID, Permission, AdditionalDataJson, each falling back
		 * to "".
		 */
		static void bindValues(SQLiteStatement statement, ContentValues values) {

			int index = 1;
			String value_0 = values.getAsString(Columns.MODULE_ID.getName());
			statement.bindString(index, ((value_0 == null) ? "" : value_0));
			index++;
			String value_1 = values.getAsString(Columns.PERMISSION.getName());
			statement.bindString(index, ((value_1 == null) ? "" : value_1));
			index++;
			String value_2 = values.getAsString(Columns.ADDITIONAL_DATA_JSON
					.getName());
			statement.bindString(index, ((value_2 == null) ? "" : value_2));
		}
	}

	/**
	 * 儲存各聊天輸入框的最後訊息
	 */
	public static final class ChatInputBoxMsg extends SoltenorContent {
		private static final String logTag = ChatInputBoxMsg.class
				.getSimpleName();
		public static final Uri chatInputBoxMsgUri = Uri.parse(CONTENT_URI
				+ "/chatInputBoxMsg");

		public enum Columns {
			_ID("_id", "integer"), CHAT_ID("ChatID", "text"), INPUT_BOX_LAST_MSG(
					"InputBoxLastMsg", "text");

			private final String mName;
			private final String mType;

			private Columns(String name, String type) {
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

		private ChatInputBoxMsg() {
		}

		public static void createTable(SQLiteDatabase db) {
			StringBuilder sb = new StringBuilder();
			sb.append("CREATE TABLE ");
			sb.append("chatInputBoxMsg");
			sb.append(" (");
			sb.append(Columns._ID.getName()).append(" ")
					.append(Columns._ID.getType()).append(", ");
			sb.append(Columns.CHAT_ID.getName()).append(" ")
					.append(Columns.CHAT_ID.getType()).append(", ");
			sb.append(Columns.INPUT_BOX_LAST_MSG.getName()).append(" ")
					.append(Columns.INPUT_BOX_LAST_MSG.getType());
			sb.append(", PRIMARY KEY (").append(Columns._ID.getName())
					.append(")");
			// One row per ChatID, so each insert overwrites the stored last input for that chat.
			sb.append(", UNIQUE (").append(Columns.CHAT_ID.getName())
					.append(") ON CONFLICT REPLACE ");
			sb.append(");");

			db.execSQL(sb.toString());
		}

		/**
		 * Same version rule as CensorshipFilter.upgradeTable.
		 */
		static void upgradeTable(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			if (oldVersion < 1) {
				Log.i(logTag, "Upgrading from version " + oldVersion
						+ " to " + newVersion
						+ ", data will be lost!");
				db.execSQL("DROP TABLE IF EXISTS " + "chatInputBoxMsg" + ";");
				createTable(db);
				return;
			}

			int upgradeTo = oldVersion < newVersion ? newVersion : oldVersion;
			if (upgradeTo == newVersion) {
				return;
			}

			throw new IllegalStateException(
					"Error upgrading the database to version " + newVersion);
		}

		static String getInsertSql() {
			StringBuilder sb = new StringBuilder();
			sb.append("INSERT INTO ");
			sb.append("chatInputBoxMsg");
			sb.append(" (");

			sb.append(" " + Columns.CHAT_ID.getName() + ",");
			sb.append(" " + Columns.INPUT_BOX_LAST_MSG.getName());

			sb.append(" ) VALUES (?, ?)");
			return sb.toString();
		}

		/**
		 * A null InputBoxLastMsg is stored as "", not NULL, so a cleared box and a missing value
		 * look the same when read back.
		 */
		static void bindValues(SQLiteStatement statement, ContentValues values) {

			int index = 1;
			String value_0 = values.getAsString(Columns.CHAT_ID.getName());
			statement.bindString(index, ((value_0 == null) ? "" : value_0));
			index++;
			String value_1 = values.getAsString(Columns.INPUT_BOX_LAST_MSG
					.getName());
			statement.bindString(index, ((value_1 == null) ? "" : value_1));
		}
	}

}
