/*
 * Signs users in through ADAL against the endpoint in AuthMethodsResponse, both interactively and
 * silently. In the interactive flow, startAuth builds an AuthenticationContext and launches the
 * prompt through the fragment. The host must forward onActivityResult to handleActivityResult,
 * after which the callback either reports a user mismatch or passes the token to completeLogin. In
 * the silent flow, login builds a fresh context, fetches a token synchronously on an I/O thread
 * and exchanges it through LoginService.loginWithIdToken, delivering the result on the main
 * thread. Both flows replace the shared authContext field, so the most recently started flow
 * receives forwarded results.
 */
package com.galvinia.soltenor.util.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.ui.DialogHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.IWindowComponent;
import com.microsoft.aad.adal.PromptBehavior;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

public class SolteNorAzureAuth extends BaseAuth {
    private AuthenticationCallback<AuthenticationResult> authCallback;
    private AuthenticationContext authContext;

    private DialogHelper dialogHelper;
    private Fragment fragment;
    private Activity activity;
    private OAuthCallback callback;
    private String expectedUserId;
    private Context appContext;

    /**
     * Use this constructor for startAuth: it is the only one that sets the dialog helper and the
     * callback.
     */
    public SolteNorAzureAuth(Fragment fragment, OAuthCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
        this.dialogHelper = new DialogHelper(fragment.getContext());
    }

    /**
     * Sets only the context. That is enough for login, but it leaves dialogHelper null, so
     * startAuth needs the Fragment constructor instead.
     */
    public SolteNorAzureAuth(Context context) {
        this.appContext = context;
    }

    @Override
    protected DialogHelper getDialogHelper() {
        return this.dialogHelper;
    }

    @Override
    protected OAuthCallback getCallback() {
        return this.callback;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before any startAuth or login are ignored because no context exists
        // yet.
        if (authContext != null) {
            authContext.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void startLogin(AuthMethodsResponse authMethodsResponse) {
        startAuth(authMethodsResponse, null, null);
    }

    public void startAuth(AuthMethodsResponse authMethodsResponse, String userId, String username) {
        // A null or empty userId disables the mismatch check in onAuthResult.
        this.expectedUserId = userId;

        dialogHelper.showLoading();
        AuthMethodsResponse.AuthEndpoint auth_endpoint = authMethodsResponse.config.auth_endpoint;
        Context context = resolveContext();
        // The third argument turns on ADAL authority validation for the endpoint URL.
        authContext = new AuthenticationContext(context,
                auth_endpoint.url,
                true);

        authCallback = new AuthenticationCallback<AuthenticationResult>() {
            @Override
            public void onSuccess(AuthenticationResult authenticationResult) {
                onAuthResult(authenticationResult);
            }

            @Override
            public void onError(Exception exc) {
                CommonLogger.logException(exc);
                dialogHelper.dismissCurrentDialog();
                dialogHelper.showConnectionFailDialog();
            }

            // Example: with expectedUserId "u1", a returned id of "u2" and a callback present,
            // this calls onOAuthProcessSuccess with an empty string and skips completeLogin. With
            // no callback, it logs in anyway.
            public void onAuthResult(AuthenticationResult authenticationResult) {
                // The dialog is dismissed here, and completeLogin shows loading again for the
                // server call.
                dialogHelper.dismissCurrentDialog();

                String userId = authenticationResult.getUserInfo().getUserId();
                if (!TextUtils.isEmpty(expectedUserId) && !expectedUserId.equals(userId) && getCallback() != null) {
                    getCallback().onOAuthProcessSuccess("");
                } else {
                    completeLogin(userId, authenticationResult.getAccessToken(), authenticationResult.getUserInfo().getDisplayableId(), authMethodsResponse);
                }
            }
        };

        if (fragment != null) {
            // client_id is passed as both the resource and the client id. username is the login
            // hint, and PromptBehavior.Always asks for credentials even when a cached token
            // exists.
            authContext.acquireToken(createWindowComponent(fragment),
                    auth_endpoint.client_id,
                    auth_endpoint.client_id,
                    "http://localhost/",
                    username,
                    PromptBehavior.Always,
                    "",
                    authCallback);
        } else {
            authContext.acquireToken(activity, auth_endpoint.client_id,
                    auth_endpoint.client_id,
                    "http://localhost/",
                    username,
                    PromptBehavior.Always,
                    "",
                    authCallback);
        }
    }

    /**
     * Routes ADAL's launch through the fragment so the result comes back to that fragment's
     * onActivityResult.
     */
    private IWindowComponent createWindowComponent(final Fragment fragment) {
        return new IWindowComponent() {
            Fragment frag = fragment;

            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                frag.startActivityForResult(intent, requestCode);
            }
        };
    }

    private Observable<AuthenticationResult> silentLoginObservable(AuthMethodsResponse.AuthEndpoint authEndpoint, PreferAuthMethod preferAuthMethod) {
        // Any exception thrown inside the create block, such as one from acquireTokenSilentSync,
        // is delivered to onError rather than thrown to the subscriber.
        return Observable.create((ObservableOnSubscribe<AuthenticationResult>) emitter -> {
            acquireTokenSilentlyInto(authEndpoint, preferAuthMethod, emitter);
        });
    }

    private void acquireTokenSilentlyInto(AuthMethodsResponse.AuthEndpoint authEndpoint, PreferAuthMethod preferAuthMethod, ObservableEmitter emitter) throws Exception {
        // acquireTokenSilentSync blocks, which is why login subscribes on the I/O scheduler. It
        // uses the stored user id, not the username argument.
        emitter.onNext(authContext.acquireTokenSilentSync(authEndpoint.client_id,
                authEndpoint.client_id,
                preferAuthMethod.userId,
                true));
        emitter.onComplete();
    }

    private Context resolveContext() {
        if (appContext != null) return appContext;
        if (fragment != null) return fragment.getContext();
        return activity;
    }

    @Override
    public Observable<LoginResponse> login(PreferAuthMethod preferAuthMethod, String username, String pwd) {

        AuthMethodsResponse.AuthEndpoint auth_endpoint = preferAuthMethod.authMethodsResponse.config.auth_endpoint;

        Context context = resolveContext();
        // A new context is built here because instances from the Context constructor never run
        // startAuth.
        authContext = new AuthenticationContext(context,
                auth_endpoint.url,
                true);

        // doOnError only logs; the error still reaches the subscriber.
        return silentLoginObservable(auth_endpoint, preferAuthMethod)
                .flatMap(azureRx -> handleAzureResult(preferAuthMethod, pwd, username, azureRx))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError((Consumer<Throwable>) CommonLogger::logThrowable);
    }

    private static ObservableSource handleAzureResult(PreferAuthMethod preferAuthMethod, String pwd, String username, AuthenticationResult azureRx) throws Exception {
        // The token is kept only when both the error code and the description are empty. Otherwise
        // an empty token is stored and still passed to loginWithIdToken.
        boolean hasNoError = TextUtils.isEmpty(azureRx.getErrorCode()) && TextUtils.isEmpty(azureRx.getErrorDescription());
        preferAuthMethod.idToken = hasNoError ? azureRx.getAccessToken() : "";
        // Saved before the network call, so the session keeps this token, or the empty string,
        // even if loginWithIdToken fails.
        SessionManager.getInstance().setPreferAuthMethod(preferAuthMethod);

        return LoginService.loginWithIdToken(preferAuthMethod.idToken,
                preferAuthMethod.authMethodsResponse.auth_name,
                pwd, username);
    }
}
