/*
 * Declares a getter and a setter for each of eight fields of RealmTrainingCourseDetail: createdAt
 * as long, priority as int, weight and estimate as double, title, label and note as String, and
 * tasks as an untyped RealmList.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmTrainingCourseDetail.
 */
public interface RealmTrainingCourseDetailRealmProxyInterface {
    void realmSet$createdAt(long t);
    void realmSet$tasks(RealmList tasks);
    void realmSet$priority(int priority);
    String realmGet$title();
    void realmSet$weight(double weight);
    void realmSet$title(String title);
    long realmGet$createdAt();
    void realmSet$estimate(double estimate);
    void realmSet$label(String label);
    double realmGet$weight();
    void realmSet$note(String note);
    String realmGet$label();
    String realmGet$note();
    int realmGet$priority();
    double realmGet$estimate();
    RealmList realmGet$tasks();
}
