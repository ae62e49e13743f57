package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmHttpAuthStore, overridden by its proxy RealmHttpAuthStoreRealmProxy.
 */
public interface RealmHttpAuthStoreRealmProxyInterface {
}
