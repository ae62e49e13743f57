/*
 * Marks one inbox notification as read on the server for the stored account. The notification id
 * given at construction is sent with the session token and the install id to readInbox, and a
 * false is_success becomes an IOException. The job is persisted, allows 20 attempts and runs in
 * the JOB_ID_INTERACTION group, one at a time with the other interaction jobs.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.io.IOException;

public class AaCommReadInboxJob extends AaCommBaseJob {

    /**
     * AaCommReadPostJob fills this with the notification's label after setting its isRead flag
     * locally, so this job only informs the server.
     */
    private String mNotificartionId;

    public AaCommReadInboxJob(String notificationId) {
        super(new Params(1000).requireNetwork().persist().groupBy("JOB_ID_INTERACTION"));
        mNotificartionId = notificationId;
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommReadPostJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (acct == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getService();

            if (!apiService.readInbox(acct.getSessionToken(), mNotificartionId, LogoutHelper.getAppInstallId()).is_success) {
                throw new IOException("Read inbox failed");
            }
        }
    }

    @Override
    protected void onQueued() {
    }

    @Override
    protected void onCancelHook() {
    }

    @Override
    protected int getRetryLimit() {
        return 20;
    }
}
