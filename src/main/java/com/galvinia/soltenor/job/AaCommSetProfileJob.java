/*
 * Uploads the profile fields (name, custom company, tags JSON) with the stored session token and
 * device name, then queues a login job. The setProfile response is not inspected, so only an
 * exception thrown by the call fails the run. A missing account row raises
 * UnrecoverableJobException.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

/**
 * Set user profile
 */
public class AaCommSetProfileJob extends AaCommBaseJob {
    private String mName;
    private String mCustomCompany;
    private String mAccountTagsJson;

    public AaCommSetProfileJob(String name, String customCompany, String accountTagsJson) {
        // Its own group, so profile updates queued in a row run one at a time rather than
        // concurrently.
        super(new Params(1000).requireNetwork().persist().groupBy("AaCommSetProfileJob"));
        mName = name;
        mCustomCompany = customCompany;
        mAccountTagsJson = accountTagsJson;
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommSetProfileJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo accountInfo =
                    realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (accountInfo == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            SoltenorApp.getInstance()
                    .getSecondaryApiFactory()
                    .getService()
                    .setProfile(accountInfo.getSessionToken(),
                            accountInfo.getDeviceName(), mName, mCustomCompany, mAccountTagsJson,
                            LogoutHelper.getAppInstallId());
        }
        // This sits outside the try block, so the Realm is already closed here. It is reached only
        // when setProfile returned without throwing.
        JobManagerProvider.getJobManager().addJob(new AaCommLoginJob());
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
