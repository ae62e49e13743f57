/*
 * Plays a video identified by EXTRA_VIDEO_ID. A background task loads its stored bytes, writes
 * them to a timestamped cache file and gives the view a content URI ending in that file's name.
 * When nothing is stored, the task queues a download instead. Download progress and completion
 * arrive as bus events matched against videoId, and a finished download restarts the load. Once
 * the player is prepared it starts playback and, when the watermark hook allows, overlays a
 * watermark bitmap sized to the view. User interaction shows the action bar, and a delayed
 * runnable hides it again.
 */
package com.galvinia.soltenor.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.NetworkUtils;
import com.galvinia.mediatools.ui.SimpleVideoView;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.constant.Attachment;
import com.galvinia.soltenor.data.InternalCacheFileProvider;
import com.galvinia.soltenor.event.DownloadProgressEvent;
import com.galvinia.soltenor.event.LabelledToggle;
import com.galvinia.soltenor.hook.HookRegistry;
import com.galvinia.soltenor.hook.VideoPlayerHook;
import com.galvinia.soltenor.hook.WatermarkHook;
import com.galvinia.soltenor.job.DownloadFileJob;
import com.galvinia.soltenor.ui.WatermarkUtils;
import com.galvinia.soltenor.util.FileMediaUtils;
import com.galvinia.soltenor.util.ModuleQueries;
import com.galvinia.soltenor.util.media.MediaStoreHelper;
import com.hkgcommunity.R;
import com.path.android.jobqueue.JobManager;

import org.apache.commons.io.FileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class GeneralVideoPlayerActivity extends SecureBaseActivity {
    /**
     * Delay in milliseconds between the last user interaction and hiding the action bar.
     */
    private static final int CONTROLLER_IN_GROUP_VISIBILITY_MILLISECONDS = 2000;

    /**
     * Posted with a delay by onUserInteraction. registerKeyboardListener here only hides the
     * action bar.
     */
    private Runnable hideControlsRunnable = () -> registerKeyboardListener();
    private Handler hideHandler = new Handler();
    private SimpleVideoView videoView;
    private ImageView watermarkView;
    /**
     * Counts player errors. The first two trigger a replay from the cache file, and the third
     * shows the failure dialog.
     */
    private int errorCount;
    private boolean showWatermark;
    private boolean prepared;
    private String videoId;
    private VideoLoadTask loadTask;
    private ThumbnailTask thumbnailTask;
    /**
     * Latest plain cache file written by VideoLoadTask. Error retries replay from it, and
     * onDestroy deletes it.
     */
    private File tempFile;
    private boolean showDownload;
    private View loadingLayout;
    private TextView percentageView;

    private void registerKeyboardListener() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_general_video_player);
        getToolBarHandler().getLeftImageView().setOnClickListener(this);
        getToolBarHandler().showLeftButton();
        getToolBarHandler().showRightLayout();
        // Colour 0 is fully transparent, so the video shows through the toolbar.
        getToolBarHandler().setBackgroundColor(0);
        videoId = getIntent().getStringExtra("EXTRA_VIDEO_ID");
        showDownload = getIntent().getBooleanExtra("EXTRA_IS_SHOW_DOWNLOAD",
                false);
        // The download icon and its click listener exist only when EXTRA_IS_SHOW_DOWNLOAD is true.
        if (showDownload) {
            getToolBarHandler().setRightImage(R.drawable.toolbar_download, true);
            getToolBarHandler().getRightImageView().setOnClickListener(this);
        }
        WatermarkHook hook = (WatermarkHook) HookRegistry.createHook("WATERMARK");
        // The overlay is drawn only when the hook enables the feature for the page extra (default
        // -1) and isWatermarkEnabled returns false.
        showWatermark = (hook.isFeatureEnabled(getIntent().getIntExtra("EXTRA_TARGET_WATERMARK_DISPLAY_PAGE", -1)) && !hook.isWatermarkEnabled());
        watermarkView =
                (ImageView)findViewById(R.id.general_video_fit_videoview_watermark_imageview);
        loadingLayout = findViewById(R.id.general_video_player_loading_layout);
        percentageView = (TextView)findViewById(R.id.general_video_player_percentage_textview);
        // Player listeners are registered before the load task starts, so they are in place when
        // the task sets the URI.
        showAppVersion();
        loadTask = new VideoLoadTask();
        loadTask.execute();
    }

    private void showAppVersion() {
        videoView = (SimpleVideoView)findViewById(R.id.general_video_player_videoview);
        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnErrorListener(this::onVideoError);
        videoView.setOnCompletionListener(this::onVideoCompleted);
    }

    /**
     * Once the player is ready, hides the loading overlay and the action bar, then starts playback
     * from a posted runnable.
     */
    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        CommonLogger.logInfo("video on prepared");
        prepared = true;
        loadingLayout.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Posting defers the start until after this callback returns. The view's width and height
        // are read at that later point.
        videoView.post(this::redirectToSplashIfNeeded);
    }

    /**
     * Seeks to 1 ms, starts playback and shows the controller. It then replaces any running
     * thumbnail task with one sized to the view's current dimensions.
     */
    private void redirectToSplashIfNeeded() {
        videoView.seekTo(1);
        videoView.start();
        videoView.getMediaController().show();
        applyWatermarkIfNeeded();
        thumbnailTask = new ThumbnailTask(videoView.getWidth(), videoView.getHeight());
        thumbnailTask.execute();
    }

    /**
     * Returns true, so the player treats every error as handled. For example, errors one and two
     * reset the player and reload from the cache file path, and error three shows a dialog whose
     * dismissal finishes the activity.
     */
    private boolean onVideoError(MediaPlayer mediaPlayer, int i, int i1) {
        CommonLogger.logInfo("video on error");
        errorCount++;
        if (errorCount >= 3) {
            getDialogHelper().showMessage(R.string.play_video_fail, (d, which) -> onErrorDialogClosed(d, which));
            return true;
        }
        try {
            mediaPlayer.reset();
            // A failed retry, such as one with no cache file yet, is only logged.
            videoView.setVideoPath(tempFile.getPath());
        } catch (Exception e) {
            CommonLogger.logException(e);
        }

        return true;
    }

    private void onErrorDialogClosed(DialogInterface d, int which) {
        finish();
    }

    private void onVideoCompleted(MediaPlayer mediaPlayer) {
        // The activity closes at the end of playback only when the video player hook is enabled.
        // Otherwise it stays open.
        if (((VideoPlayerHook) HookRegistry.createHook("VIDEO_PLAYER")).isVideoPlayerEnabled()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_left_imageview:
                finish();
                break;
            case R.id.toolbar_right_imageview:
                if (showDownload) {
                    disableAutofill();
                }
                break;
        }
    }

    /**
     * Writes the stored video into a package-named folder under external storage and toasts the
     * path. The file name is guessed from videoId with the MP4 MIME type, and the id's hash is
     * added, so "clip.mp4" with hash 77 becomes "clip_77.mp4".
     */
    private void disableAutofill() {
        File exportPath =
                new File(Environment.getExternalStorageDirectory(), getPackageName());
        String defaultFileName = URLUtil.guessFileName(videoId, null,
                Attachment.CONTENT_TYPE.MP4.mimeType);
        String finalFileName = defaultFileName;
        String exportName = finalFileName.replace(".mp4", "") + "_" + videoId.hashCode() + ".mp4";
        byte[] loaded = FileMediaUtils.loadSecureVideo(videoId);
        try {
            File exportFile = new File(exportPath, exportName);
            FileUtils.writeByteArrayToFile(exportFile, loaded);
            Toast.makeText(this, getString(R.string.save_attachment_dialog_saved_to, exportFile.getPath()), Toast.LENGTH_LONG).show();
            // Passes the exported file's path to MediaStoreHelper.scanFiles after a successful
            // write. Any failure along the way is only logged.
            MediaStoreHelper.scanFiles(this, new String[] { exportFile.toString() }, null);
        } catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both tasks keeps their onPostExecute from running on a destroyed activity.
        // The plain cache copy is then removed.
        applySecureWindow();
        applyWatermarkIfNeeded();
        if (tempFile != null) {
            boolean deleted = tempFile.delete();
            CommonLogger.logDebug("temp file deleted? " + deleted);
        }
    }

    /**
     * Cancels the load task and drops the reference, so a later call does nothing.
     */
    private void applySecureWindow() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Cancels and clears the thumbnail task. redirectToSplashIfNeeded calls this before creating a
     * new one, so at most one is referenced.
     */
    private void applyWatermarkIfNeeded() {
        if (thumbnailTask != null) {
            thumbnailTask.cancel(true);
            thumbnailTask = null;
        }
    }

    /**
     * Each touch or key press restarts the hide timer. For example, taps at 0 ms and 1500 ms leave
     * the bar visible until 3500 ms.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        hideHandler.removeCallbacks(hideControlsRunnable);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        hideHandler.postDelayed(hideControlsRunnable, CONTROLLER_IN_GROUP_VISIBILITY_MILLISECONDS);
    }

    @Override
    protected Disposable createSubscription(io.reactivex.Observable<Object> eventBus) {
        return eventBus.subscribe(this::onEvent);
    }

    private void onEvent(Object event) throws Exception {
        if (event instanceof LabelledToggle) {
            LabelledToggle toggle = (LabelledToggle) event;
            onDownloadFinished(toggle);
        } else if (event instanceof DownloadProgressEvent) {
            DownloadProgressEvent progressEvent = (DownloadProgressEvent) event;
            onDownloadProgress(progressEvent);
        }
    }

    /**
     * Shows progress only for videoId and skips negative values, so 30 becomes "30%".
     */
    private void onDownloadProgress(DownloadProgressEvent progressEvent) {
        if (percentageView != null && !TextUtils.isEmpty(videoId)
                && videoId.equals(progressEvent.getFileId())) {
            int progress = progressEvent.getProgress();
            if (progress >= 0) {
                    String progressString = progress + "%";
                    percentageView.setText(progressString);
            }
        }
    }

    /**
     * A toggle labelled with videoId ends this download. When enabled is true the stored copy is
     * reloaded. When it is false a failure dialog is shown, and closing it finishes the activity.
     */
    private void onDownloadFinished(LabelledToggle event) {
        if (event.label.equals(videoId)) {
            if (event.enabled) {
                applySecureWindow();
                loadTask = new VideoLoadTask();
                loadTask.execute();
            } else {
                getDialogHelper().showDownloadFailed((d, which) -> onDialogClosed(d, which));
            }
        }
    }

    private void onDialogClosed(DialogInterface d, int which) {
        finish();
    }

    /**
     * Loads the stored video bytes in the background and decides between playing them and
     * downloading.
     */
    private class VideoLoadTask extends AsyncTask<Void, Void, Void> {
        private Uri videoUri;
        private boolean loaded;
        private boolean needsDownload;

        @Override
        protected Void doInBackground(Void... voids) {
            byte[] decrypted = FileMediaUtils.loadSecureVideo(videoId);
            // Only null means not stored here. An empty array is still written to the cache file.
            if (decrypted == null) {
                needsDownload = true;
            } else {
                // The same timestamp names the cache file and ends the content URI, for example
                // PLAIN_FILE_1700000000000 and CONTENT_URI/1700000000000.
                String fileName = String.valueOf(System.currentTimeMillis());
                String tempPathForGeneralFileShare =
                        getCacheDir() + File.separator + "PLAIN_FILE_" + fileName;
                File plainFile = new File(tempPathForGeneralFileShare);
                // tempFile is assigned before the write, so onDestroy can find a partly written
                // file as well.
                tempFile = plainFile;
                try {
                    FileUtils.writeByteArrayToFile(plainFile, decrypted);
                    // Cancelled meanwhile (activity destroyed or a new load started): nothing
                    // plays this file and onDestroy may have missed it, so the task deletes it.
                    if (isCancelled()) {
                        plainFile.delete();
                        return null;
                    }
                    videoUri = Uri.parse(InternalCacheFileProvider.CONTENT_URI + File.separator
                            + fileName);
                    loaded = true;
                } catch (Exception e) {
                    CommonLogger.logException(e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The URI is set on the UI thread, and the prepared or error listener takes over from
            // there.
            if (loaded) {
                videoView.setVideoURI(videoUri);
            } else if (needsDownload){
                startDownloadOrAskWifi();
            }
        }

        /**
         * Queues a DownloadFileJob for videoId, without credentials or the proxy option. When
         * cellular downloads are prohibited and Wi-Fi is off, it shows a Wi-Fi message instead,
         * and closing that message finishes the activity.
         */
        private void startDownloadOrAskWifi() {
            if (needsWifiConfirm()) {
                getDialogHelper().showMessage(R.string.require_wifi_download, (d, which) -> onWifiDialogClosed(d, which));
            } else {
                JobManager jobManager = SoltenorApp.getInstance().getOrCreateJobManager();
                jobManager.addJobInBackground(new DownloadFileJob(videoId,
                        3, true));
            }
            // The progress text is reset in both branches.
            percentageView.setText("0%");
        }

        private void onWifiDialogClosed(DialogInterface d, int which) {
            finish();
        }

        private boolean needsWifiConfirm() {
            return isCellularProhibited() && !NetworkUtils.isWifiConnected(GeneralVideoPlayerActivity.this);
        }

        private boolean isCellularProhibited() {
            return ModuleQueries.hasModule("attachment_cellular_prohibit");
        }
    }

    /**
     * Builds the watermark bitmap off the UI thread. Work is skipped when the watermark is off or
     * the view has no size yet, for example zero width before layout.
     */
    private class ThumbnailTask extends AsyncTask<Void, Void, Void> {
        private Bitmap thumbnail;
        private int width;
        private int height;

        ThumbnailTask(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (showWatermark && width > 0 && height > 0) {
                thumbnail = WatermarkUtils.createWatermarkBitmap(width, height);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The overlay stays hidden unless a bitmap was made.
            if (thumbnail != null) {
                watermarkView.setImageBitmap(thumbnail);
                watermarkView.setVisibility(View.VISIBLE);
            }
        }
    }
}
