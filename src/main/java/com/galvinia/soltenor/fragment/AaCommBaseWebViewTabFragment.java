/*
 * Base for tab fragments that show one web page. The layout holds a ViewStub, and initUi inflates
 * it into a WebView and configures zoom, wide viewport, DOM and database storage, JavaScript and
 * cookies. Long presses are disabled, and the page from getUrl is then loaded; subclasses override
 * getUrl, whose default is an empty string. Downloads whose MIME type equals the PDF attachment
 * type open in the PDF viewer activity, and all other downloads are ignored.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.galvinia.soltenor.activity.AaCommGeneralPdfViewerActivity;
import com.galvinia.soltenor.api.constant.Attachment;
import com.hkgcommunity.R;

public abstract class AaCommBaseWebViewTabFragment extends BaseDisposableFragment {

    ViewStub mWebViewStub;

    private WebView webView;

    @Override
    protected void initUi() {
        // setupWebView has to run first, because webView stays null until the stub is inflated.
        setupWebView();
        webView.loadUrl(getUrl());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_aa_comm_webview_tab, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * A ViewStub removes itself from the hierarchy when inflated, so this can succeed only once
     * per created view.
     */
    private void setupWebView() {
        // The WebView is created by inflating the stub from the layout
        webView = (WebView) mWebViewStub.inflate();

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.setDownloadListener(new PdfDownloadListener());

        // The long-click listener returns true to consume the press, so no text selection or
        // context menu appears.
        webView.setLongClickable(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        CookieManager.getInstance().setAcceptCookie(true);
        // The per-WebView third-party cookie setting exists only from Lollipop onward, so older
        // devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    protected String getUrl() {
        return "";
    }

    private class PdfDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            // Any MIME type other than the PDF one falls through with no action.
            if (Attachment.CONTENT_TYPE.PDF.mimeType.equals(mimeType)) {
                openPdfViewer(url);
            }
        }

        private void openPdfViewer(String pdfUrl) {
            Intent intent = new Intent(requireContext(), AaCommGeneralPdfViewerActivity.class);
            intent.putExtra("EXTRA_PDF_WEB_URL", pdfUrl);
            startActivity(intent);

            // When the PDF is the tab's own URL and there is history, the WebView is stepped back
            // one page.
            if (pdfUrl.equals(getUrl()) && webView.canGoBack()) {
                webView.goBack();
            }
        }
    }
}
