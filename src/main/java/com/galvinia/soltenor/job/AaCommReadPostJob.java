/*
 * Records that a post was read, first locally and then on the server. onQueued adds the "read"
 * interaction value for the post, marks each unread inbox notification whose extra.targetId equals
 * the post id as read, and queues an AaCommReadInboxJob for each. doRun sends the post id and
 * origin to readPost and turns a false is_success into an IOException. The job is persisted,
 * allows 20 attempts and runs in the JOB_ID_INTERACTION group.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmInbox;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.PostRealmSync;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.io.IOException;

public class AaCommReadPostJob extends AaCommBaseJob {

    private String mPostId;
    /**
     * Passed unchanged to readPost and not used in the local update.
     */
    private String mOrigin;

    public AaCommReadPostJob(String postId, String origin) {
        super(new Params(1000).requireNetwork().persist().groupBy("JOB_ID_INTERACTION"));
        mPostId = postId;
        mOrigin = origin;
    }

    @Override
    protected void onQueued() {
        Realm yRealm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance());
        // The local update runs on a Realm background thread, so onQueued returns before it
        // completes.
        yRealm.executeTransactionAsync(bgRealm -> applyReadLocally(bgRealm));
        yRealm.close();
    }

    private void applyReadLocally(Realm realm) {
        PostRealmSync.addInteractionValue(realm, mPostId, "read");

        // mark matching unread notifications as read
        {
            // Example: with two unread notifications targeting this post, both get isRead set and
            // two AaCommReadInboxJob are queued; notifications already read are skipped, so
            // reading the post again queues none.
            for (AaCommRealmInbox n : realm
                    .where(AaCommRealmInbox.class)
                    .equalTo("extra.targetId", mPostId)
                    .equalTo("isRead", false)
                    .findAll()) {
                n.setRead(true);
                // The notification's label is the id that AaCommReadInboxJob sends to the server.
                JobManagerProvider.getJobManager().addJobInBackground(new AaCommReadInboxJob(n.getLabel()));
            }
        }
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

            if (!apiService.readPost(acct.getSessionToken(), mPostId, mOrigin, LogoutHelper.getAppInstallId()).is_success) {
                throw new IOException("Read post failed");
            }
        }
    }

    @Override
    protected void onCancelHook() {
    }

    @Override
    protected int getRetryLimit() {
        return 20;
    }
}
