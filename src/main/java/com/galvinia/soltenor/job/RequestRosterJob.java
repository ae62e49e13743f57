/*
 * Asks the RabbitMQ presence connection for the roster, at most once per session unless forced.
 * Forced requests are limited to one per 15 minutes, using a timestamp kept in the app
 * preferences. A forced run reads that timestamp first; if the last forced run is too recent, it
 * posts a HeightHolder(0) event and returns. Otherwise it sends the request and then stores the
 * current time. All these jobs share the "RABBITMQ_INIT" group, so the queue runs them one at a
 * time.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.HeightHolder;
import com.galvinia.soltenor.util.SessionManager;
import com.path.android.jobqueue.Params;

public class RequestRosterJob extends BaseJob {

    /**
     * When true, the roster is requested even if the session already has it, subject to the
     * 15-minute throttle.
     */
    private boolean mForceRequest;

    public RequestRosterJob() {
        this(false);
    }

    public RequestRosterJob(boolean forceRequest) {
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_INIT"));
        mForceRequest = forceRequest;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("RequestRosterJob onRun");
        boolean isContactRequested = SessionManager.getInstance().isRosterRequested();
        if (mForceRequest) {
            // A missing timestamp becomes an empty string, which Long.parseLong rejects; the
            // NumberFormatException is ignored, so a first forced request goes through.
            String time = CompressUtils.nullToEmpty(SoltenorApp.getInstance().getAppPref().getString("LAST_FORCE_GET_ROSTER_TIME_MILLIS"));
            try {
                long lastTimeMillis = Long.parseLong(time);
                // Example: a stored 1,000,000 and a current 1,600,000 give 600,000 ms, which is
                // under 900,000, so the request is dropped.
                long millis = System.currentTimeMillis() - lastTimeMillis;
                // forced requests are throttled to once every 15 minutes
                if (millis < 900000L) {
                    SoltenorApp.getInstance().getEventBus().post(new HeightHolder(0));
                    CommonLogger.logInfo("Force request roster too frequently, do nothing for this request");
                    return;
                }
            } catch (NumberFormatException e) {
                CommonLogger.ignore(e);
            }
        }
        if (!isContactRequested || mForceRequest) {
            // A missing or not-ready connection throws here, and shouldReRunOnThrowable returns
            // false, so this job is not retried.
            if (SoltenorRabbitCommManager.checkPresenceReady() != null && SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
                SoltenorRabbitCommManager.checkPresenceReady().requestRoster("MQ_REQUEST_PRESENCE_ID");
            } else {
                throw new IllegalStateException("Cannot request roster while rabbitMq not connected");
            }
        } else {
            CommonLogger.logInfo("No need to request roster again");
        }
        // This is reached only after the request went out or was skipped, because the throw above
        // exits first and leaves the previous timestamp in place.
        if (mForceRequest) {
            SoltenorApp.getInstance().getAppPref().putString("LAST_FORCE_GET_ROSTER_TIME_MILLIS", String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    protected void onCancelWork() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
