package io.realm;

/**
 * Accessors for the single string column "value" used by bv.
 */
public interface AaCommRealmStringRealmProxyInterface {
    public String realmGet$value();
    public void realmSet$value(String value);
}
