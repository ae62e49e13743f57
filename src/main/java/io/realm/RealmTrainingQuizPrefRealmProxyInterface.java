/*
 * Declares a getter and setter for each quiz preference value, plus a second set of realmGet$ and
 * realmSet$ accessors, so callers can read and write every value through this one interface
 * without knowing the implementing class.
 */
package io.realm;

/**
 * Field accessors for RealmTrainingQuizPref data. copy, insert, update and createDetachedCopy cast model
 * objects to this interface to read and write fields.
 */
public interface RealmTrainingQuizPrefRealmProxyInterface {
    String getPrefVersion();

    void setPrefVersion(String prefVersion);

    String getOnGoingQuizId();

    void setOnGoingQuizId(String onGoingQuizId);

    /**
     * Start and end times are separate long values, and nothing declared here checks that the end
     * comes after the start.
     */
    long getOnGoingQuizStartTimeMs();

    void setOnGoingQuizStartTimeMs(long onGoingQuizStartTimeMs);

    long getOnGoingQuizEndTimeMs();

    void setOnGoingQuizEndTimeMs(long onGoingQuizEndTimeMs);

    boolean getIsOnGoingQuizScaled();

    void setIsOnGoingQuizScaled(boolean isOnGoingQuizScaled);

    String getOnGoingCourseName();

    void setOnGoingCourseName(String onGoingCourseName);

    RealmList<Integer> getOnGoingSelectedFieldOptionIndices();

    void setOnGoingSelectedFieldOptionIndices(RealmList<Integer> onGoingSelectedFieldOptionIndices);

    // The short accessors of RealmTrainingQuizPref.
    void realmSet$ids(RealmList ids);
    void realmSet$done(boolean done);
    void realmSet$startTime(long startTime);
    void realmSet$label(String label);
    void realmSet$endTime(long endTime);
    void realmSet$note(String note);
    void realmSet$summary(String summary);
    String realmGet$label();
    String realmGet$note();
    long realmGet$startTime();
    long realmGet$endTime();
    boolean realmGet$done();
    String realmGet$summary();
    /**
     * The ids accessors use a raw RealmList with no element type, unlike the typed Integer list
     * accessors above.
     */
    RealmList realmGet$ids();
}
