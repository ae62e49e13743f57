/*
 * Serves the preference and country-code tables from a password-protected SQLCipher database. The
 * UriType enum constructors register each path in a static UriMatcher, and the matched code, which
 * is the constant's ordinal, is mapped back to a UriType to pick the table. The database opens on
 * first use with a subclass-supplied password and name prefix, and reopens if it was closed. Every
 * delete, insert, update and bulk insert notifies observers of the given Uri; bulk insert and
 * applyBatch run inside one transaction. Subclasses must supply the password and may hook database
 * creation, upgrade and the file-name prefix.
 */
package com.galvinia.soltenor.data.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

public abstract class AppPrefProvider extends ContentProvider {
  private static final String logTag = AppPrefProvider.class.getSimpleName();

  /**
   * Static and shared by all instances; UriType's constructors fill it.
   */
  private static final UriMatcher uriMatcher;
  private SQLiteDatabase database;

  static {
    Uri.parse("content://com.hkgcommunity.provider.AppPrefProvider/integrityCheck");
    // The matcher has to exist before UriType loads, because each constant's constructor adds its
    // path to it. Calling values() forces that load here.
    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    // loading the enum registers every path with the matcher
    UriType.values();
  }

  /**
   * Each constant registers its path with its ordinal as the match code. "#" matches a numeric
   * segment, so "appPrefs/5" resolves to APP_PREFS_ID while "appPrefs" resolves to APP_PREFS.
   */
  private static enum UriType {
    APP_PREFS("appPrefs", "appPrefs", "vnd.android.cursor.item/apppref-appprefs"),
    APP_PREFS_ID("appPrefs/#", "appPrefs", "vnd.android.cursor.dir/apppref-appprefs"),
    COUNTRY_CODE("countryCode", "countryCode", "vnd.android.cursor.item/apppref-countrycode"),
    COUNTRY_CODE_ID("countryCode/#", "countryCode", "vnd.android.cursor.dir/apppref-countrycode");

    private String mTableName;
    private String mType;

    private UriType(String path, String tableName, String type) {
      mTableName = tableName;
      mType = type;
      uriMatcher.addURI(AppPrefContent.baseUri.getAuthority(), path, this.ordinal());
    }

    String getTableName() {
      return mTableName;
    }

    String getMimeType() {
      return mType;
    }
  }

  /**
   * getEnumConstants returns the constants in declaration order, so a match code indexes straight
   * back to its constant; for example "countryCode/3" gives code 3, which is COUNTRY_CODE_ID. An
   * unmatched Uri gives NO_MATCH (-1) and throws.
   */
  private static UriType getUriType(Uri uri) {
    final int match = uriMatcher.match(uri);
    if (match < 0) {
      throw new IllegalArgumentException("Unknown URI " + uri);
    }

    return (UriType.class.getEnumConstants())[match];
  }

  /**
   * Synchronized so concurrent callers cannot open two handles. The helper runs onCreate or
   * onUpgrade inside getWritableDatabase when the file is new or its version differs.
   */
  public synchronized SQLiteDatabase getDatabase(Context context) {
    if (database == null || !database.isOpen()) {
      database = new AppPrefDatabaseHelper(context, getDatabaseNamePrefix() + "AppPrefProvider.db")
          .getWritableDatabase(getDatabasePassword());
      if (database != null) {
        database.setLockingEnabled(true);
      }
    }

    return database;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    final UriType type = getUriType(uri);
    SQLiteDatabase db = getDatabase(getContext());
    int rowsDeleted = -1;

    switch (type) {
      case APP_PREFS:
      case COUNTRY_CODE:
        rowsDeleted = db.delete(type.getTableName(), selection, selectionArgs);
        break;
      case APP_PREFS_ID:
      case COUNTRY_CODE_ID:
        // Segment 0 is the table path and segment 1 the number, so "countryCode/3" yields "3".
        String id = uri.getPathSegments().get(1);
        rowsDeleted = db.delete(type.getTableName(),
            buildSelection(selection),
            buildSelectionArgs(id, selectionArgs));
        break;
      default:
        break;
    }

    // Observers are notified even when no row was deleted.
    getContext().getContentResolver().notifyChange(uri, null);

    return rowsDeleted;
  }

  @Override
  public String getType(Uri uri) {
    return getUriType(uri).getMimeType();
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    final UriType type = getUriType(uri);
    final SQLiteDatabase db = getDatabase(getContext());
    Uri insertedUri;

    switch (type) {
      case APP_PREFS:
      case COUNTRY_CODE:
        final String pkColumnName = "foo";
        long rowId = db.insertOrThrow(type.getTableName(), pkColumnName, values);

        if (rowId == -1) {
          insertedUri = null;
        } else {
          insertedUri = ContentUris.withAppendedId(uri, rowId);
        }

        break;

      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    getContext().getContentResolver().notifyChange(uri, null);

    return insertedUri;
  }

  @Override
  public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
    final SQLiteDatabase db = getDatabase(getContext());

    db.beginTransaction();

    try {
      final int numOperations = operations.size();
      final ContentProviderResult[] results = new ContentProviderResult[numOperations];
      for (int i = 0; i < numOperations; i++) {
        results[i] = operations.get(i).apply(this, results, i);
        db.yieldIfContendedSafely();
      }
      db.setTransactionSuccessful();
      return results;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int bulkInsert(Uri uri, ContentValues[] initialValues) {
    final UriType type = getUriType(uri);
    int numInserted;
    final Context context = getContext();
    final SQLiteDatabase db = getDatabase(context);

    db.beginTransaction();

    try {
      switch (type) {
        case APP_PREFS:
          final SQLiteStatement insertStmtAppPrefs = db.compileStatement(AppPrefContent.AppPrefs.buildInsertSql());
          try {

          numInserted = initialValues.length;
          for (int i = 0; i < numInserted; i++) {
            AppPrefContent.AppPrefs.bindInsertValues(insertStmtAppPrefs, initialValues[i]);
            insertStmtAppPrefs.execute();
            insertStmtAppPrefs.clearBindings();
          }

          } finally {
            insertStmtAppPrefs.close();
          }

          db.setTransactionSuccessful();
          break;
        case COUNTRY_CODE:
          final SQLiteStatement insertStmtCountryCode = db.compileStatement(AppPrefContent.CountryCode.buildInsertSql());
          try {

          numInserted = initialValues.length;
          for (int i = 0; i < numInserted; i++) {
            AppPrefContent.CountryCode.bindInsertValues(insertStmtCountryCode, initialValues[i]);
            insertStmtCountryCode.execute();
            insertStmtCountryCode.clearBindings();
          }

          } finally {
            insertStmtCountryCode.close();
          }

          db.setTransactionSuccessful();
          break;
        default:
          throw new IllegalArgumentException("Unknown URI " + uri);
      }

    } finally {
      db.endTransaction();
    }

    context.getContentResolver().notifyChange(uri, null);

    return numInserted;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    final UriType type = getUriType(uri);
    final SQLiteDatabase db = getDatabase(getContext());
    Cursor cursor = null;

    switch (type) {
      case APP_PREFS:
      case COUNTRY_CODE:
        cursor = db.query(type.getTableName(),
            projection,
            selection,
            selectionArgs,
            null, null, sortOrder);
        break;
      case APP_PREFS_ID:
      case COUNTRY_CODE_ID:
        String id = uri.getPathSegments().get(1);
        cursor = db.query(type.getTableName(),
            projection,
            buildSelection(selection),
            buildSelectionArgs(id, selectionArgs),
            null, null, sortOrder);
        break;
      default:
        break;

    }

    if ((cursor != null) && !isTemporary()) {
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
    }

    return cursor;
  }

  /**
   * Wraps the caller's clause in parentheses so an OR inside it cannot widen the id filter: "Key =
   * ?" becomes "_id = ? AND (Key = ?)".
   */
  private String buildSelection(String selection) {
    StringBuilder where = new StringBuilder(256);
    where.append("_id");
    where.append(" = ?");

    if (selection != null) {
      where.append(" AND (");
      where.append(selection);
      where.append(')');
    }

    return where.toString();
  }

  /**
   * The id goes first to match the leading "_id = ?" placeholder: id "3" with args ["x"] gives
   * ["3", "x"].
   */
  private String[] buildSelectionArgs(String id, String[] selectionArgs) {
    if (selectionArgs == null) {
      return new String[]{ id };
    } else {
      int newLength = selectionArgs.length + 1;
      String[] newSelectionArgs = new String[newLength];
      newSelectionArgs[0] = id;
      System.arraycopy(selectionArgs, 0, newSelectionArgs, 1, newLength - 1);
      return newSelectionArgs;
    }
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    final UriType type = getUriType(uri);
    final SQLiteDatabase db = getDatabase(getContext());
    int rowsUpdated = -1;

    switch (type) {
      case APP_PREFS:
      case COUNTRY_CODE:
        rowsUpdated = db.update(type.getTableName(), values, selection, selectionArgs);
        break;
      case APP_PREFS_ID:
      case COUNTRY_CODE_ID:
        final String id = uri.getPathSegments().get(1);
        rowsUpdated = db.update(type.getTableName(), values, buildSelection(selection), buildSelectionArgs(id, selectionArgs));
        break;
      default:
        break;

    }

    getContext().getContentResolver().notifyChange(uri, null);
    return rowsUpdated;
  }

  @Override
  public boolean onCreate() {
    // Loads the SQLCipher native libraries before any database is opened; the database itself
    // opens lazily in getDatabase.
    SQLiteDatabase.loadLibs(getContext());
    return true;
  }

  private class AppPrefDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Changing this version runs onUpgrade on existing files.
     */
    private static final int VERSION_APPPREF = 8;

    AppPrefDatabaseHelper(Context context, String name) {
      super(context, name, null, VERSION_APPPREF);
    }


    @Override
    public void onOpen(SQLiteDatabase db) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      Log.d(logTag, "Creating AppPrefProvider database");

      AppPrefContent.AppPrefs.createTable(db);
      AppPrefContent.CountryCode.createTable(db);

      onDatabaseCreated(db, VERSION_APPPREF);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Any version change drops both tables, so all stored prefs and country codes are lost.
      // Recreating through onCreate also fires onDatabaseCreated, and onDatabaseUpgraded runs
      // after it.
      db.execSQL("DROP TABLE IF EXISTS appPrefs");
      db.execSQL("DROP TABLE IF EXISTS countryCode");

      onCreate(db);

      onDatabaseUpgraded(db, oldVersion, newVersion);
    }
  }

  /**
   * Used as the key when opening the writable database.
   */
  protected abstract String getDatabasePassword();

  protected void onDatabaseCreated(SQLiteDatabase db, int version) {
  }

  protected void onDatabaseUpgraded(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /**
   * Prepended to the file name: a prefix "u1_" opens "u1_AppPrefProvider.db", and the default
   * opens "AppPrefProvider.db".
   */
  protected String getDatabaseNamePrefix() {
    return "";
  }
}
