/*
 * Relays one connection both ways. run starts two daemon StreamPump threads, one copying clientIn
 * to clientOut and one copying serverIn to serverOut, then idles until stopped. Both stream
 * setters must be called before run. stop may be called by either pump or by TunnelServer; it
 * clears running, closes all four streams and interrupts the idle thread.
 */
package com.galvinia.commonutils.ssltunnel;

import com.galvinia.commonutils.CommonLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TunnelPipe implements Runnable {
    private InputStream clientIn, serverIn;
    private OutputStream clientOut, serverOut;
    private Thread worker;
    private boolean running = true;

    void setClientStreams(InputStream in, OutputStream out) {
        clientIn = in;
        clientOut = out;
    }

    void setServerStreams(InputStream in, OutputStream out) {
        serverIn = in;
        serverOut = out;
    }

    private void startPumps() {
        StreamPump pipe1 = new StreamPump(clientIn, clientOut, this, "out");
        StreamPump pipe2 = new StreamPump(serverIn, serverOut, this, "in");
        Thread t1 = new Thread(pipe1);
        Thread t2 = new Thread(pipe2);
        // Daemon pumps do not keep the process alive on their own.
        t1.setDaemon(true);
        t2.setDaemon(true);
        t1.start();
        t2.start();
    }

    public boolean isRunning() {
        return running;
    }

    public void run() {
        worker = Thread.currentThread();
        startPumps();
        // An interrupt from stop or from TunnelServer ends the sleep. The exception is logged, and
        // the loop then checks running again.
        while (running) {
            try {
                Thread.sleep(1000000L);
            }
            catch (Exception err) {
                CommonLogger.logException(err);
            }
        }
    }

    public void stop() {
        running = false;
        // Each close has its own try, so one failure does not leave the other streams open.
        try {
            clientIn.close();
        }
        catch (IOException err) {
            CommonLogger.logException(err);
        }
        try {
            serverIn.close();
        }
        catch (IOException err) {
            CommonLogger.logException(err);
        }
        try {
            clientOut.close();
        }
        catch (IOException err) {
            CommonLogger.logException(err);
        }
        try {
            serverOut.close();
        }
        catch (IOException err) {
            CommonLogger.logException(err);
        }
        // worker is null if run has not started yet, and then there is nothing to wake.
        if (worker != null) {
            worker.interrupt();
        }
    }
}
