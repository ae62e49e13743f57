/*
 * Feeds a ListView of chats from rows that a background ChatListLoadTask builds out of two
 * cursors, the current filter, the search text and the load mode. Any change of cursor or search
 * cancels the running task and starts a new one with the adapter's current settings. Its callback
 * replaces the item list, notifies the list, reports the row count and unread total to the
 * listener, and schedules a delayed contact refresh for the chat ids it returns. getView turns
 * each ChatItem into a header or chat row. The row holders write favorite and remove actions
 * straight to the content provider.
 */
package com.galvinia.soltenor.adapter;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.callback.IntLongCallback;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.ChatsHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.RequestUserContactJob;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.task.ChatListLoadTask;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChatsAdapter extends BaseAdapter {

    /**
     * Both cursors are only handed to each new load task; the adapter never reads them itself.
     */
    private Cursor secondaryCursor;
    private Cursor chatCursor;
    /**
     * Rows currently shown, replaced wholesale on each finished load; list positions index into
     * this list.
     */
    private ArrayList<ChatItem> items = new ArrayList<ChatItem>();
    /**
     * Chat ids from the last load; the delayed job requests contact data for these.
     */
    private ArrayList<String> contactChatIds = new ArrayList<>();

    private Context context;
    private IntLongCallback listener;
    /**
     * Bound to the constructing thread's looper and used only to delay and coalesce the contact
     * refresh.
     */
    private Handler handler = new Handler();
    private ChatListLoadTask loadTask;
    /**
     * Passed to ChatListLoadTask. setLoadMode stores it without reloading, so it takes effect on
     * the next load.
     */
    private int loadMode = 1;

    private int favoriteWidth;
    private int removeWidth;
    private String filterKeyword;
    private String searchText;
    private boolean favoriteEnabled;
    private final String favoriteLabel;
    private final String removeFavoriteLabel;
    private ChatsHook hook;
    /**
     * Used as a bit mask in getView: a row whose rowFlagsOf bit is set here hides its remove
     * button.
     */
    private int hookFlags;
    private int avatarMarginLeft;

    public ChatsAdapter(Context context, IntLongCallback listener) {
        this.context = context;
        // The registry result is cast without a check, so it must be a ChatsHook. The hook also
        // supplies each row's subtitle.
        this.hook = (ChatsHook) HookRegistry.createHook("CHATS");
        this.listener = listener;
        // Read once here, so a later change of the setting reaches only a newly built adapter.
        this.favoriteEnabled = SharedManagerProvider.getSharedManager().isFavoriteEnabled();
        this.hookFlags = hook.getRowLimit();

        // Sizes are in pixels. favoriteWidth and removeWidth are added together when the remove
        // button is hidden.
        Resources existingResources = context.getResources();
        this.favoriteWidth = existingResources.getDimensionPixelSize(R.dimen.contact_list_item_action_favorite_width);
        this.removeWidth = existingResources.getDimensionPixelSize(R.dimen.contact_list_item_action_remove_width);
        this.avatarMarginLeft = existingResources.getDimensionPixelSize(R.dimen.contact_list_item_avatar_img_margin_left);

        this.favoriteLabel = this.context.getString(R.string.contact_list_favorite);
        this.removeFavoriteLabel = this.context.getString(R.string.contact_list_favorite_remove);
    }

    /**
     * loadCallback posts this with a 600 ms delay after removing any pending copy. Several loads
     * in quick succession therefore enqueue one background contact job, built from contactChatIds
     * as it stands when the runnable runs.
     */
    private Runnable refreshContactsRunnable = new Runnable() {
        @Override
        public void run() {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestUserContactJob(contactChatIds));
        }
    };

    /**
     * Holds the views of one row, which may be a header or a chat row. Views missing from the
     * inflated layout stay null, so header rows use only headerTitleTextView.
     */
    class ViewHolder {
        @Bind(R.id.chats_list_chatroom_imageview)
        ImageView chatroomImageView;
        @Bind(R.id.chats_list_time_textview)
        TextView timeTextView;
        @Bind(R.id.chats_list_chatroom_name_textview)
        TextView nameTextView;
        @Bind(R.id.chats_list_last_msg_textview)
        TextView msgTextView;
        @Bind(R.id.chats_list_member_count_textview)
        TextView memberCountTextView;
        @Bind(R.id.chats_list_unread_count)
        TextView unreadCountTextView;
        @Bind(R.id.chats_list_header_title_textview)
        TextView headerTitleTextView;
        @Bind(R.id.chats_list_divider)
        View divider;
        @Bind(R.id.chats_list_action_favorite_btn)
        TextView actionFavoriteBtn;
        @Bind(R.id.chats_list_action_remove_btn)
        TextView actionRemoveBtn;
        @Bind(R.id.chats_list_chatroom_name_subtitle_textview)
        TextView nameSubtitleTextView;
        @Bind(R.id.chats_list_device_imageview)
        ImageView deviceImageView;
        @Bind(R.id.chats_list_announcement_imageview)
        ImageView announcementImageView;
        private ChatItem item;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Set on every getView call, so the click handlers act on whichever item the recycled row
         * shows now.
         */
        private void bindItem(ChatItem item) {
            this.item = item;
        }

        @OnClick(R.id.chats_list_action_favorite_btn)
        void onFavoriteActionClick() {
            if (this.item != null) {
                toggleFavorite();
            }
        }

        @OnClick(R.id.chats_list_action_remove_btn)
        void onRemoveActionClick() {
            if (this.item != null) {
                removeChat();
            }
        }

        /**
         * Writes the opposite of the item's loaded isFavorite for this chat id, then notifies the
         * chat list uri. The ChatItem object itself is left unchanged.
         */
        private void toggleFavorite() {
            final ContentResolver resolver = context.getContentResolver();
            final String where = SoltenorContent.ChatList.Columns.CHAT_ID.getName() + " = ?";
            final String[] args = new String[]{this.item.chatId};
            ContentValues values = new ContentValues();
            values.put(SoltenorContent.ChatList.Columns.IS_FAVORITE.getName(), !item.isFavorite);
            resolver.update(SoltenorContent.ChatList.CHAT_LIST_URI, values, where, args);
            resolver.notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
        }

        /**
         * Deletes the chat's list row, then every message with the same chat id. It then starts
         * the background task keyed clearInvalidMsgAttachment and notifies both the chat list and
         * message contact uris.
         */
        private void removeChat() {
            final ContentResolver resolver = context.getContentResolver();
            final String where = SoltenorContent.ChatList.Columns.CHAT_ID.getName() + " = ?";
            final String[] args = new String[]{this.item.chatId};
            resolver.delete(SoltenorContent.ChatList.CHAT_LIST_URI, where, args);

            final String msgWhere = SoltenorContent.Message.Columns.CHAT_ID.getName() + " = ?";
            final String[] msgArgs = new String[]{this.item.chatId};
            resolver.delete(SoltenorContent.Message.MESSAGE_URI, msgWhere, msgArgs);

            BackgroundTaskRequest bgTaskRequest = new BackgroundTaskRequest(context,
                    TNBackgroundTaskIntentService.class, TaskKeys.clearInvalidMsgAttachment);
            bgTaskRequest.start();

            resolver.notifyChange(CustomSoltenorProvider.ProviderUris.chatListUri, null);
            resolver.notifyChange(CustomSoltenorProvider.ProviderUris.messageContactsUri, null);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View type ordinals map back to ROW_TYPE through cachedValues.
        ROW_TYPE rowType = ROW_TYPE.cachedValues[getItemViewType(position)];
        ViewHolder viewHolder = null;
        // A row is inflated only when the list passes no recycled view. Because getViewTypeCount
        // reports the row types, a recycled view comes from a row of the same type and already
        // carries its holder in its tag.
        if (convertView == null) {
            switch (rowType) {
                case HEADER:
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.view_chats_list_header_item, parent, false);
                    viewHolder = new ViewHolder(convertView);
                    break;
                case CONTENT:
                case MESSAGE_SEARCH_RESULT_CONTENT:
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.view_chats_list_content_item, parent, false);
                    viewHolder = new ViewHolder(convertView);
                    break;
            }

            if (convertView != null) {
                convertView.setTag(viewHolder);
            }
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItemAt logs and returns null for a position outside items.
        ChatItem item = getItemAt(position);
        viewHolder.bindItem(item);
        switch (rowType) {
            case HEADER:
                viewHolder.headerTitleTextView.setText(item.headerTitle);
                break;
            case CONTENT:
            case MESSAGE_SEARCH_RESULT_CONTENT:
                boolean isSearchResult = rowType == ROW_TYPE.MESSAGE_SEARCH_RESULT_CONTENT;
                // Chat type 0 is treated as an individual chat and 2 as an announcement chat; any
                // other value gets group styling and the group placeholder.
                boolean isIndividualChat = item.chatType == 0;
                boolean isAnnouncementChat = item.chatType == 2;
                viewHolder.chatroomImageView.setVisibility(isSearchResult ? View.GONE :View.VISIBLE);
                viewHolder.deviceImageView.setVisibility(isSearchResult ? View.GONE : View.VISIBLE);
                viewHolder.unreadCountTextView.setVisibility(isSearchResult ? View.GONE : View.VISIBLE);
                // INVISIBLE keeps the member count's space in the layout, unlike the GONE used for
                // the other badges.
                viewHolder.memberCountTextView.setVisibility(isIndividualChat || isAnnouncementChat || isSearchResult ? View.INVISIBLE : View.VISIBLE);
                viewHolder.memberCountTextView.setText(String.valueOf(item.memberCount));
                viewHolder.announcementImageView.setVisibility(isAnnouncementChat && !isSearchResult ? View.VISIBLE : View.GONE);
                // This sets the device icon's final visibility, replacing the value set a few
                // lines above: the icon shows only for individual chats with at least one device.
                if (isIndividualChat && item.deviceCount > 0) {
                    viewHolder.deviceImageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.deviceImageView.setVisibility(View.GONE);
                }
                viewHolder.unreadCountTextView.setVisibility(item.unreadCount > 0 && !isSearchResult ? View.VISIBLE : View.GONE);
                viewHolder.unreadCountTextView.setText(String.valueOf(item.unreadCount));
                String nameSubtitle = hook.getSubtitle(item, isSearchResult, isIndividualChat, isAnnouncementChat);
                viewHolder.nameSubtitleTextView.setText(nameSubtitle);
                viewHolder.nameSubtitleTextView.setVisibility(TextUtils.isEmpty(nameSubtitle) ? View.GONE : View.VISIBLE);

                String msgContent = item.lastMessage;
                // Html.fromHtml turns markup in the last message into plain text; null or empty
                // messages are shown as they are.
                if (!TextUtils.isEmpty(msgContent)) {
                    msgContent = Html.fromHtml(msgContent).toString();
                }
                viewHolder.msgTextView.setText(msgContent);
                viewHolder.timeTextView.setText(formatTime(item.lastActiveTime));
                String chatName = item.chatName;
                // An individual chat with deletedFlag 1 gets the name_deleted string appended to
                // its name.
                if (isIndividualChat && item.deletedFlag==1){
                    chatName += context.getString(R.string.name_deleted);
                }
                viewHolder.nameTextView.setText(chatName);
                // Search rows hide the avatar, so their name and message get a left padding equal
                // to the avatar's left margin. Other rows reset the padding to zero because the
                // view may be recycled.
                int textViewLeftPadding = isSearchResult ? context.getResources().getDimensionPixelOffset(R.dimen.contact_list_item_avatar_img_margin_left) : 0;
                viewHolder.nameTextView.setPadding(textViewLeftPadding, 0, 0, 0);
                viewHolder.msgTextView.setPadding(textViewLeftPadding, 0, 0, 0);

                // Picasso shows the individual or group placeholder until the avatar loads. The
                // image is resized to the avatar size and center-cropped, and RGB_565 uses 2 bytes
                // per pixel instead of 4.
                int defaultAvatarImage = isIndividualChat ? R.drawable.contacts_placeholder : R.drawable.contacts_group_placeholder;
                Picasso.with(context).load(item.avatarUrl)
                        .placeholder(defaultAvatarImage)
                        .resizeDimen(R.dimen.contact_list_item_avatar_img_size, R.dimen.contact_list_item_avatar_img_size)
                        .centerCrop()
                        .config(Bitmap.Config.RGB_565)
                        .into(viewHolder.chatroomImageView);
                viewHolder.chatroomImageView.setVisibility(isSearchResult ? View.GONE : View.VISIBLE);

                // For the last row, position + 1 equals items.size(), which getItemViewType
                // reports as CONTENT, so the last chat row shows its divider. A divider is hidden
                // only before a header.
                int nextItemViewType = getItemViewType(position + 1);
                boolean showDivider = (nextItemViewType == ROW_TYPE.CONTENT.ordinal() || nextItemViewType == ROW_TYPE.MESSAGE_SEARCH_RESULT_CONTENT.ordinal());
                viewHolder.divider.setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);
                viewHolder.actionFavoriteBtn.setText(item.isFavorite ? removeFavoriteLabel : favoriteLabel);
                // Example: with hookFlags 5 (binary 101), a favorite row gives flag 1 and 5 & 1 =
                // 1. Its remove button is hidden and the favorite button takes favoriteWidth +
                // removeWidth. A removable row gives 16 and 5 & 16 = 0, so both buttons show at
                // their own widths.
                boolean canFavoriteRemove = hasFlag(hookFlags, rowFlagsOf(item.chatType, item.isFavorite, item.canRemove));
                viewHolder.actionRemoveBtn.setVisibility(canFavoriteRemove ? View.GONE : View.VISIBLE);
                int favoriteWidth = canFavoriteRemove ? this.favoriteWidth + removeWidth : this.favoriteWidth;
                ViewGroup.LayoutParams layoutParams = viewHolder.actionFavoriteBtn.getLayoutParams();
                layoutParams.width = favoriteWidth;
                viewHolder.actionFavoriteBtn.setLayoutParams(layoutParams);
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Three types, one per ROW_TYPE value; ListView keeps a separate recycle pool for each.
        return ROW_TYPE.cachedValues.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end map to CONTENT instead of failing; getView relies on this when it
        // asks about position + 1.
        if (position >= items.size()) {
            return ROW_TYPE.CONTENT.ordinal();
        }

        final ChatItem item = getItemAt(position);
        if (item.isHeader) {
            return ROW_TYPE.HEADER.ordinal();
        } else if (item.isSearchResult) {
            return ROW_TYPE.MESSAGE_SEARCH_RESULT_CONTENT.ordinal();
        } else {
            return ROW_TYPE.CONTENT.ordinal();
        }
    }

    /**
     * Ordinals serve as view type ids, so reordering the constants changes which id each row type
     * gets.
     */
    private enum ROW_TYPE {
        HEADER,
        CONTENT,
        MESSAGE_SEARCH_RESULT_CONTENT;

        /**
         * values() returns a new array on each call, so it is cached once for ordinal lookups.
         */
        private static final ROW_TYPE[] cachedValues = values();
    }

    /**
     * Any failure, such as a position outside items, is logged and turned into null instead of
     * being thrown.
     */
    public ChatItem getItemAt(int position) {
        try {
            return items.get(position);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        return getItemAt(location);
    }

    @Override
    public long getItemId(int position) {
        // Row positions serve as ids, so the same id can name a different chat after a reload
        // reorders items.
        return position;
    }

    /**
     * Linear scan that returns the first item whose non-empty chatId equals the argument, or null.
     * Null items and items with an empty chatId are skipped.
     */
    public ChatItem findItemByChatId(String chatId) {
        for (ChatItem item : items) {
            if (item != null && !TextUtils.isEmpty(item.chatId) &&
                    item.chatId.equals(chatId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Only stored; the keyword reaches the next load task started by a cursor change or a search.
     */
    public void setFilterKeyword(String keyword) {
        this.filterKeyword = keyword;
    }

    public static class ChatItem {
        /**
         * HEADER
         */
        public boolean isHeader;
        public String headerTitle;
        public long sortOrder;

        /**
         * CHAT
         */
        public String chatId;
        public String avatarUrl;
        public String chatTitle;
        public String chatName;
        public String lastMessage;
        public long lastActiveTime;
        public int unreadCount;
        public int memberCount;
        public int chatType;
        public boolean isFavorite;
        public boolean canRemove;
        public boolean isSearchResult;
        public String senderName;
        public String thumbnailUrl;
        public String lastSenderAvatar;
        public int deletedFlag;
        public int deviceCount;
    }

    /**
     * Asks the running load to stop, allowing interruption, before a new one replaces it. Clearing
     * the field makes a second call a no-op.
     */
    private void cancelLoader() {
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }
    }

    private ChatListLoadTask.ChatListListener loadCallback = new ChatListLoadTask.ChatListListener() {
        @Override
        public void onChatsLoaded(List<ChatItem> chatItems, List<String> contactChatIds, long unreadCount) {
            items.clear();
            items.addAll(chatItems);
            notifyDataSetChanged();
            if (listener != null) {
                listener.accept(items.size(), unreadCount);
            }

            ChatsAdapter.this.contactChatIds.clear();
            ChatsAdapter.this.contactChatIds.addAll(contactChatIds);
            // The contact refresh is rescheduled only when the load returned chat ids. Removing
            // before posting restarts the 600 ms wait.
            if (!ChatsAdapter.this.contactChatIds.isEmpty()) {
                handler.removeCallbacks(refreshContactsRunnable);
                handler.postDelayed(refreshContactsRunnable, 600);
            }
        }
    };

    /**
     * reloadWithSearch, setChatCursor and setSecondaryCursor follow the same sequence. Each stores
     * its new value, cancels the running load, and starts a new ChatListLoadTask with every
     * current setting on the shared thread pool.
     */
    public void reloadWithSearch(String keyword) {
        this.searchText = keyword;
        cancelLoader();
        this.loadTask = new ChatListLoadTask(context, chatCursor, secondaryCursor, loadMode,
                filterKeyword, favoriteEnabled, searchText, loadCallback);
        this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Unlike setLoadMode, this replaces loadMode and reloads at once.
     */
    public void setChatCursor(Cursor cursor, int loadMode) {
        this.chatCursor = cursor;
        this.loadMode = loadMode;
        cancelLoader();
        this.loadTask = new ChatListLoadTask(context, chatCursor, secondaryCursor, this.loadMode,
                filterKeyword, favoriteEnabled, searchText, loadCallback);
        this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setSecondaryCursor(Cursor cursor) {
        this.secondaryCursor = cursor;
        cancelLoader();
        this.loadTask = new ChatListLoadTask(context, chatCursor, secondaryCursor, loadMode,
                filterKeyword, favoriteEnabled, searchText, loadCallback);
        this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    // Maps a row's state to the flag bit that is checked against the hook's flags.
    private int rowFlagsOf(int chatType, boolean isFavorite, boolean canRemove) {
        // The checks are ordered: canRemove wins over favorite, and favorite over chat type, so a
        // removable favorite still maps to 16.
        if (canRemove) {
            return 16;
        }
        if (isFavorite) {
            return 1;
        }
        // Chat type 1 maps to 4, 2 maps to 2, and 0 or any other value maps to 8.
        switch (chatType) {
            case 1:
                return 4;
            case 2:
                return 2;
            case 0:
            default:
                return 8;
        }
    }

    private boolean hasFlag(int flags, int flagToCheck) {
        // True only when every bit of flagToCheck is set in flags. rowFlagsOf returns a single
        // bit, so this tests that one bit.
        return (flags & flagToCheck) == flagToCheck;
    }

    private String formatTime(long time) {
        // A zero time yields a run of spaces in place of a date.
        if (time == 0) {
            return "         ";
        }
        // Formats the time relative to now, using the just-now, yesterday and minutes-ago strings.
        return DateTimeUtils.getRelativeTimeString(context,
                System.currentTimeMillis(),
                time,
                R.string.date_format_just_now,
                R.string.date_format_yesterday,
                R.plurals.date_format_min_ago);
    }
}
