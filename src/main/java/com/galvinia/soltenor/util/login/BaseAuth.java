/*
 * Shared finishing step for the provider logins. After a subclass obtains a user id, id token and
 * username, completeLogin exchanges the token for the server's user record, stores the chosen
 * method in SessionManager and reports the server's user name to the callback. Subclasses supply
 * the dialog helper, which must be non-null here, and an optional callback.
 */
package com.galvinia.soltenor.util.login;

import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.api.model.OAuthMeResponse;
import com.galvinia.soltenor.api.model.PreferAuthMethod;
import com.galvinia.soltenor.ui.DialogHelper;
import com.galvinia.soltenor.util.SessionManager;

import io.reactivex.Observable;

public abstract class BaseAuth {

    public interface OAuthCallback {
        void onOAuthProcessSuccess(String prefillEmail);
    }

    public abstract Observable<LoginResponse> login(PreferAuthMethod preferAuthMethod, String id, String pwd);
    protected abstract DialogHelper getDialogHelper();
    protected abstract OAuthCallback getCallback();

    final void completeLogin(String userId, String idToken, String username, AuthMethodsResponse authMethodsResponse) {
        getDialogHelper().showLoading();
        // The loading dialog stays shown until either finishLogin or handleLoginError dismisses
        // it.
        LoginService.getUserWithIdToken(idToken, authMethodsResponse.auth_name)
                .subscribe(response -> finishLogin(authMethodsResponse, idToken, userId, username, response)
                        , this::handleLoginError);
    }

    private void finishLogin(AuthMethodsResponse authMethodsResponse, String idToken, String userId, String username, OAuthMeResponse oAuthMeResponse) throws Exception {
        final PreferAuthMethod info = new PreferAuthMethod();
        info.authMethodsResponse = authMethodsResponse;
        info.idToken = idToken;
        info.userId = userId;
        info.username = username;
        // Stored before the callback runs, so the callback can read the saved method from
        // SessionManager.
        SessionManager.getInstance().setPreferAuthMethod(info);

        getDialogHelper().dismissCurrentDialog();
        // The callback may be null; the session is saved either way.
        if (getCallback() != null) {
            getCallback().onOAuthProcessSuccess(oAuthMeResponse.user_name);
        }
    }

    private void handleLoginError(Throwable throwable) throws Exception {
        getDialogHelper().dismissCurrentDialog();
        getDialogHelper().showConnectionFailDialog();
    }
}
