/*
 * Adapts a native OsList of Boolean values to ManagedListOperator: each read and write casts the
 * element to Boolean and hands it to osList with the index widened to long, after a type check
 * that lets null through.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

// Managed list operations for Boolean elements.
@SuppressWarnings("unchecked")
final class c extends ManagedListOperator {

    @Override
    public Object b(int index) {
        // Returns the typed a(int) result as a plain Object.
        return a(index);
    }

    c(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    public Boolean a(int index) {
        return (Boolean) osList.f((long) index);
    }

    @Override
    protected void a(Object value) {
        // Null passes the check and reaches osList unchanged.
        if (value == null) {
            return;
        }

        // An Integer, for example, is rejected here, with its class name in the message.
        if (!(value instanceof Boolean)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Boolean", value.getClass().getName()));
        }
    }

    @Override
    public void b(Object object) {
        osList.a((Boolean) object);
    }

    @Override
    public void a(int location, Object object) {
        osList.a((long) location, (Boolean) object);
    }

    @Override
    protected void b(int location, Object object) {
        osList.b((long) location, (Boolean) object);
    }

    @Override
    public boolean a() {
        return false;
    }
}
