/*
 * Requests the 20 most recent messages over the RabbitMQ-based comm manager once, and records in
 * app preferences that it has done so. It runs with network in the RABBITMQ_INIT group.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.path.android.jobqueue.Params;

public class LoadRecentMessageJob extends BaseJob {

    private static final long serialVersionUID = -2477468927678999159L;

    public LoadRecentMessageJob() {
        super(new Params(1000).requireNetwork().groupBy("RABBITMQ_INIT"));
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("LoadRecentMessageJob onRun");
        final String recentLoaded = SoltenorApp.getInstance().getAppPref().getValue("RECENT_MESSAGE_REQUESTED");
        // An empty value, or any text other than "true" in any case, counts as not yet requested.
        boolean requested = !TextUtils.isEmpty(recentLoaded) && Boolean.parseBoolean(recentLoaded);
        if (requested) {
            return;
        }
        // A missing or disconnected manager throws, and the job is not re-run.
        if (SoltenorRabbitCommManager.checkPresenceReady() == null || !SoltenorRabbitCommManager.checkPresenceReady().isConnected()) {
            throw new IllegalStateException("Cannot load recent message while rabbitMq not connected");
        }
        SoltenorRabbitCommManager.checkPresenceReady().loadRecentMessages("MQ_REQUEST_RECENT_MESSAGE", 20);

        // The flag is set only after the request call returns, so a throw leaves it unset and a
        // later run will try again.
        SoltenorApp.getInstance().getAppPref().setValue("RECENT_MESSAGE_REQUESTED", String.valueOf(true));
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void onCancelWork() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
