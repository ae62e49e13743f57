/*
 * ColumnInfo subclass with three long fields; copy casts both arguments to eq and sets the
 * destination's a, b and c from the source.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

final class eq extends ColumnInfo {
    long a;
    long b;
    long c;

    protected eq() {
        super(0);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        eq src = (eq) rawSrc;
        eq dst = (eq) rawDst;
        dst.b = src.b;
        dst.c = src.c;
        dst.a = src.a;
    }
}
