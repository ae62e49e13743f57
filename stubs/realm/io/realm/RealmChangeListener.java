// Stand-in for Realm's change listener: called on the looper thread after a commit changes what it watches.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
