/*
 * Shows a list of job dispatch reports that are assigned list items, read from a content provider
 * through a CursorLoader with id 0. The list holds one report type, or, when no type id is given,
 * the types not visible in the app menu. getProjection reads the arguments, sets up the toolbar,
 * switch bar, pull to refresh and adapter, then starts the loader, so it needs the views bound in
 * onCreateView. A refresh queues two background jobs, and the spinner stops only after NameToggle
 * events for both have arrived, which two flags track. A filter returned by the filter screen
 * (request 1) narrows the query, and an OK from the detail screen (request 0) starts a refresh.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.JobDispatchDetailReportActivity;
import com.galvinia.soltenor.activity.JobDispatchFilterActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.adapter.JobDispatchListAdapter;
import com.galvinia.soltenor.adapter.dataitem.JobDispatchItem;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.data.provider.SoltenorContent.JobDispatchReport.Columns;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.job.GetJobDispatchAssignedListJob;
import com.galvinia.soltenor.job.GetJobDispatchTypesJob;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.ui.jobdispatch.StoreReportJobDispatchSwitchBar;
import com.galvinia.soltenor.util.JobDispatchFilter;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.hkgcommunity.R;

public class JobDispatchJobFragment extends BaseSoltenorFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener, StoreReportJobDispatchSwitchBar.SwitchBarListener {

    ListView mListView;

    SwipeRefreshLayout mSwipeRefreshLayout;

    View mBlankPageLayout;

    StoreReportJobDispatchSwitchBar mSwitchBar;

    private JobDispatchListAdapter reportAdapter;
    private String reportName;
    private String reportTypeId; // if empty, show the types not visible in the app menu; else only this type
    /**
     * Null until the filter screen returns one; once set, its selection is added with AND to the
     * loader query.
     */
    private JobDispatchFilter filter;

    /**
     * Each flag is set by onJobEvent when its job reports back, and refreshData and onRefresh
     * reset both to false before queueing the jobs.
     */
    private boolean assignedListLoaded = false;
    private boolean typesLoaded = false;

    /**
     * Supplies an empty arguments bundle, so setPendingArgs and readArguments can call
     * getArguments() without a null check.
     */
    public JobDispatchJobFragment() {
        setArguments(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_dispatch_job, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Copies the report name and type id into the fragment's own arguments, and a null pendingArgs
     * leaves the earlier values in place. A key missing from pendingArgs is stored as null, which
     * readArguments and the query later treat as empty, so all types not in the menu are shown.
     */
    @Override
    public void setPendingArgs(Bundle pendingArgs) {
        super.setPendingArgs(pendingArgs);
        if (pendingArgs != null) {
            getArguments().putString("EXTRA_VIEW_REPORT_NAME", pendingArgs.getString("EXTRA_VIEW_REPORT_NAME"));
            getArguments().putString("EXTRA_VIEW_REPORT_TYPE_ID", pendingArgs.getString("EXTRA_VIEW_REPORT_TYPE_ID"));
        }
    }

    /**
     * Arguments are read first because the title, the switch bar and the loader query all depend
     * on reportName and reportTypeId.
     */
    @Override
    protected void getProjection() {
        readArguments();

        if (TextUtils.isEmpty(reportName)) {
            getHostActivity().getToolBarHandler().setTitle(R.string.content_store_report_job_dispatch_job);
        } else {
            getHostActivity().getToolBarHandler().setTitle(reportName);
        }
        getHostActivity().getToolBarHandler().setRightIconVisible(R.drawable.job_dispatch_filter, true);
        getHostActivity().getToolBarHandler().refresh();

        mSwitchBar.setup(this, this, reportTypeId, 1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posted to the view's message queue, so the first refresh runs after this setup method
        // has returned.
        mSwipeRefreshLayout.post(this::refreshData);

        reportAdapter = new JobDispatchListAdapter();
        reportAdapter.setCompact(true);
        mListView.setAdapter(reportAdapter);

        // restartLoader drops any earlier cursor for id 0 and rebuilds the query with the current
        // type id and filter.
        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * It can run later from the posted call, so it checks for a detached fragment or unbound
     * views. Unlike onRefresh, it turns on the spinner itself because no user pull started it.
     */
    private void refreshData() {
        if (getContext() != null && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);

            assignedListLoaded = false;
            typesLoaded = false;
            requestAssignedList();
            requestJobTypes();
        }
    }

    private void readArguments() {
        reportName = getArguments().getString("EXTRA_VIEW_REPORT_NAME");
        reportTypeId = getArguments().getString("EXTRA_VIEW_REPORT_TYPE_ID");
    }

    /**
     * For the left icon, the toolbar's own view is looked up in the activity and passed to the
     * host's onClick, so the host handles it the same as a direct tap.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                View toolBarBack = getActivity().findViewById(R.id.toolbar_left_imageview);
                if (toolBarBack != null) {
                    getHostActivity().onClick(toolBarBack);
                }
                break;

            case R.id.toolbar_right_imageview:
                openFilter();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, which is why refreshData, onJobEvent and
        // onActivityResult check mSwipeRefreshLayout.
        ButterKnife.unbind(this);
    }

    /**
     * Request code 1 routes the result to the filter branch of onActivityResult, and the current
     * filter, possibly null, is sent as the starting point.
     */
    private void openFilter() {
        Intent intent = new Intent(getContext(), JobDispatchFilterActivity.class);
        intent.putExtra("EXTRA_FILTER_MODE", 1);
        intent.putExtra("EXTRA_VIEW_REPORT_TYPE_ID", reportTypeId);
        intent.putExtra("EXTRA_FILTER_OBJECT", filter);
        startActivityForResult(intent, 1);
    }

    private void requestAssignedList() {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetJobDispatchAssignedListJob());
    }

    private void requestJobTypes() {
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetJobDispatchTypesJob());
    }

    /**
     * A user pull already shows the spinner, so this method only resets both flags and queues the
     * two jobs again.
     */
    @Override
    public void onRefresh() {
        assignedListLoaded = false;
        typesLoaded = false;

        requestAssignedList();
        requestJobTypes();
    }

    @Override
    protected Disposable createSubscription(Observable<Object> flowable) {
        return flowable.subscribe(this::handleEvent);
    }

    /**
     * Events other than NameToggle are ignored.
     */
    private void handleEvent(Object event) throws Exception {
        if (event instanceof NameToggle) {
            onJobEvent((NameToggle) event);
        }
    }

    /**
     * Jobs are matched by name string. For example, if the types job reports first, typesLoaded
     * becomes true but the spinner keeps running until the assigned list event also arrives. Any
     * other name changes no flag.
     */
    public void onJobEvent(NameToggle event) {
        if (getContext() == null || mSwipeRefreshLayout == null) {
            return;
        }

        if ("GetJobDispatchAssignedListJob".equals(event.name)) {
            assignedListLoaded = true;

        } else if ("GetJobDispatchTypesJob".equals(event.name)) {
            typesLoaded = true;
        }

        // stop the refresh indicator once both jobs have reported back
        if (assignedListLoaded && typesLoaded) {

            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only id 0 is used, and any other id gets null.
        switch (id) {
            case 0:
                return createCursorLoader();
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        onCursorLoaded(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onJobClick() {

    }

    /**
     * Gives the cursor to the adapter and shows or hides the blank page, and loaders with any
     * other id are ignored.
     */
    public void onCursorLoaded(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 0:
                reportAdapter.loadJobs(data);
                updateBlankPage(data);
                break;
        }
    }

    /**
     * Rows are ordered by the status CASE expression first, then by newest dispatch date, then by
     * highest report number. An empty reportTypeId adds a menu visibility test, and a set one
     * binds it as a parameter. For example, "7" appends TYPE_ID = ? with selectionArgs {"7"}.
     */
    private CursorLoader createCursorLoader() {
        String orderBy = JobDispatchUtils.buildStatusCaseSql() + "," + new SqlUtils.OrderClause(
                Columns.JOB_DISPATCH_DATE.getName()).withDesc(true).toClause()
                + "," + new SqlUtils.OrderClause(Columns.REPORT_NUM.getName()).withDesc(true).toClause();

        String whereClause = Columns.IS_ASSIGNED_LIST_ITEM.getName() + " = 1 and "
                + Columns.JOB_ACCEPT_STATUS.getName() + " <> -9998";

        String[] selectionArgs = null;
        if (TextUtils.isEmpty(reportTypeId)) {
            whereClause += " and "
                    + SoltenorContent.JobDispatchReportType.Columns.VISIBLE_IN_APP_MENU.getName() + " <> 1";
        } else {
            whereClause += " and jobDispatchReport." + Columns.TYPE_ID.getName() + " = ?";
            selectionArgs = new String[]{reportTypeId};
        }

        // An empty clause from the filter adds nothing, so no trailing AND is written.
        if (filter != null) {
            String clause = filter.buildSelection();
            if (!TextUtils.isEmpty(clause)) {
                whereClause += " AND " + clause;
            }
        }

        CursorLoader loader = new CursorLoader(getContext(),
                CustomSoltenorProvider.ProviderUris.jobDispatchReportTypeUri,
                JobDispatchQuery.getQualifiedReportColumns(), whereClause, selectionArgs, orderBy);
        // Content changes are delivered at most once every 1.5 seconds, so a burst of changes does
        // not reload the list for each one.
        loader.setUpdateThrottle(1500L);
        return loader;
    }

    /**
     * The row item is cast to JobDispatchItem. Request code 0 lets onActivityResult refresh the
     * list when the detail screen returns OK.
     */
    void onItemClick(int position) {
        JobDispatchItem item = (JobDispatchItem) mListView.getItemAtPosition(position);

        Intent intent = new Intent(getActivity(), JobDispatchDetailReportActivity.class);
        intent.putExtra("EXTRA_REPORT_ID", item.reportId);
        intent.putExtra("EXTRA_TYPE_ID", item.typeId);
        intent.putExtra("EXTRA_JOB_ID", item.jobId);
        intent.putExtra("EXTRA_IS_ASSIGNED_ITEM", true);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The spinner is turned on here because no pull started this refresh, and the null check
        // covers views that are already unbound.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (mSwipeRefreshLayout == null) {
                return;
            }
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The returned filter replaces the old one, and the loader restarts so that
            // createCursorLoader builds the where clause again with it.
            filter = (JobDispatchFilter) data.getSerializableExtra("EXTRA_RETURN_FILTER_OBJECT");
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    /**
     * Shows the blank page for a null or empty cursor. If reading the count throws, the error is
     * logged and the blank page stays hidden.
     */
    private void updateBlankPage(Cursor data) {
        try {
            if (data != null && data.getCount() > 0) {
                mBlankPageLayout.setVisibility(View.GONE);
            } else {
                mBlankPageLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
            mBlankPageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the main screen to the general report option, or to the option for this type when a
     * type id is set, so "7" gives STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_7. From any other host
     * activity nothing happens.
     */
    @Override
    public void onReportClick() {
        if (getActivity() instanceof MainScreenActivity) {
            String option = "STORE_REPORT_JOB_DISPATCH_REPORT";
            if (! TextUtils.isEmpty(reportTypeId)) {
                option = "STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_" + reportTypeId;
            }
            ((MainScreenActivity) getActivity()).switchContent(option, true);
        }
    }
}
