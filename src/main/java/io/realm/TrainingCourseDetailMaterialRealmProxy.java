/*
 * Maps the RealmTrainingCourseDetailMaterial model onto one table row: each getter and setter on a
 * managed instance reads or writes a column of the row held in proxyState, using column indices
 * resolved once per schema in TrainingCourseDetailMaterialColumnInfo. Within this file a proxy is
 * constructed only while BaseRealm.objectContext holds a realm, row and column info, and
 * realm$injectObjectContext copies them into proxyState; createInstance and copyOrUpdate set that
 * context, construct, and then clear it. Unmanaged objects reach the table through copyOrUpdate,
 * copy and updateExisting, which use OsObjectBuilder, or through insert and insertOrUpdate, which
 * write row by row with native table calls. createDetachedCopy goes the other way and builds plain
 * objects down to a depth limit. materialId is the primary key in every path, and userStatus is
 * the one link column, followed through the matching method of
 * RealmTrainingCourseMaterialUserStatusRealmProxy with a shared cache.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus;
import com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial;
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
 * A managed view of one row that declares no value fields of its own, only columnInfo and
 * proxyState. Every overridden accessor therefore goes to the row and never to state inherited
 * from RealmTrainingCourseDetailMaterial.
 */
public class TrainingCourseDetailMaterialRealmProxy extends RealmTrainingCourseDetailMaterial
        implements RealmObjectProxy, TrainingCourseDetailMaterialRealmInterface {

    /**
     * Maps each field of "RealmTrainingCourseDetailMaterial" to its column index. Several places
     * must stay in step: the index fields here, the count passed to super, the columns in
     * createExpectedObjectSchemaInfo and the copies in copy. A field added in one
     * place but missed in another is left at 0 or at a stale index.
     */
    static final class TrainingCourseDetailMaterialColumnInfo extends ColumnInfo {
        /**
         * The primary key column; copyOrUpdate, insert and insertOrUpdate also use it as
         * pkColumnIndex for their key lookups.
         */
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
         * The only link column. It is read with isNullLink and getLink and written with setLink or
         * nullifyLink, never with the scalar calls the other indices use.
         */
        long userStatusIndex;
        long quizStartIndex;
        long quizEndIndex;
        long displayStartIndex;
        long displayEndIndex;
        long isAllQuestionsMandatoryIndex;
        /**
         * Not a column of its own but the schema's highest column index. It is passed to every
         * OsObjectBuilder that copy and updateExisting create.
         */
        long maxColumnIndex;

        /**
         * Resolves every index from the "RealmTrainingCourseDetailMaterial" entry of schemaInfo,
         * so positions come from the schema of the opened file and not from the order of the field
         * declarations above.
         */
        TrainingCourseDetailMaterialColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            // This class name has to match the name given to OsObjectSchemaInfo.Builder in
            // createExpectedObjectSchemaInfo, or the lookup reads a different class's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingCourseDetailMaterial");
            // The first argument is the model field name and the second is the column name. The
            // two are the same string for every column here.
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
            this.userStatusIndex = addColumnDetails("userStatus", "userStatus", objectSchemaInfo);
            this.quizStartIndex = addColumnDetails("quizStart", "quizStart", objectSchemaInfo);
            this.quizEndIndex = addColumnDetails("quizEnd", "quizEnd", objectSchemaInfo);
            this.displayStartIndex = addColumnDetails("displayStart", "displayStart", objectSchemaInfo);
            this.displayEndIndex = addColumnDetails("displayEnd", "displayEnd", objectSchemaInfo);
            this.isAllQuestionsMandatoryIndex = addColumnDetails("isAllQuestionsMandatory", "isAllQuestionsMandatory", objectSchemaInfo);
            // Read from the schema after all columns are registered, instead of being counted
            // here.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the one from src, maxColumnIndex included, so
         * builders made from dst afterwards use src's bound. Both arguments must be instances of
         * this class or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final TrainingCourseDetailMaterialColumnInfo src2 = (TrainingCourseDetailMaterialColumnInfo) src;
            final TrainingCourseDetailMaterialColumnInfo dst2 = (TrainingCourseDetailMaterialColumnInfo) dst;
            dst2.materialIdIndex = src2.materialIdIndex;
            dst2.dbRecordCreateTimeIndex = src2.dbRecordCreateTimeIndex;
            dst2.timeLimitIndex = src2.timeLimitIndex;
            dst2.createDateIndex = src2.createDateIndex;
            dst2.updateDateIndex = src2.updateDateIndex;
            dst2.nameIndex = src2.nameIndex;
            dst2.isCompulsoryIndex = src2.isCompulsoryIndex;
            dst2.maxAttemptIndex = src2.maxAttemptIndex;
            dst2.descriptionIndex = src2.descriptionIndex;
            dst2.isShowModelAnswersIndex = src2.isShowModelAnswersIndex;
            dst2.isShowPastAttemptsIndex = src2.isShowPastAttemptsIndex;
            dst2.orderIndex = src2.orderIndex;
            dst2.passingRatioIndex = src2.passingRatioIndex;
            dst2.totalMarkIndex = src2.totalMarkIndex;
            dst2.typeIndex = src2.typeIndex;
            dst2.typeIdIndex = src2.typeIdIndex;
            dst2.courseIdIndex = src2.courseIdIndex;
            dst2.userStatusIndex = src2.userStatusIndex;
            dst2.quizStartIndex = src2.quizStartIndex;
            dst2.quizEndIndex = src2.quizEndIndex;
            dst2.displayStartIndex = src2.displayStartIndex;
            dst2.displayEndIndex = src2.displayEndIndex;
            dst2.isAllQuestionsMandatoryIndex = src2.isAllQuestionsMandatoryIndex;
            dst2.maxColumnIndex = src2.maxColumnIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext() assigns them.
     */
    private TrainingCourseDetailMaterialColumnInfo columnInfo;
    /**
     * Holds the realm, row, accept-default flag and excluded-field list this proxy works on. Every
     * accessor dereferences it, so any call before realm$injectObjectContext has run ends in a
     * NullPointerException.
     */
    private ProxyState<RealmTrainingCourseDetailMaterial> proxyState;
    /**
     * Built once when the class is initialized and shared by every getExpectedObjectSchemaInfo
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body needs proxyState to be non-null already. Because the field has no initializer, a
     * value assigned while the superclass constructor runs is kept, and setConstructionFinished
     * then ends the construction phase that the setters test with isUnderConstruction().
     */
    TrainingCourseDetailMaterialRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the shared object context into this proxy once. The early return means a repeated
     * call keeps the first realm and row and does not reread the context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context has meaning only between a context.set and context.clear pair, as
        // createInstance and copyOrUpdate arrange. The column info it holds must be this class's
        // type, or the cast below fails.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TrainingCourseDetailMaterialColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag and the excluded fields stored here are what the construction
        // branches of the setters test before they write anything.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String getMaterialId() {
        // checkIfValid runs before every read, so a getter whose realm fails that check stops
        // there and never reaches the row. The same first step opens each getter below.
        proxyState.getRealm$realm().checkIfValid();
        // The key column is declared nullable in createExpectedObjectSchemaInfo, so null can come
        // back here. Null is also a usable key in the lookups of copyOrUpdate, insert and
        // insertOrUpdate, which search for it with findFirstNull.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.materialIdIndex);
    }

    @Override
    public void setMaterialId(String value) {
        // This branch writes nothing either. The key already in the row supplied through the
        // object context stays as it is.
        if (proxyState.isUnderConstruction()) {
            // The primary key can only be set while the object is being constructed.
            return;
        }

        // Outside the isUnderConstruction() branch every call ends in the exception below, even when value equals
        // the current key. copy, updateExisting and the insert methods write the key directly and
        // never go through this setter.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'materialId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // dbRecordCreateTime is a required INTEGER column, so a long comes back with no null case
        // and the cast changes nothing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * The scalar setters all follow this shape. When proxyState.isUnderConstruction() holds, the value is written
     * through the row's table with the explicit row index, and it is dropped silently when
     * proxyState.getAcceptDefaultValue$realm() is false. Otherwise the row's own setter is used.
     */
    @Override
    public void setDbRecordCreateTime(long value) {
        if (proxyState.isUnderConstruction()) {
            // Both createInstance and the row lookup in copyOrUpdate set accept-default to false,
            // so on those paths any setter call made during construction is dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The write goes to the row's table with the explicit row index and a trailing true
            // flag, where insert and insertOrUpdate pass false in the same position.
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Outside construction the realm's validity is checked first and the write goes
            // through the row itself.
            proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getTimeLimit() {
        proxyState.getRealm$realm().checkIfValid();
        // timeLimit is a nullable STRING column, so null comes back when the column holds null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeLimitIndex);
    }

    @Override
    public void setTimeLimit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null and non-null values need separate calls. setNull is allowed because the column
            // is declared nullable in createExpectedObjectSchemaInfo.
            if (value == null) {
                row.getTable().setNull(columnInfo.timeLimitIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timeLimitIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // The same split applies outside construction, with the row's own setNull and
            // setString instead of the table calls.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.timeLimitIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.timeLimitIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double getCreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        // createDate is a required DOUBLE column, so there is no null case and the cast changes
        // nothing.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(double value) {
        // Same two-branch shape as setDbRecordCreateTime, with setDouble in place of setLong.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double getUpdateDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Required DOUBLE column read like createDate.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(double value) {
        // Same shape as setCreateDate, writing the updateDate column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        // name is a nullable STRING column; null comes back for a null column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        // Same construction and non-construction split as setTimeLimit, with a null value routed
        // to setNull for the name column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    @Override
    public int getIsCompulsory() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int, which keeps the low 32 bits: a stored
        // 4294967297 would come back as 1. Values written through setIsCompulsory always fit,
        // since int widens to long without loss.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isCompulsoryIndex);
    }

    @Override
    public void setIsCompulsory(int value) {
        // The int widens to long for setLong, so the full int range, negatives such as -1
        // included, is stored unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isCompulsoryIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isCompulsoryIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int getMaxAttempt() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from long to int in the same way as getIsCompulsory.
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxAttemptIndex);
    }

    @Override
    public void setMaxAttempt(int value) {
        // int value widened to long, the same as in setIsCompulsory.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maxAttemptIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.maxAttemptIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        // description is a nullable STRING column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    @Override
    public void setDescription(String value) {
        // Same shape as setName, applied to the description column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    @Override
    public int getIsShowModelAnswers() {
        proxyState.getRealm$realm().checkIfValid();
        // Read as a long and narrowed to int, like the other INTEGER-backed getters here.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isShowModelAnswersIndex);
    }

    @Override
    public void setIsShowModelAnswers(int value) {
        // int written through setLong; the construction branch again obeys the accept-default
        // flag.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isShowModelAnswersIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isShowModelAnswersIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int getIsShowPastAttempts() {
        proxyState.getRealm$realm().checkIfValid();
        // Another INTEGER column narrowed to int on read.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isShowPastAttemptsIndex);
    }

    @Override
    public void setIsShowPastAttempts(int value) {
        // Same widening write as setIsShowModelAnswers.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isShowPastAttemptsIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isShowPastAttemptsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int getOrder() {
        proxyState.getRealm$realm().checkIfValid();
        // order is stored as a required INTEGER and narrowed to int here.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
    }

    @Override
    public void setOrder(int value) {
        // Same shape as the other int setters, writing the order column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.orderIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String getPassingRatio() {
        proxyState.getRealm$realm().checkIfValid();
        // passingRatio is stored as a nullable STRING, so it is returned exactly as stored with no
        // conversion.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passingRatioIndex);
    }

    @Override
    public void setPassingRatio(String value) {
        // Nullable string setter with the same null split as setTimeLimit.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    @Override
    public String getTotalMark() {
        proxyState.getRealm$realm().checkIfValid();
        // totalMark is also a nullable STRING column, returned as stored.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalMarkIndex);
    }

    @Override
    public void setTotalMark(String value) {
        // Same nullable string pattern, writing totalMark.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    @Override
    public String getType() {
        proxyState.getRealm$realm().checkIfValid();
        // type is a nullable STRING column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    @Override
    public void setType(String value) {
        // Same nullable string pattern, writing the type column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    @Override
    public String getTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        // typeId is a nullable STRING column, read like the other strings.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIdIndex);
    }

    @Override
    public void setTypeId(String value) {
        // Same nullable string pattern, writing typeId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    @Override
    public String getCourseId() {
        proxyState.getRealm$realm().checkIfValid();
        // courseId is a nullable STRING column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.courseIdIndex);
    }

    @Override
    public void setCourseId(String value) {
        // Same nullable string pattern, writing courseId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    @Override
    public RealmTrainingCourseMaterialUserStatus getUserStatus() {
        proxyState.getRealm$realm().checkIfValid();
        // When this check on the link column holds, null is returned and no RealmTrainingCourseMaterialUserStatus object is
        // built. Otherwise the row read from the column is wrapped as a RealmTrainingCourseMaterialUserStatus.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userStatusIndex)) {
            return null;
        }
        // The linked row index from getLink is passed with accept-default false and an empty
        // excluded-field list, so the returned status proxy ignores setter calls made while it is
        // being constructed.
        return proxyState.getRealm$realm().get(
                RealmTrainingCourseMaterialUserStatus.class,
                proxyState.getRow$realm().getLink(columnInfo.userStatusIndex),
                false,
                Collections.<String>emptyList());
    }

    /**
     * Link setter. In the first branch the call is ignored when proxyState.getAcceptDefaultValue$realm() is false, and also
     * when "userStatus" is listed in proxyState.getExcludeFields$realm(). The other branch has no copy step, so value
     * must already be managed there.
     */
    @Override
    public void setUserStatus(RealmTrainingCourseMaterialUserStatus value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields excluded from this update are left untouched.
            if (proxyState.getExcludeFields$realm().contains("userStatus")) {
                return;
            }
            // Unmanaged values are copied into the Realm first.
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm is called with no ImportFlag, and the cast requires the owning realm
                // to be a Realm. The managed copy then replaces value for the rest of the method.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value, new ImportFlag[0]);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link and returns before value is checked or cast.
                row.nullifyLink(columnInfo.userStatusIndex);
                return;
            }

            // value goes through proxyState.checkValidObject before its row index is read. The
            // cast on the next line then relies on value being a managed proxy, which the copy
            // step above ensures in this branch.
            proxyState.checkValidObject(value);
            Row valueRow = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm();
            // Only the linked row's index is stored. It points into the
            // RealmTrainingCourseMaterialUserStatus table named for this column in
            // createExpectedObjectSchemaInfo.
            row.getTable().setLink(columnInfo.userStatusIndex, row.getIndex(),
                    valueRow.getIndex(), true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.userStatusIndex);
                return;
            }

            proxyState.checkValidObject(value);
            Row valueRow = ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm();
            // Here the row's own setLink is used, with no flag argument, unlike the table-level
            // call in the construction branch.
            proxyState.getRow$realm().setLink(columnInfo.userStatusIndex, valueRow.getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double getQuizStart() {
        proxyState.getRealm$realm().checkIfValid();
        // quizStart is a required DOUBLE column.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.quizStartIndex);
    }

    @Override
    public void setQuizStart(double value) {
        // Same double setter shape as setCreateDate, writing quizStart.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.quizStartIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.quizStartIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double getQuizEnd() {
        proxyState.getRealm$realm().checkIfValid();
        // Required DOUBLE column, read like quizStart.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.quizEndIndex);
    }

    @Override
    public void setQuizEnd(double value) {
        // Same double setter shape, writing quizEnd.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.quizEndIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.quizEndIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double getDisplayStart() {
        proxyState.getRealm$realm().checkIfValid();
        // Required DOUBLE column.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.displayStartIndex);
    }

    @Override
    public void setDisplayStart(double value) {
        // Same double setter shape, writing displayStart.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.displayStartIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.displayStartIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public double getDisplayEnd() {
        proxyState.getRealm$realm().checkIfValid();
        // Required DOUBLE column.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.displayEndIndex);
    }

    @Override
    public void setDisplayEnd(double value) {
        // Same double setter shape, writing displayEnd.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.displayEndIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.displayEndIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int getIsAllQuestionsMandatory() {
        proxyState.getRealm$realm().checkIfValid();
        // Read as a long and narrowed to int, the last of the INTEGER-backed getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isAllQuestionsMandatoryIndex);
    }

    @Override
    public void setIsAllQuestionsMandatory(int value) {
        // Same widening int setter, writing isAllQuestionsMandatory.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isAllQuestionsMandatoryIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isAllQuestionsMandatoryIndex, value);
        }
    }

    /**
     * Declares the table shape that the column indices are read from: 23 properties in the same
     * order as the index fields. For addPersistedProperty the three flags are primary key, indexed
     * and required, so materialId alone is an indexed, nullable primary key, every STRING column
     * is nullable, and every INTEGER and DOUBLE column is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingCourseDetailMaterial", 23, 0);
        builder.addPersistedProperty("materialId", RealmFieldType.STRING, true, true, false);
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
        // userStatus is added as an OBJECT link to the RealmTrainingCourseMaterialUserStatus
        // class. It takes no required flag here, and getUserStatus handles its null case with
        // isNullLink.
        builder.addPersistedLinkProperty("userStatus", RealmFieldType.OBJECT, "RealmTrainingCourseMaterialUserStatus");
        builder.addPersistedProperty("quizStart", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("quizEnd", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("displayStart", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("displayEnd", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("isAllQuestionsMandatory", RealmFieldType.INTEGER, false, false, true);
        // Runs once per class load, through the static field initializer.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialization, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column info on each call, with indices taken from the schemaInfo passed in.
     */
    public static TrainingCourseDetailMaterialColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TrainingCourseDetailMaterialColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row as a proxy. The context is filled with this realm, the row, the realm
     * schema's column info for this class, accept-default false and no excluded fields, and the
     * proxy is constructed between set and clear, the only window in which
     * realm$injectObjectContext can read them.
     */
    private static TrainingCourseDetailMaterialRealmProxy createInstance(BaseRealm baseRealm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(baseRealm,
                row,
                baseRealm.getSchema().getColumnInfo(RealmTrainingCourseDetailMaterial.class),
                false,
                Collections.<String> emptyList());
        // With accept-default false, any setter that runs during construction returns without
        // writing, so the row keeps the values the builder gave it.
        TrainingCourseDetailMaterialRealmProxy realmResults = new TrainingCourseDetailMaterialRealmProxy();
        // Clearing right after construction keeps a later proxy on this thread from picking up
        // this row by mistake.
        context.clear();
        return realmResults;
    }

    /**
     * Returns the managed counterpart of newObject. An object managed by a Realm whose threadId differs
     * is rejected with IllegalArgumentException before any lookup. One managed by a Realm with the
     * same getPath() is returned unchanged and nothing is copied. The cache is checked next, so an
     * object reached twice in one graph maps to a single managed object. With update true, a row
     * that has the same materialId is reused and overwritten through updateExisting. Otherwise, or
     * when no row matches, copy creates a new row.
     */
    public static RealmTrainingCourseDetailMaterial copyOrUpdate(Realm realm, TrainingCourseDetailMaterialColumnInfo columnInfo, RealmTrainingCourseDetailMaterial newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) newObject;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is rejected before the cache or the table
                // is consulted.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different path falls through, and the object is copied like an
                // unmanaged one.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        // This context is used only when update finds a matching row below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed proxy made for it during the current
        // copy, so an object reached a second time returns that proxy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTrainingCourseDetailMaterial) cachedRealmObject;
        }

        RealmTrainingCourseDetailMaterial realmObject = null;
        boolean foundPrimaryKey = false;
        // Without update no key lookup is done, and control goes straight to copy, which always
        // builds a new row.
        if (update) {
            Table table = realm.getTable(RealmTrainingCourseDetailMaterial.class);
            long pkColumnIndex = columnInfo.materialIdIndex;
            long rowIndex;
            Object primaryKeyValue = ((TrainingCourseDetailMaterialRealmInterface) newObject).getMaterialId();
            // A null key is searched with findFirstNull and any other key with findFirstString. A
            // result of -1 means no row has that key.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, (String)primaryKeyValue);
            }
            if (rowIndex != -1L) {
                // The proxy is constructed while the context holds this row. The finally block
                // makes context.clear() run even if construction throws.
                try {
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new TrainingCourseDetailMaterialRealmProxy();
                    // Caching before updateExisting runs lets anything reached later in the same
                    // graph that leads back to newObject reuse this proxy.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
                // update is true inside this block, so this only records that a row matched.
                foundPrimaryKey = update;
            }
        }

        // A matched row is overwritten in place by updateExisting. Otherwise copy builds a new row
        // and still receives update, which it forwards when it copies userStatus.
        return (foundPrimaryKey) ? updateExisting(realm, columnInfo, realmObject, newObject, cache, flags) : copy(realm, columnInfo, newObject, update, cache, flags);
    }

    public static RealmTrainingCourseDetailMaterial copy(Realm realm, TrainingCourseDetailMaterialColumnInfo columnInfo, RealmTrainingCourseDetailMaterial newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so the same cache check also covers calls made without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTrainingCourseDetailMaterial) cachedRealmObject;
        }

        // Values are read through the model interface, so the source can be an unmanaged object or
        // a proxy from a realm with another path.
        TrainingCourseDetailMaterialRealmInterface realmSource = (TrainingCourseDetailMaterialRealmInterface) newObject;

        Table table = realm.getTable(RealmTrainingCourseDetailMaterial.class);
        // The builder collects values keyed by column index and writes them when the row is
        // created, bounded by maxColumnIndex and following flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.materialIdIndex, realmSource.getMaterialId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmSource.getDbRecordCreateTime());
        builder.addString(columnInfo.timeLimitIndex, realmSource.getTimeLimit());
        builder.addDouble(columnInfo.createDateIndex, realmSource.getCreateDate());
        builder.addDouble(columnInfo.updateDateIndex, realmSource.getUpdateDate());
        builder.addString(columnInfo.nameIndex, realmSource.getName());
        builder.addInteger(columnInfo.isCompulsoryIndex, realmSource.getIsCompulsory());
        builder.addInteger(columnInfo.maxAttemptIndex, realmSource.getMaxAttempt());
        builder.addString(columnInfo.descriptionIndex, realmSource.getDescription());
        builder.addInteger(columnInfo.isShowModelAnswersIndex, realmSource.getIsShowModelAnswers());
        builder.addInteger(columnInfo.isShowPastAttemptsIndex, realmSource.getIsShowPastAttempts());
        builder.addInteger(columnInfo.orderIndex, realmSource.getOrder());
        builder.addString(columnInfo.passingRatioIndex, realmSource.getPassingRatio());
        builder.addString(columnInfo.totalMarkIndex, realmSource.getTotalMark());
        builder.addString(columnInfo.typeIndex, realmSource.getType());
        builder.addString(columnInfo.typeIdIndex, realmSource.getTypeId());
        builder.addString(columnInfo.courseIdIndex, realmSource.getCourseId());
        builder.addDouble(columnInfo.quizStartIndex, realmSource.getQuizStart());
        builder.addDouble(columnInfo.quizEndIndex, realmSource.getQuizEnd());
        builder.addDouble(columnInfo.displayStartIndex, realmSource.getDisplayStart());
        builder.addDouble(columnInfo.displayEndIndex, realmSource.getDisplayEnd());
        builder.addInteger(columnInfo.isAllQuestionsMandatoryIndex, realmSource.getIsAllQuestionsMandatory());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // createInstance wraps the new row with accept-default false before the proxy is cached.
        TrainingCourseDetailMaterialRealmProxy realmObjectCopy = createInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        RealmTrainingCourseMaterialUserStatus userStatusObj = realmSource.getUserStatus();
        // A null source link calls setUserStatus(null), which leaves the new row's link cleared.
        if (userStatusObj == null) {
            realmObjectCopy.setUserStatus(null);
        } else {
            // A cache hit means this status object was already copied in the current pass. Its
            // managed proxy is linked directly and no second row is created.
            RealmTrainingCourseMaterialUserStatus cachemuserStatus = (RealmTrainingCourseMaterialUserStatus) cache.get(userStatusObj);
            if (cachemuserStatus != null) {
                realmObjectCopy.setUserStatus(cachemuserStatus);
            } else {
                // Otherwise the status object goes through its own copyOrUpdate with the same
                // update flag, cache and flags. Both branches hand setUserStatus a managed object,
                // which its no-copy branch needs.
                realmObjectCopy.setUserStatus(RealmTrainingCourseMaterialUserStatusRealmProxy.copyOrUpdate(realm, (RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingCourseMaterialUserStatus.class), userStatusObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table and returns its row index. An object already managed
     * by a Realm with the same getPath() is not written again; its own row index is returned. Null
     * strings and a null userStatus are skipped, so those columns keep whatever the row already
     * holds. insertOrUpdate writes them as null instead.
     */
    public static long insert(Realm realm, RealmTrainingCourseDetailMaterial object, Map<RealmModel, Long> cache) {
        // An object already managed under the same path returns its row index with nothing written
        // and nothing cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingCourseDetailMaterial.class);
        // The native table pointer and the column indices are fetched once and reused by every
        // native write below.
        long tableNativePtr = table.getNativePtr();
        TrainingCourseDetailMaterialColumnInfo columnInfo = (TrainingCourseDetailMaterialColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingCourseDetailMaterial.class);
        long pkColumnIndex = columnInfo.materialIdIndex;
        TrainingCourseDetailMaterialRealmInterface unmanagedObject = (TrainingCourseDetailMaterialRealmInterface) object;
        long rowIndex;
        // The key lookup matches copyOrUpdate: findFirstNull for a null key, findFirstString
        // otherwise, and -1 for no match.
        Object primaryKeyValue = unmanagedObject.getMaterialId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // A new row is created with its key already set in one call.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing key is not reused here. Table.throwDuplicatePrimaryKeyException is
            // called with the key instead of writing to that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the link is followed, so any later lookup of object in
        // the shared cache returns this row instead of inserting it again.
        cache.put(object, rowIndex);
        // Every native write here passes false as its last argument, where the construction-time
        // setters pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, unmanagedObject.getDbRecordCreateTime(), false);
        String realmGet$timeLimit = unmanagedObject.getTimeLimit();
        if (realmGet$timeLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, realmGet$timeLimit, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, unmanagedObject.getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, unmanagedObject.getUpdateDate(), false);
        String realmGet$name = unmanagedObject.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        // The int getters widen to long for nativeSetLong, so each stored value equals the Java
        // value.
        Table.nativeSetLong(tableNativePtr, columnInfo.isCompulsoryIndex, rowIndex, unmanagedObject.getIsCompulsory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxAttemptIndex, rowIndex, unmanagedObject.getMaxAttempt(), false);
        String realmGet$description = unmanagedObject.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowModelAnswersIndex, rowIndex, unmanagedObject.getIsShowModelAnswers(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowPastAttemptsIndex, rowIndex, unmanagedObject.getIsShowPastAttempts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, unmanagedObject.getOrder(), false);
        String realmGet$passingRatio = unmanagedObject.getPassingRatio();
        if (realmGet$passingRatio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passingRatioIndex, rowIndex, realmGet$passingRatio, false);
        }
        String realmGet$totalMark = unmanagedObject.getTotalMark();
        if (realmGet$totalMark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, realmGet$totalMark, false);
        }
        String realmGet$type = unmanagedObject.getType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$typeId = unmanagedObject.getTypeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
        }
        String realmGet$courseId = unmanagedObject.getCourseId();
        if (realmGet$courseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIdIndex, rowIndex, realmGet$courseId, false);
        }
        RealmTrainingCourseMaterialUserStatus realmGet$userStatus = unmanagedObject.getUserStatus();
        if (realmGet$userStatus != null) {
            // The shared cache lets a status object used by several materials be inserted once and
            // linked from each of them by row index.
            Long cacheuserStatus = cache.get(realmGet$userStatus);
            if (cacheuserStatus == null) {
                // On a cache miss the status object goes through its own insert with the same
                // cache, and the row index it returns is what gets linked.
                cacheuserStatus = RealmTrainingCourseMaterialUserStatusRealmProxy.insert(realm, realmGet$userStatus, cache);
            }
            // The cast unboxes the cached Long row index for the native call.
            Table.nativeSetLink(tableNativePtr, columnInfo.userStatusIndex, rowIndex, (long)cacheuserStatus, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.quizStartIndex, rowIndex, unmanagedObject.getQuizStart(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.quizEndIndex, rowIndex, unmanagedObject.getQuizEnd(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.displayStartIndex, rowIndex, unmanagedObject.getDisplayStart(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.displayEndIndex, rowIndex, unmanagedObject.getDisplayEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isAllQuestionsMandatoryIndex, rowIndex, unmanagedObject.getIsAllQuestionsMandatory(), false);
        return rowIndex;
    }

    /**
     * Follows the same steps as insert with two differences. A row that already has the key is
     * overwritten without the extra Table.throwDuplicatePrimaryKeyException call. Null strings and a null userStatus are written
     * as null, which clears any values an existing row held.
     */
    public static long insertOrUpdate(Realm realm, RealmTrainingCourseDetailMaterial object, Map<RealmModel, Long> cache) {
        // Same short cut as insert: a managed object under the same path is neither written nor
        // cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingCourseDetailMaterial.class);
        long tableNativePtr = table.getNativePtr();
        TrainingCourseDetailMaterialColumnInfo columnInfo = (TrainingCourseDetailMaterialColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingCourseDetailMaterial.class);
        long pkColumnIndex = columnInfo.materialIdIndex;
        TrainingCourseDetailMaterialRealmInterface unmanagedObject = (TrainingCourseDetailMaterialRealmInterface) object;
        long rowIndex;
        Object primaryKeyValue = unmanagedObject.getMaterialId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A matching row is kept, and every column below is then written over it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the link is followed, as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, unmanagedObject.getDbRecordCreateTime(), false);
        String realmGet$timeLimit = unmanagedObject.getTimeLimit();
        if (realmGet$timeLimit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, realmGet$timeLimit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, unmanagedObject.getCreateDate(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, unmanagedObject.getUpdateDate(), false);
        String realmGet$name = unmanagedObject.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isCompulsoryIndex, rowIndex, unmanagedObject.getIsCompulsory(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxAttemptIndex, rowIndex, unmanagedObject.getMaxAttempt(), false);
        String realmGet$description = unmanagedObject.getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowModelAnswersIndex, rowIndex, unmanagedObject.getIsShowModelAnswers(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowPastAttemptsIndex, rowIndex, unmanagedObject.getIsShowPastAttempts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, unmanagedObject.getOrder(), false);
        String realmGet$passingRatio = unmanagedObject.getPassingRatio();
        if (realmGet$passingRatio != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passingRatioIndex, rowIndex, realmGet$passingRatio, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passingRatioIndex, rowIndex, false);
        }
        String realmGet$totalMark = unmanagedObject.getTotalMark();
        if (realmGet$totalMark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, realmGet$totalMark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, false);
        }
        String realmGet$type = unmanagedObject.getType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$typeId = unmanagedObject.getTypeId();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, rowIndex, false);
        }
        String realmGet$courseId = unmanagedObject.getCourseId();
        if (realmGet$courseId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.courseIdIndex, rowIndex, realmGet$courseId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.courseIdIndex, rowIndex, false);
        }
        RealmTrainingCourseMaterialUserStatus realmGet$userStatus = unmanagedObject.getUserStatus();
        if (realmGet$userStatus != null) {
            Long cacheuserStatus = cache.get(realmGet$userStatus);
            if (cacheuserStatus == null) {
                // On a cache miss the status object takes the same insertOrUpdate path, with the
                // shared cache.
                cacheuserStatus = RealmTrainingCourseMaterialUserStatusRealmProxy.insertOrUpdate(realm, realmGet$userStatus, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userStatusIndex, rowIndex, (long)cacheuserStatus, false);
        } else {
            // The link is cleared with nativeNullifyLink, which takes no flag argument, unlike the
            // other native writes.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userStatusIndex, rowIndex);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.quizStartIndex, rowIndex, unmanagedObject.getQuizStart(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.quizEndIndex, rowIndex, unmanagedObject.getQuizEnd(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.displayStartIndex, rowIndex, unmanagedObject.getDisplayStart(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.displayEndIndex, rowIndex, unmanagedObject.getDisplayEnd(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isAllQuestionsMandatoryIndex, rowIndex, unmanagedObject.getIsAllQuestionsMandatory(), false);
        return rowIndex;
    }

    /**
     * Builds an unmanaged RealmTrainingCourseDetailMaterial holding this object's values and follows userStatus one level
     * deeper per call. A null object, or a currentDepth above maxDepth, gives null without
     * touching the cache. For example, currentDepth 3 with maxDepth 2 returns null at once.
     */
    public static RealmTrainingCourseDetailMaterial createDetachedCopy(RealmTrainingCourseDetailMaterial realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // CacheData pairs each unmanaged copy with the smallest depth at which its source has been
        // reached so far.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTrainingCourseDetailMaterial unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTrainingCourseDetailMaterial();
            // On a first visit currentDepth is recorded as minDepth before any field is copied, so
            // a cycle that comes back here finds this instance and returns it.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a deeper level, the earlier copy already went at least
            // as deep and is returned as it is. Reached at a shallower level, the same instance is
            // filled again with a lower minDepth. For example, with maxDepth 2 an object first met
            // at depth 2 asks for userStatus at depth 3 and gets null; met again at depth 1, the
            // refill asks at depth 2 and copies the status.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTrainingCourseDetailMaterial) cachedObject.object;
            }
            unmanagedObject = (RealmTrainingCourseDetailMaterial) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both casts go through the model interface, so the setters called next are the plain
        // object's own and not this proxy's.
        TrainingCourseDetailMaterialRealmInterface unmanagedCopy = (TrainingCourseDetailMaterialRealmInterface) unmanagedObject;
        TrainingCourseDetailMaterialRealmInterface realmSource = (TrainingCourseDetailMaterialRealmInterface) realmObject;
        // unmanagedObject is a plain RealmTrainingCourseDetailMaterial, so this is the model's own setter and not the proxy's
        // setMaterialId, which throws.
        unmanagedCopy.setMaterialId(realmSource.getMaterialId());
        unmanagedCopy.setDbRecordCreateTime(realmSource.getDbRecordCreateTime());
        unmanagedCopy.setTimeLimit(realmSource.getTimeLimit());
        unmanagedCopy.setCreateDate(realmSource.getCreateDate());
        unmanagedCopy.setUpdateDate(realmSource.getUpdateDate());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setIsCompulsory(realmSource.getIsCompulsory());
        unmanagedCopy.setMaxAttempt(realmSource.getMaxAttempt());
        unmanagedCopy.setDescription(realmSource.getDescription());
        unmanagedCopy.setIsShowModelAnswers(realmSource.getIsShowModelAnswers());
        unmanagedCopy.setIsShowPastAttempts(realmSource.getIsShowPastAttempts());
        unmanagedCopy.setOrder(realmSource.getOrder());
        unmanagedCopy.setPassingRatio(realmSource.getPassingRatio());
        unmanagedCopy.setTotalMark(realmSource.getTotalMark());
        unmanagedCopy.setType(realmSource.getType());
        unmanagedCopy.setTypeId(realmSource.getTypeId());
        unmanagedCopy.setCourseId(realmSource.getCourseId());

        // Deep copy of userStatus
        unmanagedCopy.setUserStatus(RealmTrainingCourseMaterialUserStatusRealmProxy.createDetachedCopy(realmSource.getUserStatus(), currentDepth + 1, maxDepth, cache));
        // The remaining scalars are copied after the link, in the column order of the schema.
        unmanagedCopy.setQuizStart(realmSource.getQuizStart());
        unmanagedCopy.setQuizEnd(realmSource.getQuizEnd());
        unmanagedCopy.setDisplayStart(realmSource.getDisplayStart());
        unmanagedCopy.setDisplayEnd(realmSource.getDisplayEnd());
        unmanagedCopy.setIsAllQuestionsMandatory(realmSource.getIsAllQuestionsMandatory());

        // The instance stored in the cache is the one returned, so callers and later cache hits
        // share it.
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the row behind realmObject and returns realmObject
     * itself, not a new proxy.
     */
    static RealmTrainingCourseDetailMaterial updateExisting(Realm realm, TrainingCourseDetailMaterialColumnInfo columnInfo, RealmTrainingCourseDetailMaterial realmObject, RealmTrainingCourseDetailMaterial newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        TrainingCourseDetailMaterialRealmInterface realmObjectTarget = (TrainingCourseDetailMaterialRealmInterface) realmObject;
        TrainingCourseDetailMaterialRealmInterface realmObjectSource = (TrainingCourseDetailMaterialRealmInterface) newObject;
        Table table = realm.getTable(RealmTrainingCourseDetailMaterial.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The key is written as well. It equals the key copyOrUpdate matched, since the row was
        // found by that same value.
        builder.addString(columnInfo.materialIdIndex, realmObjectSource.getMaterialId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getDbRecordCreateTime());
        builder.addString(columnInfo.timeLimitIndex, realmObjectSource.getTimeLimit());
        builder.addDouble(columnInfo.createDateIndex, realmObjectSource.getCreateDate());
        builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.getUpdateDate());
        builder.addString(columnInfo.nameIndex, realmObjectSource.getName());
        builder.addInteger(columnInfo.isCompulsoryIndex, realmObjectSource.getIsCompulsory());
        builder.addInteger(columnInfo.maxAttemptIndex, realmObjectSource.getMaxAttempt());
        builder.addString(columnInfo.descriptionIndex, realmObjectSource.getDescription());
        builder.addInteger(columnInfo.isShowModelAnswersIndex, realmObjectSource.getIsShowModelAnswers());
        builder.addInteger(columnInfo.isShowPastAttemptsIndex, realmObjectSource.getIsShowPastAttempts());
        builder.addInteger(columnInfo.orderIndex, realmObjectSource.getOrder());
        builder.addString(columnInfo.passingRatioIndex, realmObjectSource.getPassingRatio());
        builder.addString(columnInfo.totalMarkIndex, realmObjectSource.getTotalMark());
        builder.addString(columnInfo.typeIndex, realmObjectSource.getType());
        builder.addString(columnInfo.typeIdIndex, realmObjectSource.getTypeId());
        builder.addString(columnInfo.courseIdIndex, realmObjectSource.getCourseId());
        RealmTrainingCourseMaterialUserStatus userStatusObj = realmObjectSource.getUserStatus();
        if (userStatusObj == null) {
            // A null source link is written as an explicit null, which clears any link the row had
            // before.
            builder.addNull(columnInfo.userStatusIndex);
        } else {
            // A status object already copied in this pass is linked through its cached managed
            // proxy.
            RealmTrainingCourseMaterialUserStatus cacheuserStatus = (RealmTrainingCourseMaterialUserStatus) cache.get(userStatusObj);
            if (cacheuserStatus != null) {
                builder.addObject(columnInfo.userStatusIndex, cacheuserStatus);
            } else {
                // The status object is always passed update true here, whereas copy forwards the
                // caller's update flag.
                builder.addObject(columnInfo.userStatusIndex, RealmTrainingCourseMaterialUserStatusRealmProxy.copyOrUpdate(realm, (RealmTrainingCourseMaterialUserStatusRealmProxy.RealmTrainingCourseMaterialUserStatusColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingCourseMaterialUserStatus.class), userStatusObj, true, cache, flags));
            }
        }
        builder.addDouble(columnInfo.quizStartIndex, realmObjectSource.getQuizStart());
        builder.addDouble(columnInfo.quizEndIndex, realmObjectSource.getQuizEnd());
        builder.addDouble(columnInfo.displayStartIndex, realmObjectSource.getDisplayStart());
        builder.addDouble(columnInfo.displayEndIndex, realmObjectSource.getDisplayEnd());
        builder.addInteger(columnInfo.isAllQuestionsMandatoryIndex, realmObjectSource.getIsAllQuestionsMandatory());
        // The values collected above are written to the existing row in this one call.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy is reported before any getter runs, because each getter starts with a
        // validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is printed as {name:value}, comma separated inside proxy[...]. Null strings
        // print the text null.
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingCourseDetailMaterial = proxy[");
        stringBuilder.append("{materialId:");
        stringBuilder.append(getMaterialId() != null ? getMaterialId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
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
        stringBuilder.append(",");
        stringBuilder.append("{userStatus:");
        // Only the presence of a status is shown, as its class name, and the linked object's
        // fields are not printed.
        stringBuilder.append(getUserStatus() != null ? "RealmTrainingCourseMaterialUserStatus" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quizStart:");
        stringBuilder.append(getQuizStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quizEnd:");
        stringBuilder.append(getQuizEnd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayStart:");
        stringBuilder.append(getDisplayStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayEnd:");
        stringBuilder.append(getDisplayEnd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAllQuestionsMandatory:");
        stringBuilder.append(getIsAllQuestionsMandatory());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return proxyState;
    }

    /**
     * Built from the realm path, the table name and the row index, the same three values that
     * equals compares, so proxies that are equal hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The row index is folded to 32 bits by xoring its two halves. With both names null and
        // row 5 the steps are 17, then 31*17 = 527, then 31*527 = 16337, then 31*16337 + 5 =
        // 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared, so a plain RealmTrainingCourseDetailMaterial holding the same values never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TrainingCourseDetailMaterialRealmProxy aTrainingCourseDetailMaterial = (TrainingCourseDetailMaterialRealmProxy)o;

        // Only the path is compared, so proxies on the same row of the same file are equal even
        // when they come from different Realm instances.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTrainingCourseDetailMaterial.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTrainingCourseDetailMaterial.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once path and table name agree.
        if (proxyState.getRow$realm().getIndex() != aTrainingCourseDetailMaterial.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    // The short accessors com.galvinia.soltenor.realm.model.RealmTrainingCourseDetailMaterial declares, answered from the row through the accessors above.
    @Override public void realmSet$createdAt(long t) { setDbRecordCreateTime(t); }
    /**
     * realmSet$owner goes through setUserStatus, so the accept-default check, the excluded-field
     * check and the managed-value rule all apply.
     */
    @Override public void realmSet$owner(com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus owner) { setUserStatus(owner); }
    /**
     * Each realmGet$ accessor here returns what the getter it calls returns, including that
     * getter's validity check and the int narrowing of the INTEGER-backed getters.
     */
    @Override public String realmGet$title() { return getMaterialId(); }
    @Override public long realmGet$createdAt() { return getDbRecordCreateTime(); }
    @Override public String realmGet$notes() { return getTimeLimit(); }
    @Override public double realmGet$hours() { return getCreateDate(); }
    @Override public double realmGet$cost() { return getUpdateDate(); }
    @Override public void realmSet$hours(double hours) { setCreateDate(hours); }
    @Override public void realmSet$sortOrder(int sortOrder) { setIsCompulsory(sortOrder); }
    @Override public String realmGet$status() { return getName(); }
    @Override public void realmSet$cost(double cost) { setUpdateDate(cost); }
    @Override public void realmSet$priority(int priority) { setMaxAttempt(priority); }
    @Override public int realmGet$sortOrder() { return getIsCompulsory(); }
    @Override public void realmSet$estimateLow(double estimateLow) { setQuizStart(estimateLow); }
    @Override public void realmSet$progress(int progress) { setIsShowModelAnswers(progress); }
    /**
     * realmSet$title goes through setMaterialId, so it writes nothing during construction and
     * throws RealmException after it.
     */
    @Override public void realmSet$title(String title) { setMaterialId(title); }
    @Override public int realmGet$priority() { return getMaxAttempt(); }
    @Override public void realmSet$estimateHigh(double estimateHigh) { setQuizEnd(estimateHigh); }
    @Override public void realmSet$reminderDays(int reminderDays) { setIsShowPastAttempts(reminderDays); }
    @Override public void realmSet$notes(String notes) { setTimeLimit(notes); }
    @Override public String realmGet$tag() { return getDescription(); }
    @Override public void realmSet$actualHours(double actualHours) { setDisplayStart(actualHours); }
    @Override public void realmSet$reviewCount(int reviewCount) { setOrder(reviewCount); }
    @Override public void realmSet$status(String status) { setName(status); }
    @Override public int realmGet$progress() { return getIsShowModelAnswers(); }
    @Override public void realmSet$score(double score) { setDisplayEnd(score); }
    @Override public void realmSet$revision(int revision) { setIsAllQuestionsMandatory(revision); }
    @Override public void realmSet$tag(String tag) { setDescription(tag); }
    @Override public int realmGet$reminderDays() { return getIsShowPastAttempts(); }
    @Override public void realmSet$color(String color) { setPassingRatio(color); }
    @Override public int realmGet$reviewCount() { return getOrder(); }
    @Override public void realmSet$location(String location) { setTotalMark(location); }
    @Override public String realmGet$color() { return getPassingRatio(); }
    @Override public void realmSet$category(String category) { setType(category); }
    @Override public String realmGet$location() { return getTotalMark(); }
    @Override public void realmSet$url(String url) { setTypeId(url); }
    @Override public String realmGet$category() { return getType(); }
    @Override public void realmSet$imagePath(String imagePath) { setCourseId(imagePath); }
    @Override public String realmGet$url() { return getTypeId(); }
    @Override public String realmGet$imagePath() { return getCourseId(); }
    /**
     * Returns null when the link column is null, just as getUserStatus does.
     */
    @Override public com.galvinia.soltenor.realm.model.RealmTrainingCourseMaterialUserStatus realmGet$owner() { return getUserStatus(); }
    @Override public double realmGet$estimateLow() { return getQuizStart(); }
    @Override public double realmGet$estimateHigh() { return getQuizEnd(); }
    @Override public double realmGet$actualHours() { return getDisplayStart(); }
    @Override public double realmGet$score() { return getDisplayEnd(); }
    @Override public int realmGet$revision() { return getIsAllQuestionsMandatory(); }
}
