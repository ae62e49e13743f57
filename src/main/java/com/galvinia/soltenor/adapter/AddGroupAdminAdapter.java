/*
 * Shows chat room members as a single-choice list with one header row on top. changeCursor starts
 * a background AdminRowLoadTask that reads every cursor row into an AdminMemberRow. On the UI
 * thread, the task's rows and cursor then replace the adapter's, the list refreshes and the
 * listener is notified. getView binds header or content rows, resolves each avatar URL from the
 * cursor the first time its row is shown, and marks the row whose memberId is in selectedIds.
 * selectItem keeps at most one id selected.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.ContactDataItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.fragment.AddGroupAdminFragment.AddGroupAdminQuery;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;

public class AddGroupAdminAdapter extends BaseAdapter
{
    private enum ROW_TYPE
    {
        HEADER, CONTENT;

        /**
         * Cached once, so getView and getViewTypeCount can map an ordinal back to its type without
         * creating a new array on each call.
         */
        private static final ROW_TYPE[] allTypes = values();
    }

    /**
     * One holder class serves both row layouts, so only the fields found in the inflated layout
     * are non-null.
     */
    static class ViewHolder
    {
        ImageView avatarImageView;
        TextView nameTextView;
        TextView titleTextView;
        ImageView selectedImageView;
        TextView headerTextView;
        ImageView deviceImageView;

        private ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

    }

    public static class AdminMemberRow extends ContactDataItem
    {

        public ROW_TYPE rowType;

        public String avatarUrl;
        public boolean avatarLoaded;

        public String memberId;
        /**
         * Index of this member in the cursor, used later to read the avatar id without copying it
         * during loading.
         */
        public int cursorPosition;
    }

    public interface OnDataSetLoadedListener
    {
        public void onDataSetLoaded();
    }

    private ArrayList<AdminMemberRow> items = new ArrayList<>();
    /**
     * Holds member ids as strings. selectItem keeps this to one entry at most.
     */
    private HashSet<String> selectedIds = new HashSet<>();
    private Context context;
    private AdminRowLoadTask loadTask;
    /**
     * Set only when a load is published, so it always matches the cursorPosition values stored in
     * items.
     */
    private Cursor cursor;
    private LayoutInflater inflater;
    private ContactsItemUiHook uiHook;
    /**
     * Number shown in the header text; it is independent of items.size().
     */
    private int headerCount;
    private OnDataSetLoadedListener listener;

    public AddGroupAdminAdapter(Context context, OnDataSetLoadedListener listener)
    {
        this.context = context;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        uiHook = (ContactsItemUiHook)HookRegistry.createHook("CONTACTS_ITEM_UI");
    }

    /**
     * Runs one load per changeCursor call. rows is built off the UI thread and is only handed to
     * the adapter in onPostExecute.
     */
    private class AdminRowLoadTask extends AsyncTask<Cursor, Void, Void>
    {
        private Cursor cursor;
        private ArrayList<AdminMemberRow> rows = new ArrayList<>();

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // The cursor and items are swapped together. Lazy avatar lookups in getView therefore
            // read the same cursor the rows were built from.
            AddGroupAdminAdapter.this.cursor = cursor;
            items.clear();
            items.addAll(rows);
            notifyDataSetChanged();
            if (listener != null)
            {
                listener.onDataSetLoaded();
            }
        }

        @Override
        protected Void doInBackground(Cursor... cursors)
        {
            // The task keeps its own cursor reference until it publishes. A null cursor still
            // yields a list that holds only the header.
            cursor = cursors[0];

            try
            {
                if (cursor != null && cursor.getCount() > 0)
                {
                    cursor.moveToFirst();

                    do
                    {
                        AdminMemberRow row = new AdminMemberRow();

                        // The position is stored because the avatar column is read later in
                        // getView, not here.
                        row.cursorPosition = cursor.getPosition();
                        row.rowType = ROW_TYPE.CONTENT;
                        row.name = cursor
                                .getString(AddGroupAdminQuery.CHATROOM_MEMBER_PROJ_COL.NAME.ordinal());
                        // An empty or null name is replaced with a fixed string, so no row ever
                        // shows a blank name.
                        if (TextUtils.isEmpty(row.name))
                        {
                            row.name = context.getString(R.string.name_no_member);
                        }
                        row.memberId = cursor
                                .getString(AddGroupAdminQuery.CHATROOM_MEMBER_PROJ_COL.ID.ordinal());
                        row.department = cursor
                                .getString(AddGroupAdminQuery.CHATROOM_MEMBER_PROJ_COL.DEPARTMENT
                                        .ordinal());
                        row.publicMessage = cursor
                                .getString(AddGroupAdminQuery.CHATROOM_MEMBER_PROJ_COL.PUBLIC_MESSAGE
                                        .ordinal());
                        row.description = cursor
                                .getString(AddGroupAdminQuery.CHATROOM_MEMBER_PROJ_COL.DESCRIPTION
                                        .ordinal());
                        row.phoneNum = cursor
                                .getString(AddGroupAdminQuery.CHATROOM_MEMBER_PROJ_COL.PHONE_NUM
                                        .ordinal());
                        row.deviceCount = cursor
                                .getInt(AddGroupAdminQuery.CHATROOM_MEMBER_PROJ_COL.DEVICE_COUNT
                                        .ordinal());
                        row.jobFunction = cursor
                                .getString(AddGroupAdminQuery.CHATROOM_MEMBER_PROJ_COL.JOB_FUNCTION
                                        .ordinal());
                        row.storeName = cursor
                        .getString(AddGroupAdminQuery.CHATROOM_MEMBER_PROJ_COL.STORE_NAME
                                .ordinal());

                        rows.add(row);

                        // On cancel the loop stops early. AsyncTask then skips onPostExecute, so
                        // the partial rows are never shown.
                        if (isCancelled())
                        {
                            break;
                        }

                    } while (cursor.moveToNext());
                }
                // The header row always sits at the top of the list
                AdminMemberRow headerRow = new AdminMemberRow();
                // Marked as loaded so getView never tries to resolve an avatar for the header.
                headerRow.avatarLoaded = true;
                headerRow.rowType = ROW_TYPE.HEADER;
                // Inserted at index 0, which shifts every member row down by one. For example, a
                // cursor with 3 rows gives 4 items, and list position 1 holds cursorPosition 0.
                rows.add(0, headerRow);
            }
            catch (Exception e)
            {
                CommonLogger.logException(e);
            }

            return null;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The view type ordinal picks the enum value, which decides which layout gets inflated.
        final ROW_TYPE rowType = ROW_TYPE.allTypes[getItemViewType(position)];
        ViewHolder vh;
        if (convertView == null)
        {
            switch (rowType)
            {
                case CONTENT:
                    convertView = inflater.inflate(R.layout.view_add_group_admin_item, parent,
                            false);
                    break;
                case HEADER:
                    convertView = inflater.inflate(R.layout.view_manage_member_header_item, parent,
                            false);
                    break;

            }
            vh = new ViewHolder(convertView);
            // Recycled views carry their holder in the tag. Because the list reports two view
            // types, a recycled view always has the layout that matches rowType.
            if (convertView != null)
            {
                convertView.setTag(vh);
            }
        }
        else
        {
            vh = (ViewHolder) convertView.getTag();
        }
        final AdminMemberRow row = getRow(position);
        switch (rowType)
        {
            case CONTENT:
            {
                // Avatar URLs are resolved lazily from the cursor when the row is first shown
                if (!row.avatarLoaded)
                {
                    try
                    {
                        // Moves the shared cursor to this row's stored index before reading the
                        // avatar column.
                        cursor.moveToPosition(row.cursorPosition);
                        String avatarId = cursor
                                .getString(AddGroupAdminQuery.CHATROOM_MEMBER_PROJ_COL.AVATAR_ID
                                        .ordinal());
                        row.avatarUrl = ApiHelper.buildUrl(avatarId, true);
                        row.avatarLoaded = true;
                    }
                    catch (Exception e)
                    {
                        CommonLogger.ignore(e);
                        // If the lookup fails, the row stays unloaded, so the next getView for
                        // this row tries again. Meanwhile Picasso shows the placeholder for the
                        // null URL.
                        row.avatarLoaded = false;
                    }
                }

                vh.nameTextView.setText(row.name);
                String titleString =uiHook.getDisplayText(row);
                vh.titleTextView.setText(titleString);
                vh.deviceImageView.setVisibility(row.deviceCount > 0 ? View.VISIBLE : View.GONE);
                // The selected icon reflects whether this id is in selectedIds, so the mark
                // follows the member and not the recycled view.
                boolean isSelected = selectedIds.contains(String.valueOf(row.memberId));
                vh.selectedImageView.setSelected(isSelected);
                Picasso.with(context).load(row.avatarUrl).placeholder(R.drawable.contacts_placeholder)
                        .resizeDimen(R.dimen.contact_list_item_avatar_img_size,
                                R.dimen.contact_list_item_avatar_img_size).centerCrop()
                        .config(Bitmap.Config.RGB_565).into(vh.avatarImageView);

                break;
            }
            case HEADER:{
                // The header shows headerCount from setHeaderCount, formatted into the string
                // resource.
                vh.headerTextView.setText(context.getString(R.string.manage_member_contacts, headerCount));
                break;
            }
        }
        return convertView;
    }

    public AdminMemberRow getRow(int position)
    {
        return items.get(position);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getRow(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        return ROW_TYPE.allTypes.length;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Out-of-range positions are treated as content, so no call here indexes past the list.
        if(position >= items.size()){
            return ROW_TYPE.CONTENT.ordinal();
        }
       return  getRow(position).rowType.ordinal();
    }

    public HashSet<String> getSelectedIds()
    {
        return selectedIds;
    }

    public void selectItem(int position)
    {
        AdminMemberRow admin = getRow(position);
        // The header row cannot be selected.
        if (admin.rowType == ROW_TYPE.HEADER)
        {
            return;
        }

        String adminId = String.valueOf(admin.memberId);
        // Clearing the set before adding keeps the selection to a single member. Selecting member
        // A and then B leaves only B's id.
        selectedIds.clear();
        selectedIds.add(adminId);
        notifyDataSetChanged();
    }

    public void setHeaderCount(int headerCount){
        this.headerCount = headerCount;
    }

    private void cancelLoad()
    {
        if (loadTask != null)
        {
            loadTask.cancel(true);
        }
    }

    public void changeCursor(Cursor cursor)
    {
        // Cancelling the previous task stops an older cursor's results from overwriting those of
        // the newer one.
        cancelLoad();

        loadTask = new AdminRowLoadTask();
        loadTask.execute(cursor);
    }
}
