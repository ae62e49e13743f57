/*
 * Lists the members of one chat who can be made group admin, lets the user select one and submits
 * it as a background job. Setup starts loader 1, which reads the chat's creator ids and member
 * count. parseChatInfo stores those ids, which are excluded from the lists together with the
 * signed-in account, and then starts loader 0, the paged member roster. Search text is debounced
 * by 500 ms. Non-empty text runs loader 2 against the full-text contacts index, ContactIdsTask
 * gathers the matching ids into matchedIds off the main thread, and loader 0 is then restarted
 * filtered by them. Scrolling near the end raises pageSize by 50 until a reload returns no more
 * rows, and a MarkedText event reports the job's outcome.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.AddGroupAdminAdapter;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.MarkedText;
import com.galvinia.soltenor.hook.BaseContactsItemUiHook;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.AddGroupAdminJob;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loader ids are fixed: 1 is chat info, 0 is the member roster page and 2 is the full-text id
 * search. onCreateLoader and deliverCursor both switch on these same values.
 */
public class AddGroupAdminFragment extends BaseFragment implements LoaderManager.LoaderCallbacks,
        AddGroupAdminAdapter.OnDataSetLoadedListener {

    /**
     * Filled by the generated ViewBinder in onCreateView and set to null in onDestroyView, so
     * these fields are valid only between those two calls.
     */
    ListView mListView;
    ViewStub mStickySearchBarStub;
    RelativeLayout mRootLayout;

    public static class AddGroupAdminQuery {
        /**
         * The column order must match CHATROOM_MEMBER_PROJ_COL, because the enum ordinals serve as
         * cursor column indices.
         */
        private static final String[] contactProjection = {
                SoltenorContent.Contacts.Columns.ID.getName(),
                SoltenorContent.Contacts.Columns.NAME.getName(),
                SoltenorContent.Contacts.Columns.AVATAR_ID.getName(),
                SoltenorContent.Contacts.Columns.DESCRIPTION.getName(),
                SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName(),
                SoltenorContent.Contacts.Columns.DEPARTMENT.getName(),
                SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName(),
                SoltenorContent.Contacts.Columns.PHONE_NUM.getName(),
                SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName(),
                SoltenorContent.Contacts.Columns.STORE_NAME.getName()
        };

        public enum CHATROOM_MEMBER_PROJ_COL {
            ID, NAME, AVATAR_ID, DESCRIPTION, PUBLIC_MESSAGE, DEPARTMENT,
            DEVICE_COUNT, PHONE_NUM, JOB_FUNCTION, STORE_NAME
        }

        /**
         * The order must match CHAT_INFO_PROJ_COL, because parseChatInfo reads columns by their
         * ordinals.
         */
        private static final String[] chatInfoProjection = {
                SoltenorContent.ChatInfo.Columns.CHAT_CREATOR_ID.getName(),
                SoltenorContent.ChatInfo.Columns.CHAT_MEMBER_COUNT.getName()
        };

        enum CHAT_INFO_PROJ_COL {
            CHAT_CREATOR_ID, CHAT_MEMBER_COUNT
        }

        /**
         * A single-column projection for the full-text query. FTS_CONTACT_PROJ_COL.ID has ordinal
         * 0 and indexes it.
         */
        private static final String[] idProjection = {
                SoltenorContent.Contacts.Columns.ID.getName()
        };

        static String[] getContactProjection() {
            return contactProjection;
        }

        static String[] getChatInfoProjection() {
            return chatInfoProjection;
        }

        static String[] getIdProjection() {
            return idProjection;
        }

        enum FTS_CONTACT_PROJ_COL {
            ID
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. It is used only to delay and
     * cancel searchRunnable.
     */
    private Handler handler = new Handler();
    private AddGroupAdminAdapter adapter;
    private SearchBar searchBar;
    private String searchText;
    /**
     * The row limit for loader 0. It starts at 50, grows by 50 on each load-more, and
     * reloadLoaders resets it to 50.
     */
    private int pageSize = 50;
    /**
     * Stays true from a load-more restart until loader 0 delivers, which blocks overlapping page
     * requests.
     */
    private boolean loadingMore;
    private boolean reachedEnd;
    /**
     * The row count of the last loader 0 cursor. It starts at -1, so the first delivery can never
     * match it and set reachedEnd.
     */
    private int previousCount = -1;
    private Toast toast;

    /**
     * Holds the creator ids parsed from chat info. Together with the signed-in account they are
     * excluded from both the roster and the full-text queries.
     */
    private List<String> memberIds = new ArrayList<>();
    private String chatId;

    /**
     * Runs the search for the latest text once typing pauses. The context check skips the reload
     * if the fragment has been detached by then.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Removes any other pending post of this runnable, so one pause produces one reload.
            handler.removeCallbacks(this);

            if (getContext() == null) return;

            reloadLoaders(searchText);
        }
    };

    /*
    listener when chat search text input bar text changed
     */
    private SearchBar.TextChangeListener searchListener = new SearchBar.TextChangeListener() {
        @Override
        public void onTextChanged(String text) {
            if (getContext() == null) return;

            // While the background full-text index update is still pending, non-empty input shows
            // the indexing toast. The search is still scheduled below.
            if (BackgroundTaskRequest.isPending(TNBackgroundTaskIntentService.class, TaskKeys.contactsFtsDataUpdate)
                    && !TextUtils.isEmpty(text)) {
                showFtsIndexingToast();
            }
            searchText = text;
            // Whitespace-only input is treated as empty, so it clears the filter instead of
            // running a full-text query.
            if (TextUtils.isEmpty(searchText.trim())) searchText = "";
            // Cancelling and re-posting restarts the delay on each keystroke. For example, three
            // letters typed 200 ms apart produce one search, 500 ms after the third letter.
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 500);
        }
    };

    private ContactsItemUiHook contactsHook;
    private ContactIdsTask contactIdsTask;
    /**
     * A null value means no search filter. A non-null set, even an empty one, restricts loader 0
     * to exactly these contact ids.
     */
    private HashSet<String> matchedIds;
    /**
     * The chat's member count minus the number of creator ids. It is used as the adapter's header
     * count when no search is active.
     */
    private int nonAdminCount;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        deliverCursor(loader, (Cursor) data);
    }

    /**
     * The chat id travels in the fragment arguments under EXTRA_CHAT_ID, so it survives recreation
     * of the fragment.
     */
    public static AddGroupAdminFragment newInstance(String chatId) {
        AddGroupAdminFragment fragment = new AddGroupAdminFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CHAT_ID", chatId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_group_admin, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().hideRightText();
        contactsHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");

        disableLayoutTransition();

        chatId = getArguments().getString("EXTRA_CHAT_ID");

        searchBar = SearchBar.create(getContext(), mStickySearchBarStub, mListView);
        searchBar.setOnTextChangedListener(searchListener);
        // Search stays disabled until the adapter reports data through onDataSetLoaded.
        searchBar.disable();
        adapter = new AddGroupAdminAdapter(getContext(), this);
        // for infinite list
        onNotFound();
        mListView.setAdapter(adapter);

        // async load data
        getLoaderManager().restartLoader(1, null, this);
    }

    /**
     * adjust list view for infinite scroll
     */
    private void onNotFound() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                maybeLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    /**
     * Example: with 60 rows, 10 visible and the first visible at 46, 46 + 10 + 5 = 61 >= 60, so
     * pageSize becomes 100. The check needs more than one visible row, and it returns early while
     * a load is running or after the end is reached.
     */
    private void maybeLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean shouldLoad = visibleItemCount > 1 && firstVisibleItem + visibleItemCount + 5 >= totalItemCount;
        if (shouldLoad) {
            if (loadingMore || reachedEnd) return;
            pageSize += 50;
            CommonLogger.logInfo("load more contacts, count: " + pageSize);
            loadingMore = true;
            // Restarting reruns the whole query with the larger limit, so the list is replaced
            // rather than appended to.
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    /**
     * Resets paging to the first page and drops loaders 0 and 2, so results from earlier text are
     * not delivered. Empty text cancels the id task, clears matchedIds and reloads the unfiltered
     * roster. Otherwise only loader 2 runs, and loader 0 is restarted later by ContactIdsTask.
     */
    private void reloadLoaders(String searchText) {
        pageSize = 50;
        reachedEnd = false;
        getLoaderManager().destroyLoader(0);
        getLoaderManager().destroyLoader(2);
        if (TextUtils.isEmpty(searchText)) {
            cancelContactIdsTask();
            matchedIds = null;
            getLoaderManager().restartLoader(0, null, this);
        } else {
            getLoaderManager().restartLoader(2, null, this);
        }
    }

    private void showFtsIndexingToast(){
        // A new toast is made only when none exists or the previous one is no longer shown, so
        // fast typing does not stack toasts.
        if(toast == null || toast.getView() == null || !toast.getView().isShown()){
            toast = Toast.makeText(getContext(), R.string.search_na_for_fts_indexing, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
            case R.id.toolbar_right_textview:
                addSelectedAdmin();
                break;
        }
    }

    /**
     * Submits one id, the first that the selected set's iterator returns. The outcome arrives as a
     * MarkedText event handled by handleGroupSettingsEvent.
     */
    private void addSelectedAdmin() {
        if (!adapter.getSelectedIds().isEmpty()) {
            getHostActivity().getDialogHelper().showProgress();

            String selectedId = adapter.getSelectedIds().iterator().next();
            AddGroupAdminJob job = new AddGroupAdminJob(chatId, selectedId);
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
        }
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 1:
                return buildChatInfoLoader();
            case 0:
                return buildMembersLoader();
            case 2:
                return buildContactsLoader();
        }
        // Any id other than 0, 1 or 2 yields no loader.
        return null;
    }

    /**
     * The hook builds the full-text match clause and its arguments. The query is then narrowed to
     * contact type 0, excludes self and the creator ids, and returns only the id column for
     * ContactIdsTask.
     */
    private Loader<Cursor> buildContactsLoader() {
        List<Object> args = new ArrayList<>();
        // Copies the field into a local so the query uses the text as it stood when the loader was
        // built.
        final String searchText = this.searchText;
        BaseContactsItemUiHook.SearchQuery fts = contactsHook.buildDefaultQuery(searchText);
        String sql = fts.getSql();
        args.addAll(Arrays.asList(fts.getArgs()));
        String selection = sql + " and " + SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName()
                + " = 0";
        // exclude self and existed group admin
        final SqlUtils.Selection2 memberIdSelection = SqlUtils.inCollectionSplit(
                getExcludedMemberIds(), SoltenorContent.Contacts.Columns.ID.getName(), false, true);
        selection += " and " + memberIdSelection.getClause();
        args.addAll(Arrays.asList(memberIdSelection.getArgs()));

        return new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.contactsFtsUri,
                AddGroupAdminQuery.getIdProjection(),
                selection,
                args.toArray(new String[args.size()]),
                null);
    }

    /**
     * Selects this chat's members, minus the excluded ids and, during a search, limited to
     * matchedIds. The limit clause is appended to the sort order string, because CursorLoader
     * takes no separate limit argument.
     */
    private Loader<Cursor> buildMembersLoader() {
        String selection = "chatMember." + SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ?";
        List<Object> args = new ArrayList<>();
        args.add(chatId);
        // exclude self and existed group admin
        final SqlUtils.Selection2 memberIdSelection = SqlUtils.inCollectionSplit(getExcludedMemberIds(),
                "contacts." + SoltenorContent.Contacts.Columns.ID.getName(), false, true);
        selection += " and " + memberIdSelection.getClause();
        args.addAll(Arrays.asList(memberIdSelection.getArgs()));

        // for filtering in search
        if (matchedIds != null) {
            final SqlUtils.Selection2 matchedSelection = SqlUtils.inCollectionSplit(
                    matchedIds, SoltenorContent.Contacts.Columns.ID.getName(), true, true);
            selection = selection + " and " + matchedSelection.getClause();
            args.addAll(Arrays.asList(matchedSelection.getArgs()));
        }

        String names = new SqlUtils.OrderClause(SoltenorContent.Contacts.Columns.NAME.getName())
                .withNoCase(true).toClause();
        String limit = SqlUtils.limitClause(pageSize);

        String sort;
        // When searching, the hook's expression comes before the case-insensitive name order. The
        // comma is added only when that expression is non-empty.
        if (TextUtils.isEmpty(searchText)) {
            sort = "";
        } else {
            sort = contactsHook.buildSearchFilter("contacts." + SoltenorContent.Contacts.Columns.NAME.getName(), searchText);
        }

        if (!TextUtils.isEmpty(sort)) {
            sort += ", ";
        }
        sort += names;
        sort += limit;

        return new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.contactsChatMemberRosterUri,
                AddGroupAdminQuery.getContactProjection(),
                selection,
                args.toArray(new String[args.size()]), sort);
    }

    /**
     * The list always starts with the signed-in account id, and a creator id equal to it is
     * skipped so it appears once. For example, self a with memberIds [a, b] gives [a, b].
     */
    private ArrayList<String> getExcludedMemberIds() {
        final String selfId = SessionManager.getInstance().getActiveAccountId();
        final ArrayList<String> excludeIds = new ArrayList<>();
        excludeIds.add(selfId);
        for (String memberId : memberIds) {
            //exclude self, prevent show self again
            if (selfId.equals(memberId)) {
                continue;
            }
            excludeIds.add(memberId);
        }
        return excludeIds;
    }

    private Loader<Cursor> buildChatInfoLoader() {
        return new CursorLoader(getActivity(),
                SoltenorContent.ChatInfo.chatInfoUri,
                AddGroupAdminQuery.getChatInfoProjection(),
                SoltenorContent.ChatInfo.Columns.CHAT_ID.getName() + " = ?",
                new String[]{chatId}, null);
    }

    /**
     * Dispatches on the loader id. For loader 0, updateLoadMoreState must run before loadingMore
     * is cleared, because it checks whether this delivery came from a load-more.
     */
    public void deliverCursor(Loader<Cursor> loader, Cursor data) {
        final int id = loader.getId();
        switch (id) {
            case 1:
                parseChatInfo(data);
                break;
            case 0:
                adapter.changeCursor(data);
                int current = data == null ? 0 : data.getCount();
                updateLoadMoreState(previousCount, current);
                previousCount = current;
                loadingMore = false;
                updateAdapterCount(data);
                break;
            case 2:
                startContactIdsTask(data);
                break;
        }
    }

    /**
     * Example: previousCount is 73, a load-more raises the limit to 100, and the cursor still has
     * 73 rows, so reachedEnd is set and scrolling stops requesting pages. Any delivery not caused
     * by a load-more clears reachedEnd.
     */
    private void updateLoadMoreState(int previous, int current) {
        if (previous == current && loadingMore) {
            reachedEnd = true;
        } else if (!loadingMore) {
            reachedEnd = false;
        }
    }

    /**
     * During a search the header count is the number of matched rows. Otherwise it is
     * nonAdminCount from chat info.
     */
    private void updateAdapterCount(Cursor data) {
        if (adapter == null || getContext() == null || data == null) {
            return;
        }

        if (matchedIds != null) {
            try {
                int count = data.getCount();
                adapter.setHeaderCount(count);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        } else adapter.setHeaderCount(nonAdminCount);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads only the first row. A null, empty or unreadable cursor leaves no creator ids and a
     * member count of 0.
     */
    private void parseChatInfo(Cursor data) {
        String creatorIds = "";
        int memberCount = 0;
        if (data != null) {
            try {
                if (data.getCount() > 0) {
                    data.moveToFirst();
                    creatorIds = data.getString(AddGroupAdminQuery.CHAT_INFO_PROJ_COL.
                            CHAT_CREATOR_ID.ordinal());
                    memberCount = data.getInt(AddGroupAdminQuery.CHAT_INFO_PROJ_COL.
                            CHAT_MEMBER_COUNT.ordinal());
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        memberIds.clear();
        // Creator ids are comma-separated. With 10 members and "a,b", memberIds is [a, b] and
        // nonAdminCount is 8. An empty string leaves the list cleared.
        final String[] split = TextUtils.isEmpty(creatorIds) ? new String[0] : creatorIds.split(",");
        if (split.length > 0) {
            memberIds = new ArrayList<>(Arrays.asList(split));
        }
        nonAdminCount = memberCount - memberIds.size();

        // Starts the roster only after memberIds is set, since its exclusion clause reads them.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onDataSetLoaded() {
        // force redraw on old API levels
        refreshListViewForOldApi();
        // Search becomes usable only once the adapter has data.
        searchBar.enable();
    }

    /**
     * On API 15 and lower, hiding and re-showing the list makes it lay out again.
     */
    private void refreshListViewForOldApi() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mListView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    private void disableLayoutTransition() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mRootLayout.setLayoutTransition(null);
        }
    }

    /**
     * List position 0 is ignored, and later positions map to adapter item position - 1.
     */
    void onItemClick(int position) {
        int adjust = position - 1;
        if (adjust < 0) {
            return;
        }
        adapter.selectItem(adjust);
        // show the confirm action once a member is selected
        if (!adapter.getSelectedIds().isEmpty()) {
            // The confirm action appears once at least one member is selected. addSelectedAdmin
            // also checks the selection again.
            getHostActivity().getToolBarHandler().showRightText(R.string.add_group_admin_confirm);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which sets the three view fields to null.
        ButterKnife.unbind(this);
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> observable) {
        // Only MarkedText events are acted on; all other event objects are ignored.
        return observable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof MarkedText) {
                    handleGroupSettingsEvent((MarkedText) o);
                }
            }
        });
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * A marked event means success: the progress dialog is dismissed and the activity closes when
     * the message's button is pressed. Otherwise an error dialog is shown.
     */
    public void handleGroupSettingsEvent(MarkedText event) {
        if (event.marked) {
            getHostActivity().getDialogHelper().dismissProgress();
            getHostActivity().getDialogHelper().showMessage(R.string.group_settings_updated, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            });
        } else {
            getHostActivity().getDialogHelper().showError();
        }
    }

    private void cancelContactIdsTask() {
        if (contactIdsTask != null) {
            // Passing true allows interruption, and the read loop also checks isCancelled between
            // rows.
            contactIdsTask.cancel(true);
            contactIdsTask = null;
        }
    }

    private void startContactIdsTask(Cursor contactIds) {
        // Cancels any running task first, so only the newest search result can set matchedIds.
        cancelContactIdsTask();

        contactIdsTask = new ContactIdsTask(contactIds);
        contactIdsTask.execute();
    }

    /**
     * Reads the ids from loader 2's cursor off the main thread, then applies them on the main
     * thread in onPostExecute.
     */
    private class ContactIdsTask extends AsyncTask<Void, Void, Void> {
        private Cursor cursor;
        private Set<String> contactIds;

        public ContactIdsTask(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (cursor == null) {
                return null;
            }

            try {
                // An empty cursor gives an empty set, which filters the roster to no rows. A null
                // cursor or an exception leaves contactIds null, so onPostExecute does nothing.
                if (cursor.moveToFirst()) {
                    contactIds = new HashSet<String>(cursor.getCount());
                    do {
                        // Ordinal 0 is the single id column of the id projection.
                        contactIds.add(cursor.getString(AddGroupAdminQuery.FTS_CONTACT_PROJ_COL.ID.ordinal()));
                    } while (!isCancelled() && cursor.moveToNext());
                } else {
                    contactIds = new HashSet<String>();
                }
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (getContext() == null || contactIds == null) {
                return;
            }

            // Copies the ids into the fragment's filter, then reloads the roster so
            // buildMembersLoader applies them.
            matchedIds = new HashSet<String>(contactIds);
            getLoaderManager().restartLoader(0, null, AddGroupAdminFragment.this);
        }
    }

}
