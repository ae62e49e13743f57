/*
 * Declares a stateless accessor contract for a record whose properties are strings, doubles, ints
 * and one long. Each realmGet$ method reads the named property and each realmSet$ method writes
 * it, and single-letter String methods sit alongside them. An implementing class must supply every
 * method.
 */
package io.realm;

public interface RealmWorkflowCreatorRealmProxyInterface {

    String A();
    void A(String value);

    String  B();
    void B(String value);

    void C(String value);
    void D(String value);
    void E(String value);
    void F(String value);
    void G(String value);
    void H(String value);
    void I(String value);
    void J(String value);
    void K(String value);
    void L(String value);

    /**
     * size, weight and score are doubles, and level, rank, status and priority are ints; the
     * matching setters take the same types.
     */
    double realmGet$size();
    void realmSet$source(String value);
    /**
     * zipCode has no realmSet$ counterpart here, and neither do country, city, region, tag,
     * category, author, description, summary or note, so through this interface those properties
     * can only be read.
     */
    String realmGet$zipCode();
    void realmSet$shareUrl(String value);
    String realmGet$country();
    void realmSet$thumbUrl(String value);
    String realmGet$city();
    void realmSet$imageUrl(String value);
    String realmGet$region();
    void realmSet$detailUrl(String value);
    String realmGet$tag();
    void realmSet$subtitle(String value);

    double realmGet$weight();
    int realmGet$level();
    String realmGet$category();
    void realmSet$title(String value);

    String realmGet$title();
    void realmSet$score(double value);

    int realmGet$rank();
    String realmGet$author();
    String realmGet$description();
    String realmGet$summary();
    String realmGet$note();

    double realmGet$score();
    void realmSet$weight(double value);
    void realmSet$priority(int value);

    String realmGet$subtitle();
    void realmSet$size(double value);
    void realmSet$status(int value);

    int realmGet$status();
    void realmSet$rank(int value);

    String realmGet$detailUrl();
    void realmSet$level(int value);

    String realmGet$imageUrl();
    String realmGet$thumbUrl();

    String realmGet$shareUrl();
    String realmGet$source();

    /**
     * createdAt is the only long property, and it has both a getter and a setter.
     */
    long realmGet$createdAt();
    void realmSet$createdAt(long value);

    int realmGet$priority();

}
