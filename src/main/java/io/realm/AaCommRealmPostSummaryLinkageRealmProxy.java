package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmPostSummaryLinkage;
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

public class AaCommRealmPostSummaryLinkageRealmProxy extends AaCommRealmPostSummaryLinkage
    implements RealmObjectProxy, AaCommRealmPostSummaryLinkageRealmProxyInterface {

  /**
   * Column keys for the six persisted fields, looked up by name so they follow the table's actual
   * layout. Field a holds the highest column index, which copy(Realm, a, AaCommRealmPostSummaryLinkage, ...) passes to
   * OsObjectBuilder.
   */
  static final class AaCommRealmPostSummaryLinkageColumnInfo extends ColumnInfo {

    long b;
    long c;
    long d;
    long e;
    long f;
    long g;
    long a;

    AaCommRealmPostSummaryLinkageColumnInfo(OsSchemaInfo schemaInfo) {
      // The 6 must match the number of addColumnDetails calls below and the property count passed
      // in createExpectedObjectSchemaInfo().
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmPostSummaryLinkage");
      this.b = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
      this.c = addColumnDetails("targetType", "targetType", objectSchemaInfo);
      this.d = addColumnDetails("targetId", "targetId", objectSchemaInfo);
      this.e = addColumnDetails("postId", "postId", objectSchemaInfo);
      this.f = addColumnDetails("startTime", "startTime", objectSchemaInfo);
      this.g = addColumnDetails("endTime", "endTime", objectSchemaInfo);
      this.a = objectSchemaInfo.getMaxColumnIndex();
    }

    @Override
    protected final void copy(ColumnInfo other, ColumnInfo columnInfoRaw) {
      final AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo src = (AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo) other;
      final AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo dst = (AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo) columnInfoRaw;
      dst.b = src.b;
      dst.c = src.c;
      dst.d = src.d;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.a = src.a;
    }
  }

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo() hands out this same instance.
   */
  private static final OsObjectSchemaInfo a = createExpectedObjectSchemaInfo();

  private AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo b;
  private ProxyState<AaCommRealmPostSummaryLinkage> c;

  /**
   * c is assigned only in realm$injectObjectContext, so that call must already have run when this
   * body executes, or this line throws NullPointerException. From here on, setters write through
   * to the row instead of being treated as construction-time defaults.
   */
  AaCommRealmPostSummaryLinkageRealmProxy() {
    c.setConstructionFinished();
  }

  @SuppressWarnings("cast")
  @Override
  public void realm$injectObjectContext() {
    // Returning early keeps a second call from replacing the existing proxy state.
    if (this.c != null) {
      return;
    }
    // Reads the per-thread context that newProxyInstance(BaseRealm, Row) fills just before constructing, so this
    // must run on that thread before the context is cleared.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.b = (AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo) context.getColumnInfo();
    this.c = new ProxyState<AaCommRealmPostSummaryLinkage>(this);
    c.setRealm$realm(context.getRealm());
    c.setRow$realm(context.getRow());
    c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    c.setExcludeFields$realm(context.getExcludedFields());
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$dbRecordCreateTime() {
    c.getRealm$realm().checkIfValid();
    // No null check: createExpectedObjectSchemaInfo() declares this column required, so it always holds a value.
    return (long) c.getRow$realm().getLong(b.b);
  }

  @Override
  public void realmSet$dbRecordCreateTime(long value) {
    // While constructing, assignments are dropped unless the context accepts defaults.
    // newProxyInstance(BaseRealm, Row) passes false, so values assigned during construction never overwrite the
    // stored row. The trailing true marks the write as a default value.
    if (c.isUnderConstruction()) {
      // default value of the field is used.
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
      row.getTable().setLong(b.b, row.getIndex(), value, true);
      return;
    }
    // Fails if the Realm is closed or is used from another thread.
    c.getRealm$realm().checkIfValid();
    c.getRow$realm().setLong(b.b, (long) value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$targetType() {
    c.getRealm$realm().checkIfValid();
    return (java.lang.String) c.getRow$realm().getString(b.c);
  }

  @Override
  public void realmSet$targetType(String value) {
    if (c.isUnderConstruction()) {
      // default value of the field is used.
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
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
    c.getRow$realm().setString(b.c, (String) value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$targetId() {
    c.getRealm$realm().checkIfValid();
    return (java.lang.String) c.getRow$realm().getString(b.d);
  }

  @Override
  public void realmSet$targetId(String value) {
    if (c.isUnderConstruction()) {
      // default value of the field is used.
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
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
    c.getRow$realm().setString(b.d, (String) value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$postId() {
    c.getRealm$realm().checkIfValid();
    return (java.lang.String) c.getRow$realm().getString(b.e);
  }

  @Override
  public void realmSet$postId(String value) {
    if (c.isUnderConstruction()) {
      // default value of the field is used.
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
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
    c.getRow$realm().setString(b.e, (String) value);
  }

  @Override
  @SuppressWarnings("cast")
  public Double realmGet$startTime() {
    c.getRealm$realm().checkIfValid();
    // A null cell has no double to read, so the null check must come first.
    if (c.getRow$realm().isNull(b.f)) {
      return null;
    }
    return (double) c.getRow$realm().getDouble(b.f);
  }

  @Override
  public void realmSet$startTime(Double value) {
    if (c.isUnderConstruction()) {
      // default value of the field is used.
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
      if (value == null) {
        row.getTable().setNull(b.f, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(b.f, row.getIndex(), value, true);
      return;
    }
    c.getRealm$realm().checkIfValid();
    if (value == null) {
      c.getRow$realm().setNull(b.f);
      return;
    }
    c.getRow$realm().setDouble(b.f, (double) value);
  }

  @Override
  @SuppressWarnings("cast")
  public Double realmGet$endTime() {
    c.getRealm$realm().checkIfValid();
    if (c.getRow$realm().isNull(b.g)) {
      return null;
    }
    return (double) c.getRow$realm().getDouble(b.g);
  }

  @Override
  public void realmSet$endTime(Double value) {
    if (c.isUnderConstruction()) {
      // default value of the field is used.
      if (!c.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = c.getRow$realm();
      if (value == null) {
        row.getTable().setNull(b.g, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(b.g, row.getIndex(), value, true);
      return;
    }
    c.getRealm$realm().checkIfValid();
    if (value == null) {
      c.getRow$realm().setNull(b.g);
      return;
    }
    c.getRow$realm().setDouble(b.g, (double) value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // 6 persisted properties and 0 computed ones. The flags are primary key, indexed and required:
    // only dbRecordCreateTime is required and only targetType is indexed. Every other column
    // accepts null.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmPostSummaryLinkage", 6, 0);
    builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("targetType", RealmFieldType.STRING, false, true, false);
    builder.addPersistedProperty("targetId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("postId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("startTime", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("endTime", RealmFieldType.DOUBLE, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return a;
  }

  public static AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo(schemaInfo);
  }

  @SuppressWarnings("cast")
  private static AaCommRealmPostSummaryLinkageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // The realm and row stay bound in the thread-local context only while the constructor runs.
    // False makes construction-time assignments ignored, and the empty list excludes no fields.
    // Clearing afterwards keeps the next object built on this thread from picking up this row.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(AaCommRealmPostSummaryLinkage.class), false, Collections.<String>emptyList());
    AaCommRealmPostSummaryLinkageRealmProxy obj = new AaCommRealmPostSummaryLinkageRealmProxy();
    objectContext.clear();
    return obj;
  }

  @SuppressWarnings("cast")
  public static AaCommRealmPostSummaryLinkage copyOrUpdate(Realm realm, AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo columnInfo, AaCommRealmPostSummaryLinkage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      final ProxyState proxyState = proxy.realmGet$proxyState();
      if (proxyState.getRealm$realm() != null) {
        final BaseRealm otherRealm = proxyState.getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object met twice during one copy maps to the single copy made the first time.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AaCommRealmPostSummaryLinkage) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Always creates a new row and never looks up an existing one. Every AaCommRealmPostSummaryLinkage passed here must
   * implement AaCommRealmPostSummaryLinkageRealmProxyInterface, or the cast below throws ClassCastException.
   */
  public static AaCommRealmPostSummaryLinkage copy(Realm realm, AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo columnInfo, AaCommRealmPostSummaryLinkage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AaCommRealmPostSummaryLinkage) cachedRealmObject;
    }

    AaCommRealmPostSummaryLinkageRealmProxyInterface realmObjectSource = (AaCommRealmPostSummaryLinkageRealmProxyInterface) newObject;

    Table table = realm.getTable(AaCommRealmPostSummaryLinkage.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.a, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.b, realmObjectSource.realmGet$dbRecordCreateTime());
    // Nullable values go to the builder as they are. dbRecordCreateTime is a primitive long, so it
    // is never null.
    builder.addString(columnInfo.c, realmObjectSource.realmGet$targetType());
    builder.addString(columnInfo.d, realmObjectSource.realmGet$targetId());
    builder.addString(columnInfo.e, realmObjectSource.realmGet$postId());
    builder.addDouble(columnInfo.f, realmObjectSource.realmGet$startTime());
    builder.addDouble(columnInfo.g, realmObjectSource.realmGet$endTime());

    // Create the underlying object and cache it
    Row row = builder.createNewObject();
    // The cache entry is added only after the row exists, so the cache never points at a proxy
    // without a row.
    AaCommRealmPostSummaryLinkageRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * When object is already managed by a Realm at the same path, its row index is returned and
   * nothing is written. Otherwise a new row is always created.
   */
  public static long insert(Realm realm, AaCommRealmPostSummaryLinkage object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(AaCommRealmPostSummaryLinkage.class);
    long tableNativePtr = table.getNativePtr();
    AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo columnInfo = (AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostSummaryLinkage.class);
    long rowIndex = OsObject.createRow(table);
    // The index is cached before the fields are written, so a repeat of object maps to this same
    // row.
    cache.put(object, rowIndex);
    long dbRecordCreateTimeIndex = columnInfo.b;
    AaCommRealmPostSummaryLinkageRealmProxyInterface PostSummaryLinkageObject = (AaCommRealmPostSummaryLinkageRealmProxyInterface) object;
    long jcache_dbRecordCreateTimeIndex = PostSummaryLinkageObject.realmGet$dbRecordCreateTime();
    Table.nativeSetLong(tableNativePtr, dbRecordCreateTimeIndex, rowIndex, jcache_dbRecordCreateTimeIndex, false);
    String realmGet$targetType = PostSummaryLinkageObject.realmGet$targetType();
    // Null fields are skipped, leaving those cells as the new row created them. insertOrUpdate(Realm,
    // AaCommRealmPostSummaryLinkage, Map) writes explicit nulls instead.
    if (realmGet$targetType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$targetType, false);
    }
    String realmGet$targetId = PostSummaryLinkageObject.realmGet$targetId();
    if (realmGet$targetId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$targetId, false);
    }
    String realmGet$postId = PostSummaryLinkageObject.realmGet$postId();
    if (realmGet$postId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$postId, false);
    }
    Double realmGet$startTime = PostSummaryLinkageObject.realmGet$startTime();
    if (realmGet$startTime != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, realmGet$startTime, false);
    }
    Double realmGet$endTime = PostSummaryLinkageObject.realmGet$endTime();
    if (realmGet$endTime != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, realmGet$endTime, false);
    }
    return rowIndex;
  }

  /**
   * Same as insert(Realm, AaCommRealmPostSummaryLinkage, Map), except that null fields are written as explicit nulls, so
   * every column of the new row is set.
   */
  public static long insertOrUpdate(Realm realm, AaCommRealmPostSummaryLinkage object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(AaCommRealmPostSummaryLinkage.class);
    long tableNativePtr = table.getNativePtr();
    AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo columnInfo = (AaCommRealmPostSummaryLinkageRealmProxy.AaCommRealmPostSummaryLinkageColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmPostSummaryLinkage.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    long dbRecordCreateTimeIndex = columnInfo.b;
    AaCommRealmPostSummaryLinkageRealmProxyInterface PostSummaryLinkageObject = (AaCommRealmPostSummaryLinkageRealmProxyInterface) object;
    long jcache_dbRecordCreateTimeIndex = PostSummaryLinkageObject.realmGet$dbRecordCreateTime();
    Table.nativeSetLong(tableNativePtr, dbRecordCreateTimeIndex, rowIndex, jcache_dbRecordCreateTimeIndex, false);
    String realmGet$targetType = PostSummaryLinkageObject.realmGet$targetType();
    if (realmGet$targetType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.c, rowIndex, realmGet$targetType, false);
    } else {
       Table.nativeSetNull(tableNativePtr, columnInfo.c, rowIndex, false);
    }
    String realmGet$targetId = PostSummaryLinkageObject.realmGet$targetId();
    if (realmGet$targetId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$targetId, false);
    } else {
       Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
    }
    String realmGet$postId = PostSummaryLinkageObject.realmGet$postId();
    if (realmGet$postId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$postId, false);
    } else {
       Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
    }
    Double realmGet$startTime = PostSummaryLinkageObject.realmGet$startTime();
    if (realmGet$startTime != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.f, rowIndex, realmGet$startTime, false);
    } else {
       Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    Double realmGet$endTime = PostSummaryLinkageObject.realmGet$endTime();
    if (realmGet$endTime != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.g, rowIndex, realmGet$endTime, false);
    } else {
       Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    return rowIndex;
  }

  public static AaCommRealmPostSummaryLinkage createDetachedCopy(AaCommRealmPostSummaryLinkage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null past maxDepth or for a null source. With currentDepth 0 and maxDepth 0, the
    // root is still copied.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AaCommRealmPostSummaryLinkage unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AaCommRealmPostSummaryLinkage();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (AaCommRealmPostSummaryLinkage) cachedObject.object;
      }
      unmanagedObject = (AaCommRealmPostSummaryLinkage) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    AaCommRealmPostSummaryLinkageRealmProxyInterface unmanagedCopy = (AaCommRealmPostSummaryLinkageRealmProxyInterface) unmanagedObject;
    AaCommRealmPostSummaryLinkageRealmProxyInterface realmSource = (AaCommRealmPostSummaryLinkageRealmProxyInterface) realmObject;

    // Deep copy of dbRecordCreateTime
    unmanagedCopy.realmSet$dbRecordCreateTime(realmSource.realmGet$dbRecordCreateTime());

    // Deep copy of targetType
    unmanagedCopy.realmSet$targetType(realmSource.realmGet$targetType());

    // Deep copy of targetId
    unmanagedCopy.realmSet$targetId(realmSource.realmGet$targetId());

    // Deep copy of postId
    unmanagedCopy.realmSet$postId(realmSource.realmGet$postId());

    // Deep copy of startTime
    unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());

    // Deep copy of endTime
    unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // Checked first because the getters below fail on an invalid object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AaCommRealmPostSummaryLinkage = proxy[");
    stringBuilder.append("{dbRecordCreateTime:");
    stringBuilder.append(realmGet$dbRecordCreateTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{targetType:");
    stringBuilder.append(realmGet$targetType() != null ? realmGet$targetType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{targetId:");
    stringBuilder.append(realmGet$targetId() != null ? realmGet$targetId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{postId:");
    stringBuilder.append(realmGet$postId() != null ? realmGet$postId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{startTime:");
    stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{endTime:");
    stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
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
    // Identity is the row's location (Realm path, table name and row index), not its field values,
    // which keeps this consistent with equals. Example: row index 5 adds 5 ^ 0 = 5 in the last
    // term.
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
    // The getClass comparison means a AaCommRealmPostSummaryLinkageRealmProxy never equals a plain AaCommRealmPostSummaryLinkage, even with identical field
    // values.
    if (o == null || getClass() != o.getClass()) return false;

    AaCommRealmPostSummaryLinkageRealmProxy aPostSummaryLinkage = (AaCommRealmPostSummaryLinkageRealmProxy)o;

    String path = c.getRealm$realm().getPath();
    String otherPath = aPostSummaryLinkage.c.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.getRow$realm().getTable().getName();
    String otherTableName = aPostSummaryLinkage.c.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.getRow$realm().getIndex() != aPostSummaryLinkage.c.getRow$realm().getIndex()) return false;

    return true;
  }
}
