/*
 * Builds the More screen. getProjection sets the title and version text, asks the MORE_SCREEN hook
 * which rows to hide, adds the hook's extra menu rows and starts a cursor loader over the module
 * table. When that query finishes, the reset, logout, lock and QR web login rows are shown only if
 * their module id is present, terms only under extra hook conditions, and the option divider is
 * recomputed from the resulting visibility. Button taps arrive through the view binder and either
 * open activities, show confirm dialogs that end the session, send feedback mail or run an
 * asynchronous version check whose handlers return early once the fragment is detached.
 */
package com.galvinia.soltenor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.activity.ChangeLanguageActivity;
import com.galvinia.soltenor.activity.QrCodeWebLoginActivity;
import com.galvinia.soltenor.activity.UserSettingsActivity;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.api.model.GetVersionResponse;
import com.galvinia.soltenor.data.provider.SoltenorContent;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.MoreScreenHook;
import com.galvinia.soltenor.hook.TAndCHook;
import com.galvinia.soltenor.hook.UserSettingsHook;
import com.galvinia.soltenor.hook.VersionCheckingHook;
import com.galvinia.soltenor.util.AppUpdateHelper;
import com.galvinia.soltenor.util.SessionManager;
import com.hkgcommunity.R;
import com.soltenor.externalappintegrator.intent.EmailAction;
import com.soltenor.externalappintegrator.callback.ActionCallback;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fragment for the More screen: app info, settings and account options.
 */
public class MoreFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks {

    /**
     * Both hooks are assigned in getProjection before the module loader starts, so
     * updateButtonVisibility can rely on them being set when a load result arrives.
     */
    private MoreScreenHook moreScreenHook;
    private TAndCHook tAndCHook;

    /**
     * These fields are filled by MoreFragment$$ViewBinder when the view is bound and nulled in
     * onDestroyView, so they are only usable while the fragment's view exists.
     */
    View mTAndCBtn;
    View mResetAppBtn;
    TextView mAboutVersionTextView;
    TextView mVersionTextView;
    View mLanguageBtn;
    View mLogoutBtn;
    View mExtraOptionDivider;
    View mSettingsBtn;
    ViewGroup mAdditionalOptionLayout;
    View mFeedbackBtn;
    View mCheckVersionBtn;
    View mLockBtn;
    View mQrCodeWebLoginBtn;

    // Stays -1 until the version row is tapped once; then five logo taps
    // followed by a version row tap show the build info dialog.
    private int logoClickCount = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding fills the view fields and click listeners that getProjection and the handlers
        // below rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getProjection() {
        getHostActivity().getToolBarHandler().setTitle(R.string.more_title);
        // moreScreenHook has to be set here, before the flag reads and populateAdditionalOptions
        // below, which all call it.
        moreScreenHook = (MoreScreenHook)
                HookRegistry.createHook("MORE_SCREEN");
        mAboutVersionTextView.setText(getString(R.string.more_about_version,
                "1.1.4"));
        mVersionTextView.setText("1.1.4");

        boolean isAboutVersionShown = moreScreenHook.isAboutVersionVisible();
        boolean isLanguageVisible = moreScreenHook.isLanguageOptionVisible();
        boolean isCheckVersionVisible = moreScreenHook.isCheckVersionVisible();
        boolean isFeedbackEmailIsAvailable = !TextUtils.isEmpty(moreScreenHook.getFeedbackEmail());
        boolean isTAndCHidden = moreScreenHook.isTAndCHidden();
        tAndCHook = (TAndCHook) HookRegistry.createHook("T_AND_C");
        UserSettingsHook userSettingsHook =
                (UserSettingsHook) HookRegistry.createHook("USER_SETTINGS");
        // Each of these checks can only hide its row; a row whose flag allows it keeps the
        // visibility it already had. Settings is the reverse: it is only ever made visible, when
        // the hook reports item views.
        if (!isAboutVersionShown) {
            mAboutVersionTextView.setVisibility(View.GONE);
        }
        if (!isLanguageVisible) {
            // GONE frees the row's space in the layout, and updateExtraOptionDivider counts
            // it as not visible.
            mLanguageBtn.setVisibility(View.GONE);
        }
        if (userSettingsHook.hasItemViews(this, getContext(),
                (ViewGroup) getView())) {
            mSettingsBtn.setVisibility(View.VISIBLE);
        }
        if (!isFeedbackEmailIsAvailable) {
            mFeedbackBtn.setVisibility(View.GONE);
        }
        if (!isCheckVersionVisible) {
            mCheckVersionBtn.setVisibility(View.GONE);
        }
        if (isTAndCHidden) {
            mTAndCBtn.setVisibility(View.GONE);
        }

        // This first divider pass uses the hook-driven states; it runs again once the module query
        // has set the reset and logout rows.
        updateExtraOptionDivider();
        populateAdditionalOptions();
        // restartLoader discards any earlier loader with id 1 and starts a fresh query, so each
        // call re-reads the module table. The result comes back through onLoadFinished.
        getLoaderManager().restartLoader(1, null, this);
    }

    /**
     * Inflates one row per hook menu item, sets its title and wires it to that item's own
     * listener. A null list leaves the container untouched, while an empty list hides it.
     */
    private void populateAdditionalOptions() {
        List<MoreScreenHook.MenuItem> menuItems =
                moreScreenHook.getMenuItems(getContext());
        if (menuItems == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int index = 0;
        for (MoreScreenHook.MenuItem menuItem : menuItems) {
            View menu = inflater.inflate(R.layout.view_more_additional_option_item,
                    mAdditionalOptionLayout, false);
            TextView textView = (TextView) menu.findViewById(R.id.more_additional_option_item_textview);
            textView.setText(menuItem.getTitle());
            menu.setOnClickListener(menuItem.getClickListener());
            // Inserting at a rising index keeps the hook's order, so items [A, B, C]
            // appear as A, B, C, ahead of any children already there.
            mAdditionalOptionLayout.addView(menu, index++);
        }
        mAdditionalOptionLayout.setVisibility(menuItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The divider is decided from current visibility, so this must run after the rows it reads
     * have been updated. Language visible with T&C not visible shows it, and T&C, reset and logout
     * all not visible hides it; any other mix leaves it unchanged. For example, with T&C gone,
     * language gone and reset visible, neither branch matches and the divider keeps its earlier
     * state.
     */
    private void updateExtraOptionDivider() {
        boolean isTermsVisible = mTAndCBtn.getVisibility() == View.VISIBLE;
        boolean isResetVisible = mResetAppBtn.getVisibility() == View.VISIBLE;
        boolean isLogoutVisible = mLogoutBtn.getVisibility() == View.VISIBLE;
        boolean isLanguageVisible = mLanguageBtn.getVisibility() == View.VISIBLE;
        if (!isTermsVisible && isLanguageVisible) {
            mExtraOptionDivider.setVisibility(View.VISIBLE);
        } else if (!isTermsVisible && !isResetVisible && !isLogoutVisible) {
            mExtraOptionDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the toolbar's left image is forwarded to the host activity, after the base class
        // has handled the click.
        if (view.getId() == R.id.toolbar_left_imageview) {
            getHostActivity().onClick(view);
        }
    }

    void showTermsDialog() {
        TermsDialogFragment newFragment = TermsDialogFragment.newInstance(true);
        // The dialog is shown without a tag, so it cannot be found later by tag lookup.
        newFragment.show(requireFragmentManager(), null);
    }

    void increaseLogoClickCount() {
        // While the counter is still -1, logo taps are ignored, so counting only starts after the
        // version row has been tapped once.
        if (logoClickCount >= 0) {
            logoClickCount++;
        }
    }

    void checkLogoClickCount() {
        // Trace: the first version row tap moves -1 to 0, five logo taps bring it to 5, and the
        // next version row tap matches, shows the dialog and resets to 0. Six logo taps give 6,
        // which does not match, and the reset to 0 means counting starts over.
        if (logoClickCount == 5) {
            showClearDataDialog();
        }
        logoClickCount = 0;
    }

    void resetApp() {
        showResetDialog();
    }

    void lockApp() {
        showLockDialog();
    }

    void openChangeLanguageScreen() {
        startActivity(new Intent(getActivity(), ChangeLanguageActivity.class));
    }

    void logout() {
        showLogoutDialog();
    }

    void showSettings() {
        startActivity(new Intent(getContext(), UserSettingsActivity.class));
    }

    void sendFeedback() {
        // The recipient is re-read from the same hook value whose emptiness decided in
        // getProjection whether this button stays visible. The subject takes the form [app
        // name][version name] followed by the localized subject text.
        String recipient = moreScreenHook.getFeedbackEmail();
        String subject = "[" + getString(R.string.app_name) + "][" + DeviceUtils.getVersionName(getContext()) +
                "] " + getString(R.string.more_send_feedback_subject);
        EmailAction action = new EmailAction(recipient, subject);
        action.send(getContext(), new ActionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                // On failure the exception is logged and a long toast is shown; success needs no
                // action.
                CommonLogger.logException(e);
                Toast.makeText(getContext(), R.string.external_app_email_na,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    void openQrCodeWebLogin() {
        startActivity(new Intent(requireContext(), QrCodeWebLoginActivity.class));
    }

    void checkVersionUpdate() {
        // The loading dialog stays up until handleVersionResponse or onVersionCheckFailed
        // dismisses it. The request sends the package name and the install id, and its callback
        // forwards to one of those two handlers.
        getHostActivity().getDialogHelper().showLoadingDialog();
        SoltenorApp.getInstance().getSoltenorApi().getVersionCode(
                requireContext().getApplicationContext().getPackageName(),
                ApiHelper.getAppInstallId(),
                new Callback<GetVersionResponse>() {
                    @Override
                    public void success(GetVersionResponse getVersionResponse,
                                        Response response) {
                        handleVersionResponse(getVersionResponse);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        onVersionCheckFailed();
                    }
                });
    }

    private void handleVersionResponse(GetVersionResponse getVersionResponse) {
        if (getContext() == null) {
            // The fragment may already be detached when the response arrives
            return;
        }
        getHostActivity().getDialogHelper().dismissLoadingDialog();
        // A status of 0 shows the up-to-date message, 1 the update dialog with the response url,
        // and 2 the forced update dialog. Any other value shows nothing beyond dismissing the
        // loading dialog.
        int versionCheck = AppUpdateHelper.checkVersionStatus(getContext(),
                getVersionResponse);
        if (versionCheck == 0) {
            getHostActivity().getDialogHelper().showMessageDialog(
                    R.string.more_check_version_up_to_date);
        } else if (versionCheck == 1) {
            AppUpdateHelper.showUpdateDialog(getContext(), getVersionResponse.url, null);
        } else if (versionCheck == 2) {
            // Before the forced dialog, the stored next reminder timestamp is written as the
            // string "0". The forced dialog then takes its update option from the VERSION_CHECKING
            // hook.
            SoltenorApp.getInstance().getAppPref().putString(
                    "NEXT_FORCE_UPDATE_REMIND_TIMESTAMP",
                    String.valueOf(0));
            VersionCheckingHook versionCheckingHook = (VersionCheckingHook)
                    HookRegistry.createHook("VERSION_CHECKING");
            AppUpdateHelper.showForceUpdateDialog(getContext(),
                    getVersionResponse.url,
                    versionCheckingHook.getUpdateOption(), null);
        }
    }

    private void onVersionCheckFailed() {
        if (getContext() == null) {
            // The fragment may already be detached when the failure arrives
            return;
        }
        // The loading dialog is dismissed first, then the generic request-failed dialog is shown.
        getHostActivity().getDialogHelper().dismissLoadingDialog();
        getHostActivity().getDialogHelper().showRequestFailedDialog();
    }

    private void showLogoutDialog() {
        // The lambda only calls a static method, so the confirm action holds no reference to this
        // fragment.
        getHostActivity().getDialogHelper().showConfirmDialog(
                R.string.more_logout_desc, null,
                (dialog, which) -> confirmLogout(dialog, which));
    }

    /**
     * Logout and lock run the same two steps: the session is marked logged out, then the app
     * returns to the splash screen. dialog and which are ignored.
     */
    private static void confirmLogout(DialogInterface dialog, int which) {
        SessionManager.getInstance().setLoginState(false);
        SoltenorApp.getInstance().returnToSplashDefault();
    }

    private void showResetDialog() {
        getHostActivity().getDialogHelper().showConfirmDialog(
                R.string.more_reset_desc, null,
                (dialog, which) -> confirmReset(dialog, which));
    }

    private static void confirmReset(DialogInterface dialog, int which) {
        // Reset calls logout(true) on the app, the same action as Clear data in the build info
        // dialog.
        SoltenorApp.getInstance().logout(true);
    }

    private void showLockDialog() {
        getHostActivity().getDialogHelper().showConfirmDialog(
                R.string.more_lock_app_desc, null,
                (dialog, which) -> confirmLock(dialog, which));
    }

    private static void confirmLock(DialogInterface dialog, int which) {
        SessionManager.getInstance().setLoginState(false);
        SoltenorApp.getInstance().returnToSplashDefault();
    }

    private void showClearDataDialog() {
        // The message is fixed build info text followed by the active account id.
        String message = "APPLICATION_ID: com.hkgcommunity\nFLAVOR: hkaacommunity\nBUILD_TYPE: release\nVERSION_CODE: 2620007\nSESSION_ACCOUNT_ID: "
                + SessionManager.getInstance().getActiveAccountId();
        // requireActivity throws if the fragment is detached. OK only dismisses the dialog, while
        // Clear data runs confirmClearData.
        new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setNeutralButton("Clear data", (dialog, which) -> confirmClearData(dialog, which))
                .show();
    }

    private static void confirmClearData(DialogInterface dialog, int which) {
        SoltenorApp.getInstance().logout(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why updateButtonVisibility returns early once
        // getView() is null.
        ButterKnife.unbind(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only loader id 1 is known; any other id gets null.
        switch (id) {
            case 1:
                return createModuleLoader();
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw LoaderCallbacks signature delivers an Object, which is cast to the Cursor
        // produced by the module loader.
        onModuleCursorLoaded(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Currently do nothing
    }

    /**
     * Keeps the query's projection and its column indexes together.
     */
    static class ModuleQuery {
        private static final String[] PROJECTION = {
                SoltenorContent.Module.Columns.MODULE_ID.getName(),
        };

        static String[] getProjection() {
            return PROJECTION;
        }

        /**
         * The enum ordinals must follow PROJECTION order because updateButtonVisibility reads
         * columns by ordinal. MODULE_ID has ordinal 0 and is the only column.
         */
        enum MODULE_PROJ_COL {
            MODULE_ID
        }
    }

    private Loader<Cursor> createModuleLoader() {
        // The selection ORs five MODULE_ID = ? tests, one per entry in the argument array, so
        // adding a module id needs both a new placeholder and a new argument. Sort order is null.
        return new CursorLoader(requireContext(),
                SoltenorContent.Module.moduleUri,
                ModuleQuery.getProjection(),
                SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ? or " +
                        SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ? or " +
                        SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ? or " +
                        SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ? or " +
                        SoltenorContent.Module.Columns.MODULE_ID.getName() + " = ?",
                new String[]{
                        "app_reset",
                        "app_logout",
                        "tnc",
                        "app_lock",
                        "login_qrcode"
                },
                null
        );
    }

    public void onModuleCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        // Results from loaders other than id 1 are ignored.
        if (loader.getId() != 1) {
            return;
        }
        updateButtonVisibility(cursor);
    }

    private void updateButtonVisibility(Cursor cursor) {
        // A result can arrive after the fragment has lost its activity or its view; the fields may
        // then be null, so nothing is updated.
        if (getActivity() == null || getView() == null) {
            return;
        }
        try {
            boolean tncExist = false;
            boolean resetAppExist = false;
            boolean logoutExist = false;
            boolean lockAppExist = false;
            boolean qrCodeExist = false;
            // A null or empty cursor leaves every flag false, so reset, logout, lock and QR login
            // all end up hidden. Duplicate rows just set a flag again, and unknown ids are
            // skipped.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String moduleId = cursor.getString(ModuleQuery.MODULE_PROJ_COL.MODULE_ID.ordinal());
                    if ("app_reset".equals(moduleId)) {
                        resetAppExist = true;
                    } else if ("app_logout".equals(moduleId)) {
                        logoutExist = true;
                    } else if ("tnc".equals(moduleId)) {
                        tncExist = true;
                    } else if ("app_lock".equals(moduleId)) {
                        lockAppExist = true;
                    } else if ("login_qrcode".equals(moduleId)) {
                        qrCodeExist = true;
                    }
                } while (cursor.moveToNext());
            }
            // T&C is only touched when the hook asks for the module check and does not hide it;
            // otherwise it keeps the state from getProjection.
            if (moreScreenHook.shouldCheckTAndCModule() && !moreScreenHook.isTAndCHidden()) {
                // Terms show only when the module exists and the T&C hook also requires
                // acceptance.
                boolean isTermsVisible = tncExist && tAndCHook.isAcceptRequired();
                mTAndCBtn.setVisibility(isTermsVisible ? View.VISIBLE : View.GONE);
            }
            mResetAppBtn.setVisibility(resetAppExist ? View.VISIBLE : View.GONE);
            mLogoutBtn.setVisibility(logoutExist ? View.VISIBLE : View.GONE);
            mLockBtn.setVisibility(lockAppExist ? View.VISIBLE : View.GONE);
            mQrCodeWebLoginBtn.setVisibility(qrCodeExist ? View.VISIBLE : View.GONE);
            // The divider is recomputed after the rows change because it reads their visibility.
            updateExtraOptionDivider();
        } catch (Exception e) {
            // Any exception is logged and swallowed, so rows set before it keep their new state
            // and the rest keep their old one.
            CommonLogger.logException(e);
        }
    }
}
