// Stand-in for Realm's Row: one row of a table, read and written by column index.
package io.realm.internal;

import io.realm.RealmFieldType;

public interface Row {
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
}
