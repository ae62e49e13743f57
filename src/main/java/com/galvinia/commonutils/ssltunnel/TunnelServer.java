/*
 * Listens on a local port and forwards each accepted connection over TLS to one remote host. run
 * builds cipher filters from the TunnelConfig flags, gets a socket factory for the trust mode and
 * probes it with one test connection. Only after a successful probe does it bind localPort and
 * loop on accept. Each client gets a new, hostname-verified remote TLS socket and a TunnelPipe
 * thread that relays data. stop is called from another thread; it clears running and closes
 * everything tracked, including the listener, which ends the blocked accept.
 */
package com.galvinia.commonutils.ssltunnel;

import android.content.Context;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.ssltunnel.ciphers.CipherSuiteFilter;
import com.galvinia.commonutils.ssltunnel.sslfactories.FactoryLoadingException;
import com.galvinia.commonutils.ssltunnel.sslfactories.SocketFactories;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TunnelServer implements Runnable {

    /**
     * Written by stop on another thread and read by the accept loop, which is why it is volatile.
     */
    private volatile boolean running = true;
    private Vector<CipherSuiteFilter> enabledModes;
    private volatile ServerSocket serverSocket;
    /**
     * These three lists grow with each accepted connection and are only read or written while
     * holding this object's lock.
     */
    private List<SSLSocket> sslSockets = new ArrayList<>();
    private List<TunnelPipe> pipes = new ArrayList<>();
    private List<Thread> pumpThreads = new ArrayList<>();

    private Context context;
    private TunnelConfig config;

    public TunnelServer(Context context, TunnelConfig config) {
        this.context = context;
        this.config = config;
    }

    public void run() {
        TunnelPipe pipe;
        Socket clientSocket;

        enabledModes = new Vector<>();
        // The default config yields only noNull. The same list applies to every remote socket
        // created during this run.
        if (config.nonDegenerate) {
            enabledModes.add(CipherSuiteFilter.noNull);
        }
        if (config.useAes) {
            enabledModes.add(CipherSuiteFilter.aesOnly);
        }
        if (config.forwardSecrecy) {
            enabledModes.add(CipherSuiteFilter.forwardSecret);
        }
        try {
            SSLSocketFactory factory = SocketFactories.createFor(config.trustMode, context);
            // A null factory or a failed probe ends run without binding the port.
            if (factory == null || !probeFactory(factory)) {
                running = false;
            } else {
                try {
                    serverSocket = new ServerSocket(config.localPort);
                    while (running) {
                        // Blocks until a client connects. When stop closes the listener, this call
                        // throws, and the catch below does the cleanup.
                        clientSocket = serverSocket.accept();
                        if (!running) {
                            break;
                        }
                        // This local SSLSocket is the remote connection; inside the loop it hides
                        // the listening-socket field of the same name.
                        SSLSocket serverSocket;
                        try {
                            serverSocket = createSslSocket(factory);
                        }
                        catch (IOException connectErr) {
                            // A failed remote connection or hostname check drops only this client,
                            // and the loop keeps accepting.
                            CommonLogger.logException(connectErr);
                            closeClientSocket(clientSocket);
                            continue;
                        }
                        // Shares the lock with closeAllConnections. Either stop's cleanup runs
                        // after these adds and sees the new pipe, or this check sees running false
                        // and closes both sockets.
                        synchronized (this) {
                            if (!running) {
                                closeSocket(serverSocket);
                                closeClientSocket(clientSocket);
                                break;
                            }
                            pipe = new TunnelPipe();
                            sslSockets.add(serverSocket);
                            pipes.add(pipe);
                            // Local input is paired with remote output, and remote input with
                            // local output. So the pipe's out pump sends local bytes to the remote
                            // host, and its in pump sends replies back.
                            pipe.setClientStreams(clientSocket.getInputStream(), serverSocket.getOutputStream());
                            pipe.setServerStreams(serverSocket.getInputStream(), clientSocket.getOutputStream());
                            Thread t = new Thread(pipe);
                            // Only the pipe threads are tracked here; each pipe starts its own two
                            // pump threads.
                            pumpThreads.add(t);
                            t.start();
                        }
                    }
                    closeAllConnections();
                    closeServerSocket();
                }
                catch (Exception err) {
                    // Any failure, including an occupied port or stop closing the listener, ends
                    // the server with the same cleanup as a normal exit.
                    CommonLogger.logException(err);
                    running = false;
                    closeAllConnections();
                    closeServerSocket();
                }
            }
        }
        catch (FactoryLoadingException e) {
            CommonLogger.logException(e);
            running = false;
        }
    }

    private SSLSocket createSslSocket(SSLSocketFactory factory) throws IOException {
        // Connects to the remote end as soon as it is created. getSession runs the handshake, and
        // a certificate not issued for remoteHost closes the socket.
        SSLSocket result = (SSLSocket) factory.createSocket(config.remoteHost, config.remotePort);
        // The filters go on before getSession, so they apply to the handshake.
        CipherSuiteFilter.applyTo(result, enabledModes);
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(config.remoteHost, result.getSession())) {
            // The socket is closed before throwing so that a rejected connection does not stay
            // open.
            result.close();
            throw new SSLPeerUnverifiedException("Certificate not issued for " + config.remoteHost);
        }
        return result;
    }

    /**
     * Opens and closes one remote socket to check that it connects and presents a certificate for
     * the remote host. Any IOException is logged and reported as false.
     */
    private boolean probeFactory(SSLSocketFactory factory) {
        try {
            SSLSocket probe = createSslSocket(factory);
            probe.close();
            return true;
        }
        catch (IOException err) {
            CommonLogger.logException(err);
            return false;
        }
    }

    /**
     * Entries are never removed from the lists, so when both stop and the accept loop's cleanup
     * call this, the same objects are closed twice.
     */
    private synchronized void closeAllConnections() {
        try {
            for (SSLSocket socket : sslSockets) {
                closeSocket(socket);
            }

            for (TunnelPipe pipe : pipes) {
                stopPipe(pipe);
            }

            for (Thread thread : pumpThreads) {
                thread.interrupt();
            }
        }
        catch (Exception e) {
            CommonLogger.logException(e);
        }
    }

    /**
     * Stops the pipe on a throwaway thread so that a caller holding the lock does not wait for
     * four stream closes.
     */
    private void stopPipe(final TunnelPipe pipe) {
        if (pipe != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        pipe.stop();
                    }
                    catch (Exception e) {
                        CommonLogger.logException(e);
                    }
                }
            }).start();
        }
    }

    private void closeSocket(final SSLSocket socket) {
        if (socket != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        socket.close();
                    }
                    catch (Exception e) {
                        CommonLogger.logException(e);
                    }
                }
            }).start();
        }
    }

    private void closeClientSocket(Socket socket) {
        try {
            socket.close();
        }
        catch (IOException e) {
            CommonLogger.logException(e);
        }
    }

    private void closeServerSocket() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        }
        catch (IOException e) {
            CommonLogger.logException(e);
        }
    }

    public void stop() {
        CommonLogger.logDebug("terminate ssl tunnel runner");
        // The flag is cleared first so the accept loop's checks see it before the listener closes
        // and accept returns.
        running = false;
        closeAllConnections();
        closeServerSocket();
    }
}
