package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.securityutils.RsaHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.LoginInfoParser;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.event.CloseMarker;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.login.LoginService;
import com.path.android.jobqueue.Params;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseGetLoginInfoJob extends BaseJob {

    private static final long serialVersionUID = 5482972589898790010L;

    /** Counts created login info jobs; only the most recently created one does the work */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);

    /** Value of {@link #jobCounter} when this job was created */
    private int mJobCount;

    /** Set by the auth method login callback */
    private LoginResponse mAuthMethodLoginResponse;

    public BaseGetLoginInfoJob() {
        // Not persisted, so queued login info jobs never outlive the process. That keeps them in
        // line with the in-memory counter below.
        super(new Params(1000).requireNetwork().groupBy("GetLoginInfoJob"));

        // IMPORTANT!!!: the counter is meant to be stored in memory and always reset when process restarts; do not store in any
        // persistent storage
        mJobCount = jobCounter.incrementAndGet();
    }

    @Override
    protected void runWork() throws Throwable {
        CommonLogger.logInfo("GetLoginInfoJob onRun");

        // Example: jobs created with counts 1, 2 and 3 all run, but only job 3 calls the login
        // API; jobs 1 and 2 return without doing anything.
        if (mJobCount != jobCounter.get()) {
            CommonLogger.logInfo("Already have login info job in queue, cancel this");
            // a newer login info job was created, so this one is simply neglected when it's executed
            return;
        }

        LoginResponse loginResponse;

        if (hasPreferredAuthMethod()) {
            loginResponse = fetchLoginByAuthMethod();
        } else {
            loginResponse = fetchLoginByPassword();
        }

        // A null response, from an empty stored password or no auth handle, saves nothing and
        // posts no event.
        if (loginResponse != null) {
            LoginInfoParser<LoginResponse> parser = new LoginInfoParser<>(loginResponse);

            // A restricted account is handled by the parser. Its response is not saved and
            // CloseMarker is not posted.
            if (!parser.handleRestrictedAccount()) {
                saveLoginResponse(loginResponse);

                SoltenorApp.getInstance().getEventBus().post(new CloseMarker());
            }
        }
    }

    private boolean hasPreferredAuthMethod() {
        return SessionManager.getInstance().getPreferAuthMethod() != null;
    }

    /**
     * Fetch login info by the stored preferred auth method.
     */
    private LoginResponse fetchLoginByAuthMethod() throws IOException {
        PreferAuthMethod preferredAuthMethod = SessionManager.getInstance().getPreferAuthMethod();

        Observable<LoginResponse> thandle =
                LoginService.loginWithAuthMethod(
                        SoltenorApp.getInstance(), preferredAuthMethod,
                        null,
                        SessionManager.getInstance().getActiveSessionToken());

        // No handle means no login attempt, so the caller treats this like having no response.
        if (thandle == null) {
            return null;
        }

        // wait till async fetch is delivered
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        // Blocks this job thread until the success callback stores the response, or the error
        // callback finishes, and the latch is counted down.
        thandle.subscribe(
                loginResponse -> deliverLoginResponse(countDownLatch, loginResponse),
                throwable -> {
                    try {
                        handleLoginError(throwable);
                    } finally {
                        countDownLatch.countDown();
                    }
                });

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns whatever response has been stored so far,
            // which may be null.
            Thread.currentThread().interrupt();
            CommonLogger.logException(e);
        }

        return mAuthMethodLoginResponse;
    }

    /**
     * Deliver the LoginResponse result to job runner
     * @param loginResponse Received {@link LoginResponse}
     */
    private void deliverLoginResponse(CountDownLatch countDownLatch, LoginResponse loginResponse) throws Exception {
        mAuthMethodLoginResponse = loginResponse;
        countDownLatch.countDown();
    }

    /**
     * Error handling for login info fetching via preferred auth method.
     */
    private static void handleLoginError(Throwable throwable) throws Exception {
        LoginInfoParser<LoginResponse> parser = new LoginInfoParser<>(null);
        parser.handleAuthenticationError(throwable);

        throw new IOException();
    }

    /**
     * Fetch loginInfo with login API via username + password.
     * The password is encrypted with the stored public key when there is one.
     *
     * @return login response by user & password pair
     */
    private LoginResponse fetchLoginByPassword() throws IOException {
        String password = SessionManager.getInstance().getPassword(
                SessionManager.getInstance().getActiveAccountId());

        // Without a stored password, no login request is sent.
        if (TextUtils.isEmpty(password)) {
            return null;
        }

        Response response;
        String publicKey = SoltenorApp.getInstance().getAppPref().getString("APP_ENCRYPTION_PUBLIC_KEY");
        // With no stored public key, the plain password is sent. Otherwise it is RSA-encrypted
        // with that key and the encrypted endpoint is used.
        if (TextUtils.isEmpty(publicKey)) {
            response = SoltenorApp.getInstance()
                    .getSoltenorApi()
                    .login(
                            this.getUsername(),
                            SharedManagerProvider.getSharedManager().getClientId(),
                            password,
                            ApiHelper.getAppInstallId(),
                            ApiHelper.getDeviceIdHash(SoltenorApp.getInstance()),
                            SessionManager.getInstance().getActiveSessionToken(),
                            "1");
        } else {
            String encryptedPassword = RsaHelper.encrypt(password, publicKey);
            response =
                    SoltenorApp.getInstance()
                            .getSoltenorApi()
                            .loginEncrypted(
                                    this.getUsername(),
                                    SharedManagerProvider.getSharedManager().getClientId(),
                                    encryptedPassword,
                                    ApiHelper.getAppInstallId(),
                                    ApiHelper.getDeviceIdHash(SoltenorApp.getInstance()),
                                    SessionManager.getInstance().getActiveSessionToken(),
                                    "1");
        }

        // The body is parsed fully before it is closed. A failure to close is only logged and does
        // not discard the parsed response.
        LoginResponse loginResponse;
        try {
            loginResponse = JsonMapperUtils.createMapper().readValue(response.getBody().in(), LoginResponse.class);
        } finally {
            try {
                response.getBody().in().close();
            } catch (Exception ex) {
                CommonLogger.logException(ex);
            }
        }

        return loginResponse;
    }

    protected void saveLoginResponse(LoginResponse loginResponse) {
        ApiHelper.handleLoginResponse(loginResponse, false);
    }

    /**
     * A {@link RetrofitError} handled by the login info parser stops retrying.
     * Otherwise the throwable is passed to super class behavior
     */
    @Override
    protected boolean shouldReRunOnThrowable(final Throwable throwable) {
        if (throwable instanceof RetrofitError) {
            if (LoginInfoParser.handleRetrofitError((RetrofitError)throwable)) {
                return false;
            }
        }

        return super.shouldReRunOnThrowable(throwable);
    }

    protected String getUsername() {
        return SessionManager.getInstance().getUsername(SessionManager.getInstance().getActiveAccountId());
    }

    @Override
    public void onAddedWork() {
    }

    @Override
    protected void onCancelWork() {
    }
}
