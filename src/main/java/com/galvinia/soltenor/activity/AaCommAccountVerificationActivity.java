/*
 * Shows the signed-in user's verification records on one screen and sends its buttons to other
 * verification screens. setupContent binds the views, builds the loading dialog and toolbar, then
 * calls handleSessionExpired. That method shows the dialog and loads on an RxJava I/O thread: it
 * reads the stored device name and session token from Realm, sends an Hkiarace check, then
 * requests the verifications list. Back on the main thread the list is sorted by create date and
 * drawn, or an error dialog closes the screen. Results from the launched screens can start the
 * same load again, and onDestroy clears pending subscriptions.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.date.DateTimeUtils;
import com.galvinia.soltenor.api.model.AaCommCheckHkiaraceResponse;
import com.galvinia.soltenor.api.model.AaCommGetVerificationsResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.DateFormatUtil;
import com.galvinia.soltenor.util.LogoutHelper;
import com.hkgcommunity.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.Collections;
import java.util.List;

public class AaCommAccountVerificationActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    /**
     * Assigned by the ViewBinder during ButterKnife.bind, which is why these fields are
     * package-private. They are null until setupContent has bound the layout.
     */
    View mContentLayout;
    View mHkiaraceDivider;
    View mHkiaraceExtendBtn;
    View mHkiaraceLayout;
    View mHkiaraceLoginBtn;
    View mHkiaraceVerifyBtn;
    View mOctopusChangeBtn;
    View mOctopusDivider;
    View mOctopusExtendBtn;
    View mOctopusLayout;
    View mOctopusVerifyBtn;
    View mSasvLayout;
    View mTrialLayout;
    AaCommToolbar mToolbar;
    TextView mHkiaraceAccountTextView;
    TextView mHkiaraceNameTextView;
    TextView mHkiaraceStatusTextView;
    TextView mHkiaraceTextView;
    TextView mOctopusCardTextView;
    TextView mOctopusStatusTextView;
    TextView mOctopusTextView;
    TextView mOctopusUnverifiedCardTextView;
    TextView mOctopusUnverifiedStatusTextView;
    TextView mSasvCardNoTextView;
    TextView mSasvNameTextView;
    TextView mSasvRejectedReasonTextView;
    TextView mSasvStatusTextView;
    TextView mTrialTextView;
    TextView mVerificationHintTextView;
    /**
     * Created in setupContent. handleSessionExpired shows it and both load callbacks dismiss it,
     * so it must exist before any load starts.
     */
    private AlertDialog mLoadingDialog;
    /**
     * Holds the load subscriptions. Clearing them in onDestroy stops results from reaching views
     * of a destroyed screen.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Started without a request code, so returning from that screen does not reload the list
     * through onActivityResult.
     */
    void onSasvChangeIdBtnClick() {
        startActivity(new Intent(this, AaCommAirportStaffVerifyActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean reload = false;
        // Only three outcomes reload: request 1 with RESULT_OK, and request 2 or 3 with any result
        // code. For example, request 1 with RESULT_CANCELED enters this branch, matches neither 2
        // nor 3, and leaves the list as it is.
        if (requestCode != 1 || resultCode != RESULT_OK) {
            if (requestCode == 2) {
                reload = true;
            } else if (requestCode == 3) {
                reload = true;
            }
            if (reload) {
                handleSessionExpired();
            }
        } else {
            handleSessionExpired();
        }
    }

    @Override
    public void onButtonClick(int buttonIndex) {
        // Index 0 is the back icon that setupContent adds with addLeftIconButton(0, ...).
        if (buttonIndex == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes each subscription added by handleSessionExpired, so callbacks of a load
        // still in flight do not run.
        mDisposables.clear();
    }

    private void handleSessionExpired() {
        // Requires setupContent to have created mLoadingDialog and bound the views. Each call
        // starts a new load, and an earlier load still in flight is not cancelled.
        mLoadingDialog.show();
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        // The hint is shown only when this AaCommRealmPref result for "KEY_CURRENT_PHASE_CONFIG" is non-null.
        // Nothing in this class hides it again.
        if (realm.where(AaCommRealmPref.class).equalTo("key", "KEY_CURRENT_PHASE_CONFIG").findFirst() != null) {
            try {
                mVerificationHintTextView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }
        // The query result is only checked for null, so closing the Realm right after is enough.
        realm.close();

        // fromCallable runs fetchVerifications on the I/O scheduler. observeOn moves both the
        // success and the error callback to the main thread, where views and the dialog can be
        // touched. Any exception from the callable, such as the IllegalStateException for a
        // missing account, reaches onLoadError.
        Disposable disposable = io.reactivex.Observable.fromCallable(() -> fetchVerifications())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> onVerificationsLoaded(list),
                e -> onLoadError(e));
        mDisposables.add(disposable);
    }

    // A failing HKIA race check is only logged; the verifications are loaded regardless.
    private List<AaCommGetVerificationsResponse> fetchVerifications() throws Exception {
        try {
            requestHkiaraceCheck();
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
        // Exceptions from this call are not caught here, so a failing verifications request fails
        // the whole load.
        return checkVerifiedAccounts();
    }

    private void onVerificationsLoaded(List<AaCommGetVerificationsResponse> response) throws Exception {
        mLoadingDialog.dismiss();
        showVerifications(response);
    }

    private void onLoadError(Throwable error) throws Exception {
        mLoadingDialog.dismiss();
        CommonLogger.logException(error);
        // The dialog's OK button finishes the activity, so any load failure ends the screen once
        // the user confirms.
        showNetworkError();
    }

    /**
     * Throws IllegalStateException when no AaCommRealmAccountInfo is stored.
     */
    private AaCommCheckHkiaraceResponse requestHkiaraceCheck() {
        // Opens its own Realm because it runs on the I/O thread. The token strings are copied to
        // locals before close, since a managed Realm object cannot be read after its Realm is
        // closed.
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountInfo account = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (account == null) {
            realm.close();
            throw new IllegalStateException("Account info cannot be null");
        }
        String token = account.getDeviceName();
        String authToken = account.getSessionToken();
        realm.close();
        return getApiClient().checkHkiarace(token, authToken);
    }

    private void showVerifications(List<AaCommGetVerificationsResponse> response) {
        // Every section is reset to its default first, so a reload does not keep views shown by
        // the previous result. Only the entries found below show their sections again.
        mTrialLayout.setVisibility(View.GONE);
        mOctopusLayout.setVisibility(View.GONE);
        mHkiaraceLayout.setVisibility(View.GONE);
        mHkiaraceDivider.setVisibility(View.GONE);
        mOctopusDivider.setVisibility(View.GONE);
        mOctopusExtendBtn.setVisibility(View.GONE);
        mOctopusChangeBtn.setVisibility(View.GONE);
        mOctopusVerifyBtn.setVisibility(View.VISIBLE);
        mHkiaraceVerifyBtn.setVisibility(View.GONE);
        mHkiaraceExtendBtn.setVisibility(View.GONE);
        mHkiaraceLoginBtn.setVisibility(View.VISIBLE);
        mOctopusCardTextView.setVisibility(View.GONE);
        mOctopusStatusTextView.setVisibility(View.GONE);
        mHkiaraceStatusTextView.setVisibility(View.GONE);
        mHkiaraceAccountTextView.setVisibility(View.GONE);
        mHkiaraceNameTextView.setVisibility(View.GONE);
        mOctopusUnverifiedCardTextView.setVisibility(View.GONE);
        mOctopusUnverifiedStatusTextView.setVisibility(View.GONE);
        mSasvLayout.setVisibility(View.GONE);
        setDrawables(mOctopusTextView, R.drawable.aa_comm_account_verification_octopus, 0);
        setWarnTextColor(mOctopusStatusTextView, false);
        setDrawables(mHkiaraceTextView, R.drawable.aa_comm_account_verification_hkiarace, 0);
        setWarnTextColor(mHkiaraceStatusTextView, false);
        // Sorts the received list in place by ascending create_date. Later entries overwrite what
        // earlier ones set, so the entry with the largest date decides each section. For example,
        // SASV entries dated 200 and 100 are drawn as 100 then 200, leaving 200's data on screen.
        Collections.sort(response, (v1, v2) -> compareCreateDate(v1, v2));

        for (AaCommGetVerificationsResponse v : response) {
            // TYPE_HKIARACE and TYPE_SASV entries are both drawn by showSasv. TYPE_ARA_PERMIT,
            // TYPE_OCTOPUS, TYPE_AA_EMAIL and any other type change no view.
            int i = v.identity_type;
            if (i == AaCommGetVerificationsResponse.TYPE_TRIAL) {
                showTrial(v);
            } else if (i == AaCommGetVerificationsResponse.TYPE_ARA_PERMIT || i == AaCommGetVerificationsResponse.TYPE_OCTOPUS) {
            } else {
                if (i == AaCommGetVerificationsResponse.TYPE_HKIARACE) {
                    showSasv(v);
                } else if (i == AaCommGetVerificationsResponse.TYPE_AA_EMAIL) {
                } else if (i == AaCommGetVerificationsResponse.TYPE_SASV) {
                    showSasv(v);
                }
            }
        }

        // Reached only on a successful load, because the error path never calls showVerifications.
        mContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The difference is truncated to int, so 100.4 and 100.9 compare as equal. An entry whose
     * date fails to parse is ordered before one whose date parses.
     */
    private static int compareCreateDate(AaCommGetVerificationsResponse o1, AaCommGetVerificationsResponse o2) {
        double d1;
        double d2;

        try {
            d1 = Double.parseDouble(o1.create_date);
            d2 = Double.parseDouble(o2.create_date);
        } catch (Exception e) {
            CommonLogger.logException(e);
            // If both dates fail to parse, Boolean.compare(false, false) returns 0 and the two
            // keep their relative order, because Collections.sort is stable.
            return Boolean.compare(isParsableDate(o1.create_date), isParsableDate(o2.create_date));
        }

        // A difference beyond int range saturates on the cast but keeps its sign. For example,
        // (int) 3.0E9 gives 2147483647, so the order stays correct.
        return (int) (d1 - d2);
    }

    /**
     * A null date also counts as unparsable, because Double.parseDouble throws on null and the
     * catch returns false.
     */
    private static boolean isParsableDate(String date) {
        try {
            Double.parseDouble(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads Realm the same way as requestHkiaraceCheck, then adds the install ID from LogoutHelper
     * to the request.
     */
    private List<AaCommGetVerificationsResponse> checkVerifiedAccounts() {
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        AaCommRealmAccountInfo account = realm.where(AaCommRealmAccountInfo.class).findFirst();
        if (account == null) {
            realm.close();
            throw new IllegalStateException("Account info cannot be null");
        }
        String token = account.getDeviceName();
        String authToken = account.getSessionToken();
        realm.close();
        return getApiClient().getVerifications(token, authToken, LogoutHelper.getAppInstallId());
    }

    private void showSasv(AaCommGetVerificationsResponse response) {
        // The layout is shown even when sasv is null, and its text views then keep whatever text
        // they last held.
        mSasvLayout.setVisibility(View.VISIBLE);

        if (response.sasv == null) {
            return;
        }

        // String concatenation turns a null octopus_no or name into the text "null".
        String cardNo = getString(R.string.aa_comm_account_verification_sasv_card_no) + " " + response.sasv.octopus_no;
        String name = getString(R.string.aa_comm_account_verification_sasv_name) + " " + response.sasv.name;
        String status = null;
        String rejectedReason = "";

        // A null status throws NullPointerException from this string switch. An unrecognised
        // status leaves the status text empty.
        switch (response.sasv.status) {
            case "PENDING_APPROVAL":
                status = getString(R.string.aa_comm_account_verification_hkg_pending);
                break;
            case "APPROVED":
                status = getString(R.string.aa_comm_account_verification_hkg_verified);
                break;
            case "REJECTED":
                status = getString(R.string.aa_comm_account_verification_hkg_rejected);
                // Only REJECTED sets a reason, so the reason view below becomes visible only for a
                // rejection.
                rejectedReason = getString(R.string.aa_comm_account_verification_hkg_rejected_reason) + "\n" + response.sasv.reject_reason;
                break;
            case "SUSPENDED":
                status = getString(R.string.aa_comm_account_verification_hkg_suspended);
                break;
            default:
                status = "";
                break;
        }

        mSasvCardNoTextView.setText(cardNo);
        mSasvNameTextView.setText(name);
        mSasvStatusTextView.setText(status);
        mSasvRejectedReasonTextView.setText(rejectedReason);
        mSasvRejectedReasonTextView.setVisibility(TextUtils.isEmpty(rejectedReason) ? View.GONE : View.VISIBLE);
    }

    private void showTrial(AaCommGetVerificationsResponse response) {
        long trialExpireTime;
        // A null or empty expiry hides the trial section. A non-empty value that is not a number
        // makes parseDouble throw, and that exception leaves showVerifications.
        if (TextUtils.isEmpty(response.expiry_date)) {
            mTrialLayout.setVisibility(View.GONE);
            return;
        }

        trialExpireTime = DateTimeUtils.toMillisDouble(Double.parseDouble(response.expiry_date));
        mTrialLayout.setVisibility(View.VISIBLE);

        String secondLine;
        // Compared against the device clock, so a trial whose expiry time equals the current
        // millisecond still counts as active.
        if (System.currentTimeMillis() > trialExpireTime) {
            secondLine = getString(R.string.aa_comm_account_verification_trial_expired);
        } else {
            String datePattern = "d MMM yyyy";
            if (AppLanguageManager.isChinese()) {
                datePattern = "yyyy年M月d日";
            }
            secondLine = getString(R.string.aa_comm_account_verification_trial_expire,
                    DateFormatUtil.formatDate(trialExpireTime, datePattern));
        }
        mTrialTextView.setText(secondLine);
    }

    /**
     * A resource ID of 0 leaves that slot without a drawable. The top and bottom drawables are
     * always cleared.
     */
    private void setDrawables(TextView textView, int startDrawable, int endDrawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(startDrawable, 0, endDrawable, 0);
    }

    /**
     * Every call in this class passes false, so the general text color is applied.
     */
    private void setWarnTextColor(TextView textView, boolean warn) {
        textView.setTextColor(androidx.core.app.ActivityCompat.getColor(this, warn ?
                R.color.aa_comm_account_verification_warn :
                R.color.aa_comm_general_text));
    }

    /**
     * Uses request code 1, so onActivityResult reloads only when AaCommOctopusActivity returns
     * RESULT_OK.
     */
    private void setupKeyboardListener()  {
        Intent i = new Intent(this, AaCommOctopusActivity.class);
        startActivityForResult(i, 1);
    }

    /**
     * Uses request code 2, so onActivityResult reloads for any result code.
     */
    private void runDelayedCheck() {
        Intent i = new Intent(this, AaCommWaitForVerificationActivity.class);
        startActivityForResult(i, 2);
    }

    void onOctopusVerifyBtnClick() {
        // The choice follows the card view's visibility as left by the last showVerifications run,
        // which sets it to GONE.
        if (mOctopusUnverifiedCardTextView.getVisibility() == View.VISIBLE) {
            runDelayedCheck();
        } else {
            setupKeyboardListener();
        }
    }

    void onOctopusExtendBtnClick() {
        runDelayedCheck();
    }

    void onOctopusChangeBtnClick() {
        setupKeyboardListener();
    }

    void onHkiaraceLoginBtnClick() {
        startHkiaraceLogin(1);
    }

    void onHkiaraceVerifyBtnClick() {
        startHkiaraceLogin(2);
    }

    void onHkiaraceExtendBtnClick() {
        startHkiaraceLogin(3);
    }

    /**
     * The mode goes in EXTRA_LOGIN_MODE: 1 for login, 2 for verify and 3 for extend, as passed by
     * the callers. The request code is always 3, so onActivityResult reloads for every mode and
     * result. The 0 passed to overridePendingTransition gives the outgoing screen no animation.
     */
    private void startHkiaraceLogin(int mode) {
        Intent i = new Intent(this, AaCommHkiaLoginActivity.class);
        i.putExtra("EXTRA_LOGIN_MODE", mode);
        startActivityForResult(i, 3);
        overridePendingTransition(R.anim.aa_comm_slide_enter, 0);
    }
    
    private void showNetworkError(){
        AaCommDialogBuilder builder = new AaCommDialogBuilder(this);
        builder.setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .setPositiveListener(view -> checkKeyboardVisibility(view))
                .create()
                .show();
    }

    /**
     * The view argument is ignored, and the activity is closed.
     */
    private void checkKeyboardVisibility(View view){
        finish();
    }

    @Override
    protected void setupContent() {
        // The order matters: bind needs the inflated layout, and the dialog and toolbar must be
        // ready before handleSessionExpired shows the dialog and starts the load.
        setContentView(R.layout.activity_aa_comm_account_verification);
        ButterKnife.bind(this);
        mLoadingDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading))
                .create();
        mToolbar.setListener(this);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
        mToolbar.setShowDivider(true);
        mToolbar.setTitle(R.string.aa_comm_account_verification_title);
        handleSessionExpired();
    }
}
