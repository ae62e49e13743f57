/*
 * Walks a scheduler entry-contacts cursor once, recording a day entry for every row in a
 * KeyedCache and one contact item for each distinct user id. Contacts keep the order in which
 * their user ids first appear because the map is linked. Both collections are built in the
 * background and passed together to the callback. Errors are logged, and partial results are still
 * delivered.
 */
package com.galvinia.soltenor.scheduler.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.adapter.dataitem.DepartmentItem;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.fragment.cache.DayEntry;
import com.galvinia.soltenor.fragment.cache.KeyedCache;
import com.galvinia.soltenor.projection.SchedulerQuery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactsLoader extends AsyncTask<Void, Void, Void> {
    /**
     * Keyed by user id, so a user with many entries yields a single contact.
     */
    private Map<String, DepartmentItem> contactMap;
    private Cursor cursor;
    private Callback callback;
    private KeyedCache entryData;

    public ContactsLoader(Cursor cursor, Callback callback) {
        contactMap = new LinkedHashMap<>();
        this.cursor = cursor;
        this.callback = callback;
        entryData = new KeyedCache();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadContacts(params);
    }

    protected Void loadContacts(Void... voids) {
        try {
            if ( cursor != null && cursor.getCount() > 0 ) {
                readContacts(cursor);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        return null;
    }

    private void readContacts(Cursor cursor) {
        cursor.moveToFirst();
        do {
            String userId = cursor.getString(SchedulerQuery.ENTRY_CONTACTS_PROJ_COL.USER_ID.ordinal());
            String imageUrl = cursor.getString(SchedulerQuery.ENTRY_CONTACTS_PROJ_COL.AVATAR_ID.ordinal());
            // The entry is added before the duplicate check in addContact, so repeated users still
            // contribute every entry.
            addEntry(cursor, userId);
            addContact(cursor, userId, imageUrl);
        } while ( ! isCancelled() && cursor.moveToNext() );
    }

    private void addContact(Cursor cursor, String userId, String imageUrl) {
        // The first row seen for a user fixes that contact's name and image; later rows for the
        // same user are ignored.
        if( contactMap.get(userId) != null ) {
            return;
        }
        DepartmentItem item = new DepartmentItem();
        // The user id is stored as parentId and the built image URL as id.
        item.parentId = userId;
        item.id = ApiHelper.buildUrl(imageUrl, true);
        item.name = cursor.getString(SchedulerQuery.ENTRY_CONTACTS_PROJ_COL.CONTACT_NAME.ordinal());
        contactMap.put(userId, item);
    }

    private void addEntry(Cursor cursor, String userId) {
        DayEntry entry = new DayEntry();
        entry.setTimeSlotId(cursor.getString(SchedulerQuery.ENTRY_CONTACTS_PROJ_COL.TIME_SLOT_ID.ordinal()));
        entry.setDate(cursor.getString(SchedulerQuery.ENTRY_CONTACTS_PROJ_COL.DATE.ordinal()));
        entry.setUserId(userId);
        entryData.put(entry);

    }

    /**
     * Copies the values into a new list in first-seen user order, so the callback does not hold
     * the map's live values view.
     */
    private List<DepartmentItem> toList(Map<String, DepartmentItem> map) {
        return new ArrayList<>(map.values());
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyResult(result);
    }

    protected void notifyResult(Void result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onContactsLoaded(entryData, toList(contactMap));
        }
    }

    public interface Callback {
        void onContactsLoaded(KeyedCache entryData, List<DepartmentItem> contacts);
    }
}
