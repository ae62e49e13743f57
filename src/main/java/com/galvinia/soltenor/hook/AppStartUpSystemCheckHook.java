/*
 * Runs startup device checks in a fixed order (root, then Google Play services, then screen lock)
 * and reports a single CheckResult to a listener: either the first failure or a pass. The three
 * policy methods decide which checks apply. By default only the root check is on, so subclasses
 * switch checks by overriding them. Failures carry a localized message, and the lock-screen
 * failure also carries button labels and a settings intent.
 */
package com.galvinia.soltenor.hook;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.galvinia.commonutils.DeviceUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.hkgcommunity.R;

public class AppStartUpSystemCheckHook extends BaseHook {
    private Context context;
    private OnCheckDoneListener callback;

    /**
     * Example: on a rooted device with root checking on, the listener gets the root message with
     * passed false, and the later checks never run.
     */
    public void runChecks(Context context, OnCheckDoneListener checkDoneListener) {
        this.context = context;
        callback = checkDoneListener;
        if (isRootCheckEnabled() && DeviceUtils.isRooted()) {
            notifyCheckDone(checkDoneListener, new CheckResult(context.getString(R.string.splash_disable_root), false));
            return;
        }
        // Check Google Play Services
        if (isGooglePlayRequired() && !isGooglePlayAvailable(context)) {
            notifyCheckDone(checkDoneListener, new CheckResult(context.getString(R.string.splash_disable_non_google_play), false));
        } else if (isLockScreenRequired() && !DeviceUtils.hasScreenLock(context)) {
            // The intent opens the system security settings so the user can set a lock.
            Intent targetIntent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            String message = context.getString(R.string.splash_disable_non_lock_secured_device);
            String actionLabel = context.getString(R.string.splash_non_lock_secured_device_settings);
            String closeLabel = context.getString(R.string.cancel);

            CheckResult checkResult = new CheckResult(message, false, actionLabel, closeLabel, targetIntent);
            notifyCheckDone(checkDoneListener, checkResult);
        }
        else {
            // A pass carries an empty message.
            notifyCheckDone(checkDoneListener, new CheckResult("", true));
        }
    }

    // Check Google Play
    private boolean isGooglePlayAvailable(Context context) {
        int googlePlayStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // An installed but outdated Play services still counts as available.
        return googlePlayStatus == ConnectionResult.SUCCESS || googlePlayStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /**
     * A null listener drops the result silently.
     */
    protected final void notifyCheckDone(OnCheckDoneListener checkDoneListener, CheckResult checkResult) {
        if (checkDoneListener != null) {
            checkDoneListener.onCheckDone(checkResult);
        }
    }

    public boolean isGooglePlayRequired() {
        return false;
    }

    public boolean isRootCheckEnabled() {
        return true;
    }
    public boolean isLockScreenRequired() {
        return false;
    }

    /**
     * No constructor sets closable, so it stays false unless assigned directly.
     */
    public static class CheckResult {
        public boolean passed;
        public String message;
        public String actionLabel;
        public String cancelLabel;
        public Intent actionIntent;
        public boolean closable;

        public CheckResult() {
        }

        /**
         * Labels and the action intent stay null in this form.
         */
        public CheckResult(String message, boolean all_check_passed) {
            this.passed = all_check_passed;
            this.message = message;
        }

        public CheckResult(String message, boolean all_check_passed, String actionLabel, String cancelLabel, Intent redirectIntent) {
            this.passed = all_check_passed;
            this.message = message;
            this.actionLabel = actionLabel;
            this.cancelLabel = cancelLabel;
            this.actionIntent = redirectIntent;

        }
    }

    public interface OnCheckDoneListener {
        void onCheckDone(CheckResult checkResult);
    }
}
