/*
 * Transcodes inputPath to outputPath by running a bundled ffmpeg binary with options set through
 * chained setters. The constructor copies the run_pie and ffmpeg raw resources into files/bin if
 * they are absent and marks them executable. transcode() deletes any old output, builds an
 * FFmpegCommand from the current fields, runs the task it produces, and judges success from the
 * exit code gathered by processListener, the lack of interruption and the presence of the output
 * file. Option fields start at -1, null or false and are passed to FFmpegCommand unchanged.
 */
package com.galvinia.mediatools;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.DeviceUtils;
import com.galvinia.mediatools.ffmpeg.FFmpegCommand;
import com.galvinia.mediatools.ffmpeg.ProcessRunner;
import com.galvinia.mediatools.ffmpeg.ResourceCopier;
import com.hkgcommunity.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class VideoTranscoder {

  private String inputPath;
  private String outputPath;
  private Context context;
  private int width = -1;
  private int height = -1;
  private String videoCodec;
  private String audioCodec;
  private int videoBitrate = -1;
  private int frameRate = -1;
  private String videoFilter;
  private String videoBitstreamFilter;
  private String audioFilter;
  private String audioBitstreamFilter;
  private int audioChannels = -1;
  private int audioBitrate = -1;
  private int audioSampleRate = -1;
  private int rotation = -1;
  private String pixelFormat;
  private boolean intraOnly;
  private boolean noVideo;
  private boolean noAudio;
  private int quality = -1;
  private boolean fastStart;

  private ResultListener resultListener;

  private String ffmpegPath;
  private String runPiePath;

  private ProcessCallback processCallback;

  private int exitCode;

  public VideoTranscoder(Context context, String inputPath, String outputPath) throws IOException {
    // Paths are compared as strings; a null inputPath throws NullPointerException here.
    if (inputPath.equals(outputPath)) {
      throw new IllegalArgumentException(
          "Source file path and output file path cannot be the same");
    }
    this.context = context;
    this.inputPath = inputPath;
    this.outputPath = outputPath;
    prepareRunPie();
    prepareFfmpeg();
  }

  private int getRunPieResId() {
    return R.raw.run_pie;
  }

  private int getFfmpegResId() {
    return R.raw.ffmpeg;
  }

  private void prepareFfmpeg() throws IOException {
    // Copied only when this file is absent, so a changed raw resource is not copied again under
    // the same name; the older "ffmpeg" copy is deleted when the new one is installed.
    File file = new File(context.getFilesDir() + File.separator + "bin", "ffmpeg_v2");
    ffmpegPath = file.toString();
    if (!file.exists()) {
      // Delete if old version exists
      File oldFile = new File(context.getFilesDir() + File.separator + "bin", "ffmpeg");
      if (oldFile.exists()) {
        oldFile.delete();
      }
      file.getParentFile().mkdirs();
      file.createNewFile();
      ResourceCopier.copyRawResource(context, getFfmpegResId(), file);
    }
    // Set on every construction, also when the file was already there.
    file.setExecutable(true);
  }

  private void prepareRunPie() throws IOException {
    File file = new File(context.getFilesDir() + File.separator + "bin", "run_pie");
    runPiePath = file.toString();
    if (!file.exists()) {
      file.getParentFile().mkdirs();
      file.createNewFile();
      ResourceCopier.copyRawResource(context, getRunPieResId(), file);
    }
    file.setExecutable(true);
  }

  public VideoTranscoder setProcessCallback(ProcessCallback processCallback) {
    this.processCallback = processCallback;
    return this;
  }

  /**
   * Transcode the video file from inputPath to outputPath, with all params.
   *
   * @return true if transcode success, false otherwise.
   */
  public boolean transcode() {
    // Needed because success depends on the output file existing; a leftover file from an earlier
    // run would otherwise count as success.
    deleteFile(outputPath);
    // Reset because processListener adds each exit code to this total instead of assigning it.
    exitCode = 0;
    boolean exception = false;
    try {
      runFfmpeg();
    } catch (InterruptedException e) {
      exception = true;
      // Restores the interrupt flag cleared by the InterruptedException, so callers can still see
      // it.
      Thread.currentThread().interrupt();
      CommonLogger.logException(e);
    }
    // All three must hold, e.g. exit code 0 with no output file is still a failure.
    if (exitCode == 0 && !exception && new File(outputPath).exists()) {
      if (resultListener != null) {
        resultListener.onSuccess();
      }
      CommonLogger.logDebug("video convert succeed");
      return true;
    } else {
      if (resultListener != null) {
        resultListener.onFailure();
      }
      CommonLogger.logDebug("video convert failed");
      return false;
    }
  }

  private void deleteFile(String path) {
    File file = new File(path);
    if (file.exists()) {
      file.delete();
    }
  }

  /**
   * Runs ffmpeg once with the configured parameters.
   */
  private void runFfmpeg() throws InterruptedException {
    long duration = getDuration(inputPath);
    DeviceUtils.getCpuCount();
    int durationCompare = Long.compare(duration, 10000L);
    // buildCommand passes -1 for seekStart and duration; processListener is how the exit code
    // reaches this object.
    buildCommand().buildTask(processCallback, processListener).run();
  }

  private ProcessRunner.ProcessListener processListener = new ProcessRunner.ProcessListener() {
    @Override
    public void onOutput(InputStream stdout) {
    }

    @Override
    public void onError(InputStream stderr) {
    }

    @Override
    public void onExit(int exitCode) {
      // Adds to the total, which transcode sets back to 0 before each run.
      VideoTranscoder.this.exitCode += exitCode;
    }
  };

  /**
   * Returns the duration in milliseconds from the file's metadata, or -1 when the retriever fails
   * or the value is missing or not a number.
   */
  private long getDuration(String videoPath) {
    long duration = -1L;
    String mDuration;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      Uri uri = Uri.fromFile(new File(videoPath));
      retriever.setDataSource(context, uri);
      mDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    } catch (NullPointerException | IllegalArgumentException | SecurityException e) {
      CommonLogger.logException(e);
      return duration;
    } finally {
      try {
        // release() failures are ignored so they cannot replace the result already obtained.
        retriever.release();
      } catch (Exception ignored) {
      }
    }
    if (!TextUtils.isEmpty(mDuration)) {
      try {
        duration = Long.parseLong(mDuration);
      } catch (NumberFormatException ignored) {

      }
    }
    return duration;
  }

  private FFmpegCommand buildCommand() {
    return createCommand(-1L, -1L);
  }

  /**
   * Copies every option onto a new command each time, so changing a setter later does not alter a
   * command already built.
   */
  private FFmpegCommand createCommand(long seekStart, long duration) {
    FFmpegCommand command = new FFmpegCommand(ffmpegPath, runPiePath);
    command.inputPath = inputPath;
    command.outputPath = outputPath;
    command.noVideo = noVideo;
    command.noAudio = noAudio;
    command.width = width;
    command.height = height;
    command.videoCodec = videoCodec;
    command.audioCodec = audioCodec;
    command.videoBitrate = videoBitrate;
    command.frameRate = frameRate;
    command.videoFilter = videoFilter;
    command.videoBitstreamFilter = videoBitstreamFilter;
    command.audioFilter = audioFilter;
    command.audioBitstreamFilter = audioBitstreamFilter;
    command.audioChannels = audioChannels;
    command.audioBitrate = audioBitrate;
    command.rotation = rotation;
    command.pixelFormat = pixelFormat;
    command.intraOnly = intraOnly;
    command.audioSampleRate = audioSampleRate;
    command.seekStart = seekStart;
    command.duration = duration;
    command.quality = quality;
    command.fastStart = fastStart;
    return command;
  }

  public VideoTranscoder setIntraOnly(boolean intraOnly) {
    this.intraOnly = intraOnly;
    return this;
  }

  public VideoTranscoder setVideoBitrate(int videoBitrate) {
    this.videoBitrate = videoBitrate;
    return this;
  }

  public VideoTranscoder setFrameRate(int frameRate) {
    this.frameRate = frameRate;
    return this;
  }

  public VideoTranscoder setAudioChannels(int audioChannels) {
    this.audioChannels = audioChannels;
    return this;
  }

  public VideoTranscoder setAudioBitrate(int audioBitrate) {
    this.audioBitrate = audioBitrate;
    return this;
  }

  public VideoTranscoder setAudioSampleRate(int audioSampleRate) {
    this.audioSampleRate = audioSampleRate;
    return this;
  }

  public VideoTranscoder setVideoCodec(String videoCodec) {
    this.videoCodec = videoCodec;
    return this;
  }

  public VideoTranscoder setAudioCodec(String audioCodec) {
    this.audioCodec = audioCodec;
    return this;
  }

  public VideoTranscoder setVideoFilter(String videoFilter) {
    this.videoFilter = videoFilter;
    return this;
  }

  /**
   * Video quality from 1 (lowest) to 100 (highest); -1 leaves it to the encoder.
   */
  public VideoTranscoder setQuality(int quality) {
    this.quality = quality;
    return this;
  }

  /**
   * Moves the index to the front of the output so playback can start before the whole file is
   * read.
   */
  public VideoTranscoder setFastStart(boolean fastStart) {
    this.fastStart = fastStart;
    return this;
  }

  /**
   * Handed to buildTask together with processListener when the command runs.
   */
  public interface ProcessCallback {
    void onProcessStarted(Process process);
  }

  /**
   * Called by transcode() with the outcome, only when one has been set.
   */
  public interface ResultListener {
    void onSuccess();

    void onFailure();
  }
}
