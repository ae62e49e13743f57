/*
 * Background job that reports the stored marketing-consent choice to the server. It reads the
 * KEY_TERMS_ACCEPT_MARKETING pref and the stored session token from the AaComm Realm, and it
 * closes the Realm before the network call. It then calls tandCAccept with 1 or 0 and the app
 * install id. The job needs network, is persisted, runs one at a time within its own group, and
 * retries up to 20 times.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

public class AaCommAcceptMarketingJob extends AaCommBaseJob {
  public AaCommAcceptMarketingJob() {
    super(new Params(1000).requireNetwork().persist().groupBy("AaCommAcceptMarketingJob"));
  }

  @Override protected void onQueued() {
  }

  @Override protected void doRun() throws Throwable {
    CommonLogger.logInfo("AaCommAcceptMarketingJob onRun");

    boolean isAcceptMarketing;
    String sessionToken;
    try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
      final AaCommRealmPref tcTag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_TERMS_ACCEPT_MARKETING").findFirst();
      // A missing pref, or a value3 that is not "true" (case-insensitive), counts as declined, so
      // 0 is sent.
      final boolean tcAccepted = tcTag != null && Boolean.parseBoolean(tcTag.getValue3());
      isAcceptMarketing = tcAccepted;
      final AaCommRealmAccountInfo lastSession = realm.where(AaCommRealmAccountInfo.class).findFirst();
      if (lastSession == null) {
        // UnrecoverableJobException makes the base class's shouldReRunOnThrowable give up instead
        // of retrying.
        throw new UnrecoverableJobException("Account info should not be null, unexpected");
      }

      sessionToken = lastSession.getSessionToken();
    }

    // This runs after the try block, so the Realm is already closed while the request waits on the
    // server.
    final SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
    apiService.tandCAccept(sessionToken, isAcceptMarketing? 1: 0, LogoutHelper.getAppInstallId());
  }

  @Override protected void onCancelHook() {
  }

  @Override protected int getRetryLimit() {
    return 20;
  }
}
