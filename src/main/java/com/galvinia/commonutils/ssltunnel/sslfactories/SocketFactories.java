package com.galvinia.commonutils.ssltunnel.sslfactories;

import android.content.Context;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.commonutils.SslUtils;

import javax.net.ssl.SSLSocketFactory;

/**
 * Receiving of appropriate SSL Socket Factory given preferences
 */
public class SocketFactories {

    /**
     * Return the appropriate socket factory based on the given preference value
     *
     * @param factory Preference setting to differentiate available factories from this class
     * @param appContext reference Context instance. Needed depending on factory
     * @return Socket factory given the option and given context; for other options the platform default one
     * @throws FactoryLoadingException if the selected SSLSocketFactory cannot be built
     */
    public static SSLSocketFactory createFor(String factory, Context appContext) throws FactoryLoadingException {
        if (factory != null) {
            if (factory.equals("gullible"))
                return GullibleFactory.create();
            else if (factory.equals("cacert"))
                return CaCertFactory.create();
            else if (factory.equals("custom"))
                return CustomFactory.create(appContext);
        }
        try {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        } catch (Exception e) {
            CommonLogger.logException(e);
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }
}
