/*
 * ColumnInfo subclass with three long fields; copy casts both arguments to em and sets the
 * destination's a, b and c from the source.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class em extends ColumnInfo {
    long a;
    long b;
    long c;

    protected em() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        em src = (em) rawSrc;
        em dst = (em) rawDst;
        dst.b = src.b;
        dst.c = src.c;
        dst.a = src.a;
    }
}
