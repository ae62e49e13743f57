/*
 * Runs one external process to completion on the calling thread, reporting start through the
 * callback and the exit code through the listener. Stderr is drained on a helper thread while
 * stdout is read on the current one, so that neither pipe can fill up and stall the child. Both
 * outputs are logged whole. The process is then waited on and destroyed.
 */
package com.galvinia.mediatools.ffmpeg;

import com.galvinia.mediatools.VideoTranscoder.ProcessCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import static com.galvinia.commonutils.CommonLogger.logDebug;
import static com.galvinia.commonutils.CommonLogger.logException;

public class ProcessRunner implements Runnable {
    private final ProcessBuilder processBuilder;
    private ProcessListener listener;
    private ProcessCallback callback;

    public ProcessRunner(ProcessBuilder processBuilder, ProcessListener listener, ProcessCallback callback) {
        this.processBuilder = processBuilder;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void run() {
        logDebug("process runnable on run");
        // Stays 1 if waitFor is interrupted, so the listener then sees 1 rather than a real exit
        // code.
        int result = 1;
        Process process = null;
        try {
            // If start fails, the method logs and returns, so neither onExit nor destroy is
            // called.
            process = processBuilder.start();
            if (callback != null) {
                callback.onProcessStarted(process);
            }
        } catch (IOException e) {
            logException(e);
            return;
        }

        // The listener receives the same stream objects that are read below.
        if (listener != null) {
            listener.onOutput(process.getInputStream());
            listener.onError(process.getErrorStream());
        }

        final Process runningProcess = process;
        final String[] stderrHolder = {""};
        Thread stderrReader = new Thread(new Runnable() {
            @Override
            public void run() {
                @SuppressWarnings("ResultOfMethodCallIgnored")
                Scanner stderr = new Scanner(runningProcess.getErrorStream()).useDelimiter("\\A");
                // The "\\A" delimiter makes the whole stream a single token, so next() blocks
                // until the stream ends. An empty stream yields "".
                stderrHolder[0] = stderr.hasNext() ? stderr.next() : "";
            }
        });
        stderrReader.start();

        @SuppressWarnings("ResultOfMethodCallIgnored")
        Scanner stdout = new Scanner(process.getInputStream()).useDelimiter("\\A");
        String stdoutLog = stdout.hasNext() ? stdout.next() : "";
        logDebug("stdout: " + stdoutLog);

        try {
            // Joining first ensures stderrHolder is fully written before it is read on this
            // thread.
            stderrReader.join();
        } catch (InterruptedException e) {
            // restore the interrupt status
            Thread.currentThread().interrupt();
            logException(e);
        }
        String stderrLog = stderrHolder[0];
        logDebug("stderr: " + stderrLog);

        try {
            result = process.waitFor();
        } catch (InterruptedException e) {
            // restore the interrupt status
            Thread.currentThread().interrupt();
            logException(e);
        }

        if (listener != null) {
            listener.onExit(result);
        }
        // Called after exit and after onExit, releasing the process's resources.
        process.destroy();
    }

    public interface ProcessListener {
        void onOutput(InputStream outputStream);

        void onError(InputStream errorStream);

        void onExit(int exitCode);
    }
}
