/*
 * Stores AaCommRealmAccountState values in one Realm table row of nineteen columns: three integer,
 * fourteen string and two boolean. The nested column-info class resolves each column's index from
 * the stored schema by name, and realm$injectObjectContext hands that column info, the realm and
 * the row to each new proxy during its construction. Each getter or setter then reads or writes
 * one fixed index of that row. copyOrUpdate and copy build new rows through OsObjectBuilder,
 * insert and insertOrUpdate write them with native table calls, and createDetachedCopy copies a
 * row into a plain object, pairing accessors by shared column, not by name.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmAccountState;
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

public class AaCommRealmAccountStateRealmProxy extends AaCommRealmAccountState implements RealmObjectProxy, AaCommRealmAccountStateRealmProxyInterface {

    /**
     * Column indices for the AaCommRealmAccountState table, looked up by column name in the schema
     * passed in. Every accessor takes its index from here. A new column needs a field, a lookup in
     * the constructor and a line in the copy method below.
     */
    static final class AaCommRealmAccountStateColumnInfo extends ColumnInfo {
        /**
         * Within this class only the constructor and the copy method assign these nineteen fields.
         * The accessors, copy, insert and insertOrUpdate all take their column positions from
         * them, so a wrong index here sends every read and write of that value to another column.
         */
        long regTypeIndex;
        long regIdTypeIndex;
        long regOctopusTypeIndex;
        long regMobileNumberIndex;
        long regEmailIndex;
        long araPermitCompanyIndex;
        long araPermitNameIndex;
        long araPermitExpiryDateIndex;
        long araPermitNumberIndex;
        long octopusNumberIndex;
        long octopusNameIndex;
        long octopusSurnameIndex;
        long octopusGivenNameIndex;
        long sasvCheckResponseJsonIndex;
        long sasvInitResponseJsonIndex;
        long companyIdIndex;
        long customCompanyNameIndex;
        long waitingForVerificationIndex;
        long isRegCompletedIndex;
        /**
         * Unlike the fields above, this names no single column: it holds the highest column index
         * the stored schema reports for the table, and stays in step with the indices because the
         * constructor and copy both set it alongside them.
         */
        long maxColumnIndexValue;

        /**
         * Indices are resolved by name, so they follow the stored table's layout and not the order
         * in which the fields are declared. Each addColumnDetails call passes the same string as
         * the Java field name and the stored column name, so renaming one column here means
         * changing both arguments and the matching name in createExpectedObjectSchemaInfo.
         */
        AaCommRealmAccountStateColumnInfo(OsSchemaInfo schemaInfo) {
            // 19 matches the number of addColumnDetails calls below and the column count given in
            // createExpectedObjectSchemaInfo; all three must change together.
            super(19);
            // All nineteen lookups below read from this one result for the AaCommRealmAccountState
            // table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmAccountState");
            // regType's index backs getRank and setPriority; each later line feeds one getter and
            // one setter in the same way.
            this.regTypeIndex = addColumnDetails("regType", "regType", objectSchemaInfo);
            this.regIdTypeIndex = addColumnDetails("regIdType", "regIdType", objectSchemaInfo);
            this.regOctopusTypeIndex = addColumnDetails("regOctopusType", "regOctopusType", objectSchemaInfo);
            this.regMobileNumberIndex = addColumnDetails("regMobileNumber", "regMobileNumber", objectSchemaInfo);
            this.regEmailIndex = addColumnDetails("regEmail", "regEmail", objectSchemaInfo);
            this.araPermitCompanyIndex = addColumnDetails("araPermitCompany", "araPermitCompany", objectSchemaInfo);
            this.araPermitNameIndex = addColumnDetails("araPermitName", "araPermitName", objectSchemaInfo);
            this.araPermitExpiryDateIndex = addColumnDetails("araPermitExpiryDate", "araPermitExpiryDate", objectSchemaInfo);
            this.araPermitNumberIndex = addColumnDetails("araPermitNumber", "araPermitNumber", objectSchemaInfo);
            this.octopusNumberIndex = addColumnDetails("octopusNumber", "octopusNumber", objectSchemaInfo);
            this.octopusNameIndex = addColumnDetails("octopusName", "octopusName", objectSchemaInfo);
            this.octopusSurnameIndex = addColumnDetails("octopusSurname", "octopusSurname", objectSchemaInfo);
            this.octopusGivenNameIndex = addColumnDetails("octopusGivenName", "octopusGivenName", objectSchemaInfo);
            this.sasvCheckResponseJsonIndex = addColumnDetails("sasvCheckResponseJson", "sasvCheckResponseJson", objectSchemaInfo);
            this.sasvInitResponseJsonIndex = addColumnDetails("sasvInitResponseJson", "sasvInitResponseJson", objectSchemaInfo);
            this.companyIdIndex = addColumnDetails("companyId", "companyId", objectSchemaInfo);
            this.customCompanyNameIndex = addColumnDetails("customCompanyName", "customCompanyName", objectSchemaInfo);
            this.waitingForVerificationIndex = addColumnDetails("waitingForVerification", "waitingForVerification", objectSchemaInfo);
            this.isRegCompletedIndex = addColumnDetails("isRegCompleted", "isRegCompleted", objectSchemaInfo);
            // Read after all lookups. copy() passes it to OsObjectBuilder as the builder's size.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites all twenty fields of dst with those of src, leaving both objects with the
         * same snapshot of indices. Both arguments are cast to this class first, so a ColumnInfo
         * of another type throws ClassCastException before any field is assigned, and a field
         * added to the class but not to this list would keep dst's old value.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final AaCommRealmAccountStateColumnInfo srcInfo = (AaCommRealmAccountStateColumnInfo) src;
            final AaCommRealmAccountStateColumnInfo dstInfo = (AaCommRealmAccountStateColumnInfo) dst;
            dstInfo.regTypeIndex = srcInfo.regTypeIndex;
            dstInfo.regIdTypeIndex = srcInfo.regIdTypeIndex;
            dstInfo.regOctopusTypeIndex = srcInfo.regOctopusTypeIndex;
            dstInfo.regMobileNumberIndex = srcInfo.regMobileNumberIndex;
            dstInfo.regEmailIndex = srcInfo.regEmailIndex;
            dstInfo.araPermitCompanyIndex = srcInfo.araPermitCompanyIndex;
            dstInfo.araPermitNameIndex = srcInfo.araPermitNameIndex;
            dstInfo.araPermitExpiryDateIndex = srcInfo.araPermitExpiryDateIndex;
            dstInfo.araPermitNumberIndex = srcInfo.araPermitNumberIndex;
            dstInfo.octopusNumberIndex = srcInfo.octopusNumberIndex;
            dstInfo.octopusNameIndex = srcInfo.octopusNameIndex;
            dstInfo.octopusSurnameIndex = srcInfo.octopusSurnameIndex;
            dstInfo.octopusGivenNameIndex = srcInfo.octopusGivenNameIndex;
            dstInfo.sasvCheckResponseJsonIndex = srcInfo.sasvCheckResponseJsonIndex;
            dstInfo.sasvInitResponseJsonIndex = srcInfo.sasvInitResponseJsonIndex;
            dstInfo.companyIdIndex = srcInfo.companyIdIndex;
            dstInfo.customCompanyNameIndex = srcInfo.customCompanyNameIndex;
            dstInfo.waitingForVerificationIndex = srcInfo.waitingForVerificationIndex;
            dstInfo.isRegCompletedIndex = srcInfo.isRegCompletedIndex;
            // Copied with the indices so dst still sizes an OsObjectBuilder for the same table as
            // src.
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned by every getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Taken from the context as the schema's column info for this class and cast to this type; the
     * proxy never builds its own, and every accessor reads its index from this one instance.
     */
    private AaCommRealmAccountStateColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded fields copied from the context.
     * Accessors reach the row only through it, and realmGet$proxyState hands it to copyOrUpdate,
     * insert and insertOrUpdate when this proxy is their input.
     */
    private ProxyState<AaCommRealmAccountState> proxyState;

    /**
     * Package-private; within this class only createProxyInstance calls it, after filling the
     * context. proxyState is assigned only in realm$injectObjectContext, so that method must
     * already have run on this object before this body executes, or proxyState is still null on
     * the line below.
     */
    AaCommRealmAccountStateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and then proxyState from the object context and does nothing further; it
     * depends on the context still holding the values createProxyInstance put there.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call finds proxyState already set and keeps the values from the first call,
        // even if the context now holds different ones.
        if (proxyState != null) {
            return;
        }
        // createProxyInstance clears this context right after the constructor returns, so this
        // read yields the proxy's values only while construction is still in progress.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // columnInfo is assigned only here. Every accessor dereferences it, so this must run
        // before any getter or setter.
        this.columnInfo = (AaCommRealmAccountStateColumnInfo) context.getColumnInfo();
        // The ProxyState is created with this proxy as its owner before the four values below are
        // copied into it.
        this.proxyState = new ProxyState<>(this);
        // The realm is stored first; every accessor calls checkIfValid on it before touching the
        // row stored next.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // For proxies made by createProxyInstance this is the false passed to context.set there,
        // so any setter called on such a proxy while it is still under construction returns
        // without writing.
        proxyState.setAcceptDefaultValue$realm((boolean) context.getAcceptDefaultValue());
        // createProxyInstance supplies an empty list here.
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    /**
     * Reads the regType column, which setPriority writes. The stored long is narrowed with (int),
     * so 4294967297 (2^32 + 1) reads back as 1, and only values in int range survive a round trip.
     */
    @SuppressWarnings("cast")
    @Override
    public int getRank() {
        // The realm check runs before the row is read, in this getter and in every other one, so
        // whatever checkIfValid rejects is rejected before any column is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.regTypeIndex);
    }

    /**
     * Writes regType, the column getRank reads. This pattern holds for every setter here. When
     * proxyState.isUnderConstruction() is true, the write goes through the row's table with the row index and a
     * trailing true. It is dropped without error if proxyState.getAcceptDefaultValue$realm() is false. Otherwise
     * proxyState.getRealm$realm().checkIfValid() runs first and the row is written directly.
     */
    @Override
    public void setPriority(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The (long) cast widens without loss, so any int, including negative ones such as -1,
            // is stored exactly and reads back unchanged through getRank.
            row.getTable().setLong(columnInfo.regTypeIndex, row.getIndex(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Outside construction the write goes to the row object itself, with no trailing flag
            // and no row index argument.
            proxyState.getRow$realm().setLong(columnInfo.regTypeIndex, (long) value);
        }
    }

    /**
     * Reads regIdType, which setCount writes; narrowed from long with (int) as in getRank.
     */
    @SuppressWarnings("cast")
    @Override
    public int getLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // Example: setCount(-7) stores -7 as a long, and this cast returns -7 again.
        return (int) proxyState.getRow$realm().getLong(columnInfo.regIdTypeIndex);
    }

    /**
     * Writes regIdType, the column getLevel reads.
     */
    @Override
    public void setCount(int value) {
        // Same two branches as setPriority, with regIdTypeIndex in place of regTypeIndex; both
        // branches name the index, so moving this setter to another column means changing both
        // lines.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.regIdTypeIndex, row.getIndex(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.regIdTypeIndex, (long) value);
        }
    }

    /**
     * Reads regOctopusType, which setOrder writes; narrowed from long with (int) as in getRank.
     */
    @SuppressWarnings("cast")
    @Override
    public int getScore() {
        proxyState.getRealm$realm().checkIfValid();
        // getScore and setOrder share regOctopusType, and copy, insert, insertOrUpdate and
        // createDetachedCopy all read that column through getScore.
        return (int) proxyState.getRow$realm().getLong(columnInfo.regOctopusTypeIndex);
    }

    /**
     * Writes regOctopusType, the column getScore reads.
     */
    @Override
    public void setOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once and supplies both the table and the row index for the
            // table-level write on the next line.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.regOctopusTypeIndex, row.getIndex(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.regOctopusTypeIndex, (long) value);
        }
    }

    /**
     * Reads regMobileNumber, which setTitle writes. Returns null when the column holds null.
     */
    @SuppressWarnings("cast")
    @Override
    public String getCode() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the row's string for regMobileNumber, or null for a null cell; copy hands this
        // value to builder.addString unchanged, and insert skips the column when it is null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regMobileNumberIndex);
    }

    /**
     * Writes regMobileNumber, the column getCode reads. A null value takes its own call on both
     * branches instead of being stored as a string.
     */
    @Override
    public void setTitle(String value) {
        // regMobileNumberIndex appears four times, two per branch, once for the null case and once
        // for a string; all four must change together to move this setter to another column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null test comes after the default-value check, so when defaults are not accepted
            // even a null value is dropped without touching the column.
            if (value == null) {
                row.getTable().setNull(columnInfo.regMobileNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.regMobileNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // The early return after setNull keeps setString from being reached with a null value.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.regMobileNumberIndex);
                return;
            }
            // Reached only for a non-null value on a proxy outside construction, after the realm
            // check above.
            proxyState.getRow$realm().setString(columnInfo.regMobileNumberIndex, value);
        }
    }

    /**
     * Reads regEmail, which setSubtitle writes, not setColor.
     */
    @SuppressWarnings("cast")
    @Override
    public String getColor() {
        proxyState.getRealm$realm().checkIfValid();
        // Example on a managed proxy: setSubtitle("a") makes getColor() return "a", while
        // setColor("b") leaves it unchanged and makes getFooter() return "b".
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regEmailIndex);
    }

    /**
     * Writes regEmail, the column getColor reads; null is handled as in setTitle.
     */
    @Override
    public void setSubtitle(String value) {
        // Mirrors setTitle with regEmailIndex; getColor, toString's regEmail entry and every copy
        // path read the value written here.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regEmailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.regEmailIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.regEmailIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.regEmailIndex, value);
        }
    }

    /**
     * Reads araPermitCompany, which setSummaryText writes, not setIcon.
     */
    @SuppressWarnings("cast")
    @Override
    public String getIcon() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the value setSummaryText stored; toString prints it under the label
        // araPermitCompany.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.araPermitCompanyIndex);
    }

    /**
     * Writes araPermitCompany, the column getIcon reads; null is handled as in setTitle.
     */
    @Override
    public void setSummaryText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.araPermitCompanyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.araPermitCompanyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.araPermitCompanyIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.araPermitCompanyIndex, value);
        }
    }

    /**
     * Reads araPermitName, which setDetailText writes, not setImage.
     */
    @SuppressWarnings("cast")
    @Override
    public String getImage() {
        proxyState.getRealm$realm().checkIfValid();
        // getImage is the source copy uses for araPermitName and the value createDetachedCopy
        // passes to setDetailText.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.araPermitNameIndex);
    }

    /**
     * Writes araPermitName, the column getImage reads; null is handled as in setTitle.
     */
    @Override
    public void setDetailText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.araPermitNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.araPermitNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.araPermitNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.araPermitNameIndex, value);
        }
    }

    /**
     * Reads araPermitExpiryDate as a string, which setCaptionText writes, not setLabel.
     */
    @SuppressWarnings("cast")
    @Override
    public String getLabel() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a plain string; nothing here parses it as a date, so whatever text
        // setCaptionText stored comes back as it was written.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.araPermitExpiryDateIndex);
    }

    /**
     * Writes araPermitExpiryDate, the column getLabel reads; null is handled as in setTitle.
     */
    @Override
    public void setCaptionText(String value) {
        // Mirrors setTitle with araPermitExpiryDateIndex; any non-null string is stored as given,
        // and only null takes the setNull path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.araPermitExpiryDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.araPermitExpiryDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.araPermitExpiryDateIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.araPermitExpiryDateIndex, value);
        }
    }

    /**
     * Reads araPermitNumber, which setFooterText writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String getNote() {
        proxyState.getRealm$realm().checkIfValid();
        // Read by copy into araPermitNumber and by createDetachedCopy into setFooterText.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.araPermitNumberIndex);
    }

    /**
     * Writes araPermitNumber, the column getNote reads; null is handled as in setTitle.
     */
    @Override
    public void setFooterText(String value) {
        // Mirrors setTitle with araPermitNumberIndex; the value written here is what getNote
        // returns and what copy writes back into araPermitNumber.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.araPermitNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.araPermitNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.araPermitNumberIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.araPermitNumberIndex, value);
        }
    }

    /**
     * Reads octopusNumber, which setRankLabel writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String getSummary() {
        proxyState.getRealm$realm().checkIfValid();
        // getSummary feeds octopusNumber in copy, insert and insertOrUpdate, and setRankLabel in
        // createDetachedCopy.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.octopusNumberIndex);
    }

    /**
     * Writes octopusNumber, the column getSummary reads; null is handled as in setTitle.
     */
    @Override
    public void setRankLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.octopusNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.octopusNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.octopusNumberIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.octopusNumberIndex, value);
        }
    }

    /**
     * Reads octopusName, which setLevelLabel writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String getDetail() {
        proxyState.getRealm$realm().checkIfValid();
        // Example: setLevelLabel(null) on a managed proxy takes the setNull path, after which this
        // returns null and toString prints octopusName:null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.octopusNameIndex);
    }

    /**
     * Writes octopusName, the column getDetail reads; null is handled as in setTitle.
     */
    @Override
    public void setLevelLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.octopusNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.octopusNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.octopusNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.octopusNameIndex, value);
        }
    }

    /**
     * Reads octopusSurname, which setScoreLabel writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String getHint() {
        proxyState.getRealm$realm().checkIfValid();
        // Paired with setScoreLabel on octopusSurname; toString prints this value under the
        // octopusSurname label.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.octopusSurnameIndex);
    }

    /**
     * Writes octopusSurname, the column getHint reads; null is handled as in setTitle.
     */
    @Override
    public void setScoreLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.octopusSurnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.octopusSurnameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.octopusSurnameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.octopusSurnameIndex, value);
        }
    }

    /**
     * Reads octopusGivenName, which setCode writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String getCaption() {
        proxyState.getRealm$realm().checkIfValid();
        // getCaption, not getCode, is the getter for octopusGivenName, and copy and both insert
        // methods use it for that column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.octopusGivenNameIndex);
    }

    /**
     * Writes octopusGivenName, read back by getCaption. getCode reads regMobileNumber, so setCode
     * followed by getCode does not return the value just set.
     */
    @Override
    public void setCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.octopusGivenNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.octopusGivenNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.octopusGivenNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.octopusGivenNameIndex, value);
        }
    }

    /**
     * Reads sasvCheckResponseJson, which setColor writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String getFooter() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the text of sasvCheckResponseJson without parsing it; toString appends it whole
        // between braces.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sasvCheckResponseJsonIndex);
    }

    /**
     * Writes sasvCheckResponseJson, read back by getFooter. getColor reads regEmail instead.
     */
    @Override
    public void setColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null clears sasvCheckResponseJson, the column this setter's index names, while
            // regEmail, which getColor reads, keeps its value.
            if (value == null) {
                row.getTable().setNull(columnInfo.sasvCheckResponseJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sasvCheckResponseJsonIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sasvCheckResponseJsonIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.sasvCheckResponseJsonIndex, value);
        }
    }

    /**
     * Reads sasvInitResponseJson, which setIcon writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String getHeader() {
        proxyState.getRealm$realm().checkIfValid();
        // Paired with setIcon on sasvInitResponseJson, and read by copy for that same column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sasvInitResponseJsonIndex);
    }

    /**
     * Writes sasvInitResponseJson, read back by getHeader. getIcon reads araPermitCompany instead.
     */
    @Override
    public void setIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null clears sasvInitResponseJson; araPermitCompany, which getIcon reads, keeps its
            // value.
            if (value == null) {
                row.getTable().setNull(columnInfo.sasvInitResponseJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sasvInitResponseJsonIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sasvInitResponseJsonIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.sasvInitResponseJsonIndex, value);
        }
    }

    /**
     * Reads companyId, which setImage writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String getTag() {
        proxyState.getRealm$realm().checkIfValid();
        // companyId is read and written as a string like the other text columns, and getTag is the
        // only getter for it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyIdIndex);
    }

    /**
     * Writes companyId, read back by getTag. getImage reads araPermitName instead.
     */
    @Override
    public void setImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.companyIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.companyIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.companyIdIndex, value);
        }
    }

    /**
     * Reads customCompanyName, which setLabel writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String getKey() {
        proxyState.getRealm$realm().checkIfValid();
        // The getter for customCompanyName; createDetachedCopy copies its value with setLabel.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customCompanyNameIndex);
    }

    /**
     * Writes customCompanyName, read back by getKey. getLabel reads araPermitExpiryDate instead.
     */
    @Override
    public void setLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Example: setLabel(null) clears customCompanyName, after which getKey() returns null
            // while getLabel() still returns the araPermitExpiryDate value.
            if (value == null) {
                row.getTable().setNull(columnInfo.customCompanyNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customCompanyNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customCompanyNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.customCompanyNameIndex, value);
        }
    }

    /**
     * Reads waitingForVerification, which setEnabled writes.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored boolean is returned as read; the (boolean) cast changes nothing.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.waitingForVerificationIndex);
    }

    /**
     * Writes waitingForVerification, the column isEnabled reads.
     */
    @Override
    public void setEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Booleans have no null case, so unlike the string setters each branch makes a single
            // write.
            row.getTable().setBoolean(columnInfo.waitingForVerificationIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.waitingForVerificationIndex, value);
        }
    }

    /**
     * Reads isRegCompleted, which setPinned writes.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isVisible() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRegCompletedIndex);
    }

    /**
     * Writes isRegCompleted, the column isVisible reads; there is no setVisible here.
     */
    @Override
    public void setPinned(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isRegCompletedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isRegCompletedIndex, value);
        }
    }

    /**
     * Declares the 19 columns in the same order as the index fields of a. The last flag is true
     * for the three INTEGER and two BOOLEAN columns and false for the fourteen STRING columns.
     * Only the string setters have a null path.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmAccountState", 19, 0);
        // The three INTEGER columns are read with getLong and written with setLong, so the stored
        // values are longs even though the accessors take and return int.
        builder.addPersistedProperty("regType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("regIdType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("regOctopusType", RealmFieldType.INTEGER, false, false, true);
        // The fourteen STRING columns run from here down to customCompanyName, and insert and
        // insertOrUpdate give each of them a null check that the INTEGER and BOOLEAN columns lack.
        builder.addPersistedProperty("regMobileNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("regEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("araPermitCompany", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("araPermitName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("araPermitExpiryDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("araPermitNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("octopusNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("octopusName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("octopusSurname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("octopusGivenName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sasvCheckResponseJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sasvInitResponseJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("companyId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customCompanyName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("waitingForVerification", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isRegCompleted", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema a realm is expected to hold for this class; the column-info constructor
     * instead reads indices from the schema actually stored.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-info object on every call, with all indices looked up in the given
     * schema.
     */
    public static AaCommRealmAccountStateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmAccountStateColumnInfo(schemaInfo);
    }

    /**
     * Fills the object context with realm, row and this class's column info before constructing
     * the proxy, then calls context.clear(). realm$injectObjectContext reads its values from that same context.
     */
    private static AaCommRealmAccountStateRealmProxy createProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The column info comes from realm's schema for this class; false and the empty list
        // become the proxy's default-value flag and excluded fields in realm$injectObjectContext.
        context.set(realm, row, realm.getSchema().getColumnInfo(AaCommRealmAccountState.class), false, Collections.<String> emptyList());
        final AaCommRealmAccountStateRealmProxy obj = new AaCommRealmAccountStateRealmProxy();
        // Emptied once the constructor returns, since the proxy copied everything it needs while
        // being built.
        context.clear();
        return obj;
    }

    /**
     * Returns a managed AaCommRealmAccountState in realm for object. The checks run in a fixed
     * order: a proxy of a realm on another thread throws, a proxy of a realm with the same path is
     * returned as is, a source already in cache returns its copy, and anything else goes to copy
     * for a new row. An unmanaged object always reaches the cache lookup.
     */
    public static AaCommRealmAccountState copyOrUpdate(Realm realm, AaCommRealmAccountStateColumnInfo columnInfo, AaCommRealmAccountState object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This check runs before the getPath() shortcut below, so a proxy held by another thread throws
        // even when getPath() matches. A proxy whose proxyState has no realm skips both checks and is
        // copied like an unmanaged object.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            // Thrown before anything is read from object or written to realm.
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose realm has the same getPath() as the target is handed back as is: no new row and
        // no cache entry.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The same instance comes back, so later changes made through it still go to its own
            // row.
            return object;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source already copied during this call maps to its existing copy, so one object never
        // yields two rows. Anything not found here goes to copy().
        Object realmObject = (RealmObjectProxy) cache.get(object);
        // A hit is cast and returned without any check of which realm it belongs to.
        if (realmObject != null) {
            return (AaCommRealmAccountState) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Makes a new row in realm from newObject's values and wraps it in a fresh proxy. Values are
     * read through newObject's own getters, so the source may be an unmanaged object or a proxy of
     * another realm, while every destination index comes from the columnInfo argument. The cache
     * entry is added only after the row exists.
     */
    public static AaCommRealmAccountState copy(Realm realm, AaCommRealmAccountStateColumnInfo columnInfo, AaCommRealmAccountState newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here, so callers entering copy() directly also get at most
        // one row per source object.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
           // Returned as the earlier copy, without creating a builder or a second row.
           return (AaCommRealmAccountState) realmObjectProxy;
        }

        // The table comes from realm while the indices come from columnInfo, so both must describe
        // the same schema. The builder is sized by maxColumnIndexValue.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(AaCommRealmAccountState.class), columnInfo.maxColumnIndexValue, flags);

        // createDetachedCopy applies the same cast to a plain AaCommRealmAccountState, so
        // unmanaged objects and proxies alike pass through here.
        AaCommRealmAccountStateRealmProxyInterface realmObjectSource = (AaCommRealmAccountStateRealmProxyInterface) newObject;

        // Pairing follows the columns, not the accessor names. On a proxy source getRank reads
        // regType and getCaption reads octopusGivenName, and each value here lands in the column
        // its getter reads.
        builder.addInteger(columnInfo.regTypeIndex, realmObjectSource.getRank());
        builder.addInteger(columnInfo.regIdTypeIndex, realmObjectSource.getLevel());
        builder.addInteger(columnInfo.regOctopusTypeIndex, realmObjectSource.getScore());
        // String getters may return null; the value goes to builder.addString as it is, and no
        // null check is made here.
        builder.addString(columnInfo.regMobileNumberIndex, realmObjectSource.getCode());
        builder.addString(columnInfo.regEmailIndex, realmObjectSource.getColor());
        builder.addString(columnInfo.araPermitCompanyIndex, realmObjectSource.getIcon());
        builder.addString(columnInfo.araPermitNameIndex, realmObjectSource.getImage());
        builder.addString(columnInfo.araPermitExpiryDateIndex, realmObjectSource.getLabel());
        builder.addString(columnInfo.araPermitNumberIndex, realmObjectSource.getNote());
        builder.addString(columnInfo.octopusNumberIndex, realmObjectSource.getSummary());
        builder.addString(columnInfo.octopusNameIndex, realmObjectSource.getDetail());
        builder.addString(columnInfo.octopusSurnameIndex, realmObjectSource.getHint());
        builder.addString(columnInfo.octopusGivenNameIndex, realmObjectSource.getCaption());
        builder.addString(columnInfo.sasvCheckResponseJsonIndex, realmObjectSource.getFooter());
        builder.addString(columnInfo.sasvInitResponseJsonIndex, realmObjectSource.getHeader());
        builder.addString(columnInfo.companyIdIndex, realmObjectSource.getTag());
        builder.addString(columnInfo.customCompanyNameIndex, realmObjectSource.getKey());
        // The booleans close the list, in the same order as in createExpectedObjectSchemaInfo.
        builder.addBoolean(columnInfo.waitingForVerificationIndex, realmObjectSource.isEnabled());
        builder.addBoolean(columnInfo.isRegCompletedIndex, realmObjectSource.isVisible());

        // The row is created only by builder.createNewObject(), after all nineteen columns have been added. The
        // proxy is then built on top of that row.
        Row row = builder.createNewObject();
        // createProxyInstance takes its column info from realm.getSchema(), not from the
        // columnInfo argument; both must hold the same indices, or the returned proxy reads
        // different columns from those the builder wrote.
        AaCommRealmAccountStateRealmProxy realmObjectCopy = createProxyInstance(realm, row);
        // Keyed by the source object, so a later copyOrUpdate or copy of the same instance with
        // this cache returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Creates a new row for every object not already in this realm. cache is only written, never
     * read, so passing the same unmanaged object twice adds two rows. Null strings are skipped,
     * leaving those columns as the new row started. The three integer and two boolean columns are
     * always written.
     */
    public static long insert(Realm realm, AaCommRealmAccountState object, Map<RealmModel, Long> cache) {
        // An object already in a realm with the same getPath() writes nothing and returns its existing
        // row index.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The existing row index is returned, and cache gets no entry for this object.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Unlike copy, insert looks up the table and column info from realm itself on every call.
        Table table = realm.getTable(AaCommRealmAccountState.class);
        // The native pointer is taken once and reused for every column write on this row.
        long tableNativePtr = table.getNativePtr();
        AaCommRealmAccountStateColumnInfo columnInfo = (AaCommRealmAccountStateColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmAccountState.class);
        // The row is created before any value is read from object, so the writes below fill a row
        // that already exists in the table.
        long rowIndex = OsObject.createRow(table);
        // The index is stored in cache as soon as the row exists, before any column value is
        // written.
        cache.put(object, rowIndex);
        // Every native write here ends with false, where the setters under construction pass true
        // to their table-level calls. getRank's int is widened to long for the call.
        Table.nativeSetLong(tableNativePtr, columnInfo.regTypeIndex, rowIndex, ((AaCommRealmAccountStateRealmProxyInterface) object).getRank(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.regIdTypeIndex, rowIndex, ((AaCommRealmAccountStateRealmProxyInterface) object).getLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.regOctopusTypeIndex, rowIndex, ((AaCommRealmAccountStateRealmProxyInterface) object).getScore(), false);
        // Each string getter runs once into a local, so the null test and the write see the same
        // value.
        String realmGet$code = ((AaCommRealmAccountStateRealmProxyInterface) object).getCode();
        // A null here leaves the column untouched. insertOrUpdate writes an explicit null instead.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regMobileNumberIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$color = ((AaCommRealmAccountStateRealmProxyInterface) object).getColor();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regEmailIndex, rowIndex, realmGet$color, false);
        }
        String realmGet$icon = ((AaCommRealmAccountStateRealmProxyInterface) object).getIcon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.araPermitCompanyIndex, rowIndex, realmGet$icon, false);
        }
        String realmGet$image = ((AaCommRealmAccountStateRealmProxyInterface) object).getImage();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.araPermitNameIndex, rowIndex, realmGet$image, false);
        }
        String realmGet$label = ((AaCommRealmAccountStateRealmProxyInterface) object).getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.araPermitExpiryDateIndex, rowIndex, realmGet$label, false);
        }
        String realmGet$note = ((AaCommRealmAccountStateRealmProxyInterface) object).getNote();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.araPermitNumberIndex, rowIndex, realmGet$note, false);
        }
        String realmGet$summary = ((AaCommRealmAccountStateRealmProxyInterface) object).getSummary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.octopusNumberIndex, rowIndex, realmGet$summary, false);
        }
        String realmGet$detail = ((AaCommRealmAccountStateRealmProxyInterface) object).getDetail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.octopusNameIndex, rowIndex, realmGet$detail, false);
        }
        String realmGet$hint = ((AaCommRealmAccountStateRealmProxyInterface) object).getHint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.octopusSurnameIndex, rowIndex, realmGet$hint, false);
        }
        String realmGet$caption = ((AaCommRealmAccountStateRealmProxyInterface) object).getCaption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.octopusGivenNameIndex, rowIndex, realmGet$caption, false);
        }
        String realmGet$footer = ((AaCommRealmAccountStateRealmProxyInterface) object).getFooter();
        if (realmGet$footer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sasvCheckResponseJsonIndex, rowIndex, realmGet$footer, false);
        }
        String realmGet$header = ((AaCommRealmAccountStateRealmProxyInterface) object).getHeader();
        if (realmGet$header != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sasvInitResponseJsonIndex, rowIndex, realmGet$header, false);
        }
        String realmGet$tag = ((AaCommRealmAccountStateRealmProxyInterface) object).getTag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIdIndex, rowIndex, realmGet$tag, false);
        }
        String realmGet$key = ((AaCommRealmAccountStateRealmProxyInterface) object).getKey();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customCompanyNameIndex, rowIndex, realmGet$key, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.waitingForVerificationIndex, rowIndex, ((AaCommRealmAccountStateRealmProxyInterface) object).isEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegCompletedIndex, rowIndex, ((AaCommRealmAccountStateRealmProxyInterface) object).isVisible(), false);
        // The same index is already stored in cache under object.
        return rowIndex;
    }

    /**
     * Differs from insert only in the null branches: every string column is written, with
     * nativeSetNull for a null source value. It still creates a fresh row for each object not
     * already in this realm and never looks up an existing row.
     */
    public static long insertOrUpdate(Realm realm, AaCommRealmAccountState object, Map<RealmModel, Long> cache) {
        // The same-path shortcut as in insert: an object already in a realm with this path returns
        // its index, and none of its columns is rewritten.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AaCommRealmAccountState.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmAccountStateColumnInfo columnInfo = (AaCommRealmAccountStateColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmAccountState.class);
        // As in insert, the row exists before any column is written; nothing looks for a matching
        // row to update.
        long rowIndex = OsObject.createRow(table);
        // Calling this twice with one unmanaged object yields two rows; cache then holds only the
        // second index, since put replaces the first under the same key.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.regTypeIndex, rowIndex, ((AaCommRealmAccountStateRealmProxyInterface) object).getRank(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.regIdTypeIndex, rowIndex, ((AaCommRealmAccountStateRealmProxyInterface) object).getLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.regOctopusTypeIndex, rowIndex, ((AaCommRealmAccountStateRealmProxyInterface) object).getScore(), false);
        String realmGet$code = ((AaCommRealmAccountStateRealmProxyInterface) object).getCode();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regMobileNumberIndex, rowIndex, realmGet$code, false);
        } else {
            // An explicit null, so the column never keeps a value from anywhere else.
            Table.nativeSetNull(tableNativePtr, columnInfo.regMobileNumberIndex, rowIndex, false);
        }
        String realmGet$color = ((AaCommRealmAccountStateRealmProxyInterface) object).getColor();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regEmailIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regEmailIndex, rowIndex, false);
        }
        String realmGet$icon = ((AaCommRealmAccountStateRealmProxyInterface) object).getIcon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.araPermitCompanyIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.araPermitCompanyIndex, rowIndex, false);
        }
        String realmGet$image = ((AaCommRealmAccountStateRealmProxyInterface) object).getImage();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.araPermitNameIndex, rowIndex, realmGet$image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.araPermitNameIndex, rowIndex, false);
        }
        String realmGet$label = ((AaCommRealmAccountStateRealmProxyInterface) object).getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.araPermitExpiryDateIndex, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.araPermitExpiryDateIndex, rowIndex, false);
        }
        String realmGet$note = ((AaCommRealmAccountStateRealmProxyInterface) object).getNote();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.araPermitNumberIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.araPermitNumberIndex, rowIndex, false);
        }
        String realmGet$summary = ((AaCommRealmAccountStateRealmProxyInterface) object).getSummary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.octopusNumberIndex, rowIndex, realmGet$summary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.octopusNumberIndex, rowIndex, false);
        }
        String realmGet$detail = ((AaCommRealmAccountStateRealmProxyInterface) object).getDetail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.octopusNameIndex, rowIndex, realmGet$detail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.octopusNameIndex, rowIndex, false);
        }
        String realmGet$hint = ((AaCommRealmAccountStateRealmProxyInterface) object).getHint();
        if (realmGet$hint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.octopusSurnameIndex, rowIndex, realmGet$hint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.octopusSurnameIndex, rowIndex, false);
        }
        String realmGet$caption = ((AaCommRealmAccountStateRealmProxyInterface) object).getCaption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.octopusGivenNameIndex, rowIndex, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.octopusGivenNameIndex, rowIndex, false);
        }
        String realmGet$footer = ((AaCommRealmAccountStateRealmProxyInterface) object).getFooter();
        if (realmGet$footer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sasvCheckResponseJsonIndex, rowIndex, realmGet$footer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sasvCheckResponseJsonIndex, rowIndex, false);
        }
        String realmGet$header = ((AaCommRealmAccountStateRealmProxyInterface) object).getHeader();
        if (realmGet$header != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sasvInitResponseJsonIndex, rowIndex, realmGet$header, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sasvInitResponseJsonIndex, rowIndex, false);
        }
        String realmGet$tag = ((AaCommRealmAccountStateRealmProxyInterface) object).getTag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIdIndex, rowIndex, realmGet$tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyIdIndex, rowIndex, false);
        }
        String realmGet$key = ((AaCommRealmAccountStateRealmProxyInterface) object).getKey();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customCompanyNameIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customCompanyNameIndex, rowIndex, false);
        }
        // The boolean writes are the same as in insert; only the string columns differ between the
        // two methods.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.waitingForVerificationIndex, rowIndex, ((AaCommRealmAccountStateRealmProxyInterface) object).isEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegCompletedIndex, rowIndex, ((AaCommRealmAccountStateRealmProxyInterface) object).isVisible(), false);
        return rowIndex;
    }

    /**
     * Builds an unmanaged AaCommRealmAccountState holding realmObject's values. Returns null when realmObject is
     * null or currentDepth exceeds maxDepth. With maxDepth 0, only a call at depth 0 produces a
     * copy.
     */
    public static AaCommRealmAccountState createDetachedCopy(AaCommRealmAccountState realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: calls at depths 0 and 1 produce a copy, while a call at depth 2
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // Check the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AaCommRealmAccountState unmanagedObject;
        if (cachedObject == null) {
            // Create unmanaged copy of the object and save it in the cache
            unmanagedObject = new AaCommRealmAccountState();
            // The entry exists before any field is copied, recording currentDepth as the
            // shallowest depth at which this object has been reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // This return skips the field copy, so the cached object keeps the values from its
                // earlier fill.
                return (AaCommRealmAccountState) cachedObject.object;
            } else {
                // The same object is refilled rather than replaced, so callers that already hold
                // it see the new values.
                unmanagedObject = (AaCommRealmAccountState) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Both sides are cast to the proxy interface, so the plain object and the proxy are called
        // through the same accessor names.
        AaCommRealmAccountStateRealmProxyInterface unmanagedCopy = (AaCommRealmAccountStateRealmProxyInterface) unmanagedObject;
        AaCommRealmAccountStateRealmProxyInterface realmSource = (AaCommRealmAccountStateRealmProxyInterface) realmObject;

        // Each setter is paired with the getter the proxy maps to the same column: setPriority and
        // getRank both use regType, setCode and getCaption both use octopusGivenName. Pairing by
        // name instead, as setCode with getCode, would move regMobileNumber into octopusGivenName.
        unmanagedCopy.setPriority(realmSource.getRank());
        unmanagedCopy.setCount(realmSource.getLevel());
        unmanagedCopy.setOrder(realmSource.getScore());
        unmanagedCopy.setTitle(realmSource.getCode());
        unmanagedCopy.setSubtitle(realmSource.getColor());
        unmanagedCopy.setSummaryText(realmSource.getIcon());
        unmanagedCopy.setDetailText(realmSource.getImage());
        unmanagedCopy.setCaptionText(realmSource.getLabel());
        unmanagedCopy.setFooterText(realmSource.getNote());
        unmanagedCopy.setRankLabel(realmSource.getSummary());
        unmanagedCopy.setLevelLabel(realmSource.getDetail());
        unmanagedCopy.setScoreLabel(realmSource.getHint());
        unmanagedCopy.setCode(realmSource.getCaption());
        // setColor receives getFooter's value, which on a proxy source is sasvCheckResponseJson,
        // the column setColor writes on a proxy.
        unmanagedCopy.setColor(realmSource.getFooter());
        unmanagedCopy.setIcon(realmSource.getHeader());
        unmanagedCopy.setImage(realmSource.getTag());
        unmanagedCopy.setLabel(realmSource.getKey());
        // Boolean pairs follow the same rule: isEnabled with setEnabled on waitingForVerification,
        // isVisible with setPinned on isRegCompleted.
        unmanagedCopy.setEnabled(realmSource.isEnabled());
        unmanagedCopy.setPinned(realmSource.isVisible());

        // The object returned is the one stored in cache, so a repeat visit at the same or a
        // greater depth returns this same instance.
        return unmanagedObject;
    }

    /**
     * Lists every column under its stored name with the value its getter reads from that column,
     * in schema order; a null string prints as the text null. An invalid object yields only the
     * text Invalid object, and no column is read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // RealmObject.isValid decides before any getter runs, so the getters' own realm checks are
        // reached only for a valid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result has the form AaCommRealmAccountState = proxy[{regType:1},{regIdType:0},...]
        // with one braced entry per column and commas between entries.
        StringBuilder stringBuilder = new StringBuilder("AaCommRealmAccountState = proxy[");
        stringBuilder.append("{regType:");
        stringBuilder.append(getRank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regIdType:");
        stringBuilder.append(getLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regOctopusType:");
        stringBuilder.append(getScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regMobileNumber:");
        // A non-null string is read twice here, once for the test and once to append it; a null
        // one is read once and replaced by the text null.
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regEmail:");
        stringBuilder.append(getColor() != null ? getColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{araPermitCompany:");
        stringBuilder.append(getIcon() != null ? getIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{araPermitName:");
        stringBuilder.append(getImage() != null ? getImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{araPermitExpiryDate:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{araPermitNumber:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{octopusNumber:");
        stringBuilder.append(getSummary() != null ? getSummary() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{octopusName:");
        stringBuilder.append(getDetail() != null ? getDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{octopusSurname:");
        stringBuilder.append(getHint() != null ? getHint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // getCaption, not getCode, supplies octopusGivenName, just as getCode supplied
        // regMobileNumber above; each label names the column its getter reads.
        stringBuilder.append("{octopusGivenName:");
        stringBuilder.append(getCaption() != null ? getCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // sasvCheckResponseJson is read through getFooter, the getter for the column setColor
        // writes.
        stringBuilder.append("{sasvCheckResponseJson:");
        stringBuilder.append(getFooter() != null ? getFooter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sasvInitResponseJson:");
        stringBuilder.append(getHeader() != null ? getHeader() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyId:");
        stringBuilder.append(getTag() != null ? getTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customCompanyName:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waitingForVerification:");
        stringBuilder.append(isEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRegCompleted:");
        stringBuilder.append(isVisible());
        stringBuilder.append("}");
        // Closes the list opened by proxy[; no comma follows the last entry.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives copyOrUpdate, insert and insertOrUpdate access to another proxy's realm and row; it
     * returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. No column value is hashed, so writes to the row leave the hash
     * unchanged.
     */
    @Override
    public int hashCode() {
        // getPath supplies the first hashed value, read from the proxy's realm just as equals
        // reads it.
        String realmName = proxyState.getRealm$realm().getPath();
        // The table name comes from the row's own table, so it names the stored table rather than
        // the Java class.
        String tableName = proxyState. getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // Starting from 17, each step multiplies by 31 before adding, so the three values are
        // mixed in order; a null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: for index 4294967301 (2^32 + 5) the shift gives 1,
        // the XOR gives 4294967300, and the int cast keeps 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share realm path, table name and row index. Column values
     * are never compared, so two rows with identical contents are unequal, and a proxy's equality
     * does not change when its row's values do.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass must match exactly, so an unmanaged AaCommRealmAccountState is never equal to a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // The cast cannot fail after the exact class check above.
        AaCommRealmAccountStateRealmProxy aObj = (AaCommRealmAccountStateRealmProxy) o;

        // Both proxies are read through their proxyState, so each must have gone through
        // realm$injectObjectContext.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aObj.proxyState.getRealm$realm().getPath();
        // Two null values count as a match here and in the table check below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aObj.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Example: proxies for row 3 of this table in two Realm instances opened on the same path
        // are equal; rows 3 and 4 are not, whatever they hold.
        if (proxyState.getRow$realm().getIndex() != aObj.proxyState.getRow$realm().getIndex()) {
            return false;
        }

        // Reached only when path, table name and row index all match.
        return true;
    }

}
