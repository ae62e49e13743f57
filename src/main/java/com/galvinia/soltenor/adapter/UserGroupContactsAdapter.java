/*
 * Backs a contacts list that merges three cursors into one flat row list: chat groups first, then
 * user groups, then individual contacts. Each cursor setter cancels the running ContactLoadTask
 * and starts a new one with all three latest cursors. That task builds rows off the main thread
 * and swaps them in on completion. getView draws each row through a recycled ViewHolder, a UI hook
 * and Picasso. A separate set of selected user ids drives the selection indicator and survives
 * reloads. Contacts loaded without a name are collected and handed to a background job after a
 * short delay.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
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
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.dataitem.ContactDataItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.fragment.cursors.ChatGroupQuery;
import com.galvinia.soltenor.fragment.cursors.UserGroupContactsDetailQuery;
import com.galvinia.soltenor.fragment.cursors.UserGroupContactsNameQuery;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.RequestUserContactJob;
import com.galvinia.soltenor.util.UserGroupHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class UserGroupContactsAdapter extends BaseAdapter
{
    /**
     * Visible rows. Each finished load replaces the whole list; no row is edited in place.
     */
    private ArrayList<ContactRow> rows = new ArrayList<ContactRow>();
    /**
     * Ids of contacts that loaded with an empty name. The refresh runnable passes this list to the
     * request job.
     */
    private ArrayList<String> pendingUserIds = new ArrayList<String>();
    /**
     * The latest cursors. Every load reads all three, so changing any one rebuilds the whole list.
     */
    private Cursor userGroupCursor;
    private Cursor contactCursor;
    private Cursor chatGroupCursor;
    private Context context;
    /**
     * The most recent load task, or null after cancelLoad. Only this task is cancelled when a new
     * cursor arrives.
     */
    private ContactLoadTask loadTask;
    private Handler mainHandler = new Handler();

    private boolean selectable;
    private int selectionMode;
    private OnDataLoadedListener listener;
    private boolean showGroupHeaders;
    /**
     * Kept apart from the rows, so a reload does not change which ids are selected.
     */
    private Set<String> selectedUserIds = new HashSet<String>();
    private ContactsItemUiHook uiHook;

    public enum ROW_TYPE
    {
        CONTACT,
        USER_GROUP,
        CHAT_GROUP;
    }

    static class ViewHolder
    {
        @Bind(R.id.contacts_avatar_imageview) ImageView avatarImageView;
        @Bind(R.id.contacts_name_textview) TextView nameTextView;
        @Bind(R.id.contacts_desc_textview) TextView descTextView;
        @Bind(R.id.contacts_device_imageview) ImageView deviceImageView;
        @Bind(R.id.contacts_selected_imageview) ImageView selectedImageView;
        @Bind(R.id.contacts_member_count_textview) TextView memberCountTextView;
        @Bind(R.id.contacts_header_layout) View headerLayout;
        @Bind(R.id.contacts_header_textview) TextView headerTextView;

        private ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One type serves all three row kinds, and which fields are filled depends on rowType. For
     * example, user group rows never get a userId or groupId.
     */
    public static class ContactRow extends ContactDataItem
    {
        public ROW_TYPE rowType;
        public String avatarUrl;
        public String groupId;
        public String userId;
        public String username;
        public String headerText;
        public int chatGroupType;
        public int memberCount;
        public String email;
        public String extension;
        public String location;
    }

    /**
     * Fires on mainHandler after the delay set in onPostExecute.
     */
    private Runnable refresh = () -> {
        requestUserContacts();
    };

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }

    public interface OnDataLoadedListener
    {
        void onDataLoaded();
    }

    public UserGroupContactsAdapter(Context context, 
                                    boolean selectable, 
                                    int selectionMode, 
                                    boolean showGroupHeaders, 
                                    OnDataLoadedListener listener)
    {
        super();
        this.context = context;
        this.selectable = selectable;
        this.selectionMode = selectionMode;
        this.showGroupHeaders = showGroupHeaders;
        // The hook is looked up by key and cast. getView calls it for every row, so it is needed
        // before the first row is drawn.
        uiHook = (ContactsItemUiHook)HookRegistry.createHook("CONTACTS_ITEM_UI");
        this.listener = listener;
    }

    private void requestUserContacts()
    {
        // Passes the adapter's own pending list to the job, not a separate list.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestUserContactJob(pendingUserIds));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        ViewHolder holder = null;

        // A null convertView means a new row: inflate it and store the holder as its tag.
        // Otherwise reuse the holder saved on the recycled view.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.view_usergroup_contacts_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        ContactRow row = getRow(position);
        int placeHolderId = row.rowType == UserGroupContactsAdapter.ROW_TYPE.CONTACT ?
                            R.drawable.contacts_placeholder :
                            R.drawable.contacts_group_placeholder;
        holder.nameTextView.setText(row.name);

        // Group rows may wrap to two lines and never show the device icon. Contact rows use one
        // line and show the icon only when deviceCount is above zero.
        if (row.rowType == ROW_TYPE.USER_GROUP || row.rowType == ROW_TYPE.CHAT_GROUP) {
            holder.nameTextView.setMaxLines(2);
            holder.deviceImageView.setVisibility(View.GONE);
        }
        else {
            holder.nameTextView.setMaxLines(1);
            holder.deviceImageView.setVisibility(row.deviceCount > 0 ? View.VISIBLE : View.GONE);
        }

        String contactDesc = uiHook.getDisplayText(row);
        holder.descTextView.setText(contactDesc);
        // TextUtils.isEmpty also treats null as empty, so a null description from the hook hides
        // the view.
        holder.descTextView.setVisibility(TextUtils.isEmpty(contactDesc) ? View.GONE : View.VISIBLE);

        // RGB_565 stores two bytes per pixel instead of ARGB_8888's four. Resizing to the avatar
        // dimension before centerCrop keeps the decoded bitmap small.
        Picasso.with(parent.getContext())
               .load(row.avatarUrl)
               .placeholder(placeHolderId)
               .resizeDimen(R.dimen.contact_list_item_avatar_img_size, R.dimen.contact_list_item_avatar_img_size)
               .centerCrop()
               .config(Bitmap.Config.RGB_565)
               .into(holder.avatarImageView);

        // User group rows never show the indicator. Contact and chat group rows show it only when
        // selectable is true and selectionMode is 0; with selectionMode 1, every indicator is
        // hidden. The selected state is looked up by userId.
        boolean showSelectedImageView = (row.rowType != ROW_TYPE.USER_GROUP &&
                                         selectable &&
                                         selectionMode == 0);

        holder.selectedImageView.setVisibility(showSelectedImageView ? View.VISIBLE : View.GONE);
        holder.selectedImageView.setSelected(selectedUserIds.contains(row.userId));

        // Depends only on chatGroupType, not rowType. Visibility is set on every call because
        // recycled views keep what the previous row left.
        boolean showMemberCount = (row.chatGroupType == 1);
        holder.memberCountTextView.setVisibility(showMemberCount ? View.VISIBLE : View.GONE);

        if (showMemberCount) {
            String memberCount = row.memberCount + "";
            holder.memberCountTextView.setText(memberCount);
        }

        boolean showHeader = !TextUtils.isEmpty(row.headerText);
        // Must be set explicitly, otherwise a recycled view would keep a header from an earlier
        // row.
        holder.headerLayout.setVisibility(showHeader ? View.VISIBLE : View.GONE);

        if (showHeader) {
            holder.headerTextView.setText(row.headerText);
        }

        return convertView;
    }

    /**
     * Logs the out-of-range exception and returns null instead of throwing.
     */
    public ContactRow getRow(int position)
    {
        try {
            return rows.get(position);
        }
        catch (IndexOutOfBoundsException e) {
            CommonLogger.logException(e);
        }

        return null;
    }

    @Override
    public int getCount()
    {
        return rows.size();
    }

    @Override
    public long getItemId(int position)
    {
        // Positions serve as ids, so ids do not follow a row across reloads.
        return position;
    }

    public void toggleSelection(String userId)
    {
        if (selectedUserIds.contains(userId)) {
            selectedUserIds.remove(userId);
        }
        else  {
            selectedUserIds.add(userId);
        }

        // Redraws so the indicators match the set. This also applies to the three methods below.
        notifyDataSetChanged();
    }

    public void removeSelection(String userId)
    {
        selectedUserIds.remove(userId);
        notifyDataSetChanged();
    }

    public void removeSelections(Set<String> userIds)
    {
        selectedUserIds.removeAll(userIds);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection. A null argument leaves nothing selected.
     */
    public void setSelections(Set<String> userIds)
    {
        selectedUserIds.clear();

        if (userIds != null) {
            selectedUserIds.addAll(userIds);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live set, so changes made through it take effect without a redraw.
     */
    public Set<String> getSelectedUserIds()
    {
        return selectedUserIds;
    }

    /**
     * AsyncTask does not call onPostExecute after a cancel, so a cancelled task's rows never reach
     * the adapter.
     */
    public void cancelLoad()
    {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Keeps the cursors and the selection, so the next cursor setter rebuilds the list from all
     * three stored cursors.
     */
    public void clearItems()
    {
        rows.clear();
        pendingUserIds.clear();
        notifyDataSetChanged();
    }

    public void setUserGroupCursor(Cursor cursor)
    {
        // The old task is cancelled before loadTask is overwritten. Otherwise it could finish
        // later and replace newer rows. The thread pool executor lets loads run without waiting
        // behind other AsyncTasks on the default serial executor.
        cancelLoad();
        userGroupCursor = cursor;
        loadTask = new ContactLoadTask(userGroupCursor, contactCursor, chatGroupCursor);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setContactCursor(Cursor cursor)
    {
        cancelLoad();
        contactCursor = cursor;
        loadTask = new ContactLoadTask(userGroupCursor, contactCursor, chatGroupCursor);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setChatGroupCursor(Cursor cursor)
    {
        cancelLoad();
        chatGroupCursor = cursor;
        loadTask = new ContactLoadTask(userGroupCursor, contactCursor, chatGroupCursor);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * The fields shadow the adapter's own rows and pendingUserIds, so work in the background
     * touches only the task's copies. The visible list changes only in onPostExecute on the main
     * thread.
     */
    private class ContactLoadTask extends AsyncTask<Void, Void, Void>
    {
        private ArrayList<ContactRow> rows;
        private ArrayList<String> pendingUserIds;
        private Cursor userGroupCursor;
        private Cursor contactCursor;
        private Cursor chatGroupCursor;

        private ContactLoadTask(Cursor userGroupCursor, 
                                Cursor contactCursor, 
                                Cursor chatGroupCursor)
        {
            this.rows = new ArrayList<ContactRow>();
            this.pendingUserIds = new ArrayList<String>();
            this.userGroupCursor = userGroupCursor;
            this.contactCursor = contactCursor;
            this.chatGroupCursor = chatGroupCursor;
        }

        @Override
        protected Void doInBackground(Void... params) 
        {
            // Each header goes on at most one row. The contact header flag is shared by the user
            // group and contact loops, so when any user group row exists, the first user group row
            // gets the individual header and no contact row does.
            boolean isGroupHeaderLoaded = false;
            boolean isContactHeaderLoaded = false;
            boolean isAnnounceHeaderLoaded = false;
            boolean showGroupHeader = selectable && showGroupHeaders;

            try {
                // Each loop stops early once the task is cancelled. An exception abandons only the
                // current cursor; rows already added stay, and the next cursor is still read.
                if (chatGroupCursor != null && chatGroupCursor.getCount() > 0) {
                    chatGroupCursor.moveToFirst();

                    do {
                        ContactRow row = new ContactRow();

                        row.name = ChatGroupQuery.readString1(chatGroupCursor);
                        row.groupId = ChatGroupQuery.readString6(chatGroupCursor);
                        row.userId = ChatGroupQuery.readString0(chatGroupCursor);
                        row.avatarUrl = ApiHelper.buildUrl(ChatGroupQuery.readString2(chatGroupCursor), true);
                        row.memberCount = ChatGroupQuery.readInt14(chatGroupCursor);
                        row.chatGroupType = ChatGroupQuery.readInt5(chatGroupCursor);

                        if (showGroupHeader) {
                            // The first row of type 1 gets the group header and the first row of
                            // type 2 gets the announcement header. Rows of other types never get a
                            // header.
                            if (row.chatGroupType == 1 && !isGroupHeaderLoaded) {
                                isGroupHeaderLoaded = true;
                                row.headerText = context.getString(R.string.contact_header_group);
                            }
                            else if (row.chatGroupType == 2 && !isAnnounceHeaderLoaded) {
                                isAnnounceHeaderLoaded = true;
                                row.headerText = context.getString(R.string.contact_header_announcement);
                            }
                        }

                        row.rowType = ROW_TYPE.CHAT_GROUP;
                        this.rows.add(row);
                    } while (!this.isCancelled() && chatGroupCursor.moveToNext());
                }
            }
            catch (Exception e) {
                CommonLogger.ignore(e);
            }

            try {
                if (userGroupCursor != null && userGroupCursor.getCount() > 0) {
                    userGroupCursor.moveToFirst();

                    do {
                        ContactRow row = new ContactRow();
                        row.name = UserGroupContactsNameQuery.readString0(userGroupCursor);
                        row.username = UserGroupContactsNameQuery.readString1(userGroupCursor);
                        row.avatarUrl = ApiHelper.buildUrl(UserGroupContactsNameQuery.readString2(userGroupCursor), true);

                        if (!isContactHeaderLoaded && showGroupHeader) {
                            isContactHeaderLoaded = true;
                            row.headerText = context.getString(R.string.contact_header_individual);
                        }

                        row.rowType = ROW_TYPE.USER_GROUP;
                        this.rows.add(row);
                    } while (!this.isCancelled() && userGroupCursor.moveToNext());
                }
            }
            catch (Exception e) {
                CommonLogger.ignore(e);
            }

            try {
                if (contactCursor != null && contactCursor.getCount() > 0) {
                    contactCursor.moveToFirst();

                    do {
                        String emailId = CompressUtils.nullToEmpty(UserGroupContactsDetailQuery.readString0(contactCursor));

                        // Contacts failing this membership check are skipped entirely and get no
                        // row.
                        if (UserGroupHelper.isMemberOfEveryoneGroup(emailId)) {
                            ContactRow row = new ContactRow();

                            row.name = CompressUtils.nullToEmpty(UserGroupContactsDetailQuery.readString1(contactCursor));
                            row.userId = emailId;

                            // An empty name queues the id for the request job and shows
                            // placeholder text until the data arrives.
                            if (TextUtils.isEmpty(row.name)) {
                                pendingUserIds.add(row.userId);
                                row.name = context.getString(R.string.contact_list_no_member);
                            }

                            row.avatarUrl = ApiHelper.buildUrl(CompressUtils.nullToEmpty(UserGroupContactsDetailQuery.readString2(contactCursor)), true);
                            // Department and phone are trimmed; the other text fields are only
                            // null-converted.
                            row.department = CompressUtils.nullToEmpty(UserGroupContactsDetailQuery.readString3(contactCursor)).trim();
                            row.phoneNum = CompressUtils.nullToEmpty(UserGroupContactsDetailQuery.readString7(contactCursor)).trim();
                            row.groupId = CompressUtils.nullToEmpty(UserGroupContactsDetailQuery.readString6(contactCursor));
                            row.chatGroupType = UserGroupContactsDetailQuery.readInt5(contactCursor);
                            row.jobFunction = CompressUtils.nullToEmpty(UserGroupContactsDetailQuery.readString8(contactCursor));
                            row.email = CompressUtils.nullToEmpty(UserGroupContactsDetailQuery.readString10(contactCursor));
                            row.extension = CompressUtils.nullToEmpty(UserGroupContactsDetailQuery.readString11(contactCursor));
                            row.location = CompressUtils.nullToEmpty(UserGroupContactsDetailQuery.readString12(contactCursor));
                            row.deviceCount = UserGroupContactsDetailQuery.readInt9(contactCursor);

                            // A value of 1 appends the deleted suffix, even to the placeholder
                            // name.
                            if (UserGroupContactsDetailQuery.readInt13(contactCursor) == 1) {
                                row.name += context.getString(R.string.name_deleted);
                            }

                            if (!isContactHeaderLoaded && showGroupHeader) {
                                isContactHeaderLoaded = true;
                                row.headerText = context.getString(R.string.contact_header_individual);
                            }

                            row.rowType = ROW_TYPE.CONTACT;
                            this.rows.add(row);
                        }
                    } while (!this.isCancelled() && contactCursor.moveToNext());
                }
            }
            catch (Exception e) {
                CommonLogger.ignore(e);
            }

            if (this.isCancelled()) {
                // A cancelled task drops the partial rows it built.
                rows.clear();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void param)
        {
            super.onPostExecute(param);

            // Replaces the rows and then notifies, so the list redraws from the complete new set.
            UserGroupContactsAdapter.this.rows.clear();
            UserGroupContactsAdapter.this.rows.addAll(rows);
            UserGroupContactsAdapter.this.notifyDataSetChanged();

            // Replaced rather than merged, so ids named in an earlier load are dropped once a load
            // finds no empty names.
            UserGroupContactsAdapter.this.pendingUserIds.clear();
            UserGroupContactsAdapter.this.pendingUserIds.addAll(this.pendingUserIds);

            // Debounced request for contacts that have no display name yet
            if (!UserGroupContactsAdapter.this.pendingUserIds.isEmpty()) {
                // Removing the pending runnable first means loads that finish within 600 ms of
                // each other produce one request. That request uses the pending list as it stands
                // when the runnable fires.
                UserGroupContactsAdapter.this.mainHandler.removeCallbacks(refresh);
                UserGroupContactsAdapter.this.mainHandler.postDelayed(refresh, 600);
            }

            // Called after rows and pending ids are updated, so the listener sees the new data.
            if (UserGroupContactsAdapter.this.listener != null) {
                UserGroupContactsAdapter.this.listener.onDataLoaded();
            }
        }
    }
}
