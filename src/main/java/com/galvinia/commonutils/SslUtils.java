package com.galvinia.commonutils;

import android.content.Context;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust managers, socket factories and SSL contexts: the system's default trust, trust in the
 * certificates of an asset, and the trust-all variants used when the app's settings ask for them.
 */
public class SslUtils {

	/**
	 * The system's default X.509 trust manager.
	 */
	public static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init((KeyStore) null);
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				return (X509TrustManager) manager;
			}
		}
		throw new GeneralSecurityException("No X509TrustManager in " + Arrays.toString(factory.getTrustManagers()));
	}

	/**
	 * A trust manager that accepts every certificate chain.
	 */
	public static X509TrustManager trustAllManager() {
		return new X509TrustManager() {
			@Override
			public void checkClientTrusted(X509Certificate[] chain, String authType) {
			}

			@Override
			public void checkServerTrusted(X509Certificate[] chain, String authType) {
			}

			@Override
			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		};
	}

	/**
	 * A TLS socket factory that accepts every server certificate.
	 */
	public static SSLSocketFactory trustAllSocketFactory() throws GeneralSecurityException {
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, new TrustManager[]{trustAllManager()}, null);
		return context.getSocketFactory();
	}

	/**
	 * A hostname verifier that accepts every host name.
	 */
	public static HostnameVerifier permissiveHostnameVerifier() {
		return (hostname, session) -> true;
	}

	/**
	 * A TLS context that trusts the X.509 certificates in the named asset (PEM or DER, one or
	 * more). Null when the asset can't be read.
	 */
	public static SSLContext sslContextFromAsset(Context context, String assetName) {
		try (InputStream in = context.getAssets().open(assetName)) {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			keyStore.load(null, null);
			int index = 0;
			for (Certificate certificate : certificateFactory.generateCertificates(in)) {
				keyStore.setCertificateEntry("ca" + index++, certificate);
			}
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
			return sslContext;
		} catch (Exception e) {
			CommonLogger.logException(e);
			return null;
		}
	}
}
