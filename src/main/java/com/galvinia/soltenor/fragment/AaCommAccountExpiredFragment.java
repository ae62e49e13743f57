/*
 * Shows the user's avatar and name on an account-expired screen. Its toolbar offers settings and
 * logout, and an info button opens the account-info screen. initUi opens a Realm, builds the
 * toolbar and starts an async query whose listener rebinds the profile from the first stored
 * account, and onDestroyView tears all of this down in reverse. Logout shows a loading dialog and
 * calls the logout API on an io thread with the stored session token. On the main thread it then
 * either runs LogoutHelper.logout or shows a network-error dialog.
 */
package com.galvinia.soltenor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.AaCommOpenAccountInfoActivity;
import com.galvinia.soltenor.activity.AaCommSettingsActivity;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.LoginResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommMainToolbar;
import com.galvinia.soltenor.ui.AaCommProfileAvatar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;

import retrofit.client.Response;

public class AaCommAccountExpiredFragment extends BaseDisposableFragment implements AaCommMainToolbar.ToolbarListener {

    /**
     * Filled by the generated ViewBinder and set back to null when onDestroyView unbinds.
     */
    AaCommMainToolbar mToolbar;
    AaCommProfileAvatar mProfileAvatar;
    TextView mNameTextView;

    /**
     * Opened in initUi and closed in onDestroyView; accountResults comes from this instance and is
     * only valid while it is open.
     */
    private Realm realm;
    private RealmResults<AaCommRealmAccountInfo> accountResults;

    // Disposables (RxJava)
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public static AaCommAccountExpiredFragment newInstance() {
        Bundle args = new Bundle();

        AaCommAccountExpiredFragment fragment = new AaCommAccountExpiredFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding here fills the view fields that setupToolbar and bindProfile later dereference.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_aa_comm_account_expired, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initUi() {
        // The Realm must be opened before observeAccount, which queries it.
        realm = AaCommRealmProvider.openAaCommRealm(requireContext());
        setupToolbar();
        observeAccount();
    }

    private void setupToolbar() {
        mToolbar.setTitle(R.string.aa_comm_profile_title);
        mToolbar.setShowElevation(true);
        // Button ids 0 and 1 are the values onMainToolbarBtnClick branches on.
        mToolbar.addButton(0, R.drawable.aa_comm_toolbar_settings);
        mToolbar.addButton(1, R.drawable.aa_comm_toolbar_logout);
        mToolbar.setListener(this);
    }

    private void observeAccount() {
        // findAllAsync returns at once; the listener fires when the query first completes and
        // again on every change to the account table.
        accountResults = realm.where(AaCommRealmAccountInfo.class).findAllAsync();
        accountResults.addChangeListener((results, changeSet) -> onAccountChanged(results, changeSet));
    }

    /**
     * Empty results leave the views as they are, and when several accounts exist only the first is
     * shown.
     */
    private void onAccountChanged(RealmResults<AaCommRealmAccountInfo> accounts, OrderedCollectionChangeSet changeSet) {
        if (!accounts.isEmpty()) {
            bindProfile(accounts.first());
        }
    }

    private void bindProfile(AaCommRealmAccountInfo account) {
        if (account == null) return;

        // A null login response or user also leaves the views unchanged.
        LoginResponse loginResponse = account.parseLoginResponse();
        if (loginResponse != null && loginResponse.user != null) {
            LoginResponse.User user = loginResponse.user;
            mProfileAvatar.setInitials(user.name).setImageUrl(user.pic);
            mNameTextView.setText(user.name);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops onAccountChanged from writing into views that unbind has
        // just nulled. It must come before realm.close because the results belong to that Realm.
        ButterKnife.unbind(this);

        if (accountResults != null) accountResults.removeAllChangeListeners();
        if (realm != null) realm.close();

        // Clearing disposes a logout request still in flight, and its doOnDispose callback
        // dismisses the loading dialog.
        this.disposables.clear();
    }

    @Override
    public void onMainToolbarBtnClick(int id) {
        if (id == 0) {
            openSettings();

        } else if (1 == id) {
            showLogoutDialog();
        }
    }

    private void openSettings() {
        startActivity(new Intent(requireContext(), AaCommSettingsActivity.class));
    }

    private void showLogoutDialog() {
        new AaCommDialogBuilder(requireContext()).setTitle(getString(R.string.aa_comm_logout_title))
                .setMessage(getString(R.string.aa_comm_logout_desc))
                .setPositiveText(getString(R.string.aa_comm_logout_confirm))
                .setNegativeText(getString(R.string.aa_comm_logout_cancel))
                .setPositiveListener(view -> onLogoutConfirmed(view))
                .create().show();
    }

    private void onLogoutConfirmed(View v) {
        performLogout();
    }

    /**
     * Opens its own Realm because it runs inside fromCallable on an io thread, and a Realm
     * instance is confined to the thread that opened it. It closes that Realm on both paths. When
     * no account exists, the IllegalStateException travels down the Rx chain to onLogoutError. The
     * returned value is the account's session token.
     */
    private String getAccountId() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(requireContext());
        AaCommRealmAccountInfo account = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (account == null) {
            realm.close();
            throw new IllegalStateException("Account info cannot be null");
        }
        String cookie = account.getSessionToken();
        realm.close();
        return cookie;
    }

    /**
     * Runs on the io scheduler as a blocking call, and any exception it throws becomes the Rx
     * error.
     */
    private Response requestLogout() {
        SoltenorApi api = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
        return api.logout(getAccountId(), LogoutHelper.getAppInstallId());
    }

    /**
     * The loading dialog is dismissed in exactly one of three places: success, error, or disposal
     * when the view is destroyed.
     */
    private void performLogout() {
        AlertDialog dialog = new AaCommDialogBuilder(requireContext())
                .setMessage(getString(R.string.aa_comm_loading))
                .create();
        dialog.show();

        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.fromCallable(() -> requestLogout())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnDispose(() -> dialog.dismiss())
                .subscribe(response -> onLogoutSuccess(dialog, response),
                        throwable -> onLogoutError(dialog, throwable));

        this.disposables.add(disposable);
    }

    /**
     * Static, so it touches neither the fragment nor its views; the response body is not
     * inspected.
     */
    private static void onLogoutSuccess(AlertDialog dialog, Response response) throws Exception {
        dialog.dismiss();
        LogoutHelper.logout();
    }

    /**
     * The throwable is logged, then the user sees a generic network-error dialog whatever the
     * cause, including the missing-account case.
     */
    private void onLogoutError(AlertDialog dialog, Throwable throwable) throws Exception {
        dialog.dismiss();
        CommonLogger.logThrowable(throwable);
        showNetworkError();
    }

    private void showNetworkError() {
        new AaCommDialogBuilder(requireContext()).setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create().show();
    }

    /**
     * Package-visible so the generated binder can call it on a button click; the extra asks the
     * info activity to redirect to account verification.
     */
    void onInfoBtnClick() {
        Intent intent = new Intent(requireContext(), AaCommOpenAccountInfoActivity.class);
        intent.putExtra("EXTRA_REDIRECT_TO_ACCOUNT_VERIFY", true);
        startActivity(intent);
    }
}
