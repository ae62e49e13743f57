package io.realm;

import io.realm.exceptions.RealmException;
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

public class AaCommRealmJargonRealmProxy extends com.galvinia.soltenor.realm.model.AaCommRealmJargon
    implements RealmObjectProxy, AaCommRealmJargonRealmProxyInterface {

    /**
     * Holds one column key per field, looked up by property name in the AaCommRealmJargon schema.
     * Every getter and setter reads and writes through these keys.
     */
    static final class AaCommRealmJargonColumnInfo extends ColumnInfo {
        long itemIdIndex;                 // 条目Id
        long dbRecordCreateTimeIndex;     // 创建时间
        long updateDateIndex;             // 更新日期
        long createDateIndex;             // 创建日期
        long nameIndex;                   // 名称
        long companyDomainIndex;          // 公司域名
        long descriptionIndex;            // 描述
        long sortNameIndex;               // 排序名称
        long columnCount;

        AaCommRealmJargonColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 8 matches the eight addColumnDetails calls below.
            super(8);
            // 从schemaInfo中获取表AaCommRealmJargon
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmJargon");
            this.itemIdIndex = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.companyDomainIndex = addColumnDetails("companyDomain", "companyDomain", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
            this.sortNameIndex = addColumnDetails("sortName", "sortName", objectSchemaInfo);
            // columnCount comes from the schema, not from the fields listed here. It sizes the
            // OsObjectBuilder in copy and update.
            this.columnCount = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AaCommRealmJargonColumnInfo src = (AaCommRealmJargonColumnInfo) rawSrc;
            final AaCommRealmJargonColumnInfo dst = (AaCommRealmJargonColumnInfo) rawDst;
            dst.itemIdIndex = src.itemIdIndex;
            dst.dbRecordCreateTimeIndex = src.dbRecordCreateTimeIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.nameIndex = src.nameIndex;
            dst.companyDomainIndex = src.companyDomainIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.sortNameIndex = src.sortNameIndex;
            dst.columnCount = src.columnCount;
        }
    }

    /**
     * Built once when the class loads. Field names and their count must match the names
     * JargonColumnInfo looks up.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    // 属性变量
    private AaCommRealmJargonColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. realm$injectObjectContext uses null as the sign that it has not run yet.
     */
    private ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmJargon> proxyState;

    AaCommRealmJargonRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once. When proxyState is set, the call returns, so the first context stays
     * bound. It must run while the thread's object context holds this object's realm, row and
     * column info. newProxyInstance and copyOrUpdate fill that context just before creating an ax.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AaCommRealmJargonColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvinia.soltenor.realm.model.AaCommRealmJargon>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludedFields());
    }

    @SuppressWarnings("cast")
    public String getItemId() {
        // Every getter, and every setter outside construction, checks the realm first, so a closed
        // realm fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemIdIndex);
    }

    /**
     * itemId is the primary key. While the object is under construction the value is ignored, so
     * the key given when the row was created stays. Afterwards every call throws, even when the
     * value equals the current key.
     */
    public void setItemId(String value) {
        if (proxyState.isUnderConstruction()) {
            // 构造过程中忽略主键赋值
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // 主键修改报主键异常
            throw new RealmException("Primary key field 'itemId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public long getDbRecordCreateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
    }

    public void setDbRecordCreateTime(long value) {
        // A write made during construction is kept only when the context accepts default values.
        // Otherwise it is dropped without error, and the row keeps what it had when it was
        // created.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
    }

    @SuppressWarnings("cast")
    public Double getUpdateDate() {
        proxyState.getRealm$realm().checkIfValid();
        // updateDate is nullable. The null check comes first so an empty column reads as null.
        if (proxyState.getRow$realm().isNull(columnInfo.updateDateIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
    }

    public void setUpdateDate(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // null takes a separate call that clears the column. Only non-null values reach the value
        // write.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateDateIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Double getCreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createDateIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
    }

    public void setCreateDate(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createDateIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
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
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getCompanyDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.companyDomainIndex);
    }

    public void setCompanyDomain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyDomainIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.companyDomainIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyDomainIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.companyDomainIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    public void setDescription(String value) {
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
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String getSortName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sortNameIndex);
    }

    public void setSortName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sortNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sortNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sortNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sortNameIndex, value);
        }
    }

    // 创建表AaCommRealmJargon的结构定义
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 8 must match the number of properties added below and the capacity in
        // JargonColumnInfo. Adding a field means changing all three places.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmJargon", 8, 0);
        builder.addPersistedProperty("itemId", RealmFieldType.STRING, true, true, false);     // 设为主键、修改报异常
        builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, true, false);      // 建立索引
        builder.addPersistedProperty("companyDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sortName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    // 获取表AaCommRealmJargon的表对象定义示例
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return SCHEMA_INFO;
    }

    // 获取表AaCommRealmJargon的表列定义信息
    public static AaCommRealmJargonColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AaCommRealmJargonColumnInfo(schemaInfo);
    }

    // 将表AaCommRealmJargon的某个数据行包装成新的代理对象
    private static AaCommRealmJargonRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get(); // 取出对象空间
        realmContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class), false, Collections.<String>emptyList()); // 设置数据空间
        AaCommRealmJargonRealmProxy obj = new AaCommRealmJargonRealmProxy();
        realmContext.clear(); // 清除数据空间
        return obj;
    }

    // 获取表AaCommRealmJargon的某个数据行对应的行对象，根据不同情况选择复制方式
    // 1.同个realm对象直接返回
    // 2.如果update为true且找到相同主键的对象，则进行更新
    // 3.其他情况进行复制
    public static com.galvinia.soltenor.realm.model.AaCommRealmJargon copyOrUpdate(Realm realm, AaCommRealmJargonColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmJargon object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object from another thread is rejected. One from the same realm path is
        // returned without copying. One from another path falls through and is copied.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                //不同线程的对象，抛出异常
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                //相同的realm，直接返回
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        // 获取默认对象
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made in this operation. An object seen
        // twice yields the first proxy and no second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmJargon) cachedRealmObject;
        }

        com.galvinia.soltenor.realm.model.AaCommRealmJargon realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // 根据主键查找对应表的行对象
            Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class);
            long pkColumnIndex = columnInfo.itemIdIndex;
            String value = ((AaCommRealmJargonRealmProxyInterface) object).getItemId();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up as a null primary key, not skipped.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // Without a matching row, the object is copied instead. The original update flag is
            // still passed to copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The finally block clears the context even when proxy construction throws, so no
                // row binding leaks to the next object made on this thread.
                try {
                    realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new AaCommRealmJargonRealmProxy();
                    // The proxy is cached before update runs, so a repeated reference to the same
                    // source during this operation resolves to it.
                    cache.put(object, (RealmObjectProxy) realmObject); // 增加到缓存
                } finally {
                    realmContext.clear();
                }
            }
        }

        // When a row with the same key exists, it is updated in place and no new row is created.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    // 将object拷贝到新表中
    public static com.galvinia.soltenor.realm.model.AaCommRealmJargon copy(Realm realm, AaCommRealmJargonColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmJargon newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // 获取默认对象
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvinia.soltenor.realm.model.AaCommRealmJargon) cachedRealmObject;
        }

        // 转换新对象
        AaCommRealmJargonRealmProxyInterface aaCommRealmJargonObj = (AaCommRealmJargonRealmProxyInterface) newObject;

        // 创建表的行对象
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class);
        // The builder is sized from the schema's column count, not from the eight fields set here.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.columnCount, flags);

        // 添加表行对象属性值
        builder.addString(columnInfo.itemIdIndex, aaCommRealmJargonObj.getItemId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, aaCommRealmJargonObj.getDbRecordCreateTime());
        builder.addDouble(columnInfo.updateDateIndex, aaCommRealmJargonObj.getUpdateDate());
        builder.addDouble(columnInfo.createDateIndex, aaCommRealmJargonObj.getCreateDate());
        builder.addString(columnInfo.nameIndex, aaCommRealmJargonObj.getName());
        builder.addString(columnInfo.companyDomainIndex, aaCommRealmJargonObj.getCompanyDomain());
        builder.addString(columnInfo.descriptionIndex, aaCommRealmJargonObj.getDescription());
        builder.addString(columnInfo.sortNameIndex, aaCommRealmJargonObj.getSortName());

        // The row is created from the builder values, then wrapped in a new proxy. The proxy is
        // cached against the source object so later references reuse it.
        AaCommRealmJargonRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    // 插入表AaCommRealmJargon的指定行对象，主键已存在时抛出异常
    public static long insert(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmJargon object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not written again. Its
        // existing row value is returned.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // 创建表对象
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmJargonColumnInfo columnInfo = (AaCommRealmJargonColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class);
        long pkColumnIndex = columnInfo.itemIdIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((AaCommRealmJargonRealmProxyInterface) object).getItemId();
        // 按主键查找已有数据行
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only an unmatched key creates a row. A match takes the other branch.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        // 缓存本地化对象
        cache.put(object, rowIndex);
        // dbRecordCreateTime is a primitive long, so it is always written. A source that never set
        // it writes 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((AaCommRealmJargonRealmProxyInterface) object).getDbRecordCreateTime(), false);
        Double value = ((AaCommRealmJargonRealmProxyInterface) object).getUpdateDate();
        // insert writes only non-null fields and leaves the rest as the new row has them.
        // insertOrUpdate instead writes null explicitly, because there the row may already exist
        // and hold old values.
        if (value != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, value, false);
        }
        value = ((AaCommRealmJargonRealmProxyInterface) object).getCreateDate();
        if (value != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, value, false);
        }
        String stringValue = ((AaCommRealmJargonRealmProxyInterface) object).getName();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, stringValue, false);
        }
        stringValue = ((AaCommRealmJargonRealmProxyInterface) object).getCompanyDomain();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, stringValue, false);
        }
        stringValue = ((AaCommRealmJargonRealmProxyInterface) object).getDescription();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, stringValue, false);
        }
        stringValue = ((AaCommRealmJargonRealmProxyInterface) object).getSortName();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortNameIndex, rowIndex, stringValue, false);
        }
        return rowIndex;
    }

    // 插入或者更新表AaCommRealmJargon的指定行对象
    public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.AaCommRealmJargon object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // 创建表对象
        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class);
        long tableNativePtr = table.getNativePtr();
        AaCommRealmJargonColumnInfo columnInfo = (AaCommRealmJargonColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class);
        long pkColumnIndex = columnInfo.itemIdIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((AaCommRealmJargonRealmProxyInterface) object).getItemId();
        // 按主键查找已有数据行，不存在则创建
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row with the same key is reused, and every column below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // 缓存本地化对象
        cache.put(object, rowIndex);
        // 对象属性值赋值到数据集中
        Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, ((AaCommRealmJargonRealmProxyInterface) object).getDbRecordCreateTime(), false);
        // 如果updateDate属性值不为空，复制到对应表属性上，否则置空
        Double value = ((AaCommRealmJargonRealmProxyInterface) object).getUpdateDate();
        if (value != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, value, false);
        } else {
            // An explicit null is needed here because a reused row would otherwise keep the value
            // of the earlier record.
            Table.nativeSetNull(tableNativePtr, columnInfo.updateDateIndex, rowIndex, false);
        }
        // 如果createDate属性值不为空，复制到对应表属性上，否则置空
        value = ((AaCommRealmJargonRealmProxyInterface) object).getCreateDate();
        if (value != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createDateIndex, rowIndex, false);
        }
        // 如果name属性值不为空，复制到对应表属性上，否则置空
        String stringValue = ((AaCommRealmJargonRealmProxyInterface) object).getName();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        // 如果companyDomain属性值不为空，复制到对应表属性上，否则置空
        stringValue = ((AaCommRealmJargonRealmProxyInterface) object).getCompanyDomain();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyDomainIndex, rowIndex, false);
        }
        // 如果description属性值不为空，复制到对应表属性上，否则置空
        stringValue = ((AaCommRealmJargonRealmProxyInterface) object).getDescription();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        // 如果sortName属性值不为空，复制到对应表属性上，否则置空
        stringValue = ((AaCommRealmJargonRealmProxyInterface) object).getSortName();
        if (stringValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sortNameIndex, rowIndex, stringValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    // 对象复制
    public static com.galvinia.soltenor.realm.model.AaCommRealmJargon createDetachedCopy(com.galvinia.soltenor.realm.model.AaCommRealmJargon realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, the result is null rather than a partial copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvinia.soltenor.realm.model.AaCommRealmJargon unmanagedCopy;
        if (cachedObject == null) {
            unmanagedCopy = new com.galvinia.soltenor.realm.model.AaCommRealmJargon();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
        } else {
            // A cached copy is returned as is when currentDepth is not below the value compared
            // here. Otherwise that value is lowered to currentDepth and the fields are copied
            // again into the same instance. Example: an object first met at depth 3 and then at
            // depth 1 is refilled at depth 1. Meeting it again at depth 3 returns it unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvinia.soltenor.realm.model.AaCommRealmJargon) cachedObject.object;
            } else {
                unmanagedCopy = (com.galvinia.soltenor.realm.model.AaCommRealmJargon) cachedObject.object;
                //已缓存的对象，更新为更浅的深度后重新复制
                cachedObject.minDepth = currentDepth;
            }
        }
        ((AaCommRealmJargonRealmProxyInterface) unmanagedCopy).setItemId(((AaCommRealmJargonRealmProxyInterface) realmObject).getItemId());
        ((AaCommRealmJargonRealmProxyInterface) unmanagedCopy).setDbRecordCreateTime(((AaCommRealmJargonRealmProxyInterface) realmObject).getDbRecordCreateTime());
        ((AaCommRealmJargonRealmProxyInterface) unmanagedCopy).setUpdateDate(((AaCommRealmJargonRealmProxyInterface) realmObject).getUpdateDate());
        ((AaCommRealmJargonRealmProxyInterface) unmanagedCopy).setCreateDate(((AaCommRealmJargonRealmProxyInterface) realmObject).getCreateDate());
        ((AaCommRealmJargonRealmProxyInterface) unmanagedCopy).setName(((AaCommRealmJargonRealmProxyInterface) realmObject).getName());
        ((AaCommRealmJargonRealmProxyInterface) unmanagedCopy).setCompanyDomain(((AaCommRealmJargonRealmProxyInterface) realmObject).getCompanyDomain());
        ((AaCommRealmJargonRealmProxyInterface) unmanagedCopy).setDescription(((AaCommRealmJargonRealmProxyInterface) realmObject).getDescription());
        ((AaCommRealmJargonRealmProxyInterface) unmanagedCopy).setSortName(((AaCommRealmJargonRealmProxyInterface) realmObject).getSortName());
        return unmanagedCopy;
    }

    // 更新表行对象newObject到realmObject中，返回realmObject
    static com.galvinia.soltenor.realm.model.AaCommRealmJargon update(Realm realm, AaCommRealmJargonColumnInfo columnInfo, com.galvinia.soltenor.realm.model.AaCommRealmJargon realmObject, com.galvinia.soltenor.realm.model.AaCommRealmJargon newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AaCommRealmJargonRealmProxyInterface aaCommRealmJargonRealmObject = (AaCommRealmJargonRealmProxyInterface) realmObject;
        AaCommRealmJargonRealmProxyInterface aaCommRealmJargonNewObject = (AaCommRealmJargonRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galvinia.soltenor.realm.model.AaCommRealmJargon.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.columnCount, flags);
        builder.addString(columnInfo.itemIdIndex, aaCommRealmJargonNewObject.getItemId());
        builder.addInteger(columnInfo.dbRecordCreateTimeIndex, aaCommRealmJargonNewObject.getDbRecordCreateTime());
        builder.addDouble(columnInfo.updateDateIndex, aaCommRealmJargonNewObject.getUpdateDate());
        builder.addDouble(columnInfo.createDateIndex, aaCommRealmJargonNewObject.getCreateDate());
        builder.addString(columnInfo.nameIndex, aaCommRealmJargonNewObject.getName());
        builder.addString(columnInfo.companyDomainIndex, aaCommRealmJargonNewObject.getCompanyDomain());
        builder.addString(columnInfo.descriptionIndex, aaCommRealmJargonNewObject.getDescription());
        builder.addString(columnInfo.sortNameIndex, aaCommRealmJargonNewObject.getSortName());
        builder.updateExistingObject();
        return realmObject;
    }

    // 将AaCommRealmJargon表的指定对象包装成字符串
    @Override
    public String toString() {
        // Checked first because every getter below calls checkIfValid and would fail on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "AaCommRealmJargon = proxy[" +
                "{itemId:" +
                (getItemId() != null ? getItemId() : "null") +
                "}" +
                "," +
                "{dbRecordCreateTime:" +
                getDbRecordCreateTime() +
                "}" +
                "," +
                "{updateDate:" +
                (getUpdateDate() != null ? getUpdateDate() : "null") +
                "}" +
                "," +
                "{createDate:" +
                (getCreateDate() != null ? getCreateDate() : "null") +
                "}" +
                "," +
                "{name:" +
                (getName() != null ? getName() : "null") +
                "}" +
                "," +
                "{companyDomain:" +
                (getCompanyDomain() != null ? getCompanyDomain() : "null") +
                "}" +
                "," +
                "{description:" +
                (getDescription() != null ? getDescription() : "null") +
                "}" +
                "," +
                "{sortName:" +
                (getSortName() != null ? getSortName() : "null") +
                "}" +
                "]";
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals: realm path, table name and rowIndex. Equal proxies
        // therefore hash equally.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit rowIndex into an int. Example: rowIndex 5 gives 5, and the upper 32
        // bits are XORed into the lower.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means a proxy never equals an unmanaged AaCommRealmJargon or any other
        // subclass.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AaCommRealmJargonRealmProxy aCommRealmJargon = (AaCommRealmJargonRealmProxy) obj;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCommRealmJargon.proxyState.getRealm$realm().getPath();
        // The comparison is null-safe: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCommRealmJargon.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same realm path and table still differ when rowIndex differs.
        if (proxyState.getRow$realm().getIndex() != aCommRealmJargon.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
