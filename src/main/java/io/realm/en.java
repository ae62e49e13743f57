/*
 * Holds nine long fields, a through i, on a ColumnInfo subclass whose copy overwrites every field
 * of one instance with another's.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class en extends ColumnInfo {
    long a;
    long b;
    long c;
    long d;
    long e;
    long f;
    long g;
    long h;
    long i;

    protected en() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        // Casts throw ClassCastException for non-en arguments.
        en src = (en) rawSrc;
        en dst = (en) rawDst;
        dst.b = src.b;
        dst.c = src.c;
        dst.d = src.d;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
        dst.a = src.a;
    }
}
