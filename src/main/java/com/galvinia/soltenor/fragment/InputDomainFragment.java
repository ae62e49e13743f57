/*
 * Lets the user enter a company domain, saves it, then checks it against the server in three
 * chained requests before finishing the host activity with RESULT_OK. The terms-and-conditions
 * response is written into the T_AND_C hook. The blacklist request stops the flow with a dialog
 * when AuthHelper.isCurrentUserInList reports a match. The auth-methods request stores its list in
 * SessionManager. Each request shows the loading dialog, and each of its callbacks hides it before
 * acting.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.GetTandCResponse;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.TAndCHook;
import com.galvinia.soltenor.util.SessionManager;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.login.AuthHelper;
import com.galvinia.soltenor.util.login.LoginService;
import com.hkgcommunity.R;

import java.util.List;

import retrofit.RetrofitError;

public class InputDomainFragment extends BaseSoltenorFragment {

    /**
     * One container shared by the three fetch steps; clear() disposes what it holds but leaves the
     * container usable.
     */
    private io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Assigned by InputDomainFragment$$ViewBinder when onCreateView binds the view.
     */
    EditText mDomainEditText;

    /**
     * The Bundle is empty, but setting it gives the fragment a non-null arguments object.
     */
    public static InputDomainFragment newInstance() {
        Bundle args = new Bundle();

        InputDomainFragment fragment = new InputDomainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_domain, container, false);
        // Binding makes mDomainEditText usable and wires the submit button to onSubmitClick.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Called by the binder on a debounced submit tap.
     */
    void onSubmitClick() {
        String domain = mDomainEditText.getText().toString().trim();
        // The trimmed text goes to AuthHelper.validateRequiredFields with the input_domain_empty
        // message; on a false result nothing is saved or requested, e.g. an entry of "   " is
        // passed as "".
        if(!AuthHelper.validateRequiredFields(R.string.input_domain_empty, getHostActivity().getDialogHelper(), domain)) {
            return;
        }

        // The domain is stored in the app preference and the shared manager before any server
        // check, so it stays saved even if a later request fails or the domain is rejected.
        SoltenorApp.getInstance().getAppPref().putString("INPUT_COMPANY_DOMAIN", domain);
        SharedManagerProvider.getSharedManager().setCompanyDomain(domain);

        checkDomain(domain);
    }

    private void checkDomain(String domain) {
        // 檢查 domain
        // 如果唔對或者完全唔啱就會有對應嘅 error msg

        fetchTermsAndConditions(domain);
    }

    // Fetch Terms and Conditions
    // ========================================================== //
    private void fetchTermsAndConditions(final String domain) {
        getHostActivity().getDialogHelper().showLoading(); // show the loading dialog
        subscriptions.add(
        LoginService.getTandC(domain) // 伺服器發起一個 request
        .subscribe(
            // 成功獲取
            response -> {
                // A lambda is used here because handleTermsResponse needs the domain as well as
                // the response.
                handleTermsResponse(domain, response);
            },

            // 獲取失敗
            this::onTermsError
        ));
    }

    // happy case
    private void handleTermsResponse(String domain, GetTandCResponse response) throws Exception {
        getHostActivity().getDialogHelper().hideLoading();

        // The cast assumes the registry returns a TAndCHook for this key.
        TAndCHook hook = (TAndCHook) HookRegistry.createHook("T_AND_C");
        // A null response, an update_date of zero or less, or an empty html_id all count as no
        // remote terms, so the hook gets a null id and -1; e.g. update_date 0 with a valid html_id
        // still takes this branch. Both branches go on to the blacklist check.
        if(response == null || response.update_date <= 0 || TextUtils.isEmpty(response.html_id)) {
            hook.setRemoteFileId(null);
            hook.setRemoteUpdateTime(-1L);
            fetchBlacklist(domain);
        }
        else {
            hook.setRemoteFileId(response.html_id);
            hook.setRemoteUpdateTime(DateTimeUtils.toMillisDouble(response.update_date));
            fetchBlacklist(domain);
        }
    }

    /**
     * Any failure of the terms request ends the flow here with the general error; blacklist and
     * config are never requested.
     */
    private void onTermsError(Throwable err) throws Exception {
        getHostActivity().getDialogHelper().hideLoading();
        getHostActivity().getDialogHelper().showGeneralError();
    }
    // ========================================================== //



    // Fetch Blacklist Response
    // ========================================================== //
    private void fetchBlacklist(String domain) {
        // Shown again because handleTermsResponse hid it before calling here.
        getHostActivity().getDialogHelper().showLoading();
        subscriptions.add(
        LoginService.getBlacklistedOs(domain)
        .subscribe(
            list -> handleBlacklistResponse(domain, list),
            this::onBlacklistError
        ));
    }

    // happy case
    private void handleBlacklistResponse(String domain, List list) throws Exception {
        getHostActivity().getDialogHelper().hideLoading();
        // When the list check is false the flow moves on to the company config; otherwise the
        // dialog's action finishes the activity without setting a result.
        if(!AuthHelper.isCurrentUserInList(list)) {
            fetchCompanyConfig(domain);
        }
        else {
            getHostActivity().getDialogHelper().showMessageWithAction(R.string.splash_disable_blacklisted_os, (di, i) -> getActivity().finish());
        }
    }

    private void onBlacklistError(Throwable err) throws Exception {
        getHostActivity().getDialogHelper().hideLoading();
        getHostActivity().getDialogHelper().showGeneralError();
    }
    // ========================================================== //



    // Fetch Company Config
    // ========================================================== //
    private void fetchCompanyConfig(String domain) {
        getHostActivity().getDialogHelper().showLoading();
        subscriptions.add(
        LoginService.getAuthMethods(domain)
        .subscribe(
             // success
            this::handleConfigResponse,

             // fail
            this::onConfigError
        ));
    }

    /**
     * Both branches finish with RESULT_OK; a null list only leaves SessionManager's auth methods
     * unchanged.
     */
    private void handleConfigResponse(List list) throws Exception {
        getHostActivity().getDialogHelper().hideLoading();

        if(list == null) {
            finishWithResult();
        }
        else {
            SessionManager.getInstance().setAvailableAuthMethods(list);
            finishWithResult();
        }
    }

    private void onConfigError(Throwable err) throws Exception {
        getHostActivity().getDialogHelper().hideLoading();

        // Errors that are not a RetrofitError become null before the status checks.
        RetrofitError error = toRetrofitError(err);

        // 404 -> next page
        if(ApiHelper.hasHttpStatus(error, 404)) {
            finishWithResult();
        }
        // 400 -> domain 唔啱 -> dialog message
        else if(ApiHelper.hasHttpStatus(error, 400)) {
            getHostActivity().getDialogHelper().showMessage(R.string.input_domain_incorrect);
        }
        // 其他 status code
        else {
            getHostActivity().getDialogHelper().showGeneralError();
        }
    }

    private RetrofitError toRetrofitError(Throwable err) {
        return err instanceof RetrofitError ? (RetrofitError) err : null;
    }

    @Override
    protected void getProjection() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flow's pending requests are disposed here, so their callbacks no longer reach the
        // host activity of a destroyed fragment.
        subscriptions.clear();
    }

    /**
     * Reached after a successful auth-methods response or a 404 from it; RESULT_OK is set before
     * finish so the launching activity receives it.
     */
    private void finishWithResult() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
    // ========================================================== //
}
