package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

public abstract class SoltenorContent
{
	public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");
    
	/**
	 * The newCorporateMaterialFolder table: its URI, its columns, the steps
	 * which upgrade its schema and the statement which inserts a row.
	 */
	public static final class NewCorporateMaterialFolder extends SoltenorContent
	{
		private static final String TAG = NewCorporateMaterialFolder.class.getSimpleName();

		/**
		 * The URI of this table is the base URI with the table name appended as its path.
		 */
		public static final Uri NEW_CORPORATE_MATERIAL_FOLDER_URI = Uri.parse(CONTENT_URI + "/newCorporateMaterialFolder");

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
}
