/*
 * Runs a web login flow in a WebView. setupContent inflates and configures the WebView, then
 * fetches on an io thread a login URL chosen by the EXTRA_LOGIN_MODE extra. Install-id and locale
 * cookies are set on that URL's origin before it loads. When a finished page's URL contains the
 * success marker, the JWT after the marker goes either to AaCommHkiaLoginHandleActivity or to
 * AaCommHkiaAddAccountActivity, and their results decide whether this screen closes. File uploads
 * from the page go through a chrome client using request code 1000 and a permission helper.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.service.DocumentChooserActiveService;
import com.galvinia.soltenor.ui.FileUploadWebChromeClient;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.URL;

public class AaCommHkiaLoginActivity extends SoltenorBaseActivity {

    ViewStub mWebViewStub;

    /**
     * The web chrome client handling file uploads.
     */
    private FileUploadWebChromeClient chromeClient;

    /**
     * The web view.
     */
    private WebView webView;

    /**
     * Defaults to -1 when the extra is absent. -1 sends the JWT to the handle activity, 5 appends
     * the stored linked email to the URL and may ask before binding, and other values choose among
     * the login, extend and about URLs.
     */
    private int loginMode;

    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void setupContent() {
        setContentView(com.hkgcommunity.R.layout.activity_aa_comm_hkia_login);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        loginMode = intent.getIntExtra("EXTRA_LOGIN_MODE", -1);
        // The WebView must be inflated before requestLoginPage, because the URL callback loads into
        // it.
        handleSessionExpired();
        requestLoginPage();
    }

    private void handleSessionExpired() {
        // ViewStub.inflate throws if it is called a second time, so this method must run only once
        // per activity.
        webView = (WebView) mWebViewStub.inflate();
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // onActivityResult routes request code 1000 to handleFileChooserResult. File choosing goes
        // through the permission helper instead of starting directly.
        chromeClient = new FileUploadWebChromeClient(this,
                1000) {
            @Override
            protected void startFileChooser(Intent contentIntent, Intent chooserIntent) {
                HkiaLoginPermissionHelper.requestLoginPermission(AaCommHkiaLoginActivity.this,
                        contentIntent,
                        chooserIntent
                );
            }
        };

        webView.setWebChromeClient(chromeClient);
        webView.setLongClickable(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url.contains("/#/mobile/success/")) {
                    // This is the successful result page
                    String jwt = url.substring(url.indexOf("/#/mobile/success/") + 18);
                    CommonLogger.logDebug("jwt received");
                    AaCommHkiaLoginActivity.this.handleLoginJwt(jwt);
                }
            }
        });

        // Returning true consumes every long press on the WebView.
        webView.setOnLongClickListener(v -> true);

        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookie control exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    private void requestLoginPage() {
        // The dialog is passed to both callbacks so whichever one runs dismisses it. An exception
        // from runDelayedCheck, such as a failed API call, leads to the error dialog.
        AlertDialog loading = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading)).create();
        loading.show();

        io.reactivex.disposables.Disposable subscription = io.reactivex.Observable
                .fromCallable(this::runDelayedCheck)          // background work
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // observe on Android UI thread
                .subscribe(
                        loginUrl -> onLoginUrlLoaded(loading, loginUrl),
                        throwable -> onLoginUrlError(loading, throwable)
                );

        disposables.add(subscription);
    }

    private void onLoginUrlLoaded(AlertDialog loading, String url) throws Exception {
        loading.dismiss();
        prepareCookiesAndLoad(url);
    }

    private void onLoginUrlError(AlertDialog loading, Throwable t) throws Exception {
        loading.dismiss();
        CommonLogger.logThrowable(t);
        setupKeyboardListener();
    }

    void prepareCookiesAndLoad(String url) {
        try {
            URL domain = new URL(url);
            String customCookie = new StringBuilder()
                    .append("DT=").append(LogoutHelper.getAppInstallId())
                    .append(";")
                    .toString();
            String cookieDomain = domain.getProtocol() + "://" + domain.getHost();
            CookieManager.getInstance().setCookie(cookieDomain, customCookie);
            customCookie = new StringBuilder()
                    .append("locale=").append(AppLanguageManager.isEnglish() ? "en" : "zh")
                    .append(";")
                    .toString();
            CookieManager.getInstance().setCookie(cookieDomain, customCookie, result -> {
                webView.loadUrl(url);
            });
        } catch (Exception e) {
            CommonLogger.logException(e);
            this.setupKeyboardListener();
        }
    }

    /**
     * Returns the linked email of the first stored account only when its parsed login response has
     * aca and user set and is_linked_hkiarace true; otherwise it returns null. The finally block
     * closes the Realm on every return. Each call opens its own instance, so the method works from
     * both the io thread and the main thread.
     */
    private String isStartUpActivity() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        try {
            RealmResults<AaCommRealmAccountInfo> sessions = realm.where(AaCommRealmAccountInfo.class).findAll();
            if (sessions.isEmpty()) {
                return null;
            }
            AaCommRealmAccountInfo session = sessions.first();
            if (null == session) {
                return null;
            }

            LoginResponse loginResponse = session.parseLoginResponse();
            if (loginResponse != null
                    && loginResponse.aca != null
                    && loginResponse.user != null) {
                if (loginResponse.aca.is_linked_hkiarace) {
                    return loginResponse.aca.hkiarace_email;
                }
            }
            return null;
        } finally {
            realm.close();
        }
    }

    /**
     * Needs chromeClient, which exists only after handleSessionExpired has run.
     */
    void onFileChooserResult(Intent contentIntent, Intent chooserIntent) {
        chromeClient.launchChooser(contentIntent, chooserIntent);
    }

    /**
     * Results that arrive before the WebView exists are ignored. On RESULT_OK a loading dialog
     * covers the page for 4000 ms (1000 * 4). The result is handed to the chrome client in every
     * case, including cancellation.
     */
    private void handleFileChooserResult(Intent data, int resultCode) {
        if (webView == null) {
            return;
        }
        stopService(new Intent(this, DocumentChooserActiveService.class));
        if (resultCode == RESULT_OK) {
            final AlertDialog loadingDialog = new AaCommDialogBuilder(this)
                    .setMessage(getString(R.string.aa_comm_loading))
                    .create();
            loadingDialog.show();
            new Handler().postDelayed(
                    () -> {
                        if (webView != null) {
                            loadingDialog.dismiss();
                        }
                    },
                    1000 * 4);
        }
        FileUploadWebChromeClient.handleFileResult(this, chromeClient, data, resultCode);
    }

    private void setupKeyboardListener() {
        new AaCommDialogBuilder(this)
                .setMessage(this.getString(R.string.aa_comm_network_error))
                .setPositiveText(this.getString(R.string.aa_comm_ok))
                .setPositiveListener(this::onErrorDialogOk)
                .create().show();
    }

    private void onErrorDialogOk(View view) {
        this.finish();
    }

    /**
     * Runs on the io thread. By loginMode: 0 or 1 use the login URL, 2 or 3 extend, 4 about, 5
     * login plus the linked email, and any other value login. In mode 5 a slash is added only when
     * missing, so a base ending in /login with email e becomes /login/e; with no linked email the
     * base is used unchanged.
     */
    private String runDelayedCheck() {
        String loginUrl = null;
        if (loginMode == 1 ||
                loginMode == 0) {
            loginUrl = getApiClient().getHkiaraceLoginUrl().url;
        } else if (loginMode == 2 ||
                loginMode == 3) {
            loginUrl = getApiClient().getHkiaraceExtendUrl().url;
        } else if (loginMode == 4) {
            loginUrl = getApiClient().getHkiaraceAboutUrl().url;
        } else if (loginMode == 5) {
            loginUrl = getApiClient().getHkiaraceLoginUrl().url;
            String email = isStartUpActivity();
            if (!TextUtils.isEmpty(email)) {
                if (!loginUrl.endsWith("/")) {
                    loginUrl += "/";
                }
                loginUrl += email;
            }
        } else {
            loginUrl = getApiClient().getHkiaraceLoginUrl().url;
        }
        return loginUrl;
    }

    void onCloseBtnClick() {
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.aa_comm_slide_exit);
    }

    private void handleLoginJwt(String jwt) {
        // Page-finish callbacks can arrive after the activity is destroyed; in that case no
        // activity is started.
        if (this.isDestroyed()) {
            return;
        }
        if (loginMode == -1) {
            startHandleActivity(jwt);
        } else if (loginMode == 5) {
            String bindAccount = isStartUpActivity();
            if (TextUtils.isEmpty(bindAccount)) {
                showBindDialog(jwt);
            } else {
                startAddAccountActivity(jwt);
            }
        } else {
            startAddAccountActivity(jwt);
        }
    }

    private void showBindDialog(String jwt) {
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_hkia_login_bind_desc))
                .setPositiveText(getString(R.string.aa_comm_hkia_login_bind_yes))
                .setPositiveListener(view -> onBindConfirmed(jwt, view))
                .setNegativeText(getString(R.string.aa_comm_hkia_login_bind_no))
                .setNegativeListener(this::checkKeyboardVisibility)
                .create().show();
    }

    private void onBindConfirmed(String jwt, View view) {
        startAddAccountActivity(jwt);
    }

    private void checkKeyboardVisibility(View view) {
        this.onCloseBtnClick();
    }

    private void startHandleActivity(String jwt) {
        Intent intent = new Intent(this, AaCommHkiaLoginHandleActivity.class);
        intent.putExtra("EXTRA_HKIA_JWT", jwt);
        startActivityForResult(intent, 1);
        overridePendingTransition(0, 0);
    }

    private void startAddAccountActivity(String jwt) {
        Intent intent = new Intent(this, AaCommHkiaAddAccountActivity.class);
        intent.putExtra("EXTRA_HKIA_JWT", jwt);
        startActivityForResult(intent, 2);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the handle activity closes this screen only on RESULT_CANCELED. A result
        // from the add-account activity closes it whatever the result.
        if (requestCode == 1) {
            if (resultCode == RESULT_CANCELED) {
                onCloseBtnClick();
            }
        } else if (requestCode == 2) {
            onCloseBtnClick();
        } else if (requestCode == 1000) {
            handleFileChooserResult(data, resultCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a pending URL request so its callbacks cannot touch the finished activity.
        disposables.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the same helper that startFileChooser calls.
        HkiaLoginPermissionHelper.onLoginPermissionResult(this, requestCode, grantResults);
    }
}
