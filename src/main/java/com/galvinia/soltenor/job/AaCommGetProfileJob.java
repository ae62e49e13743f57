/*
 * Fetches the profile of the logged-in account and caches it as a JSON string on the account
 * record. doRun reads the account for its device name and session token and calls getProfile.
 * Inside a transaction, applyProfile finds the account again, serializes the whole response with
 * JsonMapperUtils and stores it with setProfileJson, replacing any earlier value.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.AaCommGetProfileResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

public class AaCommGetProfileJob extends AaCommBaseJob {

    public AaCommGetProfileJob() {
        super(new Params(1000).requireNetwork().groupBy("AaCommGetProfileJob"));
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommGetProfileJob onRun");

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (acct == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            AaCommGetProfileResponse resp = SoltenorApp.getInstance().getSecondaryApiFactory().getService()
                    .getProfile(
                            AppLanguageManager.getCurrentLanguageName(),
                            acct.getDeviceName(),
                            acct.getSessionToken(),
                            LogoutHelper.getAppInstallId());

            realm.executeTransaction(bgRealm -> applyProfile(resp, bgRealm));
        }
    }

    private static void applyProfile(AaCommGetProfileResponse resp, Realm realm) {
        // applyProfile is static and receives only the Realm, so it queries the account again
        // instead of reusing acct from doRun.
        AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();
        // If the account row is gone by the time of the write, the fetched profile is dropped
        // without an error.
        if (acct != null) {
            String bodyString = JsonMapperUtils.toJson(resp);
            acct.setProfileJson(bodyString);
        }
    }

    @Override
    protected void onQueued() {
    }

    @Override
    protected void onCancelHook() {
    }
}
