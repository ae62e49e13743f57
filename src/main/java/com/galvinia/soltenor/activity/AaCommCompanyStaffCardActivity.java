/*
 * Collects photos of the front and back of a staff card and then starts the verification flow.
 * Each photo button opens AaCommIdCameraActivity with its own photo type and request code. On
 * RESULT_OK the matching side is reloaded from the card cache files. A side counts as captured
 * only when both its raw and cropped files exist. That state is recorded by showing the side's
 * copy-only label, and submit checks those labels before calling SasvVerificationHelper.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.hkgcommunity.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class AaCommCompanyStaffCardActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;

    ImageView mBackImageView;

    ImageView mFrontImageView;

    TextView mFrontTextView;

    TextView mBackTextView;

    TextView mFrontCopyOnlyTextView;

    TextView mBackCopyOnlyTextView;

    View mSubmitBtn;

    TextView mTitleTextView;

    TextView mDescTextView;

    /**
     * Holds the verification subscription so onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void setupContent() {

        setContentView(R.layout.activity_aa_comm_company_staff_card);
        ButterKnife.bind(this);

        mToolbar.setListener(this);
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);

        // Loading at start-up shows photos left in the cache from an earlier capture without
        // retaking them.
        loadFrontPhoto();
        loadBackPhoto();
    }

    @Override
    public void onButtonClick(int position) {
        // Position 0 is the back icon added in setupContent.
        if (position == 0) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    void onPhotoFrontBtnClick() {
        Intent intent = new Intent(this, AaCommIdCameraActivity.class);
        // Photo type 4 with request code 0 is the front capture; onActivityResult pairs code 0
        // with loadFrontPhoto.
        intent.putExtra("EXTRA_PHOTO_TYPE", 4);
        startActivityForResult(intent, 0);
    }

    void onPhotoBackBtnClick(){
        Intent intent = new Intent(this, AaCommIdCameraActivity.class);
        // Photo type 5 with request code 1 is the back capture, which reloads through
        // loadBackPhoto.
        intent.putExtra("EXTRA_PHOTO_TYPE", 5);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture changes nothing, so any photo already shown stays.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                loadFrontPhoto();
            } else if (requestCode == 1) {
                loadBackPhoto();
            }
        }
    }

    private void loadFrontPhoto() {

        File front = com.galvinia.soltenor.util.CardCacheFiles.getStaffCardFront(this);
        File cropped = com.galvinia.soltenor.util.CardCacheFiles.getStaffCardFrontCropped(this);

        ImageView imageView = mFrontImageView;
        // Both files must exist; otherwise the views keep their current state, so an earlier photo
        // stays visible.
        if (front.exists() && cropped.exists()) {
            // INVISIBLE rather than GONE keeps the prompt's space, so the layout does not shift.
            mFrontTextView.setVisibility(View.INVISIBLE);
            mFrontCopyOnlyTextView.setVisibility(View.VISIBLE);
            // Skipping Picasso's memory cache makes a retake saved to the same file path show the
            // new image.
            Picasso.with(this)
                    .load(cropped)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageView);
        }
    }

    private void loadBackPhoto() {

        File back = com.galvinia.soltenor.util.CardCacheFiles.getStaffCardBack(this);
        File cropped = com.galvinia.soltenor.util.CardCacheFiles.getStaffCardBackCropped(this);

        ImageView imageView = mBackImageView;
        if (back.exists() && cropped.exists()) {
            mBackTextView.setVisibility(View.INVISIBLE);
            mBackCopyOnlyTextView.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(cropped)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageView);
        }
    }

    void onSubmitClick(){

        if (!validateInputs()) {
            return;
        }

        Disposable disposable = com.galvinia.soltenor.util.SasvVerificationHelper.startVerification(this, getApiClient());
        disposables.add(disposable);
    }

    private boolean validateInputs() {

        // The copy-only labels become visible only after a photo loads, so they serve as the
        // record that both sides were captured.
        if ((mBackCopyOnlyTextView.getVisibility() == View.VISIBLE)
                && (mFrontCopyOnlyTextView.getVisibility() == View.VISIBLE)) {
            return true;
        }

        showValidationError(getString(R.string.aa_comm_company_staff_card_input_all_items));
        return false;
    }

    private void showValidationError(String message) {
        new AaCommDialogBuilder(this)
                .setMessage(message)
                .setPositiveText(getString(R.string.aa_comm_ok))
                .create()
                .show();
    }
}
