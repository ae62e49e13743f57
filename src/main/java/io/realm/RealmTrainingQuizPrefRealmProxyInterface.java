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
    void a(RealmList ids);
    void b(boolean done);
    void c(long startTime);
    void c(String label);
    void d(long endTime);
    void d(String note);
    void e(String summary);
    String f();
    String g();
    long h();
    long i();
    boolean j();
    String k();
    RealmList l();
}
