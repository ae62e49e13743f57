/*
 * Binds a quiz list item model object to one row of the RealmTrainingQuizListItem table in a Realm
 * database. RealmTrainingQuizListItemColumnInfo resolves the 17 column indexes from the schema by
 * name, and every accessor reads or writes the bound row through those indexes and the ProxyState,
 * which holds the Realm, the row and the construction flags. The static methods move data across
 * the managed boundary: copyOrUpdate and copy build managed proxies through OsObjectBuilder,
 * insert and insertOrUpdate write straight into the native table keyed by the nullable string
 * primary key materialId, and createDetachedCopy reads a managed object back into a plain model
 * instance. Every proxy made here is constructed between setting and clearing the thread-local
 * object context, which realm$injectObjectContext copies into columnInfo and proxyState.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 考试
 */
public class RealmTrainingQuizListItemRealmProxy extends com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem
    implements RealmObjectProxy, RealmTrainingQuizListItemRealmProxyInterface {

    /**
     * Holds the native column index of each persisted property, looked up by name so the accessors
     * never depend on column order. The fields follow the schema property names, not the proxy
     * accessor names: for example realmGet$questionText reads materialIdIndex, realmGet$passScore
     * reads createDateIndex and realmGet$position reads orderIndex. A column added to the schema
     * needs a field here, a line in the constructor and a line in copy.
     */
    static final class RealmTrainingQuizListItemColumnInfo extends ColumnInfo {
        long materialIdIndex;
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
        /**
         * Highest column index reported by the table schema; copy and update pass it to
         * OsObjectBuilder to size the builder for this table.
         */
        long maxColumnIndexValue;

        RealmTrainingQuizListItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for the 17 entries registered below, the same count the schema builder
            // in createExpectedObjectSchemaInfo declares.
            super(17);
            // The table is found by its schema name, which has to equal the name used in
            // createExpectedObjectSchemaInfo and in the Builder there.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingQuizListItem");
            // Each call registers the Java-side and table-side names, identical for every column
            // here, and returns the column's index in the live schema for the accessors to use.
            this.materialIdIndex = addColumnDetails("materialId", "materialId", objectSchemaInfo);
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
            // Read after all 17 columns are registered, straight from the schema rather than
            // counted from the calls above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the value from src, so an existing instance can take
         * on another's indexes without being replaced and holders of dst see the new values. Both
         * arguments have to be RealmTrainingQuizListItemColumnInfo or the casts throw
         * ClassCastException; an index field not copied here would keep its old value in dst.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RealmTrainingQuizListItemColumnInfo srcInfo = (RealmTrainingQuizListItemColumnInfo) src;
            final RealmTrainingQuizListItemColumnInfo dstInfo = (RealmTrainingQuizListItemColumnInfo) dst;
            dstInfo.materialIdIndex = srcInfo.materialIdIndex;
            dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
            dstInfo.timeLimitIndex = srcInfo.timeLimitIndex;
            dstInfo.createDateIndex = srcInfo.createDateIndex;
            dstInfo.updateDateIndex = srcInfo.updateDateIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.isCompulsoryIndex = srcInfo.isCompulsoryIndex;
            dstInfo.maxAttemptIndex = srcInfo.maxAttemptIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.isShowModelAnswersIndex = srcInfo.isShowModelAnswersIndex;
            dstInfo.isShowPastAttemptsIndex = srcInfo.isShowPastAttemptsIndex;
            dstInfo.orderIndex = srcInfo.orderIndex;
            dstInfo.passingRatioIndex = srcInfo.passingRatioIndex;
            dstInfo.totalMarkIndex = srcInfo.totalMarkIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.typeIdIndex = srcInfo.typeIdIndex;
            dstInfo.courseIdIndex = srcInfo.courseIdIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Set once by realm$injectObjectContext from the thread-local context; every accessor and the
     * static helpers that take this proxy rely on it to find their column.
     */
    private RealmTrainingQuizListItemColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row, the acceptDefaultValue flag and the construction
     * state; it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem> proxyState;

    /**
     * Ends construction mode: from here on the primary-key setter throws and the other setters
     * write straight to the row after a validity check instead of taking the default-value path.
     * In this file every construction happens in createObject or copyOrUpdate while
     * BaseRealm.objectContext is set.
     */
    RealmTrainingQuizListItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local context set by createObject or
     * copyOrUpdate. The null check turns any later call into a no-op, so the proxy stays bound to
     * the first row and Realm it received.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context is per thread, so it has to be set on the same thread just before the proxy
        // is constructed and is read here before being cleared by the caller.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmTrainingQuizListItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides below whether setters called during construction write
        // anything at all; createObject and copyOrUpdate both pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Returns the primary key column materialId, which can be null because the schema marks it not
     * required. checkIfValid runs first so a closed or invalid Realm fails before the row is read.
     */
    @Override
    public String realmGet$questionText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.materialIdIndex);
    }

    /**
     * The primary key can be set only during construction, and there the value is dropped: the key
     * is fixed when the row is created through OsObjectBuilder or
     * OsObject.createRowWithPrimaryKey, never through this setter.
     */
    @Override
    public void realmSet$questionText(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction the validity check still comes first, so a closed Realm reports
        // that error ahead of the primary-key exception; a valid Realm always gets the
        // RealmException.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'materialId' cannot be changed after object was created.");
    }

    /**
     * Reads the required integer column dbRecordCreateTime as a full long, with no narrowing,
     * unlike the int getters further down.
     */
    @Override
    public long realmGet$quizId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * Pattern shared by every non-key setter: during construction the value is written only when
     * acceptDefaultValue is set, and with it false the call returns leaving the column unchanged;
     * after construction the Realm is checked and the value goes straight to the row.
     */
    @Override
    public void realmSet$quizId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction path writes through the Table with the row's index rather than
            // through the Row, and the trailing true marks the write as a default value.
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    /**
     * Reads the nullable string column timeLimit; a null in the row comes back as null.
     */
    @Override
    public String realmGet$answerText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeLimitIndex);
    }

    /**
     * Nullable string setter: a null value clears the column with setNull rather than being passed
     * to setString, in both the construction and the normal path.
     */
    @Override
    public void realmSet$answerText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Same null split as the normal path below, but addressed through the Table and marked
            // as a default value.
            if (value == null) {
                row.getTable().setNull(columnInfo.timeLimitIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timeLimitIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.timeLimitIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.timeLimitIndex, value);
            }
        }
    }

    /**
     * Reads the required double column createDate; the value is returned exactly as stored.
     */
    @Override
    public double realmGet$passScore() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    /**
     * Double setter following the two-mode pattern; the construction path passes true as the
     * default-value flag, the normal path writes directly.
     */
    @Override
    public void realmSet$passScore(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
        }
    }

    /**
     * Reads the required double column updateDate, the column realmSet$averageScore writes.
     */
    @Override
    public double realmGet$averageScore() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    @Override
    public void realmSet$averageScore(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
        }
    }

    /**
     * Reads the nullable string column name; null means the column was never set or was cleared.
     */
    @Override
    public String realmGet$ownerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same null handling as realmSet$answerText, applied to the name column.
     */
    @Override
    public void realmSet$ownerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * The stored long is narrowed to int by a plain cast, so a value outside the int range wraps:
     * a stored 4294967297 comes back as 1. A value written through realmSet$difficulty started as
     * an int and round-trips exactly.
     */
    @Override
    public int realmGet$difficulty() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isCompulsoryIndex);
    }

    /**
     * The int widens to long for storage, so every int, negative ones included, is kept as is in
     * the isCompulsory column.
     */
    @Override
    public void realmSet$difficulty(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isCompulsoryIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isCompulsoryIndex, value);
        }
    }

    /**
     * Reads the integer column maxAttempt with the same narrowing cast to int as
     * realmGet$difficulty.
     */
    @Override
    public int realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxAttemptIndex);
    }

    /**
     * Writes maxAttempt; realmSet$color reaches this setter as well.
     */
    @Override
    public void realmSet$duration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maxAttemptIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.maxAttemptIndex, value);
        }
    }

    /**
     * Reads the nullable string column description.
     */
    @Override
    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Writes description, clearing it on null; realmSet$location delegates here.
     */
    @Override
    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
            }
        }
    }

    /**
     * The isShowModelAnswers column is declared INTEGER in the schema, so any count fits and the
     * read narrows it to int like the other int getters.
     */
    @Override
    public int realmGet$submittedCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isShowModelAnswersIndex);
    }

    /**
     * Writes isShowModelAnswers as a long; realmSet$order delegates here, so both names write this
     * one column.
     */
    @Override
    public void realmSet$submittedCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isShowModelAnswersIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isShowModelAnswersIndex, value);
        }
    }

    /**
     * Reads isShowPastAttempts, also an INTEGER column, narrowed to int.
     */
    @Override
    public int realmGet$rank() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isShowPastAttemptsIndex);
    }

    /**
     * Writes isShowPastAttempts; realmSet$size delegates here.
     */
    @Override
    public void realmSet$rank(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isShowPastAttemptsIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isShowPastAttemptsIndex, value);
        }
    }

    /**
     * Reads the integer column order, the column named order in the schema, which realmGet$order
     * does not reach.
     */
    @Override
    public int realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
    }

    /**
     * Writes the order column; realmSet$count delegates here.
     */
    @Override
    public void realmSet$position(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.orderIndex, value);
        }
    }

    /**
     * Reads passingRatio, which the schema declares as a nullable STRING, so the value comes back
     * as text, not as a number.
     */
    @Override
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passingRatioIndex);
    }

    /**
     * Writes passingRatio as a string; no numeric parsing or range check is done.
     */
    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passingRatioIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.passingRatioIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.passingRatioIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.passingRatioIndex, value);
            }
        }
    }

    /**
     * Reads totalMark, also a nullable STRING column.
     */
    @Override
    public String realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalMarkIndex);
    }

    /**
     * Writes totalMark as a string, clearing it on null.
     */
    @Override
    public void realmSet$source(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalMarkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.totalMarkIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.totalMarkIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.totalMarkIndex, value);
            }
        }
    }

    /**
     * Reads the nullable string column type; q delegates here.
     */
    @Override
    public String realmGet$hint() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Writes the type column; o delegates here.
     */
    @Override
    public void realmSet$hint(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
            }
        }
    }

    /**
     * Reads the nullable string column typeId, reached also through realmGet$url.
     */
    @Override
    public String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIdIndex);
    }

    /**
     * Writes typeId, clearing it on null.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeIdIndex, value);
            }
        }
    }

    /**
     * Reads the nullable string column courseId, the last column registered in the ColumnInfo
     * constructor and in the schema.
     */
    @Override
    public String realmGet$audioUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.courseIdIndex);
    }

    /**
     * Writes courseId; realmSet$link delegates here.
     */
    @Override
    public void realmSet$audioUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.courseIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.courseIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.courseIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.courseIdIndex, value);
            }
        }
    }

    /**
     * Describes the table this proxy expects: 17 persisted properties and no computed ones. The
     * flags after each type are primary key, indexed and required, so materialId is the indexed
     * primary key and may be null, every INTEGER and DOUBLE column is required, and the other
     * strings are optional. Names and count agree with the ColumnInfo constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingQuizListItem", 17, 0);
        // materialId is primary key and indexed but not required, which is why copyOrUpdate,
        // insert and insertOrUpdate search for a null key with a null lookup.
        builder.addPersistedProperty("materialId", RealmFieldType.STRING, true, true, false);
        // Required because the model exposes it as a primitive long, which has no null to store.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        // Optional strings such as this one accept null, which the setters and insertOrUpdate
        // write with setNull.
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

    /**
     * Returns the instance built during class initialisation; every caller shares the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column indexes against the schema passed in on each call; nothing is
     * cached here.
     */
    public static RealmTrainingQuizListItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTrainingQuizListItemColumnInfo(schemaInfo);
    }

    /**
     * Built once during class loading by createExpectedObjectSchemaInfo and handed out by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Wraps an existing row in a new proxy: the thread-local context is loaded with the Realm, the
     * row, the schema's column info, acceptDefaultValue false and no excluded fields, the proxy is
     * constructed, then the context is cleared so it does not carry over into the next
     * construction on this thread.
     */
    private static RealmTrainingQuizListItemRealmProxy createObject(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext c = BaseRealm.objectContext.get();
        c.set(realm, row, realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class), false, Collections.<String> emptyList());
        RealmTrainingQuizListItemRealmProxy obj = new RealmTrainingQuizListItemRealmProxy();
        c.clear();
        return obj;
    }

    /**
     * Returns a managed object holding the model's values in this Realm. An object already managed
     * by a Realm with the same path comes back unchanged, and one from a Realm on another thread
     * is rejected. With update set the primary key decides: a matching row is overwritten through
     * update; otherwise, or with update unset, copy creates a new row.
     */
    public static com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem copyOrUpdate(Realm realm, RealmTrainingQuizListItemColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only proxies already bound to a Realm take this path; an unmanaged object, or a
            // proxy with no Realm, goes straight to the cache lookup.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread comparison runs before the path comparison, so a proxy from another
                // thread is refused even when it comes from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object already lives here. A proxy from a
                // different file on this thread falls through and is copied by value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache lookup because the update branch below uses it to construct the
        // proxy for an existing row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this operation, so an object
        // met twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem) cachedRealmObject;
        } else {
            com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem realmObject = null;
            // Starts as the caller's flag and drops to false when no row carries the key, which
            // turns the call into a plain insert through copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class);
                long pkColumnIndex = columnInfo.materialIdIndex;
                // The key is read through realmGet$questionText, which is the accessor paired with
                // the materialId column.
                String value = ((RealmTrainingQuizListItemRealmProxyInterface) object).realmGet$questionText();
                long rowIndex = Table.NO_MATCH;
                // A null key is looked up as the row whose key is null rather than skipped, since
                // the key column accepts null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    // The proxy for the found row is created under the context and cached before
                    // update runs; the finally clears the context even when construction throws.
                    try {
                        context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new RealmTrainingQuizListItemRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        context.clear();
                    }
                }
            }
            // update receives the proxy bound to the found row and the original object as the
            // source; copy receives only the original object.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all 17 values of newObject and returns a proxy bound to it. Values
     * are collected in one OsObjectBuilder keyed by column index and written together by
     * createNewObject. The cache is checked first and filled last, so the same source object
     * within one operation produces a single row.
     */
    public static com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem copy(Realm realm, RealmTrainingQuizListItemColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem) cachedRealmObject;
        }

        // The source is read through the proxy interface, so both a plain model object and a proxy
        // from another Realm work as input.
        RealmTrainingQuizListItemRealmProxyInterface realmObjectSource = (RealmTrainingQuizListItemRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class);
        // maxColumnIndexValue sizes the builder for this table; the import flags are passed
        // through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.materialIdIndex, realmObjectSource.realmGet$questionText());
        // Each getter's value goes to the column its accessor reads, for example realmGet$quizId
        // into dbRecordCreateTime and realmGet$passScore into createDate; the pairing has to match
        // the accessors or a round trip would move values between columns.
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.realmGet$quizId());
        builder.addString(columnInfo.timeLimitIndex, realmObjectSource.realmGet$answerText());
        builder.addDouble(columnInfo.createDateIndex, realmObjectSource.realmGet$passScore());
        builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.realmGet$averageScore());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$ownerName());
        // The int getters are passed to addInteger, which widens them to long.
        builder.addInteger(columnInfo.isCompulsoryIndex, realmObjectSource.realmGet$difficulty());
        builder.addInteger(columnInfo.maxAttemptIndex, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.realmGet$category());
        builder.addInteger(columnInfo.isShowModelAnswersIndex, realmObjectSource.realmGet$submittedCount());
        builder.addInteger(columnInfo.isShowPastAttemptsIndex, realmObjectSource.realmGet$rank());
        builder.addInteger(columnInfo.orderIndex, realmObjectSource.realmGet$position());
        builder.addString(columnInfo.passingRatioIndex, realmObjectSource.realmGet$notes());
        builder.addString(columnInfo.totalMarkIndex, realmObjectSource.realmGet$source());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$hint());
        builder.addString(columnInfo.typeIdIndex, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.courseIdIndex, realmObjectSource.realmGet$audioUrl());

        // createNewObject returns the new row, which createObject wraps in a proxy bound to this
        // Realm.
        RealmTrainingQuizListItemRealmProxy realmObjectCopy = createObject(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row through static native table calls, without building a proxy,
     * and returns the row index. A key already present in the table raises the duplicate primary
     * key exception, so insert never overwrites. The cache records the row index of every object
     * it writes.
     */
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at this path is not written again; the index of its
        // current row is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class);
        // The native pointer lets the static Table.native calls below address the table directly
        // for each field.
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizListItemColumnInfo columnInfo = (RealmTrainingQuizListItemColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class);
        // Column info comes from the Realm's own schema here, not from a caller argument as in
        // copyOrUpdate.
        long pkColumnIndex = columnInfo.materialIdIndex;
        String primaryKeyValue = ((RealmTrainingQuizListItemRealmProxyInterface) object).realmGet$questionText();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched as a null value, matching the nullable key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match means the key is free and the row is created with the key already set; a match
        // goes to the duplicate-key exception instead.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // Recorded right after the row exists and before the field writes, mapping the source
        // object to its new row index.
        cache.put(object, rowIndex);
        // The trailing false marks this as a normal write rather than a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$quizId(), false);
        String realmGet$answerText = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$answerText();
        // A null string is skipped rather than written, leaving the value the freshly created row
        // started with.
        if (realmGet$answerText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, realmGet$answerText, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$passScore(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$averageScore(), false);
        String realmGet$ownerName = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$ownerName();
        if (realmGet$ownerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$ownerName, false);
        }
        // The int getters widen to long for nativeSetLong, so the stored value equals the int
        // exactly.
        Table.nativeSetLong(tableNativePtr, columnInfo.isCompulsoryIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$difficulty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxAttemptIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$duration(), false);
        String realmGet$category = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$category, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowModelAnswersIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$submittedCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowPastAttemptsIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$rank(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$position(), false);
        String realmGet$notes = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passingRatioIndex, rowIndex, realmGet$notes, false);
        }
        String realmGet$source = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, realmGet$source, false);
        }
        String realmGet$hint = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$hint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$hint, false);
        }
        String realmGet$imageUrl = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$imageUrl, false);
        }
        String realmGet$audioUrl = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$audioUrl();
        if (realmGet$audioUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIdIndex, rowIndex, realmGet$audioUrl, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, but a row with the same key is reused and overwritten instead of raising an
     * exception. Every non-key column is written, nulls included, so the row ends with exactly the
     * object's values whether it was new or existing. The cache maps the object to the row index
     * in both cases.
     */
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem object, Map<RealmModel,Long> cache) {
        // A proxy already managed by a Realm at this path is left untouched and its row index
        // returned; none of its fields are rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizListItemColumnInfo columnInfo = (RealmTrainingQuizListItemColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class);
        long pkColumnIndex = columnInfo.materialIdIndex;
        String primaryKeyValue = ((RealmTrainingQuizListItemRealmProxyInterface) object).realmGet$questionText();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A row is created only when the key is absent; otherwise rowIndex already points at the
        // row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$quizId(), false);
        String realmGet$answerText = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$answerText();
        if (realmGet$answerText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, realmGet$answerText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, false);
        }
        // Required numeric columns are always overwritten, since primitives carry no null case.
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$passScore(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$averageScore(), false);
        String realmGet$ownerName = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$ownerName();
        if (realmGet$ownerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$ownerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCompulsoryIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$difficulty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxAttemptIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$duration(), false);
        String realmGet$category = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowModelAnswersIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$submittedCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowPastAttemptsIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$rank(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$position(), false);
        String realmGet$notes = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passingRatioIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passingRatioIndex, rowIndex, false);
        }
        String realmGet$source = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, false);
        }
        String realmGet$hint = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$hint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$hint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$imageUrl = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, rowIndex, false);
        }
        String realmGet$audioUrl = ((RealmTrainingQuizListItemRealmProxyInterface)object).realmGet$audioUrl();
        if (realmGet$audioUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIdIndex, rowIndex, realmGet$audioUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.courseIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds a plain, unmanaged RealmTrainingQuizListItem holding the current values of a managed
     * object. It returns null for a null input or once currentDepth exceeds maxDepth, so depth 3
     * with maxDepth 2 yields null. The cache maps each source to its copy and the lowest depth it
     * was met at, so repeated encounters share one copy.
     */
    public static com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem createDetachedCopy(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem();
            // Cached with the depth at which this object was first met, which later calls compare
            // against.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem)cachedObject.object;
            }
            // This branch runs only for a smaller depth than before: with minDepth 2 and
            // currentDepth 1 the cached copy is refilled and minDepth becomes 1, while
            // currentDepth 2 or 3 took the return above and got the cached copy untouched.
            unmanagedObject = (com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both casts use the proxy interface, so the reads below come from the managed row and the
        // writes go to the plain object's own fields.
        RealmTrainingQuizListItemRealmProxyInterface unmanagedCopy = (RealmTrainingQuizListItemRealmProxyInterface) unmanagedObject;
        RealmTrainingQuizListItemRealmProxyInterface realmSource = (RealmTrainingQuizListItemRealmProxyInterface) realmObject;
        // The copy is a plain RealmTrainingQuizListItem, not this proxy, so setting questionText here uses
        // RealmTrainingQuizListItem's own setter and never hits the primary-key exception.
        unmanagedCopy.realmSet$questionText(realmSource.realmGet$questionText());
        // The remaining fields are copied one by one; none are object links, so depth matters here
        // only for the cache and the null cut-off.
        unmanagedCopy.realmSet$quizId(realmSource.realmGet$quizId());
        unmanagedCopy.realmSet$answerText(realmSource.realmGet$answerText());
        unmanagedCopy.realmSet$passScore(realmSource.realmGet$passScore());
        unmanagedCopy.realmSet$averageScore(realmSource.realmGet$averageScore());
        unmanagedCopy.realmSet$ownerName(realmSource.realmGet$ownerName());
        unmanagedCopy.realmSet$difficulty(realmSource.realmGet$difficulty());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$category(realmSource.realmGet$category());
        unmanagedCopy.realmSet$submittedCount(realmSource.realmGet$submittedCount());
        unmanagedCopy.realmSet$rank(realmSource.realmGet$rank());
        unmanagedCopy.realmSet$position(realmSource.realmGet$position());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());
        unmanagedCopy.realmSet$hint(realmSource.realmGet$hint());
        unmanagedCopy.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        unmanagedCopy.realmSet$audioUrl(realmSource.realmGet$audioUrl());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all of newObject's values, the key included, and
     * returns realmObject itself. copyOrUpdate reaches it only after finding a row with the same
     * key, so the key written equals the one already stored.
     */
    static com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem update(Realm realm, RealmTrainingQuizListItemColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem realmObject, com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmTrainingQuizListItemRealmProxyInterface realmObjectTarget = (RealmTrainingQuizListItemRealmProxyInterface) realmObject;
        RealmTrainingQuizListItemRealmProxyInterface realmObjectSource = (RealmTrainingQuizListItemRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem.class);
        // Built the same way as in copy, with the same column order and flags, so copy and update
        // store values identically.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.materialIdIndex, realmObjectSource.realmGet$questionText());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.realmGet$quizId());
        builder.addString(columnInfo.timeLimitIndex, realmObjectSource.realmGet$answerText());
        builder.addDouble(columnInfo.createDateIndex, realmObjectSource.realmGet$passScore());
        builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.realmGet$averageScore());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$ownerName());
        builder.addInteger(columnInfo.isCompulsoryIndex, realmObjectSource.realmGet$difficulty());
        builder.addInteger(columnInfo.maxAttemptIndex, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.realmGet$category());
        builder.addInteger(columnInfo.isShowModelAnswersIndex, realmObjectSource.realmGet$submittedCount());
        builder.addInteger(columnInfo.isShowPastAttemptsIndex, realmObjectSource.realmGet$rank());
        builder.addInteger(columnInfo.orderIndex, realmObjectSource.realmGet$position());
        builder.addString(columnInfo.passingRatioIndex, realmObjectSource.realmGet$notes());
        builder.addString(columnInfo.totalMarkIndex, realmObjectSource.realmGet$source());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$hint());
        builder.addString(columnInfo.typeIdIndex, realmObjectSource.realmGet$imageUrl());
        builder.addString(columnInfo.courseIdIndex, realmObjectSource.realmGet$audioUrl());
        // Applies the collected values to the existing row instead of creating one; the returned
        // proxy already points at that row.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists every column under its schema name, with a null string printed as the text null, so a
     * row with key m1 and dbRecordCreateTime 7 begins "RealmTrainingQuizListItem =
     * proxy[{materialId:m1},{dbRecordCreateTime:7},". A proxy that is no longer valid prints
     * "Invalid object" without reading the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingQuizListItem = proxy[");
        stringBuilder.append("{materialId:");
        // Each nullable getter runs twice, once for the null test and once for the value, and both
        // calls read the row.
        stringBuilder.append(realmGet$questionText() != null ? realmGet$questionText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$quizId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeLimit:");
        stringBuilder.append(realmGet$answerText() != null ? realmGet$answerText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(realmGet$passScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$averageScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$ownerName() != null ? realmGet$ownerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCompulsory:");
        stringBuilder.append(realmGet$difficulty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxAttempt:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShowModelAnswers:");
        stringBuilder.append(realmGet$submittedCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShowPastAttempts:");
        stringBuilder.append(realmGet$rank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passingRatio:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalMark:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$hint() != null ? realmGet$hint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{courseId:");
        stringBuilder.append(realmGet$audioUrl() != null ? realmGet$audioUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared state so the static helpers and other code can reach this proxy's Realm
     * and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its contents: the Realm file path, the table name and the row
     * index, combined with the usual 17 and 31 multipliers. This matches equals, so two proxies
     * for the same row hash alike however their fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: index 5 gives 5, and index
        // 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain unmanaged RealmTrainingQuizListItem never equals a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmTrainingQuizListItemRealmProxy aRealmTrainingQuizListItem = (RealmTrainingQuizListItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmTrainingQuizListItem.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, a null path against a non-null
        // one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmTrainingQuizListItem.proxyState.getRow$realm().getTable().getName();
        // Same null-tolerant rule for the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: same file and table, so only the row index is left to tell the two apart.
        if (proxyState.getRow$realm().getIndex() != aRealmTrainingQuizListItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    // The short accessors com.galvinia.soltenor.realm.model.RealmTrainingQuizListItem declares, answered from the row through the accessors above.
    @Override public void realmSet$createdAt(long createdAt) { realmSet$quizId(createdAt); }
    /**
     * Returns the primary key value, the same as realmGet$questionText.
     */
    @Override public String realmGet$title() { return realmGet$questionText(); }
    @Override public void realmSet$latitude(double latitude) { realmSet$passScore(latitude); }
    @Override public long realmGet$createdAt() { return realmGet$quizId(); }
    @Override public void realmSet$longitude(double longitude) { realmSet$averageScore(longitude); }
    @Override public String realmGet$body() { return realmGet$answerText(); }
    @Override public double realmGet$latitude() { return realmGet$passScore(); }
    @Override public void realmSet$priority(int priority) { realmSet$difficulty(priority); }
    @Override public double realmGet$longitude() { return realmGet$averageScore(); }
    @Override public void realmSet$color(int color) { realmSet$duration(color); }
    @Override public String realmGet$author() { return realmGet$ownerName(); }
    /**
     * order maps to realmSet$submittedCount and so to the isShowModelAnswers column, not to the
     * order column, which is reached through realmSet$position and realmSet$count.
     */
    @Override public void realmSet$order(int order) { realmSet$submittedCount(order); }
    @Override public int realmGet$priority() { return realmGet$difficulty(); }
    @Override public void realmSet$size(int size) { realmSet$rank(size); }
    /**
     * Delegates to the primary-key setter, so on a constructed proxy this throws RealmException
     * instead of changing the key.
     */
    @Override public void realmSet$title(String title) { realmSet$questionText(title); }
    @Override public int realmGet$color() { return realmGet$duration(); }
    @Override public void realmSet$count(int count) { realmSet$position(count); }
    @Override public void realmSet$body(String body) { realmSet$answerText(body); }
    @Override public String realmGet$location() { return realmGet$category(); }
    @Override public void realmSet$author(String author) { realmSet$ownerName(author); }
    /**
     * Reads the isShowModelAnswers column through realmGet$submittedCount, matching realmSet$order
     * above.
     */
    @Override public int realmGet$order() { return realmGet$submittedCount(); }
    @Override public void realmSet$location(String location) { realmSet$category(location); }
    @Override public int realmGet$size() { return realmGet$rank(); }
    /**
     * tag reads and writes the passingRatio string column through the notes accessors.
     */
    @Override public void realmSet$tag(String tag) { realmSet$notes(tag); }
    @Override public int realmGet$count() { return realmGet$position(); }
    @Override public void realmSet$owner(String owner) { realmSet$source(owner); }
    @Override public String realmGet$tag() { return realmGet$notes(); }
    /**
     * o writes the type column through realmSet$hint, clearing it on null.
     */
    @Override public void o(String category) { realmSet$hint(category); }
    @Override public String realmGet$owner() { return realmGet$source(); }
    @Override public void realmSet$url(String url) { realmSet$imageUrl(url); }
    /**
     * q reads the type column through realmGet$hint.
     */
    @Override public String q() { return realmGet$hint(); }
    @Override public void realmSet$link(String link) { realmSet$audioUrl(link); }
    @Override public String realmGet$url() { return realmGet$imageUrl(); }
    /**
     * Reads courseId through realmGet$audioUrl, the same column realmSet$link writes.
     */
    @Override public String realmGet$link() { return realmGet$audioUrl(); }
}
