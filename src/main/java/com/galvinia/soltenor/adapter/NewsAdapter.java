/*
 * Keeps three pieces of state, each fed by its own cursor: channel ids from the group cursor,
 * cards built by NewsLoadTask from the news cursor, and a map from message id to the user's own
 * emoji from the emoji cursor. The group cursor only reports through onDataStateChanged and does
 * not redraw. The emoji map is handed by reference to every card holder, and both swapEmojiCursor
 * and onEmojiToggled update it. getView picks the holder class from the card's view type and sets
 * every option on each bind, so recycled holders keep no stale settings.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentManager;

import com.galvinia.soltenor.adapter.dataitem.NewsItem;
import com.galvinia.soltenor.adapter.viewholder.BaseNewsCardViewHolder;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.NewsCardViewHolder;
import com.galvinia.soltenor.adapter.viewholder.NewsImageCardViewHolder;
import com.galvinia.soltenor.loaderQuery.NewsGroupQuery;
import com.galvinia.soltenor.loaderQuery.cursor.MessageEmojiReader;
import com.galvinia.soltenor.task.NewsLoadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The NEWS list (NewsFragment): the news channels come from the group cursor, the cards from the
 * news cursor (grouped by NewsLoadTask) and the user's own reactions from the emoji cursor.
 */
public class NewsAdapter extends BaseAdapter implements NewsLoadTask.NewsLoadCallback, BaseNewsCardViewHolder.OnEmojiToggleListener {

    /**
     * getItemViewType returns the ordinals and getViewTypeCount returns the number of constants,
     * so adding a constant adds a view type.
     */
    public enum ViewType {
        CARD,
        CARD_WITH_ATTACH_IMAGE
    }

    public interface NewsAdapterListener {
        /**
         * The news channels changed; getNewsCount() tells how many there are.
         */
        void onDataStateChanged();

        /**
         * A load of the news cursor finished with this many cards.
         */
        void onTypeChanged(int type);
    }

    private final NewsAdapterListener listener;
    private final FragmentManager fragmentManager;
    private final boolean voteHidden;
    private final boolean localOnly;

    private final List<String> channelIds = new ArrayList<>();
    private final List<NewsItem> items = new ArrayList<>();
    /**
     * Shared by reference with the holders. swapEmojiCursor swaps in a new map, while
     * onEmojiToggled edits the current map in place.
     */
    private HashMap<String, List<String>> emojiUsers = new HashMap<>();
    private NewsLoadTask loader;

    private boolean hasHeader;
    private String headerText;
    private String footerText;
    private int headerIconRes;
    private boolean commentEnabled;
    private boolean emojiEnabled;

    public NewsAdapter(NewsAdapterListener listener, FragmentManager fragmentManager, boolean voteHidden, boolean localOnly) {
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        this.voteHidden = voteHidden;
        this.localOnly = localOnly;
    }

    /**
     * This does not call notifyDataSetChanged, so the options take effect on the next bind and are
     * meant to be set before data arrives.
     */
    public void setHeaderOptions(boolean hasHeader, String headerText, String footerText, int headerIconRes) {
        this.hasHeader = hasHeader;
        this.headerText = headerText;
        this.footerText = footerText;
        this.headerIconRes = headerIconRes;
    }

    public void setCommentEnabled(boolean commentEnabled) {
        this.commentEnabled = commentEnabled;
        notifyDataSetChanged();
    }

    public void setEmojiEnabled(boolean emojiEnabled) {
        this.emojiEnabled = emojiEnabled;
        notifyDataSetChanged();
    }

    /**
     * The chat ids of the news channels, whose history the web request asks for.
     */
    public List<String> getHistoryTargets() {
        // Returns a copy, so callers cannot alter the adapter's channel list.
        return new ArrayList<>(channelIds);
    }

    /**
     * The number of news channels.
     */
    public int getNewsCount() {
        return channelIds.size();
    }

    public void swapGroupCursor(Cursor cursor) {
        // The rows do not depend on the channel ids, so no redraw follows, only the listener call.
        channelIds.clear();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                channelIds.add(cursor.getString(NewsGroupQuery.PROJ_COL.CHAT_ID.ordinal()));
            } while (cursor.moveToNext());
        }
        if (listener != null) {
            listener.onDataStateChanged();
        }
    }

    public void swapNewsCursor(Cursor cursor) {
        // Cancels the earlier task so that only the newest cursor's load is left running.
        if (loader != null) {
            loader.cancel(true);
        }
        loader = new NewsLoadTask(cursor, this);
        loader.execute();
    }

    public void swapEmojiCursor(Cursor cursor) {
        // Built in a new map and then swapped in. For example, rows (m1, a), (m1, b), (m2, a) give
        // m1 to [a, b] and m2 to [a].
        HashMap<String, List<String>> users = new HashMap<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String messageId = MessageEmojiReader.readMessageId(cursor);
                List<String> emojis = users.get(messageId);
                if (emojis == null) {
                    emojis = new ArrayList<>();
                    users.put(messageId, emojis);
                }
                emojis.add(MessageEmojiReader.readContent(cursor));
            } while (cursor.moveToNext());
        }
        emojiUsers = users;
        notifyDataSetChanged();
    }

    @Override
    public void onNewsLoaded(ArrayList<NewsItem> newsItems, long oldestTime) {
        // The new cards replace the old ones entirely.
        items.clear();
        items.addAll(newsItems);
        notifyDataSetChanged();
        if (listener != null) {
            // The card count is what the listener receives as its type value.
            listener.onTypeChanged(items.size());
        }
    }

    @Override
    public void onEmojiToggled(String id, String emoji, boolean selected) {
        // The first toggle on a message creates its list. No redraw follows, so other rows are not
        // rebound.
        List<String> emojis = emojiUsers.get(id);
        if (emojis == null) {
            emojis = new ArrayList<>();
            emojiUsers.put(id, emojis);
        }
        if (selected) {
            emojis.add(emoji);
        } else {
            // List.remove drops only the first matching entry, so a duplicated emoji still leaves
            // one copy.
            emojis.remove(emoji);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NewsItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Each card's view type ordinal is below getViewTypeCount, as ListView requires when it
        // recycles views.
        return getItem(position).viewType.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsItem item = getItem(position);
        Class<? extends BaseViewHolder> holderClass = item.viewType == ViewType.CARD_WITH_ATTACH_IMAGE
                ? NewsImageCardViewHolder.class : NewsCardViewHolder.class;
        BaseNewsCardViewHolder holder = (BaseNewsCardViewHolder) BaseViewHolder.create(holderClass, parent, convertView);
        // The header icon is passed only when hasHeader is set; otherwise the holder gets 0.
        holder.setVoteInfo(voteHidden, headerText, footerText, hasHeader ? headerIconRes : 0)
                .setKimojiVisible(emojiEnabled)
                .setCommentBarVisible(commentEnabled)
                // the holder hands this on as the detail's force-disable of emoji and comments: a local-only list opens without them
                .setShowCommentInput(localOnly)
                .setEmojiUsers(emojiUsers)
                .setEmojiListener(this)
                .setFragmentManager(fragmentManager)
                .setUnreadVisible(!localOnly)
                .setData(item, position, getCount())
                .bindView();
        return holder.getItemView();
    }
}
