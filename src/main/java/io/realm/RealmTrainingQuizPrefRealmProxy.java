package io.realm;

import com.galvinia.soltenor.realm.model.RealmTrainingQuizPref;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for RealmTrainingQuizPref, backed by one row of the "RealmTrainingQuizPref" table. Every
 * accessor reads or writes that row through proxyState rather than Java fields.
 */
public class RealmTrainingQuizPrefRealmProxy extends RealmTrainingQuizPref
    implements RealmObjectProxy, RealmTrainingQuizPrefRealmProxyInterface {

    // Column indices of the RealmTrainingQuizPref table.
    static final class RealmTrainingQuizPrefColumnInfo extends ColumnInfo {
        long prefVersionIndex;
        long onGoingQuizIdIndex;
        long onGoingQuizStartTimeMsIndex;
        long onGoingQuizEndTimeMsIndex;
        long isOnGoingQuizScaledIndex;
        long onGoingCourseNameIndex;
        long onGoingSelectedFieldOptionIndicesIndex;
        long maxColumnIndexValue;

        RealmTrainingQuizPrefColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 must match the number of addColumnDetails calls below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingQuizPref");
            this.prefVersionIndex = addColumnDetails("prefVersion", "prefVersion", objectSchemaInfo);
            this.onGoingQuizIdIndex = addColumnDetails("onGoingQuizId", "onGoingQuizId", objectSchemaInfo);
            this.onGoingQuizStartTimeMsIndex = addColumnDetails("onGoingQuizStartTimeMs", "onGoingQuizStartTimeMs", objectSchemaInfo);
            this.onGoingQuizEndTimeMsIndex = addColumnDetails("onGoingQuizEndTimeMs", "onGoingQuizEndTimeMs", objectSchemaInfo);
            this.isOnGoingQuizScaledIndex = addColumnDetails("isOnGoingQuizScaled", "isOnGoingQuizScaled", objectSchemaInfo);
            this.onGoingCourseNameIndex = addColumnDetails("onGoingCourseName", "onGoingCourseName", objectSchemaInfo);
            this.onGoingSelectedFieldOptionIndicesIndex = addColumnDetails("onGoingSelectedFieldOptionIndices", "onGoingSelectedFieldOptionIndices", objectSchemaInfo);
            // Read after all seven columns are registered. copy and update hand this value to
            // OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Both arguments must be instances of a, or the casts throw ClassCastException. Every
         * index is carried over, maxColumnIndexValue included, so dst ends up identical to src.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            RealmTrainingQuizPrefColumnInfo src = (RealmTrainingQuizPrefColumnInfo) rawSrc;
            RealmTrainingQuizPrefColumnInfo dst = (RealmTrainingQuizPrefColumnInfo) rawDst;
            dst.prefVersionIndex = src.prefVersionIndex;
            dst.onGoingQuizIdIndex = src.onGoingQuizIdIndex;
            dst.onGoingQuizStartTimeMsIndex = src.onGoingQuizStartTimeMsIndex;
            dst.onGoingQuizEndTimeMsIndex = src.onGoingQuizEndTimeMsIndex;
            dst.isOnGoingQuizScaledIndex = src.isOnGoingQuizScaledIndex;
            dst.onGoingCourseNameIndex = src.onGoingCourseNameIndex;
            dst.onGoingSelectedFieldOptionIndicesIndex = src.onGoingSelectedFieldOptionIndicesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load. The column order and flags here describe the table layout this
     * proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private RealmTrainingQuizPrefColumnInfo columnInfo;
    private ProxyState<RealmTrainingQuizPref> proxyState;
    private RealmList<Integer> onGoingSelectedFieldOptionIndicesRealmList;

    RealmTrainingQuizPrefRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // The context is injected at most once. Later calls keep the existing proxyState and
        // columnInfo.
        if (proxyState != null) {
            return;
        }

        // Values come from the thread-local context. newInstance and copyOrUpdate set it with
        // realmContext.set(...) just before new RealmTrainingQuizPrefRealmProxy() and call realmContext.clear() right after, so this
        // read sees their row.
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        columnInfo = (RealmTrainingQuizPrefColumnInfo) realmContext.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(realmContext.getRealm());
        proxyState.setRow$realm(realmContext.getRow());
        proxyState.setAcceptDefaultValue$realm(realmContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmContext.getExcludedFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String getPrefVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prefVersionIndex);
    }

    @Override
    public void setPrefVersion(String value) {
        // The primary key cannot be rewritten on a managed object. When proxyState.isUnderConstruction() holds, the
        // call is silently ignored; otherwise it throws RealmException, so the key has to be
        // chosen before the object is stored.
        if (proxyState.isUnderConstruction()) {
            // Primary Key
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'prefVersion' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getOnGoingQuizId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onGoingQuizIdIndex);
    }

    @Override
    public void setOnGoingQuizId(String value) {
        // When proxyState.isUnderConstruction() holds, the write goes straight to the row's table with the trailing
        // true flag, and is skipped entirely if proxyState.getAcceptDefaultValue$realm() is false. Otherwise the row's own
        // setter is used. In both branches a null value clears the column instead of storing a
        // string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onGoingQuizIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.onGoingQuizIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.onGoingQuizIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.onGoingQuizIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long getOnGoingQuizStartTimeMs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.onGoingQuizStartTimeMsIndex);
    }

    @Override
    public void setOnGoingQuizStartTimeMs(long value) {
        // Same two-branch pattern as setOnGoingQuizId, without the null case since a long cannot
        // be null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.onGoingQuizStartTimeMsIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.onGoingQuizStartTimeMsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long getOnGoingQuizEndTimeMs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.onGoingQuizEndTimeMsIndex);
    }

    @Override
    public void setOnGoingQuizEndTimeMs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.onGoingQuizEndTimeMsIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.onGoingQuizEndTimeMsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean getIsOnGoingQuizScaled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOnGoingQuizScaledIndex);
    }

    @Override
    public void setIsOnGoingQuizScaled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOnGoingQuizScaledIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isOnGoingQuizScaledIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getOnGoingCourseName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.onGoingCourseNameIndex);
    }

    @Override
    public void setOnGoingCourseName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onGoingCourseNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.onGoingCourseNameIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.onGoingCourseNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.onGoingCourseNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Integer> getOnGoingSelectedFieldOptionIndices() {
        proxyState.getRealm$realm().checkIfValid();
        // The RealmList wrapper is built on first access and kept in the field, so repeated calls
        // return the same instance.
        if (onGoingSelectedFieldOptionIndicesRealmList != null) {
            return onGoingSelectedFieldOptionIndicesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.onGoingSelectedFieldOptionIndicesIndex, RealmFieldType.INTEGER_LIST);
            onGoingSelectedFieldOptionIndicesRealmList = new RealmList<Integer>(java.lang.Integer.class, osList, proxyState.getRealm$realm());
            return onGoingSelectedFieldOptionIndicesRealmList;
        }
    }

    @Override
    public void setOnGoingSelectedFieldOptionIndices(RealmList<Integer> value) {
        // When proxyState.isUnderConstruction() holds, the list is left untouched if proxyState.getAcceptDefaultValue$realm() is false or if
        // proxyState.getExcludeFields$realm() contains this field's name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("onGoingSelectedFieldOptionIndices")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.onGoingSelectedFieldOptionIndicesIndex, RealmFieldType.INTEGER_LIST);
        // Existing items are removed before appending, so the setter replaces the list. A null
        // value leaves it empty rather than unchanged.
        osList.removeAll();
        if (value == null) {
            return;
        }

        int objectCount = value.size();
        for (int i = 0; i < objectCount; i++) {
            Integer linkedObject = value.get(i);
            // Null elements are kept as null entries via osList.addNull(), preserving positions. For
            // example, [2, null, 5] is stored as three items.
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addLong(((long)linkedObject.longValue()));
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 must equal the number of builder.a calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingQuizPref", 7, 0);
        // prefVersion is the only column registered with two true flags. The rest of this class
        // treats it as the primary key when looking up rows in copyOrUpdate, insert and
        // insertOrUpdate.
        builder.addPersistedProperty("prefVersion", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("onGoingQuizId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("onGoingQuizStartTimeMs", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("onGoingQuizEndTimeMs", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isOnGoingQuizScaled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("onGoingCourseName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("onGoingSelectedFieldOptionIndices", RealmFieldType.INTEGER_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmTrainingQuizPrefColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTrainingQuizPrefColumnInfo(schemaInfo);
    }

    // Wraps the given row in a new managed proxy.
    private static RealmTrainingQuizPrefRealmProxy newInstance(BaseRealm otherRealm, Row row) {
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        realmContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(RealmTrainingQuizPref.class), false, Collections.emptyList());
        RealmTrainingQuizPrefRealmProxy proxy = new RealmTrainingQuizPrefRealmProxy();
        realmContext.clear();
        return proxy;
    }

    @SuppressWarnings("cast")
    public static RealmTrainingQuizPref copyOrUpdate(Realm realm, RealmTrainingQuizPrefColumnInfo columnInfo, RealmTrainingQuizPref object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTrainingQuizPref) cachedRealmObject;
        }

        RealmTrainingQuizPref realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmTrainingQuizPref.class);
            long pkColumnIndex = columnInfo.prefVersionIndex;
            String value = ((RealmTrainingQuizPrefRealmProxyInterface) object).getPrefVersion();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                // try/finally releases the thread-local context even if construction throws.
                try {
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new RealmTrainingQuizPrefRealmProxy();
                    // The proxy is cached before update runs, so further references to the same
                    // source resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    realmContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static RealmTrainingQuizPref copy(Realm realm, RealmTrainingQuizPrefColumnInfo columnInfo, RealmTrainingQuizPref newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning the cached copy keeps one managed object per source within one operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTrainingQuizPref) cachedRealmObject;
        }

        RealmTrainingQuizPrefRealmProxyInterface realmObjectSource = (RealmTrainingQuizPrefRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmTrainingQuizPref.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all scalar non-list fields first.
        builder.addString(columnInfo.prefVersionIndex, realmObjectSource.getPrefVersion());
        builder.addString(columnInfo.onGoingQuizIdIndex, realmObjectSource.getOnGoingQuizId());
        builder.addInteger(columnInfo.onGoingQuizStartTimeMsIndex, realmObjectSource.getOnGoingQuizStartTimeMs());
        builder.addInteger(columnInfo.onGoingQuizEndTimeMsIndex, realmObjectSource.getOnGoingQuizEndTimeMs());
        builder.addBoolean(columnInfo.isOnGoingQuizScaledIndex, realmObjectSource.getIsOnGoingQuizScaled());
        builder.addString(columnInfo.onGoingCourseNameIndex, realmObjectSource.getOnGoingCourseName());

        // Add all list fields last.
        builder.addIntegerList(columnInfo.onGoingSelectedFieldOptionIndicesIndex, realmObjectSource.getOnGoingSelectedFieldOptionIndices());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        RealmTrainingQuizPrefRealmProxy managedCopy = newInstance(realm, row);
        // Keyed by the source object, so later references to it in the same operation map to this
        // managed copy.
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Objects already managed by this realm return their current row index and nothing is written.
     * A row with a matching prefVersion is reused, with Table.throwDuplicatePrimaryKeyException called on the key; otherwise a new
     * row is created with that key. Null strings are skipped rather than written, and list items
     * are appended without clearing, so an existing row keeps its old values in those columns.
     */
    public static long insert(Realm realm, RealmTrainingQuizPref realmObject, Map<RealmModel, Long> cache) {
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) realmObject;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmTrainingQuizPref.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizPrefColumnInfo columnInfo = (RealmTrainingQuizPrefColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizPref.class);
        long pkColumnIndex = columnInfo.prefVersionIndex;
        RealmTrainingQuizPrefRealmProxyInterface object = (RealmTrainingQuizPrefRealmProxyInterface) realmObject;
        String primaryKeyValue = object.getPrefVersion();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Mapped to its row index before any field is written.
        cache.put(realmObject, rowIndex);

        String realmGet$onGoingQuizId = object.getOnGoingQuizId();
        if (realmGet$onGoingQuizId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onGoingQuizIdIndex, rowIndex, realmGet$onGoingQuizId, false);
        }
        long result;
        Table.nativeSetLong(tableNativePtr, columnInfo.onGoingQuizStartTimeMsIndex, rowIndex, object.getOnGoingQuizStartTimeMs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.onGoingQuizEndTimeMsIndex, rowIndex, object.getOnGoingQuizEndTimeMs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnGoingQuizScaledIndex, rowIndex, object.getIsOnGoingQuizScaled(), false);
        String realmGet$onGoingCourseName = object.getOnGoingCourseName();
        if (realmGet$onGoingCourseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onGoingCourseNameIndex, rowIndex, realmGet$onGoingCourseName, false);
        }
        result = rowIndex;

        RealmList<Integer> selectedFieldOptionIndicesList = object.getOnGoingSelectedFieldOptionIndices();
        if (selectedFieldOptionIndicesList != null) {
            OsList osOnGoingSelectedFieldOptionIndices = new OsList(table.getUncheckedRow(result), columnInfo.onGoingSelectedFieldOptionIndicesIndex);
            Iterator<Integer> i = selectedFieldOptionIndicesList.iterator();
            while (i.hasNext()) {
                Integer j = i.next();
                if (j == null) {
                    osOnGoingSelectedFieldOptionIndices.addNull();
                } else {
                    osOnGoingSelectedFieldOptionIndices.addLong(j.longValue());
                }
            }
        }

        return result;
    }

    /**
     * Unlike insert, null strings are written as null and the list is cleared first. An existing
     * row with the same prefVersion therefore ends up matching the source in every column.
     */
    public static long insertOrUpdate(Realm realm, RealmTrainingQuizPref realmObject, Map<RealmModel, Long> cache) {
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) realmObject;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(RealmTrainingQuizPref.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizPrefColumnInfo columnInfo = (RealmTrainingQuizPrefColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizPref.class);
        long pkColumnIndex = columnInfo.prefVersionIndex;
        RealmTrainingQuizPrefRealmProxyInterface object = (RealmTrainingQuizPrefRealmProxyInterface) realmObject;
        String primaryKeyValue = object.getPrefVersion();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(realmObject, rowIndex);

        String realmGet$onGoingQuizId = object.getOnGoingQuizId();
        if (realmGet$onGoingQuizId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onGoingQuizIdIndex, rowIndex, realmGet$onGoingQuizId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onGoingQuizIdIndex, rowIndex, false);
        }
        long result;
        Table.nativeSetLong(tableNativePtr, columnInfo.onGoingQuizStartTimeMsIndex, rowIndex, object.getOnGoingQuizStartTimeMs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.onGoingQuizEndTimeMsIndex, rowIndex, object.getOnGoingQuizEndTimeMs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOnGoingQuizScaledIndex, rowIndex, object.getIsOnGoingQuizScaled(), false);
        String realmGet$onGoingCourseName = object.getOnGoingCourseName();
        if (realmGet$onGoingCourseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onGoingCourseNameIndex, rowIndex, realmGet$onGoingCourseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onGoingCourseNameIndex, rowIndex, false);
        }
        result = rowIndex;

        OsList osOnGoingSelectedFieldOptionIndices = new OsList(table.getUncheckedRow(result), columnInfo.onGoingSelectedFieldOptionIndicesIndex);
        RealmList<Integer> selectedFieldOptionIndicesList = object.getOnGoingSelectedFieldOptionIndices();
        // Cleared even when the source list is null, which leaves the stored list empty.
        osOnGoingSelectedFieldOptionIndices.removeAll();
        if (selectedFieldOptionIndicesList != null) {
            Iterator<Integer> i = selectedFieldOptionIndicesList.iterator();
            while (i.hasNext()) {
                Integer j = i.next();
                if (j == null) {
                    osOnGoingSelectedFieldOptionIndices.addNull();
                } else {
                    osOnGoingSelectedFieldOptionIndices.addLong(j.longValue());
                }
            }
        }

        return result;
    }

    /**
     * Returns null for a null input or once currentDepth passes maxDepth. The cache makes each
     * source yield one detached object per call. A later visit at the same or a deeper level
     * reuses it; a shallower visit refills it and lowers minDepth. For example, a source reached
     * first at depth 3 and then at depth 1 is refilled on the second visit, and minDepth becomes
     * 1.
     */
    public static RealmTrainingQuizPref createDetachedCopy(RealmTrainingQuizPref realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTrainingQuizPref unmanagedObject = null;
        if (cachedObject == null) {
            unmanagedObject = new RealmTrainingQuizPref();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTrainingQuizPref) cachedObject.object;
            }
            unmanagedObject = (RealmTrainingQuizPref) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmTrainingQuizPrefRealmProxyInterface unmanagedCopy = (RealmTrainingQuizPrefRealmProxyInterface) unmanagedObject;
        RealmTrainingQuizPrefRealmProxyInterface realmSource = (RealmTrainingQuizPrefRealmProxyInterface) realmObject;

        // Deep copy of prefVersion
        unmanagedCopy.setPrefVersion(realmSource.getPrefVersion());

        // Deep copy of onGoingQuizId
        unmanagedCopy.setOnGoingQuizId(realmSource.getOnGoingQuizId());

        // Deep copy of onGoingQuizStartTimeMs
        unmanagedCopy.setOnGoingQuizStartTimeMs(realmSource.getOnGoingQuizStartTimeMs());

        // Deep copy of onGoingQuizEndTimeMs
        unmanagedCopy.setOnGoingQuizEndTimeMs(realmSource.getOnGoingQuizEndTimeMs());

        // Deep copy of isOnGoingQuizScaled
        unmanagedCopy.setIsOnGoingQuizScaled(realmSource.getIsOnGoingQuizScaled());

        // Deep copy of onGoingCourseName
        unmanagedCopy.setOnGoingCourseName(realmSource.getOnGoingCourseName());

        // Deep copy of onGoingSelectedFieldOptionIndices
        unmanagedCopy.setOnGoingSelectedFieldOptionIndices(new RealmList<Integer>());
        // Items are copied into a fresh RealmList, so the detached copy does not share the managed
        // list.
        unmanagedCopy.getOnGoingSelectedFieldOptionIndices().addAll(realmSource.getOnGoingSelectedFieldOptionIndices());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject, the list included, into the row behind realmObject, and
     * returns realmObject itself. prefVersion is written again with the key value copyOrUpdate
     * used to find this row.
     */
    static RealmTrainingQuizPref update(Realm realm, RealmTrainingQuizPrefColumnInfo columnInfo, RealmTrainingQuizPref realmObject, RealmTrainingQuizPref newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmTrainingQuizPrefRealmProxyInterface realmObjectTarget = (RealmTrainingQuizPrefRealmProxyInterface) realmObject;
        RealmTrainingQuizPrefRealmProxyInterface realmObjectSource = (RealmTrainingQuizPrefRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmTrainingQuizPref.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all scalar non-list fields first.
        builder.addString(columnInfo.prefVersionIndex, realmObjectSource.getPrefVersion());
        builder.addString(columnInfo.onGoingQuizIdIndex, realmObjectSource.getOnGoingQuizId());
        builder.addInteger(columnInfo.onGoingQuizStartTimeMsIndex, realmObjectSource.getOnGoingQuizStartTimeMs());
        builder.addInteger(columnInfo.onGoingQuizEndTimeMsIndex, realmObjectSource.getOnGoingQuizEndTimeMs());
        builder.addBoolean(columnInfo.isOnGoingQuizScaledIndex, realmObjectSource.getIsOnGoingQuizScaled());
        builder.addString(columnInfo.onGoingCourseNameIndex, realmObjectSource.getOnGoingCourseName());

        // Add all list fields last.
        builder.addIntegerList(columnInfo.onGoingSelectedFieldOptionIndicesIndex, realmObjectSource.getOnGoingSelectedFieldOptionIndices());

        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields "Invalid object" without reading any column. The list is shown
        // only by its size, e.g. "RealmList<Integer>[3]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingQuizPref = proxy[");
        stringBuilder.append("{prefVersion:");
        stringBuilder.append(getPrefVersion() != null ? getPrefVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onGoingQuizId:");
        stringBuilder.append(getOnGoingQuizId() != null ? getOnGoingQuizId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onGoingQuizStartTimeMs:");
        stringBuilder.append(getOnGoingQuizStartTimeMs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onGoingQuizEndTimeMs:");
        stringBuilder.append(getOnGoingQuizEndTimeMs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOnGoingQuizScaled:");
        stringBuilder.append(getIsOnGoingQuizScaled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onGoingCourseName:");
        stringBuilder.append(getOnGoingCourseName() != null ? getOnGoingCourseName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onGoingSelectedFieldOptionIndices:");
        stringBuilder.append("RealmList<Integer>[").append(getOnGoingSelectedFieldOptionIndices().size()).append("]");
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
        // Combines the same three values equals compares, so proxies for one row hash alike. With
        // both names null and rowIndex 5: 17, then 31*17 = 527, then 31*527 = 16337, then 16337 +
        // 5 = 16342. The XOR with the shift folds the high 32 bits of the index into the int.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality means the same row in the same table and realm, not equal field values. Two
        // rows with identical contents are unequal, and a null path or table name equals only
        // another null.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmTrainingQuizPrefRealmProxy aRealmTrainingQuizPref = (RealmTrainingQuizPrefRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmTrainingQuizPref.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmTrainingQuizPref.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmTrainingQuizPref.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    // The short accessors com.galvinia.soltenor.realm.model.RealmTrainingQuizPref declares, answered from the row through the accessors above.
    @Override public void realmSet$ids(RealmList ids) { setOnGoingSelectedFieldOptionIndices((RealmList<Integer>) ids); }
    @Override public void realmSet$done(boolean done) { setIsOnGoingQuizScaled(done); }
    @Override public void realmSet$startTime(long startTime) { setOnGoingQuizStartTimeMs(startTime); }
    @Override public void realmSet$label(String label) { setPrefVersion(label); }
    @Override public void realmSet$endTime(long endTime) { setOnGoingQuizEndTimeMs(endTime); }
    @Override public void realmSet$note(String note) { setOnGoingQuizId(note); }
    @Override public void realmSet$summary(String summary) { setOnGoingCourseName(summary); }
    @Override public String realmGet$label() { return getPrefVersion(); }
    @Override public String realmGet$note() { return getOnGoingQuizId(); }
    @Override public long realmGet$startTime() { return getOnGoingQuizStartTimeMs(); }
    @Override public long realmGet$endTime() { return getOnGoingQuizEndTimeMs(); }
    @Override public boolean realmGet$done() { return getIsOnGoingQuizScaled(); }
    @Override public String realmGet$summary() { return getOnGoingCourseName(); }
    @Override public RealmList realmGet$ids() { return (RealmList) getOnGoingSelectedFieldOptionIndices(); }
}
