package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

// Content URI and table definitions for the provider tables, with their upgrade and bind helpers.
public abstract class SoltenorContent {

    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");

    /**
     * The private constructor leaves the nested table classes as the only subclasses.
     */
    private SoltenorContent() {
    }

    public static final class DeletedMessage extends SoltenorContent {

        private static final String TAG = SoltenorContent.DeletedMessage.class.getSimpleName();

        /**
         * Names and types here drive the DDL. Renaming a column only affects newly created tables
         * unless an upgrade step also changes it.
         */
        public enum Columns {

            _ID("_id", "integer"),

            MESSAGE_ID("MessageId", "text"),

            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName, mType;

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
         * Each table URI is CONTENT_URI with the table name appended as a path segment.
         */
        public static final Uri DELETED_MESSAGE_URI =
                Uri.parse(CONTENT_URI + "/deletedMessage");

        private DeletedMessage() {
            super();
        }

        public static void createTable(SQLiteDatabase db) {
            // A repeated MessageId is silently ignored, so the first row's AdditionalDataJson is
            // kept.
            db.execSQL("CREATE TABLE deletedMessage ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.MESSAGE_ID.getName() + " " + Columns.MESSAGE_ID.getType() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" + Columns.MESSAGE_ID.getName()
                    + ") ON CONFLICT IGNORE "
                    + ");");
        }

        static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Tables older than 59 are dropped and recreated empty instead of migrated.
            if (oldVersion < 59) {

                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");

                db.execSQL("DROP TABLE IF EXISTS deletedMessage;");

                createTable(db);

            } else {

                // Only a downgrade can fail here: an oldVersion at or below newVersion always ends
                // equal to it, and a higher one throws.
                int version = oldVersion;

                if (oldVersion < newVersion) {
                    version = newVersion;
                }

                if (version != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version "
                            + newVersion);
                }

            }

        }

        /**
         * _id is left out, so SQLite assigns it: an integer primary key aliases the rowid.
         * Placeholder order here must match the indices in bindValues.
         */
        static String getInsertSql() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("INSERT INTO deletedMessage ( ")
                    .append(Columns.MESSAGE_ID.getName()).append(", ")
                    .append(Columns.ADDITIONAL_DATA_JSON.getName())
                    .append(" ) VALUES (?, ?)");
            String insertSql = stringBuilder.toString();
            return insertSql;
        }

        static void bindValues(SQLiteStatement statement,
                               ContentValues values) {
            // A missing MessageId is bound as empty text rather than NULL. Under the unique rule,
            // a second insert with no MessageId collides with the first '' row and is skipped.
            String messageId = values.getAsString(Columns.MESSAGE_ID.getName());
            if (messageId == null) {
                messageId = "";
            }
            statement.bindString(1,
                    messageId);
            String additionalDataJson = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            if (additionalDataJson == null) {
                additionalDataJson = "";
            }
            statement.bindString(2,
                    additionalDataJson);
        }

    }

    public static final class NewCorporateMaterialState extends SoltenorContent {

        private static final String TAG = SoltenorContent.NewCorporateMaterialState.class.getSimpleName();

        public enum Columns {

            _ID("_id", "integer"),

            FILE_ID("FileId", "text"),

            FOLDER_ID("FolderId", "text"),

            READ_BY_USER("ReadByUser", "integer"),

            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName, mType;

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

        public static final Uri NEW_CORPORATE_MATERIAL_STATE_URI =
                Uri.parse(CONTENT_URI + "/newCorporateMaterialState");

        private NewCorporateMaterialState() {
            super();
        }

        public static void createTable(SQLiteDatabase db) {
            // A repeated FileId and FolderId pair is ignored rather than updated, so inserting
            // again cannot change ReadByUser.
            db.execSQL("CREATE TABLE newCorporateMaterialState ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.FILE_ID.getName() + " " + Columns.FILE_ID.getType() + ", "
                    + Columns.FOLDER_ID.getName() + " " + Columns.FOLDER_ID.getType() + ", "
                    + Columns.READ_BY_USER.getName() + " " + Columns.READ_BY_USER.getType() + " DEFAULT 0, "
                    + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" + Columns.FILE_ID.getName() + ", "
                    + Columns.FOLDER_ID.getName()
                    + ") ON CONFLICT IGNORE "
                    + ");");
        }

        static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Tables older than 44 are dropped and recreated empty; only 44 and later are
            // migrated.
            if (oldVersion < 44) {

                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");

                db.execSQL("DROP TABLE IF EXISTS newCorporateMaterialState;");

                createTable(db);

            } else {

                int version = oldVersion;

                // Tables from 44 to 52 are rebuilt rather than dropped so existing read states
                // survive. The copy must run before the old table is dropped, and the rename must
                // come last.
                if (version < 53) {

                    // Rebuild the table to add the additional data column, keeping existing rows
                    db.execSQL("CREATE TABLE newCorporateMaterialState_tmp ("
                            + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                            + Columns.FILE_ID.getName() + " " + Columns.FILE_ID.getType() + ", "
                            + Columns.FOLDER_ID.getName() + " " + Columns.FOLDER_ID.getType() + ", "
                            + Columns.READ_BY_USER.getName() + " " + Columns.READ_BY_USER.getType() + " DEFAULT 0, "
                            + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                            + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                            + "UNIQUE (" + Columns.FILE_ID.getName() + ", "
                            + Columns.FOLDER_ID.getName()
                            + ") ON CONFLICT IGNORE "
                            + ");");

                    // INSERT ... SELECT matches columns by position, not by name. The type word
                    // after each name is read only as a column alias, and the trailing '' fills
                    // AdditionalDataJson for every copied row.
                    db.execSQL("INSERT INTO  newCorporateMaterialState_tmp"
                            + " SELECT "
                            + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                            + Columns.FILE_ID.getName() + " " + Columns.FILE_ID.getType() + ", "
                            + Columns.FOLDER_ID.getName() + " " + Columns.FOLDER_ID.getType() + ", "
                            + Columns.READ_BY_USER.getName() + " " + Columns.READ_BY_USER.getType() + ", "
                            + "'' "
                            + "FROM "
                            + "newCorporateMaterialState"
                            + ";");

                    db.execSQL("DROP TABLE newCorporateMaterialState;");

                    db.execSQL("ALTER TABLE newCorporateMaterialState_tmp"
                            + " RENAME TO newCorporateMaterialState"
                            + ";");

                    // Records that the 53 step ran, so later steps can be chained on the same
                    // variable.
                    version = 53;

                }

                // Any version from 53 up needs no further change; an oldVersion above newVersion
                // stays unequal and throws below.
                if (version < newVersion) {
                    version = newVersion;
                }

                if (version != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version "
                            + newVersion);
                }

            }

        }

        /**
         * Placeholders 1 to 4 map to FileId, FolderId, ReadByUser, AdditionalDataJson, in the same
         * order as bindValues.
         */
        static String getInsertSql() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("INSERT INTO newCorporateMaterialState ( ")
                    .append(Columns.FILE_ID.getName()).append(", ")
                    .append(Columns.FOLDER_ID.getName()).append(", ")
                    .append(Columns.READ_BY_USER.getName()).append(", ")
                    .append(Columns.ADDITIONAL_DATA_JSON.getName())
                    .append(" ) VALUES (?, ?, ?, ?)");
            String insertSql = stringBuilder.toString();
            return insertSql;
        }

        static void bindValues(SQLiteStatement statement,
                               ContentValues values) {
            // Missing ids are stored as '' rather than NULL. Since NULLs never collide under a
            // unique rule but '' does, two rows with no FileId in one folder keep only the first.
            String fileId = values.getAsString(Columns.FILE_ID.getName());
            if (fileId == null) {
                fileId = "";
            }
            statement.bindString(1,
                    fileId);
            String folderId = values.getAsString(Columns.FOLDER_ID.getName());
            if (folderId == null) {
                folderId = "";
            }
            statement.bindString(2,
                    folderId);
            // getAsLong returns null when ReadByUser is absent, and unboxing that null throws, so
            // callers must always supply ReadByUser.
            statement.bindLong(3,
                    values.getAsLong(Columns.READ_BY_USER.getName()));
            String additionalDataJson = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            if (additionalDataJson == null) {
                additionalDataJson = "";
            }
            statement.bindString(4,
                    additionalDataJson);
        }

    }

    public static final class NewCorporateMaterialFolder extends SoltenorContent {

        private static final String TAG = SoltenorContent.NewCorporateMaterialFolder.class.getSimpleName();

        public static final Uri NEW_CORPORATE_MATERIAL_FOLDER_URI =
                Uri.parse(CONTENT_URI + "/newCorporateMaterialFolder");

        private NewCorporateMaterialFolder() {
            super();
        }

        /**
         * A second row with the same UserGroupId replaces the existing one instead of being
         * ignored, so the old _id and all its columns are discarded.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE newCorporateMaterialFolder ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.USER_GROUP_ID.getName() + " " + Columns.USER_GROUP_ID.getType() + ", "
                    + Columns.FOLDER_ID.getName() + " " + Columns.FOLDER_ID.getType() + ", "
                    + Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", "
                    + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                    + Columns.NAME.getName() + " " + Columns.NAME.getType() + ", "
                    + Columns.IS_STORE.getName() + " " + Columns.IS_STORE.getType() + " DEFAULT 0, "
                    + Columns.IS_MANAGER.getName() + " " + Columns.IS_MANAGER.getType() + " DEFAULT 0, "
                    + Columns.EXTENSION.getName() + " " + Columns.EXTENSION.getType() + ", "
                    + Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", "
                    + Columns.FILES_JSON.getName() + " " + Columns.FILES_JSON.getType() + ", "
                    + Columns.USER_GROUP_CHILD_GROUP_JSON.getName() + " " + Columns.USER_GROUP_CHILD_GROUP_JSON.getType() + ", "
                    + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + " " + Columns.USER_GROUP_PARENT_GROUP_JSON.getType() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                    + Columns.URLS_JSON.getName() + " " + Columns.URLS_JSON.getType() + ", "
                    + Columns.EBOOKS_JSON.getName() + " " + Columns.EBOOKS_JSON.getType() + ", "
                    + Columns.ITEM_ORDER.getName() + " " + Columns.ITEM_ORDER.getType() + ", "
                    + Columns.FOLDER_ICON_ID.getName() + " " + Columns.FOLDER_ICON_ID.getType() + ", "
                    + Columns.PERMISSIONS_JSON.getName() + " " + Columns.PERMISSIONS_JSON.getType() + ", "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" + Columns.USER_GROUP_ID.getName()
                    + ") ON CONFLICT REPLACE "
                    + ");");
        }





    
	/**
	 * The newCorporateMaterialFolder table: its URI, its columns, the steps
	 * which upgrade its schema and the statement which inserts a row.
	 */

		/**
		 * The URI of this table is the base URI with the table name appended as its path.
		 */

		/**
		 * The columns of newCorporateMaterialFolder
		 */
		public enum Columns
		{
			_ID("_id", "integer"), 
			USER_GROUP_ID("UserGroupId","text"),
			FOLDER_ID("FolderId","text"),
			UPDATE_DATE("UpdateDate","text"),
			CREATE_DATE("CreateDate","text"),
			NAME("Name","text"),
			IS_STORE("IsStore","integer"),
			IS_MANAGER("IsManager","integer"),
			EXTENSION("Extension","text"),
			STORE_CODE("StoreCode","text"),
			FILES_JSON("FilesJson","text"),
			USER_GROUP_CHILD_GROUP_JSON("UserGroupChildGroupJson","text"),
			USER_GROUP_PARENT_GROUP_JSON("UserGroupParentGroupJson","text"),
			ADDITIONAL_DATA_JSON("AdditionalDataJson","text"),
			URLS_JSON("UrlsJson","text"),
			EBOOKS_JSON("EbooksJson","text"),
			ITEM_ORDER("ItemOrder","text"),
			FOLDER_ICON_ID("FolderIconId","text"),
			PERMISSIONS_JSON("PermissionsJson","text")
			;
			
			/**
			 * The column name and SQL type are concatenated straight into the statements of
			 * upgrade and getInsertSql.
			 */
			private final String mName;
			private final String mType;

			Columns(final String name, final String type)
			{
				mName = name;
				mType = type;
			}

			public String getName()
			{
				return mName;
			}

			public String getType()
			{
				return mType;
			}
		}		

		/**
		 * Brings the table from oldVersion to newVersion one step at a time. Each step keeps the
		 * existing rows and fills the columns it adds with '', the same value bindValues stores
		 * for a missing one. Throws IllegalStateException when the final version is not
		 * newVersion.
		 */
		static void upgrade(final SQLiteDatabase db, int oldVersion, final int newVersion)
		{
			// Versions below 41 are not migrated. The table is dropped with all its rows and built
			// again, and the return skips every later step.
			if( oldVersion < 41 )
			{
				Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
				db.execSQL("DROP TABLE IF EXISTS newCorporateMaterialFolder;");
				createTable(db);
				return;
			}
		    
		    // Adds UrlsJson. Each step builds the next schema in a temporary table, copies the
		    // rows into it, drops the old table and renames the temporary one into its place. The
		    // drop must come before the rename, because the name is taken until then.
		    if( oldVersion < 43 )
			{
		        final String oldTable = "newCorporateMaterialFolder";
		        final String tempTable = "newCorporateMaterialFolder_tmp";
		        
		        // With UNIQUE ... ON CONFLICT REPLACE, a row whose UserGroupId already exists
		        // deletes the older row instead of failing. This holds during this copy as well as
		        // for later inserts.
		        db.execSQL("CREATE TABLE " + tempTable + 
		                " (" + Columns._ID.getName() + ' ' + Columns._ID.getType() +
		                ", " + Columns.USER_GROUP_ID.getName() + ' ' + Columns.USER_GROUP_ID.getType() +
		                ", " + Columns.FOLDER_ID.getName() + ' ' + Columns.FOLDER_ID.getType() +        
		                ", " + Columns.UPDATE_DATE.getName() + ' ' + Columns.UPDATE_DATE.getType() +
		                ", " + Columns.CREATE_DATE.getName() + ' ' + Columns.CREATE_DATE.getType() +
		                ", " + Columns.NAME.getName() + ' ' + Columns.NAME.getType() +
		                ", " + Columns.IS_STORE.getName() + ' ' + Columns.IS_STORE.getType() + " DEFAULT 0" + 
		                ", " + Columns.IS_MANAGER.getName() + ' ' + Columns.IS_MANAGER.getType() + " DEFAULT 0" +
		                ", " + Columns.EXTENSION.getName() + ' ' + Columns.EXTENSION.getType() +     
		                ", " + Columns.STORE_CODE.getName() + ' ' + Columns.STORE_CODE.getType() +
		                ", " + Columns.FILES_JSON.getName() + ' ' + Columns.FILES_JSON.getType() +
		                ", " + Columns.USER_GROUP_CHILD_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_CHILD_GROUP_JSON.getType() +
		                ", " + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_PARENT_GROUP_JSON.getType() +
		                ", " + Columns.ADDITIONAL_DATA_JSON.getName() + ' ' + Columns.ADDITIONAL_DATA_JSON.getType() +
		                ", " + Columns.URLS_JSON.getName() + ' ' + Columns.URLS_JSON.getType() +   
		                ", PRIMARY KEY (" + Columns._ID.getName() + ")" + 
		                ", UNIQUE (" + Columns.USER_GROUP_ID.getName() + ") ON CONFLICT REPLACE" + 
		                " );");
			             
		        // INSERT ... SELECT fills the new table by position, not by name, so this select
		        // list must keep the column order of the CREATE TABLE above and end with one ''
		        // for each added column. The type word after each name only becomes a column alias
		        // in the select and does not change what is copied.
		        db.execSQL("INSERT INTO  " + tempTable + 
		                " SELECT " + Columns._ID.getName() + ' ' + Columns._ID.getType() +
		                ", " + Columns.USER_GROUP_ID.getName() + ' ' + Columns.USER_GROUP_ID.getType() +
		                ", " + Columns.FOLDER_ID.getName() + ' ' + Columns.FOLDER_ID.getType() +        
		                ", " + Columns.UPDATE_DATE.getName() + ' ' + Columns.UPDATE_DATE.getType() +
		                ", " + Columns.CREATE_DATE.getName() + ' ' + Columns.CREATE_DATE.getType() +
		                ", " + Columns.NAME.getName() + ' ' + Columns.NAME.getType() +
		                ", " + Columns.IS_STORE.getName() + ' ' + Columns.IS_STORE.getType() + 
		                ", " + Columns.IS_MANAGER.getName() + ' ' + Columns.IS_MANAGER.getType() +
		                ", " + Columns.EXTENSION.getName() + ' ' + Columns.EXTENSION.getType() +     
		                ", " + Columns.STORE_CODE.getName() + ' ' + Columns.STORE_CODE.getType() +
		                ", " + Columns.FILES_JSON.getName() + ' ' + Columns.FILES_JSON.getType() +
		                ", " + Columns.USER_GROUP_CHILD_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_CHILD_GROUP_JSON.getType() +
		                ", " + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_PARENT_GROUP_JSON.getType() +
		                ", " + Columns.ADDITIONAL_DATA_JSON.getName() + ' ' + Columns.ADDITIONAL_DATA_JSON.getType() +
		                ", '' FROM " + oldTable + ";");
	       
		        db.execSQL("DROP TABLE " + oldTable + ';');
		        db.execSQL("ALTER TABLE " + tempTable + " RENAME TO " + oldTable + ';');
		        // Setting oldVersion to this step's target lets the following steps run in turn,
		        // so a database at 42 passes through 43, 51, 54 and 70.
		        oldVersion = 43;
			}
		    
		    // Adds EbooksJson, which is '' in every copied row.
		    if( oldVersion < 51 )
			{
		        final String oldTable = "newCorporateMaterialFolder";
		        final String tempTable = "newCorporateMaterialFolder_tmp";
		        
		        db.execSQL("CREATE TABLE " + tempTable + 
		                " (" + Columns._ID.getName() + ' ' + Columns._ID.getType() +
		                ", " + Columns.USER_GROUP_ID.getName() + ' ' + Columns.USER_GROUP_ID.getType() +
		                ", " + Columns.FOLDER_ID.getName() + ' ' + Columns.FOLDER_ID.getType() +        
		                ", " + Columns.UPDATE_DATE.getName() + ' ' + Columns.UPDATE_DATE.getType() +
		                ", " + Columns.CREATE_DATE.getName() + ' ' + Columns.CREATE_DATE.getType() +
		                ", " + Columns.NAME.getName() + ' ' + Columns.NAME.getType() +
		                ", " + Columns.IS_STORE.getName() + ' ' + Columns.IS_STORE.getType() + " DEFAULT 0" + 
		                ", " + Columns.IS_MANAGER.getName() + ' ' + Columns.IS_MANAGER.getType() + " DEFAULT 0" +
		                ", " + Columns.EXTENSION.getName() + ' ' + Columns.EXTENSION.getType() +     
		                ", " + Columns.STORE_CODE.getName() + ' ' + Columns.STORE_CODE.getType() +
		                ", " + Columns.FILES_JSON.getName() + ' ' + Columns.FILES_JSON.getType() +
		                ", " + Columns.USER_GROUP_CHILD_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_CHILD_GROUP_JSON.getType() +
		                ", " + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_PARENT_GROUP_JSON.getType() +
		                ", " + Columns.ADDITIONAL_DATA_JSON.getName() + ' ' + Columns.ADDITIONAL_DATA_JSON.getType() +
		                ", " + Columns.URLS_JSON.getName() + ' ' + Columns.URLS_JSON.getType() +   
		                ", " + Columns.EBOOKS_JSON.getName() + ' ' + Columns.EBOOKS_JSON.getType() +
		                ", PRIMARY KEY (" + Columns._ID.getName() + ")" + 
		                ", UNIQUE (" + Columns.USER_GROUP_ID.getName() + ") ON CONFLICT REPLACE" + 
		                " );");
			             
		        // The select must match the new table's column order, with the single '' last for
		        // EbooksJson.
		        db.execSQL("INSERT INTO  " + tempTable + 
		                " SELECT " + Columns._ID.getName() + ' ' + Columns._ID.getType() +
		                ", " + Columns.USER_GROUP_ID.getName() + ' ' + Columns.USER_GROUP_ID.getType() +
		                ", " + Columns.FOLDER_ID.getName() + ' ' + Columns.FOLDER_ID.getType() +        
		                ", " + Columns.UPDATE_DATE.getName() + ' ' + Columns.UPDATE_DATE.getType() +
		                ", " + Columns.CREATE_DATE.getName() + ' ' + Columns.CREATE_DATE.getType() +
		                ", " + Columns.NAME.getName() + ' ' + Columns.NAME.getType() +
		                ", " + Columns.IS_STORE.getName() + ' ' + Columns.IS_STORE.getType() + 
		                ", " + Columns.IS_MANAGER.getName() + ' ' + Columns.IS_MANAGER.getType() +
		                ", " + Columns.EXTENSION.getName() + ' ' + Columns.EXTENSION.getType() +     
		                ", " + Columns.STORE_CODE.getName() + ' ' + Columns.STORE_CODE.getType() +
		                ", " + Columns.FILES_JSON.getName() + ' ' + Columns.FILES_JSON.getType() +
		                ", " + Columns.USER_GROUP_CHILD_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_CHILD_GROUP_JSON.getType() +
		                ", " + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_PARENT_GROUP_JSON.getType() +
		                ", " + Columns.ADDITIONAL_DATA_JSON.getName() + ' ' + Columns.ADDITIONAL_DATA_JSON.getType() +
		                ", " + Columns.URLS_JSON.getName() + ' ' + Columns.URLS_JSON.getType() +   
		                ", '' FROM " + oldTable + ";");
	       
		        db.execSQL("DROP TABLE " + oldTable + ';');
		        db.execSQL("ALTER TABLE " + tempTable + " RENAME TO " + oldTable + ';');
		        oldVersion = 51;
			}
		    
		    // Adds ItemOrder, which is '' in every copied row.
		    if( oldVersion < 54 )
			{
		        final String oldTable = "newCorporateMaterialFolder";
		        final String tempTable = "newCorporateMaterialFolder_tmp";
		        
		        db.execSQL("CREATE TABLE " + tempTable + 
		                " (" + Columns._ID.getName() + ' ' + Columns._ID.getType() +
		                ", " + Columns.USER_GROUP_ID.getName() + ' ' + Columns.USER_GROUP_ID.getType() +
		                ", " + Columns.FOLDER_ID.getName() + ' ' + Columns.FOLDER_ID.getType() +        
		                ", " + Columns.UPDATE_DATE.getName() + ' ' + Columns.UPDATE_DATE.getType() +
		                ", " + Columns.CREATE_DATE.getName() + ' ' + Columns.CREATE_DATE.getType() +
		                ", " + Columns.NAME.getName() + ' ' + Columns.NAME.getType() +
		                ", " + Columns.IS_STORE.getName() + ' ' + Columns.IS_STORE.getType() + " DEFAULT 0" + 
		                ", " + Columns.IS_MANAGER.getName() + ' ' + Columns.IS_MANAGER.getType() + " DEFAULT 0" +
		                ", " + Columns.EXTENSION.getName() + ' ' + Columns.EXTENSION.getType() +     
		                ", " + Columns.STORE_CODE.getName() + ' ' + Columns.STORE_CODE.getType() +
		                ", " + Columns.FILES_JSON.getName() + ' ' + Columns.FILES_JSON.getType() +
		                ", " + Columns.USER_GROUP_CHILD_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_CHILD_GROUP_JSON.getType() +
		                ", " + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_PARENT_GROUP_JSON.getType() +
		                ", " + Columns.ADDITIONAL_DATA_JSON.getName() + ' ' + Columns.ADDITIONAL_DATA_JSON.getType() +
		                ", " + Columns.URLS_JSON.getName() + ' ' + Columns.URLS_JSON.getType() +   
		                ", " + Columns.EBOOKS_JSON.getName() + ' ' + Columns.EBOOKS_JSON.getType() +
		                ", " + Columns.ITEM_ORDER.getName() + ' ' + Columns.ITEM_ORDER.getType() +
		                ", PRIMARY KEY (" + Columns._ID.getName() + ")" + 
		                ", UNIQUE (" + Columns.USER_GROUP_ID.getName() + ") ON CONFLICT REPLACE" + 
		                " );");
			             
		        // The select must match the new table's column order, with the single '' last for
		        // ItemOrder.
		        db.execSQL("INSERT INTO  " + tempTable + 
		                " SELECT " + Columns._ID.getName() + ' ' + Columns._ID.getType() +
		                ", " + Columns.USER_GROUP_ID.getName() + ' ' + Columns.USER_GROUP_ID.getType() +
		                ", " + Columns.FOLDER_ID.getName() + ' ' + Columns.FOLDER_ID.getType() +        
		                ", " + Columns.UPDATE_DATE.getName() + ' ' + Columns.UPDATE_DATE.getType() +
		                ", " + Columns.CREATE_DATE.getName() + ' ' + Columns.CREATE_DATE.getType() +
		                ", " + Columns.NAME.getName() + ' ' + Columns.NAME.getType() +
		                ", " + Columns.IS_STORE.getName() + ' ' + Columns.IS_STORE.getType() + 
		                ", " + Columns.IS_MANAGER.getName() + ' ' + Columns.IS_MANAGER.getType() +
		                ", " + Columns.EXTENSION.getName() + ' ' + Columns.EXTENSION.getType() +     
		                ", " + Columns.STORE_CODE.getName() + ' ' + Columns.STORE_CODE.getType() +
		                ", " + Columns.FILES_JSON.getName() + ' ' + Columns.FILES_JSON.getType() +
		                ", " + Columns.USER_GROUP_CHILD_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_CHILD_GROUP_JSON.getType() +
		                ", " + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_PARENT_GROUP_JSON.getType() +
		                ", " + Columns.ADDITIONAL_DATA_JSON.getName() + ' ' + Columns.ADDITIONAL_DATA_JSON.getType() +
		                ", " + Columns.URLS_JSON.getName() + ' ' + Columns.URLS_JSON.getType() +   
		                ", " + Columns.EBOOKS_JSON.getName() + ' ' + Columns.EBOOKS_JSON.getType() +
		                ", '' FROM " + oldTable + ";");
	       
		        db.execSQL("DROP TABLE " + oldTable + ';');
		        db.execSQL("ALTER TABLE " + tempTable + " RENAME TO " + oldTable + ';');
		        oldVersion = 54;
			}
		    
		    // Adds FolderIconId and PermissionsJson, so the select below ends with two '' values
		    // in that order.
		    if( oldVersion < 70 )
			{
		        final String oldTable = "newCorporateMaterialFolder";
		        final String tempTable = "newCorporateMaterialFolder_tmp";
		        
		        db.execSQL("CREATE TABLE " + tempTable + 
		                " (" + Columns._ID.getName() + ' ' + Columns._ID.getType() +
		                ", " + Columns.USER_GROUP_ID.getName() + ' ' + Columns.USER_GROUP_ID.getType() +
		                ", " + Columns.FOLDER_ID.getName() + ' ' + Columns.FOLDER_ID.getType() +        
		                ", " + Columns.UPDATE_DATE.getName() + ' ' + Columns.UPDATE_DATE.getType() +
		                ", " + Columns.CREATE_DATE.getName() + ' ' + Columns.CREATE_DATE.getType() +
		                ", " + Columns.NAME.getName() + ' ' + Columns.NAME.getType() +
		                ", " + Columns.IS_STORE.getName() + ' ' + Columns.IS_STORE.getType() + " DEFAULT 0" + 
		                ", " + Columns.IS_MANAGER.getName() + ' ' + Columns.IS_MANAGER.getType() + " DEFAULT 0" +
		                ", " + Columns.EXTENSION.getName() + ' ' + Columns.EXTENSION.getType() +     
		                ", " + Columns.STORE_CODE.getName() + ' ' + Columns.STORE_CODE.getType() +
		                ", " + Columns.FILES_JSON.getName() + ' ' + Columns.FILES_JSON.getType() +
		                ", " + Columns.USER_GROUP_CHILD_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_CHILD_GROUP_JSON.getType() +
		                ", " + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_PARENT_GROUP_JSON.getType() +
		                ", " + Columns.ADDITIONAL_DATA_JSON.getName() + ' ' + Columns.ADDITIONAL_DATA_JSON.getType() +
		                ", " + Columns.URLS_JSON.getName() + ' ' + Columns.URLS_JSON.getType() +   
		                ", " + Columns.EBOOKS_JSON.getName() + ' ' + Columns.EBOOKS_JSON.getType() +
		                ", " + Columns.ITEM_ORDER.getName() + ' ' + Columns.ITEM_ORDER.getType() +
		                ", " + Columns.FOLDER_ICON_ID.getName() + ' ' + Columns.FOLDER_ICON_ID.getType() +
		                ", " + Columns.PERMISSIONS_JSON.getName() + ' ' + Columns.PERMISSIONS_JSON.getType() +
		                ", PRIMARY KEY (" + Columns._ID.getName() + ")" + 
		                ", UNIQUE (" + Columns.USER_GROUP_ID.getName() + ") ON CONFLICT REPLACE" + 
		                " );");
			             
		        // The two trailing '' values fill FolderIconId and PermissionsJson by position.
		        db.execSQL("INSERT INTO  " + tempTable + 
		                " SELECT " + Columns._ID.getName() + ' ' + Columns._ID.getType() +
		                ", " + Columns.USER_GROUP_ID.getName() + ' ' + Columns.USER_GROUP_ID.getType() +
		                ", " + Columns.FOLDER_ID.getName() + ' ' + Columns.FOLDER_ID.getType() +        
		                ", " + Columns.UPDATE_DATE.getName() + ' ' + Columns.UPDATE_DATE.getType() +
		                ", " + Columns.CREATE_DATE.getName() + ' ' + Columns.CREATE_DATE.getType() +
		                ", " + Columns.NAME.getName() + ' ' + Columns.NAME.getType() +
		                ", " + Columns.IS_STORE.getName() + ' ' + Columns.IS_STORE.getType() + 
		                ", " + Columns.IS_MANAGER.getName() + ' ' + Columns.IS_MANAGER.getType() +
		                ", " + Columns.EXTENSION.getName() + ' ' + Columns.EXTENSION.getType() +     
		                ", " + Columns.STORE_CODE.getName() + ' ' + Columns.STORE_CODE.getType() +
		                ", " + Columns.FILES_JSON.getName() + ' ' + Columns.FILES_JSON.getType() +
		                ", " + Columns.USER_GROUP_CHILD_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_CHILD_GROUP_JSON.getType() +
		                ", " + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + ' ' + Columns.USER_GROUP_PARENT_GROUP_JSON.getType() +
		                ", " + Columns.ADDITIONAL_DATA_JSON.getName() + ' ' + Columns.ADDITIONAL_DATA_JSON.getType() +
		                ", " + Columns.URLS_JSON.getName() + ' ' + Columns.URLS_JSON.getType() +   
		                ", " + Columns.EBOOKS_JSON.getName() + ' ' + Columns.EBOOKS_JSON.getType() +
		                ", " + Columns.ITEM_ORDER.getName() + ' ' + Columns.ITEM_ORDER.getType() +
		                ", '', '' FROM " + oldTable + ";");
	       
		        db.execSQL("DROP TABLE " + oldTable + ';');
		        db.execSQL("ALTER TABLE " + tempTable + " RENAME TO " + oldTable + ';');
		        oldVersion = 70;
			}
		    
			// The steps end at 70, so any higher newVersion is reached without further changes.
			// This means the check below fails only when oldVersion ends above newVersion. For
			// example, oldVersion 45 with newVersion 60 runs the steps up to 70, and 70 != 60
			// throws. A call where oldVersion already exceeds newVersion throws as well.
			if( oldVersion < newVersion )
				oldVersion = newVersion;
			
			if( oldVersion != newVersion )
			{
				throw new IllegalStateException("Error upgrading the database to version " + newVersion);
			}
		}

		/**
		 * Inserts every column except _id, which is left out so the database assigns it. The
		 * column order here fixes the parameter indexes 1 to 18 that bindValues uses, so a change
		 * to one needs the same change in the other.
		 */
		static String getInsertSql()
		{
			return "INSERT INTO newCorporateMaterialFolder"
					+ " ( " + Columns.USER_GROUP_ID.getName() + ", " + Columns.FOLDER_ID.getName() + ", "
					+ Columns.UPDATE_DATE.getName() + ", " + Columns.CREATE_DATE.getName() + ", " + Columns.NAME.getName() + ", "
					+ Columns.IS_STORE.getName() + ", " + Columns.IS_MANAGER.getName() + ", " + Columns.EXTENSION.getName() + ", "
					+ Columns.STORE_CODE.getName() + ", " + Columns.FILES_JSON.getName() + ", " + Columns.USER_GROUP_CHILD_GROUP_JSON.getName()
					+ ", " + Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + ", " + Columns.URLS_JSON.getName()
					+ ", " + Columns.EBOOKS_JSON.getName() + ", " + Columns.ITEM_ORDER.getName() + ", " + Columns.FOLDER_ICON_ID.getName() + ", " + Columns.PERMISSIONS_JSON.getName() + " ) VALUES"
					+ " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		}
		
		/**
		 * Binds values by index to the statement built from getInsertSql. A text column that is
		 * missing from values or null is bound as "", so rows inserted this way never hold NULL in
		 * a text column.
		 */
		static void bindValues(final SQLiteStatement sqlSt, final ContentValues values)
		{
			String temp = values.getAsString(Columns.USER_GROUP_ID.getName());
			sqlSt.bindString(1, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.FOLDER_ID.getName());
			sqlSt.bindString(2, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.UPDATE_DATE.getName());
			sqlSt.bindString(3, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.CREATE_DATE.getName());
			sqlSt.bindString(4, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.NAME.getName());
			sqlSt.bindString(5, (temp == null) ? "" : temp);
			
			// IsStore and IsManager must be present and convertible to a long. getAsLong returns
			// null otherwise, and unboxing that null for bindLong throws NullPointerException. The
			// schema's DEFAULT 0 never applies here, because the insert always names these
			// columns.
			sqlSt.bindLong(6, values.getAsLong(Columns.IS_STORE.getName()));
			
			sqlSt.bindLong(7, values.getAsLong(Columns.IS_MANAGER.getName()));
			
			temp = values.getAsString(Columns.EXTENSION.getName());
			sqlSt.bindString(8, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.STORE_CODE.getName());
			sqlSt.bindString(9, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.FILES_JSON.getName());
			sqlSt.bindString(10, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.USER_GROUP_CHILD_GROUP_JSON.getName());
			sqlSt.bindString(11, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.USER_GROUP_PARENT_GROUP_JSON.getName());
			sqlSt.bindString(12, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
			sqlSt.bindString(13, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.URLS_JSON.getName());
			sqlSt.bindString(14, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.EBOOKS_JSON.getName());
			sqlSt.bindString(15, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.ITEM_ORDER.getName());
			sqlSt.bindString(16, (temp == null) ? "" : temp);		
			
			temp = values.getAsString(Columns.FOLDER_ICON_ID.getName());
			sqlSt.bindString(17, (temp == null) ? "" : temp);
			
			temp = values.getAsString(Columns.PERMISSIONS_JSON.getName());
			sqlSt.bindString(18, (temp == null) ? "" : temp);
		}
	}



/**
 * Holder for the provider's table schemas. Each nested class pairs a Columns enum with the SQL
 * that creates, upgrades and inserts into one table. The base class and every nested class keep
 * their constructors private, so only the static members are used.
 */
    /**
     * Base URI for every table. Each table's URI appends the table name as a path segment, so
     * eventUri is this URI followed by "/event".
     */

    // ===========================================================
    // Event
    // ===========================================================

    public final static class Event extends SoltenorContent {
        private static final String logTag = Event.class.getSimpleName();
        private Event() {}

        public static final Uri eventUri = Uri.parse(CONTENT_URI + "/event");

        /**
         * Declaration order matters here. bindValues uses ordinal() as the bind index, so _ID must
         * stay first and the remaining columns must follow the order of buildInsertSql. getName()
         * is both the SQL column name and the ContentValues key.
         */
        public enum Columns {
            _ID("_id", "integer"),
            EVENT_ID("EventId", "text"),
            UPDATE_DATE("UpdateDate", "text"),
            CREATE_DATE("CreateDate", "text"),
            NAME("Name", "text"),
            START_TIME("StartTime", "text"),
            END_TIME("EndTime", "text"),
			LAT("Lat", "real"),
			LNG("Lng", "real"),
            ATTACHMENTS("Attachments", "text"),
			ADDRESS("Address", "text"),
			DESCRIPTION("Description", "text"),
			EVENT_PARTICIPANTS("EventParticipants", "text"),
			PARTICIPANTS("Participants", "text"),;

            private final String mName;
            private final String mType;

            private Columns(String name, String type) {
                this.mName = name;
                this.mType = type;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }
        };

        public static void createTable(SQLiteDatabase db) {
            // With UNIQUE on EventId ON CONFLICT REPLACE, inserting an EventId that already exists
            // deletes the old row instead of failing. _id is a single-column integer primary key
            // and is never bound, so it aliases the rowid and the replacement row gets a newly
            // assigned _id. An event's _id is therefore not stable across re-inserts. The -1
            // defaults for Lat and Lng apply only when an insert leaves those columns out, and
            // buildInsertSql always names them.
            db.execSQL("CREATE TABLE " +
                    "event" + " (" +
                    Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                    Columns.EVENT_ID.getName() + " " + Columns.EVENT_ID.getType() + ", " +
                    Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", " +
                    Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", " +
                    Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                    Columns.START_TIME.getName() + " " + Columns.START_TIME.getType() + ", " +
                    Columns.END_TIME.getName() + " " + Columns.END_TIME.getType() + ", " +
                    Columns.LAT.getName() + " " + Columns.LAT.getType() + " DEFAULT -1, " +
                    Columns.LNG.getName() + " " + Columns.LNG.getType() + " DEFAULT -1, " +
                    Columns.ATTACHMENTS.getName() + " " + Columns.ATTACHMENTS.getType() + ", " +
                    Columns.ADDRESS.getName() + " " + Columns.ADDRESS.getType() + ", " +
                    Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                    Columns.EVENT_PARTICIPANTS.getName() + " " + Columns.EVENT_PARTICIPANTS.getType() + ", " +
                    Columns.PARTICIPANTS.getName() + " " + Columns.PARTICIPANTS.getType() + ", " +

                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.EVENT_ID.getName() + ")" + " ON CONFLICT REPLACE" + " );");
        }

        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Below version 40 the table is dropped and rebuilt from the current Columns, and
            // every stored event is discarded. A schema change to this table reaches installs
            // already at 40 or later only if this threshold is raised, because the other branch
            // changes nothing.
            if (oldVersion < 40) {
                Log.i(logTag, "Upgrading from version " + oldVersion + " "
                        + "to " + newVersion + ", data will be lost!");
                // IF EXISTS lets this run even when the older database never had the table.
                db.execSQL("DROP TABLE IF EXISTS event;");
                createTable(db);
            }
            else {
                // fromVersion is the larger of the two versions, so this throws only when
                // oldVersion is above newVersion. For example, old 43 and new 42 gives 43 != 42
                // and throws, while 41 to 42 gives 42 == 42 and leaves the table as it is.
                int fromVersion = (oldVersion < newVersion ? newVersion : oldVersion);
                if (fromVersion != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version " +
                            newVersion);
                }
            }
        }

        /**
         * The column list and the number of placeholders must match Columns minus _ID, in enum
         * order. Here that is 13 names and 13 placeholders, so PARTICIPANTS (ordinal 13) fills the
         * 13th "?". Adding a column means changing the enum, createTable, this list, the
         * placeholder count and bindValues together.
         */
        static String buildInsertSql() {
            return "INSERT INTO " + "event" + " ( " +
                    Columns.EVENT_ID.getName() + ", " +
                    Columns.UPDATE_DATE.getName() + ", " +
                    Columns.CREATE_DATE.getName() + ", " +
                    Columns.NAME.getName() + ", " +
                    Columns.START_TIME.getName() + ", " +
                    Columns.END_TIME.getName() + ", " +
					Columns.LAT.getName() + ", " +
					Columns.LNG.getName() + ", " +
                    Columns.ATTACHMENTS.getName() + ", " +
					Columns.ADDRESS.getName() + ", " +
					Columns.DESCRIPTION.getName() + ", " +
					Columns.EVENT_PARTICIPANTS.getName() + ", " +
					Columns.PARTICIPANTS.getName() + " ) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        // _ID (ordinal 0) is not inserted, so each column's ordinal is its bind position.
        static void bindValues(SQLiteStatement stmt, ContentValues values) {

            // Each missing or null string is bound as an empty string, never as SQL NULL. A
            // missing EventId binds "" too, and since EventId is UNIQUE with REPLACE, every such
            // row replaces the previous row that also had no id.
            String val = values.getAsString(Columns.EVENT_ID.getName());
            stmt.bindString(Columns.EVENT_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(Columns.UPDATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(Columns.CREATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.NAME.getName());
            stmt.bindString(Columns.NAME.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.START_TIME.getName());
            stmt.bindString(Columns.START_TIME.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.END_TIME.getName());
            stmt.bindString(Columns.END_TIME.ordinal(), val == null ? "" : val);
            // values must contain LAT and LNG as numbers. getAsDouble returns null for a missing
            // or unconvertible entry, and unboxing that null for bindDouble throws
            // NullPointerException before the insert runs.
            stmt.bindDouble(Columns.LAT.ordinal(), values.getAsDouble(Columns.LAT.getName()));
            stmt.bindDouble(Columns.LNG.ordinal(), values.getAsDouble(Columns.LNG.getName()));
            val = values.getAsString(Columns.ATTACHMENTS.getName());
            stmt.bindString(Columns.ATTACHMENTS.ordinal(), val == null ? "" : val);
			val = values.getAsString(Columns.ADDRESS.getName());
            stmt.bindString(Columns.ADDRESS.ordinal(), val == null ? "" : val);
			val = values.getAsString(Columns.DESCRIPTION.getName());
            stmt.bindString(Columns.DESCRIPTION.ordinal(), val == null ? "" : val);
			val = values.getAsString(Columns.EVENT_PARTICIPANTS.getName());
            stmt.bindString(Columns.EVENT_PARTICIPANTS.ordinal(), val == null ? "" : val);
			val = values.getAsString(Columns.PARTICIPANTS.getName());
            stmt.bindString(Columns.PARTICIPANTS.ordinal(), val == null ? "" : val);
        }

    }

    // ===========================================================
    // schedulerEntry
    // ===========================================================

    public final static class SchedulerEntry extends SoltenorContent {
        private static final String logTag = SchedulerEntry.class.getSimpleName();

        private SchedulerEntry() {
        }

        public static final Uri schedulerEntryUri =
                Uri.parse(CONTENT_URI + "/" + "schedulerEntry");

        /**
         * Declaration order drives the bind indexes in bindValues, so _ID stays first and the rest
         * follow buildInsertSql. APPROVAL_STATE and AVAILABILITY_STATE are the only integer data
         * columns and are bound with bindLong.
         */
        public enum Columns {
            _ID("_id", "integer"), ENTRY_ID("EntryId", "text"), UPDATE_DATE("UpdateDate", "text"),
            CREATE_DATE("CreateDate", "text"), TIME_SLOT_ID("TimeSlotId", "text"),
            APPROVAL_STATE("ApprovalState", "integer"),
            AVAILABILITY_STATE("AvailabilityState", "integer"),
            SCHEDULE_ID("ScheduleId", "text"), DATE("Date", "text"),
            USER_ID("UserId", "text"), ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),;

            private final String mName;
            private final String mType;

            private Columns(String name, String type) {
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

        public static void createTable(SQLiteDatabase db) {
            // Inserting an EntryId that already exists replaces the old row, and the replacement
            // gets a new _id. A null EntryId is bound as "", so all entries without an id share
            // one row.
            db.execSQL("CREATE TABLE " + "schedulerEntry" + " (" +
                    Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                    Columns.ENTRY_ID.getName() + " " + Columns.ENTRY_ID.getType() + ", " +
                    Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", " +
                    Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", " +
                    Columns.TIME_SLOT_ID.getName() + " " + Columns.TIME_SLOT_ID.getType() + ", " +
                    Columns.APPROVAL_STATE.getName() + " " + Columns.APPROVAL_STATE.getType() +
                    ", " +
                    Columns.AVAILABILITY_STATE.getName() + " " +
                    Columns.AVAILABILITY_STATE.getType() + ", " +
                    Columns.SCHEDULE_ID.getName() + " " + Columns.SCHEDULE_ID.getType() + ", " +
                    Columns.DATE.getName() + " " + Columns.DATE.getType() + ", " +
                    Columns.USER_ID.getName() + " " + Columns.USER_ID.getType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                    Columns.ADDITIONAL_DATA_JSON.getType() + ", " +

                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.ENTRY_ID.getName() + ")" + " ON CONFLICT REPLACE" + " );");
        }

        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Below version 35 the table is dropped and rebuilt, and all entries are lost. From 35
            // upward nothing changes unless oldVersion is above newVersion, which throws. For
            // example, 36 to 37 is a no-op and 37 to 36 throws.
            if (oldVersion < 35) {
                Log.i(logTag, "Upgrading from version " + oldVersion + " "
                        + "to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS schedulerEntry;");
                createTable(db);
            } else {
                int fromVersion = (oldVersion < newVersion ? newVersion : oldVersion);
                if (fromVersion != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version " +
                            newVersion);
                }
            }
        }

        /**
         * There are 10 names and 10 placeholders, in enum order without _ID, so
         * ADDITIONAL_DATA_JSON (ordinal 10) fills the last "?".
         */
        static String buildInsertSql() {
            return "INSERT INTO " + "schedulerEntry" + " ( " +
                    Columns.ENTRY_ID.getName() + ", " +
                    Columns.UPDATE_DATE.getName() + ", " +
                    Columns.CREATE_DATE.getName() + ", " +
                    Columns.TIME_SLOT_ID.getName() + ", " +
                    Columns.APPROVAL_STATE.getName() + ", " +
                    Columns.AVAILABILITY_STATE.getName() + ", " +
                    Columns.SCHEDULE_ID.getName() + ", " +
                    Columns.DATE.getName() + ", " +
                    Columns.USER_ID.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " ) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        // _ID (ordinal 0) is not inserted, so each column's ordinal is its bind position.
        static void bindValues(SQLiteStatement stmt, ContentValues values) {

            String val;
            val = values.getAsString(Columns.ENTRY_ID.getName());
            stmt.bindString(Columns.ENTRY_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(Columns.UPDATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(Columns.CREATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.TIME_SLOT_ID.getName());
            stmt.bindString(Columns.TIME_SLOT_ID.ordinal(), val == null ? "" : val);
            // values must contain APPROVAL_STATE and AVAILABILITY_STATE in a form convertible to a
            // long. A null from getAsLong throws NullPointerException when it is unboxed for
            // bindLong.
            stmt.bindLong(
                    Columns.APPROVAL_STATE.ordinal(),
                    values.getAsLong(Columns.APPROVAL_STATE.getName()));
            stmt.bindLong(
                    Columns.AVAILABILITY_STATE.ordinal(),
                    values.getAsLong(Columns.AVAILABILITY_STATE.getName()));
            val = values.getAsString(Columns.SCHEDULE_ID.getName());
            stmt.bindString(Columns.SCHEDULE_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.DATE.getName());
            stmt.bindString(Columns.DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.USER_ID.getName());
            stmt.bindString(Columns.USER_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(Columns.ADDITIONAL_DATA_JSON.ordinal(), val == null ? "" : val);
        }

    }

    // ===========================================================
    // SchedulerTimeSlot
    // ===========================================================

    public final static class SchedulerTimeSlot extends SoltenorContent {
        private static final String logTag = SchedulerTimeSlot.class.getSimpleName();

        private SchedulerTimeSlot() {
        }

        public static final Uri schedulerTimeSlotUri =
                Uri.parse(CONTENT_URI + "/" + "schedulerTimeSlot");

        /**
         * Declaration order drives the bind indexes in bindValues, so _ID stays first and the rest
         * follow buildInsertSql. Duration and StartTime are text and are bound as strings.
         */
        public enum Columns {
            _ID("_id", "integer"), TIME_SLOT_ID("TimeSlotId", "text"),
            UPDATE_DATE("UpdateDate", "text"), CREATE_DATE("CreateDate", "text"),
            STORE_ID("StoreId", "text"), START_TIME("StartTime", "text"),
            ABBREVIATION("Abbreviation", "text"), DURATION("Duration", "text"),
            NAME("Name", "text"), ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),;

            private final String mName;
            private final String mType;

            private Columns(String name, String type) {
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

        public static void createTable(SQLiteDatabase db) {
            // Inserting a TimeSlotId that already exists replaces the old row with a newly
            // assigned _id. A null TimeSlotId is bound as "", so all slots without an id collapse
            // into one row.
            db.execSQL("CREATE TABLE " + "schedulerTimeSlot" + " (" +
                    Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                    Columns.TIME_SLOT_ID.getName() + " " + Columns.TIME_SLOT_ID.getType() + ", " +
                    Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", " +
                    Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", " +
                    Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", " +
                    Columns.START_TIME.getName() + " " + Columns.START_TIME.getType() + ", " +
                    Columns.ABBREVIATION.getName() + " " + Columns.ABBREVIATION.getType() + ", " +
                    Columns.DURATION.getName() + " " + Columns.DURATION.getType() + ", " +
                    Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                    Columns.ADDITIONAL_DATA_JSON.getType() + ", " +

                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.TIME_SLOT_ID.getName() + ")" + " ON CONFLICT REPLACE" +
                    " );");
        }

        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // This follows the same rule as schedulerEntry. Below 35 the table is dropped and
            // recreated with its data discarded. At 35 or later the call only checks that
            // oldVersion is not above newVersion.
            if (oldVersion < 35) {
                Log.i(logTag, "Upgrading from version " + oldVersion + " "
                        + "to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS schedulerTimeSlot;");
                createTable(db);
            } else {
                int fromVersion = (oldVersion < newVersion ? newVersion : oldVersion);
                if (fromVersion != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version " +
                            newVersion);
                }
            }
        }

        /**
         * There are 9 names and 9 placeholders, in enum order without _ID, so ADDITIONAL_DATA_JSON
         * (ordinal 9) fills the last "?".
         */
        static String buildInsertSql() {
            return "INSERT INTO " + "schedulerTimeSlot" + " ( " +
                    Columns.TIME_SLOT_ID.getName() + ", " +
                    Columns.UPDATE_DATE.getName() + ", " +
                    Columns.CREATE_DATE.getName() + ", " +
                    Columns.STORE_ID.getName() + ", " +
                    Columns.START_TIME.getName() + ", " +
                    Columns.ABBREVIATION.getName() + ", " +
                    Columns.DURATION.getName() + ", " +
                    Columns.NAME.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " ) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        // _ID (ordinal 0) is not inserted, so each column's ordinal is its bind position.
        static void bindValues(SQLiteStatement stmt, ContentValues values) {

            String val;
            val = values.getAsString(Columns.TIME_SLOT_ID.getName());
            stmt.bindString(Columns.TIME_SLOT_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(Columns.UPDATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(Columns.CREATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.STORE_ID.getName());
            stmt.bindString(Columns.STORE_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.START_TIME.getName());
            stmt.bindString(Columns.START_TIME.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.ABBREVIATION.getName());
            stmt.bindString(Columns.ABBREVIATION.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.DURATION.getName());
            stmt.bindString(Columns.DURATION.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.NAME.getName());
            stmt.bindString(Columns.NAME.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(Columns.ADDITIONAL_DATA_JSON.ordinal(), val == null ? "" : val);

        }

    }

    // ===========================================================
    // scheduler
    // ===========================================================

    public final static class Scheduler extends SoltenorContent {
        private static final String logTag = Scheduler.class.getSimpleName();

        private Scheduler() {
        }

        public static final Uri schedulerUri = Uri.parse(CONTENT_URI + "/" + "scheduler");


        /**
         * Declaration order drives the bind indexes in bindValues, so _ID stays first and the rest
         * follow buildInsertSql, even where the order differs from how the fields read.
         */
        public enum Columns {
            _ID("_id", "integer"), SCHEDULE_ID("ScheduleId", "text"),
            UPDATE_DATE("UpdateDate", "text"), CREATE_DATE("CreateDate", "text"),
            /**
             * The submission limits are declared text and bound with bindString, so SQL compares
             * them as strings unless they are cast. For example, "10" sorts before "9".
             */
            MAX_USER_SUBMISSION_BY_DAY("MaxUserSubmissionByDay", "text"), NAME("Name", "text"),
            END_DATE("EndDate", "text"), SUBMISSION_START("SubmissionStart", "text"),
            MAX_USER_SUBMISSION_ABSENCE_BY_DAY("MaxUserSubmissionAbsenceByDay", "text"),
            MAX_USER_SUBMISSION("MaxUserSubmission", "text"),
            MAX_USER_SUBMISSION_ABSENCE("MaxUserSubmissionAbsence", "text"),
            SUBMISSION_END("SubmissionEnd", "text"), START_DATE("StartDate", "text"),
            STORE_ID("StoreId", "text"), ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),;

            private final String mName;
            private final String mType;

            private Columns(String name, String type) {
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

        public static void createTable(SQLiteDatabase db) {
            // Inserting a ScheduleId that already exists replaces the old row with a newly
            // assigned _id. A null ScheduleId is bound as "", so all schedules without an id
            // collapse into one row.
            db.execSQL("CREATE TABLE " + "scheduler" + " (" +
                    Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                    Columns.SCHEDULE_ID.getName() + " " + Columns.SCHEDULE_ID.getType() + ", " +
                    Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType() + ", " +
                    Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", " +
                    Columns.MAX_USER_SUBMISSION_BY_DAY.getName() + " " +
                    Columns.MAX_USER_SUBMISSION_BY_DAY.getType() + ", " +
                    Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                    Columns.END_DATE.getName() + " " + Columns.END_DATE.getType() + ", " +
                    Columns.SUBMISSION_START.getName() + " " + Columns.SUBMISSION_START.getType() +
                    ", " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.getName() + " " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.getType() + ", " +
                    Columns.MAX_USER_SUBMISSION.getName() + " " +
                    Columns.MAX_USER_SUBMISSION.getType() + ", " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE.getName() + " " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE.getType() + ", " +
                    Columns.SUBMISSION_END.getName() + " " + Columns.SUBMISSION_END.getType() +
                    ", " +
                    Columns.START_DATE.getName() + " " + Columns.START_DATE.getType() + ", " +
                    Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                    Columns.ADDITIONAL_DATA_JSON.getType() + ", " +

                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.SCHEDULE_ID.getName() + ")" + " ON CONFLICT REPLACE" + " );");
        }

        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // This follows the same rule as schedulerEntry. Below 35 the table is dropped and
            // recreated with its data discarded. At 35 or later the call only checks that
            // oldVersion is not above newVersion.
            if (oldVersion < 35) {
                Log.i(logTag, "Upgrading from version " + oldVersion + " "
                        + "to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS scheduler;");
                createTable(db);
            } else {
                int fromVersion = (oldVersion < newVersion ? newVersion : oldVersion);
                if (fromVersion != newVersion) {
                    throw new IllegalStateException("Error upgrading the database to version " +
                            newVersion);
                }
            }
        }

        /**
         * There are 14 names and 14 placeholders, in enum order without _ID, so
         * ADDITIONAL_DATA_JSON (ordinal 14) fills the last "?".
         */
        static String buildInsertSql() {
            return "INSERT INTO " + "scheduler" + " ( " +
                    Columns.SCHEDULE_ID.getName() + ", " +
                    Columns.UPDATE_DATE.getName() + ", " +
                    Columns.CREATE_DATE.getName() + ", " +
                    Columns.MAX_USER_SUBMISSION_BY_DAY.getName() + ", " +
                    Columns.NAME.getName() + ", " +
                    Columns.END_DATE.getName() + ", " +
                    Columns.SUBMISSION_START.getName() + ", " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.getName() + ", " +
                    Columns.MAX_USER_SUBMISSION.getName() + ", " +
                    Columns.MAX_USER_SUBMISSION_ABSENCE.getName() + ", " +
                    Columns.SUBMISSION_END.getName() + ", " +
                    Columns.START_DATE.getName() + ", " +
                    Columns.STORE_ID.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " ) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        // _ID (ordinal 0) is not inserted, so each column's ordinal is its bind position.
        static void bindValues(SQLiteStatement stmt, ContentValues values) {

            String val;
            val = values.getAsString(Columns.SCHEDULE_ID.getName());
            stmt.bindString(Columns.SCHEDULE_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(Columns.UPDATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(Columns.CREATE_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.MAX_USER_SUBMISSION_BY_DAY.getName());
            // The limit is bound as a string, matching its text column, so a numeric value in
            // values goes through getAsString rather than being stored as a number.
            stmt.bindString(Columns.MAX_USER_SUBMISSION_BY_DAY.ordinal(), val == null ? "" :
                    val);
            val = values.getAsString(Columns.NAME.getName());
            stmt.bindString(Columns.NAME.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.END_DATE.getName());
            stmt.bindString(Columns.END_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.SUBMISSION_START.getName());
            stmt.bindString(Columns.SUBMISSION_START.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.getName());
            stmt.bindString(Columns.MAX_USER_SUBMISSION_ABSENCE_BY_DAY.ordinal(),
                    val == null ? "" : val);
            val = values.getAsString(Columns.MAX_USER_SUBMISSION.getName());
            stmt.bindString(Columns.MAX_USER_SUBMISSION.ordinal(), val == null ? "" :
                    val);
            val = values.getAsString(Columns.MAX_USER_SUBMISSION_ABSENCE.getName());
            stmt.bindString(Columns.MAX_USER_SUBMISSION_ABSENCE.ordinal(), val == null ? "" :
                    val);
            val = values.getAsString(Columns.SUBMISSION_END.getName());
            stmt.bindString(Columns.SUBMISSION_END.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.START_DATE.getName());
            stmt.bindString(Columns.START_DATE.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.STORE_ID.getName());
            stmt.bindString(Columns.STORE_ID.ordinal(), val == null ? "" : val);
            val = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(Columns.ADDITIONAL_DATA_JSON.ordinal(), val == null ? "" : val);

        }

    }




    /**
     * Each table's content URI is this base plus "/" and the table name.
     */
    
    public static final class JobDispatchReportType extends SoltenorContent {
        
        /**
         * Uri.parse receives the base URI's string form joined to the table name.
         */
        public final static Uri contentUri = Uri.parse(CONTENT_URI + "/" + "jobDispatchReportType");
        private static final String TAG = JobDispatchReportType.class.getSimpleName();

        /**
         * Not instantiable; the class only holds static table helpers and its column definitions.
         */
        private JobDispatchReportType(){};
        
        public static void createTable(SQLiteDatabase db) {
            // _id is an integer PRIMARY KEY, so SQLite assigns it when an insert omits it, as
            // getInsertStatement does. UNIQUE(TypeId) ON CONFLICT REPLACE makes inserting an
            // existing TypeId delete the old row and add a new one, so that row's _id changes.
            db.execSQL("CREATE TABLE " + "jobDispatchReportType" + " (" + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                    + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                    + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                    + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                    + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                    + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", " + Columns.ALLOW_JOB_DISPATCH.getColumnName() + " " + Columns.ALLOW_JOB_DISPATCH.getColumnType() + ", "
                    + Columns.VISIBLE_IN_APP_MENU.getColumnName() + " " + Columns.VISIBLE_IN_APP_MENU.getColumnType() + ", "
                    + Columns.LIST_FORMAT.getColumnName() + " " + Columns.LIST_FORMAT.getColumnType() + ", "
                    + Columns.JOB_LIST_FORMAT.getColumnName() + " " + Columns.JOB_LIST_FORMAT.getColumnType() + ", PRIMARY KEY "
                    + "(" + Columns._ID.getColumnName() + ")," + " UNIQUE (" + Columns.TYPE_ID.getColumnName() + ") ON CONFLICT REPLACE );");
        }

        /**
         * Upgrades the table from a given version to another
         * @param db The database instance to use
         * @param oldVersion The version to upgrade from
         * @param newVersion The version to upgrade to
         */
        static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Tracks the schema version the table has reached so far. Each step that runs advances
            // it, and the final check compares it to newVersion.
            int upgradedTo = oldVersion;
            // Below version 33 there is no copy path. The table is dropped and rebuilt empty, and
            // the method returns before the version check at the end.
            if (upgradedTo < 33) {
                // Logged at info level only; nothing stops the drop that follows.
                Log.i(TAG, "Upgrading from version " + upgradedTo + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "jobDispatchReportType" + ";");
                createTable(db);
                return;
            }
            // The steps run cumulatively and in ascending order. A database at 35 passes through
            // the 37, 52 and 64 rebuilds in turn, each reading the table the previous step
            // produced.
            if (upgradedTo < 37) {
                db.execSQL("CREATE TABLE " + "jobDispatchReportType_tmp" + " (" + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                        + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", PRIMARY KEY "
                        + "(" + Columns._ID.getColumnName() + ")," + " UNIQUE (" + Columns.TYPE_ID.getColumnName() + ") ON CONFLICT REPLACE );");
                
                // INSERT ... SELECT copies by position, not by name, so the select list must
                // follow the new table's column order. Each "name type" pair only aliases the
                // column as its type name. The three trailing '' literals fill JobName, JobTypeId
                // and JobCustomFieldsJson for copied rows.
                db.execSQL("INSERT INTO  " + "jobDispatchReportType_tmp" + " SELECT " + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", '', '', '' FROM " + "jobDispatchReportType" + ";");
                
                // The old table must be dropped before the rename, because the rename target name
                // is still taken until then. Doing both also leaves the _tmp name free for the
                // next step's CREATE TABLE, which has no IF NOT EXISTS.
                db.execSQL("DROP TABLE " + "jobDispatchReportType" + ";");
                db.execSQL("ALTER TABLE " + "jobDispatchReportType_tmp" + " RENAME TO " + "jobDispatchReportType" + ";");
                // Recording 37 lets the next block run, since 37 < 52.
                upgradedTo = 37;
            }
            if (upgradedTo < 52) {
                db.execSQL("CREATE TABLE " + "jobDispatchReportType_tmp" + " (" + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                        + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", " + Columns.ALLOW_JOB_DISPATCH.getColumnName() + " " + Columns.ALLOW_JOB_DISPATCH.getColumnType() + ", "
                        + Columns.VISIBLE_IN_APP_MENU.getColumnName() + " " + Columns.VISIBLE_IN_APP_MENU.getColumnType() + ", PRIMARY KEY "
                        + "(" + Columns._ID.getColumnName() + ")," + " UNIQUE (" + Columns.TYPE_ID.getColumnName() + ") ON CONFLICT REPLACE );");
                
                // The two -1 literals fill AllowJobDispatch and VisibleInAppMenu for rows copied
                // from before version 52. Readers of these flags must expect -1 as well as the
                // values written through bindValues.
                db.execSQL("INSERT INTO  " + "jobDispatchReportType_tmp" + " SELECT " + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                        + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", -1, -1 FROM " + "jobDispatchReportType" + ";");
                
                db.execSQL("DROP TABLE " + "jobDispatchReportType" + ";");
                db.execSQL("ALTER TABLE " + "jobDispatchReportType_tmp" + " RENAME TO " + "jobDispatchReportType" + ";");
                // Recording 52 lets the 64 step run next.
                upgradedTo = 52;
            }
            if (upgradedTo < 64) {
                db.execSQL("CREATE TABLE " + "jobDispatchReportType_tmp" + " (" + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                        + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", " + Columns.ALLOW_JOB_DISPATCH.getColumnName() + " " + Columns.ALLOW_JOB_DISPATCH.getColumnType() + ", "
                        + Columns.VISIBLE_IN_APP_MENU.getColumnName() + " " + Columns.VISIBLE_IN_APP_MENU.getColumnType() + ", "
                        + Columns.LIST_FORMAT.getColumnName() + " " + Columns.LIST_FORMAT.getColumnType() + ", "
                        + Columns.JOB_LIST_FORMAT.getColumnName() + " " + Columns.JOB_LIST_FORMAT.getColumnType() + ", PRIMARY KEY "
                        + "(" + Columns._ID.getColumnName() + ")," + " UNIQUE (" + Columns.TYPE_ID.getColumnName() + ") ON CONFLICT REPLACE );");
                
                // The two '' literals fill ListFormat and JobListFormat. The result has the same
                // columns, in the same order, as createTable. Both must change together, or fresh
                // installs and upgraded installs will differ.
                db.execSQL("INSERT INTO  " + "jobDispatchReportType_tmp" + " SELECT " + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                        + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType() + ", " + Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType()
                        + ", " + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                        + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_NAME.getColumnName() + " " + Columns.JOB_NAME.getColumnType()
                        + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", " + Columns.ALLOW_JOB_DISPATCH.getColumnName() + " " + Columns.ALLOW_JOB_DISPATCH.getColumnType() + ", "
                        + Columns.VISIBLE_IN_APP_MENU.getColumnName() + " " + Columns.VISIBLE_IN_APP_MENU.getColumnType() + ", '', '' FROM " + "jobDispatchReportType" + ";");
                
                db.execSQL("DROP TABLE " + "jobDispatchReportType" + ";");
                db.execSQL("ALTER TABLE " + "jobDispatchReportType_tmp" + " RENAME TO " + "jobDispatchReportType" + ";");
                // Any newVersion below 64 now fails the final check, because this is the highest
                // step.
                upgradedTo = 64;
            }
            // Fails only when the table ends up newer than the requested version
            if ((upgradedTo < newVersion ? newVersion : upgradedTo) != newVersion) {
                // The check above reduces to max(upgradedTo, newVersion) != newVersion. For
                // example, old 40 and new 50: the steps still run up to 64, max(64, 50) = 64 !=
                // 50, so this throws after the schema has already changed. Old 70 and new 70 runs
                // no step and passes.
                throw new IllegalStateException("Error upgrading the database to version " + newVersion);
            }
        }
        
        /**
         * Returns the INSERT statement to use with compiled SQL statements for this table
         * @return The SQL string
         */
        static String getInsertStatement() {
            // _id is left out so SQLite assigns it. The twelve placeholders match the twelve named
            // columns and the twelve binds in bindValues. Adding a column means changing all
            // three.
            return "INSERT INTO jobDispatchReportType ( "
                    + Columns.TYPE_ID.getColumnName() + ", " + Columns.NAME.getColumnName() + ", "
                    + Columns.CUSTOM_FIELDS_JSON.getColumnName() + ", " + Columns.IS_DELETED.getColumnName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getColumnName() + ", " + Columns.JOB_NAME.getColumnName() + ", "
                    + Columns.JOB_TYPE_ID.getColumnName() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + ", "
                    + Columns.ALLOW_JOB_DISPATCH.getColumnName() + ", " + Columns.VISIBLE_IN_APP_MENU.getColumnName() + ", "
                    + Columns.LIST_FORMAT.getColumnName() + ", " + Columns.JOB_LIST_FORMAT.getColumnName()
                    + " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        /**
         * Bind the ContentValues to a SQL query
         * @param statement The query to which bind
         * @param values The ContentValues used as a source
         */
        static void bindValues(SQLiteStatement statement, ContentValues values) {
            // SQLite bind indexes start at 1. Each bind must follow the column order in
            // getInsertStatement, or values land in the wrong columns.
            int index = 1;
            
            String value = values.getAsString(Columns.TYPE_ID.getColumnName());
            // A missing or null text value is stored as an empty string, never as SQL NULL.
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.NAME.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.CUSTOM_FIELDS_JSON.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            // getAsLong returns a Long, so IsDeleted must be present and convertible to a number.
            // Unboxing a null Long throws a NullPointerException. The same holds for
            // AllowJobDispatch and VisibleInAppMenu below.
            statement.bindLong(index++, values.getAsLong(Columns.IS_DELETED.getColumnName()));
            
            value = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.JOB_NAME.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.JOB_TYPE_ID.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            statement.bindLong(index++, values.getAsLong(Columns.ALLOW_JOB_DISPATCH.getColumnName()));
            statement.bindLong(index++, values.getAsLong(Columns.VISIBLE_IN_APP_MENU.getColumnName()));
            
            value = values.getAsString(Columns.LIST_FORMAT.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
            
            value = values.getAsString(Columns.JOB_LIST_FORMAT.getColumnName());
            statement.bindString(index++, (value == null) ? "" : value);
        }
        
        /**
         * Holds each column's SQL name and type. The enum order is not used by any statement here.
         * The column order that matters is the one written out in createTable and the upgrade
         * steps.
         */
        public enum Columns {

            _ID("_id", "integer"),
            TYPE_ID("TypeId", "text"),
            NAME("Name", "text"),
            CUSTOM_FIELDS_JSON("CustomFieldsJson", "text"),
            /**
             * Integer column, bound with bindLong; migrations from before 52 do not touch it.
             */
            IS_DELETED("IsDeleted", "integer"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),
            JOB_NAME("JobName", "text"),
            JOB_TYPE_ID("JobTypeId", "text"),
            JOB_CUSTOM_FIELDS_JSON("JobCustomFieldsJson", "text"),
            /**
             * Filled with -1 by the version 52 migration for rows that already existed.
             */
            ALLOW_JOB_DISPATCH("AllowJobDispatch", "integer"),
            VISIBLE_IN_APP_MENU("VisibleInAppMenu", "integer"),
            LIST_FORMAT("ListFormat", "text"),
            JOB_LIST_FORMAT("JobListFormat", "text");

            /**
             * The name of the table's column
             */
            private final String mName;

            /**
             * The type of the table's column
             */
            private final String mType;

            private Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            public String getColumnName() {
                return mName;
            }

            // JobDispatchFieldFormatter and others name it getName.
            public String getName() {
                return mName;
            }

            public String getColumnType() {
                return mType;
            }
        }
    }

    public static final class JobDispatchReport extends SoltenorContent {
        
        public final static Uri contentUri = Uri.parse(CONTENT_URI + "/" + "jobDispatchReport");
        private static final String TAG = JobDispatchReport.class.getSimpleName();

        /**
         * Not instantiable; only static helpers live here.
         */
        private JobDispatchReport(){};
        
        public static void createTable(SQLiteDatabase db) {
            // Only _id is constrained here. No other column is declared unique, so inserting a row
            // with an existing ReportId adds a second row rather than replacing the first.
            db.execSQL("CREATE TABLE " + "jobDispatchReport" + " (" + Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", "
                    + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.IS_ASSIGNED_LIST_ITEM.getColumnName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getColumnType()
                    + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", "
                    + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TYPE_ID.getColumnName() + " " + Columns.TYPE_ID.getColumnType()
                    + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.CREATOR_JSON.getColumnName() + " " + Columns.CREATOR_JSON.getColumnType() + ", "
                    + Columns.CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.CUSTOM_FIELDS_JSON.getColumnType() + ", "
                    + Columns.JOB_DISPATCH_JSON.getColumnName() + " " + Columns.JOB_DISPATCH_JSON.getColumnType() + ", "
                    + Columns.TYPE_JSON.getColumnName() + " " + Columns.TYPE_JSON.getColumnType() + ", "
                    + Columns.STORE_JSON.getColumnName() + " " + Columns.STORE_JSON.getColumnType() + ", "
                    + Columns.REPORT_NUM.getColumnName() + " " + Columns.REPORT_NUM.getColumnType() + ", "
                    + Columns.JOB_ACCEPT_STATUS.getColumnName() + " " + Columns.JOB_ACCEPT_STATUS.getColumnType() + ", "
                    + Columns.JOB_START_TIME.getColumnName() + " " + Columns.JOB_START_TIME.getColumnType() + ", "
                    + Columns.JOB_DISPATCH_DATE.getColumnName() + " " + Columns.JOB_DISPATCH_DATE.getColumnType() + ", "
                    + Columns.JOB_WORKER_ID.getColumnName() + " " + Columns.JOB_WORKER_ID.getColumnType() + ", "
                    + Columns.JOB_END_TIME.getColumnName() + " " + Columns.JOB_END_TIME.getColumnType() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.JOB_TYPE_ID.getColumnName() + " " + Columns.JOB_TYPE_ID.getColumnType()
                    + ", " + Columns.JOB_ID.getColumnName() + " " + Columns.JOB_ID.getColumnType() + ", " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getColumnType() + ", "
                    + Columns.IS_DELETED.getColumnName() + " " + Columns.IS_DELETED.getColumnType() + ", " + Columns.IS_DISPATCHABLE.getColumnName() + " " + Columns.IS_DISPATCHABLE.getColumnType()
                    + ", " + Columns.DRAFT_JSON.getColumnName() + " " + Columns.DRAFT_JSON.getColumnType()
                    + ", " + Columns.SEARCH_CONTENT.getColumnName() + " " + Columns.SEARCH_CONTENT.getColumnType()
                    + ", " + Columns.CREATOR_NAME.getColumnName() + " " + Columns.CREATOR_NAME.getColumnType()
                    + ", " + Columns.ASSIGNED_BY.getColumnName() + " " + Columns.ASSIGNED_BY.getColumnType()
                    + ", " + Columns.ASSIGNER_NAME.getColumnName() + " " + Columns.ASSIGNER_NAME.getColumnType()
                    + ", " + Columns.ASSIGNER_JSON.getColumnName() + " " + Columns.ASSIGNER_JSON.getColumnType()
                    + ", PRIMARY KEY "
                    + "(" + Columns._ID.getColumnName() + "));");
        }



/**
 * Base for the table classes nested inside it. It holds the provider's base URI.
 */

    /**
     * Holds the schema upgrade steps for the jobDispatchReport table.
     */
        /**
         * Log tag, the simple class name JobDispatchReport.
         */

        /**
         * Called when the database needs to be upgraded. Rebuilds the table
         * step by step, copying the existing rows into each new schema.
         * 
         * @param db
         *            The database.
         * @param oldVersion
         *            The old database version.
         * @param newVersion
         *            The new database version.
         */
        static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Tables older than 33 have no copy step, so the table is dropped and rebuilt and
            // every row is discarded. The return also skips the version check at the end.
            if (oldVersion < 33) {
                // The message warns that the rows below this version are not kept.
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                // IF EXISTS lets this run even when the table was never created.
                db.execSQL("DROP TABLE IF EXISTS jobDispatchReport;");
                createTable(db);
                return;
            }

            if (oldVersion < 37) {
                // Versions 33 to 36 enter here. Each step creates jobDispatchReport_tmp without IF
                // NOT EXISTS, so that name must be free on entry; the drop and rename that end
                // each step leave it free for the next one. This step adds JOB_TYPE_ID, JOB_ID and
                // JOB_CUSTOM_FIELDS_JSON after the first 19 columns.
                db.execSQL("CREATE TABLE jobDispatchReport_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "));");

                // INSERT ... SELECT with no column list fills the new table by position. The
                // selected values must follow the CREATE order above, and their count must equal
                // its 22 columns: 19 copied plus 3 literals. SQLite rejects the statement if the
                // counts differ.
                db.execSQL("INSERT INTO  jobDispatchReport_tmp SELECT "
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + "'', '', '' FROM jobDispatchReport;");

                // The old table must be dropped before the rename, because the rename cannot take
                // the name jobDispatchReport while it is still in use.
                db.execSQL("DROP TABLE jobDispatchReport;");
                db.execSQL("ALTER TABLE jobDispatchReport_tmp RENAME TO jobDispatchReport;");
                // Setting oldVersion to this step's target lets the following blocks run in turn.
                // A table at 35 passes through the 37, 38, 61, 65 and 66 steps in one call, in
                // that order.
                oldVersion = 37;
            }

            if (oldVersion < 38) {
                // Adds IS_DELETED and IS_DISPATCHABLE after the 22 columns of the previous step,
                // for 24 in all.
                db.execSQL("CREATE TABLE jobDispatchReport_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "));");

                // The first 22 columns are copied and two literals follow, 22 + 2 = 24. Every
                // existing row starts with -1 in IS_DELETED and IS_DISPATCHABLE.
                db.execSQL("INSERT INTO  jobDispatchReport_tmp SELECT "
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + "-1, -1 FROM jobDispatchReport;");

                db.execSQL("DROP TABLE jobDispatchReport;");
                db.execSQL("ALTER TABLE jobDispatchReport_tmp RENAME TO jobDispatchReport;");
                oldVersion = 38;
            }

            if (oldVersion < 61) {
                // Any table at a version from 38 to 60 gets only this step before the later ones.
                // It adds DRAFT_JSON, for 25 columns.
                db.execSQL("CREATE TABLE jobDispatchReport_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + Columns.DRAFT_JSON.getName() + " " + Columns.DRAFT_JSON.getType() + ", "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "));");

                // The first 24 columns are copied, and DRAFT_JSON is filled with '' in every
                // existing row, 24 + 1 = 25.
                db.execSQL("INSERT INTO  jobDispatchReport_tmp SELECT "
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + "'' FROM jobDispatchReport;");

                db.execSQL("DROP TABLE jobDispatchReport;");
                db.execSQL("ALTER TABLE jobDispatchReport_tmp RENAME TO jobDispatchReport;");
                oldVersion = 61;
            }

            if (oldVersion < 65) {
                // Tables at 61 to 64 start here. This step adds SEARCH_CONTENT, for 26 columns.
                db.execSQL("CREATE TABLE jobDispatchReport_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + Columns.DRAFT_JSON.getName() + " " + Columns.DRAFT_JSON.getType() + ", "
                        + Columns.SEARCH_CONTENT.getName() + " " + Columns.SEARCH_CONTENT.getType() + ", "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "));");

                // The first 25 columns are copied, and SEARCH_CONTENT is filled with '', 25 + 1 =
                // 26.
                db.execSQL("INSERT INTO  jobDispatchReport_tmp SELECT "
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + Columns.DRAFT_JSON.getName() + " " + Columns.DRAFT_JSON.getType() + ", "
                        + "'' FROM jobDispatchReport;");

                db.execSQL("DROP TABLE jobDispatchReport;");
                db.execSQL("ALTER TABLE jobDispatchReport_tmp RENAME TO jobDispatchReport;");
                oldVersion = 65;
            }

            if (oldVersion < 66) {
                // Adds CREATOR_NAME, ASSIGNED_BY, ASSIGNER_NAME and ASSIGNER_JSON after
                // SEARCH_CONTENT, for 30 columns.
                db.execSQL("CREATE TABLE jobDispatchReport_tmp ("
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + Columns.DRAFT_JSON.getName() + " " + Columns.DRAFT_JSON.getType() + ", "
                        + Columns.SEARCH_CONTENT.getName() + " " + Columns.SEARCH_CONTENT.getType() + ", "
                        + Columns.CREATOR_NAME.getName() + " " + Columns.CREATOR_NAME.getType() + ", "
                        + Columns.ASSIGNED_BY.getName() + " " + Columns.ASSIGNED_BY.getType() + ", "
                        + Columns.ASSIGNER_NAME.getName() + " " + Columns.ASSIGNER_NAME.getType() + ", "
                        + Columns.ASSIGNER_JSON.getName() + " " + Columns.ASSIGNER_JSON.getType() + ", "
                        + "PRIMARY KEY (" + Columns._ID.getName() + "));");

                // The first 26 columns are copied, and the four new columns get '' each, 26 + 4 =
                // 30. The literals fill those columns in CREATE order.
                db.execSQL("INSERT INTO  jobDispatchReport_tmp SELECT "
                        + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                        + Columns.REPORT_ID.getName() + " " + Columns.REPORT_ID.getType() + ", "
                        + Columns.IS_ASSIGNED_LIST_ITEM.getName() + " " + Columns.IS_ASSIGNED_LIST_ITEM.getType() + ", "
                        + Columns.STORE_ID.getName() + " " + Columns.STORE_ID.getType() + ", "
                        + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType() + ", "
                        + Columns.TYPE_ID.getName() + " " + Columns.TYPE_ID.getType() + ", "
                        + Columns.CREATED_BY.getName() + " " + Columns.CREATED_BY.getType() + ", "
                        + Columns.CREATOR_JSON.getName() + " " + Columns.CREATOR_JSON.getType() + ", "
                        + Columns.CUSTOM_FIELDS_JSON.getName() + " " + Columns.CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.JOB_DISPATCH_JSON.getName() + " " + Columns.JOB_DISPATCH_JSON.getType() + ", "
                        + Columns.TYPE_JSON.getName() + " " + Columns.TYPE_JSON.getType() + ", "
                        + Columns.STORE_JSON.getName() + " " + Columns.STORE_JSON.getType() + ", "
                        + Columns.REPORT_NUM.getName() + " " + Columns.REPORT_NUM.getType() + ", "
                        + Columns.JOB_ACCEPT_STATUS.getName() + " " + Columns.JOB_ACCEPT_STATUS.getType() + ", "
                        + Columns.JOB_START_TIME.getName() + " " + Columns.JOB_START_TIME.getType() + ", "
                        + Columns.JOB_DISPATCH_DATE.getName() + " " + Columns.JOB_DISPATCH_DATE.getType() + ", "
                        + Columns.JOB_WORKER_ID.getName() + " " + Columns.JOB_WORKER_ID.getType() + ", "
                        + Columns.JOB_END_TIME.getName() + " " + Columns.JOB_END_TIME.getType() + ", "
                        + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                        + Columns.JOB_TYPE_ID.getName() + " " + Columns.JOB_TYPE_ID.getType() + ", "
                        + Columns.JOB_ID.getName() + " " + Columns.JOB_ID.getType() + ", "
                        + Columns.JOB_CUSTOM_FIELDS_JSON.getName() + " " + Columns.JOB_CUSTOM_FIELDS_JSON.getType() + ", "
                        + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + ", "
                        + Columns.IS_DISPATCHABLE.getName() + " " + Columns.IS_DISPATCHABLE.getType() + ", "
                        + Columns.DRAFT_JSON.getName() + " " + Columns.DRAFT_JSON.getType() + ", "
                        + Columns.SEARCH_CONTENT.getName() + " " + Columns.SEARCH_CONTENT.getType() + ", "
                        + "'', '', '', '' FROM jobDispatchReport;");

                db.execSQL("DROP TABLE jobDispatchReport;");
                db.execSQL("ALTER TABLE jobDispatchReport_tmp RENAME TO jobDispatchReport;");
                oldVersion = 66;
            }

            // After the steps, oldVersion is 66 if it started below 66, and unchanged otherwise.
            // When it is below newVersion, newVersion is lowered to match, so a target above the
            // last step passes with no error. For example, an upgrade from 40 to 70 runs the 61,
            // 65 and 66 steps and ends quietly at 66.
            if (oldVersion < newVersion) {
                newVersion = oldVersion;
            }
            // This throws only when oldVersion ends above newVersion. For example, a call from 70
            // to 68 runs no step, leaves 70 above 68, and reports version 68 in the message.
            if (newVersion != oldVersion) {
                throw new IllegalStateException("Error upgrading the database to version " + newVersion);
            }
        }




    /**
     * Base URI for the provider. Each table's URI appends its table name as a path segment, for
     * example ".../jobDispatchReport".
     */


        /**
         * Each constant pairs an SQL column name with its declared type. The name is concatenated
         * unquoted into SQL text, so it must stay a plain identifier. Renaming it changes which
         * stored column every statement refers to.
         */
        public enum Columns {
            _ID("_id", "integer"),
            REPORT_ID("ReportId", "text"),
            IS_ASSIGNED_LIST_ITEM("IsAssignedListItem", "integer"),
            STORE_ID("StoreId", "text"),
            CREATE_DATE("CreateDate", "text"),
            TYPE_ID("TypeId", "text"),
            CREATED_BY("CreatedBy", "text"),
            CREATOR_JSON("CreatorJson", "text"),
            CUSTOM_FIELDS_JSON("CustomFieldsJson", "text"),
            JOB_DISPATCH_JSON("JobDispatchJson", "text"),
            TYPE_JSON("TypeJson", "text"),
            STORE_JSON("StoreJson", "text"),
            REPORT_NUM("ReportNum", "text"),
            JOB_ACCEPT_STATUS("JobAcceptStatus", "integer"),
            JOB_START_TIME("JobStartTime", "text"),
            JOB_DISPATCH_DATE("JobDispatchDate", "text"),
            JOB_WORKER_ID("JobWorkerId", "text"),
            JOB_END_TIME("JobEndTime", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),
            JOB_TYPE_ID("JobTypeId", "text"),
            JOB_ID("JobId", "text"),
            JOB_CUSTOM_FIELDS_JSON("JobCustomFieldsJson", "text"),
            IS_DELETED("IsDeleted", "integer"),
            IS_DISPATCHABLE("IsDispatchable", "integer"),
            DRAFT_JSON("DraftJson", "text"),
            SEARCH_CONTENT("SearchContent", "text"),
            CREATOR_NAME("CreatorName", "text"),
            ASSIGNED_BY("AssignedBy", "text"),
            ASSIGNER_NAME("AssignerName", "text"),
            ASSIGNER_JSON("AssignerJson", "text");

            private final String mName;
            private final String mType;

            Columns(final String name, final String type) {
                mName = name;
                mType = type;
            }
            /**
             * @return the name
             */
            public String getName() {
                return mName;
            }
            /**
             * @return the type
             */
            public String getType() {
                return mType;
            }
            // createTable names the accessors getColumnName/getColumnType.
            public String getColumnName() {
                return mName;
            }
            public String getColumnType() {
                return mType;
            }
        };


        /* package */ static String getInsertStatement() {
            // The column list and the 29 placeholders must match the bind indexes in bindValues in
            // both order and count. _id is not listed, so this insert never writes it. Adding a
            // column means adding its name here, one more "?", and a bind call with the next
            // index.
            return "INSERT INTO jobDispatchReport ( " +
                    Columns.REPORT_ID.getName() + ", " +
                    Columns.IS_ASSIGNED_LIST_ITEM.getName() + ", " +
                    Columns.STORE_ID.getName() + ", " +
                    Columns.CREATE_DATE.getName() + ", " +
                    Columns.TYPE_ID.getName() + ", " +
                    Columns.CREATED_BY.getName() + ", " +
                    Columns.CREATOR_JSON.getName() + ", " +
                    Columns.CUSTOM_FIELDS_JSON.getName() + ", " +
                    Columns.JOB_DISPATCH_JSON.getName() + ", " +
                    Columns.TYPE_JSON.getName() + ", " +
                    Columns.STORE_JSON.getName() + ", " +
                    Columns.REPORT_NUM.getName() + ", " +
                    Columns.JOB_ACCEPT_STATUS.getName() + ", " +
                    Columns.JOB_START_TIME.getName() + ", " +
                    Columns.JOB_DISPATCH_DATE.getName() + ", " +
                    Columns.JOB_WORKER_ID.getName() + ", " +
                    Columns.JOB_END_TIME.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + ", " +
                    Columns.JOB_TYPE_ID.getName() + ", " +
                    Columns.JOB_ID.getName() + ", " +
                    Columns.JOB_CUSTOM_FIELDS_JSON.getName() + ", " +
                    Columns.IS_DELETED.getName() + ", " +
                    Columns.IS_DISPATCHABLE.getName() + ", " +
                    Columns.DRAFT_JSON.getName() + ", " +
                    Columns.SEARCH_CONTENT.getName() + ", " +
                    Columns.CREATOR_NAME.getName() + ", " +
                    Columns.ASSIGNED_BY.getName() + ", " +
                    Columns.ASSIGNER_NAME.getName() + ", " +
                    Columns.ASSIGNER_JSON.getName() +
                    " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
                    ")";
        }

        /* package */ static void bindValues(SQLiteStatement insertStatement, ContentValues values) {
            String value = values.getAsString(Columns.REPORT_ID.getName());
            // Text columns never bind NULL. A missing key is stored as an empty string instead.
            insertStatement.bindString(1, value == null ? "" : value);

            // getAsLong returns a Long that is unboxed here, so a missing or unconvertible value
            // throws NullPointerException. Unlike the text columns, the four integer columns
            // (indexes 2, 13, 22 and 23) get no default and must be present in values.
            insertStatement.bindLong(2, values.getAsLong(Columns.IS_ASSIGNED_LIST_ITEM.getName()));

            value = values.getAsString(Columns.STORE_ID.getName());
            insertStatement.bindString(3, value == null ? "" : value);

            value = values.getAsString(Columns.CREATE_DATE.getName());
            insertStatement.bindString(4, value == null ? "" : value);

            value = values.getAsString(Columns.TYPE_ID.getName());
            insertStatement.bindString(5, value == null ? "" : value);

            value = values.getAsString(Columns.CREATED_BY.getName());
            insertStatement.bindString(6, value == null ? "" : value);

            value = values.getAsString(Columns.CREATOR_JSON.getName());
            insertStatement.bindString(7, value == null ? "" : value);

            value = values.getAsString(Columns.CUSTOM_FIELDS_JSON.getName());
            insertStatement.bindString(8, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_DISPATCH_JSON.getName());
            insertStatement.bindString(9, value == null ? "" : value);

            value = values.getAsString(Columns.TYPE_JSON.getName());
            insertStatement.bindString(10, value == null ? "" : value);

            value = values.getAsString(Columns.STORE_JSON.getName());
            insertStatement.bindString(11, value == null ? "" : value);

            value = values.getAsString(Columns.REPORT_NUM.getName());
            insertStatement.bindString(12, value == null ? "" : value);

            insertStatement.bindLong(13, values.getAsLong(Columns.JOB_ACCEPT_STATUS.getName()));

            value = values.getAsString(Columns.JOB_START_TIME.getName());
            insertStatement.bindString(14, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_DISPATCH_DATE.getName());
            insertStatement.bindString(15, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_WORKER_ID.getName());
            insertStatement.bindString(16, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_END_TIME.getName());
            insertStatement.bindString(17, value == null ? "" : value);

            value = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            insertStatement.bindString(18, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_TYPE_ID.getName());
            insertStatement.bindString(19, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_ID.getName());
            insertStatement.bindString(20, value == null ? "" : value);

            value = values.getAsString(Columns.JOB_CUSTOM_FIELDS_JSON.getName());
            insertStatement.bindString(21, value == null ? "" : value);

            insertStatement.bindLong(22, values.getAsLong(Columns.IS_DELETED.getName()));
            insertStatement.bindLong(23, values.getAsLong(Columns.IS_DISPATCHABLE.getName()));

            value = values.getAsString(Columns.DRAFT_JSON.getName());
            insertStatement.bindString(24, value == null ? "" : value);

            value = values.getAsString(Columns.SEARCH_CONTENT.getName());
            insertStatement.bindString(25, value == null ? "" : value);

            value = values.getAsString(Columns.CREATOR_NAME.getName());
            insertStatement.bindString(26, value == null ? "" : value);

            value = values.getAsString(Columns.ASSIGNED_BY.getName());
            insertStatement.bindString(27, value == null ? "" : value);

            value = values.getAsString(Columns.ASSIGNER_NAME.getName());
            insertStatement.bindString(28, value == null ? "" : value);

            value = values.getAsString(Columns.ASSIGNER_JSON.getName());
            insertStatement.bindString(29, value == null ? "" : value);
        }
    }


    public static final class JobDispatchReportOption extends SoltenorContent {
        private static final String tag = JobDispatchReportOption.class.getSimpleName();
        public static final Uri jobDispatchReportOptionUri = Uri.parse(CONTENT_URI + "/jobDispatchReportOption");

        /**
         * This class holds only static members, so the private constructor keeps it from being
         * instantiated.
         */
        private JobDispatchReportOption() {
            super();
        }

        public enum Columns {
            _ID("_id", "integer"),
            OPTION_KEY("OptionKey", "text"),
            JSON("Json", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns(final String name, final String type) {
                mName = name;
                mType = type;
            }

            /**
             * @return the columnName
             */
            public String getName() {
                return mName;
            }
            /**
             * @return the columnType
             */
            public String getType() {
                return mType;
            }
        };

        public static void createTable(final SQLiteDatabase database) {
            // Because _id is declared "integer" with a table-level PRIMARY KEY, it is the SQLite
            // rowid alias, so inserts that omit it get a fresh id. UNIQUE on OptionKey with ON
            // CONFLICT REPLACE means inserting an existing key deletes the old row and inserts the
            // new one. The row then gets a new _id, and only the bound columns survive.
            database.execSQL(
                    "CREATE TABLE jobDispatchReportOption (" +
                    Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                    Columns.OPTION_KEY.getName() + " " + Columns.OPTION_KEY.getType() + ", " +
                    Columns.JSON.getName() + " " + Columns.JSON.getType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                    "PRIMARY KEY (" + Columns._ID.getName() + "), UNIQUE (" + Columns.OPTION_KEY.getName() + ") ON CONFLICT REPLACE " +
                    ");"
            );
        }


        static void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // Any database older than schema 33 has this table dropped and rebuilt empty. The
            // early return skips the downgrade check below.
            if (oldVersion < 33) {
                Log.i(tag, "Upgrading from version " +
                        oldVersion + " to " +
                        newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS jobDispatchReportOption;");
                JobDispatchReportOption.createTable(db);

                return;
            }

            // Downgrades are not supported
            if ((oldVersion < newVersion ? newVersion : oldVersion) != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " + newVersion);
            }
        }

        /* package */ static String getInsertStatement() {
            return "INSERT INTO jobDispatchReportOption ( " +
                    Columns.OPTION_KEY.getName() + ", " +
                    Columns.JSON.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() +
                    " ) VALUES (?, ?, ?" +
                    ")";
        }

        /* package */ static void bindValues(SQLiteStatement insertStatement, ContentValues values) {
            // Binds in the order of getInsertStatement: 1 OptionKey, 2 Json, 3 AdditionalDataJson.
            // Since a missing key becomes an empty string, all rows inserted without a key share
            // that one key and replace each other.
            String value = values.getAsString(Columns.OPTION_KEY.getName());
            insertStatement.bindString(1, value == null ? "" : value);

            value = values.getAsString(Columns.JSON.getName());
            insertStatement.bindString(2, value == null ? "" : value);

            value = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            insertStatement.bindString(3, value == null ? "" : value);
        }
    }


    public static final class StoreReportOption extends SoltenorContent {
        private static final String tag = StoreReportOption.class.getSimpleName();
        public static final Uri storeReportOptionUri = Uri.parse(CONTENT_URI + "/storeReportOption");

        private StoreReportOption() {
            super();
        }

        /**
         * The accessors here are getColumnName and getColumnType, not getName and getType as in
         * the other Columns enums.
         */
        public enum Columns {

            _ID("_id", "integer"),
            OPTION_KEY("OptionKey", "text"),
            JSON("Json", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns(final String columnName, final String columnType) {
                mName = columnName;
                mType = columnType;
            }
            /**
             * @return the columnName
             */
            public String getColumnName() {
                return mName;
            }

            // StoreDetailReportFragment and others name it getName.
            public String getName() {
                return mName;
            }
            /**
             * @return the columnType
             */
            public String getColumnType() {
                return mType;
            }
        };

        public static void createTable(final SQLiteDatabase database) {
            database.execSQL(
                "CREATE TABLE storeReportOption (" +
                    Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", " +
                    Columns.OPTION_KEY.getColumnName() + " " + Columns.OPTION_KEY.getColumnType() + ", " +
                    Columns.JSON.getColumnName() + " " + Columns.JSON.getColumnType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " +
                    "PRIMARY KEY (" + Columns._ID.getColumnName() + "), UNIQUE (" + Columns.OPTION_KEY.getColumnName() + ") ON CONFLICT REPLACE " +
                ");"
            );
        }


        static void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            // Only an old version below 1 (zero or negative) rebuilds this table. From version 1
            // up, existing rows are kept.
            if (oldVersion < 1) {
                Log.i(tag, "Upgrading from version " +
                        oldVersion + " to " +
                        newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS storeReportOption;");
                StoreReportOption.createTable(db);

                return;
            }

            // Downgrades are not supported
            if ((oldVersion < newVersion ? newVersion : oldVersion) != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " + newVersion);
            }
        }

        /* package */ static String getInsertStatement() {
            // Column order must match bind indexes 1 to 3 in bindValues. _id is omitted so the
            // rowid alias assigns it.
            return "INSERT INTO storeReportOption ( " +
                    Columns.OPTION_KEY.getColumnName() + ", " +
                    Columns.JSON.getColumnName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getColumnName() +
                " ) VALUES (?, ?, ?)";
        }

        /* package */ static void bindValues(SQLiteStatement insertStatement, ContentValues values) {
            String value = values.getAsString(Columns.OPTION_KEY.getColumnName());
            insertStatement.bindString(1, value == null ? "" : value);

            value = values.getAsString(Columns.JSON.getColumnName());
            insertStatement.bindString(2, value == null ? "" : value);

            value = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getColumnName());
            insertStatement.bindString(3, value == null ? "" : value);
        }
    }



/**
 * Base for the table definitions. Each nested class owns one table's schema, its upgrade steps,
 * and the insert statement with its bindings.
 */

    // The content URI for the top-level of this provider

    /**
     * StoreReport Table Definition
     */
    public static final class StoreReport extends SoltenorContent {
        private static final String logTag = StoreReport.class.getSimpleName();
        /**
         * The table's URI is the provider root with the table name appended as a path segment.
         */
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/storeReport");

        private StoreReport() {
            super();
        }

        /**
         * Constant order follows the column order in createTable. Names and types are spliced
         * straight into SQL, so a renamed constant changes the schema.
         */
        public enum Columns {
            _ID("_id", "integer"),
            REPORT_ID("ReportId", "text"),
            FOLLOW_UP("FollowUp", "text"),
            CONTRACTOR("Contractor", "text"),
            STORE_ID("StoreId", "text"),
            CREATE_DATE("CreateDate", "text"),
            TARGET_DATE("TargetDate", "text"),
            ATTACHMENTS("Attachments", "text"),
            DETAIL("Detail", "text"),
            CREATED_BY("CreatedBy", "text"),
            PRIORITY("Priority", "text"),
            COMPLETE_STATUS("CompleteStatus", "integer"),
            CLOSE_DATE("CloseDate", "text"),
            CATEGORY_ID("CategoryId", "text"),
            STATUS_NO("StatusNo", "integer"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),
            REMARKS_JSON("RemarksJson", "text"),
            STORE_CONFIRMED("StoreConfirmed", "integer");

            private final String mName;
            private final String mType;

            Columns( String inName, String inType ) {
                mName = inName;
                mType = inType;
            }

            public String getColumnName() {
                return mName;
            }

            public String getColumnType() {
                return mType;
            }
        };

        public static void createTable( SQLiteDatabase db ) {
            // ReportId is UNIQUE ON CONFLICT REPLACE, so inserting an existing ReportId deletes
            // the old row and inserts the new one. Because _id is not supplied, SQLite assigns it
            // again and it need not stay the same.
            db.execSQL( "CREATE TABLE storeReport (" + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.FOLLOW_UP.getColumnName() + " " + Columns.FOLLOW_UP.getColumnType() + ", " + Columns.CONTRACTOR.getColumnName() + " " + Columns.CONTRACTOR.getColumnType() + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", " + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TARGET_DATE.getColumnName() + " " + Columns.TARGET_DATE.getColumnType() + ", " + Columns.ATTACHMENTS.getColumnName() + " " + Columns.ATTACHMENTS.getColumnType() + ", " + Columns.DETAIL.getColumnName() + " " + Columns.DETAIL.getColumnType() + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.PRIORITY.getColumnName() + " " + Columns.PRIORITY.getColumnType() + ", " + Columns.COMPLETE_STATUS.getColumnName() + " " + Columns.COMPLETE_STATUS.getColumnType() + ", " + Columns.CLOSE_DATE.getColumnName() + " " + Columns.CLOSE_DATE.getColumnType() + ", " + Columns.CATEGORY_ID.getColumnName() + " " + Columns.CATEGORY_ID.getColumnType() + ", " + Columns.STATUS_NO.getColumnName() + " " + Columns.STATUS_NO.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.REMARKS_JSON.getColumnName() + " " + Columns.REMARKS_JSON.getColumnType() + ", " + Columns.STORE_CONFIRMED.getColumnName() + " " + Columns.STORE_CONFIRMED.getColumnType() +", PRIMARY KEY (" + Columns._ID.getColumnName() + "), UNIQUE (" + Columns.REPORT_ID.getColumnName() + ") ON CONFLICT REPLACE );" );
        }


        /**
         * Steps run in ascending order, and each raises version so the next one applies. For
         * example, oldVersion 27 gets the version-29 rebuild and then the version-30 rebuild.
         */
        static void upgradeTable( SQLiteDatabase db, int oldVersion, final int newVersion ) {
            int version = oldVersion;
            // Versions below 1 keep no data. The table is dropped and recreated at the current
            // schema, and the return skips the later steps.
            if ( version < 1 ) {
                Log.i( logTag, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!" );
                db.execSQL( "DROP TABLE IF EXISTS storeReport;" );
                createTable(db);
                return;
            }

            // The version-29 schema adds RemarksJson. The table is rebuilt by create, copy, drop
            // and rename, in that order, so rows survive in the new layout.
            if( version < 29 ) {
                db.execSQL( "CREATE TABLE storeReport_tmp (" + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.FOLLOW_UP.getColumnName() + " " + Columns.FOLLOW_UP.getColumnType() + ", " + Columns.CONTRACTOR.getColumnName() + " " + Columns.CONTRACTOR.getColumnType() + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", " + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TARGET_DATE.getColumnName() + " " + Columns.TARGET_DATE.getColumnType() + ", " + Columns.ATTACHMENTS.getColumnName() + " " + Columns.ATTACHMENTS.getColumnType() + ", " + Columns.DETAIL.getColumnName() + " " + Columns.DETAIL.getColumnType() + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.PRIORITY.getColumnName() + " " + Columns.PRIORITY.getColumnType() + ", " + Columns.COMPLETE_STATUS.getColumnName() + " " + Columns.COMPLETE_STATUS.getColumnType() + ", " + Columns.CLOSE_DATE.getColumnName() + " " + Columns.CLOSE_DATE.getColumnType() + ", " + Columns.CATEGORY_ID.getColumnName() + " " + Columns.CATEGORY_ID.getColumnType() + ", " + Columns.STATUS_NO.getColumnName() + " " + Columns.STATUS_NO.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.REMARKS_JSON.getColumnName() + " " + Columns.REMARKS_JSON.getColumnType() + ", PRIMARY KEY (" + Columns._ID.getColumnName() + "), UNIQUE (" + Columns.REPORT_ID.getColumnName() + ") ON CONFLICT REPLACE );" );
                // INSERT ... SELECT matches columns by position. Each "name type" pair in the
                // SELECT list reads as a column with an alias, so only the order counts. The
                // trailing '' fills RemarksJson for every copied row.
                db.execSQL( "INSERT INTO  storeReport_tmp SELECT " + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.FOLLOW_UP.getColumnName() + " " + Columns.FOLLOW_UP.getColumnType() + ", " + Columns.CONTRACTOR.getColumnName() + " " + Columns.CONTRACTOR.getColumnType() + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", " + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TARGET_DATE.getColumnName() + " " + Columns.TARGET_DATE.getColumnType() + ", " + Columns.ATTACHMENTS.getColumnName() + " " + Columns.ATTACHMENTS.getColumnType() + ", " + Columns.DETAIL.getColumnName() + " " + Columns.DETAIL.getColumnType() + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.PRIORITY.getColumnName() + " " + Columns.PRIORITY.getColumnType() + ", " + Columns.COMPLETE_STATUS.getColumnName() + " " + Columns.COMPLETE_STATUS.getColumnType() + ", " + Columns.CLOSE_DATE.getColumnName() + " " + Columns.CLOSE_DATE.getColumnType() + ", " + Columns.CATEGORY_ID.getColumnName() + " " + Columns.CATEGORY_ID.getColumnType() + ", " + Columns.STATUS_NO.getColumnName() + " " + Columns.STATUS_NO.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", '' FROM storeReport;" );
                // The old table must be dropped before the rename, or storeReport_tmp cannot take
                // its name.
                db.execSQL( "DROP TABLE storeReport;" );
                db.execSQL( "ALTER TABLE storeReport_tmp RENAME TO storeReport;" );
                version = 29;
            }

            // The version-30 schema adds StoreConfirmed, again through a full rebuild.
            if( version < 30 ) {
                db.execSQL( "CREATE TABLE storeReport_tmp (" + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.FOLLOW_UP.getColumnName() + " " + Columns.FOLLOW_UP.getColumnType() + ", " + Columns.CONTRACTOR.getColumnName() + " " + Columns.CONTRACTOR.getColumnType() + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", " + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TARGET_DATE.getColumnName() + " " + Columns.TARGET_DATE.getColumnType() + ", " + Columns.ATTACHMENTS.getColumnName() + " " + Columns.ATTACHMENTS.getColumnType() + ", " + Columns.DETAIL.getColumnName() + " " + Columns.DETAIL.getColumnType() + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.PRIORITY.getColumnName() + " " + Columns.PRIORITY.getColumnType() + ", " + Columns.COMPLETE_STATUS.getColumnName() + " " + Columns.COMPLETE_STATUS.getColumnType() + ", " + Columns.CLOSE_DATE.getColumnName() + " " + Columns.CLOSE_DATE.getColumnType() + ", " + Columns.CATEGORY_ID.getColumnName() + " " + Columns.CATEGORY_ID.getColumnType() + ", " + Columns.STATUS_NO.getColumnName() + " " + Columns.STATUS_NO.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.REMARKS_JSON.getColumnName() + " " + Columns.REMARKS_JSON.getColumnType() + ", " + Columns.STORE_CONFIRMED.getColumnName() + " " + Columns.STORE_CONFIRMED.getColumnType() + ", PRIMARY KEY (" + Columns._ID.getColumnName() + "), UNIQUE (" + Columns.REPORT_ID.getColumnName() + ") ON CONFLICT REPLACE );" );
                // Existing rows get -1 in StoreConfirmed. New rows get whatever bindValues
                // supplies.
                db.execSQL( "INSERT INTO  storeReport_tmp SELECT " + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.REPORT_ID.getColumnName() + " " + Columns.REPORT_ID.getColumnType() + ", " + Columns.FOLLOW_UP.getColumnName() + " " + Columns.FOLLOW_UP.getColumnType() + ", " + Columns.CONTRACTOR.getColumnName() + " " + Columns.CONTRACTOR.getColumnType() + ", " + Columns.STORE_ID.getColumnName() + " " + Columns.STORE_ID.getColumnType() + ", " + Columns.CREATE_DATE.getColumnName() + " " + Columns.CREATE_DATE.getColumnType() + ", " + Columns.TARGET_DATE.getColumnName() + " " + Columns.TARGET_DATE.getColumnType() + ", " + Columns.ATTACHMENTS.getColumnName() + " " + Columns.ATTACHMENTS.getColumnType() + ", " + Columns.DETAIL.getColumnName() + " " + Columns.DETAIL.getColumnType() + ", " + Columns.CREATED_BY.getColumnName() + " " + Columns.CREATED_BY.getColumnType() + ", " + Columns.PRIORITY.getColumnName() + " " + Columns.PRIORITY.getColumnType() + ", " + Columns.COMPLETE_STATUS.getColumnName() + " " + Columns.COMPLETE_STATUS.getColumnType() + ", " + Columns.CLOSE_DATE.getColumnName() + " " + Columns.CLOSE_DATE.getColumnType() + ", " + Columns.CATEGORY_ID.getColumnName() + " " + Columns.CATEGORY_ID.getColumnType() + ", " + Columns.STATUS_NO.getColumnName() + " " + Columns.STATUS_NO.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", " + Columns.REMARKS_JSON.getColumnName() + " " + Columns.REMARKS_JSON.getColumnType() + ", -1 FROM storeReport;" );
                db.execSQL( "DROP TABLE storeReport;" );
                db.execSQL( "ALTER TABLE storeReport_tmp RENAME TO storeReport;" );
                version = 30;
            }

            // This throws whenever the steps leave version above newVersion. For example,
            // oldVersion 31 with newVersion 30 throws. So does oldVersion 28 with newVersion 29,
            // because both steps run and version ends at 30. A newVersion above 30 with no
            // matching step passes silently.
            if ( version > newVersion ) {
                throw new IllegalStateException( "Error upgrading the database to version " + newVersion );
            }
        }

        /**
         * _id is left out, so SQLite assigns it. The 17 placeholders map in order to the bind
         * indices 1 to 17 in bindValues.
         */
        static String getInsertSql() {
            return "INSERT INTO storeReport ( " + Columns.REPORT_ID.getColumnName() + ", " + Columns.FOLLOW_UP.getColumnName() + ", " + Columns.CONTRACTOR.getColumnName() + ", " + Columns.STORE_ID.getColumnName() + ", " + Columns.CREATE_DATE.getColumnName() + ", " + Columns.TARGET_DATE.getColumnName() + ", " + Columns.ATTACHMENTS.getColumnName() + ", " + Columns.DETAIL.getColumnName() + ", " + Columns.CREATED_BY.getColumnName() + ", " + Columns.PRIORITY.getColumnName() + ", " + Columns.COMPLETE_STATUS.getColumnName() + ", " + Columns.CLOSE_DATE.getColumnName() + ", " + Columns.CATEGORY_ID.getColumnName() + ", " + Columns.STATUS_NO.getColumnName() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + ", " + Columns.REMARKS_JSON.getColumnName() + ", " + Columns.STORE_CONFIRMED.getColumnName() + " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        /**
         * Missing or null text values are bound as an empty string, so this path never writes NULL
         * into a text column. CompleteStatus, StatusNo and StoreConfirmed must be present and
         * convertible to a long. getAsLong returns null otherwise, and unboxing that null for
         * bindLong throws a NullPointerException.
         */
        static void bindValues( SQLiteStatement insertStmt, ContentValues values ) {
        String tmpReportId = values.getAsString(StoreReport.Columns.REPORT_ID.getColumnName());
        insertStmt.bindString(1, tmpReportId == null ? "" : tmpReportId);

        String tmpFollowUp = values.getAsString(StoreReport.Columns.FOLLOW_UP.getColumnName());
        insertStmt.bindString(2, tmpFollowUp == null ? "" : tmpFollowUp);

        String tmpContractor = values.getAsString(StoreReport.Columns.CONTRACTOR.getColumnName());
        insertStmt.bindString(3, tmpContractor == null ? "" : tmpContractor);

        String tmpStoreId = values.getAsString(StoreReport.Columns.STORE_ID.getColumnName());
        insertStmt.bindString(4, tmpStoreId == null ? "" : tmpStoreId);

        String tmpCreateDate = values.getAsString(StoreReport.Columns.CREATE_DATE.getColumnName());
        insertStmt.bindString(5, tmpCreateDate == null ? "" : tmpCreateDate);

        String tmpTargetDate = values.getAsString(StoreReport.Columns.TARGET_DATE.getColumnName());
        insertStmt.bindString(6, tmpTargetDate == null ? "" : tmpTargetDate);

        String tmpAttachments = values.getAsString(StoreReport.Columns.ATTACHMENTS.getColumnName());
        insertStmt.bindString(7, tmpAttachments == null ? "" : tmpAttachments);

        String tmpDetail = values.getAsString(StoreReport.Columns.DETAIL.getColumnName());
        insertStmt.bindString(8, tmpDetail == null ? "" : tmpDetail);

        String tmpCreatedBy = values.getAsString(StoreReport.Columns.CREATED_BY.getColumnName());
        insertStmt.bindString(9, tmpCreatedBy == null ? "" : tmpCreatedBy);

        String tmpPriority = values.getAsString(StoreReport.Columns.PRIORITY.getColumnName());
        insertStmt.bindString(10, tmpPriority == null ? "" : tmpPriority);

        // Index 11 has to match the position of CompleteStatus in getInsertSql. The same holds for
        // every index in this method.
        insertStmt.bindLong( 11, values.getAsLong(StoreReport.Columns.COMPLETE_STATUS.getColumnName()) );

        String tmpCloseDate = values.getAsString(StoreReport.Columns.CLOSE_DATE.getColumnName());
        insertStmt.bindString(12, tmpCloseDate == null ? "" : tmpCloseDate);

        String tmpCategoryId = values.getAsString(StoreReport.Columns.CATEGORY_ID.getColumnName());
        insertStmt.bindString(13, tmpCategoryId == null ? "" : tmpCategoryId);

        insertStmt.bindLong( 14, values.getAsLong(StoreReport.Columns.STATUS_NO.getColumnName()) );

        String tmpAdditionalDataJson = values.getAsString(StoreReport.Columns.ADDITIONAL_DATA_JSON.getColumnName());
        insertStmt.bindString(15, tmpAdditionalDataJson == null ? "" : tmpAdditionalDataJson);

        String tmpRemarksJson = values.getAsString(StoreReport.Columns.REMARKS_JSON.getColumnName());
        insertStmt.bindString(16, tmpRemarksJson == null ? "" : tmpRemarksJson);

        // StoreConfirmed is bound last, as index 17, matching its place as the last column in
        // getInsertSql.
        insertStmt.bindLong( 17, values.getAsLong(StoreReport.Columns.STORE_CONFIRMED.getColumnName()) );
    }
}


    /**
     * MessageEmoji Table Definition
     */
    public static final class MessageEmoji extends SoltenorContent {
        private static final String logTag = MessageEmoji.class.getSimpleName();
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/messageEmoji");

        private MessageEmoji() {
            super();
        }

        public enum Columns {
            _ID("_id", "integer"),
            TIMESTAMP("Timestamp", "text"),
            CONTENT("Content", "text"),
            USER_ID("UserId", "text"),
            MESSAGE_ID("MessageId", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns( String inName, String inType ) {
                mName = inName;
                mType = inType;
            }

            public String getColumnName() {
                return mName;
            }

            // BaseNewsDetailCommentViewHolder and others name it getName.
            public String getName() {
                return mName;
            }

            public String getColumnType() {
                return mType;
            }
        };

        public static void createTable( SQLiteDatabase db ) {
            // There is no UNIQUE constraint here, so the same emoji row can be inserted more than
            // once.
            db.execSQL( "CREATE TABLE messageEmoji (" + Columns._ID.getColumnName()  + " " + Columns._ID.getColumnType() + ", " + Columns.TIMESTAMP.getColumnName() + " " + Columns.TIMESTAMP.getColumnType() + ", " + Columns.CONTENT.getColumnName() + " " + Columns.CONTENT.getColumnType() + ", " + Columns.USER_ID.getColumnName() + " " + Columns.USER_ID.getColumnType() + ", " + Columns.MESSAGE_ID.getColumnName() + " " + Columns.MESSAGE_ID.getColumnType() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " " + Columns.ADDITIONAL_DATA_JSON.getColumnType() + ", PRIMARY KEY (" + Columns._ID.getColumnName() + "));" );
        }


        /**
         * Only versions below 1 change this table, by dropping and recreating it. Every other
         * version keeps the table unchanged apart from the check below.
         */
        static void upgradeTable( SQLiteDatabase db, int oldVersion, final int newVersion ) {
            int version = oldVersion;
            if ( version < 1 ) {
                Log.i( logTag, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!" );
                db.execSQL( "DROP TABLE IF EXISTS messageEmoji;" );
                createTable(db);
                return;
            }

            // This throws only when oldVersion is greater than newVersion, since version is never
            // changed above.
            if ( version > newVersion ) {
                throw new IllegalStateException( "Error upgrading the database to version " + newVersion );
            }
        }

        /**
         * _id is left out, so SQLite assigns it. The five placeholders follow the order of the
         * bind indices in bindValues.
         */
        static String getInsertSql() {
            return "INSERT INTO messageEmoji ( " + Columns.TIMESTAMP.getColumnName() + ", " + Columns.CONTENT.getColumnName() + ", " + Columns.USER_ID.getColumnName() + ", " + Columns.MESSAGE_ID.getColumnName() + ", " + Columns.ADDITIONAL_DATA_JSON.getColumnName() + " ) VALUES (?, ?, ?, ?, ?)";
        }

        /**
         * All five values are text. A missing or null value is bound as an empty string, so this
         * path never writes NULL.
         */
        static void bindValues( SQLiteStatement insertStmt, ContentValues values ) {
        String tmpTimestamp = values.getAsString(MessageEmoji.Columns.TIMESTAMP.getColumnName());
        insertStmt.bindString(1, tmpTimestamp == null ? "" : tmpTimestamp);

        String tmpContent = values.getAsString(MessageEmoji.Columns.CONTENT.getColumnName());
        insertStmt.bindString(2, tmpContent == null ? "" : tmpContent);

        String tmpUserId = values.getAsString(MessageEmoji.Columns.USER_ID.getColumnName());
        insertStmt.bindString(3, tmpUserId == null ? "" : tmpUserId);

        String tmpMessageId = values.getAsString(MessageEmoji.Columns.MESSAGE_ID.getColumnName());
        insertStmt.bindString(4, tmpMessageId == null ? "" : tmpMessageId);

        String tmpAdditionalDataJson = values.getAsString(MessageEmoji.Columns.ADDITIONAL_DATA_JSON.getColumnName());
        insertStmt.bindString(5, tmpAdditionalDataJson == null ? "" : tmpAdditionalDataJson);

    }
}



/**
 * Base for the table classes. Each nested class owns one table: its name, URI path, DDL, upgrade
 * rule, insert statement and column list. The nested classes have private constructors and only
 * static members, so none is instantiated.
 */
    /**
     * Each table's contentUri is this base plus "/" and the table name.
     */

    public static final class MessageDeliveryInfo extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/messageDeliveryInfo");
        private static final String TAG = MessageDeliveryInfo.class.getSimpleName();

        private MessageDeliveryInfo() {
        }

        public static void createTable(SQLiteDatabase db) {
            // _id is declared "integer" and is the only primary key, so SQLite treats it as the
            // rowid alias and assigns it when an insert leaves it out, as insertSql() does here.
            // The UNIQUE pair with ON CONFLICT REPLACE turns a repeated (MessageId, ContactId)
            // insert into delete-then-insert: the old row goes and the new one gets a fresh _id.
            // For example, a row with _id 5 for ("m1", "c1") comes back as _id 6 after a second
            // insert of that pair.
            db.execSQL("CREATE TABLE " + "messageDeliveryInfo" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.MESSAGE_ID.getName() + " " + Columns.MESSAGE_ID.getType()
                    + ", " + Columns.CONTACT_ID.getName() + " " + Columns.CONTACT_ID.getType()
                    + ", " + Columns.MSG_READ_TIME.getName() + " " + Columns.MSG_READ_TIME.getType()
                    + ", " + Columns.MSG_DELIVER_TIME.getName() + " " + Columns.MSG_DELIVER_TIME.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.MESSAGE_ID.getName() + ", " + Columns.CONTACT_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * The same policy is used in every table class. An oldVersion below 1 drops the table and
         * recreates it empty. Any other upgrade, such as 2 to 3, keeps the schema and rows as they
         * are. A move to a lower version, such as 4 to 3, reaches the throw.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "messageDeliveryInfo" + ";");
                createTable(db);
                return;
            }
            // Lifts an older version to the target. With no per-version steps, the table already
            // has its current shape.
            if (targetVersion < newVersion) targetVersion = newVersion;
            // Equal only when oldVersion <= newVersion; a larger oldVersion falls through to the
            // exception.
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        /**
         * _id is left out, so SQLite assigns it.
         */
        static String insertSql() {
            return "INSERT INTO messageDeliveryInfo ( "
                    + Columns.MESSAGE_ID.getName() + ", "
                    + Columns.CONTACT_ID.getName() + ", "
                    + Columns.MSG_READ_TIME.getName() + ", "
                    + Columns.MSG_DELIVER_TIME.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?, ?, ?)";
        }

        /**
         * Binds the five placeholders of insertSql() in the same order, so each bind index must
         * match its column's position there. A missing or null value is stored as an empty string,
         * never as SQL NULL. An absent value and "" therefore read back the same.
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            s = values.getAsString(Columns.MESSAGE_ID.getName());
            // Because null becomes "", two rows with a missing MessageId for the same ContactId
            // collide on the UNIQUE pair, and the later one replaces the earlier. SQL NULLs would
            // not have collided.
            stmt.bindString(1, ((s == null) ? "" : s));
            s = values.getAsString(Columns.CONTACT_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.MSG_READ_TIME.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
            s = values.getAsString(Columns.MSG_DELIVER_TIME.getName());
            stmt.bindString(4, ((s == null) ? "" : s));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(5, ((s == null) ? "" : s));
        }

        /**
         * Each constant holds the SQL column name and its SQL type, which createTable uses. The
         * name is also the ContentValues key read in bindValues, so renaming it changes both the
         * schema and the key callers must supply.
         */
        public enum Columns {
            _ID("_id", "integer"),
            MESSAGE_ID("MessageId", "text"),
            CONTACT_ID("ContactId", "text"),
            MSG_READ_TIME("MsgReadTime", "text"),
            MSG_DELIVER_TIME("MsgDeliverTime", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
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

    public static final class Questionnaire extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/questionnaire");
        private static final String TAG = Questionnaire.class.getSimpleName();

        private Questionnaire() {
        }

        public static void createTable(SQLiteDatabase db) {
            // Here _id is listed in insertSql(), so the caller chooses it. REPLACE covers only the
            // QuestionnaireId constraint. A new row with an existing QuestionnaireId deletes the
            // old row. An _id already held by a row with a different QuestionnaireId falls under
            // the default ABORT and the insert fails.
            db.execSQL("CREATE TABLE " + "questionnaire" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.QUESTIONNAIRE_ID.getName() + " " + Columns.QUESTIONNAIRE_ID.getType()
                    + ", " + Columns.TITLE.getName() + " " + Columns.TITLE.getType()
                    + ", " + Columns.IS_ENABLED.getName() + " " + Columns.IS_ENABLED.getType() + " DEFAULT 0"
                    + ", " + Columns.IS_DELETED.getName() + " " + Columns.IS_DELETED.getType() + " DEFAULT 0"
                    + ", " + Columns.IS_REVISABLE.getName() + " " + Columns.IS_REVISABLE.getType() + " DEFAULT 0"
                    + ", " + Columns.ANSWERED.getName() + " " + Columns.ANSWERED.getType() + " DEFAULT 0"
                    + ", " + Columns.EXPIRY_DATE.getName() + " " + Columns.EXPIRY_DATE.getType()
                    + ", " + Columns.CREATE_DATE.getName() + " " + Columns.CREATE_DATE.getType()
                    + ", " + Columns.UPDATE_DATE.getName() + " " + Columns.UPDATE_DATE.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.QUESTIONNAIRE_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * Same rules as MessageDeliveryInfo.onUpgrade: below 1 recreates the table empty, an
         * upgrade keeps rows, and a downgrade throws.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "questionnaire" + ";");
                createTable(db);
                return;
            }
            if (targetVersion < newVersion) targetVersion = newVersion;
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        /**
         * Eleven columns including _id. The placeholder count must equal the column list and the
         * binds in bindValues.
         */
        static String insertSql() {
            return "INSERT INTO questionnaire ( "
                    + Columns._ID.getName() + ", "
                    + Columns.QUESTIONNAIRE_ID.getName() + ", "
                    + Columns.TITLE.getName() + ", "
                    + Columns.IS_ENABLED.getName() + ", "
                    + Columns.IS_DELETED.getName() + ", "
                    + Columns.IS_REVISABLE.getName() + ", "
                    + Columns.ANSWERED.getName() + ", "
                    + Columns.EXPIRY_DATE.getName() + ", "
                    + Columns.CREATE_DATE.getName() + ", "
                    + Columns.UPDATE_DATE.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }

        /**
         * getAsLong returns null when a key is absent or its value cannot be read as a number.
         * Unboxing that null for bindLong throws NullPointerException, so _id, IsEnabled,
         * IsDeleted, IsRevisable and Answered must all be present. Text columns fall back to "".
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            stmt.bindLong(1, values.getAsLong(Columns._ID.getName()));
            s = values.getAsString(Columns.QUESTIONNAIRE_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.TITLE.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
            // The column's DEFAULT 0 never applies to rows written through this statement, because
            // the column is always listed and bound.
            stmt.bindLong(4, values.getAsLong(Columns.IS_ENABLED.getName()));
            stmt.bindLong(5, values.getAsLong(Columns.IS_DELETED.getName()));
            stmt.bindLong(6, values.getAsLong(Columns.IS_REVISABLE.getName()));
            stmt.bindLong(7, values.getAsLong(Columns.ANSWERED.getName()));
            s = values.getAsString(Columns.EXPIRY_DATE.getName());
            stmt.bindString(8, ((s == null) ? "" : s));
            s = values.getAsString(Columns.CREATE_DATE.getName());
            stmt.bindString(9, ((s == null) ? "" : s));
            s = values.getAsString(Columns.UPDATE_DATE.getName());
            stmt.bindString(10, ((s == null) ? "" : s));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(11, ((s == null) ? "" : s));
        }

        public enum Columns {
            _ID("_id", "integer"),
            QUESTIONNAIRE_ID("QuestionnaireId", "text"),
            TITLE("Title", "text"),
            IS_ENABLED("IsEnabled", "integer"),
            IS_DELETED("IsDeleted", "integer"),
            IS_REVISABLE("IsRevisable", "integer"),
            ANSWERED("Answered", "integer"),
            EXPIRY_DATE("ExpiryDate", "text"),
            CREATE_DATE("CreateDate", "text"),
            UPDATE_DATE("UpdateDate", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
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

    public static final class QuestionnaireQuestion extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/questionnaireQuestion");
        private static final String TAG = QuestionnaireQuestion.class.getSimpleName();

        private QuestionnaireQuestion() {
        }

        /**
         * UNIQUE covers the (QuestionId, QuestionnaireId) pair, so one QuestionId may appear in
         * different questionnaires. A repeat of the pair replaces the earlier row. The DEFAULT 0
         * on Type and QuestionIndex applies only to inserts that leave those columns out, which
         * insertSql() never does.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + "questionnaireQuestion" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.QUESTION_ID.getName() + " " + Columns.QUESTION_ID.getType()
                    + ", " + Columns.QUESTIONNAIRE_ID.getName() + " " + Columns.QUESTIONNAIRE_ID.getType()
                    + ", " + Columns.TITLE.getName() + " " + Columns.TITLE.getType()
                    + ", " + Columns.TYPE.getName() + " " + Columns.TYPE.getType() + " DEFAULT 0"
                    + ", " + Columns.QUESTION_INDEX.getName() + " " + Columns.QUESTION_INDEX.getType() + " DEFAULT 0"
                    + ", " + Columns.DETAIL.getName() + " " + Columns.DETAIL.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.QUESTION_ID.getName() + ", " + Columns.QUESTIONNAIRE_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * Same rules as MessageDeliveryInfo.onUpgrade: below 1 recreates the table empty, an
         * upgrade keeps rows, and a downgrade throws.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "questionnaireQuestion" + ";");
                createTable(db);
                return;
            }
            if (targetVersion < newVersion) targetVersion = newVersion;
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        static String insertSql() {
            return "INSERT INTO questionnaireQuestion ( "
                    + Columns._ID.getName() + ", "
                    + Columns.QUESTION_ID.getName() + ", "
                    + Columns.QUESTIONNAIRE_ID.getName() + ", "
                    + Columns.TITLE.getName() + ", "
                    + Columns.TYPE.getName() + ", "
                    + Columns.QUESTION_INDEX.getName() + ", "
                    + Columns.DETAIL.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        }

        /**
         * _id, Type and QuestionIndex go through bindLong on an unboxed Long, so they must be
         * present as numbers. Missing text values are bound as "".
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            stmt.bindLong(1, values.getAsLong(Columns._ID.getName()));
            s = values.getAsString(Columns.QUESTION_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.QUESTIONNAIRE_ID.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
            s = values.getAsString(Columns.TITLE.getName());
            stmt.bindString(4, ((s == null) ? "" : s));
            stmt.bindLong(5, values.getAsLong(Columns.TYPE.getName()));
            stmt.bindLong(6, values.getAsLong(Columns.QUESTION_INDEX.getName()));
            s = values.getAsString(Columns.DETAIL.getName());
            stmt.bindString(7, ((s == null) ? "" : s));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(8, ((s == null) ? "" : s));
        }

        public enum Columns {
            _ID("_id", "integer"),
            QUESTION_ID("QuestionId", "text"),
            QUESTIONNAIRE_ID("QuestionnaireId", "text"),
            TITLE("Title", "text"),
            TYPE("Type", "integer"),
            QUESTION_INDEX("QuestionIndex", "integer"),
            DETAIL("Detail", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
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

    public static final class UserGroup extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/userGroup");
        private static final String TAG = UserGroup.class.getSimpleName();

        private UserGroup() {
        }

        /**
         * A repeated UserGroupId replaces the stored row. Hidden has no DEFAULT, unlike the flag
         * columns of Questionnaire.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + "userGroup" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.USER_GROUP_ID.getName() + " " + Columns.USER_GROUP_ID.getType()
                    + ", " + Columns.USER_GROUP_NAME.getName() + " " + Columns.USER_GROUP_NAME.getType()
                    + ", " + Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType()
                    + ", " + Columns.HIDDEN.getName() + " " + Columns.HIDDEN.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.USER_GROUP_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * Same rules as MessageDeliveryInfo.onUpgrade: below 1 recreates the table empty, an
         * upgrade keeps rows, and a downgrade throws.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "userGroup" + ";");
                createTable(db);
                return;
            }
            if (targetVersion < newVersion) targetVersion = newVersion;
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        static String insertSql() {
            return "INSERT INTO userGroup ( "
                    + Columns._ID.getName() + ", "
                    + Columns.USER_GROUP_ID.getName() + ", "
                    + Columns.USER_GROUP_NAME.getName() + ", "
                    + Columns.AVATAR_ID.getName() + ", "
                    + Columns.HIDDEN.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?, ?, ?, ?)";
        }

        /**
         * _id and Hidden must be present as numbers or unboxing throws. AvatarID and the other
         * text columns fall back to "".
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            stmt.bindLong(1, values.getAsLong(Columns._ID.getName()));
            s = values.getAsString(Columns.USER_GROUP_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.USER_GROUP_NAME.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
            s = values.getAsString(Columns.AVATAR_ID.getName());
            stmt.bindString(4, ((s == null) ? "" : s));
            stmt.bindLong(5, values.getAsLong(Columns.HIDDEN.getName()));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(6, ((s == null) ? "" : s));
        }

        public enum Columns {
            _ID("_id", "integer"),
            USER_GROUP_ID("UserGroupId", "text"),
            USER_GROUP_NAME("UserGroupName", "text"),
            AVATAR_ID("AvatarID", "text"),
            HIDDEN("Hidden", "integer"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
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

    public static final class ContactsUserGroup extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/contactsUserGroup");
        private static final String TAG = ContactsUserGroup.class.getSimpleName();

        private ContactsUserGroup() {
        }

        /**
         * The (ContactId, UserGroupId) pair is unique, so inserting a pair twice leaves one row.
         * That row gets a new _id, because insertSql() omits it.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + "contactsUserGroup" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.CONTACT_ID.getName() + " " + Columns.CONTACT_ID.getType()
                    + ", " + Columns.USER_GROUP_ID.getName() + " " + Columns.USER_GROUP_ID.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.CONTACT_ID.getName() + ", " + Columns.USER_GROUP_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * Same rules as MessageDeliveryInfo.onUpgrade: below 1 recreates the table empty, an
         * upgrade keeps rows, and a downgrade throws.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "contactsUserGroup" + ";");
                createTable(db);
                return;
            }
            if (targetVersion < newVersion) targetVersion = newVersion;
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        /**
         * _id is left out, so SQLite assigns it, and a replaced pair gets a new one.
         */
        static String insertSql() {
            return "INSERT INTO contactsUserGroup ( "
                    + Columns.CONTACT_ID.getName() + ", "
                    + Columns.USER_GROUP_ID.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?)";
        }

        /**
         * Three binds for the three placeholders of insertSql(). Missing values become "", so rows
         * with an empty ContactId or UserGroupId can be stored.
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            s = values.getAsString(Columns.CONTACT_ID.getName());
            stmt.bindString(1, ((s == null) ? "" : s));
            s = values.getAsString(Columns.USER_GROUP_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
        }

        public enum Columns {
            _ID("_id", "integer"),
            CONTACT_ID("ContactId", "text"),
            USER_GROUP_ID("UserGroupId", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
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

    public static final class ChildParentUserGroup extends SoltenorContent {
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/childParentUserGroup");
        private static final String TAG = ChildParentUserGroup.class.getSimpleName();

        private ChildParentUserGroup() {
        }

        /**
         * The (ChildUserGroupId, ParentUserGroupId) pair is unique, and REPLACE keeps only the
         * latest row for a pair.
         */
        public static void createTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + "childParentUserGroup" + " ("
                    + Columns._ID.getName() + " " + Columns._ID.getType()
                    + ", " + Columns.CHILD_USER_GROUP_ID.getName() + " " + Columns.CHILD_USER_GROUP_ID.getType()
                    + ", " + Columns.PARENT_USER_GROUP_ID.getName() + " " + Columns.PARENT_USER_GROUP_ID.getType()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType()
                    + ", PRIMARY KEY (" + Columns._ID.getName() + "), " + "UNIQUE (" + Columns.CHILD_USER_GROUP_ID.getName() + ", " + Columns.PARENT_USER_GROUP_ID.getName() + ") ON CONFLICT REPLACE"
                    + " );");
        }

        /**
         * Same rules as MessageDeliveryInfo.onUpgrade: below 1 recreates the table empty, an
         * upgrade keeps rows, and a downgrade throws.
         */
        static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int targetVersion = oldVersion;
            if (targetVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS " + "childParentUserGroup" + ";");
                createTable(db);
                return;
            }
            if (targetVersion < newVersion) targetVersion = newVersion;
            if (targetVersion == newVersion) return;
            throw new IllegalStateException(
                    "Error upgrading the database to version " + newVersion);
        }

        /**
         * Unlike ContactsUserGroup, _id is listed, so the caller chooses it. A clash on _id alone
         * aborts the insert rather than replacing.
         */
        static String insertSql() {
            return "INSERT INTO childParentUserGroup ( "
                    + Columns._ID.getName() + ", "
                    + Columns.CHILD_USER_GROUP_ID.getName() + ", "
                    + Columns.PARENT_USER_GROUP_ID.getName() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName()
                    + " ) VALUES (?, ?, ?, ?)";
        }

        /**
         * _id must be present as a number or unboxing throws. The text columns fall back to "".
         */
        static void bindValues(SQLiteStatement stmt, ContentValues values) {
            String s = null;
            stmt.bindLong(1, values.getAsLong(Columns._ID.getName()));
            s = values.getAsString(Columns.CHILD_USER_GROUP_ID.getName());
            stmt.bindString(2, ((s == null) ? "" : s));
            s = values.getAsString(Columns.PARENT_USER_GROUP_ID.getName());
            stmt.bindString(3, ((s == null) ? "" : s));
            s = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            stmt.bindString(4, ((s == null) ? "" : s));
        }

        public enum Columns {
            _ID("_id", "integer"),
            CHILD_USER_GROUP_ID("ChildUserGroupId", "text"),
            PARENT_USER_GROUP_ID("ParentUserGroupId", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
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



/**
 * Holds one nested class per table. Each builds its own CREATE and INSERT SQL from its Columns
 * enum, so a column added to an enum must also be added to createTable, getInsertSql and
 * bindValues of the same class.
 */
	/**
	 * Base URI for all tables. Each nested class appends "/" and a path, e.g. CONTENT_URI +
	 * "/module".
	 */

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
		// JobDispatchReportFragment names it MODULE_URI.
		public static final Uri MODULE_URI = moduleUri;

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




/**
 * Base for per-table contract classes. Each nested class keeps its table name, URI, schema,
 * migrations and insert binding together.
 */

	/**
	 * Content URI of the Soltenor provider
	 */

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
		// Seven other classes name it chatInfoUri.
		public static final Uri chatInfoUri = CHAT_INFO_URI;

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



/**
 * Each nested class owns one table, holding its URI, column names, schema, upgrade steps and
 * insert binding. The private constructors leave only static members in use.
 */


    public static final class UserAccount extends SoltenorContent {

        private static final String TAG = UserAccount.class.getSimpleName();

        /**
         * String concatenation uses the base URI's text, so this yields the base content URI
         * followed by "/userAccount".
         */
        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/userAccount");

        private UserAccount() {
            
        }

        /**
         * getName() serves both as the SQL column name and as the ContentValues key read in
         * bindValues. getType() is the declared SQLite type. Adding a constant also requires
         * changes to createTable, getInsertSql, bindValues and an upgrade step in upgradeTable.
         */
        public enum Columns {
            _ID("_id", "integer"),
            ID("ID", "text"),
            USERNAME("Username", "text"),
            PASSWORD("Password", "text"),
            SESSION_TOKEN("SessionToken", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),
            APP_PASSWORD("AppPassword", "text"),
            ;

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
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

        public static void createTable(SQLiteDatabase db) {
            // UNIQUE ... ON CONFLICT REPLACE means an insert with an ID already present deletes
            // the old row and inserts the new one under a fresh _id. Since bindValues stores a
            // missing ID as "", all rows without an ID share that key and keep replacing each
            // other.
            db.execSQL("CREATE TABLE userAccount (" +
                                                Columns._ID.getName() + " " +
                                                Columns._ID.getType() + ", " +
                                                Columns.ID.getName() + " " +
                                                Columns.ID.getType() + ", " +
                                                Columns.USERNAME.getName() + " " +
                                                Columns.USERNAME.getType() + ", " +
                                                Columns.PASSWORD.getName() + " " +
                                                Columns.PASSWORD.getType() + ", " +
                                                Columns.SESSION_TOKEN.getName() + " " +
                                                Columns.SESSION_TOKEN.getType() + ", " +
                                                Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                                                Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                                                Columns.APP_PASSWORD.getName() + " " +
                                                Columns.APP_PASSWORD.getType() + ", " +
                                                "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                                                "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE );");
        }

        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Versions below 1 get no migration. The table is dropped and recreated empty, and the
            // early return skips every later step.
            if (oldVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS userAccount;");
                createTable(db);
                return;
            }

            // Rebuild the table so that it gains the AppPassword column, filled with empty strings
            if (oldVersion < 73) {
                // This schema must stay identical to createTable, because after the rename this
                // table becomes the live userAccount.
                db.execSQL("CREATE TABLE userAccount_tmp (" +
                                                    Columns._ID.getName() + " " +
                                                    Columns._ID.getType() + ", " +
                                                    Columns.ID.getName() + " " +
                                                    Columns.ID.getType() + ", " +
                                                    Columns.USERNAME.getName() + " " +
                                                    Columns.USERNAME.getType() + ", " +
                                                    Columns.PASSWORD.getName() + " " +
                                                    Columns.PASSWORD.getType() + ", " +
                                                    Columns.SESSION_TOKEN.getName() + " " +
                                                    Columns.SESSION_TOKEN.getType() + ", " +
                                                    Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                                                    Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                                                    Columns.APP_PASSWORD.getName() + " " +
                                                    Columns.APP_PASSWORD.getType() + ", " +
                                                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                                                    "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE );"
                );
                // Each "name type" pair in this select list reads in SQL as a column followed by
                // an alias, such as _id AS integer. INSERT ... SELECT matches columns by position,
                // so the aliases have no effect. The order here must match userAccount_tmp, and
                // the trailing '' lands in AppPassword.
                db.execSQL("INSERT INTO  userAccount_tmp " +
                                                    "SELECT " + Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                                                    Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                                                    Columns.USERNAME.getName() + " " + Columns.USERNAME.getType() + ", " +
                                                    Columns.PASSWORD.getName() + " " + Columns.PASSWORD.getType() + ", " +
                                                    Columns.SESSION_TOKEN.getName() + " " + Columns.SESSION_TOKEN.getType() + ", " +
                                                    Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                                                    "'' " +
                                                    "FROM userAccount;");
                // The old table must be dropped before the rename, or the rename would collide
                // with the existing userAccount name.
                db.execSQL("DROP TABLE userAccount;");
                db.execSQL("ALTER TABLE userAccount_tmp RENAME TO userAccount;");
                // This records that the version 73 step is done, so later steps can build on the
                // rebuilt layout.
                oldVersion = 73;
            }

            // Any version from 1 up to newVersion counts as fully upgraded once the steps above
            // have run. The check below can therefore only throw when oldVersion is greater than
            // newVersion, for example a downgrade from 80 to 75.
            if (oldVersion < newVersion) {
                oldVersion = newVersion;
            }

            // Version checking to make sure that all upgrades are being accounted for
            if (oldVersion != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " +
                        newVersion);
            }
        }

        /**
         * _id is left out so that SQLite assigns it. A column declared integer and named in
         * PRIMARY KEY acts as the rowid.
         */
        static String getInsertSql() {
            return "INSERT INTO userAccount ( " +
                    Columns.ID.getName() + ", " +
                    Columns.USERNAME.getName() + ", " +
                    Columns.PASSWORD.getName() + ", " +
                    Columns.SESSION_TOKEN.getName() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + ", " +
                    Columns.APP_PASSWORD.getName() + " ) " +
                    "VALUES (?, ?, ?, ?, ?, ?)";
        }

        /**
         * Positions 1 to 6 must follow the column order in getInsertSql. A missing or null value
         * is bound as "", never as SQL NULL, so readers see empty strings rather than nulls.
         */
        static void bindValues(SQLiteStatement insert, ContentValues values) {
            String id = values.getAsString(Columns.ID.getName());
            insert.bindString(1, id == null ? "" : id);

            String username = values.getAsString(Columns.USERNAME.getName());
            insert.bindString(2, username == null ? "" : username);

            String password = values.getAsString(Columns.PASSWORD.getName());
            insert.bindString(3, password == null ? "" : password);

            String sessionToken = values.getAsString(Columns.SESSION_TOKEN.getName());
            insert.bindString(4, sessionToken == null ? "" : sessionToken);

            String additionalData = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            insert.bindString(5, additionalData == null ? "" : additionalData);

            // The sixth placeholder is AppPassword, read under the key APP_PASSWORD.getName().
            String phoneNo = values.getAsString(Columns.APP_PASSWORD.getName());
            insert.bindString(6, phoneNo == null ? "" : phoneNo);
        }
    }

    public static final class ChatMember extends SoltenorContent {

        private static final String TAG = ChatMember.class.getSimpleName();

        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/chatMember");

        private ChatMember() {
            
        }

        /**
         * getName() serves both as the SQL column name and as the ContentValues key read in
         * bindValues.
         */
        public enum Columns {
            _ID("_id", "integer"),
            CHAT_ID("ChatID", "text"),
            USER_ID("UserID", "text"),
            ;

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            public String getName() {
                return mName;
            }

            // AssignGroupAdminFragment names it getFullName.
            public String getFullName() {
                return mName;
            }

            public String getType() {
                return mType;
            }
        }

        public static void createTable(SQLiteDatabase db) {
            // A second row with the same (ChatID, UserID) pair replaces the first one. A null
            // ChatID or UserID is bound as "", so it still takes part in that pair.
            db.execSQL("CREATE TABLE chatMember (" +
                    Columns._ID.getName() + " " +
                    Columns._ID.getType() + ", " +
                    Columns.CHAT_ID.getName() + " " +
                    Columns.CHAT_ID.getType() + ", " +
                    Columns.USER_ID.getName() + " " +
                    Columns.USER_ID.getType() + ", " +
                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.CHAT_ID.getName() + ", " + Columns.USER_ID.getName() + ") ON CONFLICT REPLACE );");
        }

        /**
         * The only migration for this table is the rebuild for versions below 1. Every other
         * version from 1 to newVersion passes through unchanged.
         */
        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS chatMember;");
                createTable(db);
                return;
            }

            if (oldVersion < newVersion) {
                oldVersion = newVersion;
            }

            // Version checking to make sure that all upgrades are being accounted for
            if (oldVersion != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " +
                        newVersion);
            }
        }

        static String getInsertSql() {
            return "INSERT INTO chatMember ( " +
                    Columns.CHAT_ID.getName() + ", " +
                    Columns.USER_ID.getName() + " ) " +
                    "VALUES (?, ?)";
        }

        /**
         * Positions 1 and 2 follow getInsertSql. Null values are bound as "".
         */
        static void bindValues(SQLiteStatement insert, ContentValues values) {
            String chatID = values.getAsString(Columns.CHAT_ID.getName());
            insert.bindString(1, chatID == null ? "" : chatID);

            String userID = values.getAsString(Columns.USER_ID.getName());
            insert.bindString(2, userID == null ? "" : userID);
        }
    }

    public static final class Roster extends SoltenorContent {

        private static final String TAG = Roster.class.getSimpleName();

        public static final Uri contentUri = Uri.parse(CONTENT_URI + "/roster");

        private Roster() {
            
        }

        /**
         * getName() serves both as the SQL column name and as the ContentValues key read in
         * bindValues.
         */
        public enum Columns {
            _ID("_id", "integer"),
            CONTACT_ID("ContactID", "text"),
            LAST_ONLINE_TIME("LastOnlineTime", "text"),
            ONLINE("Online", "integer"),
            ;

            private final String mName;
            private final String mType;

            Columns(String name, String type) {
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

        public static void createTable(SQLiteDatabase db) {
            // One row per ContactID is kept, and a later insert for the same contact replaces the
            // earlier row along with its _id.
            db.execSQL("CREATE TABLE roster (" +
                    Columns._ID.getName() + " " +
                    Columns._ID.getType() + ", " +
                    Columns.CONTACT_ID.getName() + " " +
                    Columns.CONTACT_ID.getType() + ", " +
                    Columns.LAST_ONLINE_TIME.getName() + " " +
                    Columns.LAST_ONLINE_TIME.getType() + ", " +
                    Columns.ONLINE.getName() + " " +
                    Columns.ONLINE.getType() + " DEFAULT 0, " +
                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.CONTACT_ID.getName() + ") ON CONFLICT REPLACE );");
        }

        /**
         * The only migration for this table is the rebuild for versions below 1. Every other
         * version from 1 to newVersion passes through unchanged.
         */
        static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                db.execSQL("DROP TABLE IF EXISTS roster;");
                createTable(db);
                return;
            }

            if (oldVersion < newVersion) {
                oldVersion = newVersion;
            }

            // Version checking to make sure that all upgrades are being accounted for
            if (oldVersion != newVersion) {
                throw new IllegalStateException("Error upgrading the database to version " +
                        newVersion);
            }
        }

        static String getInsertSql() {
            return "INSERT INTO roster ( " +
                    Columns.CONTACT_ID.getName() + ", " +
                    Columns.LAST_ONLINE_TIME.getName() + ", " +
                    Columns.ONLINE.getName() + " ) " +
                    "VALUES (?, ?, ?)";
        }

        /**
         * Positions 1 to 3 follow getInsertSql. Null ContactID and LastOnlineTime are bound as "".
         */
        static void bindValues(SQLiteStatement insert, ContentValues values) {
            String contactID = values.getAsString(Columns.CONTACT_ID.getName());
            insert.bindString(1, contactID == null ? "" : contactID);

            String lastOnlineTime = values.getAsString(Columns.LAST_ONLINE_TIME.getName());
            insert.bindString(2, lastOnlineTime == null ? "" : lastOnlineTime);

            // Online must be present in values and convertible to a long. Otherwise getAsLong
            // returns null and unboxing it throws NullPointerException. Because this always binds
            // a value, the DEFAULT 0 in createTable only applies to inserts made outside this
            // statement.
            insert.bindLong(3, values.getAsLong(Columns.ONLINE.getName()));
        }
    }

    public static final class Message extends SoltenorContent {

        private static final String TAG = Message.class.getSimpleName();

        public static final Uri MESSAGE_URI = Uri.parse(CONTENT_URI + "/message");
        // CommentActionSheetFragment names it contentUri.
        public static final Uri contentUri = MESSAGE_URI;

        private Message() {
            
        }

        public static void createTable(SQLiteDatabase db) {
            // Unlike the other tables, a duplicate ID here uses ON CONFLICT IGNORE: the insert is
            // dropped and the existing row stays unchanged.
            db.execSQL("CREATE TABLE message (" +
                    Columns._ID.getName() + " " +
                    Columns._ID.getType() + ", " +
                    Columns.ID.getName() + " " +
                    Columns.ID.getType() + ", " +
                    Columns.MSG_TIME.getName() + " " +
                    Columns.MSG_TIME.getType() + ", " +
                    Columns.RECEIVER_ID.getName() + " " +
                    Columns.RECEIVER_ID.getType() + ", " +
                    Columns.SENDER_ID.getName() + " " +
                    Columns.SENDER_ID.getType() + ", " +
                    Columns.CHAT_ID.getName() + " " +
                    Columns.CHAT_ID.getType() + ", " +
                    Columns.CONTENT.getName() + " " +
                    Columns.CONTENT.getType() + ", " +
                    Columns.EXPIRY_TIME.getName() + " " +
                    Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, " +
                    Columns.READ_BY_USER.getName() + " " +
                    Columns.READ_BY_USER.getType() + " DEFAULT 0, " +
                    Columns.READ_BY_OTHERS_COUNT.getName() + " " +
                    Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, " +
                    Columns.WAITING_SENT_RESPONSE.getName() + " " +
                    Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, " +
                    Columns.SERVER_MESSAGE_TYPE.getName() + " " +
                    Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, " +
                    Columns.MSG_DIGEST.getName() + " " +
                    Columns.MSG_DIGEST.getType() + ", " +
                    Columns.LAT.getName() + " " +
                    Columns.LAT.getType() + " DEFAULT -1, " +
                    Columns.LNG.getName() + " " +
                    Columns.LNG.getType() + " DEFAULT -1, " +
                    Columns.CANCELLED.getName() + " " +
                    Columns.CANCELLED.getType() + " DEFAULT 0, " +
                    Columns.ACTION_ACTORS.getName() + " " +
                    Columns.ACTION_ACTORS.getType() + ", " +
                    Columns.ACTION_USER_NAMES.getName() + " " +
                    Columns.ACTION_USER_NAMES.getType() + ", " +
                    Columns.ADDITIONAL_DATA_JSON.getName() + " " +
                    Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                    Columns.HTML_CONTENT.getName() + " " +
                    Columns.HTML_CONTENT.getType() + ", " +
                    Columns.CREATE_DATE.getName() + " " +
                    Columns.CREATE_DATE.getType() + ", " +
                    Columns.UPDATE_DATE.getName() + " " +
                    Columns.UPDATE_DATE.getType() + ", " +
                    Columns.SHARE_URL.getName() + " " +
                    Columns.SHARE_URL.getType() + ", " +
                    Columns.SHARABLE.getName() + " " +
                    Columns.SHARABLE.getType() + " DEFAULT 0, " +
                    Columns.COMMENT_COUNT.getName() + " " +
                    Columns.COMMENT_COUNT.getType() + " DEFAULT 0, " +
                    Columns.LIKE_COUNT.getName() + " " +
                    Columns.LIKE_COUNT.getType() + " DEFAULT 0, " +
                    Columns.COMMENT_PARENT_ID.getName() + " " +
                    Columns.COMMENT_PARENT_ID.getType() + ", " +
                    Columns.SUB_MESSAGE_TYPE.getName() + " " +
                    Columns.SUB_MESSAGE_TYPE.getType() + ", " +
                    Columns.SUB_MESSAGE_ID.getName() + " " +
                    Columns.SUB_MESSAGE_ID.getType() + ", " +
                    Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " " +
                    Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", " +
                    Columns.START_TIME.getName() + " " +
                    Columns.START_TIME.getType() + ", " +
                    Columns.END_TIME.getName() + " " +
                    Columns.END_TIME.getType() + ", " +
                    Columns.SENDER_PIC_THUMBNAIL.getName() + " " +
                    Columns.SENDER_PIC_THUMBNAIL.getType() + ", " +
                    Columns.SENDER_PIC.getName() + " " +
                    Columns.SENDER_PIC.getType() + ", " +
                    Columns.SENDER_NAME.getName() + " " +
                    Columns.SENDER_NAME.getType() + ", " +
                    Columns.RECEIVER_PIC_THUMBNAIL.getName() + " " +
                    Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", " +
                    Columns.RECEIVER_PIC.getName() + " " +
                    Columns.RECEIVER_PIC.getType() + ", " +
                    Columns.RECEIVER_NAME.getName() + " " +
                    Columns.RECEIVER_NAME.getType() + ", " +
                    Columns.EMOJI_COUNTS_JSON.getName() + " " +
                    Columns.EMOJI_COUNTS_JSON.getType() + ", " +
                    Columns.THREAD_START.getName() + " " +
                    Columns.THREAD_START.getType() + " DEFAULT -999, " +
                    Columns.THREAD_END.getName() + " " +
                    Columns.THREAD_END.getType() + " DEFAULT -999, " +
                    Columns.IS_ENCRYPTED.getName() + " " +
                    Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, " +
                    Columns.IS_LOCAL_EXPIRY.getName() + " " +
                    Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, " +
                    Columns.COMMENT_PARENT_JSON.getName() + " " +
                    Columns.COMMENT_PARENT_JSON.getType() + ", " +
                    Columns.I18N_JSON.getName() + " " +
                    Columns.I18N_JSON.getType() + ", " +
                    Columns.IS_IMPORTANT.getName() + " " +
                    Columns.IS_IMPORTANT.getType() + " DEFAULT 0, " +
                    Columns.IS_SILENT.getName() + " " +
                    Columns.IS_SILENT.getType() + " DEFAULT 0, " +
                    Columns.IMPORTANT_LEVEL.getName() + " " +
                    Columns.IMPORTANT_LEVEL.getType() + " DEFAULT 0, " +
                    Columns.IMPORTANT_DIALOG_TYPE.getName() + " " +
                    Columns.IMPORTANT_DIALOG_TYPE.getType() + " DEFAULT 0, " +
                    Columns.IMPORTANT_DIALOG_MESSAGE.getName() + " " +
                    Columns.IMPORTANT_DIALOG_MESSAGE.getType() + ", " +
                    Columns.PREVIEW_IMAGE_H.getName() + " " +
                    Columns.PREVIEW_IMAGE_H.getType() + ", " +
                    Columns.PREVIEW_IMAGE_V.getName() + " " +
                    Columns.PREVIEW_IMAGE_V.getType() + ", " +
                    Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + " " +
                    Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() +  ", " +
                    Columns.DETAIL.getName() + " " +
                    Columns.DETAIL.getType() +  ", " +
                    Columns.TITLE.getName() + " " +
                    Columns.TITLE.getType() +  ", " +
                    Columns.MESSAGE_MENTION_JSON.getName() + " " +
                    Columns.MESSAGE_MENTION_JSON.getType() +  ", " +
                    Columns.SHOULD_DISPLAY_RESULT.getName() + " " +
                    Columns.SHOULD_DISPLAY_RESULT.getType() +  ", " +
                    Columns.FILE_NAME.getName() + " " +
                    Columns.FILE_NAME.getType() +  ", " +
                    "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                    "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT IGNORE );");
        }





/**
 * This abstract holder carries CONTENT_URI. Nested classes such as Message extend it so they share
 * that base URI.
 */

	
	/**
	 * Message holds the upgrade of the message table. Its static method works on the database
	 * handed in by the caller and neither opens nor closes it.
	 */

		/**
		 * The tag resolves to "Message", the simple class name, and log lines here use it.
		 */

		// Rebuilds the message table once per schema step: a temporary table with the new
		// columns is created, the old rows are copied into it and it replaces the old table.
		static void upgradeSchema(SQLiteDatabase pDb, int pOldVersion, int pNewVersion) {
			// ver tracks the version the table has reached, starting at pOldVersion. Each step
			// runs when ver is below its target and then sets ver to exactly that target. Steps
			// therefore run in ascending order, and a database enters at the first step whose
			// target it has not reached. For example, pOldVersion 50 skips the steps to 39, 47, 48
			// and 49, then runs the step to 55 and every later one, ending at 80. Versions that
			// fall between two targets, such as 50 to 54, are handled by the next higher step.
			int ver = pOldVersion;
			// Versions 0 and below have no copy path. The table is discarded and rebuilt, and
			// every stored message is lost, as the log line states.
			if (ver < 1) {
				// pNewVersion appears here only in the log text; the reset below does the same
				// thing whatever it is.
				Log.i(TAG, "Upgrading from version " + pOldVersion + " to " + pNewVersion
						+ ", data will be lost!");
				// IF EXISTS keeps the drop from failing when no message table was ever created.
				pDb.execSQL("DROP TABLE IF EXISTS message;");
				// The rebuilt table starts empty, with whatever layout createTable gives it.
				createTable(pDb);
				// This return leaves before the version check at the end. After a reset from
				// version 0 or below, the method never throws, whatever pNewVersion is, and none
				// of the steps below run.
				return;
			}
			// Databases at versions 1 through 38 enter here. The select below reads 39 columns by
			// their current Columns names, so the old table must already have every one of them.
			// If a table in this range lacks one, the copy fails with the old table still in
			// place.
			if (ver < 39) {
				// The column names and types come from Columns when the upgrade runs, not from
				// copies fixed per version. Changing a getName() changes the name every step
				// selects from the old table, which still carries the old name. Changing a
				// getType() changes the type in every intermediate table as well. The DEFAULT
				// values declared here apply only to rows inserted after the upgrade, since the
				// copy below supplies a value for all 41 columns. EXPIRY_TIME's default of
				// 4100630400000 is larger than a Java int can hold, so it has to be read as a
				// long. UNIQUE on ID with ON CONFLICT IGNORE drops, without an error, any insert
				// whose ID already exists, both during the copy and afterwards. Rows whose ID is
				// NULL never count as duplicates of each other.
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");
				
				// INSERT ... SELECT fills message_tmp by position, not by name. Each old column is
				// written as its name followed by its type, and SQLite reads that second word as a
				// result alias, which the insert ignores. The statement therefore parses only
				// while every getType() value is a single bare word. The select list must hold
				// exactly as many values as the CREATE above declares: 39 old columns from _ID to
				// EMOJI_COUNTS_JSON plus two literals, 41 in all. The two '' literals land in
				// THREAD_START and THREAD_END. Every copied row gets '' there, and the DEFAULT
				// -999 reaches only rows inserted later without those columns.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	'', ''	FROM message;");
				
				// Dropping message also drops any index or trigger attached to it. The rebuilt
				// table keeps only the primary key and the UNIQUE constraint declared in its
				// CREATE statement. Between this drop and the rename below, no table named message
				// exists. The method opens no transaction of its own, so whether a failure at this
				// point can be rolled back depends on how the caller runs it.
				pDb.execSQL("DROP TABLE message;");
				// Renaming frees the name message_tmp. Every step creates message_tmp without IF
				// NOT EXISTS, so the name must be free when a step starts, and this rename is what
				// frees it for the next step.
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				// ver is set to the step's target rather than incremented, so the next check (ver
				// < 47) compares against 39 and runs as well. A database that started anywhere
				// from 1 to 38 leaves this step at 39 and goes on through all thirteen later
				// steps.
				ver = 39;
			}
			// Databases at 39 through 46 enter here, including one that has just reached 39 in the
			// step above.
			if (ver < 47) {
				// This is the 39 layout plus IS_ENCRYPTED with DEFAULT 0, for 42 columns. New
				// columns always go last, because the copy fills positions in order and puts the
				// new values after the old ones.
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");
				
				// This copies all 41 columns of the 39 layout, now including THREAD_START and
				// THREAD_END, and appends -1 for IS_ENCRYPTED. Copied rows hold -1 in
				// IS_ENCRYPTED, while rows inserted later without a value get the DEFAULT 0. Code
				// reading the column sees -1 on messages that existed before the upgrade and 0 on
				// later ones that omit it.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	-1	FROM message;");
				
				// Each step copies the whole table again. A database starting at 1 to 38 runs 14
				// steps, so every row is copied 14 times before the upgrade ends. One starting at
				// 79 runs only the last step and copies each row once.
				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 47;
			}
			// Only a database at exactly 47 enters here, whether it started there or has just
			// reached it.
			if (ver < 48) {
				// This makes 43 columns by adding IS_LOCAL_EXPIRY with DEFAULT 0.
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");
				
				// This copies 42 columns ending with IS_ENCRYPTED, then adds -1 for
				// IS_LOCAL_EXPIRY. Upgraded rows hold -1 and rows added later without a value hold
				// 0. The copy keeps each row's existing IS_ENCRYPTED, so rows that went through
				// the step to 47 still carry -1 there.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " ,	-1	FROM message;");
				
				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 48;
			}
			// Only a database at exactly 48 enters here.
			if (ver < 49) {
				// This makes 44 columns by adding COMMENT_PARENT_JSON with no DEFAULT, so a later
				// insert that omits it stores NULL.
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");
				
				// This copies 43 columns ending with IS_LOCAL_EXPIRY, then adds '' for
				// COMMENT_PARENT_JSON. Upgraded rows hold '' while later rows without a value hold
				// NULL, so a reader can meet both.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	'' 	FROM message;");
				
				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 49;
			}
			// Databases at 49 through 54 enter here.
			if (ver < 55) {
				// This makes 45 columns by adding I18N_JSON with no DEFAULT.
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.I18N_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.I18N_JSON.getType() + ", "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");

				// This copies 44 columns ending with COMMENT_PARENT_JSON, then adds '' for
				// I18N_JSON. Later inserts without a value store NULL.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + "	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + " ,	'' 	FROM message;");

				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 55;
			}
			// Only a database at exactly 55 enters here. The step adds IS_IMPORTANT with DEFAULT
			// 0, making 46 columns.
			if (ver < 56) {
				// important update
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.I18N_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.I18N_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " DEFAULT 0, "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");
				
				// This copies 45 columns ending with I18N_JSON, then adds -1 for IS_IMPORTANT.
				// Upgraded rows hold -1 and later rows without a value hold 0.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + "	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.I18N_JSON.getName() + "	" + SoltenorContent.Message.Columns.I18N_JSON.getType() + " ,	-1 	FROM message;");

				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 56;
			}
			// Databases at 56 through 59 enter here.
			if (ver < 60) {
				// This makes 47 columns by adding IS_SILENT with DEFAULT 0.
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.I18N_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.I18N_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_SILENT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_SILENT.getType() + " DEFAULT 0, "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");

				// This copies 46 columns ending with IS_IMPORTANT, then adds -1 for IS_SILENT.
				// Upgraded rows hold -1 and later rows without a value hold 0.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + "	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.I18N_JSON.getName() + "	" + SoltenorContent.Message.Columns.I18N_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " ,	-1 	FROM message;");

				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 60;
			}
			// Databases at 60 or 61 enter here. The step adds three columns at once, making 50:
			// IMPORTANT_LEVEL and IMPORTANT_DIALOG_TYPE with DEFAULT 0, and
			// IMPORTANT_DIALOG_MESSAGE with none.
			if (ver < 62) {
				// important update
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.I18N_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.I18N_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_SILENT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_SILENT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + ", "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");
				
				// This copies 47 columns ending with IS_SILENT, then adds one literal per new
				// column in declaration order. IMPORTANT_LEVEL gets -1, IMPORTANT_DIALOG_TYPE gets
				// -1 and IMPORTANT_DIALOG_MESSAGE gets ''. The literals follow the CREATE's order
				// of the three new columns. If that order were swapped, '' would go into a numeric
				// column and nothing here would notice.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + "	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.I18N_JSON.getName() + "	" + SoltenorContent.Message.Columns.I18N_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " ,	" + SoltenorContent.Message.Columns.IS_SILENT.getName() + "	" + SoltenorContent.Message.Columns.IS_SILENT.getType() + " ,	-1, -1, ''	FROM message;");

				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 62;
			}
			// Only a database at exactly 62 enters here. The step adds PREVIEW_IMAGE_H and
			// PREVIEW_IMAGE_V, neither with a DEFAULT, making 52 columns.
			if (ver < 63) {
				// preview image update
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.I18N_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.I18N_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_SILENT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_SILENT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + ", "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");
				
				// This copies 50 columns ending with IMPORTANT_DIALOG_MESSAGE, then adds '' for
				// each preview column in H, V order. Later inserts that omit them store NULL.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + "	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.I18N_JSON.getName() + "	" + SoltenorContent.Message.Columns.I18N_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " ,	" + SoltenorContent.Message.Columns.IS_SILENT.getName() + "	" + SoltenorContent.Message.Columns.IS_SILENT.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + " ,	'', '' 	FROM message;");

				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 63;
			}
			// Databases at 63 through 66 enter here. The step adds IS_IMPORTANT_DIALOG_SHOWN
			// without a DEFAULT, making 53 columns.
			if (ver < 67) {
				// important dialog shown flag
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.I18N_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.I18N_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_SILENT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_SILENT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() + ", "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");
				
				// This copies 52 columns ending with PREVIEW_IMAGE_V, then adds -1 for
				// IS_IMPORTANT_DIALOG_SHOWN. The CREATE gives that column no DEFAULT, so rows
				// added later without it hold NULL rather than 0. The column can therefore hold
				// -1, NULL, or whatever the app writes.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + "	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.I18N_JSON.getName() + "	" + SoltenorContent.Message.Columns.I18N_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " ,	" + SoltenorContent.Message.Columns.IS_SILENT.getName() + "	" + SoltenorContent.Message.Columns.IS_SILENT.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + " ,	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + "	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + " ,	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + "	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + " ,	-1 	FROM message;");

				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 67;
			}
			// Databases at 67 through 73 enter here.
			if (ver < 74){
				// This makes 55 columns by adding DETAIL and then TITLE, neither with a DEFAULT.
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.I18N_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.I18N_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_SILENT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_SILENT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() + ", "
						+ SoltenorContent.Message.Columns.DETAIL.getName() + " "
						+ SoltenorContent.Message.Columns.DETAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.TITLE.getName() + " "
						+ SoltenorContent.Message.Columns.TITLE.getType() + ", "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");
				
				// This copies 53 columns ending with IS_IMPORTANT_DIALOG_SHOWN, then adds '' for
				// DETAIL and '' for TITLE, in that order.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + "	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.I18N_JSON.getName() + "	" + SoltenorContent.Message.Columns.I18N_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " ,	" + SoltenorContent.Message.Columns.IS_SILENT.getName() + "	" + SoltenorContent.Message.Columns.IS_SILENT.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + " ,	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + "	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + " ,	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + "	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() + " ,	'' , '' 	FROM message;");

				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 74;
			}
			// Databases at 74 through 76 enter here. The step adds MESSAGE_MENTION_JSON without a
			// DEFAULT, making 56 columns.
			if (ver < 77) {
				// mention update
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.I18N_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.I18N_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_SILENT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_SILENT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() + ", "
						+ SoltenorContent.Message.Columns.DETAIL.getName() + " "
						+ SoltenorContent.Message.Columns.DETAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.TITLE.getName() + " "
						+ SoltenorContent.Message.Columns.TITLE.getType() + ", "
						+ SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getType() + ", "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");
				
				// This copies 55 columns ending with TITLE, then adds '' for MESSAGE_MENTION_JSON.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + "	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.I18N_JSON.getName() + "	" + SoltenorContent.Message.Columns.I18N_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " ,	" + SoltenorContent.Message.Columns.IS_SILENT.getName() + "	" + SoltenorContent.Message.Columns.IS_SILENT.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + " ,	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + "	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + " ,	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + "	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() + " ,	" + SoltenorContent.Message.Columns.DETAIL.getName() + "	" + SoltenorContent.Message.Columns.DETAIL.getType() + " ,	" + SoltenorContent.Message.Columns.TITLE.getName() + "	" + SoltenorContent.Message.Columns.TITLE.getType() + " ,	'' 	FROM message;");

				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 77;
			}
			// Databases at 77 or 78 enter here.
			if (ver < 79){
				// This makes 57 columns by adding SHOULD_DISPLAY_RESULT without a DEFAULT.
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.I18N_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.I18N_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_SILENT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_SILENT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() + ", "
						+ SoltenorContent.Message.Columns.DETAIL.getName() + " "
						+ SoltenorContent.Message.Columns.DETAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.TITLE.getName() + " "
						+ SoltenorContent.Message.Columns.TITLE.getType() + ", "
						+ SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.SHOULD_DISPLAY_RESULT.getName() + " "
						+ SoltenorContent.Message.Columns.SHOULD_DISPLAY_RESULT.getType() + ", "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");

				// This copies 56 columns ending with MESSAGE_MENTION_JSON, then adds '' for
				// SHOULD_DISPLAY_RESULT. Whatever type Columns declares for that column, upgraded
				// rows start with '' and later rows without a value start with NULL.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + "	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.I18N_JSON.getName() + "	" + SoltenorContent.Message.Columns.I18N_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " ,	" + SoltenorContent.Message.Columns.IS_SILENT.getName() + "	" + SoltenorContent.Message.Columns.IS_SILENT.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + " ,	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + "	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + " ,	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + "	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() + " ,	" + SoltenorContent.Message.Columns.DETAIL.getName() + "	" + SoltenorContent.Message.Columns.DETAIL.getType() + " ,	" + SoltenorContent.Message.Columns.TITLE.getName() + "	" + SoltenorContent.Message.Columns.TITLE.getType() + " ,	" + SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getName() + "	" + SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getType() + " ,	'' 	FROM message;");

				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				ver = 79;
			}
			// Only a database at exactly 79 enters here. This is the last step and the only one
			// such a database runs.
			if (ver < 80){
				// This makes 58 columns by adding FILE_NAME without a DEFAULT. Every earlier table
				// is dropped and replaced, so this CREATE alone decides the columns, defaults and
				// constraints an upgraded database ends with. A DEFAULT changed in an earlier
				// step's CREATE has no lasting effect, because every copy supplies explicit
				// values.
				pDb.execSQL("CREATE TABLE message_tmp (" + SoltenorContent.Message.Columns._ID.getName()
						+ " " + SoltenorContent.Message.Columns._ID.getType() + ", "
						+ SoltenorContent.Message.Columns.ID.getName() + " "
						+ SoltenorContent.Message.Columns.ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CHAT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.CHAT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " DEFAULT 4100630400000, "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_USER.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " "
						+ SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " DEFAULT 2, "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_DIGEST.getType() + ", "
						+ SoltenorContent.Message.Columns.LAT.getName() + " "
						+ SoltenorContent.Message.Columns.LAT.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.LNG.getName() + " "
						+ SoltenorContent.Message.Columns.LNG.getType() + " DEFAULT -1, "
						+ SoltenorContent.Message.Columns.CANCELLED.getName() + " "
						+ SoltenorContent.Message.Columns.CANCELLED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + ", "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " "
						+ SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + ", "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " "
						+ SoltenorContent.Message.Columns.HTML_CONTENT.getType() + ", "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.CREATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " "
						+ SoltenorContent.Message.Columns.UPDATE_DATE.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARE_URL.getName() + " "
						+ SoltenorContent.Message.Columns.SHARE_URL.getType() + ", "
						+ SoltenorContent.Message.Columns.SHARABLE.getName() + " "
						+ SoltenorContent.Message.Columns.SHARABLE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " "
						+ SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + ", "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " "
						+ SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + ", "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " "
						+ SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + ", "
						+ SoltenorContent.Message.Columns.START_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.START_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.END_TIME.getName() + " "
						+ SoltenorContent.Message.Columns.END_TIME.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.SENDER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + ", "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + ", "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.THREAD_START.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_START.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.THREAD_END.getName() + " "
						+ SoltenorContent.Message.Columns.THREAD_END.getType() + " DEFAULT -999, "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + " "
						+ SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + " "
						+ SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.I18N_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.I18N_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IS_SILENT.getName() + " "
						+ SoltenorContent.Message.Columns.IS_SILENT.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " DEFAULT 0, "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + " "
						+ SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + ", "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + " "
						+ SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + ", "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + " "
						+ SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() + ", "
						+ SoltenorContent.Message.Columns.DETAIL.getName() + " "
						+ SoltenorContent.Message.Columns.DETAIL.getType() + ", "
						+ SoltenorContent.Message.Columns.TITLE.getName() + " "
						+ SoltenorContent.Message.Columns.TITLE.getType() + ", "
						+ SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getName() + " "
						+ SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getType() + ", "
						+ SoltenorContent.Message.Columns.SHOULD_DISPLAY_RESULT.getName() + " "
						+ SoltenorContent.Message.Columns.SHOULD_DISPLAY_RESULT.getType() + ", "
						+ SoltenorContent.Message.Columns.FILE_NAME.getName() + " "
						+ SoltenorContent.Message.Columns.FILE_NAME.getType() + ", "

						+ "PRIMARY KEY (" + SoltenorContent.Message.Columns._ID.getName() + "), "
						+ "UNIQUE (" + SoltenorContent.Message.Columns.ID.getName() + ") ON CONFLICT IGNORE );");

				// This copies 57 columns ending with SHOULD_DISPLAY_RESULT, then adds '' for
				// FILE_NAME.
				pDb.execSQL("INSERT INTO  message_tmp SELECT " + SoltenorContent.Message.Columns._ID.getName() + " 	" + SoltenorContent.Message.Columns._ID.getType() + " , 	" + SoltenorContent.Message.Columns.ID.getName() + " 	" + SoltenorContent.Message.Columns.ID.getType() + " ,	" + SoltenorContent.Message.Columns.MSG_TIME.getName() + " 	" + SoltenorContent.Message.Columns.MSG_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_ID.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CHAT_ID.getName() + " 	" + SoltenorContent.Message.Columns.CHAT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.CONTENT.getType() + " , 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getName() + " 	" + SoltenorContent.Message.Columns.EXPIRY_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_USER.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_USER.getType() + " , 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.READ_BY_OTHERS_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " 	" + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getType() + " , 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getName() + " 	" + SoltenorContent.Message.Columns.MSG_DIGEST.getType() + " , 	" + SoltenorContent.Message.Columns.LAT.getName() + " 	" + SoltenorContent.Message.Columns.LAT.getType() + " , 	" + SoltenorContent.Message.Columns.LNG.getName() + " 	" + SoltenorContent.Message.Columns.LNG.getType() + " , 	" + SoltenorContent.Message.Columns.CANCELLED.getName() + " 	" + SoltenorContent.Message.Columns.CANCELLED.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_ACTORS.getType() + " , 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getName() + " 	" + SoltenorContent.Message.Columns.ACTION_USER_NAMES.getType() + " , 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getName() + " 	" + SoltenorContent.Message.Columns.ADDITIONAL_DATA_JSON.getType() + " , 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getName() + " 	" + SoltenorContent.Message.Columns.HTML_CONTENT.getType() + " ,	" + SoltenorContent.Message.Columns.CREATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.CREATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getName() + " 	" + SoltenorContent.Message.Columns.UPDATE_DATE.getType() + " , 	" + SoltenorContent.Message.Columns.SHARE_URL.getName() + " 	" + SoltenorContent.Message.Columns.SHARE_URL.getType() + " , 	" + SoltenorContent.Message.Columns.SHARABLE.getName() + " 	" + SoltenorContent.Message.Columns.SHARABLE.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getName() + " 	" + SoltenorContent.Message.Columns.LIKE_COUNT.getType() + " , 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getName() + " 	" + SoltenorContent.Message.Columns.COMMENT_PARENT_ID.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_TYPE.getType() + " , 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getName() + " 	" + SoltenorContent.Message.Columns.SUB_MESSAGE_ID.getType() + " , 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getName() + " 	" + SoltenorContent.Message.Columns.MSG_PREVIEW_IMAGE_IDS.getType() + " , 	" + SoltenorContent.Message.Columns.START_TIME.getName() + " 	" + SoltenorContent.Message.Columns.START_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.END_TIME.getName() + " 	" + SoltenorContent.Message.Columns.END_TIME.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.SENDER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.SENDER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC_THUMBNAIL.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_PIC.getType() + " , 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getName() + " 	" + SoltenorContent.Message.Columns.RECEIVER_NAME.getType() + " , 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getName() + " 	" + SoltenorContent.Message.Columns.EMOJI_COUNTS_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.THREAD_START.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_START.getType() + " , 	" + SoltenorContent.Message.Columns.THREAD_END.getName() + " 	" + SoltenorContent.Message.Columns.THREAD_END.getType() + " ,	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getName() + "	" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getType() + " , 	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getName() + "	" + SoltenorContent.Message.Columns.IS_LOCAL_EXPIRY.getType() + " ,	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getName() + "	" + SoltenorContent.Message.Columns.COMMENT_PARENT_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.I18N_JSON.getName() + "	" + SoltenorContent.Message.Columns.I18N_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT.getType() + " ,	" + SoltenorContent.Message.Columns.IS_SILENT.getName() + "	" + SoltenorContent.Message.Columns.IS_SILENT.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_LEVEL.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_TYPE.getType() + " ,	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getName() + "	" + SoltenorContent.Message.Columns.IMPORTANT_DIALOG_MESSAGE.getType() + " ,	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getName() + "	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_H.getType() + " ,	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getName() + "	" + SoltenorContent.Message.Columns.PREVIEW_IMAGE_V.getType() + " ,	" + SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getName() + "	" + SoltenorContent.Message.Columns.IS_IMPORTANT_DIALOG_SHOWN.getType() + " ,	" + SoltenorContent.Message.Columns.DETAIL.getName() + "	" + SoltenorContent.Message.Columns.DETAIL.getType() + " ,	" + SoltenorContent.Message.Columns.TITLE.getName() + "	" + SoltenorContent.Message.Columns.TITLE.getType() + " ,	" + SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getName() + "	" + SoltenorContent.Message.Columns.MESSAGE_MENTION_JSON.getType() + " ,	" + SoltenorContent.Message.Columns.SHOULD_DISPLAY_RESULT.getName() + "	" + SoltenorContent.Message.Columns.SHOULD_DISPLAY_RESULT.getType() + " ,	'' 	FROM message;");

				pDb.execSQL("DROP TABLE message;");
				pDb.execSQL("ALTER TABLE message_tmp RENAME TO message;");
				// 80 is the highest target. If pNewVersion is anything else, the check below
				// throws even though the table now has the 80 layout.
				ver = 80;
			}
			// This single check confirms that the steps reached the requested version. ver holds
			// the target of the last step that ran, or pOldVersion when no step ran. Going from 38
			// to 80 passes, because the steps leave ver at 80. So does 80 to 80, or any old
			// version equal to the new one with nothing to run. Going from 50 to 81 throws, but
			// only after the table has already been rebuilt to the 80 layout. Any downgrade, such
			// as 82 to 80, throws without touching the table. A new schema step needs its own "if
			// (ver < N)" block ending with ver = N, where N equals pNewVersion.
			if (ver != pNewVersion) {
				// The message names only the requested version. The version actually reached, held
				// in ver, is not included.
				throw new IllegalStateException("Error upgrading the database to version "
						+ pNewVersion);
			}
		}





/**
 * Content definitions for the provider. Each nested class holds one table's column list, its URI
 * and the SQL used to write rows to it.
 */
    /**
     * Base provider URI. Each table's URI appends its own path segment to it, e.g. CHAT_LIST_URI
     * ends in "/chatList".
     */
    /**
     * Column list and insert SQL for the message table, built the same way as ChatList.
     */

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

            // MessageFts and VoteDetailV2Fragment name the accessor getColumnName.
            public String getColumnName() {
                return mName;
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
 * Holds bindings for the tables of the Soltenor content provider.
 *
 * Each table has its own nested class with its column definitions and
 * the SQL needed to create it.
 *
 * SoltenorContent holds the base URI of the ContentProvider.
 */

    /**
     * Base authority URI. Each table appends its own path segment to it.
     */

    /**
     * Nested table binding. The constructor is private, so only the static members are used.
     */
    public static final class Attachment extends SoltenorContent {
        /**
         * Stores attachements that are referenced through a main record instance,
         * so all attachments have a foreign ID that references the main record id.
         */

        private static final String TAG = Attachment.class.getSimpleName();

        /**
         * The content:// style URL for this table
         */
        public static final Uri ATTACHMENT_URI = Uri.parse(CONTENT_URI + "/attachment");

        /**
         * Each constant pairs the SQL column name with the SQLite type name that createTable
         * writes verbatim. Changing a type affects only newly created tables.
         */
        public enum Columns {
            _ID("_id", "integer"),
            MAIN_RECORD_FOREIGN_ID("MainRecordForeignID", "text"),
            ID("ID", "text"),
            SIZE("Size", "text"),
            CONTENT_TYPE("ContentType", "text"),
            FILE_NAME("FileName", "text"),
            READ_BY_USER("ReadByUser", "integer"),
            TRANSFER_PROGRESS("TransferProgress", "integer"),
            UPLOAD_ERROR("UploadError", "integer"),
            PREVIEW_IMAGE_ID("PreviewImageID", "text"),
            DURATION("Duration", "integer"),
            UPLOAD_SOURCE_PATH_OR_URI("UploadSourcePathOrUri", "text"),
            LAT("Lat", "real"),
            LNG("Lng", "real"),
            DESCRIPTION("Description", "text"),
            CANCELLED("Cancelled", "integer"),
            HEIGHT("Height", "integer"),
            WIDTH("Width", "integer"),
            PREVIEW_IMAGE("PreviewImage", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text");


            private final String mName;
            private final String mType;

            Columns(String columnName, String columnType) {
                mName = columnName;
                mType = columnType;
            }

            public String getName() {
                return mName;
            }

            public String getType() {
                return mType;
            }

            // MessageFts names the accessor getColumnName.
            public String getColumnName() {
                return mName;
            }
        }

        private Attachment() {
        }

        /**
         * UNIQUE (MainRecordForeignID, ID) ON CONFLICT REPLACE turns an insert of an existing pair
         * into a delete followed by an insert. The replacing row may get a different _id, and
         * columns it does not supply fall back to their defaults.
         */
        public static void createTable(SQLiteDatabase database) {
            database.execSQL("CREATE TABLE attachment ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.MAIN_RECORD_FOREIGN_ID.getName() + " " + Columns.MAIN_RECORD_FOREIGN_ID.getType() + ", "
                    + Columns.ID.getName() + " " + Columns.ID.getType() + ", "
                    + Columns.SIZE.getName() + " " + Columns.SIZE.getType() + ", "
                    + Columns.CONTENT_TYPE.getName() + " " + Columns.CONTENT_TYPE.getType() + ", "
                    + Columns.FILE_NAME.getName() + " " + Columns.FILE_NAME.getType() + ", "
                    + Columns.READ_BY_USER.getName() + " " + Columns.READ_BY_USER.getType() + " DEFAULT 0, "
                    + Columns.TRANSFER_PROGRESS.getName() + " " + Columns.TRANSFER_PROGRESS.getType() + " DEFAULT -1, "
                    + Columns.UPLOAD_ERROR.getName() + " " + Columns.UPLOAD_ERROR.getType() + " DEFAULT 0, "
                    + Columns.PREVIEW_IMAGE_ID.getName() + " " + Columns.PREVIEW_IMAGE_ID.getType() + ", "
                    + Columns.DURATION.getName() + " " + Columns.DURATION.getType() + " DEFAULT -1, "
                    + Columns.UPLOAD_SOURCE_PATH_OR_URI.getName() + " " + Columns.UPLOAD_SOURCE_PATH_OR_URI.getType() + ", "
                    + Columns.LAT.getName() + " " + Columns.LAT.getType() + " DEFAULT -1, "
                    + Columns.LNG.getName() + " " + Columns.LNG.getType() + " DEFAULT -1, "
                    + Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", "
                    + Columns.CANCELLED.getName() + " " + Columns.CANCELLED.getType() + " DEFAULT 0, "
                    + Columns.HEIGHT.getName() + " " + Columns.HEIGHT.getType() + " DEFAULT -1, "
                    + Columns.WIDTH.getName() + " " + Columns.WIDTH.getType() + " DEFAULT -1, "
                    + Columns.PREVIEW_IMAGE.getName() + " " + Columns.PREVIEW_IMAGE.getType() + ", "
                    + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" +  Columns.MAIN_RECORD_FOREIGN_ID.getName() + ", " + Columns.ID.getName() + ") ON CONFLICT REPLACE );");
        }

        /**
         * Handles only two cases. A version below 1 drops and recreates the table. A downgrade
         * throws. Upgrades from version 1 or later leave the table untouched, so new columns need
         * their own step here.
         */
        static void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            if (oldVersion < 1) {
                // upgrade to version 1: data wiped
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion + ", data will be lost!");
                // Dropping before createTable is required because CREATE TABLE has no IF NOT
                // EXISTS and would fail on an existing table.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS attachment;");
                createTable(sqLiteDatabase);
                return;
            }
            // a downgrade is not supported
            if ((oldVersion < newVersion ? newVersion : oldVersion) != newVersion) {
                // Reached only when oldVersion > newVersion. For example, 3 to 2 gives max(3, 2) =
                // 3, which differs from 2, so this throws. Equal versions pass silently.
                throw new IllegalStateException(
                        "Error upgrading the database to version " +
                                newVersion);
            }
        }

        /**
         * Builds the statement that bindValues fills. The column list here and the bind indexes
         * there form one contract.
         */
        static String getInsertSql() {
            StringBuilder builder = new StringBuilder();
            builder.append("INSERT INTO attachment (");
            builder.append(" ");
            builder.append(Columns.MAIN_RECORD_FOREIGN_ID.getName());
            builder.append(", ");
            builder.append(Columns.ID.getName());
            builder.append(", ");
            builder.append(Columns.SIZE.getName());
            builder.append(", ");
            builder.append(Columns.CONTENT_TYPE.getName());
            builder.append(", ");
            builder.append(Columns.FILE_NAME.getName());
            builder.append(", ");
            builder.append(Columns.READ_BY_USER.getName());
            builder.append(", ");
            builder.append(Columns.TRANSFER_PROGRESS.getName());
            builder.append(", ");
            builder.append(Columns.UPLOAD_ERROR.getName());
            builder.append(", ");
            builder.append(Columns.PREVIEW_IMAGE_ID.getName());
            builder.append(", ");
            builder.append(Columns.DURATION.getName());
            builder.append(", ");
            builder.append(Columns.UPLOAD_SOURCE_PATH_OR_URI.getName());
            builder.append(", ");
            builder.append(Columns.LAT.getName());
            builder.append(", ");
            builder.append(Columns.LNG.getName());
            builder.append(", ");
            builder.append(Columns.DESCRIPTION.getName());
            builder.append(", ");
            builder.append(Columns.CANCELLED.getName());
            builder.append(", ");
            builder.append(Columns.HEIGHT.getName());
            builder.append(", ");
            builder.append(Columns.WIDTH.getName());
            builder.append(", ");
            builder.append(Columns.PREVIEW_IMAGE.getName());
            builder.append(", ");
            builder.append(Columns.ADDITIONAL_DATA_JSON.getName());
            // 19 placeholders for the 19 listed columns. _id is left out so SQLite assigns it
            // through the integer primary key.
            builder.append(" ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            return builder.toString();
        }

        /**
         * Parameter indexes must follow the column order in getInsertSql, with 1 being
         * MainRecordForeignID. Adding, removing or reordering a column means changing both methods
         * together.
         */
        static void bindValues(SQLiteStatement statement, ContentValues values) {
            String value;
            value = values.getAsString(Columns.MAIN_RECORD_FOREIGN_ID.getName());
            // A null or missing string is stored as "" rather than NULL. Under the UNIQUE
            // constraint, two rows whose ID is "" with the same MainRecordForeignID count as
            // equal, so the second replaces the first.
            statement.bindString(1, value == null ? "" : value);
            value = values.getAsString(Columns.ID.getName());
            statement.bindString(2, value == null ? "" : value);
            value = values.getAsString(Columns.SIZE.getName());
            statement.bindString(3, value == null ? "" : value);
            value = values.getAsString(Columns.CONTENT_TYPE.getName());
            statement.bindString(4, value == null ? "" : value);
            value = values.getAsString(Columns.FILE_NAME.getName());
            statement.bindString(5, value == null ? "" : value);
            // getAsLong and getAsDouble return null for a missing key, and unboxing that null
            // throws NullPointerException. Every integer and real column must therefore be present
            // in values. Because a value is always bound, the DEFAULTs in createTable never take
            // effect for rows inserted here.
            statement.bindLong(6, values.getAsLong(Columns.READ_BY_USER.getName()));
            statement.bindLong(7, values.getAsLong(Columns.TRANSFER_PROGRESS.getName()));
            statement.bindLong(8, values.getAsLong(Columns.UPLOAD_ERROR.getName()));
            value = values.getAsString(Columns.PREVIEW_IMAGE_ID.getName());
            statement.bindString(9, value == null ? "" : value);
            statement.bindLong(10, values.getAsLong(Columns.DURATION.getName()));
            value = values.getAsString(Columns.UPLOAD_SOURCE_PATH_OR_URI.getName());
            statement.bindString(11, value == null ? "" : value);
            statement.bindDouble(12, values.getAsDouble(Columns.LAT.getName()));
            statement.bindDouble(13, values.getAsDouble(Columns.LNG.getName()));
            value = values.getAsString(Columns.DESCRIPTION.getName());
            statement.bindString(14, value == null ? "" : value);
            statement.bindLong(15, values.getAsLong(Columns.CANCELLED.getName()));
            statement.bindLong(16, values.getAsLong(Columns.HEIGHT.getName()));
            statement.bindLong(17, values.getAsLong(Columns.WIDTH.getName()));
            value = values.getAsString(Columns.PREVIEW_IMAGE.getName());
            statement.bindString(18, value == null ? "" : value);
            value = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());
            statement.bindString(19, value == null ? "" : value);
        }
    }

    public static final class Contacts extends SoltenorContent {
        private static final String TAG = Contacts.class.getSimpleName();

        /**
         * The content:// style URL for this table
         */
        public static final Uri CONTACTS_URI = Uri.parse(CONTENT_URI + "/contacts");

        private Contacts() {
        }

        public static void createTable(SQLiteDatabase database) {
            // ON CONFLICT REPLACE on ID means inserting a contact whose ID already exists removes
            // the old row. Any column not supplied takes its default again, e.g. IsFavorite
            // returns to 0.
            database.execSQL("CREATE TABLE contacts ("
                    + Columns._ID.getName() + " " + Columns._ID.getType() + ", "
                    + Columns.ID.getName() + " " + Columns.ID.getType() + ", "
                    + Columns.NAME.getName() + " " + Columns.NAME.getType() + ", "
                    + Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", "
                    + Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", "
                    + Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", "
                    + Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", "
                    + Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", "
                    + Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, "
                    + Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, "
                    + Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", "
                    + Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", "
                    + Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", "
                    + Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", "
                    + Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", "
                    + Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", "
                    + Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", "
                    + Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", "
                    + Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", "
                    + Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, "
                    + Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", "
                    + Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, "
                    + Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", "
                    + Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", "
                    + Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", "
                    + Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", "
                    + Columns.STORE_NAME.getName() + " " + Columns.STORE_NAME.getType() + ", "
                    + Columns.DELETED.getName() + " " + Columns.DELETED.getType() + " DEFAULT 0, "
                    + "PRIMARY KEY (" + Columns._ID.getName() + "), "
                    + "UNIQUE (" +  Columns.ID.getName() + ") ON CONFLICT REPLACE );");
        }


/**
 * Holds the provider's base URI and the per-table nested types. The contacts schema rules live in
 * Contacts.
 */

    /**
     * Content URIs for every table are expected to build on this authority. Changing it breaks any
     * URI that clients have already stored or hard-coded.
     */

    /**
     * Migration rules for the contacts table. Each upgrade step rebuilds the whole table rather
     * than altering it in place.
     */


        // Migrates the contacts table step by step, recreating it whenever a column is added.
        static void upgradeSchema(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Versions below 1 are not migrated at all. The table is dropped and rebuilt, so every
            // existing contact row is lost.
            if (oldVersion < 1) {
                Log.i(TAG, "Upgrading from version " + oldVersion + " to " + newVersion
                        + ", data will be lost!");

                // IF EXISTS lets this branch also run on a database that never had a contacts
                // table, without throwing.
                db.execSQL("DROP TABLE IF EXISTS contacts;");
                // The table built here is taken as already current. That is why none of the
                // numbered steps below run after it.
                createTable(db);
                // Returning here also skips the final version check. A database coming from below
                // 1 is never compared with newVersion.
                return;
            }

            // Rebuild step that brings the table to the version 31 layout, which adds
            // DEVICE_COUNT. Every later step follows the same order: create the temporary table,
            // copy the rows, drop the old table, rename. The copy must come before the drop, or
            // the rows are gone.
            if (oldVersion < 31) {
                final String TABLE_NAME = "contacts";
                // All steps share one temporary name. Each step ends by renaming it away, so the
                // name is free again for the next step. CREATE TABLE has no IF NOT EXISTS, so a
                // leftover contacts_tmp table makes this statement throw.
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                // The column order here is the contract for the INSERT below. UNIQUE on ID with ON
                // CONFLICT REPLACE also applies while rows are copied in: a row whose ID repeats
                // replaces the one copied before it, so the copy can end with fewer rows than the
                // source.
                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // The INSERT names no target columns, so SQLite matches the selected values to the
                // new table by position. The SELECT must list the old columns in exactly the
                // CREATE order above. The trailing literal fills the column this step adds. The
                // word after each column name acts only as a result alias and does not change
                // which value lands where.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        "-1" + " " + /* new field value */
                        "FROM " + TABLE_NAME + ";"
                );

                // The old table is dropped only after the copy has finished. Its name must be free
                // before the rename on the next line can take it.
                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // Advancing oldVersion lets the next step run against the layout this step just
                // produced. For example, a database at 20 passes through 31, 34, 36, 50, 57 and 71
                // in turn, which means six full rebuilds.
                oldVersion = 31;
            }

            // Rebuild step to the version 34 layout, which adds JOB_FUNCTION after DEVICE_COUNT.
            // This step assumes the version 31 columns already exist. It only works because the
            // step above ran first or the database was already at 31 or later.
            if (oldVersion < 34) {
                final String TABLE_NAME = "contacts";
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // Existing rows get an empty string, not NULL, in JOB_FUNCTION. DEVICE_COUNT is
                // now copied from the old table instead of being filled with a literal.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + ", " +
                        "'' " + /* new field value */
                        "FROM " + TABLE_NAME + ";"
                );

                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // Marks the version 34 layout as reached for the steps that follow.
                oldVersion = 34;
            }

            // Rebuild step to the version 36 layout, which adds SKYPE_ID as the last column. The
            // CREATE and SELECT lists must still line up one to one, with the new column last.
            if (oldVersion < 36) {
                final String TABLE_NAME = "contacts";
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // The copied values stop at JOB_FUNCTION. The closing empty-string literal becomes
                // SKYPE_ID for every existing row.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + ", " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        "'' " + /* new field value */
                        "FROM " + TABLE_NAME + ";"
                );

                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // Marks the version 36 layout as reached for the steps that follow.
                oldVersion = 36;
            }

            // Rebuild step to the version 50 layout. It adds two columns at once, USER_STATE and
            // then USER_STATE_EXPIRED_AT, so the SELECT needs two literals in that order.
            if (oldVersion < 50) {
                final String TABLE_NAME = "contacts";
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", " +
                        Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // The two empty strings at the end fill USER_STATE and USER_STATE_EXPIRED_AT by
                // position. Dropping one would leave the SELECT a column short, and the INSERT
                // would fail.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + ", " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        "'', '' " + /* new field values */
                        "FROM " + TABLE_NAME + ";"
                );

                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // Marks the version 50 layout as reached for the steps that follow.
                oldVersion = 50;
            }

            // Rebuild step to the version 57 layout, which adds STORE_NAME after the two user
            // state columns.
            if (oldVersion < 57) {
                final String TABLE_NAME = "contacts";
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", " +
                        Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", " +
                        Columns.STORE_NAME.getName() + " " + Columns.STORE_NAME.getType() + ", " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // Existing rows get an empty STORE_NAME. USER_STATE and USER_STATE_EXPIRED_AT are
                // now copied from the old table.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + ", " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", " +
                        Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", " +
                        "'' " + /* new field value */
                        "FROM " + TABLE_NAME + ";"
                );

                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // Marks the version 57 layout as reached for the last step.
                oldVersion = 57;
            }

            // Rebuild step to the version 71 layout, which adds DELETED with DEFAULT 0. This is
            // the newest layout any step produces. A database at 71 or later skips every step.
            if (oldVersion < 71) {
                final String TABLE_NAME = "contacts";
                final String TMP_TABLE_NAME = TABLE_NAME + "_tmp";

                db.execSQL("CREATE TABLE " + TMP_TABLE_NAME + " (" +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + " DEFAULT 0, " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + " DEFAULT 0, " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + " DEFAULT -1, " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + " DEFAULT -1, " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", " +
                        Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", " +
                        Columns.STORE_NAME.getName() + " " + Columns.STORE_NAME.getType() + ", " +
                        Columns.DELETED.getName() + " " + Columns.DELETED.getType() + " DEFAULT 0, " +
                        "PRIMARY KEY (" + Columns._ID.getName() + "), " +
                        "UNIQUE (" + Columns.ID.getName() + ") ON CONFLICT REPLACE " +
                        ");");

                // The explicit -1 overrides the column's DEFAULT 0. Every row that existed before
                // this step ends with DELETED = -1, while a row inserted later without DELETED
                // gets 0. Code that reads DELETED may see either value.
                db.execSQL("INSERT INTO " + " " + TMP_TABLE_NAME + " " +
                        "SELECT " +
                        Columns._ID.getName() + " " + Columns._ID.getType() + ", " +
                        Columns.ID.getName() + " " + Columns.ID.getType() + ", " +
                        Columns.NAME.getName() + " " + Columns.NAME.getType() + ", " +
                        Columns.DESCRIPTION.getName() + " " + Columns.DESCRIPTION.getType() + ", " +
                        Columns.AVATAR_ID.getName() + " " + Columns.AVATAR_ID.getType() + ", " +
                        Columns.PUBLIC_MESSAGE.getName() + " " + Columns.PUBLIC_MESSAGE.getType() + ", " +
                        Columns.CONTACT_TYPE.getName() + " " + Columns.CONTACT_TYPE.getType() + ", " +
                        Columns.CHAT_ID.getName() + " " + Columns.CHAT_ID.getType() + ", " +
                        Columns.IS_HIDDEN.getName() + " " + Columns.IS_HIDDEN.getType() + ", " +
                        Columns.IS_FAVORITE.getName() + " " + Columns.IS_FAVORITE.getType() + ", " +
                        Columns.EMAIL.getName() + " " + Columns.EMAIL.getType() + ", " +
                        Columns.PHONE_NUM.getName() + " " + Columns.PHONE_NUM.getType() + ", " +
                        Columns.DEPARTMENT.getName() + " " + Columns.DEPARTMENT.getType() + ", " +
                        Columns.DEPARTMENT_CODE.getName() + " " + Columns.DEPARTMENT_CODE.getType() + ", " +
                        Columns.STORE_CODE.getName() + " " + Columns.STORE_CODE.getType() + ", " +
                        Columns.ACCOUNT_TYPE.getName() + " " + Columns.ACCOUNT_TYPE.getType() + ", " +
                        Columns.JOB_CODE.getName() + " " + Columns.JOB_CODE.getType() + ", " +
                        Columns.COMPANY_ID.getName() + " " + Columns.COMPANY_ID.getType() + ", " +
                        Columns.STAFF_ID.getName() + " " + Columns.STAFF_ID.getType() + ", " +
                        Columns.EXPIRY_DURATION.getName() + " " + Columns.EXPIRY_DURATION.getType() + ", " +
                        Columns.ADDITIONAL_DATA_JSON.getName() + " " + Columns.ADDITIONAL_DATA_JSON.getType() + ", " +
                        Columns.DEVICE_COUNT.getName() + " " + Columns.DEVICE_COUNT.getType() + ", " +
                        Columns.JOB_FUNCTION.getName() + " " + Columns.JOB_FUNCTION.getType() + ", " +
                        Columns.SKYPE_ID.getName() + " " + Columns.SKYPE_ID.getType() + ", " +
                        Columns.USER_STATE.getName() + " " + Columns.USER_STATE.getType() + ", " +
                        Columns.USER_STATE_EXPIRED_AT.getName() + " " + Columns.USER_STATE_EXPIRED_AT.getType() + ", " +
                        Columns.STORE_NAME.getName() + " " + Columns.STORE_NAME.getType() + ", " +
                        "-1" + " " + /* new field value */
                        "FROM " + TABLE_NAME + ";"
                );

                // The old table is dropped only after the copy, so that the rename below can take
                // its name.
                db.execSQL("DROP TABLE " + TABLE_NAME + ";");
                db.execSQL("ALTER TABLE " + TMP_TABLE_NAME + " RENAME TO " + TABLE_NAME + ";");
                // After this line, oldVersion is at least 71 whenever any step ran.
                oldVersion = 71;
            }

            // None of the steps look at newVersion. oldVersion can therefore end above the
            // requested version. Here finalVersion is newVersion when the steps stopped short of
            // it; otherwise it is where the steps actually ended.
            int finalVersion = (oldVersion < newVersion) ? newVersion : oldVersion;
            // The check fails only when the database ended above the requested version. From 40 to
            // 71: the steps end at 71, which matches, so it passes. From 30 to 80: the steps end
            // at 71, finalVersion is 80, so it passes. From 30 to 60: the steps end at 71, so it
            // throws. From 75 to 72: no step runs, finalVersion stays 75, so it throws.
            if (finalVersion != newVersion) {
                // When this throws, the rebuild steps above have already run on the database.
                throw new IllegalStateException("Error upgrading the database to version " +
                        newVersion);
            }
        }


    /**
     * The content URI for the top-level provider authority.
     */

        /**
         * The content URI for the contacts directory.
         */

        /**
         * Each constant pairs the SQL column name, which is also the key read from ContentValues,
         * with its SQLite type. The order of the constants after _ID matches the order in
         * buildInsertSql.
         */
        public static enum Columns {
            /**
             * _ID is never written by buildInsertSql or bindValues, so any _id passed in the
             * values is ignored on insert.
             */
            _ID("_id", "integer"),
            ID("ID", "text"),
            NAME("Name", "text"),
            DESCRIPTION("Description", "text"),
            AVATAR_ID("AvatarID", "text"),
            PUBLIC_MESSAGE("PublicMessage", "text"),
            CONTACT_TYPE("ContactType", "integer"),
            CHAT_ID("ChatID", "text"),
            IS_HIDDEN("IsHidden", "integer"),
            IS_FAVORITE("IsFavorite", "integer"),
            EMAIL("Email", "text"),
            PHONE_NUM("PhoneNum", "text"),
            DEPARTMENT("Department", "text"),
            DEPARTMENT_CODE("DepartmentCode", "text"),
            STORE_CODE("StoreCode", "text"),
            ACCOUNT_TYPE("AccountType", "integer"),
            JOB_CODE("JobCode", "text"),
            COMPANY_ID("CompanyId", "text"),
            STAFF_ID("StaffId", "text"),
            EXPIRY_DURATION("ExpiryDuration", "text"),
            ADDITIONAL_DATA_JSON("AdditionalDataJson", "text"),
            DEVICE_COUNT("DeviceCount", "integer"),
            JOB_FUNCTION("JobFunction", "text"),
            SKYPE_ID("SkypeId", "text"),
            USER_STATE("UserState", "text"),
            USER_STATE_EXPIRED_AT("UserStateExpiredAt", "text"),
            STORE_NAME("StoreName", "text"),
            DELETED("Deleted", "integer");
            
            private final String mName;
            private final String mType;
            
            private Columns(String name, String type) {
                mName = name;
                mType = type;
            }

            public String getName() {
                return mName;
            }

            // AssignGroupAdminFragment names it getFullName.
            public String getFullName() {
                return mName;
            }

            public String getType() {
                return mType;
            }
        }
        
        /**
         * Lists every column except _ID in enum order, then exactly 27 placeholders. bindValues
         * fills positions 1 to 27 in this same order, so adding, removing or moving a column means
         * changing the name list, the placeholder count and every bind index together.
         */
        static String buildInsertSql() {
            return "INSERT INTO contacts"
                    + " ( "
                    + Columns.ID.getName()
                    + ", " + Columns.NAME.getName()
                    + ", " + Columns.DESCRIPTION.getName()
                    + ", " + Columns.AVATAR_ID.getName()
                    + ", " + Columns.PUBLIC_MESSAGE.getName()
                    + ", " + Columns.CONTACT_TYPE.getName()
                    + ", " + Columns.CHAT_ID.getName()
                    + ", " + Columns.IS_HIDDEN.getName()
                    + ", " + Columns.IS_FAVORITE.getName()
                    + ", " + Columns.EMAIL.getName()
                    + ", " + Columns.PHONE_NUM.getName()
                    + ", " + Columns.DEPARTMENT.getName()
                    + ", " + Columns.DEPARTMENT_CODE.getName()
                    + ", " + Columns.STORE_CODE.getName()
                    + ", " + Columns.ACCOUNT_TYPE.getName()
                    + ", " + Columns.JOB_CODE.getName()
                    + ", " + Columns.COMPANY_ID.getName()
                    + ", " + Columns.STAFF_ID.getName()
                    + ", " + Columns.EXPIRY_DURATION.getName()
                    + ", " + Columns.ADDITIONAL_DATA_JSON.getName()
                    + ", " + Columns.DEVICE_COUNT.getName()
                    + ", " + Columns.JOB_FUNCTION.getName()
                    + ", " + Columns.SKYPE_ID.getName()
                    + ", " + Columns.USER_STATE.getName()
                    + ", " + Columns.USER_STATE_EXPIRED_AT.getName()
                    + ", " + Columns.STORE_NAME.getName()
                    + ", " + Columns.DELETED.getName()     
                    + " ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        }
        
        // Binds the values in the column order of buildInsertSql(); missing text values bind as "".
        static void bindValues(SQLiteStatement statement, ContentValues values) {
            // Reused for each text column's value before it is bound; it holds the value, not a
            // column name.
            String columnName;
            columnName = values.getAsString(Columns.ID.getName());  
            statement.bindString(1, columnName == null ? "" : columnName); 
            columnName = values.getAsString(Columns.NAME.getName());  
            statement.bindString(2, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.DESCRIPTION.getName());  
            statement.bindString(3, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.AVATAR_ID.getName());  
            statement.bindString(4, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.PUBLIC_MESSAGE.getName());  
            statement.bindString(5, columnName == null ? "" : columnName);
            // The integer columns (ContactType, IsHidden, IsFavorite, AccountType, DeviceCount,
            // Deleted) get no default. getAsLong returns null for a missing or unconvertible key,
            // and unboxing that null throws NullPointerException, so callers must always supply
            // these six keys.
            statement.bindLong(6, values.getAsLong(Columns.CONTACT_TYPE.getName()));
            columnName = values.getAsString(Columns.CHAT_ID.getName());  
            statement.bindString(7, columnName == null ? "" : columnName);
            statement.bindLong(8, values.getAsLong(Columns.IS_HIDDEN.getName()));
            statement.bindLong(9, values.getAsLong(Columns.IS_FAVORITE.getName()));
            columnName = values.getAsString(Columns.EMAIL.getName());  
            statement.bindString(10, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.PHONE_NUM.getName());  
            statement.bindString(11, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.DEPARTMENT.getName());  
            statement.bindString(12, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.DEPARTMENT_CODE.getName());  
            statement.bindString(13, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.STORE_CODE.getName());  
            statement.bindString(14, columnName == null ? "" : columnName);
            statement.bindLong(15, values.getAsLong(Columns.ACCOUNT_TYPE.getName()));
            columnName = values.getAsString(Columns.JOB_CODE.getName());  
            statement.bindString(16, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.COMPANY_ID.getName());  
            statement.bindString(17, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.STAFF_ID.getName());  
            statement.bindString(18, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.EXPIRY_DURATION.getName());  
            statement.bindString(19, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.ADDITIONAL_DATA_JSON.getName());  
            statement.bindString(20, columnName == null ? "" : columnName);
            statement.bindLong(21, values.getAsLong(Columns.DEVICE_COUNT.getName()));
            columnName = values.getAsString(Columns.JOB_FUNCTION.getName());  
            statement.bindString(22, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.SKYPE_ID.getName());  
            statement.bindString(23, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.USER_STATE.getName());  
            statement.bindString(24, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.USER_STATE_EXPIRED_AT.getName());  
            statement.bindString(25, columnName == null ? "" : columnName);
            columnName = values.getAsString(Columns.STORE_NAME.getName());  
            statement.bindString(26, columnName == null ? "" : columnName);
            // Deleted is the last column in the insert, so it takes the final index, 27.
            statement.bindLong(27, values.getAsLong(Columns.DELETED.getName()));
        }
    }
}
