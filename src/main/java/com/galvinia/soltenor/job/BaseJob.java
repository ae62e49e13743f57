/*
 * Base job whose final onAdded, onRun and onCancel wrap the subclass hooks with bookkeeping.
 * Send-message, file-upload and offline-message groups each have a pending counter stored as a
 * string in app prefs. Adding a job increments its group's counter, and a finished or cancelled
 * job decrements it and posts the total, or -1 when there is no counter. By default every
 * throwable is retried after a back-off sleep. An HTTP 401 also queues a login info job.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.event.NamedIndex;
import com.galvinia.soltenor.event.SelectableText;
import com.galvinia.soltenor.event.TextChecked;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.Arrays;
import java.util.List;

import retrofit.RetrofitError;

public abstract class BaseJob extends Job {

    /**
     * Keys summed by totalPendingJobs. Each is also a value pendingCountKeyFor can return.
     */
    private static final List<String> pendingCountKeys =
            Arrays.asList("PENDING_SEND_MSG_JOB_COUNT",
                    "PENDING_FILE_UPLOAD_JOB_COUNT",
                    "PENDING_GET_OFFLINE_MSG_JOB_COUNT");

    /**
     * Back-off multiplier: 1 on the first sleep and 2 on every later one.
     */
    private int mCurrentBackOff = 1;
    private String mAssociateSessionAccountId;

    public BaseJob(Params params) {
        super(params);
        // Account active when the job was built; checkAccountUnchanged compares it with the
        // account active at run time.
        mAssociateSessionAccountId = SessionManager.getInstance().getActiveAccountId();
    }

    private void backOffSleep() {
        try {
            // Example: in the foreground the first sleep is 1500 ms and later ones 3000 ms. In the
            // background they are 2000 ms, then 4000 ms, since the multiplier goes from 1 to 2 and
            // stays there.
            long spendTime = (BaseJob.isAppForeground() ? 1500 : 2000) * mCurrentBackOff;
            Thread.sleep(spendTime);
            // the back-off multiplier is capped at 2
            mCurrentBackOff = Math.min(2, ++mCurrentBackOff);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    protected void sleepFor(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    protected final boolean handleSessionError(final Throwable throwable) {
        boolean sessionInvalid = false;
        if (throwable != null) {
            if (throwable instanceof RetrofitError) {
                try {
                    if (ApiHelper.hasHttpStatus((RetrofitError) throwable, 401)) {
                        CommonLogger.logWarn("Invalid session token, call login to renew it");

                        // yes session token is invalid, try to reset it
                        sessionInvalid = true;

                        // parseBoolean yields false for a missing value or anything but "true", so
                        // a login job is queued unless the pref holds true.
                        boolean tooManyLogin = Boolean.parseBoolean(
                                SoltenorApp.getInstance().getAppPref().getString("LAST_LOGIN_ATTEMPT_FAILED"));
                        if (!tooManyLogin) {
                            // The configured class must be a BaseGetLoginInfoJob with a public
                            // no-argument constructor. Any failure here is logged by the catch
                            // below, and the method still returns true.
                            BaseGetLoginInfoJob sessionTokenRenewJob =
                                (BaseGetLoginInfoJob) SharedManagerProvider.getSharedManager()
                                .getLoginInfoJobClass()
                                    .newInstance();
                            SoltenorApp.getInstance()
                                    .getOrCreateJobManager()
                                    .addJobInBackground(sessionTokenRenewJob);
                        }
                    }
                } catch (Exception exp) {
                    CommonLogger.logException(exp);
                }
            }
        }
        return sessionInvalid;
    }

    protected final boolean retryAfterSessionError(final Throwable throwable) {
        if (handleSessionError(throwable)) {
            backOffSleep();
            return true;
        }
        return false;
    }

    protected final void checkAccountUnchanged() {
        String curActiveAccountId = SessionManager.getInstance().getActiveAccountId();
        // Throws if either id is empty or they differ, e.g. a job built under account A running
        // after a switch to account B.
        if (TextUtils.isEmpty(mAssociateSessionAccountId) || TextUtils.isEmpty(curActiveAccountId)
                || !mAssociateSessionAccountId.equals(curActiveAccountId)) {
            throw new IllegalStateException("Job account Id is different from current session one");
        }
    }

    protected static boolean isAppForeground() {
        return SoltenorApp.getInstance().isResumed();
    }

    protected static int getBackOffMultiplier() {
        return BaseJob.isAppForeground() ? 0 : 1;
    }

    private static String pendingCountKeyFor(String csvGroupIds) {
        if (TextUtils.isEmpty(csvGroupIds)) {
            return "";
        }

        // Checks run in order and the first match wins, so a group id containing both SEND_MSG and
        // FILE_UPLOAD counts as send-message. An id with none of these markers gets no counter.
        if (csvGroupIds.contains("SEND_MSG_") || csvGroupIds.contains("SEND_MSG")) {
            return "PENDING_SEND_MSG_JOB_COUNT";
        } else if (csvGroupIds.contains("FILE_UPLOAD")) {
            return "PENDING_FILE_UPLOAD_JOB_COUNT";
        } else if (csvGroupIds.contains("GET_OFFLINE_MSG")) {
            return "PENDING_GET_OFFLINE_MSG_JOB_COUNT";
        }

        return "";
    }

    /**
     * The returned flag tells updateJobCount whether to report a total or -1.
     */
    private static boolean updatePendingCount(boolean increase, String csvGroupIds) {
        String key = BaseJob.pendingCountKeyFor(csvGroupIds);
        if (!TextUtils.isEmpty(key)) {
            if (increase) {
                BaseJob.incrementJobCount(key);
            } else {
                BaseJob.decrementJobCount(key);
            }

            return true;
        }

        return false;
    }

    /**
     * A missing or non-numeric value reads as 0.
     */
    private static int readJobCount(String key) {
        String strCount = SoltenorApp.getInstance().getAppPref().getString(key);
        if (TextUtils.isEmpty(strCount)) {
            return 0;
        }

        try {
            return Integer.parseInt(strCount);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static void writeJobCount(String key, int count) {
        SoltenorApp.getInstance().getAppPref().putString(key, String.valueOf(count));
    }

    /**
     * Static synchronized, so read-then-write updates from job threads in this process do not
     * interleave.
     */
    private static synchronized void incrementJobCount(String key) {
        CommonLogger.logDebug("increment job count for : " + key);
        writeJobCount(key, readJobCount(key) + 1);
    }

    private static synchronized void decrementJobCount(String key) {
        CommonLogger.logDebug("decrement job count for : " + key);
        // Clamped so an extra decrement leaves 0, never a negative count.
        writeJobCount(key, Math.max(0, readJobCount(key) - 1));
    }

    private boolean hasPendingCounter() {
        String key = BaseJob.pendingCountKeyFor(getRunGroupId());
        return !TextUtils.isEmpty(key) && pendingCountKeys.contains(key);
    }

    private void wakeUpJobs(int count) {
        CommonLogger.logDebug("wake up job count: " + count);
        SoltenorApp.getInstance().getEventBus().post(new NamedIndex(this.getRunGroupId(), count));
    }

    private void postStartEvent() {
        SoltenorApp.getInstance().getEventBus().post(
                new TextChecked(getRunGroupId(), hasPendingCounter()));
    }

    private void postEndEvent() {
        SoltenorApp.getInstance().getEventBus().post(
                new SelectableText(getRunGroupId(), hasPendingCounter()));
    }

    private int totalPendingJobs() {
        int total = 0;
        for (String key : pendingCountKeys) {
            total += readJobCount(key);
        }
        return total;
    }

    private void updateJobCount() {
        // -1 for a group without a counter. Otherwise it is the sum of all three counters after
        // this job's decrement, e.g. 3 send and 1 upload give 4.
        int index = -1;
        if (BaseJob.updatePendingCount(false, getRunGroupId())) {
            index = totalPendingJobs();
        }
        wakeUpJobs(index);
    }

    private void notifyStart() {
        postStartEvent();
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Called only for its side effect of queuing a login job on a 401; the result is ignored.
        handleSessionError(throwable);

        // Every throwable leads to a sleep and a retry, bounded only by getRetryLimit unless a
        // subclass overrides this method.
        backOffSleep();

        // all jobs retry after the back-off
        return true;
    }

    @Override
    public final void onRun() throws Throwable {
        // If runWork throws, updateJobCount is skipped. The pending counter is therefore
        // decremented once, when the job finishes or is cancelled, not on each failed attempt.
        notifyStart();

        runWork();

        updateJobCount();
    }

    @Override
    public final void onAdded() {
        // Incremented once per added job, balanced by the decrement in onRun or onCancel.
        BaseJob.updatePendingCount(true, getRunGroupId());

        postEndEvent();

        onAddedWork();
    }

    @Override
    protected final void onCancel() {
        onCancelWork();

        updateJobCount();
    }

    protected abstract void runWork() throws Throwable;
    protected abstract void onAddedWork();
    protected abstract void onCancelWork();

    @Override
    protected int getRetryLimit() {
        return 9999999;
    }

}
