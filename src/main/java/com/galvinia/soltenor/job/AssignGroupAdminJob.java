/*
 * Asks the RabbitMQ client to make the given user the chat's creator, with request id
 * MQ_REQUEST_ASSIGN_ADMIN_ID. It runs in the RABBITMQ_REQUEST group, one at a time with the
 * add-admin job. It is not persisted and is never rerun.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.ShownText;
import com.path.android.jobqueue.Params;

/**
 * Assign group admin
 */
public class AssignGroupAdminJob extends BaseJob {

    private String mChatId;
    private String mNewAdminId;

    public AssignGroupAdminJob(String chatId, String newAdminId) {
        super(new Params(1000).groupBy("RABBITMQ_REQUEST"));
        mChatId = chatId;
        mNewAdminId = newAdminId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void onCancelWork() {
        // Posts ShownText with the request id and false when the job is cancelled, for example
        // after runWork throws because the client is not ready.
        SoltenorApp.getInstance().getEventBus().post(new ShownText(
                "MQ_REQUEST_ASSIGN_ADMIN_ID", false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("AssignGroupAdminJob onRun");

        if (SoltenorRabbitCommManager.checkPresenceReady() == null
                || !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot assign group admin when rabbitmq not connected");
        }

        SoltenorRabbitCommManager.checkPresenceReady()
                .changeChatCreator(mChatId, mNewAdminId, "MQ_REQUEST_ASSIGN_ADMIN_ID");
    }

}
