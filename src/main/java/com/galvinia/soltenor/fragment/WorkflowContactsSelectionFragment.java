/*
 * Lets the user pick one or several contacts from the local contacts provider and returns their
 * ids to the calling activity under EXTRA_RETURN_SELECTED_CONTACTS. Loader 1 lists contacts joined
 * with their user groups; text typed in the search bar waits out a 500 ms pause and then runs
 * loader 2 against the full-text contacts table. A ContactIdsTask reads that cursor's ids into
 * matchedContactIds and restarts loader 1, which then limits and ranks the list by them, while an
 * empty search clears the ids and reloads the full list. The first empty result of loader 1 queues
 * one background request for the user groups' contacts.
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
import com.galvinia.soltenor.adapter.WorkflowContactsSelectionAdapter;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.BaseContactsItemUiHook;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.RequestUsergroupContactJob;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.soltenor.base.AbstractBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkflowContactsSelectionFragment extends BaseSoltenorFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private List<String> filterUserGroupIds;
    private List<String> excludeUserIds;
    private String toolbarTitle;
    private boolean multipleSelect;

    private ContactsItemUiHook contactsUiHook;
    private WorkflowContactsSelectionAdapter adapter;
    private boolean usergroupRequested;
    /**
     * Created with the looper of the thread that builds the fragment; searchRunnable runs there.
     */
    private Handler searchHandler = new Handler();
    /**
     * Runs once typing pauses; it does nothing when the fragment is detached, and otherwise
     * reloads with the value the searchText field holds at that moment.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            searchHandler.removeCallbacks(this);
            if (getContext() == null) {
                return;
            }
            reloadContacts(searchText);
        }
    };
    private String searchText;
    /**
     * Ids from the latest finished search; null means no search filter. createContactsLoader reads
     * it.
     */
    private HashSet<String> matchedContactIds;
    private ContactIdsTask idsTask;
    /**
     * Each change cancels the pending reload and posts a new one 500 ms later, so typing "ann"
     * quickly reloads once, with "ann"; whitespace-only text becomes "" and so brings back the
     * full list.
     */
    private SearchBar.TextChangeListener searchTextListener = new SearchBar.TextChangeListener() {
        @Override
        public void onTextChanged(String text) {
            if (getContext() == null) {
                return;
            }
            searchText = text;
            if (TextUtils.isEmpty(searchText.trim())) {
                searchText = "";
            }
            searchHandler.removeCallbacks(searchRunnable);
            searchHandler.postDelayed(searchRunnable, 500);
        }
    };

    /**
     * Every option goes into the arguments; onNotFound copies them into fields when the view is
     * set up.
     */
    public static WorkflowContactsSelectionFragment newInstance(final boolean multipleSelect,
                                                                final ArrayList<String> filterUserGroupIds,
                                                                final String toolbarTitle,
                                                                final ArrayList<String> excludeUserIds) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_MULTIPLE_SELECT", multipleSelect);
        args.putStringArrayList("EXTRA_FILTER_USER_GROUP_IDS", filterUserGroupIds);
        args.putString("EXTRA_TOOLBAR_TITLE", toolbarTitle);
        args.putStringArrayList("EXTRA_EXCLUDE_USER_IDS", excludeUserIds);

        WorkflowContactsSelectionFragment fragment = new WorkflowContactsSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_workflow_contacts_selection, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Order matters here: the arguments come first because the toolbar title and loader 1's
     * filters read them, the hook is made before any loader because both query builders call it,
     * and the adapter exists before loader 1 hands it a cursor.
     */
    @Override
    protected void getProjection() {
        onNotFound();
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().hideRightButton();
        getHostActivity().getToolBarHandler().setTitle(toolbarTitle);

        contactsUiHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");
        SearchBar.create(getContext(), mStickySearchBarStub, mListView)
                .setOnTextChangedListener(searchTextListener);

        adapter = new WorkflowContactsSelectionAdapter(getContext(), multipleSelect);
        mListView.setAdapter(adapter);

        // restartLoader discards any earlier loader with this id, so the list always starts from a
        // new query.
        getLoaderManager().restartLoader(1, null, WorkflowContactsSelectionFragment.this);
    }

    /**
     * Copies the four arguments into fields; either id list may be null when none was passed.
     */
    private void onNotFound() {
        multipleSelect = getArguments().getBoolean("EXTRA_IS_MULTIPLE_SELECT");
        filterUserGroupIds = getArguments().getStringArrayList("EXTRA_FILTER_USER_GROUP_IDS");
        toolbarTitle = getArguments().getString("EXTRA_TOOLBAR_TITLE");
        excludeUserIds = getArguments().getStringArrayList("EXTRA_EXCLUDE_USER_IDS");
    }

    /**
     * Destroys both loaders first so that neither delivers a result for the previous text. Empty
     * text cancels any ids task and shows the unfiltered list; other text runs loader 2 and leaves
     * the current matchedContactIds in place until the ids task replaces them. The loaders read
     * the searchText field, which is the value the runnable passes in.
     */
    private void reloadContacts(final String searchText) {
        getLoaderManager().destroyLoader(1);
        getLoaderManager().destroyLoader(2);

        if (TextUtils.isEmpty(searchText)) {
            cancelIdsTask();
            matchedContactIds = null;
            getLoaderManager().restartLoader(1, null, WorkflowContactsSelectionFragment.this);
        } else {
            getLoaderManager().restartLoader(2, null, WorkflowContactsSelectionFragment.this);
        }
    }

    /**
     * In multiple mode a tap toggles the contact and shows the selected count as the toolbar's
     * right text, which returns the picks when tapped, and hides that text again at zero; in
     * single mode the tap returns the contact at once.
     */
    void onContactSelected(int position) {
        WorkflowContactsSelectionAdapter.ContactSelectionItem contact =
                (WorkflowContactsSelectionAdapter.ContactSelectionItem) mListView.getItemAtPosition(position);

        if (multipleSelect) {

            int selectedCount = adapter.toggleSelection(contact);
            if (selectedCount > 0) {
                getHostActivity().getToolBarHandler()
                        .showRightText(getString(R.string.workflow_contacts_selection_done, selectedCount));
            } else {
                getHostActivity().getToolBarHandler()
                        .hideRightText();
            }

        } else {

            CommonLogger.logInfo("selected: " + contact.name);
            List<WorkflowContactsSelectionAdapter.ContactSelectionItem> selectedContacts = new ArrayList<>();
            selectedContacts.add(contact);
            returnSelectedContacts(selectedContacts);

        }
    }

    /**
     * The left button finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
            case R.id.toolbar_right_textview:
                // The picks come from the adapter's map values, so they follow that map's
                // iteration order.
                returnSelectedContacts(new ArrayList(adapter.getSelectedContacts().values()));
                break;
        }
    }

    /**
     * Returns only the contact ids, in list order, then closes the activity.
     */
    private void returnSelectedContacts(final List<WorkflowContactsSelectionAdapter.ContactSelectionItem> selectedContacts) {
        ArrayList<String> selectedIds = new ArrayList<>();
        for (WorkflowContactsSelectionAdapter.ContactSelectionItem contact : selectedContacts) {
            selectedIds.add(contact.contactId);
        }

        Intent data = new Intent();
        data.putExtra("EXTRA_RETURN_SELECTED_CONTACTS", selectedIds);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * usergroupRequested limits the job to one per fragment instance, even when later loads,
     * search-filtered ones included, also come back empty.
     */
    private void requestUsergroupContactsIfEmpty(Cursor data) {
        if ((data == null || data.getCount() <= 0) && !usergroupRequested) {
            usergroupRequested = true;
            SoltenorApp.getInstance().getOrCreateJobManager()
                    .addJobInBackground(new RequestUsergroupContactJob(filterUserGroupIds));
        }
    }

    /**
     * Ids other than 1 and 2 yield null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;
        switch (id) {
            case 1:
                loader = createContactsLoader();
                break;
            case 2:
                loader = createSearchLoader();
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        dispatchLoadResult(loader, data);
    }

    /**
     * Loader 1 feeds the adapter; loader 2's cursor is never shown and only supplies ids to the
     * task.
     */
    public void dispatchLoadResult(final Loader<Cursor> loader, final Cursor data) {
        switch (loader.getId()) {
            case 1:
                requestUsergroupContactsIfEmpty(data);
                adapter.loadCursor(data);
                break;
            case 2:
                startIdsTask(data);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Got Nothing to do
    }

    /**
     * Builds the selection over joined contact and user group rows; e.g. with filter groups "g1"
     * and "g2" the group ids are written in as literals and args stays empty, while without a
     * filter the current user group id is bound to the single ? placeholder.
     */
    private Loader<Cursor> createContactsLoader() {
        String selection = "contacts." + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = 0";

        if (matchedContactIds != null) {
            selection += " and " + SqlUtils.inCollectionLiteral(matchedContactIds, SoltenorContent.Contacts.Columns.ID.getName(), true);
        }

        String[] args;
        if (filterUserGroupIds != null && !filterUserGroupIds.isEmpty()) {
            selection += " and " + SqlUtils.inCollectionLiteral(filterUserGroupIds, SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName(), true);
            args = new String[0];
        } else {
            // Without a group filter a row matches the user's own group, or any row whose parent
            // user group is set.
            String userGroupId = SharedManagerProvider.getSharedManager().getUserGroupId();
            selection += " and ("
                    + SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName()
                    + " = ? or "
                    + SoltenorContent.ChildParentUserGroup.Columns.PARENT_USER_GROUP_ID.getName()
                    + " not null)";
            args = new String[] { userGroupId };
        }

        // Excluded ids go through the same helper, with false as its last flag where the other
        // filters pass true.
        if (excludeUserIds != null && !excludeUserIds.isEmpty()){
            selection += " and " + SqlUtils.inCollectionLiteral(excludeUserIds, SoltenorContent.Contacts.Columns.ID.getName(), false);
        }

        String sort = new SqlUtils.OrderClause(SoltenorContent.Contacts.Columns.NAME.getName())
                .withNoCase(true)
                .toClause();

        // While searching, the hook's filter expression is the first sort key and the
        // case-insensitive name sort breaks ties; with no search text only the name sort applies.
        String keywordFilter = TextUtils.isEmpty(searchText) ? "" : contactsUiHook.buildSearchFilter("contacts." + SoltenorContent.Contacts.Columns.NAME.getName(), searchText);
        String order = TextUtils.isEmpty(keywordFilter) ? "" : keywordFilter + ", ";
        order += sort;

        return new CursorLoader(
                getContext(),
                CustomSoltenorProvider.ProviderUris.contactsUserGroupContactsChildParentUri,
                com.galvinia.soltenor.fragment.workflowcontactcursors.WorkflowContactsQuery.getProjection(),
                selection,
                args,
                order);
    }

    /**
     * Queries the full-text table with the hook's SQL and arguments, limited to contact type 0,
     * and asks for no sort order because only the ids are used.
     */
    private Loader<Cursor> createSearchLoader() {
        BaseContactsItemUiHook.SearchQuery query = contactsUiHook.buildDefaultQuery(searchText);

        String selection = query.getSql()
                + " and " + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = 0";

        return new CursorLoader(
                getContext(),
                CustomSoltenorProvider.ProviderUris.contactsFtsUri,
                com.galvinia.soltenor.fragment.workflowcontactcursors.WorkflowContactsKeyQuery.getProjection(),
                selection,
                query.getArgs(),
                null);
    }

    /**
     * cancel(true) may interrupt the running read, the loop in loadIds also stops on isCancelled,
     * and a cancelled task never reaches onPostExecute.
     */
    private void cancelIdsTask() {
        if (idsTask != null) {
            idsTask.cancel(true);
            idsTask = null;
        }
    }

    /**
     * Only the newest task can apply its ids, because any earlier one is cancelled first.
     */
    private void startIdsTask(Cursor data) {
        cancelIdsTask();
        idsTask = new ContactIdsTask(data);
        idsTask.execute();
    }

    public static class ContactIdColumns extends AbstractBase {
        public static final String idColumn = SoltenorContent.Contacts.Columns.ID.getName();
    }

    /**
     * distinctIdColumn wraps the id column in DISTINCT, so a contact found in several joined rows
     * yields one id.
     */
    public static class ContactListColumns extends AbstractBase {
        public static final String distinctIdColumn = "DISTINCT (" + SoltenorContent.Contacts.Columns.ID.getName() + ")", nameColumn = SoltenorContent.Contacts.Columns.NAME.getName(), avatarColumn = SoltenorContent.Contacts.Columns.AVATAR_ID.getName();
        public static final String descriptionColumn = SoltenorContent.Contacts.Columns.DESCRIPTION.getName(), departmentColumn = SoltenorContent.Contacts.Columns.DEPARTMENT.getName(), publicMessageColumn = SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName(), deviceCountColumn = SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName(), phoneNumColumn = SoltenorContent.Contacts.Columns.PHONE_NUM.getName(), jobFunctionColumn = SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName();
        public static final String storeNameColumn = SoltenorContent.Contacts.Columns.STORE_NAME.getName();
    }

    // Collects the contact ids of the search result, then reloads the contact list filtered by them
    private class ContactIdsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Cursor delivered by loader 2 and read on the background thread.
         */
        private Cursor cursor;
        private Set<String> matchedIds;

        public ContactIdsTask(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return loadIds(voids);
        }

        @Override
        protected void onPostExecute(Void voids) {
            applyIds(voids);
        }

        /**
         * A null cursor leaves matchedIds null, so applyIds does nothing; a cursor with no rows
         * gives an empty set, which still triggers a reload with that empty set.
         */
        protected Void loadIds(Void... voids) {
            if (cursor == null) {
                return null;
            }

            try {
                if (!cursor.moveToFirst()) {
                    matchedIds = new HashSet<>();
                    return null;
                }

                // Sized to the row count; each row adds the value readString0 takes from it, and
                // duplicates collapse in the set.
                matchedIds = new HashSet<>(cursor.getCount());
                do {
                    matchedIds.add(com.galvinia.soltenor.fragment.workflowcontactcursors.WorkflowContactsKeyQuery.readString0(cursor));
                } while (!isCancelled() && cursor.moveToNext());

            } catch (Exception e) {
                // If reading fails, matchedIds is cleared so no partial set is applied and no
                // reload follows.
                matchedIds = null;
                CommonLogger.logException(e);
            }
            return null;
        }

        /**
         * Runs on the main thread; it stops when the fragment is detached or reading failed, and
         * otherwise copies the ids and restarts loader 1, whose selection then includes them.
         */
        protected void applyIds(Void result) {
            super.onPostExecute(result);

            if (getContext() == null) {
                return;
            }

            if (matchedIds == null) {
                return;
            }

            matchedContactIds = new HashSet<>(matchedIds);
            getLoaderManager().restartLoader(1, null, WorkflowContactsSelectionFragment.this);
        }
    }

    /**
     * Filled by the generated ViewBinder and null again once onDestroyView unbinds.
     */
    ListView mListView;
    View mBlankPageLayout;
    View mLoadingPageLayout;
    ViewStub mStickySearchBarStub;
}
