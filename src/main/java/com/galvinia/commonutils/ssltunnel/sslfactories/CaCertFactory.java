/*
 * Builds a TLS socket factory that trusts only the certificates in a BKS keystore packaged as a
 * resource beside this class. The stream is loaded into a KeyStore and then closed, the store
 * initialises an X509 trust manager factory, and its trust managers set up a TLS context with no
 * client keys. Every failure surfaces as FactoryLoadingException.
 */
package com.galvinia.commonutils.ssltunnel.sslfactories;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * An SSL factory read from a packaged bks file
 */
public class CaCertFactory {
    /**
     * Return A socket factory loaded from the bks file
     */
    public static SSLSocketFactory create() throws FactoryLoadingException {
        try {
            InputStream stream = CaCertFactory.class.getResourceAsStream("cacert.bks");
            // A missing resource yields null rather than an exception, so throwing here routes
            // that case to the IOException handler below.
            if (stream == null)
                throw new IOException("resource not found");

            KeyStore trusted;
            try {
                trusted = KeyStore.getInstance("bks");
                trusted.load(stream, "changeit".toCharArray());
            } finally {
                stream.close();
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            tmf.init(trusted);

            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);

            return context.getSocketFactory();

        } catch (GeneralSecurityException e) {
            throw new FactoryLoadingException(e.getMessage());
        } catch (IOException e) {
            throw new FactoryLoadingException("Cannot read internal CACert? " + e.getMessage());
        }
    }
}
