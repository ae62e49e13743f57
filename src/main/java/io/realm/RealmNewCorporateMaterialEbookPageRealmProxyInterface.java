/*
 * Declares a getter and a setter for each of seven fields of RealmNewCorporateMaterialEbookPage:
 * createdAt as long, count as int, budget and progress as double, title and owner as String, and
 * items as an untyped RealmList.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmNewCorporateMaterialEbookPage.
 */
public interface RealmNewCorporateMaterialEbookPageRealmProxyInterface {
    void realmSet$createdAt(long t);
    void realmSet$items(RealmList items);
    void realmSet$count(int count);
    void realmSet$title(String title);
    void realmSet$budget(double budget);
    void realmSet$owner(String owner);
    String realmGet$title();
    void realmSet$progress(double progress);
    long realmGet$createdAt();
    double realmGet$budget();
    double realmGet$progress();
    String realmGet$owner();
    int realmGet$count();
    RealmList realmGet$items();
}
