/*
 * Stores a received list of ChatList by inserting a row for each chat whose id is not yet in the
 * chat list table. buildOperations first reads every stored chat id. It then queues one insert per
 * new chat, with the last-message fields blanked and the unread count at zero. The hasNewChats
 * flag set during that pass is read in onFinished, which runs only after the inserts were applied,
 * to decide whether chat list and message contact observers are notified.
 */
package com.galvinia.soltenor.api.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.ChatList;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;

import java.util.ArrayList;
import java.util.List;

public class ChatListHandler extends DataHandler<List<ChatList>> {

    /**
     * Set by buildOperations when at least one insert is queued, and read by onFinished.
     */
    private boolean hasNewChats;

    public ChatListHandler(Context context) {
        super(context);
    }

    @Override
    protected List<ContentProviderOperation> buildOperations(List<ChatList> data) {
        if (data == null) {
            return new ArrayList<>();
        }
        List<ContentProviderOperation> operations = new ArrayList<>(data.size());

        // Loaded once per call so that each incoming chat is checked against the stored ids; three
        // incoming chats, one of them already stored, give two inserts.
        List<String> existingChatIds = loadChatIds();

        for (ChatList chat : data) {
            // Chats already present are skipped rather than updated, so their stored favorite flag
            // and last-message fields stay as they are.
            if (existingChatIds.contains(chat.chatId)) {
                continue;
            }
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(
                    SoltenorContent.ChatList.CHAT_LIST_URI);

            builder.withValue(SoltenorContent.ChatList.Columns.CHAT_ID.getName(), CompressUtils.nullToEmpty(chat.chatId));
            builder.withValue(SoltenorContent.ChatList.Columns.IS_FAVORITE.getName(), chat.isFavorite);
            builder.withValue(SoltenorContent.ChatList.Columns.LAST_MSG_CONTENT.getName(), "");
            builder.withValue(SoltenorContent.ChatList.Columns.LAST_MSG_EXPIRY_TIME.getName(), 0);
            builder.withValue(SoltenorContent.ChatList.Columns.LAST_MSG_IS_ENCRYPTED.getName(), 0);
            builder.withValue(SoltenorContent.ChatList.Columns.LAST_MSG_SENDER_ID.getName(), "");
            builder.withValue(SoltenorContent.ChatList.Columns.LAST_MSG_TIME.getName(), 0);
            builder.withValue(SoltenorContent.ChatList.Columns.MSG_UNREAD_COUNT.getName(), 0);

            operations.add(builder.build());
            hasNewChats = true;
        }
        return operations;
    }

    private List<String> loadChatIds() {
        List<String> collector = new ArrayList<>();
        String[] projection = new String[] { SoltenorContent.ChatList.Columns.CHAT_ID.getName() };
        String[] selectionArgs = new String[] {};

        // A null selection returns every row; if no cursor comes back, the list stays empty and
        // every incoming chat is inserted.
        Cursor data = SoltenorApp.getInstance().getContentResolver().query(
                SoltenorContent.ChatList.CHAT_LIST_URI,
                projection,
                null,
                selectionArgs,
                null);

        if (data != null) {
            if (data.moveToFirst()) {
                do {
                    collector.add(data.getString(0));
                } while (data.moveToNext());
            }
            data.close();
        }
        return collector;
    }

    @Override
    protected void onFinished(ContentResolver resolver) {
        super.onFinished(resolver);

        if (hasNewChats) {
            resolver.notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
            resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);
        }
    }
}
