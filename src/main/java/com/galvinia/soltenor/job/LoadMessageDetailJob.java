/*
 * Requests the detail of one message through the RabbitMQ-based comm manager. The request is made
 * only when the manager exists and is connected. It runs with network in the RABBITMQ_INIT group,
 * one at a time with LoadRecentMessageJob.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.path.android.jobqueue.Params;

public class LoadMessageDetailJob extends BaseJob {

    private static final long serialVersionUID = -9019368269611476849L;
    private String mMessageId;

    public LoadMessageDetailJob(String messageId) {
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_INIT"));
        mMessageId = messageId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("LoadMessageDetailJob onRun");
        // A missing or disconnected manager throws IllegalStateException instead of sending.
        // Whether that leads to a re-run is left to BaseJob, since this class does not override
        // shouldReRunOnThrowable.
        if (SoltenorRabbitCommManager.checkPresenceReady() == null || !SoltenorRabbitCommManager.checkPresenceReady().isConnected()) {
            throw new IllegalStateException("Cannot load message detail while rabbitMq not connected");
        }
        SoltenorRabbitCommManager.checkPresenceReady().loadMessageDetail(mMessageId);
    }

    @Override
    protected void onCancelWork() {
    }
}
