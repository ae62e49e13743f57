/*
 * Mutes or unmutes news over the presence connection and tags the request with
 * "MQ_REQUEST_MUTE_NEWS_ID". If either flag is set, it mutes with those flags and an optional
 * time-to-live; if both are clear, it unmutes. The job never retries. If the connection is missing
 * or not ready, it throws and is cancelled, and cancelling dispatches a failed ResultMessage for
 * the same request id.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.ResultMessage;
import com.path.android.jobqueue.Params;

/**
 * Job to send a mute news toggle
 */
public class ToggleMuteNewsJob extends BaseJob {

    private static final long serialVersionUID = 3605601402909440635L;

    private boolean mMuteNews;
    private boolean mMuteComment;
    /**
     * A value of -1 becomes a null time-to-live; any other value is sent as its decimal string,
     * for example 3600 as "3600".
     */
    private int mTtl;

    public ToggleMuteNewsJob(boolean muteNews, boolean muteComment, int ttl) {
        // Shares the "RABBITMQ_REQUEST" group with the other toggle jobs, so they run one at a
        // time in queue order.
        super(new Params(1000).groupBy("RABBITMQ_REQUEST"));

        mMuteNews = muteNews;
        mMuteComment = muteComment;
        mTtl = ttl;
    }

    @Override
    public void onAddedWork() {

    }

    @Override
    protected void onCancelWork() {
        SoltenorApp.getInstance().getEventBus().dispatchEvent(
                new ResultMessage("MQ_REQUEST_MUTE_NEWS_ID", false));
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("ToggleMuteNewsJob onRun");

        if (SoltenorRabbitCommManager.checkPresenceReady() == null ||
                !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot toggle mute news when rabbitmq not connected");
        }

        // Both flags false means unmute; any true flag means mute with both flags passed as they
        // are.
        if (mMuteNews || mMuteComment) {
            String ttlStr = String.valueOf(mTtl);
            // -1 means no expiry
            if (mTtl == -1) {
                ttlStr = null;
            }
            SoltenorRabbitCommManager.checkPresenceReady().muteNews(
                    mMuteNews, mMuteComment, ttlStr, "MQ_REQUEST_MUTE_NEWS_ID");

        } else {
            SoltenorRabbitCommManager.checkPresenceReady().unmuteNews("MQ_REQUEST_MUTE_NEWS_ID");
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
