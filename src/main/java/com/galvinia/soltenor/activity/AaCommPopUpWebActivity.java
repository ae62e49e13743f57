/*
 * Shows one web URL in a pop-up screen with close, back and forward toolbar buttons. setupContent
 * reads the URL from the intent and queues a log job. It then inflates and configures the WebView
 * through handleSessionExpired, sets a locale cookie for the page's origin, and loads the page
 * from the cookie callback. PageWebViewClient keeps the back and forward buttons in line with the
 * history and hands non-http links to other apps; on a login route it starts native login with
 * request code 1, after which onActivityResult queues a login job and reloads. File uploads use
 * request code 1000, and PDF downloads open in the app's PDF viewer.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.job.AaCommLoginJob;
import com.galvinia.soltenor.job.AaCommWebviewLogJob;
import com.galvinia.soltenor.job.JobManagerProvider;
import com.galvinia.soltenor.service.DocumentChooserActiveService;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.ui.AaCommToolbarBtn;
import com.galvinia.soltenor.ui.FileUploadWebChromeClient;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.hkgcommunity.R;

import java.net.URL;

public class AaCommPopUpWebActivity extends SoltenorBaseActivity
        implements AaCommToolbar.AaCommToolbarListener {

    /**
     * Assigned by the generated view binder during ButterKnife.bind.
     */
    AaCommToolbar mToolbar;

    ViewStub mWebViewStub;

    /**
     * Inflated from mWebViewStub in handleSessionExpired; the navigation, cookie and result
     * handlers all call it.
     */
    private WebView webView;
    private FileUploadWebChromeClient chooserClient;
    private AaCommToolbarBtn backButton;
    private AaCommToolbarBtn forwardButton;
    /**
     * Set in onFileChooserActivityResult so that onDestroy can reach the upload loading dialog.
     */
    private AlertDialog loadingDialog;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_pop_up_web);
        ButterKnife.bind(this);

        final String url = getIntent().getStringExtra("EXTRA_URL");
        // An absent or empty URL closes the screen before any view setup, so nothing further in
        // setupContent runs.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        final String sourcePostId = getIntent().getStringExtra("EXTRA_REFERRER");
        // A missing referrer becomes an empty string, so the log job always receives a non-null
        // value.
        String referrer = TextUtils.isEmpty(sourcePostId) ? "" : sourcePostId;
        JobManagerProvider.getJobManager().addJobInBackground(new AaCommWebviewLogJob(url, referrer));

        mToolbar.setListener(this);
        mToolbar.setShowDivider(true);
        // Ids 0, 1 and 2 are the btnIndex values that onButtonClick switches on: close, back and
        // forward.
        mToolbar.addRightIconButton(0, R.drawable.aa_comm_toolbar_close);
        mToolbar.addLeftIconButton(1, R.drawable.aa_comm_webview_arrow_back);
        mToolbar.addLeftIconButton(2, R.drawable.aa_comm_webview_arrow_next);

        backButton = mToolbar.findButtonById(1);
        forwardButton = mToolbar.findButtonById(2);
        // Back and forward start disabled and hidden; PageWebViewClient.onPageFinished updates
        // them after each load.
        backButton.setEnabled(false);
        backButton.setVisibility(View.INVISIBLE);
        forwardButton.setEnabled(false);
        forwardButton.setVisibility(View.INVISIBLE);

        // Must run before the cookie step, because both the cookie callback and the fallback in
        // the catch block call webView.
        handleSessionExpired();

        try {
            URL address = new URL(url);
            String origin = address.getProtocol() + "://" + address.getHost();

            // pass the app language to the page as a cookie before loading it
            StringBuilder cookie = new StringBuilder();
            cookie.append("locale=")
                    .append(AppLanguageManager.isEnglish() ? "en" : "zh")
                    .append(";");

            // The load waits in the setCookie callback, so the request goes out after the cookie
            // call has finished.
            CookieManager.getInstance().setCookie(origin, cookie.toString(),
                    aBoolean -> loadPageAfterCookie(url, aBoolean));
        } catch (Exception e) {
            // A string that java.net.URL cannot parse skips the cookie and is loaded as it stands.
            CommonLogger.logException(e);
            webView.loadUrl(url);
        }
    }

    /**
     * aBoolean, the cookie result, is not consulted, so the page loads whether or not storing
     * succeeded.
     */
    private void loadPageAfterCookie(String url, Boolean aBoolean) {
        webView.loadUrl(url);
    }

    @Override
    public void onButtonClick(int btnIndex) {
        // Index 0 closes with the slide exit animation; 1 and 2 move through history only when a
        // step in that direction exists.
        if (btnIndex == 0) {
            this.finish();
            overridePendingTransition(0, R.anim.aa_comm_slide_exit);
        } else if (btnIndex == 2) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        } else if (btnIndex == 1) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        }
    }

    private void handleSessionExpired() {
        // ViewStub.inflate replaces the stub and works only once, so this method must run a single
        // time per activity.
        webView = (WebView) mWebViewStub.inflate();
        // Wide viewport with overview mode fits pages to the screen width, and pinch zoom works
        // without the on-screen zoom buttons.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setDownloadListener(new PdfDownloadListener());

        // Request code 1000 must match the branch in onActivityResult that routes the picker
        // result back.
        chooserClient = new FileUploadWebChromeClient(this, 1000) {
            @Override
            protected void startFileChooser(Intent chooserIntent, Intent documentChooseIntent) {
                // Starting the picker is handed to PopUpWebPermissionHelper, which also receives
                // the permission outcome in onRequestPermissionsResult.
                PopUpWebPermissionHelper.requestPopUpWebPermission(AaCommPopUpWebActivity.this, chooserIntent,
                        documentChooseIntent);
            }
        };
        webView.setWebChromeClient(chooserClient);

        webView.getSettings().setDatabaseEnabled(true);
        // Long presses are both disabled and consumed by a listener that always returns true, so
        // the web view's own long-press handling does not run.
        webView.setLongClickable(false);
        webView.setOnLongClickListener(v -> checkKeyboardVisibility(v));
        webView.setWebViewClient(new PageWebViewClient());

        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    @Override
    public void onBackPressed() {
        // System back walks the page history first and leaves only when there is none, using the
        // same exit animation as the close button.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            overridePendingTransition(0, R.anim.aa_comm_slide_exit);
        }
    }

    /**
     * Passes the document intent first, matching the parameter order of launchChooser.
     */
    void forwardChooserResult(Intent documentChooseIntent, Intent chooserIntent) {
        chooserClient.launchChooser(documentChooseIntent, chooserIntent);
    }

    private void onFileChooserActivityResult(Intent data, int resultCode) {

        // webView is still null when setupContent returned early on an empty URL.
        if (webView == null) {
            return;
        }

        final Intent activeGuide = new Intent(this, DocumentChooserActiveService.class);
        // The helper service is stopped on every result, success or cancel.
        stopService(activeGuide);

        if (resultCode == Activity.RESULT_OK) {
            // On success a loading dialog shows for 4000 ms; it is stored in loadingDialog so
            // onDestroy can dismiss it sooner.
            final AlertDialog dialog = new AaCommDialogBuilder(this)
                    .setMessage(getString(R.string.aa_comm_loading))
                    .create();
            dialog.show();
            loadingDialog = dialog;

            new Handler().postDelayed(() -> dismissLoadingDialog(dialog), 4000);
        }

        // Runs for every result code, including a cancel with null data.
        FileUploadWebChromeClient.handleFileResult(this, chooserClient, data, resultCode);
    }

    private void dismissLoadingDialog(AlertDialog dialog) {
        // The delayed dismiss acts only while the web view reference is set.
        if (webView != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // the loading dialog goes with the screen; its delayed dismiss then finds it gone
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the chooser code from handleSessionExpired; 1 is the login started by
        // redirectIfLoginPage.
        if (requestCode == 1000) {
            onFileChooserActivityResult(data, resultCode);
        } else if (requestCode == 1) {
            // A login job is queued and the page reloaded whatever resultCode the login screen
            // returned.
            JobManagerProvider.getJobManager().addJobInBackground(new AaCommLoginJob());
            webView.reload();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to PopUpWebPermissionHelper, the same helper that startFileChooser
        // calls.
        PopUpWebPermissionHelper.onPopUpWebPermissionResult(this, requestCode, grantResults);
    }

    private class PdfDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Only PDF downloads are acted on; any other MIME type is ignored.
            if (Attachment.CONTENT_TYPE.PDF.mimeType.equals(mimetype)) {
                openPdfViewer(url);
            }
        }

        private void openPdfViewer(String url) {
            Intent intent = new Intent(AaCommPopUpWebActivity.this, AaCommGeneralPdfViewerActivity.class);
            intent.putExtra("EXTRA_PDF_WEB_URL", url);
            startActivity(intent);

            // When the PDF is the URL this screen was opened with, onBackPressed steps back in
            // history or, with none, closes the screen.
            if (url.equals(getIntent().getStringExtra("EXTRA_URL"))) {
                onBackPressed();
            }
        }
    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Each button is shown exactly when it is enabled, e.g. back stays hidden on the first
            // page and appears after one link is followed.
            backButton.setEnabled(view.canGoBack());
            backButton.setVisibility(backButton.isEnabled() ? View.VISIBLE : View.INVISIBLE);
            forwardButton.setEnabled(view.canGoForward());
            forwardButton.setVisibility(forwardButton.isEnabled() ? View.VISIBLE : View.INVISIBLE);

            redirectIfLoginPage(url);
        }

        // the web session has expired: log in natively, the page is reloaded on result
        private void redirectIfLoginPage(String url) {
            if (url.toLowerCase().contains("/#/" + "login")) {
                webView.goBack();
                Intent intent = new Intent(AaCommPopUpWebActivity.this, AaCommHkiaLoginActivity.class);
                intent.putExtra("EXTRA_LOGIN_MODE", 5);
                startActivityForResult(intent, 1);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads share handleExternalUrl; the WebResourceRequest form is called on
            // newer platforms and the String form on older ones.
            return handleExternalUrl(view, request.getUrl().toString());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleExternalUrl(view, url);
        }

        // non-http links are handed to another app when one can open them
        private boolean handleExternalUrl(WebView view, String url) {
            // http and https both pass this prefix check and load in the web view; e.g. tel:123
            // goes to an app, and when none resolves, false lets the web view handle it.
            if (url.startsWith("http")) {
                return false;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                return true;
            }
            return false;
        }
    }

    // consumes every long click on the web view
    private static boolean checkKeyboardVisibility(View v) {
        return true;
    }
}
