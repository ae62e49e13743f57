// Stand-in for Realm's DynamicRealm as migrations see it: the schema of the realm being migrated.
package io.realm;

import io.realm.internal.RealmStore;

public class DynamicRealm {
    private final RealmConfiguration configuration;
    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }
}
