/*
 * Asks the RabbitMQ comm manager to load offline messages from a given timestamp. The job requires
 * network and throws if the connection is not ready. A failure is never retried.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.path.android.jobqueue.Params;

public class RequestOfflineMessageJob extends BaseJob {

    private static final long serialVersionUID = 3067112673713653500L;
    private long mTimestamp;

    public RequestOfflineMessageJob(long timestamp, boolean isFromOnLogin) {
        super(new Params(1000).requireNetwork()
                .groupBy(isFromOnLogin ? "RABBITMQ_INIT" : "RABBITMQ_REQUEST"));
        mTimestamp = timestamp;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("RequestOfflineMessageJob onRun, timestamp: " + mTimestamp);
        if (SoltenorRabbitCommManager.checkPresenceReady() == null
                || !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot request offline message while rabbitMq not connected");
        }
        SoltenorRabbitCommManager.checkPresenceReady().loadOfflineMessages(mTimestamp);
    }

    @Override
    protected void onCancelWork() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // No retry, so a request that fails because the connection is not ready is dropped.
        return false;
    }
}
