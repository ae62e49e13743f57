/*
 * Once the broker connection is ready, it either restores or deletes the user's message queue and
 * presence queue, depending on the multi-login setting. Restoring resumes each queue from the
 * latest timestamp the manager reports for it.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.path.android.jobqueue.Params;

public class CreateConsumerJob extends BaseJob {

    private static final long serialVersionUID = -5768814436999769718L;

    public CreateConsumerJob() {
        // Needs network and shares the RABBITMQ_INIT group, so setup jobs in that group run one at
        // a time.
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_INIT"));
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        // A missing or unready manager fails the job, and because shouldReRunOnThrowable returns
        // false it is not retried.
        if (!(SoltenorRabbitCommManager.checkPresenceReady() != null
                && SoltenorRabbitCommManager.checkPresenceReady().isReady())) {
            throw new IllegalStateException("Cannot create consumer while rabbitMq not connected");
        }

        boolean listenNotification = SharedManagerProvider
                .getSharedManager()
                .isRabbitmqMultiLogin();

        // The message queue is handled before the presence queue; if the message step throws, the
        // presence queue is left untouched.
        startMessageConsumer(listenNotification);
        startPresenceConsumer(listenNotification);
    }

    private void startMessageConsumer(boolean shouldListen) {
        long lastTimestamp = SoltenorRabbitCommManager.getLatestMessageTimestamp();
        CommonLogger.logInfo("CreateConsumerJob onRun, message consumer: "
                + " timestamp: " + lastTimestamp);

        // True restores the queue from lastTimestamp; false deletes it instead.
        if (shouldListen) {
            SoltenorRabbitCommManager.checkPresenceReady().restoreMessageQueue(lastTimestamp);
        } else {
            SoltenorRabbitCommManager.checkPresenceReady().deleteUserQueue();
        }
    }

    private void startPresenceConsumer(boolean shouldListen) {
        long lastTimestamp = SoltenorRabbitCommManager.getLatestPresenceTimestamp();
        CommonLogger.logInfo("CreateConsumerJob onRun, presence consumer: "
                + " timestamp: " + lastTimestamp);

        if (shouldListen) {
            SoltenorRabbitCommManager.checkPresenceReady().restorePresenceQueue(lastTimestamp);
        } else {
            SoltenorRabbitCommManager.checkPresenceReady().deletePresenceQueue();
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected void onCancelWork() {

    }
}
