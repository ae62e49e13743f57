// Stand-in for Realm's column-info base as some proxies name it (io.realm.ColumnInfo); all behaviour is on io.realm.internal.c.
package io.realm;

public abstract class ColumnInfo extends io.realm.internal.c {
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
