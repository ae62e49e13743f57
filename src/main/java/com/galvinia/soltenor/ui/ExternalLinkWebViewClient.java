/*
 * Decides where a link tapped inside a WebView goes, instead of loading it in place. The URL is
 * first offered to DeepLinkRouter. Failing that, an http or https URL matched by the
 * INTERNAL_WEBVIEW hook's rule opens in GeneralInternalWebViewActivity with the custom toolbar
 * flag set. Anything else is handed to the system through ACTION_VIEW.
 */
package com.galvinia.soltenor.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.activity.GeneralInternalWebViewActivity;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.InternalWebViewHook;
import com.galvinia.soltenor.util.DeepLinkRouter;

public class ExternalLinkWebViewClient extends WebViewClient {

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // A true result from the router ends handling here, so no hook lookup or Activity
            // launch follows.
            if (DeepLinkRouter.openSoltenorUri(view.getContext(), url)) return true;
            InternalWebViewHook internalWebViewHook = (InternalWebViewHook) HookRegistry.createHook("INTERNAL_WEBVIEW");
            InternalWebViewHook.UrlRule urlRule = internalWebViewHook.getUrlRule();
            // A null rule counts as no match, so every link then leaves through ACTION_VIEW.
            boolean isMobileApiUrl = urlRule != null && urlRule.matches(url);
            if((URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) && isMobileApiUrl) {
                Intent intent = new Intent(view.getContext(), GeneralInternalWebViewActivity.class);
                intent.putExtra("EXTRA_WEB_URL", url);
                intent.putExtra("EXTRA_USE_CUSTOM_TOOLBAR", true);
                view.getContext().startActivity(intent);
            }

            else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            }
            // Returning true stops the WebView from loading the URL itself.
            return true;
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        // Reached only after an exception, such as a failed startActivity, has been logged; false
        // lets the WebView load the page in place.
        return false;
    }
}
