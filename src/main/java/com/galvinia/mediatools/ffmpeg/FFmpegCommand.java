/*
 * Turns the public option fields into an ffmpeg argument list and wraps it in a ProcessRunner that
 * has not yet been started. Callers fill in the fields, which all start empty or at a sentinel of
 * -1 or 0, and then call buildTask once. Only options that differ from their sentinel are added.
 * The argument order is fixed: launcher, seek and duration, input, global flags, rotation, video
 * options, audio options, container flags, then threads and the output path last.
 */
package com.galvinia.mediatools.ffmpeg;

import android.os.Build;
import android.text.TextUtils;

import com.galvinia.mediatools.VideoTranscoder.ProcessCallback;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import static com.galvinia.commonutils.CommonLogger.logDebug;

public class FFmpegCommand {
    /**
     * The ffmpeg executable. On devices older than Lollipop it is passed as the first argument to
     * linkerPath instead of being launched directly.
     */
    private final String binaryPath;
    private final String linkerPath;

    // video options
    public String videoCodec;
    public String videoBitstreamFilter;
    public String videoFilter;
    public String pixelFormat;
    public int videoBitrate;
    /**
     * Either dimension left at -1, or set to any value of 0 or less, leaves out -s entirely, so
     * both must be positive to resize.
     */
    public int width = -1;
    public int height = -1;
    /**
     * Any value above -1, including 0, is emitted as -r.
     */
    public float frameRate = -1f;
    public boolean intraOnly;
    public boolean noVideo;
    /**
     * Values of 0 or less leave out -q:v. Values above 100 are clamped to 100.
     */
    public int quality = -1;

    // audio options
    public String audioCodec;
    public String audioBitstreamFilter;
    public String audioFilter;
    public int audioBitrate;
    public int audioSampleRate;
    public int audioChannels;
    public int volume;
    public boolean noAudio;

    // utility
    public String outputFormat;
    /**
     * Always emitted. The default 0 is passed as "-threads 0" rather than being left out.
     */
    public int threadCount = 0;
    public boolean fastStart;

    // file options
    public String inputPath;
    public String outputPath;
    /**
     * Only the exact value -1f counts as unset, because the bit-pattern comparison below matches
     * nothing else. Any other value, including another negative, is passed as given.
     */
    public float seekStart = -1f;
    public float duration = -1f;

    // video rotation (transpose filter value)
    public int rotation = -1;

    public FFmpegCommand(String binaryPath, String linkerPath) {
        this.binaryPath = binaryPath;
        this.linkerPath = linkerPath;
    }

    /**
     * Throws IllegalStateException when inputPath or outputPath is null. It reads the fields at
     * call time, so fields changed later do not affect a runner that was already built.
     */
    public ProcessRunner buildTask(ProcessCallback processCallback,
                                   ProcessRunner.ProcessListener processListener) {
        if (inputPath == null || outputPath == null) {
            throw new IllegalStateException("Need an input and output filepath!");
        }

        List<String> argsList = new LinkedList<>();

        // On pre-Lollipop devices the command starts with the linker, and binaryPath becomes its
        // argument.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            argsList.add(linkerPath);
        }
        argsList.add(binaryPath);

        // overwrite if file exists
        argsList.add("-y");

        // specify certain parameters...
        if (Float.floatToIntBits(seekStart) != Float.floatToIntBits(-1f)) {
            // -ss and -t are placed before -i, so ffmpeg applies them to the input being read.
            argsList.add("-ss");
            argsList.add(String.valueOf(seekStart));
        }

        if (Float.floatToIntBits(duration) != Float.floatToIntBits(-1f)) {
            argsList.add("-t");
            argsList.add(String.valueOf(duration));
        }

        // add input file path
        argsList.add("-i");
        argsList.add(inputPath);

        // allow experimental codecs, no motion estimation
        argsList.add("-strict");
        argsList.add("-2");
        argsList.add("-me_method");
        argsList.add("zero");

        // The default rotation of -1 fails this test, so a transpose filter is added only when
        // rotation is set to zero or above.
        if (rotation > -1) {
            argsList.add("-vf");
            argsList.add("transpose=" + rotation);
        }

        // video options
        if (noVideo) {
            argsList.add("-vn");
        } else {
            // Bitrates are taken in kilobits. For example, videoBitrate 800 becomes "-b:v 800k".
            if (videoBitrate > 0) {
                argsList.add("-b:v");
                argsList.add(videoBitrate + "k");
            }

            if (width > 0 && height > 0) {
                argsList.add("-s");
                argsList.add(width + "x" + height);
            }

            if (frameRate > -1f) {
                argsList.add("-r");
                argsList.add(String.valueOf(frameRate));
            }

            // With no codec set, the video stream is copied rather than re-encoded. The same rule
            // applies to audio below.
            if (!TextUtils.isEmpty(videoCodec)) {
                argsList.add("-vcodec");
                argsList.add(videoCodec);
            } else {
                argsList.add("-vcodec");
                argsList.add("copy");
            }

            if (!TextUtils.isEmpty(videoBitstreamFilter)) {
                argsList.add("-vbsf");
                argsList.add(videoBitstreamFilter);
            }

            if (!TextUtils.isEmpty(videoFilter)) {
                argsList.add("-vf");
                argsList.add(videoFilter);
            }

            if (!TextUtils.isEmpty(pixelFormat)) {
                argsList.add("-pix_fmt");
                argsList.add(pixelFormat);
            }

            // Quality 1..100 maps onto ffmpeg's scale 31..1 (lower is better), e.g. 80 gives 7.
            if (quality > 0) {
                argsList.add("-q:v");
                // Integer arithmetic, e.g. quality 50 gives 1 + 50*30/100 = 16, and quality 150 is
                // clamped and gives 1.
                argsList.add(String.valueOf(1 + (100 - Math.min(quality, 100)) * 30 / 100));
            }

            if (intraOnly) {
                argsList.add("-g");
                argsList.add("0");
            }
        }

        // audio options
        if (noAudio) {
            argsList.add("-an");
        } else {
            argsList.add("-acodec");
            // An empty or null audioCodec falls back to stream copy.
            argsList.add(!TextUtils.isEmpty(audioCodec) ? audioCodec : "copy");

            if (!TextUtils.isEmpty(audioBitstreamFilter)) {
                argsList.add("-absf");
                argsList.add(audioBitstreamFilter);
            }

            if (!TextUtils.isEmpty(audioFilter)) {
                argsList.add("-af");
                argsList.add(audioFilter);
            }

            if (audioChannels > 0) {
                argsList.add("-ac");
                argsList.add(String.valueOf(audioChannels));
            }

            if (volume > 0) {
                argsList.add("-vol");
                argsList.add(String.valueOf(volume));
            }

            if (audioBitrate > 0) {
                argsList.add("-b:a");
                argsList.add(audioBitrate + "k");
            }

            // audio sample rate
            if (audioSampleRate > 0) {
                argsList.add("-ar");
                argsList.add(String.valueOf(audioSampleRate));
            }
        }

        if (!TextUtils.isEmpty(outputFormat)) {
            argsList.add("-f");
            argsList.add(outputFormat);
        }

        if (fastStart) {
            argsList.add("-movflags");
            argsList.add("+faststart");
        }

        // and finally the thread count and output path
        argsList.add("-threads");
        // The output path must stay the final argument, after every output option.
        argsList.add(String.valueOf(threadCount));
        argsList.add(outputPath);

        logDebug("ffmpeg command list: " + Arrays.toString(argsList.toArray()));

        ProcessBuilder pb = new ProcessBuilder(argsList);
        // Only a ProcessBuilder is created here. The process starts when the returned runner's
        // run() is called.
        return new ProcessRunner(pb, processListener, processCallback);
    }
}
