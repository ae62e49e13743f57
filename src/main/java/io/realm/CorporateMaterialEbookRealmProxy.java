package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import com.galvinia.soltenor.realm.model.Event;
import com.galvinia.soltenor.realm.model.GeoNotice;
import com.galvinia.soltenor.realm.model.PendingNotice;
import com.galvinia.soltenor.realm.model.ProjectStats;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"ALL", "unused"})
public class CorporateMaterialEbookRealmProxy extends Event
        implements CorporateMaterialEbookModel, RealmObjectProxy {

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    // Column indices for the "RealmNewCorporateMaterialEbook" table, looked up by field name. The
    // table name must match the one in createExpectedObjectSchema.
    static final class ColumnInfo extends io.realm.ColumnInfo {
        long bookIdIndex;
        long dbRecordCreateTimeIndex;
        long createDateIndex;
        long updateDateIndex;
        long nameIndex;
        long pagesIndex;
        long bookmarkIndex;
        long localBookmarkIndex;
        long localPreferredAudioTypeIndex;
        long maxColumnIndexValue;

        ColumnInfo(OsSchemaInfo schemaInfo) {
            // 9 is the number of fields looked up below and must change along with them.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo
                    .a("RealmNewCorporateMaterialEbook");
            this.bookIdIndex = a("bookId", "bookId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = a("dbRecordCreateTime",
                    "dbRecordCreateTime", objectSchemaInfo);
            this.createDateIndex = a("createDate", "createDate",
                    objectSchemaInfo);
            this.updateDateIndex = a("updateDate", "updateDate",
                    objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.pagesIndex = a("pages", "pages", objectSchemaInfo);
            this.bookmarkIndex = a("bookmark", "bookmark", objectSchemaInfo);
            this.localBookmarkIndex = a("localBookmark", "localBookmark",
                    objectSchemaInfo);
            this.localPreferredAudioTypeIndex = a("localPreferredAudioType", "localPreferredAudioType", objectSchemaInfo);
            // Used as the size bound for every OsObjectBuilder in copy and updateInPlace.
            this.maxColumnIndexValue = objectSchemaInfo.b();
        }

        /**
         * Copies all nine indices and maxColumnIndexValue. A new field must be added here as well,
         * or the copy keeps a stale index.
         */
        @Override
        protected final void a(io.realm.ColumnInfo src, io.realm.ColumnInfo dst) {
            final ColumnInfo srcInfo = (ColumnInfo) src;
            final ColumnInfo dstInfo = (ColumnInfo) dst;
            dstInfo.bookIdIndex = srcInfo.bookIdIndex;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.createDateIndex = srcInfo.createDateIndex;
            dstInfo.updateDateIndex = srcInfo.updateDateIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.pagesIndex = srcInfo.pagesIndex;
            dstInfo.bookmarkIndex = srcInfo.bookmarkIndex;
            dstInfo.localBookmarkIndex = srcInfo.localBookmarkIndex;
            dstInfo.localPreferredAudioTypeIndex = srcInfo.localPreferredAudioTypeIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    private ColumnInfo columnInfo;
    private ProxyState<Event> proxyState;
    private RealmList<ProjectStats> pagesList;

    CorporateMaterialEbookRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once when proxyState already exists, so a second call cannot replace the
        // state or column info bound to this proxy.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ColumnInfo) context.c();
        proxyState = new ProxyState<Event>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String getBookId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.bookIdIndex);
    }

    @Override
    public void setBookId(String value) {
        // bookId is the primary key. This setter returns without effect when proxyState.f() is
        // true and throws in every other case, so the key cannot change after creation.
        if (proxyState.f()) {
            // Primary Key
            return;
        }
        proxyState.a().f();
        throw new RealmException("Primary key field 'bookId' cannot be changed after object was created.");
    }

    @Override
    public long getDbRecordCreateTime() {
        proxyState.a().f();
        return proxyState.b().g(columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setDbRecordCreateTime(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.dbRecordCreateTimeIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @Override
    public double getCreateDate() {
        proxyState.a().f();
        return proxyState.b().j(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.createDateIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.createDateIndex, value);
        }
    }

    @Override
    public double getUpdateDate() {
        proxyState.a().f();
        return proxyState.b().j(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.updateDateIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.updateDateIndex, value);
        }
    }

    @Override
    public String getName() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // name is the only scalar setter here that accepts null. Null takes a separate call
            // instead of being passed as a value.
            if (value == null) {
                row.b().a(columnInfo.nameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.nameIndex);
            } else {
                proxyState.b().a(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public RealmList<ProjectStats> getPages() {
        proxyState.a().f();
        // use the cached value if available
        if (pagesList != null) {
            return pagesList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.pagesIndex);
            pagesList = new RealmList<ProjectStats>(ProjectStats.class,
                    osList, proxyState.a());
            return pagesList;
        }
    }

    @Override
    public void setPages(RealmList<ProjectStats> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // A field name listed in proxyState.d() makes the setter return without error. Each
            // link setter applies the same rule to its own field.
            if (proxyState.d().contains("pages")) {
                return;
            }
            // This branch builds a new list and never edits the caller's list. Null items and
            // items for which RealmObject.c is true are added unchanged. Every other item is first
            // passed through realm.a.
            if (value != null && !value.b()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<ProjectStats> original = value;
                value = new RealmList<ProjectStats>();
                for (ProjectStats item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item, new ImportFlag[0]));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList links = proxyState.b().d(columnInfo.pagesIndex);
        // Worked cases: with 3 stored links and 3 new items, each slot is overwritten in place.
        // With 3 stored and 2 new, all links are cleared and the 2 are appended. A null value
        // against 3 stored links clears them. A null value against an empty list changes nothing,
        // because both counts are 0 and the loop below runs zero times.
        final int objects = value != null ? value.size() : 0;
        if (objects != links.c()) {
            links.b();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each linked object goes through proxyState.a before its row index is read. The
                // cast that follows requires every element to be a RealmObjectProxy by then.
                proxyState.a(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public GeoNotice getBookmark() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.bookmarkIndex)) {
            return null;
        }
        return (GeoNotice)proxyState.a().a(GeoNotice.class,
                proxyState.b().n(columnInfo.bookmarkIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setBookmark(GeoNotice value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("bookmark")) {
                return;
            }
            // A value for which RealmObject.c is false is passed through realm.a first. The
            // RealmObjectProxy cast below relies on that.
            if (value != null && !RealmObject.c(value)) {
                value = ((Realm) proxyState.a()).a(value, new ImportFlag[0]);
            }
            Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.bookmarkIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.bookmarkIndex, row.c(),
                        ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().o(columnInfo.bookmarkIndex);
            } else {
                proxyState.a(value);
                proxyState.b().b(columnInfo.bookmarkIndex,
                        ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public GeoNotice getLocalBookmark() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.localBookmarkIndex)) {
            return null;
        }
        return (GeoNotice)proxyState.a().a(GeoNotice.class,
                proxyState.b().n(columnInfo.localBookmarkIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setLocalBookmark(GeoNotice value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("localBookmark")) {
                return;
            }
            if (value != null && !RealmObject.c(value)) {
                value = ((Realm) proxyState.a()).a(value, new ImportFlag[0]);
            }
            Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.localBookmarkIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.localBookmarkIndex, row.c(),
                        ((RealmObjectProxy) value).realmGet$proxyState().b().c(), true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().o(columnInfo.localBookmarkIndex);
            } else {
                proxyState.a(value);
                proxyState.b().b(columnInfo.localBookmarkIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    @Override
    public PendingNotice getLocalPreferredAudioType() {
        proxyState.a().f();

        if (proxyState.b().a(columnInfo.localPreferredAudioTypeIndex)) {
            return null;
        }
        return (PendingNotice) proxyState.a().a(PendingNotice.class, proxyState.b().n(columnInfo.localPreferredAudioTypeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setLocalPreferredAudioType(PendingNotice value) {
        if (proxyState.f()) {
            if (!proxyState.c())
            {
                return;
            }

            if (proxyState.d().contains("localPreferredAudioType"))
            {
                return;
            }

            PendingNotice realmModelValue = value;
            if (realmModelValue != null && !RealmObject.c(realmModelValue)) {
                realmModelValue = ((Realm) this.proxyState.a()).a(realmModelValue, new ImportFlag[0]);
            }
            final Row row = this.proxyState.b();
            if (realmModelValue == null) {
                row.o(this.columnInfo.localPreferredAudioTypeIndex);
            } else {
                this.proxyState.a((RealmModel) realmModelValue);
                row.b().b(this.columnInfo.localPreferredAudioTypeIndex, row.c(), ((RealmObjectProxy) realmModelValue).realmGet$proxyState().b().c(), true);
            }
            return;

        }
        else
        {

            this.proxyState.a().f();
            if (value == null) {
                this.proxyState.b().o(this.columnInfo.localPreferredAudioTypeIndex);
            } else {
                this.proxyState.a((RealmModel) value);
                this.proxyState.b().b(this.columnInfo.localPreferredAudioTypeIndex, ((RealmObjectProxy) value).realmGet$proxyState().b().c());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The table name and the count of 9 must match ColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmNewCorporateMaterialEbook", 9, 0);
        // bookId is the primary key, as setBookId and the key lookups in copyOrUpdate, insert and
        // insertOrUpdate rely on.
        builder.a("bookId",
                RealmFieldType.STRING,
                true, true, false);
        builder.a("dbRecordCreateTime",
                RealmFieldType.INTEGER,
                false, false, true);
        builder.a("createDate",
                RealmFieldType.DOUBLE,
                false, false, true);
        builder.a("updateDate",
                RealmFieldType.DOUBLE,
                false, false, true);
        builder.a("name",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("pages",
                RealmFieldType.LIST,
                "RealmNewCorporateMaterialEbookPage");
        builder.a("bookmark",
                RealmFieldType.OBJECT,
                "RealmNewCorporateMaterialEbookBookmark");
        // bookmark and localBookmark link to the same target type.
        builder.a("localBookmark",
                RealmFieldType.OBJECT,
                "RealmNewCorporateMaterialEbookBookmark");
        builder.a("localPreferredAudioType",
                RealmFieldType.OBJECT,
                "RealmNewCorporateMaterialEbookAudioType");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    private static CorporateMaterialEbookRealmProxy newProxyInstance(
            BaseRealm realm,
            Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context is filled through a(...) before the constructor runs, and f() is called
        // after it. realm$injectObjectContext reads from this same context, so the order of these
        // three steps must stay.
        objectContext.a(realm, row,
                realm.l().c(Event.class),
                false, Collections.<String>emptyList());
        CorporateMaterialEbookRealmProxy realmObject = new CorporateMaterialEbookRealmProxy();
        objectContext.f();
        return realmObject;
    }

    public static Event copyOrUpdate(Realm realm,
                                            ColumnInfo columnInfo,
                                            Event object,
                                            boolean update,
                                            Map<RealmModel, RealmObjectProxy> cache,
                                            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().a();
                // A proxy bound to a realm on another thread is rejected before the h()
                // comparison. On the same thread, a matching h() returns the object unchanged with
                // no copy.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances " +
                            "in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this call tree. Checking it
        // before any work lets shared or cyclic links resolve to one proxy instead of being copied
        // again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        }

        CorporateMaterialEbookRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(Event.class);
            long pkColumnIndex = columnInfo.bookIdIndex;
            String value = ((CorporateMaterialEbookModel) object).getBookId();
            long rowIndex;
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // -1 means no row holds this key. The call then falls through to copy(), still passing
            // the caller's update flag.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally makes f() run after the a(...) call even if constructing the proxy
                // throws.
                try {
                    threadContext.a(realm, table.f(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new CorporateMaterialEbookRealmProxy();
                    // The proxy is registered before updateInPlace copies linked objects. A link
                    // leading back to object then finds this proxy in the cache instead of
                    // recursing.
                    cache.put(object, realmObject);
                } finally {
                    threadContext.f();
                }
            }
        }

        return (canUpdate) ? updateInPlace(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Event copy(Realm realm,
                                    ColumnInfo columnInfo,
                                    Event newObject,
                                    boolean update,
                                    Map<RealmModel, RealmObjectProxy> cache,
                                    Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        }
        CorporateMaterialEbookModel realmObjectSource = (CorporateMaterialEbookModel) newObject;

        Table table = realm.c(Event.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        builder.a(columnInfo.bookIdIndex, realmObjectSource.getBookId());
        builder.a(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));
        builder.a(columnInfo.createDateIndex, Double.valueOf(realmObjectSource.getCreateDate()));
        builder.a(columnInfo.updateDateIndex, Double.valueOf(realmObjectSource.getUpdateDate()));
        builder.a(columnInfo.nameIndex, realmObjectSource.getName());

        // Create the underlying object and cache it before setting any object/objectlists that might have references
        // back to this object.
        CorporateMaterialEbookRealmProxy realmObjectCopy =
                newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);


        RealmList<ProjectStats> pagesList =
                realmObjectSource.getPages();
        if (pagesList != null) {
            RealmList<ProjectStats> pagesRealmList =
                    realmObjectCopy.getPages();
            // The new row's list is cleared before the items are appended.
            pagesRealmList.clear();

            for (int i = 0; i < pagesList.size(); i++) {
                ProjectStats pagesItem = pagesList.get(i);
                ProjectStats cachepages =
                        (ProjectStats) cache.get(pagesItem);
                if (cachepages != null) {
                    pagesRealmList.add(cachepages);
                } else {
                    // Pages not yet in the cache go through the page proxy's copyOrUpdate with the
                    // caller's update flag.
                    pagesRealmList.add(
                            RealmNewCorporateMaterialEbookPageRealmProxy.copyOrUpdate(realm, (RealmNewCorporateMaterialEbookPageRealmProxy.ColumnInfo) realm.l().c(ProjectStats.class), pagesItem, update, cache, flags));
                }
            }
        }

        GeoNotice bookmarkObj =
                realmObjectSource.getBookmark();
        if (bookmarkObj == null) {
            // A null source link is written through the setter as null.
            realmObjectCopy.setBookmark(null);
        } else {
            GeoNotice cachebookmark =
                    (GeoNotice) cache.get(bookmarkObj);
            if (cachebookmark != null) {
                realmObjectCopy.setBookmark(cachebookmark);
            } else {
                realmObjectCopy.setBookmark(
                        EbookBookmarkRealmProxy.copyOrUpdate(realm, (EbookBookmarkRealmProxy.EbookBookmarkColumnInfo) realm.l().c(GeoNotice.class), bookmarkObj, update, cache, flags));
            }
        }

        GeoNotice localBookmarkObj =
                realmObjectSource.getLocalBookmark();
        if (localBookmarkObj == null) {
            realmObjectCopy.setLocalBookmark(null);
        } else {
            GeoNotice cachelocalBookmark =
                    (GeoNotice) cache.get(localBookmarkObj);
            if (cachelocalBookmark != null) {
                realmObjectCopy.setLocalBookmark(cachelocalBookmark);
            } else {
                realmObjectCopy.setLocalBookmark(
                        EbookBookmarkRealmProxy.copyOrUpdate(realm, (EbookBookmarkRealmProxy.EbookBookmarkColumnInfo) realm.l().c(GeoNotice.class), localBookmarkObj, update, cache, flags));
            }
        }
        PendingNotice localPreferredAudioTypeObj = realmObjectSource.getLocalPreferredAudioType();
        if (localPreferredAudioTypeObj == null) {
            realmObjectCopy.setLocalPreferredAudioType((PendingNotice) null);
        } else {
            PendingNotice cachelocalPreferredAudioType = (PendingNotice) cache.get(localPreferredAudioTypeObj);
            if (cachelocalPreferredAudioType != null) {
                realmObjectCopy.setLocalPreferredAudioType(cachelocalPreferredAudioType);
            } else {
                realmObjectCopy.setLocalPreferredAudioType(EbookAudioTypeRealmProxy.copyOrUpdate(realm, (EbookAudioTypeRealmProxy.EbookAudioTypeColumnInfo) realm.l().c(PendingNotice.class), localPreferredAudioTypeObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, Event object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            // A managed object whose realm h() equals this realm's is not written again; its
            // existing row index is returned.
            if (realmObject.realmGet$proxyState().a() != null && realmObject.realmGet$proxyState().a().h().equals(realm.h())) {
                return realmObject.realmGet$proxyState().b().c();
            }
        }
        Table table = realm.c(Event.class);
        long tableNativePtr = table.getNativePtr();
        CorporateMaterialEbookRealmProxy.ColumnInfo columnInfo = (CorporateMaterialEbookRealmProxy.ColumnInfo) realm.l().c(Event.class);
        long pkColumnInfo = columnInfo.bookIdIndex;
        CorporateMaterialEbookModel corporateMaterialEbookModel = (CorporateMaterialEbookModel) object;
        String primaryKeyValue = corporateMaterialEbookModel.getBookId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnInfo);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnInfo, primaryKeyValue);
        }
        // -1 means no row holds this key, so a new row is created with it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnInfo, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // The row index is cached before any link is written. A linked object that refers back to
        // this one then reuses this row instead of being inserted again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, corporateMaterialEbookModel.getDbRecordCreateTime(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, corporateMaterialEbookModel.getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, corporateMaterialEbookModel.getUpdateDate(), false);
        String realmGet$name = corporateMaterialEbookModel.getName();
        // A null name, or a null link below, leaves that column as it is; only non-null values are
        // written.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        RealmList<ProjectStats> realmGet$pages = corporateMaterialEbookModel.getPages();
        if (realmGet$pages != null) {
            OsList osList2 = new OsList(table.f(rowIndex), columnInfo.pagesIndex);
            for (ProjectStats realmNewCorporateMaterialEbookPage : realmGet$pages) {
                Long cacheIndex = (Long) cache.get(realmNewCorporateMaterialEbookPage);
                if (cacheIndex == null) {
                    cacheIndex = Long.valueOf(RealmNewCorporateMaterialEbookPageRealmProxy.insert(realm, realmNewCorporateMaterialEbookPage, cache));
                }
                osList2.b(cacheIndex.longValue());
            }
        }
        GeoNotice realmGet$bookmark = corporateMaterialEbookModel.getBookmark();
        if (realmGet$bookmark != null) {
            Long cacheIndex2 = (Long) cache.get(realmGet$bookmark);
            if (cacheIndex2 == null) {
                cacheIndex2 = Long.valueOf(EbookBookmarkRealmProxy.insert(realm, realmGet$bookmark, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bookmarkIndex, rowIndex, cacheIndex2.longValue(), false);
        }
        GeoNotice realmGet$localBookmark = corporateMaterialEbookModel.getLocalBookmark();
        if (realmGet$localBookmark != null) {
            Long cacheIndex3 = (Long) cache.get(realmGet$localBookmark);
            if (cacheIndex3 == null) {
                cacheIndex3 = Long.valueOf(EbookBookmarkRealmProxy.insert(realm, realmGet$localBookmark, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.localBookmarkIndex, rowIndex, cacheIndex3.longValue(), false);
        }
        PendingNotice realmGet$localPreferredAudioType = corporateMaterialEbookModel.getLocalPreferredAudioType();
        if (realmGet$localPreferredAudioType != null) {
            Long cacheIndex4 = (Long) cache.get(realmGet$localPreferredAudioType);
            if (cacheIndex4 == null) {
                cacheIndex4 = Long.valueOf(EbookAudioTypeRealmProxy.insert(realm, realmGet$localPreferredAudioType, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.localPreferredAudioTypeIndex, rowIndex, cacheIndex4.longValue(), false);
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, Event object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObject = (RealmObjectProxy) object;
            if (realmObject.realmGet$proxyState().a() != null && realmObject.realmGet$proxyState().a().h().equals(realm.h())) {
                return realmObject.realmGet$proxyState().b().c();
            }
        }
        Table table = realm.c(Event.class);
        long tableNativePtr = table.getNativePtr();
        CorporateMaterialEbookRealmProxy.ColumnInfo columnInfo = (CorporateMaterialEbookRealmProxy.ColumnInfo) realm.l().c(Event.class);
        long pkColumnInfo = columnInfo.bookIdIndex;
        CorporateMaterialEbookModel materialEbookModel = (CorporateMaterialEbookModel) object;
        String primaryKeyValue = materialEbookModel.getBookId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnInfo);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnInfo, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnInfo, primaryKeyValue);
        }
        // The row index is cached before links are written, for the same cycle reason as in
        // insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, materialEbookModel.getDbRecordCreateTime(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, materialEbookModel.getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, materialEbookModel.getUpdateDate(), false);
        String realmGet$name = materialEbookModel.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // The row may already exist under this key, so a null name is written explicitly.
            // Skipping it would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        long rowIndex2 = rowIndex;
        long j = tableNativePtr;
        OsList osList = new OsList(table.f(rowIndex2), columnInfo.pagesIndex);
        RealmList<ProjectStats> realmGet$pages = materialEbookModel.getPages();
        // Same rule as setPages. On a size mismatch or a null source, the stored links are cleared
        // and rebuilt. On equal sizes, each index is overwritten in place.
        if (realmGet$pages == null || realmGet$pages.size() != osList.c()) {
            osList.b();
            if (realmGet$pages != null) {
                for (ProjectStats realmNewCorporateMaterialEbookPage : realmGet$pages) {
                    Long cacheIndex = (Long) cache.get(realmNewCorporateMaterialEbookPage);
                    if (cacheIndex == null) {
                        cacheIndex = Long.valueOf(RealmNewCorporateMaterialEbookPageRealmProxy.insertOrUpdate(realm, realmNewCorporateMaterialEbookPage, cache));
                    }
                    osList.b(cacheIndex.longValue());
                }
            }
        } else {
            int objectCount = realmGet$pages.size();
            for (int i = 0; i < objectCount; i++) {
                ProjectStats realmNewCorporateMaterialEbookPage2 = (ProjectStats) realmGet$pages.get(i);
                Long cacheIndex2 = (Long) cache.get(realmNewCorporateMaterialEbookPage2);
                if (cacheIndex2 == null) {
                    cacheIndex2 = Long.valueOf(RealmNewCorporateMaterialEbookPageRealmProxy.insertOrUpdate(realm, realmNewCorporateMaterialEbookPage2, cache));
                }
                osList.b(i, cacheIndex2.longValue());
            }
        }
        GeoNotice realmGet$bookmark = materialEbookModel.getBookmark();
        if (realmGet$bookmark != null) {
            Long cacheIndex3 = (Long) cache.get(realmGet$bookmark);
            if (cacheIndex3 == null) {
                cacheIndex3 = Long.valueOf(EbookBookmarkRealmProxy.insertOrUpdate(realm, realmGet$bookmark, cache));
            }
            Table.nativeSetLink(j, columnInfo.bookmarkIndex, rowIndex2, cacheIndex3.longValue(), false);
        } else {
            // A null source link clears any link that an existing row already had.
            Table.nativeNullifyLink(j, columnInfo.bookmarkIndex, rowIndex2);
        }
        GeoNotice realmGet$localBookmark = materialEbookModel.getLocalBookmark();
        if (realmGet$localBookmark != null) {
            Long cacheIndex4 = (Long) cache.get(realmGet$localBookmark);
            if (cacheIndex4 == null) {
                cacheIndex4 = Long.valueOf(EbookBookmarkRealmProxy.insertOrUpdate(realm, realmGet$localBookmark, cache));
            }
            Table.nativeSetLink(j, columnInfo.localBookmarkIndex, rowIndex2, cacheIndex4.longValue(), false);
        } else {
            Table.nativeNullifyLink(j, columnInfo.localBookmarkIndex, rowIndex2);
        }
        PendingNotice realmGet$localPreferredAudioType = materialEbookModel.getLocalPreferredAudioType();
        if (realmGet$localPreferredAudioType != null) {
            Long cacheIndex5 = (Long) cache.get(realmGet$localPreferredAudioType);
            if (cacheIndex5 == null) {
                cacheIndex5 = Long.valueOf(EbookAudioTypeRealmProxy.insertOrUpdate(realm, realmGet$localPreferredAudioType, cache));
            }
            Table.nativeSetLink(j, columnInfo.localPreferredAudioTypeIndex, rowIndex2, cacheIndex5.longValue(), false);
        } else {
            Table.nativeNullifyLink(j, columnInfo.localPreferredAudioTypeIndex, rowIndex2);
        }
        return rowIndex2;
    }

    public static Event createDetachedCopy(Event realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth grows by one per link followed. A null source, or a depth past maxDepth, gives
        // null. With maxDepth 0 the root is still copied: its pages are set to null and its three
        // single links are requested at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        Event unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Event();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            return (Event) cachedObject.b;
        } else {
            unmanagedObject = (Event) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        CorporateMaterialEbookModel unmanagedCopy = (CorporateMaterialEbookModel) unmanagedObject;
        CorporateMaterialEbookModel corporateMaterialEbookModel = (CorporateMaterialEbookModel) realmObject;
        unmanagedCopy.setBookId(corporateMaterialEbookModel.getBookId());
        unmanagedCopy.setDbRecordCreateTime(corporateMaterialEbookModel.getDbRecordCreateTime());
        unmanagedCopy.setCreateDate(corporateMaterialEbookModel.getCreateDate());
        unmanagedCopy.setUpdateDate(corporateMaterialEbookModel.getUpdateDate());
        unmanagedCopy.setName(corporateMaterialEbookModel.getName());
        // At the depth limit the list is set to null, not to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedCopy.setPages((RealmList<ProjectStats>) null);
        } else {
            RealmList<ProjectStats> realmGet$pages = corporateMaterialEbookModel.getPages();
            RealmList<ProjectStats> managedPagesCopy = new RealmList<>();
            unmanagedCopy.setPages(managedPagesCopy);
            int nextDepth = currentDepth + 1;
            int size = realmGet$pages.size();
            for (int i = 0; i < size; i++) {
                managedPagesCopy.add(RealmNewCorporateMaterialEbookPageRealmProxy.createDetachedCopy(realmGet$pages.get(i), nextDepth, maxDepth, cache));
            }
        }
        // The single links are requested at currentDepth + 1 even at the depth limit, so the depth
        // check on them happens in the called createDetachedCopy.
        int i2 = currentDepth + 1;
        unmanagedCopy.setBookmark(EbookBookmarkRealmProxy.createDetachedCopy(corporateMaterialEbookModel.getBookmark(), i2, maxDepth, cache));
        unmanagedCopy.setLocalBookmark(EbookBookmarkRealmProxy.createDetachedCopy(corporateMaterialEbookModel.getLocalBookmark(), i2, maxDepth, cache));
        unmanagedCopy.setLocalPreferredAudioType(EbookAudioTypeRealmProxy.createDetachedCopy(corporateMaterialEbookModel.getLocalPreferredAudioType(), i2, maxDepth, cache));
        return unmanagedObject;
    }

    static Event updateInPlace(Realm realm,
                                      ColumnInfo columnInfo,
                                      Event realmObject,
                                      Event newObject,
                                      Map<RealmModel, RealmObjectProxy> cache,
                                      Set<ImportFlag> flags) {
        CorporateMaterialEbookModel realmObjectTarget = (CorporateMaterialEbookModel) realmObject;
        CorporateMaterialEbookModel realmObjectSource = (CorporateMaterialEbookModel) newObject;
        Table table = realm.c(Event.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // Every column, the key included, goes to the builder. The target row was chosen by key in
        // copyOrUpdate.
        builder.a(columnInfo.bookIdIndex, realmObjectSource.getBookId());
        builder.a(columnInfo.dbRecordCreateTimeIndex, Long.valueOf(realmObjectSource.getDbRecordCreateTime()));
        builder.a(columnInfo.createDateIndex, Double.valueOf(realmObjectSource.getCreateDate()));
        builder.a(columnInfo.updateDateIndex, Double.valueOf(realmObjectSource.getUpdateDate()));
        builder.a(columnInfo.nameIndex, realmObjectSource.getName());
        RealmList<ProjectStats> pagesList = realmObjectSource.getPages();
        if (pagesList != null) {
            RealmList<ProjectStats> pagesManagedCopy = new RealmList<>();
            for (int i = 0; i < pagesList.size(); i++) {
                ProjectStats pagesItem = pagesList.get(i);
                ProjectStats cachepages = (ProjectStats) cache.get(pagesItem);
                if (cachepages != null) {
                    pagesManagedCopy.add(cachepages);
                } else {
                    // Nested objects are always copied with update true here, whatever flag
                    // reached copyOrUpdate.
                    pagesManagedCopy.add(RealmNewCorporateMaterialEbookPageRealmProxy.copyOrUpdate(realm, (RealmNewCorporateMaterialEbookPageRealmProxy.ColumnInfo) realm.l().c(ProjectStats.class), pagesItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.pagesIndex, pagesManagedCopy);
        } else {
            // A null source list is handed to the builder as an empty list, never as null.
            builder.a(columnInfo.pagesIndex, new RealmList());
        }
        GeoNotice bookmarkObj = realmObjectSource.getBookmark();
        if (bookmarkObj == null) {
            builder.a(columnInfo.bookmarkIndex);
        } else {
            GeoNotice cachebookmark = (GeoNotice) cache.get(bookmarkObj);
            if (cachebookmark != null) {
                builder.a(columnInfo.bookmarkIndex, cachebookmark);
            } else {
                builder.a(columnInfo.bookmarkIndex, EbookBookmarkRealmProxy.copyOrUpdate(realm, (EbookBookmarkRealmProxy.EbookBookmarkColumnInfo) realm.l().c(GeoNotice.class), bookmarkObj, true, cache, flags));
            }
        }
        GeoNotice localBookmarkObj = realmObjectSource.getLocalBookmark();
        if (localBookmarkObj == null) {
            builder.a(columnInfo.localBookmarkIndex);
        } else {
            GeoNotice cachelocalBookmark = (GeoNotice) cache.get(localBookmarkObj);
            if (cachelocalBookmark != null) {
                builder.a(columnInfo.localBookmarkIndex, cachelocalBookmark);
            } else {
                builder.a(columnInfo.localBookmarkIndex, EbookBookmarkRealmProxy.copyOrUpdate(realm, (EbookBookmarkRealmProxy.EbookBookmarkColumnInfo) realm.l().c(GeoNotice.class), localBookmarkObj, true, cache, flags));
            }
        }
        PendingNotice localPreferredAudioTypeObj = realmObjectSource.getLocalPreferredAudioType();
        if (localPreferredAudioTypeObj == null) {
            builder.a(columnInfo.localPreferredAudioTypeIndex);
        } else {
            PendingNotice cachelocalPreferredAudioType = (PendingNotice) cache.get(localPreferredAudioTypeObj);
            if (cachelocalPreferredAudioType != null) {
                builder.a(columnInfo.localPreferredAudioTypeIndex, cachelocalPreferredAudioType);
            } else {
                builder.a(columnInfo.localPreferredAudioTypeIndex, EbookAudioTypeRealmProxy.copyOrUpdate(realm, (EbookAudioTypeRealmProxy.EbookAudioTypeColumnInfo) realm.l().c(PendingNotice.class), localPreferredAudioTypeObj, true, cache, flags));
            }
        }
        builder.a();
        // Returns the proxy found in copyOrUpdate, not a new object.
        return realmObject;
    }

    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // When RealmObject.b(this) is false, no field is read.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmNewCorporateMaterialEbook = proxy[");
        stringBuilder.append("{bookId:");
        stringBuilder.append(getBookId() != null ? getBookId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(getCreateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(getUpdateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pages:");
        // Links are shown only by target type name or "null", and the list only by its size, so
        // printing never walks into linked objects.
        stringBuilder.append("RealmList<RealmNewCorporateMaterialEbookPage>[").append(getPages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookmark:");
        stringBuilder.append(getBookmark() != null ? "RealmNewCorporateMaterialEbookBookmark" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localBookmark:");
        stringBuilder.append(getLocalBookmark() != null ? "RealmNewCorporateMaterialEbookBookmark" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localPreferredAudioType:");
        stringBuilder.append(getLocalPreferredAudioType() != null ? "RealmNewCorporateMaterialEbookAudioType" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares: realm h(), table h() and row
        // index. Worked fold: row 5 gives 5; row 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 =
        // 2^32, whose low 32 bits are 0.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an object of any other class is never equal, even
        // at the same row index.
        if (o == null || getClass() != o.getClass()) return false;

        CorporateMaterialEbookRealmProxy aRealmCorporateMaterial = (CorporateMaterialEbookRealmProxy)o;

        String realmName = proxyState.a().h();
        String otherRealmName = aRealmCorporateMaterial.proxyState.a().h();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aRealmCorporateMaterial.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aRealmCorporateMaterial.proxyState.b().c()) return false;

        return true;
    }
}
