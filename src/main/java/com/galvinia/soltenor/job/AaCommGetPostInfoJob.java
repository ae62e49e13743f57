/*
 * Fetches the post feed data for the stored account and saves it to the local Realm, then queues a
 * category ordering job. doRun reads the single account record for its session token and calls
 * getPostInfo with the current language and the install id. It hands each non-null part of the
 * response (ad config, categories, post summaries) to its own handle method. Each of these opens a
 * separate write transaction and delegates to PostRealmSync, so a failure in a later part leaves
 * the earlier parts already committed.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.AaCommGetPostInfoResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.PostRealmSync;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.List;

public class AaCommGetPostInfoJob extends AaCommBaseJob {

    public AaCommGetPostInfoJob() {
        // Priority 1000 with requireNetwork keeps the job waiting until the device has
        // connectivity, and the group name makes runs of this job execute one at a time. The job
        // is not persisted, so a pending fetch is lost if the process dies.
        super(new Params(1000).requireNetwork().groupBy("AaCommGetPostInfoJob"));
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommGetPostInfoJob onRun");

        // try-with-resources closes the Realm on every path, including when the network call
        // throws.
        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (acct == null) {
                // The account record supplies the session token; without it no request can be
                // built, so the run fails here before any network call.
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            AaCommGetPostInfoResponse resp = SoltenorApp.getInstance().getSecondaryApiFactory().getService()
                    .getPostInfo(
                            AppLanguageManager.getCurrentLanguageName(),
                            acct.getSessionToken(),
                            LogoutHelper.getAppInstallId());

            // Each section of the response is optional, and a null section leaves the stored data
            // for that section untouched.
            if (resp.advertisement_conf != null) {
                handleAdvConfig(realm, resp.advertisement_conf);
            }
            if (resp.category != null) {
                handleCategories(realm, resp.category);
            }
            if (resp.post != null) {
                handlePostSummaries(realm, resp.post);
            }
        }

        // Reached only when the fetch and every write succeeded, because any exception above skips
        // it.
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommCategorySetOrderJob());
    }

    private void handleAdvConfig(Realm realm, AaCommGetPostInfoResponse.AaCommAdvConfig config) {
        CommonLogger.logInfo("handle adv config");

        // executeTransaction runs the lambda on this thread and commits when it returns, or
        // cancels the transaction if it throws.
        realm.executeTransaction(bgRealm -> applyAdvConfig(config, bgRealm));
    }

    private static void applyAdvConfig(AaCommGetPostInfoResponse.AaCommAdvConfig config, Realm realm) {
        PostRealmSync.saveAdvConfig(realm, config);
    }

    private void handleCategories(Realm realm, List<AaCommGetPostInfoResponse.AaCommCategoryResponse> serverCategories) {
        CommonLogger.logInfo("handle category");

        realm.executeTransaction(bgRealm -> applyCategories(serverCategories, bgRealm));
    }

    private static void applyCategories(List<AaCommGetPostInfoResponse.AaCommCategoryResponse> serverCategories, Realm realm) {
        PostRealmSync.saveCategories(realm, serverCategories);
    }

    private void handlePostSummaries(Realm realm, List<AaCommGetPostInfoResponse.AaCommPostSummaryResponse> serverPostSummarys) {
        CommonLogger.logInfo("handle post summary");

        realm.executeTransaction(bgRealm -> applyPostSummaries(serverPostSummarys, bgRealm));
    }

    private static void applyPostSummaries(List<AaCommGetPostInfoResponse.AaCommPostSummaryResponse> serverPostSummarys, Realm realm) {
        PostRealmSync.saveSummaries(realm, serverPostSummarys);
    }

    @Override
    protected void onQueued() {
    }

    @Override
    protected void onCancelHook() {
    }
}
