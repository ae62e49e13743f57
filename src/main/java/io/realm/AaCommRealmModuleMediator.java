package io.realm;

import com.galvinia.soltenor.realm.model.UserProfile;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dispatches each operation on the twenty model classes by exact Class equality, one branch per
 * class. A model added to MODEL_CLASSES also needs a branch in every method below and an entry in
 * getExpectedObjectSchemaInfoMap, or that class reaches the final exception.
 */
@RealmModule
class AaCommRealmModuleMediator extends io.realm.internal.RealmProxyMediator {
    /**
     * Fixed at class load and read-only afterwards, so getModelClasses can hand out the same
     * instance to every caller.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 20 rounds up to 32 buckets, with a resize threshold of 32 * 0.75 = 24, so all
        // twenty entries fit without a rehash. Insertion order is irrelevant to the set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(20);
        modelClasses.add(com.galvinia.soltenor.realm.model.Project2.class);
        modelClasses.add(UserProfile.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Location2.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Address2.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Group2.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Board.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.UserSession.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Member2.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Message2.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Label.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Attachment3.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Project.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Note.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Product.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Tag.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Comment.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Note2.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Task3.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.Settings2.class);
        modelClasses.add(com.galvinia.soltenor.realm.SyncRecord.class);
        // The wrapper makes add or remove through the returned set throw
        // UnsupportedOperationException. No other reference to the mutable set leaves this block.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Built fresh on each call, so a caller that alters the returned map affects no other caller.
     * The keys must be exactly the classes in MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as MODEL_CLASSES: 20 entries stay under the threshold of 24, so no rehash
        // happens while filling the map.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(20);
        infoMap.put(com.galvinia.soltenor.realm.model.Project2.class, bp.T());
        infoMap.put(UserProfile.class, AaCommRealmAccPageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.Location2.class, bn.j());
        infoMap.put(com.galvinia.soltenor.realm.model.Address2.class, ax.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.Group2.class, bt.f());
        infoMap.put(com.galvinia.soltenor.realm.model.Board.class, bd.g());
        infoMap.put(com.galvinia.soltenor.realm.model.UserSession.class, RealmAccountInfoProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.Member2.class, ar.getExpectedObjectSchema());
        infoMap.put(com.galvinia.soltenor.realm.model.Message2.class, bf.i());
        infoMap.put(com.galvinia.soltenor.realm.model.Label.class, bv.e());
        infoMap.put(com.galvinia.soltenor.realm.model.Attachment3.class, bj.n());
        infoMap.put(com.galvinia.soltenor.realm.model.Project.class, at.y());
        infoMap.put(com.galvinia.soltenor.realm.model.Note.class, av.getSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.Product.class, az.m());
        infoMap.put(com.galvinia.soltenor.realm.model.Tag.class, br.e());
        infoMap.put(com.galvinia.soltenor.realm.model.Comment.class, AaCommRealmPostI18nRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.Note2.class, bh.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.Task3.class, bl.ag());
        infoMap.put(com.galvinia.soltenor.realm.model.Settings2.class, ap.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.SyncRecord.class, aj.h());
        return infoMap;
    }

    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any branch, so whatever it checks applies to every class handled here.
        checkClass(clazz);

        // Class.equals is identity, so only the exact model class matches. A subclass of a model
        // falls through to the exception. Branches are tried in order: Project2 is found after one
        // comparison, SyncRecord after twenty.
        if (clazz.equals(com.galvinia.soltenor.realm.model.Project2.class)) {
            return bp.a(schemaInfo);
        } else if (clazz.equals(UserProfile.class)) {
            return AaCommRealmAccPageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Location2.class)) {
            return bn.a(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Address2.class)) {
            return ax.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Group2.class)) {
            return bt.a(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Board.class)) {
            return bd.a(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.UserSession.class)) {
            return RealmAccountInfoProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Member2.class)) {
            return ar.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Message2.class)) {
            return bf.a(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Label.class)) {
            return bv.a(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment3.class)) {
            return bj.a(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Project.class)) {
            return at.a(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note.class)) {
            return av.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Product.class)) {
            return az.a(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Tag.class)) {
            return br.a(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Comment.class)) {
            return AaCommRealmPostI18nRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note2.class)) {
            return bh.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Task3.class)) {
            return bl.a(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Settings2.class)) {
            return ap.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.SyncRecord.class)) {
            return aj.a(schemaInfo);
        } else {
            // Reached for any class outside the twenty listed; the exception from
            // getMissingProxyClassException is thrown, not returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Internal class name stored for each model class
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each of the twenty strings must stay distinct, since each names a different stored
        // class. A class whose string changes no longer matches data saved under the old one.
        if (clazz.equals(com.galvinia.soltenor.realm.model.Project2.class)) {
            return "AaCommRealmPostSummary";
        } else if (clazz.equals(UserProfile.class)) {
            return "AaCommRealmAccPage";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Location2.class)) {
            return "AaCommRealmPostSummaryLinkage";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Address2.class)) {
            return "AaCommRealmJargon";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Group2.class)) {
            return "AaCommRealmSearchRecent";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Board.class)) {
            return "AaCommRealmPostInteractions";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.UserSession.class)) {
            return "AaCommRealmAccountInfo";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Member2.class)) {
            return "AaCommRealmCategory";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Message2.class)) {
            return "AaCommRealmPostLinkage";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Label.class)) {
            return "AaCommRealmString";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment3.class)) {
            return "AaCommRealmPostMediaAttachment";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Project.class)) {
            return "AaCommRealmEvent";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note.class)) {
            return "AaCommRealmInbox";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Product.class)) {
            return "AaCommRealmPhoneBook";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Tag.class)) {
            return "AaCommRealmPref";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Comment.class)) {
            return "AaCommRealmPostI18n";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note2.class)) {
            return "AaCommRealmPostLinkageTarget";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Task3.class)) {
            return "AaCommRealmPost";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Settings2.class)) {
            return "AaCommRealmAccountState";
        } else if (clazz.equals(com.galvinia.soltenor.realm.SyncRecord.class)) {
            return "AaCommRealmInboxExtra";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The context is filled before the constructor runs and emptied afterwards, so only the object
     * built in this call sees row, columnInfo and excludeFields.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // One context object is fetched once and reused for set and clear, so both act on the same
        // instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Set before checkClass, so even a rejected class passes through the finally block
            // below and leaves no row or column info behind.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.galvinia.soltenor.realm.model.Project2.class)) {
                // clazz.cast throws ClassCastException if the constructed object is not an
                // instance of clazz. Each branch must construct the type that matches its model
                // class.
                return clazz.cast(new bp());
            } else if (clazz.equals(UserProfile.class)) {
                return clazz.cast(new AaCommRealmAccPageRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Location2.class)) {
                return clazz.cast(new bn());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Address2.class)) {
                return clazz.cast(new ax());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Group2.class)) {
                return clazz.cast(new bt());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Board.class)) {
                return clazz.cast(new bd());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.UserSession.class)) {
                return clazz.cast(new RealmAccountInfoProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Member2.class)) {
                return clazz.cast(new ar());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Message2.class)) {
                return clazz.cast(new bf());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Label.class)) {
                return clazz.cast(new bv());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment3.class)) {
                return clazz.cast(new bj());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Project.class)) {
                return clazz.cast(new at());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note.class)) {
                return clazz.cast(new av());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Product.class)) {
                return clazz.cast(new az());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Tag.class)) {
                return clazz.cast(new br());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Comment.class)) {
                return clazz.cast(new AaCommRealmPostI18nRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note2.class)) {
                return clazz.cast(new bh());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Task3.class)) {
                return clazz.cast(new bl());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.Settings2.class)) {
                return clazz.cast(new ap());
            } else if (clazz.equals(com.galvinia.soltenor.realm.SyncRecord.class)) {
                return clazz.cast(new aj());
            } else {
                // Thrown inside the try, so the context is still cleared before the exception
                // leaves this method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, normal or exceptional. Without it, the next newInstance call
            // could start from this call's row and column info.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same unmodifiable instance on every call; nothing is copied.
        return MODEL_CLASSES;
    }

    /**
     * Unlike createColumnInfo, no checkClass call precedes dispatch here. An unlisted class is
     * caught only by the final else.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy is a subclass of its model class, so the model class is its superclass
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof io.realm.internal.RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // An unmanaged model object resolves to its own class, a proxy to its superclass. Both
        // must land on one of the twenty exact matches below.
        if (clazz.equals(com.galvinia.soltenor.realm.model.Project2.class)) {
            // Column info is looked up in this realm's schema on every call. The downcast must
            // match the type getColumnInfo returns for this model class, or it throws
            // ClassCastException. update, cache and flags are passed through unchanged, so nested
            // calls share one cache.
            return clazz.cast(bp.a(realm, (bp.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Project2.class), (com.galvinia.soltenor.realm.model.Project2) obj, update, cache, flags));
        } else if (clazz.equals(UserProfile.class)) {
            return clazz.cast(AaCommRealmAccPageRealmProxy.copyOrUpdate(realm, (AaCommRealmAccPageRealmProxy.AaCommRealmAccPageColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class), (UserProfile) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Location2.class)) {
            return clazz.cast(bn.a(realm, (bn.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Location2.class), (com.galvinia.soltenor.realm.model.Location2) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Address2.class)) {
            return clazz.cast(ax.copyOrUpdate(realm, (ax.JargonColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Address2.class), (com.galvinia.soltenor.realm.model.Address2) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Group2.class)) {
            return clazz.cast(bt.a(realm, (bt.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Group2.class), (com.galvinia.soltenor.realm.model.Group2) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Board.class)) {
            return clazz.cast(bd.a(realm, (bd.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Board.class), (com.galvinia.soltenor.realm.model.Board) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.UserSession.class)) {
            return clazz.cast(RealmAccountInfoProxy.copyOrUpdate(realm, (RealmAccountInfoProxy.AccountInfoColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.UserSession.class), (com.galvinia.soltenor.realm.model.UserSession) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Member2.class)) {
            return clazz.cast(ar.copyOrUpdate(realm, (ar.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Member2.class), (com.galvinia.soltenor.realm.model.Member2) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Message2.class)) {
            return clazz.cast(bf.a(realm, (bf.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Message2.class), (com.galvinia.soltenor.realm.model.Message2) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Label.class)) {
            return clazz.cast(bv.a(realm, (bv.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Label.class), (com.galvinia.soltenor.realm.model.Label) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment3.class)) {
            return clazz.cast(bj.a(realm, (bj.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Attachment3.class), (com.galvinia.soltenor.realm.model.Attachment3) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Project.class)) {
            return clazz.cast(at.a(realm, (at.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Project.class), (com.galvinia.soltenor.realm.model.Project) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note.class)) {
            return clazz.cast(av.copyOrUpdate(realm, (av.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Note.class), (com.galvinia.soltenor.realm.model.Note) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Product.class)) {
            return clazz.cast(az.a(realm, (az.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Product.class), (com.galvinia.soltenor.realm.model.Product) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Tag.class)) {
            return clazz.cast(br.a(realm, (br.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Tag.class), (com.galvinia.soltenor.realm.model.Tag) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Comment.class)) {
            return clazz.cast(AaCommRealmPostI18nRealmProxy.copyOrUpdate(realm, (AaCommRealmPostI18nRealmProxy.PostI18nColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Comment.class), (com.galvinia.soltenor.realm.model.Comment) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note2.class)) {
            return clazz.cast(bh.copyOrUpdate(realm, (bh.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Note2.class), (com.galvinia.soltenor.realm.model.Note2) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Task3.class)) {
            return clazz.cast(bl.a(realm, (bl.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Task3.class), (com.galvinia.soltenor.realm.model.Task3) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Settings2.class)) {
            return clazz.cast(ap.copyOrUpdate(realm, (ap.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.Settings2.class), (com.galvinia.soltenor.realm.model.Settings2) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.SyncRecord.class)) {
            return clazz.cast(aj.a(realm, (aj.a) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.SyncRecord.class), (com.galvinia.soltenor.realm.SyncRecord) obj, update, cache, flags));
        } else {
            // A subclass of a model that is not a proxy resolves to itself, matches nothing above,
            // and ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves the model class the same way copyOrUpdate does, then forwards realm, object and the
     * shared cache. There is no checkClass call, so an unlisted class is rejected only by the
     * final else.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The cast only adjusts the generic type. Whether the class is a real model is decided by
        // the equals chain that follows.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.galvinia.soltenor.realm.model.Project2.class)) {
            // The cache passes through unchanged, so every call made while handling one object
            // reads and writes the same map.
            bp.a(realm, (com.galvinia.soltenor.realm.model.Project2) object, cache);
        } else if (clazz.equals(UserProfile.class)) {
            AaCommRealmAccPageRealmProxy.insert(realm, (UserProfile) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Location2.class)) {
            bn.a(realm, (com.galvinia.soltenor.realm.model.Location2) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Address2.class)) {
            ax.insert(realm, (com.galvinia.soltenor.realm.model.Address2) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Group2.class)) {
            bt.a(realm, (com.galvinia.soltenor.realm.model.Group2) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Board.class)) {
            bd.a(realm, (com.galvinia.soltenor.realm.model.Board) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.UserSession.class)) {
            RealmAccountInfoProxy.insert(realm, (com.galvinia.soltenor.realm.model.UserSession) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Member2.class)) {
            ar.insert(realm, (com.galvinia.soltenor.realm.model.Member2) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Message2.class)) {
            bf.a(realm, (com.galvinia.soltenor.realm.model.Message2) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Label.class)) {
            bv.a(realm, (com.galvinia.soltenor.realm.model.Label) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment3.class)) {
            bj.a(realm, (com.galvinia.soltenor.realm.model.Attachment3) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Project.class)) {
            at.a(realm, (com.galvinia.soltenor.realm.model.Project) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note.class)) {
            av.insert(realm, (com.galvinia.soltenor.realm.model.Note) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Product.class)) {
            az.a(realm, (com.galvinia.soltenor.realm.model.Product) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Tag.class)) {
            br.a(realm, (com.galvinia.soltenor.realm.model.Tag) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Comment.class)) {
            AaCommRealmPostI18nRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.Comment) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note2.class)) {
            bh.insert(realm, (com.galvinia.soltenor.realm.model.Note2) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Task3.class)) {
            bl.a(realm, (com.galvinia.soltenor.realm.model.Task3) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Settings2.class)) {
            ap.insert(realm, (com.galvinia.soltenor.realm.model.Settings2) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.SyncRecord.class)) {
            aj.a(realm, (com.galvinia.soltenor.realm.SyncRecord) object, cache);
        } else {
            // Also reached for a subclass of a model that is neither listed nor a proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same dispatch shape as a(Realm, RealmModel, Map), forwarding to each class's static b
     * instead of a. The cache is shared the same way.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Same class resolution as in a and copyOrUpdate: a proxy's superclass, otherwise the
        // object's own class.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof io.realm.internal.RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.galvinia.soltenor.realm.model.Project2.class)) {
            bp.b(realm, (com.galvinia.soltenor.realm.model.Project2) obj, cache);
        } else if (clazz.equals(UserProfile.class)) {
            AaCommRealmAccPageRealmProxy.insertOrUpdate(realm, (UserProfile) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Location2.class)) {
            bn.b(realm, (com.galvinia.soltenor.realm.model.Location2) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Address2.class)) {
            ax.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Address2) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Group2.class)) {
            bt.b(realm, (com.galvinia.soltenor.realm.model.Group2) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Board.class)) {
            bd.b(realm, (com.galvinia.soltenor.realm.model.Board) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.UserSession.class)) {
            RealmAccountInfoProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.UserSession) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Member2.class)) {
            ar.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Member2) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Message2.class)) {
            bf.b(realm, (com.galvinia.soltenor.realm.model.Message2) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Label.class)) {
            bv.b(realm, (com.galvinia.soltenor.realm.model.Label) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment3.class)) {
            bj.b(realm, (com.galvinia.soltenor.realm.model.Attachment3) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Project.class)) {
            at.b(realm, (com.galvinia.soltenor.realm.model.Project) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note.class)) {
            av.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Note) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Product.class)) {
            az.b(realm, (com.galvinia.soltenor.realm.model.Product) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Tag.class)) {
            br.b(realm, (com.galvinia.soltenor.realm.model.Tag) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Comment.class)) {
            AaCommRealmPostI18nRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Comment) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note2.class)) {
            bh.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Note2) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Task3.class)) {
            bl.b(realm, (com.galvinia.soltenor.realm.model.Task3) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Settings2.class)) {
            ap.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.Settings2) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.SyncRecord.class)) {
            aj.b(realm, (com.galvinia.soltenor.realm.SyncRecord) obj, cache);
        } else {
            // Unlisted classes and non-proxy subclasses of models both end here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Precondition: realmObject must be a proxy instance. The superclass is taken unconditionally,
     * so a plain Project2 object resolves to Project2's own superclass. That matches no branch and
     * ends in the exception.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The model class is the proxy's superclass
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.galvinia.soltenor.realm.model.Project2.class)) {
            // Starts at depth 0 and passes maxDepth through unchanged, so the limit is counted
            // from this object. The cache is shared across the whole copy.
            return clazz.cast(bp.a((com.galvinia.soltenor.realm.model.Project2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserProfile.class)) {
            return clazz.cast(AaCommRealmAccPageRealmProxy.createDetachedCopy((UserProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Location2.class)) {
            return clazz.cast(bn.a((com.galvinia.soltenor.realm.model.Location2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Address2.class)) {
            return clazz.cast(ax.createDetachedCopy((com.galvinia.soltenor.realm.model.Address2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Group2.class)) {
            return clazz.cast(bt.a((com.galvinia.soltenor.realm.model.Group2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Board.class)) {
            return clazz.cast(bd.a((com.galvinia.soltenor.realm.model.Board) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.UserSession.class)) {
            return clazz.cast(RealmAccountInfoProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.UserSession) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Member2.class)) {
            return clazz.cast(ar.createDetachedCopy((com.galvinia.soltenor.realm.model.Member2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Message2.class)) {
            return clazz.cast(bf.a((com.galvinia.soltenor.realm.model.Message2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Label.class)) {
            return clazz.cast(bv.a((com.galvinia.soltenor.realm.model.Label) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Attachment3.class)) {
            return clazz.cast(bj.a((com.galvinia.soltenor.realm.model.Attachment3) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Project.class)) {
            return clazz.cast(at.a((com.galvinia.soltenor.realm.model.Project) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note.class)) {
            return clazz.cast(av.createDetachedCopy((com.galvinia.soltenor.realm.model.Note) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Product.class)) {
            return clazz.cast(az.a((com.galvinia.soltenor.realm.model.Product) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Tag.class)) {
            return clazz.cast(br.a((com.galvinia.soltenor.realm.model.Tag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Comment.class)) {
            return clazz.cast(AaCommRealmPostI18nRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.Comment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Note2.class)) {
            return clazz.cast(bh.createDetachedCopy((com.galvinia.soltenor.realm.model.Note2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Task3.class)) {
            return clazz.cast(bl.a((com.galvinia.soltenor.realm.model.Task3) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.Settings2.class)) {
            return clazz.cast(ap.createDetachedCopy((com.galvinia.soltenor.realm.model.Settings2) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.SyncRecord.class)) {
            return clazz.cast(aj.a((com.galvinia.soltenor.realm.SyncRecord) realmObject, 0, maxDepth, cache));
        } else {
            // Also reached when a plain, non-proxy model object was passed in, as described above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true regardless of state; nothing in this class reads it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
