/*
 * Decides what happens when a link inside styled text is tapped, acting as the click listener for
 * LinkSpan. onLinkClick tests the target against a fixed order of cases. Http or https links that
 * match the internal web view hook's URL rule open in GeneralInternalWebViewActivity, and tel:
 * links ask for confirmation before dialing. Links starting with # are posted on the app event
 * bus, and anything else goes out as an ACTION_VIEW intent. Anchor links are dropped unless
 * setContextId has been called.
 */
package com.galvinia.soltenor.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.spans.LinkSpan;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.GeneralInternalWebViewActivity;
import com.galvinia.soltenor.event.TextPair;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.InternalWebViewHook;
import com.hkgcommunity.R;

public class TextViewClickableSpanImpl implements LinkSpan.LinkClickListener {
    private Context     context;
    /**
     * Sent with each anchor inside a TextPair; it stays null unless setContextId is called, and
     * anchors are ignored while it is empty.
     */
    private String      contextId;
    private boolean     ignoreLinks;

    public TextViewClickableSpanImpl(Context context) {
        this.context = context;
    }

    public TextViewClickableSpanImpl(Context context, boolean ignoreLinks) {
        this.context     = context;
        this.ignoreLinks = ignoreLinks;
    }

    public TextViewClickableSpanImpl setContextId(String contextId) {
        this.contextId = contextId;

        return this;
    }

    @Override
    public void onLinkClick(final String targetLink) {
        if (ignoreLinks || TextUtils.isEmpty(targetLink)) {
            return;
        }

        InternalWebViewHook hook = (InternalWebViewHook) HookRegistry.createHook("INTERNAL_WEBVIEW");
        InternalWebViewHook.UrlRule rule = hook.getUrlRule();
        // With no rule, no link opens internally. An http link that fails the rule cannot match
        // the tel: or # cases, so it ends up in openInBrowser.
        boolean shouldOpenInWebView = rule != null && rule.matches(targetLink);

        if ((URLUtil.isHttpUrl(targetLink) || URLUtil.isHttpsUrl(targetLink)) && shouldOpenInWebView) {
            openInWebView(targetLink);
        } else if (targetLink.toLowerCase().startsWith("tel:")) {
            showDialPrompt(targetLink);
        } else if (targetLink.startsWith("#")) {
            dispatchAnchorEvent(targetLink);
        } else {
            openInBrowser(targetLink);
        }
    }

    private void dispatchAnchorEvent(String anchor) {
        if (TextUtils.isEmpty(contextId)) {
            return;
        }

        TextPair pair = new TextPair(contextId, anchor);
        SoltenorApp.getInstance().getEventBus().dispatchEvent(pair);
    }

    /**
     * Exceptions from parsing the link or starting the activity, such as no app handling the URI,
     * are logged, and the tap then has no effect.
     */
    private void openInBrowser(String targetLink) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(targetLink));

            context.startActivity(intent);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    private void openInWebView(String targetLink) {
        Intent intent = new Intent(context, GeneralInternalWebViewActivity.class);
        intent.putExtra("EXTRA_WEB_URL", targetLink);
        intent.putExtra("EXTRA_USE_CUSTOM_TOOLBAR", true);
        context.startActivity(intent);
    }

    /**
     * Back presses and outside taps cannot close the dialog, only its buttons can. Call reuses
     * openInBrowser, which sends the tel: URI in an ACTION_VIEW intent.
     */
    private void showDialPrompt(final String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.phone_dial_dialog_title)
                .setPositiveButton(R.string.phone_dial_dialog_call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openInBrowser(number);
                    }
                })
                .setNegativeButton(R.string.phone_dial_dialog_cancel, null)
                .setCancelable(false);

        builder.create().show();
    }
}
