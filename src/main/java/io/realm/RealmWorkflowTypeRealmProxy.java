package io.realm;

import com.galvinia.soltenor.realm.model.RealmWorkflowCustomField;
import com.galvinia.soltenor.realm.model.RealmWorkflowStage;
import com.galvinia.soltenor.realm.model.RealmWorkflowType;
import com.galvinia.soltenor.realm.model.RealmWorkflowTeamTemplate;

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
import java.util.Map;
import java.util.Set;

// Managed proxy for RealmWorkflowType: every accessor reads or writes the backing row.
public class RealmWorkflowTypeRealmProxy extends RealmWorkflowType implements RealmWorkflowTypeRealmProxyInterface, RealmObjectProxy {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo() always returns this same instance.
     */
    private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();
    // Column keys of the RealmWorkflowType table
    private RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo b;
    /**
     * Null until realm$injectObjectContext runs, and every accessor relies on it being set.
     */
    private ProxyState<RealmWorkflowType> c;
    // Cached managed lists for stages, customFields and enabledTeamIds
    private RealmList<RealmWorkflowStage> d;
    private RealmList<RealmWorkflowCustomField> e;
    private RealmList<String> f;

    RealmWorkflowTypeRealmProxy() {
        // Ends the construction phase; from here on every setter takes the checked path. c must
        // already be set when this body runs, which is why newProxyInstance(BaseRealm, Row) fills
        // BaseRealm.objectContext before calling new.
        c.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once. A second call keeps the existing ProxyState and column keys.
        if (c != null) {
            return;
        }
        // The thread-local context holds data only between set and clear in newProxyInstance(BaseRealm, Row) on
        // the same thread.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        b = (RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo) context.getColumnInfo();
        c = new ProxyState<RealmWorkflowType>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludedFields());
    }

    // dbRecordCreateTime
    @Override
    public long realmGet$setupTimestamp() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getLong(b.b);
    }

    @Override
    public void realmSet$setupTimestamp(long value) {
        // During construction a value is written only when the context accepts defaults, and then
        // with the default flag set on the table write. Otherwise assignments made while the
        // object is being built are dropped, so they cannot overwrite the stored row. This path
        // also skips checkIfValid.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.b, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.b, value);
    }

    // formNoFormat
    @Override
    public String realmGet$setupName() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.c);
    }

    @Override
    public void realmSet$setupName(String value) {
        // Same construction rule as realmSet$setupTimestamp(long). Null is written as an explicit null because the
        // string columns are nullable in createExpectedObjectSchemaInfo().
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.c, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.c, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.c);
            return;
        }
        c.getRow$realm().setString(b.c, value);
    }

    // name
    @Override
    public String realmGet$setupDetails() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.d);
    }

    @Override
    public void realmSet$setupDetails(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.d, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.d, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.d);
            return;
        }
        c.getRow$realm().setString(b.d, value);
    }

    // typeId
    @Override
    public String realmGet$setupIcon() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.e);
    }

    @Override
    public void realmSet$setupIcon(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.e, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.e, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.e);
            return;
        }
        c.getRow$realm().setString(b.e, value);
    }

    // templateId
    @Override
    public String realmGet$setupCode() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.f);
    }

    @Override
    public void realmSet$setupCode(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.f, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.f, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.f);
            return;
        }
        c.getRow$realm().setString(b.f, value);
    }

    // companyDomain
    @Override
    public String realmGet$setupSlug() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.g);
    }

    @Override
    public void realmSet$setupSlug(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.g, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.g, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.g);
            return;
        }
        c.getRow$realm().setString(b.g, value);
    }

    // visibleToMember
    @Override
    public int realmGet$setupOrder() {
        c.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer that is read back through an int cast, so only the low
        // 32 bits survive: a stored 4294967297 reads as 1. The setter widens an int, so values
        // written here always fit.
        return (int) c.getRow$realm().getLong(b.h);
    }

    @Override
    public void realmSet$setupOrder(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.h, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.h, value);
    }

    // visibleInAppMenu
    @Override
    public int realmGet$setupAccent() {
        c.getRealm$realm().checkIfValid();
        // Same int truncation on read as realmGet$setupOrder().
        return (int) c.getRow$realm().getLong(b.i);
    }

    @Override
    public void realmSet$setupAccent(int value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            row.getTable().setLong(b.i, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setLong(b.i, value);
    }

    // listFormat
    @Override
    public String realmGet$setupSubtitle() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.j);
    }

    @Override
    public void realmSet$setupSubtitle(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.j, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.j, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.j);
            return;
        }
        c.getRow$realm().setString(b.j, value);
    }

    // teamTemplate
    @Override
    public RealmWorkflowTeamTemplate realmGet$setupOwner() {
        c.getRealm$realm().checkIfValid();
        if (c.getRow$realm().isNullLink(b.k)) {
            return null;
        }
        // The linked row is wrapped in a RealmWorkflowTeamTemplate on each call, so repeated calls may return
        // different instances for the same row.
        return c.getRealm$realm().get(RealmWorkflowTeamTemplate.class, c.getRow$realm().getLink(b.k), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$setupOwner(RealmWorkflowTeamTemplate value) {
        // During construction, a field listed in the excluded set is left untouched. An unmanaged
        // value is first copied into this Realm so that it has a row to link to; the cast expects
        // the context Realm to be a Realm.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c.getExcludeFields$realm().contains("teamTemplate")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) c.getRealm$realm()).copyToRealm(value);
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.nullifyLink(b.k);
                return;
            }
            c.checkValidObject(value);
            row.getTable().setLink(b.k, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        // Outside construction nothing is copied. value must already be managed, because its row
        // index is read through RealmObjectProxy as the link target. Null clears the link.
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().nullifyLink(b.k);
            return;
        }
        c.checkValidObject(value);
        c.getRow$realm().setLink(b.k, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    // stages
    @Override
    public RealmList<RealmWorkflowStage> realmGet$setupPages() {
        c.getRealm$realm().checkIfValid();
        // The list wrapper is built once per proxy and reused afterwards. checkIfValid still runs
        // on every call, before the cached list is returned.
        RealmList<RealmWorkflowStage> cached = this.d;
        if (cached != null) {
            return cached;
        }
        OsList osList = c.getRow$realm().getModelList(b.l);
        this.d = new RealmList<RealmWorkflowStage>(RealmWorkflowStage.class, osList, c.getRealm$realm());
        return this.d;
    }

    @Override
    public void realmSet$setupPages(RealmList<RealmWorkflowStage> value) {
        // Unlike the scalar setters, this construction branch does not return once it has checked
        // the flags. It only turns an unmanaged list into one whose items are managed, copying
        // unmanaged items with copyToRealm, and then falls through to the shared write below. A
        // list that is already managed is used as it is.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c.getExcludeFields$realm().contains("stages")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) c.getRealm$realm();
                RealmList<RealmWorkflowStage> managedList = new RealmList<RealmWorkflowStage>();
                for (RealmWorkflowStage item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedList.add(realm.copyToRealm(item));
                        continue;
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }
        c.getRealm$realm().checkIfValid();
        OsList osList = c.getRow$realm().getModelList(b.l);
        // Equal sizes: overwrite in place instead of clearing the list
        if (value != null && value.size() == osList.size()) {
            // A list assigned to itself always has equal sizes, so this branch rewrites each slot
            // from value instead of clearing first. Clearing would also empty value when it is
            // this object's own managed list, because both view the same stored list.
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmWorkflowStage item = value.get(i);
                c.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value leaves the list empty. A list of a different size is cleared and
            // rebuilt in its own order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmWorkflowStage item = value.get(i);
                c.checkValidObject(item);
                osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    // customFields
    @Override
    public RealmList<RealmWorkflowCustomField> realmGet$setupTasks() {
        c.getRealm$realm().checkIfValid();
        RealmList<RealmWorkflowCustomField> cached = this.e;
        if (cached != null) {
            return cached;
        }
        OsList osList = c.getRow$realm().getModelList(b.m);
        this.e = new RealmList<RealmWorkflowCustomField>(RealmWorkflowCustomField.class, osList, c.getRealm$realm());
        return this.e;
    }

    @Override
    public void realmSet$setupTasks(RealmList<RealmWorkflowCustomField> value) {
        // Same construction and write rules as realmSet$setupPages(RealmList<RealmWorkflowStage>).
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c.getExcludeFields$realm().contains("customFields")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) c.getRealm$realm();
                RealmList<RealmWorkflowCustomField> managedList = new RealmList<RealmWorkflowCustomField>();
                for (RealmWorkflowCustomField item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedList.add(realm.copyToRealm(item));
                        continue;
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }
        c.getRealm$realm().checkIfValid();
        OsList osList = c.getRow$realm().getModelList(b.m);
        // Equal sizes: overwrite in place instead of clearing the list
        if (value != null && value.size() == osList.size()) {
            // A self-assignment keeps its contents for the same reason as in realmSet$setupPages(RealmList<RealmWorkflowStage>):
            // slots are overwritten, never cleared first.
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmWorkflowCustomField item = value.get(i);
                c.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmWorkflowCustomField item = value.get(i);
                c.checkValidObject(item);
                osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    // lowercaseName
    @Override
    public String realmGet$setupIntro() {
        c.getRealm$realm().checkIfValid();
        return c.getRow$realm().getString(b.n);
    }

    @Override
    public void realmSet$setupIntro(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.n, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.n, row.getIndex(), value, true);
            return;
        }
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.n);
            return;
        }
        c.getRow$realm().setString(b.n, value);
    }

    // enabledTeamIds
    @Override
    public RealmList<String> realmGet$setupTags() {
        c.getRealm$realm().checkIfValid();
        RealmList<String> cached = this.f;
        if (cached != null) {
            return cached;
        }
        OsList osList = c.getRow$realm().getValueList(b.o, RealmFieldType.STRING_LIST);
        this.f = new RealmList<String>(String.class, osList, c.getRealm$realm());
        return this.f;
    }

    /**
     * The whole list is cleared and rebuilt on every call. Null elements are kept as null entries,
     * and a null value leaves the list empty. During construction only the default and exclusion
     * checks apply, since strings need no copying.
     */
    @Override
    public void realmSet$setupTags(RealmList<String> value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            if (c.getExcludeFields$realm().contains("enabledTeamIds")) {
                return;
            }
        }
        c.getRealm$realm().checkIfValid();
        OsList osList = c.getRow$realm().getValueList(b.o, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
                continue;
            }
            osList.addString(item);
        }
    }

    // Schema this proxy expects for the RealmWorkflowType table
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 14 persisted and 0 computed properties. The count must match the properties
        // added below and the 14 passed in a's constructor. The flags after the type are primary
        // key, indexed and required: only typeId is indexed, the integer columns are required, and
        // the strings are nullable.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmWorkflowType", 14, 0);
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("formNoFormat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("typeId", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("templateId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("visibleToMember", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("visibleInAppMenu", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("listFormat", RealmFieldType.STRING, false, false, false);
        // Link targets are named by table name, and these names must match the names the linked
        // classes register.
        builder.addPersistedLinkProperty("teamTemplate", RealmFieldType.OBJECT, "RealmWorkflowTeamTemplate");
        builder.addPersistedLinkProperty("stages", RealmFieldType.LIST, "RealmWorkflowStage");
        builder.addPersistedLinkProperty("customFields", RealmFieldType.LIST, "RealmWorkflowCustomField");
        builder.addPersistedProperty("lowercaseName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty("enabledTeamIds", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return a;
    }

    public static RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo(schemaInfo);
    }

    // Creates a proxy bound to the given row
    private static RealmWorkflowTypeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // acceptDefaultValue is false, so assignments made during construction are dropped instead
        // of being written to the row. The context is cleared right after, so a later construction
        // on this thread does not bind to this row.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmWorkflowType.class), false, Collections.<String>emptyList());
        RealmWorkflowTypeRealmProxy proxy = new RealmWorkflowTypeRealmProxy();
        objectContext.clear();
        return proxy;
    }

    // Returns the object itself if it already belongs to this Realm, otherwise a managed copy
    public static RealmWorkflowType copyOrUpdate(Realm realm, RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo columnInfo, RealmWorkflowType object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // There are three outcomes. An object from another thread's Realm throws
        // IllegalArgumentException. An object already in a Realm with the same path is returned
        // unchanged. Anything else, including a managed object from a different file, is copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmWorkflowType) cachedRealmObject;
        }
        // update plays no part at this level, since createExpectedObjectSchemaInfo() declares no primary key; it is only passed
        // on to the copies of linked objects.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new managed row from the object's values
    public static RealmWorkflowType copy(Realm realm, RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo columnInfo, RealmWorkflowType newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmWorkflowType) cachedRealmObject;
        }

        RealmWorkflowTypeRealmProxyInterface realmObjectSource = (RealmWorkflowTypeRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmWorkflowType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.b, realmObjectSource.realmGet$setupTimestamp());
        builder.addString(columnInfo.c, realmObjectSource.realmGet$setupName());
        builder.addString(columnInfo.d, realmObjectSource.realmGet$setupDetails());
        builder.addString(columnInfo.e, realmObjectSource.realmGet$setupIcon());
        builder.addString(columnInfo.f, realmObjectSource.realmGet$setupCode());
        builder.addString(columnInfo.g, realmObjectSource.realmGet$setupSlug());
        builder.addInteger(columnInfo.h, realmObjectSource.realmGet$setupOrder());
        builder.addInteger(columnInfo.i, realmObjectSource.realmGet$setupAccent());
        builder.addString(columnInfo.j, realmObjectSource.realmGet$setupSubtitle());
        builder.addString(columnInfo.n, realmObjectSource.realmGet$setupIntro());
        // The string list goes in with the scalars because it holds values, not links. stages and
        // customFields have to wait until the row exists.
        builder.addStringList(columnInfo.o, realmObjectSource.realmGet$setupTags());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.createNewObject();
        RealmWorkflowTypeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy goes into the cache before any link is followed. A linked object that points
        // back to newObject then resolves to this copy instead of copying newObject a second time.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmWorkflowTeamTemplate teamTemplateObj = realmObjectSource.realmGet$setupOwner();
        if (teamTemplateObj == null) {
            // A null source link is cleared on the copy explicitly.
            realmObjectCopy.realmSet$setupOwner((RealmWorkflowTeamTemplate) null);
        } else {
            // Cached copies are reused, so an object reached twice ends up with one managed copy.
            RealmWorkflowTeamTemplate cachetemplateTeam = (RealmWorkflowTeamTemplate) cache.get(teamTemplateObj);
            if (cachetemplateTeam != null) {
                realmObjectCopy.realmSet$setupOwner(cachetemplateTeam);
            } else {
                realmObjectCopy.realmSet$setupOwner(RealmWorkflowTeamTemplateRealmProxy.copyOrUpdate(realm, (RealmWorkflowTeamTemplateRealmProxy.RealmWorkflowTeamTemplateColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowTeamTemplate.class), teamTemplateObj, update, cache, flags));
            }
        }

        RealmList<RealmWorkflowStage> stagesList = realmObjectSource.realmGet$setupPages();
        if (stagesList != null) {
            RealmList<RealmWorkflowStage> stagesRealmList = realmObjectCopy.realmGet$setupPages();
            // The new row's list is cleared before items are appended, so it ends up in source
            // order. A null source list leaves the list as it was created.
            stagesRealmList.clear();
            for (int i = 0; i < stagesList.size(); i++) {
                RealmWorkflowStage stagesItem = stagesList.get(i);
                RealmWorkflowStage cachestages = (RealmWorkflowStage) cache.get(stagesItem);
                if (cachestages != null) {
                    stagesRealmList.add(cachestages);
                } else {
                    stagesRealmList.add(WorkflowStageRealmProxy.copyOrUpdate(realm, (WorkflowStageRealmProxy.WorkflowStageColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowStage.class), stagesItem, update, cache, flags));
                }
            }
        }

        RealmList<RealmWorkflowCustomField> customFieldsList = realmObjectSource.realmGet$setupTasks();
        if (customFieldsList != null) {
            RealmList<RealmWorkflowCustomField> customFieldsRealmList = realmObjectCopy.realmGet$setupTasks();
            customFieldsRealmList.clear();
            for (int i = 0; i < customFieldsList.size(); i++) {
                RealmWorkflowCustomField customFieldsItem = customFieldsList.get(i);
                RealmWorkflowCustomField cachecustomFields = (RealmWorkflowCustomField) cache.get(customFieldsItem);
                if (cachecustomFields != null) {
                    customFieldsRealmList.add(cachecustomFields);
                } else {
                    customFieldsRealmList.add(WorkflowCustomFieldRealmProxy.copyOrUpdate(realm, (WorkflowCustomFieldRealmProxy.WorkflowCustomFieldColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowCustomField.class), customFieldsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    // Inserts a new row; null values and null links are left unset
    public static long insert(Realm realm, RealmWorkflowType object, Map<RealmModel, Long> cache) {
        // An object already stored in a Realm with the same path gets no new row. Its existing row
        // index is returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWorkflowType.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo columnInfo = (RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowType.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before links and lists are written. A cycle back to object then
        // reuses rowIndex instead of inserting another row.
        cache.put(object, rowIndex);
        // Null strings are skipped, so the new row keeps whatever a fresh row holds in those
        // columns. insertOrUpdate(Realm, RealmWorkflowType, Map) writes the nulls explicitly instead.
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupTimestamp(), false);
        String realmGet$formNoFormat = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupName();
        if (realmGet$formNoFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$formNoFormat, false);
        }
        String realmGet$name = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupDetails();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        }
        String realmGet$typeId = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupIcon();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$typeId, false);
        }
        String realmGet$templateId = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupCode();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$templateId, false);
        }
        String realmGet$companyDomain = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupSlug();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$companyDomain, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupAccent(), false);
        String realmGet$listFormat = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupSubtitle();
        if (realmGet$listFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$listFormat, false);
        }

        RealmWorkflowTeamTemplate teamTemplateObj = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupOwner();
        if (teamTemplateObj != null) {
            Long cacheteamTemplate = cache.get(teamTemplateObj);
            if (cacheteamTemplate == null) {
                cacheteamTemplate = RealmWorkflowTeamTemplateRealmProxy.insert(realm, teamTemplateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.k, rowIndex, cacheteamTemplate, false);
        }

        RealmList<RealmWorkflowStage> stagesList = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupPages();
        if (stagesList != null) {
            // A null source list leaves the new row's list empty.
            OsList stagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.l);
            for (RealmWorkflowStage stagesItem : stagesList) {
                Long cacheItemIndexstages = cache.get(stagesItem);
                if (cacheItemIndexstages == null) {
                    cacheItemIndexstages = WorkflowStageRealmProxy.insert(realm, stagesItem, cache);
                }
                stagesOsList.addRow(cacheItemIndexstages);
            }
        }

        RealmList<RealmWorkflowCustomField> customFieldsList = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupTasks();
        if (customFieldsList != null) {
            OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.m);
            for (RealmWorkflowCustomField customFieldsItem : customFieldsList) {
                Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = WorkflowCustomFieldRealmProxy.insert(realm, customFieldsItem, cache);
                }
                customFieldsOsList.addRow(cacheItemIndexcustomFields);
            }
        }
        String realmGet$lowercaseName = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupIntro();
        if (realmGet$lowercaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$lowercaseName, false);
        }
        RealmList<String> enabledTeamIdsList = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupTags();
        if (enabledTeamIdsList != null) {
            OsList enabledTeamIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.o);
            for (String enabledTeamIdsItem : enabledTeamIdsList) {
                if (enabledTeamIdsItem == null) {
                    enabledTeamIdsOsList.addNull();
                } else {
                    enabledTeamIdsOsList.addString(enabledTeamIdsItem);
                }
            }
        }
        return rowIndex;
    }

    // Inserts a new row, writing nulls and replacing list contents explicitly
    public static long insertOrUpdate(Realm realm, RealmWorkflowType object, Map<RealmModel, Long> cache) {
        // Same early return as in insert(Realm, RealmWorkflowType, Map).
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmWorkflowType.class);
        long tableNativePtr = table.getNativePtr();
        RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo columnInfo = (RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo) realm.getSchema().getColumnInfo(RealmWorkflowType.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.b, rowIndex, ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupTimestamp(), false);
        String realmGet$formNoFormat = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupName();
        if (realmGet$formNoFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$formNoFormat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
        }
        String realmGet$name = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupDetails();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$typeId = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupIcon();
        if (realmGet$typeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$typeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$templateId = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupCode();
        if (realmGet$templateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$templateId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$companyDomain = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupSlug();
        if (realmGet$companyDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$companyDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupAccent(), false);
        String realmGet$listFormat = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupSubtitle();
        if (realmGet$listFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$listFormat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }

        RealmWorkflowTeamTemplate teamTemplateObj = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupOwner();
        if (teamTemplateObj != null) {
            Long cacheteamTemplate = cache.get(teamTemplateObj);
            if (cacheteamTemplate == null) {
                cacheteamTemplate = RealmWorkflowTeamTemplateRealmProxy.insertOrUpdate(realm, teamTemplateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.k, rowIndex, cacheteamTemplate, false);
        } else {
            // A null source link is cleared explicitly, matching the explicit nulls written for
            // strings.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.k, rowIndex);
        }

        OsList stagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.l);
        RealmList<RealmWorkflowStage> stagesList = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupPages();
        // A freshly created row has an empty list, so this branch only runs for an empty source
        // list and then does nothing. A source of 3 items takes the else branch and is appended
        // with three addRow calls.
        if (stagesList != null && stagesList.size() == stagesOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = stagesList.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowStage stagesItem = stagesList.get(i);
                Long cacheItemIndexstages = cache.get(stagesItem);
                if (cacheItemIndexstages == null) {
                    cacheItemIndexstages = WorkflowStageRealmProxy.insertOrUpdate(realm, stagesItem, cache);
                }
                stagesOsList.setRow(i, cacheItemIndexstages);
            }
        } else {
            stagesOsList.removeAll();
            if (stagesList != null) {
                for (RealmWorkflowStage stagesItem : stagesList) {
                    Long cacheItemIndexstages = cache.get(stagesItem);
                    if (cacheItemIndexstages == null) {
                        cacheItemIndexstages = WorkflowStageRealmProxy.insertOrUpdate(realm, stagesItem, cache);
                    }
                    stagesOsList.addRow(cacheItemIndexstages);
                }
            }
        }

        OsList customFieldsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.m);
        RealmList<RealmWorkflowCustomField> customFieldsList = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupTasks();
        if (customFieldsList != null && customFieldsList.size() == customFieldsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = customFieldsList.size();
            for (int i = 0; i < objects; i++) {
                RealmWorkflowCustomField customFieldsItem = customFieldsList.get(i);
                Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                if (cacheItemIndexcustomFields == null) {
                    cacheItemIndexcustomFields = WorkflowCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                }
                customFieldsOsList.setRow(i, cacheItemIndexcustomFields);
            }
        } else {
            customFieldsOsList.removeAll();
            if (customFieldsList != null) {
                for (RealmWorkflowCustomField customFieldsItem : customFieldsList) {
                    Long cacheItemIndexcustomFields = cache.get(customFieldsItem);
                    if (cacheItemIndexcustomFields == null) {
                        cacheItemIndexcustomFields = WorkflowCustomFieldRealmProxy.insertOrUpdate(realm, customFieldsItem, cache);
                    }
                    customFieldsOsList.addRow(cacheItemIndexcustomFields);
                }
            }
        }
        String realmGet$lowercaseName = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupIntro();
        if (realmGet$lowercaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$lowercaseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        OsList enabledTeamIdsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.o);
        // Cleared unconditionally, so a null source list leaves the list empty.
        enabledTeamIdsOsList.removeAll();
        RealmList<String> enabledTeamIdsList = ((RealmWorkflowTypeRealmProxyInterface) object).realmGet$setupTags();
        if (enabledTeamIdsList != null) {
            for (String enabledTeamIdsItem : enabledTeamIdsList) {
                if (enabledTeamIdsItem == null) {
                    enabledTeamIdsOsList.addNull();
                } else {
                    enabledTeamIdsOsList.addString(enabledTeamIdsItem);
                }
            }
        }
        return rowIndex;
    }

    // Builds an unmanaged copy down to maxDepth levels of links
    public static RealmWorkflowType createDetachedCopy(RealmWorkflowType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object at currentDepth equal to maxDepth keeps its scalars and string list but gets
        // null stages and customFields. Example with maxDepth 1: the root's lists hold copies made
        // at depth 1, and those copies carry null lists.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmWorkflowType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmWorkflowType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmWorkflowType) cachedObject.object;
            }
            // An object first met deep and later met shallower is refilled in place, so the same
            // instance is kept. Example with maxDepth 2: first reached at depth 2, it got null
            // lists. Reached again at depth 1, its lists are filled and minDepth drops to 1.
            unmanagedObject = (RealmWorkflowType) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmWorkflowTypeRealmProxyInterface unmanagedCopy = (RealmWorkflowTypeRealmProxyInterface) unmanagedObject;
        RealmWorkflowTypeRealmProxyInterface realmSource = (RealmWorkflowTypeRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$setupTimestamp(realmSource.realmGet$setupTimestamp());
        unmanagedCopy.realmSet$setupName(realmSource.realmGet$setupName());
        unmanagedCopy.realmSet$setupDetails(realmSource.realmGet$setupDetails());
        unmanagedCopy.realmSet$setupIcon(realmSource.realmGet$setupIcon());
        unmanagedCopy.realmSet$setupCode(realmSource.realmGet$setupCode());
        unmanagedCopy.realmSet$setupSlug(realmSource.realmGet$setupSlug());
        unmanagedCopy.realmSet$setupOrder(realmSource.realmGet$setupOrder());
        unmanagedCopy.realmSet$setupAccent(realmSource.realmGet$setupAccent());
        unmanagedCopy.realmSet$setupSubtitle(realmSource.realmGet$setupSubtitle());

        // Deep copy of teamTemplate
        int nextDepth = currentDepth + 1;
        // This call happens at every depth. At maxDepth, nextDepth is already past maxDepth.
        unmanagedCopy.realmSet$setupOwner(RealmWorkflowTeamTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$setupOwner(), nextDepth, maxDepth, cache));

        // Deep copy of stages
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$setupPages(null);
        } else {
            RealmList<RealmWorkflowStage> managedstagesList = realmSource.realmGet$setupPages();
            RealmList<RealmWorkflowStage> unmanagedstagesList = new RealmList<RealmWorkflowStage>();
            unmanagedCopy.realmSet$setupPages(unmanagedstagesList);
            int size = managedstagesList.size();
            for (int i = 0; i < size; i++) {
                RealmWorkflowStage item = WorkflowStageRealmProxy.createDetachedCopy(managedstagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedstagesList.add(item);
            }
        }

        // Deep copy of customFields
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$setupTasks((RealmList<RealmWorkflowCustomField>) null);
        } else {
            RealmList<RealmWorkflowCustomField> managedcustomFieldsList = realmSource.realmGet$setupTasks();
            RealmList<RealmWorkflowCustomField> unmanagedcustomFieldsList = new RealmList<RealmWorkflowCustomField>();
            unmanagedCopy.realmSet$setupTasks(unmanagedcustomFieldsList);
            int size = managedcustomFieldsList.size();
            for (int i = 0; i < size; i++) {
                RealmWorkflowCustomField item = WorkflowCustomFieldRealmProxy.createDetachedCopy(managedcustomFieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomFieldsList.add(item);
            }
        }

        unmanagedCopy.realmSet$setupIntro(realmSource.realmGet$setupIntro());
        // enabledTeamIds holds plain strings, not links, so it is copied at every depth, maxDepth
        // included. The fresh RealmList keeps the unmanaged copy from sharing the managed list,
        // and addAll copies the current values into it.
        unmanagedCopy.realmSet$setupTags(new RealmList<String>());
        unmanagedCopy.realmGet$setupTags().addAll(realmSource.realmGet$setupTags());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported without calling any getter, since every getter calls
        // checkIfValid first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmWorkflowType = proxy[");
        stringBuilder.append("{dbRecordCreateTime:");
        stringBuilder.append(realmGet$setupTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formNoFormat:");
        stringBuilder.append(realmGet$setupName() != null ? realmGet$setupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$setupDetails() != null ? realmGet$setupDetails() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(realmGet$setupIcon() != null ? realmGet$setupIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{templateId:");
        stringBuilder.append(realmGet$setupCode() != null ? realmGet$setupCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyDomain:");
        stringBuilder.append(realmGet$setupSlug() != null ? realmGet$setupSlug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibleToMember:");
        stringBuilder.append(realmGet$setupOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visibleInAppMenu:");
        stringBuilder.append(realmGet$setupAccent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listFormat:");
        stringBuilder.append(realmGet$setupSubtitle() != null ? realmGet$setupSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamTemplate:");
        // Links and lists are shown only as a type name or a size, so printing never walks into
        // linked objects.
        stringBuilder.append(realmGet$setupOwner() != null ? "RealmWorkflowTeamTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stages:");
        stringBuilder.append("RealmList<RealmWorkflowStage>[").append(realmGet$setupPages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customFields:");
        stringBuilder.append("RealmList<RealmWorkflowCustomField>[").append(realmGet$setupTasks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lowercaseName:");
        stringBuilder.append(realmGet$setupIntro() != null ? realmGet$setupIntro() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabledTeamIds:");
        stringBuilder.append("RealmList<String>[").append(realmGet$setupTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c;
    }

    @Override
    public int hashCode() {
        // Identity is the Realm path, table name and row index, so two proxies over the same row
        // hash and compare equal. Example: rowIndex 5 folds to 5, because its upper 32 bits are
        // zero.
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, a proxy never equals a plain RealmWorkflowType.
        if (o == null || getClass() != o.getClass()) return false;
        RealmWorkflowTypeRealmProxy aRealmWorkflowType = (RealmWorkflowTypeRealmProxy) o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aRealmWorkflowType.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aRealmWorkflowType.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return c.getRow$realm().getIndex() == aRealmWorkflowType.c.getRow$realm().getIndex();
    }

    // Column keys of the RealmWorkflowType table
    static final class RealmWorkflowTypeColumnInfo extends ColumnInfo {
        long b; // dbRecordCreateTime
        long c; // formNoFormat
        long d; // name
        long e; // typeId
        long f; // templateId
        long g; // companyDomain
        long h; // visibleToMember
        long i; // visibleInAppMenu
        long j; // listFormat
        long k; // teamTemplate
        long l; // stages
        long m; // customFields
        long n; // lowercaseName
        long o; // enabledTeamIds
        /**
         * The highest column index reported by the schema, passed to OsObjectBuilder in copy(Realm,
         * a, RealmWorkflowType, boolean, Map, Set).
         */
        long a; // highest column index

        /**
         * super(14) matches the property count in createExpectedObjectSchemaInfo(). Each name is looked up in the
         * RealmWorkflowType schema, and field and column names are the same here.
         */
        RealmWorkflowTypeColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmWorkflowType");
            b = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            c = addColumnDetails("formNoFormat", "formNoFormat", objectSchemaInfo);
            d = addColumnDetails("name", "name", objectSchemaInfo);
            e = addColumnDetails("typeId", "typeId", objectSchemaInfo);
            f = addColumnDetails("templateId", "templateId", objectSchemaInfo);
            g = addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            h = addColumnDetails("visibleToMember", "visibleToMember", objectSchemaInfo);
            i = addColumnDetails("visibleInAppMenu", "visibleInAppMenu", objectSchemaInfo);
            j = addColumnDetails("listFormat", "listFormat", objectSchemaInfo);
            k = addColumnDetails("teamTemplate", "teamTemplate", objectSchemaInfo);
            l = addColumnDetails("stages", "stages", objectSchemaInfo);
            m = addColumnDetails("customFields", "customFields", objectSchemaInfo);
            n = addColumnDetails("lowercaseName", "lowercaseName", objectSchemaInfo);
            o = addColumnDetails("enabledTeamIds", "enabledTeamIds", objectSchemaInfo);
            a = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Every key must be copied here, a included. A field added to the class but left out
            // here would keep its old key when keys are copied from another ColumnInfo.
            RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo src = (RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo) rawSrc;
            RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo dst = (RealmWorkflowTypeRealmProxy.RealmWorkflowTypeColumnInfo) rawDst;
            dst.b = src.b;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.a = src.a;
        }
    }
}
