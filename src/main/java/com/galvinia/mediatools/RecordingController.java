/*
 * Records microphone audio (mono, 16 kHz, 48 kbps) and, when the video source is CAMERA, camera
 * video shown on a preview surface, into outputPath. The order is construct, prepare, start, stop;
 * stop releases the recorder, so prepare must run again before another start. While recording, a
 * Handler Runnable reports the elapsed milliseconds every second against maxDuration. When
 * maxDuration is not -1, the recorder's info callback stops recording at the limit and tells the
 * listener.
 */
package com.galvinia.mediatools;

import android.media.MediaRecorder;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.galvinia.commonutils.CommonLogger;

import java.io.IOException;

public class RecordingController implements MediaRecorder.OnInfoListener {

  private String outputPath;
  private int outputFormat;
  private int audioEncoder;
  private int videoEncoder;
  private int maxDuration;

  private MediaRecorder recorder;
  private int videoSource;
  private SurfaceHolder surfaceHolder;

  private boolean recording;
  private long startTime;
  private int frameRate;

  private RecordingListener listener;
  private Handler handler = new Handler();
  private Runnable updateRunnable;

  public RecordingController(int videoSource, String outputPath, int outputFormat, int audioEncoder,
      int videoEncoder, int maxDuration, int frameRate) throws IOException {
    this.outputPath = outputPath;
    this.outputFormat = outputFormat;
    this.audioEncoder = audioEncoder;
    this.videoEncoder = videoEncoder;
    this.maxDuration = maxDuration;
    this.videoSource = videoSource;
    // A frame rate of 0 falls back to 30.
    this.frameRate = frameRate == 0 ? 30 : frameRate;
    updateRunnable = new Runnable() {
      @Override public void run() {
        if (listener != null) {
          // Elapsed time since start(), e.g. a tick 3000 ms after startTime reports 3000.
          int runningTime = (int) (System.currentTimeMillis() - startTime);
          listener.onProgress(runningTime, RecordingController.this.maxDuration);
          handler.removeCallbacks(this);
          handler.postDelayed(this, 1000);
        }
      }
    };
  }

  public void prepare() throws IOException {
    prepare(null);
  }

  public void prepare(SurfaceHolder surfaceHolder) throws IOException {
    recorder = new MediaRecorder();
    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    // Any source other than CAMERA gives an audio-only recording.
    if (videoSource == MediaRecorder.VideoSource.CAMERA) {
      recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
    }
    // MediaRecorder needs its sources set before the output format, and the format before the
    // encoders and output file; a different order throws IllegalStateException.
    recorder.setOutputFormat(outputFormat);
    recorder.setOutputFile(outputPath);
    recorder.setAudioEncoder(audioEncoder);
    recorder.setAudioChannels(1);
    recorder.setAudioSamplingRate(16000);
    recorder.setAudioEncodingBitRate(48000);
    if (videoSource == MediaRecorder.VideoSource.CAMERA) {
      this.surfaceHolder = surfaceHolder;
      recorder.setVideoEncoder(videoEncoder);
      recorder.setVideoFrameRate(frameRate);
      // With CAMERA the holder must be non-null; prepare() passes null, so it only suits
      // audio-only controllers.
      recorder.setPreviewDisplay(this.surfaceHolder.getSurface());
    }
    // -1 means no limit; any other value is a limit in milliseconds and enables the info callback.
    if (maxDuration != -1) {
      recorder.setMaxDuration(maxDuration);
      recorder.setOnInfoListener(this);
    }

    recorder.prepare();
  }

  @Override public void onInfo(MediaRecorder mr, int what, int extra) {
    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
      // stop() releases the recorder first; the listener then sees progress equal to the maximum
      // before the limit notice.
      stop();
      if (listener != null) {
        listener.onProgress(maxDuration, maxDuration);
        listener.onMaxDurationReached();
      }
    }
  }

  public void setListener(RecordingListener listener) {
    this.listener = listener;
  }

  public void start() {
    recording = true;
    recorder.start();
    // Taken right after recorder.start(), so the progress clock excludes start-up time.
    startTime = System.currentTimeMillis();
    handler.postDelayed(updateRunnable, 1000);
  }

  public void stop() {
    // Returns at once when not recording, so a second stop, e.g. after the duration limit, does
    // nothing.
    if (!isRecording()) {
      return;
    }
    recording = false;
    handler.removeCallbacks(updateRunnable);
    if (recorder != null) {
      try {
        // MediaRecorder.stop throws a RuntimeException when no valid data was recorded; it is
        // logged, and the finally block releases the recorder anyway.
        recorder.stop();
      } catch (Exception e) {
        CommonLogger.logException(e);
      } finally {
        recorder.release();
        recorder = null;
      }
    }
  }

  public boolean isRecording() {
    return recording;
  }

  public double getMaxAmplitude() {
    if (recorder != null) {
      try {
        // Peak amplitude since the previous call; 0 when there is no recorder or it is in the
        // wrong state.
        return recorder.getMaxAmplitude();
      } catch (IllegalStateException e) {
        CommonLogger.logException(e);
        return 0;
      }
    } else {
      return 0;
    }
  }

  public interface RecordingListener {
    void onMaxDurationReached();

    void onProgress(int currentMills, int maxDuration);
  }
}
