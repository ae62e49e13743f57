/*
 * Routes every Realm model-class operation for twenty model classes to the proxy class that
 * handles each one, so the runtime has a single entry point. A fixed set of those classes is built
 * once at class load. Each other method takes a Class or an object and resolves it to its model
 * class: a proxy object through getSuperclass, a plain object through getClass. It then forwards
 * to the matching proxy's static method or constructor through an if/else chain of exact class
 * comparisons. Any class the chain does not list ends in the exception from
 * getMissingProxyClassException. The only shared state used is the object context from BaseRealm,
 * which newInstance fills around proxy construction and clears afterwards.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmAccPage;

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
 * Marked as a Realm module and extends the library's RealmProxyMediator, whose methods the
 * overrides below supply. The same twenty model classes appear in nine places: MODEL_CLASSES, the
 * schema map, and the chains in createColumnInfo, getSimpleClassNameImpl, newInstance,
 * copyOrUpdate, insert, insertOrUpdate and createDetachedCopy. Adding or removing a model class
 * means editing all nine together. A class left out of one chain reaches the missing-proxy
 * exception only for that one operation.
 */
@RealmModule
class AaCommRealmModuleMediator extends io.realm.internal.RealmProxyMediator {
    /**
     * Fixed set of model classes this mediator serves. It is built once in the static initializer
     * and shared by every caller of getModelClasses. A set keeps no order, so nothing may depend
     * on the order in which its members are iterated.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // HashSet rounds a requested capacity of 20 up to a table of 32, with a resize threshold
        // of 24 at the default load factor of 0.75. The twenty adds below therefore never trigger
        // a rehash. A duplicate add would be ignored silently and leave the set with fewer than
        // twenty entries.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(20);
        // Nineteen of the classes come from the model package. The last add takes one from its
        // parent package, and every dispatch chain below names that class with the same
        // parent-package path.
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmPostSummary.class);
        modelClasses.add(AaCommRealmAccPage.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmCategory.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmString.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmPref.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmPost.class);
        modelClasses.add(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class);
        modelClasses.add(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class);
        // Only the unmodifiable view is stored. The single reference to the mutable set is the
        // local variable, which goes out of scope here, so callers cannot change the contents
        // through getModelClasses.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new HashMap on every call, so a caller may alter the returned map without affecting
     * later calls or other callers. Each entry pairs a model class with the expected object schema
     * built by that class's proxy. The keys are the same twenty classes as in MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like MODEL_CLASSES: a requested capacity of 20 becomes 32 buckets with a threshold
        // of 24, enough for twenty puts without resizing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(20);
        // The static method called differs by proxy: T here, getExpectedObjectSchema for the
        // category entry, getSchemaInfo for the inbox entry and getExpectedObjectSchemaInfo
        // elsewhere. Each entry must name the method its own proxy provides rather than follow one
        // pattern.
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmPostSummary.class, AaCommRealmPostSummaryRealmProxy.T());
        infoMap.put(AaCommRealmAccPage.class, AaCommRealmAccPageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage.class, AaCommRealmPostSummaryLinkageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class, AaCommRealmJargonRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class, AaCommRealmSearchRecentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions.class, AaCommRealmPostInteractionsRealmProxy.getExpectedObjectSchemaInfo());
        // The account-info model maps to RealmAccountInfoProxy, not to a proxy named after the
        // model. Every other chain in this class uses that same proxy for this model.
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo.class, RealmAccountInfoProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmCategory.class, AaCommRealmCategoryRealmProxy.getExpectedObjectSchema());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage.class, AaCommRealmPostLinkageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmString.class, AaCommRealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class, AaCommRealmPostMediaAttachmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class, AaCommRealmEventRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class, AaCommRealmInboxRealmProxy.getSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class, AaCommRealmPhoneBookRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmPref.class, AaCommRealmPrefRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class, AaCommRealmPostI18nRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget.class, AaCommRealmPostLinkageTargetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmPost.class, AaCommRealmPostRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class, AaCommRealmAccountStateRealmProxy.getExpectedObjectSchemaInfo());
        // A put with a key already present replaces the earlier value. A repeated key would
        // therefore leave the map with nineteen entries instead of twenty, with no error.
        infoMap.put(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class, AaCommRealmInboxExtraRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column metadata for one model class by passing the schema info, unread, to the
     * static createColumnInfo of that class's proxy. copyOrUpdate later casts column info fetched
     * from the schema to each proxy's nested ColumnInfo type, so that cast fails with
     * ClassCastException if a different type is held for the class.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator runs before any comparison, so a class it rejects
        // never reaches the chain.
        checkClass(clazz);

        // Class.equals is identity, so only the exact model class matches. A subclass of a model
        // falls through to the exception. Branches are tried in order: AaCommRealmPostSummary is found after one
        // comparison, AaCommRealmInboxExtra after twenty.
        if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummary.class)) {
            // Example: AaCommRealmPostSummary.class takes this first branch after one comparison.
            // It returns whatever AaCommRealmPostSummaryRealmProxy.createColumnInfo builds from
            // the given schema info.
            return AaCommRealmPostSummaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AaCommRealmAccPage.class)) {
            return AaCommRealmAccPageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage.class)) {
            return AaCommRealmPostSummaryLinkageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class)) {
            return AaCommRealmJargonRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class)) {
            return AaCommRealmSearchRecentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions.class)) {
            return AaCommRealmPostInteractionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo.class)) {
            return RealmAccountInfoProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmCategory.class)) {
            return AaCommRealmCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage.class)) {
            return AaCommRealmPostLinkageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmString.class)) {
            return AaCommRealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class)) {
            return AaCommRealmPostMediaAttachmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class)) {
            return AaCommRealmEventRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class)) {
            return AaCommRealmInboxRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class)) {
            return AaCommRealmPhoneBookRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPref.class)) {
            return AaCommRealmPrefRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class)) {
            return AaCommRealmPostI18nRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget.class)) {
            return AaCommRealmPostLinkageTargetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPost.class)) {
            return AaCommRealmPostRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class)) {
            return AaCommRealmAccountStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class)) {
            return AaCommRealmInboxExtraRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException returns the exception rather than throwing it, which
            // is why every chain ends in an explicit throw. A proxy class passed directly also
            // lands here, because it is not equal to its model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Internal class name stored for each model class
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Uses the same exact-class chain as createColumnInfo, with checkClass first. The names
        // are string literals, so renaming a Java model class leaves the returned name unchanged
        // until the literal is edited too.
        checkClass(clazz);

        if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummary.class)) {
            // Example: AaCommRealmPostSummary.class returns the bare name without its package. Two
            // model classes with the same simple name in different packages would therefore get
            // the same string.
            return "AaCommRealmPostSummary";
        } else if (clazz.equals(AaCommRealmAccPage.class)) {
            return "AaCommRealmAccPage";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage.class)) {
            return "AaCommRealmPostSummaryLinkage";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class)) {
            return "AaCommRealmJargon";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class)) {
            return "AaCommRealmSearchRecent";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions.class)) {
            return "AaCommRealmPostInteractions";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo.class)) {
            return "AaCommRealmAccountInfo";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmCategory.class)) {
            return "AaCommRealmCategory";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage.class)) {
            return "AaCommRealmPostLinkage";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmString.class)) {
            return "AaCommRealmString";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class)) {
            return "AaCommRealmPostMediaAttachment";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class)) {
            return "AaCommRealmEvent";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class)) {
            return "AaCommRealmInbox";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class)) {
            return "AaCommRealmPhoneBook";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPref.class)) {
            return "AaCommRealmPref";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class)) {
            return "AaCommRealmPostI18n";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget.class)) {
            return "AaCommRealmPostLinkageTarget";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPost.class)) {
            return "AaCommRealmPost";
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class)) {
            return "AaCommRealmAccountState";
        } else if (clazz.equals(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class)) {
            // The class from the parent package also returns only its simple name. Its package
            // plays no part in the string.
            return "AaCommRealmInboxExtra";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy instance for one model class. The row, column info, default-value flag and
     * excluded field names are not passed to the constructor. They are placed in the object
     * context first, and the proxy is built while that context holds them.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched from BaseRealm.objectContext, not created here. Whatever
        // this call stores in it must be removed again before the method returns.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed Object and cast to BaseRealm here. Any other type throws
            // ClassCastException before the context is filled, and the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass comes after the context is filled, so a rejected class still passes
            // through the finally block and leaves the context cleared.
            checkClass(clazz);

            // Example: for AaCommRealmPostSummary.class this first branch builds one
            // AaCommRealmPostSummaryRealmProxy while the context holds the given row and column
            // info. It then returns that proxy typed as E.
            if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummary.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of clazz and
                // throws ClassCastException if it is not. That check is what lets the method
                // return E without an unchecked cast.
                return clazz.cast(new AaCommRealmPostSummaryRealmProxy());
            } else if (clazz.equals(AaCommRealmAccPage.class)) {
                return clazz.cast(new AaCommRealmAccPageRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage.class)) {
                return clazz.cast(new AaCommRealmPostSummaryLinkageRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class)) {
                return clazz.cast(new AaCommRealmJargonRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class)) {
                return clazz.cast(new AaCommRealmSearchRecentRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions.class)) {
                return clazz.cast(new AaCommRealmPostInteractionsRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo.class)) {
                return clazz.cast(new RealmAccountInfoProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmCategory.class)) {
                return clazz.cast(new AaCommRealmCategoryRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage.class)) {
                return clazz.cast(new AaCommRealmPostLinkageRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmString.class)) {
                return clazz.cast(new AaCommRealmStringRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class)) {
                return clazz.cast(new AaCommRealmPostMediaAttachmentRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class)) {
                return clazz.cast(new AaCommRealmEventRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class)) {
                return clazz.cast(new AaCommRealmInboxRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class)) {
                return clazz.cast(new AaCommRealmPhoneBookRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPref.class)) {
                return clazz.cast(new AaCommRealmPrefRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class)) {
                return clazz.cast(new AaCommRealmPostI18nRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget.class)) {
                return clazz.cast(new AaCommRealmPostLinkageTargetRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPost.class)) {
                return clazz.cast(new AaCommRealmPostRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class)) {
                return clazz.cast(new AaCommRealmAccountStateRealmProxy());
            } else if (clazz.equals(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class)) {
                return clazz.cast(new AaCommRealmInboxExtraRealmProxy());
            } else {
                // An unmatched class ends here, as in the other chains, and the finally block
                // below still runs before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on the return path and on every exception, so the row and column info from this
            // call never stay in the context for the next call.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set instance on every call. Nothing is copied.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Forwards obj, the update flag, the cache and the flags to the matching proxy's static
     * copyOrUpdate and returns that result typed as E. Unlike the schema methods, it does not call
     * checkClass, and a null obj fails with NullPointerException at getClass. The cache map is
     * handed on unchanged, so entries the per-class method puts in it remain visible to the caller
     * after return.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy is a subclass of its model class, so the model class is its superclass
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof io.realm.internal.RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Example: an AaCommRealmPostSummary proxy yields its superclass AaCommRealmPostSummary,
        // while a plain AaCommRealmPostSummary yields the same class through getClass. Both land
        // in this first branch.
        if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummary.class)) {
            // The column info is looked up from realm.getSchema() on each call and cast to the
            // proxy's nested ColumnInfo type. If the schema held another type for this class, the
            // cast would throw ClassCastException before the proxy method runs.
            return clazz.cast(AaCommRealmPostSummaryRealmProxy.copyOrUpdate(realm, (AaCommRealmPostSummaryRealmProxy.AaCommRealmPostSummaryColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostSummary.class), (com.galvinia.soltenor.realm.model.AaCommRealmPostSummary) obj, update, cache, flags));
        } else if (clazz.equals(AaCommRealmAccPage.class)) {
            return clazz.cast(AaCommRealmAccPageRealmProxy.copyOrUpdate(realm, (AaCommRealmAccPageRealmProxy.AaCommRealmAccPageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmAccPage.class), (AaCommRealmAccPage) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage.class)) {
            return clazz.cast(AaCommRealmPostSummaryLinkageRealmProxy.copyOrUpdate(realm, (AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage.class), (com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class)) {
            return clazz.cast(AaCommRealmJargonRealmProxy.copyOrUpdate(realm, (AaCommRealmJargonRealmProxy.AaCommRealmJargonColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class), (com.galvinia.soltenor.realm.model.AaCommRealmJargon) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class)) {
            return clazz.cast(AaCommRealmSearchRecentRealmProxy.copyOrUpdate(realm, (AaCommRealmSearchRecentRealmProxy.AaCommRealmSearchRecentColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class), (com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions.class)) {
            return clazz.cast(AaCommRealmPostInteractionsRealmProxy.copyOrUpdate(realm, (AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions.class), (com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo.class)) {
            // The cast target is the column-info type nested in RealmAccountInfoProxy, the proxy
            // this branch calls, not a type named after the model class.
            return clazz.cast(RealmAccountInfoProxy.copyOrUpdate(realm, (RealmAccountInfoProxy.AccountInfoColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo.class), (com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmCategory.class)) {
            return clazz.cast(AaCommRealmCategoryRealmProxy.copyOrUpdate(realm, (AaCommRealmCategoryRealmProxy.AaCommRealmCategoryColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmCategory.class), (com.galvinia.soltenor.realm.model.AaCommRealmCategory) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage.class)) {
            return clazz.cast(AaCommRealmPostLinkageRealmProxy.copyOrUpdate(realm, (AaCommRealmPostLinkageRealmProxy.AaCommRealmPostLinkageColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage.class), (com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmString.class)) {
            return clazz.cast(AaCommRealmStringRealmProxy.copyOrUpdate(realm, (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmString.class), (com.galvinia.soltenor.realm.model.AaCommRealmString) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class)) {
            return clazz.cast(AaCommRealmPostMediaAttachmentRealmProxy.copyOrUpdate(realm, (AaCommRealmPostMediaAttachmentRealmProxy.AaCommRealmPostMediaAttachmentColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class), (com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class)) {
            return clazz.cast(AaCommRealmEventRealmProxy.copyOrUpdate(realm, (AaCommRealmEventRealmProxy.AaCommRealmEventColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class), (com.galvinia.soltenor.realm.model.AaCommRealmEvent) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class)) {
            return clazz.cast(AaCommRealmInboxRealmProxy.copyOrUpdate(realm, (AaCommRealmInboxRealmProxy.AaCommRealmInboxColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class), (com.galvinia.soltenor.realm.model.AaCommRealmInbox) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class)) {
            return clazz.cast(AaCommRealmPhoneBookRealmProxy.copyOrUpdate(realm, (AaCommRealmPhoneBookRealmProxy.AaCommRealmPhoneBookColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class), (com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPref.class)) {
            return clazz.cast(AaCommRealmPrefRealmProxy.copyOrUpdate(realm, (AaCommRealmPrefRealmProxy.AaCommRealmPrefColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPref.class), (com.galvinia.soltenor.realm.model.AaCommRealmPref) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class)) {
            // Here the cast target is PostI18nColumnInfo from the i18n proxy. Each branch must
            // cast to the nested type of the proxy it calls, whatever that type is named.
            return clazz.cast(AaCommRealmPostI18nRealmProxy.copyOrUpdate(realm, (AaCommRealmPostI18nRealmProxy.PostI18nColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class), (com.galvinia.soltenor.realm.model.AaCommRealmPostI18n) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget.class)) {
            return clazz.cast(AaCommRealmPostLinkageTargetRealmProxy.copyOrUpdate(realm, (AaCommRealmPostLinkageTargetRealmProxy.AaCommRealmPostLinkageTargetColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget.class), (com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPost.class)) {
            return clazz.cast(AaCommRealmPostRealmProxy.copyOrUpdate(realm, (AaCommRealmPostRealmProxy.AaCommRealmPostColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPost.class), (com.galvinia.soltenor.realm.model.AaCommRealmPost) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class)) {
            return clazz.cast(AaCommRealmAccountStateRealmProxy.copyOrUpdate(realm, (AaCommRealmAccountStateRealmProxy.AaCommRealmAccountStateColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class), (com.galvinia.soltenor.realm.model.AaCommRealmAccountState) obj, update, cache, flags));
        } else if (clazz.equals(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class)) {
            return clazz.cast(AaCommRealmInboxExtraRealmProxy.copyOrUpdate(realm, (AaCommRealmInboxExtraRealmProxy.AaCommRealmInboxExtraColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class), (com.galvinia.soltenor.realm.AaCommRealmInboxExtra) obj, update, cache, flags));
        } else {
            // Also reached for a non-proxy object whose class is a subclass of a model class,
            // because getClass then returns the subclass and no exact comparison matches it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes object through the matching proxy's static insert and passes the caller's cache map
     * on unchanged. The method returns nothing, and like copyOrUpdate it skips checkClass, so a
     * null object fails with NullPointerException at getClass.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // An object that is already a proxy resolves to its model class through getSuperclass, and
        // any other object to its own class. The unchecked cast is needed because getSuperclass
        // does not return a Class typed as a RealmModel subtype.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummary.class)) {
            // Example: a plain AaCommRealmPostSummary object resolves through getClass to this
            // branch. It is handed to AaCommRealmPostSummaryRealmProxy.insert together with the
            // same cache.
            AaCommRealmPostSummaryRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostSummary) object, cache);
        } else if (clazz.equals(AaCommRealmAccPage.class)) {
            AaCommRealmAccPageRealmProxy.insert(realm, (AaCommRealmAccPage) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage.class)) {
            AaCommRealmPostSummaryLinkageRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class)) {
            AaCommRealmJargonRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmJargon) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class)) {
            AaCommRealmSearchRecentRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions.class)) {
            AaCommRealmPostInteractionsRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo.class)) {
            RealmAccountInfoProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmCategory.class)) {
            AaCommRealmCategoryRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmCategory) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage.class)) {
            AaCommRealmPostLinkageRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmString.class)) {
            AaCommRealmStringRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmString) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class)) {
            AaCommRealmPostMediaAttachmentRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class)) {
            AaCommRealmEventRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmEvent) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class)) {
            AaCommRealmInboxRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmInbox) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class)) {
            AaCommRealmPhoneBookRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPref.class)) {
            AaCommRealmPrefRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPref) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class)) {
            AaCommRealmPostI18nRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostI18n) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget.class)) {
            AaCommRealmPostLinkageTargetRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPost.class)) {
            AaCommRealmPostRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPost) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class)) {
            AaCommRealmAccountStateRealmProxy.insert(realm, (com.galvinia.soltenor.realm.model.AaCommRealmAccountState) object, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class)) {
            AaCommRealmInboxExtraRealmProxy.insert(realm, (com.galvinia.soltenor.realm.AaCommRealmInboxExtra) object, cache);
        } else {
            // Nothing in this method writes through a proxy before this throw, so an unmatched
            // class leaves no partial write from this call.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same dispatch shape as insert(Realm, RealmModel, Map), forwarding to each class's static insertOrUpdate
     * instead of insert. The cache is shared the same way.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Resolves the model class exactly as insert does, so a proxy and a plain instance of the
        // same model reach the same branch.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof io.realm.internal.RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class list and branch order match insert exactly, so the two methods accept the same
        // inputs and reject the same ones.
        if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummary.class)) {
            AaCommRealmPostSummaryRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostSummary) obj, cache);
        } else if (clazz.equals(AaCommRealmAccPage.class)) {
            AaCommRealmAccPageRealmProxy.insertOrUpdate(realm, (AaCommRealmAccPage) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage.class)) {
            AaCommRealmPostSummaryLinkageRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class)) {
            AaCommRealmJargonRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmJargon) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class)) {
            AaCommRealmSearchRecentRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions.class)) {
            AaCommRealmPostInteractionsRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo.class)) {
            RealmAccountInfoProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmCategory.class)) {
            AaCommRealmCategoryRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmCategory) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage.class)) {
            AaCommRealmPostLinkageRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmString.class)) {
            AaCommRealmStringRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmString) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class)) {
            AaCommRealmPostMediaAttachmentRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class)) {
            AaCommRealmEventRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmEvent) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class)) {
            AaCommRealmInboxRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmInbox) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class)) {
            AaCommRealmPhoneBookRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPref.class)) {
            AaCommRealmPrefRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPref) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class)) {
            AaCommRealmPostI18nRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostI18n) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget.class)) {
            AaCommRealmPostLinkageTargetRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPost.class)) {
            AaCommRealmPostRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmPost) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class)) {
            AaCommRealmAccountStateRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.model.AaCommRealmAccountState) obj, cache);
        } else if (clazz.equals(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class)) {
            AaCommRealmInboxExtraRealmProxy.insertOrUpdate(realm, (com.galvinia.soltenor.realm.AaCommRealmInboxExtra) obj, cache);
        } else {
            // As in insert, the throw happens before any proxy method is called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Precondition: realmObject must be a proxy instance. The superclass is taken unconditionally,
     * so a plain AaCommRealmPostSummary object resolves to AaCommRealmPostSummary's own superclass. That matches no branch and
     * ends in the exception.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The model class is the proxy's superclass
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // No checkClass call is made here, and a null realmObject fails at getClass. realmObject
        // is cast to the matched model type only after the exact comparison has succeeded.
        if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummary.class)) {
            // Each branch passes 0 as the argument ahead of maxDepth to the per-class
            // createDetachedCopy, together with the caller's maxDepth and cache. clazz.cast then
            // returns the result typed as E.
            return clazz.cast(AaCommRealmPostSummaryRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmPostSummary) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AaCommRealmAccPage.class)) {
            return clazz.cast(AaCommRealmAccPageRealmProxy.createDetachedCopy((AaCommRealmAccPage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage.class)) {
            return clazz.cast(AaCommRealmPostSummaryLinkageRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class)) {
            return clazz.cast(AaCommRealmJargonRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmJargon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent.class)) {
            return clazz.cast(AaCommRealmSearchRecentRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmSearchRecent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions.class)) {
            return clazz.cast(AaCommRealmPostInteractionsRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo.class)) {
            return clazz.cast(RealmAccountInfoProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmCategory.class)) {
            return clazz.cast(AaCommRealmCategoryRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage.class)) {
            return clazz.cast(AaCommRealmPostLinkageRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmPostLinkage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmString.class)) {
            return clazz.cast(AaCommRealmStringRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment.class)) {
            return clazz.cast(AaCommRealmPostMediaAttachmentRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmPostMediaAttachment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmEvent.class)) {
            return clazz.cast(AaCommRealmEventRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmEvent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmInbox.class)) {
            return clazz.cast(AaCommRealmInboxRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmInbox) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook.class)) {
            return clazz.cast(AaCommRealmPhoneBookRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPref.class)) {
            return clazz.cast(AaCommRealmPrefRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmPref) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class)) {
            return clazz.cast(AaCommRealmPostI18nRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmPostI18n) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget.class)) {
            return clazz.cast(AaCommRealmPostLinkageTargetRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmPostLinkageTarget) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmPost.class)) {
            return clazz.cast(AaCommRealmPostRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmPost) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.model.AaCommRealmAccountState.class)) {
            return clazz.cast(AaCommRealmAccountStateRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.model.AaCommRealmAccountState) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.galvinia.soltenor.realm.AaCommRealmInboxExtra.class)) {
            return clazz.cast(AaCommRealmInboxExtraRealmProxy.createDetachedCopy((com.galvinia.soltenor.realm.AaCommRealmInboxExtra) realmObject, 0, maxDepth, cache));
        } else {
            // The exception receives the resolved superclass rather than realmObject's own class,
            // so a plain object is reported under its parent type.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true. It takes no input and reads no state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
