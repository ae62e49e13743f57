/*
 * Shows the URL from the EXTRA_URL extra in an in-app WebView under a toolbar with a back button.
 * setupContent binds the views, then handleSessionExpired inflates the stub and configures zoom,
 * JavaScript, storage, cookies, download handling and link handling, and loadUrl starts the page.
 * Links that don't start with "http" are handed to other apps, and PDF downloads open
 * AaCommGeneralPdfViewerActivity. The back key walks WebView history before leaving.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.hkgcommunity.R;

public class AaCommInternalWebViewActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    ViewStub mWebViewStub;

    AaCommToolbar mToolbar;

    private WebView webView;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_internal_webview);
        ButterKnife.bind(this);

        mToolbar.setListener(this);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        mToolbar.setShowDivider(true);

        // handleSessionExpired inflates the stub into webView, so it must run before
        // loadUrl loads the URL.
        handleSessionExpired();
        loadUrl();
    }

    @Override
    public void onButtonClick(int buttonId) {
        if (buttonId == 0) {
            // Back
            finish();
        }
    }

    private void handleSessionExpired() {
        webView = (WebView) mWebViewStub.inflate();

        // Enable zooming
        WebSettings webSettings = webView.getSettings();

        // Overview mode with a wide viewport starts pages zoomed out to the screen width. Built-in
        // zoom with its controls hidden leaves pinch zoom only.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setUseWideViewPort(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // Download PDF in WebView
        webView.setDownloadListener(new PdfDownloadListener());

        webView.setLongClickable(false);

        webView.setWebViewClient(new UrlOverrideClient());

        webView.setOnLongClickListener(view -> checkKeyboardVisibility(view));

        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is set per WebView and exists only from API 21, hence
            // the version check; older versions get only the global setting above.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    // Consumes every long click
    private static boolean checkKeyboardVisibility(View v) {
        return true;
    }

    private class PdfDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            // Downloads of any other MIME type are ignored.
            if (Attachment.CONTENT_TYPE.PDF.mimeType.equals(mimeType)) {
                openPdfViewer(url);
            }
        }

        private void openPdfViewer(String webUrl) {
            Intent intent = new Intent(AaCommInternalWebViewActivity.this, AaCommGeneralPdfViewerActivity.class);
            intent.putExtra("EXTRA_PDF_WEB_URL", webUrl);
            startActivity(intent);

            // Exit if PDF is first page
            if (webUrl.equals(getIntent().getStringExtra("EXTRA_URL"))) {
                // onBackPressed leaves the activity only when the WebView has no earlier page;
                // otherwise it steps back one page instead.
                onBackPressed();
            }
        }
    }

    private class UrlOverrideClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This overload is called from API 24 on, and the String overload below on older
            // versions; both go through handleUrl.
            return handleUrl(request.getUrl().toString());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }

        private boolean handleUrl(String url) {
            // Any URL starting with "http", so both http and https, stays in the WebView;
            // returning false lets the WebView load it itself.
            if (url.startsWith("http")) {
                return false;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // For a link such as tel:123, a matching app is opened and the WebView skips the load.
            // When no app resolves, returning false leaves the URL to the WebView.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                return true;
            }
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // After two link taps, back first returns through those pages before the activity closes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void loadUrl() {
        webView.loadUrl(getIntent().getStringExtra("EXTRA_URL"));
    }
}
