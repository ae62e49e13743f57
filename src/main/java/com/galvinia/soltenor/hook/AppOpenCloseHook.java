/*
 * Reacts to the app moving between background and foreground. Going to the background stops the
 * RabbitMQ service. Coming to the foreground first reads the clipboard through ClipboardHelper. It
 * then either sends the user back to the default splash screen when a required screen lock is
 * missing, or queues a job that refreshes login info for a logged-in user.
 */
package com.galvinia.soltenor.hook;

import android.app.Activity;
import android.os.Handler;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.commonutils.ui.clipper.ClipboardHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.RabbitMqServiceManager;
import com.galvinia.soltenor.job.BaseGetLoginInfoJob;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;

public class AppOpenCloseHook extends BaseHook {

    public void onAppBackground() {
        CommonLogger.logInfo("App goes to background");
        RabbitMqServiceManager.getInstance().stopService();
    }

    public void onAppForeground(final Activity activity) {
        CommonLogger.logInfo("App goes to foreground");
        // The registry key must yield an AppStartUpSystemCheckHook or the cast throws; here it
        // supplies only the lock-screen policy.
        final AppStartUpSystemCheckHook checkHook = (AppStartUpSystemCheckHook) HookRegistry.createHook("APP_STARTUP_SYSTEM_CHECK");
        // On API 29 and later the clipboard read is deferred by 1000 ms on the calling thread's
        // looper, since those versions only allow clipboard reads by the focused app.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            new Handler().postDelayed(() -> {
                clearClipperCache();
            }, 1000);
        } else {
            ClipboardHelper.captureClipboard(SoltenorApp.getInstance());
        }
        // Return to home page if device is not set screen lock, unless the current activity is exempted activity
        boolean shouldReturnToHome = activity != null && !SoltenorApp.getInstance().isExemptActivity(activity) && checkHook.isLockScreenRequired() && !DeviceUtils.hasScreenLock(activity);
        if (shouldReturnToHome) {
            // Return to Splash Default.
            SoltenorApp.getInstance().returnToSplashDefault();
        } else {
            startLoginInfoJob(activity);
        }
    }

    private static void clearClipperCache() {
        ClipboardHelper.captureClipboard(SoltenorApp.getInstance());

    }

    /**
     * The job class comes from the shared manager and is built through its no-argument
     * constructor; any reflection or cast failure is logged and skipped, so foreground handling
     * still finishes.
     */
    protected void startLoginInfoJob(Activity activity) {
        if (!SoltenorApp.getInstance().isExemptActivity(activity) && SessionManager.getInstance().isLoggedIn()) {
            try {
                // Get LoginInfoJob
                BaseGetLoginInfoJob job = (BaseGetLoginInfoJob) SharedManagerProvider.getSharedManager().getLoginInfoJobClass().newInstance();
                // add the job for fetching latest login info
                SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(job);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }
}
