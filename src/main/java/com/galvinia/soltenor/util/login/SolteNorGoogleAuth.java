/*
 * Signs users in with Google Sign-In and hands the resulting id token to the server. In the
 * interactive flow, startAuth launches the sign-in intent under requestCode and the host forwards
 * onActivityResult to handleActivityResult. handleSignInResult then either reports a user mismatch
 * or calls completeLogin with the id token and email. In the silent flow, login runs silentSignIn,
 * wraps the finished Task in an Observable and flatMaps it into LoginService.loginWithIdToken,
 * delivering on the main thread. Both flows build a new sign-in client from the server-supplied
 * client id each time.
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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

public class SolteNorGoogleAuth extends BaseAuth {
    private AuthMethodsResponse authMethodsResponse;

    private int requestCode;
    private DialogHelper dialogHelper;
    private Fragment fragment;
    private Activity activity;
    private OAuthCallback callback;
    private String expectedUserId;
    private Context context;

    /**
     * Needed for startAuth and handleActivityResult, which rely on the dialog helper, callback and
     * request code that only this constructor sets.
     */
    public SolteNorGoogleAuth(Fragment fragment, int requestCode, OAuthCallback callback) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.callback = callback;
        this.dialogHelper = new DialogHelper(fragment.getContext());
    }

    /**
     * Enough for login and signOut, which only need a context.
     */
    public SolteNorGoogleAuth(Context context) {
        this.context = context;
    }

    @Override
    protected DialogHelper getDialogHelper() {
        return this.dialogHelper;
    }

    @Override
    protected OAuthCallback getCallback() {
        return this.callback;
    }

    /**
     * requestIdToken with the server client id makes the account carry an id token issued for that
     * backend; requestEmail supplies the address later used as the username.
     */
    private GoogleSignInOptions buildSignInOptions(String clientId) {
        return new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestId()
                .requestEmail()
                .build();
    }

    private GoogleSignInClient getSignInClient(String clientId) {
        return GoogleSignIn.getClient(resolveContext(), buildSignInOptions(clientId));
    }

    public void startLogin(AuthMethodsResponse authMethodsResponse) {
        startAuth(authMethodsResponse, null);
    }

    public void startAuth(AuthMethodsResponse authMethodsResponse, String userId) {
        this.expectedUserId = userId;
        // Kept for handleSignInResult, which runs later from the activity result and passes it to
        // completeLogin.
        this.authMethodsResponse = authMethodsResponse;
        dialogHelper.showLoading();
        GoogleSignInClient googleSignInClient = getSignInClient(authMethodsResponse.config.client_id);
        Intent signInIntent = googleSignInClient.getSignInIntent();

        if (fragment != null) {
            fragment.startActivityForResult(signInIntent, requestCode);
        } else {
            activity.startActivityForResult(signInIntent, requestCode);
        }
    }

    private Context resolveContext() {
        if (context != null) return context;
        if (fragment != null) return fragment.getContext();
        return activity;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, so one host can share onActivityResult with
        // other flows.
        if (requestCode == this.requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        // Dismissed before the result is read, so the loading dialog also closes on failure;
        // completeLogin shows it again on success.
        dialogHelper.dismissCurrentDialog();
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and its status
            // code is logged below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String userId = account.getId();

            // When expectedUserId is set, differs from the account id and a callback exists, the
            // callback gets an empty string and no login happens.
            if (!TextUtils.isEmpty(expectedUserId) && !expectedUserId.equals(userId) && getCallback() != null) {
                getCallback().onOAuthProcessSuccess("");
            } else {
                completeLogin(userId, account.getIdToken(), account.getEmail(), authMethodsResponse);
            }
        } catch (ApiException e) {
            CommonLogger.logWarn("signInResult:failed code=" + e.getStatusCode());
            dialogHelper.showConnectionFailDialog();
        }
    }

    public void signOut(AuthMethodsResponse authMethodsResponse) {
        getSignInClient(authMethodsResponse.config.client_id).signOut();
    }

    /**
     * Static, so a caller without an instance can sign out; it builds its own options from the
     * same client id.
     */
    public static void signOutGoogle(Context context, AuthMethodsResponse authMethodsResponse) {
        GoogleSignIn.getClient(context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(authMethodsResponse.config.client_id).build()).signOut();
    }

    private Observable<Task<GoogleSignInAccount>> silentSignInObservable(PreferAuthMethod preferAuthMethod) {
        return Observable.create((ObservableOnSubscribe<Task<GoogleSignInAccount>>) emitter -> {
            silentSignInInto(preferAuthMethod, emitter);
        });
    }

    private void silentSignInInto(PreferAuthMethod preferAuthMethod, ObservableEmitter emitter) throws Exception {
        // The completion listener fires whether silent sign-in succeeded or failed, so failures
        // arrive as a Task rather than as an onError.
        getSignInClient(preferAuthMethod.authMethodsResponse.config.client_id)
                .silentSignIn()
                .addOnCompleteListener(task -> emitTaskResult(emitter, task));
    }

    private static void emitTaskResult(ObservableEmitter emitter, Task task) {
        // Emits exactly one Task and then completes, so the flatMap in login runs once per
        // subscription.
        emitter.onNext(task);
        emitter.onComplete();
    }

    @Override
    public Observable<LoginResponse> login(PreferAuthMethod preferAuthMethod, String username, String pwd) {
        // subscribeOn only moves the silentSignIn call onto an I/O thread. The Task completes
        // asynchronously, and observeOn moves delivery to the main thread. Errors are logged and
        // still passed on.
        return silentSignInObservable(preferAuthMethod)
                .flatMap(rx -> handleGoogleResult(preferAuthMethod, pwd, username, rx))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError((Consumer<Throwable>) CommonLogger::logThrowable);
    }

    /**
     * Any failure reading the account becomes an empty token, which is still stored and sent to
     * loginWithIdToken.
     */
    private static ObservableSource handleGoogleResult(PreferAuthMethod preferAuthMethod, String pwd, String username, Task rx) throws Exception {
        String idToken;
        try {
            GoogleSignInAccount account = (GoogleSignInAccount) rx.getResult(ApiException.class);
            idToken = account.getIdToken();
        } catch (Throwable e) {
            CommonLogger.logException(e);
            idToken = "";
        }
        preferAuthMethod.idToken = idToken;
        // Saved before the network call, so the stored token stays even if loginWithIdToken fails.
        SessionManager.getInstance().setPreferAuthMethod(preferAuthMethod);
        return LoginService.loginWithIdToken(preferAuthMethod.idToken,
                preferAuthMethod.authMethodsResponse.auth_name,
                pwd, username);
    }
}
