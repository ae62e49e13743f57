/*
 * Declares get and set accessors for a record with a long createdAt; int count, size and
 * sortOrder; and String name, code, slug, label and hint. Every property has both a getter and a
 * setter.
 */
package io.realm;

import com.galvinia.soltenor.realm.model.*;

/**
 * Accessors of RealmWorkflowCustomField.
 */
public interface RealmWorkflowCustomFieldRealmProxyInterface {
    /**
     * The createdAt setter's parameter is named time, while every other setter's parameter matches
     * its property name.
     */
    void realmSet$createdAt(long time);
    void realmSet$count(int count);
    void realmSet$size(int size);
    void realmSet$sortOrder(int sortOrder);
    void realmSet$name(String name);
    long realmGet$createdAt();
    void realmSet$code(String code);
    String realmGet$name();
    void realmSet$slug(String slug);
    String realmGet$code();
    void realmSet$label(String label);
    int realmGet$count();
    void realmSet$hint(String hint);
    int realmGet$size();
    int realmGet$sortOrder();
    String realmGet$slug();
    String realmGet$label();
    String realmGet$hint();
}
