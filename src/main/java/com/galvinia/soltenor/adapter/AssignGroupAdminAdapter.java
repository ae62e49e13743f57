/*
 * Shows chatroom members from a cursor as a single-selection list that opens with a header row
 * showing how many members matched. loadFromCursor cancels any running LoadMembersTask and starts
 * a new one. That task reads every cursor row on a background thread into MemberItems, drops those
 * the UI hook reports as not matching the keyword, and puts a header first. On the main thread
 * publishResults then swaps in the items, stores the cursor and notifies the listener. setKeyword
 * reruns the load against that stored cursor, and getView reads the published items, re-reading
 * the cursor only for a content row whose avatar URL is not resolved.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import androidx.annotation.Nullable;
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
import com.galvinia.soltenor.fragment.AssignGroupAdminFragment.ChatroomMemberQuery;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;

public class AssignGroupAdminAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private Cursor cursor;
    /**
     * The most recently started load; only this task is cancelled when the next load begins.
     */
    private LoadMembersTask loadTask;
    private String keyword;
    private OnDataLoadedListener listener;
    /**
     * Empty until the first load publishes; afterwards it normally holds the header row followed
     * by the members that passed the filter.
     */
    private ArrayList<MemberItem> items = new ArrayList<>();
    /**
     * Holds at most one id, because selectItem clears the set before adding; getSelectedIds hands
     * out this live set.
     */
    private HashSet<String> selectedIds = new HashSet<>();
    private ContactsItemUiHook contactsItemUiHook;

    private enum ROW_TYPE {
        HEADER,
        CONTENT;

        /**
         * Cached once because values() builds a new array on every call; it maps the ordinal from
         * getItemViewType back to a constant.
         */
        private static final ROW_TYPE[] values = values();
    }

    public interface OnDataLoadedListener {
        void onDataLoaded();
    }

    public static class MemberItem extends ContactDataItem {
        /**
         * Cursor row this item was read from, used by getView to re-read the avatar id; header
         * items keep the default 0.
         */
        public int position;
        public boolean avatarLoaded;
        public ROW_TYPE rowType;
        public String id;
        public int headerCount;
        public String avatarUrl;
    }

    public AssignGroupAdminAdapter(Context context, OnDataLoadedListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Created once per adapter and shared by getView for the title text and by the load task
        // for keyword filtering.
        contactsItemUiHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");
    }

    static class ViewHolder {
        @Nullable
        @Bind(R.id.assign_group_admin_item_avatar_imageview)
        ImageView avatarImageView;
        @Nullable
        @Bind(R.id.assign_group_admin_item_name_textview)
        TextView nameTextView;
        @Nullable
        @Bind(R.id.assign_group_admin_item_title_textview)
        TextView titleTextView;
        @Nullable
        @Bind(R.id.assign_group_admin_item_selected_imageview)
        ImageView selectedImageView;
        @Nullable
        @Bind(R.id.manage_member_header_title_textview)
        TextView headerTextView;
        @Nullable
        @Bind(R.id.assign_group_admin_item_device_imageview)
        ImageView deviceImageView;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The row type chooses both the layout and how the row is filled; with two view types, a
        // recycled view passed in here carries a holder built for the same layout.
        ROW_TYPE rowType = ROW_TYPE.values[getItemViewType(position)];
        ViewHolder viewHolder;
        if (view == null) {
            switch (rowType) {
                case CONTENT:
                    view = inflater.inflate(R.layout.view_assign_group_admin_item, parent, false);
                    break;
                case HEADER:
                    view = inflater.inflate(R.layout.view_manage_member_header_item, parent, false);
                    break;
            }
            viewHolder = new ViewHolder(view);
            if (view != null) {
                view.setTag(viewHolder);
            }
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        MemberItem memberItem = getItemAt(position);
        switch (rowType) {
            case CONTENT:
                // Avatar URL is normally resolved while loading. This covers any item that was not.
                if (!memberItem.avatarLoaded) {
                    try {
                        // This is the cursor published together with items, so memberItem.position
                        // points at the row the item was built from.
                        cursor.moveToPosition(memberItem.position);
                        memberItem.avatarUrl = ApiHelper.buildUrl(
                                cursor.getString(ChatroomMemberQuery.PROJ_COL.AVATAR_ID.ordinal()), true);
                        memberItem.avatarLoaded = true;
                    } catch (Exception e) {
                        CommonLogger.logException(e);
                        // Leaving the flag false lets the next getView for this row try again.
                        memberItem.avatarLoaded = false;
                    }
                }

                String title;
                viewHolder.nameTextView.setText(memberItem.name);
                title = contactsItemUiHook.getDisplayText(memberItem);
                viewHolder.titleTextView.setText(title);
                viewHolder.deviceImageView.setVisibility(memberItem.deviceCount > 0 ? View.VISIBLE : View.GONE);
                // Compared as the same string form that selectItem stores.
                boolean isSelected = selectedIds.contains(String.valueOf(memberItem.id));
                viewHolder.selectedImageView.setSelected(isSelected);
                // The dimen resource id is used for width and height, so the avatar is cropped to
                // a square; the placeholder shows until the image arrives.
                Picasso.with(context).load(memberItem.avatarUrl)
                        .placeholder(R.drawable.contacts_placeholder).resizeDimen(
                        R.dimen.contact_list_item_avatar_img_size, R.dimen.contact_list_item_avatar_img_size).centerCrop().into(viewHolder.avatarImageView);
                break;
            case HEADER:
                // The count of members that passed the filter is formatted into the string
                // resource, for example 3 for three matching rows.
                viewHolder.headerTextView.setText(context.getString(R.string.manage_member_contacts, memberItem.headerCount));
                break;
        }

        return view;
    }

    public MemberItem getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        return ROW_TYPE.values.length;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Positions past the end of items are treated as content rows instead of being looked up,
        // so no index error is raised here.
        if (position >= items.size()) {
            type = ROW_TYPE.CONTENT.ordinal();
        } else {
            type = getItemAt(position).rowType.ordinal();
        }
        return type;
    }

    /**
     * Reloads only when a load has already published a cursor; otherwise the keyword waits for the
     * next loadFromCursor.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (cursor != null) {
            loadFromCursor(cursor);
        }
    }

    public HashSet<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Single selection: picking position 2 and then position 4 leaves only the id of row 4 in the
     * set; header rows are ignored.
     */
    public void selectItem(int position) {
        MemberItem memberItem = getItemAt(position);
        if (memberItem.rowType == ROW_TYPE.HEADER) {
            return;
        }
        String contactId = String.valueOf(memberItem.id);
        selectedIds.clear();
        selectedIds.add(contactId);
        notifyDataSetChanged();
    }

    private void cancelLoad() {
        if (loadTask != null) {
            // A cancelled AsyncTask never runs onPostExecute, so its partial results never reach
            // items; the row loop also checks isCancelled to stop early.
            loadTask.cancel(true);
        }
    }

    public void loadFromCursor(Cursor cursor) {
        cancelLoad();
        loadTask = new LoadMembersTask();
        loadTask.setKeyword(keyword);
        loadTask.execute(cursor);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class LoadMembersTask extends AsyncTask<Cursor, Void, Void> {
        private ArrayList<MemberItem> results = new ArrayList<>();
        private Cursor cursor;
        private String keyword;

        /**
         * Stores the keyword lowercased and trimmed; a null or empty keyword is kept as it is.
         */
        public void setKeyword(String keyword) {
            this.keyword = keyword;
            if (TextUtils.isEmpty(this.keyword)) {
                return;
            }

            this.keyword = this.keyword.toLowerCase().trim();
        }

        private boolean isFiltered(MemberItem memberItem) {
            // Filtering is left to the hook; an item is dropped when the hook reports a keyword it
            // does not match.
            return contactsItemUiHook.anyKeywordUnmatched(memberItem, keyword);
        }

        @Override
        protected Void doInBackground(Cursor... params) {
            cursor = params[0];
            try {
                // A null or empty cursor skips the loop, and the result is a header row with a
                // count of 0.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        MemberItem memberItem = new MemberItem();
                        memberItem.position = cursor.getPosition();
                        memberItem.rowType = ROW_TYPE.CONTENT;

                        memberItem.publicMessage = cursor.getString(ChatroomMemberQuery.PROJ_COL.PUBLIC_MESSAGE.ordinal());
                        memberItem.department = cursor.getString(ChatroomMemberQuery.PROJ_COL.DEPARTMENT.ordinal());
                        memberItem.description = cursor.getString(ChatroomMemberQuery.PROJ_COL.DESCRIPTION.ordinal());
                        memberItem.phoneNum = cursor.getString(ChatroomMemberQuery.PROJ_COL.PHONE_NUM.ordinal());
                        memberItem.jobFunction = cursor.getString(ChatroomMemberQuery.PROJ_COL.JOB_FUNCTION.ordinal());
                        memberItem.storeName = cursor.getString(ChatroomMemberQuery.PROJ_COL.STORE_NAME.ordinal());
                        memberItem.deviceCount = cursor.getInt(ChatroomMemberQuery.PROJ_COL.DEVICE_COUNT.ordinal());
                        try {
                            memberItem.avatarUrl = ApiHelper.buildUrl(
                                    cursor.getString(ChatroomMemberQuery.PROJ_COL.AVATAR_ID.ordinal()), true);
                        } catch (Exception e) {
                            CommonLogger.logException(e);
                        }
                        // Set even when building the URL failed, so getView does not retry content
                        // items built by this task.
                        memberItem.avatarLoaded = true;

                        memberItem.name = cursor.getString(ChatroomMemberQuery.PROJ_COL.NAME.ordinal());
                        if (TextUtils.isEmpty(memberItem.name)) {
                            // Empty names get the fallback text before the item is passed to the
                            // filter.
                            memberItem.name = context.getString(R.string.name_no_member);
                        }

                        memberItem.id = cursor.getString(ChatroomMemberQuery.PROJ_COL.ID.ordinal());
                        if (!isFiltered(memberItem)) {
                            results.add(memberItem);
                        }
                        // Checked after the current row is handled, so the loop stops at most one
                        // row after cancellation.
                        if (isCancelled()) {
                            break;
                        }
                    } while (cursor.moveToNext());
                }

                // Header row with the member count goes first
                MemberItem headerMember = new MemberItem();
                headerMember.avatarLoaded = true;
                headerMember.rowType = ROW_TYPE.HEADER;
                // Counted before the header is inserted: with 5 cursor rows of which 2 are
                // filtered out, headerCount is 3 and results holds 4 entries.
                headerMember.headerCount = results.size();
                results.add(0, headerMember);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            publishResults(result);
        }

        protected void publishResults(Void result) {
            // The cursor is published together with items so item positions match its rows, and
            // setKeyword reloads from it.
            AssignGroupAdminAdapter.this.cursor = cursor;
            items.clear();
            items.addAll(results);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onDataLoaded();
            }
        }
    }
}
