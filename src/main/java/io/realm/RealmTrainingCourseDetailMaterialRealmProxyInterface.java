/*
 * Declares a getter and a setter for each of 23 fields of RealmTrainingCourseDetailMaterial. Most
 * are long, int, double or String values, and one link, owner, is typed as
 * RealmTrainingCourseMaterialUserStatus.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmTrainingCourseDetailMaterial.
 */
public interface RealmTrainingCourseDetailMaterialRealmProxyInterface {
    void realmSet$createdAt(long t);
    /**
     * owner holds a whole RealmTrainingCourseMaterialUserStatus object rather than a key, so the
     * getter and setter pass that object itself.
     */
    void realmSet$owner(RealmTrainingCourseMaterialUserStatus owner);
    String realmGet$title();
    long realmGet$createdAt();
    String realmGet$notes();
    double realmGet$hours();
    double realmGet$cost();
    void realmSet$hours(double hours);
    void realmSet$sortOrder(int sortOrder);
    String realmGet$status();
    void realmSet$cost(double cost);
    void realmSet$priority(int priority);
    int realmGet$sortOrder();
    /**
     * estimateLow and estimateHigh are separate doubles; nothing declared here ties them together
     * or orders them.
     */
    void realmSet$estimateLow(double estimateLow);
    /**
     * progress is an int here, while the ebook page accessors declare it as a double.
     */
    void realmSet$progress(int progress);
    void realmSet$title(String title);
    int realmGet$priority();
    void realmSet$estimateHigh(double estimateHigh);
    void realmSet$reminderDays(int reminderDays);
    void realmSet$notes(String notes);
    String realmGet$tag();
    void realmSet$actualHours(double actualHours);
    void realmSet$reviewCount(int reviewCount);
    void realmSet$status(String status);
    int realmGet$progress();
    void realmSet$score(double score);
    void realmSet$revision(int revision);
    void realmSet$tag(String tag);
    int realmGet$reminderDays();
    void realmSet$color(String color);
    int realmGet$reviewCount();
    void realmSet$location(String location);
    String realmGet$color();
    void realmSet$category(String category);
    String realmGet$location();
    void realmSet$url(String url);
    String realmGet$category();
    void realmSet$imagePath(String imagePath);
    String realmGet$url();
    String realmGet$imagePath();
    RealmTrainingCourseMaterialUserStatus realmGet$owner();
    double realmGet$estimateLow();
    double realmGet$estimateHigh();
    double realmGet$actualHours();
    double realmGet$score();
    int realmGet$revision();
}
