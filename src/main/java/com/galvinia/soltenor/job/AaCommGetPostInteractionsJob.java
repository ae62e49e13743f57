/*
 * Downloads the stored account's post interactions and writes them to the local Realm through
 * PostRealmSync.saveInteractions, inside one transaction. The job shares the JOB_ID_INTERACTION
 * group with the like, read-post and read-inbox jobs, so the queue never runs it at the same time
 * as one of them.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.AaCommGetPostInteractionsResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.PostRealmSync;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

public class AaCommGetPostInteractionsJob extends AaCommBaseJob {

    public AaCommGetPostInteractionsJob() {
        // Not persisted, unlike the other jobs in this group, so a pending fetch does not survive
        // a process restart.
        super(new Params(1000).requireNetwork().groupBy("JOB_ID_INTERACTION"));
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommGetPostInteractionsJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (acct == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            AaCommGetPostInteractionsResponse resp = SoltenorApp.getInstance().getSecondaryApiFactory().getService()
                    .getPostInteractions(
                            acct.getSessionToken(),
                            LogoutHelper.getAppInstallId());

            // The whole response is written in a single transaction, so the stored interactions
            // either all update or none do.
            realm.executeTransaction(bgRealm -> applyInteractions(resp, bgRealm));
        }
    }

    private static void applyInteractions(AaCommGetPostInteractionsResponse resp, Realm realm) {
        PostRealmSync.saveInteractions(realm, resp);
    }

    @Override
    protected void onQueued() {
    }

    @Override
    protected void onCancelHook() {
    }
}
