/*
 * Builds the flat list of chat rows, section headers and message search results for the chats
 * screen, then hands it to a listener. On the background thread, buildChatItems turns each row of
 * the contact cursor into a ChatItem with optional headers. buildGroupItems appends filtered
 * search hits from the second cursor and records their chat ids. loadChatContacts then queries the
 * contacts for those ids and overwrites names and types through mergeContactInfo. The shared
 * chats, contactNames, chatIds and latestTimestamp fields are filled in that order and read by
 * deliverResult on the main thread.
 */
package com.galvinia.soltenor.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.adapter.ChatsAdapter;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.chats.ChatsAttachmentProjection;
import com.galvinia.soltenor.fragment.chats.ChatsProjection;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>Loads chat items from cursors and creates a list of {@link ChatsAdapter.ChatItem}</p>
 */

public class ChatListLoadTask extends AsyncTask<Void, Void, Void> {
    private final Cursor contactCursor;
    private final Cursor chatCursor;
    private final int mode;
    private final String currentUserId;
    private final Context context;
    private final boolean filterEnabled;
    private final String headerAnnouncement;
    private final String headerGroup;
    private final String headerIndividual;
    private final String headerFavorite;
    private final String headerPtt;
    private final String headerChats;
    private String filterText;
    /**
     * Output list in display order; headers are ChatItems with isHeader set and only headerTitle
     * filled.
     */
    private ArrayList<ChatsAdapter.ChatItem> chats = new ArrayList<>();
    /**
     * Collects the third argument of fallbackName for unnamed type-0 rows; handed to the listener
     * as its names list.
     */
    private ArrayList<String> contactNames = new ArrayList<>();
    private ChatListListener listener;
    /**
     * Chat ids of every search-result row, whether or not it passed the filter; these drive the
     * contacts query.
     */
    private Set<String> chatIds = new HashSet<>();
    /**
     * Smallest qualifying time seen by updateEarliest; stays -1 when no row qualifies.
     */
    private long latestTimestamp = -1;

    public ChatListLoadTask(Context context, Cursor contactCursor, Cursor chatCursor,
                            int mode, String filterText, boolean filterEnabled,
                            String currentUserId,
                            ChatListListener listener) {
        this.context = context;
        this.contactCursor = contactCursor;
        this.chatCursor = chatCursor;
        this.mode = mode;
        this.filterText = filterText;
        this.filterEnabled = filterEnabled;
        this.currentUserId = currentUserId;
        this.listener = listener;

        // Header strings are resolved once here, so the background thread only reads final fields.
        headerAnnouncement = context.getString(R.string.contact_header_announcement);
        headerGroup = context.getString(R.string.contact_header_group);
        headerIndividual = context.getString(R.string.contact_header_individual);
        headerFavorite = context.getString(R.string.contact_header_favorite);
        headerPtt = context.getString(R.string.contact_header_ptt);
        headerChats = context.getString(R.string.contact_header_chats);
    }

    /**
     * Maps a chat type to its section title: 2 gives the announcement header, 0 the individual
     * header, and 1 or any other value the group header.
     */
    private String headerFor(int chatType) {
        switch (chatType) {
            default:
                return headerGroup;
            case 2:
                return headerAnnouncement;
            case 1:
                return headerGroup;
            case 0:
                return headerIndividual;
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return runInBackground(params);
    }

    protected Void runInBackground(Void... params) {
        // Create chat items
        try {
            // The order matters, because buildGroupItems fills chatIds before loadChatContacts
            // reads it. Any exception stops the remaining steps and is logged, so the listener
            // still receives whatever was built up to that point.
            buildChatItems();

            // Create search result items that match the filter
            buildGroupItems();

            // Map contact info onto the items by chat id
            loadChatContacts();
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }

        return null;
    }

    private void buildChatItems() {
        // A missing or empty cursor adds no chat rows and no self row.
        if (contactCursor == null || contactCursor.getCount() <= 0) {
            return;
        }

        // Headers between groups are emitted only in mode 1; other modes get a single chats
        // header, and only when the current user's row exists.
        boolean addSeparator = (mode == 1);

        contactCursor.moveToFirst();
        int prevChatType = -1;
        boolean prevCanRemove = false;
        boolean prevIsFavorite = false;
        ChatsAdapter.ChatItem savedSelf = null;
        // The loop stops early once the task is cancelled, keeping the rows built so far.
        do {
            ChatsAdapter.ChatItem item = new ChatsAdapter.ChatItem();
            item.sortOrder = ChatsProjection.getCreatedTime(contactCursor);
            item.chatId = ChatsProjection.getId(contactCursor);
            item.chatTitle = ChatsProjection.getLastSender(contactCursor);
            item.chatType = ChatsProjection.getUnreadCount(contactCursor);
            item.chatName = fallbackName(ChatsProjection.getName(contactCursor), item.chatType, item.chatTitle);
            item.senderName = ChatsProjection.getLastMessage(contactCursor).trim();
            item.lastActiveTime = ChatsProjection.getLastTime(contactCursor);
            item.isFavorite = ChatsProjection.getPinned(contactCursor) == 1;
            item.thumbnailUrl = ChatsProjection.getDescription(contactCursor);
            item.lastMessage = buildLastMessage(
                    ChatsProjection.getAvatarUrl(contactCursor),
                    item.lastActiveTime,
                    item.thumbnailUrl,
                    item.sortOrder,
                    ChatsProjection.getStatus(contactCursor),
                    ChatsProjection.getFlags(contactCursor)
            );
            item.deviceCount = ChatsProjection.getMemberCount(contactCursor);
            item.memberCount = ChatsProjection.getType(contactCursor);
            item.unreadCount = ChatsProjection.getMuted(contactCursor);
            item.avatarUrl = formatName(ChatsProjection.getDraft(contactCursor));
            // The row whose chat id equals the current user id is treated as the self row and kept
            // out of the main list.
            item.canRemove = item.chatId.equals(this.currentUserId);
            item.deletedFlag = ChatsProjection.getRole(contactCursor);

            updateEarliest(item.lastMessage, item.sortOrder);

            // A header is needed when the chat type changes among non-favorite rows, or when the
            // favorite state changes. A row after the self row counts as a change, because the
            // self row is moved away. In mode 1, non-favorite rows of types 0, 0, 1 give the
            // individual header before the first row (previous type is -1), none before the
            // second, and the group header before the third.
            boolean sameChatType = item.chatType == prevChatType && !prevCanRemove;
            boolean sameFavorite = item.isFavorite == prevIsFavorite && (!item.isFavorite || !prevCanRemove);

            if (addSeparator && !item.canRemove && ((!sameChatType && !item.isFavorite) || !sameFavorite)) {
                ChatsAdapter.ChatItem header = new ChatsAdapter.ChatItem();
                // For a favorite row, the favorite title takes precedence over the type title.
                if (item.isFavorite) {
                    header.headerTitle = headerFavorite;
                } else {
                    header.headerTitle = headerFor(item.chatType);
                }
                header.isHeader = true;
                chats.add(header);
            }

            // Re-arrange self item to top
            if (item.canRemove) {
                // Held back so it can be placed first after the loop; only the last such row is
                // kept.
                savedSelf = item;
            } else {
                chats.add(item);
            }

            prevChatType = item.chatType;
            prevIsFavorite = item.isFavorite;
            prevCanRemove = item.canRemove;
        } while (!isCancelled() && contactCursor.moveToNext());

        // Inserting at index 0 in reverse order gives this top of the list: PTT header, self row,
        // then the chats header, which is added only outside mode 1 and only when other items
        // exist.
        if (savedSelf != null) {
            if (!addSeparator && !chats.isEmpty()) {
                ChatsAdapter.ChatItem header = new ChatsAdapter.ChatItem();
                header.headerTitle = headerChats;
                header.isHeader = true;
                chats.add(0, header);
            }
            chats.add(0, savedSelf);
            ChatsAdapter.ChatItem pttHeader = new ChatsAdapter.ChatItem();
            pttHeader.headerTitle = headerPtt;
            pttHeader.isHeader = true;
            chats.add(0, pttHeader);
        }
    }

    /**
     * Derives the preview text from the first argument. If that is empty, the second argument is
     * non-zero and the fourth is not 1000, it becomes the sent-file or received-file text, chosen
     * by whether the third argument equals the active account id. If the fourth is 1000, it
     * becomes the recalled text, which names the contact for others. A non-empty result is then
     * replaced by the confidential text if the fifth argument exceeds 1, else by the encrypted
     * text if the sixth equals 1.
     */
    private String buildLastMessage(String avatarUrl, long createdTime, String senderId,
                                    long creatorId, int deleteFlag, int proFlag) {
        senderId = CompressUtils.nullToEmpty(senderId);
        boolean selfSent = senderId.equals(SessionManager.getInstance().getActiveAccountId());
        if (TextUtils.isEmpty(avatarUrl) && createdTime != 0 && creatorId != 1000) {
            avatarUrl = context.getString(selfSent ? R.string.chats_sent_file : R.string.chats_received_file);
        } else if (creatorId == 1000) {
            if (selfSent) {
                avatarUrl = context.getString(R.string.chatroom_message_recalled_by_me);
            } else {
                avatarUrl = context.getString(R.string.chatroom_message_recalled_by_others,
                        lookupContactName(senderId));
            }
        }

        if (!TextUtils.isEmpty(avatarUrl) && deleteFlag > 1) {
            avatarUrl = context.getString(R.string.chats_confidential_last_msg);
        } else if (!TextUtils.isEmpty(avatarUrl) && proFlag == 1) {
            avatarUrl = context.getString(R.string.chats_encrypted_last_msg);
        }

        return avatarUrl;
    }

    /**
     * Queries the contacts provider for the name of the contact with this id and closes the
     * cursor. It falls back to the no-member text when no row or an empty name comes back.
     */
    private String lookupContactName(String uid) {
        Cursor cursor = context.getContentResolver().query(SoltenorContent.Contacts.CONTACTS_URI,
                new String[]{SoltenorContent.Contacts.Columns.NAME.getName()},
                SoltenorContent.Contacts.Columns.ID.getName() + " = ?", new String[]{uid}, null);
        String name = "";
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        if (TextUtils.isEmpty(name)) {
            return context.getString(R.string.name_no_member);
        } else {
            return name;
        }
    }

    /**
     * Returns the name unchanged unless it is empty. Then type 0 gets the no-member text and
     * records the id in contactNames, and any other type gets the no-group text.
     */
    private String fallbackName(String name, int type, String id) {
        if (TextUtils.isEmpty(name)) {
            name = context.getString(type == 0 ? R.string.name_no_member : R.string.name_no_group);
            if (type == 0) {
                contactNames.add(id);
            }
        }
        return name;
    }

    private String formatName(String url) {
        return ApiHelper.buildUrl(url, true);
    }

    /**
     * Keeps the smallest time among rows whose text is non-empty and whose time is not 1000; for
     * times 50, 30 and 40 the field goes from -1 to 50, then to 30, and stays 30.
     */
    private void updateEarliest(String name, long time) {
        if (!TextUtils.isEmpty(name) && time != 1000) {
            if (latestTimestamp == -1 || latestTimestamp > time) {
                latestTimestamp = time;
            }
        }
    }

    /**
     * Turns each row of the second cursor into a search-result item and appends the results, under
     * one message header, after the chat rows.
     */
    private void buildGroupItems() {
        if (chatCursor == null || chatCursor.getCount() <= 0) {
            return;
        }

        List<ChatsAdapter.ChatItem> searchResults = new ArrayList<>();

        chatCursor.moveToFirst();

        do {
            ChatsAdapter.ChatItem groupItem = new ChatsAdapter.ChatItem();
            groupItem.isSearchResult = true;
            groupItem.chatId = ChatsAttachmentProjection.getMimeType(chatCursor);
            groupItem.lastSenderAvatar = ChatsAttachmentProjection.getId(chatCursor);
            String fileName = ChatsAttachmentProjection.getAttachmentFileName(chatCursor);
            // The attachment file name is preferred, and the other file name column is the
            // fallback.
            if (TextUtils.isEmpty(fileName)) {
                groupItem.lastMessage = ChatsAttachmentProjection.getFileName(chatCursor);
            } else {
                groupItem.lastMessage = fileName;
            }
            groupItem.lastActiveTime = ChatsAttachmentProjection.getFileSize(chatCursor);

            // The id is recorded before filtering, so rows dropped by the filter still take part
            // in the contacts query.
            chatIds.add(groupItem.chatId);
            // Filtering is skipped when it is disabled, when the row has no text or when the
            // filter text is empty. Otherwise HTML is stripped and a case-insensitive substring
            // match decides, so the filter "abc" keeps "<b>xABCy</b>".
            if (!filterEnabled || TextUtils.isEmpty(groupItem.lastMessage) || TextUtils.isEmpty(filterText)) {
                searchResults.add(groupItem);
            } else {
                String firstMessage = Html.fromHtml(groupItem.lastMessage).toString();
                if (firstMessage.toLowerCase().contains(filterText.toLowerCase())) {
                    searchResults.add(groupItem);
                }
            }
        } while (!isCancelled() && chatCursor.moveToNext());

        // The header is added only when at least one result survived the filter.
        if (!searchResults.isEmpty()) {
            ChatsAdapter.ChatItem header = new ChatsAdapter.ChatItem();
            header.headerTitle = context.getString(R.string.chats_item_message);
            header.isHeader = true;
            searchResults.add(0, header);
        }
        chats.addAll(searchResults);
    }

    private void loadChatContacts() {
        // Select the contacts of the collected chat ids
        if (chatIds != null && !chatIds.isEmpty()) {
            // Turns the set's toString form into a quoted SQL list: for ids a and b, "[a, b]"
            // becomes 'a','b', and the selection reads "<chat id column> in ('a','b')".
            String filterSql = chatIds.toString()
                    .replace("[", "'")
                    .replace("]", "'")
                    .replace(", ", "','");
            filterSql = SoltenorContent.Contacts.Columns.CHAT_ID.getName() + " in (" + filterSql + ")";
            applyContacts(context.getContentResolver().query(CustomSoltenorProvider.ProviderUris.contactsLargeUri,
                    new String[]{SoltenorContent.Contacts.Columns.ID.getName(),
                            SoltenorContent.Contacts.Columns.NAME.getName(),
                            SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName(),
                            SoltenorContent.Contacts.Columns.CHAT_ID.getName()
                    },
                    filterSql, null,
                    null));
        }
    }

    /**
     * Builds a map from the chat id in column 3 to that row's id, name and type, merges it unless
     * the task was cancelled, and closes the cursor. When two rows share a chat id, the later row
     * wins.
     */
    private void applyContacts(Cursor cursor) {
        if (cursor == null) {
            return;
        }

        if (cursor.moveToFirst()) {
            HashMap<String, ChatContact> chatContacts = new HashMap<>(cursor.getCount());
            do {
                ChatContact contact = new ChatContact(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getInt(2));
                chatContacts.put(cursor.getString(3), contact);
            } while (!isCancelled() && cursor.moveToNext());

            if (!isCancelled()) {
                mergeContactInfo(chatContacts);
            }
        }
        cursor.close();
    }

    /**
     * Overwrites the title, name and type of each item whose chat id has a contact. Search results
     * without a contact are dropped, while chat rows and headers without one keep their values.
     * Removal waits until after the loop so the list is not changed while it is being iterated.
     */
    private void mergeContactInfo(HashMap<String, ChatContact> contacts) {
        List<ChatsAdapter.ChatItem> deleteIds = new ArrayList<>();
        for (ChatsAdapter.ChatItem chat : chats) {
            ChatContact contact = contacts.get(chat.chatId);
            if (contact != null) {
                chat.chatTitle = contact.getId();
                chat.chatName = contact.getName();
                chat.chatType = contact.getType();
            } else if (chat.isSearchResult) {
                deleteIds.add(chat);
            }
        }
        chats.removeAll(deleteIds);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        deliverResult(aVoid);
    }

    /**
     * Runs on the main thread after the background work and passes on the list, the collected ids
     * and the earliest time, which is -1 if no row qualified.
     */
    protected void deliverResult(Void v) {
        super.onPostExecute(v);
        if (listener == null) {
            return;
        }
        listener.onChatsLoaded(chats, contactNames, latestTimestamp);
    }

    /**
     * Holds one row of the contacts query until it is merged into the chat items.
     */
    private static class ChatContact {
        private String id;
        private String name;
        private int type;

        ChatContact(String id, String name, int type) {
            this.id = id;
            this.name = name;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }

    public interface ChatListListener {
        void onChatsLoaded(List<ChatsAdapter.ChatItem> items, List<String> names, long timestamp);
    }
}
