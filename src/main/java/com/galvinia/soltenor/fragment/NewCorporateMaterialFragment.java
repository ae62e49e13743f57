/*
 * Shows corporate material folders and files as a list or a grid, either at the root or inside one
 * folder, and can also jump straight to one target material or act as a file picker. getProjection
 * sets up state, views and the adapter, then starts either the root cursor loader or the folder
 * loader. The folder cursor goes to a background CorporateMaterialFolderLoader whose
 * onFolderLoaded callback fills the adapter, stores the parent ids in folderPath and restarts the
 * user-group and files loaders. Their cursors feed the adapter, whose count changes drive the
 * blank page and navigation to a folder named by getTitle. Typing in the search bar replaces
 * loader output with CorporateMaterialLoader results, and clearing it restarts the loaders.
 * Subclasses change behaviour through onNotFound, getTitle, getSubtitle and isSearchEnabled.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.NewCorporateMaterialListAdapter;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialListItem;
import com.galvinia.soltenor.adapter.dataitem.CorporateMaterialLinkItem;
import com.galvinia.soltenor.corporatematerial.loader.CorporateMaterialFolderLoader;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.MaterialRowBuilder;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.NewCorporateMaterialHook;
import com.galvinia.soltenor.job.GetNewCorporateMaterialJob;
import com.galvinia.soltenor.projection.NewCorporateMaterialQuery;
import com.galvinia.soltenor.ui.SearchBar;
import com.galvinia.soltenor.ui.ToolBarHandler;
import com.galvinia.soltenor.util.CorporateMaterialActions;
import com.galvinia.soltenor.util.CorporateMaterialLoader;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewCorporateMaterialFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener, NewCorporateMaterialListAdapter.ItemCountListener,
        CorporateMaterialFolderLoader.Callback, SearchBar.TextChangeListener {

    /**
     * All three values go into the arguments bundle and are read back by readArguments. An empty
     * or null folder id means the root view, and a null fileSelectModeInfo means normal browsing
     * rather than picking.
     */
    public static NewCorporateMaterialFragment newInstance(String viewingFolderId,
                                                           String targetMaterialId,
                                                           FileSelectModeInfo fileSelectModeInfo) {
        NewCorporateMaterialFragment fragment = new NewCorporateMaterialFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_VIEWING_FOLDER_ID, viewingFolderId);
        args.putString(EXTRA_TARGET_MATERIAL_ID, targetMaterialId);
        args.putSerializable(EXTRA_FILE_SELECT_MODE_INFO, fileSelectModeInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Serializable so it can travel inside the arguments bundle. The setter keeps the given set
     * itself, and allowedSelectTypes has no setter, so callers fill it through the set its getter
     * returns.
     */
    public static class FileSelectModeInfo implements Serializable {
        public Set<Integer> getAllowedSelectTypes() {
            return allowedSelectTypes;
        }

        private Set<Integer> allowedSelectTypes = new HashSet<>();

        public Set<Integer> getAllowedFileGeneralTypes() {
            return allowedFileGeneralTypes;
        }

        private Set<Integer> allowedFileGeneralTypes = new HashSet<>();

        public FileSelectModeInfo setAllowedFileGeneralTypes(Set<Integer> allowedFileGeneralTypes) {
            this.allowedFileGeneralTypes = allowedFileGeneralTypes;
            return this;
        }
    }

    /**
     * Guarantees an arguments bundle, so readArguments and navigateToTargetFolder can call
     * getArguments() without a null check; newInstance then replaces it with its own bundle.
     */
    public NewCorporateMaterialFragment() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_corporate_material, container, false);
        // Fills mBlankPageLayout, mSearchBar and mListContentLayout, which getProjection needs
        // before it runs clearViews and setupSearchBar.
        ButterKnife.bind(this, view);
        return view;
    }

    public static final String EXTRA_VIEWING_FOLDER_ID = "EXTRA_VIEWING_FOLDER_ID";
    public static final String EXTRA_TARGET_MATERIAL_ID = "EXTRA_TARGET_MATERIAL_ID";
    public static final String EXTRA_FILE_SELECT_MODE_INFO = "EXTRA_FILE_SELECT_MODE_INFO";

    private static final String PREFERENCE_DISPLAY_MODE = "NEW_CORPORATE_MATERIAL_DISPLAY_MODE";

    private static final int MODE_LINEAR = 0;
    private static final int MODE_GRID = 1;

    private static final int LOADER_ID_ROOT = 0;
    private static final int LOADER_ID_FOLDER = 1;
    private static final int LOADER_ID_USER_GROUPS = 2;
    private static final int LOADER_ID_FILES = 3;

    View mBlankPageLayout;
    View mSearchBar;
    FrameLayout mListContentLayout;
    private ListView listView;
    private GridView gridView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private int searchType;

    private String viewingFolderId;
    private String targetMaterialId;
    private boolean folderOpened;
    private boolean resourceNotFound;
    private FileSelectModeInfo fileSelectModeInfo;
    private Handler handler;
    private NewCorporateMaterialListAdapter adapter;
    private List<String> folderPath = new ArrayList<>();
    private NewCorporateMaterialHook hook;
    private Runnable notFoundRunnable;

    private CorporateMaterialFolderLoader loadTask;
    private SearchBar searchBarController;
    private Disposable searchDisposable;

    @Override
    protected void getProjection() {
        // The order matters: the hook and the folder id read next decide the hook type used by
        // updateListLayout, and the list or grid must exist before createAdapter attaches the
        // adapter to it. searchType must also be set before initLoader, because the folder task
        // receives it.
        hook = (NewCorporateMaterialHook) HookRegistry.createHook("NEW_CORPORATE_MATERIAL");
        handler = new Handler();
        readArguments();
        createRefreshRunnable();
        clearViews();
        updateListLayout(true);
        setupSearchBar();
        updateToolbarTitle();
        hideContentForTarget();
        // searchType is 0 unless a subclass overrides onNotFound; it is passed to the folder task
        // and as the search sort order.
        searchType = onNotFound();
        createAdapter();
        initLoader();
    }

    /**
     * Inflates a new list or grid only when the mode asks for a kind that is not already shown,
     * and sets up swipe refresh only after such a fresh inflate. For example, onResume with a list
     * present and list mode does nothing. startRefresh is true only on the first call from
     * getProjection.
     */
    private void updateListLayout(boolean startRefresh) {
        if (getView() == null) {
            return;
        }
        boolean isGridViewReady = gridView != null;
        boolean isListViewReady = listView != null;
        boolean needRefresh = true;
        if (applyDisplayMode()) {
            if (!isGridViewReady) {
                showGridView();
            } else {
                needRefresh = false;
            }
        } else {
            if (!isListViewReady) {
                showListView();
            } else {
                needRefresh = false;
            }
        }
        if (needRefresh) {
            setupSwipeRefresh(startRefresh);
        }
    }

    /**
     * Adapters are detached and the refresh listener removed before the references are dropped, so
     * the discarded views keep neither. mListContentLayout must still be bound here.
     */
    private void clearViews() {
        if (gridView != null) {
            gridView.setAdapter(null);
            gridView = null;
        }
        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.removeAllViews();
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout = null;
        }
        mListContentLayout.removeAllViews();
    }

    // Returns true when the grid should be shown; hook types 0 and 1 fix the mode, 2 and 3 make it togglable
    private boolean applyDisplayMode() {
        ToolBarHandler mToolBarHandler = getHostActivity().getToolBarHandler();
        mToolBarHandler.hideRightImage();
        int hookType = getHookType();
        if (hookType == 1) {
            return true;
        }
        if (hookType == 0) {
            return false;
        }
        // The stored preference is consulted only for hook types other than 0 and 1. When it is
        // empty, type 2 defaults to the list, type 3 to the grid, and any other type to the list
        // with no toolbar icon.
        String displayMode = SoltenorApp.getInstance().getAppPref().getString(PREFERENCE_DISPLAY_MODE);
        if (TextUtils.isEmpty(displayMode)) {
            if (hookType == 2) {
                mToolBarHandler.setRightImage(R.drawable.new_corporate_material_toolbar_grid, true);
                return false;
            } else if (hookType == 3) {
                mToolBarHandler.setRightImage(R.drawable.new_corporate_material_toolbar_list, true);
                return true;
            } else {
                return false;
            }
        }
        // A stored "1" means grid and any other number means list; a non-numeric value makes
        // parseInt throw. The icon shows the mode the user would switch to, so the list shows the
        // grid icon.
        int _displayMode = Integer.parseInt(displayMode);
        final boolean showAsGrid = _displayMode == MODE_GRID;
        mToolBarHandler.setRightImage(
                !showAsGrid ? R.drawable.new_corporate_material_toolbar_grid :
                        R.drawable.new_corporate_material_toolbar_list, true);
        return showAsGrid;
    }

    private int getHookType() {
        // The root and folder views can use different hook types, chosen only by whether
        // viewingFolderId is empty.
        return TextUtils.isEmpty(viewingFolderId) ? hook.getRootHookType() : hook.getFolderHookType();
    }

    private void showListView() {
        // Clearing first keeps a single list or grid in the container. The inflated layout is
        // attached to mListContentLayout, and both layouts use the same swipe refresh id.
        clearViews();
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_new_corporate_material_list_view,
                mListContentLayout);
        listView = getView().findViewById(R.id.new_corporate_material_listview);
        swipeRefreshLayout = getView().findViewById(R.id.new_corporate_material_swipe_refresh_layout);
        // During getProjection the adapter does not exist yet, and createAdapter attaches it
        // afterwards.
        if (adapter != null) {
            adapter.setViewMode(MODE_LINEAR);
            listView.setAdapter(adapter);
        }
    }

    private void showGridView() {
        // Same steps as showListView, but with the grid layout and grid view mode.
        clearViews();
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_new_corporate_material_grid_view,
                mListContentLayout);
        gridView = getView().findViewById(R.id.new_corporate_material_gridview);
        swipeRefreshLayout = getView().findViewById(R.id.new_corporate_material_swipe_refresh_layout);
        if (adapter != null) {
            adapter.setViewMode(MODE_GRID);
            gridView.setAdapter(adapter);
        }
    }

    private void setupSearchBar() {
        searchBarController = new SearchBar(mSearchBar);
        searchBarController.setOnTextChangedListener(this);
    }

    private void updateToolbarTitle() {
        // With no subclass title, a fixed string resource is used; otherwise the subtitle is
        // preferred and the title is the fallback.
        if (TextUtils.isEmpty(getTitle())) {
            getHostActivity().getToolBarHandler().setTitleRes(R.string.content_new_corporate_material);
        } else {
            String subtitle = getSubtitle();
            if (TextUtils.isEmpty(subtitle)) {
                subtitle = getTitle();
            }
            getHostActivity().getToolBarHandler().setTitle(subtitle);
        }
        if (isInFolderOrSelectMode()) {
            getHostActivity().getToolBarHandler().showBackButton();
        }
    }

    private void hideContentForTarget() {
        // When a target material is given, the title and the list are hidden and a progress dialog
        // stays up until handleSearchResult opens the item or showResourceNotFound reports it
        // missing.
        if (!TextUtils.isEmpty(targetMaterialId)) {
            getHostActivity().getToolBarHandler().setTitle("");
            if (listView != null) {
                listView.setVisibility(View.GONE);
            } else if (gridView != null) {
                gridView.setVisibility(View.GONE);
            }
            getHostActivity().getDialogHelper().showProgress();
        }
    }

    private void createAdapter() {
        adapter = new NewCorporateMaterialListAdapter(fileSelectModeInfo, getFragmentManager(), this);
        if (listView != null) {
            listView.setAdapter(adapter);
            adapter.setViewMode(MODE_LINEAR);
        } else if (gridView != null) {
            gridView.setAdapter(adapter);
            adapter.setViewMode(MODE_GRID);
        }
    }

    private void setupSwipeRefresh(boolean startRefresh) {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        swipeRefreshLayout.setOnRefreshListener(this);
        if (startRefresh) {
            // Posting defers the first refresh until after this setup returns, and it runs on the
            // UI thread.
            swipeRefreshLayout.post(() -> startRefreshing());
        }
    }

    private void startRefreshing() {
        // Inside a folder without a target material, opening the screen starts no fetch; only the
        // root and target-material views fetch at once. It also bails out when the fragment is
        // detached or has no refresh layout.
        if (getContext() == null || swipeRefreshLayout == null ||
                (!TextUtils.isEmpty(viewingFolderId) && TextUtils.isEmpty(targetMaterialId))) {
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        fetchMaterials();
    }

    private void initLoader() {
        // restartLoader discards any previous loader with that id and runs the query again, which
        // matters when initLoader is called after a search is cleared.
        if (TextUtils.isEmpty(viewingFolderId)) {
            getLoaderManager().restartLoader(LOADER_ID_ROOT, null, this);
        } else {
            getLoaderManager().restartLoader(LOADER_ID_FOLDER, null, this);
        }
    }

    private void readArguments() {
        // Called again by navigateToTargetFolder after it rewrites the folder id in the bundle;
        // empty strings stand for the root and for no target.
        viewingFolderId = CompressUtils.nullToEmpty(getArguments().getString(EXTRA_VIEWING_FOLDER_ID));
        targetMaterialId = CompressUtils.nullToEmpty(getArguments().getString(EXTRA_TARGET_MATERIAL_ID));
        fileSelectModeInfo = (FileSelectModeInfo) getArguments().getSerializable(EXTRA_FILE_SELECT_MODE_INFO);
    }

    private void createRefreshRunnable() {
        notFoundRunnable = () -> showResourceNotFound();
    }

    private void showResourceNotFound() {
        // The flag is set before the context check, so later handleSearchResult calls are ignored
        // even when the fragment is detached.
        resourceNotFound = true;
        if (getContext() == null) {
            return;
        }
        getHostActivity().getDialogHelper().hideProgress();
        getHostActivity().getDialogHelper().showMessageDialog(R.string.soltenor_scheme_resource_not_found,
                (dialogInterface, i) -> onNotFoundConfirmed(dialogInterface, i));
    }

    private void onNotFoundConfirmed(DialogInterface dialogInterface, int i) {
        getActivity().finish();
    }

    protected boolean isInFolderOrSelectMode() {
        return !TextUtils.isEmpty(viewingFolderId) || fileSelectModeInfo != null;
    }

    @Override
    public void onResume() {
        // Reapplies the display mode, which may have changed elsewhere, without starting a
        // refresh; applyDisplayMode also resets the toolbar icon.
        super.onResume();
        updateListLayout(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops a running search from delivering results into the adapter after the views are
        // gone.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback, including a scheduled not-found dialog.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_right_imageview:
                toggleDisplayMode();
                break;
            case R.id.toolbar_left_imageview:
                // The back icon closes the activity when the screen was opened directly on a
                // folder or in picking mode; after navigateToTargetFolder opens a folder in place,
                // the host handles the click instead.
                if ((!TextUtils.isEmpty(viewingFolderId) && !folderOpened) || fileSelectModeInfo != null) {
                    getActivity().finish();
                } else {
                    getHostActivity().onClick(v);
                }
                break;
        }
    }

    /**
     * Asks applyDisplayMode for the current mode and stores the opposite. For example, with "1"
     * stored the grid is current, so "0" is written and updateListLayout inflates a list. For hook
     * types 0 and 1 the preference is written but ignored, so the layout stays the same.
     */
    private void toggleDisplayMode() {
        ToolBarHandler toolBarHandler = getHostActivity().getToolBarHandler();
        boolean applied = applyDisplayMode();
        if (applied) {
            toolBarHandler.setRightImage(R.drawable.new_corporate_material_toolbar_grid, true);
            SoltenorApp.getInstance().getAppPref().putString(PREFERENCE_DISPLAY_MODE, "0");
        } else {
            toolBarHandler.setRightImage(R.drawable.new_corporate_material_toolbar_list, true);
            SoltenorApp.getInstance().getAppPref().putString(PREFERENCE_DISPLAY_MODE, "1");
        }
        updateListLayout(false);
    }

    @Override
    public void onRefresh() {
        fetchMaterials();
    }

    private void fetchMaterials() {
        // The job runs in the background; onJobFinished stops the spinner when a NameToggle event
        // with this job's name arrives.
        GetNewCorporateMaterialJob job = new GetNewCorporateMaterialJob();
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_ID_ROOT:
                return createRootLoader();
            case LOADER_ID_FOLDER:
                return createFolderLoader();
            case LOADER_ID_USER_GROUPS:
                return createUserGroupLoader();
            case LOADER_ID_FILES:
                return createMaterialsLoader();
        }
        // Unknown ids give no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        handleLoadFinished(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    public void handleLoadFinished(Loader<Cursor > loader, Cursor data) {
        switch (loader.getId()) {
            case LOADER_ID_ROOT:
            case LOADER_ID_USER_GROUPS:
                // Root folders and child folders of the current path both go to the adapter's
                // folder list.
                adapter.loadFolders(data);
                break;
            case LOADER_ID_FOLDER:
                // Any earlier folder task is cancelled and replaced, so one task at a time
                // processes the newest folder cursor on the thread pool.
                if (loadTask != null) {
                    loadTask.cancel(true);
                    loadTask = null;
                }
                loadTask = new CorporateMaterialFolderLoader(viewingFolderId, searchType,
                        targetMaterialId, fileSelectModeInfo);
                loadTask.setCallback(this);
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
                break;
            case LOADER_ID_FILES:
                adapter.loadFiles(data);
                break;
        }
    }

    /**
     * Files whose folder id equals the folder being viewed.
     */
    private CursorLoader createMaterialsLoader() {
        return new CursorLoader(getContext(), SoltenorContent.NewCorporateMaterialState.NEW_CORPORATE_MATERIAL_STATE_URI,
                NewCorporateMaterialQuery.getFileReadColumns(),
                SoltenorContent.NewCorporateMaterialState.Columns.FOLDER_ID.getName() + " = ?",
                new String[]{viewingFolderId},
                null);
    }

    private CursorLoader createUserGroupLoader() {
        // Folders are sorted by item order cast to an integer, so "10" comes after "9" rather than
        // before "2", and then by name ignoring case.
        String sortBy = "CAST(" + SoltenorContent.NewCorporateMaterialFolder.Columns.ITEM_ORDER.getName() + " AS INTEGER)" + ", " +
                new SqlUtils.OrderClause(SoltenorContent.NewCorporateMaterialFolder.Columns.NAME.getName()).withNoCase(true).toClause();
        // Selects folders by user group id against the ids in folderPath, which onFolderLoaded
        // fills before restarting this loader.
        SqlUtils.Selection2 selection = SqlUtils.inCollection(folderPath,
                SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_ID.getName(), true);
        return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.newCorporateMaterialFolderLargeUri,
                NewCorporateMaterialQuery.getFolderListColumns(),
                selection.getClause(),
                selection.getArgs(),
                sortBy);
    }

    /**
     * Reads the viewed folder's own row, matched by its user group id, for the background folder
     * task.
     */
    private CursorLoader createFolderLoader() {
        return new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.newCorporateMaterialFolderLargeUri,
                NewCorporateMaterialQuery.getFolderInfoColumns(),
                SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_ID.getName() + " = ?",
                new String[]{viewingFolderId},
                null);
    }

    private CursorLoader createRootLoader() {
        String sortBy = "CAST(" + SoltenorContent.NewCorporateMaterialFolder.Columns.ITEM_ORDER.getName() + " AS INTEGER)" + ", " +
                new SqlUtils.OrderClause(SoltenorContent.NewCorporateMaterialFolder.Columns.NAME.getName()).withNoCase(true).toClause();
        return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.newCorporateMaterialFolderLargeUri,
                NewCorporateMaterialQuery.getFolderListColumns(),
                SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + " IS NULL or " +
                SoltenorContent.NewCorporateMaterialFolder.Columns.USER_GROUP_PARENT_GROUP_JSON.getName() + " = ''",
                null,
                sortBy);
    }

    /**
     * Called by the adapter when its item count changes; it first tries to open the subclass's
     * named folder and then updates the blank page.
     */
    @Override
    public void onCountChanged(int count) {
        if (getContext() == null) {
            return;
        }
        navigateToTargetFolder();
        updateBlankPage(count);
    }

    /**
     * Only destroys the four loaders; callers restart the ones they need.
     */
    private void restartLoaders() {
        getLoaderManager().destroyLoader(LOADER_ID_USER_GROUPS);
        getLoaderManager().destroyLoader(LOADER_ID_ROOT);
        getLoaderManager().destroyLoader(LOADER_ID_FILES);
        getLoaderManager().destroyLoader(LOADER_ID_FOLDER);
    }

    /**
     * Once a folder whose name matches getTitle appears in the adapter, it is opened in place. The
     * bundle's folder id is rewritten and read back, all loaders are destroyed, the adapter is
     * cleared, and the folder loader starts. folderOpened stops this from repeating and changes
     * the back icon's behaviour.
     */
    private void navigateToTargetFolder() {
        String targetFolderName = getTitle();
        if (!TextUtils.isEmpty(targetFolderName) && !folderOpened) {
            CorporateMaterialLinkItem folder = adapter.findFolderItem(targetFolderName);
            if (folder != null) {
                folderOpened = true;
                if (loadTask != null) {
                    loadTask.cancel(true);
                    loadTask = null;
                }
                getArguments().putString(EXTRA_VIEWING_FOLDER_ID, folder.linkUrl);
                readArguments();
                restartLoaders();
                adapter.clearAll();
                getLoaderManager().restartLoader(LOADER_ID_FOLDER, null, this);
            }
        }
    }

    private void updateBlankPage(int count) {
        // The blank page is left untouched while a target material is being opened.
        if (getContext() == null || mBlankPageLayout == null
                || !TextUtils.isEmpty(targetMaterialId)) {
            return;
        }
        mBlankPageLayout.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> publishSubject) {
        // Events from the shared subject reach dispatchEvent; the two handled types end a refresh
        // or finish a pick.
        return publishSubject.subscribe(
                event -> dispatchEvent(event));
    }

    private void dispatchEvent(Object event) throws Exception {
        if (event instanceof NameToggle) {
            onJobFinished((NameToggle) event);
        } else if (event instanceof MaterialRowBuilder) {
            onSelectionConfirmed((MaterialRowBuilder) event);
        }
    }

    private void onSelectionConfirmed(MaterialRowBuilder targetFileInfo) {
        // Only relevant in picking mode; the activity closes with RESULT_OK.
        if (getContext() == null || fileSelectModeInfo == null) {
            return;
        }
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void onJobFinished(NameToggle event) {
        // Only the completion of GetNewCorporateMaterialJob stops the spinner; other job names are
        // ignored.
        if (getContext() == null || swipeRefreshLayout == null ||
                !"GetNewCorporateMaterialJob".equals(event.name)) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFolderLoaded(String firstItemTitle, List<String> parentIds, List<CorporateMaterialListItem> files,
                               CorporateMaterialListItem targetFolder) {
        if (getContext() == null) {
            return;
        }
        // The title comes from the first loaded item unless a subclass supplies a title, in which
        // case its subtitle or title is used as in updateToolbarTitle. When a target material is
        // set, the title stays blank.
        if (TextUtils.isEmpty(targetMaterialId)) {
            String title = firstItemTitle;
            if (!TextUtils.isEmpty(getTitle())) {
                title = getSubtitle();
                if (TextUtils.isEmpty(title)) {
                    title = getTitle();
                }
            }
            getHostActivity().getToolBarHandler().setTitle(title);
        }
        // folderPath is replaced before the user-group loader restarts, because that loader's
        // selection is built from it.
        folderPath.clear();
        folderPath.addAll(parentIds);
        adapter.setFileItems(files);
        getLoaderManager().restartLoader(LOADER_ID_USER_GROUPS, null, this);
        // Files are loaded only inside a folder; at the root only folders are listed.
        if (!TextUtils.isEmpty(viewingFolderId)) {
            getLoaderManager().restartLoader(LOADER_ID_FILES, null, this);
        }
        handleSearchResult(targetFolder);
    }

    private void handleSearchResult(CorporateMaterialListItem targetFolder) {
        if (TextUtils.isEmpty(targetMaterialId) || resourceNotFound) {
            return;
        }
        // Each folder load removes the pending not-found check before deciding again, so a later
        // load within the delay can cancel it.
        handler.removeCallbacks(notFoundRunnable);
        if (targetFolder == null) {
            long delay = 100;
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                // While a refresh is running, the wait grows from 100 ms to 4000 ms, which gives
                // fetched data time to arrive and trigger another load.
                delay = 4000;
            }
            handler.postDelayed(notFoundRunnable, delay);
        } else {
            // Setting the flag makes later loads skip this method once the target has been opened
            // and the activity is finishing.
            resourceNotFound = true;
            getHostActivity().getDialogHelper().hideProgress();
            CorporateMaterialActions.openItem(getContext(), targetFolder);
            getActivity().finish();
        }
    }

    /**
     * Subclass hooks: the search type (0 by default), the title and subtitle (none by default),
     * and recursive search (off by default).
     */
    protected int onNotFound() {
        return 0;
    }

    protected String getTitle() {
        return null;
    }

    protected String getSubtitle() {
        return null;
    }

    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    public void onTextChanged(String filterText) {
        // Only the newest search may deliver results, so any earlier subscription is disposed
        // first.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // Blank text leaves search mode and restarts the normal loader for the root or the folder.
        if (TextUtils.isEmpty(filterText.trim())) {
            adapter.clearAll();
            adapter.setSelectionMode(false);
            initLoader();
            return;
        }
        // Search results arrive asynchronously and go to applySearchResults; errors are only
        // logged.
        searchDisposable = new CorporateMaterialLoader(getContext(), filterText)
                .setSelectModeInfo(fileSelectModeInfo)
                .setQuery(viewingFolderId)
                .setSortOrder(searchType)
                .setRecursive(isSearchEnabled())
                .setClearBeforeLoad(hook.getParentId())
                .setShowAllWhenEmpty(hook.isShowAllWhenEmpty())
                .load()
                .subscribe(
                        result -> applySearchResults(result),
                        (Consumer<Throwable>) throwable -> CommonLogger.logThrowable(throwable));
    }

    private void applySearchResults(CorporateMaterialLoader.LoadResult result) throws Exception {
        // Destroying the loaders stops their cursor deliveries from overwriting the search results
        // shown in the adapter.
        restartLoaders();
        adapter.clearAll();
        adapter.setSelectionMode(true);
        adapter.setFileItems(result.getFolders());
        adapter.onFoldersLoaded(result.getFiles());
    }
}
