/*
 * Refreshes the login for the stored account and keeps the server's login response as JSON on the
 * account record. A static counter numbers each job as it is built, and doRun skips all but the
 * most recently built one, so a burst of queued logins sends one request. The request uses the
 * account's token, second username, session token, the install id and a device id hash; the body
 * is parsed into LoginResponse, serialized again and stored by applyLogin in a transaction. On a
 * RetrofitError, shouldReRunOnThrowable logs the user out and stops retries when the server
 * rejected the login.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicInteger;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AaCommLoginJob extends AaCommBaseJob {

    /**
     * Shared by all instances in the process and started at 0 each launch; the job is not
     * persisted, so only jobs built in this process compare against it.
     */
    private final static AtomicInteger jobCounter = new AtomicInteger(0);
    private int mJobCount;

    public AaCommLoginJob() {
        super(new Params(1000).requireNetwork().groupBy("AaCommLoginJob"));

        // Example: building three jobs gives them counts 1, 2 and 3 and leaves the counter at 3,
        // so only the third passes the check in doRun.
        mJobCount = jobCounter.incrementAndGet();
    }

    @Override
    protected void doRun() throws Throwable {
        CommonLogger.logInfo("AaCommLoginJob onRun");

        // A skipped job returns normally, so the queue counts it as finished rather than failed.
        if (mJobCount != jobCounter.get()) {
            // newer job exist, try to remove duplicated job in queue
            CommonLogger.logInfo("Already have AaCommLoginJob in queue, cancel this");
            return;
        }

        try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
            AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();
            if (acct == null) {
                throw new UnrecoverableJobException("Account info should not be null, unexpected");
            }

            // Uses getApiService, where the other jobs here call getService, because login returns
            // a raw Response that is parsed by hand below.
            SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();

            Response resp = apiService.login(
                    acct.getToken(),
                    "hkaacom",
                    acct.getUsername2(),
                    LogoutHelper.getAppInstallId(),
                    ApiHelper.getDeviceIdHash(SoltenorApp.getInstance()),
                    acct.getSessionToken(),
                    "1");

            // A body that does not map to LoginResponse throws here, before anything is written to
            // the account.
            LoginResponse data = JsonMapperUtils.createMapper().readValue(resp.getBody().in(), LoginResponse.class);
            try {
                // A failure to close the stream is only logged and does not fail the job.
                resp.getBody().in().close();
            } catch (Exception e) {
                CommonLogger.logException(e);
            }

            realm.executeTransaction(bgRealm -> applyLogin(data, bgRealm));
        }

    }

    private static void applyLogin(LoginResponse resp, Realm realm) {
        AaCommRealmAccountInfo acct = realm.where(AaCommRealmAccountInfo.class).findFirst();

        if (acct != null) {
            String bodyString = JsonMapperUtils.toJson(resp);
            acct.setLoginJson(bodyString);
        }
    }

    /**
     * Each true branch logs out first. Example: status 401, 403 or 400, or a body containing
     * "ReachedMaxAllowDevicesError" at any status, logs out and returns true. If the body can't be
     * read, res stays empty and only the status decides. Any exception, such as a missing response
     * on a network error, is logged and gives false, so the job stays retryable.
     */
    private boolean isLoginRejected(final RetrofitError error) {
        try {
            int code = error.getResponse().getStatus();
            String res = "";
            try {
                res = org.apache.commons.io.IOUtils.toString(error.getResponse().getBody().in());
            } catch (Exception e) {
                CommonLogger.logException(e);
            }

            if (res.contains("ReachedMaxAllowDevicesError")) {
                LogoutHelper.logout();
                return true;
            }
            if (code == 401 || code == 403) {
                LogoutHelper.logout();
                return true;
            }
            if (code == 400) {
                LogoutHelper.logout();
                return true;
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return false;
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Logout happens as a side effect of this check, while the queue is deciding whether to
        // retry.
        if (throwable instanceof RetrofitError) {
            if (isLoginRejected((RetrofitError) throwable)) {
                return false;
            }
        }
        return super.shouldReRunOnThrowable(throwable);
    }

    @Override
    protected void onQueued() {
    }

    @Override
    protected void onCancelHook() {
    }
}
