/*
 * Saves or unsaves a post on the server for the account kept in the local Realm. When the job is
 * queued, it adds or removes the "save" interaction on the local post record in an async
 * transaction, before any network call. When it runs, it reads the first account info row to get
 * the session token. It then calls savePost or unsavePost according to the flag, and throws
 * IOException if the response reports no success.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.PostRealmSync;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.io.IOException;

/**
 * Save a post
 */
public class AaCommSavePostJob extends AaCommBaseJob {
    private String mPostId;
    private boolean mIsSave;

    public AaCommSavePostJob(String postId, boolean isSave) {
        // Persisted so it survives process restarts. It is grouped under JOB_ID_INTERACTION with
        // the share job, so interaction jobs run one at a time.
        super(new Params(1000).requireNetwork().persist().groupBy("JOB_ID_INTERACTION"));
        mPostId = postId;
        mIsSave = isSave;
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommSavePostJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo accountInfo =
                    realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (accountInfo == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            SoltenorApi api = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
            // Both calls take the same arguments; only the flag picks the endpoint, and either
            // response exposes is_success.
            if (!(mIsSave
                    ? api.savePost(accountInfo.getSessionToken(), mPostId, LogoutHelper.getAppInstallId())
                    : api.unsavePost(accountInfo.getSessionToken(), mPostId, LogoutHelper.getAppInstallId()))
                    .is_success) {
                throw new IOException("Save post failed");
            }
        }
    }

    @Override
    protected void onQueued() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance());
        realm.executeTransactionAsync(realmObj -> updateSaveState(realmObj));
        realm.close();
    }

    private void updateSaveState(Realm realm) {
        if (mIsSave) {
            PostRealmSync.addInteractionValue(realm, mPostId, "save");
        } else {
            PostRealmSync.removeInteractionValue(realm, mPostId, "save");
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
