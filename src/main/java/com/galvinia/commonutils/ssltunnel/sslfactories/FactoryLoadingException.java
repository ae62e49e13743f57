package com.galvinia.commonutils.ssltunnel.sslfactories;

/**
 * Loading of given SSL Socket Factory has failed
 */
public class FactoryLoadingException extends Exception {
    public FactoryLoadingException(String message) {
        super(message);
    }
}
