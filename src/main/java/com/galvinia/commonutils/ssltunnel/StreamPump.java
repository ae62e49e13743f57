/*
 * Copies bytes one way, from an input stream to an output stream, in reads of up to 1024 bytes. It
 * stops at end of stream, on an I/O error, or once its TunnelPipe stops, and then stops that pipe
 * itself.
 */
package com.galvinia.commonutils.ssltunnel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class StreamPump implements Runnable {
    private InputStream input;
    private OutputStream output;
    private TunnelPipe pipe;
    private String label;

    StreamPump(InputStream in, OutputStream out, TunnelPipe s, String label) {
        this.input = in;
        this.output = out;
        this.pipe = s;
        this.label = label;
    }

    public void run() {
        byte[] buffer = new byte[1024];
        int ct;
        // isRunning is checked only between reads; a blocked read ends when pipe.stop closes the
        // streams.
        while (pipe.isRunning()) {
            try {
                ct = input.read(buffer);
                if (ct >= 0) {
                    if (ct == 0) {
                        TunnelLog.logMessage("pump '" + label + "' read() returned 0?");
                    } else {
                        output.write(buffer, 0, ct);
                        output.flush();
                    }
                } else {
                    break;
                }
            }
            catch (IOException err) {
                TunnelLog.logException("i/o exception in pump '" + label + "'", err);
                break;
            }
        }
        // Stopping the pipe closes all four streams, so the opposite pump's read fails and that
        // pump exits as well.
        pipe.stop();
    }
}
