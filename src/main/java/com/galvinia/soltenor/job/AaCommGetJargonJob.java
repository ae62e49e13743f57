/*
 * Refreshes the local jargon list. doRun reads the session token, fetches entries for the current
 * app language, and replaces all AaCommRealmJargon rows in one transaction. The fetch needs
 * network and is not persisted, and retries are capped at 5 instead of the base limit. saveJargon
 * also maps name to city, company_domain to country and description to region.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommJargonResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmJargon;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.List;

public class AaCommGetJargonJob  extends AaCommBaseJob {
  public AaCommGetJargonJob() {
    super(new Params(1000).requireNetwork().groupBy("AaCommGetJargonJob"));
  }

  @Override protected void onQueued() {
  }

  @Override protected void doRun() throws Throwable {
    CommonLogger.logInfo("AaCommGetJargonJob onRun");

    String sessionToken;
    try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
      final AaCommRealmAccountInfo lastSession = realm.where(AaCommRealmAccountInfo.class).findFirst();
      if (lastSession == null) {
        throw new UnrecoverableJobException("Account info should not be null, unexpected");
      }
      sessionToken = lastSession.getSessionToken();

      final SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
      // The Realm stays open while the request waits on the server.
      final List<AaCommJargonResponse> response = apiService.getJargonBuster(AppLanguageManager.getCurrentLanguageName(), sessionToken, LogoutHelper.getAppInstallId());

      realm.executeTransaction(bgRealm -> saveJargon(response, bgRealm));
    }
  }

  /**
   * Replaces every AaCommRealmJargon with the server list, using item_id as the primary key. A duplicate id
   * throws and rolls back the replacement. Update and create dates go into latitude and longitude
   * as numbers.
   */
  private static void saveJargon(List<AaCommJargonResponse> items, Realm realm) {
    // The delete runs inside the transaction, so if a later createObject throws, the old rows
    // remain.
    realm.where(AaCommRealmJargon.class).findAll().deleteAllFromRealm();
    for (AaCommJargonResponse item : items) {
      final AaCommRealmJargon center = realm.createObject(AaCommRealmJargon.class, item.item_id);
      center.setLatitude(parseDate(item.update_date));
      center.setLongitude(parseDate(item.create_date));
      center.setCity(item.name);
      center.setCountry(item.company_domain);
      center.setRegion(item.description);
    }
  }

  /**
   * Parses a numeric date string to a Double. Null or empty input gives null; a non-numeric value
   * such as "abc" is logged and also gives null, so one bad date does not fail the save.
   */
  private static Double parseDate(String dateAsString) {
    Double date = null;
    if (!TextUtils.isEmpty(dateAsString)) {
      try {
        date = Double.parseDouble(dateAsString);
      } catch (Exception e) {
        CommonLogger.logException(e);
      }
    }
    return date;
  }

  @Override protected void onCancelHook() {
  }

  @Override protected int getRetryLimit() {
    // Overrides the base class's unbounded limit, so after five failed runs the job is dropped.
    return 5;
  }
}
