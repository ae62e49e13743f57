/*
 * Reports a press of a post's button to the server for the stored account. It sends the session
 * token, the post id and the install id to postButton. A response whose is_success is false
 * becomes an IOException, so the run counts as failed. The job is persisted, runs in its own
 * group, allows 20 attempts and changes no local data.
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

public class AaCommPostButtonJob extends AaCommBaseJob {

    private String mPostId;

    public AaCommPostButtonJob(String postId) {
        super(new Params(1000).requireNetwork().persist().groupBy("AaCommPostButtonJob"));
        mPostId = postId;
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommPostButtonJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (acct == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getService();

            // A normal HTTP reply can still carry is_success false; throwing makes that count as a
            // failed attempt within the limit of 20.
            if (!apiService.postButton(acct.getSessionToken(), mPostId, LogoutHelper.getAppInstallId()).is_success) {
                throw new IOException("Post button failed");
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
