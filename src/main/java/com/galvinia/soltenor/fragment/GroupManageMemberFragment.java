/*
 * Screen for picking contacts to add to a group chat or, when isAddMember is false, for removing
 * members; it is driven by cursor loaders chained through background tasks. In add mode the
 * user-group loader feeds ContactIdCollectTask, whose ID set limits the paged contacts loader. In
 * remove mode the included-contacts loader reads the ID list from the arguments. Search text is
 * debounced on the shared handler and runs a full-text loader, whose values CursorMemberIdsTask
 * stores in loadedMemberIds before rerunning the main loader. Confirming either returns the picks
 * to the calling activity or submits a job, whose result event is matched against
 * pendingRequestId.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.ChatPresenceEvent;
import com.galvinia.soltenor.event.NameHolder;
import com.galvinia.soltenor.event.TextVisible;
import com.galvinia.soltenor.event.ValueHolder;
import com.galvinia.soltenor.adapter.AddMemberSelectedAdapter;
import com.galvinia.soltenor.adapter.ManageMemberListAdapter;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.fragment.groupmanagemember.GroupManageMemberIdProjection;
import com.galvinia.soltenor.fragment.groupmanagemember.GroupManageMemberKeyProjection;
import com.galvinia.soltenor.fragment.groupmanagemember.GroupManageMemberProjection;
import com.galvinia.soltenor.hook.BaseContactsItemUiHook;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.CreateOrUpdateGroupChatJob;
import com.galvinia.soltenor.job.KickMemberJob;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.google.android.material.snackbar.Snackbar;
import com.hkgcommunity.R;
import com.soltenor.base.AbstractBase;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupManageMemberFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks, ManageMemberListAdapter.OnDataLoadedListener {
    /**
     * Argument keys. The two contact-ID lists travel as compressed byte arrays; the rest are plain
     * strings, ints and one boolean.
     */
    private static final String EXTRA_IS_ADD_MEMBER = "EXTRA_IS_ADD_MEMBER";
    private static final String EXTRA_EXCLUDE_CONTACT_IDS = "EXTRA_EXCLUDE_CONTACT_IDS";
    private static final String EXTRA_INCLUDE_CONTACT_IDS = "EXTRA_INCLUDE_CONTACT_IDS";
    private static final String EXTRA_CHAT_ID = "EXTRA_CHAT_ID";
    private static final String EXTRA_GROUP_PUBLIC_MSG = "EXTRA_GROUP_PUBLIC_MSG";
    private static final String EXTRA_GROUP_SERVER_IMAGE_URI = "EXTRA_GROUP_SERVER_IMAGE_URI";
    private static final String EXTRA_GROUP_NAME = "EXTRA_GROUP_NAME";
    /**
     * Key under which finishWithResult puts the compressed ID list string in the result intent.
     */
    public static final String EXTRA_SELECTED_CONTACT_IDS = "EXTRA_SELECTED_CONTACT_IDS";

    public static final String EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID = "EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID";
    public static final String EXTRA_GROUP_CONTACT_TYPE = "EXTRA_GROUP_CONTACT_TYPE";
    public static final String EXTRA_GROUP_SECURITY_LEVEL = "EXTRA_GROUP_SECURITY_LEVEL";
    public static final String EXTRA_GROUP_CAN_PUSH_TO_TALK = "EXTRA_GROUP_CAN_PUSH_TO_TALK";

    /**
     * Loader IDs, dispatched in onCreateLoader and handleLoadResult. restartLoader with one of
     * these replaces any query already running under that ID.
     */
    private static final int CONTACTS_LOADER_ID = 0;
    private static final int SELECTED_CONTACTS_LOADER_ID = 1;
    private static final int USER_GROUP_LOADER_ID = 2;
    private static final int INCLUDED_CONTACTS_LOADER_ID = 3;
    private static final int CONTACTS_FTS_SEARCH_LOADER_ID = 4;

    /**
     * Used only to debounce searchRunnable, so every search restart runs on the thread that
     * created the fragment.
     */
    private Handler handler = new Handler();

    /**
     * Assigned by the generated binder in onCreateView and nulled by ButterKnife.unbind in
     * onDestroyView, so these are valid only between those two calls.
     */
    ListView mListView;
    RecyclerView mRecyclerView;
    RelativeLayout mRootLayout;
    View mLoadingPageLayout;
    ViewStub mStickySearchBarStub;

    private ManageMemberListAdapter memberAdapter;
    private AddMemberSelectedAdapter selectedAdapter;

    /**
     * In add mode, the contact IDs gathered by ContactIdCollectTask from the user-group loader;
     * they limit the contacts and search loaders. This is a separate set from the user's picks,
     * which the adapter returns from getSelectedIds.
     */
    private HashSet<String> selectedIds = new HashSet<>();

    /**
     * Decompressed lists in bracketed, comma-and-space form such as [a, b], as the parsing in
     * ChatMemberIdsTask and onKickResult assumes. Each is an empty string when its argument was
     * absent.
     */
    private String excludeContactIds;
    private String includeContactIds;

    private boolean isAddMember; // false: kick member
    /**
     * Set once ChatMemberIdsTask finishes, so the preselection from another chat is applied only
     * once.
     */
    private boolean membersLoaded;

    /**
     * Row limit for the contacts and included loaders. It grows by 50 for each scroll-triggered
     * page and goes back to 50 on every search restart.
     */
    private int pageSize = 50;
    /**
     * Row count of the previous main-loader result; updateLoadingFlags compares against it to
     * detect the last page.
     */
    private int lastCount = -1;

    /**
     * Values collected from the full-text search cursor. When non-null they replace selectedIds or
     * includeContactIds as the filter of the main loaders; null means no search is active.
     */
    private HashSet<String> loadedMemberIds;
    /**
     * loadingMore is true from a page request until the main loader delivers. reachedEnd blocks
     * further page requests until a search restart or a result that did not come from a page
     * request.
     */
    private boolean loadingMore;
    private boolean reachedEnd;

    /**
     * Tag of the job whose result event this screen waits for: a fixed string for kicks and a
     * millisecond timestamp for group updates.
     */
    private String pendingRequestId;
    private String kickMemberId;

    /**
     * Created in submitUpdate and cancelled in onUpdateResult.
     */
    private AlertDialog progressDialog;
    private String chatId;

    /**
     * Group details passed to CreateOrUpdateGroupChatJob unchanged; contactType only chooses the
     * chat type.
     */
    private String preSelectGroupChatId;
    private String groupPublicMsg;
    private String serverImageUri;
    private String groupName;
    private int contactType;
    private int securityLevel;

    private int canPushToTalk;
    /**
     * One instance of each task is tracked; starting a new one cancels the one it replaces.
     */
    private ChatMemberIdsTask chatMemberTask;
    private ContactIdCollectTask contactCollectTask;
    private CursorMemberIdsTask memberIdsTask;

    // search
    private String searchKeyword;
    /**
     * Runs the search once typing has paused. It returns early when the fragment has no context,
     * because restartLoaders works through the loader manager.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            if (getContext() == null) {
                return;
            }
            restartLoaders(searchKeyword);
        }
    };

    /**
     * Stores the keyword and reposts searchRunnable, so typing abc quickly queues a single search
     * for abc instead of three. Whitespace-only text becomes an empty string, which restartLoaders
     * treats as clearing the search; other text is kept untrimmed.
     */
    private SearchBar.TextChangeListener searchListener = new SearchBar.TextChangeListener() {
        @Override
        public void onTextChanged(String text) {
            if (getContext() == null) {
                return;
            }
            // While the full-text index update is still pending in the background service,
            // non-empty text shows a notice, but the search still goes ahead.
            if (BackgroundTaskRequest.isPending(TNBackgroundTaskIntentService.class, TaskKeys.contactsFtsDataUpdate)) {
                if (!TextUtils.isEmpty(text)) {
                    showFtsToast();
                }
            }

            searchKeyword = text;
            if (TextUtils.isEmpty(searchKeyword.trim())) {
                searchKeyword = "";
            }

            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 500);
        }
    };

    /**
     * contactsItemUiHook is created from the hook registry in getProjection. It builds both the
     * full-text query and the match-based sort term from the keyword.
     */
    private SearchBar stickySearchBar;
    private ContactsItemUiHook contactsItemUiHook;
    private Toast toast;

    /**
     * The ID lists arrive already compressed; readArguments decompresses them and turns a null
     * array into an empty string.
     */
    public static GroupManageMemberFragment newInstance(byte[] excludeContactIds, byte[] includeContactIds,
                                                        boolean isAddMember, String chatId, String groupPublicMsg,
                                                        String serverImageUri, String groupName, String preSelectGroupChatId,
                                                        int contactType, int securityLevel, int canPushToTalk) {
        GroupManageMemberFragment fragment = new GroupManageMemberFragment();
        Bundle args = new Bundle();
        args.putByteArray(EXTRA_EXCLUDE_CONTACT_IDS, excludeContactIds);
        args.putByteArray(EXTRA_INCLUDE_CONTACT_IDS, includeContactIds);
        args.putBoolean(EXTRA_IS_ADD_MEMBER, isAddMember);
        args.putString(EXTRA_CHAT_ID, chatId);
        args.putString(EXTRA_GROUP_PUBLIC_MSG, groupPublicMsg);
        args.putString(EXTRA_GROUP_SERVER_IMAGE_URI, serverImageUri);
        args.putString(EXTRA_GROUP_NAME, groupName);
        args.putString(EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID, preSelectGroupChatId);
        args.putInt(EXTRA_GROUP_CONTACT_TYPE, contactType);
        args.putInt(EXTRA_GROUP_SECURITY_LEVEL, securityLevel);

        args.putInt(EXTRA_GROUP_CAN_PUSH_TO_TALK, canPushToTalk);

        fragment.setArguments(args);
        return fragment;
    }

    public GroupManageMemberFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_group_manage_member, container, false);
        // Fills the view fields through the generated binder.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets up the screen once the view exists. Arguments must be read first, because isAddMember
     * decides the click handling, the visibility of the selection strip and the first loader. The
     * search bar starts disabled, and handleLoadResult enables it after the first contacts or
     * included result.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().showBackButton();
        getHostActivity().getToolBarHandler().showConfirmButton();

        contactsItemUiHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");

        readArguments();
        disableLayoutTransition();

        // The loading overlay stays visible until the first contacts or included result arrives.
        mLoadingPageLayout.setVisibility(View.VISIBLE);

        stickySearchBar = SearchBar.create(getContext(), mStickySearchBarStub, mListView);
        stickySearchBar.setOnTextChangedListener(searchListener);
        stickySearchBar.disable();

        memberAdapter = new ManageMemberListAdapter(getContext(), isAddMember, this);
        setScrollListener();
        mListView.setAdapter(memberAdapter);

        if (isAddMember) {
            // Only add mode allows toggling. List position 0 is not an adapter row, so a tap at
            // position 3 toggles adapter index 2. Each toggle reloads the selected strip.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    int selectPosition = i - 1;
                    if (selectPosition < 0) {
                        return;
                    }
                    memberAdapter.toggleSelection(selectPosition);
                    getLoaderManager().restartLoader(SELECTED_CONTACTS_LOADER_ID, null, GroupManageMemberFragment.this);
                }
            });
        }

        selectedAdapter = new AddMemberSelectedAdapter(getActivity());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(selectedAdapter);

        // Remove mode starts with the strip hidden; updateInvitedHint later shows or hides it from
        // the selected-contacts result.
        if (!isAddMember) {
            mRecyclerView.setVisibility(View.GONE);
        }

        // Starts the first load for the current mode.
        onNotFound();
    }

    /**
     * Add mode begins with the user-group loader, whose result reaches the contacts loader through
     * ContactIdCollectTask. Remove mode queries the included IDs directly.
     */
    private void onNotFound() {
        if (isAddMember) {
            getLoaderManager().restartLoader(USER_GROUP_LOADER_ID, null, this);
        } else {
            getLoaderManager().restartLoader(INCLUDED_CONTACTS_LOADER_ID, null, this);
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        byte[] excludeContactIdsCompressed = bundle.getByteArray(EXTRA_EXCLUDE_CONTACT_IDS);
        if (excludeContactIdsCompressed != null) {
            excludeContactIds = CompressUtils.decompress(excludeContactIdsCompressed);
        } else {
            excludeContactIds = "";
        }

        byte[] includeContactIdsCompressed = bundle.getByteArray(EXTRA_INCLUDE_CONTACT_IDS);
        if (includeContactIdsCompressed != null) {
            includeContactIds = CompressUtils.decompress(includeContactIdsCompressed);
        } else {
            includeContactIds = "";
        }

        // A missing flag means add mode.
        isAddMember = bundle.getBoolean(EXTRA_IS_ADD_MEMBER, true);

        chatId = bundle.getString(EXTRA_CHAT_ID);

        groupPublicMsg = bundle.getString(EXTRA_GROUP_PUBLIC_MSG);
        serverImageUri = bundle.getString(EXTRA_GROUP_SERVER_IMAGE_URI);
        groupName = bundle.getString(EXTRA_GROUP_NAME);

        preSelectGroupChatId = bundle.getString(EXTRA_PRE_SELECT_FROM_GROUP_CHAT_ID);
        // Missing ints read as 0.
        contactType = bundle.getInt(EXTRA_GROUP_CONTACT_TYPE);
        securityLevel = bundle.getInt(EXTRA_GROUP_SECURITY_LEVEL);
        canPushToTalk = bundle.getInt(EXTRA_GROUP_CAN_PUSH_TO_TALK);
    }

    private void setScrollListener() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // no op
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                loadMoreOnScroll(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    /**
     * Requests the next page when the last visible row is within five rows of the end. For
     * example, with first visible 30, 16 visible and 50 total, 30 + 16 + 5 = 51 >= 50, so pageSize
     * becomes 100 and the mode's main loader reruns with the larger limit. Calls with zero or one
     * visible row never load a page, and loadingMore blocks repeat requests until the result
     * arrives.
     */
    private void loadMoreOnScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        final boolean needLoadMore = visibleItemCount > 1 && (firstVisibleItem + visibleItemCount + 5 >= totalItemCount);
        if (needLoadMore && !loadingMore && !reachedEnd) {
            pageSize += 50;
            CommonLogger.logInfo("load more contacts, count: " + pageSize);
            loadingMore = true;

            if (isAddMember) {
                getLoaderManager().restartLoader(CONTACTS_LOADER_ID, null, this);
            } else {
                getLoaderManager().restartLoader(INCLUDED_CONTACTS_LOADER_ID, null, this);
            }
        }
    }

    /**
     * The argument is the search keyword. Paging is reset and all three list loaders are destroyed
     * before one is chosen, so an older page or search query delivers nothing. An empty keyword
     * cancels any ID task and clears loadedMemberIds, which puts the main loader back on its
     * unfiltered pool. A non-empty keyword starts the full-text loader, which reruns the main
     * loader later through CursorMemberIdsTask.
     */
    private void restartLoaders(String excludeId) {
        pageSize = 50;
        reachedEnd = false;

        getLoaderManager().destroyLoader(INCLUDED_CONTACTS_LOADER_ID);
        getLoaderManager().destroyLoader(CONTACTS_LOADER_ID);
        getLoaderManager().destroyLoader(CONTACTS_FTS_SEARCH_LOADER_ID);

        if (TextUtils.isEmpty(excludeId)) {
            cancelMemberIdsTask();
            loadedMemberIds = null;
            if (isAddMember) {
                getLoaderManager().restartLoader(CONTACTS_LOADER_ID, null, this);
            } else {
                getLoaderManager().restartLoader(INCLUDED_CONTACTS_LOADER_ID, null, this);
            }
        } else {
            getLoaderManager().restartLoader(CONTACTS_FTS_SEARCH_LOADER_ID, null, this);
        }
    }

    /**
     * Routes bus events by type to the four handlers below; objects of any other type are ignored.
     */
    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> observable) {
        return observable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof ValueHolder) {
                    onMemberAdded((ValueHolder) o);

                } else if (o instanceof NameHolder) {
                    onKickMember((NameHolder) o);

                } else if (o instanceof TextVisible) {
                    onKickResult((TextVisible) o);

                } else if (o instanceof ChatPresenceEvent) {
                    onUpdateResult((ChatPresenceEvent) o);
                }
            }
        });
    }

    /**
     * Removes the given IDs from the adapter's picks and reloads the strip, so its count and
     * subtitle follow.
     */
    public void onMemberAdded(ValueHolder incomingIds) {
        memberAdapter.removeSelected(incomingIds.value);
        getLoaderManager().restartLoader(SELECTED_CONTACTS_LOADER_ID, null, this);
    }

    /**
     * Uses a fixed request tag that onKickResult compares against. kickMemberId keeps the ID until
     * success so it can be cut from includeContactIds.
     */
    public void onKickMember(NameHolder contactId) {
        getHostActivity().getDialogHelper().showProgress();
        kickMemberId = contactId.name;
        pendingRequestId = "MQ_REQUEST_KICK_MEMBER_ID";
        SoltenorApp.getInstance().getOrCreateJobManager()
                .addJobInBackground(new KickMemberJob(chatId, contactId.name, pendingRequestId));
    }

    /**
     * Handles only events whose text equals pendingRequestId; the visible flag carries success or
     * failure.
     */
    public void onKickResult(TextVisible result) {
        if (result.text.equals(pendingRequestId)) {
            if (result.visible) {
                getHostActivity().getDialogHelper().hideProgress();

                // after finish kick must update includeContactIds
                if (!TextUtils.isEmpty(includeContactIds)) {
                    // Cuts the ID out of the list text. Removing b from [a, b, c] gives [a, c]
                    // through the first replace. Removing c skips the first replace, the second
                    // gives [a, b, ] and the third gives [a, b].
                    includeContactIds = includeContactIds
                            .replace(kickMemberId + ", ", "")
                            .replace(kickMemberId, "").replace(", ]", "]");
                    kickMemberId = "";
                    // Writes the edited list back, compressed, into the arguments, so
                    // readArguments picks it up if the fragment is rebuilt.
                    getArguments().putByteArray(EXTRA_INCLUDE_CONTACT_IDS, CompressUtils.compress(includeContactIds));

                    Snackbar.make(getView(), R.string.manage_member_updated, Snackbar.LENGTH_SHORT).show();
                }

                // Reruns the included loader so the removed contact leaves the list.
                getLoaderManager().restartLoader(INCLUDED_CONTACTS_LOADER_ID, null, this);
            } else {
                getHostActivity().getDialogHelper().showRequestFailed();
            }
        }
    }

    @Override
    public void onDataLoaded() {
        if (getActivity() == null) {
            return;
        }

        refreshListOnOldSdk();
        getLoaderManager().restartLoader(SELECTED_CONTACTS_LOADER_ID, null, this);
    }

    /**
     * On API level 15 and below, hides and reshows the list, which requests a fresh layout of it
     * after a data change.
     */
    private void refreshListOnOldSdk() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mListView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On the same old API levels the root layout gets no layout transition.
     */
    private void disableLayoutTransition() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            mRootLayout.setLayoutTransition(null);
        }
    }

    /**
     * Makes a new notice only when the earlier toast is gone or not on screen, so repeated
     * keystrokes do not stack toasts.
     */
    private void showFtsToast() {
        if (toast == null || toast.getView() == null || !toast.getView().isShown()) {
            toast = Toast.makeText(getContext(), R.string.search_na_for_fts_indexing, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * The right toolbar text confirms; the left toolbar image closes the screen without setting a
     * result.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.toolbar_right_textview:
                onConfirm();
                break;
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;
        }
    }

    /**
     * Without a chat ID the picks go back to the calling activity; with one, the group itself is
     * updated on the server side by a job.
     */
    private void onConfirm() {
        if (TextUtils.isEmpty(chatId)) {
            finishWithResult();
        } else {
            submitUpdate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns without effect when nothing is picked, and shows the no-network dialog when offline.
     * Otherwise it shows a non-cancelable progress dialog, which onUpdateResult closes.
     */
    private void submitUpdate() {
        if (memberAdapter.getSelectedIds().isEmpty()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            getHostActivity().getDialogHelper().showNoNetwork();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.manage_member_update_in_progress).setCancelable(false);
        progressDialog = builder.create();
        progressDialog.show();

        // Builds a space-separated member list. Picks {a, b} print as [a, b] and become a b;
        // excludeContactIds [c, d] becomes c d; the job receives a b c d. The picks appear in the
        // set's iteration order.
        String groupMemberString =
                memberAdapter.getSelectedIds().toString()
                        .replace("[", "")
                        .replace("]", "")
                        .replace(",", "")
                        + " "
                        + excludeContactIds
                        .replace("[", "")
                        .replace("]", "")
                        .replace(",", "");


        // A fresh timestamp tags this request, so onUpdateResult ignores result events for other
        // requests.
        pendingRequestId = String.valueOf(System.currentTimeMillis());
        // contactType 2 selects chat type 4; any other value selects 3.
        int chatType = contactType == 2 ? 4 : 3;
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new CreateOrUpdateGroupChatJob(
                groupName, groupPublicMsg, groupMemberString, "", false,
                pendingRequestId, chatId, serverImageUri, chatType, false, securityLevel, canPushToTalk));
    }

    /**
     * On success, closes the dialog, shows a confirmation and finishes the activity. On failure,
     * closes the dialog and shows an error, leaving the screen open.
     */
    public void onUpdateResult(ChatPresenceEvent event) {
        if (event.requestId.equals(pendingRequestId)) {
            if (event.success) {
                progressDialog.cancel();
                Toast.makeText(getContext(), R.string.manage_member_updated, Toast.LENGTH_SHORT).show();
                getActivity().finish();

            } else {
                progressDialog.cancel();
                getHostActivity().getDialogHelper().showError(R.string.manage_member_updating_fail);
            }
        }
    }

    /**
     * Merges the picks with excludeContactIds into one bracketed list: [a, b] and [c] become [a,
     * b, followed by c], giving [a, b, c]. The result intent carries it compressed under
     * EXTRA_SELECTED_CONTACT_IDS.
     */
    private void finishWithResult() {
        String selectedIdsString = memberAdapter.getSelectedIds().toString();
        if (!TextUtils.isEmpty(excludeContactIds)) {
            selectedIdsString = selectedIdsString.replace("]", ", ") + excludeContactIds.replace("[", "");
        }

        final Intent data = new Intent();
        data.putExtra(EXTRA_SELECTED_CONTACT_IDS, CompressUtils.compress(selectedIdsString));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case CONTACTS_LOADER_ID:
                return createAllContactsLoader();

            case SELECTED_CONTACTS_LOADER_ID:
                return createSelectedContactsLoader();

            case CONTACTS_FTS_SEARCH_LOADER_ID:
                return createSearchLoader();

            case USER_GROUP_LOADER_ID:
                return createUserGroupLoader();

            case INCLUDED_CONTACTS_LOADER_ID:
                return createIncludedContactsLoader();

            default:
                return null;
        }
    }

    /**
     * Takes the full-text query and its arguments from the hook, then narrows it to the pool of
     * the current mode: selectedIds in add mode, the includeContactIds list otherwise. No sort
     * order or limit is applied, because only the per-row values are used, by CursorMemberIdsTask.
     */
    private Loader<Cursor> createSearchLoader() {
        String selection;
        SqlUtils.Selection2 filterSelection;

        BaseContactsItemUiHook.SearchQuery searchQuery = contactsItemUiHook.buildDefaultQuery(searchKeyword);
        selection = searchQuery.getSql();
        List<String> arguments = new ArrayList<>();
        arguments.addAll(Arrays.asList(searchQuery.getArgs()));

        if (isAddMember) {
            filterSelection = SqlUtils.inCollectionSplit(selectedIds,
                    SoltenorContent.Contacts.Columns.ID.getName(), true, true);
        } else {
            filterSelection = SqlUtils.inCsvList(includeContactIds,
                    SoltenorContent.Contacts.Columns.ID.getName(), true, true);
        }
        selection += " and " + filterSelection.getClause();
        arguments.addAll(Arrays.asList(filterSelection.getArgs()));

        return new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.contactsFtsUri,
                GroupManageMemberKeyProjection.getProjection(),
                selection,
                arguments.toArray(new String[arguments.size()]),
                null);
    }

    /**
     * Loads contacts other than the active account with contact type 0. The rows are limited to
     * the search results when a search is active, and to the user-group pool otherwise. The limit
     * clause is appended to the sort string, so pageSize 100 returns at most 100 rows.
     */
    private Loader<Cursor> createAllContactsLoader() {
        String selection =
                SoltenorContent.Contacts.Columns.ID.getName() + " <> ? and " +
                        SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = ?";
        List arguments = new ArrayList(2);
        arguments.add(SessionManager.getInstance().getActiveAccountId());
        arguments.add(String.valueOf(0));

        SqlUtils.Selection2 filterSelection;
        if (loadedMemberIds != null) {
            filterSelection = SqlUtils.inCollectionSplit(loadedMemberIds,
                    SoltenorContent.Contacts.Columns.ID.getName(), true, true);
        } else {
            filterSelection = SqlUtils.inCollectionSplit(selectedIds,
                    SoltenorContent.Contacts.Columns.ID.getName(), true, true);
        }
        selection += " and " + filterSelection.getClause();
        arguments.addAll(Arrays.asList(filterSelection.getArgs()));

        String orderX = new SqlUtils.OrderClause(
                SoltenorContent.Contacts.Columns.NAME.getName())
                .withNoCase(true).toClause();
        String orderA = !TextUtils.isEmpty(searchKeyword)
                ? contactsItemUiHook.buildSearchFilter(SoltenorContent.Contacts.Columns.NAME.getName(), searchKeyword)
                : "";
        // With a keyword, the sort is the hook's match term, then a comma, then name in
        // case-insensitive order; without one it is just the name order.
        String backupOrder = !TextUtils.isEmpty(orderA) ? orderA + ", " + orderX : orderA + orderX;

        return new CursorLoader(getActivity(),
                CustomSoltenorProvider.ProviderUris.contactsLargeUri,
                GroupManageMemberProjection.getProjection(),
                selection,
                (String[]) arguments.toArray(new String[arguments.size()]),
                backupOrder + SqlUtils.limitClause(pageSize));
    }

    /**
     * Loads the adapter's current picks; the local selectedIds hides the field of the same name.
     * It queries the plain contacts URI, sorted by name and capped at pageSize, for the strip and
     * its subtitle count.
     */
    private Loader<Cursor> createSelectedContactsLoader() {
        String selection =
                SoltenorContent.Contacts.Columns.ID.getName() + " <> ? and " +
                        SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = ?";
        HashSet<String> selectedIds = memberAdapter.getSelectedIds();
        List arguments = new ArrayList(2);
        arguments.add(SessionManager.getInstance().getActiveAccountId());
        arguments.add(String.valueOf(0));
        SqlUtils.Selection2 filterSelection = SqlUtils.inCollectionSplit(selectedIds,
                SoltenorContent.Contacts.Columns.ID.getName(), true, true);
        selection += " and " + filterSelection.getClause();
        arguments.addAll(Arrays.asList(filterSelection.getArgs()));

        return new CursorLoader(getActivity(),
                SoltenorContent.Contacts.CONTACTS_URI,
                GroupManageMemberProjection.getProjection(),
                selection,
                (String[]) arguments.toArray(new String[arguments.size()]),
                new SqlUtils.OrderClause(SoltenorContent.Contacts.Columns.NAME.getName())
                        .withNoCase(true).toClause()
                        + SqlUtils.limitClause(pageSize));
    }

    /**
     * Remove-mode version of the contacts loader, with the same base filter, sort and limit. Its
     * pool is includeContactIds unless search results are active.
     */
    private Loader<Cursor> createIncludedContactsLoader() {
        String selection =
                SoltenorContent.Contacts.Columns.ID.getName() + " <> ? and " +
                        SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName() + " = ?";
        List arguments = new ArrayList(2);
        arguments.add(SessionManager.getInstance().getActiveAccountId());
        arguments.add(String.valueOf(0));

        SqlUtils.Selection2 filterSelection;
        if (loadedMemberIds != null) {
            filterSelection = SqlUtils.inCollectionSplit(loadedMemberIds,
                    SoltenorContent.Contacts.Columns.ID.getName(), true, true);
        } else {
            // Turns a null list into an empty one before the CSV is parsed.
            includeContactIds = CompressUtils.nullToEmpty(includeContactIds);
            filterSelection = SqlUtils.inCsvList(includeContactIds,
                    SoltenorContent.Contacts.Columns.ID.getName(), true, true);
        }
        selection += " and " + filterSelection.getClause();
        arguments.addAll(Arrays.asList(filterSelection.getArgs()));

        String orderX = new SqlUtils.OrderClause(
                SoltenorContent.Contacts.Columns.NAME.getName())
                .withNoCase(true).toClause();
        String orderA = !TextUtils.isEmpty(searchKeyword)
                ? contactsItemUiHook.buildSearchFilter(SoltenorContent.Contacts.Columns.NAME.getName(), searchKeyword)
                : "";
        String backupOrder = !TextUtils.isEmpty(orderA) ? orderA + ", " + orderX : orderA + orderX;

        return new CursorLoader(getActivity(),
                CustomSoltenorProvider.ProviderUris.contactsLargeUri,
                GroupManageMemberProjection.getProjection(),
                selection,
                (String[]) arguments.toArray(new String[arguments.size()]),
                backupOrder + SqlUtils.limitClause(pageSize));
    }

    /**
     * Loads contact IDs other than the active account that are in the account's user group or have
     * a parent user group. excludeContactIds, when non-empty, adds a further CSV filter on the
     * contact ID. The ID-only projection feeds ContactIdCollectTask.
     */
    private Loader<Cursor> createUserGroupLoader() {
        String selection;
        SqlUtils.Selection2 filterSelection;
        List arguments;

        selection = SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName() + " <> ?"
                + " and (" + SoltenorContent.ContactsUserGroup.Columns.USER_GROUP_ID.getName() + " = ?"
                + " or " + SoltenorContent.ChildParentUserGroup.Columns.PARENT_USER_GROUP_ID.getName() + " not null)";
        arguments = new ArrayList(2);
        arguments.add(SessionManager.getInstance().getActiveAccountId());
        arguments.add(SharedManagerProvider.getSharedManager().getUserGroupId());

        if (!TextUtils.isEmpty(excludeContactIds)) {
            filterSelection = SqlUtils.inCsvList(excludeContactIds,
                    SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName(), false, true);
            selection += " and " + filterSelection.getClause();
            arguments.addAll(Arrays.asList(filterSelection.getArgs()));
        }

        return new CursorLoader(getActivity(),
                CustomSoltenorProvider.ProviderUris.contactsUserGroupChildParentUri,
                GroupManageMemberIdProjection.getProjection(),
                selection,
                (String[]) arguments.toArray(new String[arguments.size()]),
                null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadResult(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Side loaders return early: the user-group result goes to ContactIdCollectTask, the search
     * result to CursorMemberIdsTask, and the selected result to the strip. Only contacts and
     * included results reach the adapter, the paging bookkeeping, the overlay, the search bar and
     * the member count.
     */
    public void handleLoadResult(Loader<Cursor> loader, Cursor data) {
        final int loaderId = loader.getId();
        if (loaderId == USER_GROUP_LOADER_ID) {
            startContactCollect(data);
            return;

        } else if (loaderId == CONTACTS_FTS_SEARCH_LOADER_ID) {
            startMemberIdsTask(data);
            return;

        } else if (loaderId == SELECTED_CONTACTS_LOADER_ID) {
            selectedAdapter.changeCursor(data);
            updateInvitedHint(data);
            return;

        } else if (loaderId != CONTACTS_LOADER_ID && loaderId != INCLUDED_CONTACTS_LOADER_ID) {
            return;
        }

        memberAdapter.loadCursor(data);
        startChatMemberTask();

        // A null cursor counts as 0 rows.
        final int currentCount = data == null ? 0 : data.getCount();
        // Must run before lastCount is overwritten with the new count.
        updateLoadingFlags(lastCount, currentCount);
        lastCount = currentCount;

        if (getContext() != null && mLoadingPageLayout != null) {
            mLoadingPageLayout.setVisibility(View.GONE);
        }
        // Clears the page-request flag, so scrolling can request the next page.
        loadingMore = false;
        stickySearchBar.enable();

        updateMemberCount();
    }

    private void cancelMemberIdsTask() {
        if (memberIdsTask != null) {
            memberIdsTask.cancel(true);
            memberIdsTask = null;
        }
    }

    /**
     * Only the newest search cursor is processed; any running task is cancelled first.
     */
    private void startMemberIdsTask(Cursor cursor) {
        cancelMemberIdsTask();
        memberIdsTask = new CursorMemberIdsTask(cursor);
        memberIdsTask.execute();
    }

    /**
     * A page request that returns the same count as before marks the end: with lastCount 100 and
     * pageSize raised to 150, a result of 100 sets reachedEnd. A result that did not come from a
     * page request clears reachedEnd.
     */
    private void updateLoadingFlags(int lastCount, int currentCount) {
        if (lastCount == currentCount && loadingMore) {
            reachedEnd = true;
        } else if (!loadingMore) {
            reachedEnd = false;
        }
    }

    /**
     * Runs only when a source chat ID was given and until ChatMemberIdsTask has finished once. A
     * task that is still running is cancelled and replaced.
     */
    private void startChatMemberTask() {
        if (!membersLoaded && !TextUtils.isEmpty(preSelectGroupChatId)) {
            if (chatMemberTask != null) {
                chatMemberTask.cancel(true);
            }
            chatMemberTask = new ChatMemberIdsTask();
            chatMemberTask.execute();
        }
    }

    /**
     * Each user-group result replaces the previous collect task.
     */
    private void startContactCollect(Cursor data) {
        if (contactCollectTask != null) {
            contactCollectTask.cancel(true);
        }
        contactCollectTask = new ContactIdCollectTask(data);
        contactCollectTask.execute();
    }

    /**
     * Counts entries by their commas: [a, b, c] has two commas, so it holds 3 entries. An empty
     * list or [] gives 0.
     */
    private int countMembers(String contactIds) {
        if (TextUtils.isEmpty(contactIds) || contactIds.equals("[]")) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < contactIds.length(); i++) {
            if (contactIds.charAt(i) == ',') {
                count++;
            }
        }
        return count + 1;
    }

    /**
     * Chooses the count in this order: the search results, then the user-group pool in add mode,
     * then the included list minus one when it contains the active account ID.
     */
    private void updateMemberCount() {
        if (memberAdapter == null || getContext() == null) {
            return;
        }

        if (loadedMemberIds != null) {
            memberAdapter.setMemberCount(loadedMemberIds.size());
        } else {
            if (isAddMember) {
                memberAdapter.setMemberCount(selectedIds.size());
            } else {
                int count = countMembers(includeContactIds);
                if (!TextUtils.isEmpty(includeContactIds)
                        && includeContactIds.contains(SessionManager.getInstance().getActiveAccountId())) {
                    count -= 1;
                }
                memberAdapter.setMemberCount(count);
            }
        }

        memberAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the strip and the manage_member_invited subtitle with the cursor's row count, or hides
     * both for a null or empty cursor. Errors are logged, not thrown.
     */
    private void updateInvitedHint(Cursor cursor) {
        if (getContext() == null) {
            return;
        }
        try {
            if (cursor != null && cursor.getCount() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                getHostActivity().getToolBarHandler().setSubtitle(
                        getString(R.string.manage_member_invited, cursor.getCount())
                );
            } else {
                mRecyclerView.setVisibility(View.GONE);
                getHostActivity().getToolBarHandler().setSubtitle("");
            }
        } catch (Exception ignored) {
            CommonLogger.logException(ignored);
        }
    }

    /**
     * Reads every contact ID from the user-group cursor off the main thread. Back on the main
     * thread it replaces selectedIds with them and starts the contacts loader. A null or empty
     * cursor yields an empty set; a read error is logged and keeps the IDs read so far. The
     * progress dialog opened in onPreExecute is hidden after the loader restart.
     */
    private class ContactIdCollectTask extends AsyncTask<Void, Void, Void> {
        private HashSet<String> contactIds = new HashSet<>();
        private Cursor cursor;

        ContactIdCollectTask(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getHostActivity().getDialogHelper().showProgress();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if (cursor == null || cursor.getCount() <= 0) {
                    return null;
                }

                cursor.moveToFirst();
                do {
                    final String id = GroupManageMemberIdProjection.getId(cursor);
                    contactIds.add(id);
                } while (cursor.moveToNext());

            } catch (Exception ignored) {
                CommonLogger.logException(ignored);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (getContext() == null) {
                return;
            }

            // Clearing first drops the IDs from any earlier user-group result.
            selectedIds.clear();
            selectedIds.addAll(contactIds);
            getLoaderManager().restartLoader(CONTACTS_LOADER_ID, null, GroupManageMemberFragment.this);

            getHostActivity().getDialogHelper().hideProgress();
        }
    }

    /**
     * Collects the value from GroupManageMemberKeyProjection.getName for each search row into a
     * set sized to the row count. On completion that set becomes loadedMemberIds, and the mode's
     * main loader reruns filtered by it. memberIds stays null for a null cursor, or for an error
     * before the set is created, and onPostExecute then changes nothing.
     */
    private class CursorMemberIdsTask extends AsyncTask<Void, Void, Void> {
        private Cursor cursor;
        private Set<String> memberIds;

        CursorMemberIdsTask(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (cursor == null) {
                return null;
            }

            try {
                if (cursor.moveToFirst()) {
                    memberIds = new HashSet<>(cursor.getCount());
                    do {
                        final String contactName = GroupManageMemberKeyProjection.getName(cursor);
                        memberIds.add(contactName);
                    } while (!isCancelled() && cursor.moveToNext());

                } else {
                    memberIds = new HashSet<>();
                }

            } catch (Exception ignored) {
                CommonLogger.logException(ignored);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (getContext() == null || memberIds == null) {
                return;
            }

            loadedMemberIds = new HashSet<>(memberIds);
            if (isAddMember) {
                getLoaderManager().restartLoader(CONTACTS_LOADER_ID, null, GroupManageMemberFragment.this);
            } else {
                getLoaderManager().restartLoader(INCLUDED_CONTACTS_LOADER_ID, null, GroupManageMemberFragment.this);
            }
        }
    }

    /**
     * Preselects the members of preSelectGroupChatId. It queries their user IDs, removes every ID
     * in excludeContactIds and the active account, and gives the rest to the adapter as its
     * selection.
     */
    private class ChatMemberIdsTask extends AsyncTask<Void, Void, Void> {
        private Set<String> memberIds = new HashSet<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            getHostActivity().getDialogHelper().showProgress();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (getContext() == null) {
                return null;
            }

            final Cursor cursor = getContext().getContentResolver().query(
                    CustomSoltenorProvider.ProviderUris.contactsUserGroupChatMemberUri,
                    new String[]{"chatMember." + SoltenorContent.ChatMember.Columns.USER_ID.getName()},
                    "chatMember." + SoltenorContent.ChatMember.Columns.CHAT_ID.getName() + " = ?",
                    new String[]{preSelectGroupChatId},
                    null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        final String contactId = cursor.getString(0);
                        memberIds.add(contactId);
                    } while (!isCancelled() && cursor.moveToNext());
                }
                cursor.close();
            }

            if (!TextUtils.isEmpty(excludeContactIds)) {
                // Turns [a, b] into a and b, splitting on the comma-and-space separator.
                final String[] excludeIdArray = excludeContactIds.replace("[", "").replace("]", "").split(", ");
                for (String id : excludeIdArray) {
                    if (memberIds.contains(id)) {
                        memberIds.remove(id);
                    }
                }
            }

            final String mid = SessionManager.getInstance().getActiveAccountId();
            if (memberIds.contains(mid)) {
                memberIds.remove(mid);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (getContext() == null) {
                return;
            }

            // Marks the preselection as done, so later main-loader results do not start it again.
            membersLoaded = true;
            memberAdapter.setSelectedIds(memberIds);

            getHostActivity().getDialogHelper().hideProgress();
            // Reloads the strip so it shows the preselected contacts.
            getLoaderManager().restartLoader(SELECTED_CONTACTS_LOADER_ID, null, GroupManageMemberFragment.this);
        }
    }

    /**
     * Holders of single column names for the contact ID and the user-group contact ID, taken from
     * SoltenorContent column definitions.
     */
    public static class ContactIdProjection extends AbstractBase {
        public static final String ID = SoltenorContent.Contacts.Columns.ID.getName();
    }

    public static class UserGroupContactProjection extends AbstractBase {
        public static final String CONTACT_ID = SoltenorContent.ContactsUserGroup.Columns.CONTACT_ID.getName();
    }

    /**
     * Names of contact detail columns, each taken from SoltenorContent.Contacts.Columns.
     */
    public static class ContactDetailProjection extends AbstractBase {
        public static final String ID = SoltenorContent.Contacts.Columns.ID.getName();
        public static final String NAME = SoltenorContent.Contacts.Columns.NAME.getName();
        public static final String AVATAR_ID = SoltenorContent.Contacts.Columns.AVATAR_ID.getName();
        public static final String DESCRIPTION = SoltenorContent.Contacts.Columns.DESCRIPTION.getName();
        public static final String DEPARTMENT = SoltenorContent.Contacts.Columns.DEPARTMENT.getName();
        public static final String PUBLIC_MESSAGE = SoltenorContent.Contacts.Columns.PUBLIC_MESSAGE.getName();
        public static final String DEVICE_COUNT = SoltenorContent.Contacts.Columns.DEVICE_COUNT.getName();
        public static final String PHONE_NUM = SoltenorContent.Contacts.Columns.PHONE_NUM.getName();
        public static final String JOB_FUNCTION = SoltenorContent.Contacts.Columns.JOB_FUNCTION.getName();
        public static final String STORE_NAME = SoltenorContent.Contacts.Columns.STORE_NAME.getName();
        public static final String CONTACT_TYPE = SoltenorContent.Contacts.Columns.CONTACT_TYPE.getName();
    }
}
