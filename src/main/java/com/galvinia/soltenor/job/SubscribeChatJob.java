/*
 * Subscribes the presence connection to one chat. Each new job takes the next value of a static
 * counter. When a job runs and finds it no longer holds the latest value, it returns without
 * subscribing, so a burst of requests ends in one subscription by the newest job. A retry is
 * attempted only while the app is in the foreground.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.path.android.jobqueue.Params;

import java.util.concurrent.atomic.AtomicInteger;

public class SubscribeChatJob extends BaseJob {

    /**
     * Shared across all instances in the process and advanced once per constructed job.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);

    private String mChatId;
    private int mJobCount;

    public SubscribeChatJob(String chatId) {
        super(new Params(1000).requireNetwork().groupBy("SubscribeChatJob"));

        // Records this job's position in creation order.
        mJobCount = jobCounter.incrementAndGet();
        mChatId = chatId;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void onCancelWork() {

    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("SubscribeChatJob onRun");
        // a newer job was queued after this one
        if (mJobCount != jobCounter.get()) {
            CommonLogger.logInfo("Already have SubscribeChatJob in queue, cancel this");
            return;
        }

        // A null or not-ready presence manager throws, so shouldReRunOnThrowable decides whether
        // to try again.
        if (SoltenorRabbitCommManager.checkPresenceReady() == null ||
                !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot send subscribe chat while rabbitMq not connected");
        }
        SoltenorRabbitCommManager.checkPresenceReady().subscribeChat(mChatId);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // In the background no throwable is retried; in the foreground the base class decides.
        if (isAppForeground()) {
            return super.shouldReRunOnThrowable(throwable);
        }
        return false;
    }
}
