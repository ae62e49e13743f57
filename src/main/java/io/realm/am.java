/*
 * Declares a realmGet$ and realmSet$ pair for each of seven fields, a long creation time, an int
 * level and five Strings, with the pairs not kept together.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of AaCommRealmAccPage.
 */
public interface am {
    void realmSet$createdAt(long t);
    void realmSet$level(int level);
    String realmGet$avatar();
    long realmGet$createdAt();
    void realmSet$avatar(String avatar);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$email();
    void realmSet$email(String email);
    String realmGet$phone();
    void realmSet$phone(String phone);
    String realmGet$address();
    void realmSet$address(String address);
    int realmGet$level();
}
