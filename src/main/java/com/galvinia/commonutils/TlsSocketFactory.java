/*
 * Builds a platform SSLSocketFactory from one of two SSLContext setups and forwards every call to
 * it. Each createSocket result passes through enableTls, which adds TLSv1.2 and TLSv1.3 to the
 * socket's enabled protocols where the socket supports them. Cipher suite queries are forwarded
 * unchanged.
 */
package com.galvinia.commonutils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * A TLS socket factory whose sockets have TLS 1.2 (and 1.3 where the platform has it) switched on.
 * It trusts the system's certificates, or every certificate when built with trustAll, and can
 * present a client certificate from a PKCS#12 key store in the assets.
 */
public class TlsSocketFactory extends SSLSocketFactory {

	/**
	 * The protocol names enableTls adds; they must match the platform's protocol strings exactly.
	 */
	private static final List<String> TLS_PROTOCOLS = Arrays.asList("TLSv1.2", "TLSv1.3");

	private final SSLSocketFactory delegate;

	public TlsSocketFactory(boolean trustAll) throws GeneralSecurityException {
		SSLContext context = SSLContext.getInstance("TLS");
		// A null trust manager array makes init use the platform's default trust managers.
		context.init(null, trustAll ? new TrustManager[]{SslUtils.trustAllManager()} : null, null);
		delegate = context.getSocketFactory();
	}

	/**
	 * Presents the client certificate of the PKCS#12 key store in the named asset, opened with the
	 * given password; server certificates are checked against the system's.
	 */
	public TlsSocketFactory(Context context, String keyStoreAssetName, String keyStorePassword) throws GeneralSecurityException {
		// One password both opens the PKCS#12 store and unlocks its private keys in
		// KeyManagerFactory.init.
		char[] password = keyStorePassword.toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = context.getAssets().open(keyStoreAssetName)) {
			keyStore.load(in, password);
		} catch (IOException e) {
			// IOException, which covers a missing asset and, for PKCS#12, a wrong password, is
			// rethrown as KeyStoreException so the constructor only declares
			// GeneralSecurityException.
			throw new KeyStoreException("Can't read key store " + keyStoreAssetName, e);
		}
		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagerFactory.init(keyStore, password);
		SSLContext sslContext = SSLContext.getInstance("TLS");
		// Null trust managers again mean the platform default, so the asset is used only for the
		// client's own key.
		sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
		delegate = sslContext.getSocketFactory();
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket() throws IOException {
		// The unconnected socket gets its protocols as well, so they are set before it connects.
		return enableTls(delegate.createSocket());
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over the existing socket s; autoClose decides whether closing the TLS socket
		// also closes s.
		return enableTls(delegate.createSocket(s, host, port, autoClose));
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return enableTls(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return enableTls(delegate.createSocket(host, port, localHost, localPort));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return enableTls(delegate.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return enableTls(delegate.createSocket(address, port, localAddress, localPort));
	}

	/**
	 * Non-SSL sockets come back unchanged. Protocols are only added, never removed: enabled
	 * [TLSv1, TLSv1.1] with TLSv1.2 supported becomes [TLSv1, TLSv1.1, TLSv1.2], and TLSv1.3 is
	 * skipped when not supported, because setEnabledProtocols rejects unsupported names.
	 */
	private Socket enableTls(Socket socket) {
		if (socket instanceof SSLSocket) {
			SSLSocket sslSocket = (SSLSocket) socket;
			List<String> protocols = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
			for (String protocol : sslSocket.getSupportedProtocols()) {
				if (TLS_PROTOCOLS.contains(protocol) && !protocols.contains(protocol)) {
					protocols.add(protocol);
				}
			}
			sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
		}
		return socket;
	}
}
