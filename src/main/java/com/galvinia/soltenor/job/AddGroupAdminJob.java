/*
 * Asks the RabbitMQ client to add a user as admin of a chat, tagging the request with
 * MQ_REQUEST_ADD_ADMIN_ID. The job is not persisted and never rerun. If the client is absent or
 * not ready, it throws once and is then cancelled.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.MarkedText;
import com.path.android.jobqueue.Params;

/**
 * Add group admin
 */
public class AddGroupAdminJob extends BaseJob {

    private String mChatId;
    private String mNewAdminId;

    public AddGroupAdminJob(String chatId, String newAdminId) {
        super(new Params(1000).groupBy("RABBITMQ_REQUEST"));
        mChatId = chatId;
        mNewAdminId = newAdminId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void onCancelWork() {
        // On cancel, a MarkedText with the same request id and false is posted on the event bus,
        // so listeners learn the request failed.
        SoltenorApp.getInstance().getEventBus().post(new MarkedText(
                "MQ_REQUEST_ADD_ADMIN_ID", false));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("AddGroupAdminJob onRun");

        if (SoltenorRabbitCommManager.checkPresenceReady() == null
                || !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot assign group admin when rabbitmq not connected");
        }

        SoltenorRabbitCommManager.checkPresenceReady()
                .addChatAdmin(
                        mChatId,
                        mNewAdminId,
                        "MQ_REQUEST_ADD_ADMIN_ID");
    }

}
