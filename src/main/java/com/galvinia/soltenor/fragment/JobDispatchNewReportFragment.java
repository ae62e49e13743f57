/*
 * Builds a report form from locally cached store and type definitions, gathers input from camera,
 * gallery, contact, location, scanner and document screens, and either submits it as a background
 * job or keeps it as a draft row in the report content provider. getProjection starts loader 0
 * (options) for a new report or loader 1 (type) in job-response mode. Their cursors feed loader
 * tasks whose callbacks sort the custom fields by field_index and create one field view for each.
 * Once the views exist, loadInitialData may start loader 2 to prefill from an assigned report or
 * loader 3 to restore a saved draft, and both fill values by field id. The draft id kept in the
 * arguments, together with pendingDraftId and draftSaved, decides whether the close, discard and
 * submit paths insert, update or delete rows.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.commonutils.PermissionSettings;
import com.galvinia.commonutils.date.DateFormats;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.CameraCaptureActivity;
import com.galvinia.soltenor.activity.JobDispatchContactsSelectionActivity;
import com.galvinia.soltenor.activity.ShareLocationActivity;
import com.galvinia.soltenor.activity.ZingCodeScanActivity;
import com.galvinia.soltenor.api.model.JobDispatchDocAttachmentValue;
import com.galvinia.soltenor.api.model.JobDispatchDraft;
import com.galvinia.soltenor.api.model.JobDispatchImageItem;
import com.galvinia.soltenor.api.model.JobDispatchListCustomField;
import com.galvinia.soltenor.api.model.JobDispatchSelectedContacts;
import com.galvinia.soltenor.api.model.JobDispatchStore;
import com.galvinia.soltenor.api.model.JobDispatchType;
import com.galvinia.soltenor.data.CustomSoltenorProvider;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.event.FlagHolder;
import com.galvinia.soltenor.event.LocationInputEvent;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.event.TopicDraft;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.hook.ChatroomHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.JobDispatchHook;
import com.galvinia.soltenor.job.JobDispatchSubmitReportJob;
import com.galvinia.soltenor.projection.JobDispatchQuery;
import com.galvinia.soltenor.jobdispatch.JobDispatchOptionsLoader;
import com.galvinia.soltenor.jobdispatch.JobDispatchTypeLoader;
import com.galvinia.soltenor.ui.jobdispatch.JobDispatchNewReportField;
import com.galvinia.soltenor.util.JobDispatchDynamicContentFormatter;
import com.galvinia.soltenor.util.JobDispatchUtils;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;
import com.ipaulpro.afilechooser.FileChooserActivity;
import com.ipaulpro.afilechooser.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback for all four cursor loaders and as the FieldActionListener of every field
 * view, so each user action on a field comes back here and starts the matching external screen.
 */
public class JobDispatchNewReportFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        JobDispatchNewReportField.FieldActionListener {

    /**
     * Field views in display order, rebuilt by buildFieldViews. Validation, value collection and
     * the draft and prefill appliers all walk this list, so it stays empty until the form
     * definition has loaded.
     */
    private ArrayList<JobDispatchNewReportField> fields = new ArrayList<>();
    @Bind(R.id.job_dispatch_new_report_content_layout)
    LinearLayout mRootContentLayout;
    /**
     * including store name and report type name.
     */
    @Bind(R.id.job_dispatch_new_report_header_textview)
    TextView mHeaderTextView;

    @Bind(R.id.job_dispatch_new_repot_discard_draft_btn)
    View mDiscardDraftBtn;

    private JobDispatchHook jobDispatchHook;
    private JobDispatchOptionsLoader formLoadTask;
    private JobDispatchStore store;
    private JobDispatchType type;
    private JobDispatchTypeLoader customFieldsTask;
    /**
     * Each pending*Field holds the field view that last launched an external screen. It is
     * overwritten on every launch and read when the matching result arrives, so only one
     * outstanding request of each kind is tracked.
     */
    private JobDispatchNewReportField pendingScanField;
    private JobDispatchNewReportField pendingCameraField;
    /**
     * Set when the camera or the image-source sheet opens. The TopicDraft and TopicRecord handlers
     * ignore events unless it is set and clear it on the first one, so only one image lands in
     * pendingCameraField for each launch.
     */
    private boolean awaitingActivityResult;
    private JobDispatchNewReportField pendingContactField;
    private JobDispatchNewReportField pendingLocationField;
    private JobDispatchNewReportField pendingDocField;
    /**
     * Formatter shared by every field view through bindFormatter. It is replaced when the form, a
     * draft or a prefill loads, and type-12 fields are rebound after values are applied so that
     * they use the newest instance.
     */
    private JobDispatchDynamicContentFormatter contentFormatter;

    /**
     * Id of a draft row that onDraftEvent created during this session. A non-empty value means the
     * row was created here rather than opened by the caller, which changes what handleClose and
     * deleteTempImages do.
     */
    private String pendingDraftId;
    /**
     * Becomes true after the user taps the save button; from then on closing saves without asking.
     */
    private boolean draftSaved;

    /**
     * Attachment snapshots keyed by field id, cleared and refilled by each collectFieldValues
     * call. The submit job and the draft JSON both take these maps, so they are refreshed right
     * before either uses them.
     */
    private HashMap<String, List<JobDispatchImageItem>> imageItemsByField = new HashMap<>();
    private HashMap<String, List<JobDispatchDocAttachmentValue>> docValuesByField = new HashMap<>();

    /**
     * Packs every input into the arguments bundle. The fragment reads it lazily and also writes
     * EXTRA_DRAFT_REPORT_ID back into the same bundle, so the bundle doubles as state that
     * outlives fragment recreation.
     */
    public static JobDispatchNewReportFragment newInstance(
            String storeId,
            String typeId,
            String jobId,
            String headerText,
            boolean isJobResponseMode,
            int jobReplyType,
            String preloadReportId,
            ArrayList<String> needVerifyKeys,
            ArrayList<String> needVerifyValues,
            String draftReportId) {
        JobDispatchNewReportFragment fragment = new JobDispatchNewReportFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_STORE_ID", storeId);
        args.putString("EXTRA_TYPE_ID", typeId);
        args.putString("EXTRA_JOB_ID", jobId);
        args.putString("EXTRA_HEADER_TEXT", headerText);
        args.putBoolean("EXTRA_IS_JOB_RESPONSE_MODE", isJobResponseMode);
        args.putInt("EXTRA_JOB_REPLY_TYPE", jobReplyType);
        args.putString("EXTRA_PRELOAD_REPORT_ID", preloadReportId);
        args.putStringArrayList("EXTRA_NEED_VERIFY_KEYS", needVerifyKeys);
        args.putStringArrayList("EXTRA_NEED_VERIFY_VALUES", needVerifyValues);
        args.putString("EXTRA_DRAFT_REPORT_ID", draftReportId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_dispatch_new_report, container, false);
        // Fills the @Bind fields through the generated ViewBinder. ButterKnife.unbind in
        // onDestroyView nulls them again, which is why bindForm and onSubmitResult check the bound
        // views for null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        jobDispatchHook = (JobDispatchHook) HookRegistry.createHook("JOB_DISPATCH");

        getHostActivity().getToolBarHandler().setTitle(R.string.job_dispatch_new_report_title);
        getHostActivity().getToolBarHandler().setRightImage(R.drawable.toolbar_job_dispatch_submit, true);
        // The save-draft button appears only when the hook enables draft handling; handleClose and
        // onDraftEvent check the same flag before saving.
        if (jobDispatchHook.shouldDispatch()) {
            getHostActivity().getToolBarHandler().setRightInnerImage(R.drawable.toolbar_job_dispatch_save, true);
        }
        getHostActivity().getToolBarHandler().showLeftButton();
        getHostActivity().getToolBarHandler().refresh();

        // Routes the system back key to handleClose, so leaving by back goes through the same
        // save-or-discard decision as the toolbar's left button.
        getHostActivity().setBackPressDisabled(true);
        getHostActivity().setBackPressListener(() -> handleClose());

        if (getArguments().getBoolean("EXTRA_IS_JOB_RESPONSE_MODE")) {
            // In job-response mode the caller supplies the header, because loader 0, whose result
            // would supply store and type names, is not run.
            mHeaderTextView.setText(getArguments().getString("EXTRA_HEADER_TEXT"));
            getLoaderManager().restartLoader(1, null, this);
        } else {
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                handleClose();
                break;
            case R.id.toolbar_right_imageview:
                confirmSubmit();
                break;
            case R.id.toolbar_right_inner_imageview:
                saveDraft();
                break;
        }
    }

    /**
     * Outside job-response mode, the first save inserts a row under a new name from
     * createDraftReportName. That name is then written to the arguments, so the second save passes
     * it and takes the update branch of persistDraft.
     */
    private void saveDraft() {
        String reportId = persistDraft(getArguments().getString("EXTRA_DRAFT_REPORT_ID"));
        getArguments().putString("EXTRA_DRAFT_REPORT_ID", reportId);
        draftSaved = true;
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.job_dispatch_new_report_saved_as_draft)
                .setPositiveButton(R.string.job_dispatch_new_report_saved_as_draft_confirm, null)
                .setCancelable(false).show();
    }

    /**
     * Chooses how to leave. Without draft handling it just finishes. If the caller opened an
     * existing draft and no draft was auto-created, or the user saved during this session, it
     * saves silently. Otherwise it asks whether to save or discard.
     */
    private void handleClose() {
        if (!jobDispatchHook.shouldDispatch()) {
            // close directly if save logic is not necessary
            getActivity().finish();
            return;
        }

        String draftReportId = getArguments().getString("EXTRA_DRAFT_REPORT_ID");
        // Example: opened with draft id D1 and pendingDraftId null gives a silent update of D1.
        // Opened fresh, after onDraftEvent created D2, both the argument and pendingDraftId hold
        // D2, so the first part is false and the dialog appears unless draftSaved is set.
        if ((!TextUtils.isEmpty(draftReportId) && TextUtils.isEmpty(pendingDraftId)) || draftSaved) {
            // directly save with given draft id, or just save while having saved ever.
            persistDraft(draftReportId);
            getActivity().finish();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.job_dispatch_new_report_save_draft_dialog)
                .setPositiveButton(R.string.job_dispatch_new_report_save_draft_save,
                        (dialog, which) -> {
                            saveDraftAndClose(draftReportId, dialog, which);
                        })
                .setNegativeButton(R.string.job_dispatch_new_report_save_draft_cancel,
                        (dialog, which) -> {
                            discardAndClose(dialog, which);
                        })
                .setCancelable(false);
        AlertDialog realDialog = builder.create();
        realDialog.show();
    }

    /**
     * Saves under the draft id read when the dialog was built; the dialog and which arguments are
     * not used.
     */
    private void saveDraftAndClose(String draftReportId, DialogInterface dialog, int which) {
        persistDraft(draftReportId);
        getActivity().finish();
    }

    /**
     * Deletes the auto-created draft in pendingDraftId; in job-response mode discardDraft ignores
     * that id and deletes the assigned report's draft row instead. Clearing both ids before
     * finishing means deleteTempImages, run in onDestroyView, no longer sees a draft that refers
     * to the captured images.
     */
    private void discardAndClose(DialogInterface dialog, int which) {
        discardDraft(pendingDraftId);
        pendingDraftId = null;
        getArguments().putString("EXTRA_DRAFT_REPORT_ID", null);
        getActivity().finish();
    }

    private void deleteTempImages() {
        if (fields == null) {
            return;
        }
        if (!TextUtils.isEmpty(pendingDraftId) || !TextUtils.isEmpty(getArguments().getString("EXTRA_DRAFT_REPORT_ID"))) {
            return;
        }
        for (JobDispatchNewReportField field : fields) {
            if (!field.isImageType()) {
                continue;
            }
            List<JobDispatchImageItem> items = field.getImageItems();
            if (items == null) {
                continue;
            }

            for (JobDispatchImageItem item : items) {
                String id = item.imageUri;
                // The try wraps each item on its own, so an exception on one entry is logged and
                // the loop goes on with the rest.
                try {
                    if (!id.startsWith("file:")) {
                        continue;
                    }
                    File file = new File(id.replace("file://", ""));
                    boolean deleted = file.delete();
                    CommonLogger.logInfo("image id: " + id + ", deleted? " + deleted);
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind and reads only the field list and the arguments, not the bound views.
        deleteTempImages();
        ButterKnife.unbind(this);
    }

    /**
     * Validation runs before the confirm dialog, so mandatory or verification errors show first;
     * nothing is sent unless the confirm callback fires.
     */
    private void confirmSubmit() {
        if (!validateFields()) {
            return;
        }

        getHostActivity().getDialogHelper().showConfirmDialog(
                R.string.job_dispatch_new_report_confirm_submit,
                null,
                (dialog, which) -> {
                    submitReport(dialog, which);
                });
    }

    /**
     * Shows the loading indicator that onSubmitResult hides once the job reports back.
     * collectFieldValues must run before submitToServer because it fills the attachment maps that
     * the job receives.
     */
    private void submitReport(DialogInterface dialog, int which) {
        getHostActivity().getDialogHelper().showLoading();
        List<JobDispatchListCustomField> values = collectFieldValues();
        submitToServer(values);
    }

    private void submitToServer(List<JobDispatchListCustomField> values) {
        // Response mode identifies the report by job id and reply type, and a new report by type
        // and store ids. Both pass the fragment's own attachment maps. The job runs in the
        // background, and onSubmitResult reacts to a NameToggle named JobDispatchSubmitReportJob.
        if (getArguments().getBoolean("EXTRA_IS_JOB_RESPONSE_MODE")) {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new JobDispatchSubmitReportJob(
                    getContext(),
                    getArguments().getString("EXTRA_JOB_ID"),
                    getArguments().getInt("EXTRA_JOB_REPLY_TYPE"),
                    values,
                    imageItemsByField,
                    docValuesByField
            ));
        } else {
            SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new JobDispatchSubmitReportJob(getContext(),
                    getArguments().getString("EXTRA_TYPE_ID"),
                    getArguments().getString("EXTRA_STORE_ID"),
                    values,
                    imageItemsByField,
                    docValuesByField));
        }
    }

    /**
     * Builds one value per field in display order, each holding the field id and the current
     * value. Image fields also go into the image map and document fields into the document map,
     * keyed by field id. The member maps are cleared and refilled rather than reassigned, so they
     * remain the same map instances.
     */
    private List<JobDispatchListCustomField> collectFieldValues() {
        List<JobDispatchListCustomField> values = new ArrayList<>(fields.size());
        HashMap<String, List<JobDispatchImageItem>> imageItemsByField = new HashMap<>();
        HashMap<String, List<JobDispatchDocAttachmentValue>> docPathsByFieldId = new HashMap<>();
        for (JobDispatchNewReportField field : fields) {
            JobDispatchListCustomField value = new JobDispatchListCustomField();
            // Attachment fields still add an entry to the value list, holding whatever getValue
            // returns for them.
            value.field_id = field.getFieldId();
            value.value = field.getValue();
            if (field.isImageType()) {
                imageItemsByField.put(field.getFieldId(), field.getImageItems());
            } else if (field.isDocType()) {
                docPathsByFieldId.put(field.getFieldId(), field.getDocPaths());
            }
            values.add(value);
        }
        this.imageItemsByField.clear();
        this.imageItemsByField.putAll(imageItemsByField);
        this.docValuesByField.clear();
        this.docValuesByField.putAll(docPathsByFieldId);
        return values;
    }

    /**
     * Runs only after the field views exist, because prefill and draft restore write into them. A
     * preload report id takes priority and starts loader 2, after which loadReportDraft may
     * overlay a saved draft. Without one, new reports try loader 3 for a saved draft.
     */
    private void loadInitialData() {
        if (!TextUtils.isEmpty(getArguments().getString("EXTRA_PRELOAD_REPORT_ID"))) {
            // to check if there's predefined data for auto fill
            getLoaderManager().restartLoader(2, null, this);
            return;
        }
        if (!getArguments().getBoolean("EXTRA_IS_JOB_RESPONSE_MODE")) {
            // load draft of dispatch report based on given id
            loadDraftIfAny();
        }
    }

    private void loadDraftIfAny() {
        String reportId = getArguments().getString("EXTRA_DRAFT_REPORT_ID");
        if (!TextUtils.isEmpty(reportId)) {
            // The discard button appears only when the caller opened an existing draft.
            mDiscardDraftBtn.setVisibility(View.VISIBLE);
            getLoaderManager().restartLoader(3, null, this);
        }
    }

    /**
     * Stops at the first failing field in display order. A field must first pass isValid, and
     * type-10 failures get the location message. If the field's verify id is listed in
     * EXTRA_NEED_VERIFY_KEYS, its value must then equal the entry at the same index in
     * EXTRA_NEED_VERIFY_VALUES. Example: keys [a, b], values [1, 2], verify id b and value 3 give
     * index 1; 3 differs from 2, so the verify-fail message names the field.
     */
    private boolean validateFields() {
        List<String> verifyIds = getArguments().getStringArrayList("EXTRA_NEED_VERIFY_KEYS");
        List<String> verifyValues = getArguments().getStringArrayList("EXTRA_NEED_VERIFY_VALUES");
        for (JobDispatchNewReportField field : fields) {
            if (!field.isValid()) {
                if (field.getFieldType() == 10) {
                    showLocationDetectFail();
                } else {
                    getHostActivity().getDialogHelper().showMessage(R.string.job_dispatch_new_report_input_mandatory);
                }
                return false;
            }
            String verifyFieldId = field.getVerifyFieldId();
            // With either list missing or no verify id, only isValid applies to the field.
            if (verifyIds == null || verifyValues == null || TextUtils.isEmpty(verifyFieldId)) {
                continue;
            }
            int index = verifyIds.indexOf(verifyFieldId);
            if (index < 0) {
                continue;
            }
            // A null value compares as an empty string, so it passes only when the expected value
            // is empty.
            String valueVal = CompressUtils.nullToEmpty(field.getValue());
            if (!valueVal.equals(verifyValues.get(index))) {
                String msg = getString(R.string.job_dispatch_new_report_input_verify_fail, field.getFieldName());
                getHostActivity().getDialogHelper().showMessage(msg);
                return false;
            }
        }
        return true;
    }

    /**
     * Loader ids: 0 is the option table (new report), 1 the report type (job response), 2 the
     * assigned report for prefill and 3 the saved draft. dispatchLoadResult uses the same
     * numbering.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                return createOptionLoader();
            case 1:
                return createTypeLoader();
            case 3:
                return createDraftLoader();
            case 2:
                return createPreloadLoader();
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        dispatchLoadResult(loader, data);
    }

    /**
     * On success each handler destroys its loader after consuming the cursor. A CursorLoader
     * reloads when its content changes, and destroying it keeps later changes from rebuilding or
     * refilling the form.
     */
    public void dispatchLoadResult(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 0:
                startFormTask(data);
                break;
            case 1:
                startCustomFieldsTask(data);
                break;
            case 3:
                restoreDraftFromCursor(data);
                break;
            case 2:
                loadSubmittedReport(data);
                break;
        }
    }

    /**
     * Selects a non-assigned row (IS_ASSIGNED_LIST_ITEM = 0) by report id, which is the kind of
     * row persistDraft writes outside job-response mode.
     */
    private CursorLoader createDraftLoader() {
        Uri uri = SoltenorContent.JobDispatchReport.contentUri;
        String[] proj = JobDispatchQuery.getDraftJsonColumns();
        String sel = SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName() + " = ? and "
                + SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName() + " = 0 ";
        String draftReportId = getArguments().getString("EXTRA_DRAFT_REPORT_ID");
        String[] selArgs = {draftReportId};
        return new CursorLoader(getContext(), uri, proj, sel, selArgs, null);
    }

    /**
     * Selects the assigned row for this report and job, excluding status -9998. persistDraft
     * stamps that status on locally saved rows, so the saved copy is not read here;
     * loadReportDraft queries the -9998 row separately.
     */
    private CursorLoader createPreloadLoader() {
        Uri uri = SoltenorContent.JobDispatchReport.contentUri;
        String[] proj = JobDispatchQuery.getReportDetailColumns();
        String sel = SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName() + " = ? and "
                + SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName() + " = 1 and "
                + SoltenorContent.JobDispatchReport.Columns.JOB_ID.getName() + " = ? and "
                + SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName() + " <> ?";
        String reportId = getArguments().getString("EXTRA_PRELOAD_REPORT_ID");
        String jobId = getArguments().getString("EXTRA_JOB_ID");
        String[] selArgs = {reportId, jobId, "-9998"};
        CursorLoader loader = new CursorLoader(getContext(), uri, proj, sel, selArgs, null);
        return loader;
    }

    /**
     * Reads the report type row for EXTRA_TYPE_ID; JobDispatchTypeLoader parses the cursor.
     */
    private CursorLoader createTypeLoader() {
        Uri uri = SoltenorContent.JobDispatchReportType.contentUri;
        String[] proj = JobDispatchQuery.getTypeColumns();
        String sel = SoltenorContent.JobDispatchReportType.Columns.TYPE_ID.getColumnName() + " = ?";
        String[] selArgs = {getArguments().getString("EXTRA_TYPE_ID")};
        CursorLoader loader = new CursorLoader(getContext(), uri, proj, sel, selArgs, null);
        return loader;
    }

    /**
     * No selection, so the whole option table is loaded; JobDispatchOptionsLoader gets the store
     * and type ids along with the cursor.
     */
    private CursorLoader createOptionLoader() {
        Uri uri = SoltenorContent.JobDispatchReportOption.jobDispatchReportOptionUri;
        String[] proj = JobDispatchQuery.getOptionColumns();
        String sel = null;
        String[] selArgs = null;
        CursorLoader loader = new CursorLoader(getContext(), uri, proj, sel, selArgs, null);
        return loader;
    }

    /**
     * Reads the draft JSON of the first row. An empty or null cursor leaves the form unchanged,
     * and loader 3 then stays alive.
     */
    private void restoreDraftFromCursor(Cursor data) {
        if (data == null || !data.moveToFirst()) {
            return;
        }
        try {
            final String draftJson = data.getString(JobDispatchQuery.DRAFT_REPORT_PROJ_COL.DRAFT_JSON.ordinal());
            restoreDraftJson(draftJson);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Parses the draft, then fills field values and attachments by field id. A formatter is built
     * here only when none exists or it has no type id. So when EXTRA_TYPE_ID is non-empty, the
     * fuller formatter from loadSubmittedReport survives a following draft restore, while the bare
     * one from bindForm is replaced.
     */
    private void restoreDraftJson(String draftJson) {
        try {
            JobDispatchDraft draft = JobDispatchUtils.parseDraft(draftJson, JsonMapperUtils.createMapper());
            List<JobDispatchListCustomField> values = draft.fieldValues;
            getLoaderManager().destroyLoader(3);

            if (contentFormatter == null || TextUtils.isEmpty(contentFormatter.getTypeId())) {
                contentFormatter =
                        new JobDispatchDynamicContentFormatter(getContext())
                                .setHtmlEnabled(false)
                                .setStoreName(store == null ? "" : store.name)
                                .setTypeName(type == null ? "" : type.name)
                                .setDraftJson(draftJson)
                                .setTypeId(getArguments().getString("EXTRA_TYPE_ID"))
                                .setRemarks(getArguments().getString("EXTRA_STORE_ID"));
            }
            // Values are applied first, then media; applyFieldValues also rebinds type-12 fields
            // to the formatter chosen above.
            applyFieldValues(fields, values);

            applyDraftMedia(fields, draft);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Image fields take their list from draft.imageItems and document fields from draft.docValues.
     * A missing map or a missing entry leaves the field's current attachments untouched.
     */
    private void applyDraftMedia(List<JobDispatchNewReportField> fields, JobDispatchDraft draft) {
        Map<String, List<JobDispatchImageItem>> imageItemsByField = draft.imageItems;
        Map<String, List<JobDispatchDocAttachmentValue>> docValuesByField = draft.docValues;
        for (JobDispatchNewReportField field : fields) {
            String fieldId = field.getFieldId();
            if (field.isImageType()
                    && imageItemsByField != null
                    && imageItemsByField.get(fieldId) != null) {
                field.setImageItems(imageItemsByField.get(fieldId));
            } else if (field.isDocType()
                    && docValuesByField != null
                    && docValuesByField.get(fieldId) != null) {
                field.setDocPaths(docValuesByField.get(fieldId));
            }
        }
    }

    /**
     * Prefills from an assigned report. It parses the report's job custom fields into values,
     * formats the creation and dispatch dates, and builds a formatter carrying the report details
     * for type-12 fields. After applying the values it looks for a locally saved draft of the same
     * report, whose edits then override the prefill.
     */
    private void loadSubmittedReport(Cursor data) {
        if (data == null || !data.moveToFirst()) {
            return;
        }

        try {
            final String jobCustomFieldsJson = data.getString(JobDispatchQuery.REPORT_DETAIL_PROJ_COL.JOB_CUSTOM_FIELDS_JSON.ordinal());
            final List<JobDispatchListCustomField> values = JobDispatchUtils.parseListCustomFields(jobCustomFieldsJson, JsonMapperUtils.createMapper());

            final double createDate = data.getDouble(JobDispatchQuery.REPORT_DETAIL_PROJ_COL.CREATE_DATE.ordinal());
            final double jobDispatchDate = data.getDouble(JobDispatchQuery.REPORT_DETAIL_PROJ_COL.JOB_DISPATCH_DATE.ordinal());
            // Both stored dates go through toMillisDouble before formatting with the ISO 24-hour
            // pattern.
            final String formattedReportDate = DateTimeUtils.formatDate(DateTimeUtils.toMillisDouble(createDate), DateFormats.formatIsoDateTime24());
            final String formattedJobDate = DateTimeUtils.formatDate(DateTimeUtils.toMillisDouble(jobDispatchDate), DateFormats.formatIsoDateTime24());

            final String reportNum = data.getString(JobDispatchQuery.REPORT_DETAIL_PROJ_COL.REPORT_NUM.ordinal());
            final String storeField = data.getString(JobDispatchQuery.REPORT_DETAIL_PROJ_COL.CUSTOM_FIELDS_JSON.ordinal());
            final String jobField = data.getString(JobDispatchQuery.REPORT_DETAIL_PROJ_COL.JOB_CUSTOM_FIELDS_JSON.ordinal());
            final String draftJson = data.getString(JobDispatchQuery.REPORT_DETAIL_PROJ_COL.DRAFT_JSON.ordinal());
            final String creator = data.getString(JobDispatchQuery.REPORT_DETAIL_PROJ_COL.CREATOR_NAME.ordinal());
            final String assigner = data.getString(JobDispatchQuery.REPORT_DETAIL_PROJ_COL.ASSIGNER_NAME.ordinal());
            contentFormatter =
                    new JobDispatchDynamicContentFormatter(getContext())
                            .setHtmlEnabled(false)
                            .setStoreName(store == null ? "" : store.name)
                            .setTypeName(type == null ? "" : type.name)
                            .setReportDate(formattedReportDate)
                            .setJobDispatchDate(formattedJobDate)
                            .setRefId(TextUtils.isEmpty(reportNum) ? "-" : reportNum)
                            .setFallbackFieldsJson(storeField)
                            .setFieldsJson(jobField)
                            .setDraftJson(draftJson)
                            .setTypeId(getArguments().getString("EXTRA_TYPE_ID"))
                            .setRemarks(getArguments().getString("EXTRA_STORE_ID"))
                            .setCreator(creator)
                            .setAssigner(assigner);
            getLoaderManager().destroyLoader(2);
            applyFieldValues(fields, values);
            loadReportDraft();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Queries the ContentResolver directly rather than through a loader, for the -9998 row with
     * the same report and job ids, which is the row persistDraft writes in response mode. If the
     * row exists, its draft overlays the prefill and the preload id becomes the draft id, so
     * handleClose later saves without asking.
     */
    private void loadReportDraft() {
        String reportId = getArguments().getString("EXTRA_PRELOAD_REPORT_ID");
        String jobId = getArguments().getString("EXTRA_JOB_ID");

        String sel = SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName() + " = ? and "
                + SoltenorContent.JobDispatchReport.Columns.JOB_ID.getName() + " = ? and "
                + SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName() + " = ? and "
                + SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName() + " = 1";

        String[] selArgs = {reportId, jobId, "-9998"};
        Cursor cursor = getContext().getContentResolver().query(
                SoltenorContent.JobDispatchReport.contentUri,
                new String[]{SoltenorContent.JobDispatchReport.Columns.DRAFT_JSON.getName()},
                sel,
                selArgs,
                null
        );
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                final String draftJson = cursor.getString(0);
                contentFormatter.setDraftJson(draftJson);
                restoreDraftJson(draftJson);
                getArguments().putString("EXTRA_DRAFT_REPORT_ID",
                        getArguments().getString("EXTRA_PRELOAD_REPORT_ID"));
            }
            cursor.close();
        }
    }

    /**
     * Does nothing when either list is null or empty. Type-12 fields are rebound after their value
     * is set, so they use the formatter created for this load instead of the one bound when the
     * view was built.
     */
    private void applyFieldValues(List<JobDispatchNewReportField> fields, List<JobDispatchListCustomField> values) {
        if (values == null || values.isEmpty() || fields == null || fields.isEmpty()) {
            return;
        }
        for (JobDispatchNewReportField field : fields) {
            applyFieldValue(field, values);
            if (field.getFieldType() == 12) {
                field.bindFormatter(contentFormatter,
                        getArguments().getBoolean("EXTRA_IS_JOB_RESPONSE_MODE"));
            }
        }
    }

    private void applyFieldValue(JobDispatchNewReportField field, List<JobDispatchListCustomField> values) {
        for (JobDispatchListCustomField value : values) {
            // A null field id compares as an empty string. Values whose id matches no field are
            // ignored, and if ids repeat, the first match wins.
            if (CompressUtils.nullToEmpty(field.getFieldId()).equals(value.field_id)) {
                field.setValue(value.value);
                break;
            }
        }
    }

    /**
     * Cancels any earlier parse before starting a new one, so only the latest cursor builds the
     * form; the result comes back through onCustomFieldsLoaded.
     */
    private void startCustomFieldsTask(Cursor data) {
        if (customFieldsTask != null) {
            customFieldsTask.cancel(true);
        }
        customFieldsTask = new JobDispatchTypeLoader(data, (fieldsJson, fields, isResultJson) -> {
            onCustomFieldsLoaded(fieldsJson, fields, isResultJson);
        });
        customFieldsTask.execute();
    }

    private void onCustomFieldsLoaded(List fieldsJson, List fields, boolean isResultJson) {
        getLoaderManager().destroyLoader(1);
        onFieldsReady(fieldsJson, fields);
    }

    /**
     * Skips everything once the fragment is detached. Fields are sorted by field_index. If any
     * field is type 10, the list goes to JobDispatchLocationHelper instead of being built here;
     * otherwise the views are built at once.
     */
    private void onFieldsReady(List<JobDispatchType.TypeCustomField> customFieldsJson, List<JobDispatchType.TypeCustomField> fields) {
        if (getContext() == null) {
            return;
        }
        sortFields(fields);
        if (requiresLocation(fields)) {
            JobDispatchLocationHelper.requestLocationThen(this, fields);
        } else {
            buildFieldViews(fields);
        }
    }

    /**
     * Same cancel-then-start pattern as the custom-fields task. The callback's first two strings
     * are later shown by bindForm as the two header lines.
     */
    private void startFormTask(Cursor data) {
        if (formLoadTask != null) {
            formLoadTask.cancel(true);
        }
        String storeId = getArguments().getString("EXTRA_STORE_ID");
        String typeId = getArguments().getString("EXTRA_TYPE_ID");
        formLoadTask = new JobDispatchOptionsLoader(storeId, typeId, data, (headerText, jsonPath, fields, store, type) -> {
            onFormLoaded(headerText, jsonPath, fields, store, type);
        });
        formLoadTask.execute();
    }

    /**
     * Store and type are kept because persistDraft serializes them into every draft row and the
     * prefill and draft formatters read their names.
     */
    private void onFormLoaded(String headerText, String jsonPath, List fields, JobDispatchStore store, JobDispatchType type) {
        this.store = store;
        this.type = type;
        getLoaderManager().destroyLoader(0);
        bindForm(headerText, jsonPath, fields);
    }

    /**
     * Returns early if the fragment is detached or the views are unbound. The header joins the two
     * strings with a newline, so Store A and Type B show as two lines. A fresh formatter without
     * dates or type id is made here before the views, because createFieldView binds each view to
     * it.
     */
    private void bindForm(String storeName, String typeName, List customFieldsJson) {
        if (getContext() == null) {
            return;
        }
        if (mHeaderTextView == null) {
            return; // not ready for binding
        }
        String headerText = storeName + "\n" + typeName;
        mHeaderTextView.setText(headerText);
        contentFormatter =
                new JobDispatchDynamicContentFormatter(getContext())
                        .setHtmlEnabled(false)
                        .setStoreName(storeName)
                        .setTypeName(typeName);
        final List<JobDispatchType.TypeCustomField> customFields = customFieldsJson;
        sortFields(customFields);
        if (requiresLocation(customFields)) {
            JobDispatchLocationHelper.requestLocationThen(this, customFields);
        } else {
            buildFieldViews(customFields);
        }
    }

    private void sortFields(List<JobDispatchType.TypeCustomField> fields) {
        // compareByIndex yields ascending field_index; Collections.sort is stable, so fields with
        // equal indexes keep their incoming order.
        Collections.sort(fields, (first, second) -> compareByIndex(first, second));
    }

    private void buildFieldViews(List<JobDispatchType.TypeCustomField> fields) {
        this.fields.clear();
        for (JobDispatchType.TypeCustomField field : fields) {
            JobDispatchNewReportField fieldView = createFieldView(field);
            mRootContentLayout.addView(fieldView);
            this.fields.add(fieldView);
        }
        // Prefill and draft restore start only now, after every field view has been added.
        loadInitialData();
    }

    /**
     * Package-visible wrapper around buildFieldViews; it does not sort the list itself.
     */
    void rebuildFields(List<JobDispatchType.TypeCustomField> customFields) {
        buildFieldViews(customFields);
    }

    /**
     * Type 10 is also the type whose validation failure shows the location-detect message.
     */
    private boolean requiresLocation(List<JobDispatchType.TypeCustomField> fields) {
        for (JobDispatchType.TypeCustomField field : fields) {
            if (field.field_type == 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * bindFormatter runs before setContent, so the view already holds the formatter when it
     * renders the field definition; the fragment then becomes the view's action listener.
     */
    private JobDispatchNewReportField createFieldView(JobDispatchType.TypeCustomField field) {
        JobDispatchNewReportField view = new JobDispatchNewReportField(getContext());
        view
                .bindFormatter(contentFormatter,
                        getArguments().getBoolean("EXTRA_IS_JOB_RESPONSE_MODE"))
                .setContent(field);
        view.setBottomMargin(0);
        view.setFieldActionListener(this);
        return view;
    }

    /**
     * Sets awaitingActivityResult before showing the sheet so that its image event is accepted.
     * The sheet targets this fragment with request code 1, and a RESULT_CANCELED for that code
     * clears the flag again.
     */
    private void showImageSourceDialog() {
        awaitingActivityResult = true;
        ImageSourceSheetFragment imageSourceFragment = ImageSourceSheetFragment.newInstance(true, true, false, 2);
        imageSourceFragment.setTargetFragment(this, 1);
        imageSourceFragment.show(getFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1
                && resultCode == Activity.RESULT_CANCELED) {
            awaitingActivityResult = false;
        } else if (requestCode == 2
                && resultCode == Activity.RESULT_OK) {
            JobDispatchSelectedContacts selectedContacts =
                    (JobDispatchSelectedContacts) data.getSerializableExtra("EXTRA_RETURN_SELECTED_CONTACTS");
            pendingContactField.setSelectedContact(selectedContacts);
        } else if (requestCode == 3
                && resultCode == Activity.RESULT_OK) {
            String barcode = data.getStringExtra("EXTRA_RETURN_CODE_SCAN_RESULT");
            pendingScanField.setScanResult(barcode);
        } else if (requestCode == 4
                && resultCode == Activity.RESULT_OK) {
            Uri docUri = data.getData();
            // FileUtils.getPath turns the chooser's URI into a file path for the document field.
            String docPath = FileUtils.getPath(getContext(), docUri);
            pendingDocField.setSelectDocPath(docPath);
        }
    }

    @Override
    protected Disposable createSubscription(Observable<Object> eventStream) {
        return eventStream.subscribe((event) -> {
            dispatchEvent(event);
        });
    }

    /**
     * Maps event types to handlers: TopicDraft to a selected image, TopicRecord to a saved camera
     * file, NameToggle to a job result, LocationInputEvent to a chosen place and FlagHolder to an
     * automatic draft save.
     */
    private void dispatchEvent(Object event) throws Exception {
        if (event instanceof TopicDraft) {
            onContentSelected((TopicDraft) event);
        } else if (event instanceof TopicRecord) {
            onFileSaved((TopicRecord) event);
        } else if (event instanceof NameToggle) {
            onSubmitResult((NameToggle) event);
        } else if (event instanceof LocationInputEvent) {
            onLocationResult((LocationInputEvent) event);
        } else if (event instanceof FlagHolder) {
            onDraftEvent((FlagHolder)event);
        }
    }

    /**
     * Saves when the flag is false and draft handling is on. The first save creates a row and
     * records its id in both pendingDraftId and the arguments, so later saves update that row and
     * handleClose can tell the draft was created here.
     */
    private void onDraftEvent(FlagHolder event) {
        if(event.flag) {
            return;
        }
        if(jobDispatchHook.shouldDispatch()) {
            String draftReportId = getArguments().getString("EXTRA_DRAFT_REPORT_ID");
            String reportId = persistDraft(draftReportId);
            if (TextUtils.isEmpty(draftReportId)) {
                pendingDraftId = reportId;
                getArguments().putString("EXTRA_DRAFT_REPORT_ID", pendingDraftId);
            }
        }
    }

    private void onContentSelected(TopicDraft event) {
        if (!awaitingActivityResult || getContext() == null) {
            return;
        }
        awaitingActivityResult = false;
        final long timestamp = event.timestamp;
        if (event.items != null) {
            pendingCameraField.setTimeValue("content://" + event.items.get(0), timestamp);
        } else if (!TextUtils.isEmpty(event.url)) {
            pendingCameraField.setTimeValue(event.url, timestamp);
        }
    }

    private void onFileSaved(TopicRecord event) {
        if (!awaitingActivityResult || getContext() == null) {
            return;
        }
        awaitingActivityResult = false;
        String content = "file://" + event.key;
        final long timestamp = event.timestamp;
        pendingCameraField.setTimeValue(content, timestamp);
    }

    /**
     * Ignores results that arrive after the views are unbound and results from other jobs. It
     * hides the loading shown by submitReport. Success shows a message whose button runs
     * finishAfterSubmit; failure shows an error and leaves the form open for another try.
     */
    private void onSubmitResult(NameToggle event) {
        if (getContext() == null || mRootContentLayout == null) {
            return;
        }
        if (!"JobDispatchSubmitReportJob".equals(event.name)) {
            return;
        }
        getHostActivity().getDialogHelper().hideLoading();
        if (event.enabled) {
            getHostActivity().getDialogHelper().showMessage(
                    R.string.job_dispatch_new_report_submit_success,
                    (dialog, which) -> {
                        finishAfterSubmit(dialog, which);
                    });
        } else {
            getHostActivity().getDialogHelper().showErrorDialog();
        }
    }

    /**
     * Deletes both the auto-created draft and the draft id from the arguments, since either may
     * hold this report's saved copy. In job-response mode each call removes the -9998 row for the
     * report and job. RESULT_OK is then returned to the calling activity.
     */
    private void finishAfterSubmit(DialogInterface dialog, int which) {
        discardDraft(pendingDraftId);

        discardDraft(getArguments().getString("EXTRA_DRAFT_REPORT_ID"));

        pendingDraftId = null;
        getArguments().putString("EXTRA_DRAFT_REPORT_ID", null);

        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Only events tagged with the id that onFieldClicked passes to ShareLocationActivity are
     * applied to pendingLocationField.
     */
    private void onLocationResult(LocationInputEvent event) {
        if (event.chatId.equals("JOB_DISPATCH_LOCATION_INPUT_REQUEST")) {
            pendingLocationField.setLocation(event.address, event.latitude, event.longitude);
        }
    }

    @Override
    public void onFieldValueChanged(JobDispatchNewReportField view, boolean isCamera) {
        if (isCamera) {
            awaitingActivityResult = true;
            Intent intent = new Intent(getActivity(), CameraCaptureActivity.class);
            intent.putExtra("EXTRA_ONLY_KEEP_COMBINED_IMG", true);

            intent.putExtra("EXTRA_FORCE_IMAGE_GPS_TRACKING", true);
            intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 2);

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else {
            showImageSourceDialog();
        }
        pendingCameraField = view;
    }

    @Override
    public void onFieldChanged(JobDispatchNewReportField view) {
        final Intent intent = new Intent(getContext(), JobDispatchContactsSelectionActivity.class);
        intent.putExtra("EXTRA_IS_MULTIPLE_SELECT", true);
        intent.putExtra("EXTRA_FILTER_STORE_ID",
                getArguments().getString("EXTRA_STORE_ID"));
        startActivityForResult(intent, 2);
        pendingContactField = view;
    }

    @Override
    public void onFieldClicked(JobDispatchNewReportField view) {
        final Intent intent = new Intent(getContext(), ShareLocationActivity.class);
        intent.putExtra("EXTRA_VIEW_MODE", false);
        intent.putExtra("EXTRA_CHAT_ROOM_ID", "JOB_DISPATCH_LOCATION_INPUT_REQUEST");
        intent.putExtra("EXTRA_IS_ENABLE_SEARCH", true);
        startActivity(intent);
        pendingLocationField = view;
    }

    @Override
    public void onFieldLongClicked(JobDispatchNewReportField view) {
        showLocationServiceDialog();
    }

    /**
     * Package-visible permission outcomes: a denial shows a toast and closes the screen.
     */
    void onNotFound() {
        Toast.makeText(getContext(), R.string.permission_required, Toast.LENGTH_LONG).show();
        getActivity().finish();
    }

    /**
     * In the never-ask case the request cannot be shown again, so the user is sent to the app
     * settings and the screen closes.
     */
    void onPermissionNeverAsk() {
        getHostActivity().getDialogHelper().showMessage(R.string.permission_never_hint, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionSettings.openAppSettings(getContext());
                getActivity().finish();
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        JobDispatchLocationHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void showLocationServiceDialog() {
        getHostActivity().getDialogHelper().showMessage(
                R.string.camera_capture_turn_on_location_service,
                (dialog, which) -> {
                    openLocationSettings(dialog, which);
                });
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    private void showLocationDetectFail() {
        getHostActivity().getDialogHelper().showMessage(R.string.job_dispatch_new_report_location_detect_fail);
    }

    @Override
    public void onFieldFocused(JobDispatchNewReportField view) {
        startActivityForResult(new Intent(getContext(), ZingCodeScanActivity.class), 3);
        pendingScanField = view;
    }

    @Override
    public void onFieldCleared(JobDispatchNewReportField view) {
        ChatroomHook hook = (ChatroomHook) HookRegistry.createHook("CHATROOM");
        final Intent intent = new Intent(getContext(), FileChooserActivity.class);
        intent.setType(hook.getMimeTypesString());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 4);
        pendingDocField = view;
    }

    /**
     * The subtraction yields ascending field_index: for indexes 3 and 5 it gives -2, so 3 sorts
     * first.
     */
    private static int compareByIndex(JobDispatchType.TypeCustomField first,
                                      JobDispatchType.TypeCustomField second) {
        return first.field_index - second.field_index;
    }

    /**
     * Refreshes the attachment maps through collectFieldValues, then serializes the values and
     * both maps; restoreDraftJson reads the same three parts back.
     */
    private String buildDraftJson() {
        List<JobDispatchListCustomField> values = collectFieldValues();
        JobDispatchDraft dispatchDraft = new JobDispatchDraft();
        dispatchDraft.fieldValues = values;
        dispatchDraft.imageItems = imageItemsByField;
        dispatchDraft.docValues = docValuesByField;
        return JsonMapperUtils.toJson(dispatchDraft);
    }

    /**
     * Writes the current form as a draft row and returns its report id. Response mode reuses
     * EXTRA_PRELOAD_REPORT_ID with IS_ASSIGNED_LIST_ITEM 1 and updates or inserts on report id,
     * job id and status -9998. Otherwise an empty id inserts a row under a new name, and a given
     * id updates that row. Every save stamps the current time and the store and type JSON, then
     * notifies observers.
     */
    private String persistDraft(String draftReportId) {
        int isAssignedListItem =
                getArguments().getBoolean("EXTRA_IS_JOB_RESPONSE_MODE") ? 1 : 0;
        final String draftJson = buildDraftJson();
        CommonLogger.logInfoParts("save report draft: ", draftJson);
        String reportId;
        if (isAssignedListItem != 0) {
            reportId = getArguments().getString("EXTRA_PRELOAD_REPORT_ID");
        } else {
            reportId = TextUtils.isEmpty(draftReportId) ?
                    JobDispatchUtils.createDraftReportName() :
                    draftReportId;
        }
        ContentValues values = new ContentValues();
        values.put(SoltenorContent.JobDispatchReport.Columns.STORE_ID.getName(),
                getArguments().getString("EXTRA_STORE_ID"));
        values.put(SoltenorContent.JobDispatchReport.Columns.TYPE_ID.getName(),
                getArguments().getString("EXTRA_TYPE_ID"));
        values.put(SoltenorContent.JobDispatchReport.Columns.CREATED_BY.getName(),
                SessionManager.getInstance().getActiveAccountId());
        values.put(SoltenorContent.JobDispatchReport.Columns.CREATE_DATE.getName(),
                DateTimeUtils.toSeconds(System.currentTimeMillis()));
        values.put(SoltenorContent.JobDispatchReport.Columns.REPORT_NUM.getName(), "");
        values.put(SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName(),
                isAssignedListItem);
        // Status -9998 is the value that the preload loader excludes and that loadReportDraft and
        // deleteJobResponseDraft match, which keeps this row apart from the assigned report
        // itself.
        values.put(SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName(), -9998);
        values.put(SoltenorContent.JobDispatchReport.Columns.DRAFT_JSON.getName(), draftJson);
        values.put(SoltenorContent.JobDispatchReport.Columns.TYPE_JSON.getName(),
                JsonMapperUtils.toJson(type));
        values.put(SoltenorContent.JobDispatchReport.Columns.STORE_JSON.getName(),
                JsonMapperUtils.toJson(store));
        if (isAssignedListItem == 1) {
            values.put(SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName(), reportId);
            values.put(SoltenorContent.JobDispatchReport.Columns.JOB_ID.getName(),
                    getArguments().getString("EXTRA_JOB_ID"));
            String whereClause = SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName() + " = ? and "
                    + SoltenorContent.JobDispatchReport.Columns.JOB_ID.getName() + " = ? and "
                    + SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName() + " = ?";

            String[] whereArgs = {reportId, getArguments().getString("EXTRA_JOB_ID"), "-9998"};
            int updateCount = getContext().getContentResolver().update(
                    SoltenorContent.JobDispatchReport.contentUri,
                    values,
                    whereClause,
                    whereArgs
            );
            // No row matched, so this is the first save for this report and job, and the row is
            // inserted instead.
            if (updateCount <= 0) {
                getContext().getContentResolver().insert(SoltenorContent.JobDispatchReport.contentUri,
                        values);
            }
        } else if (TextUtils.isEmpty(draftReportId)) {
            values.put(SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName(), reportId);
            getContext().getContentResolver().insert(SoltenorContent.JobDispatchReport.contentUri,
                    values);
        } else {
            // Updates by report id only; REPORT_ID is not among the values in this branch, so the
            // row keeps its id.
            getContext().getContentResolver().update(SoltenorContent.JobDispatchReport.contentUri,
                    values,
                    SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName() + " = ?",
                    new String[]{draftReportId});
        }
        notifyDraftChanged();
        return reportId;
    }

    /**
     * In job-response mode the id argument is ignored and the row is found by preload report id,
     * job id and -9998.
     */
    private void discardDraft(String draftReportId) {
        if (getArguments().getBoolean("EXTRA_IS_JOB_RESPONSE_MODE")) {
            deleteJobResponseDraft();
        } else {
            deleteDraft(draftReportId);
        }
    }

    private void deleteJobResponseDraft() {
        getContext().getContentResolver().delete(
                SoltenorContent.JobDispatchReport.contentUri,
                SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName() + " = ? and " +
                        SoltenorContent.JobDispatchReport.Columns.IS_ASSIGNED_LIST_ITEM.getName() + " = 1 and " +
                        SoltenorContent.JobDispatchReport.Columns.JOB_ID.getName() + " = ? and " +
                        SoltenorContent.JobDispatchReport.Columns.JOB_ACCEPT_STATUS.getName() + " = ?",
                new String[]{
                        getArguments().getString("EXTRA_PRELOAD_REPORT_ID"),
                        getArguments().getString("EXTRA_JOB_ID"),
                        "-9998"
                }
        );
    }

    /**
     * An empty id does nothing, so callers can pass pendingDraftId or the argument value without
     * checking it first.
     */
    private void deleteDraft(String draftReportId) {
        if (TextUtils.isEmpty(draftReportId)) {
            return;
        }
        getContext().getContentResolver().delete(
                SoltenorContent.JobDispatchReport.contentUri,
                SoltenorContent.JobDispatchReport.Columns.REPORT_ID.getName() + " = ?",
                new String[]{draftReportId}
        );
        notifyDraftChanged();
    }

    /**
     * Sends a change notification on the report-type URI; persistDraft and deleteDraft call it
     * after writing.
     */
    private void notifyDraftChanged() {
        getContext().getContentResolver().notifyChange(CustomSoltenorProvider.ProviderUris.jobDispatchReportTypeUri,
                null);
    }

    /**
     * Reached from the debounced click in the generated ViewBinder. Confirming deletes the draft
     * the caller opened and closes without saving.
     */
    void onDiscardDraftClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.job_dispatch_new_report_discard_draft_dialog)
                .setPositiveButton(R.string.job_dispatch_new_report_discard_draft_discard,
                        (dialog, which) -> {
                            confirmDiscardDraft(dialog, which);
                        })
                .setNegativeButton(R.string.job_dispatch_new_report_discard_draft_cancel, null)
                .setCancelable(false);
        AlertDialog realDialog = builder.create();
        realDialog.show();
    }

    /**
     * Clears both ids before finishing, so no later path saves under the deleted id and
     * deleteTempImages finds no draft referring to the captured images.
     */
    private void confirmDiscardDraft(DialogInterface dialog, int which) {
        discardDraft(getArguments().getString("EXTRA_DRAFT_REPORT_ID"));
        pendingDraftId = null;
        getArguments().putString("EXTRA_DRAFT_REPORT_ID", null);
        getActivity().finish();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
