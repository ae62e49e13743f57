package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommGetCurrentPhaseResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPref;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

public class AaCommGetCurrentPhaseJob extends AaCommBaseJob {
  public AaCommGetCurrentPhaseJob() {
    super(new Params(1000).requireNetwork().groupBy("AaCommGetCurrentPhaseJob"));
  }

  @Override protected void onQueued() {
  }

  /**
   * This fetch sends no session token, so it does not require a stored AaCommRealmAccountInfo.
   */
  @Override protected void doRun() throws Throwable {
    CommonLogger.logInfo("AaCommGetCurrentPhaseJob onRun");

    try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
      final SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
      final AaCommGetCurrentPhaseResponse response = apiService.getCurrentPhase();

      realm.executeTransaction(bgRealm -> saveCurrentPhase(realm, response, bgRealm));
    }
  }

  /**
   * Keeps a single AaCommRealmPref row keyed KEY_CURRENT_PHASE_CONFIG. It is created on first use, and
   * afterwards value3 is overwritten with the response as JSON.
   */
  private static void saveCurrentPhase(Realm realm, AaCommGetCurrentPhaseResponse currentPhase, Realm bgRealm) {
    AaCommRealmPref currentPhaseTag = realm.where(AaCommRealmPref.class).equalTo("key", "KEY_CURRENT_PHASE_CONFIG").findFirst();
    if (currentPhaseTag == null) {
      currentPhaseTag = realm.createObject(AaCommRealmPref.class, "KEY_CURRENT_PHASE_CONFIG");
    }
    currentPhaseTag.setValue3(JsonMapperUtils.toJson(currentPhase));
  }

  @Override protected void onCancelHook() {
  }
}
