/*
 * Resolves a set of contact ids to names on a background thread and passes them to
 * ContactsCallback on the main thread. The ids come from a JSON string array, or from the raw
 * string as one id when it is not valid JSON. They become an IN selection, and the provider
 * returns NAME and ID ordered by name without case. Each row is added to a
 * JobDispatchSelectedContacts and its name is appended to a newline-separated string.
 */
package com.galvinia.soltenor.jobdispatch;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.api.model.JobDispatchSelectedContacts;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

public class ContactNamesLoader extends AsyncTask<Void, Void, Void> {

    private String idsJson;
    private Context context;
    private ContactsCallback listener;
    /**
     * Newline-joined names in query order; stays null when no row matched or the query failed.
     */
    private String names;
    private JobDispatchSelectedContacts jdSelectedContacts;

    public ContactNamesLoader(String idsJson, Context context, ContactsCallback listener) {
        this.idsJson = idsJson;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // Created first so the callback gets an object, possibly empty, even when no row
            // matches.
            jdSelectedContacts = new JobDispatchSelectedContacts();

            // Starts as an empty list so the parse-error fallback below has a list to add the raw
            // string to.
            ArrayList<String> ids = new ArrayList<>();
            try {
                ids = JsonMapperUtils.createMapper()
                        .readValue(idsJson, new TypeReference<ArrayList<String>>() {});
            }
            catch (JsonParseException e) {
                CommonLogger.logException(e);
                // Only JsonParseException falls back; a bare token such as abc123 becomes the list
                // [abc123]. Other mapping errors go to the outer catch and skip the query.
                ids.add(idsJson); // may be single id, not json array
            }

            // The id values are placed in the selection text itself, which is why the query passes
            // null selection arguments.
            String selection = SqlUtils.inCollectionLiteral(ids,
                    SoltenorContent.Contacts.Columns.ID.getName(), true);

            Cursor cur = context.getContentResolver().query(
                    SoltenorContent.Contacts.CONTACTS_URI,
                    new String[] {
                            SoltenorContent.Contacts.Columns.NAME.getName(),
                            SoltenorContent.Contacts.Columns.ID.getName()
                    },
                    selection,
                    null,
                    new SqlUtils.OrderClause(SoltenorContent.Contacts.Columns.NAME.getName())
                            .withNoCase(true).toClause());

            if (cur == null) return null;

            if (cur.moveToFirst()) {
                // This local builder shadows the field of the same name; the field is set only
                // after the loop.
                StringBuilder names = new StringBuilder();

                do {
                    String name = cur.getString(0);
                    String id = cur.getString(1);

                    jdSelectedContacts.addContact(id, name);
                    // The separator goes only between names: names A then B give "A\nB".
                    names = names.append(names.length() > 0 ? "\n" : "").append(name);

                    // A cancel keeps what was gathered so far; AsyncTask then skips onPostExecute.
                    if (isCancelled()) break;
                } while (cur.moveToNext());

                this.names = names.toString();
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
        if (listener != null)
            listener.onPostExecute(names, jdSelectedContacts);
    }

    public interface ContactsCallback {
        public void onPostExecute(String names, JobDispatchSelectedContacts jdContacts);
    }
}
