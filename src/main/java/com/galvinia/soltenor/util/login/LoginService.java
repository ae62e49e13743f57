/*
 * Wraps synchronous SolteNor API calls in RxJava Observables for the login screens. Most public
 * methods build an Observable whose subscribe body calls a private request method. That method
 * performs the blocking call, emits the single result and completes. The call runs on the io
 * scheduler, and the result or error is delivered on the Android main thread. Overloads without a
 * base URL read it from the shared manager when the method is called, before subscription.
 * loginWithAuthMethod does not build its own Observable: it hands off to a provider-specific
 * BaseAuth chosen by auth name.
 */
package com.galvinia.soltenor.util.login;

import android.content.Context;
import android.text.TextUtils;

import com.galvinia.securityutils.RsaHelper;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.SolteNorApi;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.api.model.GetTandCResponse;
import com.galvinia.soltenor.api.model.GetVersionResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.OAuthMeResponse;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.util.config.SharedManagerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Each public method wraps one SolteNor API call in a c_2 and sends the install id from ApiHelper
 * with it. The "3" variants read the base URL from the shared manager each time they are called,
 * so a changed server is picked up without restarting.
 */
public class LoginService {

    /**
     * Fetches the API from the app singleton on every call, so this class holds no state of its
     * own.
     */
    private static SolteNorApi getApi() {
        return SoltenorApp.getInstance().getSoltenorApi();
    }

    /**
     * Nothing is sent until a subscriber attaches; if no item arrives within 16 seconds the
     * subscriber gets a TimeoutException through onError.
     */
    public static Observable<GetVersionResponse> checkVersion(Context ctx) {
        return Observable.create((ObservableOnSubscribe<GetVersionResponse>) emitter -> requestVersion(ctx, emitter))
                .timeout(16L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Any exception thrown by the blocking call escapes this lambda, and Observable.create turns
     * it into onError instead of crashing the io thread.
     */
    private static void requestVersion(Context ctx, ObservableEmitter<GetVersionResponse> e) throws Exception {
        e.onNext(getApi().getVersionCode(ctx.getPackageName(), ApiHelper.getAppInstallId()));
        e.onComplete();
    }

    /**
     * The base URL is fixed here at call time, so an Observable kept and re-subscribed later still
     * uses the URL read when it was built.
     */
    public static Observable<GetTandCResponse> getTandC() {
        return getTandC(SharedManagerProvider.getSharedManager().getTnBaseUrl());
    }

    public static Observable<GetTandCResponse> getTandC(String tnBaseUrl) {
        return Observable.create((ObservableOnSubscribe<GetTandCResponse>) emitter -> requestTandC(tnBaseUrl, emitter))
                .timeout(16L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static void requestTandC(String tnBaseUrl, ObservableEmitter<GetTandCResponse> e) throws Exception {
        GetTandCResponse resp = getApi().getTandC(tnBaseUrl, ApiHelper.getAppInstallId());
        // RxJava 2 emitters reject a null onNext with a NullPointerException error, so a null body
        // is replaced by an empty response and subscribers get an object instead of a failure.
        if (resp == null) resp = new GetTandCResponse();
        e.onNext(resp);
        e.onComplete();
    }

    public static Observable<List<String>> getBlacklistedOs() {
        return getBlacklistedOs(SharedManagerProvider.getSharedManager().getTnBaseUrl());
    }

    public static Observable<List<String>> getBlacklistedOs(String tnBaseUrl) {
        return Observable
                .create((ObservableOnSubscribe<List<String>>) emitter -> requestBlacklistedOs(tnBaseUrl, emitter))
                .timeout(16L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static void requestBlacklistedOs(String tnBaseUrl, ObservableEmitter<List<String>> e) throws Exception {
        // Unlike the terms call, a null list here is not replaced and reaches the subscriber as an
        // error.
        e.onNext(getApi().getBlacklistedOs(tnBaseUrl, ApiHelper.getAppInstallId()));
        e.onComplete();
    }

    public static Observable<LoginResponse> login(Context ctx, String username, String password) {
        return Observable.create((ObservableOnSubscribe<LoginResponse>) emitter -> requestLogin(username, password, ctx, emitter))
                .timeout(16L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static void requestLogin(String username, String password, Context ctx, ObservableEmitter<LoginResponse> e) throws Exception {
        LoginResponse loginResponse;
        // The login route depends on this stored key: when it is null or empty, the password goes
        // through ApiHelper.encryptPasswordIfRequired to the plain login endpoint. Otherwise it is
        // RSA-encrypted with the key and sent to loginEncrypted. Both routes send the base URL,
        // install id and device id hash.
        String publicKey = SoltenorApp.getInstance().getAppPref().getString("APP_ENCRYPTION_PUBLIC_KEY");
        if (TextUtils.isEmpty(publicKey)) {
            loginResponse = getApi().login(username, SharedManagerProvider.getSharedManager().getTnBaseUrl(),
                    ApiHelper.encryptPasswordIfRequired(password), ApiHelper.getAppInstallId(), ApiHelper.getDeviceIdHash(ctx));
        } else {
            loginResponse = getApi().loginEncrypted(username, SharedManagerProvider.getSharedManager().getTnBaseUrl(),
                    RsaHelper.encrypt(password, publicKey), ApiHelper.getAppInstallId(), ApiHelper.getDeviceIdHash(ctx));
        }
        e.onNext(loginResponse);
        e.onComplete();
    }

    public static Observable<List<AuthMethodsResponse>> getAuthMethods() {
        return getAuthMethods(SharedManagerProvider.getSharedManager().getTnBaseUrl());
    }

    public static Observable<List<AuthMethodsResponse>> getAuthMethods(String tnBaseUrl) {
        return Observable.create((ObservableOnSubscribe<List<AuthMethodsResponse>>) emitter -> requestAuthMethods(tnBaseUrl, emitter))
                .timeout(16L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static void requestAuthMethods(String tnBaseUrl, ObservableEmitter<List<AuthMethodsResponse>> e) throws Exception {
        // The fixed "android" argument asks the server for the methods offered on this platform.
        e.onNext(getApi().getAuthMethods(tnBaseUrl, "android", ApiHelper.getAppInstallId()));
        e.onComplete();
    }

    public static Observable<OAuthMeResponse> getUserWithIdToken(String headerAuth, String id) {
        // This chain and loginWithIdToken pass 10L where the other chains pass 16L.
        return Observable.create((ObservableOnSubscribe<OAuthMeResponse>) emitter -> requestUserWithIdToken(headerAuth, id, emitter))
                .timeout(10L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static void requestUserWithIdToken(String headerAuth, String id, ObservableEmitter<OAuthMeResponse> e) throws Exception {
        e.onNext(getApi().getUsernameWithIdToken(SharedManagerProvider.getSharedManager().getTnBaseUrl(), headerAuth, id, ApiHelper.getAppInstallId()));
        e.onComplete();
    }

    public static Observable<LoginResponse> loginWithIdToken(String headerAuth, String id, String username, String password) {
        return Observable.create((ObservableOnSubscribe<LoginResponse>) emitter -> requestLoginWithIdToken(headerAuth, id, username, password, emitter))
                .timeout(10L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static void requestLoginWithIdToken(String headerAuth, String id, String username, String password, ObservableEmitter<LoginResponse> e) throws Exception {
        // A missing header token fails at once with a built 401 HTTP RetrofitError, without any
        // network call. Subscribers can therefore treat it like a server-side unauthorized reply.
        if (TextUtils.isEmpty(headerAuth)) {
            throw RetrofitError.httpError("", new Response("", 401, "", new ArrayList<>(), null), null, null);
        }
        e.onNext(getApi().loginWithIdToken(
                SharedManagerProvider.getSharedManager().getTnBaseUrl(), headerAuth, id, username, password, ApiHelper.getAppInstallId()));
        e.onComplete();
    }

    /**
     * Dispatches on auth_name, where only "azure" and "google" are matched. Any other value
     * returns null instead of an Observable, so callers must check the result. Timeout and
     * scheduling come from the provider's login, since none are added here.
     */
    public static Observable<LoginResponse> loginWithAuthMethod(Context ctx, PreferAuthMethod preferAuthMethod, String idToken, String accessToken) {
        BaseAuth baseAuth = null;
        String authName = preferAuthMethod.authMethodsResponse.auth_name;
        if ("azure".equals(authName)) {
            baseAuth = new SolteNorAzureAuth(ctx);

        } else if ("google".equals(authName)) {
            baseAuth = new SolteNorGoogleAuth(ctx);
        }
        if (baseAuth != null) {
            return baseAuth.login(preferAuthMethod, idToken, accessToken);
        }
        return null;
    }

    /**
     * Emits the raw Retrofit Response, leaving the caller to read the key from its body; this
     * method does not store it.
     */
    public static Observable<Response> getEncryptionPublicKey() {
        return Observable.create((ObservableOnSubscribe<Response>) emitter -> requestEncryptionPublicKey(emitter))
                .timeout(16L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private static void requestEncryptionPublicKey(ObservableEmitter<Response> e) throws Exception {
        e.onNext(getApi().getEncryptionPublicKey(ApiHelper.getAppInstallId()));
        e.onComplete();
    }

}
