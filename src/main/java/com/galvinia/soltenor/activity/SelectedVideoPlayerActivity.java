/*
 * Plays a single MediaStore video chosen by ID, and once it is prepared, lets the user send it.
 * The send posts a TimedText with the ID and duration to the app event bus. The prepared callback
 * records the duration and shows the first frame with the media controls. Playback errors trigger
 * a limited number of reloads before a blocking failure dialog.
 */
package com.galvinia.soltenor.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.mediatools.ui.SimpleVideoView;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.event.TimedText;
import com.hkgcommunity.R;

public class SelectedVideoPlayerActivity extends SecureBaseActivity {
    private SimpleVideoView videoView;
    private String videoId;
    /**
     * -1 means not yet prepared, and while it holds, the send button does nothing.
     */
    private long videoDuration;

    public SelectedVideoPlayerActivity() {
        videoDuration = -1L;
    }

    @Override
    protected void initContentViews() {
        setContentView(R.layout.activity_selected_video_player);
        findViewById(R.id.selected_video_player_back_btn).setOnClickListener(this);
        findViewById(R.id.selected_video_player_send_btn).setOnClickListener(this);
        videoView = (SimpleVideoView) findViewById(R.id.selected_video_player_videoview);
        videoId = getIntent().getStringExtra("EXTRA_SELECTED_VIDEO_ID");
        final Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                CommonLogger.logInfo("video on prepared");
                // Posting defers the work to the view's message queue, after the prepare callback
                // returns.
                videoView.post(new Runnable() {
                    @Override
                    public void run() {
                        videoDuration = videoView.getDuration();
                        // Seeking to 1 ms puts the first frame on screen without starting
                        // playback.
                        videoView.seekTo(1);
                        if (showAppVersion()) {
                            // On API 21 and 22 a start followed by an immediate pause is added, so
                            // the seeked frame is actually drawn.
                            videoView.start();
                            videoView.pause();
                        }
                        videoView.getMediaController().show();
                    }
                });
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            // The count lives in this listener instance, so it spans every retry for this screen.
            private int errorCount = 0;

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                CommonLogger.logInfo("video on error");
                ++this.errorCount;
                // The first two errors reset the player and reload the same URI. The third shows a
                // non-cancelable dialog whose OK closes the screen.
                if (this.errorCount >= 3) {
                    (new AlertDialog.Builder(SelectedVideoPlayerActivity.this)).setMessage(R.string.play_video_fail).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SelectedVideoPlayerActivity.this.finish();
                        }
                    }).setCancelable(false).show();
                    // Returning true marks the error as handled, so MediaPlayer does not also fire
                    // its completion callback.
                    return true;
                } else {
                    try {
                        mp.reset();
                        videoView.setVideoURI(videoUri);
                    } catch (Exception e) {
                        CommonLogger.logException(e);
                    }
                    return true;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.selected_video_player_back_btn:
                this.finish();
                break;
            case R.id.selected_video_player_send_btn:
                // The send button only reacts after the prepared callback has stored a real
                // duration.
                if (videoDuration != -1L) {
                    SoltenorApp.getInstance().getEventBus().post(new TimedText(videoId, videoDuration));
                    this.finish();
                }
        }
    }

    private boolean showAppVersion() {
        // True only on API levels 21 and 22.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
