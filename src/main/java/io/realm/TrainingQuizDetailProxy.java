/*
 * Maps RealmTrainingQuizDetail objects onto rows of the "RealmTrainingQuizDetail" table. Each
 * instance accessor reads or writes one column of the row held in proxyState, using column indexes
 * that ColumnInfo looks up once from the schema. Getter and setter names do not pair up by name:
 * each setter writes the column that some differently named getter reads, so a pair must be traced
 * through the columnInfo field it uses. The static methods move whole objects in and out.
 * copyOrUpdate, copy and update go through OsObjectBuilder; insert and insertOrUpdate write
 * through native Table calls; createDetachedCopy fills unmanaged objects. A proxy must be built
 * between context.set(...) and context.clear() on BaseRealm.objectContext, because
 * realm$injectObjectContext fills columnInfo and proxyState from that context.
 */
package io.realm;

import io.realm.exceptions.RealmException;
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

/**
 * Proxy over one managed row. Every getter calls checkIfValid() on its Realm before reading.
 * Setters take one of two branches depending on proxyState.isUnderConstruction(). The userStatus
 * link is handed to RealmTrainingQuizUserStatusRealmProxy and the tags list to OsList.
 */
public class TrainingQuizDetailProxy extends com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail
    implements QuizRealmProxyInterface, RealmObjectProxy {

  /**
   * Built once when the class loads, by createExpectedObjectSchemaInfo().
   * getExpectedObjectSchemaInfo() returns this same instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Assigned only in realm$injectObjectContext() from the object context. Every accessor
   * dereferences it, so a proxy created without that context cannot read or write any column.
   */
  private ColumnInfo columnInfo;
  /**
   * Carries the Realm, the row, the accept-default flag and the excluded-field names taken from
   * the context. isUnderConstruction() on it decides which branch each setter follows.
   */
  private ProxyState<com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail> proxyState;
  /**
   * Filled by the first getOptions() call and returned by every later call on this proxy. Nothing
   * in this class resets it, so one proxy keeps handing out the same RealmList wrapper for its
   * whole life.
   */
  private RealmList<String> tagsCache;

  /**
   * The body dereferences proxyState without assigning it. proxyState must therefore already hold
   * the value that realm$injectObjectContext() built from the context set around each new
   * TrainingQuizDetailProxy() in newInstance and copyOrUpdate.
   */
  TrainingQuizDetailProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // The early return keeps the first realm, row and columnInfo. A second call cannot rebind an
    // existing proxy to another row.
    if (proxyState != null) {
      return;
    }
    // This context has to be filled just before construction. newInstance and copyOrUpdate call
    // context.set(...) right before creating the proxy and context.clear() right after.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cast assumes the context holds this class's ColumnInfo. newInstance puts in
    // realm.getSchema().getColumnInfo(RealmTrainingQuizDetail.class), and copyOrUpdate puts in its
    // own columnInfo argument.
    columnInfo = (ColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Both creators in this class pass false for the accept-default flag and an empty
    // excluded-field list. For proxies they create, the setters' construction branch therefore
    // returns before writing, and the excluded-name checks find nothing.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludedFields());
  }

  /**
   * Reads the materialId column, which the schema marks as the primary key. It can return null,
   * because copyOrUpdate and insert search for a null key with findFirstNull.
   */
  @Override
  public String getDescription() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.materialIdIndex);
  }

  @Override
  public void setDescription(String value) {
    // Writes the materialId column in neither branch. The key reaches the row only through
    // OsObjectBuilder in copy, or through OsObject.createRowWithPrimaryKey in insert and
    // insertOrUpdate.
    if (proxyState.isUnderConstruction()) {
      // The primary key is only written when the object is created
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Outside construction this always throws after the validity check, even when value equals the
    // stored key. On a closed Realm, checkIfValid() reports first and the key message never
    // appears.
    throw new RealmException("Primary key field 'materialId' cannot be changed after object was created.");
  }

  /**
   * Reads dbRecordCreateTime as a full long, with no narrowing, unlike the int getters below.
   */
  @Override
  public long getCreatedTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.dbRecordCreateTimeIndex);
  }

  /**
   * Writes dbRecordCreateTime, the column getCreatedTime() reads. There is no method named
   * setCreatedTime, so callers that copy this field pair getCreatedTime with setRecordId, as
   * createDetachedCopy does.
   */
  @Override
  public void setRecordId(long value) {
    // Every scalar setter below follows this pattern. When proxyState.isUnderConstruction() is true and getAcceptDefaultValue$realm() is
    // false, the value is dropped without an error. When isUnderConstruction() is true, the write goes through the
    // row's table with a trailing true. Otherwise it goes through the row itself after
    // proxyState.getRealm$realm().checkIfValid().
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.dbRecordCreateTimeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.dbRecordCreateTimeIndex, value);
  }

  /**
   * Reads the nullable courseId string column. That column is written by setHint, not by
   * setImageUrl.
   */
  @Override
  public String getImageUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.courseIdIndex);
  }

  /**
   * Writes courseId, the column getImageUrl() reads. A null value goes through setNull in both
   * branches, because setString is only given non-null text. For example, setHint(null) on a live
   * object clears courseId, and getImageUrl() then returns null.
   */
  @Override
  public void setHint(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.courseIdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.courseIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.courseIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.courseIdIndex, value);
  }

  /**
   * Reads the createDate double column.
   */
  @Override
  public double getPassScore() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDouble(columnInfo.createDateIndex);
  }

  /**
   * Writes createDate, which getPassScore() reads. getWeight() reads quizStart instead, which
   * setMaxScore writes, so setWeight(x) followed by getWeight() does not return x.
   */
  @Override
  public void setWeight(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.createDateIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.createDateIndex, value);
  }

  /**
   * Reads the nullable description string column, which setImageUrl writes.
   */
  @Override
  public String getNote() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
  }

  /**
   * Writes description, the column getNote() reads. setNote writes passingRatio instead, so the
   * names Note and ImageUrl each point at two different columns depending on direction.
   */
  @Override
  public void setImageUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
  }

  /**
   * Narrows the stored long to int. A value inside the int range comes back unchanged, while
   * 4294967297 would come back as 1, because the cast keeps only the low 32 bits.
   */
  @Override
  public int getRank() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.highestAttemptMarkIndex);
  }

  /**
   * Writes highestAttemptMark, the column getRank() reads. getSortOrder() reads
   * isAllQuestionsMandatory, which setStatus writes.
   */
  @Override
  public void setSortOrder(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.highestAttemptMarkIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.highestAttemptMarkIndex, value);
  }

  /**
   * Reads isCompulsory, narrowed to int as in getRank(). The matching writer is setLevel;
   * setStatus writes a different column.
   */
  @Override
  public int getStatus() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.isCompulsoryIndex);
  }

  /**
   * Writes isCompulsory, the column getStatus() reads. int values widen to long without loss on
   * the way in.
   */
  @Override
  public void setLevel(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.isCompulsoryIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.isCompulsoryIndex, value);
  }

  /**
   * Reads the isShowModelAnswers column. It has nothing to do with the row position, which is
   * proxyState.getRow$realm().getIndex() and is what equals and hashCode use.
   */
  @Override
  public int getIndex() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.isShowModelAnswersIndex);
  }

  /**
   * Writes isShowModelAnswers, the column getIndex() reads.
   */
  @Override
  public void setAttempts(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.isShowModelAnswersIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.isShowModelAnswersIndex, value);
  }

  /**
   * Reads isShowPastAttempts, narrowed to int.
   */
  @Override
  public int getPosition() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.isShowPastAttemptsIndex);
  }

  /**
   * Writes isShowPastAttempts, the column getPosition() reads. It takes an int and stores it as a
   * long column value.
   */
  @Override
  public void setDuration(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.isShowPastAttemptsIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.isShowPastAttemptsIndex, value);
  }

  /**
   * Reads maxAttempt, narrowed to int.
   */
  @Override
  public int getVersion() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.maxAttemptIndex);
  }

  /**
   * Writes maxAttempt, the column getVersion() reads.
   */
  @Override
  public void setRetryLimit(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.maxAttemptIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.maxAttemptIndex, value);
  }

  /**
   * Reads the nullable name string column. setUnit writes a different column, unfinishedQuizId;
   * the writer for name is setTitle.
   */
  @Override
  public String getUnit() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nameIndex);
  }

  /**
   * Writes name, the column getUnit() reads. getTitle() reads typeId, which setLabel writes.
   */
  @Override
  public void setTitle(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
  }

  /**
   * Reads the order column, narrowed to int.
   */
  @Override
  public int getCount() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.orderIndex);
  }

  /**
   * Writes order, the column getCount() reads.
   */
  @Override
  public void setCorrectCount(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.orderIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.orderIndex, value);
  }

  /**
   * Reads the nullable passingRatio string column. It is stored as text rather than as a number.
   */
  @Override
  public String getReason() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.passingRatioIndex);
  }

  /**
   * Writes passingRatio, the column getReason() reads. getNote() reads description, so a value
   * given here does not come back from getNote().
   */
  @Override
  public void setNote(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.passingRatioIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.passingRatioIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.passingRatioIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.passingRatioIndex, value);
  }

  /**
   * Reads pastAttemptsCount, narrowed to int.
   */
  @Override
  public int getDifficulty() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.pastAttemptsCountIndex);
  }

  /**
   * Writes pastAttemptsCount, the column getDifficulty() reads. getRank() reads
   * highestAttemptMark, which setSortOrder writes.
   */
  @Override
  public void setRank(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.pastAttemptsCountIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.pastAttemptsCountIndex, value);
  }

  /**
   * Reads the nullable timeLimit string column.
   */
  @Override
  public String getSummary() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.timeLimitIndex);
  }

  /**
   * Writes timeLimit, the column getSummary() reads.
   */
  @Override
  public void setFooter(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.timeLimitIndex, value);
  }

  /**
   * Reads the nullable totalMark string column.
   */
  @Override
  public String getKind() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.totalMarkIndex);
  }

  /**
   * Writes totalMark, the column getKind() reads.
   */
  @Override
  public void setTag(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.totalMarkIndex, value);
  }

  /**
   * Reads the nullable type string column.
   */
  @Override
  public String getToken() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.typeIndex);
  }

  /**
   * Writes type, the column getToken() reads. getSubtitle() reads unfinishedQuizId, which setUnit
   * writes.
   */
  @Override
  public void setSubtitle(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.typeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
  }

  /**
   * Reads the nullable typeId string column. A() returns this same value.
   */
  @Override
  public String getTitle() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.typeIdIndex);
  }

  /**
   * Writes typeId, the column getTitle() reads.
   */
  @Override
  public void setLabel(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.typeIdIndex, value);
  }

  /**
   * Reads the nullable unfinishedQuizId string column. B() returns this same value.
   */
  @Override
  public String getSubtitle() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.unfinishedQuizIdIndex);
  }

  /**
   * Writes unfinishedQuizId, the column getSubtitle() reads. getUnit() reads name instead.
   */
  @Override
  public void setUnit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.unfinishedQuizIdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.unfinishedQuizIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.unfinishedQuizIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.unfinishedQuizIdIndex, value);
  }

  /**
   * Reads updateDate as a double. setScore writes displayStart, not this column.
   */
  @Override
  public double getScore() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDouble(columnInfo.updateDateIndex);
  }

  /**
   * Writes updateDate, the column getScore() reads. getMinScore() reads quizEnd, which
   * setAverageScore writes.
   */
  @Override
  public void setMinScore(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.updateDateIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.updateDateIndex, value);
  }

  /**
   * Returns a live list bound to the tags column rather than a snapshot. The checkIfValid() call
   * runs before the cache check, so even a cached list is not handed out from a closed Realm.
   */
  @Override
  public RealmList<String> getOptions() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (tagsCache != null) {
      return tagsCache;
    } else {
      // The list is opened with element type STRING_LIST, matching the value-list property
      // declared for tags in the schema.
      OsList osList = proxyState.getRow$realm().getValueList(columnInfo.tagsIndex, RealmFieldType.STRING_LIST);
      tagsCache = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
      return tagsCache;
    }
  }

  /**
   * When the construction branch does not return, control falls through to the live-row code
   * below. List writes therefore never use the table call with the trailing true that the scalar
   * setters use.
   */
  @Override
  public void setOptions(RealmList<String> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Field names listed in proxyState.getExcludeFields$realm() are left alone in this branch. "tags" here and
      // "userStatus" in setCategory are the names checked.
      if (proxyState.getExcludeFields$realm().contains("tags")) {
        return;
      }
    }
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getValueList(columnInfo.tagsIndex, RealmFieldType.STRING_LIST);
    // This call comes before the null check, so setOptions(null) still goes through osList.removeAll() and
    // then adds nothing.
    osList.removeAll();
    if (value == null) {
      return;
    }
    // Entries are copied in order, and null entries are kept as null rather than skipped. For
    // example, ["a", null, "b"] leaves three elements, with the middle one null.
    for (String linkedObject : value) {
      if (linkedObject == null) {
        osList.addNull();
      } else {
        osList.addString(linkedObject);
      }
    }
  }

  /**
   * Gives a new managed object for the linked row on each call. No cache is kept here, unlike
   * tagsCache for tags.
   */
  @Override
  @SuppressWarnings("cast")
  public com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus getCategory() {
    proxyState.getRealm$realm().checkIfValid();
    // The null result is decided before getLink(userStatusIndex) is read. The schema names the target
    // table "RealmTrainingQuizUserStatus", and nested copies go through
    // TrainingQuizUserStatusProxy, while the Java type returned is RealmTrainingQuizUserStatus.
    if (proxyState.getRow$realm().isNullLink(columnInfo.userStatusIndex)) {
      return null;
    }
    // Passes false for the accept-default flag and no excluded fields, so the returned object
    // follows the same setter rules as the proxies built in newInstance.
    return (com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus) proxyState.getRealm$realm().get(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class, proxyState.getRow$realm().getLink(columnInfo.userStatusIndex), false, Collections.<String>emptyList());
  }

  /**
   * Sets or clears the userStatus link. Only the construction branch copies an unmanaged value
   * into the Realm; the live branch expects an object that is already managed.
   */
  @Override
  public void setCategory(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("userStatus")) {
        return;
      }
      com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus copyingValue = value;
      // A value for which RealmObject.isManaged is false is first passed to the Realm's copyToRealm(...) with an
      // empty flag array. The result of that call is what gets linked, not the argument.
      if (value != null && !RealmObject.isManaged(value)) {
        copyingValue = ((Realm) proxyState.getRealm$realm()).copyToRealm(value, new ImportFlag[]{});
      }
      // copyingValue is null here only when value was null, since a non-null value is either kept
      // as it is or replaced by the result of copyToRealm.
      Row row = proxyState.getRow$realm();
      if (copyingValue == null) {
        // The construction branch clears the link on the row itself, not through the table with a
        // trailing true as the scalar setters do.
        row.nullifyLink(columnInfo.userStatusIndex);
        return;
      }
      // proxyState.checkValidObject(copyingValue) runs before the link is written into the table.
      proxyState.checkValidObject(copyingValue);
      // The link stores the linked object's row index, taken from that object's own proxyState, so
      // copyingValue must be a RealmObjectProxy at this point.
      row.getTable().setLink(
          columnInfo.userStatusIndex,
          row.getIndex(),
          ((RealmObjectProxy) copyingValue).realmGet$proxyState().getRow$realm().getIndex(),
          true);
      return;
    }
    // In the live branch, null clears the link, and nothing is copied into the Realm.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.userStatusIndex);
      return;
    }
    proxyState.checkValidObject(value);
    // In this branch the value must already be a RealmObjectProxy. Any other RealmTrainingQuizUserStatus throws
    // ClassCastException at this cast.
    proxyState.getRow$realm().setLink(columnInfo.userStatusIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
  }

  /**
   * Reads quizStart as a double, which setMaxScore writes. F() returns this same value.
   */
  @Override
  public double getWeight() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDouble(columnInfo.quizStartIndex);
  }

  /**
   * Writes quizStart, the column getWeight() reads. getMaxScore() reads displayStart, which
   * setScore writes.
   */
  @Override
  public void setMaxScore(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.quizStartIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.quizStartIndex, value);
  }

  /**
   * Reads quizEnd as a double, which setAverageScore writes. G() returns this same value.
   */
  @Override
  public double getMinScore() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDouble(columnInfo.quizEndIndex);
  }

  /**
   * Writes quizEnd, the column getMinScore() reads.
   */
  @Override
  public void setAverageScore(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.quizEndIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.quizEndIndex, value);
  }

  /**
   * Reads displayStart as a double, which setScore writes. H() returns this same value.
   */
  @Override
  public double getMaxScore() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDouble(columnInfo.displayStartIndex);
  }

  /**
   * Writes displayStart, the column getMaxScore() reads. getScore() reads updateDate, which
   * setMinScore writes.
   */
  @Override
  public void setScore(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.displayStartIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.displayStartIndex, value);
  }

  /**
   * Reads displayEnd as a double, which setTotalScore writes. I() returns this same value.
   */
  @Override
  public double getAverageScore() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getDouble(columnInfo.displayEndIndex);
  }

  /**
   * Writes displayEnd, the column getAverageScore() reads. No getter in this class is named
   * TotalScore.
   */
  @Override
  public void setTotalScore(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.displayEndIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.displayEndIndex, value);
  }

  /**
   * Reads isAllQuestionsMandatory, narrowed to int, which setStatus writes.
   */
  @Override
  public int getSortOrder() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.isAllQuestionsMandatoryIndex);
  }

  /**
   * Writes isAllQuestionsMandatory, the column getSortOrder() reads. getStatus() reads
   * isCompulsory, which setLevel writes.
   */
  @Override
  public void setStatus(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.isAllQuestionsMandatoryIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.isAllQuestionsMandatoryIndex, value);
  }

  /**
   * Describes the table this proxy expects: property names, types and flags. The order of the
   * calls below is the declaration order, and ColumnInfo looks each name up again later.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 27 here is the number of persisted properties added below, and 0 is the number of
    // computed ones. ColumnInfo passes the same 27 to its super constructor, so adding a property
    // means changing both.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmTrainingQuizDetail", 27, 0);
    // With the Realm argument order (name, type, isPrimaryKey, isIndexed, isRequired), materialId
    // is the primary key, indexed and not required, so a null key is allowed. The other string
    // columns pass false for all three flags, and the numeric ones pass true for isRequired only.
    builder.addPersistedProperty("materialId", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("dbRecordCreateTime", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("courseId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("createDate", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("highestAttemptMark", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("isCompulsory", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("isShowModelAnswers", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("isShowPastAttempts", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("maxAttempt", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("order", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("passingRatio", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("pastAttemptsCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("timeLimit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("totalMark", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("typeId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("unfinishedQuizId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("updateDate", RealmFieldType.DOUBLE, false, false, true);
    // The false marks tag elements as not required, which is why setOptions, insert and
    // insertOrUpdate can store null entries with addNull().
    builder.addPersistedValueListProperty("tags", RealmFieldType.STRING_LIST, false);
    // Names the target table by its class name, RealmTrainingQuizUserStatus, and getCategory()
    // returns objects of that class.
    builder.addPersistedLinkProperty("userStatus", RealmFieldType.OBJECT, "RealmTrainingQuizUserStatus");
    builder.addPersistedProperty("quizStart", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("quizEnd", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("displayStart", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("displayEnd", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("isAllQuestionsMandatory", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Returns the instance built at class load. Callers get the same object on every call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Column indexes come from the given schema by property name. They follow the table that
   * actually exists, not the order of the builder calls above.
   */
  public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ColumnInfo(schemaInfo);
  }

  /**
   * Builds a proxy over an existing row using the ColumnInfo registered for RealmTrainingQuizDetail. realm$injectObjectContext() reads
   * the same context object that is filled here, so construction must sit between context.set(...)
   * and context.clear().
   */
  private static TrainingQuizDetailProxy newInstance(BaseRealm realm, Row row) {
    // The same context object is read by realm$injectObjectContext() during construction. Filling
    // it here is what gives the new proxy its realm, row and columnInfo.
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    context.set(
        realm,
        row,
        realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class),
        false,
        Collections.<String> emptyList());
    TrainingQuizDetailProxy obj = new TrainingQuizDetailProxy();
    // Clearing right after construction keeps a later, unrelated proxy creation from picking up
    // this realm and row.
    context.clear();
    return obj;
  }

  /**
   * Returns a managed RealmTrainingQuizDetail for object. That is the object itself when it already belongs to
   * this Realm; the earlier copy when cache has one; the existing row, updated, when update is
   * true and its materialId is found; or a new copy otherwise.
   */
  public static com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail copyOrUpdate(Realm realm,
      ColumnInfo columnInfo, com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Only a proxy can belong to a Realm. A plain unmanaged object skips this block and goes on to
    // the cache and the key lookup.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path check. A managed object from another thread is
        // rejected even when its Realm file matches.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy from a Realm with the same getPath() is returned as is, with no copy and no cache
        // entry.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext realmContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // Returns the managed copy already made for this same source during the current operation.
    // This stops a source that is reached twice, for example through a link cycle, from being
    // copied twice.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail) cachedRealmObject;
    }

    TrainingQuizDetailProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class);
      long pkColumnIndex = columnInfo.materialIdIndex;
      // The key is read through getDescription(), which reads materialId, the primary key column.
      String value = ((QuizRealmProxyInterface) object).getDescription();
      // A null key is searched with findFirstNull(pk) and a string key with findFirstString(pk, value). A result of -1 means
      // no match, and the method falls back to copy.
      long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // getUncheckedRow skips index checks. rowIndex has just come from the key lookup, so it
          // refers to an existing row.
          realmContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new TrainingQuizDetailProxy();
          // The found row is put in the cache before update() runs, so a link back to this source
          // while the userStatus link is handled resolves to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // The finally block makes this run even when the constructor throws, pairing it with the
          // context.set(...) call above.
          realmContext.clear();
        }
      }
    }

    // The original update flag, not canUpdate, is passed to copy. For example, with update true
    // and the key "q1" not found, copy(..., true, ...) still sends the userStatus link through
    // copyOrUpdate with true.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail copy(Realm realm, ColumnInfo columnInfo,
      com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // The same cache check as in copyOrUpdate, for callers that enter copy directly.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail) cachedRealmObject;
    }

    QuizRealmProxyInterface realmObjectSource = (QuizRealmProxyInterface) newObject;

    Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class);
    // maxColumnIndex sizes the builder to the table's columns. flags are passed through unchanged
    // to decide how the builder treats the values.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.materialIdIndex, realmObjectSource.getDescription());
    builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getCreatedTime());
    builder.addString(columnInfo.courseIdIndex, realmObjectSource.getImageUrl());
    builder.addDouble(columnInfo.createDateIndex, realmObjectSource.getPassScore());
    builder.addString(columnInfo.descriptionIndex, realmObjectSource.getNote());
    builder.addInteger(columnInfo.highestAttemptMarkIndex, realmObjectSource.getRank());
    builder.addInteger(columnInfo.isCompulsoryIndex, realmObjectSource.getStatus());
    builder.addInteger(columnInfo.isShowModelAnswersIndex, realmObjectSource.getIndex());
    builder.addInteger(columnInfo.isShowPastAttemptsIndex, realmObjectSource.getPosition());
    builder.addInteger(columnInfo.maxAttemptIndex, realmObjectSource.getVersion());
    builder.addString(columnInfo.nameIndex, realmObjectSource.getUnit());
    builder.addInteger(columnInfo.orderIndex, realmObjectSource.getCount());
    builder.addString(columnInfo.passingRatioIndex, realmObjectSource.getReason());
    builder.addInteger(columnInfo.pastAttemptsCountIndex, realmObjectSource.getDifficulty());
    builder.addString(columnInfo.timeLimitIndex, realmObjectSource.getSummary());
    builder.addString(columnInfo.totalMarkIndex, realmObjectSource.getKind());
    builder.addString(columnInfo.typeIndex, realmObjectSource.getToken());
    builder.addString(columnInfo.typeIdIndex, realmObjectSource.getTitle());
    builder.addString(columnInfo.unfinishedQuizIdIndex, realmObjectSource.getSubtitle());
    builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.getScore());
    // The tags list goes through the builder like the scalars, so the new row gets its list in the
    // same createNewObject call.
    builder.addStringList(columnInfo.tagsIndex, realmObjectSource.getOptions());
    builder.addDouble(columnInfo.quizStartIndex, realmObjectSource.getWeight());
    builder.addDouble(columnInfo.quizEndIndex, realmObjectSource.getMinScore());
    builder.addDouble(columnInfo.displayStartIndex, realmObjectSource.getMaxScore());
    builder.addDouble(columnInfo.displayEndIndex, realmObjectSource.getAverageScore());
    builder.addInteger(columnInfo.isAllQuestionsMandatoryIndex, realmObjectSource.getSortOrder());

    // Create the underlying object and cache it before setting any object references
    Row row = builder.createNewObject();
    // Wraps the new row through newInstance so the proxy gets its context. The construction ends
    // inside newInstance, so the setCategory calls below take the live branch.
    TrainingQuizDetailProxy realmObjectCopy = newInstance(realm, row);
    // Caching before the link is handled means that a link chain leading back to newObject finds
    // this copy instead of starting another one.
    cache.put(newObject, realmObjectCopy);

    // Finally set the field that references another Realm object
    com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus category = realmObjectSource.getCategory();
    // The live branch of setCategory clears the link for null and otherwise needs a managed proxy,
    // which both branches below provide.
    if (category == null) {
      realmObjectCopy.setCategory(null);
    } else {
      com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus cachecategory = (com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus) cache.get(category);
      if (cachecategory != null) {
        realmObjectCopy.setCategory(cachecategory);
      } else {
        // Copies the linked status object with the same update flag, cache and flags, so its own
        // key rules and cycle handling apply to it too.
        realmObjectCopy.setCategory(RealmTrainingQuizUserStatusRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class), category, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes object as a new row without building proxies, and returns its row index. cache maps
   * each written source object to its row index for the links that follow.
   */
  public static long insert(Realm realm, com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail object,
      Map<RealmModel, Long> cache) {
    // An object already managed by a Realm with the same path is not written again. Its existing
    // row index is returned, and no cache entry is made.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class);
    // The native pointer is used with the static Table.native* calls below, which take the table,
    // column, row and value directly.
    long tableNativePtr = table.getNativePtr();
    ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class);
    long pkColumnIndex = columnInfo.materialIdIndex;
    QuizRealmProxyInterface object22 = (QuizRealmProxyInterface) object;
    String primaryKeyValue = object22.getDescription();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Only a missing key creates a row. A found row goes to Table.throwDuplicatePrimaryKeyException(primaryKeyValue) instead of
    // being overwritten, which is where this differs from insertOrUpdate.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
    }
    // The row index is cached before the link is written, so a link chain that returns to this
    // object reuses this row instead of inserting it again.
    cache.put(object, rowIndex);
    // Each native write passes false as the last argument, where the setters' construction branch
    // passes true.
    Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, object22.getCreatedTime(), false);
    String realmGet$courseId = object22.getImageUrl();
    // A null string writes nothing here, so the freshly created row keeps whatever the column
    // starts with. insertOrUpdate writes an explicit null instead, because its row may be reused.
    if (realmGet$courseId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.courseIdIndex, rowIndex, realmGet$courseId, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, object22.getPassScore(), false);
    String realmGet$description = object22.getNote();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.highestAttemptMarkIndex, rowIndex, object22.getRank(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isCompulsoryIndex, rowIndex, object22.getStatus(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isShowModelAnswersIndex, rowIndex, object22.getIndex(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isShowPastAttemptsIndex, rowIndex, object22.getPosition(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.maxAttemptIndex, rowIndex, object22.getVersion(), false);
    String realmGet$name = object22.getUnit();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object22.getCount(), false);
    String realmGet$passingRatio = object22.getReason();
    if (realmGet$passingRatio != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passingRatioIndex, rowIndex, realmGet$passingRatio, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.pastAttemptsCountIndex, rowIndex, object22.getDifficulty(), false);
    String realmGet$timeLimit = object22.getSummary();
    if (realmGet$timeLimit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, realmGet$timeLimit, false);
    }
    String realmGet$totalMark = object22.getKind();
    if (realmGet$totalMark != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, realmGet$totalMark, false);
    }
    String realmGet$type = object22.getToken();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    }
    String realmGet$typeId = object22.getTitle();
    if (realmGet$typeId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
    }
    String realmGet$unfinishedQuizId = object22.getSubtitle();
    if (realmGet$unfinishedQuizId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unfinishedQuizIdIndex, rowIndex, realmGet$unfinishedQuizId, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, object22.getScore(), false);

    // A null source list adds no elements. A non-null list is appended item by item, with null
    // items kept.
    RealmList<String> options22 = object22.getOptions();
    // Items are appended without the osList.removeAll() call that insertOrUpdate makes first.
    if (options22 != null) {
      OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
      for (String tagsItem : options22) {
        if (tagsItem == null) {
          optionsOsList.addNull();
        } else {
          optionsOsList.addString(tagsItem);
        }
      }
    }

    // A null category leaves the new row's link untouched. A category already in cache reuses its
    // row index; otherwise it is inserted first, and its index is linked.
    com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus category = object22.getCategory();
    if (category != null) {
      Long cacheItemIndexcategory = cache.get(category);
      if (cacheItemIndexcategory == null) {
        cacheItemIndexcategory = RealmTrainingQuizUserStatusRealmProxy.insert(realm, category, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.userStatusIndex, rowIndex, cacheItemIndexcategory, false);
    }
    // The remaining doubles and the last int are written after the link. The order of these native
    // writes does not matter to each other, since each targets its own column.
    Table.nativeSetDouble(tableNativePtr, columnInfo.quizStartIndex, rowIndex, object22.getWeight(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.quizEndIndex, rowIndex, object22.getMinScore(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.displayStartIndex, rowIndex, object22.getMaxScore(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.displayEndIndex, rowIndex, object22.getAverageScore(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isAllQuestionsMandatoryIndex, rowIndex, object22.getSortOrder(), false);
    return rowIndex;
  }

  /**
   * Same flow as insert, except that a row with the same materialId is reused and every column,
   * list and link is overwritten from object.
   */
  public static long insertOrUpdate(Realm realm, com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class);
    long tableNativePtr = table.getNativePtr();
    ColumnInfo columnInfo = (ColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class);
    long pkColumnIndex = columnInfo.materialIdIndex;
    QuizRealmProxyInterface object22 = (QuizRealmProxyInterface) object;
    String primaryKeyValue = object22.getDescription();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Unlike insert, a found row is not an error. Its index is kept and the writes below replace
    // its contents.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.dbRecordCreateTimeIndex, rowIndex, object22.getCreatedTime(), false);
    String realmGet$courseId = object22.getImageUrl();
    if (realmGet$courseId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.courseIdIndex, rowIndex, realmGet$courseId, false);
    } else {
      // Writing an explicit null is needed because a reused row may still hold an earlier string.
      // Skipping it, as insert does, would leave that old value in place.
      Table.nativeSetNull(tableNativePtr, columnInfo.courseIdIndex, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.createDateIndex, rowIndex, object22.getPassScore(), false);
    String realmGet$description = object22.getNote();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.highestAttemptMarkIndex, rowIndex, object22.getRank(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isCompulsoryIndex, rowIndex, object22.getStatus(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isShowModelAnswersIndex, rowIndex, object22.getIndex(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isShowPastAttemptsIndex, rowIndex, object22.getPosition(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.maxAttemptIndex, rowIndex, object22.getVersion(), false);
    String realmGet$name = object22.getUnit();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, object22.getCount(), false);
    String realmGet$passingRatio = object22.getReason();
    if (realmGet$passingRatio != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.passingRatioIndex, rowIndex, realmGet$passingRatio, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.passingRatioIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.pastAttemptsCountIndex, rowIndex, object22.getDifficulty(), false);
    String realmGet$timeLimit = object22.getSummary();
    if (realmGet$timeLimit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, realmGet$timeLimit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitIndex, rowIndex, false);
    }
    String realmGet$totalMark = object22.getKind();
    if (realmGet$totalMark != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, realmGet$totalMark, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.totalMarkIndex, rowIndex, false);
    }
    String realmGet$type = object22.getToken();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
    }
    String realmGet$typeId = object22.getTitle();
    if (realmGet$typeId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIdIndex, rowIndex, realmGet$typeId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIdIndex, rowIndex, false);
    }
    String realmGet$unfinishedQuizId = object22.getSubtitle();
    if (realmGet$unfinishedQuizId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unfinishedQuizIdIndex, rowIndex, realmGet$unfinishedQuizId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.unfinishedQuizIdIndex, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.updateDateIndex, rowIndex, object22.getScore(), false);

    // The list is opened on the row whether or not the source list is null, so the clearing always
    // happens.
    OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
    // osList.removeAll() is called before the source list is read, and also when that list is null.
    optionsOsList.removeAll();
    RealmList<String> options22 = object22.getOptions();
    if (options22 != null) {
      for (String tagsItem : options22) {
        if (tagsItem == null) {
          optionsOsList.addNull();
        } else {
          optionsOsList.addString(tagsItem);
        }
      }
    }

    com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus category = object22.getCategory();
    if (category != null) {
      Long cacheItemIndexcategory = cache.get(category);
      if (cacheItemIndexcategory == null) {
        // A status object not yet in cache is written with insertOrUpdate as well, so an existing
        // status row with the same key is overwritten rather than duplicated.
        cacheItemIndexcategory = RealmTrainingQuizUserStatusRealmProxy.insertOrUpdate(realm, category, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.userStatusIndex, rowIndex, cacheItemIndexcategory, false);
    } else {
      // Clearing the link matters for a reused row. Without it, a null category would leave the
      // link from an earlier write.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.userStatusIndex, rowIndex);
    }
    // The last five columns are written as in insert. Doubles and the int are always set, since
    // they have no null case.
    Table.nativeSetDouble(tableNativePtr, columnInfo.quizStartIndex, rowIndex, object22.getWeight(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.quizEndIndex, rowIndex, object22.getMinScore(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.displayStartIndex, rowIndex, object22.getMaxScore(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.displayEndIndex, rowIndex, object22.getAverageScore(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.isAllQuestionsMandatoryIndex, rowIndex, object22.getSortOrder(), false);
    return rowIndex;
  }

  /**
   * Builds an unmanaged RealmTrainingQuizDetail from a managed one, following the userStatus link
   * until maxDepth. cache maps each managed source to its copy and the smallest depth at which it
   * was filled.
   */
  public static com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail createDetachedCopy(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Depth counts links followed from the starting object. For example, with maxDepth 0 the top
    // object is copied at depth 0, the userStatus copy is requested at depth 1 and gets null, so
    // the detached copy has no category.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy filled at the same or a shallower depth is reused as it stands. For example, a
      // status object filled at depth 1 and reached again at depth 2 is returned as is.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail) cachedObject.object;
      } else {
        // A copy filled deeper than now is filled again at this smaller depth, so its links can
        // reach further. For example, an object first filled at depth 2 and met again at depth 1
        // has its fields rewritten, and minDepth becomes 1.
        unmanagedObject = (com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    // Each field is read from realmSource through the proxy getters above and written to the
    // unmanaged copy with the setter that targets the same column, such as getRank with
    // setSortOrder.
    QuizRealmProxyInterface unmanagedCopy = (QuizRealmProxyInterface) unmanagedObject;
    QuizRealmProxyInterface realmSource = (QuizRealmProxyInterface) realmObject;
    // Deep copy of materialId
    unmanagedCopy.setDescription(realmSource.getDescription());
    // Deep copy of dbRecordCreateTime
    unmanagedCopy.setRecordId(realmSource.getCreatedTime());
    // Deep copy of courseId
    unmanagedCopy.setHint(realmSource.getImageUrl());
    // Deep copy of createDate
    unmanagedCopy.setWeight(realmSource.getPassScore());
    // Deep copy of description
    unmanagedCopy.setImageUrl(realmSource.getNote());
    // Deep copy of highestAttemptMark
    unmanagedCopy.setSortOrder(realmSource.getRank());
    // Deep copy of isCompulsory
    unmanagedCopy.setLevel(realmSource.getStatus());
    // Deep copy of isShowModelAnswers
    unmanagedCopy.setAttempts(realmSource.getIndex());
    // Deep copy of isShowPastAttempts
    unmanagedCopy.setDuration(realmSource.getPosition());
    // Deep copy of maxAttempt
    unmanagedCopy.setRetryLimit(realmSource.getVersion());
    // Deep copy of name
    unmanagedCopy.setTitle(realmSource.getUnit());
    // Deep copy of order
    unmanagedCopy.setCorrectCount(realmSource.getCount());
    // Deep copy of passingRatio
    unmanagedCopy.setNote(realmSource.getReason());
    // Deep copy of pastAttemptsCount
    unmanagedCopy.setRank(realmSource.getDifficulty());
    // Deep copy of timeLimit
    unmanagedCopy.setFooter(realmSource.getSummary());
    // Deep copy of totalMark
    unmanagedCopy.setTag(realmSource.getKind());
    // Deep copy of type
    unmanagedCopy.setSubtitle(realmSource.getToken());
    // Deep copy of typeId
    unmanagedCopy.setLabel(realmSource.getTitle());
    // Deep copy of unfinishedQuizId
    unmanagedCopy.setUnit(realmSource.getSubtitle());
    // Deep copy of updateDate
    unmanagedCopy.setMinScore(realmSource.getScore());
    // Deep copy of tags
    unmanagedCopy.setOptions(new RealmList<String>());
    // Tags are moved into a new RealmList rather than handing the managed list to the unmanaged
    // object.
    unmanagedCopy.getOptions().addAll(realmSource.getOptions());
    // Deep copy of userStatus
    unmanagedCopy.setCategory(RealmTrainingQuizUserStatusRealmProxy.createDetachedCopy(realmSource.getCategory(), currentDepth + 1, maxDepth, cache));
    // Deep copy of quizStart
    unmanagedCopy.setMaxScore(realmSource.getWeight());
    // Deep copy of quizEnd
    unmanagedCopy.setAverageScore(realmSource.getMinScore());
    // Deep copy of displayStart
    unmanagedCopy.setScore(realmSource.getMaxScore());
    // Deep copy of displayEnd
    unmanagedCopy.setTotalScore(realmSource.getAverageScore());
    // Deep copy of isAllQuestionsMandatory
    unmanagedCopy.setStatus(realmSource.getSortOrder());

    // The object returned is the one stored in cache. A later request for the same source at the
    // same or a greater depth gets this same instance.
    return unmanagedObject;
  }

  /**
   * Rewrites every column of the existing row behind realmObject with values from newObject in one
   * builder pass, then returns realmObject itself. It runs only from copyOrUpdate, after the key
   * lookup found a row.
   */
  static com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail update(Realm realm, ColumnInfo columnInfo,
      com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail realmObject, com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    QuizRealmProxyInterface realmObjectTarget = (QuizRealmProxyInterface) realmObject;
    QuizRealmProxyInterface realmObjectSource = (QuizRealmProxyInterface) newObject;
    Table table = realm.getTable(com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail.class);
    // A new builder with the same sizing and flags as in copy. Here it ends in
    // updateExistingObject rather than createNewObject.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    // materialId is written too. Its value equals the key that copyOrUpdate matched, so the row is
    // found again by that key.
    builder.addString(columnInfo.materialIdIndex, realmObjectSource.getDescription());
    builder.addInteger(columnInfo.dbRecordCreateTimeIndex, realmObjectSource.getCreatedTime());
    builder.addString(columnInfo.courseIdIndex, realmObjectSource.getImageUrl());
    builder.addDouble(columnInfo.createDateIndex, realmObjectSource.getPassScore());
    builder.addString(columnInfo.descriptionIndex, realmObjectSource.getNote());
    builder.addInteger(columnInfo.highestAttemptMarkIndex, realmObjectSource.getRank());
    builder.addInteger(columnInfo.isCompulsoryIndex, realmObjectSource.getStatus());
    builder.addInteger(columnInfo.isShowModelAnswersIndex, realmObjectSource.getIndex());
    builder.addInteger(columnInfo.isShowPastAttemptsIndex, realmObjectSource.getPosition());
    builder.addInteger(columnInfo.maxAttemptIndex, realmObjectSource.getVersion());
    builder.addString(columnInfo.nameIndex, realmObjectSource.getUnit());
    builder.addInteger(columnInfo.orderIndex, realmObjectSource.getCount());
    builder.addString(columnInfo.passingRatioIndex, realmObjectSource.getReason());
    builder.addInteger(columnInfo.pastAttemptsCountIndex, realmObjectSource.getDifficulty());
    builder.addString(columnInfo.timeLimitIndex, realmObjectSource.getSummary());
    builder.addString(columnInfo.totalMarkIndex, realmObjectSource.getKind());
    builder.addString(columnInfo.typeIndex, realmObjectSource.getToken());
    builder.addString(columnInfo.typeIdIndex, realmObjectSource.getTitle());
    builder.addString(columnInfo.unfinishedQuizIdIndex, realmObjectSource.getSubtitle());
    builder.addDouble(columnInfo.updateDateIndex, realmObjectSource.getScore());
    // The tags list is replaced as a whole through the builder, unlike the remove-then-append loop
    // used by setOptions and insertOrUpdate.
    builder.addStringList(columnInfo.tagsIndex, realmObjectSource.getOptions());

    com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus category = realmObjectSource.getCategory();
    if (category == null) {
      // A null category puts a null into the builder for the link column, which clears any earlier
      // link on the row.
      builder.addNull(columnInfo.userStatusIndex);
    } else {
      com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus cachecategory = (com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus) cache.get(category);
      if (cachecategory != null) {
        builder.addObject(columnInfo.userStatusIndex, cachecategory);
      } else {
        // The linked status object is always handled with update true here, whatever flag the
        // outer call had, since update() only runs when updating was asked for and the key was
        // found.
        builder.addObject(columnInfo.userStatusIndex, RealmTrainingQuizUserStatusRealmProxy.copyOrUpdate(realm, (RealmTrainingQuizUserStatusRealmProxy.RealmTrainingQuizUserStatusColumnInfo) realm.getSchema().getColumnInfo(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus.class), category, true, cache, flags));
      }
    }

    builder.addDouble(columnInfo.quizStartIndex, realmObjectSource.getWeight());
    builder.addDouble(columnInfo.quizEndIndex, realmObjectSource.getMinScore());
    builder.addDouble(columnInfo.displayStartIndex, realmObjectSource.getMaxScore());
    builder.addDouble(columnInfo.displayEndIndex, realmObjectSource.getAverageScore());
    builder.addInteger(columnInfo.isAllQuestionsMandatoryIndex, realmObjectSource.getSortOrder());

    // Applies all the collected values to the row whose primary key matches, including the link
    // set above.
    builder.updateExistingObject();
    // The proxy passed in is returned, not a new one. It already points at the updated row, which
    // is also the one cached in copyOrUpdate.
    return realmObject;
  }

  /**
   * Lists every property under its schema name, in declaration order. The list and the link are
   * summarised rather than expanded.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // When RealmObject.isValid(this) is false, a fixed text is returned and no field is read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Each property is printed under its column name, not its getter name. For example,
    // getDescription() appears under "materialId".
    StringBuilder stringBuilder = new StringBuilder("RealmTrainingQuizDetail = proxy[");
    stringBuilder.append("{materialId:");
    // Getters are called once for the null test and once for the value, so each string column is
    // read twice per call.
    stringBuilder.append(getDescription() != null ? getDescription() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dbRecordCreateTime:");
    stringBuilder.append(getCreatedTime());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{courseId:");
    stringBuilder.append(getImageUrl() != null ? getImageUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createDate:");
    stringBuilder.append(getPassScore());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(getNote() != null ? getNote() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{highestAttemptMark:");
    stringBuilder.append(getRank());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isCompulsory:");
    stringBuilder.append(getStatus());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isShowModelAnswers:");
    stringBuilder.append(getIndex());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isShowPastAttempts:");
    stringBuilder.append(getPosition());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{maxAttempt:");
    stringBuilder.append(getVersion());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(getUnit() != null ? getUnit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{order:");
    stringBuilder.append(getCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{passingRatio:");
    stringBuilder.append(getReason() != null ? getReason() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pastAttemptsCount:");
    stringBuilder.append(getDifficulty());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timeLimit:");
    stringBuilder.append(getSummary() != null ? getSummary() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalMark:");
    stringBuilder.append(getKind() != null ? getKind() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(getToken() != null ? getToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{typeId:");
    stringBuilder.append(getTitle() != null ? getTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unfinishedQuizId:");
    stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updateDate:");
    stringBuilder.append(getScore());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tags:");
    // Only the element count is printed. For example, three tags give
    // "{tags:RealmList<String>[3]}".
    stringBuilder.append("RealmList<String>[").append(getOptions().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userStatus:");
    // Only the class name or "null" is printed, which keeps the linked object's fields out of this
    // output.
    stringBuilder.append(getCategory() != null ? "RealmTrainingQuizUserStatus" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{quizStart:");
    stringBuilder.append(getWeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{quizEnd:");
    stringBuilder.append(getMinScore());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{displayStart:");
    stringBuilder.append(getMaxScore());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{displayEnd:");
    stringBuilder.append(getAverageScore());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isAllQuestionsMandatory:");
    stringBuilder.append(getSortOrder());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives other code access to the realm and row behind this proxy. copyOrUpdate, insert,
   * insertOrUpdate and setCategory read other proxies' state through this method.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash uses the same three parts as equals: getPath() of the Realm, the table name and the row
    // index. A null name adds 0. The row index is folded into 32 bits: index 5 gives 5, and index
    // 4294967296 gives 1.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Starting at 17 and multiplying by 31 before each part means that swapping the path and the
    // table name gives a different result.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Compares identity of stored rows, not field values, in the order path, table name, row index,
   * and returns false at the first difference.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only the exact same class can compare equal; a plain RealmTrainingQuizDetail never equals this proxy.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    TrainingQuizDetailProxy aTrainingQuizDetail = (TrainingQuizDetailProxy) o;

    // The paths are compared in a null-safe way: two null paths count as equal, and null against
    // non-null does not.
    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aTrainingQuizDetail.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }

    // Table names use the same null-safe comparison as the paths.
    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aTrainingQuizDetail.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    // Two proxies are equal when they point to the same row index of the same table in Realms with
    // the same getPath(), whatever their field values.
    if (proxyState.getRow$realm().getIndex() != aTrainingQuizDetail.proxyState.getRow$realm().getIndex()) {
      return false;
    }

    return true;
  }

  /**
   * Holds the column index of each property of "RealmTrainingQuizDetail". A new property needs a
   * field here, a lookup in the constructor and a line in copy(src, dst). A field without a lookup
   * keeps the Java default 0.
   */
  static final class ColumnInfo extends io.realm.internal.ColumnInfo {
    /**
     * Each field holds the column index of the property named in its prefix. For example,
     * materialIdIndex locates materialId, which getDescription reads.
     */
    long materialIdIndex;
    long dbRecordCreateTimeIndex;
    long courseIdIndex;
    long createDateIndex;
    long descriptionIndex;
    long highestAttemptMarkIndex;
    long isCompulsoryIndex;
    long isShowModelAnswersIndex;
    long isShowPastAttemptsIndex;
    long maxAttemptIndex;
    long nameIndex;
    long orderIndex;
    long passingRatioIndex;
    long pastAttemptsCountIndex;
    long timeLimitIndex;
    long totalMarkIndex;
    long typeIndex;
    long typeIdIndex;
    long unfinishedQuizIdIndex;
    long updateDateIndex;
    /**
     * Locates the tags value list used by getOptions, setOptions and the OsList built in insert
     * and insertOrUpdate.
     */
    long tagsIndex;
    /**
     * Locates the userStatus link read by getCategory and written by setCategory, update, insert
     * and insertOrUpdate.
     */
    long userStatusIndex;
    long quizStartIndex;
    long quizEndIndex;
    long displayStartIndex;
    long displayEndIndex;
    long isAllQuestionsMandatoryIndex;
    /**
     * Not a property column. It is taken from the object schema and sizes each OsObjectBuilder in
     * copy and update.
     */
    long maxColumnIndex;

    /**
     * Looks up every column by name in the given schema. The indexes therefore match the table as
     * it exists rather than any fixed order.
     */
    ColumnInfo(OsSchemaInfo schemaInfo) {
      // 27 matches the number of properties declared in createExpectedObjectSchemaInfo and the
      // number of addColumnDetails calls below.
      super(27);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmTrainingQuizDetail");
      // The two names are the same for every property here. Each call registers the property and
      // returns its column index.
      this.materialIdIndex = addColumnDetails("materialId", "materialId", objectSchemaInfo);
      this.dbRecordCreateTimeIndex = addColumnDetails("dbRecordCreateTime", "dbRecordCreateTime", objectSchemaInfo);
      this.courseIdIndex = addColumnDetails("courseId", "courseId", objectSchemaInfo);
      this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
      this.descriptionIndex = addColumnDetails("description", "description", objectSchemaInfo);
      this.highestAttemptMarkIndex = addColumnDetails("highestAttemptMark", "highestAttemptMark", objectSchemaInfo);
      this.isCompulsoryIndex = addColumnDetails("isCompulsory", "isCompulsory", objectSchemaInfo);
      this.isShowModelAnswersIndex = addColumnDetails("isShowModelAnswers", "isShowModelAnswers", objectSchemaInfo);
      this.isShowPastAttemptsIndex = addColumnDetails("isShowPastAttempts", "isShowPastAttempts", objectSchemaInfo);
      this.maxAttemptIndex = addColumnDetails("maxAttempt", "maxAttempt", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.orderIndex = addColumnDetails("order", "order", objectSchemaInfo);
      this.passingRatioIndex = addColumnDetails("passingRatio", "passingRatio", objectSchemaInfo);
      this.pastAttemptsCountIndex = addColumnDetails("pastAttemptsCount", "pastAttemptsCount", objectSchemaInfo);
      this.timeLimitIndex = addColumnDetails("timeLimit", "timeLimit", objectSchemaInfo);
      this.totalMarkIndex = addColumnDetails("totalMark", "totalMark", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.typeIdIndex = addColumnDetails("typeId", "typeId", objectSchemaInfo);
      this.unfinishedQuizIdIndex = addColumnDetails("unfinishedQuizId", "unfinishedQuizId", objectSchemaInfo);
      this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
      this.tagsIndex = addColumnDetails("tags", "tags", objectSchemaInfo);
      this.userStatusIndex = addColumnDetails("userStatus", "userStatus", objectSchemaInfo);
      this.quizStartIndex = addColumnDetails("quizStart", "quizStart", objectSchemaInfo);
      this.quizEndIndex = addColumnDetails("quizEnd", "quizEnd", objectSchemaInfo);
      this.displayStartIndex = addColumnDetails("displayStart", "displayStart", objectSchemaInfo);
      this.displayEndIndex = addColumnDetails("displayEnd", "displayEnd", objectSchemaInfo);
      this.isAllQuestionsMandatoryIndex = addColumnDetails("isAllQuestionsMandatory", "isAllQuestionsMandatory", objectSchemaInfo);
      // Read last, after all properties are registered. copy and update use it, so a stale value
      // would size their builders wrongly.
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copies every index field from src to dst, including maxColumnIndex. Both arguments must be
     * this ColumnInfo type, or the casts below throw ClassCastException.
     */
    @Override
    protected final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
      final ColumnInfo srcInfo = (ColumnInfo) src;
      final ColumnInfo dstInfo = (ColumnInfo) dst;
      dstInfo.materialIdIndex = srcInfo.materialIdIndex;
      dstInfo.dbRecordCreateTimeIndex = srcInfo.dbRecordCreateTimeIndex;
      dstInfo.courseIdIndex = srcInfo.courseIdIndex;
      dstInfo.createDateIndex = srcInfo.createDateIndex;
      dstInfo.descriptionIndex = srcInfo.descriptionIndex;
      dstInfo.highestAttemptMarkIndex = srcInfo.highestAttemptMarkIndex;
      dstInfo.isCompulsoryIndex = srcInfo.isCompulsoryIndex;
      dstInfo.isShowModelAnswersIndex = srcInfo.isShowModelAnswersIndex;
      dstInfo.isShowPastAttemptsIndex = srcInfo.isShowPastAttemptsIndex;
      dstInfo.maxAttemptIndex = srcInfo.maxAttemptIndex;
      dstInfo.nameIndex = srcInfo.nameIndex;
      dstInfo.orderIndex = srcInfo.orderIndex;
      dstInfo.passingRatioIndex = srcInfo.passingRatioIndex;
      dstInfo.pastAttemptsCountIndex = srcInfo.pastAttemptsCountIndex;
      dstInfo.timeLimitIndex = srcInfo.timeLimitIndex;
      dstInfo.totalMarkIndex = srcInfo.totalMarkIndex;
      dstInfo.typeIndex = srcInfo.typeIndex;
      dstInfo.typeIdIndex = srcInfo.typeIdIndex;
      dstInfo.unfinishedQuizIdIndex = srcInfo.unfinishedQuizIdIndex;
      dstInfo.updateDateIndex = srcInfo.updateDateIndex;
      dstInfo.tagsIndex = srcInfo.tagsIndex;
      dstInfo.userStatusIndex = srcInfo.userStatusIndex;
      dstInfo.quizStartIndex = srcInfo.quizStartIndex;
      dstInfo.quizEndIndex = srcInfo.quizEndIndex;
      dstInfo.displayStartIndex = srcInfo.displayStartIndex;
      dstInfo.displayEndIndex = srcInfo.displayEndIndex;
      dstInfo.isAllQuestionsMandatoryIndex = srcInfo.isAllQuestionsMandatoryIndex;
      dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
    }
  }

    // The short accessors com.galvinia.soltenor.realm.model.RealmTrainingQuizDetail declares, answered from the row through the accessors above.
    @Override public String A() { return getTitle(); }
    /**
     * Returns getSubtitle(), which reads unfinishedQuizId.
     */
    @Override public String B() { return getSubtitle(); }
    /**
     * Returns getScore(), which reads updateDate.
     */
    @Override public double C() { return getScore(); }
    /**
     * Returns the cached tags list from getOptions() as a raw RealmList.
     */
    @Override public RealmList D() { return (RealmList) getOptions(); }
    /**
     * Returns getCategory(), a new managed object for the linked userStatus row, or null when
     * there is no link.
     */
    @Override public com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus E() { return getCategory(); }
    /**
     * Returns getWeight(), which reads quizStart.
     */
    @Override public double F() { return getWeight(); }
    /**
     * Returns getMinScore(), which reads quizEnd.
     */
    @Override public double G() { return getMinScore(); }
    /**
     * Returns getMaxScore(), which reads displayStart.
     */
    @Override public double H() { return getMaxScore(); }
    /**
     * Returns getAverageScore(), which reads displayEnd.
     */
    @Override public double I() { return getAverageScore(); }
    /**
     * Returns getRank(), which reads highestAttemptMark narrowed to int.
     */
    @Override public int J() { return getRank(); }
    /**
     * Writes dbRecordCreateTime through setRecordId, the column that realmGet$createdAt reads back
     * through getCreatedTime.
     */
    @Override public void realmSet$createdAt(long t) { setRecordId(t); }
    /**
     * The unchecked cast accepts any raw RealmList. setOptions then stores each element with
     * addString or addNull, so the elements are expected to be strings.
     */
    @Override public void realmSet$tags(RealmList tags) { setOptions((RealmList<String>) tags); }
    /**
     * Routes to setCategory, so an unmanaged value is copied into the Realm only while the proxy
     * is under construction.
     */
    @Override public void realmSet$config(com.galvinia.soltenor.realm.model.RealmTrainingQuizUserStatus config) { setCategory(config); }
    /**
     * Writes createDate through setWeight; realmGet$duration reads the same column through
     * getPassScore.
     */
    @Override public void realmSet$duration(double duration) { setWeight(duration); }
    /**
     * Writes updateDate through setMinScore, the column that C() returns.
     */
    @Override public void realmSet$costEstimate(double costEstimate) { setMinScore(costEstimate); }
    /**
     * Writes quizStart through setMaxScore, the column that F() returns.
     */
    @Override public void realmSet$rating(double rating) { setMaxScore(rating); }
    /**
     * Writes isCompulsory through setLevel; realmGet$priority reads it back through getStatus.
     */
    @Override public void realmSet$priority(int priority) { setLevel(priority); }
    /**
     * Reads materialId, the primary key, through getDescription.
     */
    @Override public String realmGet$label() { return getDescription(); }
    /**
     * Writes quizEnd through setAverageScore, the column that G() returns.
     */
    @Override public void realmSet$maxScore(double maxScore) { setAverageScore(maxScore); }
    /**
     * Writes isShowModelAnswers through setAttempts; realmGet$repeatCount reads it through
     * getIndex.
     */
    @Override public void realmSet$repeatCount(int repeatCount) { setAttempts(repeatCount); }
    /**
     * Goes through setDescription, so outside construction it throws a RealmException, because
     * materialId is the primary key.
     */
    @Override public void realmSet$label(String label) { setDescription(label); }
    /**
     * Reads dbRecordCreateTime through getCreatedTime as a long.
     */
    @Override public long realmGet$createdAt() { return getCreatedTime(); }
    /**
     * Writes displayStart through setScore, the column that H() returns.
     */
    @Override public void realmSet$minScore(double minScore) { setScore(minScore); }
    /**
     * Writes isShowPastAttempts through setDuration; realmGet$reminderMinutes reads it through
     * getPosition.
     */
    @Override public void realmSet$reminderMinutes(int reminderMinutes) { setDuration(reminderMinutes); }
    /**
     * Writes courseId through setHint; a null value clears the column.
     */
    @Override public void realmSet$timezone(String timezone) { setHint(timezone); }
    /**
     * Reads courseId through getImageUrl, which pairs with realmSet$timezone.
     */
    @Override public String realmGet$timezone() { return getImageUrl(); }
    /**
     * Writes displayEnd through setTotalScore, the column that I() returns.
     */
    @Override public void realmSet$threshold(double threshold) { setTotalScore(threshold); }
    /**
     * Writes maxAttempt through setRetryLimit; realmGet$weekday reads it through getVersion.
     */
    @Override public void realmSet$weekday(int weekday) { setRetryLimit(weekday); }
    /**
     * Writes description through setImageUrl; realmGet$location reads it through getNote.
     */
    @Override public void realmSet$location(String location) { setImageUrl(location); }
    /**
     * Reads createDate through getPassScore, the column realmSet$duration writes.
     */
    @Override public double realmGet$duration() { return getPassScore(); }
    /**
     * Writes order through setCorrectCount; realmGet$hour reads it through getCount.
     */
    @Override public void realmSet$hour(int hour) { setCorrectCount(hour); }
    /**
     * Writes name through setTitle; realmGet$notes reads it through getUnit.
     */
    @Override public void realmSet$notes(String notes) { setTitle(notes); }
    /**
     * Reads description through getNote, which pairs with realmSet$location.
     */
    @Override public String realmGet$location() { return getNote(); }
    /**
     * Writes pastAttemptsCount through setRank; realmGet$attendeeCount reads it through
     * getDifficulty.
     */
    @Override public void realmSet$attendeeCount(int attendeeCount) { setRank(attendeeCount); }
    /**
     * Writes passingRatio through setNote; realmGet$dressCode reads it through getReason.
     */
    @Override public void realmSet$dressCode(String dressCode) { setNote(dressCode); }
    /**
     * Reads isCompulsory through getStatus, which pairs with realmSet$priority.
     */
    @Override public int realmGet$priority() { return getStatus(); }
    /**
     * Writes isAllQuestionsMandatory through setStatus; realmGet$slotCount reads it through
     * getSortOrder.
     */
    @Override public void realmSet$slotCount(int slotCount) { setStatus(slotCount); }
    /**
     * Writes timeLimit through setFooter; realmGet$agenda reads it through getSummary.
     */
    @Override public void realmSet$agenda(String agenda) { setFooter(agenda); }
    /**
     * Reads isShowModelAnswers through getIndex, not the row position.
     */
    @Override public int realmGet$repeatCount() { return getIndex(); }
    /**
     * Writes highestAttemptMark through setSortOrder, the column that J() returns.
     */
    @Override public void realmSet$sequence(int sequence) { setSortOrder(sequence); }
    /**
     * Writes totalMark through setTag; realmGet$organizer reads it through getKind.
     */
    @Override public void realmSet$organizer(String organizer) { setTag(organizer); }
    /**
     * Reads isShowPastAttempts through getPosition, which pairs with realmSet$reminderMinutes.
     */
    @Override public int realmGet$reminderMinutes() { return getPosition(); }
    /**
     * Writes type through setSubtitle; realmGet$room reads it through getToken.
     */
    @Override public void realmSet$room(String room) { setSubtitle(room); }
    /**
     * Reads maxAttempt through getVersion, which pairs with realmSet$weekday.
     */
    @Override public int realmGet$weekday() { return getVersion(); }
    /**
     * Writes typeId through setLabel, the column that A() returns.
     */
    @Override public void realmSet$building(String building) { setLabel(building); }
    /**
     * Reads order through getCount, which pairs with realmSet$hour.
     */
    @Override public int realmGet$hour() { return getCount(); }
    /**
     * Writes unfinishedQuizId through setUnit, the column that B() returns.
     */
    @Override public void realmSet$contactName(String contactName) { setUnit(contactName); }
    /**
     * Reads name through getUnit, which pairs with realmSet$notes.
     */
    @Override public String realmGet$notes() { return getUnit(); }
    /**
     * Reads pastAttemptsCount through getDifficulty, which pairs with realmSet$attendeeCount.
     */
    @Override public int realmGet$attendeeCount() { return getDifficulty(); }
    /**
     * Reads passingRatio through getReason, which pairs with realmSet$dressCode.
     */
    @Override public String realmGet$dressCode() { return getReason(); }
    /**
     * Reads isAllQuestionsMandatory through getSortOrder, which pairs with realmSet$slotCount.
     */
    @Override public int realmGet$slotCount() { return getSortOrder(); }
    /**
     * Reads timeLimit through getSummary, which pairs with realmSet$agenda.
     */
    @Override public String realmGet$agenda() { return getSummary(); }
    /**
     * Reads totalMark through getKind, which pairs with realmSet$organizer.
     */
    @Override public String realmGet$organizer() { return getKind(); }
    /**
     * Reads type through getToken, which pairs with realmSet$room.
     */
    @Override public String realmGet$room() { return getToken(); }
}
