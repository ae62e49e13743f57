/*
 * Binds the model class AaCommRealmAccountInfo to rows of a table with eight columns, whose
 * indexes AccountInfoColumnInfo looks up by property name in the schema. A proxy becomes usable
 * only after realm$injectObjectContext copies the realm, row and column info out of the
 * thread-local object context that newInstance fills before construction. The static helpers move
 * data both ways: copyOrUpdate and copy build a new row with OsObjectBuilder and wrap it, insert
 * and insertOrUpdate fill a new row through Table's native setters, and createDetachedCopy copies
 * values back into a plain object. copy and copyOrUpdate read their cache so a source object met
 * twice in one pass yields the same proxy.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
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
 * Managed proxy for AaCommRealmAccountInfo bound to the "AaCommRealmAccountInfo" table. Every accessor reads
 * or writes the bound row through proxyState, never a Java field.
 */
public class RealmAccountInfoProxy extends AaCommRealmAccountInfo
    implements RealmObjectProxy, AccountInfoAccessor {

  /**
   * Holds the column index of each property, looked up by name in the schema's
   * "AaCommRealmAccountInfo" object type. The accessors and the copy and insert helpers address
   * every column through these indexes.
   */
  static final class AccountInfoColumnInfo extends io.realm.internal.ColumnInfo {

    /**
     * Each of the eight index fields holds the value that addColumnDetails returned for the
     * property of the same name.
     */
    long usernameIndex;
    long passwordIndex;
    long loginResponseJsonIndex;
    long lastLoginAttemptFailedIndex;
    long loginStateIndex;
    long profileResponseJsonIndex;
    long firstLoginTimeMillisIndex;
    long profileTokenIndex;
    /**
     * Taken from the schema, not counted here. copy passes it to the OsObjectBuilder constructor.
     */
    long maxColumnIndex;

    AccountInfoColumnInfo(OsSchemaInfo schemaInfo) {
      // The 8 matches the eight addColumnDetails calls below and the property count passed to the
      // schema builder in createExpectedObjectSchemaInfo.
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AaCommRealmAccountInfo");
      this.usernameIndex = addColumnDetails("username", "username", objectSchemaInfo);
      this.passwordIndex = addColumnDetails("password", "password", objectSchemaInfo);
      this.loginResponseJsonIndex = addColumnDetails("loginResponseJson", "loginResponseJson", objectSchemaInfo);
      this.lastLoginAttemptFailedIndex = addColumnDetails("lastLoginAttemptFailed", "lastLoginAttemptFailed", objectSchemaInfo);
      this.loginStateIndex = addColumnDetails("loginState", "loginState", objectSchemaInfo);
      this.profileResponseJsonIndex = addColumnDetails("profileResponseJson", "profileResponseJson", objectSchemaInfo);
      this.firstLoginTimeMillisIndex = addColumnDetails("firstLoginTimeMillis", "firstLoginTimeMillis", objectSchemaInfo);
      this.profileTokenIndex = addColumnDetails("profileToken", "profileToken", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Casts both arguments to AccountInfoColumnInfo, so any other ColumnInfo type throws
     * ClassCastException. Every index field must be listed here, since a field left out would keep
     * dst's old index.
     */
    @Override
    protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
      final AccountInfoColumnInfo src = (AccountInfoColumnInfo) rawSrc;
      final AccountInfoColumnInfo dst = (AccountInfoColumnInfo) rawDst;
      dst.usernameIndex = src.usernameIndex;
      dst.passwordIndex = src.passwordIndex;
      dst.loginResponseJsonIndex = src.loginResponseJsonIndex;
      dst.lastLoginAttemptFailedIndex = src.lastLoginAttemptFailedIndex;
      dst.loginStateIndex = src.loginStateIndex;
      dst.profileResponseJsonIndex = src.profileResponseJsonIndex;
      dst.firstLoginTimeMillisIndex = src.firstLoginTimeMillisIndex;
      dst.profileTokenIndex = src.profileTokenIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences them,
   * so none may be called before injection.
   */
  private AccountInfoColumnInfo columnInfo;
  private ProxyState<AaCommRealmAccountInfo> proxyState;

  /**
   * proxyState is read here, so realm$injectObjectContext must already have set it. Because the
   * field has no initializer, a value assigned while the superclass constructor ran is kept.
   * Marking construction finished moves the setters from the construction route to the validated
   * route.
   */
  RealmAccountInfoProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the realm, row, column info, default-value flag and excluded fields out of the
   * thread-local context. The early return makes any later call a no-op, so a bound proxy is never
   * rebound to whatever the context holds afterwards.
   */
  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (AccountInfoColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<AaCommRealmAccountInfo>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludedFields());
  }

  /**
   * Each getter in this class does two things in order: it calls checkIfValid on the owning realm,
   * then reads one column of the bound row by its index.
   */
  @Override
  public String getUsername() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.usernameIndex);
  }

  /**
   * Writes take one of two routes. While the proxy is under construction, the value goes through
   * the row's Table with the row index and a trailing true, and checkIfValid is not called.
   * Afterwards, the realm is checked and the Row setter is used. A null value is stored with
   * setNull on either route.
   */
  @Override
  public void setUsername(String value) {
    if (proxyState.isUnderConstruction()) {
      // When proxyState.getAcceptDefaultValue$realm() is false, the write is dropped without any error.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.usernameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.usernameIndex, row.getIndex(), value, true);
      }
    } else {
      // This route runs checkIfValid before writing, in the same order as the getters.
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.usernameIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.usernameIndex, value);
      }
    }
  }

  @Override
  public String getPassword() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.passwordIndex);
  }

  /**
   * Same two-route write as setUsername, against the password column.
   */
  @Override
  public void setPassword(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.passwordIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.passwordIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.passwordIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.passwordIndex, value);
      }
    }
  }

  @Override
  public String getLoginResponseJson() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.loginResponseJsonIndex);
  }

  /**
   * Same two-route write as setUsername, against the loginResponseJson column.
   */
  @Override
  public void setLoginResponseJson(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.loginResponseJsonIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.loginResponseJsonIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.loginResponseJsonIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.loginResponseJsonIndex, value);
      }
    }
  }

  @Override
  public boolean isLastLoginAttemptFailed() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getBoolean(columnInfo.lastLoginAttemptFailedIndex);
  }

  /**
   * A primitive boolean has no null case, so both routes write the value directly.
   */
  @Override
  public void setLastLoginAttemptFailed(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.lastLoginAttemptFailedIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setBoolean(columnInfo.lastLoginAttemptFailedIndex, value);
    }
  }

  /**
   * The column is read as a long and narrowed to int, so only the low 32 bits survive. For
   * example, a stored 4294967301 (2^32 + 5) reads back as 5.
   */
  @Override
  public int getLoginState() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.loginStateIndex);
  }

  @Override
  public void setLoginState(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // The int widens to long for the column, so every int value, negative ones included, reads
      // back unchanged through getLoginState.
      row.getTable().setLong(columnInfo.loginStateIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.loginStateIndex, value);
    }
  }

  @Override
  public String getProfileResponseJson() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.profileResponseJsonIndex);
  }

  /**
   * Same two-route write as setUsername, against the profileResponseJson column.
   */
  @Override
  public void setProfileResponseJson(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.profileResponseJsonIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.profileResponseJsonIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.profileResponseJsonIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.profileResponseJsonIndex, value);
      }
    }
  }

  /**
   * Returns the full long with no narrowing, unlike getLoginState.
   */
  @Override
  public long getFirstLoginTimeMillis() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getLong(columnInfo.firstLoginTimeMillisIndex);
  }

  @Override
  public void setFirstLoginTimeMillis(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.firstLoginTimeMillisIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.firstLoginTimeMillisIndex, value);
    }
  }

  @Override
  public String getProfileToken() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.profileTokenIndex);
  }

  /**
   * Same two-route write as setUsername, against the profileToken column.
   */
  @Override
  public void setProfileToken(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.profileTokenIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.profileTokenIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.profileTokenIndex);
      } else {
        proxyState.getRow$realm().setString(columnInfo.profileTokenIndex, value);
      }
    }
  }

  /**
   * Built once when the class is initialized. getExpectedObjectSchemaInfo hands out this same
   * instance on every call.
   */
  private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 8 equals the number of addPersistedProperty calls below. The property names here are the
    // same strings that AccountInfoColumnInfo looks up.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmAccountInfo", 8, 0);
    // The last flag is true only for the one boolean and two integer properties and false for the
    // five String properties. This matches the setters, which accept null only for the String
    // fields.
    builder.addPersistedProperty("username", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("password", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("loginResponseJson", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("lastLoginAttemptFailed", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("loginState", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("profileResponseJson", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("firstLoginTimeMillis", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("profileToken", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedSchemaInfo;
  }

  /**
   * Each call builds a fresh AccountInfoColumnInfo from the given schema; nothing is cached here.
   */
  public static AccountInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AccountInfoColumnInfo(schemaInfo);
  }

  /**
   * Sets acceptDefaultValue to false and passes no excluded fields. Any setter that runs while the
   * new proxy is still under construction therefore returns without writing.
   */
  private static RealmAccountInfoProxy newInstance(
      BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The context is filled before the constructor runs, and context.clear() is called only after
    // construction, so the context is in place for the whole construction.
    context.set(
        realm,
        row,
        realm.getSchema().getColumnInfo(AaCommRealmAccountInfo.class),
        false,
        Collections.<String>emptyList());
    RealmAccountInfoProxy obj = new RealmAccountInfoProxy();
    // Clearing right after construction leaves the context empty for the next object set up on
    // this thread. The proxy has already taken its own references during injection.
    context.clear();
    return obj;
  }

  /**
   * Returns the object itself when it already lives in a realm with this realm's path. Otherwise
   * it returns a cached proxy or a new managed copy.
   */
  public static AaCommRealmAccountInfo copyOrUpdate(Realm realm, AccountInfoColumnInfo columnInfo, AaCommRealmAccountInfo object, boolean update,
                                         Map<RealmModel, RealmObjectProxy> cache,
                                         Set<ImportFlag> flags) {
    // Managed objects are checked before any copy. One owned by a Realm on another thread is
    // rejected; one whose Realm has the same getPath() is returned unchanged.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // A proxy whose proxyState has no realm skips these checks and is copied like a plain
      // object.
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm my = proxy.realmGet$proxyState().getRealm$realm();
        if (my.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                  " threads cannot be copied into this Realm instance.");
        }
        if (my.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cache is keyed by source object, so a source already copied earlier in the same pass
    // gets back that proxy instead of a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AaCommRealmAccountInfo) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates one new row from the source's eight values and wraps it in a proxy. Values are read
   * through AccountInfoAccessor, so a source that does not implement it makes the cast throw
   * ClassCastException. OsObjectBuilder collects the values by column index, and createNewObject
   * writes the row.
   */
  public static AaCommRealmAccountInfo copy(Realm realm, AccountInfoColumnInfo columnInfo, AaCommRealmAccountInfo newObject, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache,
                                 Set<ImportFlag> flags) {
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (AaCommRealmAccountInfo) realmObject;
    }

    AccountInfoAccessor realmObjectSource = (AccountInfoAccessor) newObject;

    Table table = realm.getTable(AaCommRealmAccountInfo.class);
    // The caller's import flags go to the builder unchanged.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.addString(columnInfo.usernameIndex, realmObjectSource.getUsername());
    builder.addString(columnInfo.passwordIndex, realmObjectSource.getPassword());
    builder.addString(columnInfo.loginResponseJsonIndex, realmObjectSource.getLoginResponseJson());
    builder.addBoolean(columnInfo.lastLoginAttemptFailedIndex, Boolean.valueOf(realmObjectSource.isLastLoginAttemptFailed()));
    builder.addInteger(columnInfo.loginStateIndex, Integer.valueOf(realmObjectSource.getLoginState()));
    builder.addString(columnInfo.profileResponseJsonIndex, realmObjectSource.getProfileResponseJson());
    // The long timestamp goes through addInteger boxed as a Long, keeping all 64 bits. loginState
    // is boxed as an Integer.
    builder.addInteger(columnInfo.firstLoginTimeMillisIndex, Long.valueOf(realmObjectSource.getFirstLoginTimeMillis()));
    builder.addString(columnInfo.profileTokenIndex, realmObjectSource.getProfileToken());

    // newInstance binds the new proxy to the row that createNewObject just wrote.
    RealmAccountInfoProxy realmObjectCopy = newInstance(realm, builder.createNewObject());
    // Recording the copy under its source lets later cache lookups in copy and copyOrUpdate return
    // this proxy.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Writes the source's values into a new row with Table's native setters, without creating a
   * proxy, and returns the new row index. This method only adds to cache and never reads from it.
   */
  public static long insert(Realm realm, AaCommRealmAccountInfo object, Map<RealmModel, Long> cache) {
    // An object already managed by a Realm with the same getPath() is not written again; its existing
    // row index is returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      // Returns before cache.put, so this branch records nothing in cache.
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    final Table table = realm.getTable(AaCommRealmAccountInfo.class);
    final long tableNativePtr = table.getNativePtr();
    // Column indexes come from the realm's schema here, not from a caller-supplied
    // AccountInfoColumnInfo as in copy.
    final RealmAccountInfoProxy.AccountInfoColumnInfo columnInfo = (RealmAccountInfoProxy.AccountInfoColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmAccountInfo.class);
    // createRow adds the empty row that the native setters below fill, and rowIndex addresses it
    // in each call.
    long rowIndex = OsObject.createRow(table);
    // The row index is recorded before any column is set.
    cache.put(object, rowIndex);
    // A null String is skipped, so that column keeps whatever value the new row was created with.
    String realmGet$username = ((AccountInfoAccessor) object).getUsername();
    if (realmGet$username != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
    }
    String realmGet$password = ((AccountInfoAccessor) object).getPassword();
    if (realmGet$password != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
    }
    String realmGet$loginResponseJson = ((AccountInfoAccessor) object).getLoginResponseJson();
    if (realmGet$loginResponseJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.loginResponseJsonIndex, rowIndex, realmGet$loginResponseJson, false);
    }
    // Primitive values have no null case and are always written.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.lastLoginAttemptFailedIndex, rowIndex, ((AccountInfoAccessor) object).isLastLoginAttemptFailed(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.loginStateIndex, rowIndex, ((AccountInfoAccessor) object).getLoginState(), false);
    String realmGet$profileResponseJson = ((AccountInfoAccessor) object).getProfileResponseJson();
    if (realmGet$profileResponseJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileResponseJsonIndex, rowIndex, realmGet$profileResponseJson, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.firstLoginTimeMillisIndex, rowIndex, ((AccountInfoAccessor) object).getFirstLoginTimeMillis(), false);
    String realmGet$profileToken = ((AccountInfoAccessor) object).getProfileToken();
    if (realmGet$profileToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileTokenIndex, rowIndex, realmGet$profileToken, false);
    }
    return rowIndex;
  }

  /**
   * Behaves like insert, except that a null String is written as an explicit null with
   * nativeSetNull. It too creates a new row on every call that gets past the managed-object check.
   */
  public static long insertOrUpdate(Realm realm, AaCommRealmAccountInfo object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    final Table table = realm.getTable(AaCommRealmAccountInfo.class);
    final long tableNativePtr = table.getNativePtr();
    final RealmAccountInfoProxy.AccountInfoColumnInfo columnInfo = (RealmAccountInfoProxy.AccountInfoColumnInfo) realm.getSchema().getColumnInfo(AaCommRealmAccountInfo.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$username = ((AccountInfoAccessor) object).getUsername();
    if (realmGet$username != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
    }
    String realmGet$password = ((AccountInfoAccessor) object).getPassword();
    if (realmGet$password != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
    }
    String realmGet$loginResponseJson = ((AccountInfoAccessor) object).getLoginResponseJson();
    if (realmGet$loginResponseJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.loginResponseJsonIndex, rowIndex, realmGet$loginResponseJson, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.loginResponseJsonIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.lastLoginAttemptFailedIndex, rowIndex, ((AccountInfoAccessor) object).isLastLoginAttemptFailed(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.loginStateIndex, rowIndex, ((AccountInfoAccessor) object).getLoginState(), false);
    String realmGet$profileResponseJson = ((AccountInfoAccessor) object).getProfileResponseJson();
    if (realmGet$profileResponseJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileResponseJsonIndex, rowIndex, realmGet$profileResponseJson, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profileResponseJsonIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.firstLoginTimeMillisIndex, rowIndex, ((AccountInfoAccessor) object).getFirstLoginTimeMillis(), false);
    String realmGet$profileToken = ((AccountInfoAccessor) object).getProfileToken();
    if (realmGet$profileToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.profileTokenIndex, rowIndex, realmGet$profileToken, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.profileTokenIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Builds an unmanaged AaCommRealmAccountInfo holding this row's values. It returns null for null input or
   * once currentDepth exceeds maxDepth. The cache keeps each copy together with the shallowest
   * depth it was filled at.
   */
  public static AaCommRealmAccountInfo createDetachedCopy(AaCommRealmAccountInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AaCommRealmAccountInfo unmanagedObject;
    if (cachedObject == null) {
      // The new object goes into the cache before its fields are filled.
      unmanagedObject = new AaCommRealmAccountInfo();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Traced: an object first reached at depth 2 is cached with minDepth 2. Reached again at
      // depth 3 (3 >= 2), the cached copy is returned untouched. Reached at depth 1 (1 < 2), the
      // same unmanaged object is refilled and minDepth becomes 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (AaCommRealmAccountInfo) cachedObject.object;
      } else {
        unmanagedObject = (AaCommRealmAccountInfo) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    ((AccountInfoAccessor) unmanagedObject).setUsername(((AccountInfoAccessor) realmObject).getUsername());
    ((AccountInfoAccessor) unmanagedObject).setPassword(((AccountInfoAccessor) realmObject).getPassword());
    ((AccountInfoAccessor) unmanagedObject).setLoginResponseJson(((AccountInfoAccessor) realmObject).getLoginResponseJson());
    ((AccountInfoAccessor) unmanagedObject).setLastLoginAttemptFailed(((AccountInfoAccessor) realmObject).isLastLoginAttemptFailed());
    ((AccountInfoAccessor) unmanagedObject).setLoginState(((AccountInfoAccessor) realmObject).getLoginState());
    ((AccountInfoAccessor) unmanagedObject).setProfileResponseJson(((AccountInfoAccessor) realmObject).getProfileResponseJson());
    ((AccountInfoAccessor) unmanagedObject).setFirstLoginTimeMillis(((AccountInfoAccessor) realmObject).getFirstLoginTimeMillis());
    ((AccountInfoAccessor) unmanagedObject).setProfileToken(((AccountInfoAccessor) realmObject).getProfileToken());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An invalid proxy gets the fixed text before any getter runs, so no getter is called on it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Traced output for username "u", null in the other four strings, false, 3 and 1000:
    // AaCommRealmAccountInfo =
    // proxy[{username:u},{password:null},{loginResponseJson:null},{lastLoginAttemptFailed:false},{loginState:3},{profileResponseJson:null},{firstLoginTimeMillis:1000},{profileToken:null}].
    StringBuilder stringBuilder = new StringBuilder("AaCommRealmAccountInfo = proxy[");
    stringBuilder.append("{username:");
    stringBuilder.append(getUsername() != null ? getUsername() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{password:");
    stringBuilder.append(getPassword() != null ? getPassword() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{loginResponseJson:");
    stringBuilder.append(getLoginResponseJson() != null ? getLoginResponseJson() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastLoginAttemptFailed:");
    stringBuilder.append(isLastLoginAttemptFailed());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{loginState:");
    stringBuilder.append(getLoginState());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profileResponseJson:");
    stringBuilder.append(getProfileResponseJson() != null ? getProfileResponseJson() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{firstLoginTimeMillis:");
    stringBuilder.append(getFirstLoginTimeMillis());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{profileToken:");
    stringBuilder.append(getProfileToken() != null ? getProfileToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the binding state. copyOrUpdate, insert and insertOrUpdate call this on other objects
   * to read their realm and row.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the three values that equals compares (realm path, table name and row index), so equal
   * proxies hash alike. Traced with null path, null table name and row index 5: 17 becomes 31*17+0
   * = 527, then 31*527+0 = 16337, then 31*16337+5 = 506452.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // XOR-folds the 64-bit row index into 32 bits, so indexes that differ only in their high bits
    // still change the hash.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because classes are compared exactly, only another RealmAccountInfoProxy can be equal, never
    // a plain AaCommRealmAccountInfo holding the same values.
    if (o == null || getClass() != o.getClass()) return false;

    RealmAccountInfoProxy aRealmObject = (RealmAccountInfoProxy)o;

    // A null path equals only another null path. The table name below uses the same null-tolerant
    // comparison.
    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aRealmObject.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmObject.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The same getPath() for the realm, the same table getName() and the same row index mean the same stored
    // row.
    if (proxyState.getRow$realm().getIndex() != aRealmObject.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
