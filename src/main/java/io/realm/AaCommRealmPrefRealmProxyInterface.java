package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of AaCommRealmPref, overridden by its proxy AaCommRealmPrefRealmProxy.
 */
public interface AaCommRealmPrefRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$value();
    void realmSet$value(String value);
}
