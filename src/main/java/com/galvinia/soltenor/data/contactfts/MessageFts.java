/*
 * Keeps a full-text index of messages in an FTS4 table named MESSAGE_FTS, which copies each
 * message's columns plus its attachment file name and content type. createFtsObjects builds the
 * table and a trigger on the message table; rebuildFts and upgradeFtsTable drop and recreate them.
 * insertMissingMessages reads message and attachment rows through the content resolver and adds
 * the ones not already indexed. Rows are built by buildMessageValues, which adds 4-gram token
 * columns for content and file name. All later writes (bulk insert, batch update, delete by chat)
 * go through the content resolver on the FTS uri, not through the passed database.
 */
package com.galvinia.soltenor.data.contactfts;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Pair;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class MessageFts {
  private static final String logTag = MessageFts.class.getSimpleName() + ": ";
  /**
   * Each "notindexed=" column is stored but not tokenized. Full-text search therefore covers only
   * content, id, FtsKeyword, AttachmentKeyword and AttachmentFileName. The id column is indexed,
   * which is why updateMessages finds rows with MATCH on it.
   */
  private static final String createFtsTableSql =
      "CREATE VIRTUAL TABLE IF NOT EXISTS MESSAGE_FTS USING FTS4 (" +
          SoltenorContent.Message.Columns.CONTENT.getColumnName() + ", " +
          SoltenorContent.Message.Columns.ID.getColumnName() + ", " +
          SoltenorContent.Message.Columns.CHAT_ID.getColumnName() + ", " +
          SoltenorContent.Message.Columns.CREATE_DATE.getColumnName() + ", " +
          SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getColumnName() + ", " +
          SoltenorContent.Message.Columns.MSG_TIME.getColumnName() + ", " +
          SoltenorContent.Message.Columns.EXPIRY_TIME.getColumnName() + ", FtsKeyword, " +
          SoltenorContent.Message.Columns.IS_ENCRYPTED.getColumnName() + ", AttachmentKeyword, " +
          "AttachmentFileName, AttachmentContentType, " +
          "notindexed=" + SoltenorContent.Message.Columns.CHAT_ID.getColumnName() + ", " +
          "notindexed=" + SoltenorContent.Message.Columns.CREATE_DATE.getColumnName() + ", " +
          "notindexed=" + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getColumnName() + ", " +
          "notindexed=" + SoltenorContent.Message.Columns.MSG_TIME.getColumnName() + ", " +
          "notindexed=" + SoltenorContent.Message.Columns.EXPIRY_TIME.getColumnName() + ", " +
          "notindexed=" + "AttachmentContentType, " +
          "notindexed=" + SoltenorContent.Message.Columns.IS_ENCRYPTED.getColumnName() +
          ")";
  /**
   * Runs after every delete on the message table and removes the FTS row with the same id, so
   * deleted messages drop out of search without any Java call.
   */
  private static final String createDeleteTriggerSql = "CREATE TRIGGER IF NOT EXISTS " +
      "MESSAGE_FTS_DELETE_TRIGGER " +
      " AFTER DELETE ON message BEGIN " +
      "DELETE FROM MESSAGE_FTS WHERE " +
      SoltenorContent.Message.Columns.ID.getColumnName() + " = old." + SoltenorContent.Message.Columns.ID.getColumnName() + "; " +
      "END;";

  /**
   * Holds only static helpers; no instance is made.
   */
  private MessageFts() {
  }

  /**
   * Table and trigger both use IF NOT EXISTS, so repeat calls leave existing objects unchanged;
   * insertMissingMessages relies on this and calls it every time.
   */
  public static void createFtsObjects(SQLiteDatabase database) {
    createFtsTable(database);
    createTriggers(database);
  }


  /**
   * Acts only when the stored schema is older than 75: an upgrade from 74 rebuilds the table,
   * while one from 75 or later does nothing. The rebuilt table is empty, so the preference flag is
   * set to "1" to record that the message rows still need inserting.
   */
  public static void upgradeFtsTable(SQLiteDatabase database, int oldVersion, int newVersion) {
    if (oldVersion < 75) {
      CommonLogger.logInfoParts(logTag, "upgrade FTS table from " + oldVersion + " to 75");
      rebuildFts(database);
      final SoltenorApp soltenorApp = SoltenorApp.getInstance();
      soltenorApp.getAppPref().put("PREF_KEY_NEED_RUN_MESSAGE_FTS_INSERT", "1");
    }
  }

  /**
   * Drop then create leaves an empty FTS table with a fresh trigger; a null database does nothing.
   */
  public static void rebuildFts(SQLiteDatabase database) {
    if (database != null) {
      //drop table
      dropFtsTable(database);

      //create
      createFtsObjects(database);
    }
  }

  /**
   * The trigger goes first so no delete on the message table runs a trigger body against a table
   * that no longer exists.
   */
  public static void dropFtsTable(SQLiteDatabase database) {
    CommonLogger.logInfoParts(logTag, "drop fts table");
    if (database != null) {
      dropTriggers(database);
      database.execSQL("DROP TABLE IF EXISTS MESSAGE_FTS");
    }
  }


  private static void createFtsTable(SQLiteDatabase database) {
    CommonLogger.logInfoParts(logTag, "create table");
    if (database != null) {
      database.execSQL(createFtsTableSql);
    }
  }

  public static void createTriggers(SQLiteDatabase database) {
    CommonLogger.logInfoParts(logTag, "create Triggers");
    if (database != null) {
      database.execSQL(createDeleteTriggerSql);
    }
  }

  public static void dropTriggers(SQLiteDatabase database) {
    CommonLogger.logInfoParts(logTag, "drop Triggers");
    if (database != null) {
      database.execSQL("DROP TRIGGER IF EXISTS MESSAGE_FTS_DELETE_TRIGGER;");
    }
  }

  /**
   * Fills gaps in the index without touching rows already present. It reads every message joined
   * with its attachment columns, collects the ids already in MESSAGE_FTS, builds values for the
   * rest and bulk-inserts them in one call. If the message query returns null, nothing is
   * inserted.
   */
  public static void insertMissingMessages(SQLiteDatabase database) {
    if (database == null) {
      return;
    }
    CommonLogger.logInfoParts(logTag, "insert data from main table if necessary");
    ContentResolver contentResolver;
    Cursor cursor;
    Cursor ftsCursor;
    List<String> existingMessageIds;
    List<ContentValues> toInsertContentValues;

    //create FTS table and triggers
    createFtsObjects(database);

    //fetch data from main table
    contentResolver = SoltenorApp.getInstance().getContentResolver();
    // No selection is given, so every row is read. The loop below reads columns by position, so
    // the order here must match buildMessageValues' arguments: 0 content, 1 id, and so on through
    // 9 file name.
    cursor = contentResolver.query(CustomSoltenorProvider.ProviderUris.messageAttachmentUri,
        new String[]{
            "message." + SoltenorContent.Message.Columns.CONTENT.getColumnName(),
            "message." + SoltenorContent.Message.Columns.ID.getColumnName(),
            "message." + SoltenorContent.Message.Columns.CHAT_ID.getColumnName(),
            "message." + SoltenorContent.Message.Columns.CREATE_DATE.getColumnName(),
            "message." + SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getColumnName(),
            "message." + SoltenorContent.Message.Columns.MSG_TIME.getColumnName(),
            "message." + SoltenorContent.Message.Columns.EXPIRY_TIME.getColumnName(),
            "message." + SoltenorContent.Message.Columns.IS_ENCRYPTED.getColumnName(),
            "attachment." + SoltenorContent.Attachment.Columns.CONTENT_TYPE.getColumnName(),
            "attachment." + SoltenorContent.Attachment.Columns.FILE_NAME.getColumnName()
        }, null, null, null
    );

    if (cursor == null) {
      return;
    }

    //fetch data from FTS table
    ftsCursor = contentResolver.query(CustomSoltenorProvider.ProviderUris.messageFtsUri,
        new String[]{SoltenorContent.Message.Columns.ID.getColumnName()}, null, null, null);

    //extract id
    existingMessageIds = new ArrayList<>();
    // With a null FTS cursor the list stays empty, and every message row is then treated as
    // missing.
    if (ftsCursor != null) {
      if (ftsCursor.moveToFirst()) {
        do {
          existingMessageIds.add(ftsCursor.getString(0));
        } while (ftsCursor.moveToNext());
      }
      ftsCursor.close();
    }


    CommonLogger.logInfoParts(logTag, "existing message ids: " + existingMessageIds.size());

    // create content valus
    toInsertContentValues = new ArrayList<>();
    try {
      if (cursor.moveToFirst()) {
        do {
          // A row is skipped when its id, read as a string, is already in the index. Re-running
          // the method therefore only adds messages that arrived since the last run.
          if (!existingMessageIds.contains(cursor.getString(1))) {
            ContentValues contentValues = buildMessageValues(
                cursor.getString(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getLong(3),
                cursor.getInt(4),
                cursor.getLong(5),
                cursor.getLong(6),
                cursor.getInt(7),
                cursor.getString(8),
                cursor.getString(9));
            toInsertContentValues.add(contentValues);
          }
        } while (cursor.moveToNext());
        // Closed before the insert so the cursor is not held open during the write.
        cursor.close();

        //insert data
        bulkInsertMessages(toInsertContentValues);
      } else {
        cursor.close();
      }
    } catch (Exception e) {
      // Any failure while reading rows lands here. Values built so far are dropped, because the
      // bulk insert only runs after the loop finishes.
      CommonLogger.logException(e);
      cursor.close();
    }
  }


  /**
   * Maps one message to FTS column values. One tokenizer with gram size 4 is reused: setText
   * points it first at the content, giving FtsKeyword, and then at the attachment file name,
   * giving AttachmentKeyword.
   */
  public static ContentValues buildMessageValues(
      String content,
      String id,
      String chatId,
      long createDate,
      int serverMsgType,
      long msgTime,
      long expiryTime,
      int isEncrypted,
      String attachmentContentType,
      String attachmentFileName) {
    NgramTokenizer tokenizer = new NgramTokenizer().setGramSize(4);
    // create ContentValues
    ContentValues contentValues = new ContentValues();
    contentValues.put(SoltenorContent.Message.Columns.CONTENT.getColumnName(), content);
    contentValues.put("FtsKeyword", tokenizer.setText(content).tokenize());
    contentValues.put(SoltenorContent.Message.Columns.ID.getColumnName(), id);
    contentValues.put(SoltenorContent.Message.Columns.CHAT_ID.getColumnName(), chatId);
    contentValues.put(SoltenorContent.Message.Columns.CREATE_DATE.getColumnName(), createDate);
    contentValues.put(SoltenorContent.Message.Columns.SERVER_MESSAGE_TYPE.getColumnName(), serverMsgType);
    contentValues.put(SoltenorContent.Message.Columns.MSG_TIME.getColumnName(), msgTime);
    contentValues.put(SoltenorContent.Message.Columns.EXPIRY_TIME.getColumnName(), expiryTime);
    contentValues.put(SoltenorContent.Message.Columns.IS_ENCRYPTED.getColumnName(), isEncrypted);
    contentValues.put("AttachmentKeyword", tokenizer.setText(attachmentFileName).tokenize());
    contentValues.put("AttachmentFileName", attachmentFileName);
    contentValues.put("AttachmentContentType", attachmentContentType);
    return contentValues;
  }


  /**
   * Builds with a 0 expiry and then removes that key. An update with these values therefore leaves
   * the stored expiry as it is, since ContentValues only sets the keys it contains.
   */
  public static ContentValues buildMessageValuesWithoutExpiry(
      String content,
      String id,
      String chatId,
      long createDate,
      int serverMessageType,
      long msgTime,
      int isEncrypted,
      String attachmentContentType,
      String attachmentFileName
  ) {
    ContentValues contentValues = buildMessageValues(content, id, chatId, createDate, serverMessageType, msgTime, 0, isEncrypted, attachmentContentType, attachmentFileName);
    contentValues.remove(SoltenorContent.Message.Columns.EXPIRY_TIME.getColumnName());
    return contentValues;
  }

  /**
   * Sends the whole list in one bulkInsert call; an empty list still makes the call, with a
   * zero-length array.
   */
  public static void bulkInsertMessages(List<ContentValues> contentValuesList) {
    CommonLogger.logInfoParts(logTag, "insert message fts content values, size: ", String.valueOf(contentValuesList.size()));
    ContentResolver cr = SoltenorApp.getInstance().getContentResolver();
    cr.bulkInsert(CustomSoltenorProvider.ProviderUris.messageFtsUri, contentValuesList.toArray(new ContentValues[contentValuesList.size()]));
  }

  /**
   * Each pair holds a message id and the values to write for it. All updates go in one applyBatch;
   * any exception is logged and not rethrown, so the caller gets no sign of failure.
   */
  public static void updateMessages(List<Pair<String, ContentValues>> updates) {
    CommonLogger.logInfoParts(logTag, "update message fts content values, size: ", String.valueOf(updates.size()));
    ContentResolver contentResolverFTS = SoltenorApp.getInstance().getContentResolver();
    ContentProviderOperation.Builder builder;
    ArrayList<ContentProviderOperation> withValueOperations = new ArrayList<>(updates.size());
    for (Pair<String, ContentValues> update : updates) {
      builder = ContentProviderOperation.newUpdate(CustomSoltenorProvider.ProviderUris.messageFtsUri);
      // FTS rows are found through the full-text index, so the id is used as a MATCH term.
      // Wrapping it in double quotes makes it a phrase, so characters in the id are not read as
      // query operators.
      builder.withSelection(
          SoltenorContent.Message.Columns.ID.getColumnName() + " MATCH ?",
          new String[]{"\"" + update.first + "\""}
      ).withValues(update.second);
      withValueOperations.add(builder.build());
    }
    try {
      contentResolverFTS.applyBatch("com.hkgcommunity.provider.SoltenorProvider", withValueOperations);
    } catch (Exception e) {
      CommonLogger.logException(e);
    }
  }


  /**
   * Issues one delete per chat id, matching the chat column with plain equality, and logs each
   * deleted count at debug level.
   */
  public static void deleteMessagesForChats(List<String> chatIds) {
    CommonLogger.logInfoParts(logTag, "delete records for chat, ids size: ", String.valueOf(chatIds.size()));
    ContentResolver contentResolver;
    int deletedCount;
    for (String chatId : chatIds) {
      //delete from fts table
      contentResolver = SoltenorApp.getInstance().getContentResolver();
      deletedCount = contentResolver.delete(
          CustomSoltenorProvider.ProviderUris.messageFtsUri,
          SoltenorContent.Message.Columns.CHAT_ID.getColumnName() + " = ?",
          new String[]{chatId}
      );
      CommonLogger.logDebugParts(logTag, "deleted for ", chatId, ", count: ", String.valueOf(deletedCount));
    }
  }
}
