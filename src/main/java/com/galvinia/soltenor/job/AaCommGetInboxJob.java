/*
 * Synchronizes the local inbox with the server. doRun fetches the inbox for the current language
 * and session. Then, in one transaction, upsertInboxItems updates or creates an AaCommRealmInbox
 * for each server item, attaches a fresh extra record when the item has one, and deletes local
 * items the server omitted. The pinned flag is sticky: once true it is never cleared here.
 * Otherwise it becomes true when the server's is_read is 1 or when a read interaction exists for
 * the item's target id.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommGetInboxResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.AaCommRealmInboxExtra;
import com.galvinia.soltenor.realm.model.AaCommRealmPostInteractions;
import com.galvinia.soltenor.realm.model.AaCommRealmInbox;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

public class AaCommGetInboxJob extends AaCommBaseJob {
  public AaCommGetInboxJob() {
    super(new Params(1000).requireNetwork().groupBy("AaCommGetInboxJob"));
  }

  @Override protected void onQueued() {
  }

  @Override protected void doRun() throws Throwable {
    CommonLogger.logInfo("AaCommGetInboxJob onRun");

    try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
      final AaCommRealmAccountInfo lastSession = realm.where(AaCommRealmAccountInfo.class).findFirst();
      if (lastSession == null) {
        throw new UnrecoverableJobException("Account info should not be null, unexpected");
      }

      final SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
      final List<AaCommGetInboxResponse> response = apiService.getInbox(AppLanguageManager.getCurrentLanguageName(), lastSession.getSessionToken(), LogoutHelper.getAppInstallId());

      realm.executeTransaction(bgRealm -> saveInboxes(response, bgRealm));
    }
  }

  private void saveInboxes(List<AaCommGetInboxResponse> serverItems, Realm bgRealm) {
    upsertInboxItems(bgRealm, serverItems);
  }

  /**
   * Upserts a AaCommRealmInbox for each server item keyed by notification_id, then deletes every local AaCommRealmInbox
   * the server did not return. An empty server list therefore deletes all notes.
   */
  private void upsertInboxItems(Realm realm, List<AaCommGetInboxResponse> serverItems) {
    // Starts as a query over all inbox rows. Each loop pass narrows it, and it runs only once, in
    // clearInboxes.
    final RealmQuery<AaCommRealmInbox> outOfSyncLocalRecords = realm.where(AaCommRealmInbox.class);
    for (AaCommGetInboxResponse serverItem : serverItems) {
      // Looks up the row by notificationId. If the server repeats an id, the second pass updates
      // the same row.
      AaCommRealmInbox dbItem = realm.where(AaCommRealmInbox.class).equalTo("notificationId", serverItem.notification_id).findFirst();
      if (dbItem == null) {
        //If not found, add item to the database
        dbItem = realm.createObject(AaCommRealmInbox.class, serverItem.notification_id);
      }
      // The previous extra record is deleted before any new one is attached, so repeated syncs do
      // not pile up extras.
      if (dbItem.getTeam() != null) {
        dbItem.getTeam().deleteFromRealm();
      }
      // A missing or non-numeric timestamp stores null as the score.
      dbItem.setScore(parseTimestamp(serverItem.timestamp));
      dbItem.setSummary(serverItem.image_id);
      dbItem.setDetails(serverItem.content);
      // If is_read is null or 0, the current value is kept; if it is 1, the flag becomes true. A
      // true value is never reset to false.
      dbItem.setPinned(dbItem.isPinned() || serverItem.is_read != null && serverItem.is_read == 1);
      if (serverItem.extra != null) {
        dbItem.setTeam(toInboxExtra(realm, serverItem.extra));
        // The interaction lookup runs only when a target id is present and the item is not already
        // pinned.
        if (!TextUtils.isEmpty(serverItem.extra.target_id) && !dbItem.isPinned()) {
          //Marked as read before
          dbItem.setPinned(isReadMarked(realm, serverItem.extra.target_id));
        }
      }
      //Reuse the query to exclude the items returned by the server
      outOfSyncLocalRecords.notEqualTo("notificationId", serverItem.notification_id);
    }
    //Delete all out of sync local records
    clearInboxes(outOfSyncLocalRecords);
  }

  /**
   * True if any AaCommRealmPostInteractions of type "read" has a value equal to the given id.
   */
  private boolean isReadMarked(Realm realm, String noteId) {
    final RealmResults<AaCommRealmPostInteractions> boards = realm.where(AaCommRealmPostInteractions.class).equalTo("values.value", noteId).equalTo("type", "read").findAll();
    return !boards.isEmpty();
  }

  private AaCommRealmInboxExtra toInboxExtra(Realm realm, AaCommGetInboxResponse.AaCommInboxExtra inboxExtra) {
    // createObject without a key, so a new extra row is created on each sync.
    final AaCommRealmInboxExtra inboxExtraRecord = realm.createObject(AaCommRealmInboxExtra.class);
    inboxExtraRecord.setSynced(inboxExtra.is_collapse);
    inboxExtraRecord.setStatus(inboxExtra.redirect_type);
    inboxExtraRecord.setDeleted(inboxExtra.is_show);
    inboxExtraRecord.setName(inboxExtra.target_id);
    return inboxExtraRecord;
  }

  /**
   * Releases each doomed item's extra through releaseTeam, then bulk-deletes the items.
   */
  private void clearInboxes(RealmQuery<AaCommRealmInbox> notes) {
    final RealmResults<AaCommRealmInbox> itemsToClear = notes.findAll();
    for (AaCommRealmInbox item : itemsToClear) {
      if (item.getTeam() != null) {
        item.releaseTeam();
      }
    }
    itemsToClear.deleteAllFromRealm();
  }

  /**
   * Returns null for null, empty or non-numeric input and logs the parse error instead of failing
   * the transaction. For example, "1500000000.5" becomes 1.5000000005E9.
   */
  private static Double parseTimestamp(String timestampAsString) {
    Double timestamp = null;
    if (!TextUtils.isEmpty(timestampAsString)) {
      try {
        timestamp = Double.parseDouble(timestampAsString);
      } catch (Exception e) {
        CommonLogger.logException(e);
      }
    }
    return timestamp;
  }

  @Override protected void onCancelHook() {
  }
}
