/*
 * Adapts a managed list to Date elements: reads, appends, inserts and sets all pass to b after a
 * cast to Date, and a(Object) rejects non-null values of other types.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Date;
import java.util.Locale;

final class d extends ManagedListOperator {
    // Untyped accessor that delegates to the Date getter
    @Override
    public Object b(int i){
        Date value = a(i);
        return value;
    }

    d(BaseRealm realm,
                  OsList osList,
                  Class clazz) {
        super(realm, osList, clazz);
    }

    public Date a(int location) {
        return (Date) b.f(location);
    }

    @Override
    protected void a(Object value) {
        // Null passes this check, and casting null to Date is allowed.
        if (value == null) {
            return;
        }
        if (value instanceof Date) {
            return;
        }
        // An Integer, for example, gets a message naming java.util.Date as acceptable and
        // java.lang.Integer as actual.
        throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                Date.class.getName(), value.getClass().getName()));
    }

    @Override
    public void b(Object object) {
        // A non-Date object fails this cast with ClassCastException.
        b.a((Date) object);
    }

    @Override
    public void a(int location, Object object) {
        b.a(location, (Date) object);
    }

    @Override
    protected void b(int location, Object object) {
        b.b(location, (Date) object);
    }

    @Override
    public boolean a() {
        return false;
    }
}
