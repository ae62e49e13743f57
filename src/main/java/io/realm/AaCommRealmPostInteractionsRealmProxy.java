package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions;
import com.galvinia.soltenor.realm.model.AaCommRealmString;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Proxy for AaCommRealmPostInteractions whose fields live in a row of table "AaCommRealmPostInteractions": "type"
 * (string, the primary key), "dbRecordCreateTime" (integer) and "values" (a list of AaCommRealmString links).
 * Field reads and writes go through the row held by c.
 */
public class AaCommRealmPostInteractionsRealmProxy extends AaCommRealmPostInteractions
  implements RealmObjectProxy, AaCommRealmPostInteractionsRealmProxyInterface {

  /**
   * Column keys for the three fields, read from the schema once and shared by every proxy of this
   * table.
   */
  static final class AaCommRealmPostInteractionsColumnInfo extends ColumnInfo {
    long b;
    long c;
    long d;
    long a;

    AaCommRealmPostInteractionsColumnInfo(OsSchemaInfo schemaInfo) {
      // Sized for the three fields registered below; a fourth field must raise this count.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmPostInteractions");
      this.b = addColumnDetails("type", "type", objectSchemaInfo);
      this.c = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
      this.d = addColumnDetails("values", "values", objectSchemaInfo);
      this.a = objectSchemaInfo.getMaxColumnIndex();
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      final AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo src1 = (AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo) src;
      final AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo dst1 = (AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo) dst;
      dst1.b = src1.b;
      dst1.c = src1.c;
      dst1.d = src1.d;
      dst1.a = src1.a;
    }
  }

  /**
   * Built once at class load and handed out unchanged by getExpectedObjectSchemaInfo().
   */
  private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

  private AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo b;
  private ProxyState<AaCommRealmPostInteractions> c;
  private RealmList<AaCommRealmString> d;

  AaCommRealmPostInteractionsRealmProxy() {
    c.setConstructionFinished();
  }

  /**
   * Returns early when c already exists, so the first context wins. The context is the per-thread
   * slot that newProxyInstance(BaseRealm, Row) fills just before calling the constructor.
   */
  @Override
  public void realm$injectObjectContext() {
    if (c != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.b = (AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo) context.getColumnInfo();

    this.c = new ProxyState<AaCommRealmPostInteractions>(this);
    c.setRealm$realm(context.getRealm());
    c.setRow$realm(context.getRow());
    c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    c.setExcludeFields$realm(context.getExcludedFields());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$type() {
    c.getRealm$realm().checkIfValid();
    return (java.lang.String) c.getRow$realm().getString(b.b);
  }

  /**
   * While the object is under construction this is a no-op; afterwards it always throws, because
   * the primary key is fixed once the row exists.
   */
  @Override
  public void realmSet$type(String value) {
    if (c.isUnderConstruction()) {
      // Ignored while the object is under construction
      return;
    }
    c.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'type' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$dbRecordCreateTime() {
    c.getRealm$realm().checkIfValid();
    return (long) c.getRow$realm().getLong(b.c);
  }

  /**
   * Under construction the value is written through the row's table and index only when c.getAcceptDefaultValue$realm()
   * holds; otherwise it is written straight to the row.
   */
  @Override
  public void realmSet$dbRecordCreateTime(long value) {
    if (c.isUnderConstruction()) {
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = c.getRow$realm();
      row.getTable().setLong(b.c, row.getIndex(), value, true);
    } else {
      c.getRealm$realm().checkIfValid();
      c.getRow$realm().setLong(b.c, value);
    }
  }

  /**
   * The list wrapper is built on first use and cached in d, so repeated calls return the same
   * instance.
   */
  @Override
  public RealmList<AaCommRealmString> realmGet$values() {
    c.getRealm$realm().checkIfValid();
    if (d != null) {
      return d;
    }
    OsList osList = c.getRow$realm().getModelList(b.d);
    d = new RealmList<AaCommRealmString>(AaCommRealmString.class, osList, c.getRealm$realm());
    return d;
  }

  /**
   * Under construction the call is skipped when c.getAcceptDefaultValue$realm() is false or "values" appears in c.getExcludeFields$realm(). Items
   * that are neither null nor pass RealmObject.isManaged are first copied into the realm, so the list
   * links only to managed rows.
   */
  @Override
  public void realmSet$values(RealmList<AaCommRealmString> value) {
    if (c.isUnderConstruction()) {
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      if (c.getExcludeFields$realm().contains("values")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        Realm realm = (Realm) c.getRealm$realm();
        RealmList<AaCommRealmString> original = value;
        value = new RealmList<AaCommRealmString>();
        for (AaCommRealmString item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            AaCommRealmString copy = realm.copyToRealm(item, new ImportFlag[0]);
            value.add(copy);
          }
        }
      }
    }

    c.getRealm$realm().checkIfValid();
    OsList links = c.getRow$realm().getModelList(b.d);
    // Equal length overwrites slots in place; otherwise the list is cleared and rebuilt. For
    // example, 3 new items against 3 stored means 3 slot writes, while 2 against 3 means a clear
    // and then 2 appends. A null value just empties the list.
    if (value != null && value.size() == links.size()) {
      // Lists of equal length are overwritten element by element
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        AaCommRealmString linkedObject = value.get(i);
        c.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      links.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        AaCommRealmString linkedObject = value.get(i);
        c.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * "type" is the only string column and the primary key, consistent with the setter that refuses
   * to change it.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPostInteractions", 3, 0);
    builder.addPersistedProperty("type", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedLinkProperty("values", RealmFieldType.LIST, "AaCommRealmString");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return a;
  }

  public static AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo(schemaInfo);
  }

  /**
   * Fills the per-thread context, builds the proxy that reads it in realm$injectObjectContext,
   * then clears it.
   */
  private static AaCommRealmPostInteractionsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    context.set(realm, row, realm.getSchema().getColumnInfo(AaCommRealmPostInteractions.class), false, Collections.<String> emptyList());
    AaCommRealmPostInteractionsRealmProxy obj = new AaCommRealmPostInteractionsRealmProxy();
    context.clear();
    return obj;
  }

  /**
   * Copies object into realm, or updates the row with the same "type" when update is true. An
   * object from another thread's realm throws. One from a realm with the same getPath() is returned
   * unchanged. A cache hit returns the earlier copy, so an object reached twice is copied once.
   */
  public static AaCommRealmPostInteractions copyOrUpdate(Realm realm, AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo columnInfo, AaCommRealmPostInteractions object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AaCommRealmPostInteractions) cachedRealmObject;
    }

    AaCommRealmPostInteractions realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(AaCommRealmPostInteractions.class);
      long pkColumnIndex = columnInfo.b;
      Object value = ((AaCommRealmPostInteractionsRealmProxyInterface) object).realmGet$type();
      long rowIndex;
      // A null key is looked up with a separate null search.
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, (String)value);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new AaCommRealmPostInteractionsRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          context.clear();
        }
      }
    }

    // update is still passed on, so nested Labels use the same mode.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row. The copy is cached before "values" is filled, so a link cycle back to
   * newObject resolves to this copy instead of recursing.
   */
  public static AaCommRealmPostInteractions copy(Realm realm, AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo columnInfo, AaCommRealmPostInteractions newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AaCommRealmPostInteractions) cachedRealmObject;
    }

    AaCommRealmPostInteractionsRealmProxyInterface realmObjectSource = (AaCommRealmPostInteractionsRealmProxyInterface) newObject;

    Table table = realm.getTable(AaCommRealmPostInteractions.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.b, realmObjectSource.realmGet$type());
    builder.addInteger(columnInfo.c, realmObjectSource.realmGet$dbRecordCreateTime());

    // Create the underlying object and cache it before setting any object/objectlist references
    AaCommRealmPostInteractionsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);

    RealmList<AaCommRealmString> valuesList = realmObjectSource.realmGet$values();
    if (valuesList != null) {
      RealmList<AaCommRealmString> valuesRealmList = realmObjectCopy.realmGet$values();
      valuesRealmList.clear();
      for (int i = 0; i < valuesList.size(); i++) {
        AaCommRealmString valuesItem = valuesList.get(i);
        AaCommRealmString cacheValues = (AaCommRealmString) cache.get(valuesItem);
        if (cacheValues != null) {
          valuesRealmList.add(cacheValues);
        } else {
          valuesRealmList.add(AaCommRealmStringRealmProxy.copyOrUpdate(realm, (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmString.class), valuesItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Inserts or updates by primary key and returns the row index. The index is cached before the
   * list is written, so cycles resolve. Lists of different length, or a null source list, are
   * cleared and rebuilt; equal lengths are overwritten slot by slot.
   */
  public static long insertOrUpdate(Realm realm, AaCommRealmPostInteractions object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(AaCommRealmPostInteractions.class);
    long tableNativePtr = table.getNativePtr();
    AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo columnInfo = (AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostInteractions.class);
    long pkColumnIndex = columnInfo.b;
    long rowIndex;
    Object primaryKeyValue = ((AaCommRealmPostInteractionsRealmProxyInterface) object).realmGet$type();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((AaCommRealmPostInteractionsRealmProxyInterface)object).realmGet$dbRecordCreateTime(), false);

    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.d);
    RealmList<AaCommRealmString> valuesList = ((AaCommRealmPostInteractionsRealmProxyInterface) object).realmGet$values();
    if (valuesList == null || valuesList.size() != osList.size()) {
      osList.removeAll();
      if (valuesList != null) {
        for (AaCommRealmString valuesItem : valuesList) {
          Long cacheItemIndexValues = cache.get(valuesItem);
          if (cacheItemIndexValues == null) {
            cacheItemIndexValues = AaCommRealmStringRealmProxy.insertOrUpdate(realm, valuesItem, cache);
          }
          osList.addRow(cacheItemIndexValues);
        }
      }
    } else {
      int objectCount = valuesList.size();
      for (int i = 0; i < objectCount; i++) {
        AaCommRealmString valuesItem = valuesList.get(i);
        Long cacheItemIndexValues = cache.get(valuesItem);
        if (cacheItemIndexValues == null) {
          cacheItemIndexValues = AaCommRealmStringRealmProxy.insertOrUpdate(realm, valuesItem, cache);
        }
        osList.setRow(i, cacheItemIndexValues);
      }
    }
    return rowIndex;
  }

  /**
   * Like insertOrUpdate(Realm, AaCommRealmPostInteractions, Map), but Table.throwDuplicatePrimaryKeyException is called when the key already exists. The list is only
   * appended to, and a null source list leaves the stored list untouched.
   */
  public static long insert(Realm realm, AaCommRealmPostInteractions object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(AaCommRealmPostInteractions.class);
    long tableNativePtr = table.getNativePtr();
    AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo columnInfo = (AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostInteractions.class);
    long pkColumnIndex = columnInfo.b;
    Object primaryKeyValue = ((AaCommRealmPostInteractionsRealmProxyInterface) object).realmGet$type();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.c, rowIndex, ((AaCommRealmPostInteractionsRealmProxyInterface) object).realmGet$dbRecordCreateTime(), false);

    RealmList<AaCommRealmString> valuesList = ((AaCommRealmPostInteractionsRealmProxyInterface) object).realmGet$values();
    if (valuesList != null) {
      OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.d);
      for (AaCommRealmString valuesItem : valuesList) {
        Long cacheItemIndexValues = cache.get(valuesItem);
        if (cacheItemIndexValues == null) {
          cacheItemIndexValues = AaCommRealmStringRealmProxy.insert(realm, valuesItem, cache);
        }
        osList.addRow(cacheItemIndexValues);
      }
    }
    return rowIndex;
  }

  /**
   * Detached copy down to maxDepth; returns null past it. The cache records the depth each object
   * was copied at. A later visit at the same or a deeper level reuses that copy, while a shallower
   * visit refills it with more levels. At maxDepth "values" becomes null, not empty.
   */
  public static AaCommRealmPostInteractions createDetachedCopy(AaCommRealmPostInteractions realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AaCommRealmPostInteractions unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AaCommRealmPostInteractions();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        return (AaCommRealmPostInteractions) cachedObject.object;
      } else {
        unmanagedObject = (AaCommRealmPostInteractions) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    AaCommRealmPostInteractionsRealmProxyInterface unmanagedCopy = (AaCommRealmPostInteractionsRealmProxyInterface) unmanagedObject;
    AaCommRealmPostInteractionsRealmProxyInterface realmSource = (AaCommRealmPostInteractionsRealmProxyInterface) realmObject;

    // Deep copy of type
    unmanagedCopy.realmSet$type(realmSource.realmGet$type());

    // Deep copy of dbRecordCreateTime
    unmanagedCopy.realmSet$dbRecordCreateTime(realmSource.realmGet$dbRecordCreateTime());

    // Deep copy of values
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$values(null);
    } else {
      RealmList<AaCommRealmString> managedvaluesList = realmSource.realmGet$values();
      RealmList<AaCommRealmString> unmanagedvaluesList = new RealmList<AaCommRealmString>();
      unmanagedCopy.realmSet$values(unmanagedvaluesList);
      int nextDepth = currentDepth + 1;
      int size = managedvaluesList.size();
      for (int i = 0; i < size; i++) {
        AaCommRealmString item = managedvaluesList.get(i);
        AaCommRealmString unmanagedItem = AaCommRealmStringRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanagedvaluesList.add(unmanagedItem);
      }
    }

    return unmanagedObject;
  }

  /**
   * Overwrites every field of the existing row with newObject's values and returns realmObject. A
   * null source list is stored as an empty list. Nested Labels are always copied in update mode.
   */
  static AaCommRealmPostInteractions update(Realm realm, AaCommRealmPostInteractionsRealmProxy.AaCommRealmPostInteractionsColumnInfo columnInfo, AaCommRealmPostInteractions realmObject, AaCommRealmPostInteractions newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    AaCommRealmPostInteractionsRealmProxyInterface realmObjectTarget = (AaCommRealmPostInteractionsRealmProxyInterface) realmObject;
    AaCommRealmPostInteractionsRealmProxyInterface realmObjectSource = (AaCommRealmPostInteractionsRealmProxyInterface) newObject;
    Table table = realm.getTable(AaCommRealmPostInteractions.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

    builder.addString(columnInfo.b, realmObjectSource.realmGet$type());
    builder.addInteger(columnInfo.c, realmObjectSource.realmGet$dbRecordCreateTime());

    RealmList<AaCommRealmString> valuesList = realmObjectSource.realmGet$values();
    if (valuesList != null) {
      RealmList<AaCommRealmString> valuesManagedCopy = new RealmList<AaCommRealmString>();
      for (int i = 0; i < valuesList.size(); i++) {
        AaCommRealmString valuesItem = valuesList.get(i);
        AaCommRealmString cachevalues = (AaCommRealmString) cache.get(valuesItem);
        if (cachevalues != null) {
          valuesManagedCopy.add(cachevalues);
        } else {
          valuesManagedCopy.add(AaCommRealmStringRealmProxy.copyOrUpdate(realm, (AaCommRealmStringRealmProxy.AaCommRealmStringColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmString.class), valuesItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.d, valuesManagedCopy);
    } else {
      builder.addObjectList(columnInfo.d, new RealmList<AaCommRealmString>());
    }

    builder.updateExistingObject();

    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Fields are not read from a row when RealmObject.b reports false.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AaCommRealmPostInteractions = proxy[");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dbRecordCreateTime:");
    stringBuilder.append(realmGet$dbRecordCreateTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{values:");
    stringBuilder.append("RealmList<AaCommRealmString>[").append(realmGet$values().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return c;
  }

  /**
   * Built from the same three values equals compares. The row index is folded to 32 bits: 2^32+1
   * gives (2^32+1) ^ 1 = 2^32, which casts to 0.
   */
  @Override
  public int hashCode() {
    String realmName = c.getRealm$realm().getPath();
    String tableName = c.getRow$realm().getTable().getName();
    long rowIndex = c.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they share the class, the realm's getPath() value, the table name and the
   * row index, even if they are distinct instances.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AaCommRealmPostInteractionsRealmProxy aPostInteractions = (AaCommRealmPostInteractionsRealmProxy)o;

    String path = c.getRealm$realm().getPath();
    String otherPath = aPostInteractions.c.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.getRow$realm().getTable().getName();
    String otherTableName = aPostInteractions.c.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.getRow$realm().getIndex() != aPostInteractions.c.getRow$realm().getIndex()) return false;

    return true;
  }
}
