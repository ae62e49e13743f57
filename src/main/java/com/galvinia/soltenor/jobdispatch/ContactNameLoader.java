/*
 * Looks up one contact's name on a background thread and passes it to NameCallback on the main
 * thread. The query asks the contacts provider only for the NAME column, where ID equals
 * contactId, bound as a selection argument. Only the first matching row is read. The name stays
 * null when nothing matches, the cursor is null or the query throws.
 */
package com.galvinia.soltenor.jobdispatch;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.data.provider.SoltenorContent;

/** Loads and returns by callback name of Contact by id */
public class ContactNameLoader extends AsyncTask<Void, Void, Void> {

    private String contactId;
    private Context context;
    private NameCallback listener;
    /**
     * Result handed to the callback; null unless a matching row was found.
     */
    private String name;

    public ContactNameLoader(String contactId, Context context, NameCallback listener) {
        this.contactId = contactId;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            Cursor cur = context.getContentResolver().query(
                    SoltenorContent.Contacts.CONTACTS_URI,
                    new String[] {
                            SoltenorContent.Contacts.Columns.NAME.getName(),
                    },
                    SoltenorContent.Contacts.Columns.ID.getName() + " = ?",
                    new String[] {contactId},
                    null
            );

            if (cur == null) return null;

            if (cur.moveToFirst()) {
                // Index 0 is NAME, the only column in the projection.
                name = cur.getString(0);
            }

            cur.close();

        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        // With no listener the name is dropped.
        if (listener != null)
            listener.onPostExecute(name);
    }

    public interface NameCallback {
        public void onPostExecute(String name);
    }
}
