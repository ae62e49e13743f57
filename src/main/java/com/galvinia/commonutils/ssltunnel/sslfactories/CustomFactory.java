package com.galvinia.commonutils.ssltunnel.sslfactories;

import android.content.Context;

import javax.net.ssl.SSLSocketFactory;

/**
 * A specific user provided trust manager
 */
public class CustomFactory {
    /**
     * Return a socket factory for a user provided trust manager. None is provided, so this returns null.
     *
     * @param context Android context to use to initialize the factory
     */
    public static SSLSocketFactory create(Context context) throws FactoryLoadingException  {
        return null;
    }
}
