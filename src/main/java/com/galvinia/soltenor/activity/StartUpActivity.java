/*
 * Drives the launch screen: it binds its views, then calls tryAutoLogin, and when that returns
 * false and auto-login is enabled it runs a status sequence on the logo and status text while
 * redirectToSplashIfNeeded proceeds. Base class hooks pick the next screen: account-id input,
 * password input, or disableAutofill after a 300 ms wait. With autoLogin on, error and
 * interruption hooks call unlockAfterSuspend to stop that sequence and mark it interrupted.
 * registerKeyboardListener, initToolbarAndViews and the retry button can restart it through
 * finishCleanUp.
 */
package com.galvinia.soltenor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.ExternalAppRegistry;

/**
 * {@link StartUpActivity}: Startup page of the app, which handles
 * app initial navigation based on user login and session state.
 */
public class StartUpActivity extends BaseLaunchActivity {
    /**
     * Package-private so StartUpActivity$$ViewBinder can assign them after setContentView; its
     * unbind sets them back to null.
     */
    ImageView mLogoImageView;
    TextView mStatusTextView;
    View mRetryBtn;

    /**
     * Infinite alpha pulse on the status text, kept so it can be cancelled before a new one starts
     * or when the sequence stops.
     */
    private ValueAnimator loadingAnimator;
    /**
     * Single instances, so removeCallbacks in unlockAfterDelay can drop exactly the Runnable that
     * was posted.
     */
    private SlowNetworkTask slowNetworkTask = new SlowNetworkTask();
    private LoginFailedTask loginFailedTask = new LoginFailedTask();

    // set once the status animation is stopped, so pending animation callbacks do nothing
    private boolean interrupted;
    /**
     * Read only when tryAutoLogin returns false; otherwise it stays false and every autoLogin
     * branch below is skipped.
     */
    private boolean autoLogin;

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_startup);
        // Clears the window background drawable, so only the layout draws behind the views.
        getWindow().setBackgroundDrawable(null);
        // Must follow setContentView: the binder finds views by id in the inflated layout, and
        // finishCleanUp below dereferences them.
        ButterKnife.bind(this);

        // When tryAutoLogin returns false, the flag decides whether the status sequence starts
        // first; redirectToSplashIfNeeded is called either way.
        if (!tryAutoLogin(SharedManagerProvider.getSharedManager().getAuthMethods())) {
            autoLogin = SharedManagerProvider.getSharedManager().isAutoLoginEnabled();
            if (autoLogin) {
                finishCleanUp();
            }
            redirectToSplashIfNeeded();
        }
    }

    @Override
    protected void isExemptFromInactivity() {
        super.isExemptFromInactivity();
        startRegistrationCheck();
    }

    @Override
    protected void requestScreenshotPermission() {
        startRouting();
    }

    @Override
    protected void onRouteNotReady() {
        super.onRouteNotReady();
        // This listener only reaches a dialog when autoLogin is false; with it on, the
        // showConnectionError override drops it and shows the failure text instead.
        showConnectionError((dialog, which) -> applyScreenCaptureRestriction());
    }

    @Override
    protected void onLoggedIn() {
        super.onLoggedIn();
        CommonLogger.logInfo("no account info, direct to input account id screen");
        routeToUserIdInput();
    }

    @Override
    protected void onLoggedOut() {
        super.onLoggedOut();
        CommonLogger.logInfo("account set up and session expired, direct to password screen");
        readLastVersionCode();
    }

    @Override
    protected void onLoginRequired() {
        super.onLoginRequired();
        CommonLogger.logInfo("account set up and session not expired, direct to main screen");
        // Both flags are read now and captured by the delayed lambda, so changes during the 300 ms
        // wait are not seen.
        boolean forceLogout = SharedManagerProvider.getSharedManager().isForceLogoutEnabled();
        // True for any slot other than -1; a true value skips the forced logout branch.
        boolean integrated = ExternalAppRegistry.getIntegration().getSlot() != -1;

        // Stops the status work, hides the retry button and gives the text a 200 ms fade out,
        // while the navigation below waits 300 ms.
        if (autoLogin) {
            unlockAfterSuspend();
            mRetryBtn.setAlpha(0f);
            mStatusTextView.setAlpha(1f);
            mStatusTextView.animate().alpha(0f).setDuration(200);
        }
        mStatusTextView.postDelayed(() -> {
            // Example: force logout on with slot -1 gives integrated false, so the login state is
            // cleared and the password screen opens; with slot 2, disableAutofill runs instead.
            if (forceLogout && !integrated) {
                CommonLogger.logInfo("force logout config enabled, require user login again");
                SessionManager.getInstance().setLoginState(false);
                readLastVersionCode();
            } else {
                disableAutofill();
            }
        }, 300L);
    }

    // cancels the pending "slow network" and "login failed" status updates and the status pulse
    private void unlockAfterDelay() {
        mStatusTextView.removeCallbacks(loginFailedTask);
        mStatusTextView.removeCallbacks(slowNetworkTask);
        // Null until startPulseAnimation first runs.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
    }

    @Override
    protected void showConnectionError(DialogInterface.OnClickListener listener) {
        // With autoLogin, no dialog appears: the text is hidden and loginFailedTask, run 100 ms
        // later, shows the failure message and the retry button. The two overrides below follow
        // the same pattern.
        if (autoLogin) {
            unlockAfterSuspend();
            mStatusTextView.setAlpha(0f);
            mStatusTextView.postDelayed(loginFailedTask, 100);
        } else {
            super.showConnectionError(listener);
        }
    }

    @Override
    protected void applyWatermarkIfNeeded() {
        if (autoLogin) {
            unlockAfterSuspend();
            mStatusTextView.setAlpha(0f);
            mStatusTextView.postDelayed(loginFailedTask, 100);
        } else {
            super.applyWatermarkIfNeeded();
        }
    }

    @Override
    protected void showRegistrationFailed(DialogInterface.OnClickListener listener) {
        if (autoLogin) {
            unlockAfterSuspend();
            mStatusTextView.setAlpha(0f);
            mStatusTextView.postDelayed(loginFailedTask, 100);
        } else {
            super.showRegistrationFailed(listener);
        }
    }

    @Override
    protected void onScreenshotDetected(String biometricsValue) {
        super.onScreenshotDetected(biometricsValue);
        // Unlike the error overrides, this and the similar hooks below only stop and hide the
        // status; no failure text or retry button appears.
        if (autoLogin) {
            unlockAfterSuspend();
            mStatusTextView.setAlpha(0f);
        }
    }

    @Override
    protected void showVersionUpdate(String packageName) {
        super.showVersionUpdate(packageName);
        if (autoLogin) {
            unlockAfterSuspend();
            mStatusTextView.setAlpha(0f);
        }
    }

    @Override
    protected void registerKeyboardListener() {
        super.registerKeyboardListener();
        // Restarts the sequence only if an earlier autoLogin hook interrupted it; interrupted
        // stays false from finishCleanUp until unlockAfterSuspend runs.
        if (autoLogin && interrupted) {
            finishCleanUp();
        }
    }

    @Override
    protected void applyTabletOrientation() {
        super.applyTabletOrientation();
        if (autoLogin) {
            unlockAfterSuspend();
            mStatusTextView.setAlpha(0f);
        }
    }

    @Override
    protected void initToolbarAndViews() {
        super.initToolbarAndViews();
        if (autoLogin && interrupted) {
            finishCleanUp();
        }
    }

    @Override
    protected void isSplashScreen() {
        super.isSplashScreen();
        if (autoLogin) {
            unlockAfterSuspend();
            mStatusTextView.setAlpha(0f);
        }
    }

    /**
     * Delegates to fetchEncryptionKey, which opens the account-id input screen and closes this
     * one.
     */
    protected void routeToUserIdInput() {
        fetchEncryptionKey();
    }

    protected void fetchEncryptionKey() {
        startActivity(new Intent(this, InputUserIdActivity.class));
        // Closing this activity keeps the back button from returning to the launch screen.
        finish();
    }

    protected void readLastVersionCode() {
        Intent intent = new Intent(StartUpActivity.this, InputPasswordActivity.class);
        // The active account's user name goes to the password screen as EXTRA_USER_NAME.
        intent.putExtra("EXTRA_USER_NAME", SessionManager.getInstance().getUsername(SessionManager.getInstance().getActiveAccountId()));
        startActivity(intent);
        finish();
    }

    void onRetryBtnClick() {
        // Both views fade for 500 ms and the restart waits the same 500 ms, so the sequence starts
        // again from blank views, the way initContentViews starts it.
        mRetryBtn.animate().alpha(0f).setDuration(500L);
        mStatusTextView.animate().alpha(0f).setDuration(500L);
        mStatusTextView.postDelayed(() -> {
            finishCleanUp();
            redirectToSplashIfNeeded();
        }, 500L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With autoLogin on, removes the pending status tasks and the pulse so they cannot run
        // after destroy.
        unlockAfterSuspend();
    }

    @Override
    protected boolean stopBlur() {
        // True only once the retry button is fully shown, after loginFailedTask's fade ends; false
        // during that fade and when the field is null.
        return mRetryBtn != null && mRetryBtn.getAlpha() == 1;
    }

    /**
     * No-op when autoLogin is false; otherwise stops the status work and sets interrupted, so
     * pending fade-in callbacks do nothing and the restart hooks may call finishCleanUp.
     */
    protected final void unlockAfterSuspend() {
        if (autoLogin) {
            unlockAfterDelay();
            interrupted = true;
        }
    }

    private void finishCleanUp() {
        // Reset first so the fade-in listener in showStatusText is allowed to start the pulse.
        interrupted = false;
        mRetryBtn.setAlpha(0f);
        mStatusTextView.setAlpha(0f);
        // Timeline from this call: the logo fades in from 100 to 600 ms, the text from 500 to 750
        // ms, the slow-network hint follows at about 3750 ms and the failure at 16750 ms.
        mLogoImageView.animate().alpha(1f).setStartDelay(100).setDuration(500L).setListener(null);
        showStatusText();
        scheduleLoginFailure();
    }

    private void showStatusText() {
        // Loading text when a session is logged in, logging-in text otherwise.
        mStatusTextView.setText(SessionManager.getInstance().isLoggedIn() ? R.string.startup_loading : R.string.startup_logging_in);
        mStatusTextView.animate().alpha(1f).setStartDelay(500L).setDuration(250L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onAnimationEnd also fires on cancel; the null and interrupted checks keep the
                // pulse from starting after unbind or after unlockAfterSuspend.
                if (mStatusTextView != null && !interrupted) {
                    // A view reuses one ViewPropertyAnimator, so the listener is removed to keep
                    // later animate() calls on this text from firing it again.
                    mStatusTextView.animate().setListener(null);
                    startPulseAnimation();
                    scheduleSlowNetworkHint();
                }
            }
        });
    }

    private void startPulseAnimation() {
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        // With one target value the animator starts from the current alpha, 1 after the fade-in,
        // so REVERSE and INFINITE fade the text 1 to 0 and back, a second each way, until
        // cancelled.
        loadingAnimator = ObjectAnimator.ofFloat(mStatusTextView, "alpha", 0f);
        loadingAnimator.setDuration(1000L);
        loadingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.start();
    }

    private void scheduleSlowNetworkHint() {
        mStatusTextView.postDelayed(slowNetworkTask, 3000L);
    }

    private void scheduleLoginFailure() {
        // Runs unless unlockAfterDelay removes it first; it ends the sequence with a failure
        // message and the retry button.
        mStatusTextView.postDelayed(loginFailedTask, 16750L);
    }

    private class SlowNetworkTask implements Runnable {
        @Override
        public void run() {
            if (mStatusTextView != null) {
                mStatusTextView.setText(R.string.startup_slow_network);
            }
        }
    }

    private class LoginFailedTask implements Runnable {
        @Override
        public void run() {
            if (mStatusTextView != null) {
                // Connection-failed text when logged in, login-failed text otherwise.
                mStatusTextView.setText(SessionManager.getInstance().isLoggedIn() ? R.string.startup_connection_failed : R.string.startup_login_failed);
                if (loadingAnimator != null) {
                    loadingAnimator.cancel();
                }
                // The pulse is cancelled, then the text returns to full alpha; clearing the
                // listener keeps a fade-in listener still attached from starting the pulse again.
                mStatusTextView.animate().alpha(1f).setListener(null);

                // Calls the Activity onUserInteraction hook directly, as if the user had touched
                // the screen.
                onUserInteraction();
            }
            if (mRetryBtn != null) {
                // Once this 100 ms fade completes, stopBlur returns true.
                mRetryBtn.animate().alpha(1f).setDuration(100);
            }
        }
    }
}
