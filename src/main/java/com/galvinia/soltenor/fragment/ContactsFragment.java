/*
 * Shows the signed-in account's contacts in a swipeable list and reuses it for plain browsing, for
 * picking several contacts to forward chat items to, and for picking one contact to share text or
 * media with. Loading always starts with the type-count loader (id 2). Its result sets the
 * adapter's section counts and row limit, then restarts the list loader (id 0), whose rows fill
 * the adapter. A search first runs the full-text loader (id 1), collects the matching ids on a
 * background task into contactIds, and then repeats the 2 → 0 chain with those ids as an extra
 * filter. Scrolling near the end grows loadLimit by 40 and reruns loader 0 until a reload returns
 * no new rows.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.galvinia.commonutils.BitFlags;
import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.commonutils.backgroundtask.BackgroundTaskRequest;
import com.galvinia.soltenor.adapter.ContactsAdapter;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent.ChildParentUserGroup;
import com.galvinia.soltenor.data.provider.SoltenorContent.Contacts.Columns;
import com.galvinia.soltenor.data.provider.SoltenorContent.ContactsUserGroup;
import com.galvinia.soltenor.hook.BaseContactsItemUiHook;
import com.galvinia.soltenor.hook.ContactCardHook;
import com.galvinia.soltenor.hook.ContactsHook;
import com.galvinia.soltenor.hook.ContactsItemUiHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.service.backgroundTask.TNBackgroundTaskIntentService;
import com.galvinia.soltenor.service.backgroundTask.TaskKeys;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.ui.swipeListView.SwipeActionListener;
import com.galvinia.soltenor.ui.swipeListView.SwipeListView;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Display a list of contacts
 */
public class ContactsFragment extends BaseContactsFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private SwipeListView contactsListView;
    /**
     * Main-thread handler that delays search requests posted from the text listener.
     */
    private Handler handler = new Handler();
    private ViewStub stickySearchBarStub;
    private SearchBar searchBarController;
    private ContactsAdapter contactsAdapter;
    private ContactsItemUiHook itemUiHook;
    private String searchKeyword;
    private View blankPageLayout, loadingPageLayout;
    /**
     * Background task that turns the full-text result into an id set; cancelIdLoading and
     * startIdLoading replace it, so at most one is referenced at a time.
     */
    private LoadContactIdsTask idLoadTask;
    /**
     * Ids matching the current search; null means no search is active, so loaders 0 and 2 add no
     * id filter.
     */
    private HashSet<String> contactIds;
    private boolean forwardMode;
    private boolean shareMode;
    private ForwardChatroomItems forwardItems;
    /**
     * selectedPosition is the last row that began opening (-1 for none); openSwipeCount goes up in
     * onOpened and down in onClosed, and is reset to 0 in showCursorList before rows are rebound.
     */
    private int selectedPosition = -1, openSwipeCount = 0;
    /**
     * loadLimit is the row cap for loader 0. It starts at 40, grows by 40 per load-more, and is
     * raised to at least totalCount() + 40 when counts arrive or a search starts.
     */
    private int groupCount, chatroomCount, contactCount, favoriteCount, loadLimit=40;
    // 标志是否可以load more联系人
    private boolean loadingMore, loadMoreExhausted;
    // 上一次联系人ListViewe里联系人的数目
    private int lastCount = -1;
    /**
     * Kept so showFtsIndexingToast can see whether its last toast is still on screen.
     */
    private Toast toast;

    /**
     * Forward mode is set exactly when forwardItems is non-null. The share type is always stored,
     * and getProjection treats any value other than -1 as share mode, so callers that want neither
     * mode must pass -1.
     */
    public static ContactsFragment newInstance(int shareType, String shareText, Uri shareMediaUri, ForwardChatroomItems forwardItems) {
        ContactsFragment fragment = new ContactsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_CHATROOM_ITEMS", forwardItems);
        bundle.putBoolean("EXTRA_IS_FORWARD_MODE", forwardItems != null);
        bundle.putInt("EXTRA_SHARE_TYPE", shareType);
        bundle.putString("EXTRA_SHARE_TEXT", shareText);
        bundle.putParcelable("EXTRA_SHARE_MEDIA_URI", shareMediaUri);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout's root layout params are not resolved against
        // the container.
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_contacts, null);
    }

    /**
     * Runs after the view exists because it looks up children through getView(). It sets the
     * toolbar, reads the arguments, wires the list, its swipe listener, the search bar and the
     * scroll listener, and ends by starting the count loader.
     */
    @Override
    protected void getProjection() {
        // set toolbar
        getHostActivity().getToolBarHandler().setTitle(R.string.content_contacts);
        getHostActivity().getToolBarHandler().initLeftButton();
        getHostActivity().getToolBarHandler().initRightButton();
        // The item UI hook later builds the full-text query and the search ranking expression for
        // the loaders.
        itemUiHook = (ContactsItemUiHook) HookRegistry.createHook("CONTACTS_ITEM_UI");

        // initialize variables
        if (getArguments() != null) {
            forwardMode = getArguments().getBoolean("EXTRA_IS_FORWARD_MODE");
            // Bundle.getInt returns 0 for a missing key, so only an explicit -1 turns share mode
            // off.
            shareMode = getArguments().getInt("EXTRA_SHARE_TYPE") != -1;
            forwardItems = (ForwardChatroomItems) getArguments().getSerializable("EXTRA_CHATROOM_ITEMS");
            // Forward mode and share mode are checked in this order, so if both are set the share
            // title replaces the forward title.
            if (forwardMode) {
                getHostActivity().getToolBarHandler().showBackButton();
                getHostActivity().getToolBarHandler().setTitle(R.string.contacts_forward_title);
            }
            if (shareMode) {
                getHostActivity().getToolBarHandler().showBackButton();
                getHostActivity().getToolBarHandler().setTitle(R.string.share_to_title);
            }
        }
        blankPageLayout = getView().findViewById(R.id.blank_page_layout);
        TextView textView = (TextView) getView().findViewById(R.id.blank_page_textview);
        textView.setText(R.string.contact_no_data);
        loadingPageLayout = getView().findViewById(R.id.loading_page_layout);
        // The loading page stays visible until showCursorList hides it on the first result from
        // loader 0.
        loadingPageLayout.setVisibility(View.VISIBLE);
        contactsAdapter = new ContactsAdapter(getContext(), forwardMode);
        contactsListView = (SwipeListView) getView().findViewById(R.id.contacts_listview);
        stickySearchBarStub = (ViewStub) getView().findViewById(R.id.contacts_sticky_search_bar_stub);
        // Offset is the screen width minus the width of the favorite action, e.g. 1080 px screen
        // and 200 px action gives 880.
        contactsListView.setOffsetLeft(ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.contact_list_item_action_favorite_width));
        contactsListView.setSwipeListViewListener(new SwipeActionListener() {
            // Closes the previously opening row before recording the new one. This keeps one row
            // open at a time and gives closeItem in the search listener a valid position.
            @Override
            public void onStartOpen(int position, int type, boolean toRight) {
                super.onStartOpen(position, type, toRight);
                if (selectedPosition != -1) {
                    contactsListView.closeItem(selectedPosition);
                }
                selectedPosition = position;
            }

            // Hides the keyboard and disables the row's content frame so the open row's front part
            // stops reacting. A row view that cannot be found shows up as a NullPointerException,
            // which is logged and ignored.
            @Override
            public void onOpened(int position, boolean toRight) {
                super.onOpened(position, toRight);
                postUpdateEvent();
                try {
                    View itemView = contactsListView.getItemView(position);
                    View contentFrameLayout = itemView.findViewById(R.id.contacts_content_framelayout);
                    contentFrameLayout.setEnabled(false);
                } catch (NullPointerException e) {
                    CommonLogger.logException(e);
                }
                // Counted even when the view lookup fails, so it stays paired with the decrement
                // in onClosed.
                openSwipeCount++;
            }

            // Re-enables the content frame that onOpened disabled and lowers the open-row count.
            @Override
            public void onClosed(int position, boolean toRight) {
                super.onClosed(position, toRight);
                try {
                    View itemView = contactsListView.getItemView(position);
                    View contentFrameLayout = itemView.findViewById(R.id.contacts_content_framelayout);
                    contentFrameLayout.setEnabled(true);
                } catch (NullPointerException e) {
                    CommonLogger.logException(e);
                }
                openSwipeCount--;
            }

            // In forward and share mode the swipe mode is forced to 0 rather than the listener's
            // default.
            @Override
            public int onChangeSwipeMode(int position) {
                if (forwardMode || shareMode) {
                    return 0;
                } else {
                    return super.onChangeSwipeMode(position);
                }
            }

            // The tap goes to openChatDelayed for its mode-specific action. Only in normal
            // browsing is a temporary chat for the row also created through createChatIfTemp.
            @Override
            public void onClickFrontView(int position) {
                super.onClickFrontView(position);
                postUpdateEvent();
                ContactsAdapter.ContactRow item = (ContactsAdapter.ContactRow) contactsListView.getItemAtPosition(position);
                openChatDelayed(item);
                if (!forwardMode && !shareMode) {
                    createChatIfTemp(item.chatId, item.id, false);
                }
            }
        });
        searchBarController = SearchBar.create(getContext(), stickySearchBarStub, contactsListView);
        // The search bar stays disabled until loader 0 first delivers rows; dispatchLoadResult
        // enables it.
        searchBarController.disable();
        searchBarController.setOnTextChangedListener(searchTextListener);

        // listener for loading more contact(bottom)
        onNotFound();

        // The adapter is attached before any loader runs. Counts load first because bindCounts is
        // what starts the list loader.
        contactsListView.setAdapter(contactsAdapter);

        // load contact type counts
        getLoaderManager().restartLoader(2, null, this);
    }

    /**
     * Installs the scroll listener that drives paging; each scroll callback is passed to
     * loadMoreIfNeeded.
     */
    private void onNotFound() {
        // listener for loading more contact
        contactsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                loadMoreIfNeeded(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    /**
     * End is near when at least two rows are visible and the last visible row is within 5 of the
     * end. Example: first 30, visible 8, total 40 gives 43 >= 40, so loadLimit goes from 40 to 80
     * and loader 0 restarts.
     */
    private void loadMoreIfNeeded(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load 40 more contacts once the list is scrolled within 5 items of its end
        boolean isEndOfListReached = visibleItemCount > 1 && ((firstVisibleItem + visibleItemCount + 5) >= totalItemCount);
        // loadingMore blocks overlapping requests until loader 0 returns. loadMoreExhausted stops
        // paging once a reload adds nothing, and a collapsed individual section suppresses paging.
        if (isEndOfListReached && !loadingMore && !loadMoreExhausted && !contactsAdapter.isIndividualCollapsed()) {
            loadLimit += 40;
            CommonLogger.logInfo("load more contacts, count: " + loadLimit);
            loadingMore = true;
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    // do contact search
    private void stripSecureUrl(String keyword) {
        // Starts every search from a fresh first page sized from the cached counts. Example: 3
        // groups, 5 chatrooms and 2 favorites give a limit of 50. It also clears the exhausted
        // flag so paging can resume.
        loadLimit = totalCount() + 40;
        loadMoreExhausted = false;

        // Destroying loaders 1 and 0 keeps results from an earlier keyword from being delivered
        // after the new search starts.
        getLoaderManager().destroyLoader(1);
        getLoaderManager().destroyLoader(0);
        // An empty keyword cancels any id collection in progress and drops the id filter, then
        // reloads counts, which in turn reload the unfiltered list.
        if (TextUtils.isEmpty(keyword)) {
            cancelIdLoading();
            contactIds = null;
            getLoaderManager().restartLoader(2, null, this);
            return;
        }
        // A non-empty keyword runs the full-text loader; its ids reach loader 2 and then loader 0
        // through LoadContactIdsTask.
        getLoaderManager().restartLoader(1, null, this);
    }

    // clear the search bar focus
    private void postUpdateEvent() {
        // Called before acting on a swipe or a tap so the search field gives up focus and the
        // keyboard closes.
        searchBarController.clearFocus();
        getHostActivity().hideKeyboard();
    }

    // handle a tap on a contact row
    private void openChatDelayed(final ContactsAdapter.ContactRow item) {
        // Forward mode toggles the row in the adapter's selection and puts the forward label and
        // count on the right toolbar text, e.g. three selected gives the label followed by "(3)".
        // With none selected the text is cleared.
        if (forwardMode) {
            int selectContactCount = contactsAdapter.toggleSelection(item);
            String occurenceCountSign = selectContactCount > 0 ? getString(R.string.chatroom_message_options_dialog_forward) + "(" + selectContactCount + ")" : "";
            getHostActivity().getToolBarHandler().setRightText(occurenceCountSign);
        } else if (shareMode) {
            // Share mode hands the stored share arguments and the tapped row straight to
            // confirmShare.
            confirmShare(getArguments().getInt("EXTRA_SHARE_TYPE"),
                    getArguments().getString("EXTRA_SHARE_TEXT"),
                    (Uri) getArguments().getParcelable("EXTRA_SHARE_MEDIA_URI"),
                    item);
        } else {
            // In normal mode a searchable contacts hook shows the contact card first; otherwise
            // the chat room opens directly.
            ContactsHook contactsHook = (ContactsHook) HookRegistry.createHook("CONTACTS");
            if (contactsHook.isSearchable()) {
                addToChatList(item.id);
            } else {
                openChatroom(item.id, item.contactType, item.chatId, null);
            }
        }
    }

    /**
     * 点击联系人之后，有一个小窗来显示联系人名片
     */
    private void addToChatList(String contactId) {
        // Blurs the host screen, opens the contact card dialog for the contact and gets the result
        // back through onActivityResult with request code 1.
        getHostActivity().showBlurTemporarily();
        String actionFlowStr = "CONTACT_CARD";
        ContactCardHook contactCardHook = (ContactCardHook) HookRegistry.createHook(actionFlowStr);
        int contactType = contactCardHook.getFlags();

        // Only bits 2, 8 and 16 of the hook's flags are carried over; any other bit is dropped.
        boolean addToChat = BitFlags.hasFlags(contactType, 8);
        boolean startPrivateChat = BitFlags.hasFlags(contactType, 16);
        boolean follow = BitFlags.hasFlags(contactType, 2);
        int finalContactType = 0;

        if (follow) {
            finalContactType = BitFlags.setFlags(finalContactType, 2);
        }
        if (addToChat) {
            finalContactType = BitFlags.setFlags(finalContactType, 8);
        }
        if (startPrivateChat) {
            finalContactType = BitFlags.setFlags(finalContactType, 16);
        }
        // With none of the three bits set, type 1 is sent. Example: hook flags 4 give 0 here and
        // become 1, while flags 26 (2 | 8 | 16) pass through as 26.
        if (finalContactType == 0) {
            finalContactType = 1;
        }
        ContactCardDialogFragment contactCardDialog = ContactCardDialogFragment.newInstance(contactId, finalContactType);
        // Request code 1 here matches the case handled in onActivityResult.
        contactCardDialog.setTargetFragment(ContactsFragment.this, 1);
        contactCardDialog.show(getFragmentManager(), null);
    }

    private void showFtsIndexingToast() {
        // A new toast is made only when the previous one is gone or not shown, so fast typing
        // during indexing does not queue repeated toasts.
        if (toast == null || toast.getView() == null || !toast.getView().isShown()) {
            toast = Toast.makeText(getContext(), R.string.search_na_for_fts_indexing, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the contact card dialog. The blur is always removed, but a chat opens
        // only when the result has data and the action is the chat action, which is also the
        // default when the extra is missing.
        switch (requestCode) {
            case 1:
                if (getHostActivity() != null) {
                    getHostActivity().hideBlur();
                }
                if (data != null) {
                    int type = data.getIntExtra("EXTRA_CARD_ACTION_TYPE", ContactCardDialogFragment.CARD_ACTION_TYPE_CHAT);
                    String contactId = data.getStringExtra("EXTRA_CARD_CONTACT_ID");
                    String chatId = data.getStringExtra("EXTRA_CARD_CHAT_ID");
                    int contactType = data.getIntExtra("EXTRA_CARD_CONTACT_TYPE", 0);
                    if (type != ContactCardDialogFragment.CARD_ACTION_TYPE_CHAT) {
                        return;
                    }
                    openChatroom(contactId, contactType, chatId, null);
                }
                return;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.toolbar_left_imageview:
                // The left toolbar button leaves the screen in forward or share mode; otherwise
                // the click is passed to the host activity with the activity's own left button
                // view.
                if (forwardMode || shareMode) {
                    getActivity().finish();
                } else {
                    View mainView = getActivity().findViewById(R.id.toolbar_left_imageview);
                    if (mainView != null) {
                        getHostActivity().onClick(mainView);
                    }
                }
                break;
            case R.id.toolbar_right_textview:
                // The right toolbar text only has content in forward mode. Tapping it with at
                // least one selected contact sends every selected value together with the forward
                // items to confirmForward.
                Map map = contactsAdapter.getSelectedItems();
                if (!map.isEmpty()) {
                    ArrayList selected = new ArrayList<>(map.values());
                    confirmForward(forwardItems, selected);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the list and search bar listeners and the adapter, because these anonymous
        // listeners hold references back to this fragment.
        if (contactsListView != null) {
            contactsListView.setSwipeListViewListener(null);
            contactsListView.setAdapter(null);
        }

        if (searchBarController != null) {
            searchBarController.setOnTextChangedListener(null);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Both the list and count loaders bind the active account id to the first placeholder of
        // buildBaseSelection and the user group id to the second. The search loader gets its
        // arguments from the hook. An unknown id gives null.
        String accountId = SessionManager.getInstance().getActiveAccountId();
        switch (id) {
            case 0:
                return createContactsLoader(accountId);
            case 1:
                return createFavoriteLoader();
            case 2:
                return addForwardImagePath(accountId);
            default:
                return null;
        }
    }

    /**
     * Count loader: its projection is the four count expressions in ContactsQuery, so the cursor
     * has a single row read by bindCounts. It uses the same selection and id filter as the list
     * loader.
     */
    Loader<Cursor> addForwardImagePath(String accountId) {
        String namedSelection = buildBaseSelection();
        // With a search active, only rows whose contacts id is in contactIds are counted.
        String filteredSelection = contactIds == null ? namedSelection : namedSelection + " and " + SqlUtils.inCollectionLiteral(contactIds, "contacts." + Columns.ID.getName(), true);
        return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.contactsContactsUserGroupChildParentUri, ContactsQuery.getFilters(), filteredSelection,
                new String[]{accountId, SharedManagerProvider.getSharedManager().getUserGroupId()}, null);
    }

    /**
     * Queries the full-text table with the hook's query for the current keyword and asks only for
     * the id column, which LoadContactIdsTask reads by FTS_CONTACTS_PROJ_COL ordinal.
     */
    private Loader<Cursor> createFavoriteLoader() {
        BaseContactsItemUiHook.SearchQuery searchQuery = itemUiHook.buildDefaultQuery(searchKeyword);
        return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.contactsFtsUri, ContactsQuery.getIdProjection(),
                searchQuery.getSql(), searchQuery.getArgs(), null);
    }

    /**
     * List loader: same selection and optional id filter as the count loader, joined with chat
     * info so group rows carry a member count.
     */
    private Loader<Cursor> createContactsLoader(String accountId) {
        String selection = buildBaseSelection();
        String finalSelection = contactIds == null
                ? selection
                : selection + " and " + SqlUtils.inCollectionLiteral(contactIds, "contacts." + Columns.ID.getName(), true);
        // Rows sort favorites first, then by contact type descending. Any search ranking from the
        // hook comes next, then the name without case.
        String orderByClause = new SqlUtils.OrderClause(Columns.IS_FAVORITE.getName()).withDesc(true).toClause();
        orderByClause += "," + new SqlUtils.OrderClause(Columns.CONTACT_TYPE.getName()).withDesc(true).toClause();

        String filterClause;
        if (TextUtils.isEmpty(searchKeyword)) {
            filterClause = "";
        } else {
            // The search filter expression is used only in the sort order, so it ranks rows but
            // does not remove any.
            filterClause = itemUiHook.buildSearchFilter("contacts." + Columns.NAME.getName(), searchKeyword);
        }
        orderByClause = orderByClause + (TextUtils.isEmpty(filterClause) ? filterClause : ", " + filterClause) + ", "
                + new SqlUtils.OrderClause(Columns.NAME.getName()).withNoCase(true).toClause();
        // The row cap goes on the end of the sort-order string, so raising loadLimit is what pages
        // in more rows.
        return new CursorLoader(getActivity(), CustomSoltenorProvider.ProviderUris.contactsChatInfoUserGroupChildParentUri, ContactsQuery.getProjection(), finalSelection,
                new String[]{accountId, SharedManagerProvider.getSharedManager().getUserGroupId()}, orderByClause + SqlUtils.limitClause(loadLimit));
    }

    /**
     * The selection has exactly two placeholders, contacts id <> ? first and user group id = ?
     * second, matching the order of the argument arrays. Type 0 rows need a matching user group or
     * a parent group; rows of any other type need no user group.
     */
    private String buildBaseSelection() {
        StringBuilder selectionBuilder = new StringBuilder();
        selectionBuilder.append("contacts").append('.').append(Columns.ID.getName()).append(" <> ?")
                .append(buildContactTypeFilter()).append(" and (")
                .append('(').append(Columns.CONTACT_TYPE.getName()).append(" <> 0 and ").append(ContactsUserGroup.Columns.USER_GROUP_ID.getName()).append(" IS NULL) or (")
                .append(Columns.CONTACT_TYPE.getName()).append(" = 0 and ")
                .append('(').append(ContactsUserGroup.Columns.USER_GROUP_ID.getName()).append(" = ? or ")
                .append(ChildParentUserGroup.Columns.PARENT_USER_GROUP_ID.getName()).append(" not null)))");
        return selectionBuilder.toString();
    }

    private String buildContactTypeFilter() {
        StringBuilder filterBuilder = new StringBuilder();
        // hasFlag(31, x) is true for x = 1, 2, 4 and 8. So this always yields " and (type = 2 or
        // type = 1 or type = 0)" on the contact type column, and the favorite exclusion below is
        // never added.
        boolean includeIndividual = hasFlag(31, 2);
        if (includeIndividual) {
            filterBuilder.append("");
            if (!TextUtils.isEmpty(filterBuilder)) {
                filterBuilder.append(" or ");
            }
            filterBuilder.append(Columns.CONTACT_TYPE.getName()).append(" = 2");
        }
        boolean includeGroup = hasFlag(31, 4);
        if (includeGroup) {
            if (!TextUtils.isEmpty(filterBuilder)) {
                filterBuilder.append(" or ");
            }
            filterBuilder.append(Columns.CONTACT_TYPE.getName()).append(" = 1");
        }
        boolean includeAnnouncement = hasFlag(31, 8);
        if (includeAnnouncement) {
            if (!TextUtils.isEmpty(filterBuilder)) {
                filterBuilder.append(" or ");
            }
            filterBuilder.append(Columns.CONTACT_TYPE.getName()).append(" = 0");
        }
        // The type terms are wrapped in parentheses so their ORs do not mix with the ANDs around
        // them.
        if (!TextUtils.isEmpty(filterBuilder)) {
            filterBuilder.insert(0, " and (");
            filterBuilder.append(')');
        }
        // If added, the favorite exclusion is joined after the closing parenthesis, or stands
        // alone with no leading " and " when no type term was built.
        boolean includeFavorite = hasFlag(31, 1);
        if (!includeFavorite) {
            if (!TextUtils.isEmpty(filterBuilder)) {
                filterBuilder.append(" and ");
            }
            filterBuilder.append(Columns.IS_FAVORITE.getName()).append(" <> 1");
        }
        return filterBuilder.toString();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        dispatchLoadResult(loader, data);
    }

    public void dispatchLoadResult(Loader<Cursor> loader, Cursor data) {
        // Routes each loader's result by id: 0 fills the list, 1 starts id collection for a
        // search, 2 stores counts and restarts loader 0.
        int id = loader.getId();
        switch (id) {
            case 0:
                showCursorList(data);
                // A null cursor counts as zero rows. lastCount is compared before it is replaced,
                // and loadingMore is cleared after the check, because updateLoadMoreFlag needs
                // both old values.
                int length = data == null ? 0 : data.getCount();
                updateLoadMoreFlag(lastCount, length);
                lastCount = length;
                loadingMore = false;
                // Enabled on every list result; it stays disabled from setup until the first one.
                searchBarController.enable();
                break;
            case 1:
                startIdLoading(data);
                break;
            case 2:
                bindCounts(data);
                break;
        }
    }

    private void cancelIdLoading() {
        // AsyncTask.cancel(true) also interrupts the worker, and a cancelled task skips
        // onPostExecute, so its ids never reach the fragment.
        if (idLoadTask != null) {
            idLoadTask.cancel(true);
            idLoadTask = null;
        }
    }

    private void startIdLoading(Cursor data) {
        // Cancels any earlier collection before starting a new one on the shared thread-pool
        // executor, so collections from different keywords do not race.
        cancelIdLoading();
        idLoadTask = new LoadContactIdsTask(data);
        idLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void updateLoadMoreFlag(int lastCount, int length) {
        // A load-more that returns the same row count as before means nothing is left, e.g. 80
        // rows before and 80 after. A reload not caused by paging clears the flag.
        if (lastCount == length && loadingMore) {
            loadMoreExhausted = true;
        } else if (!loadingMore) {
            loadMoreExhausted = false;
        }
    }

    private void bindCounts(Cursor data) {
        try {
            // An empty or null cursor leaves the previous counts in place but still pushes them to
            // the adapter and reloads the list.
            if (data != null && data.moveToFirst()) {
                groupCount = data.getInt(ContactsQuery.CONTACT_TYPE_COUNT_PROJ_COL.GROUP_COUNT.ordinal());
                chatroomCount = data.getInt(ContactsQuery.CONTACT_TYPE_COUNT_PROJ_COL.ANNOUNCEMENT_COUNT.ordinal());
                contactCount = data.getInt(ContactsQuery.CONTACT_TYPE_COUNT_PROJ_COL.INDIVIDUAL_COUNT.ordinal());
                favoriteCount = data.getInt(ContactsQuery.CONTACT_TYPE_COUNT_PROJ_COL.FAVORITE_COUNT.ordinal());
            }
            // The adapter takes favorite, chatroom, group and individual counts in that order,
            // which differs from the order of the fields read above.
            contactsAdapter.setCounts(favoriteCount, chatroomCount, groupCount, contactCount);
            int total = totalCount();
            // The limit only rises here, to the three summed counts plus one page. Example: a
            // total of 10 lifts a limit of 40 to 50, while a grown limit of 120 is kept.
            if (loadLimit < (total + 40)) {
                loadLimit = total + 40;
            }
            // Every count result restarts the list loader; this is the only place, besides paging,
            // where loader 0 is started.
            getLoaderManager().restartLoader(0, null, this);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private int totalCount() {
        // Sums groups, chatrooms and favorites only; contactCount is not part of the total.
        return this.groupCount + this.chatroomCount + this.favoriteCount;
    }

    private void showCursorList(final Cursor data) {
        // A cursor that arrives after the fragment is detached is dropped.
        if (getContext() == null) {
            return;
        }
        loadingPageLayout.setVisibility(View.GONE);
        // If any row is open, all rows are closed first and the cursor is bound 310 ms later; the
        // count is reset there because the close callbacks no longer match the rebound rows.
        if (openSwipeCount > 0) {
            contactsListView.closeOpenedItems();
            contactsListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openSwipeCount = 0;
                    contactsAdapter.loadCursor(data);
                    updateEmptyView(data);
                }
            }, 310);
        } else {
            contactsAdapter.loadCursor(data);
            updateEmptyView(data);
        }
    }

    private void updateEmptyView(Cursor data) {
        try {
            // Any lookup error on the cursor is logged and leaves the blank page as it was.
            if (data == null || data.getCount() <= 0) {
                blankPageLayout.setVisibility(View.VISIBLE);
            } else {
                blankPageLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private boolean hasFlag(int flagToTest, int flag) {
        // True only when every bit of flag is set in flagToTest; a flag of 0 always passes.
        return (flagToTest & flag) == flag;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Shared column lists for the three loaders. Each projection's order must match its enum,
     * because results are read by ordinal.
     */
    public static class ContactsQuery {
        /**
         * The enum CONTACTS_PROJ_COL lists the same 15 columns in the same order. Id is wrapped in
         * DISTINCT so the joins in the list URI give one row per contact.
         */
        private static final String[] projection = {
                "DISTINCT (" + "contacts" + '.' + Columns.ID.getName() + ")",
                "contacts" + '.' + Columns.NAME.getName(),
                "contacts" + '.' + Columns.AVATAR_ID.getName(),
                "contacts" + '.' + Columns.PUBLIC_MESSAGE.getName(),
                "contacts" + '.' + Columns.IS_FAVORITE.getName(),
                "contacts" + '.' + Columns.CONTACT_TYPE.getName(),
                "chatInfo" + '.' + com.galvinia.soltenor.data.provider.SoltenorContent.ChatInfo.Columns.CHAT_MEMBER_COUNT.getName(),
                "contacts" + '.' + Columns.CHAT_ID.getName(),
                "contacts" + '.' + Columns.EXPIRY_DURATION.getName(),
                "contacts" + '.' + Columns.DESCRIPTION.getName(),
                "contacts" + '.' + Columns.DEPARTMENT.getName(),
                "contacts" + '.' + Columns.DEVICE_COUNT.getName(),
                "contacts" + '.' + Columns.PHONE_NUM.getName(),
                "contacts" + '.' + Columns.JOB_FUNCTION.getName(),
                "contacts" + '.' + Columns.STORE_NAME.getName()
        };
        /**
         * The full-text loader fetches only the id; FTS_CONTACTS_PROJ_COL.ID has ordinal 0 to
         * match.
         */
        private static final String[] idProjection = {Columns.ID.getName()};

        // get counts of each contact type
        private static final String[] filters = {
                SqlUtils.countExpression(Columns.CONTACT_TYPE.getName() + " = 1" + " and " + Columns.IS_FAVORITE.getName() + " <> 1", "contacts" + '.' + Columns.ID.getName(), true),
                SqlUtils.countExpression(Columns.CONTACT_TYPE.getName() + " = 2" + " and " + Columns.IS_FAVORITE.getName() + " <> 1", "contacts" + '.' + Columns.ID.getName(), true),
                SqlUtils.countExpression(Columns.CONTACT_TYPE.getName() + " = 0" + " and " + Columns.IS_FAVORITE.getName() + " <> 1", "contacts" + '.' + Columns.ID.getName(), true),
                SqlUtils.countExpression(Columns.IS_FAVORITE.getName() + " = 1", "contacts" + '.' + Columns.ID.getName(), true)
        };

        /**
         * Ordinals follow the projection array one to one, so adding or reordering a column means
         * changing both together.
         */
        public enum CONTACTS_PROJ_COL {
            ID,
            NAME,
            AVATAR_ID,
            PUBLIC_MESSAGE,
            IS_FAVORITE,
            CONTACT_TYPE,
            CHAT_MEMBER_COUNT,
            CHAT_ID,
            EXPIRY_DURATION,
            DESCRIPTION,
            DEPARTMENT,
            DEVICE_COUNT,
            PHONE_NUM,
            JOB_FUNCTION,
            STORE_NAME;
        }

        /**
         * Column order for the id-only projection.
         */
        public enum FTS_CONTACTS_PROJ_COL {
            ID
        }

        /**
         * Read by ordinal against the filters array, whose order is type 1 non-favorite, type 2
         * non-favorite, type 0 non-favorite, then favorites. So GROUP_COUNT maps to type 1,
         * ANNOUNCEMENT_COUNT to type 2 and INDIVIDUAL_COUNT to type 0.
         */
        protected enum CONTACT_TYPE_COUNT_PROJ_COL {
            GROUP_COUNT,
            ANNOUNCEMENT_COUNT,
            INDIVIDUAL_COUNT,
            FAVORITE_COUNT
        }

        public static String[] getProjection() {
            return projection;
        }

        public static String[] getIdProjection() {
            return idProjection;
        }

        public static String[] getFilters() {
            return filters;
        }
    }

    /**
     * Copies ids from the full-text cursor off the main thread, then applies them on the main
     * thread in onPostExecute and restarts the count loader.
     */
    private class LoadContactIdsTask extends AsyncTask<Void, Void, Void> {

        private Cursor cursor;
        private Set<String> contactIds;

        public LoadContactIdsTask(Cursor data) {
            cursor = data;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A null cursor leaves the set null, so onPostExecute changes nothing.
            if (cursor == null) {
                return null;
            }

            try {
                if (cursor.moveToFirst()) {
                    // Cancellation is checked after each id, so a cancelled run stops early with a
                    // partial set that is never applied.
                    contactIds = new HashSet<String>(cursor.getCount());
                    do {
                        String id = cursor.getString(ContactsQuery.FTS_CONTACTS_PROJ_COL.ID.ordinal());
                        contactIds.add(id);
                        if (isCancelled()) {
                            break;
                        }
                    } while (cursor.moveToNext());
                    return null;
                }
                // Reached only for a cursor with no rows: an empty set makes the id filter match
                // nothing, so the list and counts come back empty. An exception instead leaves the
                // set null or partial.
                contactIds = new HashSet<String>();
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Skips the update if the fragment is detached or no set was built.
            if (getContext() == null || contactIds == null) {
                return;
            }
            // Copied into a new set before it becomes the fragment's filter, then loader 2
            // restarts so counts and list reflect the search.
            ContactsFragment.this.contactIds = new HashSet<String>(contactIds);
            getLoaderManager().restartLoader(2, null, ContactsFragment.this);
        }
    }

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Removes any other pending copies of itself, so several keystrokes within the delay
            // run one search with the keyword current at that moment.
            handler.removeCallbacks(this);
            if (getContext() == null) {
                return;
            }
            // Stops if the fragment is detached; otherwise runs the search for searchKeyword.
            stripSecureUrl(searchKeyword);
        }
    };

    /**
     * searchTextListener triggered when the 'search bar' text changed
     */
    private SearchBar.TextChangeListener searchTextListener = new SearchBar.TextChangeListener() {

        @Override
        public void onTextChanged(String newText) {
            if (getContext() == null) {
                return;
            }

            // While the full-text index update is still pending, a non-empty keyword shows the
            // indexing toast, but the search still runs.
            if (BackgroundTaskRequest.isPending(TNBackgroundTaskIntentService.class, TaskKeys.contactsFtsDataUpdate) && !TextUtils.isEmpty(newText)) {
                showFtsIndexingToast();
            }
            searchKeyword = newText;
            // With a row open, that row is closed and the search waits 810 ms instead of 500 ms
            // before running.
            if (openSwipeCount > 0) {
                contactsListView.closeItem(selectedPosition);
                handler.postDelayed(searchRunnable, 810L);
            } else {
                handler.postDelayed(searchRunnable, 500L);
            }
        }
    };
}
