/*
 * Declares five getter and setter pairs, three String and two boolean, for bookId, isLocal, title,
 * body and dismissed.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmNewCorporateMaterialEbookAudioType, overridden by its proxy EbookAudioTypeRealmProxy.
 */
public interface RealmNewCorporateMaterialEbookAudioTypeRealmProxyInterface {
    String realmGet$bookId();
    void realmSet$bookId(String value);
    boolean realmGet$isLocal();
    void realmSet$isLocal(boolean value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$body();
    void realmSet$body(String value);
    boolean realmGet$dismissed();
    void realmSet$dismissed(boolean value);
}
