package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of AaCommRealmSearchRecent, overridden by its proxy AaCommRealmSearchRecentRealmProxy.
 */
public interface AaCommRealmSearchRecentRealmProxyInterface {
    String realmGet$keyword();
    void realmSet$keyword(String value);
    long realmGet$searchTime();
    void realmSet$searchTime(long value);
}
