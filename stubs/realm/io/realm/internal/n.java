// Stand-in for Realm's Row under its short name: one row of a table, read and written by column index.
package io.realm.internal;

import io.realm.RealmFieldType;

public interface n {
    Table getTable();

    long getIndex();

    boolean isAttached();

    String getString(long column);

    long getLong(long column);

    double getDouble(long column);

    boolean getBoolean(long column);

    void setString(long column, String value);

    void setLong(long column, long value);

    void setDouble(long column, double value);

    void setBoolean(long column, boolean value);

    byte[] getBinaryByteArray(long column);

    void setBinaryByteArray(long column, byte[] value);

    void setNull(long column);

    boolean isNull(long column);

    boolean isNullLink(long column);

    long getLink(long column);

    void setLink(long column, long value);

    void nullifyLink(long column);

    OsList getModelList(long column);

    OsList getValueList(long column, RealmFieldType type);

    default Table b() {
        return getTable();
    }

    default long c() {
        return getIndex();
    }

    default String l(long column) {
        return getString(column);
    }

    default long g(long column) {
        return getLong(column);
    }

    default double j(long column) {
        return getDouble(column);
    }

    default boolean h(long column) {
        return getBoolean(column);
    }

    default void a(long column, String value) {
        setString(column, value);
    }

    default void a(long column, long value) {
        setLong(column, value);
    }

    default void a(long column, double value) {
        setDouble(column, value);
    }

    default void a(long column, boolean value) {
        setBoolean(column, value);
    }

    default void c(long column) {
        setNull(column);
    }

    default boolean b(long column) {
        return isNull(column);
    }

    default boolean a(long column) {
        return isNullLink(column);
    }

    default long n(long column) {
        return getLink(column);
    }

    default void b(long column, long value) {
        setLink(column, value);
    }

    default void o(long column) {
        nullifyLink(column);
    }

    default OsList a(long column, RealmFieldType type) {
        return getValueList(column, type);
    }

    default OsList d(long column) {
        return getModelList(column);
    }
}
