/*
 * Shows corporate materials from the content provider as a list or a grid, optionally narrowed to
 * one folder, and lets the user pull to refresh. The folder name and sort method travel in the
 * fragment arguments set by newInstance. getProjection reads them, builds the views and adapter,
 * then starts the single cursor loader. onCreateLoader turns the folder and sort method into a
 * selection and an ORDER BY clause, and each delivered cursor goes through handleLoadResult to the
 * adapter, the refresh spinner and the blank-page view. A pull to refresh only queues a background
 * fetch job, and the spinner is cleared when the loader next delivers a cursor.
 */
package com.galvinia.soltenor.fragment;

import android.database.Cursor;
import android.os.Bundle;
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

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.CorporateMaterialAdapter;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent.CorporateMaterial;
import com.galvinia.soltenor.data.provider.SoltenorContent.CorporateMaterialState;
import com.galvinia.soltenor.hook.CorporateMaterialHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.job.GetCorporateMaterialJob;
import com.hkgcommunity.R;

public class CorporateMaterialFragment extends BaseSoltenorFragment
        implements LoaderManager.LoaderCallbacks, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key for the folder name. An empty or absent value means the top level, with no
     * folder filter in the query.
     */
    private static final String EXTRA_APP = "EXTRA_VIEWING_FOLDER";
    private static final String EXTRA_SORT_METHOD = "EXTRA_SORT_METHOD";
    private static final int QUERY_CORPORATE_MATERIAL = 0;

    private ListView listView;
    private GridView gridView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View blankPageView;
    private CorporateMaterialAdapter materialAdapter;
    private FrameLayout listContentLayout;
    private String app;
    /**
     * Picks one of three orderings in buildSortOrder (0, 1 or 2). It is 0 when the fragment has no
     * arguments.
     */
    private int sortMethod = 0;
    /**
     * Created in getProjection; its getSortOrder value decides between the grid and the list
     * layout.
     */
    private CorporateMaterialHook hook;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadResult(loader, (Cursor) data);
    }

    /**
     * Packs the folder name and sort method into the arguments bundle, so they survive fragment
     * re-creation and are read back through onNotFound and getSortMethod.
     */
    public static CorporateMaterialFragment newInstance(String app, int sortMethod) {
        CorporateMaterialFragment fragment = new CorporateMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_APP, app);
        bundle.putInt(EXTRA_SORT_METHOD, sortMethod);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_corporate_material, null);
    }

    @Override
    protected void getProjection() {
        hook = (CorporateMaterialHook) HookRegistry.createHook("CORPORATE_MATERIAL");

        getHostActivity().getToolBarHandler().setTitleRes(R.string.content_corporate_material);
        getHostActivity().getToolBarHandler().hideRightButton();
        sortMethod = getSortMethod();
        app = onNotFound();
        if (!TextUtils.isEmpty(app)) {
            getHostActivity().getToolBarHandler().setTitle(app);
            if (hasViewingFolder()) {
                // if user opens a folder, show the back button
                getHostActivity().getToolBarHandler().showBackButton();
            }
        }
        listContentLayout = (FrameLayout) getView().findViewById(R.id.corporate_material_list_content_layout);
        blankPageView = getView().findViewById(R.id.blank_page_layout);

        // the hook decides whether materials are shown as a grid or as a list
        boolean isGrid = (hook.getSortOrder() == 1);
        materialAdapter = new CorporateMaterialAdapter(getActivity(), sortMethod, isGrid);

        if (isGrid) {
            // Inflating with listContentLayout as the root attaches the chosen layout inside it,
            // which is why the grid or list is then found through getView().
            LayoutInflater.from(getContext()).inflate(R.layout.fragment_corporate_material_grid_view, listContentLayout);
            this.gridView = (GridView) getView().findViewById(R.id.corporate_material_gridview);
            this.gridView.setAdapter(materialAdapter);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.fragment_corporate_material_list_view, listContentLayout);
            this.listView = (ListView) getView().findViewById(R.id.corporate_material_listview);
            this.listView.setAdapter(materialAdapter);
        }

        swipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.corporate_material_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        swipeRefreshLayout.setOnRefreshListener(this);

        getLoaderManager().restartLoader(QUERY_CORPORATE_MATERIAL, null, this);
    }

    /**
     * Returns the folder name from the arguments. It gives "" when there are no arguments, and
     * null when the bundle lacks the key; TextUtils.isEmpty treats null the same as "".
     */
    protected String onNotFound() {
        if (getArguments() == null) return "";
        return getArguments().getString(EXTRA_APP);
    }

    protected int getSortMethod() {
        if (getArguments() == null) return 0;
        return getArguments().getInt(EXTRA_SORT_METHOD);
    }

    /**
     * Reads the arguments rather than the app field, so it gives the right answer even before
     * getProjection has run.
     */
    protected boolean hasViewingFolder() {
        return !TextUtils.isEmpty(onNotFound());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before getProjection looked up the layout.
        // Clearing the listener drops the layout's reference to this fragment.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Inside a folder, back closes the hosting activity. At the top level, the click is passed
        // on to the host activity with the toolbar view itself.
        if (view.getId() == R.id.toolbar_left_imageview) {
            if (hasViewingFolder()) {
                getActivity().finish();
            } else {
                View back = getActivity().findViewById(R.id.toolbar_left_imageview);
                if (back != null) {
                    getHostActivity().onClick(back);
                }
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle data) {
        String selection;
        String[] selectionArg;
        switch (id) {
            case QUERY_CORPORATE_MATERIAL:
                // only materials with status "1"; when a folder is open, only that folder's materials
                selection = CorporateMaterial.Columns.STATUS.getName() + " = ?";
                selectionArg = new String[]{ "1" };
                // The argument array is replaced rather than appended to, so its order matches the
                // placeholders. For example, with folder "Forms" the selection gets a status
                // placeholder and a folder placeholder, and the arguments become {"1", "Forms"}.
                if (!TextUtils.isEmpty(app)) {
                    selection += " and " + CorporateMaterial.Columns.FOLDER.getName() + " = ?";
                    selectionArg = new String[]{ "1", app};
                }

                // The projection names columns qualified with both corporateMaterial and
                // corporateMaterialState against the state URI, and buildSortOrder supplies the
                // ORDER BY text.
                return new CursorLoader(
                        getActivity(),
                        CustomSoltenorProvider.ProviderUris.corporateMaterialStateUri,
                        MaterialQuery.materialProjection,
                        selection,
                        selectionArg,
                        buildSortOrder()
                        );
        }
        return null;
    }

    // folders first, then loose materials; inside each, ordered by the chosen sort method
    private String buildSortOrder() {
        if (sortMethod == 0) {
            return "CASE WHEN " + CorporateMaterial.Columns.FOLDER.getName() + " <> '' THEN 0 ELSE 1 END,"
                    + CorporateMaterial.Columns.FOLDER.getName() + "," + CorporateMaterial.Columns.NAME.getName() + ","
                    + CorporateMaterial.Columns.UPDATE_DATE.getName() + " DESC";
        } else if (sortMethod == 1) {
            return "CASE WHEN " + CorporateMaterial.Columns.FOLDER.getName() + " <> '' THEN 0 ELSE 1 END,"
                    + CorporateMaterial.Columns.FOLDER.getName() + ","
                    + CorporateMaterial.Columns.UPDATE_DATE.getName() + " DESC, " + CorporateMaterial.Columns.NAME.getName();
        } else if (sortMethod == 2) {
            return "CASE WHEN " + CorporateMaterial.Columns.FOLDER.getName() + " <> '' THEN 0 ELSE 1 END,"
                    + CorporateMaterial.Columns.FOLDER.getName() + ","
                    + CorporateMaterial.Columns.CREATE_DATE.getName() + " DESC, " + CorporateMaterial.Columns.NAME.getName();
        }
        // Any other sortMethod returns null, which CursorLoader passes on as no sort order,
        // leaving the provider's default ordering.
        return null;
    }

    public void handleLoadResult(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case QUERY_CORPORATE_MATERIAL:
                // The second argument tells the adapter whether a folder is open.
                materialAdapter.loadCursor(cursor, !TextUtils.isEmpty(app));
                // Stops the pull-to-refresh spinner on every delivery, whether it came after a
                // refresh or from the first load.
                swipeRefreshLayout.setRefreshing(false);
                updateEmptyState(cursor);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only queues the fetch; nothing here reloads the list, so new rows show up only through a
        // later loader delivery.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetCorporateMaterialJob());
    }

    private void updateEmptyState(Cursor cursor) {
        try {
            // A null cursor or zero rows shows the blank page. getCount sits inside the try, so a
            // failing cursor is logged and the blank page keeps its current visibility.
            if (cursor != null && cursor.getCount() > 0) {
                blankPageView.setVisibility(View.GONE);
            } else {
                blankPageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Projection for the material query. Each PROJ_COL ordinal is the index of its column in
     * materialProjection, so both lists must keep the same order whenever either changes.
     */
    public static class MaterialQuery {
        public enum PROJ_COL {
            TRAINING_ID,
            CREATE_DATE,
            UPDATE_DATE,
            FOLDER,
            APP_ICON,
            NAME,
            FILE_IDS,
            READ_BY_USER
        }

        private static String[] materialProjection = new String[]{
                "corporateMaterial." + CorporateMaterial.Columns.TRAINING_ID.getName(), // 0
                "corporateMaterial." + CorporateMaterial.Columns.CREATE_DATE.getName(), // 1
                "corporateMaterial." + CorporateMaterial.Columns.UPDATE_DATE.getName(), // 2
                "corporateMaterial." + CorporateMaterial.Columns.FOLDER.getName(), // 3
                "corporateMaterial." + CorporateMaterial.Columns.APP_ICON.getName(), // 4
                "corporateMaterial." + CorporateMaterial.Columns.NAME.getName(), // 5
                "corporateMaterial." + CorporateMaterial.Columns.FILE_IDS.getName(), // 6
                "corporateMaterialState." + CorporateMaterialState.Columns.READ_BY_USER.getName() // 7
        };
    }

}
