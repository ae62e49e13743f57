/*
 * Lets the user pick one or several contacts for a job dispatch and returns them to the calling
 * activity as its result. Loader 1 lists contacts of a user group and can be narrowed to the ids
 * in selectedUserIds. Loader 2 runs a full-text search that returns only contact ids. After each
 * text change a 500 ms delay passes, then reloadContacts starts loader 1 for an empty query or
 * loader 2 otherwise. Loader 2's cursor goes to SearchIdsTask, which collects the ids off the main
 * thread and restarts loader 1 with them. If the contact list comes back empty, a background fetch
 * job is queued once.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.ContactsSelectionAdapter;
import com.galvinia.soltenor.adapter.ContactsSelectionAdapter.ContactItem;
import com.galvinia.soltenor.api.model.JobDispatchSelectedContacts;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent.ChildParentUserGroup;
import com.galvinia.soltenor.data.provider.SoltenorContent.Contacts;
import com.galvinia.soltenor.data.provider.SoltenorContent.ContactsUserGroup;
import com.galvinia.soltenor.hook.BaseContactsItemUiHook.SearchQuery;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.RequestUsergroupContactJob;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.projection.JobDispatchQuery.FTS_SEARCH_PROJ_COL;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.ui.SearchBar.TextChangeListener;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JobDispatchContactsSelectionFragment extends BaseSoltenorFragment  implements LoaderManager.LoaderCallbacks {

    ListView mListView;
    View mBlankPageLayout;
    View mLoadingPageLayout;
    ViewStub mStickySearchBarStub;

    /**
     * Comes from the arguments. When it is empty, buildContactsQuery uses the default user group
     * instead.
     */
    private String filterStoreId;

    private boolean multipleSelect;
    /**
     * Once true, later empty results in this fragment instance do not queue another fetch job.
     */
    private boolean contactsRequested;
    private ContactsSelectionAdapter adapter;
    /**
     * Null until the first text change. A query made only of whitespace is stored as "".
     */
    private String searchQuery;

    private SearchIdsTask searchTask;
    /**
     * Ids matched by the last search. Null means loader 1 applies no id filter.
     */
    private HashSet<String> selectedUserIds;

    private ContactsItemUiHook contactsHook;

    /**
     * Delayed search reloads are posted here and removed again before each new post.
     */
    private Handler handler = new Handler();
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            // early exit when fragment destroyed
            if (getContext() == null) return;

            // Runs only when no further text change arrived within 500 ms of the last one.
            reloadContacts(searchQuery);
        }
    };

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The callbacks are raw-typed, so the casts depend on onCreateLoader only ever building
        // CursorLoaders.
        handleLoaderResult((Loader<Cursor>) loader, (Cursor) data);
    }

    /**
     * Both values are read back by onNotFound. A null or empty store id selects the default user
     * group.
     */
    public static JobDispatchContactsSelectionFragment newInstance(boolean multipleSelect, String filterStoreId) {
        JobDispatchContactsSelectionFragment fragment = new JobDispatchContactsSelectionFragment();
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_MULTIPLE_SELECT", multipleSelect);
        args.putString("EXTRA_FILTER_STORE_ID", filterStoreId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_dispatch_contacts_selection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {

        // Must run before the adapter is built, because the adapter's mode comes from
        // multipleSelect, which is read here.
        onNotFound();
        getHostActivity().getToolBarHandler().setTitle(R.string.content_store_report_job_dispatch_job);
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().hideRightButton();

        contactsHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");

        SearchBar sb = SearchBar.create(getContext(), mStickySearchBarStub, mListView);
        sb.setOnTextChangedListener(searchListener);

        adapter = new ContactsSelectionAdapter(getContext(), multipleSelect);
        mListView.setAdapter(adapter);

        // restartLoader rather than init, so the list is queried again each time the projection is
        // set up.
        getLoaderManager().restartLoader(1, null, this);
    }

    private void onNotFound() {
        Bundle args = getArguments();
        // getBoolean returns false when the key is absent, so a fragment not created by
        // newInstance runs in single-select mode.
        multipleSelect = args.getBoolean("EXTRA_IS_MULTIPLE_SELECT");
        filterStoreId = args.getString("EXTRA_FILTER_STORE_ID");
    }

    private void reloadContacts(String query) {
        // Both loaders and any running id task are dropped first, so a late result from the
        // previous query cannot overwrite the new one.
        cancelSearchTask();
        getLoaderManager().destroyLoader(1);
        getLoaderManager().destroyLoader(2);

        if (TextUtils.isEmpty(query)) {
            cancelSearchTask();
            // Clearing the id filter makes an empty query show the full group list again.
            selectedUserIds = null;
            getLoaderManager().restartLoader(1, null, this);
        } else {
            getLoaderManager().restartLoader(2, null, this);
        }
    }

    private TextChangeListener searchListener = new TextChangeListener() {
        @Override
        public void onTextChanged(String query) {
            // early exit when fragment destroyed
            if (getContext() == null) return;

            searchQuery = query;
            // Trimming is used only for this check, so "  " becomes "" while " ab " is kept as
            // typed.
            if (TextUtils.isEmpty(searchQuery.trim())) {
                searchQuery = "";
            }
            // Debounce: typing "a" then "b" within 500 ms cancels the first post, so only one
            // reload runs, for "ab".
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 500);
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
            case R.id.toolbar_right_textview:
                // The right toolbar text only appears in multi-select mode once at least one
                // contact is selected, and this returns every selected contact.
                returnSelectedContacts(new ArrayList<ContactsSelectionAdapter.ContactItem>(
                        adapter.getSelectedContacts().values()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void requestContactsIfEmpty(Cursor data) {
        // A null cursor and a zero-row cursor both count as empty.
        if ((data == null || data.getCount() <= 0) && !contactsRequested) {
            contactsRequested = true;
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new RequestUsergroupContactJob(filterStoreId));
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // These ids must match the ones passed to restartLoader, destroyLoader and
        // handleLoaderResult.
        switch (id) {
            case 1:
                return buildContactsQuery();

            case 2:
                return buildSearchQuery();

            default:
                return null;
        }
    }

    public void handleLoaderResult(Loader<Cursor> loader, Cursor data) {
        // Loader 1 fills the adapter. Loader 2 holds only ids, which go to the background task,
        // and that task then restarts loader 1.
        switch (loader.getId()) {
            case 1:
                requestContactsIfEmpty(data);
                adapter.loadContacts(data);
                break;

            case 2:
                startSearchTask(data);
                break;

        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // NO-OP
    }

    private Loader<Cursor> buildContactsQuery() {
        // Leaves out the active account's own contact (first argument) and keeps only rows of
        // contact type 0.
        String whereClause = ContactsUserGroup.Columns.CONTACT_ID.getName() + " <> ? and"
                + " contacts." + Contacts.Columns.CONTACT_TYPE.getName() + " = 0";
        if (selectedUserIds != null) {
            whereClause += " and " + SqlUtils.inCollectionLiteral(selectedUserIds, Contacts.Columns.ID.getName(), true);
        }

        String filterUserGroupId;
        // With no store, the second argument is the default user group, and rows that have any
        // parent user group also match. With a store, only that group matches.
        if (TextUtils.isEmpty(filterStoreId)) {
            filterUserGroupId = SharedManagerProvider.getSharedManager().getDefaultUserGroupId();
            whereClause += " and (" + ContactsUserGroup.Columns.USER_GROUP_ID.getName() + " = ? or "
                    + ChildParentUserGroup.Columns.PARENT_USER_GROUP_ID.getName() + " not null)";
        } else {
            filterUserGroupId = filterStoreId;
            whereClause += " and " + ContactsUserGroup.Columns.USER_GROUP_ID.getName() + " = ? ";
        }


        SqlUtils.OrderClause orderClause = new SqlUtils.OrderClause(Contacts.Columns.NAME.getName()).withNoCase(true);
        String order = orderClause.toClause();
        // With a search active, the hook's expression comes before the case-insensitive name
        // order. The comma is added only when the hook returns text, which gives either "expr,
        // name-order" or just the name order.
        if (!TextUtils.isEmpty(searchQuery)) {
            String defaultOrder = contactsHook.buildSearchFilter("contacts." + Contacts.Columns.NAME.getName(), searchQuery);
            if (!TextUtils.isEmpty(defaultOrder)) {
                defaultOrder += ", ";
            }
            order = defaultOrder + order;
        }


        // The two arguments bind in order: the account id to "<> ?" and the user group id to the
        // group "= ?".
        return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.contactsUserGroupContactsChildParentUri,JobDispatchQuery.getContactsColumns(),whereClause,new String[]{SessionManager.getInstance().getActiveAccountId(),filterUserGroupId},order);
    }

    private Loader<Cursor> buildSearchQuery() {
        SearchQuery query = contactsHook.buildDefaultQuery(searchQuery);
        // The hook supplies the full-text match SQL and its arguments, and the contact-type-0
        // condition is appended here.
        String whereClause = query.getSql() + " and " + Contacts.Columns.CONTACT_TYPE.getName() + " = 0";
        return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.contactsFtsUri,JobDispatchQuery.getContactIdColumns(),whereClause,query.getArgs(),null);
    }

    void onContactSelected(int position) {
        ContactItem contact = (ContactItem) mListView.getItemAtPosition(position);
        // In multi-select mode a tap toggles the contact. For example, n = 3 shows the done text
        // formatted with 3, while n = 0 hides it. In single-select mode the tapped contact is
        // returned at once.
        if (multipleSelect) {
            int n = adapter.toggleSelection(contact);
            if (n > 0) {
                getHostActivity().getToolBarHandler().showRightText(getString(R.string.job_dispatch_contacts_selection_done, n));
            } else {
                getHostActivity().getToolBarHandler().hideRightText();
            }

        } else {
            CommonLogger.logInfo("selected: " + contact.name);
            List<ContactItem> contacts = new ArrayList<>();
            contacts.add(contact);
            returnSelectedContacts(contacts);
        }
    }

    /**
     * The caller receives RESULT_OK with the contacts under EXTRA_RETURN_SELECTED_CONTACTS, and
     * the picker activity then closes.
     */
    private void returnSelectedContacts(List<ContactItem> contacts) {
        JobDispatchSelectedContacts selected = new JobDispatchSelectedContacts();
        for (ContactItem contact : contacts) {
            selected.addContact(contact.id, contact.name);
        }

        Intent data = new Intent();
        data.putExtra("EXTRA_RETURN_SELECTED_CONTACTS", selected);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    private void cancelSearchTask() {
        if (searchTask != null) {
            // cancel(true) may interrupt the worker thread. collectIds also checks isCancelled
            // between rows.
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    private void startSearchTask(Cursor data) {
        cancelSearchTask();
        // An AsyncTask instance can execute only once, so each search result gets a new task.
        searchTask = new SearchIdsTask(data);
        searchTask.execute();
    }

    // collects the ids of the contacts matching the search in the background
    private class SearchIdsTask extends AsyncTask<Void, Void, Void> {

        private Cursor c;
        private Set<String> contactIds;

        public SearchIdsTask(Cursor c) {
            this.c = c;
        }

        /**
         * Runs on the background thread. contactIds stays null when the cursor is null or reading
         * throws, and then applyIds skips the reload. A cursor with no rows yields an empty set,
         * which still triggers a reload.
         */
        protected Void collectIds(Void... ignored) {
            if (c == null) {
                return null;
            }

            try {
                if (c.moveToFirst()) {
                    contactIds = new HashSet<>(c.getCount());
                    do {
                        // The column is read by the enum's ordinal, so FTS_SEARCH_PROJ_COL must
                        // list its columns in the same order as getContactIdColumns.
                        String id = c.getString(FTS_SEARCH_PROJ_COL.ID.ordinal());
                        contactIds.add(id);
                    } while (!isCancelled() && c.moveToNext());
                    
                } else {
                    contactIds = new HashSet<>();
                }                
            }catch (Exception e) {
                CommonLogger.logException(e);
            }

            return null;
        }

        protected void applyIds(Void ignored) {
            super.onPostExecute(ignored);

            // early exit when fragment destroyed
            if (getContext() == null) return;

            // The ids are copied into a new set for the fragment. Restarting loader 1 then
            // rebuilds its query with this id filter and the current search ordering.
            if (contactIds != null) {
                selectedUserIds = new HashSet<String>(contactIds);
                getLoaderManager().restartLoader(1, null, JobDispatchContactsSelectionFragment.this);
            }
        }

        @Override
        protected Void doInBackground(Void... args) {
            return collectIds(args);
        }

        @Override
        protected void onPostExecute(Void ignored) {
            applyIds(ignored);
        }
    }
}
