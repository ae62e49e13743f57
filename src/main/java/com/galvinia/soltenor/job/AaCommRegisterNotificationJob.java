/*
 * Registers a push notification token with the server for the stored account. Besides the token,
 * the request carries the session token, device name and model, the app version code as a string,
 * the package name, the current language, the install id, the fixed type "gcm", and the default
 * notification level from the stored login response. The job is not persisted and runs in its own
 * group, so registrations are sent one at a time.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

public class AaCommRegisterNotificationJob extends AaCommBaseJob {

    private String mNotificationToken;

    public AaCommRegisterNotificationJob(String notificationToken) {
        super(new Params(1000).requireNetwork().groupBy("AaCommRegisterNotificationJob"));
        // Sent as given; nothing here checks it for null or empty.
        mNotificationToken = notificationToken;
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

            // for default notification level
            LoginResponse loginResp = acct.parseLoginResponse();

            SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getService();
            // The result is not checked, so the run fails only if the call throws.
            apiService.registerNotification(
                    sessionToken,
                    mNotificationToken,
                    DeviceUtils.getDeviceName(),
                    DeviceUtils.getDeviceModel(),
                    (loginResp == null ? null : loginResp.default_notification_level),
                    "gcm",
                    AppLanguageManager.getCurrentLanguageName(),
                    DeviceUtils.getVersionCode(SoltenorApp.getInstance()) + "",
                    SoltenorApp.getInstance().getPackageName(),
                    LogoutHelper.getAppInstallId());

        }
    }

    @Override
    protected void onQueued() {
    }

    @Override
    protected void onCancelHook() {
    }
}
