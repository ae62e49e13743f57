/*
 * Lets the user draw a signature, optionally starting from an existing image, and returns a file
 * URI of the saved result to the calling activity. getProjection resolves the passed URI, then
 * loads that image into the pad through Picasso after a post. Saving reads the pad on an io
 * thread, scales it to a configured width and writes a JPEG to app storage. Back on the main
 * thread, the old local file is deleted and the new URI is set as the activity result before the
 * activity finishes.
 */
package com.galvinia.soltenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.api.ApiHelper;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hkgcommunity.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

public class WorkflowSignatureFragment extends BaseSoltenorFragment {

    SignaturePad mSignaturePad;

    private Target imageTarget;
    private String imageUri;

    /**
     * Read once when the class initializes; as a float it keeps the scale in saveSignatureToFile
     * from using integer division.
     */
    private static final float signatureWidth = SharedManagerProvider.getSharedManager().getSignatureWidth() * 1F;

    public static WorkflowSignatureFragment newInstance(String imageUri) {
        Bundle args = new Bundle();
        // The URI may be empty, a file or content URI, or a server path.
        args.putString("EXTRA_IMAGE_URI", imageUri);
        WorkflowSignatureFragment fragment = new WorkflowSignatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workflow_signature, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void getProjection() {
        onNotFound();

        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // do nothing
            }

            @Override
            public void onSigned() {
                // do nothing
            }

            @Override
            public void onClear() {
                // do nothing
            }
        });

        loadExistingImage();
    }

    private void onNotFound() {
        imageUri = getArguments().getString("EXTRA_IMAGE_URI");
        if (!TextUtils.isEmpty(imageUri)) {
            if (!(imageUri.startsWith("file://") || imageUri.startsWith("content://"))) {
                imageUri = ApiHelper.buildUrl(imageUri, true);
            }
        }
    }

    private void loadExistingImage() {
        if (!TextUtils.isEmpty(imageUri)) {
            // Picasso holds targets weakly, so keeping this one in a field keeps the callback
            // alive until the bitmap arrives.
            imageTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    mSignaturePad.setSignatureBitmap(bitmap);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // do nothing
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    // do nothing
                }
            };

            // The load is posted so it starts after the pad's pending layout, and the loaded
            // bitmap then replaces the pad's contents.
            mSignaturePad.post(this::loadIntoPad);
        }
    }

    private void loadIntoPad() {
        Picasso.with(getContext())
                .load(imageUri)
                .into(imageTarget);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    void onCancelClick() {
        getActivity().finish();
    }

    void onClearClick() {
        mSignaturePad.clear();
    }

    void onSaveClick() {
        getHostActivity().getDialogHelper().showLoading();
        // The file is written on an io thread, and onImageSaved runs on the main thread to touch
        // the dialog and the activity.
        io.reactivex.Observable
                .fromCallable(this::saveSignatureToFile)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onImageSaved);
    }

    private void onImageSaved(String localPath) throws Exception {
        getHostActivity().getDialogHelper().hideLoading();

        // An empty pad yields an empty path, which is returned as an empty URI rather than a file
        // URI, still with RESULT_OK.
        String resultUri = TextUtils.isEmpty(localPath) ?
                "" : "file://" + localPath;

        // The old local file is deleted whether or not a new signature was saved; server and
        // content URIs are left alone.
        deleteOldSignature();

        Intent resultIntent = new Intent();
        resultIntent.putExtra("EXTRA_RETURN_IMAGE_URI", resultUri);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    private String saveSignatureToFile() {

        if (mSignaturePad.isEmpty()) {
            return "";
        }

        // create a temp signature with transparent background
        Bitmap signatureBitmap = mSignaturePad.getTransparentSignatureBitmap(true);
        // The transparent bitmap only checks that something was drawn and is recycled at once; the
        // saved image comes from getSignatureBitmap.
        if (signatureBitmap == null || signatureBitmap.getWidth() == 0) {
            return "";
        }
        signatureBitmap.recycle();
        signatureBitmap = mSignaturePad.getSignatureBitmap();

        // Scaling keeps the aspect ratio: with a target width of 500, a 1000x600 bitmap gives
        // scale 2 and is resized to 500x300.
        float scale = signatureBitmap.getWidth() / signatureWidth;
        Bitmap signatureResized = MediaUtils.scaleBitmap(signatureBitmap,
                (int) signatureWidth, (int) (signatureBitmap.getHeight() / scale));
        // scaleBitmap may return its input, so the source is recycled only when a new bitmap came
        // back.
        if (signatureResized != signatureBitmap) {
            signatureBitmap.recycle();
        }

        String uuid = getContext().getFilesDir() + File.separator + "send_capture_store";
        // File names are kept apart by the current time in milliseconds.
        String targetPath = uuid + File.separator + System.currentTimeMillis() + "_sign.tmp";

        FileMediaUtils.saveBitmap(signatureResized, targetPath, Bitmap.CompressFormat.JPEG);
        signatureResized.recycle();

        return targetPath;
    }

    private void deleteOldSignature() {
        if (!TextUtils.isEmpty(imageUri) && imageUri.startsWith("file://")) {
            // Strips the scheme to get a plain path; the log records whether the delete succeeded.
            String path = imageUri.replace("file://", "");
            File file = new File(path);
            boolean deleted = file.delete();
            CommonLogger.logDebug("delete old signature, success? " + deleted);
        }
    }
}
