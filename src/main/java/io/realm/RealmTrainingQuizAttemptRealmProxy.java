package io.realm;

import com.galvinia.soltenor.realm.model.RealmTrainingQuizField;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizType;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField;
import com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for the {@code RealmTrainingQuizAttempt} schema class.
 */
public class RealmTrainingQuizAttemptRealmProxy extends RealmTrainingQuizAttempt
    implements RealmObjectProxy, RealmTrainingQuizAttemptRealmProxyInterface {

    /**
     * Resolves the column index of each persisted property of RealmTrainingQuizAttempt against the
     * live schema. Adding a property means updating the count passed to super, this constructor,
     * copy and createExpectedSchemaInfo together.
     */
    static final class RealmTrainingQuizAttemptColumnInfo extends ColumnInfo {
        long quizIdIndex;
        long dbRecordCreateTimeIndex;
        long durationIndex;
        long endTimeIndex;
        long filtersIndex;
        long markIndex;
        long startTimeIndex;
        long totalMarkIndex;
        long typeIdIndex;
        long userIdIndex;
        long timeLimitIndex;
        long questionsIndex;
        long customFieldsIndex;
        long typeIndex;
        long maxColumnIndex;

        RealmTrainingQuizAttemptColumnInfo(OsSchemaInfo schemaInfo) {
            // 14 is the number of columns registered below and must match them.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingQuizAttempt");
            this.quizIdIndex = addColumnDetails("quizId", "quizId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.durationIndex = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.endTimeIndex = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.filtersIndex = addColumnDetails("filters", "filters", objectSchemaInfo);
            this.markIndex = addColumnDetails("mark", "mark", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.totalMarkIndex = addColumnDetails("totalMark", "totalMark", objectSchemaInfo);
            this.typeIdIndex = addColumnDetails("typeId", "typeId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.timeLimitIndex = addColumnDetails("timeLimit", "timeLimit", objectSchemaInfo);
            this.questionsIndex = addColumnDetails("questions", "questions", objectSchemaInfo);
            this.customFieldsIndex = addColumnDetails("customFields", "customFields", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            // Used by OsObjectBuilder to size its column array.
            maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index, maxColumnIndex included, so a new field left out here would keep a
         * stale index in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmTrainingQuizAttemptColumnInfo src = (RealmTrainingQuizAttemptColumnInfo) rawSrc;
            final RealmTrainingQuizAttemptColumnInfo dst = (RealmTrainingQuizAttemptColumnInfo) rawDst;
            dst.quizIdIndex = src.quizIdIndex;
            dst.dbRecordCreateTimeIndex = src.dbRecordCreateTimeIndex;
            dst.durationIndex = src.durationIndex;
            dst.endTimeIndex = src.endTimeIndex;
            dst.filtersIndex = src.filtersIndex;
            dst.markIndex = src.markIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.totalMarkIndex = src.totalMarkIndex;
            dst.typeIdIndex = src.typeIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.timeLimitIndex = src.timeLimitIndex;
            dst.questionsIndex = src.questionsIndex;
            dst.customFieldsIndex = src.customFieldsIndex;
            dst.typeIndex = src.typeIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once per class load and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedSchemaInfo();

    private RealmTrainingQuizAttemptColumnInfo columnInfo;
    private ProxyState<RealmTrainingQuizAttempt> proxyState;
    private RealmList<RealmTrainingQuizField> questionsRealmList;
    private RealmList<RealmTrainingQuizCustomField> customFieldsRealmList;

    /**
     * proxyState has to be set before this runs. The callers here fill the object context before
     * calling new RealmTrainingQuizAttemptRealmProxy(). Once construction is marked finished, setters do normal writes.
     */
    RealmTrainingQuizAttemptRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info and construction options from the object context the
     * caller prepared. Later calls return early, so an existing proxyState is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmTrainingQuizAttemptColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmTrainingQuizAttempt>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Reads the quizId column. Every getter calls checkIfValid first, so a closed Realm or
     * wrong-thread access throws before the row is read.
     */
    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.quizIdIndex);
    }

    /**
     * quizId is the primary key and cannot change once the object exists. The only write allowed
     * is during construction, and even then the value is dropped.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so using a closed Realm or the wrong thread reports that error
        // instead of this one.
        throw new RealmException("Primary key field 'quizId' cannot be changed after object was created.");
    }

    @Override
    public long getRevision() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    /**
     * Same pattern as the other scalar setters. During construction a value is written only when
     * the object context accepts defaults, and then with the default flag set. After construction
     * it is a normal write.
     */
    @Override
    public void setRevision(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The last argument marks the write as a default value rather than an explicit set.
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
    }

    @Override
    public String getCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.durationIndex);
    }

    @Override
    public void setCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The string columns other than quizId are nullable in the schema, so null is stored
            // as null, not as an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.durationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.durationIndex, value);
        }
    }

    @Override
    public double getWeight() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.endTimeIndex);
    }

    @Override
    public void setWeight(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.endTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.endTimeIndex, value);
    }

    @Override
    public String getNote() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filtersIndex);
    }

    @Override
    public void setNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filtersIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.filtersIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filtersIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filtersIndex, value);
        }
    }

    @Override
    public String getLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.markIndex);
    }

    @Override
    public void setLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.markIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.markIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.markIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.markIndex, value);
        }
    }

    @Override
    public double getRating() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.startTimeIndex);
    }

    @Override
    public void setRating(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.startTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.startTimeIndex, value);
    }

    @Override
    public String getSubtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.totalMarkIndex);
    }

    @Override
    public void setSubtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalMarkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.totalMarkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalMarkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totalMarkIndex, value);
        }
    }

    @Override
    public String getOwner() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIdIndex);
    }

    @Override
    public void setOwner(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIdIndex, value);
        }
    }

    @Override
    public String getCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    @Override
    public void setCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
        }
    }

    @Override
    public String getLocale() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeLimitIndex);
    }

    @Override
    public void setLocale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeLimitIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timeLimitIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeLimitIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.timeLimitIndex, value);
        }
    }

    /**
     * The RealmList wraps the row's OsList and is created once per proxy. Later calls return the
     * same list instance.
     */
    @Override
    public RealmList<RealmTrainingQuizField> getSections() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (questionsRealmList != null) {
            return questionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionsIndex);
            questionsRealmList = new RealmList<RealmTrainingQuizField>(RealmTrainingQuizField.class, osList, proxyState.getRealm$realm());
            return questionsRealmList;
        }
    }

    /**
     * During construction an unmanaged input list is rebuilt so each unmanaged item is first
     * copied into this Realm, while null and already managed items are kept as they are. In every
     * case the code then goes on to write the links.
     */
    @Override
    public void setSections(RealmList<RealmTrainingQuizField> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field listed in the excluded fields is left untouched during construction.
            if (proxyState.getExcludeFields$realm().contains("questions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmTrainingQuizField> original = value;
                value = new RealmList<RealmTrainingQuizField>();
                for (RealmTrainingQuizField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.questionsIndex);
        if (value == null || value.size() != links.size()) {
            // For lists of equal lengths we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // partially (or fully) the same list.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmTrainingQuizField linkedObject = value.get(i);
                // Each element must pass checkValidObject before its row index is linked. Because
                // of that, every item is checked here before any link to it is written.
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmTrainingQuizField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<RealmTrainingQuizCustomField> getQuestions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customFieldsRealmList != null) {
            return customFieldsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customFieldsIndex);
            customFieldsRealmList = new RealmList<RealmTrainingQuizCustomField>(RealmTrainingQuizCustomField.class, osList, proxyState.getRealm$realm());
            return customFieldsRealmList;
        }
    }

    /**
     * Same rules as setSections, applied to the customFields column and its excluded-field name.
     */
    @Override
    public void setQuestions(RealmList<RealmTrainingQuizCustomField> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customFields")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmTrainingQuizCustomField> original = value;
                value = new RealmList<RealmTrainingQuizCustomField>();
                for (RealmTrainingQuizCustomField item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.customFieldsIndex);
        if (value == null || value.size() != links.size()) {
            // For lists of equal lengths we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // partially (or fully) the same list.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmTrainingQuizCustomField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmTrainingQuizCustomField linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the link in the type column. An unset link returns null; otherwise a RealmTrainingQuizType proxy
     * is built for the linked row with no default values and no excluded fields.
     */
    @Override
    public RealmTrainingQuizType getSummary() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.typeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmTrainingQuizType.class, proxyState.getRow$realm().getLink(columnInfo.typeIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction an unmanaged value is copied into this Realm first, so the link always
     * points at a managed row. A null value clears the link in both modes.
     */
    @Override
    public void setSummary(RealmTrainingQuizType value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("type")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.typeIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Written with the default flag, matching the other construction-time setters.
            row.getTable().setLink(columnInfo.typeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.typeIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.typeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        // 14 persisted properties and 0 computed ones, matching the ColumnInfo count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingQuizAttempt", 14, 0);
        // quizId is the primary key, indexed and nullable. That is why lookups above treat a null
        // key as a valid key.
        builder.addPersistedProperty("quizId", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // The INTEGER and DOUBLE columns are required, matching the primitive long and double
        // accessors that cannot hold null.
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("duration", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("endTime", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("filters", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("mark", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("startTime", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("totalMark", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("typeId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("userId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("timeLimit", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Link targets are given by schema class name, and must match those classes' own schema
        // names.
        builder.addPersistedLinkProperty("questions", RealmFieldType.LIST, "RealmTrainingQuizField");
        builder.addPersistedLinkProperty("customFields", RealmFieldType.LIST, "RealmTrainingQuizCustomField");
        builder.addPersistedLinkProperty("type", RealmFieldType.OBJECT, "RealmTrainingQuizType");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmTrainingQuizAttemptColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmTrainingQuizAttemptColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a new proxy. Default values are ignored so setters run during
     * construction do not touch the row.
     */
    private static RealmTrainingQuizAttemptRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmTrainingQuizAttempt.class), false, Collections.<String>emptyList());
        RealmTrainingQuizAttemptRealmProxy obj = new RealmTrainingQuizAttemptRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the input, in this order. An object already managed by a Realm
     * on another thread is rejected. One already in a Realm with this path is returned unchanged.
     * One already in the cache is returned from there. Otherwise it is either updated in place
     * through its primary key or copied as a new row.
     */
    public static RealmTrainingQuizAttempt copyOrUpdate(Realm realm, RealmTrainingQuizAttemptColumnInfo columnInfo, RealmTrainingQuizAttempt object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm currentRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (currentRealm != null) {
                // Realm objects are tied to the thread of their Realm instance, so a proxy from
                // another thread's instance cannot be read here and is rejected before anything is
                // written.
                if (currentRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm file, so no copy is
                // made and the caller gets the very same instance back.
                if (currentRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made in this call, so an object
        // reached twice in one graph ends up as one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmTrainingQuizAttempt) cachedRealmObject;
        }

        RealmTrainingQuizAttempt realmObject = null;
        // An update is only possible when a row with the same primary key exists. Without one,
        // canUpdate drops to false and the object is copied instead, but the original update flag
        // still goes to copy so linked objects can be updated.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmTrainingQuizAttempt.class);
            long pkColumnIndex = columnInfo.quizIdIndex;
            String value = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getTitle();
            long rowIndex;
            // quizId is a nullable primary key, so a null key is looked up with findFirstNull.
            // This means at most one row can hold the null key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The new RealmTrainingQuizAttemptRealmProxy reads its Realm, row and column info from this context while it
                    // is being constructed. Passing false for default values means setters run
                    // during construction write nothing.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new RealmTrainingQuizAttemptRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared in finally so that, if construction throws, a later
                    // proxy built on this thread does not pick up this row.
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // Reached when update is false or no row matched the key. The new row gets the
            // source's primary key, together with every other field.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for the source object. Plain values are written first through one builder,
     * then the object is cached, then list and object links are filled. Caching before links lets
     * a cycle back to this object resolve to the copy instead of recursing again.
     */
    public static RealmTrainingQuizAttempt copy(Realm realm, RealmTrainingQuizAttemptColumnInfo columnInfo, RealmTrainingQuizAttempt newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmTrainingQuizAttempt) cachedRealmObject;
        }

        RealmTrainingQuizAttemptRealmProxyInterface realmObjectSource = (RealmTrainingQuizAttemptRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmTrainingQuizAttempt.class);
        // maxColumnIndex sizes the builder so every column index from columnInfo fits.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.quizIdIndex, realmObjectSource.getTitle());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getRevision());
        builder.addString(columnInfo.durationIndex, realmObjectSource.getCode());
        builder.addDouble(columnInfo.endTimeIndex, realmObjectSource.getWeight());
        builder.addString(columnInfo.filtersIndex, realmObjectSource.getNote());
        builder.addString(columnInfo.markIndex, realmObjectSource.getLabel());
        builder.addDouble(columnInfo.startTimeIndex, realmObjectSource.getRating());
        builder.addString(columnInfo.totalMarkIndex, realmObjectSource.getSubtitle());
        builder.addString(columnInfo.typeIdIndex, realmObjectSource.getOwner());
        builder.addString(columnInfo.userIdIndex, realmObjectSource.getCategory());
        builder.addString(columnInfo.timeLimitIndex, realmObjectSource.getLocale());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        RealmTrainingQuizAttemptRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmTrainingQuizField> questionsList = realmObjectSource.getSections();
        // A null source list leaves the new row's list empty. Each item is taken from the cache
        // when the graph has already copied it, so shared items are linked once, not duplicated.
        if (questionsList != null) {
            RealmList<RealmTrainingQuizField> questionsRealmList = realmObjectCopy.getSections();
            questionsRealmList.clear();
            for (int i = 0; i < questionsList.size(); i++) {
                RealmTrainingQuizField questionsItem = questionsList.get(i);
                RealmTrainingQuizField cachequestion = (RealmTrainingQuizField) cache.get(questionsItem);
                if (cachequestion != null) {
                    questionsRealmList.add(cachequestion);
                } else {
                    questionsRealmList.add(RealmTrainingQuizFieldRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizField.class), questionsItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmTrainingQuizCustomField> customFieldsList = realmObjectSource.getQuestions();
        if (customFieldsList != null) {
            RealmList<RealmTrainingQuizCustomField> customFieldsRealmList = realmObjectCopy.getQuestions();
            customFieldsRealmList.clear();
            for (int i = 0; i < customFieldsList.size(); i++) {
                RealmTrainingQuizCustomField customFieldsItem = customFieldsList.get(i);
                RealmTrainingQuizCustomField cachecustomField = (RealmTrainingQuizCustomField) cache.get(customFieldsItem);
                if (cachecustomField != null) {
                    customFieldsRealmList.add(cachecustomField);
                } else {
                    customFieldsRealmList.add(RealmTrainingQuizCustomFieldRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizCustomField.class), customFieldsItem, update, cache, flags));
                }
            }
        }

        RealmTrainingQuizType typeObj = realmObjectSource.getSummary();
        // The new proxy was built with acceptDefaultValue false and construction already finished,
        // so these setSummary calls take the normal managed path and write the link directly.
        if (typeObj == null) {
            realmObjectCopy.setSummary(null);
        } else {
            RealmTrainingQuizType cachetype = (RealmTrainingQuizType) cache.get(typeObj);
            if (cachetype != null) {
                realmObjectCopy.setSummary(cachetype);
            } else {
                realmObjectCopy.setSummary(RealmTrainingQuizTypeRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizTypeRealmProxy.RealmTrainingQuizTypeColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizType.class), typeObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Adds the object's row through the low-level Table API without creating proxies, and returns
     * the row index. An object already managed by a Realm with this path is not rewritten; its
     * current row index is returned.
     */
    public static long insert(Realm realm, RealmTrainingQuizAttempt object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingQuizAttempt.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizAttemptColumnInfo columnInfo = (RealmTrainingQuizAttemptColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizAttempt.class);
        long pkColumnIndex = columnInfo.quizIdIndex;
        String primaryKeyValue = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getTitle();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // insert never overwrites. A primary key that is already present, including a second null
        // key, ends in throwDuplicatePrimaryKeyException instead of a write.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before any link is written, so a cycle back to this object
        // reuses the row instead of inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((RealmTrainingQuizAttemptRealmProxyInterface) object).getRevision(), false);
        String realmGet$code = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getCode();
        // A null string is not written at all, because the row was just created and its nullable
        // string columns are left as they are. insertOrUpdate, by contrast, has to write null
        // explicitly.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$code, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.endTimeIndex, rowIndex, ((RealmTrainingQuizAttemptRealmProxyInterface) object).getWeight(), false);
        String realmGet$note = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getNote();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filtersIndex, rowIndex, realmGet$note, false);
        }
        String realmGet$label = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markIndex, rowIndex, realmGet$label, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((RealmTrainingQuizAttemptRealmProxyInterface) object).getRating(), false);
        String realmGet$subtitle = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getSubtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, realmGet$subtitle, false);
        }
        String realmGet$owner = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getOwner();
        if (realmGet$owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$owner, false);
        }
        String realmGet$category = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getCategory();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$category, false);
        }
        String realmGet$locale = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getLocale();
        if (realmGet$locale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, realmGet$locale, false);
        }

        RealmList<RealmTrainingQuizField> questionsList = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getSections();
        if (questionsList != null) {
            // The lists of a freshly created row start out empty, so items are only appended here.
            // Each item takes its cached row index, or is inserted first to get one.
            OsList questionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionsIndex);
            for (RealmTrainingQuizField questionsItem : questionsList) {
                Long cacheItemIndexquestion = cache.get(questionsItem);
                if (cacheItemIndexquestion == null) {
                    cacheItemIndexquestion = RealmTrainingQuizFieldRealmProxy.insert(realm, questionsItem, cache);
                }
                questionsOsList.addRow(cacheItemIndexquestion);
            }
        }

        RealmList<RealmTrainingQuizCustomField> customFieldsList = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getQuestions();
        if (customFieldsList != null) {
            OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsIndex);
            for (RealmTrainingQuizCustomField customFieldsItem : customFieldsList) {
                Long cacheItemIndexcustomField = cache.get(customFieldsItem);
                if (cacheItemIndexcustomField == null) {
                    cacheItemIndexcustomField = RealmTrainingQuizCustomFieldRealmProxy.insert(realm, customFieldsItem, cache);
                }
                customFieldsOsList.addRow(cacheItemIndexcustomField);
            }
        }

        RealmTrainingQuizType typeObj = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getSummary();
        if (typeObj != null) {
            Long cacheItemIndextype = cache.get(typeObj);
            if (cacheItemIndextype == null) {
                cacheItemIndextype = RealmTrainingQuizTypeRealmProxy.insert(realm, typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cacheItemIndextype, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, but a row with the same primary key is reused and fully overwritten, and a
     * missing key creates a new row. Every column, list and link is written, including nulls and
     * empty lists, so no value from the earlier row survives.
     */
    public static long insertOrUpdate(Realm realm, RealmTrainingQuizAttempt object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmTrainingQuizAttempt.class);
        long tableNativePtr = table.getNativePtr();
        RealmTrainingQuizAttemptColumnInfo columnInfo = (RealmTrainingQuizAttemptColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizAttempt.class);
        long pkColumnIndex = columnInfo.quizIdIndex;
        String primaryKeyValue = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getTitle();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are written so cyclic graphs resolve to this row index.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((RealmTrainingQuizAttemptRealmProxyInterface) object).getRevision(), false);
        String realmGet$code = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getCode();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationIndex, rowIndex, realmGet$code, false);
        } else {
            // The row may be an existing one, so a null source value has to clear the old string,
            // not just skip it.
            Table.nativeSetNull(tableNativePtr, columnInfo.durationIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.endTimeIndex, rowIndex, ((RealmTrainingQuizAttemptRealmProxyInterface) object).getWeight(), false);
        String realmGet$note = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getNote();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filtersIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filtersIndex, rowIndex, false);
        }
        String realmGet$label = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.markIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((RealmTrainingQuizAttemptRealmProxyInterface) object).getRating(), false);
        String realmGet$subtitle = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getSubtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, false);
        }
        String realmGet$owner = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getOwner();
        if (realmGet$owner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$owner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, rowIndex, false);
        }
        String realmGet$category = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getCategory();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$locale = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getLocale();
        if (realmGet$locale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, realmGet$locale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, false);
        }

        OsList questionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionsIndex);
        RealmList<RealmTrainingQuizField> questionsList = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getSections();
        if (questionsList != null && questionsList.size() == questionsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // partially (or fully) the same.
            int objectCount = questionsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmTrainingQuizField questionsItem = questionsList.get(i);
                Long cacheItemIndexquestion = cache.get(questionsItem);
                if (cacheItemIndexquestion == null) {
                    cacheItemIndexquestion = RealmTrainingQuizFieldRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                }
                questionsOsList.setRow(i, cacheItemIndexquestion);
            }
        } else {
            // Also covers a null source list, which leaves the stored list empty.
            questionsOsList.removeAll();
            if (questionsList != null) {
                for (RealmTrainingQuizField questionsItem : questionsList) {
                    Long cacheItemIndexquestion = cache.get(questionsItem);
                    if (cacheItemIndexquestion == null) {
                        cacheItemIndexquestion = RealmTrainingQuizFieldRealmProxy.insertOrUpdate(realm, questionsItem, cache);
                    }
                    questionsOsList.addRow(cacheItemIndexquestion);
                }
            }
        }

        OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customFieldsIndex);
        RealmList<RealmTrainingQuizCustomField> customFieldsList = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getQuestions();
        if (customFieldsList != null && customFieldsList.size() == customFieldsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are
            // partially (or fully) the same.
            int objectCount = customFieldsList.size();
            for (int i = 0; i < objectCount; i++) {
                RealmTrainingQuizCustomField customFieldsItem = customFieldsList.get(i);
                Long cacheItemIndexcustomField = cache.get(customFieldsItem);
                if (cacheItemIndexcustomField == null) {
                    cacheItemIndexcustomField = RealmTrainingQuizCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                }
                customFieldsOsList.setRow(i, cacheItemIndexcustomField);
            }
        } else {
            customFieldsOsList.removeAll();
            if (customFieldsList != null) {
                for (RealmTrainingQuizCustomField customFieldsItem : customFieldsList) {
                    Long cacheItemIndexcustomField = cache.get(customFieldsItem);
                    if (cacheItemIndexcustomField == null) {
                        cacheItemIndexcustomField = RealmTrainingQuizCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                    }
                    customFieldsOsList.addRow(cacheItemIndexcustomField);
                }
            }
        }

        RealmTrainingQuizType typeObj = ((RealmTrainingQuizAttemptRealmProxyInterface) object).getSummary();
        if (typeObj != null) {
            Long cacheItemIndextype = cache.get(typeObj);
            if (cacheItemIndextype == null) {
                cacheItemIndextype = RealmTrainingQuizTypeRealmProxy.insertOrUpdate(realm, typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.typeIndex, rowIndex, cacheItemIndextype, false);
        } else {
            // A null source link removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.typeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged RealmTrainingQuizAttempt copy of a managed object, following links up to maxDepth. For
     * example, with maxDepth 1 the root at depth 0 gets its lists filled with copies made at depth
     * 1. Those copies get null lists, and their summary call at depth 2 is past maxDepth and
     * returns null. The cache keeps the graph's shape, so an object reached twice maps to one
     * copy.
     */
    public static RealmTrainingQuizAttempt createDetachedCopy(RealmTrainingQuizAttempt realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past maxDepth or a null source gives null. This is also how the summary link
        // stops at maxDepth without its own check.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmTrainingQuizAttempt unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmTrainingQuizAttempt();
            // The object is cached before its fields are filled, so a cycle back to it returns
            // this same unmanaged object instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmTrainingQuizAttempt)cachedObject.object;
            }
            unmanagedObject = (RealmTrainingQuizAttempt)cachedObject.object;
            // An object first reached deep in the graph got fewer levels copied. Reaching it again
            // at a smaller depth refills it in place and records the new minimum, so its links get
            // the extra levels. For example, an object first seen at depth 2 and later at depth 1
            // with maxDepth 3 now has its links copied at depth 2 rather than depth 3.
            cachedObject.minDepth = currentDepth;
        }
        RealmTrainingQuizAttemptRealmProxyInterface unmanagedCopy = (RealmTrainingQuizAttemptRealmProxyInterface) unmanagedObject;
        RealmTrainingQuizAttemptRealmProxyInterface realmSource = (RealmTrainingQuizAttemptRealmProxyInterface) realmObject;

        // Deep copy of title
        unmanagedCopy.setTitle(realmSource.getTitle());

        // Deep copy of revision
        unmanagedCopy.setRevision(realmSource.getRevision());

        // Deep copy of code
        unmanagedCopy.setCode(realmSource.getCode());

        // Deep copy of weight
        unmanagedCopy.setWeight(realmSource.getWeight());

        // Deep copy of note
        unmanagedCopy.setNote(realmSource.getNote());

        // Deep copy of label
        unmanagedCopy.setLabel(realmSource.getLabel());

        // Deep copy of rating
        unmanagedCopy.setRating(realmSource.getRating());

        // Deep copy of subtitle
        unmanagedCopy.setSubtitle(realmSource.getSubtitle());

        // Deep copy of owner
        unmanagedCopy.setOwner(realmSource.getOwner());

        // Deep copy of category
        unmanagedCopy.setCategory(realmSource.getCategory());

        // Deep copy of locale
        unmanagedCopy.setLocale(realmSource.getLocale());

        // Deep copy of questions
        if (currentDepth == maxDepth) {
            // At maxDepth, list fields are set to null rather than empty, so a null list in the
            // copy means it was not followed, not that it had no items.
            unmanagedCopy.setSections(null);
        } else {
            RealmList<RealmTrainingQuizField> managedquestionsList = realmSource.getSections();
            RealmList<RealmTrainingQuizField> unmanagedquestionsList = new RealmList<RealmTrainingQuizField>();
            unmanagedCopy.setSections(unmanagedquestionsList);
            int nextDepth = currentDepth + 1;
            int size = managedquestionsList.size();
            for (int i = 0; i < size; i++) {
                // Items go on the next depth and share the cache, so an item past the depth limit
                // comes back as null in the list.
                RealmTrainingQuizField item = RealmTrainingQuizFieldRealmProxy.createDetachedCopy(managedquestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedquestionsList.add(item);
            }
        }

        // Deep copy of customFields
        if (currentDepth == maxDepth) {
            unmanagedCopy.setQuestions(null);
        } else {
            RealmList<RealmTrainingQuizCustomField> managedcustomFieldsList = realmSource.getQuestions();
            RealmList<RealmTrainingQuizCustomField> unmanagedcustomFieldsList = new RealmList<RealmTrainingQuizCustomField>();
            unmanagedCopy.setQuestions(unmanagedcustomFieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedcustomFieldsList.size();
            for (int i = 0; i < size; i++) {
                RealmTrainingQuizCustomField item = RealmTrainingQuizCustomFieldRealmProxy.createDetachedCopy(managedcustomFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsList.add(item);
            }
        }

        // Deep copy of type
        unmanagedCopy.setSummary(RealmTrainingQuizTypeRealmProxy.createDetachedCopy(realmSource.getSummary(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value from newObject in one
     * builder write. Linked objects not yet in the cache are passed on with update set to true, so
     * rows they match by primary key are updated as well.
     */
    static RealmTrainingQuizAttempt update(Realm realm, RealmTrainingQuizAttemptColumnInfo columnInfo, RealmTrainingQuizAttempt realmObject, RealmTrainingQuizAttempt newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmTrainingQuizAttemptRealmProxyInterface realmObjectTarget = (RealmTrainingQuizAttemptRealmProxyInterface) realmObject;
        RealmTrainingQuizAttemptRealmProxyInterface realmObjectSource = (RealmTrainingQuizAttemptRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmTrainingQuizAttempt.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The primary key is passed along with the other values; copyOrUpdate found this row by
        // that same key, so it stays unchanged.
        builder.addString(columnInfo.quizIdIndex, realmObjectSource.getTitle());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getRevision());
        builder.addString(columnInfo.durationIndex, realmObjectSource.getCode());
        builder.addDouble(columnInfo.endTimeIndex, realmObjectSource.getWeight());
        builder.addString(columnInfo.filtersIndex, realmObjectSource.getNote());
        builder.addString(columnInfo.markIndex, realmObjectSource.getLabel());
        builder.addDouble(columnInfo.startTimeIndex, realmObjectSource.getRating());
        builder.addString(columnInfo.totalMarkIndex, realmObjectSource.getSubtitle());
        builder.addString(columnInfo.typeIdIndex, realmObjectSource.getOwner());
        builder.addString(columnInfo.userIdIndex, realmObjectSource.getCategory());
        builder.addString(columnInfo.timeLimitIndex, realmObjectSource.getLocale());

        RealmList<RealmTrainingQuizField> questionsList = realmObjectSource.getSections();
        if (questionsList != null) {
            RealmList<RealmTrainingQuizField> questionsManagedCopy = new RealmList<RealmTrainingQuizField>();
            for (int i = 0; i < questionsList.size(); i++) {
                RealmTrainingQuizField questionsItem = questionsList.get(i);
                RealmTrainingQuizField cacheItem = (RealmTrainingQuizField) cache.get(questionsItem);
                if (cacheItem != null) {
                    questionsManagedCopy.add(cacheItem);
                } else {
                    questionsManagedCopy.add(RealmTrainingQuizFieldRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizFieldRealmProxy.RealmTrainingQuizFieldColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizField.class), questionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.questionsIndex, questionsManagedCopy);
        } else {
            // A null source list is written as an empty list, so the existing row's links in that
            // column are removed, not kept.
            builder.addObjectList(columnInfo.questionsIndex, new RealmList<RealmTrainingQuizField>());
        }

        RealmList<RealmTrainingQuizCustomField> customFieldsList = realmObjectSource.getQuestions();
        if (customFieldsList != null) {
            RealmList<RealmTrainingQuizCustomField> customFieldsManagedCopy = new RealmList<RealmTrainingQuizCustomField>();
            for (int i = 0; i < customFieldsList.size(); i++) {
                RealmTrainingQuizCustomField customFieldsItem = customFieldsList.get(i);
                RealmTrainingQuizCustomField cacheItem = (RealmTrainingQuizCustomField) cache.get(customFieldsItem);
                if (cacheItem != null) {
                    customFieldsManagedCopy.add(cacheItem);
                } else {
                    customFieldsManagedCopy.add(RealmTrainingQuizCustomFieldRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizCustomFieldRealmProxy.RealmTrainingQuizCustomFieldColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizCustomField.class), customFieldsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.customFieldsIndex, customFieldsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.customFieldsIndex, new RealmList<RealmTrainingQuizCustomField>());
        }

        RealmTrainingQuizType typeObj = realmObjectSource.getSummary();
        if (typeObj == null) {
            // A null source link clears the existing link.
            builder.addNull(columnInfo.typeIndex);
        } else {
            RealmTrainingQuizType cachetype = (RealmTrainingQuizType) cache.get(typeObj);
            if (cachetype != null) {
                builder.addObject(columnInfo.typeIndex, cachetype);
            } else {
                builder.addObject(columnInfo.typeIndex, RealmTrainingQuizTypeRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizTypeRealmProxy.RealmTrainingQuizTypeColumnInfo) realm.getSchema().getColumnInfo(RealmTrainingQuizType.class), typeObj, true, cache, flags));
            }
        }

        // All collected values, lists and the link are applied to the row only here. Nothing set
        // on the builder above reaches the row before this call.
        builder.updateExistingTopLevelObject();
        // The proxy for the existing row is returned, not newObject, so callers continue with the
        // managed instance.
        return realmObject;
    }

    /**
     * Lists are shown only by size and the type link only by class name. Because of that, printing
     * never walks into linked objects, even when they link back.
     */
    @Override
    public String toString() {
        // A deleted object or closed Realm gives a fixed text instead of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingQuizAttempt = proxy[");
        stringBuilder.append("{quizId:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(getRevision());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(getWeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filters:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mark:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(getRating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalMark:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(getOwner() != null ? getOwner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(getCategory() != null ? getCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeLimit:");
        stringBuilder.append(getLocale() != null ? getLocale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questions:");
        stringBuilder.append("RealmList<RealmTrainingQuizField>[").append(getSections().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFields:");
        stringBuilder.append("RealmList<RealmTrainingQuizCustomField>[").append(getQuestions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getSummary() != null ? "RealmTrainingQuizType" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from the Realm path, table name and row index, the same three values equals
     * compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For example, index 5 gives 5, while index 2^32 +
        // 1 gives (2^32 + 1) XOR 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another RealmTrainingQuizAttemptRealmProxy can be equal. An unmanaged RealmTrainingQuizAttempt never equals a proxy, even with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;
        RealmTrainingQuizAttemptRealmProxy aRealmTrainingQuizAttempt = (RealmTrainingQuizAttemptRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmTrainingQuizAttempt.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmTrainingQuizAttempt.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index means the same stored object.
        return proxyState.getRow$realm().getIndex() == aRealmTrainingQuizAttempt.proxyState.getRow$realm().getIndex();
    }

    // The short accessors com.galvinia.soltenor.realm.model.RealmTrainingQuizAttempt declares, answered from the row through the accessors above.
    @Override public void realmSet$createdAt(long t) { setRevision(t); }
    @Override public void realmSet$contacts(RealmList contacts) { setSections((RealmList<com.galvinia.soltenor.realm.model.RealmTrainingQuizField>) contacts); }
    @Override public void realmSet$settings(com.galvinia.soltenor.realm.model.RealmTrainingQuizType settings) { setSummary(settings); }
    @Override public void realmSet$milestones(RealmList milestones) { setQuestions((RealmList<com.galvinia.soltenor.realm.model.RealmTrainingQuizCustomField>) milestones); }
    @Override public void realmSet$budget(double budget) { setWeight(budget); }
    @Override public void realmSet$rate(double rate) { setRating(rate); }
    @Override public String realmGet$slug() { return getTitle(); }
    @Override public long realmGet$createdAt() { return getRevision(); }
    @Override public String realmGet$notes() { return getCode(); }
    @Override public double realmGet$budget() { return getWeight(); }
    @Override public void realmSet$slug(String slug) { setTitle(slug); }
    @Override public String realmGet$region() { return getNote(); }
    @Override public void realmSet$notes(String ownerName) { setCode(ownerName); }
    @Override public String realmGet$timezone() { return getSubtitle(); }
    @Override public void realmSet$region(String region) { setNote(region); }
    @Override public double realmGet$rate() { return getRating(); }
    @Override public void realmSet$timezone(String timezone) { setSubtitle(timezone); }
    @Override public String realmGet$contactEmail() { return getCategory(); }
    @Override public void realmSet$contactEmail(String contactEmail) { setCategory(contactEmail); }
    @Override public String realmGet$contactPhone() { return getLocale(); }
    @Override public void realmSet$contactPhone(String contactPhone) { setLocale(contactPhone); }
    @Override public String realmGet$website() { return getOwner(); }
    @Override public void realmSet$website(String website) { setOwner(website); }
    @Override public String realmGet$description() { return getLabel(); }
    @Override public void realmSet$description(String description) { setLabel(description); }
    @Override public RealmList realmGet$contacts() { return (RealmList) getSections(); }
    @Override public RealmList realmGet$milestones() { return (RealmList) getQuestions(); }
    @Override public com.galvinia.soltenor.realm.model.RealmTrainingQuizType realmGet$settings() { return getSummary(); }
}
