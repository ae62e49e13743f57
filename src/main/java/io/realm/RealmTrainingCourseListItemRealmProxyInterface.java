/*
 * Declares a getter and a setter for each of seven fields of RealmTrainingCourseListItem.
 * RealmTrainingCourseListItemRealmProxy implements it and maps name to the courseId primary key
 * column, so realmSet$name throws once an object is built.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmTrainingCourseListItem.
 */
public interface RealmTrainingCourseListItemRealmProxyInterface {
    void realmSet$createdAt(long t);
    void realmSet$rank(int rank);
    String realmGet$name();
    void realmSet$budget(double budget);
    void realmSet$name(String name);
    long realmGet$createdAt();
    void realmSet$progressRatio(double progressRatio);
    void realmSet$location(String location);
    double realmGet$budget();
    void realmSet$memo(String memo);
    String realmGet$location();
    String realmGet$memo();
    int realmGet$rank();
    double realmGet$progressRatio();
}
