/*
 * Gatekeeper screen that asks for camera and audio permissions before the video stream opens.
 * After the layout and toolbar are set up, the request is posted 500 ms later; results are
 * forwarded to VideoStreamPermissions, which decides which of the three outcome methods runs.
 * Granting opens VideoStreamActivity; denial or the settings route closes this screen, always
 * without a transition animation.
 */
package com.galvinia.soltenor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.galvinia.commonutils.PermissionSettings;
import com.hkgcommunity.R;

public class VideoStreamRedirectActivity extends SecureBaseActivity {
    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_video_stream_redirect);
        getToolBarHandler().setupToolbar();
        getToolBarHandler().setTitle(R.string.content_video_stream);
        // A no-argument Handler posts to the current thread's looper, here the main thread, so the
        // request runs there after the delay.
        new Handler().postDelayed(this::requestVideoStreamPermissions, 500);
    }

    private void requestVideoStreamPermissions() {
        VideoStreamPermissions.requireCameraAudioPermissions(this);
    }

    /**
     * Package-private, so other classes in this package, such as VideoStreamPermissions, can call
     * it and the two methods below.
     */
    void startVideoStream() {
        startActivity(new Intent(this, VideoStreamActivity.class));
        finish();
    }

    void onCameraAudioPermissionDenied() {
        Toast.makeText(this, R.string.permission_required, Toast.LENGTH_LONG).show();
        finish();
    }

    void onCameraAudioNeverAskAgain() {
        // Only the dialog's button closes this screen; back is disabled below.
        getDialogHelper().showDialog(R.string.permission_never_hint,
                this::onOpenSettingsClicked);
    }

    private void onOpenSettingsClicked(DialogInterface dialog, int which) {
        // Opens the app's system settings page, then closes this screen so the user returns to the
        // previous one afterwards.
        PermissionSettings.openAppSettings(this);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are passed on so VideoStreamPermissions can match
        // them to its own request.
        VideoStreamPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The empty body leaves the permission outcome paths as the only ways out of this screen.
     */
    @Override
    public void onBackPressed() {
        //Disable back button
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the exit transition on every path that calls finish.
        overridePendingTransition(0, 0);
    }
}
