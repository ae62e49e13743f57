/*
 * Holds eleven long fields, a through k, on a ColumnInfo subclass whose copy overwrites every
 * field of one instance with another's.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class el extends ColumnInfo {
    long a;
    long b;
    long c;
    long d;
    long e;
    long f;
    long g;
    long h;
    long i;
    long j;
    long k;

    protected el() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        // Both casts throw ClassCastException if either argument is not an el.
        el src = (el) rawSrc;
        el dst = (el) rawDst;
        dst.b = src.b;
        dst.c = src.c;
        dst.d = src.d;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
        dst.j = src.j;
        dst.k = src.k;
        dst.a = src.a;
    }
}
