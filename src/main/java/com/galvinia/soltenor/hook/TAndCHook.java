/*
 * Tracks whether the user must accept a new version of the terms, and shows the terms. The remote
 * update time and file id are stored as strings in app preferences. acceptTerms copies the current
 * remote time into the last-accepted key, and hasNewTerms compares the two. loadTermsForLanguage
 * loads a bundled HTML asset into a WebView.
 */
package com.galvinia.soltenor.hook;

import android.text.TextUtils;
import android.webkit.WebView;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;

public class TAndCHook extends BaseHook {
    public boolean isAcceptRequired() {
        return true;
    }

    private String getRemoteUpdateTime() {
        return SoltenorApp.getInstance().getAppPref().get("TN_REMOTE_T_AND_C_UPDATE_TIME_MS");
    }

    private String getLastAcceptedTime() {
        return SoltenorApp.getInstance().getAppPref().get("TN_LAST_ACCEPT_T_AND_C_REMOTE_FILE_TIME_MS");
    }

    public void setRemoteUpdateTime(long remoteUpdateTime) {
        SoltenorApp.getInstance().getAppPref().put("TN_REMOTE_T_AND_C_UPDATE_TIME_MS",
                String.valueOf(remoteUpdateTime));
    }

    public String getRemoteFileId() {
        return SoltenorApp.getInstance().getAppPref().get("TN_REMOTE_T_AND_C_FILE_ID");
    }

    public void setRemoteFileId(String fileId) {
        SoltenorApp.getInstance().getAppPref().put("TN_REMOTE_T_AND_C_FILE_ID", fileId);
    }

    public void acceptTerms() {
        // Records whatever remote time is stored at the moment of the call, so setRemoteUpdateTime
        // must run first for the acceptance to match the latest terms.
        SoltenorApp.getInstance().getAppPref().put("TN_LAST_ACCEPT_T_AND_C_REMOTE_FILE_TIME_MS",
                getRemoteUpdateTime());
    }

    public boolean hasNewTerms() {
        final String remoteUpdateTimeStr = getRemoteUpdateTime();
        final String lastAcceptedTimeStr = getLastAcceptedTime();
        final String termsFileId = getRemoteFileId();

        // No terms are pending unless both a remote time and a file id are stored. The comparison
        // is string equality, not ordering: remote "5000" with accepted "4000" gives true, and so
        // does remote "4000" with accepted "5000".
        if (TextUtils.isEmpty(remoteUpdateTimeStr) || TextUtils.isEmpty(termsFileId)) {
            return false;
        } else if (remoteUpdateTimeStr.equals(lastAcceptedTimeStr)) {
            return false;
        } else {
            return true;
        }
    }

    final protected boolean isWebViewReady(WebView webView) {
        if (webView == null) {
            CommonLogger.logWarn("WebView cannot be null when loading t and c");
            return false;
        }
        return true;
    }

    public void loadTermsForLanguage(WebView webView, int language) {
        // A null WebView is logged and skipped. A language outside 0-4 matches no case and leaves
        // the WebView unchanged.
        if (!isWebViewReady(webView)) {
            return;
        }

        // 0: simplified Chinese page, 1: traditional Chinese page, 2-4: default page
        switch (language) {
            case 0:
                webView.loadUrl("file:///android_asset/tandc_sc.html");
                break;

            case 1:
                webView.loadUrl("file:///android_asset/tandc_tc.html");
                break;

            case 2:
            case 3:
            case 4:
                webView.loadUrl("file:///android_asset/tandc.html");
                break;
        }
    }
}
