/*
 * Shows a selectable list of contacts read from a cursor and tracks which ones are picked.
 * loadContacts starts a background task that walks the cursor and keeps only rows whose id passes
 * UserGroupHelper.isMemberOfEveryoneGroup. It builds ContactItem objects from those rows, then on
 * the main thread swaps them into the adapter's list and refreshes the view. Selection lives in a
 * map keyed by contact id, which getView hands to each view holder along with the UI hook and the
 * multiSelect flag, and which toggleSelection edits.
 */
package com.galvinia.soltenor.adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.JobDispatchContactsSelectionViewHolder;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.util.UserGroupHelper;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsSelectionAdapter extends BaseAdapter {

    /**
     * Keyed by ContactItem.id, so a contact can be selected only once. Entries survive reloads
     * because loading never clears this map.
     */
    private Map<String, ContactsSelectionAdapter.ContactItem> selectedContacts = new HashMap<>();
    /**
     * The load in flight, kept so that a newer load or cancelLoad can cancel it.
     */
    private ContactsLoadTask loadTask;
    private List<ContactItem> contacts = new ArrayList<>();
    private boolean multiSelect;
    private Context context;
    private ContactsItemUiHook contactsItemUiHook;

    private Cursor cursor;


    public ContactsSelectionAdapter(Context context, boolean multiSelect) {
        this.multiSelect = multiSelect;
        // The hook is created once here and shared by every row's view holder.
        contactsItemUiHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");
        this.context = context;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    public ContactItem getContactAt(int position) {
        return contacts.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getContactAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they change when a reload reorders or filters the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobDispatchContactsSelectionViewHolder vh = (JobDispatchContactsSelectionViewHolder) BaseViewHolder.create(JobDispatchContactsSelectionViewHolder.class, parent, convertView);
        ContactItem item = getContactAt(position);
        vh.setContactsUiHook(contactsItemUiHook)
                .setSelectionMode(multiSelect)
                .setSelectedItems(selectedContacts)
                .setData(item, position, getCount())
                .bindView();
        return vh.getItemView();
    }


    public void cancelLoad() {
        if (loadTask != null) {
            // A cancelled AsyncTask skips onPostExecute, so a stale load can no longer overwrite
            // the list. The loop also exits at its next isCancelled check.
            loadTask.cancel(true);
        }
    }

    public void loadContacts(Cursor cursor) {
        // Cancelling first means only the most recent cursor's rows reach the list.
        cancelLoad();
        loadTask = new ContactsLoadTask();
        // execute runs the task on AsyncTask's default serial executor.
        loadTask.execute(cursor);
    }

    public int toggleSelection(ContactsSelectionAdapter.ContactItem contact) {
        // Toggles by id. For example, an empty map plus contact A returns 1, and toggling A again
        // returns 0. The count isn't capped here; multiSelect is only passed on to the view
        // holders.
        if (selectedContacts.containsKey(contact.id)) {
            selectedContacts.remove(contact.id);
        } else {
            selectedContacts.put(contact.id, contact);
        }
        notifyDataSetChanged();
        return selectedContacts.size();
    }

    public Map<String, ContactsSelectionAdapter.ContactItem> getSelectedContacts() {
        // Returns the live map, not a copy, so callers see later toggles, and any change they make
        // affects the adapter.
        return selectedContacts;
    }

    private class ContactsLoadTask extends AsyncTask<Cursor, Void, Void> {

        /**
         * Rows collect here off the main thread and are copied into the adapter only in
         * onPostExecute, so the adapter's list changes only on the main thread, where getView
         * reads it.
         */
        private ArrayList<ContactItem> contacts = new ArrayList<>();
        private Cursor cursor;

        @Override
        protected Void doInBackground(Cursor... cursors) {
            cursor = cursors[0];
            try {
                // A null or empty cursor yields an empty list, which still clears the adapter in
                // onPostExecute.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String key = cursor.getString(JobDispatchQuery.CONTACTS_PROJ_COL.ID.ordinal());
                        if (UserGroupHelper.isMemberOfEveryoneGroup(key)) {
                            ContactItem item = new ContactItem();
                            item.department = cursor.getString(JobDispatchQuery.CONTACTS_PROJ_COL.DEPARTMENT.ordinal());
                            item.publicMessage = cursor.getString(JobDispatchQuery.CONTACTS_PROJ_COL.PUBLIC_MESSAGE.ordinal());
                            item.description = cursor.getString(JobDispatchQuery.CONTACTS_PROJ_COL.DESCRIPTION.ordinal());
                            item.phoneNum = cursor.getString(JobDispatchQuery.CONTACTS_PROJ_COL.PHONE_NUM.ordinal());
                            item.jobFunction = cursor.getString(JobDispatchQuery.CONTACTS_PROJ_COL.JOB_FUNCTION.ordinal());
                            item.storeName = cursor.getString(JobDispatchQuery.CONTACTS_PROJ_COL.STORE_NAME.ordinal());
                            item.deviceCount = cursor.getInt(JobDispatchQuery.CONTACTS_PROJ_COL.DEVICE_COUNT.ordinal());
                            item.name = cursor.getString(JobDispatchQuery.CONTACTS_PROJ_COL.NAME.ordinal());
                            // A blank name falls back to a string resource, so a row never shows
                            // an empty name.
                            if (TextUtils.isEmpty(item.name)) {
                                item.name = context.getString(R.string.name_no_member);
                            }

                            item.id = key;
                            item.avatarUrl = ApiHelper.buildUrl(cursor.getString(JobDispatchQuery.CONTACTS_PROJ_COL.AVATAR_ID.ordinal()), true);
                            contacts.add(item);
                        }

                        // Checked after each row, so a cancelled load stops early.
                        if (isCancelled()) {
                            break;
                        }

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Any exception ends the walk quietly. Rows read before it still reach the adapter
                // unless the task was cancelled.
                CommonLogger.ignore(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The cursor is stored only once its rows are applied.
            ContactsSelectionAdapter.this.cursor = cursor;
            ContactsSelectionAdapter.this.contacts.clear();
            ContactsSelectionAdapter.this.contacts.addAll(contacts);
            notifyDataSetChanged();
        }
    }

    public static class ContactItem extends com.galvinia.soltenor.adapter.dataitem.ContactDataItem {
        public String avatarUrl;
        public String id;
    }
}
