// Stand-in engine: one face over a module's mediator.
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ModelMediator {
    private final RealmProxyMediator mediator;

    private ModelMediator(Object mediator) {
        if (!(mediator instanceof RealmProxyMediator)) {
            throw new IllegalArgumentException(mediator.getClass() + " is not a Realm mediator");
        }
        this.mediator = (RealmProxyMediator) mediator;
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
        return mediator.getClass();
    }

    Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schema() {
        return mediator.getExpectedObjectSchemaInfoMap();
    }

    ColumnInfo columnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        return mediator.createColumnInfo(clazz, schemaInfo);
    }

    String tableName(Class<? extends RealmModel> clazz) {
        return mediator.getSimpleClassNameImpl(clazz);
    }

    <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        return mediator.newInstance(clazz, realm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    Set<Class<? extends RealmModel>> classes() {
        return mediator.getModelClasses();
    }

    <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Set<ImportFlag> flags) {
        return mediator.copyOrUpdate(realm, object, update, new HashMap<RealmModel, RealmObjectProxy>(), flags);
    }

    void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache, boolean update) {
        if (update) {
            mediator.insertOrUpdate(realm, object, cache);
        } else {
            mediator.insert(realm, object, cache);
        }
    }

    <E extends RealmModel> E detachedCopy(E object, int maxDepth) {
        return mediator.createDetachedCopy(object, maxDepth, new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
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
