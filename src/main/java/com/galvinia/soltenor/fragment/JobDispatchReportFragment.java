/*
 * Shows job dispatch reports from a content provider, narrowed to one report type when a type id
 * is passed in and further narrowed by a filter returned from the filter screen. Loading is
 * chained: getProjection starts loader 2, whose result records whether the module row exists and
 * restarts loader 0 (reports for the list) and loader 1 (options). The options cursor goes to a
 * background list task whose callback fills the store and type lists, the spinner option arrays
 * and the adapter's compact mode. Three background jobs refresh the stored data, and the refresh
 * indicator stays on until a bus event has arrived for each of them. Results from the new-report
 * and detail screens trigger a refresh, and the filter screen's result rebuilds the report query.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SqlUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.JobDispatchDetailReportActivity;
import com.galvinia.soltenor.activity.JobDispatchFilterActivity;
import com.galvinia.soltenor.activity.JobDispatchNewReportActivity;
import com.galvinia.soltenor.activity.MainScreenActivity;
import com.galvinia.soltenor.adapter.JobDispatchListAdapter;
import com.galvinia.soltenor.adapter.dataitem.JobDispatchItem;
import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.job.GetJobDispatchListJob;
import com.galvinia.soltenor.job.GetJobDispatchOptionsJob;
import com.galvinia.soltenor.job.GetJobDispatchTypesJob;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.jobdispatch.JobDispatchListLoader;
import com.galvinia.soltenor.ui.jobdispatch.StoreReportJobDispatchSwitchBar;
import com.galvinia.soltenor.util.JobDispatchFilter;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.hkgcommunity.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JobDispatchReportFragment extends BaseSoltenorFragment implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener, StoreReportJobDispatchSwitchBar.SwitchBarListener {
   /**
    * These four views are set by the generated binder and are null after onDestroyView unbinds
    * them, which is why several methods check mSwipeRefreshLayout or getContext before use.
    */
   ListView mListView;
   SwipeRefreshLayout mSwipeRefreshLayout;
   View mBlankPageLayout;
   StoreReportJobDispatchSwitchBar mSwitchBar;
   private JobDispatchListAdapter reportAdapter;
   private JobDispatchListLoader reportTask;
   private String reportName;
   private String typeId;
   /**
    * These three flags are reset together before the jobs are queued, and each is set by
    * onJobFinished when its job reports back.
    */
   private boolean listLoaded;
   private boolean typesLoaded;
   private boolean optionsLoaded;
   /**
    * True when the module query returned at least one row; updateDispatchPermission reads it
    * first.
    */
   private boolean hasRows;
   private JobDispatchFilter filter;
   /**
    * Filled only by applyLoadedData. The dialog indexes these lists with the spinner position, so
    * each option string must sit at the same index as its list entry.
    */
   List<JobDispatchStore> stores = new ArrayList<>();
   List<JobDispatchType> types = new ArrayList<>();
   String[] storeOptions = new String[0];
   String[] typeOptions = new String[0];

   @Override
   public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
      // Results are routed by loader id in deliverLoaderResult.
      deliverLoaderResult(loader, cursor);
   }

   public JobDispatchReportFragment() {
      // An empty Bundle is set here so getArguments is never null when setPendingArgs writes to it
      // or readArguments reads from it.
      setArguments(new Bundle());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      final View rootView = inflater.inflate(R.layout.fragment_job_dispatch_report, container, false);
      ButterKnife.bind(this, rootView);
      return rootView;
   }

   @Override
   public void setPendingArgs(Bundle args) {
      super.setPendingArgs(args);
      // Only the name and type id are copied; a missing key stores null, which later counts as no
      // title and no type.
      if (args != null) {
         getArguments().putString("EXTRA_VIEW_REPORT_NAME", args.getString("EXTRA_VIEW_REPORT_NAME"));
         getArguments().putString("EXTRA_VIEW_REPORT_TYPE_ID", args.getString("EXTRA_VIEW_REPORT_TYPE_ID"));
      }
   }

   @Override
   protected void getProjection() {
      // Uses mSwitchBar and mListView, so it must run after onCreateView has bound the views.
      readArguments();
      if (TextUtils.isEmpty(reportName)) {
         getHostActivity().getToolBarHandler().setTitle(R.string.content_store_report_job_dispatch_report);
      } else {
         getHostActivity().getToolBarHandler().setTitle(reportName);
      }
      getHostActivity().getToolBarHandler().setRightImage(R.drawable.toolbar_add, true);
      getHostActivity().getToolBarHandler().setRightInnerImage(R.drawable.job_dispatch_filter, true);
      getHostActivity().getToolBarHandler().refresh();
      mSwitchBar.setup(this, this, this.typeId, 0);
      mSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color_accent);
      mSwipeRefreshLayout.setOnRefreshListener(this);
      // loadData runs from the layout's message queue, after this setup has finished; it re-checks
      // the context and layout because the view may be gone by then.
      mSwipeRefreshLayout.post(() -> {
         loadData();
      });
      // The adapter is created before any loader starts, because deliverLoaderResult case 0 writes
      // into it.
      reportAdapter = new JobDispatchListAdapter();
      mListView.setAdapter(reportAdapter);
      // Only the module loader starts here; its result starts loaders 0 and 1.
      getLoaderManager().restartLoader(2, null, this);
   }

   private void loadData() {
      if (!(getContext() == null || mSwipeRefreshLayout == null)) {
         mSwipeRefreshLayout.setRefreshing(true);
         listLoaded = false;
         typesLoaded = false;
         optionsLoaded = false;
         fetchOptions();
         fetchReports();
         fetchTypes();
      }
   }

   private void readArguments() {
      reportName = getArguments().getString("EXTRA_VIEW_REPORT_NAME");
      typeId = getArguments().getString("EXTRA_VIEW_REPORT_TYPE_ID");
   }

   @Override
   public void onClick(View v) {
      super.onClick(v);
      // The left icon is looked up in the activity and passed to the host's own click handling,
      // the right icon opens the new-report dialog, and the inner right icon opens the filter.
      switch (v.getId()) {
         case R.id.toolbar_left_imageview:
            View button = getActivity().findViewById(R.id.toolbar_left_imageview);
            if (button != null) {
               getHostActivity().onClick(button);
               break;
            }
            break;
         case R.id.toolbar_right_imageview:
            showNewReportDialog();
            break;
         case R.id.toolbar_right_inner_imageview:
            openFilter();
            break;
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      ButterKnife.unbind(this);
   }

   private void openFilter() {
      Intent intent = new Intent(getContext(), JobDispatchFilterActivity.class);
      intent.putExtra("EXTRA_FILTER_MODE", 0);
      intent.putExtra("EXTRA_VIEW_REPORT_TYPE_ID", typeId);
      intent.putExtra("EXTRA_FILTER_OBJECT", filter);
      // Request code 3; the returned filter is read in onActivityResult.
      startActivityForResult(intent, 3);
   }

   private void showNewReportDialog() {
      View view = LayoutInflater.from(getContext()).inflate(R.layout.view_job_dispatch_new_report_dialog, null);
      // The lists are copied when the dialog opens, so the positions chosen in the spinners index
      // the same entries even if applyLoadedData refills stores and types while the dialog is
      // showing.
      List<JobDispatchStore> storeList = new ArrayList<>(stores);
      List<JobDispatchType> typeList = new ArrayList<>(types);
      Spinner storeSpinner = (Spinner) ButterKnife.findById(view, R.id.job_dispatch_new_report_store_spinner);
      Spinner typeSpinner = (Spinner) ButterKnife.findById(view, R.id.job_dispatch_new_report_type_spinner);
      populateStoreSpinner(storeSpinner);
      populateTypeSpinner(typeSpinner, typeList);
      new AlertDialog.Builder(getContext()).setTitle(R.string.job_dispatch_list_new_report).setView(view).setPositiveButton(R.string.ok, (dialogInterface, i) -> {
         validateAndCreateReport(storeList, typeList, storeSpinner, typeSpinner, dialogInterface, i);
      }).setNegativeButton(R.string.cancel, null).setCancelable(false).show();
   }

   private void validateAndCreateReport(List<JobDispatchStore> storeList, List<JobDispatchType> typeList, Spinner storeSpinner, Spinner typeSpinner, DialogInterface dialogInterface, int i) {
      // Stores are checked before types, so when both lists are empty only the store message
      // appears. An empty draft id starts a new report.
      if (storeList.isEmpty()) {
         Toast.makeText(getContext(), R.string.job_dispatch_list_no_store_option, Toast.LENGTH_LONG).show();
      } else if (typeList.isEmpty()) {
         Toast.makeText(getContext(), R.string.job_dispatch_list_no_type_option, Toast.LENGTH_LONG).show();
      } else {
         openNewReport(storeList.get(storeSpinner.getSelectedItemPosition()).store_id, typeList.get(typeSpinner.getSelectedItemPosition()).type_id, "");
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Results that arrive after the fragment has detached are ignored.
      if (getContext() == null) {
         return;
      }
      // Code 1 comes from the new-report editor and code 2 from the detail screen; either
      // successful result reloads all three data sets with the indicator shown.
      if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
         if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
         }
      } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
         // For code 3, data is read without a null check. Loader 0 is restarted so
         // createReportLoader picks up the new filter.
         filter = (JobDispatchFilter) data.getSerializableExtra("EXTRA_RETURN_FILTER_OBJECT");
         getLoaderManager().restartLoader(0, null, this);
      }
   }

   private void openNewReport(String storeId, String reportTypeId, String draftId) {
      Intent intent = new Intent(getContext(), JobDispatchNewReportActivity.class);
      intent.putExtra("EXTRA_STORE_ID", storeId);
      intent.putExtra("EXTRA_TYPE_ID", reportTypeId);
      intent.putExtra("EXTRA_DRAFT_REPORT_ID", draftId);
      // Request code 1. draftId is empty for a new report and holds the report id when a draft is
      // reopened.
      startActivityForResult(intent, 1);
   }

   private void populateStoreSpinner(Spinner spinner) {
      // With null options the spinner gets no adapter; the initial empty array gives an empty
      // spinner instead.
      if (storeOptions == null) {
         return;
      }
      String[] items = Arrays.copyOf(storeOptions, storeOptions.length);
      ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinner.setAdapter(adapter);
   }

   private void populateTypeSpinner(Spinner spinner, List<JobDispatchType> typeList) {
      if (typeOptions == null) {
         return;
      }
      String[] items = Arrays.copyOf(typeOptions, typeOptions.length);
      ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinner.setAdapter(adapter);
      // When the screen is fixed to one type, the matching type is preselected and the spinner is
      // hidden. For example, if typeId "7" is at index 2, index 2 is selected; if no type matches,
      // the spinner stays at index 0 and is still hidden.
      if (!TextUtils.isEmpty(typeId)) {
         for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).type_id.equals(typeId)) {
               spinner.setSelection(i);
               break;
            }
         }
         spinner.setVisibility(View.GONE);
      }
   }

   private void fetchOptions() {
      // These jobs run in the background, and their completion comes back only as NameToggle
      // events on the bus, matched by job name in onJobFinished.
      SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetJobDispatchOptionsJob());
   }

   private void fetchReports() {
      SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetJobDispatchListJob());
   }

   private void fetchTypes() {
      SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetJobDispatchTypesJob());
   }

   @Override
   public void onRefresh() {
      listLoaded = false;
      typesLoaded = false;
      optionsLoaded = false;
      fetchOptions();
      fetchReports();
      fetchTypes();
   }

   @Override
   protected Disposable createSubscription(io.reactivex.Observable<Object> bus) {
      // Every bus event reaches handleEvent; anything that is not a NameToggle is ignored.
      return bus.subscribe(event -> {
         handleEvent(event);
      });
   }

   private void handleEvent(Object event) throws Exception {
      if (event instanceof NameToggle) {
         onJobFinished((NameToggle) event);
      }
   }

   public void onJobFinished(NameToggle nameToggle) {
      // Names of other jobs leave the flags unchanged, and a repeated event only sets its flag
      // again. The indicator is cleared only after all three jobs have reported since the last
      // reset.
      if (getContext() != null && mSwipeRefreshLayout != null) {
         if ("GetJobDispatchListJob".equals(nameToggle.name)) {
            listLoaded = true;
         } else if ("GetJobDispatchTypesJob".equals(nameToggle.name)) {
            typesLoaded = true;
         } else if ("GetJobDispatchOptionsJob".equals(nameToggle.name)) {
            optionsLoaded = true;
         }
         if (listLoaded && typesLoaded && optionsLoaded) {
            mSwipeRefreshLayout.setRefreshing(false);
         }
      }
   }

   @Override
   public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      // Id 0 is the report list, 1 the option data and 2 the module check; any other id gets no
      // loader.
      switch (id) {
         case 0:
            return createReportLoader();
         case 1:
            return createOptionsLoader();
         case 2:
            return createModuleLoader();
         default:
            return null;
      }
   }

   public void deliverLoaderResult(Loader<Cursor> loader, Cursor data) {
      // The report cursor goes to the adapter and then decides the blank page; the option cursor
      // goes to the background list task.
      switch (loader.getId()) {
         case 0:
            reportAdapter.loadJobs(data);
            updateBlankPage(data);
            return;
         case 1:
            processReportCursor(data);
            return;
         case 2:
            onModuleCursorLoaded(data);
            return;
         default:
            return;
      }
   }

   @Override
   public void onLoaderReset(Loader<Cursor> loader) {
   }

   private CursorLoader createModuleLoader() {
      // Selects only the module row with this fixed id, and only its presence matters. The 1500 ms
      // throttle limits how often provider changes reload it.
      CursorLoader loader = new CursorLoader(getContext(), SoltenorContent.Module.MODULE_URI, JobDispatchQuery.getModuleIdColumns(), SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?", new String[]{"store_job_dispatch_app"}, null);
      loader.setUpdateThrottle(1500);
      return loader;
   }

   private CursorLoader createReportLoader() {
      String wc;
      String[] wa = null;
      // Rows are ordered first by the status expression, then by newest create date, then by
      // highest report number.
      String sort = JobDispatchUtils.buildStatusCaseSql() + "," + new SqlUtils.OrderClause(SoltenorContent.JobDispatchReport.Columns.CREATE_DATE.getName()).withDesc(true).toClause() + "," + new SqlUtils.OrderClause(SoltenorContent.JobDispatchReport.Columns.REPORT_NUM.getName()).withDesc(true).toClause();
      String assignedWhere = SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName() + " = 0";
      // Assigned-list rows are always excluded. With no type id, report types shown in the app
      // menu are excluded as well; with a type id, for example "7", only jobDispatchReport rows of
      // that type are kept, with "7" bound to the placeholder.
      if (TextUtils.isEmpty(typeId)) {
         wc = assignedWhere + " and " + SoltenorContent.JobDispatchReportType.Columns.VISIBLE_IN_APP_MENU.getName() + " <> 1";
      } else {
         wc = assignedWhere + " and jobDispatchReport." + SoltenorContent.JobDispatchReport.Columns.TYPE_ID.getName() + " = ?";
         wa = new String[]{typeId};
      }
      if (filter != null) {
         String filterWhere = filter.buildSelection();
         // The filter's clause is added with AND only when it is non-empty, so a filter with no
         // conditions leaves the query unchanged.
         if (!TextUtils.isEmpty(filterWhere)) {
            wc = wc + " AND " + filterWhere;
         }
      }
      CursorLoader loader = new CursorLoader(getContext(), CustomSoltenorProvider.ProviderUris.jobDispatchReportTypeUri, JobDispatchQuery.getQualifiedReportColumns(), wc, wa, sort);
      loader.setUpdateThrottle(1500);
      return loader;
   }

   private CursorLoader createOptionsLoader() {
      CursorLoader loader = new CursorLoader(getContext(), SoltenorContent.JobDispatchReportOption.jobDispatchReportOptionUri, JobDispatchQuery.getOptionColumns(), null, null, null);
      loader.setUpdateThrottle(1500);
      return loader;
   }

   void onItemClick(int position) {
      // Any status other than 0 opens the detail screen with request code 2, which refreshes the
      // data on success.
      JobDispatchItem jobDispatchItem = (JobDispatchItem) mListView.getItemAtPosition(position);
      // Drafts reopen in the new-report editor
      if (jobDispatchItem.reportStatus == 0) {
         openNewReport(jobDispatchItem.storeId, jobDispatchItem.typeId, jobDispatchItem.reportId);
         return;
      }
      Intent intent = new Intent(getActivity(), JobDispatchDetailReportActivity.class);
      intent.putExtra("EXTRA_REPORT_ID", jobDispatchItem.reportId);
      intent.putExtra("EXTRA_TYPE_ID", jobDispatchItem.typeId);
      intent.putExtra("EXTRA_JOB_ID", jobDispatchItem.jobId);
      startActivityForResult(intent, 2);
   }

   private void onModuleCursorLoaded(Cursor data) {
      try {
         // moveToFirst is true only when the cursor has a row. Each reload of the module cursor
         // restarts both report and option loaders. If this throws, for example on a null cursor,
         // the error is logged and neither loader restarts.
         hasRows = data.moveToFirst();
         getLoaderManager().restartLoader(0, null, this);
         getLoaderManager().restartLoader(1, null, this);
      } catch (Exception e) {
         CommonLogger.logException(e);
      }
   }

   private void processReportCursor(Cursor cursor) {
      // Only the newest task is kept: the previous one is cancelled before a task is started for
      // the fresh cursor.
      if (reportTask != null) {
         reportTask.cancel(true);
      }
      reportTask = new JobDispatchListLoader(cursor, typeId, (latestStores, latestTypes, storeOptionsArray, typeOptionsArray) -> {
         applyLoadedData(latestStores, latestTypes, storeOptionsArray, typeOptionsArray);
      });
      reportTask.execute(new Void[0]);
   }

   private void applyLoadedData(List<JobDispatchStore> latestStores, List<JobDispatchType> latestTypes, String[] storeOptionsArray, String[] typeOptionsArray) {
      // Results are dropped if the fragment has detached. The lists are cleared and refilled in
      // place rather than replaced.
      if (getContext() != null) {
         stores.clear();
         stores.addAll(latestStores);
         types.clear();
         types.addAll(latestTypes);
         storeOptions = storeOptionsArray;
         typeOptions = typeOptionsArray;
         reportAdapter.setJobTypes(types);
         updateDispatchPermission();
      }
   }

   private void updateDispatchPermission() {
      // Compact mode is false when the module row is missing and true when no type id is set. With
      // a type id, it is true only if the matching type has allow_job_dispatch equal to 1, and
      // true if no type matches.
      if (!hasRows) {
         reportAdapter.setCompact(false);
      } else if (TextUtils.isEmpty(typeId)) {
         reportAdapter.setCompact(true);
      } else {
         for (JobDispatchType jobDispatchType : types) {
            if (jobDispatchType.type_id.equals(typeId)) {
               JobDispatchListAdapter jobDispatchListAdapter = reportAdapter;
               boolean allowDispatch = true;
               if (jobDispatchType.allow_job_dispatch != 1) {
                  allowDispatch = false;
               }
               jobDispatchListAdapter.setCompact(allowDispatch);
               return;
            }
         }
         reportAdapter.setCompact(true);
      }
   }

   private void updateBlankPage(Cursor data) {
      try {
         // A null or empty cursor shows the blank page. If reading the count throws, the error is
         // logged and the blank page is hidden.
         if (data == null || data.getCount() <= 0) {
            mBlankPageLayout.setVisibility(View.VISIBLE);
         } else {
            mBlankPageLayout.setVisibility(View.GONE);
         }
      } catch (Exception e) {
         CommonLogger.logException(e);
         mBlankPageLayout.setVisibility(View.GONE);
      }
   }

   @Override
   public void onReportClick() {
   }

   @Override
   public void onJobClick() {
      // Runs only inside MainScreenActivity. The screen name includes the type id when one is set,
      // so typeId "7" gives a name ending in "_7".
      if (getActivity() instanceof MainScreenActivity) {
         String screenName = TextUtils.isEmpty(typeId) ? "STORE_REPORT_JOB_DISPATCH_JOB" : "STORE_REPORT_JOB_DISPATCH_REPORT_TYPE_JOB_" + typeId;
         ((MainScreenActivity) getActivity()).registerKeyboardListener();
         ((MainScreenActivity) getActivity()).onScreenshotDetected(screenName);
      }
   }
}
