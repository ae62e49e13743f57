/*
 * Shares a post on the server and keeps the local share state and counter in step. When queued, it
 * marks the post with the "share" interaction and updates its share counter, passing -1 instead of
 * a server count. When run, it sends the share with the stored session token and throws
 * IOException when is_success is false. On success it writes the share count returned by the
 * server into the local post.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.AaCommSharePostResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.PostRealmSync;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.io.IOException;

/**
 * Share/forward a post
 */
public class AaCommSharePostJob extends AaCommBaseJob {
    private String mPostId;

    public AaCommSharePostJob(String postId) {
        // Same JOB_ID_INTERACTION group as the save job, so share and save requests never run
        // concurrently.
        super(new Params(1000).requireNetwork().persist().groupBy("JOB_ID_INTERACTION"));
        mPostId = postId;
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommSharePostJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo accountInfo =
                    realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (accountInfo == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            AaCommSharePostResponse sharePostResponse = SoltenorApp.getInstance()
                    .getSecondaryApiFactory()
                    .getService()
                    .sharePost(
                            accountInfo.getSessionToken(), mPostId, LogoutHelper.getAppInstallId());

            if (!sharePostResponse.is_success) {
                throw new IOException("Share post failed");
            }

            // A synchronous transaction inside the try block, so it runs while the Realm is still
            // open and only after a successful response.
            realm.executeTransaction(realmObj -> updateShareCounter(sharePostResponse, realmObj));
        }
    }

    private void updateShareCounter(AaCommSharePostResponse response, Realm realm) {
        PostRealmSync.updatePostCounter(
                realm, mPostId, "share", true, response.share);
    }

    @Override
    protected void onQueued() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance());
        // The local change is applied when the job is queued, ahead of the network call, so it
        // happens even before network is available.
        realm.executeTransactionAsync(realmObj -> updateShareState(realmObj));
        realm.close();
    }

    private void updateShareState(Realm realm) {
        PostRealmSync.addInteractionValue(realm, mPostId, "share");
        PostRealmSync.updatePostCounter(
                realm, mPostId, "share", true, -1);
    }

    @Override
    protected void onCancelHook() {

    }

    @Override
    protected int getRetryLimit() {
        return 20;
    }
}
