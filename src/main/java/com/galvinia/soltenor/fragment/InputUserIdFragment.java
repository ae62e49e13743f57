/*
 * Screen where the user enters a login ID. getProjection registers this fragment as the
 * LoginIdView listener and opens domain input when the configuration forces it. In forget-password
 * mode it takes the account id from onNotFound: with an id it hides the input and starts the
 * registration flow, without one it leaves that mode. A typed ID is validated in submitUserId
 * before the base class continues, and Azure or Google choices go straight to the base class's
 * auth starters. onNotFound also supplies the account id for the base flow, and in forget-password
 * mode a retry dialog replaces the generic error.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.model.AuthMethodsResponse;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.LoginGeneralHook;
import com.galvinia.soltenor.ui.LoginIdView;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.hkgcommunity.R;

/**
 * The fragment to let user enter user ID.
 */
public class InputUserIdFragment extends AccountRegistrationFragment implements LoginIdView.Listener {

    /**
     * Set by the view binder in onCreateView and set back to null when onDestroyView unbinds, so
     * it is only usable while the view exists.
     */
    LoginIdView mLoginIdView;

    public static InputUserIdFragment newInstance() {
        return new InputUserIdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
    savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_input_user_id, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void getProjection() {
        super.getProjection();

        // Without this, ID submissions and login-method choices from the view never reach the
        // callbacks below.
        mLoginIdView.setListener(this);

        // force the domain input when the configuration asks for it
        if (SharedManagerProvider.getSharedManager().isDomainSwitchForced()){
            openDomainInput();
        }

        // check for forget password mode, and whether account id already provided
        if (SessionManager.getInstance().isForgetPasswordMode()) {
            // In this mode onNotFound returns the session's active username, or the one-time
            // username stored in preferences when the session has none, and that value may still
            // be empty.
            String accountId = onNotFound();
            if (TextUtils.isEmpty(accountId)) {
                // reset for forget password mode to ask for account id (and exit forget password mode)
                SessionManager.getInstance().setForgetPasswordMode(false);
            } else {
                // skip account id input by hiding its view and proceed to auth
                mLoginIdView.setVisibility(View.GONE);
                startRegistrationFlow();
            }
        }
    }

    /**
     * Only reachable when the layout has the optional bottom text view. A new LOGIN_GENERAL hook
     * is created on each click and attached to the host activity.
     */
    void onBottomTextViewClick() {
        ((LoginGeneralHook)HookRegistry.createHook("LOGIN_GENERAL")).onAttach(getHostActivity());
    }

    void submitUserId() {
        // An empty message means the input passed the view's checks. Any other text is shown to
        // the user and the flow does not proceed.
        String policyMessage = mLoginIdView.getInputError();
        if (TextUtils.isEmpty(policyMessage)){
            proceedWithAccountId();
        } else {
            getHostActivity().getDialogHelper().showMessage(policyMessage);
        }
    }

    /**
     * Returns the id the base registration flow works with: the stored username in forget-password
     * mode, otherwise whatever the login ID view currently reports.
     */
    @Override
    protected String onNotFound() {
        if (SessionManager.getInstance().isForgetPasswordMode()) {
            String userName = SessionManager.getInstance().getActiveUsername();
            if (TextUtils.isEmpty(userName)) {
                userName = SoltenorApp.getInstance().getAppPref().getString("ONE_TIME_FORGET_PASS_WORD_USERNAME");
            }
            return userName;
        } else {
            return mLoginIdView.getSolteNorLoginUserId();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and nulls mLoginIdView, so no callback may touch that field after the
        // view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onDomainSelected() {
        super.onDomainSelected();
        // Lets the base class handle the new domain first, then asks the login ID view to refresh
        // for it.
        mLoginIdView.refresh();
    }

    @Override
    public void onUserIdSubmitted() {
        submitUserId();
    }

    @Override
    public void onAzureLoginSelected(AuthMethodsResponse response) {
        initAzureAuth(response);
    }

    @Override
    public void onGoogleLoginSelected(AuthMethodsResponse response) {
        initGoogleAuth(response);
    }

    @Override
    protected void showGenericError() {
        // override simple general error dialog with retry dialog in forget password mode
        if (SessionManager.getInstance().isForgetPasswordMode()) {
            // Retry restarts the registration flow on this same screen, while cancel finishes the
            // host activity and so leaves forget-password recovery.
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.connection_fail)
                    .setPositiveButton(R.string.retry, this::onRetryClick)
                    .setNegativeButton(R.string.cancel, this::onCancelClick)
                    .show();
        } else {
            super.showGenericError();
        }
    }

    /**
     * Matches DialogInterface.OnClickListener so it can be passed as a method reference. The
     * dialog and button arguments are unused.
     */
    private void onRetryClick(DialogInterface dialog, int which) {
        startRegistrationFlow();
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        getActivity().finish();
    }
}
