/*
 * Takes one photo of an identity card, chosen by the photo type extra, and saves it as two JPEG
 * files: the full picture and a crop of the card area. The photo type decides the toolbar title,
 * the overlay over the preview, the output files and whether the images are turned to landscape.
 * The octopus type extra changes only the title and one overlay. Camera permission requests and
 * results are handed to CameraPermissionHelper. After the shutter is pressed, the loading dialog
 * stays up until the picture callback either saves both files and finishes with RESULT_OK or
 * finishes with a cancelled result.
 */
package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.PermissionSettings;
import com.galvinia.soltenor.ui.AaCommToolbar;
import com.galvinia.soltenor.util.AaCommDialogBuilder;
import com.galvinia.soltenor.util.CardCacheFiles;
import com.hkgcommunity.R;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.io.FileOutputStream;

public class AaCommIdCameraActivity extends SoltenorBaseActivity
        implements AaCommToolbar.AaCommToolbarListener {

    AaCommToolbar mToolbar;
    CameraView mCameraView;
    ImageView mOverlayImageView;
    ImageView mShootBtn;
    private AlertDialog loadingDialog;
    /**
     * 0 and 1 are the permit front and back, 2 and 3 the octopus front and back, 4 and 5 the staff
     * card front and back; any other value gets an empty title, no overlay change and no output
     * files.
     */
    private int photoType;
    /**
     * 1 selects the airport title text and back overlay; any other value selects the personal
     * ones.
     */
    private int octopusType;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_aa_comm_id_camera);
        ButterKnife.bind(this);
        photoType = getIntent().getIntExtra("EXTRA_PHOTO_TYPE", 0);
        // When the extras are missing, the defaults are photo type 0 and octopus type 1.
        octopusType = getIntent().getIntExtra("EXTRA_OCTOPUS_TYPE", 1);

        mToolbar.setListener(this);
        mToolbar.setTitle(getToolbarTitle());
        mToolbar.addLeftIconButton(0, R.drawable.aa_comm_toolbar_back);

        loadingDialog = new AaCommDialogBuilder(this)
                .setMessage(this.getString(R.string.aa_comm_loading))
                .create();
        CameraPermissionHelper.requestCameraPermission(this);
    }
     void setupCamera() {
        updateOverlay();
        // Tying the view to this activity's lifecycle opens and closes the camera along with it.
        mCameraView.setLifecycleOwner(this);
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);

                // A photo type with no files ends the activity without setting a result, which
                // leaves the default cancelled result.
                final File originalFile = getOriginalFile();
                final File previewFile = getPreviewFile();
                if (originalFile == null || previewFile == null) {
                    loadingDialog.dismiss();
                    finish();
                    return;
                }
                // Old images are deleted before decoding, so a failed save leaves no stale file
                // from an earlier capture.
                originalFile.delete();
                previewFile.delete();
                result.toBitmap(bitmap -> savePictures(result, originalFile, previewFile, bitmap));
            }

            private void savePictures(PictureResult result, File originalFile, File previewFile, android.graphics.Bitmap bitmap) {
                // A null bitmap means decoding failed, so the activity closes with a cancelled
                // result.
                if (bitmap == null) {
                    loadingDialog.dismiss();
                    setResult(Activity.RESULT_CANCELED);

                    finish();
                    return;
                }
                try {
                    final Bitmap[] res = processCapturedBitmap(bitmap,
                            result.getRotation());

                    // Recycled only when neither output is the decoded object itself; for example,
                    // a portrait permit shot is returned unchanged as res[0] and still has to be
                    // written.
                    if (res[0] != bitmap && res[1] != bitmap) {
                        bitmap.recycle();
                    }

                    {
                        FileOutputStream fos = new FileOutputStream(originalFile);
                        // res[0] is the full picture and res[1] the crop; quality 100 keeps JPEG
                        // loss as low as the encoder allows.
                        res[0].compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                    }
                    {
                        FileOutputStream fos = new FileOutputStream(previewFile);
                        res[1].compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                    }

                    loadingDialog.dismiss();
                    Intent data = new Intent();
                    // The result Intent carries no extras; the images are passed back only through
                    // the files.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } catch (Exception e) {
                    CommonLogger.logException(e);
                    loadingDialog.dismiss();
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
                CommonLogger.logException(exception);
                // The activity stays open after a camera error, so the shutter can be pressed
                // again.
                loadingDialog.dismiss();
            }

        });
    }

    private Bitmap[] processCapturedBitmap(Bitmap source, int rotation) {
        // Example: a 1920x1080 landscape shot becomes 1080x1920 portrait before cropping.
        if (source.getWidth() > source.getHeight()) {
            source = rotateBitmap(source, 90);
        }
        Bitmap bmp = cropToIdFrame(source);
        // Octopus cards are shot in landscape
        if (photoType == 3 || photoType == 2) {
            // Both outputs turn back by -90 degrees, so octopus images are stored in landscape
            // while other cards stay portrait.
            bmp = rotateBitmap(bmp, -90);
            source = rotateBitmap(source, -90);
        }
        return new Bitmap[]{source, bmp};
    }

    // Crops the vertically centred card area out of the portrait photo
    private Bitmap cropToIdFrame(Bitmap source) {
        final float ratio = 0.66f;
        final float scale = 5.5f;
        final int padding;
        final int width;
        final int height;
        // Example for 1080x1920: padding 196, width 688, height 688 / 0.66 = 1042, top (1920 -
        // 1042) / 2 = 439.
        padding = (int) (((float) source.getWidth()) / scale);
        width = source.getWidth() - padding * 2;
        // The height comes to about 0.96 of the source width, so the crop fits any bitmap at least
        // as tall as it is wide, which processCapturedBitmap ensures.
        height = (int) (((float) width) / ratio);
        return Bitmap.createBitmap(source, padding, (source.getHeight() - height) / 2, width, height);
    }

    private Bitmap rotateBitmap(Bitmap source, int angle) {
        if (angle == 0) {
            // An angle of 0 returns the same instance, so reference checks in savePictures see no
            // copy.
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        // The final true filters while rotating; a nonzero angle yields a new Bitmap and leaves
        // the source as it was.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    private String getToolbarTitle() {
        String octopusType;
        // The octopus variant text is fetched for every type but used, as a format argument, only
        // for types 2 and 3.
        if (this.octopusType == 1) {
            octopusType = this.getString(R.string.aa_comm_verify_id_by_octopus_airport);
        } else {
            octopusType = this.getString(R.string.aa_comm_verify_id_by_octopus_personal);
        }
        switch (photoType) {
            case 0:
                return this.getString(R.string.aa_comm_id_camera_ara_permit_front);
            case 1:
                return this.getString(R.string.aa_comm_id_camera_ara_permit_back);
            case 2:
                return this.getString(R.string.aa_comm_id_camera_octopus_front, octopusType);
            case 3:
                return this.getString(R.string.aa_comm_id_camera_octopus_back, octopusType);
            case 4:
                return this.getString(R.string.aa_comm_id_camera_staff_card_front);
            case 5:
                return this.getString(R.string.aa_comm_id_camera_staff_card_back);
            default:
                return "";
        }
    }
    /**
     * The cases match getPreviewFile; null for an unknown type makes onPictureTaken finish early.
     */
    private File getOriginalFile() {
        switch (photoType) {
            case 0:
                return CardCacheFiles.getAraPermitFront(this);
            case 1:
                return CardCacheFiles.getAraPermitBack(this);
            case 2:
                return CardCacheFiles.getOctopusFront(this);
            case 3:
                return CardCacheFiles.getOctopusBack(this);
            case 4:
                return CardCacheFiles.getStaffCardFront(this);
            case 5:
                return CardCacheFiles.getStaffCardBack(this);
            default:
                return null;
        }
    }

    private File getPreviewFile() {
        switch (photoType) {
            case 0:
                return CardCacheFiles.getAraPermitFrontCropped(this);
            case 1:
                return CardCacheFiles.getAraPermitBackCropped(this);
            case 2:
                return CardCacheFiles.getOctopusFrontCropped(this);
            case 3:
                return CardCacheFiles.getOctopusBackCropped(this);
            case 4:
                return CardCacheFiles.getStaffCardFrontCropped(this);
            case 5:
                return CardCacheFiles.getStaffCardBackCropped(this);
            default:
                return null;
        }
    }

    private void updateOverlay() {
        // -1 marks an unknown photo type, which leaves the overlay from the layout unchanged.
        int res = -1;
        switch (photoType) {
            case 0:
                res = R.drawable.aa_comm_permit_front_overlay;
                break;
            case 1:
                res = R.drawable.aa_comm_permit_back_overlay;
                break;
            case 2:
                res = R.drawable.aa_comm_octopus_front_overlay;
                // The octopus types turn the shoot button by 90 degrees to follow their landscape
                // framing.
                mShootBtn.setRotation(90);
                break;
            case 3:
                if (octopusType == 1) {
                    res = R.drawable.aa_comm_octopus_back_overlay;
                } else {
                    res = R.drawable.aa_comm_personal_octopus_back_overlay;
                }
                mShootBtn.setRotation(90);
                break;
            case 4:
            case 5:
                // Staff cards get a transparent image, so no outline is drawn over the preview.
                res = R.drawable.transparent_pixel;
                break;
        }
        if (res != -1) {
            mOverlayImageView.setImageResource(res);
        }
    }

    @Override
    public void onButtonClick(int which) {
        switch (which) {
            // 0 is the id given to the back icon in setupContent.
            case 0:
                finish();
                break;
        }
    }
    void onCameraPermissionDenied() {
        Toast.makeText(AaCommIdCameraActivity.this,
                R.string.permission_required,
                Toast.LENGTH_LONG)
                .show();
        // The activity closes right after the toast, with no result set.
        finish();
    }

    void onCameraPermissionNeverAskAgain() {
        new AaCommDialogBuilder(this)
                .setMessage(this.getString(R.string.permission_never_hint))
                .setPositiveListener(this::onOpenSettingsClicked)
                .setPositiveText(this.getString(R.string.aa_comm_ok))
                .create()
                .show();
    }

    private void onOpenSettingsClicked(View view) {
        PermissionSettings.openAppSettings(this);
        // Finishing here means the screen has to be opened again once the permission is granted in
        // settings.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are passed unchanged to CameraPermissionHelper along
        // with this activity.
        CameraPermissionHelper.onCameraPermissionResult(this, requestCode, grantResults);
    }
    void onShootBtnClick() {
        // Dismissed by whichever picture or camera error callback runs next.
        loadingDialog.show();
        mCameraView.takePicture();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposables.clear();
    }
}
