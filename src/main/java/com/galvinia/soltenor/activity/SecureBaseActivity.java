/*
 * Base for the app's screens: it applies autofill, secure-window, orientation and locale settings
 * on creation, then lets the subclass build its layout in initContentViews. Each setContentView
 * overload binds the toolbar, looks up the overlay and background image views, and listens for
 * keyboard height changes, so those views stay null until a layout is set. Two overlays share the
 * screen: a delayed blur snapshot posted through uiHandler, and a watermark bitmap that BlurTask
 * builds off the main thread and that is rebuilt on keyboard or configuration changes. Lifecycle
 * callbacks go to a hook object, and on each resume a stored preference decides whether
 * screenshots are blocked or detected.
 */
package com.galvinia.soltenor.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ScreenshotDetector;
import com.galvinia.commonutils.ViewBlurUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.hook.BaseActivityHook;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.LoginGeneralHook;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.job.LogScreenCaptureJob;
import com.galvinia.soltenor.ui.DialogHelper;
import com.galvinia.soltenor.ui.ToolBarHandler;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.ui.blur.BitmapBlur;
import com.galvinia.soltenor.util.AppPref;
import com.galvinia.soltenor.util.LanguageHelper;
import com.galvinia.soltenor.util.NotificationHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

public abstract class SecureBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Found by id in initToolbarAndViews; each stays null when the current layout lacks that id,
     * so callers check for null before use.
     */
    private ImageView blurImageView, watermarkImageView, loginFlowBgImageView, startupBgImageView;

    /**
     * Pixel gap between the visible frame's bottom and the root view's height, last measured;
     * BlurTask subtracts it from the watermark offset.
     */
    private int keyboardHeight;
    /**
     * Created on the thread that constructs the activity and used only to post and cancel
     * blurRunnable.
     */
    private Handler uiHandler = new Handler();

    /**
     * backgroundBlurred is set once blurRunnable has run and cleared by hideBlur; launchRedirected
     * marks an instance that sent the user to the splash screen in onCreate, so it never reports
     * user activity.
     */
    private boolean backPressDisabled, backgroundBlurred, launchRedirected;
    private BackPressListener backPressListener;
    /**
     * Set by startBlur and cleared by stopBlur; keyboard and configuration changes rebuild the
     * watermark only while it is true.
     */
    private boolean blurEnabled;
    /**
     * Watermark task in flight, if any; stopBlur cancels it and drops the reference.
     */
    private BlurTask blurTask;

    private ToolBarHandler toolBarHandler;
    private DialogHelper dialogHelper;
    private ScreenshotDetector screenshotDetector;
    private BaseActivityHook baseActivityHook;

    /**
     * Disposable returned by createSubscription, null unless a subclass overrides it; disposed and
     * cleared in onDestroy.
     */
    private io.reactivex.disposables.Disposable subscription;

    /**
     * Captures the first child of the content frame, blurs it and shows it in blurImageView over
     * the screen. Runs on uiHandler after the delay given to showBlurAfterDelay, which already
     * checked blurImageView for null.
     */
    private Runnable blurRunnable = new Runnable() {
        @Override
        public void run() {
            ViewGroup relativeLayout = findViewById(android.R.id.content);
            if (relativeLayout == null) {
                return;
            }

            // The first child is the subclass's layout root, and the cast requires it to be a
            // ViewGroup.
            ViewGroup view = (ViewGroup) relativeLayout.getChildAt(0);
            if (view != null) {
                // blurBitmap recycles this capture after producing the blurred result, so it must
                // not be used afterwards.
                Bitmap screenshot = ViewBlurUtils.blurView(view, 0.2f);
                Bitmap blurredBitmap = blurBitmap(screenshot);
                blurImageView.setImageBitmap(blurredBitmap);
                blurImageView.setVisibility(View.VISIBLE);
            }

            // Set even when there was no child to capture, so onConfigurationChanged will still
            // try to redo the snapshot.
            backgroundBlurred = true;
        }
    };

    /**
     * Autofill exclusion for the whole window is applied only from API 27 (O_MR1) upward; any
     * failure is logged, not thrown.
     */
    private void disableAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The hook is created before the splash check, so onStart, onResume and the other
        // callbacks, which use it without a null check, still find it on a redirected instance. A
        // redirected instance skips all later steps, leaving screenshotDetector, subscription and
        // the views null.
        super.onCreate(savedInstanceState);
        CommonLogger.logInfo("Activity onCreate: " + getClass().getSimpleName());
        baseActivityHook = (BaseActivityHook) HookRegistry.createHook("BASE_ACTIVITY");
        if (redirectToSplashIfNeeded()) {
            return;
        }
        disableAutofill();
        applySecureWindow();
        applyTabletOrientation();
        // On API 24 and below this localizes the activity itself; above that it returns at once,
        // since attachBaseContext already wrapped the base context.
        createLocalizedContext(null);
        // Through setContentView this also binds the toolbar, overlay views and keyboard listener.
        initContentViews();
        subscription = createSubscription(SoltenorApp.getInstance().getEventBus().toObservable());

        // Created here but started only through the permission flow in
        // requestScreenshotPermission.
        screenshotDetector = ScreenshotDetector.create(this);
        // The splash screen never gets a watermark.
        if (!isSplashScreen()) {
            applyWatermarkIfNeeded();
        }
        showAppVersion();
    }

    /**
     * Every overload re-runs initToolbarAndViews after inflating, so calling setContentView again
     * creates a new toolbar handler and rebinds the overlay views to the new layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolbarAndViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbarAndViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initToolbarAndViews();
    }

    /**
     * Touches only layouts that contain login_app_password_textview; when the login hook reports
     * the login as skipped, that view's text becomes a fixed version string. Any exception,
     * including a failed cast of the hook, is logged.
     */
    private void showAppVersion() {
        try {
            TextView versionTextView = findViewById(R.id.login_app_password_textview);
            if (versionTextView == null) {
                return;
            }
            LoginGeneralHook loginHook = (LoginGeneralHook) HookRegistry.createHook("LOGIN_GENERAL");
            if (loginHook.isLoginSkipped()) {
                versionTextView.setText("1.1.4");
            }
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    /**
     * FLAG_SECURE blocks screenshots and screen recording of this window; it is set only when the
     * shared manager disallows capture and is never cleared here.
     */
    private void applySecureWindow() {
        if (!SharedManagerProvider.getSharedManager().isScreenCaptureAllowed()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * startBlur builds and shows the watermark bitmap through BlurTask; nothing happens when the
     * hook reports the watermark disabled.
     */
    private void applyWatermarkIfNeeded() {
        WatermarkHook watermarkHook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        if (watermarkHook.isWatermarkEnabled()) {
            startBlur();
        }
    }

    /**
     * returns true if the activity redirected to the splash screen
     */
    private boolean redirectToSplashIfNeeded() {
        // A non-splash activity created while the app's debug flag is unset sends the user back to
        // the splash screen and stops its own setup; on SplashActivity, or with the flag set,
        // setup continues.
        if (!isSplashScreen() && !SoltenorApp.getInstance().isDebugFlagSet()) {
            launchRedirected = true;
            SoltenorApp.getInstance().returnToSplashDefault();
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the content frame is missing; otherwise every global layout pass
     * re-measures the keyboard.
     */
    private void registerKeyboardListener() {
        View root = findViewById(android.R.id.content);
        if (root == null) {
            return;
        }

        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> onKeyboardLayoutChanged(root));
    }

    /**
     * The keyboard height is the root view's height minus the visible frame's bottom. Example:
     * root 2000 px, visible bottom 1200 gives 800, above the 300 px threshold (15%), so "keyboard
     * opened" is logged.
     */
    private void onKeyboardLayoutChanged(View root) {
        try {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);

            int screenHeight = root.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - rect.bottom;
            int oldKeyboardHeight = keyboardHeight;
            keyboardHeight = keypadHeight;

            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                CommonLogger.logDebug("keyboard opened");
            } else {
                // keyboard is closed
                CommonLogger.logDebug("keyboard closed");
            }

            // Only a change in height restarts BlurTask, so ordinary layout passes do not rebuild
            // the watermark with the same offset.
            if (blurEnabled && keyboardHeight != oldKeyboardHeight) {
                // refresh blur with real values
                startBlur();
            }

        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    /**
     * Tablets, detected by the is_tablet resource, follow the sensor orientation only when the
     * shared manager enables it; otherwise orientation is left unchanged.
     */
    private void applyTabletOrientation() {
        if (!SharedManagerProvider.getSharedManager().isTabletOrientationEnabled()) {
            return;
        }
        boolean isTabletScreen = getResources().getBoolean(R.bool.is_tablet);
        if (isTabletScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * An explicit stored language index wins; with index -1 the system language is used when
     * LanguageHelper.isMoreScreenHidden() is true, else the saved language. On API 25 and above a
     * null argument returns null without changes; below that, null means this activity is
     * localized in place.
     */
    public Context createLocalizedContext(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N && context == null) {
            return null;
        }
        if (context == null) {
            context = this;
        }
        int languageIndex = SharedManagerProvider.getSharedManager().getLanguageIndex();
        if (languageIndex != -1) {
            return LanguageHelper.applyLanguageIndex(context, languageIndex);
        } else {
            if (LanguageHelper.isMoreScreenHidden()) {
                return LanguageHelper.applySystemLanguage(context);
            }
            return LanguageHelper.applySavedLanguage(context);
        }
    }

    /**
     * Runs on each resume; the version check passes on API 21 and up, and
     * createLocalizedContext(null) returns at once above API 24.
     */
    public void applyLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createLocalizedContext(null);
        }
    }

    /**
     * Called from onCreate after window flags, orientation and locale are applied, and before the
     * event bus subscription and watermark.
     */
    protected abstract void initContentViews();

    /**
     * A layout without R.id.toolbar makes findViewById return null, and that null is what gets
     * bound to the toolbar handler.
     */
    private void initToolbarAndViews() {
        toolBarHandler = new ToolBarHandler(this);
        toolBarHandler.bindToolbar((Toolbar) findViewById(R.id.toolbar));

        blurImageView = findViewById(R.id.blur_imageview);
        watermarkImageView = findViewById(R.id.watermark_imageview);
        loginFlowBgImageView = findViewById(R.id.login_flow_app_bg_imageview);
        startupBgImageView = findViewById(R.id.startup_app_bg_imageview);
        registerKeyboardListener();
    }

    public ToolBarHandler getToolBarHandler() {
        return toolBarHandler;
    }

    /**
     * Created on first use and reused for the rest of the activity's life.
     */
    public DialogHelper getDialogHelper() {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(this);
        }

        return dialogHelper;
    }

    public void setBackPressDisabled(boolean backPressDisabled) {
        this.backPressDisabled = backPressDisabled;
    }

    protected final boolean isBackPressDisabled() {
        return backPressDisabled;
    }

    public void setBackPressListener(BackPressListener listener) {
        backPressListener = listener;
    }

    @Override
    public void onBackPressed() {
        // The listener runs in both cases: after the default handling when back press is enabled,
        // and in its place when disabled.
        if (!backPressDisabled) {
            super.onBackPressed();
        }
        if (backPressListener != null) {
            backPressListener.onBackPressed();
        }

    }

    /**
     * Callback run on each back press, whether or not default handling is disabled.
     */
    public interface BackPressListener {

        void onBackPressed();
    }

    private boolean isSplashScreen() {
        return this instanceof SplashActivity;
    }

    private boolean isMainScreenActivity() {
        return this instanceof MainScreenActivity;
    }

    /**
     * Waits 330 ms before taking the blur snapshot.
     */
    public void showBlurTemporarily() {
        showBlurAfterDelay(330);
    }

    /**
     * The keyboard is hidden before the snapshot is scheduled; with no blur view in the layout
     * nothing is posted.
     */
    public void showBlurAfterDelay(int delay) {
        hideKeyboard();

        if (blurImageView == null)
            return;

        uiHandler.postDelayed(blurRunnable, delay);
    }

    /**
     * Blurs with radius 5 and recycles the input, so the caller must not reuse the bitmap it
     * passed in; the returned bitmap comes from BitmapBlur.getResult.
     */
    private Bitmap blurBitmap(Bitmap bitmap) {
        BitmapBlur customBlur = new BitmapBlur(bitmap);
        // Radius to blur the image
        customBlur.applyBlur(5);


        bitmap.recycle();

        return customBlur.getResult();
    }


    /**
     * Cancels a pending snapshot first, so a queued blurRunnable cannot show the overlay after it
     * was hidden; the flag is reset even without a blur view.
     */
    public void hideBlur() {
        uiHandler.removeCallbacks(blurRunnable);
        backgroundBlurred = false;

        if (blurImageView == null)
            return;

        blurImageView.setVisibility(View.GONE);
        blurImageView.setImageBitmap(null);

    }


    /**
     * Acts only when some view has focus; the request is implicit and any exception is logged.
     */
    public void showKeyboard() {
        try {
            View v = getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    public void hideKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                // Uses the focused view's window token; HIDE_NOT_ALWAYS leaves a keyboard shown
                // with SHOW_FORCED open.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Above API 24 the base context is wrapped with the chosen language before the activity
        // uses it; older versions keep it and localize in onCreate and onResume.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            super.attachBaseContext(createLocalizedContext(base));
        } else {
            super.attachBaseContext(base);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        baseActivityHook.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        baseActivityHook.onStop(this);
    }

    /**
     * Each resume re-reads the capture restriction preference, reapplies the locale and cancels
     * all app notifications.
     */
    @Override
    protected void onResume() {
        super.onResume();
        baseActivityHook.onResume(this);
        applyScreenCaptureRestriction();
        applyLocale();
        NotificationHelper.cancelAllNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseActivityHook.onPause(this);
        // Detection stops on each pause and restarts only through the permission path in onResume.
        stopScreenshotDetection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        baseActivityHook.onDestroy(this);
        // Cancelling the watermark task here keeps its result from being delivered to a destroyed
        // activity.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        stopBlur();
    }

    /**
     * Subclasses return a Disposable for their event bus subscription; the default subscribes to
     * nothing and returns null.
     */
    protected io.reactivex.disposables.Disposable createSubscription(io.reactivex.Observable<Object> eventBus) {
        return null;
    }

    private void reportUserActivity() {
        // Launch and splash screens, and instances that redirected in onCreate, never report
        // activity to the session manager.
        if (!isExemptFromInactivity() && !launchRedirected) {
            SessionManager.getInstance().onActivityForeground(this);
        }
    }

    private boolean isExemptFromInactivity() {
        return this instanceof BaseLaunchActivity || this instanceof SplashActivity;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        baseActivityHook.onUserInteraction(this);
        reportUserActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A snapshot already shown is replaced after 1000 ms so it matches the new layout, and the
        // watermark is rebuilt for the new size.
        if (backgroundBlurred) {
            hideBlur();
            showBlurAfterDelay(1000);
        }

        if (blurEnabled) {
            startBlur();
        }

        // Each background image is cleared, with errors logged, then reloaded from its drawable
        // resource outside the try.
        if (loginFlowBgImageView != null) {
            try {
                loginFlowBgImageView.setImageBitmap(null);
                loginFlowBgImageView.setImageResource(0);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }

            loginFlowBgImageView.setImageResource(R.drawable.main_bg);
        }

        if (startupBgImageView != null) {
            try {
                startupBgImageView.setImageBitmap(null);
                startupBgImageView.setImageResource(0);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }

            startupBgImageView.setImageResource(R.drawable.splash_bg);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is passed on; PermissionHelper ignores codes other than its own storage
        // request.
        PermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Empty or "-1" leaves everything as is. "0" and "1" both mark capture as restricted and clear
     * FLAG_SECURE, and "1" also sets up screenshot detection. "2" clears the restriction and
     * reapplies FLAG_SECURE when the shared manager disallows capture. Other values are ignored,
     * and exceptions are logged.
     */
    private void applyScreenCaptureRestriction() {
        try {
            String screenCaptureRestriction = SoltenorApp.getInstance().getAppPref().getValue("SCREEN_CAPTURE_RESTRICTION");
            if (TextUtils.isEmpty(screenCaptureRestriction) || "-1".equals(screenCaptureRestriction)) {
                return;
            }

            if ("0".equals(screenCaptureRestriction)) {
                SharedManagerProvider.getSharedManager().setScreenCaptureRestricted(true);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else if ("1".equals(screenCaptureRestriction)) {
                SharedManagerProvider.getSharedManager().setScreenCaptureRestricted(true);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

                requestScreenshotPermission();
            } else if ("2".equals(screenCaptureRestriction)) {
                SharedManagerProvider.getSharedManager().setScreenCaptureRestricted(false);
                applySecureWindow();
            }
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Does nothing when the detector was never created, as on a redirected instance. With storage
     * permission held, detection starts directly; without it, only MainScreenActivity asks, and
     * only once per install of the preference.
     */
    private void requestScreenshotPermission() {
        if (screenshotDetector != null) {
            screenshotDetector.setListener(this::onScreenshotDetected);
            boolean storagePermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!storagePermissionGranted) {
                // don't ask permission if activity is not main or permission has already asked
                if (isMainScreenActivity()) {
                    AppPref appPref = SoltenorApp.getInstance().getAppPref();
                    boolean screenshotPermissionAsked = "1".equals(appPref.getValue("SCREENSHOT_PERMISSION_ASKED"));
                    if (screenshotPermissionAsked) {
                        // request only 1 time
                        return;
                    }

                    // Stored before the request is made, so a refusal also counts as asked and
                    // later resumes skip the dialog.
                    appPref.setValue("SCREENSHOT_PERMISSION_ASKED", "1");
                } else {
                    return;
                }
            }
            PermissionHelper.checkOrRequestStoragePermission(this);
        }
    }

    /**
     * Shows the screen capture message and queues a background job with the screenshot path and
     * this activity's simple class name.
     */
    private void onScreenshotDetected(String path) {
        CommonLogger.logDebug("screenshot detected on activity: " + path);
        getDialogHelper().showMessageDialog(R.string.screen_capture_message);

        SoltenorApp.getInstance().getOrCreateJobManager().addJobInBackground(new LogScreenCaptureJob(path, getClass().getSimpleName()));
    }

    /**
     * Requires screenshotDetector to exist, which holds once onCreate has finished its full setup.
     */
    void startScreenshotDetection() { // package local for util access
        screenshotDetector.start();
    }

    private void stopScreenshotDetection() {
        try {
            if (screenshotDetector != null) {
                screenshotDetector.stop();
            }
        } catch (Exception ex) {
            CommonLogger.logException(ex);
        }
    }

    public void startBlur() {
        // Cancelling the previous task first means only the latest task's result is shown;
        // stopBlur also clears the current watermark until the new one arrives.
        stopBlur();
        blurEnabled = true;
        blurTask = new BlurTask();
        blurTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void stopBlur() {
        blurEnabled = false;
        if (watermarkImageView != null) {
            watermarkImageView.setImageBitmap(null);
        }
        if (blurTask != null) {
            blurTask.cancel(true);
            blurTask = null;
        }
    }

    /**
     * A missing view returns false; a drawable that is null or not a BitmapDrawable makes the call
     * or cast throw, which is logged and returns false.
     */
    public boolean hasWatermarkBitmap() {
        if (watermarkImageView == null) {
            return false;
        }

        try {
            return ((BitmapDrawable) watermarkImageView.getDrawable()).getBitmap() != null;
        } catch (Exception e) {
            CommonLogger.logException(e);
            return false;
        }
    }

    /**
     * The offset is computed on the main thread in onPreExecute, the screen bitmap is built on a
     * pool thread in doInBackground, and onPostExecute puts it on the view.
     */
    private class BlurTask extends AsyncTask<Void, Void, Void> {

        private Bitmap blurredBitmap;
        private int toolbarOffset;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            boolean watermarkBelowToolbar = isWatermarkBelowToolbar();
            // Example: watermark laid out below a present toolbar, toolbar_size 56 px and keyboard
            // height 800 gives -56 - 800 = -856; without that layout rule it is -800.
            if (getToolBarHandler() != null && getToolBarHandler().getToolbar() != null && watermarkBelowToolbar) {
                toolbarOffset = getResources().getDimensionPixelSize(R.dimen.toolbar_size) * -1;
            } else {
                toolbarOffset = 0;
            }
            toolbarOffset = toolbarOffset - keyboardHeight;
        }

        private boolean isWatermarkBelowToolbar() {
            try {
                // A null view or params that are not RelativeLayout params throw here, and that
                // counts as not below the toolbar.
                int anchorId = ((RelativeLayout.LayoutParams) watermarkImageView.getLayoutParams()).getRules()[RelativeLayout.BELOW];
                return anchorId == R.id.toolbar;
            } catch (Exception e) {
                CommonLogger.ignore(e);
                return false;
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only the bitmap is produced on the worker thread; views are touched later in
            // onPostExecute.
            blurredBitmap = WatermarkUtils.createScaledScreenBitmap(SecureBaseActivity.this, 640, toolbarOffset);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (blurredBitmap != null) {
                if (watermarkImageView != null) {
                    watermarkImageView.setImageBitmap(blurredBitmap);
                    watermarkImageView.setVisibility(View.VISIBLE);
                } else {
                    // Recycled because no view is left to display it.
                    blurredBitmap.recycle();
                }
            }
        }
    }
}
