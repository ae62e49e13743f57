package io.realm;

import com.galvinia.soltenor.realm.model.UserSession;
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
 * Managed proxy for UserSession bound to the "AaCommRealmAccountInfo" table. Every accessor reads
 * or writes the bound row through proxyState, never a Java field.
 */
public class RealmAccountInfoProxy extends UserSession
    implements RealmObjectProxy, AccountInfoAccessor {

  /**
   * Holds the column indices of the eight persisted fields. They are resolved from the live
   * schema, not hard-coded, so they follow the table's actual column order.
   */
  static final class AccountInfoColumnInfo extends io.realm.ColumnInfo {

    long usernameIndex;
    long passwordIndex;
    long loginResponseJsonIndex;
    long lastLoginAttemptFailedIndex;
    long loginStateIndex;
    long profileResponseJsonIndex;
    long firstLoginTimeMillisIndex;
    long profileTokenIndex;
    long maxColumnIndex;

    AccountInfoColumnInfo(OsSchemaInfo schemaInfo) {
      // The 8 must equal the number of addColumnDetails calls below and the property count
      // declared in createExpectedObjectSchemaInfo.
      super(8);
      // This table name must match the one used in createExpectedObjectSchemaInfo and printed by
      // toString.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AaCommRealmAccountInfo");
      this.usernameIndex = addColumnDetails("username", "username", objectSchemaInfo);
      this.passwordIndex = addColumnDetails("password", "password", objectSchemaInfo);
      this.loginResponseJsonIndex = addColumnDetails("loginResponseJson", "loginResponseJson", objectSchemaInfo);
      this.lastLoginAttemptFailedIndex = addColumnDetails("lastLoginAttemptFailed", "lastLoginAttemptFailed", objectSchemaInfo);
      this.loginStateIndex = addColumnDetails("loginState", "loginState", objectSchemaInfo);
      this.profileResponseJsonIndex = addColumnDetails("profileResponseJson", "profileResponseJson", objectSchemaInfo);
      this.firstLoginTimeMillisIndex = addColumnDetails("firstLoginTimeMillis", "firstLoginTimeMillis", objectSchemaInfo);
      this.profileTokenIndex = addColumnDetails("profileToken", "profileToken", objectSchemaInfo);
      // Becomes the column count given to OsObjectBuilder in copy.
      this.maxColumnIndex = objectSchemaInfo.b();
    }

    @Override
    protected final void a(io.realm.ColumnInfo rawSrc, io.realm.ColumnInfo rawDst) {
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

  private AccountInfoColumnInfo columnInfo;
  private ProxyState<UserSession> proxyState;

  RealmAccountInfoProxy() {
    proxyState.g();
  }

  @Override
  public void t_() {
    // Repeat calls return here, so the column info and state taken from the context are bound only
    // once per instance.
    if (proxyState != null) {
      return;
    }
    // objectContext is thread-local, so this sees only what was placed in it on the current
    // thread, as newInstance does.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (AccountInfoColumnInfo) context.c();
    proxyState = new ProxyState<UserSession>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  @Override
  public String getUsername() {
    proxyState.a().f();
    // May return null, because the schema declares the string columns nullable.
    return proxyState.b().l(columnInfo.usernameIndex);
  }

  @Override
  public void setUsername(String value) {
    if (proxyState.f()) {
      // When proxyState.c() is false, the write is dropped without any error.
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      if (value == null) {
        // Null takes its own call, separate from the String overload. The string columns accept it
        // because the schema does not mark them required.
        row.b().a(columnInfo.usernameIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.usernameIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.usernameIndex);
      } else {
        proxyState.b().a(columnInfo.usernameIndex, value);
      }
    }
  }

  @Override
  public String getPassword() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.passwordIndex);
  }

  @Override
  public void setPassword(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.passwordIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.passwordIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.passwordIndex);
      } else {
        proxyState.b().a(columnInfo.passwordIndex, value);
      }
    }
  }

  @Override
  public String getLoginResponseJson() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.loginResponseJsonIndex);
  }

  @Override
  public void setLoginResponseJson(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.loginResponseJsonIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.loginResponseJsonIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.loginResponseJsonIndex);
      } else {
        proxyState.b().a(columnInfo.loginResponseJsonIndex, value);
      }
    }
  }

  @Override
  public boolean isLastLoginAttemptFailed() {
    proxyState.a().f();
    return proxyState.b().h(columnInfo.lastLoginAttemptFailedIndex);
  }

  @Override
  public void setLastLoginAttemptFailed(boolean value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      // The boolean column is required and the parameter is primitive, so there is no null branch.
      row.b().a(columnInfo.lastLoginAttemptFailedIndex, row.c(), value, true);
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.lastLoginAttemptFailedIndex, value);
    }
  }

  @Override
  public int getLoginState() {
    proxyState.a().f();
    // The INTEGER column is read as a long and narrowed, so values outside int range wrap: a
    // stored 4294967297 reads back as 1.
    return (int) proxyState.b().g(columnInfo.loginStateIndex);
  }

  @Override
  public void setLoginState(int value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      row.b().a(columnInfo.loginStateIndex, row.c(), value, true);
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.loginStateIndex, value);
    }
  }

  @Override
  public String getProfileResponseJson() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.profileResponseJsonIndex);
  }

  @Override
  public void setProfileResponseJson(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.profileResponseJsonIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.profileResponseJsonIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.profileResponseJsonIndex);
      } else {
        proxyState.b().a(columnInfo.profileResponseJsonIndex, value);
      }
    }
  }

  @Override
  public long getFirstLoginTimeMillis() {
    proxyState.a().f();
    // Read at full 64-bit width, with no narrowing.
    return proxyState.b().g(columnInfo.firstLoginTimeMillisIndex);
  }

  @Override
  public void setFirstLoginTimeMillis(long value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      row.b().a(columnInfo.firstLoginTimeMillisIndex, row.c(), value, true);
    } else {
      proxyState.a().f();
      proxyState.b().a(columnInfo.firstLoginTimeMillisIndex, value);
    }
  }

  @Override
  public String getProfileToken() {
    proxyState.a().f();
    return proxyState.b().l(columnInfo.profileTokenIndex);
  }

  @Override
  public void setProfileToken(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.profileTokenIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.profileTokenIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().f();
      if (value == null) {
        proxyState.b().c(columnInfo.profileTokenIndex);
      } else {
        proxyState.b().a(columnInfo.profileTokenIndex, value);
      }
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares 8 persisted and 0 computed properties; the 8 must match the builder calls below.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AaCommRealmAccountInfo", 8, 0);
    // The flags are primary key, indexed and required. No column is a key or indexed. Only the
    // boolean and the two integer columns are required, which is why their setters have no null
    // path.
    builder.a("username", RealmFieldType.STRING, false, false, false);
    builder.a("password", RealmFieldType.STRING, false, false, false);
    builder.a("loginResponseJson", RealmFieldType.STRING, false, false, false);
    builder.a("lastLoginAttemptFailed", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("loginState", RealmFieldType.INTEGER, false, false, true);
    builder.a("profileResponseJson", RealmFieldType.STRING, false, false, false);
    builder.a("firstLoginTimeMillis", RealmFieldType.INTEGER, false, false, true);
    builder.a("profileToken", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedSchemaInfo;
  }

  public static AccountInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AccountInfoColumnInfo(schemaInfo);
  }

  private static RealmAccountInfoProxy newInstance(
      BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The context is filled before the constructor runs, and context.f() is called only after
    // construction, so the context is in place for the whole construction.
    context.a(
        realm,
        row,
        realm.l().c(UserSession.class),
        false,
        Collections.<String>emptyList());
    RealmAccountInfoProxy obj = new RealmAccountInfoProxy();
    context.f();
    return obj;
  }

  public static UserSession copyOrUpdate(Realm realm, AccountInfoColumnInfo columnInfo, UserSession object, boolean update,
                                         Map<RealmModel, RealmObjectProxy> cache,
                                         Set<ImportFlag> flags) {
    // Managed objects are checked before any copy. One owned by a Realm on another thread is
    // rejected; one whose Realm has the same h() is returned unchanged.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.s_().a() != null) {
        BaseRealm my = proxy.s_().a();
        if (my.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                  " threads cannot be copied into this Realm instance.");
        }
        if (my.h().equals(realm.h())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // An object already copied in this operation maps to its existing proxy, so it is not written
    // a second time.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UserSession) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static UserSession copy(Realm realm, AccountInfoColumnInfo columnInfo, UserSession newObject, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache,
                                 Set<ImportFlag> flags) {
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (UserSession) realmObject;
    }

    // newObject must implement AccountInfoAccessor; otherwise this cast throws ClassCastException.
    AccountInfoAccessor realmObjectSource = (AccountInfoAccessor) newObject;

    Table table = realm.c(UserSession.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.a(columnInfo.usernameIndex, realmObjectSource.getUsername());
    builder.a(columnInfo.passwordIndex, realmObjectSource.getPassword());
    builder.a(columnInfo.loginResponseJsonIndex, realmObjectSource.getLoginResponseJson());
    // Primitive values are boxed because the builder takes objects; these boxed values are never
    // null.
    builder.a(columnInfo.lastLoginAttemptFailedIndex, Boolean.valueOf(realmObjectSource.isLastLoginAttemptFailed()));
    builder.a(columnInfo.loginStateIndex, Integer.valueOf(realmObjectSource.getLoginState()));
    builder.a(columnInfo.profileResponseJsonIndex, realmObjectSource.getProfileResponseJson());
    builder.a(columnInfo.firstLoginTimeMillisIndex, Long.valueOf(realmObjectSource.getFirstLoginTimeMillis()));
    builder.a(columnInfo.profileTokenIndex, realmObjectSource.getProfileToken());

    RealmAccountInfoProxy realmObjectCopy = newInstance(realm, builder.b());
    // Cached under the source object so later references in the same operation reuse this row
    // instead of creating another.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  public static long insert(Realm realm, UserSession object, Map<RealmModel, Long> cache) {
    // An object already managed by a Realm with the same h() is not written again; its existing
    // row index is returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).s_().a() != null && ((RealmObjectProxy) object).s_().a().h().equals(realm.h())) {
      return ((RealmObjectProxy) object).s_().b().c();
    }
    final Table table = realm.c(UserSession.class);
    final long tableNativePtr = table.getNativePtr();
    final RealmAccountInfoProxy.AccountInfoColumnInfo columnInfo = (RealmAccountInfoProxy.AccountInfoColumnInfo) realm.l().c(UserSession.class);
    // The row is created and cached before any field is filled.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$username = ((AccountInfoAccessor) object).getUsername();
    // Null strings are skipped, so those columns keep the value a newly created row starts with.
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
   * Same as insert, except that null strings are written explicitly as null instead of being
   * skipped.
   */
  public static long insertOrUpdate(Realm realm, UserSession object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).s_().a() != null && ((RealmObjectProxy) object).s_().a().h().equals(realm.h())) {
      return ((RealmObjectProxy) object).s_().b().c();
    }
    final Table table = realm.c(UserSession.class);
    final long tableNativePtr = table.getNativePtr();
    final RealmAccountInfoProxy.AccountInfoColumnInfo columnInfo = (RealmAccountInfoProxy.AccountInfoColumnInfo) realm.l().c(UserSession.class);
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
   * Builds an unmanaged UserSession holding this row's values. It returns null for null input or
   * once currentDepth exceeds maxDepth. The cache keeps each copy together with the shallowest
   * depth it was filled at.
   */
  public static UserSession createDetachedCopy(UserSession realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    UserSession unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new UserSession();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy filled at the same or a shallower depth is reused as it is. Otherwise the copy is
      // refilled and its depth lowered: cached at depth 3 and reached again at depth 1, it is
      // refilled and recorded as 1.
      if (currentDepth >= cachedObject.a) {
        return (UserSession) cachedObject.b;
      } else {
        unmanagedObject = (UserSession) cachedObject.b;
        cachedObject.a = currentDepth;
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
    // Checked first, so no getter runs on an object that ab.b rejects.
    if (!ab.b(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AaCommRealmAccountInfo = proxy[");
    stringBuilder.append("{username:");
    // A null string prints as the text "null". Each non-null getter is called twice.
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

  @Override
  public ProxyState<?> s_() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Built from the same three values that equals compares, so equal proxies hash alike; field
    // contents play no part.
    String realmName = proxyState.a().h();
    String tableName = proxyState.b().b().h();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int. For example, 4294967297 (0x100000001) folds to
    // 0x100000000, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because classes are compared exactly, only another RealmAccountInfoProxy can be equal, never
    // a plain UserSession holding the same values.
    if (o == null || getClass() != o.getClass()) return false;

    RealmAccountInfoProxy aRealmObject = (RealmAccountInfoProxy)o;

    String path = proxyState.a().h();
    String otherPath = aRealmObject.proxyState.a().h();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aRealmObject.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The same h() for the realm, the same table h() and the same row index mean the same stored
    // row.
    if (proxyState.b().c() != aRealmObject.proxyState.b().c()) return false;

    return true;
  }
}
