/*
 * ListView adapter that lists contacts read from a cursor on a background task and tracks the
 * selection in a map keyed by contact id. loadCursor cancels any earlier task and starts a new
 * ContactsLoadTask. The task reads rows into its own list, skipping contacts not in the everyone
 * group, and then on the main thread replaces the adapter's list and stored cursor. Every row
 * receives the UI hook, the multi-select flag and the shared selection map, so toggling a
 * selection refreshes all rows.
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
import com.galvinia.soltenor.adapter.dataitem.ContactDataItem;
import com.galvinia.soltenor.adapter.viewholder.BaseViewHolder;
import com.galvinia.soltenor.adapter.viewholder.WorkflowContactsSelectionViewHolder;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.fragment.workflowcontactcursors.WorkflowContactsQuery;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.util.UserGroupHelper;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter to show list of contacts for selection
 */
public class WorkflowContactsSelectionAdapter extends BaseAdapter {

    /**
     * Passed to every row as its selection mode.
     */
    private boolean multiSelect;
    private List<ContactSelectionItem> contacts = new ArrayList<>();
    private Cursor cursor;
    private ContactsLoadTask loadTask;
    private ContactsItemUiHook uiHook;
    /**
     * Keyed by contactId. The same map object goes to every row and is returned by
     * getSelectedContacts, so rows and callers all see changes as they happen.
     */
    private Map<String, ContactSelectionItem> selectedContacts = new HashMap<>();
    private Context context;

    public WorkflowContactsSelectionAdapter(Context context, boolean multiSelect) {
        // The hook is looked up once by the key "CONTACTS_ITEM_UI", cast to ContactsItemUiHook and
        // shared by all rows.
        this.uiHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");
        this.multiSelect = multiSelect;
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkflowContactsSelectionViewHolder viewHolder = (WorkflowContactsSelectionViewHolder)
                BaseViewHolder.create(WorkflowContactsSelectionViewHolder.class, parent, convertView);
        ContactSelectionItem contact =  getContact(position);
        viewHolder.setUiHook(uiHook)
                .setSelectionMode(multiSelect)
                .setSelectedItems(selectedContacts)
                .setData(contact, position, getCount())
                .bindView();
        return viewHolder.getItemView();
    }

    public ContactSelectionItem getContact(int position) {
        return contacts.get(position);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    public void cancelLoading() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public void loadCursor(Cursor cursor) {
        cancelLoading();
        loadTask = new ContactsLoadTask();
        // The cursor is passed as the task parameter; the adapter's contacts stay unchanged until
        // the task delivers.
        loadTask.execute(cursor);
    }

    /**
     * Toggle selection on this contact item
     * @param contact Selected item
     */
    public int toggleSelection(ContactSelectionItem contact) {
        // Matching is by contactId alone, so toggling another item with the id of a selected one
        // deselects it. For example, selecting two contacts and then toggling one of them again
        // returns 1.
        if (selectedContacts.containsKey(contact.contactId)) {
            selectedContacts.remove(contact.contactId);
        } else {
            selectedContacts.put(contact.contactId, contact);
        }
        notifyDataSetChanged();
        return selectedContacts.size();
    }

    /**
     * Get selected contacts
     *
     * @return Selected contacts
     */
    public Map<String, ContactSelectionItem> getSelectedContacts() {
        // Returns the live map rather than a copy.
        return selectedContacts;
    }

    /**
     * Async task object to load contact data in background
     */
    private class ContactsLoadTask extends AsyncTask<Cursor, Void, Void> {

        /**
         * The task's own list is filled in the background and copied into the adapter's list only
         * in deliverResult, on the main thread.
         */
        private ArrayList<ContactSelectionItem> contacts = new ArrayList<>();
        private Cursor cursor;

        @Override
        protected Void doInBackground(Cursor... cursors) {
            return loadContacts(cursors);
        }

        @Override
        protected void onPostExecute(Void result) {
            deliverResult(result);
        }

        protected Void loadContacts(Cursor... cursors) {
            cursor = cursors[0];
            try {
                // A null or empty cursor leaves this list empty, which still clears the adapter's
                // contacts when the task delivers.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String contactId = WorkflowContactsQuery.readString0(cursor);
                        // Inside a do-while, continue jumps to the loop condition, so the cursor
                        // still moves to the next row.
                        if (!UserGroupHelper.isMemberOfEveryoneGroup(contactId)) {
                            continue;
                        }
                        ContactSelectionItem contact = new ContactSelectionItem();
                        contact.departmentName = WorkflowContactsQuery.readString4(cursor);
                        contact.jobTitle = WorkflowContactsQuery.readString5(cursor);
                        contact.email = WorkflowContactsQuery.readString3(cursor);
                        contact.userCode = WorkflowContactsQuery.readString7(cursor);
                        contact.sortKey = WorkflowContactsQuery.readString8(cursor);
                        contact.searchKey = WorkflowContactsQuery.readString9(cursor);
                        contact.status = WorkflowContactsQuery.readInt6(cursor);

                        contact.name = WorkflowContactsQuery.readString1(cursor);
                        // A name that is null or empty falls back to the name_no_member string
                        // from the adapter's context.
                        if (TextUtils.isEmpty(contact.name)) {
                            contact.name = context.getString(R.string.name_no_member);
                        }
                        contact.contactId = contactId;

                        contact.avatarUrl = ApiHelper.buildUrl(WorkflowContactsQuery.readString2(cursor), true);

                        contacts.add(contact);
                    } while (!isCancelled() && cursor.moveToNext());
                }
            } catch (Exception e) {
                CommonLogger.ignore(e);
            }
            return null;
        }

        /**
         * Reached through onPostExecute on the main thread. It records the cursor, replaces the
         * adapter's contacts with this task's list and refreshes the rows.
         */
        protected void deliverResult(Void result) {
            super.onPostExecute(result);
            WorkflowContactsSelectionAdapter.this.cursor = cursor;
            WorkflowContactsSelectionAdapter.this.contacts.clear();
            WorkflowContactsSelectionAdapter.this.contacts.addAll(this.contacts);
            notifyDataSetChanged();
        }
    }

    /**
     * Row model; loadContacts fills every field from cursor columns.
     */
    public static class ContactSelectionItem extends ContactDataItem {
        public String contactId;
        public String avatarUrl;
        public String departmentName, jobTitle, email, userCode, sortKey, searchKey;
        public int status;
    }
}
