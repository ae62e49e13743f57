/*
 * Shows one job dispatch report as a header, custom field cards, response cards, and then either
 * the job rows or the accept/start/end buttons. getProjection either queues background fetch jobs
 * and waits for a bus event naming the finished list job, or starts right away a chain of three
 * loaders: module, then report type, then report. Each loader is destroyed once its cursor is
 * handled, and the next one is restarted. The type cursor is parsed off the main thread by
 * JobDispatchTypeLoader, whose callback stores the field lists and the assign flag that
 * bindReportDetail later needs. Button clicks turn the current status into a reply type, then
 * either open the response form or queue a reply job, and results come back as bus events that
 * close the activity with RESULT_OK.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.JobDispatchContactsSelectionActivity;
import com.galvinia.soltenor.activity.JobDispatchNewReportActivity;
import com.galvinia.soltenor.api.model.JobDispatchList.JobDispatch;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.api.model.JobDispatchSelectedContacts;
import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.api.model.JobDispatchType.TypeCustomField;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.data.provider.SoltenorContent.JobDispatchReport;
import com.galvinia.soltenor.data.provider.SoltenorContent.JobDispatchReportType;
import com.galvinia.soltenor.data.provider.SoltenorContent.Module;
import com.galvinia.soltenor.event.FlagPair;
import com.galvinia.soltenor.event.JobReplyResult;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.JobDispatchHook;
import com.galvinia.soltenor.job.GetJobDispatchAssignedListJob;
import com.galvinia.soltenor.job.GetJobDispatchListJob;
import com.galvinia.soltenor.job.GetJobDispatchTypesJob;
import com.galvinia.soltenor.job.JobDispatchAssignToWorkerJob;
import com.galvinia.soltenor.job.JobDispatchReplyReportJob;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.projection.JobDispatchQuery.REPORT_DETAIL_PROJ_COL;
import com.galvinia.soltenor.jobdispatch.JobDispatchTypeLoader;
import com.galvinia.soltenor.ui.jobdispatch.JobDispatchReportCard;
import com.galvinia.soltenor.util.JobDispatchDynamicContentFormatter;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hkgcommunity.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every loader result comes back through onLoadFinished, and only the loader id decides which step
 * of the chain runs.
 */
public class JobDispatchDetailReportFragment extends BaseFragment implements LoaderCallbacks<Cursor> {

    // Loader IDs
    private static final int REPORT_ID = 0;
    /**
     * These ids are used as keys in both onCreateLoader and dispatchLoadedCursor, so each must
     * stay distinct and match in both switches.
     */
    private static final int REPORT_TYPE_ID = 1;
    private static final int MODULE_ID = 2;

    // Extra key
    private static final String EXTRA_IS_ASSIGNED_ITEM = "EXTRA_IS_ASSIGNED_ITEM";
    private static final String EXTRA_IS_LOAD_WEB_NEEDED = "EXTRA_IS_LOAD_WEB_NEEDED";

    // Request code
    private static final int CONTACTS_SELOCATION_REQUEST_CODE = 1;
    /**
     * Lets onActivityResult tell the contact picker result apart from the reply form result; any
     * other code is ignored.
     */
    private static final int JOB_REPLY_REQUEST_CODE = 2;

    /**
     * The four job row ids start above the offset, for example worker is 1001 and end time is
     * 1004. They are passed to bindSpecialField together with the row's value.
     */
    private static final int JOB_FIELD_OFFSET = 1000;
    private static final int JOB_FIELD_WORKER = JOB_FIELD_OFFSET + 1;
    private static final int JOB_FIELD_STATUS = JOB_FIELD_OFFSET + 2;
    private static final int JOB_FIELD_START = JOB_FIELD_OFFSET + 3;
    private static final int JOB_FIELD_END = JOB_FIELD_OFFSET + 4;

    /**
     * Null until onCreateView binds them and again after onDestroyView. The bus handlers test
     * mRootContentLayout for null to know whether the view still exists.
     */
    @Bind(R.id.job_dispatch_detail_report_content_layout)
    LinearLayout mRootContentLayout;

    @Bind(R.id.job_dispatch_detail_report_header_textview)
    TextView mHeaderTextView;

    @Bind(R.id.job_dispatch_detail_report_job_button_layout)
    LinearLayout mJobButtonLayout;

    @Bind(R.id.job_dispatch_detail_report_job_positive_button)
    TextView mJobPositiveButton;

    @Bind(R.id.job_dispatch_detail_report_job_negative_button)
    TextView mJobNegativeButton;

    @Bind(R.id.job_dispatch_detail_report_response_content_layout)
    LinearLayout mResponseRootContentLayout;

    @Bind(R.id.job_dispatch_detail_report_loading_progress_bar)
    ProgressBar mLoadingProgressBar;

    /**
     * Kept so that a new type cursor can cancel the parse still running for an earlier one.
     */
    private JobDispatchTypeLoader reportTask;
    private ObjectMapper objectMapper;
    private JobDispatchHook jobHook;
    /**
     * Set by applyFieldLists just before the report loader restarts, so bindReportDetail always
     * sees the lists from the current type. An empty responseFields also makes openReplyActivity
     * return false.
     */
    private List<TypeCustomField> customFields;
    private List<TypeCustomField> responseFields;

    /**
     * Parallel lists: key i pairs with value i. bindReportDetail rebuilds them on each bind,
     * addFieldCards fills them, and openReplyActivity hands them to the reply form.
     */
    private ArrayList<String> verifyKeys;
    private ArrayList<String> verifyValues;

    /**
     * The mapped status read in bindReportDetail. It chooses both the visible buttons and the
     * reply type each button sends.
     */
    private int jobReplyStatus;
    private String storeId;
    /**
     * True when the module query found a row. Together with isDispatchable and canAssign it
     * decides whether the assign button and the job rows appear.
     */
    private boolean hasJobRecord;
    private boolean canAssign;
    private boolean isDispatchable;
    /**
     * jobRequested keeps the fetch jobs from being queued twice. jobLoaded makes onJobTaskEvent
     * ignore later events once the loader chain has started.
     */
    private boolean jobRequested;
    private boolean jobLoaded;

    public JobDispatchDetailReportFragment() {
    }

    /**
     * All inputs go into the arguments Bundle, which the framework restores when it recreates the
     * fragment. An empty jobId changes both which list job is fetched and whether the report query
     * filters by job.
     */
    public static JobDispatchDetailReportFragment newInstance(
            String reportId,
            String typeId,
            String jobId,
            boolean isAssignedItem,
            boolean isLoadWebNeeded) {
        JobDispatchDetailReportFragment fragment = new JobDispatchDetailReportFragment();
        Bundle args = new Bundle();

        args.putString("EXTRA_REPORT_ID", reportId);
        args.putString("EXTRA_TYPE_ID", typeId);
        args.putString("EXTRA_JOB_ID", jobId);
        args.putBoolean(EXTRA_IS_ASSIGNED_ITEM, isAssignedItem);
        args.putBoolean(EXTRA_IS_LOAD_WEB_NEEDED, isLoadWebNeeded);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job_dispatch_detail_report, container, false);
        // Fills the @Bind fields from the inflated view; before this they are null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * When the arguments ask for web data, the progress bar stays visible until onJobTaskEvent
     * sees the list job finish and starts the loader chain. Otherwise the chain starts here with
     * the module query.
     */
    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitle(R.string.job_dispatch_detail_report_title);
        getHostActivity().getToolBarHandler().showBackButton();

        // Create job dispatch hook
        jobHook = (JobDispatchHook) HookRegistry.createHook("JOB_DISPATCH");
        objectMapper = JsonMapperUtils.createMapper();

        if (getArguments().getBoolean(EXTRA_IS_LOAD_WEB_NEEDED)) {
            requestJobDataOnce();
            mLoadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            // Set on this path too, so a list job event from elsewhere cannot restart the chain a
            // second time.
            jobLoaded = true;
            getLoaderManager().restartLoader(MODULE_ID, null, this);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // The left toolbar icon closes the activity; the right text, shown as the assign button by
        // updateTitleBar, opens the contact picker.
        switch (view.getId()) {
            case R.id.toolbar_left_imageview:
                getActivity().finish();
                break;

            case R.id.toolbar_right_textview:
                onNotFound();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Opens the contact picker filtered to the report's store. storeId is null until
     * bindReportDetail has run, and empty when the report has no store.
     */
    private void onNotFound() {
        Intent intent = new Intent(getContext(), JobDispatchContactsSelectionActivity.class);
        intent.putExtra("EXTRA_FILTER_STORE_ID", storeId);
        startActivityForResult(intent, CONTACTS_SELOCATION_REQUEST_CODE);
    }

    /**
     * The progress dialog shown here stays up until onAssignEvent dismisses it when the assign job
     * reports back.
     */
    private void assignWorker(String recipientId) {
        getHostActivity().getDialogHelper().showProgressDialog();
        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new JobDispatchAssignToWorkerJob(
                recipientId,
                getArguments().getString("EXTRA_REPORT_ID")));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == CONTACTS_SELOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            JobDispatchSelectedContacts selectedContacts = (JobDispatchSelectedContacts) intent.getSerializableExtra("EXTRA_RETURN_SELECTED_CONTACTS");
            // Only the first selected contact becomes the worker.
            String recipientId = selectedContacts.getContacts().get(0).getContactId();
            assignWorker(recipientId);
        } else if (requestCode == JOB_REPLY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A sent reply in the form closes this screen too, passing RESULT_OK up to the caller.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // An id outside the three constants gives back a null loader.
        Loader<Cursor> loader = null;
        switch (id) {
            case REPORT_ID:
                loader = createReportLoader();
                break;
            case REPORT_TYPE_ID:
                loader = createReportTypeLoader();
                break;
            case MODULE_ID:
                loader = createModuleLoader();
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        dispatchLoadedCursor(loader, data);
    }

    /**
     * Routes each finished cursor to its step in the chain: module goes to handleFirstRow, type
     * goes to startReportTask, report goes to bindReportDetail.
     */
    public void dispatchLoadedCursor(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case REPORT_ID:
                bindReportDetail(data);
                break;
            case REPORT_TYPE_ID:
                startReportTask(data);
                break;
            case MODULE_ID:
                handleFirstRow(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Only whether a row exists matters, because handleFirstRow reads nothing from the cursor
     * beyond moveToFirst.
     */
    private CursorLoader createModuleLoader() {
        return new CursorLoader(
                getContext(),
                SoltenorContent.Module.moduleUri,
                JobDispatchQuery.getModuleIdColumns(),
                Module.Columns.MODULE_ID.getName() + " = ?",
                new String[]{"store_job_dispatch_app"},
                null
        );
    }

    /**
     * Selects the report type row whose type id matches EXTRA_TYPE_ID from the arguments.
     */
    private CursorLoader createReportTypeLoader() {
        return new CursorLoader(
                getContext(),
                JobDispatchReportType.contentUri,
                JobDispatchQuery.getTypeColumns(),
                JobDispatchReportType.Columns.TYPE_ID.getColumnName() + " = ?",
                new String[]{getArguments().getString("EXTRA_TYPE_ID")},
                null
        );
    }

    /**
     * Example for an assigned item with job id "J": the clause becomes report id = ? and assigned
     * flag = 1 and accept status <> -9998 and job id = ?, with parameters {reportId, "J"}. A
     * non-assigned item without a job id gets only the first two conditions and {reportId}.
     */
    private CursorLoader createReportLoader() {
        boolean isAssignedItem = getArguments().getBoolean(EXTRA_IS_ASSIGNED_ITEM);
        // The assigned flag is written into the clause as the literal 1 or 0 instead of being
        // bound as a parameter.
        int isAssignedItemValue = isAssignedItem ? 1 : 0;
        String jobId = getArguments().getString("EXTRA_JOB_ID");
        String reportId = getArguments().getString("EXTRA_REPORT_ID");

        // Assigned items with job accept status -9998 are excluded
        String whereClause = JobDispatchReport.Columns.REPORT_ID.getName() + " = ? and " + JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName() + " = " + isAssignedItemValue;
        if (isAssignedItemValue == 1) {
            whereClause += (" and " + JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName() + " <> -9998");
        }

        String[] whereParams;
        if (jobId == null || TextUtils.isEmpty(jobId)) {
            whereParams = new String[]{reportId};
        } else {
            whereParams = new String[]{reportId, jobId};
            // The job id condition is appended last so that its placeholder lines up with the
            // second parameter.
            whereClause += (" and " + JobDispatchReport.Columns.JOB_ID.getName() + " = ?");
        }

        return new CursorLoader(
                getContext(),
                JobDispatchReport.contentUri,
                JobDispatchQuery.getReportDetailColumns(),
                whereClause,
                whereParams,
                null
        );

    }

    /**
     * moveToFirst is true only when at least one module row matched. Any exception is logged and
     * the chain stops here.
     */
    private void handleFirstRow(Cursor cursor) {
        try {
            hasJobRecord = cursor.moveToFirst();
            // Destroying the module loader before restarting the type loader keeps a later change
            // to the module data from running the chain again.
            getLoaderManager().destroyLoader(MODULE_ID);
            getLoaderManager().restartLoader(REPORT_TYPE_ID, null, this);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void startReportTask(Cursor reportTypeCursor) {
        // Parse the report type fields in the background
        if (reportTask != null) {
            reportTask.cancel(true);
        }
        reportTask = new JobDispatchTypeLoader(reportTypeCursor, (customFields, responseFields, canAssign) -> onReportTaskDone(customFields, responseFields, canAssign));
        reportTask.execute();
    }

    private void onReportTaskDone(List<TypeCustomField> customFields, List<TypeCustomField> responseFields, boolean canAssign) {
        // The type loader is destroyed once the parse is done, so the type cursor no longer drives
        // further steps.
        getLoaderManager().destroyLoader(REPORT_TYPE_ID);
        applyFieldLists(customFields, responseFields, canAssign);
    }

    /**
     * When the fragment is detached, nothing is stored and the report loader is not started, so
     * the chain ends quietly.
     */
    private void applyFieldLists(List<TypeCustomField> customFields, List<TypeCustomField> responseFields, boolean canAssign) {
        if (getContext() == null) {
            return;
        }
        this.canAssign = canAssign;
        this.customFields = customFields;
        this.responseFields = responseFields;
        getLoaderManager().restartLoader(REPORT_ID, null, this);
    }

    /**
     * An empty or null cursor leaves the progress bar visible and keeps the report loader alive,
     * so binding runs again when matching rows arrive. All later failures are logged and whatever
     * was bound before the failure stays on screen.
     */
    private void bindReportDetail(Cursor cursor) {
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                mLoadingProgressBar.setVisibility(View.VISIBLE);
                return;
            } else {
                mLoadingProgressBar.setVisibility(View.GONE);
            }

            // New lists on every bind, so keys from an earlier bind are not sent to the reply
            // form.
            verifyKeys = new ArrayList<>();
            verifyValues = new ArrayList<>();

            String storeJson = cursor.getString(REPORT_DETAIL_PROJ_COL.STORE_JSON.ordinal());
            String typeJson = cursor.getString(REPORT_DETAIL_PROJ_COL.TYPE_JSON.ordinal());
            String customFieldsJson = cursor.getString(REPORT_DETAIL_PROJ_COL.CUSTOM_FIELDS_JSON.ordinal());
            String jobCustomFieldsJson = cursor.getString(REPORT_DETAIL_PROJ_COL.JOB_CUSTOM_FIELDS_JSON.ordinal());
            String jobDispatchJson = cursor.getString(REPORT_DETAIL_PROJ_COL.JOB_DISPATCH_JSON.ordinal());
            double createDate = cursor.getDouble(REPORT_DETAIL_PROJ_COL.CREATE_DATE.ordinal());
            double jobDispatchDate = cursor.getDouble(REPORT_DETAIL_PROJ_COL.JOB_DISPATCH_DATE.ordinal());
            String reportNum = cursor.getString(REPORT_DETAIL_PROJ_COL.REPORT_NUM.ordinal());
            String creator = cursor.getString(REPORT_DETAIL_PROJ_COL.CREATOR_NAME.ordinal());
            String assigner = cursor.getString(REPORT_DETAIL_PROJ_COL.ASSIGNER_NAME.ordinal());

            JobDispatchStore store = JobDispatchUtils.parseStore(storeJson, objectMapper);
            JobDispatchType type = JobDispatchUtils.parseType(typeJson, objectMapper);
            List<JobDispatchListCustomField> customFieldValues = JobDispatchUtils.parseListCustomFields(customFieldsJson, objectMapper);
            List<JobDispatchListCustomField> responseValues = JobDispatchUtils.parseListCustomFields(jobCustomFieldsJson, objectMapper);
            int acceptStatus = cursor.getInt(REPORT_DETAIL_PROJ_COL.JOB_ACCEPT_STATUS.ordinal());
            // The raw accept status is mapped before use. The button and reply switches below
            // compare against the mapped values 1, 3, 4 and 6.
            jobReplyStatus = JobDispatchUtils.mapAcceptStatus(acceptStatus);
            isDispatchable = cursor.getInt(REPORT_DETAIL_PROJ_COL.IS_DISPATCHABLE.ordinal()) == 1;

            updateTitleBar(isDispatchable, hasJobRecord, canAssign);
            storeId = store == null ? "" : store.store_id;
            // Every cursor read is above this line; destroying the loader resets it and releases
            // its cursor.
            getLoaderManager().destroyLoader(REPORT_ID);

            // Both stored dates go through toMillisDouble before formatting with the 24-hour ISO
            // pattern.
            String baseDate = DateTimeUtils.formatDate(DateTimeUtils.toMillisDouble(createDate), DateFormats.formatIsoDateTime24());
            String jobDate = DateTimeUtils.formatDate(DateTimeUtils.toMillisDouble(jobDispatchDate), DateFormats.formatIsoDateTime24());
            // One formatter is shared by every field and response card. The report's own fields
            // act as the fallback, and the job's response fields act as the primary source.
            JobDispatchDynamicContentFormatter formatter = new JobDispatchDynamicContentFormatter(getContext())
                    .setHtmlEnabled(false)
                    .setStoreName(store == null ? "" : store.name)
                    .setTypeName(type == null ? "" : type.name)
                    .setReportDate(baseDate)
                    .setJobDispatchDate(jobDate)
                    .setRefId(TextUtils.isEmpty(reportNum) ? "-" : reportNum)
                    .setFallbackFieldsJson(customFieldsJson)
                    .setFieldsJson(jobCustomFieldsJson)
                    .setDraftJson(null)
                    .setTypeId(type == null ? "" : type.type_id)
                    .setCreator(creator)
                    .setAssigner(assigner);

            mHeaderTextView.setText(buildHeaderText(store, type));
            addFieldCards(customFieldValues, formatter);
            addResponseCards(responseValues, formatter);

            // Assigned items show reply buttons for the current status; other items show the job
            // rows instead.
            if (getArguments().getBoolean(EXTRA_IS_ASSIGNED_ITEM)) {
                updateJobButtons(jobReplyStatus);
            } else {
                addJobRows(JobDispatchUtils.parseJobDispatches(jobDispatchJson, objectMapper));
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * With no job id, the general list job is queued; otherwise the assigned list job is queued.
     * The types job is always queued. onJobTaskEvent waits for the same list job name chosen here.
     */
    private void requestJobDataOnce() {
        if (jobRequested) {
            return;
        }
        jobRequested = true;

        if (TextUtils.isEmpty(getArguments().getString("EXTRA_JOB_ID"))) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetJobDispatchListJob());
        } else {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetJobDispatchAssignedListJob());
        }

        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new GetJobDispatchTypesJob(true));
    }

    /**
     * The assign button shows only when all three flags are true; otherwise the right text is
     * cleared.
     */
    private void updateTitleBar(boolean isDispatchable, boolean hasJobRecord, boolean canAssign) {
        if (getContext() == null) {
            return;
        }

        if (isDispatchable && hasJobRecord && canAssign) {
            getHostActivity().getToolBarHandler().setRightButtonText(R.string.job_dispatch_detail_job_assign);
        } else {
            getHostActivity().getToolBarHandler().setRightText("");
        }
    }

    /**
     * Example: store "North" and type null give "North\n", so the second line is blank.
     */
    private String buildHeaderText(JobDispatchStore store, JobDispatchType type) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(store == null ? "" : store.name).append("\n");
        stringBuilder.append(type == null ? "" : type.name);

        return stringBuilder.toString();
    }

    /**
     * customFields is sorted in place by field index. Every type field gets a card even when the
     * report has no value for it, but only cards with a value can add a verify entry.
     */
    private void addFieldCards(List<JobDispatchListCustomField> customFieldValues, JobDispatchDynamicContentFormatter formatter) {
        if (customFields == null || customFields.isEmpty()) {
            return;
        }

        JobDispatchUtils.sortByFieldIndex(customFields);
        for (TypeCustomField customField : customFields) {
            JobDispatchListCustomField value = JobDispatchUtils.findListCustomField(customFieldValues, customField.field_id);
            JobDispatchReportCard reportCard = createFieldCard(customField, value, formatter, false);
            mRootContentLayout.addView(reportCard);

            if (reportCard.isNeedVerify() && value != null) {
                verifyKeys.add(value.field_id);
                verifyValues.add(reportCard.getNeedVerifyContent());
            }
        }
    }

    private void addResponseCards(List<JobDispatchListCustomField> responseValues, JobDispatchDynamicContentFormatter formatter) {
        // Without response values the response layout stays hidden, even when the type defines
        // response fields.
        if (responseFields == null || responseFields.isEmpty() || responseValues == null || responseValues.isEmpty()) {
            return;
        }

        JobDispatchUtils.sortByFieldIndex(responseFields);
        for (TypeCustomField field : responseFields) {
            JobDispatchListCustomField value = JobDispatchUtils.findListCustomField(responseValues, field.field_id);
            // The true flag opens response cards expanded, unlike the report field cards.
            mResponseRootContentLayout.addView(createFieldCard(field, value, formatter, true));
        }
        mResponseRootContentLayout.setVisibility(View.VISIBLE);
    }

    private void addJobRows(List<JobDispatch> jobDispatches) {
        // Job rows appear only for the same module and assign conditions that the assign button
        // uses.
        if (!hasJobRecord || !canAssign) {
            return;
        }

        String workerId = "";
        String status = "";
        String start = "";
        String end = "";
        // Only the first job is shown. With no jobs, all four rows still appear with empty values.
        if (jobDispatches != null && !jobDispatches.isEmpty()) {
            JobDispatch job = jobDispatches.get(0);
            workerId = job.worker_id;
            int accpetCode = JobDispatchUtils.getAcceptStatusCode(job);
            // The accept code is used as an index into the status text id array, whose entry is
            // then resolved to a string.
            status = getString(JobDispatchUtils.getStatusTextIds()[accpetCode]);
            start = formatDate(job.start_time);
            end = formatDate(job.end_time);
        }

        mRootContentLayout.addView(createRowCard(JOB_FIELD_WORKER, workerId));
        mRootContentLayout.addView(createRowCard(JOB_FIELD_STATUS, status));
        mRootContentLayout.addView(createRowCard(JOB_FIELD_START, start));
        mRootContentLayout.addView(createRowCard(JOB_FIELD_END, end));
    }

    /**
     * Zero or a negative date gives an empty string. Unlike the header dates, this uses the
     * alternate 24-hour pattern.
     */
    public String formatDate(double date) {
        if (date > 0) {
            return DateTimeUtils.formatDate(DateTimeUtils.toMillisDouble(date), DateFormats.formatIsoDateTime24Alt());
        } else {
            return "";
        }
    }

    /**
     * isInheritedField only sets whether the card starts expanded.
     */
    private JobDispatchReportCard createFieldCard(TypeCustomField customField, JobDispatchListCustomField value, JobDispatchDynamicContentFormatter formatter, boolean isInheritedField) {
        JobDispatchReportCard reportCard = new JobDispatchReportCard(getContext());
        reportCard.setFormatter(formatter).setExpanded(isInheritedField);
        reportCard.bindCustomField(customField, value);
        reportCard.setBottomMargin(0);

        return reportCard;
    }

    private JobDispatchReportCard createRowCard(int field, String value) {
        JobDispatchReportCard reportCard = new JobDispatchReportCard(getContext());
        reportCard.bindSpecialField(field, value);
        reportCard.setBottomMargin(0);

        return reportCard;
    }

    private void updateJobButtons(int acceptStatus) {
        // Everything is hidden first, so a second bind with a new status leaves no stale buttons.
        // Any status other than 3, 4 or 6 keeps the whole row hidden.
        mJobNegativeButton.setVisibility(View.GONE);
        mJobPositiveButton.setVisibility(View.GONE);
        mJobButtonLayout.setVisibility(View.GONE);

        if (acceptStatus == 3) {
            // The job can be accepted or rejected
            mJobButtonLayout.setVisibility(View.VISIBLE);
            mJobPositiveButton.setVisibility(View.VISIBLE);
            mJobNegativeButton.setVisibility(View.VISIBLE);
            mJobPositiveButton.setText(R.string.job_dispatch_detail_job_btn_accept);
            mJobNegativeButton.setText(R.string.job_dispatch_detail_job_btn_reject);
        } else if (acceptStatus == 4) {
            // The job can be started
            mJobButtonLayout.setVisibility(View.VISIBLE);
            mJobPositiveButton.setVisibility(View.VISIBLE);
            mJobPositiveButton.setText(R.string.job_dispatch_detail_job_btn_start);
        } else if (acceptStatus == 6) {
            // The job can be ended or followed up
            mJobButtonLayout.setVisibility(View.VISIBLE);
            mJobPositiveButton.setVisibility(View.VISIBLE);
            mJobNegativeButton.setVisibility(View.VISIBLE);
            mJobPositiveButton.setText(R.string.job_dispatch_detail_job_btn_end);
            mJobNegativeButton.setText(R.string.job_dispatch_detail_job_btn_followup);
        }
    }

    @OnClick(R.id.job_dispatch_detail_report_job_positive_button)
    void onJobPositiveBtnClick() {
        sendPositiveReply();
    }

    @OnClick(R.id.job_dispatch_detail_report_job_negative_button)
    void onJobNegativeBtnClick() {
        sendNegativeReply();
    }

    /**
     * Example: status 3 or 1 sends 0, 4 sends 2, 6 sends 3, and any other status gives -1, which
     * sends nothing.
     */
    private void sendPositiveReply() {
        int replyType;
        switch (jobReplyStatus) {
            case 3:
            case 1:
                replyType = 0;
                break;

            case 4:
                replyType = 2;
                break;

            case 6:
                replyType = 3;
                break;

            default:
                replyType = -1;
        }

        // When the hook enables this reply and the type has response fields, the form is opened
        // and collects the answers. Otherwise the reply is queued directly as a job.
        if (jobHook.isJobEnabled(replyType)) {
            if (openReplyActivity(replyType)) {
                return;
            }
        }

        if (replyType != -1) {
            getHostActivity().getDialogHelper().showProgressDialog();
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new JobDispatchReplyReportJob(
                    replyType,
                    getArguments().getString("EXTRA_JOB_ID")));
        }
    }

    /**
     * Example: status 3 or 1 sends 1 and 6 sends 4. Status 4 has no negative reply and gives -1.
     */
    private void sendNegativeReply() {
        int replyType;
        switch (jobReplyStatus) {
            case 3:
            case 1:
                replyType = 1;
                break;

            case 6:
                replyType = 4;
                break;

            default:
                replyType = -1;
        }

        if (jobHook.isJobEnabled(replyType)) {
            if (openReplyActivity(replyType)) {
                return;
            }
        }

        if (replyType != -1) {
            getHostActivity().getDialogHelper().showProgressDialog();
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new JobDispatchReplyReportJob(
                    replyType,
                    getArguments().getString("EXTRA_JOB_ID")));
        }
    }

    /**
     * Returns false without opening anything when the type defines no response fields. Otherwise
     * it passes the header, reply type and verify lists to the form, and the form's result comes
     * back under JOB_REPLY_REQUEST_CODE.
     */
    private boolean openReplyActivity(int replyType) {
        // Here we check whether the response field is empty or not
        if (responseFields == null || responseFields.isEmpty()) {
            return false;
        }

        Intent intent = new Intent(getContext(), JobDispatchNewReportActivity.class);
        intent.putExtra("EXTRA_STORE_ID", storeId);
        intent.putExtra("EXTRA_TYPE_ID", getArguments().getString("EXTRA_TYPE_ID"));
        intent.putExtra("EXTRA_JOB_ID", getArguments().getString("EXTRA_JOB_ID"));
        intent.putExtra("EXTRA_HEADER_TEXT", mHeaderTextView.getText().toString());
        intent.putExtra("EXTRA_IS_JOB_RESPONSE_MODE", true);
        intent.putExtra("EXTRA_JOB_REPLY_TYPE", replyType);
        intent.putExtra("EXTRA_PRELOAD_REPORT_ID", getArguments().getString("EXTRA_REPORT_ID"));
        intent.putStringArrayListExtra("EXTRA_NEED_VERIFY_KEYS", verifyKeys);
        intent.putStringArrayListExtra("EXTRA_NEED_VERIFY_VALUES", verifyValues);
        startActivityForResult(intent, JOB_REPLY_REQUEST_CODE);
        return true;
    }

    @Override
    protected Disposable createSubscription(Observable<Object> bus) {
        // Every bus object goes through dispatchBusEvent, and only three event types are acted on.
        return bus.subscribe(input -> dispatchBusEvent(input));
    }

    /**
     * Matching is by runtime type; any other object on the bus is ignored.
     */
    private void dispatchBusEvent(Object object) throws Exception {
        if (object instanceof JobReplyResult) {
            onReplySentEvent((JobReplyResult) object);
        } else if (object instanceof FlagPair) {
            onAssignEvent((FlagPair) object);
        } else if (object instanceof NameToggle) {
            onJobTaskEvent((NameToggle) object);
        }
    }

    /**
     * Acts only after requestJobDataOnce has run and before the chain starts. The expected job
     * name follows the same job id test used when the jobs were queued.
     */
    public void onJobTaskEvent(NameToggle toggle) {
        if (getContext() == null || !jobRequested || jobLoaded) {
            return;
        }

        if (TextUtils.isEmpty(getArguments().getString("EXTRA_JOB_ID"))) {
            if ("GetJobDispatchListJob".equals(toggle.name)) {
                jobLoaded = true;
                getLoaderManager().restartLoader(MODULE_ID, null, this);
            }
        } else {
            if ("GetJobDispatchAssignedListJob".equals(toggle.name)) {
                jobLoaded = true;
                getLoaderManager().restartLoader(MODULE_ID, null, this);
            }
        }
    }

    /**
     * A reply counts as sent only when it succeeded and carries a response. Anything else shows
     * the error dialog.
     */
    public void onReplySentEvent(JobReplyResult result) {
        if (getContext() == null || mRootContentLayout == null) {
            return;
        }

        // Dismiss progress dialog if there is
        getHostActivity().getDialogHelper().dismissProgressDialog();
        if (result.success && result.response != null) {
            // Show success message
            getHostActivity().getDialogHelper().showMessageDialog(R.string.job_dispatch_detail_job_reply_sent, (di, i) -> onReplyDialogOk(di, i));
        } else {
            getHostActivity().getDialogHelper().showErrorDialog();
        }
    }

    /**
     * Confirming the success dialog hands RESULT_OK to the caller and closes the screen.
     */
    private void onReplyDialogOk(DialogInterface di, int i) {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * visible means the assignment worked, enabled without visible means the user lacks
     * permission, and neither means a general error.
     */
    public void onAssignEvent(FlagPair flags) {
        if (getContext() == null || mRootContentLayout == null) {
            return;
        }

        // Dismiss progress dialog if there is
        getHostActivity().getDialogHelper().dismissProgressDialog();
        if (flags.visible) {
            // Assign to worker success
            getHostActivity().getDialogHelper().showMessageDialog(R.string.job_dispatch_detail_assign_success, (di, i) -> onAssignDialogOk(di, i));
        } else if (flags.enabled) {
            // Show permission failure message
            getHostActivity().getDialogHelper().showAlertDialog(R.string.job_dispatch_detail_assign_no_permission);
        } else {
            getHostActivity().getDialogHelper().showErrorDialog();
        }
    }

    /**
     * Confirming the success dialog ends the activity with RESULT_OK, the same way a sent reply
     * does.
     */
    private void onAssignDialogOk(DialogInterface di, int i) {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

}
