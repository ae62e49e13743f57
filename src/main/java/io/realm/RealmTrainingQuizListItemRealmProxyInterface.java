/*
 * Declares seventeen getter and setter pairs, each named realmGet$ or realmSet$ plus the value's
 * name, with no behavior of its own. Interface members are implicitly public, so these carry the
 * same visibility as the explicitly public accessors in RealmTrainingQuizFieldRealmProxyInterface.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmTrainingQuizListItem, overridden by its proxy RealmTrainingQuizListItemRealmProxy.
 */
public interface RealmTrainingQuizListItemRealmProxyInterface {
    String realmGet$questionText();
    void realmSet$questionText(String value);
    /**
     * quizId is the only long here, and the setter takes the same primitive type the getter
     * returns, so no null can pass through.
     */
    long realmGet$quizId();
    void realmSet$quizId(long value);
    String realmGet$answerText();
    void realmSet$answerText(String value);
    /**
     * passScore and averageScore are the only double values; with the five int values and quizId
     * they cannot be null, unlike the nine String accessors.
     */
    double realmGet$passScore();
    void realmSet$passScore(double value);
    double realmGet$averageScore();
    void realmSet$averageScore(double value);
    String realmGet$ownerName();
    void realmSet$ownerName(String value);
    int realmGet$difficulty();
    void realmSet$difficulty(int value);
    int realmGet$duration();
    void realmSet$duration(int value);
    String realmGet$category();
    void realmSet$category(String value);
    int realmGet$submittedCount();
    void realmSet$submittedCount(int value);
    int realmGet$rank();
    void realmSet$rank(int value);
    int realmGet$position();
    void realmSet$position(int value);
    String realmGet$notes();
    void realmSet$notes(String value);
    String realmGet$source();
    void realmSet$source(String value);
    String realmGet$hint();
    void realmSet$hint(String value);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String value);
    String realmGet$audioUrl();
    void realmSet$audioUrl(String value);
}
