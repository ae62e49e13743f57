/*
 * Fetches the detail of one post, chosen by the id given at construction, and saves it with
 * PostRealmSync.savePostDetail inside one transaction. The request carries the current language,
 * the account's session token, the post id and the install id. When the job is cancelled,
 * onCancelHook posts a BaseMarker on the app event bus. The retry limit is 2, against 20 for the
 * persisted jobs here.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.AaCommGetPostResponse;
import com.galvinia.soltenor.event.BaseMarker;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.PostRealmSync;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

public class AaCommGetPostJob extends AaCommBaseJob {

    /**
     * Sent unchanged to getPost; it is not checked for null here.
     */
    private String mPostId;

    public AaCommGetPostJob(String postId) {
        // Every post-detail fetch shares this group, so requests for different posts run one after
        // another.
        super(new Params(1000).requireNetwork().groupBy("AaCommGetPostJob"));
        mPostId = postId;
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommGetPostJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (acct == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }
            String sessionToken = acct.getSessionToken();

            AaCommGetPostResponse resp = SoltenorApp.getInstance().getSecondaryApiFactory().getService()
                    .getPost(
                            AppLanguageManager.getCurrentLanguageName(),
                            sessionToken,
                            mPostId,
                            LogoutHelper.getAppInstallId());

            realm.executeTransaction(bgRealm -> applyPost(resp, bgRealm));
        }
    }

    private static void applyPost(AaCommGetPostResponse resp, Realm realm) {
        PostRealmSync.savePostDetail(realm, resp);
    }

    @Override
    protected void onCancelHook() {
        // Lets event-bus listeners react when this fetch is given up, since nothing was saved for
        // the post.
        SoltenorApp.getInstance().getEventBus().dispatchEvent(new BaseMarker());
    }

    @Override
    protected void onQueued() {
    }

    @Override
    protected int getRetryLimit() {
        // With only 2 attempts a failing fetch gives up quickly, and onCancelHook then fires.
        return 2;
    }

}
