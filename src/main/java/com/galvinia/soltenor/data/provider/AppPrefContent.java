/*
 * Describes two tables of the preference database: a key/value table and a country-code table.
 * Each has a content Uri under one base authority, and a column enum that pairs each column name
 * with its SQL type. The same enum builds the CREATE TABLE text, the positional INSERT statement,
 * and the binder that fills that statement from ContentValues. The provider's bulk insert uses the
 * SQL and binder together.
 */
package com.galvinia.soltenor.data.provider;

import android.content.ContentValues;
import android.net.Uri;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

public abstract class AppPrefContent {
  /**
   * Each table's Uri is this base plus a path; the provider registers its matcher paths under this
   * authority.
   */
  public static final Uri baseUri = Uri.parse("content://com.hkgcommunity.provider.AppPrefProvider");

  private AppPrefContent() {
  }

  public static final class AppPrefs extends AppPrefContent {
    private static final String logTag = AppPrefs.class.getSimpleName();
    public static final Uri appPrefsUri = Uri.parse(baseUri + "/appPrefs");


    /**
     * The type strings are pasted straight into the CREATE TABLE text.
     */
    public enum Columns {
      _ID("_id", "integer"),
      KEY("Key", "text"),
      VALUE("Value", "text");

      private final String mName;
      private final String mType;

      Columns(String name, String type) {
        this.mName = name;
        this.mType = type;
      }

      public String getColumnName() {
        return mName;
      }

      public String getColumnType() {
        return mType;
      }
    }

    private AppPrefs() {
    }

    /**
     * Because of UNIQUE(Key) ON CONFLICT REPLACE, writing an existing key replaces the old row.
     * Inserting Key "a" with Value "1" and then with Value "2" leaves a single row holding "2".
     */
    public static void createTable(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE appPrefs (" +
          Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", " +
          Columns.KEY.getColumnName() + " " + Columns.KEY.getColumnType() + ", " +
          Columns.VALUE.getColumnName() + " " + Columns.VALUE.getColumnType() + ", " + "" +
          "PRIMARY KEY (" + Columns._ID.getColumnName() + "), " + "" +
          "UNIQUE (" + Columns.KEY.getColumnName() + ") ON CONFLICT REPLACE " +
          ");");
    }

    /**
     * The placeholder order (_id, Key, Value) must match bind indexes 1 to 3 in bindInsertValues.
     */
    static String buildInsertSql() {
      return "INSERT INTO appPrefs ( " + Columns._ID.getColumnName() + ", " + Columns.KEY.getColumnName() + ", " + Columns.VALUE.getColumnName() + " ) VALUES (?, ?, ?)";
    }

    /**
     * _id must be present. getAsLong returns null when the key is missing, and unboxing that null
     * throws NullPointerException. A null Key or Value is stored as an empty string, never as SQL
     * NULL.
     */
    static void bindInsertValues(SQLiteStatement stmt, ContentValues values) {
      stmt.bindLong(1, values.getAsLong(Columns._ID.getColumnName()));

      String Key = values.getAsString(Columns.KEY.getColumnName());
      if (Key == null) {
        Key = "";
      }
      stmt.bindString(2, Key);

      String Value = values.getAsString(Columns.VALUE.getColumnName());
      if (Value == null) {
        Value = "";
      }
      stmt.bindString(3, Value);
    }
  }

  public static final class CountryCode extends AppPrefContent {
    private static final String logTag = CountryCode.class.getSimpleName();
    public static final Uri countryCodeUri = Uri.parse(baseUri + "/countryCode");

    public enum Columns {
      _ID("_id", "integer"),
      NAME("Name", "text"),
      DIAL_CODE("DialCode", "text"),
      CODE("Code", "text");

      private final String mName;
      private final String mType;

      Columns(String name, String type) {
        this.mName = name;
        this.mType = type;
      }

      public String getColumnName() {
        return mName;
      }

      // CountryCodeHandler names it getName.
      public String getName() {
        return mName;
      }

      public String getColumnType() {
        return mType;
      }
    }

    private CountryCode() {
    }

    /**
     * Only _id carries a constraint here, so name, dial code and code may repeat across rows.
     */
    public static void createTable(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE countryCode (" +
          Columns._ID.getColumnName() + " " + Columns._ID.getColumnType() + ", " +
          Columns.NAME.getColumnName() + " " + Columns.NAME.getColumnType() + ", " +
          Columns.DIAL_CODE.getColumnName() + " " + Columns.DIAL_CODE.getColumnType() + ", " +
          Columns.CODE.getColumnName() + " " + Columns.CODE.getColumnType() + ", " + "" +
          "PRIMARY KEY (" + Columns._ID.getColumnName() + ")" + "" +
          ");");
    }

    /**
     * Column order here matches bind indexes 1 to 4 in bindInsertValues.
     */
    static String buildInsertSql() {
      return "INSERT INTO countryCode ( " +
          Columns._ID.getColumnName() + ", " +
          Columns.NAME.getColumnName() + ", " +
          Columns.DIAL_CODE.getColumnName() + ", " +
          Columns.CODE.getColumnName() +
          " ) VALUES (?, ?, ?, ?)";
    }

    /**
     * Same rules as the pref binder: _id is required, and null text values are bound as empty
     * strings.
     */
    static void bindInsertValues(SQLiteStatement stmt, ContentValues values) {
      stmt.bindLong(1, values.getAsLong(Columns._ID.getColumnName()));

      String Name = values.getAsString(Columns.NAME.getColumnName());
      if (Name == null) {
        Name = "";
      }
      stmt.bindString(2, Name);

      String dialCode = values.getAsString(Columns.DIAL_CODE.getColumnName());
      if (dialCode == null) {
        dialCode = "";
      }
      stmt.bindString(3, dialCode);

      String Code = values.getAsString(Columns.CODE.getColumnName());
      if (Code == null) {
        Code = "";
      }
      stmt.bindString(4, Code);
    }
  }
}
