package com.galvinia.soltenor.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.PermissionSettings;
import com.galvinia.mediatools.ui.SimpleVideoView;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.adapter.ImageViewerPagerAdapter;
import com.galvinia.soltenor.event.NamedTimestamp;
import com.galvinia.soltenor.event.TopicRecord;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.service.CameraActiveService;
import com.galvinia.soltenor.task.camera.CameraImageSaveTask;
import com.galvinia.soltenor.task.camera.CameraUriDeleteTask;
import com.galvinia.soltenor.ui.ImageEditPanel;
import com.galvinia.soltenor.util.SolteNorFileProvider;
import com.galvinia.soltenor.util.config.SharedManagerProvider;
import com.galvinia.soltenor.util.geo.LocationReporter;
import com.galvinia.soltenor.util.media.CapturedImageCleaner;
import com.galvinia.soltenor.util.media.MediaStoreHelper;
import com.galvinia.soltenor.util.media.MediaUtils;
import com.hkgcommunity.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraCaptureActivity extends SecureBaseActivity {
    /**
     * Prefix carried by every tempCaptureUri value; it is stripped with replace wherever a plain
     * filesystem path is needed (File, ExifInterface, the video view, event payloads).
     */
    private static final String FILE_SCHEME = "file://";
    private ViewPager pager;
    private SimpleVideoView videoView;
    /**
     * 0 captures an image; launchCamera treats any other value as video, while openCamera hides
     * the image preview only for exactly 1.
     */
    private int captureType;
    /**
     * Stays -1 until the player is prepared; Send dispatches the video event only once this is
     * set.
     */
    private long videoDuration = -1;
    private String tempCaptureUri;
    private ImageViewerPagerAdapter imagePagerAdapter;
    /**
     * 1 for image capture and 2 for video capture; onActivityResult routes on the same numbers,
     * with 3 and 4 reserved for the edit panel.
     */
    private int requestCode;
    /**
     * Only read here and passed on to the relaunched instance in take-again mode.
     */
    private int initRequestCode;
    private String captureDir;
    private ImageEditPanel imageEditPanel;
    private boolean allowTakeAgain;
    private boolean keepMediaOnBack;
    private boolean forceImageGpsTracking;
    private boolean onlyKeepCombinedImage;
    private boolean disableImageEdit;
    /**
     * Both coordinates stay at -1.0 until onLocationUpdated receives a non-null fix.
     */
    private double latitude = -1.0;
    private double longitude = -1.0;
    private LocationReporter locationHelper;
    /**
     * Set when the user leaves the locating dialog, so a fix that arrives late does not launch the
     * camera.
     */
    private boolean userCancelledLocation;
    private AlertDialog locationDialog;
    /**
     * Set on entry to launchCamera, so repeated location fixes start the camera only once.
     */
    private boolean cameraLaunched;
    private int watermarkSource;
    /**
     * Snapshot from MediaStoreHelper.queryImageIds taken just before image capture; it goes to the
     * save task and, 15 s after a successful save, to CapturedImageCleaner.
     */
    private List<String> recentMediaPaths;
    /**
     * Counts playback errors over the activity's life and is never reset; the third error ends
     * playback retries.
     */
    private int errorCount;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * delayed runnables run on that thread.
     */
    private Handler handler = new Handler();


    @Override
    protected void initContentViews() {
        // No layout is set here; setContentView happens in openCamera, after the permission helper
        // has been asked for camera permissions.
        CameraCapturePermissions.requireCameraPermissions(this);
    }

    /**
     * Builds the screen and reads every option from the launch intent. It then either asks for
     * location permissions (forced GPS) or launches the camera at once. A device without a camera
     * gets an error dialog, and nothing is launched.
     */
    void openCamera() {
        setContentView(R.layout.activity_camera_capture);
        getToolBarHandler().showLeftImageView();

        getToolBarHandler().showRightTextView();
        getToolBarHandler().setLeftImageResource(0);
        getToolBarHandler().setRightText(R.string.camera_capture_send);
        getToolBarHandler().getLeftImageView().setOnClickListener(this);
        getToolBarHandler().getRightTextView().setOnClickListener(this);
        // Any exit other than Send reports cancellation; only the Send button switches the result
        // to RESULT_OK.
        setResult(Activity.RESULT_CANCELED);

        captureDir = getIntent().getStringExtra("EXTRA_CAPTURE_LOCATION");
        // The fallback lies under the app-specific external files directory; checkStorageAvailable
        // stops before file creation when that directory is null.
        if (TextUtils.isEmpty(captureDir)) {
            captureDir = this.getExternalFilesDir(null) + File.separator + "send_capture_store";
        }

        initRequestCode = getIntent().getIntExtra("EXTRA_INIT_REQUEST_CODE", -1);
        keepMediaOnBack = getIntent().getBooleanExtra("EXTRA_KEEP_MEDIA_ONBACK", false);
        forceImageGpsTracking = getIntent().getBooleanExtra("EXTRA_FORCE_IMAGE_GPS_TRACKING", false);
        onlyKeepCombinedImage = getIntent().getBooleanExtra("EXTRA_ONLY_KEEP_COMBINED_IMG", false);
        disableImageEdit = getIntent().getBooleanExtra("EXTRA_DISABLE_IMAGE_EDIT", false);
        watermarkSource = getIntent().getIntExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", 0);

        imageEditPanel = (ImageEditPanel) findViewById(R.id.camera_capture_image_edit_panel);
        // Edit results come back through this activity's onActivityResult: 3 is handled as a
        // combined image and 4 as an annotated image.
        imageEditPanel.setRequestCodes(3, 4);
        boolean enableCaption = getIntent().getBooleanExtra("EXTRA_IS_ENABLE_CAPTION", false);
        imageEditPanel.setEnableCaption(enableCaption);
        if (disableImageEdit) {
            imageEditPanel.setVisibility(View.GONE);
        }
        allowTakeAgain = getIntent().getBooleanExtra("EXTRA_ALLOW_TAKE_AGAIN", false);
        // Take-again mode replaces editing with a retake button, so the edit panel is hidden even
        // when editing was allowed.
        if (allowTakeAgain) {
            View takeAgainBtn = findViewById(R.id.camera_capture_take_again_btn);
            takeAgainBtn.setVisibility(View.VISIBLE);
            takeAgainBtn.setOnClickListener(this);
            imageEditPanel.setVisibility(View.GONE);
        }
        pager = (ViewPager) findViewById(R.id.camera_capture_pager);
        initToolbarAndViews();

        captureType = getIntent().getIntExtra("EXTRA_CAPTURE_TYPE", 0);

        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            showErrorDialog(R.string.camera_capture_camera_na);
            return;
        }

        // Video mode hides every image-preview view; the video view stays available for playback
        // after the copy finishes.
        if (captureType == 1) {
            findViewById(R.id.camera_capture_image_preview_layout).setVisibility(View.GONE);
            pager.setVisibility(View.GONE);
            imageEditPanel.setVisibility(View.GONE);
        }

        // With forced GPS the camera is not launched here; onLocationUpdated launches it after the
        // first non-null fix.
        if (forceImageGpsTracking) {
            CameraCapturePermissions.requireLocationPermissions(this);
        } else {
            launchCamera();
        }
    }

    /**
     * The order is required: applyTabletOrientation creates locationHelper, and isSplashScreen
     * ends by calling isMainScreenActivity, which dereferences it.
     */
    void requestLocation() {
        applyTabletOrientation();
        isSplashScreen();
    }

    /**
     * A refused camera permission ends the activity, and the result stays RESULT_CANCELED.
     */
    void onCameraPermissionDenied() {
        Toast.makeText(this, R.string.permission_required, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The dialog button opens the app's system settings page and then finishes this activity.
     */
    void onCameraNeverAskAgain() {
        getDialogHelper().showDialog(R.string.permission_never_hint, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PermissionSettings.openAppSettings(CameraCaptureActivity.this);
                CameraCaptureActivity.this.finish();
            }
        });
    }

    void onLocationPermissionDenied() {
        Toast.makeText(this, R.string.permission_required, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Same flow as onCameraNeverAskAgain, but for the location permission.
     */
    void onLocationNeverAskAgain() {
        getDialogHelper().showDialog(R.string.permission_never_hint, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PermissionSettings.openAppSettings(CameraCaptureActivity.this.getApplicationContext());
                CameraCaptureActivity.this.finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are relayed to the helper, which decides which of the package-private
        // callbacks applies.
        CameraCapturePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Only constructs the LocationReporter and wires its fixes into onLocationUpdated; updates are
     * started later by isMainScreenActivity.
     */
    void applyTabletOrientation() {
        locationHelper = new LocationReporter(this, new LocationReporter.LocationCallback() {
            @Override
            public void onAvailable(Location location) {
                CommonLogger.logInfo("onLocationChanged");
                onLocationUpdated(location);
            }
        });
    }


    /**
     * Wires only the video view's prepared and error listeners; the toolbar is configured in
     * openCamera.
     */
    private void initToolbarAndViews() {
        videoView = (SimpleVideoView) findViewById(R.id.camera_capture_video_player_videoview);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                CommonLogger.logInfo("video on prepared");
                // Posting to the view's queue defers reading the duration, seeking to 1 ms and
                // showing the controller until after the prepared callback returns.
                videoView.post(new Runnable() {
                    @Override
                    public void run() {
                        videoDuration = videoView.getDuration();
                        videoView.seekTo(1);
                        videoView.getMediaController().show();
                    }
                });
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                CommonLogger.logInfo("video on error");
                onVideoError(mediaPlayer);
                // Returning true marks the error as handled, so the player does not go on to call
                // its completion listener.
                return true;
            }
        });
    }

    /**
     * The first two errors reset the player and reload the same file; on the third a
     * non-cancelable dialog finishes the activity. For example, errorCount goes 1 (retry), 2
     * (retry), 3 (dialog).
     */
    private void onVideoError(MediaPlayer player) {
        errorCount++;
        if (errorCount >= 3) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.play_video_fail)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            CameraCaptureActivity.this.finish();
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            try {
                player.reset();
                videoView.setVideoPath(tempCaptureUri.replace(FILE_SCHEME, ""));
            } catch (Exception exception) {
                CommonLogger.logException(exception);
            }
        }
    }

    /**
     * Shows a non-cancelable "locating" dialog. Both of its buttons set userCancelledLocation and
     * finish, and the settings button also opens the system location settings. Location updates
     * then start through isMainScreenActivity.
     */
    private void isSplashScreen() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.camera_capture_locating)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userCancelledLocation = true;
                        CameraCaptureActivity.this.finish();
                    }
                })
                .setNeutralButton(R.string.camera_capture_location_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userCancelledLocation = true;
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        CameraCaptureActivity.this.startActivity(intent);
                        CameraCaptureActivity.this.finish();
                    }
                })
                .setCancelable(false);

        locationDialog = builder.create();
        locationDialog.show();
        // Called after show(), so that when no provider is enabled the dialog just shown can be
        // dismissed.
        isMainScreenActivity();
    }


    /**
     * Coordinates are refreshed on every non-null fix, even after launch, so onCaptureResult uses
     * the latest fix available when the result arrives. A null location is ignored.
     */
    private void onLocationUpdated(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            CommonLogger.logInfo("lat and lng updated");
            if (!cameraLaunched && !userCancelledLocation) {
                if (locationDialog != null && locationDialog.isShowing()) {
                    // Cancels the locating dialog before handing over to the camera app.
                    locationDialog.cancel();
                }
                launchCamera();
            }
        }
    }

    /**
     * Updates start when either the network or the GPS provider is enabled. Otherwise the locating
     * dialog is removed and the user is asked to turn location on.
     */
    private void isMainScreenActivity() {
        if (locationHelper.isNetworkEnabled() || locationHelper.isGpsEnabled()) {
            locationHelper.startLocationUpdates();
        } else {

            if (locationDialog != null && locationDialog.isShowing()) {
                locationDialog.dismiss();
            }
            reportUserActivity();
        }
    }

    private void reportUserActivity() {
        // The button opens the system location settings and finishes, so the user has to start a
        // capture again after enabling location.
        getDialogHelper().showDialog(R.string.camera_capture_turn_on_location_service, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                CameraCaptureActivity.this.startActivity(intent);
                CameraCaptureActivity.this.finish();
            }
        });
    }

    private boolean isIntentResolvable(Intent intent) {
        // resolveActivity returns null when no installed app handles the intent, such as a device
        // without a camera app.
        return intent != null
               && intent.resolveActivity(getPackageManager()) != null;
    }

    /**
     * Prepares a capture intent for the chosen type and creates the temp target file. It then
     * starts CameraActiveService and hands over to the camera app, whose result returns through
     * onActivityResult.
     */
    private void launchCamera() {
        cameraLaunched = true;
        Intent intent;
        if (captureType == 0) {
            recentMediaPaths = MediaStoreHelper.queryImageIds(getContentResolver());
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            requestCode = 1;
        } else {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // MediaStore defines quality 0 as low quality; the length cap comes from the shared
            // settings.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,
                    SharedManagerProvider.getSharedManager().getVideoDurationLimit());
            requestCode = 2;
        }
        // When either check fails it has already shown an error dialog that finishes the activity.
        if (!checkCameraAvailable(intent) || !checkStorageAvailable()) {
            return;
        }
        try {
            // The temp file's path is kept for video as well, even though only the image intent
            // gets EXTRA_OUTPUT. For video, onGalleryResult passes this path together with the
            // returned Uri to CameraUriDeleteTask.
            File file = isExemptFromInactivity();
            tempCaptureUri = Uri.fromFile(file).toString();
            CommonLogger.logDebug("mTempCaptureFileUri: " + tempCaptureUri);
            if (captureType == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            SolteNorFileProvider.getUriForFile(this,
                                    getApplicationContext().getPackageName() + ".provider.fileprovider",
                                    file));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    // Grant flags cover the intent's data and ClipData, not extras, so the output
                    // URI is also placed in ClipData for the camera app to receive write access.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setClipData(ClipData.newRawUri(null, Uri.fromFile(file)));
                    }
                }
            }

            // The service runs while the camera app is in front; onActivityResult and onDestroy
            // stop it.
            startService(new Intent(this, CameraActiveService.class));

            this.startActivityForResult(intent, requestCode);
        } catch (IOException exception) {
            // createTempFile throws IOException when the directory is missing or not writable
            // (mkdirs' result is not checked), and that ends in the error dialog.
            CommonLogger.logException(exception);
            showErrorDialog(R.string.camera_capture_error);
        }
    }

    private boolean checkCameraAvailable(Intent intent) {
        if (intent == null || !isIntentResolvable(intent)) {
            showErrorDialog(R.string.camera_capture_camera_na);
            return false;
        }
        return true;
    }

    private boolean checkStorageAvailable() {
        if (this.getExternalFilesDir(null) == null) {
            showErrorDialog(R.string.camera_capture_storage_na);
            return false;
        }
        return true;
    }

    /**
     * Makes sure captureDir exists and creates an empty file in it. The name is the current
     * millisecond time, padded with random digits by createTempFile, plus the default ".tmp"
     * suffix because the suffix is null.
     */
    private File isExemptFromInactivity() throws IOException {
        String filename = captureDir;
        File directory = new File(filename);
        directory.mkdirs();
        return File.createTempFile(String.valueOf(System.currentTimeMillis()), null, directory);
    }

    /**
     * Non-cancelable, so the only way out is OK, which finishes the activity; callers use it for
     * unrecoverable states.
     */
    private void showErrorDialog(int resId) {
        new AlertDialog.Builder(this)
                .setMessage(resId)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CameraCaptureActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void applyScreenCaptureRestriction() {

        if (!TextUtils.isEmpty(tempCaptureUri)) {
            tempCaptureUri = tempCaptureUri
                    .replace("_annotation_combined.jpg", "")
                    .replace(FILE_SCHEME, "");
            CommonLogger.logDebug("remove: " + tempCaptureUri);
            new File(tempCaptureUri).delete();
            CommonLogger.logDebug("remove: " + tempCaptureUri + "_annotation.png");
            new File(tempCaptureUri + "_annotation.png").delete();
            CommonLogger.logDebug("remove: " + tempCaptureUri + "_annotation_combined.jpg");
            new File(tempCaptureUri + "_annotation_combined.jpg").delete();
        }
    }

    @Override
    public void onBackPressed() {
        // Unless the caller asked to keep media, Back removes the capture files; the result is
        // still RESULT_CANCELED.
        if (!keepMediaOnBack) {
            applyScreenCaptureRestriction();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationHelper exists only if location gathering was started, hence the null check.
        if (locationHelper != null) {
            locationHelper.destroy();
        }
        stopService(new Intent(this, CameraActiveService.class));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.camera_capture_take_again_btn:
                requestScreenshotPermission();
                break;
            case R.id.toolbar_left_imageview:
                onBackPressed();
                break;
            case R.id.toolbar_right_textview:
                // The event is dispatched before the result is set and the activity finishes, so
                // listeners get the path while the file still exists.
                stopScreenshotDetection();
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Starts a new instance for another capture and finishes this one with RESULT_CANCELED.
     * FLAG_ACTIVITY_FORWARD_RESULT passes this activity's caller on, so the new instance's result
     * goes to the original requester. Extras not copied here, such as the capture type, caption
     * and only-keep-combined flags, fall back to their defaults, so the new instance captures an
     * image.
     */
    private void requestScreenshotPermission() {
        Intent intent = new Intent(this, CameraCaptureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        intent.putExtra("EXTRA_ALLOW_TAKE_AGAIN", true);
        intent.putExtra("EXTRA_CAPTURE_LOCATION",
                getIntent().getStringExtra("EXTRA_CAPTURE_LOCATION"));
        intent.putExtra("EXTRA_INIT_REQUEST_CODE", initRequestCode);
        intent.putExtra("EXTRA_KEEP_MEDIA_ONBACK", keepMediaOnBack);
        intent.putExtra("EXTRA_FORCE_IMAGE_GPS_TRACKING", forceImageGpsTracking);
        intent.putExtra("EXTRA_UPLOAD_WATERMARK_SOURCE", watermarkSource);

        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void stopScreenshotDetection() {
        if (this.captureType == 0) {
            if (onlyKeepCombinedImage && tempCaptureUri.contains("_annotation_combined.jpg")) {
                String fileName = tempCaptureUri
                        .replace(FILE_SCHEME, "")
                        .replace("_annotation_combined.jpg", "");
                new File(fileName).delete();
                new File(fileName + "_annotation.png").delete();
            }

            WatermarkHook watermarkHook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
            boolean watermark = watermarkHook.isModeEnabled(watermarkSource);
            TopicRecord titleProcessingEvent = new TopicRecord(tempCaptureUri.replace(FILE_SCHEME, ""));
            titleProcessingEvent.setTitle(imageEditPanel.getCaptionText());
            // A timestamp is attached only when the watermark hook reports its mode enabled for
            // the caller-supplied source; the time comes from the pager adapter.
            if (watermark) {
                long timestamp = imagePagerAdapter.getCreatedTime();
                titleProcessingEvent.setTimestamp(timestamp);
            }
            SoltenorApp.getInstance()
                    .getEventBus()
                    .dispatchEvent(titleProcessingEvent);
        } else if (captureType == 1
                   && videoDuration != -1) {
            SoltenorApp.getInstance().getEventBus().dispatchEvent(
                    new NamedTimestamp(tempCaptureUri.replace(FILE_SCHEME, ""), videoDuration));
        }
    }

    /**
     * Rebuilds the pager with a single-item adapter and points the edit panel at tempCaptureUri.
     * It runs after each successful save and each edit result, so the preview always follows the
     * current file.
     */
    private void stopBlur() {
        List<String> paths = new ArrayList<>();
        paths.add(tempCaptureUri);
        imagePagerAdapter = new ImageViewerPagerAdapter(getSupportFragmentManager(), paths, false, null, watermarkSource);
        pager.setAdapter(imagePagerAdapter);
        imageEditPanel.setImagePathOrUri(tempCaptureUri);
    }

    private void scheduleMediaScan(List<String> recentMediaPaths) {
        // The list is copied (null becomes empty) and the start time is taken now, so the cleaner
        // later works on this capture's snapshot even if the field changes.
        final List<String> copy = recentMediaPaths == null ? new ArrayList<String>() : new ArrayList<>(recentMediaPaths);
        final long startTime = System.currentTimeMillis();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The application instance is used, so the delayed run does not depend on this
                // activity's context.
                CapturedImageCleaner.removeCapturedImages(
                        SoltenorApp.getInstance(),
                        copy,
                        startTime);
            }
        }, 15000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            onCaptureResult(resultCode, data);
        } else if (requestCode == 2) {
            onGalleryResult(resultCode, data);
        } else if (requestCode == 4) {
            onAnnotatedImageResult(resultCode, data);
        } else if (requestCode == 3) {
            onCombinedImageResult(resultCode, data);
        }

        // The service is stopped after every result, including edit-panel results.
        stopService(new Intent(this, CameraActiveService.class));
    }

    /**
     * Adopts the combined image from the edit panel. GPS EXIF is copied before
     * applyScreenCaptureRestriction deletes the old files, and tempCaptureUri is reassigned only
     * after that call, which works on the old value.
     */
    private void onCombinedImageResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String filePath = data.getStringExtra("EXTRA_OUTPUT_COMBINED_FILE_PATH");
            String outputFilePath = FILE_SCHEME + filePath;
            copyExifMetadata(tempCaptureUri, outputFilePath);
            applyScreenCaptureRestriction();
            tempCaptureUri = outputFilePath;

            stopBlur();
        }
    }

    /**
     * Same order as onCombinedImageResult, but for the annotated image returned under request code
     * 4.
     */
    private void onAnnotatedImageResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String filePath = data.getStringExtra("EXTRA_OUTPUT_FILE_PATH");
            String outputFilePath = FILE_SCHEME + filePath;
            copyExifMetadata(tempCaptureUri, outputFilePath);
            applyScreenCaptureRestriction();
            tempCaptureUri = outputFilePath;

            stopBlur();
        }
    }

    /**
     * Copies GPS tags from the old image to the new one through MediaUtils.copyGpsExif; any
     * failure is only logged, so the edit is still adopted.
     */
    private void copyExifMetadata(String oldPath, String newPath) {
        try {
            ExifInterface oldExif = new ExifInterface(oldPath.replace(FILE_SCHEME, ""));
            ExifInterface newExif = new ExifInterface(newPath.replace(FILE_SCHEME, ""));
            MediaUtils.copyGpsExif(oldExif, newExif);
        } catch (Exception exception) {
            CommonLogger.logException(exception);
        }
    }

    /**
     * Handles the video capture result. A cancel or missing data removes the temp file and
     * finishes; otherwise CameraUriDeleteTask receives the returned Uri and the temp path on the
     * thread pool, and copyCallback handles its outcome.
     */
    private void onGalleryResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            applyScreenCaptureRestriction();
            finish();
        } else {
            final Uri uri = data.getData();
            new CameraUriDeleteTask(uri, tempCaptureUri, getApplicationContext(), copyCallback)
                    .executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                            new Void[0]);
        }
    }

    /**
     * On success the video is loaded from the temp path, and the prepared listener then fills in
     * videoDuration. On failure the finishing error dialog is shown.
     */
    private final CameraUriDeleteTask.FileDeleteCallback copyCallback = new CameraUriDeleteTask.FileDeleteCallback() {
        @Override
        public void onStart() {
            getDialogHelper().showProgressDialog();
        }

        @Override
        public void onFinished(boolean success) {
            if (videoView == null) {
                return;
            }
            getDialogHelper().hideProgressDialog();
            if (success) {
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoPath(tempCaptureUri.replace(FILE_SCHEME, ""));
            } else {
                showErrorDialog(R.string.camera_capture_file_failed);
            }
        }
    };

    /**
     * Handles the image capture result. A cancel removes the temp file and finishes; otherwise
     * CameraImageSaveTask runs on the thread pool with the result intent, the temp path and a copy
     * of the media snapshot.
     */
    private void onCaptureResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            applyScreenCaptureRestriction();
            finish();
        } else {
            List<String> paths = recentMediaPaths == null ? new ArrayList<String>() : new ArrayList<>(recentMediaPaths);
            CameraImageSaveTask cameraImageSaveTask = new CameraImageSaveTask(
                    getApplicationContext(),
                    data,
                    tempCaptureUri,
                    paths,
                    processCallback);
            // In forced-GPS mode the camera launches only after a non-null fix, so the coordinates
            // here are real readings rather than -1.0.
            if (forceImageGpsTracking) {
                cameraImageSaveTask.setLocation(latitude, longitude);
            }
            cameraImageSaveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * A successful save shows the image after a delay and schedules the cleaner with the
     * pre-capture snapshot; a failed save shows the finishing error dialog.
     */
    private final CameraImageSaveTask.ImageSaveCallback processCallback = new CameraImageSaveTask.ImageSaveCallback() {
        @Override
        public void onStart() {
            getDialogHelper().showProgressDialog();
        }

        @Override
        public void onFinished(boolean success) {
            if (pager == null) {
                return;
            }
            getDialogHelper().hideProgressDialog();
            if (success) {
                refreshImageDelayed();

                scheduleMediaScan(recentMediaPaths);
            } else {
                showErrorDialog(R.string.camera_capture_file_failed);
            }
        }
    };

    /**
     * Rebuilds the preview 500 ms later, and exceptions from that rebuild are logged rather than
     * crashing the activity.
     */
    private void refreshImageDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    stopBlur();
                } catch (Exception exception) {
                    CommonLogger.logException(exception);
                }
            }
        }, 500);
    }
}
