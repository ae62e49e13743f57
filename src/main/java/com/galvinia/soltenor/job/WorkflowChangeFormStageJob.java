/*
 * Moves a workflow form to a given stage and sets the people and user groups responsible for it,
 * through one HTTP call. runWork refuses to start without a session token and turns both id lists
 * into JSON. It calls changeWorkflowFormStage, then posts a NameToggle tagged with the class name
 * and true. A cancel posts the same tag with false, so listeners get one outcome per job.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.NameToggle;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.List;

public class WorkflowChangeFormStageJob extends BaseJob {

    private List<String> mPicUserIds;
    private List<String> mPicUsergroupIds;
    private String mActiveStageId;
    private String mFormId;

    public WorkflowChangeFormStageJob(String formId, String activeStageId, List<String> picUserIds, List<String> picUsergroupIds) {
        // The group is named after this class, so stage changes run strictly one after another.
        super(new Params(1000).groupBy("WorkflowChangeFormStageJob"));

        mFormId = formId;
        mActiveStageId = activeStageId;
        mPicUserIds = picUserIds;
        mPicUsergroupIds = picUsergroupIds;
    }

    @Override
    protected int getRetryLimit() {
        // Caps attempts at one, even when shouldReRunOnThrowable asks for a rerun.
        return 1;
    }

    @Override
    protected void onAddedWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("WorkflowChangeFormStageJob onRun");

        String accessToken = SessionManager.getInstance().getActiveSessionToken();
        // With an empty or null token the job throws before any request is made.
        if (TextUtils.isEmpty(accessToken)) {
            throw new AccessTokenNotFoundException();
        }

        // Each list is sent as a single JSON string.
        String picUserIds = JsonMapperUtils.toJson(mPicUserIds);
        String picUsergroupIds = JsonMapperUtils.toJson(mPicUsergroupIds);

        SoltenorApp.getInstance().getSoltenorApi().changeWorkflowFormStage(
                mFormId,
                mActiveStageId,
                picUserIds,
                picUsergroupIds,
                accessToken,
                ApiHelper.getAppInstallId());

        // Success is posted only once the API call has returned without throwing.
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("WorkflowChangeFormStageJob", true));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Only throwables that handleSessionError accepts ask for a rerun, within the retry limit.
        if (handleSessionError(throwable)) return true;

        return false;
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new NameToggle("WorkflowChangeFormStageJob", false));
    }
}
