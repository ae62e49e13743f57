/*
 * Holds the Realm columns of an ebook audio type record: a book id, a local flag, a title, a body
 * and a dismissed flag. Each field has a realmGet$/realmSet$ pair from the proxy interface, and a
 * plain getter and setter that call that pair. On a managed object the proxy's overrides are
 * therefore reached through the plain accessors too. getName() reads the title through the same
 * path.
 */
package com.galvinia.soltenor.realm.model;

import io.realm.RealmObject;
import io.realm.RealmNewCorporateMaterialEbookAudioTypeRealmProxyInterface;

/**
 * Realm model of table RealmNewCorporateMaterialEbookAudioType (proxy io.realm.EbookAudioTypeRealmProxy). Columns from the queries (bookId, isLocal) and setters (title, body, dismissed) its callers use.
 */
public class RealmNewCorporateMaterialEbookAudioType extends RealmObject implements RealmNewCorporateMaterialEbookAudioTypeRealmProxyInterface {
    private String bookId;
    private boolean isLocal;
    private String title;
    private String body;
    private boolean dismissed;

    @Override public String realmGet$bookId() { return bookId; }
    @Override public void realmSet$bookId(String value) { this.bookId = value; }
    /**
     * Goes through realmGet$bookId() rather than the field, so a proxy override of that method
     * decides the value.
     */
    public String getBookId() { return realmGet$bookId(); }
    public void setBookId(String value) { realmSet$bookId(value); }
    @Override public boolean realmGet$isLocal() { return isLocal; }
    @Override public void realmSet$isLocal(boolean value) { this.isLocal = value; }
    /**
     * The boolean column isLocal is exposed as isLocal() and setLocal(boolean) rather than under
     * its field name.
     */
    public boolean isLocal() { return realmGet$isLocal(); }
    public void setLocal(boolean value) { realmSet$isLocal(value); }
    @Override public String realmGet$title() { return title; }
    @Override public void realmSet$title(String value) { this.title = value; }
    public String getTitle() { return realmGet$title(); }
    public void setTitle(String value) { realmSet$title(value); }
    @Override public String realmGet$body() { return body; }
    @Override public void realmSet$body(String value) { this.body = value; }
    public String getBody() { return realmGet$body(); }
    public void setBody(String value) { realmSet$body(value); }
    @Override public boolean realmGet$dismissed() { return dismissed; }
    @Override public void realmSet$dismissed(boolean value) { this.dismissed = value; }
    /**
     * dismissed starts as false on a new plain instance, as every boolean field does.
     */
    public boolean isDismissed() { return realmGet$dismissed(); }
    public void setDismissed(boolean value) { realmSet$dismissed(value); }

    // Columns under the names their callers use.
    public String getName() { return realmGet$title(); }
}
