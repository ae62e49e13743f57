/*
 * Uploads the user's category order. It reads the session token and every AaCommRealmCategory that
 * has a non-null order, excluding CATE_ID_ALL, sorted by order. From each category it collects the
 * getEmail() value, serializes the list to JSON and sends it with setCategoryOrder. The Realm
 * stays open during the network call.
 */
package com.galvinia.soltenor.job;

import com.galvinia.commonutils.CommonLogger;
import com.galvinia.soltenor.SoltenorApp;
import com.galvinia.soltenor.api.SoltenorApi;
import com.galvinia.soltenor.realm.AaCommRealmProvider;
import com.galvinia.soltenor.realm.model.AaCommRealmCategory;
import com.galvinia.soltenor.realm.model.AaCommRealmAccountInfo;
import com.galvinia.soltenor.util.JsonMapperUtils;
import com.galvinia.soltenor.util.LogoutHelper;
import com.path.android.jobqueue.Params;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AaCommCategorySetOrderJob extends AaCommBaseJob {
  public AaCommCategorySetOrderJob() {
    // Persisted and grouped, so queued order updates are stored and run one at a time.
    super(new Params(1000).requireNetwork().persist().groupBy("AaCommCategorySetOrderJob"));
  }

  @Override protected void onQueued() {
  }

  @Override protected void doRun() throws Throwable {
    CommonLogger.logInfo("AaCommCategorySetOrderJob onRun");

    String sessionToken;
    List<String> categoryIdOrder;
    try (Realm realm = AaCommRealmProvider.openAaCommRealm(SoltenorApp.getInstance())) {
      final AaCommRealmAccountInfo lastSession = realm.where(AaCommRealmAccountInfo.class).findFirst();
      if (lastSession == null) {
        throw new UnrecoverableJobException("Account info should not be null, unexpected");
      }
      sessionToken = lastSession.getSessionToken();

      // Sorted ascending by order. For example, orders 3, 1, 2 produce entries for 1, 2, 3 in that
      // sequence.
      final RealmResults<AaCommRealmCategory> categoryMembers = realm.where(AaCommRealmCategory.class).isNotNull("order").sort("order").notEqualTo("categoryId", "CATE_ID_ALL").findAll();
      categoryIdOrder = new ArrayList<String>();
      for (AaCommRealmCategory realmCategory : categoryMembers) {
        // The value sent for each category is whatever getEmail() returns, kept in sorted order.
        categoryIdOrder.add(realmCategory.getEmail());
      }

      String idOrdres = JsonMapperUtils.toJson(categoryIdOrder);

      final SoltenorApi apiService = SoltenorApp.getInstance().getSecondaryApiFactory().getApiService();
      // An IllegalStateException, unlike UnrecoverableJobException, lets the base class retry a
      // rejected order, up to 20 attempts.
      if (!apiService.setCategoryOrder(sessionToken, idOrdres, LogoutHelper.getAppInstallId()).is_success) {
        throw new IllegalStateException("Set order failed, is_success false");
      }
    }
  }

  @Override protected void onCancelHook() {
  }

  @Override protected int getRetryLimit() {
    return 20;
  }
}
