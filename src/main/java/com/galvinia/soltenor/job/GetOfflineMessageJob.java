package com.galvinia.soltenor.job;

import android.database.Cursor;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.rabbitcommunicationscore.model.AmqpMsgResponseItem;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.api.io.amqp.AmqpBatchProcessor;
import com.galvinia.soltenor.service.ReadCountService;
import com.galvinia.soltenor.util.BadgeCountHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pulls messages missed while in background, then refreshes the drawer unread badge. The job is
 * persisted, so a queued instance outlives the process.
 */
public class GetOfflineMessageJob extends BaseJob {
    private static final long serialVersionUID = 2004122661324127455L;

    /**
     * Static fields are not serialized with the job. In a new process the counter starts again
     * from 0, while restored jobs keep the count they were built with.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private final int mJobCount;

    public GetOfflineMessageJob() {
        super(new Params(1000).requireNetwork().persist().groupBy("GET_OFFLINE_MSG"));
        mJobCount = jobCounter.incrementAndGet();
    }

    @Override
    public void onAddedWork() {
        CommonLogger.logInfo("GetOfflineMessageJob onJobAdded");
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetOfflineMessageJob onRun");

        if (mJobCount != jobCounter.get()) {
            CommonLogger.logInfo("Already have GetOfflineMessageJob in queue, cancel this");
            return;
        }

        // Work happens only in background. In foreground nothing is fetched and the badge is left
        // as it is.
        if (isAppForeground()) return;

        SessionManager manager = SessionManager.getInstance();
        String token = manager.getActiveSessionToken();

        // An empty token ends the job quietly instead of throwing, so no retry follows.
        if (TextUtils.isEmpty(token)) {
            CommonLogger.logWarn("access token not exist for getting offline message job");
            return;
        }

        // short pause before fetching the offline messages
        sleepFor(600L);

        long msgTimestamp = SoltenorRabbitCommManager.getLatestMessageTimestamp();

        AmqpMsgResponseItem[] resList = SoltenorApp.getInstance().getSoltenorApi().getOfflineMessage(token, msgTimestamp, ApiHelper.getAppInstallId());

        AmqpBatchProcessor processor = new AmqpBatchProcessor(resList);
        // Processing errors are logged and swallowed so the badge refresh still runs. Only
        // failures of the fetch itself reach the retry logic.
        try {
            processor.processMessages(null);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        refreshBadgeCount();
    }

    /**
     * The unread count is the first column of the first row. A null cursor or an empty result
     * gives 0.
     */
    private void refreshBadgeCount() {
        Cursor cursor = SoltenorApp.getInstance().getContentResolver()
                .query(ReadCountService.getUnreadUri(),
                        ReadCountService.getUnreadProjection(),
                        ReadCountService.getUnreadSelection(),
                        ReadCountService.getUnreadSelectionArgs(),
                        null);

        int count = 0;

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }

        BadgeCountHelper.updateDrawerBadge(count);
    }

    @Override
    protected void onCancelWork() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable t) {
        // No retry while the stored flag parses to true. parseBoolean accepts only "true",
        // ignoring case, so a missing value still leaves the decision to the base class.
        return !Boolean.parseBoolean(SoltenorApp.getInstance().getAppPref().getString("LAST_LOGIN_ATTEMPT_FAILED")) && super.shouldReRunOnThrowable(t);
    }

}
