/*
 * Feeds a list view with comment rows built from three separate background loads: one fills the
 * item list, one fills a map of string keys to string lists, and one fills a map of string keys to
 * counts. Each load method cancels its own earlier task and starts a new one on the shared thread
 * pool, passing the adapter itself, which implements the matching result callback. Each callback
 * swaps its collection in place and refreshes the view. getView picks a holder class by the item's
 * view type and hands it the shared collections and flags before binding, so every row reads the
 * same state.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.soltenor.adapter.dataitem.NewsDetailCommentItem;
import com.galvinia.soltenor.adapter.viewholder.BaseNewsDetailCommentViewHolder;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.NewsDetailCommentViewHolder;
import com.galvinia.soltenor.adapter.viewholder.NewsDetailImageCommentViewHolder;
import com.galvinia.soltenor.adapter.viewholder.NewsDetailVideoCommentViewHolder;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.NewsUiHook;
import com.galvinia.soltenor.task.CommentLoadTask;
import com.galvinia.soltenor.task.GroupedMessageLoadTask;
import com.galvinia.soltenor.chatroom.task.CountMapLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsDetailCommentAdapter extends BaseAdapter implements CountMapLoader.CountMapLoadListener, CommentLoadTask.CommentLoadCallback, GroupedMessageLoadTask.OnGroupsLoadedListener
{
    private Handler handler;
    private ItemListener itemListener;
    private CountListener countListener;
    private CommentListener commentListener;
    private NewsUiHook uiHook;
    /**
     * Filled by onPostExecute and handed to every holder through setPendingCounts; it is cleared
     * and refilled in place rather than replaced.
     */
    private androidx.collection.SimpleArrayMap<String, Integer> countMap;
    /**
     * Backs getCount, and getView's position indexes straight into it.
     */
    private ArrayList<NewsDetailCommentItem> items = new ArrayList<>();
    /**
     * Filled in place by onGroupsLoaded and handed to each holder through setLikesByComment.
     */
    private HashMap<String, List<String>> replyMap = new HashMap<>();
    private CommentLoadTask imageLoader;
    private GroupedMessageLoadTask videoLoader;
    private CountMapLoader messageLoader;
    /**
     * Passed inverted to CommentLoadTask and unchanged to each holder's setNestedReply.
     */
    private boolean reverseOrder;
    private boolean includeReplies;
    private boolean includeMedia;
    /**
     * Changed only through setCompact and setExpanded, and reaches holders as setReadOnly and
     * setHighlighted.
     */
    private boolean compact;
    private boolean expanded;

    public Object getItem(final int n) {
        return this.getItemAt(n);
    }

    public NewsDetailCommentAdapter(final CountListener countListener, final ItemListener itemListener, final CommentListener commentListener, final boolean reverseOrder, final boolean includeReplies, final boolean includeMedia) {
        // A no-argument Handler binds to the calling thread's Looper, so the adapter must be built
        // on a thread that has one, normally the main thread.
        this.handler = new Handler();
        this.countMap = new androidx.collection.SimpleArrayMap<>();
        this.countListener = countListener;
        this.itemListener = itemListener;
        this.commentListener = commentListener;
        this.reverseOrder = reverseOrder;
        this.includeReplies = includeReplies;
        this.includeMedia = includeMedia;
        // The cast throws ClassCastException if the registry hands back an object that is not a
        // NewsUiHook.
        this.uiHook = (NewsUiHook) HookRegistry.createHook("NEWS_UI");
    }

    public View getView(final int position, View view, final ViewGroup viewGroup) {
        // getItemViewType returns an ordinal, so it maps back to the enum through the cached
        // values array.
        final ViewType viewType = ViewType.VALUES[this.getItemViewType(position)];
        BaseNewsDetailCommentViewHolder holder;
        switch (viewType) {
            case MESSAGE: {
                holder = (BaseNewsDetailCommentViewHolder) BaseViewHolder.create(NewsDetailCommentViewHolder.class, viewGroup, view);
                break;
            }
            case IMAGE: {
                holder = (BaseNewsDetailCommentViewHolder) BaseViewHolder.create(NewsDetailImageCommentViewHolder.class, viewGroup, view);
                break;
            }
            case VIDEO: {
                holder = (BaseNewsDetailCommentViewHolder) BaseViewHolder.create(NewsDetailVideoCommentViewHolder.class, viewGroup, view);
                break;
            }
            default: {
                return null;
            }
        }
        final NewsDetailCommentItem itemAt = this.getItemAt(position);
        // Every shared collection and flag is set again on each bind, so a recycled holder never
        // keeps state from its previous row; setData also gets the total count.
        holder.setItemListener(itemListener).setActionListener(commentListener).setLikesByComment(replyMap).setUiHook(uiHook).setPendingCounts(countMap).setReadOnly(compact).setNestedReply(reverseOrder).setHighlighted(expanded).setData(itemAt, position, this.getCount()).bindView();
        return holder.getItemView();
    }

    public NewsDetailCommentItem getItemAt(final int n) {
        return this.items.get(n);
    }

    public int getCount() {
        return this.items.size();
    }

    public int getViewTypeCount() {
        return ViewType.VALUES.length;
    }

    public int getItemViewType(final int n) {
        int n2;
        // A position past the end falls back to MESSAGE, e.g. with 3 items position 3 gives
        // ordinal 0.
        if (n >= this.items.size()) {
            n2 = ViewType.MESSAGE.ordinal();
        } else {
            n2 = this.items.get(n).viewType.ordinal();
        }
        return n2;
    }

    @Override
    public void onGroupsLoaded(final HashMap<String, List<String>> map) {
        // A null or empty result is dropped when more than one group is already held. With 2
        // entries held, null keeps both; with 1 entry held, an empty result clears it to 0.
        final boolean b = map == null || map.isEmpty();
        if (b && this.replyMap.size() > 1) {
            return;
        }
        this.replyMap.clear();
        if (map != null) {
            this.replyMap.putAll(map);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onItemsLoaded(final ArrayList<NewsDetailCommentItem> list) {
        // Same guard as for groups: an empty result cannot wipe a list of two or more items, but
        // it can clear a list of zero or one.
        if ((list == null || list.isEmpty()) && this.items.size() > 1) {
            return;
        }
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        this.notifyDataSetChanged();
        // The count listener hears the new size only after the view was told to refresh.
        if (this.countListener != null) {
            this.countListener.onCountChanged(this.items.size());
        }
    }

    @Override
    public void onPostExecute(final androidx.collection.SimpleArrayMap<String, Integer> counts) {
        // Unlike the other two callbacks, this one has no empty-result guard, so an empty map
        // always clears the counts.
        this.countMap.clear();
        this.countMap.putAll(counts);
        this.notifyDataSetChanged();
    }

    private void cancelImageLoad() {
        if (this.imageLoader != null) {
            // The reference is left in place; the next load simply overwrites it.
            this.imageLoader.cancel(true);
        }
    }

    private void cancelVideoLoad() {
        if (this.videoLoader != null) {
            this.videoLoader.cancel(true);
        }
    }

    private void cancelMessageLoad() {
        if (this.messageLoader != null) {
            this.messageLoader.cancel(true);
        }
    }

    public void loadImageComments(final Cursor cursor) {
        this.cancelImageLoad();
        // Only the most recent task stays referenced, so calling this again cancels the earlier
        // one before it can deliver.
        this.imageLoader = new CommentLoadTask(cursor, this, true, !this.reverseOrder, this.includeReplies, this.includeMedia);
        // The thread pool executor lets the three kinds of load run side by side instead of
        // queuing on AsyncTask's default serial executor.
        this.imageLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public void loadVideoComments(final Cursor cursor) {
        this.cancelVideoLoad();
        this.videoLoader = new GroupedMessageLoadTask(cursor, this, this.includeReplies);
        this.videoLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public void loadMessageComments(final Cursor cursor) {
        this.cancelMessageLoad();
        this.messageLoader = new CountMapLoader(cursor, this, this.includeReplies);
        this.messageLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public void setCompact(final boolean compact) {
        this.compact = compact;
        this.notifyDataSetChanged();
    }

    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
        this.notifyDataSetChanged();
    }

    /**
     * Cancels all three loads first so none can refill a collection after it is emptied. With b
     * false no refresh is sent; ListView expects a notification after its adapter's contents
     * change.
     */
    public void clearComments(final boolean b) {
        this.cancelImageLoad();
        this.cancelVideoLoad();
        this.cancelMessageLoad();
        this.items.clear();
        this.replyMap.clear();
        this.countMap.clear();
        if (b) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Linear scan for the first item whose createdTime equals s. Items that are null or have an
     * empty createdTime are skipped, and null is returned when nothing matches.
     */
    public  NewsDetailCommentItem findItemByKey(final String s) {
        NewsDetailCommentItem newsDetailCommentItem = null;
        for (NewsDetailCommentItem item : this.items) {
            if (item != null && !TextUtils.isEmpty(item.createdTime) && item.createdTime.equals(s)) {
                newsDetailCommentItem = item;
                break;
            }
        }
        return newsDetailCommentItem;
    }

    /**
     * When no item matches, indexOf looks up null, which gives -1 for a list holding no null
     * entries.
     */
    public int indexOfItem(final String s) {
        return this.items.indexOf(this.findItemByKey(s));
    }

    /**
     * Ids are just positions, so they change whenever the list is reloaded.
     */
    public long getItemId(final int n) {
        return n;
    }

    public enum ViewType
    {
        MESSAGE,
        IMAGE,
        VIDEO;

        /**
         * Cached once so getView does not allocate a fresh array from values() on every call.
         */
        private static final ViewType[] VALUES;

        static {
            VALUES = values();
        }
    }

    /**
     * Row actions, handed to each holder through setActionListener.
     */
    public interface CommentListener
    {
        void onReply(int p0, String p1, String p2);

        void onEdit(String p0);

        void onDelete(String p0);

        void onShare(String p0);

        void onReport(String p0);
    }

    /**
     * Told the item count after every accepted items result.
     */
    public interface CountListener
    {
        void onCountChanged(int p0);
    }

    /**
     * Handed to each holder through setItemListener.
     */
    public interface ItemListener
    {
        void onItemClick(NewsDetailCommentItem p0);

        void onItemLongClick(NewsDetailCommentItem p0);
    }
}
