/*
 * Asks the server to recall one news comment by its message id, using the active session token and
 * the app install id, and reports the result as a ToggleFlags event on the app's event bus. All
 * recalls share one queue group, so they run one after another. A cancelled job posts a failure
 * flag without calling the API. Reruns after a throwable are left to handleSessionError.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.RecallNewsCommentResponse;
import com.galvinia.soltenor.event.ToggleFlags;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

public class DeleteNewsCommentJob extends BaseJob {

    private static final long serialVersionUID = 7747022374871434412L;

    private String mMessageId;

    public DeleteNewsCommentJob(String messageId) {
        super(new Params(1000).groupBy("DeleteNewsCommentJob"));
        mMessageId = messageId;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("DeleteNewsCommentJob onRun");

        RecallNewsCommentResponse response = SoltenorApp.getInstance().getSoltenorApi().recallNewsComment(
                SessionManager.getInstance().getActiveSessionToken(),
                mMessageId,
                ApiHelper.getAppInstallId());

        // The first flag is always false in this job; the second carries the server's success
        // value. onCancelWork posts the same event with both flags false.
        SoltenorApp.getInstance().getEventBus().post(new ToggleFlags(false, response.success));
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().post(new ToggleFlags(false, false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return handleSessionError(throwable);
    }

}
