/*
 * Base for the app's activities that ties shared setup to the lifecycle. In onCreate, if the debug
 * flag on the app instance is not set, the app returns to the splash screen, a restart is marked
 * pending and the rest of the setup is skipped. Otherwise onCreate turns off autofill, wraps the
 * context in the app language, watches for keyboard changes, lets the subclass build its views
 * through setupContent, and then subscribes to the app event bus. onStart and onResume refresh the
 * EmmSwitcher floating view, onStop removes it, and onPause cancels the delayed EMM check that
 * onResume may post.
 */
package com.galvinia.soltenor.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.hook.AaCommBaseActivityHook;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.EmmSwitcher;
import com.galvinia.soltenor.util.NotificationHelper;

public abstract class SoltenorBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The last measured gap between the root view height and the bottom of the visible frame; the
     * keyboard callbacks fire only when this value changes.
     */
    private int keyboardHeight;
    private Handler handler = new Handler();
    private Runnable pendingRunnable = () -> runDelayedCheck();
    private io.reactivex.disposables.Disposable disposable;

    private void runDelayedCheck() {
        try {
            EmmSwitcher.enableEmmIfPending(this);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonLogger.logInfo("Activity onCreate: " + this.getClass().getSimpleName());
        // When this returns true, setupContent never runs and disposable stays null.
        if (handleSessionExpired()) return;
        disableAutofill();
        createBaseContext(null);
        setupKeyboardListener();
        // The subscription is bound after setupContent, so event handling can rely on the
        // subclass views existing.
        setupContent();
        disposable = bindSubscription(SoltenorApp.getInstance().getEventBus().toObservable());
    }

    private boolean handleSessionExpired() {
        if (!SoltenorApp.getInstance().isDebugFlagSet()) {
            SoltenorApp.getInstance().returnToSplashDefault();
            AaCommBaseActivityHook.setPendingRestart(true);
            return true;
        }
        return false;
    }

    protected void disableAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                getWindow().getDecorView().setImportantForAutofill(android.view.View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }

        }
    }

    public Context createBaseContext(Context context) {
        // On N and below, a null argument wraps this activity. On later versions only a passed
        // context is wrapped and a null argument returns null; on those versions attachBaseContext
        // sends its base through here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N || context != null) {
            return AppLanguageManager.wrapWithLanguage(context == null ? this : context);
        }
        return null;
    }

    public void updateBaseContext() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createBaseContext(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBaseContext();
        NotificationHelper.cancelAllNotifications(getApplicationContext());
        EmmSwitcher.updateFloatingView(this);
        if (!isStartUpActivity()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // Above P the EMM check waits 600 ms. onPause removes the pending runnable, so
                // leaving the activity within that time skips the check.
                handler.postDelayed(pendingRunnable, 600);
            } else {
                EmmSwitcher.enableEmmIfPending(this);
            }
        }
    }

    private boolean isStartUpActivity() {
        return this instanceof AaCommStartUpActivity;
    }

    protected abstract void setupContent();

    /**
     * The default returns no subscription. A subclass overrides this to consume the event bus and
     * returns a Disposable, which onDestroy then disposes.
     */
    protected io.reactivex.disposables.Disposable bindSubscription(io.reactivex.Observable<Object> observable) {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(pendingRunnable);
    }

    @Override
    protected void attachBaseContext(Context base) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            super.attachBaseContext(createBaseContext(base));
        } else {
            super.attachBaseContext(base);
        }
    }

    @Override
    public void onClick(View view) {
    }


    private void setupKeyboardListener() {
        final View activityRootView = findViewById(android.R.id.content);
        if (activityRootView == null) {
            return;
        }
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardVisibility(activityRootView));
    }

    private void checkKeyboardVisibility(View activityRootView) {
        try {
            Rect r = new Rect();

            activityRootView.getWindowVisibleDisplayFrame(r);
            int rootViewHeight = activityRootView.getRootView().getHeight();
            // Example: a root height of 2000 px with the visible frame ending at 1200 px gives
            // 800. That is above the 300 px threshold, so onKeyboardOpened runs; a later gap of 0
            // calls onKeyboardClosed.
            int heightDiff = rootViewHeight - r.bottom;

            //if more than 15% of the screen, its probably a keyboard...
            int lastKeyboardHeight = keyboardHeight;
            keyboardHeight = heightDiff;
            if (keyboardHeight != lastKeyboardHeight) {
                if (keyboardHeight > (rootViewHeight * 0.15)) {
                    CommonLogger.logDebug("keyboard opened");
                    onKeyboardOpened();
                } else {
                    CommonLogger.logDebug("keyboard closed");
                    onKeyboardClosed();
                }
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Empty hooks for subclasses to override. Repeated layouts with an unchanged gap call neither
     * hook.
     */
    public void onKeyboardOpened() {

    }

    public void onKeyboardClosed() {

    }

    protected SoltenorApi getApiClient() {
        return SoltenorApp.getInstance().getSecondaryApiFactory().getService();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EmmSwitcher.updateFloatingView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EmmSwitcher.removeFloatingView(this);
    }

}
