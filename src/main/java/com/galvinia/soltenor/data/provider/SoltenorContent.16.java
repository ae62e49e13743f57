package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;
import net.sqlcipher.database.SQLiteStatement;

public abstract class SoltenorContent {
    /**
     * The content URI for the top-level provider authority.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.hkgcommunity.provider.SoltenorProvider");

    public static final class Contacts extends SoltenorContent {
        /**
         * The content URI for the contacts directory.
         */
        public static final Uri CONTENT_URI3 = Uri.parse(SoltenorContent.CONTENT_URI + "/contacts");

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
