/*
 * Downloads calendar events for the current language and passes the raw response list to
 * CalendarEventSync.syncCalendarEvents inside one Realm transaction. Every request carries a
 * JSON-serialized empty list of local ids. Missing account info stops the job without retry, and
 * other failures are retried under the base policy.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.CalendarEventSync;
import com.galvinia.soltenor.util.LogoutHelper;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AaCommGetEventsJob extends AaCommBaseJob {
  public AaCommGetEventsJob() {
    super(new Params(1000).requireNetwork().groupBy("AaCommGetEventsJob"));
  }

  @Override protected void onQueued() {
  }

  @Override protected void doRun() throws Throwable {
    CommonLogger.logInfo("AaCommGetEventsJob onRun");

    try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
      final AaCommRealmAccountInfo lastSession = realm.where(AaCommRealmAccountInfo.class).findFirst();
      if (lastSession == null) {
        throw new UnrecoverableJobException("Account info should not be null, unexpected");
      }

      final SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
      //An empty list of local ids is sent
      final List<String> localIds = new ArrayList<>();
      String localatedIdsAsJson = JsonMapperUtils.toJson(localIds);
      // The response is a raw List, so its element type is set by getEvents and interpreted by
      // CalendarEventSync.
      final List response = apiService.getEvents(AppLanguageManager.getCurrentLanguageName(), lastSession.getSessionToken(), localatedIdsAsJson, LogoutHelper.getAppInstallId());

      realm.executeTransaction(bgRealm -> saveEvents(response, bgRealm));
    }
  }

  private static void saveEvents(final List response, Realm bgRealm) {
    // This runs inside the transaction opened in doRun, so everything syncCalendarEvents writes
    // commits or rolls back together.
    CalendarEventSync.syncCalendarEvents(bgRealm, response);
  }

  @Override protected void onCancelHook() {
  }
}
