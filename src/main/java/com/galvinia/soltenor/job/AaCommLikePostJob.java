/*
 * Likes or unlikes a post, updating the local Realm at once and the server later. onQueued adds or
 * removes the "like" interaction value and adjusts the post's like counter with -1 as the count
 * argument. doRun then calls likePost or unlikePost, treats an is_success of false as a failure,
 * and on success writes the server's like value through updatePostCounter. The job is persisted,
 * allows 20 attempts and shares the JOB_ID_INTERACTION group with the other interaction jobs.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommLikePostResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.PostRealmSync;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.io.IOException;

public class AaCommLikePostJob extends AaCommBaseJob {

    private String mPostId;
    /**
     * Chooses both the local update and the endpoint: true for likePost, false for unlikePost.
     */
    private boolean mIsLike;

    public AaCommLikePostJob(String postId, boolean isLike) {
        // persist() stores the job, with mPostId and mIsLike, so it survives a process restart and
        // is still sent later.
        super(new Params(1000).requireNetwork().persist().groupBy("JOB_ID_INTERACTION"));
        mPostId = postId;
        mIsLike = isLike;
    }

    @Override
    protected void onQueued() {
        Realm yRealm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance());
        // The local update runs on a Realm background thread, so onQueued returns without waiting
        // for it.
        yRealm.executeTransactionAsync(bgRealm -> applyLikeLocally(bgRealm));
        yRealm.close();
    }

    private void applyLikeLocally(Realm realm) {
        // The boolean passed to updatePostCounter follows mIsLike here, with the same -1 count in
        // both branches.
        if (mIsLike) {
            PostRealmSync.addInteractionValue(realm, mPostId, "like");
            PostRealmSync.updatePostCounter(realm, mPostId, "like", true, -1);
        } else {
            PostRealmSync.removeInteractionValue(realm, mPostId, "like");
            PostRealmSync.updatePostCounter(realm, mPostId, "like", false, -1);
        }
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommLikePostJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (acct == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            final AaCommLikePostResponse resp;
            SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getService();
            if (mIsLike) {
                resp = apiService.likePost(acct.getSessionToken(), mPostId, LogoutHelper.getAppInstallId());
            } else {
                resp = apiService.unlikePost(acct.getSessionToken(), mPostId, LogoutHelper.getAppInstallId());
            }

            // The HTTP call can return normally while the server reports failure; throwing here
            // stops the server count from being written.
            if (!resp.is_success) {
                throw new IOException("Like post failed");
            }

            realm.executeTransaction(bgRealm -> applyLikeResult(resp, bgRealm));
        }
    }

    private void applyLikeResult(AaCommLikePostResponse resp, Realm realm) {
        // Runs only after a successful call, writing resp.like from the server for the post whose
        // counter onQueued already changed.
        PostRealmSync.updatePostCounter(realm, mPostId, "like", true, resp.like);
    }

    @Override
    protected void onCancelHook() {
    }

    @Override
    protected int getRetryLimit() {
        return 20;
    }

}
