/*
 * Optionally waits a given number of milliseconds, then asks the broker connection to declare a
 * chat with a target user under a temporary chat id.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.path.android.jobqueue.Params;

public class CreateNewUserChatJob extends BaseJob {
    private String mTargetUserId;
    private String mTempChatId;
    private int mRequestDelayMs;

    public CreateNewUserChatJob(String targetUserId, String chatId, int delay) {
        // Persisted, so the queue keeps it across restarts, and it shares RABBITMQ_REQUEST with
        // other chat requests so they run in order.
        super(new Params(1000).requireNetwork().persist().groupBy("RABBITMQ_REQUEST"));

        this.mTargetUserId = targetUserId;
        this.mTempChatId = chatId;
        this.mRequestDelayMs = delay;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("CreateNewUserChatJob onRun");
        // A delay of zero or less skips the wait; an interrupted or failed sleep is logged and the
        // job goes on.
        if (mRequestDelayMs > 0) {
            try {
                Thread.sleep(mRequestDelayMs);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
        // Checked after the delay, so the connection state is current when the request goes out.
        if (!(SoltenorRabbitCommManager.checkPresenceReady() != null
                && SoltenorRabbitCommManager.checkPresenceReady().isReady())) {
            throw new IllegalStateException("Cannot create user chat while rabbitMq not connected");
        }

        SoltenorRabbitCommManager.checkPresenceReady().declareUserChat(mTargetUserId, mTempChatId);
    }

    @Override
    protected void onCancelWork() {

    }
}
