/*
 * Wraps a MediaPlayer that plays from a file path, and otherwise from a context plus URI or a file
 * descriptor, reporting progress and end of playback to one listener. prepare must run first;
 * start, pause, release, isPlaying and getDuration do nothing or return defaults until it has
 * succeeded. While playing, a Runnable posted on a Handler re-posts itself every second and pushes
 * the current position to the listener. start schedules it; pause, release, completion and
 * setListener(null) remove it.
 */
package com.galvinia.mediatools;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.galvinia.commonutils.CommonLogger;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

  private MediaPlayer mediaPlayer;

  private String path;
  private Context context;
  private Uri uri;
  private FileDescriptor fileDescriptor;

  private boolean prepared;
  private AudioPlayerListener listener;
  /**
   * new Handler() binds to the Looper of the thread that builds the player, so progress callbacks
   * run on that thread.
   */
  private Handler handler = new Handler();
  private Runnable progressRunnable;

  public AudioPlayer(String path) throws IOException {
    this.path = path;
  }

  public void prepare(SurfaceHolder holder) throws IOException {
    mediaPlayer = new MediaPlayer();
    setDataSource(mediaPlayer);
    mediaPlayer.setOnCompletionListener(this);
    mediaPlayer.setOnErrorListener(this);
    mediaPlayer.setDisplay(holder);
    // Blocking prepare; prepared is only set once it returns, so a throw here leaves the other
    // methods as no-ops.
    mediaPlayer.prepare();
    prepared = true;

    progressRunnable = new Runnable() {
      @Override public void run() {
        // Stops re-posting itself once the listener is gone or playback has stopped, so it ends on
        // its own after a pause or completion.
        if (listener != null && mediaPlayer.isPlaying()) {
          int position = mediaPlayer.getCurrentPosition();
          // A position of 0 is not reported, so no progress arrives before playback has advanced.
          if (position != 0) {
            listener.onProgress(position, getDuration());
          }
          // Removing before re-posting keeps at most one pending copy on the queue.
          handler.removeCallbacks(this);
          handler.postDelayed(this, 1000);
        }
      }
    };
  }

  private void setDataSource(MediaPlayer player) throws IOException {
    // The path has priority; the URI and the descriptor are tried only when the path is null or
    // empty.
    if (!TextUtils.isEmpty(path)) {
      FileInputStream from = null;
      try {
        from = new FileInputStream(this.path);
        player.setDataSource(from.getFD());
      } finally {
        // Closed in finally, also when setDataSource throws.
        if (from != null) {
          from.close();
        }
      }
      return;
    }
    if (context != null && uri != null) {
      player.setDataSource(context, uri);
      return;
    }
    if (fileDescriptor != null) {
      player.setDataSource(fileDescriptor);
    } else {
      // With no path, no context plus URI and no descriptor, prepare fails here and prepared stays
      // false.
      throw new IOException("General Media Player set data source failed");
    }
  }

  public void setListener(AudioPlayerListener listener) {
    this.listener = listener;
    if (this.listener == null) {
      handler.removeCallbacks(progressRunnable);
    }
  }

  public void start() {
    if (mediaPlayer != null && prepared) {
      mediaPlayer.start();
      // The first progress report comes one second after start.
      handler.postDelayed(progressRunnable, 1000);
    }
  }

  public void pause() {
    if (mediaPlayer != null && prepared) {
      mediaPlayer.pause();
      handler.removeCallbacks(progressRunnable);
    }
  }

  public void release() {
    if (mediaPlayer != null && prepared) {
      // Clearing the listener also removes the pending progress Runnable before the player is torn
      // down.
      setListener(null);
      mediaPlayer.stop();
      mediaPlayer.reset();
      mediaPlayer.release();
      // With the player nulled, later calls fall through their null checks.
      mediaPlayer = null;
      handler.removeCallbacks(progressRunnable);
    }
  }

  public boolean isPlaying() {
    if (mediaPlayer != null && prepared) {
      return mediaPlayer.isPlaying();
    } else {
      return false;
    }
  }

  public int getDuration() {
    if (mediaPlayer != null && prepared) {
      return mediaPlayer.getDuration();
    } else {
      return 0;
    }
  }

  @Override public void onCompletion(MediaPlayer player) {
    handler.removeCallbacks(progressRunnable);
    int duration = getDuration();
    // A negative duration means the length is unknown; the player is reset and the end is reported
    // as an error.
    if (duration < 0) {
      // Duration unknown
      mediaPlayer.setOnCompletionListener(null);
      mediaPlayer.reset();
      if (listener != null) {
        listener.onPlaybackEnded(true);
      }
    } else if (listener != null) {
      try {
        // A normal end is reported, then position 0 with the full duration; a NullPointerException
        // from the listener is logged rather than thrown.
        listener.onPlaybackEnded(false);
        listener.onProgress(0, getDuration());
      } catch (NullPointerException e) {
        CommonLogger.logException(e);
      }
    }
  }

  @Override public boolean onError(MediaPlayer mp, int what, int extra) {
    Log.e("mediaplayer", "mediaplayer: onError" + what);
    if (listener != null) {
      listener.onPlaybackEnded(true);
    }
    // Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
    return true;
  }

  public interface AudioPlayerListener {
    void onProgress(int currentPosition, int totalDuration);

    void onPlaybackEnded(boolean hasError);
  }
}
