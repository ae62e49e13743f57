// Stand-in engine: one face over a module's mediator, whichever of Realm's two mediator bases (short or plain names) it extends.
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.c;
import io.realm.internal.l;
import io.realm.internal.m;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ModelMediator {
    private final m shortNamed;
    private final RealmProxyMediator plainNamed;

    private ModelMediator(Object mediator) {
        this.shortNamed = mediator instanceof m ? (m) mediator : null;
        this.plainNamed = mediator instanceof RealmProxyMediator ? (RealmProxyMediator) mediator : null;
        if (shortNamed == null && plainNamed == null) {
            throw new IllegalArgumentException(mediator.getClass() + " is not a Realm mediator");
        }
    }

    /** The mediator of a module: class io.realm.{ModuleName}Mediator. */
    static ModelMediator forModule(Object module) {
        String name = "io.realm." + module.getClass().getSimpleName() + "Mediator";
        try {
            Constructor<?> constructor = Class.forName(name).getDeclaredConstructor();
            constructor.setAccessible(true);
            return new ModelMediator(constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not find " + name + " for module " + module.getClass().getName(), e);
        }
    }

    Class<?> mediatorClass() {
        return shortNamed != null ? shortNamed.getClass() : plainNamed.getClass();
    }

    Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schema() {
        return shortNamed != null ? shortNamed.a() : plainNamed.getExpectedObjectSchemaInfoMap();
    }

    c columnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return shortNamed != null ? shortNamed.a(clazz, schemaInfo) : plainNamed.createColumnInfo(clazz, schemaInfo);
    }

    String tableName(Class<? extends RealmModel> clazz) {
        return shortNamed != null ? shortNamed.a(clazz) : plainNamed.a(clazz);
    }

    <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        return shortNamed != null
                ? shortNamed.a(clazz, realm, row, columnInfo, acceptDefaultValue, excludeFields)
                : plainNamed.newInstance(clazz, realm, row, (io.realm.ColumnInfo) columnInfo, acceptDefaultValue, excludeFields);
    }

    Set<Class<? extends RealmModel>> classes() {
        return shortNamed != null ? shortNamed.b() : plainNamed.getModelClasses();
    }

    <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Set<ImportFlag> flags) {
        return shortNamed != null
                ? shortNamed.a(realm, object, update, new HashMap<RealmModel, RealmObjectProxy>(), flags)
                : plainNamed.copyOrUpdate(realm, object, update, new HashMap<RealmModel, RealmObjectProxy>(), flags);
    }

    void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache, boolean update) {
        if (shortNamed != null) {
            if (update) {
                shortNamed.b(realm, object, cache);
            } else {
                shortNamed.a(realm, object, cache);
            }
        } else if (update) {
            plainNamed.b(realm, object, cache);
        } else {
            plainNamed.a(realm, object, cache);
        }
    }

    <E extends RealmModel> E detachedCopy(E object, int maxDepth) {
        return shortNamed != null
                ? shortNamed.a(object, maxDepth, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>())
                : plainNamed.createDetachedCopy(object, maxDepth, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    /** The model class of an object: its own class, or the model class a proxy extends. */
    @SuppressWarnings("unchecked")
    Class<? extends RealmModel> modelClass(RealmModel object) {
        Class<?> clazz = object.getClass();
        while (clazz != null && !classes().contains(clazz)) {
            clazz = clazz.getSuperclass();
        }
        if (clazz == null) {
            throw new IllegalArgumentException(object.getClass() + " is not part of the schema for this Realm.");
        }
        return (Class<? extends RealmModel>) clazz;
    }
}
