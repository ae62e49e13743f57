// Stand-in for ADAL (com.microsoft.aad:adal), Azure AD's sign-in library: served, but it validates its
// authority with Azure's servers and signs in on Azure's web page, which this host can't reach. A plain
// stand-in: an interactive sign-in opens the sign-in page (AuthenticationActivity) for a result, as ADAL
// does, and hands the account signed in there to the callback once the host forwards the result; a
// silent sign-in gives the token last given for that user (ADAL's token cache, kept in memory). Only the
// members the project calls.
package com.microsoft.aad.adal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthenticationContext {

    static final int REQUEST_CODE = 1001;

    /** The tokens given so far, by user id. */
    private static final Map<String, AuthenticationResult> cache = new ConcurrentHashMap<>();

    private final Context context;
    private AuthenticationCallback<AuthenticationResult> pending;

    public AuthenticationContext(Context context, String authority, boolean validateAuthority) {
        this.context = context;
    }

    public void acquireToken(IWindowComponent window, String resource, String clientId, String redirectUri, String loginHint,
                             PromptBehavior prompt, String extraQueryParameters, AuthenticationCallback<AuthenticationResult> callback) {
        pending = callback;
        window.startActivityForResult(signInPage(loginHint), REQUEST_CODE);
    }

    public void acquireToken(Activity activity, String resource, String clientId, String redirectUri, String loginHint,
                             PromptBehavior prompt, String extraQueryParameters, AuthenticationCallback<AuthenticationResult> callback) {
        pending = callback;
        activity.startActivityForResult(signInPage(loginHint), REQUEST_CODE);
    }

    private Intent signInPage(String loginHint) {
        return new Intent(context, AuthenticationActivity.class).putExtra(AuthenticationActivity.LOGIN_HINT, loginHint);
    }

    /** The sign-in page's result: the account signed in there, or the sign-in's failure. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        AuthenticationCallback<AuthenticationResult> callback = pending;
        pending = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onError(new AuthenticationException("sign-in cancelled"));
            return;
        }
        AuthenticationResult result = new AuthenticationResult(data.getStringExtra(AuthenticationActivity.ACCESS_TOKEN),
                new UserInfo(data.getStringExtra(AuthenticationActivity.USER_ID), data.getStringExtra(AuthenticationActivity.DISPLAYABLE_ID)));
        cache.put(result.getUserInfo().getUserId(), result);
        callback.onSuccess(result);
    }

    public AuthenticationResult acquireTokenSilentSync(String resource, String clientId, String userId, boolean forceRefresh)
            throws AuthenticationException {
        AuthenticationResult result = userId == null ? null : cache.get(userId);
        if (result == null) {
            throw new AuthenticationException("no token for " + userId);
        }
        return result;
    }
}
