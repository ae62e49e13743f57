/*
 * Checks an account id with the server and opens the next sign-in screen based on the reply. A
 * subclass supplies the id through onNotFound, and startRegistrationFlow sends it along with the
 * stored registration domain, the install id and a forget-password flag. The reply's action picks
 * the screen, and the user name always travels with it. Azure and Google sign-in hand their
 * account id back through onOAuthAccount into the same check. onActivityResult routes results from
 * screens opened here back to the domain hook or to the sign-in helpers.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.InputDomainActivity;
import com.galvinia.soltenor.activity.InputPasswordActivity;
import com.galvinia.soltenor.activity.SecondFactorAuthActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.api.model.RegStateResponse;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.login.SolteNorAzureAuth;
import com.galvinia.soltenor.util.login.SolteNorGoogleAuth;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Base of InputUserIdFragment: asks the server for the registration state of the account id
 * (onNotFound) and opens the password screen ("login") or the second-factor check ("register");
 * also opens the domain input and the Azure/Google sign-in, whose account goes the same way.
 */
public abstract class AccountRegistrationFragment extends BaseFragment {

    /**
     * Only REQUEST_DOMAIN is tested here. REQUEST_GOOGLE is passed to the Google helper so it can
     * spot its own result.
     */
    private static final int REQUEST_DOMAIN = 11;
    private static final int REQUEST_GOOGLE = 10;

    /**
     * Both stay null until initAzureAuth or initGoogleAuth runs. They are kept so onActivityResult
     * can forward results to them.
     */
    private SolteNorAzureAuth azureAuth;
    private SolteNorGoogleAuth googleAuth;

    /** The account id to register or log in with. */
    protected abstract String onNotFound();

    protected final void openDomainInput() {
        startActivityForResult(new Intent(getActivity(), InputDomainActivity.class), REQUEST_DOMAIN);
    }

    /**
     * Called only when the domain screen returns RESULT_OK. By default it does nothing.
     */
    protected void onDomainSelected() {
    }

    protected final void proceedWithAccountId() {
        startRegistrationFlow();
    }

    protected final void startRegistrationFlow() {
        checkRegistrationState(onNotFound());
    }

    /**
     * The last argument is 1 in forget-password mode and 0 otherwise. The loading dialog shown
     * first is hidden in both callbacks.
     */
    private void checkRegistrationState(final String userName) {
        getHostActivity().getDialogHelper().showLoading();
        SoltenorApp.getInstance().getSoltenorApi().getRegistrationState(userName,
                SharedManagerProvider.getSharedManager().getRegistrationDomain(), ApiHelper.getAppInstallId(),
                SessionManager.getInstance().isForgetPasswordMode() ? 1 : 0, new Callback<RegStateResponse>() {
                    @Override
                    public void success(RegStateResponse regStateResponse, Response response) {
                        // The reply can arrive after the fragment has left its activity, or when
                        // the host is not a SecureBaseActivity. getHostActivity is then null, so
                        // the method returns before touching the dialog helper.
                        if (getHostActivity() == null) {
                            return;
                        }
                        getHostActivity().getDialogHelper().hideLoading();
                        onRegistrationState(userName, regStateResponse);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (getHostActivity() == null) {
                            return;
                        }
                        getHostActivity().getDialogHelper().hideLoading();
                        showGenericError();
                    }
                });
    }

    private void onRegistrationState(String userName, RegStateResponse regStateResponse) {
        Intent intent;
        // Each action is compared with a literal first, so a null action falls through to the
        // generic error without throwing. For example, "register" opens the second-factor screen
        // with the required factor.
        if ("login".equals(regStateResponse.action)) {
            intent = new Intent(getActivity(), InputPasswordActivity.class);
        } else if ("register".equals(regStateResponse.action)) {
            intent = new Intent(getActivity(), SecondFactorAuthActivity.class);
            intent.putExtra("EXTRA_REQUIRE_SECOND_FACTOR", regStateResponse.require);
        } else {
            showGenericError();
            return;
        }
        // Both screens get the same user name that was checked, whether typed or from OAuth.
        intent.putExtra("EXTRA_USER_NAME", userName);
        startActivity(intent);
    }

    protected void showGenericError() {
        getHostActivity().getDialogHelper().showConnectionError();
    }

    protected final void initAzureAuth(AuthMethodsResponse authMethodsResponse) {
        azureAuth = new SolteNorAzureAuth(this, this::onOAuthAccount);
        azureAuth.startLogin(authMethodsResponse);
    }

    protected final void initGoogleAuth(AuthMethodsResponse authMethodsResponse) {
        googleAuth = new SolteNorGoogleAuth(this, REQUEST_GOOGLE, this::onOAuthAccount);
        googleAuth.startLogin(authMethodsResponse);
    }

    private void onOAuthAccount(String accountId) {
        // A null or empty OAuth id is dropped. No loading dialog is shown and no request is sent.
        if (!TextUtils.isEmpty(accountId)) {
            checkRegistrationState(accountId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 11 reaches onDomainSelected. The Google helper is offered every result,
        // including code 11, so it has to filter by its own code.
        if (requestCode == REQUEST_DOMAIN) {
            if (resultCode == Activity.RESULT_OK) {
                onDomainSelected();
            }
        } else if (azureAuth != null) {
            azureAuth.handleActivityResult(requestCode, resultCode, data);
        }
        if (googleAuth != null) {
            googleAuth.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
