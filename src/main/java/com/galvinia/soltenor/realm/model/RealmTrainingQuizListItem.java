/*
 * Stores a training quiz list item as a Realm object with text fields, a latitude/longitude pair,
 * int counters, url and link strings and a creation time in milliseconds. Public setters and the
 * getTitle and getAuthor getters forward to realmSet$/realmGet$ accessors or to o, and each
 * accessor reads or writes a single private field. A second accessor family under quiz names such
 * as questionText, passScore and hint reaches the same fields, so realmSet$passScore(2.5) changes
 * what realmGet$latitude returns. The constructor only stamps createdAt with the current time.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.de;

/**
 * Public getters and setters reach the fields only through the one-letter accessors below, so any
 * override of those accessors sees every read and write. A getter and a setter with the same
 * letter usually touch different fields.
 */
public class RealmTrainingQuizListItem extends RealmObject implements de, io.realm.RealmTrainingQuizListItemRealmProxyInterface {
    private String title;   // Title
    private String body;    // Body Text
    /**
     * realmSet$passScore and setCreateDate also write this field, and realmGet$passScore reads it.
     */
    private double latitude;    // Latitude
    /**
     * Shared with realmGet$averageScore and realmSet$averageScore.
     */
    private double longitude;   // Longitude
    /**
     * setName and realmSet$ownerName also write this field, so setName("x") makes getAuthor()
     * return "x".
     */
    private String author;  // Author
    /**
     * Also read and written as difficulty by realmGet$difficulty and realmSet$difficulty.
     */
    private int priority; //Priority
    /**
     * realmGet$duration and realmSet$duration read and write color as an int.
     */
    private int color;  // Color
    /**
     * realmGet$category and realmSet$category read and write this field, not category.
     */
    private String location; // Location
    private int order;  // Order
    /**
     * realmGet$rank and realmSet$rank read and write size.
     */
    private int size;   // Size
    private int count;  // Item Count
    private String tag; // Tag
    private String owner;   // Owner
    /**
     * Written by o, setCategory2 and realmSet$hint; read by q and realmGet$hint.
     */
    private String category;    // Category
    private String url;
    private String link;
    /**
     * realmSet$quizId replaces the construction stamp and realmGet$quizId reads it.
     */
    private long createdAt; // in ms

    public RealmTrainingQuizListItem() {
        // createdAt holds wall-clock milliseconds taken at construction, so two notes made 1.5 s
        // apart differ by 1500.
        realmSet$createdAt(System.currentTimeMillis());
    }

    /**
     * There is no domain setter for title; realmSet$title or realmSet$questionText writes it.
     */
    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Writes body; realmGet$body and realmGet$answerText read it, and realmSet$answerText writes
     * it too.
     */
    public void setBody(String content) {
        realmSet$body(content);
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public String getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(String author) {
        realmSet$author(author);
    }

    /**
     * realmGet$priority and realmGet$difficulty both return what this stores.
     */
    public void setPriority(int priority) {
        realmSet$priority(priority);
    }

    /**
     * Read back by realmGet$color and, as an int duration, by realmGet$duration.
     */
    public void setColor(int color) {
        realmSet$color(color);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public void setSize(int size) {
        realmSet$size(size);
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    public void setTag(String tag) {
        realmSet$tag(tag);
    }

    public void setOwner(String owner) {
        realmSet$owner(owner);
    }

    /**
     * Forwards to o, so setCategory2("x") makes q() and realmGet$hint() return "x" while
     * realmGet$category() still returns location.
     */
    public void setCategory2(String category) {
        o(category);
    }

    public void setUrl(String uri) {
        realmSet$url(uri);
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    /**
     * Reads latitude, whose setter is realmSet$latitude(double).
     */
    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$priority(int priority) {
        this.priority = priority;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$color(int color) {
        this.color = color;
    }

    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$size(int size) {
        this.size = size;
    }

    /**
     * This is the only way to set title. getTitle reads it back through realmGet$title().
     */
    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public int realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public int realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$owner(String owner) {
        this.owner = owner;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    /**
     * Assigns category; realmSet$hint writes the same field.
     */
    @Override
    public void o(String category) {
        this.category = category;
    }

    @Override
    public String realmGet$owner() {
        return owner;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    /**
     * Returns category, the field that o and realmSet$hint write.
     */
    @Override
    public String q() {
        return category;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$link() {
        return link;
    }


    // Column accessors under the names their callers use.
    public void setCreateDate(double value) { realmSet$passScore(value); }
    /**
     * setCreateDate above stores its double in latitude through realmSet$passScore, so
     * setCreateDate(12.5) makes realmGet$latitude() return 12.5; setName writes author through
     * realmSet$ownerName, which getAuthor reads.
     */
    public void setName(String value) { realmSet$ownerName(value); }

    // Accessors of RealmTrainingQuizListItemRealmProxyInterface, the interface its proxy RealmTrainingQuizListItemRealmProxy overrides; each reads or writes the field in the same place.
    @Override public String realmGet$questionText() { return title; }
    @Override public void realmSet$questionText(String value) { this.title = value; }
    /**
     * quizId is the createdAt field, so realmSet$quizId(7) makes realmGet$createdAt() return 7 in
     * place of the construction time.
     */
    @Override public long realmGet$quizId() { return createdAt; }
    @Override public void realmSet$quizId(long value) { this.createdAt = value; }
    @Override public String realmGet$answerText() { return body; }
    @Override public void realmSet$answerText(String value) { this.body = value; }
    @Override public double realmGet$passScore() { return latitude; }
    @Override public void realmSet$passScore(double value) { this.latitude = value; }
    @Override public double realmGet$averageScore() { return longitude; }
    @Override public void realmSet$averageScore(double value) { this.longitude = value; }
    @Override public String realmGet$ownerName() { return author; }
    @Override public void realmSet$ownerName(String value) { this.author = value; }
    @Override public int realmGet$difficulty() { return priority; }
    @Override public void realmSet$difficulty(int value) { this.priority = value; }
    /**
     * The int duration is stored in color.
     */
    @Override public int realmGet$duration() { return color; }
    @Override public void realmSet$duration(int value) { this.color = value; }
    /**
     * Reads location; the category field is reached through realmGet$hint and q.
     */
    @Override public String realmGet$category() { return location; }
    @Override public void realmSet$category(String value) { this.location = value; }
    /**
     * submittedCount shares order, so realmSet$submittedCount(4) makes realmGet$order() return 4.
     */
    @Override public int realmGet$submittedCount() { return order; }
    @Override public void realmSet$submittedCount(int value) { this.order = value; }
    @Override public int realmGet$rank() { return size; }
    @Override public void realmSet$rank(int value) { this.size = value; }
    /**
     * position shares count with setCount and realmSet$count.
     */
    @Override public int realmGet$position() { return count; }
    @Override public void realmSet$position(int value) { this.count = value; }
    /**
     * notes shares tag, which setTag also writes.
     */
    @Override public String realmGet$notes() { return tag; }
    @Override public void realmSet$notes(String value) { this.tag = value; }
    /**
     * source shares owner, which setOwner also writes.
     */
    @Override public String realmGet$source() { return owner; }
    @Override public void realmSet$source(String value) { this.owner = value; }
    @Override public String realmGet$hint() { return category; }
    @Override public void realmSet$hint(String value) { this.category = value; }
    /**
     * imageUrl shares url with setUrl, and audioUrl below shares link with setLink.
     */
    @Override public String realmGet$imageUrl() { return url; }
    @Override public void realmSet$imageUrl(String value) { this.url = value; }
    @Override public String realmGet$audioUrl() { return link; }
    @Override public void realmSet$audioUrl(String value) { this.link = value; }
}
