/*
 * Audio-only RecordingController: the DEFAULT video source skips camera setup in prepare, so the
 * zero video encoder and the frame rate go unused.
 */
package com.galvinia.mediatools;

import android.media.MediaRecorder;

import java.io.IOException;

public class VoiceRecorder extends RecordingController {

  public VoiceRecorder(String outputPath, int outputFormat, int audioEncoder,
      int maxDuration) throws IOException {
    super(MediaRecorder.VideoSource.DEFAULT, outputPath, outputFormat, audioEncoder, 0,
        maxDuration, 0);
  }
}
