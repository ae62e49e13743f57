/*
 * Connects the generic l base to an OsList of byte arrays. Reads cast each stored element to
 * byte[], and writes cast the value to byte[] before passing it to the OsList. The value check
 * accepts only null or byte[].
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

final class b extends l<byte[]> {

    b(BaseRealm realm, OsList osList, Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }

    // b 는 상위 클래스가 가진 OsList 입니다.
    @Override
    public byte[] b(int index) {
        return (byte[])b.f(index);
    }

    @Override
    protected void a(Object value) {
        // Null passes the check unchanged, so it is allowed as an element value.
        if (value == null) {
            return;
        }
        if (!(value instanceof byte[])) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "byte[]", value.getClass().getName()));
        }
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void b(Object value) {
        // The cast throws ClassCastException for any non-null value that is not a byte[].
        b.a(((byte[]) value));
    }

    @Override
    public void a(int index, Object value) {
        b.a(index, ((byte[]) value));
    }

    @Override
    protected void b(int index, Object value) {
        b.b(index, ((byte[]) value));
    }
}
