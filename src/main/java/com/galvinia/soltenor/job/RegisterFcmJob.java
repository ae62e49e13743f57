/*
 * Registers a push registration id through the RabbitMQ comm manager, together with the package
 * name and the NOTIFICATION_LEVEL preference, then stores the id as LAST_REG_GCM_ID. The job
 * requires network and is queued in the RABBITMQ_REQUEST group.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.path.android.jobqueue.Params;

public class RegisterFcmJob extends BaseJob {

    private static final long serialVersionUID = 5485782735468878636L;
    private String mRegId;

    public RegisterFcmJob(String regId) {
        super(new Params(1000).requireNetwork()
                .groupBy("RABBITMQ_REQUEST"));
        mRegId = regId;
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("RegisterFcmJob onRun, regId: " + mRegId);
        // A missing or not-ready comm manager throws before anything is sent. Retry behaviour
        // comes from BaseJob's default.
        if (SoltenorRabbitCommManager.checkPresenceReady() == null
                || !SoltenorRabbitCommManager.checkPresenceReady().isReady()) {
            throw new IllegalStateException("Cannot register fcm while rabbitMq not connected");
        }
        SoltenorRabbitCommManager.checkPresenceReady().registerGcmNotification(
                mRegId, SoltenorApp.getInstance().getPackageName(),
                SoltenorApp.getInstance().getAppPref().getValue("NOTIFICATION_LEVEL"));
        // Written only after the registration call returns normally.
        SoltenorApp.getInstance().getAppPref().setValue("LAST_REG_GCM_ID", mRegId);
    }

    @Override
    protected void onCancelWork() {

    }
}
