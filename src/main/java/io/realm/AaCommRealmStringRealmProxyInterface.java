package io.realm;

/**
 * Accessors for the single string column "value" used by bv.
 */
public interface AaCommRealmStringRealmProxyInterface {
    public String b();
    public void b(String value);
}
