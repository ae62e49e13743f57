/*
 * Fetches the account-page list for the current app language using the stored session token.
 * Inside one transaction it replaces the local AaCommRealmAccPage rows. The Params omit persist()
 * and the class keeps the base retry limit, so it reruns on any error except a missing account.
 * saveAccPages writes server fields into differently named setters: name to name2, url to email,
 * image_id to phone, company_domain to address, and order to level.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommGetAccPageResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmAccPage;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.List;

public class AaCommGetAccPageJob  extends AaCommBaseJob {
  public AaCommGetAccPageJob() {
    super(new Params(1000).requireNetwork().groupBy("AaCommGetAccPageJob"));
  }

  @Override protected void onQueued() {
  }

  @Override protected void doRun() throws Throwable {
    CommonLogger.logInfo("AaCommGetAccPageJob onRun");

    try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
      final AaCommRealmAccountInfo lastSession = realm.where(AaCommRealmAccountInfo.class).findFirst();
      if (lastSession == null) {
        throw new UnrecoverableJobException("Account info should not be null, unexpected");
      }

      final SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
      // The request is made while the Realm is open, and the response is held until the
      // transaction below.
      final List<AaCommGetAccPageResponse> response = apiService.getAccPage(AppLanguageManager.getCurrentLanguageName(), lastSession.getSessionToken(), LogoutHelper.getAppInstallId());

      // executeTransaction runs the lambda on this same Realm and commits, or it cancels the
      // transaction if the lambda throws.
      realm.executeTransaction(bgRealm -> saveAccPages(response, bgRealm));
    }
  }

  /**
   * Replaces every AaCommRealmAccPage with the server list. Each item_id is a primary key, so a duplicate
   * id throws and rolls the whole transaction back. An empty list leaves no profiles.
   */
  private static void saveAccPages(List<AaCommGetAccPageResponse> items, Realm realm) {
    realm.where(AaCommRealmAccPage.class).findAll().deleteAllFromRealm();
    for (AaCommGetAccPageResponse item : items) {
      // createObject sets item_id as the primary key at creation, and the remaining fields are
      // copied from the response.
      final AaCommRealmAccPage center = realm.createObject(AaCommRealmAccPage.class, item.item_id);
      center.setName2(item.name);
      center.setEmail(item.url);
      center.setPhone(item.image_id);
      center.setAddress(item.company_domain);
      center.setLevel(item.order);
    }
  }

  @Override protected void onCancelHook() {
  }
}
