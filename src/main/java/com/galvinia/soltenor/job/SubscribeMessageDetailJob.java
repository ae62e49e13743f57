/*
 * Asks the presence connection to subscribe to a message's details, passing the recursive flag and
 * an empty string as the second argument. No readiness check is made before the call. Failures are
 * retried only while the app is in the foreground.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.path.android.jobqueue.Params;

public class SubscribeMessageDetailJob extends BaseJob {

    private String mMessageId;
    private boolean mIsRecursive;

    public SubscribeMessageDetailJob(String messageId, boolean isRecursive) {
        super(new Params(1000).requireNetwork().groupBy("SubscribeMessageDetailJob"));
        mMessageId = messageId;
        mIsRecursive = isRecursive;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void onCancelWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SubscribeMessageDetailJob onRun");
        // If checkPresenceReady returns null, this throws NullPointerException and goes to the
        // retry decision.
        SoltenorRabbitCommManager.checkPresenceReady().subscribeMessageDetail(mMessageId, "", mIsRecursive);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        if (isAppForeground()) {
            return super.shouldReRunOnThrowable(throwable);
        }
        return false;
    }
}
