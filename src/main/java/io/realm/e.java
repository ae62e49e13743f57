package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Class for managing lists of primitive Double objects.
 */
final class e extends l {

    /**
     * Wraps the given list of Double values.
     *
     * @param realm reference to the Realm this list belongs to.
     * @param osList reference to the underlying Object Store list.
     * @param clazz type of element in this list.
     */
    e(a_2 realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public Object b(int index) {
        return a(index);
    }

    public Double a(int index) {
        return (Double) b.f(index);
    }

    // Verify the validity of a value that could be put into this list.
    @Override
    protected void a(Object value) {
        // Null passes the check. Any Number is accepted and later stored through doubleValue(), so
        // Integer 3 becomes 3.0 and a long above 2^53 may lose precision.
        if (value == null) {
            return;
        }
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    Number.class.getName(), value.getClass().getName()));
        }
    }

    @Override
    public void b(Object element) {
        b.a(((Number) element).doubleValue());
    }

    @Override
    public void a(int index, Object element) {
        b.a(index, ((Number) element).doubleValue());
    }

    @Override
    protected void b(int pos, Object element) {
        b.b(pos, ((Number) element).doubleValue());
    }

    @Override
    public boolean a() {
        return false;
    }
}
