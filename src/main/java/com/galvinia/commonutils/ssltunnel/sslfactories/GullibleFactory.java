package com.galvinia.commonutils.ssltunnel.sslfactories;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * A socket SSL factory that doesn't verify ANY certificate
 *
 * This is insecure.
 */
public class GullibleFactory {

    /// X509Manager that trusts anything
    static class TrustAllManager implements X509TrustManager {
        /// return null - Issuer certificates are not used.
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }

        /// accept any client certificates
        @Override
        public void checkClientTrusted(X509Certificate[] certificateChain, String s) {
        }

        /// accept any server certificates
        @Override
        public void checkServerTrusted(X509Certificate[] certificateChain, String s) {
        }
    }

    /// our private trust manager that accept anything
    private static final TrustManager[] trustAll = new TrustManager[]{ new TrustAllManager() };

    /**
     * Return an SocketFactory that can be used to connect to SSL servers without ANY verification
     */
    public static SSLSocketFactory create()throws FactoryLoadingException {

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAll, null);

            return sc.getSocketFactory();

        } catch (NoSuchAlgorithmException e) { // SSLContext.getInstance
            throw new FactoryLoadingException(e.getMessage());

        } catch (GeneralSecurityException e) { // sc.init
            throw new FactoryLoadingException(e.getMessage());
        }

    }
}
