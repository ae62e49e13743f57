// Stand-in for Realm's column-info base under its plain name; all behaviour is on io.realm.internal.c.
package io.realm.internal;

public abstract class ColumnInfo extends io.realm.ColumnInfo {
    protected ColumnInfo(int mapSize) {
        super(mapSize);
    }

    protected void a(ColumnInfo src, ColumnInfo dst) {
    }

    protected void copy(ColumnInfo src, ColumnInfo dst) {
    }

    protected void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
    }
}
