/*
 * Sends every link a WebView would follow to AaCommPopUpWebActivity, with the URL and an optional
 * referrer, so the page never navigates in place. Both shouldOverrideUrlLoading overloads funnel
 * into openInPopup, which launches the Activity and plays a slide-in animation when it can.
 */
package com.galvinia.soltenor.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.AaCommPopUpWebActivity;
import com.hkgcommunity.R;

/**
 * WebView client that opens every link in a new pop-up web Activity
 */
public class PopupUrlWebViewClient extends WebViewClient {

    /**
     * Passed unchanged as EXTRA_REFERRER on every launch; it stays null until setReferrer is
     * called.
     */
    private String referrer;

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return openInPopup(view, request.getUrl().toString());
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return openInPopup(view, url);
    }

    /* returns true when the url was handed to the pop-up Activity */
    private boolean openInPopup(WebView view, String url) {
        try {
            Intent intent = new Intent(view.getContext(), AaCommPopUpWebActivity.class);
            intent.putExtra("EXTRA_URL", url);
            intent.putExtra("EXTRA_REFERRER", referrer);
            view.getContext().startActivity(intent);
            // The slide-in animation needs an Activity, so with any other Context the launch keeps
            // the default transition; exit animation 0 means none for the current screen.
            if (view.getContext() instanceof Activity) {
                ((Activity) view.getContext()).overridePendingTransition(R.anim.aa_comm_slide_enter, 0);
            }
            return true;
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        // Reached only when the launch threw; false lets the WebView load the URL itself.
        return false;
    }
}
