package io.realm;

import com.galvinia.soltenor.realm.model.RealmTrainingQuizType;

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

public class RealmTrainingQuizTypeRealmProxy extends RealmTrainingQuizType
    implements RealmObjectProxy, RealmTrainingQuizTypeRealmProxyInterface {

    /**
     * Holds the column index of each persisted property, resolved by name from the schema. The
     * getters and setters depend on these indexes being correct for the realm they read from.
     */
    static final class RealmTrainingQuizTypeColumnInfo extends ColumnInfo {
        long dbRecordCreateTimeIndex;
        long timeLimitIndex;
        long createDateIndex;
        long updateDateIndex;
        long nameIndex;
        long isCompulsoryIndex;
        long maxAttemptIndex;
        long descriptionIndex;
        long isShowModelAnswersIndex;
        long isShowPastAttemptsIndex;
        long orderIndex;
        long passingRatioIndex;
        long totalMarkIndex;
        long typeIndex;
        long typeIdIndex;
        long courseIdIndex;
        long maxColumnIndexValue;

        RealmTrainingQuizTypeColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the sixteen columns registered below. Adding a field means adding it here,
            // in copy, and in createExpectedObjectSchemaInfo.
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingQuizType");
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.timeLimitIndex = addColumnDetails("timeLimit", "timeLimit", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.isCompulsoryIndex = addColumnDetails("isCompulsory", "isCompulsory", objectSchemaInfo);
            this.maxAttemptIndex = addColumnDetails("maxAttempt", "maxAttempt", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.isShowModelAnswersIndex = addColumnDetails("isShowModelAnswers", "isShowModelAnswers", objectSchemaInfo);
            this.isShowPastAttemptsIndex = addColumnDetails("isShowPastAttempts", "isShowPastAttempts", objectSchemaInfo);
            this.orderIndex = addColumnDetails("order", "order", objectSchemaInfo);
            this.passingRatioIndex = addColumnDetails("passingRatio", "passingRatio", objectSchemaInfo);
            this.totalMarkIndex = addColumnDetails("totalMark", "totalMark", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.typeIdIndex = addColumnDetails("typeId", "typeId", objectSchemaInfo);
            this.courseIdIndex = addColumnDetails("courseId", "courseId", objectSchemaInfo);
            // Taken from the live schema rather than counted here. copy passes it to
            // OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmTrainingQuizTypeColumnInfo src = (RealmTrainingQuizTypeColumnInfo) rawSrc;
            final RealmTrainingQuizTypeColumnInfo dst = (RealmTrainingQuizTypeColumnInfo) rawDst;
            dst.dbRecordCreateTimeIndex = src.dbRecordCreateTimeIndex;
            dst.timeLimitIndex = src.timeLimitIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.nameIndex = src.nameIndex;
            dst.isCompulsoryIndex = src.isCompulsoryIndex;
            dst.maxAttemptIndex = src.maxAttemptIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.isShowModelAnswersIndex = src.isShowModelAnswersIndex;
            dst.isShowPastAttemptsIndex = src.isShowPastAttemptsIndex;
            dst.orderIndex = src.orderIndex;
            dst.passingRatioIndex = src.passingRatioIndex;
            dst.totalMarkIndex = src.totalMarkIndex;
            dst.typeIndex = src.typeIndex;
            dst.typeIdIndex = src.typeIdIndex;
            dst.courseIdIndex = src.courseIdIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private RealmTrainingQuizTypeColumnInfo columnInfo;
    private ProxyState<RealmTrainingQuizType> proxyState;

    /**
     * Java runs the superclass constructor before this body, and proxyState is assigned only in
     * realm$injectObjectContext, so that method must already have run by this point or this line
     * throws a NullPointerException. After this call every setter writes straight to the row
     * instead of taking the under-construction path.
     */
    RealmTrainingQuizTypeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the realm, row and column info from the object context that newProxyInstance filled
     * just before construction. The early return makes repeat calls harmless and keeps the state
     * from the first call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with column info for RealmTrainingQuizType. Any
        // other kind throws ClassCastException here.
        this.columnInfo = (RealmTrainingQuizTypeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmTrainingQuizType>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @Override
    public long getDbRecordCreateTime() {
        // Every read checks the realm first, so a closed or unusable realm fails here before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    @Override
    public void setDbRecordCreateTime(long value) {
        // While the proxy is still under construction, a write lands only if the context accepted
        // default values. Otherwise the call has no effect. The trailing true on the table write
        // marks it as a default value rather than an ordinary set.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public String getTimeLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeLimitIndex);
    }

    @Override
    public void setTimeLimit(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // String columns are nullable in the schema, so null is stored as a real null rather
            // than rejected or turned into text.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.timeLimitIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.timeLimitIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeLimitIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timeLimitIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public double getCreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is a double with no conversion, so what was written is read back exactly.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(double value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public double getUpdateDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(double value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public int getIsCompulsory() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer, but this getter narrows it to int, so values outside
        // int range wrap. For example, a stored 4294967297 reads back as 1. The setter widens int
        // to long, so any value written through it reads back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isCompulsoryIndex);
    }

    @Override
    public void setIsCompulsory(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isCompulsoryIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isCompulsoryIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public int getMaxAttempt() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxAttemptIndex);
    }

    @Override
    public void setMaxAttempt(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.maxAttemptIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maxAttemptIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void setDescription(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public int getIsShowModelAnswers() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isShowModelAnswersIndex);
    }

    @Override
    public void setIsShowModelAnswers(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isShowModelAnswersIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isShowModelAnswersIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public int getIsShowPastAttempts() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isShowPastAttemptsIndex);
    }

    @Override
    public void setIsShowPastAttempts(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isShowPastAttemptsIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isShowPastAttemptsIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public int getOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
    }

    @Override
    public void setOrder(int value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.orderIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIndex, row.getIndex(), value, true);
        }
    }

    @Override
    public String getPassingRatio() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passingRatioIndex);
    }

    @Override
    public void setPassingRatio(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.passingRatioIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.passingRatioIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passingRatioIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.passingRatioIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getTotalMark() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalMarkIndex);
    }

    @Override
    public void setTotalMark(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.totalMarkIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.totalMarkIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalMarkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.totalMarkIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    @Override
    public void setType(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIdIndex);
    }

    @Override
    public void setTypeId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeIdIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIdIndex, row.getIndex(), value, true);
            }
        }
    }

    @Override
    public String getCourseId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.courseIdIndex);
    }

    @Override
    public void setCourseId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.courseIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.courseIdIndex, value);
            }
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.courseIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.courseIdIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * Declares sixteen persisted properties and zero computed ones. The flags are primary key,
     * indexed and required. Every numeric column is required and never null, while every string
     * column is nullable, which is why only string setters handle null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingQuizType", 16, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("timeLimit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCompulsory", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("maxAttempt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isShowModelAnswers", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isShowPastAttempts", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("passingRatio", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("totalMark", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("typeId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("courseId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmTrainingQuizTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTrainingQuizTypeColumnInfo(schemaInfo);
    }

    /**
     * The constructor reads its realm, row and column info from the shared object context. That is
     * why the context is filled just before construction and cleared right after: the next object
     * built does not pick up this row. Passing false refuses default values, so setters called
     * while under construction write nothing. The exclude list is empty.
     */
    private static RealmTrainingQuizTypeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmTrainingQuizType.class), false, Collections.<String> emptyList());
        RealmTrainingQuizTypeRealmProxy obj = new RealmTrainingQuizTypeRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static RealmTrainingQuizType copyOrUpdate(Realm realm, RealmTrainingQuizTypeColumnInfo columnInfo, RealmTrainingQuizType realmObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object from another thread is rejected before the path test. A managed object
        // from this same file is returned as is, with no copy. Unmanaged objects and objects from
        // another file continue to the cache lookup and copy.
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) realmObject;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    // A managed object cannot cross threads. The caller must first obtain the
                    // object on this realm's thread.
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the object already lives in this file, so a copy would only
                // duplicate its row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied within this cache yields the same managed copy, so shared
        // references do not create duplicate rows.
        RealmObjectProxy cachedProxy = cache.get(realmObject);
        if (cachedProxy != null) {
            return (RealmTrainingQuizType) cachedProxy;
        }
        return copy(realm, columnInfo, realmObject, update, cache, flags);
    }

    /**
     * The new row is built in one step from all sixteen field values. The cache lookup comes
     * first, so a source object seen before returns its existing copy.
     */
    public static RealmTrainingQuizType copy(Realm realm, RealmTrainingQuizTypeColumnInfo columnInfo, RealmTrainingQuizType newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTrainingQuizType) cachedRealmObject;
        }

        Table table = realm.getTable(RealmTrainingQuizType.class);
        // maxColumnIndexValue sizes the builder so that every column index held in columnInfo
        // fits.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getDbRecordCreateTime());
        builder.addString(columnInfo.timeLimitIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getTimeLimit());
        builder.addDouble(columnInfo.createDateIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getCreateDate());
        builder.addDouble(columnInfo.updateDateIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getUpdateDate());
        builder.addString(columnInfo.nameIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getName());
        builder.addInteger(columnInfo.isCompulsoryIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getIsCompulsory());
        builder.addInteger(columnInfo.maxAttemptIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getMaxAttempt());
        builder.addString(columnInfo.descriptionIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getDescription());
        builder.addInteger(columnInfo.isShowModelAnswersIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getIsShowModelAnswers());
        builder.addInteger(columnInfo.isShowPastAttemptsIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getIsShowPastAttempts());
        builder.addInteger(columnInfo.orderIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getOrder());
        builder.addString(columnInfo.passingRatioIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getPassingRatio());
        builder.addString(columnInfo.totalMarkIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getTotalMark());
        builder.addString(columnInfo.typeIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getType());
        builder.addString(columnInfo.typeIdIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getTypeId());
        builder.addString(columnInfo.courseIdIndex, ((RealmTrainingQuizTypeRealmProxyInterface) newObject).getCourseId());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is cached under the source object only after its row exists. A later copy of
        // the same source then returns this proxy.
        RealmTrainingQuizTypeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, RealmTrainingQuizType object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not inserted again, and its
        // existing row key is returned. A managed object from a different path falls through and
        // gets a fresh row. Unlike copyOrUpdate, the thread is not checked here.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingQuizType.class);
        // The native table pointer is read once and reused for every field write below.
        long tableNativePtr = table.getNativePtr();
        // Column info comes from the realm's own schema here, not from a parameter as in copy.
        RealmTrainingQuizTypeColumnInfo columnInfo = (RealmTrainingQuizTypeColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizType.class);
        long objKey = OsObject.createRow(table);
        // The cache maps the source object to its new key as soon as the row exists, before any
        // field is written.
        cache.put(object, objKey);
        // In this method null strings are skipped, so those columns keep whatever value a freshly
        // created row holds.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getDbRecordCreateTime(), false);
        String realmGet$timeLimit = ((RealmTrainingQuizTypeRealmProxyInterface) object).getTimeLimit();
        if (realmGet$timeLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeLimitIndex, objKey, realmGet$timeLimit, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getUpdateDate(), false);
        String realmGet$name = ((RealmTrainingQuizTypeRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCompulsoryIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getIsCompulsory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxAttemptIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getMaxAttempt(), false);
        String realmGet$description = ((RealmTrainingQuizTypeRealmProxyInterface) object).getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowModelAnswersIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getIsShowModelAnswers(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowPastAttemptsIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getIsShowPastAttempts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getOrder(), false);
        String realmGet$passingRatio = ((RealmTrainingQuizTypeRealmProxyInterface) object).getPassingRatio();
        if (realmGet$passingRatio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passingRatioIndex, objKey, realmGet$passingRatio, false);
        }
        String realmGet$totalMark = ((RealmTrainingQuizTypeRealmProxyInterface) object).getTotalMark();
        if (realmGet$totalMark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalMarkIndex, objKey, realmGet$totalMark, false);
        }
        String realmGet$type = ((RealmTrainingQuizTypeRealmProxyInterface) object).getType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        }
        String realmGet$typeId = ((RealmTrainingQuizTypeRealmProxyInterface) object).getTypeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, objKey, realmGet$typeId, false);
        }
        String realmGet$courseId = ((RealmTrainingQuizTypeRealmProxyInterface) object).getCourseId();
        if (realmGet$courseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIdIndex, objKey, realmGet$courseId, false);
        }
        return objKey;
    }

    /**
     * The schema declares no primary key, so there is nothing to match an existing row against.
     * Like insert, this always creates a new row. It differs from insert only in writing an
     * explicit null for every null string instead of leaving that column untouched.
     */
    public static long insertOrUpdate(Realm realm, RealmTrainingQuizType object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingQuizType.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizTypeColumnInfo columnInfo = (RealmTrainingQuizTypeColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizType.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getDbRecordCreateTime(), false);
        // In this method a null string is written as an explicit null, so the column ends up null
        // rather than keeping the value of a fresh row.
        String realmGet$timeLimit = ((RealmTrainingQuizTypeRealmProxyInterface) object).getTimeLimit();
        if (realmGet$timeLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeLimitIndex, objKey, realmGet$timeLimit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitIndex, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getUpdateDate(), false);
        String realmGet$name = ((RealmTrainingQuizTypeRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCompulsoryIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getIsCompulsory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxAttemptIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getMaxAttempt(), false);
        String realmGet$description = ((RealmTrainingQuizTypeRealmProxyInterface) object).getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowModelAnswersIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getIsShowModelAnswers(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowPastAttemptsIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getIsShowPastAttempts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, objKey, ((RealmTrainingQuizTypeRealmProxyInterface) object).getOrder(), false);
        String realmGet$passingRatio = ((RealmTrainingQuizTypeRealmProxyInterface) object).getPassingRatio();
        if (realmGet$passingRatio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passingRatioIndex, objKey, realmGet$passingRatio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passingRatioIndex, objKey, false);
        }
        String realmGet$totalMark = ((RealmTrainingQuizTypeRealmProxyInterface) object).getTotalMark();
        if (realmGet$totalMark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalMarkIndex, objKey, realmGet$totalMark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalMarkIndex, objKey, false);
        }
        String realmGet$type = ((RealmTrainingQuizTypeRealmProxyInterface) object).getType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, objKey, false);
        }
        String realmGet$typeId = ((RealmTrainingQuizTypeRealmProxyInterface) object).getTypeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, objKey, realmGet$typeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, objKey, false);
        }
        String realmGet$courseId = ((RealmTrainingQuizTypeRealmProxyInterface) object).getCourseId();
        if (realmGet$courseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIdIndex, objKey, realmGet$courseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.courseIdIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Returns null once the depth limit is passed, for example currentDepth 2 with maxDepth 1. A
     * cached object first seen at the same or a shallower depth is returned unchanged. One seen
     * only deeper is reused, but its minDepth drops to this depth and its fields are filled again
     * below.
     */
    public static RealmTrainingQuizType createDetachedCopy(RealmTrainingQuizType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source yields null rather than an empty object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTrainingQuizType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTrainingQuizType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTrainingQuizType) cachedObject.object;
            }
            unmanagedObject = (RealmTrainingQuizType) cachedObject.object;
            // From here every field is set through the plain setters, so the copy holds values and
            // keeps no link to the row.
            cachedObject.minDepth = currentDepth;
        }
        // Copy every field into the unmanaged object.
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setDbRecordCreateTime(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getDbRecordCreateTime());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setTimeLimit(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getTimeLimit());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setCreateDate(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getCreateDate());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setUpdateDate(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getUpdateDate());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setName(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getName());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setIsCompulsory(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getIsCompulsory());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setMaxAttempt(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getMaxAttempt());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setDescription(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getDescription());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setIsShowModelAnswers(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getIsShowModelAnswers());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setIsShowPastAttempts(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getIsShowPastAttempts());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setOrder(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getOrder());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setPassingRatio(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getPassingRatio());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setTotalMark(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getTotalMark());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setType(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getType());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setTypeId(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getTypeId());
        ((RealmTrainingQuizTypeRealmProxyInterface) unmanagedObject).setCourseId(((RealmTrainingQuizTypeRealmProxyInterface) realmObject).getCourseId());
        return unmanagedObject;
    }

    /**
     * Validity is checked before any getter runs, so a deleted object or one in a closed realm
     * prints "Invalid object" instead of reading its row. Null strings print as the text null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingQuizType = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getDbRecordCreateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeLimit:");
        stringBuilder.append(getTimeLimit() != null ? getTimeLimit() : "null");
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
        stringBuilder.append("{isCompulsory:");
        stringBuilder.append(getIsCompulsory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAttempt:");
        stringBuilder.append(getMaxAttempt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShowModelAnswers:");
        stringBuilder.append(getIsShowModelAnswers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShowPastAttempts:");
        stringBuilder.append(getIsShowPastAttempts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(getOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passingRatio:");
        stringBuilder.append(getPassingRatio() != null ? getPassingRatio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalMark:");
        stringBuilder.append(getTotalMark() != null ? getTotalMark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(getTypeId() != null ? getTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{courseId:");
        stringBuilder.append(getCourseId() != null ? getCourseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the realm path, the table name and the row index, the same three values equals
     * compares, and never the field values. The long index is folded to int by XOR of its two
     * halves: index 5 gives 5, and index 4294967296 gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * The classes must match exactly, so an unmanaged RealmTrainingQuizType never equals a proxy,
     * even when every field is the same. Two proxies over the same row of the same file are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmTrainingQuizTypeRealmProxy aTrainingQuizType = (RealmTrainingQuizTypeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTrainingQuizType.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTrainingQuizType.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name, so rows with the same index
        // in different tables or files never match.
        if (proxyState.getRow$realm().getIndex() != aTrainingQuizType.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    // The short accessors com.galvinia.soltenor.realm.model.RealmTrainingQuizType declares, answered from the row through the accessors above.
    @Override public void realmSet$createdAt(long createdAt) { setDbRecordCreateTime(createdAt); }
    @Override public long realmGet$createdAt() { return getDbRecordCreateTime(); }
    @Override public String realmGet$title() { return getTimeLimit(); }
    @Override public void realmSet$width(double width) { setCreateDate(width); }
    @Override public double realmGet$width() { return getCreateDate(); }
    @Override public void realmSet$height(double height) { setUpdateDate(height); }
    @Override public double realmGet$height() { return getUpdateDate(); }
    @Override public String realmGet$color() { return getName(); }
    @Override public void realmSet$rank(int rank) { setIsCompulsory(rank); }
    @Override public int realmGet$rank() { return getIsCompulsory(); }
    @Override public void realmSet$weight(int weight) { setMaxAttempt(weight); }
    @Override public int realmGet$weight() { return getMaxAttempt(); }
    @Override public void realmSet$level(int level) { setIsShowModelAnswers(level); }
    @Override public String realmGet$icon() { return getDescription(); }
    @Override public void realmSet$sequence(int sequence) { setIsShowPastAttempts(sequence); }
    @Override public void realmSet$title(String title) { setTimeLimit(title); }
    @Override public int realmGet$level() { return getIsShowModelAnswers(); }
    @Override public void realmSet$score(int score) { setOrder(score); }
    @Override public void realmSet$color(String color) { setName(color); }
    @Override public int realmGet$sequence() { return getIsShowPastAttempts(); }
    @Override public void realmSet$icon(String icon) { setDescription(icon); }
    @Override public int realmGet$score() { return getOrder(); }
    @Override public void realmSet$memo(String memo) { setPassingRatio(memo); }
    @Override public String realmGet$memo() { return getPassingRatio(); }
    @Override public void realmSet$remark(String remark) { setTotalMark(remark); }
    @Override public String realmGet$remark() { return getTotalMark(); }
    @Override public void realmSet$hint(String hint) { setType(hint); }
    @Override public String realmGet$hint() { return getType(); }
    @Override public void realmSet$prefix(String prefix) { setTypeId(prefix); }
    @Override public String realmGet$prefix() { return getTypeId(); }
    @Override public void realmSet$suffix(String suffix) { setCourseId(suffix); }
    @Override public String realmGet$suffix() { return getCourseId(); }
}
