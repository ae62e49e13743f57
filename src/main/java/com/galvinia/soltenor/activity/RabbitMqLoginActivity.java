/*
 * Logs in to the RabbitMQ service behind a window that keeps the screen on, and returns the
 * outcome as an activity result. initContentViews reads the user id, session token, name and
 * password, and ends at once without setting a result if the id or token is empty. The login step
 * shows a loading dialog, then stores the session and force-starts the service one second later;
 * bus events drive everything after that. A StatePair reports the login outcome, and when a roster
 * sync is needed, SizeHolder counts and HeightHolder increments track contact insertion until the
 * total is reached. Success finishes with RESULT_OK and the user id; failure finishes with
 * RESULT_CANCELED after an alert.
 */
package com.galvinia.soltenor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.RabbitMqServiceManager;
import com.galvinia.soltenor.api.SoltenorRabbitCommManager;
import com.galvinia.soltenor.event.HeightHolder;
import com.galvinia.soltenor.event.PauseMarker;
import com.galvinia.soltenor.event.SizeHolder;
import com.galvinia.soltenor.event.StatePair;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Transparent activity that used to login rabbitmq server asynchronously
 */
public class RabbitMqLoginActivity extends SecureBaseActivity {

    /**
     * Both counts stay -1 until a SizeHolder event supplies them; their sum is the number of
     * roster entries expected.
     */
    private int rosterPendingCount = -1;
    private int rosterExistingCount = -1;
    /**
     * Running sum of the heights of HeightHolder events received so far.
     */
    private int insertedCount;

    private String userId;
    private String sessionToken;
    private String userName;
    private String plainPassword;
    /**
     * True when the session manager has not yet recorded a roster request, so the login must wait
     * for contacts to be inserted.
     */
    private boolean needsRosterSync;
    private boolean loginInProgress;
    private boolean loggedIn;
    /**
     * Set once a failure arrives after a successful login; from then on, login and roster events
     * are ignored.
     */
    private boolean reconnecting;

    /**
     * Created with the activity, so the delayed login task runs on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void initContentViews() {
        setContentView(R.layout.view_transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        userId = getIntent().getStringExtra("EXTRA_USER_ID");
        sessionToken = getIntent().getStringExtra("EXTRA_SESSION_TOKEN");
        userName = getIntent().getStringExtra("EXTRA_USER_NAME");
        plainPassword = getIntent().getStringExtra("EXTRA_USER_PLAIN_PASS_WORD");

        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionToken)) {
            CommonLogger.logError("rabbitmq login username or session token is empty");
            finish();
            return;
        }

        CommonLogger.logInfo("rabbitmq login activity info: userId: " + userId
                + ", user name: " + userName);

        needsRosterSync = !SessionManager.getInstance().isRosterRequested();

        disableAutofill();
    }

    /**
     * Sets loginInProgress so that the StatePair result is treated as the answer to this attempt.
     * Inside the delayed task, the session is saved before forceStart runs, one second after the
     * dialog appears.
     */
    private void disableAutofill() {
        getDialogHelper().showLoadingDialog();

        loginInProgress = true;

        applySecureWindow();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                saveSession(userId, sessionToken);
                CommonLogger.logInfo("login rabbit mq using user id: " + userId);

                RabbitMqServiceManager.getInstance().forceStart();
            }
        }, 1000L);
    }

    private void saveSession(String userId, String sessionToken) {
        SessionManager.getInstance().saveCredentialsWithoutLogin(userId, userName, plainPassword);
        SessionManager.getInstance().setSessionToken(sessionToken, userId);
    }

    /**
     * Called at the start of login and again after each failed result.
     */
    private void applySecureWindow() {
        SoltenorRabbitCommManager.checkMessageReady();
    }

    @Override
    protected Disposable createSubscription(Observable<Object> subject) {
        return subject.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (object instanceof PauseMarker) {
                    onRosterSyncStart((PauseMarker) object);
                } else if (object instanceof SizeHolder) {
                    onRosterCountReceived((SizeHolder) object);
                } else if (object instanceof HeightHolder) {
                    onRosterInserted((HeightHolder) object);
                } else if (object instanceof StatePair) {
                    onLoginResult((StatePair) object);
                }
            }
        });
    }

    public void onLoginResult(StatePair event) {
        // A failure after a completed login, handled once, dismisses the loading dialog and offers
        // a process restart instead of returning a result.
        if (!event.enabled && loggedIn && !reconnecting) {
            reconnecting = true;
            getDialogHelper().dismissLoadingDialog();

            showAppVersion();
        } else if (!loggedIn && loginInProgress && !reconnecting) {
            getDialogHelper().dismissLoadingDialog();

            if (event.enabled) {
                CommonLogger.logInfo("rabbitMq login succeed");
                loggedIn = true;

                // Without a roster sync the activity returns RESULT_OK straight away; otherwise it
                // stores the full login credentials, marks roster insertion as running in app
                // preferences, and shows the contacts-loading message while it waits for
                // HeightHolder events.
                if (!needsRosterSync) {
                    applyWatermarkIfNeeded();
                } else {
                    SessionManager.getInstance().saveLoginCredentials(userId, userName, plainPassword);

                    SoltenorApp.getInstance().getAppPref().putString(
                            "LOGIN_GET_ROSTER_INSERTING", "true");

                    getDialogHelper().showLoadingMessage(R.string.rabbitmq_login_loading_contacts);
                }
            } else {
                CommonLogger.logError("rabbitMq login failed");

                // The checked flag selects the wrong-password alert over the network alert;
                // tapping either one ends with RESULT_CANCELED.
                if (event.checked) {
                    getDialogHelper().showAlert(
                            R.string.input_password_login_failed, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    redirectToSplashIfNeeded();
                                }
                            });
                } else {
                    getDialogHelper().showAlert(
                            R.string.network_na, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    redirectToSplashIfNeeded();
                                }
                            });
                }
                // loggedIn stays false and loginInProgress stays true, so a later StatePair still
                // reaches this branch.
                applySecureWindow();
            }
        }
    }

    /**
     * Alert shown when the connection drops after login; its button restarts the app process,
     * passing 3000 ms to restartProcess.
     */
    public void showAppVersion() {
        getDialogHelper().showAlert(
                R.string.presence_download_failed, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SoltenorApp.getInstance().restartProcess(3000L);
                    }
                });
    }

    public void onRosterSyncStart(PauseMarker event) {
        SoltenorApp.getInstance().getAppPref().putString(
                "LOGIN_GET_ROSTER_INSERTING", "true");
    }

    public void onRosterCountReceived(SizeHolder event) {
        // The width carries the pending count and the height the existing count; the two are
        // summed as the total.
        rosterPendingCount = event.width;
        rosterExistingCount = event.height;
    }

    public void onRosterInserted(HeightHolder event) {
        // Insert progress is dropped once reconnecting has started.
        if (reconnecting) {
            return;
        }

        insertedCount += event.height;

        CommonLogger.logInfo("Total roster inserted count: " + insertedCount
                + " / " + (rosterPendingCount + rosterExistingCount));

        updateLoadingProgress(insertedCount, rosterPendingCount + rosterExistingCount);

        // Reaching the total, for example inserts summing 100 after 40 pending plus 60 existing,
        // clears the inserting flag, closes the dialog and returns RESULT_OK.
        if (insertedCount >= (rosterPendingCount + rosterExistingCount)) {
            // Insert roster done
            SoltenorApp.getInstance().getAppPref().putString(
                    "LOGIN_GET_ROSTER_INSERTING", "false");

            getDialogHelper().dismissLoadingDialog();

            applyWatermarkIfNeeded();
        }
    }

    private void updateLoadingProgress(int inserted, int total) {
        if (getDialogHelper().getLoadingDialog() != null) {
            // Float division gives the percentage, capped at 100: 30 of 120 shows 25% and 150 of
            // 120 shows 100%. A zero total does not throw under float arithmetic.
            final int progress = (int) Math.min(inserted * 100.0F / total, 100.0F);
            getDialogHelper().getLoadingDialog().setMessage(
                    getString(R.string.rabbitmq_login_loading_contacts) + " " + progress + "%");
        }
    }

    /**
     * Hands the user id back to the caller and closes the screen.
     */
    private void applyWatermarkIfNeeded() {
        final Intent intent = new Intent();
        intent.putExtra("EXTRA_USER_ID", userId);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void redirectToSplashIfNeeded() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation ids close the transparent screen without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Back presses are swallowed, so the screen closes only through the finish calls in this
     * class.
     */
    @Override
    public void onBackPressed() {
    }

}
