package com.galvinia.soltenor.fragment;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The library's CaptureManager, with each scan handed to a listener as the IntentResult that
 * IntentIntegrator would read from the activity result, instead of being set as that result.
 */
class ScanCaptureManager extends CaptureManager {

    interface ScanResultListener {
        void onScanResult(IntentResult result);
    }

    private final ScanResultListener listener;
    private boolean finishOnResult = true;

    ScanCaptureManager(Activity activity, DecoratedBarcodeView barcodeView, ScanResultListener listener) {
        super(activity, barcodeView);
        this.listener = listener;
    }

    /**
     * Whether the library also closes the camera and finishes the activity after the listener has
     * run. Off when the listener ends the screen itself.
     */
    void setFinishOnResult(boolean finishOnResult) {
        this.finishOnResult = finishOnResult;
    }

    @Override
    protected void returnResult(BarcodeResult rawResult) {
        listener.onScanResult(IntentIntegrator.parseActivityResult(Activity.RESULT_OK,
                resultIntent(rawResult, null)));
        if (finishOnResult) {
            closeAndFinish();
        }
    }
}
