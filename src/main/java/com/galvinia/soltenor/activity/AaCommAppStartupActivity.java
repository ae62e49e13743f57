/*
 * Splash-like launch screen that decides whether startup goes to the EMM side or to the ACA
 * start-up screen. If EMM is supported and either a notification or external-app redirect is
 * pending, or EMM was the last screen, it fetches the app version with an 8-second timeout. It
 * then routes through the update dialogs and proceedToMain. Otherwise it opens
 * AaCommStartUpActivity after 1500 ms. The install id is ensured before the version request reads
 * it. Pending requests are cleared in onDestroy.
 */
package com.galvinia.soltenor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.GetVersionResponse;
import com.galvinia.soltenor.service.AcaEmmReadCountService;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppUpdateHelper;
import com.galvinia.soltenor.util.EmmSwitcher;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.NotificationRedirectionHandler;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.ExternalAppRegistry;
import com.soltenor.externalappintegrator.IntegrationAction;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import retrofit.RetrofitError;

public class AaCommAppStartupActivity extends SoltenorBaseActivity {

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void setupContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw under a transparent status bar on Lollipop and newer.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_aa_comm_app_startup);
        // Removing the window background avoids drawing it beneath the layout's own full-screen
        // content.
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);

        // Must run before loadVersionAndCheck, which sends LogoutHelper.getAppInstallId() with the
        // version request.
        LogoutHelper.ensureInstallId();

        startService(new Intent(this, AcaEmmReadCountService.class));
        if (EmmSwitcher.isEmmSupported((Context) this) && (shouldRedirect() || isLastInEmmScreen())) {
            loadVersionAndCheck();

        } else {
            CommonLogger.logInfo("App start up, redirect to ACA");
            // The delay keeps the startup screen visible for 1.5 seconds before the hand-off.
            // finish in openStartUpScreen then removes this screen from the back stack.
            new Handler().postDelayed(this::openStartUpScreen, 1500L);
        }
    }

    private void openStartUpScreen() {
        Intent intent = new Intent(this, AaCommStartUpActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit animation for every finish, including the ones from
        // dialogs.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending version request so its callbacks do not run on a destroyed
        // activity.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Check if user accessed this app from a notification or an external app
     */
    private boolean shouldRedirect() {
        return hasPendingRedirect() || hasExternalIntegration();
    }

    /**
     * Check if user has marked last screen in EMM
     */
    private boolean isLastInEmmScreen() {
        return EmmSwitcher.isLastInEmmScreen((Context) this);
    }


    /**
     * Check if user is first launched from external app
     */
    private boolean hasExternalIntegration() {
        IntegrationAction action = ExternalAppRegistry.getIntegration();
        // A null action or slot -1 both mean no external launch request.
        return !(null == action || action.getSlot() == -1);
    }


    /**
     * Check if user click notification to enter this app
     */
    private boolean hasPendingRedirect() {
        NotificationRedirectionHandler handler = NotificationRedirectionHandler.getInstance();
        // Redirect type 0 means none is pending. Type 12 is the type AaCommAppLinkActivity sets
        // for app links, so an app-link redirect never counts as a reason to go to EMM here.
        return null != handler
                && handler.getRedirectType() != 0
                && EmmSwitcher.isEmmSupported((Context) this)
                && handler.getRedirectType() != 12;
    }

    // App version check


    private void loadVersionAndCheck() {
        // timeout is placed after observeOn, so a timeout error is emitted on RxJava's computation
        // scheduler rather than the main thread.
        Disposable disposable = io.reactivex.Observable
                .fromCallable(this::fetchVersionCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .timeout(8L, TimeUnit.SECONDS)
                .subscribe(this::handleVersionResponse, this::postVersionError);
        disposables.add(disposable);
    }

    private GetVersionResponse fetchVersionCode() {
        SoltenorApi api = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
        return api.getVersionCode(getPackageName(), LogoutHelper.getAppInstallId());
    }

    private void postVersionError(Throwable error) {
        // Because a timeout error can arrive off the main thread, runOnUiThread moves the handling
        // back to the main thread before a dialog is shown.
        runOnUiThread(() -> this.handleVersionError(error));
    }

    private void handleVersionError(Throwable error) {
        // A RetrofitError without an HTTP response, meaning the request never got a reply, still
        // continues startup. One with a response shows the error dialog, and so does any other
        // error, such as the 8-second TimeoutException.
        if (error instanceof RetrofitError) {
            RetrofitError rfError = (RetrofitError) error;
            if (rfError.getResponse() == null) {
                proceedToMain();

            } else {
                showNetworkErrorDialog();
            }
        } else {
            showNetworkErrorDialog();
        }
        CommonLogger.logThrowable(error);
    }

    private void handleVersionResponse(GetVersionResponse response) {
        // Only values 0, 1 and 2 are handled; any other status matches no case and no navigation
        // happens. For 1, the update dialog's callback only finishes, without calling
        // proceedToMain.
        int versionStatus = AppUpdateHelper.checkVersionStatus(this, response);
        switch (versionStatus) {
            case 0:
                proceedToMain();
                break;
            case 1:
                AppUpdateHelper.showUpdateDialog(this, response.url, this::finish);
                break;
            case 2:
                // Every choice except onDownloadNow continues startup; onDownloadNow only finishes.
                AppUpdateHelper.showForceUpdateDialog(this, response.url, true, new AppUpdateHelper.UpdateChoiceListener() {
                    @Override
                    public void onSkip() {
                        proceedToMain();
                    }

                    @Override
                    public void onDownloadNow() {
                        finish();
                    }

                    @Override
                    public void onDownloadLater() {
                        proceedToMain();
                    }

                    @Override
                    public void onSnoozed() {
                        proceedToMain();
                    }
                });
                break;
        }
    }

    private void showNetworkErrorDialog() {
        // Dismissing the error dialog finishes startup without any redirect.
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .setPositiveListener(this::onErrorDismissed)
                .create()
                .show();
    }

    private void onErrorDismissed(View v) {
        finish();
    }

    /**
     * Redirects to EMM when needed, then finishes
     */
    private void proceedToMain() {
        // A pending redirect also sets clear-task on the switch. The last-EMM-screen case switches
        // without it. If neither holds, this screen only finishes, without opening
        // AaCommStartUpActivity.
        if (shouldRedirect()) {
            CommonLogger.logInfo("App start up, redirect to EMM");
            // redirect to EMM
            EmmSwitcher.setClearTaskOnSwitch(true);
            EmmSwitcher.switchToEmm(this);
            finish();

        } else if (isLastInEmmScreen()) {
            CommonLogger.logInfo("App start up, last screen is EMM");

            // redirect to EMM
            EmmSwitcher.switchToEmm(this);
            finish();

        } else {
            finish();
        }
    }
}
