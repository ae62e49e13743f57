/*
 * Backs AaCommRealmPostI18n objects with one row of a Realm table that has eight columns: one long
 * and seven strings. Each field is read and written through the column indices held in
 * PostI18nColumnInfo. newProxyInstance fills the shared object context before it constructs a
 * proxy, so realm$injectObjectContext can take the realm, row and column info from there; the
 * getters and setters then go through proxyState. copyOrUpdate and copy turn a plain object into a
 * managed proxy through OsObjectBuilder, while insert and insertOrUpdate write values straight
 * into a new row by native pointer and return only its index. createDetachedCopy goes the other
 * way, and equals and hashCode identify a proxy by realm path, table name and row index.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 포스트 현지어(i18n 국제화(Internationalization/i18n)) 를 제공하는 다수의 언어들(다국어) 에 대한 포스트 제목과 본문입니다.
 */

@SuppressWarnings("all")
public class AaCommRealmPostI18nRealmProxy extends com.galvinia.soltenor.realm.model.AaCommRealmPostI18n
        implements
        PostI18nAccessor,
        RealmObjectProxy {

    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns this
     * same instance rather than a fresh schema.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext() runs, and every accessor below relies on them.
     */
    private PostI18nColumnInfo columnInfo;

    /**
     * Bundles the realm, the row, the default-value flag and the excluded field list taken from
     * the shared context. realmGet$proxyState exposes it, which is how copyOrUpdate, insert and
     * insertOrUpdate detect that an object already belongs to a realm.
     */
    private ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmPostI18n> proxyState;


    @SuppressWarnings("unused")
    AaCommRealmPostI18nRealmProxy() {
        // Ends the construction phase, after which the setters leave their isUnderConstruction()
        // branch and take the direct path that checks the realm's validity first.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection run at most once per proxy, so a later call cannot
        // rebind an existing proxy to whatever realm and row the shared context holds at that
        // moment.
        if (proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast only succeeds if the context carries this class's column info, which
        // newProxyInstance supplies through
        // realm.getSchema().getColumnInfo(AaCommRealmPostI18n.class).
        columnInfo = (PostI18nColumnInfo) context.getColumnInfo();

        proxyState = new ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmPostI18n>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance always passes false here. For proxies it makes, any setter called while
        // still under construction therefore returns at its guard and leaves the row written by
        // the builder unchanged.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }


















    /**
     * Every getter makes the same call on proxyState.getRealm$realm() before reading, then reads the row at the
     * column index resolved in PostI18nColumnInfo.
     */
    @Override
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // dbRecordCreateTime is declared required in the schema, so the column holds no nulls and
        // can be read straight into the primitive long.
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * Setters take one of two paths. When proxyState.isUnderConstruction() is true, the value is written through the
     * row's table only if proxyState.getAcceptDefaultValue$realm() also holds. Otherwise it is dropped without any error.
     */
    @Override
    public void setDbRecordCreateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table using the row's index and passes true as the last flag.
            // insert and insertOrUpdate pass false in that position.
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @Override
    public String getPostId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    @Override
    public void setPostId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value goes to setNull instead of setString; the schema declares postId not
            // required, so the column accepts it.
            if (value == null) {
                row.getTable().setNull(columnInfo.postIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.postIdIndex, row.getIndex(), value, true);
            }
        } else {
            // The direct path makes the same call on proxyState.getRealm$realm() before writing that the
            // getters make before reading.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.postIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.postIdIndex, value);
            }
        }
    }

    @Override
    public String getLocaleCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.localeCodeIndex);
    }

    @Override
    public void setLocaleCode(String value) {
        // Same two-path pattern as setPostId. localeCode is neither indexed nor required, so a
        // null is stored as null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localeCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localeCodeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.localeCodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.localeCodeIndex, value);
            }
        }
    }

    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        // Follows setPostId: during construction the write is skipped unless default values are
        // accepted, and a null title becomes a null cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public String getHtmlContent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.htmlContentIndex);
    }

    @Override
    public void setHtmlContent(String value) {
        // Same guard and null split as the other string setters; htmlContent has no size or format
        // check here, so any string is written as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.htmlContentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.htmlContentIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.htmlContentIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.htmlContentIndex, value);
            }
        }
    }

    @Override
    public String getCaption() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.captionIndex);
    }

    @Override
    public void setCaption(String value) {
        // Same two paths as setPostId, applied to the caption column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.captionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.captionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.captionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.captionIndex, value);
            }
        }
    }

    @Override
    public String getSortTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sortTitleIndex);
    }

    @Override
    public void setSortTitle(String value) {
        // Same two paths as setPostId. sortTitle is stored as given and is never derived from
        // title anywhere in this class.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sortTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sortTitleIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sortTitleIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sortTitleIndex, value);
            }
        }
    }

    @Override
    public String getSearchHtmlContentWithoutHtml() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.searchHtmlContentWithoutHtmlIndex);
    }

    @Override
    public void setSearchHtmlContentWithoutHtml(String value) {
        // Same two paths as setPostId. The value is stored exactly as passed, with no stripping of
        // HTML done in this proxy.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.searchHtmlContentWithoutHtmlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.searchHtmlContentWithoutHtmlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.searchHtmlContentWithoutHtmlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.searchHtmlContentWithoutHtmlIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 must equal the number of addPersistedProperty calls below and the super(8) in
        // PostI18nColumnInfo; the trailing 0 declares no computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPostI18n", 8, 0);
        // The last three flags are primary key, indexed and required. Only this long field is
        // required, which matches the primitive accessors.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        // postId is indexed but not a primary key, and the class has none. copy therefore always
        // creates a new row, and the update flag it receives does not change which row is written.
        builder.addPersistedProperty("postId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("localeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("htmlContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("caption", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sortTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("searchHtmlContentWithoutHtml", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Each call builds a new PostI18nColumnInfo that resolves all eight column indices by name in
     * the given schema.
     */
    public static PostI18nColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PostI18nColumnInfo(schemaInfo);
    }

    /**
     * The shared context must be filled before the proxy is constructed, because realm$injectObjectContext() reads the
     * realm, row and column info back from that same context.
     */
    private static AaCommRealmPostI18nRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false here is the accept-default-value flag that realm$injectObjectContext copies
        // into proxyState, and the empty list means no field is excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class), false, Collections.<String>emptyList());
        AaCommRealmPostI18nRealmProxy obj = new AaCommRealmPostI18nRealmProxy();
        // Clearing right after construction leaves the realm and row in the context only for the
        // constructor's run, so a later proxy cannot pick up this row by accident.
        objectContext.clear();
        return obj;
    }

    /**
     * Has four outcomes. A source held by a realm with a different threadId throws. A source in a
     * realm with the same path comes back unchanged. A source already in the cache returns its
     * earlier copy. Anything else is copied into a new row. A plain unmanaged object skips the
     * first two checks because its proxy state has no realm.
     */
    public static com.galvinia.soltenor.realm.model.AaCommRealmPostI18n copyOrUpdate(Realm realm, PostI18nColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmPostI18n object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Only a proxy already bound to a realm is checked here; a proxy whose realm is still
            // null falls through to the cache and copy steps like an unmanaged object.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm1 = objectProxy.realmGet$proxyState().getRealm$realm();
                // Mixing objects across Realm instances whose threadId values differ is rejected with
                // the exception below.
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A source that already belongs to a realm with the same getPath() value is returned as
                // is, and nothing is copied.
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object. If the same source is passed twice in one
        // batch, the second call returns the first managed copy instead of adding a second row.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmPostI18n) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static com.galvinia.soltenor.realm.model.AaCommRealmPostI18n copy(Realm realm, PostI18nColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmPostI18n newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because copy can also be called without going through
        // copyOrUpdate.
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmPostI18n) realmObject;
        }

        // Every AaCommRealmPostI18n passed in must also implement PostI18nAccessor, or this cast throws
        // ClassCastException.
        PostI18nAccessor realmObjectSource = (PostI18nAccessor) newObject;
        // Looking the table up by class ties the new row to the same table whose column indices
        // columnInfo holds.
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class);
        // All eight fields must be on the builder before builder.createNewObject() is called, because the copy
        // below is created from that result.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.objectSchemaKey, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getDbRecordCreateTime());
        // A null string is handed to the builder as is, so a null postId or any other null field
        // reaches the new row as null.
        builder.addString(columnInfo.postIdIndex, realmObjectSource.getPostId());
        builder.addString(columnInfo.localeCodeIndex, realmObjectSource.getLocaleCode());
        builder.addString(columnInfo.titleIndex, realmObjectSource.getTitle());
        builder.addString(columnInfo.htmlContentIndex, realmObjectSource.getHtmlContent());
        builder.addString(columnInfo.captionIndex, realmObjectSource.getCaption());
        builder.addString(columnInfo.sortTitleIndex, realmObjectSource.getSortTitle());
        builder.addString(columnInfo.searchHtmlContentWithoutHtmlIndex, realmObjectSource.getSearchHtmlContentWithoutHtml());


        // Create the underlying object and cache it
        AaCommRealmPostI18nRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The source object is recorded against its new proxy, so a later lookup of the same
        // source in this cache returns this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes a new row without creating a proxy and returns the row index. A null string field is
     * skipped here, leaving that column as the fresh row left it. insertOrUpdate differs by
     * calling nativeSetNull for it: with title null, insert writes nothing to the title column,
     * while insertOrUpdate writes an explicit null.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmPostI18n object, Map<RealmModel, Long> cache) {
        // A source already held by a realm with the same getPath() value is not written again; its
        // existing row index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class);
        // The raw native pointer lets each field go straight through the static Table.native*
        // setters without a Row object.
        long tableNativePtr = table.getNativePtr();
        PostI18nColumnInfo columnInfo = (PostI18nColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class);
        // createRow adds a new row on every call; nothing here first searches for an existing row
        // holding the same values.
        long rowIndex = OsObject.createRow(table);
        // Records the new row index for this source object in the caller's map.
        cache.put(object, rowIndex);
        // The long field has no null case, so it is written unconditionally, unlike the seven
        // string fields below.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((PostI18nAccessor) object).getDbRecordCreateTime(), false);
        String realmGet$postId = ((PostI18nAccessor) object).getPostId();
        if (realmGet$postId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postIdIndex, rowIndex, realmGet$postId, false);
        }
        String realmGet$localeCode = ((PostI18nAccessor) object).getLocaleCode();
        if (realmGet$localeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localeCodeIndex, rowIndex, realmGet$localeCode, false);
        }
        String realmGet$title = ((PostI18nAccessor) object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$htmlContent = ((PostI18nAccessor) object).getHtmlContent();
        if (realmGet$htmlContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, realmGet$htmlContent, false);
        }
        String realmGet$caption = ((PostI18nAccessor) object).getCaption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
        }
        String realmGet$sortTitle = ((PostI18nAccessor) object).getSortTitle();
        if (realmGet$sortTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortTitleIndex, rowIndex, realmGet$sortTitle, false);
        }
        String realmGet$searchHtmlContentWithoutHtml = ((PostI18nAccessor) object).getSearchHtmlContentWithoutHtml();
        if (realmGet$searchHtmlContentWithoutHtml != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchHtmlContentWithoutHtmlIndex, rowIndex, realmGet$searchHtmlContentWithoutHtml, false);
        }
        return rowIndex;
    }

    /**
     * Follows insert step for step, except that every string column is written on both branches,
     * so each of the seven columns ends up holding either the value or an explicit null.
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmPostI18n object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class);
        long tableNativePtr = table.getNativePtr();
        PostI18nColumnInfo columnInfo = (PostI18nColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n.class);
        // As in insert, a new row is created on each call; no column is used to find and update an
        // existing row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((PostI18nAccessor) object).getDbRecordCreateTime(), false);
        String realmGet$postId = ((PostI18nAccessor) object).getPostId();
        if (realmGet$postId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postIdIndex, rowIndex, realmGet$postId, false);
        } else {
            // Writing null explicitly means the column's stored value always matches a null source
            // field rather than whatever the new row began with.
            Table.nativeSetNull(tableNativePtr, columnInfo.postIdIndex, rowIndex, false);
        }
        String realmGet$localeCode = ((PostI18nAccessor) object).getLocaleCode();
        if (realmGet$localeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localeCodeIndex, rowIndex, realmGet$localeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localeCodeIndex, rowIndex, false);
        }
        String realmGet$title = ((PostI18nAccessor) object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$htmlContent = ((PostI18nAccessor) object).getHtmlContent();
        if (realmGet$htmlContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, realmGet$htmlContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.htmlContentIndex, rowIndex, false);
        }
        String realmGet$caption = ((PostI18nAccessor) object).getCaption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex, false);
        }
        String realmGet$sortTitle = ((PostI18nAccessor) object).getSortTitle();
        if (realmGet$sortTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortTitleIndex, rowIndex, realmGet$sortTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortTitleIndex, rowIndex, false);
        }
        String realmGet$searchHtmlContentWithoutHtml = ((PostI18nAccessor) object).getSearchHtmlContentWithoutHtml();
        if (realmGet$searchHtmlContentWithoutHtml != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.searchHtmlContentWithoutHtmlIndex, rowIndex, realmGet$searchHtmlContentWithoutHtml, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.searchHtmlContentWithoutHtmlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Fills a plain AaCommRealmPostI18n from a managed one. It returns null when currentDepth
     * exceeds maxDepth or the source is null: with maxDepth 0, a call at depth 0 copies, and a
     * call at depth 1 returns null. The cache maps each source to its copy and the shallowest
     * depth at which it was filled.
     */
    public static com.galvinia.soltenor.realm.model.AaCommRealmPostI18n createDetachedCopy(com.galvinia.soltenor.realm.model.AaCommRealmPostI18n realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvinia.soltenor.realm.model.AaCommRealmPostI18n unmanagedObject;
        if (cachedObject == null) {
            // The new copy is cached before any field is filled, so a repeated visit to the same
            // source finds this instance instead of making another.
            unmanagedObject = new com.galvinia.soltenor.realm.model.AaCommRealmPostI18n();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy filled at depth 2 and reached again at depth 3 comes back as
                // is. Reached at depth 1, it is refilled and minDepth becomes 1.
                return (com.galvinia.soltenor.realm.model.AaCommRealmPostI18n) cachedObject.object;
            } else {
                unmanagedObject = (com.galvinia.soltenor.realm.model.AaCommRealmPostI18n) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Both casts require AaCommRealmPostI18n itself to implement PostI18nAccessor; the eight
        // setters below then write into the unmanaged instance.
        PostI18nAccessor unmanagedCopy = (PostI18nAccessor) unmanagedObject;
        PostI18nAccessor realmSource = (PostI18nAccessor) realmObject;


        // Deep copy of dbRecordCreateTime
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());

        // Deep copy of postId
        unmanagedCopy.setPostId(realmSource.getPostId());

        // Deep copy of localeCode
        unmanagedCopy.setLocaleCode(realmSource.getLocaleCode());

        // Deep copy of title
        unmanagedCopy.setTitle(realmSource.getTitle());

        // Deep copy of htmlContent
        unmanagedCopy.setHtmlContent(realmSource.getHtmlContent());

        // Deep copy of caption
        unmanagedCopy.setCaption(realmSource.getCaption());

        // Deep copy of sortTitle
        unmanagedCopy.setSortTitle(realmSource.getSortTitle());

        // Deep copy of searchHtmlContentWithoutHtml
        unmanagedCopy.setSearchHtmlContentWithoutHtml(realmSource.getSearchHtmlContentWithoutHtml());


        // All eight fields are scalars or strings, so no call goes deeper; depth only matters for
        // the cache checks above.
        return unmanagedObject;
    }


    @Override
    public String toString() {
        // When RealmObject.isValid(this) is false, the fixed text is returned and no field is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A proxy with dbRecordCreateTime 5 and every string null yields "AaCommRealmPostI18n =
        // proxy[{dbRecordCreateTime:5},{postId:null},…]" with all eight fields in schema order. A
        // non-null string getter runs twice, once for the test and once to append, and each call
        // repeats the validity check.
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmPostI18n = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postId:");
        stringBuilder.append(getPostId() != null ? getPostId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localeCode:");
        stringBuilder.append(getLocaleCode() != null ? getLocaleCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{htmlContent:");
        stringBuilder.append(getHtmlContent() != null ? getHtmlContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(getCaption() != null ? getCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortTitle:");
        stringBuilder.append(getSortTitle() != null ? getSortTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{searchHtmlContentWithoutHtml:");
        stringBuilder.append(getSearchHtmlContentWithoutHtml() != null ? getSearchHtmlContentWithoutHtml() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run, which is the case copyOrUpdate and
        // insert must not meet when they call it on another proxy.
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public int hashCode() {
        // The hash uses the same three values as equals, so two proxies on one row of one table in
        // one realm path always hash alike. Field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XORing its two halves. Row index 5 gives 5. Index
        // 4294967297 (2^32 + 1) gives 4294967296, which the cast truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so a plain AaCommRealmPostI18n holding identical values is never
        // equal to a proxy.
        if (getClass() != o.getClass()) return false;
        AaCommRealmPostI18nRealmProxy aCommRealmPostI18n = (AaCommRealmPostI18nRealmProxy) o;

        // Identity is the realm path, then the table name, then the row index. Two proxies holding
        // identical field values on different rows are not equal.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCommRealmPostI18n.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCommRealmPostI18n.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aCommRealmPostI18n.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index resolved for each of the eight fields, plus the key passed to
     * OsObjectBuilder. The getters, setters, copy and insert paths all address columns only
     * through these values.
     */
    static final class PostI18nColumnInfo extends ColumnInfo {
        long objectSchemaKey;
        long dbRecordCreateTimeIndex;
        long postIdIndex;
        long localeCodeIndex;
        long titleIndex;
        long htmlContentIndex;
        long captionIndex;
        long sortTitleIndex;
        long searchHtmlContentWithoutHtmlIndex;

        PostI18nColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 8 matches the eight addColumnDetails calls below and the property
            // count in createExpectedObjectSchemaInfo.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmPostI18n");
            this.dbRecordCreateTimeIndex = this.addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.postIdIndex = this.addColumnDetails("postId", "postId", objectSchemaInfo);
            this.localeCodeIndex = this.addColumnDetails("localeCode", "localeCode", objectSchemaInfo);
            this.titleIndex = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.htmlContentIndex = this.addColumnDetails("htmlContent", "htmlContent", objectSchemaInfo);
            this.captionIndex = this.addColumnDetails("caption", "caption", objectSchemaInfo);
            this.sortTitleIndex = this.addColumnDetails("sortTitle", "sortTitle", objectSchemaInfo);
            this.searchHtmlContentWithoutHtmlIndex = this.addColumnDetails("searchHtmlContentWithoutHtml", "searchHtmlContentWithoutHtml", objectSchemaInfo);
            // Set from the schema's getMaxColumnIndex(); copy passes this value as the second
            // argument to OsObjectBuilder.
            this.objectSchemaKey = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final PostI18nColumnInfo srcInfo = (PostI18nColumnInfo) src;
            final PostI18nColumnInfo dstInfo = (PostI18nColumnInfo) dst;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.postIdIndex = srcInfo.postIdIndex;
            dstInfo.localeCodeIndex = srcInfo.localeCodeIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.htmlContentIndex = srcInfo.htmlContentIndex;
            dstInfo.captionIndex = srcInfo.captionIndex;
            dstInfo.sortTitleIndex = srcInfo.sortTitleIndex;
            dstInfo.searchHtmlContentWithoutHtmlIndex = srcInfo.searchHtmlContentWithoutHtmlIndex;
            dstInfo.objectSchemaKey = srcInfo.objectSchemaKey;
        }
    }
}
