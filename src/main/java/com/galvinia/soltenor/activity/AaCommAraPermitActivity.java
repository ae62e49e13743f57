/*
 * Collects an ARA permit's two photos and four text fields, checks them with a server, and on
 * success stores them and moves to the OTP screen. Each photo button starts AaCommIdCameraActivity
 * with the same 0 or 1 as both photo type and request code. onActivityResult then shows the
 * cropped image, prefills fields from any scan response and marks that side as captured by making
 * its copy-only label visible. Those two labels are the shared state: the input layout and submit
 * button appear, and validateInputs passes, only when both are visible. Submitting runs the check
 * off the main thread, and a successful result writes the trimmed inputs to the account state
 * record in Realm before AaCommOtpActivity opens.
 */
package com.galvinia.soltenor.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.CompressUtils;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommCheckAraPermitResponse;
import com.galvinia.soltenor.api.model.AaCommScanAraPermitResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.CardCacheFiles;
import com.hkgcommunity.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class AaCommAraPermitActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;

    ImageView mBackImageView;
    ImageView mFrontImageView;
    TextView mFrontTextView;
    TextView mBackTextView;
    TextView mFrontCopyOnlyTextView;
    TextView mBackCopyOnlyTextView;

    EditText mCompanyEditText;
    EditText mNameEditText;
    TextView mExpiryTextView;
    EditText mNumberEditText;
    View mSubmitBtn;
    LinearLayout mInputLayout;

    /**
     * Holds the pending permit check; onDestroy clears it, which disposes the subscription so its
     * callbacks are not delivered after the screen is gone.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_ara_permit);
        ButterKnife.bind(this);

        mToolbar.setListener(this);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);

        // Starts with no cached permit images; onDestroy deletes them again on exit.
        CardCacheFiles.clearAraPermitFiles(this);
    }


    @Override
    public void onButtonClick(int id) {
        // Id 0 is the back icon added in setupContent.
        if (id == 0) {
            finish();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        CardCacheFiles.clearAraPermitFiles(this);
        disposables.clear();
    }

    void onPhotoFrontBtnClick() {
        Intent intent = new Intent(this, AaCommIdCameraActivity.class);
        // The photo type extra and the request code match, 0 for front and 1 for back, and
        // onActivityResult uses the request code to pick the side.
        intent.putExtra("EXTRA_PHOTO_TYPE", 0);
        startActivityForResult(intent, 0);
    }

    void onPhotoBackBtnClick() {
        Intent intent = new Intent(this, AaCommIdCameraActivity.class);
        intent.putExtra("EXTRA_PHOTO_TYPE", 1);
        startActivityForResult(intent, 1);
    }

    void onExpiryBtnClick() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker opens on the date in the current text if it parses, and otherwise on today.
        String text = mExpiryTextView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // expected format: dd/MM/yyyy
            try {
                // Positions 0-1, 3-4 and 6-9 hold day, month and year. A shorter or non-numeric
                // text throws, and the values parsed before the failure keep their new contents.
                // For example, text '12/ab' sets the day to 12 and keeps the current month and
                // year.
                day = Integer.parseInt(text.substring(0, 2));
                // Calendar and DatePickerDialog months are zero-based, so the displayed month is
                // reduced by one here and increased by one in setExpiryDate.
                month = Integer.parseInt(text.substring(3, 5)) - 1;
                year = Integer.parseInt(text.substring(6, 10));
            } catch (Exception e) {
                CommonLogger.logException(e);
            }
        }

        DatePickerDialog dialog = new DatePickerDialog(this,
                this::setExpiryDate, year, month, day);
        dialog.show();
    }

    private void setExpiryDate(DatePicker view, int year, int month, int dayOfMonth) {
        // Day and month are padded to two digits so the fixed positions read in onExpiryBtnClick
        // still match: day 5 with month index 2 gives '05/03/' followed by the year.
        String dateText = String.format(Locale.getDefault(), "%02d/%02d/%d",
                dayOfMonth, month + 1, year);
        mExpiryTextView.setText(dateText);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves that side unmarked and its fields unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The response stays null when no intent or extra comes back, and fillFromScan then
        // changes nothing.
        AaCommScanAraPermitResponse response = null;
        if (data != null) {
            response = (AaCommScanAraPermitResponse) data
                    .getSerializableExtra("EXTRA_RETURN_PERMIT_RESPONSE");
        }

        File actualFile = null, croppedFile;
        ImageView imageView = null;
        if (requestCode == 0) { //front page
            // The prompt label is swapped for the copy-only label, and the copy-only label's
            // visibility is what marks this side as captured.
            mFrontTextView.setVisibility(View.INVISIBLE);
            mFrontCopyOnlyTextView.setVisibility(View.VISIBLE);

            actualFile = CardCacheFiles.getAraPermitFront(this);
            croppedFile = CardCacheFiles.getAraPermitFrontCropped(this);
            imageView = mFrontImageView;
            fillFromScan("front", response);
        } else if (requestCode == 1) { //back page
            mBackTextView.setVisibility(View.INVISIBLE);
            mBackCopyOnlyTextView.setVisibility(View.VISIBLE);

            actualFile = CardCacheFiles.getAraPermitBack(this);
            croppedFile = CardCacheFiles.getAraPermitBackCropped(this);
            imageView = mBackImageView;
            fillFromScan("back", response);
        } else {
            // Any other request code loads no image and leaves both sides' state alone.
            croppedFile = null;
        }

        if (actualFile != null && imageView != null) {
            // Both memory policies bypass Picasso's memory cache, so a retaken photo at the same
            // file path is decoded fresh rather than served from the earlier decode.
            Picasso.with(this).load(croppedFile)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageView);
        }

        // The inputs are revealed once both sides are captured, in either order.
        if (mBackCopyOnlyTextView.getVisibility() == View.VISIBLE &&
                mFrontCopyOnlyTextView.getVisibility() == View.VISIBLE) {
            mInputLayout.setVisibility(View.VISIBLE);
            mSubmitBtn.setVisibility(View.VISIBLE);
        }
    }

    void onSubmitClick() {
        // Invalid input has already shown its own dialog, so no request starts.
        if (!validateInputs()) {
            return;
        }

        final AlertDialog progressDialog = new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_loading))
                .create();
        progressDialog.show();

        // The text is read here on the main thread, and the background callable sees only these
        // trimmed copies.
        final String company = mCompanyEditText.getText().toString().trim();
        final String name = mNameEditText.getText().toString().trim();
        final String expiry = mExpiryTextView.getText().toString().trim();
        final String number = mNumberEditText.getText().toString().trim();
        // The callable runs on the io scheduler and both callbacks run on the main thread, where
        // they work with dialogs and views.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable
                .fromCallable(() -> requestPermitCheck(company, name, expiry, number))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onCheckSuccess(progressDialog, response),
                        e -> onCheckError(progressDialog, e));
        disposables.add(disposable);
    }

    private void onCheckSuccess(AlertDialog progressDialog,
                                final AaCommCheckAraPermitResponse response) throws Exception {
        progressDialog.dismiss();
        handleCheckResult(response);
    }

    private void onCheckError(AlertDialog progressDialog, Throwable e) throws Exception {
        // Any failure, including an exception thrown by the API call inside the callable, ends
        // here and is reported as a network error.
        progressDialog.dismiss();
        new AaCommDialogBuilder(this)
                .setMessage(getString(R.string.aa_comm_network_error))
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create().show();
        CommonLogger.logException(e);
    }

    private boolean validateInputs() {
        // The checks run in order: both photos, company, name, expiry, then number. The first
        // failure shows a dialog naming the missing item and returns false.
        if (mBackCopyOnlyTextView.getVisibility() != View.VISIBLE ||
                mFrontCopyOnlyTextView.getVisibility() != View.VISIBLE) {
            showDialog(getString(R.string.aa_comm_ara_permit_octopus_input_all_items));
            return false;
        }
        if (isEmptyInput(mCompanyEditText)) {
            showDialog(getString(R.string.aa_comm_ara_permit_octopus_missing_input,
                    getString(R.string.aa_comm_ara_permit_company_hint)));
            return false;
        }
        if (isEmptyInput(mNameEditText)) {
            showDialog(getString(R.string.aa_comm_ara_permit_octopus_missing_input,
                    getString(R.string.aa_comm_ara_permit_name_hint)));
            return false;
        }
        // The expiry is a TextView filled by the picker or a scan, and it is checked with
        // TextUtils.isEmpty without trimming.
        if (TextUtils.isEmpty(mExpiryTextView.getText())) {
            showDialog(getString(R.string.aa_comm_ara_permit_octopus_missing_input,
                    getString(R.string.aa_comm_ara_permit_expiry_date_hint)));
            return false;
        }
        if (isEmptyInput(mNumberEditText)) {
            showDialog(getString(R.string.aa_comm_ara_permit_octopus_missing_input,
                    getString(R.string.aa_comm_ara_permit_number_hint)));
            return false;
        }
        return true;
    }

    private void showDialog(String message) {
        new AaCommDialogBuilder(this)
                .setMessage(message)
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create().show();
    }

    private boolean isEmptyInput(EditText editText) {
        // Text made only of whitespace counts as empty.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    private void handleCheckResult(final AaCommCheckAraPermitResponse response) {
        // When is_success is false, the user stays on this screen with a failure dialog and
        // nothing is saved.
        if (response.is_success){
            saveToRealm();
            startActivity(new Intent(this, AaCommOtpActivity.class));
        } else {
            new AaCommDialogBuilder(this)
                    .setMessage(getString(R.string.aa_comm_ara_permit_check_failed))
                    .setPositiveText(getString(R.string.aa_comm_ok))
                    .create().show();
        }
    }

    private void saveToRealm() {
        // The transaction runs synchronously on the main thread, so the record is written before
        // AaCommOtpActivity starts.
        Realm realm = AaCommRealmProvider.openAaCommRealm(this);
        realm.executeTransaction(this::updateRecord);
        realm.close();
    }

    /**
     * Requires an existing AaCommRealmAccountState record and throws if there is none. Stores lineSpacing 1 and
     * the four trimmed inputs through these setters, trimmed the same way as the values sent in
     * requestPermitCheck.
     */
    private void updateRecord(Realm realm) {
        AaCommRealmAccountState accountState = realm.where(AaCommRealmAccountState.class).findFirst();
        if (accountState == null) throw new IllegalStateException("Account state Object should not be null");
        accountState.setLineSpacing(1);
        accountState.setFontFamily(mCompanyEditText.getText().toString().trim());
        accountState.setTimezone(mNameEditText.getText().toString().trim());
        accountState.setDateFormat(mExpiryTextView.getText().toString().trim());
        accountState.setTimeFormat(mNumberEditText.getText().toString().trim());
    }

    private void fillFromScan(String pageType, AaCommScanAraPermitResponse response) {
        // A null response leaves the fields exactly as the user typed them.
        if (response == null) return;
        if ("front".equals(pageType)) {
            // Each scanned value passes through CompressUtils.nullToEmpty and is trimmed before it
            // overwrites the field, so a rescan replaces earlier edits. Any page type other than
            // "front" fills only the number.
            mCompanyEditText.setText(CompressUtils.nullToEmpty(response.company).trim());
            mNameEditText.setText(CompressUtils.nullToEmpty(response.name).trim());
            mExpiryTextView.setText(CompressUtils.nullToEmpty(response.expiry_date).trim());
        } else {
            mNumberEditText.setText(CompressUtils.nullToEmpty(response.permit_no).trim());
        }
    }

    /**
     * Sends the trimmed view text, read on the main thread, which matches what updateRecord stores
     * on success.
     */
    private AaCommCheckAraPermitResponse requestPermitCheck(String company, String name, String expiry, String number) {
        // The response is returned directly from the call, so the wait happens on the io thread
        // that onSubmitClick subscribes on.
        SoltenorApi api = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
        return api.checkAraPermit(company, name, expiry, number);
    }

    @Override public void onKeyboardClosed() {
        super.onKeyboardClosed();
        if (mBackCopyOnlyTextView.getVisibility() == View.VISIBLE &&
                mFrontCopyOnlyTextView.getVisibility() == View.VISIBLE) {
            // The button is shown again only when both sides are captured, the same rule
            // onActivityResult uses. The change is posted to the button's queue rather than done
            // inline.
            mSubmitBtn.post(this::showSubmitButton);
        }
    }

    private void showSubmitButton() {
        mSubmitBtn.setVisibility(View.VISIBLE);
    }

    @Override public void onKeyboardOpened() {
        super.onKeyboardOpened();
        // The submit button hides while typing whatever the capture state, and onKeyboardClosed
        // restores it.
        mSubmitBtn.setVisibility(View.GONE);
    }

}
