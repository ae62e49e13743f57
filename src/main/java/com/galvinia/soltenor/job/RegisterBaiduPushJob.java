/*
 * Registers a push channel id and user id through the RabbitMQ comm manager, passing the package
 * name and the NOTIFICATION_LEVEL preference. The registered ids are then saved in preferences.
 * The job requires network and shares the RABBITMQ_REQUEST group with other queue requests.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.path.android.jobqueue.Params;

public class RegisterBaiduPushJob extends BaseJob {

    private static final long serialVersionUID = -3446133615594321341L;
    private String mBaiduUserId;
    private String mChannelId;

    public RegisterBaiduPushJob(String channelId, String userId) {
        super(new Params(1000).requireNetwork()
                .groupBy("RABBITMQ_REQUEST"));
        mBaiduUserId = userId;
        mChannelId = channelId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("RegisterBaiduPushJob onRun, channelId: " + mChannelId + " baiduUserId: " + mBaiduUserId);
        // Throws when the comm manager is missing or not ready. Whether the job is rerun is then
        // decided by BaseJob, because this class does not override shouldReRunOnThrowable.
        if (SoltenorRabbitCommManager.checkPresenceReady() == null
                || !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot register baidu push while rabbitMq not connected");
        }
        SoltenorRabbitCommManager.checkPresenceReady().registerBaiduNotification(
                mChannelId, mBaiduUserId, SoltenorApp.getInstance().getPackageName(),
                SoltenorApp.getInstance().getAppPref().getValue("NOTIFICATION_LEVEL"));
        // Saved only after the registration call returns without throwing, so the preferences
        // record the last ids that were sent successfully.
        SoltenorApp.getInstance().getAppPref().setValue("LAST_REG_BAIDU_CHANNEL_ID", mChannelId);
        SoltenorApp.getInstance().getAppPref().setValue("LAST_REG_BAIDU_USER_ID", mBaiduUserId);
    }

    @Override
    protected void onCancelWork() {

    }
}
