/*
 * Declares accessor pairs for reading and writing a record's fields: a long creation time, two
 * double coordinates, five int values and eight String values. Each has a realmGet$ getter and a
 * realmSet$ setter. Implementations hold the state, and the interface fixes no call order.
 */
package io.realm;

public interface de {
    void realmSet$createdAt(long value);

    String realmGet$title();

    void realmSet$latitude(double value);

    long realmGet$createdAt();

    void realmSet$longitude(double value);

    String realmGet$body();

    double realmGet$latitude();

    void realmSet$priority(int value);

    double realmGet$longitude();

    void realmSet$color(int value);

    String realmGet$author();

    void realmSet$order(int value);

    int realmGet$priority();

    void realmSet$size(int value);

    void realmSet$title(String value);

    int realmGet$color();

    void realmSet$count(int value);

    void realmSet$body(String value);

    String realmGet$location();

    void realmSet$author(String value);

    int realmGet$order();

    void realmSet$location(String value);

    int realmGet$size();

    void realmSet$tag(String value);

    int realmGet$count();

    void realmSet$owner(String value);

    String realmGet$tag();

    /**
     * o takes a String but has no matching getter in this interface.
     */
    void o(String value);

    String realmGet$owner();

    void realmSet$url(String value);

    /**
     * q returns a String and has no matching setter here.
     */
    String q();

    void realmSet$link(String value);

    String realmGet$url();

    String realmGet$link();
}
