/*
 * Fetches the important-news payload for the current language and caches it as JSON in the
 * AaCommRealmPref row keyed KEY_IMPORTANT_NEWS. doRun reads the session token from the stored
 * account, calls getImportantNews while the Realm is open, and then writes in one transaction. A
 * missing account ends the job without retry.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommGetImportantNewsResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

public class AaCommGetImportantNewsJob extends AaCommBaseJob {
  public AaCommGetImportantNewsJob() {
    super(new Params(1000).requireNetwork().groupBy("AaCommGetImportantNewsJob"));
  }

  @Override protected void onQueued() {
  }

  @Override protected void doRun() throws Throwable {
    CommonLogger.logInfo("AaCommGetImportantNewsJob onRun");

    try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
      final AaCommRealmAccountInfo lastSession = realm.where(AaCommRealmAccountInfo.class).findFirst();
      if (lastSession == null) {
        throw new UnrecoverableJobException("Account info should not be null, unexpected");
      }

      final SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
      final AaCommGetImportantNewsResponse response = apiService.getImportantNews(AppLanguageManager.getCurrentLanguageName(), lastSession.getSessionToken(), LogoutHelper.getAppInstallId());

      realm.executeTransaction(bgRealm -> saveImportantNews(response, bgRealm));
    }
  }

  private static void saveImportantNews(AaCommGetImportantNewsResponse importantNews, Realm bgRealm) {
    // Looks up the row through bgRealm, the Realm of the transaction. If it is absent, it is
    // created with KEY_IMPORTANT_NEWS as its primary key, so repeated runs reuse one row.
    AaCommRealmPref importantNewsTag = bgRealm.where(AaCommRealmPref.class).equalTo("key", "KEY_IMPORTANT_NEWS").findFirst();
    if (importantNewsTag == null) {
      importantNewsTag = bgRealm.createObject(AaCommRealmPref.class, "KEY_IMPORTANT_NEWS");
    }
    // value3 is overwritten on every run, so only the latest response is kept, and readers must
    // parse it back from JSON.
    importantNewsTag.setValue3(JsonMapperUtils.toJson(importantNews));
  }

  @Override protected void onCancelHook() {
  }
}
