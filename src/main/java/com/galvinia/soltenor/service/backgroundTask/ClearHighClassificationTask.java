/*
 * Wipes the content of chats at classification level 2 or higher. It finds those chat ids in the
 * chat info table and blanks text and location on their messages. For the chats that actually had
 * text, it then deletes attachment files and rows and drops their message search entries. Messages
 * flagged as waiting for a send response (value 1) are left alone at every step, and observers are
 * notified at the end of every run.
 */
package com.galvinia.soltenor.service.backgroundTask;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.backgroundtask.BackgroundTask;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.contactfts.MessageFts;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.ChatroomFragment;
import com.galvinia.soltenor.util.FileMediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClearHighClassificationTask extends BackgroundTask {

    @Override
    public void execute(Context context, Intent intent) {
        List<String> chatIds = queryHighClassificationChatIds(context);
        Set<String> clearedChatId = clearHighClassificationContents(context, chatIds);

        // Only chats that had non-empty text reach attachment and search cleanup, so a chat with
        // attachments but no text content is not passed on.
        if (!clearedChatId.isEmpty()) {
            // The set is copied into a list because the attachment and search helpers take a List.
            List<String> clearedChatIds = new ArrayList<>(clearedChatId.size());
            clearedChatIds.addAll(clearedChatId);
            int deletedCount = deleteHighClassificationAttachments(context, clearedChatIds);
            CommonLogger.logDebug("deleted high classification attachments: " + deletedCount);

            deleteChatData(clearedChatIds);
        }

        // This sits outside the if, so observers requery even when nothing was cleared.
        notifyDataChanged(context);
    }

    private void notifyDataChanged(Context context) {
        ContentResolver resolver = context.getContentResolver();
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentProgressUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageAttachmentUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);
        resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageLargeUri, null);
    }

    private void deleteChatData(List<String> chatIds) {
        if (chatIds != null && !chatIds.isEmpty()) {
            // Search rows for the chats are removed first; insertMissingMessages then runs against
            // the local database on the index as it stands after that removal.
            MessageFts.deleteMessagesForChats(chatIds);
            MessageFts.insertMissingMessages(CustomSoltenorProvider.getLocalDatabase());
        }
    }

    private List<String> queryHighClassificationChatIds(Context context) {
        List<String> idList = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(SoltenorContent.ChatInfo.chatInfoUri,
                new String[] {SoltenorContent.ChatInfo.Columns.CHAT_ID.getName()},
                SoltenorContent.ChatInfo.Columns.CLASSIFICATION_LEVEL.getName() + " >= ?", new String[]{String.valueOf(2)}, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    idList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        idList.remove(ChatroomFragment.onNotFound());
        return idList;
    }

    private Set<String> clearHighClassificationContents(Context context, List<String> chatIdList) {
        // An empty or null input returns the shared immutable empty set, which the caller only
        // reads.
        Set<String> chatId = Collections.emptySet();
        if (chatIdList != null && !chatIdList.isEmpty()) {
            chatId = new HashSet<>();

            // Builds the chat id IN clause with bound arguments, then extends it with conditions
            // that exclude pending sends and rows whose content is already null or empty.
            SqlUtils.Selection2 selection = SqlUtils.inCollectionSplit(chatIdList, SoltenorContent.Message.Columns.CHAT_ID.getName(), true, true);

            Cursor cursor = context.getContentResolver().query(SoltenorContent.Message.MESSAGE_URI, new String[]{SoltenorContent.Message.Columns.CHAT_ID.getName()},
                    selection.getClause() + " and "
                            + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " <> 1 and "
                            + SoltenorContent.Message.Columns.CONTENT.getName() + " NOT NULL and "
                            + SoltenorContent.Message.Columns.CONTENT.getName() + " <> ''", selection.getArgs(), null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Each chat id value is split on commas and every piece is added, so a
                        // value "c1,c2" adds c1 and c2, and repeats across rows collapse into one
                        // set entry.
                        String[] array = cursor.getString(0).split(",");
                        Collections.addAll(chatId, array);
                    } while (cursor.moveToNext());
                }

                cursor.close();

                // The set holds only chats with matching rows, so when it is empty no update runs.
                if (!chatId.isEmpty()) {
                    SqlUtils.Selection2 msgIdSelection = SqlUtils.inCollectionSplit(chatId, SoltenorContent.Message.Columns.CHAT_ID.getName(), true, true);
                    ContentValues values = new ContentValues();
                    // Setting content to the empty string makes these rows fail the <> '' test, so
                    // later runs no longer select or count them.
                    values.put(SoltenorContent.Message.Columns.CONTENT.getName(), "");
                    values.put(SoltenorContent.Message.Columns.LAT.getName(), -1);
                    values.put(SoltenorContent.Message.Columns.LNG.getName(), -1);
                    int updated = context.getContentResolver().update(SoltenorContent.Message.MESSAGE_URI, values,
                            msgIdSelection.getClause() + " and "
                                    + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " <> 1 and "
                                    + SoltenorContent.Message.Columns.CONTENT.getName() + " NOT NULL and "
                                    + SoltenorContent.Message.Columns.CONTENT.getName() + " <> ''", msgIdSelection.getArgs());
                    CommonLogger.logDebug("cleared high classification message contents: " + updated);
                }
            }
        }
        return chatId;
    }

    private int deleteHighClassificationAttachments(Context context, List<String> chatIdList) {
        int deleteCount = 0;
        if (chatIdList != null && !chatIdList.isEmpty()) {
            List<String> attachmentIdList = new ArrayList<>();

            // Columns carry table prefixes because attachmentMessageUri returns attachment and
            // message columns together, where bare names could clash.
            SqlUtils.Selection2 selection = SqlUtils.inCollectionSplit(chatIdList, "message." + SoltenorContent.Message.Columns.CHAT_ID.getName(), true, true);

            String[] projection = new String[]{"attachment." + SoltenorContent.Attachment.Columns.ID.getName(),
                    "attachment." + SoltenorContent.Attachment.Columns.CONTENT_TYPE.getName()};

            Cursor cursor = context.getContentResolver().query(CustomSoltenorProvider.ProviderUris.attachmentMessageUri, projection,
                    selection.getClause() + " and message." + SoltenorContent.Message.Columns.WAITING_SENT_RESPONSE.getName() + " <> 1", selection.getArgs(), null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String attachmentId = cursor.getString(0);
                        String mimeType = cursor.getString(1);
                        attachmentIdList.add(attachmentId);
                        // Each file is deleted while its row is read, and the ids are collected
                        // for one bulk row delete afterwards.
                        deleteAttachmentFile(context, attachmentId, mimeType);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            SqlUtils.Selection2 attachmentIdSelection = SqlUtils.inCollectionSplit(attachmentIdList, SoltenorContent.Attachment.Columns.ID.getName(), true, true);
            // Rows are deleted only after the files, so ids and content types are still available
            // for locating each file.
            deleteCount = context.getContentResolver().delete(SoltenorContent.Attachment.ATTACHMENT_URI, attachmentIdSelection.getClause(), attachmentIdSelection.getArgs());
        }

        return deleteCount;
    }

    private void deleteAttachmentFile(Context context, String attachmentId, String attachmentType) {
        // The cache file is located by attachment id and the general type derived from the mime
        // type; File.delete returns false for a missing file, and that result is only logged.
        File attachmentFile = FileMediaUtils.getCacheFile(context, attachmentId, Attachment.getGeneralType(attachmentType));
        boolean deleted = attachmentFile.delete();
        CommonLogger.logDebug("delete high classification attachment: " + attachmentFile.getPath() + " success? " + deleted);
    }

}
