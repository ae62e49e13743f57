/*
 * Refreshes the phone book. doRun reads the session token from the stored account, calls
 * getPhoneBook for the current app language, and replaces every AaCommRealmPhoneBook row in one
 * transaction. Server fields go into differently named setters: update_date and create_date as
 * numbers in price and discount, name to currency, url to unit, phone_no to symbol, company_domain
 * to label, and description to tag.
 */
package com.galvinia.soltenor.job;

import android.text.TextUtils;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.api.model.AaCommPhoneBookResponse;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmPhoneBook;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.AppLanguageManager;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.Realm;

import java.util.List;

public class AaCommGetPhoneBookJob extends AaCommBaseJob {
  public AaCommGetPhoneBookJob() {
    super(new Params(1000).requireNetwork().groupBy("AaCommGetPhoneBookJob"));
  }

  @Override protected void onQueued() {
  }

  @Override protected void doRun() throws Throwable {
    CommonLogger.logInfo("AaCommGetPhoneBookJob onRun");

    String sessionToken;
    try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
      final AaCommRealmAccountInfo lastSession = realm.where(AaCommRealmAccountInfo.class).findFirst();
      if (lastSession == null) {
        throw new UnrecoverableJobException("Account info should not be null, unexpected");
      }
      sessionToken = lastSession.getSessionToken();

      final SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
      // The request is made while the Realm is open, and its result is written only inside the
      // transaction below.
      final List<AaCommPhoneBookResponse> response = apiService.getPhoneBook(AppLanguageManager.getCurrentLanguageName(), sessionToken, LogoutHelper.getAppInstallId());

      realm.executeTransaction(bgRealm -> savePhoneBook(response, bgRealm));
    }
  }

  /**
   * Replaces every AaCommRealmPhoneBook with the server list, keyed by item_id. A duplicate id throws and rolls
   * back the whole replacement. An empty list leaves no products.
   */
  private static void savePhoneBook(List<AaCommPhoneBookResponse> items, Realm realm) {
    // The delete shares the transaction with the inserts, so a failure part-way keeps the old
    // phone book intact.
    realm.where(AaCommRealmPhoneBook.class).findAll().deleteAllFromRealm();
    for (AaCommPhoneBookResponse item : items) {
      final AaCommRealmPhoneBook center = realm.createObject(AaCommRealmPhoneBook.class, item.item_id);
      center.setPrice(parseDate(item.update_date));
      center.setDiscount(parseDate(item.create_date));
      center.setCurrency(item.name);
      center.setUnit(item.url);
      center.setSymbol(item.phone_no);
      center.setLabel(item.company_domain);
      center.setTag(item.description);
    }
  }

  /**
   * Same parsing as the jargon job: null, empty or non-numeric input gives null, with the error
   * logged, and "1.7E9" gives 1.7E9.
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
    // Caps retries at 5. A missing account still stops the job at once through
    // UnrecoverableJobException.
    return 5;
  }
}
