/*
 * Mutes or unmutes a set of post categories on the server for the stored account. The ids are
 * serialized into one JSON array string and sent with the session token and install id to
 * mutePostCategory or unmutePostCategory, as the flag chosen at construction says. The job is
 * persisted, allows 20 attempts and writes nothing to the local Realm, which is opened only to
 * read the account.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

public class AaCommMutePostCategoryJob extends AaCommBaseJob {

    /**
     * Sent as one JSON array string, for example ids a and b become ["a","b"].
     */
    private String[] mCategoryIds;
    private boolean mIsMute;

    public AaCommMutePostCategoryJob(String[] categoryIds, boolean isMute) {
        // Jobs in this group run one at a time and, at the same priority, in the order they were
        // queued, so a mute followed by an unmute reaches the server in that order.
        super(new Params(1000).requireNetwork().persist().groupBy("AaCommMutePostCategoryJob"));
        mCategoryIds = categoryIds;
        mIsMute = isMute;
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommMutePostCategoryJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (acct == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }
            String sessionToken = acct.getSessionToken();

            SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getService();
            String catIds = JsonMapperUtils.toJson(mCategoryIds);
            String installId = LogoutHelper.getAppInstallId();

            // Neither call's return value is checked, so only a thrown exception makes the run
            // fail.
            if (mIsMute) {
                apiService.mutePostCategory(
                        sessionToken,
                        catIds,
                        installId);
            } else {
                apiService.unmutePostCategory(
                        sessionToken,
                        catIds,
                        installId);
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
