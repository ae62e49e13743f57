/*
 * ColumnInfo subclass with three long fields; copy casts both arguments to ep and sets the
 * destination's a, b and c from the source.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class ep extends ColumnInfo {
    long a;
    long b;
    long c;

    protected ep() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        ep src = (ep) rawSrc;
        ep dst = (ep) rawDst;
        dst.b = src.b;
        dst.c = src.c;
        dst.a = src.a;
    }
}
