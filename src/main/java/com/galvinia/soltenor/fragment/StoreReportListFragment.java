/*
 * Shows the store reports held by the local content provider and lets the user filter, open,
 * create and refresh them. getProjection sets everything up: it queues background jobs that fetch
 * the report list and the report options, and it starts two cursor loaders, id 0 for stored
 * reports and id 1 for the STORE option rows. Report cursors go straight to the adapter. Option
 * cursors are parsed off the main thread by OptionParseTask into store-code and OM-id maps for the
 * adapter. The role loaded by RoleLoadTask gates the filter and detail screens, and request codes
 * 1, 2 and 3 link each launched screen to its branch in onActivityResult.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.StoreDetailReportActivity;
import com.galvinia.soltenor.activity.StoreFilterReportActivity;
import com.galvinia.soltenor.activity.StoreNewReportActivity;
import com.galvinia.soltenor.adapter.StoreReportAdapter;
import com.galvinia.soltenor.api.model.StoreReportOptionsResponse;
import com.galvinia.soltenor.callback.IntCallback;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.event.StartMarker;
import com.galvinia.soltenor.job.GetStoreReportListJob;
import com.galvinia.soltenor.job.GetStoreReportOptionJob;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.ReportPermissionChecker;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class StoreReportListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener, IntCallback {

    /**
     * Set by the view binder in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    ListView mListView;

    View mBlankPageView;

    SwipeRefreshLayout mSwipeRefreshLayout;

    private StoreReportAdapter reportAdapter;

    /**
     * -1 means the role is not loaded yet. openFilterReport and onListItemClick do nothing until
     * RoleLoadTask stores the real role.
     */
    private int reportRole = -1;

    /**
     * Holds the latest option parse. A new options cursor cancels the previous task, and
     * onDestroyView cancels the current one.
     */
    private OptionParseTask optionLoadTask;

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_store_report_list, container, false);
        // Fills mListView, mBlankPageView and mSwipeRefreshLayout from the inflated view, and
        // hooks up item clicks.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets up the screen and starts all data flow. The adapter is created before the loaders
     * restart because onCursorLoaded hands report cursors to it without checking for null.
     * onNotFound runs before the loaders, so the progress dialog is already up while the options
     * load.
     */
    @Override
    protected void getProjection() {

        setupToolbar();

        new RoleLoadTask().execute();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        reportAdapter = new StoreReportAdapter(getContext(), this);

        mListView.setAdapter(reportAdapter);

        onNotFound();

        // Prepare the loaders.
        getLoaderManager().restartLoader(0, null, this);
        // Ids 0 and 1 must match the order in which onCreateLoader and onCursorLoaded count their
        // branches. restartLoader replaces any loader that already exists under the same id.
        getLoaderManager().restartLoader(1, null, this);

        // First fetch of the report list. Loader 0 shows whatever the provider holds in the
        // meantime.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetStoreReportListJob());
    }

    /**
     * Dispatches each event by type: NameToggle goes to onJobFinished, StartMarker goes to
     * onStoreEvent, and any other object is ignored.
     */
    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> flowable) {
        return flowable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof NameToggle) {
                    onJobFinished((NameToggle) o);
                } else if (o instanceof StartMarker) {
                    onStoreEvent((StartMarker) o);
                }
            }
        });
    }

    /**
     * Fetches the report options behind a progress dialog. The dialog is dismissed only in
     * onJobFinished, when the NameToggle for GetStoreReportOptionJob arrives. Called at setup and
     * by the retry button of the failure dialog.
     */
    private void onNotFound() {
        getHostActivity().getDialogHelper().showProgressDialog();
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetStoreReportOptionJob());
    }

    public void onJobFinished(NameToggle event) {
        // Reacts only to the option job, matched by its exact name string. Events from other jobs
        // leave the progress dialog as it is.
        if ("GetStoreReportOptionJob".equals(event.name)) {
            getHostActivity().getDialogHelper().dismissProgressDialog();
            // enabled false is treated as a failed fetch, so the user is offered a retry.
            if (!event.enabled) {
                showConnectionFailDialog();
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Retry runs the option fetch again
     * with a new progress dialog. Cancel leaves the screen through the activity's back handling.
     */
    private void showConnectionFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.connection_fail)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        onNotFound();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        getActivity().onBackPressed();
                    }
                }).setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * setup toolbar
     */
    private void setupToolbar() {
        getHostActivity().getToolBarHandler().setTitle(R.string.store_report_list_title);
        getHostActivity().getToolBarHandler().showTitleLayout();
        getHostActivity().getToolBarHandler().setRightImage(R.drawable.store_report_toolbar_add, true);
        // The title text carries the filter drawable on its right and the dummy drawable on its
        // left, with general_space padding. Tapping the title layout opens the filter screen
        // through onClick.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.store_report_toolbar_filter);
        Drawable dummyDrawable = ContextCompat.getDrawable(getContext(), R.drawable.store_report_toolbar_filter_dummy);
        final TextView titleView = getHostActivity().getToolBarHandler().getTitleView();
        titleView.setCompoundDrawablesWithIntrinsicBounds(dummyDrawable, null, drawable, null);
        titleView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.general_space));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(final View v) {
        // The base class handles the click first, then the toolbar ids are routed here. Any other
        // id is ignored.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                // The activity's own left toolbar view is passed to the host's click handler. If
                // the activity has no such view, nothing happens.
                final View navView = getActivity().findViewById(R.id.toolbar_left_imageview);
                if (navView != null) {
                    getHostActivity().onClick(navView);
                }
                break;

            case R.id.toolbar_right_imageview:
                openNewReport();
                break;

            case R.id.toolbar_title_layout:
                openFilterReport();
                break;

            default:
                break;

        }
    }

    private void openFilterReport() {
        // The role is not loaded yet, so the tap is dropped rather than opening the filter screen
        // without a role.
        if (reportRole == -1) {
            return;
        }

        Intent intent = new Intent(getActivity(), StoreFilterReportActivity.class);

        // The current adapter filters go along so the filter screen starts from them. The same
        // nine keys come back in onActivityResult under request code 1.
        intent.putExtra("EXTRA_REPORT_ROLE", reportRole);
        if (reportAdapter != null) {
            intent.putExtra("EXTRA_RETURN_COMPLETE_STATUS", reportAdapter.getCompleteStatusFilter());
            intent.putExtra("EXTRA_RETURN_SHOP_CODE", reportAdapter.getShopCodeFilter());
            intent.putExtra("EXTRA_RETURN_OM_ID", reportAdapter.getStoreFilter());
            intent.putExtra("EXTRA_RETURN_CONTRACTOR", reportAdapter.getContractorFilter());
            intent.putExtra("EXTRA_RETURN_PRIORITY", reportAdapter.getPriorityFilter());
            intent.putExtra("EXTRA_RETURN_STATUS_NO", reportAdapter.getStatusNoFilter());
            intent.putExtra("EXTRA_RETURN_CATEGORY_ID", reportAdapter.getCategoryFilter());
            intent.putExtra("EXTRA_RETURN_FOLLOW_UP", reportAdapter.getFollowUpFilter());
            intent.putExtra("EXTRA_RETURN_SHOP_CONFIRM_DONE", reportAdapter.getStoreConfirmedFilter());
        }

        // Request code 1 marks a filter result in onActivityResult.
        startActivityForResult(intent, 1);
    }

    private void openNewReport() {
        Intent intent = new Intent(getActivity(), StoreNewReportActivity.class);
        // Request code 2. On RESULT_OK the report list is fetched again.
        startActivityForResult(intent, 2);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the three view fields to null.
        ButterKnife.unbind(this);

        if (optionLoadTask != null) {
            // Cancelling with true means onPostExecute will not run for this task, so its maps
            // never reach the adapter.
            optionLoadTask.cancel(true);
            optionLoadTask = null;
        }
    }

    /**
     * Instantiate and return a new Loader for the given ID.
     *
     * @param id   The ID whose loader is to be created.
     * @param args Any arguments supplied by the caller.
     */
    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {

        // Each comparison uses loaderIndex++, so the branches match ids 0 and then 1. For example,
        // id 1 fails the first test (1 is not 0, and the index becomes 1) and then matches the
        // second. Adding a loader in between would shift the ids after it.
        int loaderIndex = 0;

        if (id == loaderIndex++) {
            // Loads every stored report, newest CREATE_DATE first.
            return new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.storeReportLargeUri, StoreReportQuery.reportProjection, null, null, SoltenorContent.StoreReport.Columns.CREATE_DATE.getColumnName() + " DESC");
        } else if (id == loaderIndex++) {
            // Keeps only option rows whose key is STORE, bound through the ? placeholder, with no
            // sort order.
            return new CursorLoader(getActivity(), SoltenorContent.StoreReportOption.storeReportOptionUri, ReportOptionQuery.optionProjection,
                    SoltenorContent.StoreReportOption.Columns.OPTION_KEY.getName() + " = ?", new String[]{"STORE"}, null);
        } else {
            // Any other id gets no loader.
            return null;
        }
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        onCursorLoaded(loader, cursor);
    }

    /**
     * Called when a previously created loader has finished its load.
     *
     * @param loader The Loader that has finished.
     * @param cursor The data generated by the Loader.
     */
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {

        // Uses the same counting scheme as onCreateLoader, so loader id 0 means reports and id 1
        // means options.
        int loaderIndex = 0;

        if (loader.getId() == loaderIndex++) {
            // The adapter takes the new report cursor, the blank page follows its row count, and
            // the refresh spinner is stopped. That spinner may have been started by a pull or by
            // onActivityResult.
            reportAdapter.reload(cursor);

            updateBlankPage(cursor);

            // The check covers a delivery after onDestroyView has set the field to null.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else if (loader.getId() == loaderIndex++) {

            // Any earlier parse is cancelled, so only maps from the newest options cursor are
            // applied.
            if (optionLoadTask != null) {
                optionLoadTask.cancel(true);
                optionLoadTask = null;
            }

            optionLoadTask = new OptionParseTask(cursor);
            optionLoadTask.execute();
        }
    }

    /**
     * Shows the blank page when the cursor is null or has 0 rows and hides it otherwise. Any
     * exception is logged and leaves the visibility unchanged.
     */
    private void updateBlankPage(Cursor cursor) {
        try {
            if (cursor != null && cursor.getCount() > 0) {
                mBlankPageView.setVisibility(View.GONE);
            } else {
                mBlankPageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Called when a previously created loader is being reset, and thus making its data unavailable.
     * The application should at this point remove any references it has to the Loader's data.
     *
     * @param loader The Loader that is being reset.
     */
    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only queues the list job. The spinner keeps turning until loader 0
        // delivers a cursor to onCursorLoaded.
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetStoreReportListJob());
    }

    /**
     * Called by the view binder's item listener with the tapped position. Taps are ignored until
     * the role is known. After that it opens the detail screen for that row's refNo under request
     * code 3.
     */
    void onListItemClick(int position) {
        if (reportRole == -1) {
            return;
        }

        Intent intent = new Intent(getActivity(), StoreDetailReportActivity.class);
        intent.putExtra("EXTRA_REPORT_ROLE", reportRole);
        intent.putExtra("EXTRA_REPORT_ID", reportAdapter.getReport(position).refNo);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The nine returned strings replace the adapter's filters in the same order they were
        // sent. An extra that is absent comes back as null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (reportAdapter != null) {
                reportAdapter.setFilters(data.getStringExtra("EXTRA_RETURN_COMPLETE_STATUS")
                        , data.getStringExtra("EXTRA_RETURN_SHOP_CODE")
                        , data.getStringExtra("EXTRA_RETURN_OM_ID")
                        , data.getStringExtra("EXTRA_RETURN_CONTRACTOR")
                        , data.getStringExtra("EXTRA_RETURN_PRIORITY")
                        , data.getStringExtra("EXTRA_RETURN_STATUS_NO")
                        , data.getStringExtra("EXTRA_RETURN_CATEGORY_ID")
                        , data.getStringExtra("EXTRA_RETURN_FOLLOW_UP")
                        , data.getStringExtra("EXTRA_RETURN_SHOP_CONFIRM_DONE"));
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // A new report was created, so the spinner is shown and the list fetched again.
            // onCursorLoaded stops the spinner.
            mSwipeRefreshLayout.setRefreshing(true);
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetStoreReportListJob());
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Same refresh after the detail screen returns RESULT_OK.
            mSwipeRefreshLayout.setRefreshing(true);
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetStoreReportListJob());
        }
    }

    @Override
    public void accept(int i) {
        getActivity();
    }

    public void onStoreEvent(StartMarker storeEvent) {
        getActivity();
    }

    /**
     * optionProjection must keep PROJ_COL's order, because OptionParseTask uses the ordinals as
     * cursor column indexes: OPTION_KEY is 0 and JSON is 1.
     */
    protected static class ReportOptionQuery {

        private static String[] optionProjection = {
                SoltenorContent.StoreReportOption.Columns.OPTION_KEY.getName(),
                SoltenorContent.StoreReportOption.Columns.JSON.getName(),
        };

        enum PROJ_COL {
            OPTION_KEY,
            JSON
        }
    }

    /**
     * reportProjection and PROJ_COL list the same eleven columns in the same order.
     * PROJ_COL.X.ordinal() is therefore X's cursor index; for example, PRIORITY is 6. Reordering
     * either list without the other breaks column lookups.
     */
    public static class StoreReportQuery {
        private static String[] reportProjection = {
                SoltenorContent.StoreReport.Columns.REPORT_ID.getColumnName(),
                SoltenorContent.StoreReport.Columns.STORE_ID.getColumnName(),
                SoltenorContent.StoreReport.Columns.DETAIL.getColumnName(),
                SoltenorContent.StoreReport.Columns.TARGET_DATE.getColumnName(),
                SoltenorContent.StoreReport.Columns.COMPLETE_STATUS.getColumnName(),
                SoltenorContent.StoreReport.Columns.CONTRACTOR.getColumnName(),
                SoltenorContent.StoreReport.Columns.PRIORITY.getColumnName(),
                SoltenorContent.StoreReport.Columns.STATUS_NO.getColumnName(),
                SoltenorContent.StoreReport.Columns.CATEGORY_ID.getColumnName(),
                SoltenorContent.StoreReport.Columns.FOLLOW_UP.getColumnName(),
                SoltenorContent.StoreReport.Columns.STORE_CONFIRMED.getColumnName()
        };

        public enum PROJ_COL {
            REPORT_ID,
            STORE_ID,
            DETAIL,
            TARGET_DATE,
            COMPLETE_STATUS,
            CONTRACTOR,
            PRIORITY,
            STATUS_NO,
            CATEGORY_ID,
            FOLLOW_UP,
            STORE_CONFIRMED
        }
    }

    /**
     * Reads the report permission on a background thread and stores it in reportRole. From then on
     * openFilterReport and onListItemClick can go ahead.
     */
    private class RoleLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * load current role
         */
        protected Void loadCurrentRole(final Void... voids) {
            reportRole = ReportPermissionChecker.getReportPermission();
            return null;
        }

        @Override
        protected Void doInBackground(Void[] objects) {
            return loadCurrentRole(objects);
        }
    }

    /**
     * Turns the STORE option rows into two maps keyed by store_id: one of store codes, and one of
     * OM user ids for stores that have an om. The maps are built in doInBackground and handed to
     * the adapter in onPostExecute on the main thread. Each task fills its own new maps.
     */
    private class OptionParseTask extends AsyncTask<Void, Void, Void> {
        private Cursor cursor;
        private HashMap<String, String> storeCodes = new HashMap<String, String>();
        private HashMap<String, String> omIds = new HashMap<String, String>();

        public OptionParseTask(Cursor data) {
            cursor = data;
        }

        protected Void buildStoreMaps(final Void... voids) {
            try {
                // Each row's JSON column holds a list of stores, and rows are read from first to
                // last. A later store with the same store_id overwrites the earlier entries. Any
                // exception, such as malformed JSON, is logged and stops parsing, but the entries
                // added so far are kept.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    do {
                        String optionKey = cursor.getString(ReportOptionQuery.PROJ_COL.OPTION_KEY.ordinal());

                        String jsonBulk = cursor.getString(ReportOptionQuery.PROJ_COL.JSON.ordinal());

                        ObjectMapper mapper = JsonMapperUtils.createMapper();

                        List<StoreReportOptionsResponse.Store> storeList = mapper.readValue(jsonBulk, new TypeReference<List<StoreReportOptionsResponse.Store>>() {
                        });

                        for (StoreReportOptionsResponse.Store store : storeList) {
                            storeCodes.put(store.store_id, store.store_code);

                            // A store without an om gets a store-code entry and no OM-id entry.
                            if (store.om != null) {
                                omIds.put(store.store_id, store.om.user_id);
                            }
                        }

                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
                CommonLogger.logException(ex);
            }

            return null;
        }

        @Override
        protected Void doInBackground(Void[] objects) {
            return buildStoreMaps(objects);
        }

        /**
         * The maps are applied only while the adapter exists and the fragment is still attached to
         * an activity.
         */
        protected void applyStoreMaps(final Void result) {
            super.onPostExecute(result);

            if (reportAdapter != null && getActivity() != null) {
                reportAdapter.setLookupMaps(storeCodes, omIds);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            applyStoreMaps(aVoid);
        }
    }
}
