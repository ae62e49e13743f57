/*
 * Loads the module list, either the list given to the constructor or a fresh one from the server,
 * stores it through ModuleListHandler and then acts on each module key it recognizes. Some keys
 * enqueue follow-up jobs, one toggles the chat ringtone, and the duty roster and watermark keys
 * are fetched inline: the raw body is written to the module row's additional-data column and its
 * picture is prefetched on the main thread. Any failure in those inline fetches propagates out of
 * runWork.
 */
package com.galvinia.soltenor.job;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.io.ModuleListHandler;
import com.galvinia.soltenor.api.model.DutyRosterResponse;
import com.galvinia.soltenor.api.model.ModuleListItem;
import com.galvinia.soltenor.api.model.WatermarkResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.PushHook;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.Params;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

public class GetModuleJob extends BaseJob {

    /**
     * Null means fetch from the server; a non-null list, even an empty one, is applied without any
     * call.
     */
    private List<ModuleListItem> mModuleListItems;

    public GetModuleJob() {
        this(null);
    }

    public GetModuleJob(List<ModuleListItem> moduleListCache) {
        super(new Params(1000).requireNetwork().groupBy("GetModuleJob"));
        mModuleListItems = moduleListCache;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetDrawerModuleJob onRun");

        String token = SessionManager.getInstance().getActiveSessionToken();

        // The token is required even when a list was supplied, because the inline duty roster and
        // watermark loads use it.
        if (TextUtils.isEmpty(token))
            throw new AccessTokenNotFoundException();

        List<ModuleListItem> response = mModuleListItems;

        if (mModuleListItems == null)
            response = SoltenorApp.getInstance().getSoltenorApi().getModuleList(token, ApiHelper.getAppInstallId());

        new ModuleListHandler(SoltenorApp.getInstance()).applyData(response);

        List<String> moduleIdIntegers = new ArrayList<>(response.size());
        for (ModuleListItem moduleListItem: response) {
            moduleIdIntegers.add(moduleListItem.module_key);
        }

        // Keys are collected in response order; dispatchModules only tests membership, so
        // duplicates have no extra effect.
        dispatchModules(moduleIdIntegers, token);
    }

    private void dispatchModules(List<String> moduleIds, String token) throws IOException {
        // Set on every run, so a list without chat_ringtone turns the ringtone off.
        PushHook.setRingtoneEnabled(moduleIds.contains("chat_ringtone"));
        final JobManager jobManager = SoltenorApp.getInstance().getOrCreateJobManager();
        // addJob returns once the job is queued, and the types job below is queued with
        // addJobInBackground; the queued jobs run later, apart from this one.
        if (moduleIds.contains("questionnaire_app"))
            jobManager.addJob(new GetQuestionnaireJob());
        if (moduleIds.contains("training_app"))
            jobManager.addJob(new GetCorporateMaterialJob());
        // Duty roster and watermark load on this job's thread; an exception from either skips the
        // remaining checks, so later keys are not dispatched on that run.
        if (moduleIds.contains("duty_roster_app"))
            loadDutyRoster(token);
        if (moduleIds.contains("watermark_app"))
            loadWatermark(token);
        // Built with true so it fetches even if newer instances exist and may be rerun by BaseJob.
        if (moduleIds.contains("store_report_app"))
            jobManager.addJobInBackground(new GetJobDispatchTypesJob(true));
        if (moduleIds.contains("store_job_dispatch_app"))
            jobManager.addJob(new GetJobDispatchAssignedListJob());
        if (moduleIds.contains("corporate_material"))
            jobManager.addJob(new GetNewCorporateMaterialJob());
        if (moduleIds.contains("team_workflow"))
            jobManager.addJob(new GetWorkflowFormOptionsJob());
    }

    private void loadDutyRoster(String token) throws IOException {
        CommonLogger.logInfo("Get duty roster");

        Response result = SoltenorApp.getInstance().getSoltenorApi().getDutyRoster(token, ApiHelper.getAppInstallId());

        // Any status other than 200 fails the whole GetModuleJob with an IOException.
        if (result.getStatus() != 200) {
            throw new IOException("get duty roster failed");
        }

        String body = ApiHelper.readBody(result);

        // The body is stored before parsing, so the row is updated even when the body is empty or
        // fails to parse.
        updateModuleData(body, "duty_roster_app");

        if (!TextUtils.isEmpty(body)) {
            final DutyRosterResponse response = JsonMapperUtils.createMapper().readValue(body, DutyRosterResponse.class);
            if (response != null) {
                try {
                    // The try covers only the posting; failures inside loadDutyRosterPic happen
                    // later on the main thread and are not caught here.
                    new Handler(Looper.getMainLooper()).post(() -> loadDutyRosterPic(response));
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }
        }
    }

    private static void loadDutyRosterPic(DutyRosterResponse response) {
        // fetch() downloads the image into Picasso's cache without displaying it.
        Picasso.with(SoltenorApp.getInstance()).load(
                ApiHelper.buildUrl(response.pic, true)).fetch();
    }

    private void loadWatermark(String token) throws IOException {
        CommonLogger.logInfo("Get watermark");

        Response result = SoltenorApp.getInstance().getSoltenorApi().getWatermark(token, ApiHelper.getAppInstallId());

        if (result.getStatus() != 200) {
            throw new IOException("get watermark failed");
        }

        String body = ApiHelper.readBody(result);

        updateModuleData(body, "watermark_app");

        if (!TextUtils.isEmpty(body)) {
            final WatermarkResponse response = JsonMapperUtils.createMapper().readValue(body, WatermarkResponse.class);
            if (response != null) {
                try {
                    new Handler(Looper.getMainLooper()).post(() -> loadWatermarkPic(response));
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }
        }
    }

    private static void loadWatermarkPic(WatermarkResponse response) {
        Picasso.with(SoltenorApp.getInstance()).load(
                ApiHelper.buildUrl(response.pic, true)).fetch();
    }

    /**
     * Updates every module row whose module id equals moduleId; when none matches, nothing is
     * written.
     */
    private void updateModuleData(String jsonData, String moduleId) {
        ContentValues cv = new ContentValues();
        cv.put(SoltenorContent.Module.Columns.ADDITIONAL_DATA_JSON.getName(), jsonData);

        SoltenorApp.getInstance().getContentResolver().update(SoltenorContent.Module.moduleUri, cv,
                SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?", new String[]{moduleId});
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void onCancelWork() {

    }
}
