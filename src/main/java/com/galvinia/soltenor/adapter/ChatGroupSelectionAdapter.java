/*
 * Lists chat groups from a cursor, filtered by keywords in the group name, with a header row first
 * that shows how many groups matched. loadFromCursor cancels any running LoadGroupsTask and starts
 * a new one. That task builds GroupItems on a background thread, drops those whose name misses a
 * keyword, and puts a header at index 0. On the main thread it then swaps the results into items
 * and stores the cursor so setKeyword can reload from it. getView sends each position to the
 * header or content builder by row type, and each builder recycles its own holder class through
 * the view tag.
 */
package com.galvinia.soltenor.adapter;

import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.ContactDataItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.fragment.ChatGroupSelectionFragment;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChatGroupSelectionAdapter extends BaseAdapter {
    private Cursor cursor;
    private LoadGroupsTask loadTask;
    /**
     * Built on the first header view and reused after that.
     */
    private String headerFormat;
    private String keyword;
    /**
     * Empty until the first load publishes; afterwards index 0 is the header and the rest are the
     * groups that passed the filter.
     */
    private ArrayList<GroupItem> items = new ArrayList();

    private enum ROW_TYPE {
        HEADER,
        CONTENT;

        private static final ROW_TYPE[] values = values();
    }

    public static class GroupItem extends ContactDataItem {
        public int headerCount;
        public int memberCount;
        public ROW_TYPE rowType;
        public String chatId;
        public String avatarUrl;
    }

    @Override
    public Object getItem(int index) {
        return getItemAt(index);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Two view types mean a recycled view passed in is of the same type, so each builder finds
        // its own holder class in the tag.
        int rowType = getItemViewType(position);
        switch (ROW_TYPE.values[rowType]) {
            case HEADER:
                return getHeaderView(position, view, parent);
            default:
                return getContentView(position, view, parent);
        }
    }

    private View getContentView(int position, View view, ViewGroup parent) {
        ContentViewHolder viewHolder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layoutId = R.layout.view_chat_group_selection_item;
            view = inflater.inflate(layoutId, parent, false);
            viewHolder = new ContentViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ContentViewHolder) view.getTag();
        }

        GroupItem item = getItemAt(position);
        viewHolder.nameTextView.setText(item.name);
        viewHolder.countTextView.setText(String.valueOf(item.memberCount));
        // The dimen resource id is used for width and height, giving a square, center-cropped
        // avatar.
        int avatarSize = R.dimen.contact_list_item_avatar_img_size;
        Picasso.with(parent.getContext()).load(item.avatarUrl)
                .placeholder(R.drawable.contacts_placeholder).resizeDimen(
                avatarSize, avatarSize).centerCrop().into(viewHolder.avatarImageView);
        return view;
    }

    private View getHeaderView(int position, View view, ViewGroup parent) {
        HeaderViewHolder viewHolder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layoutId = R.layout.view_chat_group_selection_header_item;
            view = inflater.inflate(layoutId, parent, false);
            viewHolder = new HeaderViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (HeaderViewHolder) view.getTag();
        }

        GroupItem item = getItemAt(position);
        ensureHeaderFormat(parent);
        // A header count of 7 yields the group label followed by " (7)".
        viewHolder.headerTitleTextView.setText(String.format(headerFormat, new Object[]{Integer.valueOf(item.headerCount)}));
        return view;
    }

    private void ensureHeaderFormat(ViewGroup parent) {
        if (TextUtils.isEmpty(headerFormat)) {
            // The localized label gets a positional placeholder appended, which String.format
            // fills with the header count.
            headerFormat = (parent.getContext().getString(
                    R.string.contact_header_group) + " (%1$s)");
        }
    }

    public GroupItem getItemAt(int index) {
        return items.get(index);
    }

    public int getCount() {
        return items.size();
    }

    public int getViewTypeCount() {
        return ROW_TYPE.values.length;
    }

    public int getItemViewType(int position) {
        int type;
        // Positions past the end of items are reported as content rows instead of being looked up.
        if (position >= items.size()) {
            type = ROW_TYPE.CONTENT.ordinal();
        } else {
            type = getItemAt(position).rowType.ordinal();
        }
        return type;
    }

    /**
     * A cancelled AsyncTask never runs onPostExecute, so its results never replace items;
     * collectItems also stops reading rows once cancelled.
     */
    public void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public void loadFromCursor(Cursor cursor) {
        cancelLoad();
        loadTask = new LoadGroupsTask();
        loadTask.setKeyword(keyword);
        loadTask.execute(cursor);
    }

    /**
     * Reloads only when a load has already published a cursor; otherwise the keyword applies to
     * the next loadFromCursor.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (cursor != null) {
            loadFromCursor(cursor);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    private class LoadGroupsTask extends AsyncTask<Cursor, Void, Void> {
        /**
         * Null means no keyword was set, and then nothing is filtered.
         */
        String[] keywords;
        private Cursor cursor;
        ArrayList<GroupItem> results = new ArrayList();

        private LoadGroupsTask() {
        }

        /**
         * Reads one cursor row; an exception from buildUrl or the cursor reaches the catch in
         * collectItems and ends collection with the rows gathered so far.
         */
        private GroupItem buildItem(Cursor cursor) {
            GroupItem item = new GroupItem();
            item.rowType = ROW_TYPE.CONTENT;
            item.chatId = cursor.getString(ChatGroupSelectionFragment.ChatGroupSelectionQuery.CHAT_GROUP_PROJ_COL.CHAT_ID.ordinal());
            item.name = cursor.getString(ChatGroupSelectionFragment.ChatGroupSelectionQuery.CHAT_GROUP_PROJ_COL.NAME.ordinal());
            item.phoneNum = cursor.getString(ChatGroupSelectionFragment.ChatGroupSelectionQuery.CHAT_GROUP_PROJ_COL.PHONE_NUM.ordinal());
            item.memberCount = cursor.getInt(ChatGroupSelectionFragment.ChatGroupSelectionQuery.CHAT_GROUP_PROJ_COL.CHAT_MEMBER_COUNT.ordinal());
            item.avatarUrl = ApiHelper.buildUrl(cursor.getString(ChatGroupSelectionFragment.ChatGroupSelectionQuery.CHAT_GROUP_PROJ_COL.AVATAR_ID.ordinal()), true);
            return item;
        }

        public void setKeyword(String keyword) {
            if (!TextUtils.isEmpty(keyword)) {
                // Lowercased, trimmed and split on single spaces: "  Sales  Team " becomes
                // ["sales", "", "team"], and the empty entry is skipped by isFiltered.
                this.keywords = keyword.toLowerCase().trim().split(" ");
            }
        }

        // An item is filtered out if its name misses any of the keywords
        private boolean isFiltered(GroupItem item) {
            if (this.keywords == null) {
                return false;
            }
            for (String keyword : this.keywords) {
                // Every non-empty token must occur somewhere in the lowercased name, so "sa te"
                // matches "Sales Team" but not "Sales".
                if (!TextUtils.isEmpty(keyword) && !item.name.toLowerCase().contains(keyword)) {
                    return true;
                }
            }
            return false;
        }

        private void addHeader(int headerCount) {
            GroupItem headerItem = new GroupItem();
            headerItem.rowType = ROW_TYPE.HEADER;
            headerItem.headerCount = headerCount;
            this.results.add(0, headerItem);
        }

        private void collectItems(Cursor cursor) {
            try {
                // moveToFirst returns false for an empty cursor, so nothing is collected and only
                // the header follows.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        GroupItem item = buildItem(cursor);
                        if (!isFiltered(item)) {
                            this.results.add(item);
                        }
                    } while (!isCancelled() && cursor.moveToNext());
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        protected Void doInBackground(Cursor... params) {
            this.cursor = params[0];
            collectItems(this.cursor);
            // The header is added even after an exception or a cancellation, counting only the
            // groups collected.
            addHeader(this.results.size());
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            publishResults(result);
        }

        protected void publishResults(Void result) {
            // Stored together with items so setKeyword reloads from the cursor these rows came
            // from.
            ChatGroupSelectionAdapter.this.cursor = this.cursor;
            ChatGroupSelectionAdapter.this.items.clear();
            ChatGroupSelectionAdapter.this.items.addAll(this.results);
            ChatGroupSelectionAdapter.this.notifyDataSetChanged();
        }
    }

    static class HeaderViewHolder {
        @Bind(R.id.chat_group_selection_header_title_textview)
        TextView headerTitleTextView;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ContentViewHolder {
        @Bind(R.id.chat_group_selection_chatroom_imageview)
        ImageView avatarImageView;
        @Bind(R.id.chat_group_selection_member_count_textview)
        TextView countTextView;
        @Bind(R.id.chat_group_selection_chatroom_name_textview)
        TextView nameTextView;

        public ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
