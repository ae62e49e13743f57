/*
 * Collects a front and a back photo of a card, then stores the card type and branches on it.
 * setupContent reads the card type from the intent, fills in the texts and shows any cropped
 * photos already cached. The two photo buttons launch AaCommIdCameraActivity, and on RESULT_OK the
 * matching cached crop is loaded again. The copy-only labels become visible only once a photo is
 * shown, and onSubmitClick goes on only when both are visible. Type 1 starts
 * SasvVerificationHelper, whose disposable is kept until onDestroy; any other type opens
 * AaCommCompanyStaffCardActivity.
 */
package com.galvinia.soltenor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.CardCacheFiles;
import com.galvinia.soltenor.util.SasvVerificationHelper;
import com.hkgcommunity.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.io.File;

public class AaCommOctopusActivity extends SoltenorBaseActivity implements AaCommToolbar.AaCommToolbarListener {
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
   * Holds the subscription from onSubmitClick so that onDestroy can clear it.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  private int cardType;

  @Override
  protected void setupContent() {
    setContentView(R.layout.activity_aa_comm_octopus);
    ButterKnife.bind(this);
    mToolbar.setListener(this);
    mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);
    // A missing extra means 1, which picks aa_comm_verify_id_by_octopus_airport here and the
    // SasvVerificationHelper path in onSubmitClick.
    cardType = getIntent().getIntExtra("EXTRA_CARD_TYPE", 1);
    String octopusType = getString(cardType == 1
        ? R.string.aa_comm_verify_id_by_octopus_airport
        : R.string.aa_comm_verify_id_by_octopus_personal);
    mTitleTextView.setText(octopusType);
    mDescTextView.setText(getString(R.string.aa_comm_octopus_desc, octopusType));
    mFrontTextView.setText(getString(R.string.aa_comm_octopus_front, octopusType));
    mBackTextView.setText(getString(R.string.aa_comm_octopus_back, octopusType));
    // Both calls run at start so that photos already in the cache appear at once.
    showFrontPhoto();
    showBackPhoto();
  }

  @Override
  public void onButtonClick(int button) {
    if (button == 0) {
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
    // The front uses photo type 2 with request code 0, and the back uses 3 with 1;
    // onActivityResult tells them apart by request code.
    intent.putExtra("EXTRA_PHOTO_TYPE", 2);
    intent.putExtra("EXTRA_OCTOPUS_TYPE", cardType);
    startActivityForResult(intent, 0);
  }

  void onPhotoBackBtnClick() {
    Intent intent = new Intent(this, AaCommIdCameraActivity.class);
    intent.putExtra("EXTRA_PHOTO_TYPE", 3);
    intent.putExtra("EXTRA_OCTOPUS_TYPE", cardType);
    startActivityForResult(intent, 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK leaves the screen as it was.
    if (resultCode == RESULT_OK) {
      if (requestCode == 0) {
        showFrontPhoto();
      } else if (requestCode == 1) {
        mBackTextView.setVisibility(View.INVISIBLE);
        showBackPhoto();
      }
    }
  }

  private void showFrontPhoto() {
    File frontFile = CardCacheFiles.getOctopusFront(this);
    File frontFileCropped = CardCacheFiles.getOctopusFrontCropped(this);
    ImageView imageView = mFrontImageView;
    // The full file and the cropped file must both exist; only the cropped one is shown, and the
    // copy-only label turning visible is what validateInputs checks.
    if (frontFile.exists() && frontFileCropped.exists()) {
      mFrontTextView.setVisibility(View.INVISIBLE);
      mFrontCopyOnlyTextView.setVisibility(View.VISIBLE);
      Picasso.with(this).load(frontFileCropped)
          .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imageView);
    }
  }

  private void showBackPhoto() {
    File backFile = CardCacheFiles.getOctopusBack(this);
    File backFileCropped = CardCacheFiles.getOctopusBackCropped(this);
    ImageView imageView = mBackImageView;
    if (backFile.exists() && backFileCropped.exists()) {
      mBackTextView.setVisibility(View.INVISIBLE);
      mBackCopyOnlyTextView.setVisibility(View.VISIBLE);
      Picasso.with(this).load(backFileCropped)
          .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(imageView);
    }
  }

  void onSubmitClick() {
    if (!validateInputs()) {
      return;
    }
    // SasvVerificationHelper reads the card type from the registration state (AaCommRealmAccountState.getCardType)
    try (Realm realm = AaCommRealmProvider.openAaCommRealm(this)) {
      // Written in a synchronous transaction, and the realm is closed by try-with-resources before
      // the branch below, so the type is already stored when verification starts.
      realm.executeTransaction(r -> r.where(AaCommRealmAccountState.class).findFirst().setMargin(cardType));
    }
    if (cardType == 1) {
      Disposable disposable = SasvVerificationHelper.startVerification(this, getApiClient());
      disposables.add(disposable);
    } else {
      openCompanyStaffCard();
    }
  }

  private boolean validateInputs() {
    // The visibility of the two copy-only labels stands for both photos being present, since only
    // showFrontPhoto and showBackPhoto make them visible.
    if (mBackCopyOnlyTextView.getVisibility() != View.VISIBLE
        || mFrontCopyOnlyTextView.getVisibility() != View.VISIBLE) {
      showErrorDialog(getString(R.string.aa_comm_ara_permit_octopus_input_all_items));
      return false;
    }
    return true;
  }

  private void showErrorDialog(String message) {
    new AaCommDialogBuilder(this)
        .setMessage(message)
        .setPositiveText(getString(R.string.aa_comm_ok))
        .create().show();
  }

  private void openCompanyStaffCard() {
    Intent intent = new Intent(this, AaCommCompanyStaffCardActivity.class);
    startActivity(intent);
  }
}
