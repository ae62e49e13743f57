// Stand-in for Realm's RealmProxyMediator under its short names: the base of a module's mediator, which maps model classes to their proxies.
package io.realm.internal;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class m {
    /** The expected schema of each model class. */
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a();

    /** The column info of a class, read from the realm's schema. */
    public abstract c a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** The table name of a class. */
    public abstract String a(Class<? extends RealmModel> clazz);

    /** A proxy on a row. */
    public abstract <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, n row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

    /** The model classes. */
    public abstract Set<Class<? extends RealmModel>> b();

    /** Copies an object into the realm, or updates the stored one with its primary key. */
    public abstract <E extends RealmModel> E a(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

    /** Inserts an object. */
    public abstract void a(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    /** Inserts or updates an object. */
    public abstract void b(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    /** A detached copy of a managed object, down to a depth. */
    public abstract <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache);

    public abstract boolean c();

    protected static void c(Class<? extends RealmModel> clazz) {
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    protected static void checkClass(Class<? extends RealmModel> clazz) {
        c(clazz);
    }

    protected static RealmException d(Class<? extends RealmModel> clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }

    protected static RealmException getMissingProxyClassException(Class<? extends RealmModel> clazz) {
        return d(clazz);
    }
}
