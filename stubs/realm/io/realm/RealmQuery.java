// Stand-in for Realm's RealmQuery: conditions on fields (dotted paths follow links), groups, or, not, sorting; plain and short member names.
package io.realm;

import io.realm.internal.Property;
import io.realm.internal.Table;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.regex.Pattern;

public class RealmQuery<E> {

    interface Condition {
        boolean test(long row);
    }

    /** Conditions of one group: alternatives joined by or, each a list of conditions joined by and. */
    private static final class Group {
        final List<List<Condition>> alternatives = new ArrayList<>();
        boolean negateNext;
        boolean negateSelf;

        Group() {
            alternatives.add(new ArrayList<>());
        }

        boolean test(long row) {
            for (List<Condition> all : alternatives) {
                boolean ok = true;
                for (Condition c : all) {
                    if (!c.test(row)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    return true;
                }
            }
            return false;
        }
    }

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Supplier<List<Long>> base;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this(realm, clazz, null);
    }

    /** A query over the rows that base gives, in its order, or over the whole table when base is null. */
    RealmQuery(BaseRealm realm, Class<E> clazz, Supplier<List<Long>> base) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.schema.getTable(RealmResults.modelClass(clazz));
        this.base = base;
        groups.push(new Group());
    }

    // ---- evaluation

    List<Long> evaluate() {
        realm.checkIfValid();
        if (groups.size() != 1) {
            throw new IllegalStateException("Unbalanced beginGroup()/endGroup()");
        }
        Group root = groups.peek();
        List<Long> rows = new ArrayList<>();
        for (Long row : base == null ? table.rowIndexes() : base.get()) {
            if (table.isValidRow(row) && root.test(row)) {
                rows.add(row);
            }
        }
        if (!sortFields.isEmpty()) {
            Comparator<Long> order = null;
            for (int i = 0; i < sortFields.size(); i++) {
                final String field = sortFields.get(i);
                Comparator<Long> byField = (x, y) -> compareValues(first(x, field), first(y, field));
                if (sortOrders.get(i) == Sort.DESCENDING) {
                    byField = byField.reversed();
                }
                order = order == null ? byField : order.thenComparing(byField);
            }
            rows.sort(order);
        }
        return rows;
    }

    BaseRealm getRealm() {
        return realm;
    }

    Class<E> getModelClass() {
        return clazz;
    }

    private Object first(long row, String path) {
        List<Object> values = values(row, path);
        return values.isEmpty() ? null : values.get(0);
    }

    /** The values a dotted path reaches from a row; a list of links gives one value for each linked row. */
    private List<Object> values(long row, String path) {
        String[] parts = path.split("\\.");
        List<Long> rows = Collections.singletonList(row);
        Table current = table;
        for (int i = 0; i < parts.length - 1; i++) {
            long column = column(current, parts[i], path);
            Property p = current.getColumn(column);
            List<Long> next = new ArrayList<>();
            for (Long r : rows) {
                Object cell = current.getValue(column, r);
                if (p.getType() == RealmFieldType.OBJECT && cell != null) {
                    next.add((Long) cell);
                } else if (p.getType() == RealmFieldType.LIST) {
                    for (Object o : (List<?>) cell) {
                        next.add((Long) o);
                    }
                } else if (p.getType() != RealmFieldType.OBJECT) {
                    throw new IllegalArgumentException("'" + parts[i] + "' in '" + path + "' is not a link");
                }
            }
            current = current.getLinkTarget(column);
            rows = next;
        }
        long column = column(current, parts[parts.length - 1], path);
        List<Object> out = new ArrayList<>();
        for (Long r : rows) {
            out.add(current.getValue(column, r));
        }
        return out;
    }

    private static long column(Table table, String name, String path) {
        long column = table.columnIndex(name);
        if (column < 0) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' of '" + path + "' not found in class '" + table.getName() + "'.");
        }
        return column;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object x, Object y) {
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        if (x instanceof Number && y instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        // Strings sort by UTF-16 code unit here for any alphabet. Realm's sorting only takes
        // effect for characters up to U+024F (the Latin ranges).
        return ((Comparable) x).compareTo(y);
    }

    private static boolean sameValue(Object stored, Object wanted, Case casing) {
        if (stored == null || wanted == null) {
            return stored == wanted;
        }
        if (stored instanceof Number && wanted instanceof Number) {
            // Numbers compare as doubles here, unlike Realm, which compares integer columns
            // exactly. Longs past 2^53 can therefore collide: 9007199254740993 becomes
            // 9007199254740992.0 and so equals 9007199254740992.
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        if (stored instanceof String && casing == Case.INSENSITIVE) {
            // This stub folds case across all of Unicode. Realm's case-insensitive matching covers
            // only Latin-1 characters, so non-Latin letters that differ only in case match here
            // but not in Realm.
            return ((String) stored).equalsIgnoreCase((String) wanted);
        }
        return Objects.equals(stored, wanted);
    }

    private static String fold(String s, Case casing) {
        // The same all-Unicode folding applies to contains() and beginsWith(). In Realm,
        // Case.INSENSITIVE only folds Latin-1 characters.
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    /** Adds a condition that holds when any value the path reaches passes the test. */
    private RealmQuery<E> any(String field, ValueTest test) {
        checkPath(field);
        return add(row -> {
            for (Object v : values(row, field)) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Fails at once on a path that names no field, as the schema stands. */
    private void checkPath(String path) {
        String[] parts = path.split("\\.");
        Table current = table;
        for (int i = 0; i < parts.length - 1; i++) {
            current = current.getLinkTarget(column(current, parts[i], path));
        }
        column(current, parts[parts.length - 1], path);
    }

    private RealmQuery<E> add(Condition condition) {
        Group group = groups.peek();
        if (group.negateNext) {
            group.negateNext = false;
            final Condition inner = condition;
            condition = row -> !inner.test(row);
        }
        List<List<Condition>> alternatives = group.alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    // ---- conditions

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return any(field, v -> sameValue(v, value, casing));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return any(field, v -> sameValue(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return any(field, v -> sameValue(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return any(field, v -> sameValue(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return any(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return not().equalTo(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return not().equalTo(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return not().equalTo(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return not().equalTo(field, value);
    }

    public RealmQuery<E> in(String field, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        final List<String> wanted = Arrays.asList(values);
        return any(field, wanted::contains);
    }

    private RealmQuery<E> compare(String field, double bound, int... accepted) {
        return any(field, v -> {
            if (v == null) {
                return false;
            }
            // Bounds go through the same double conversion. For example, greaterThan(field,
            // 9007199254740992L) misses a stored 9007199254740993, because both become
            // 9007199254740992.0 and compare as 0; Realm would match that row.
            int c = Double.compare(((Number) v).doubleValue(), bound);
            int sign = Integer.signum(c);
            for (int a : accepted) {
                if (a == sign) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> greaterThan(String field, double value) {
        return compare(field, value, 1);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return compare(field, value, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, double value) {
        return compare(field, value, 1, 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return compare(field, value, 1, 0);
    }

    public RealmQuery<E> lessThan(String field, double value) {
        return compare(field, value, -1);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return compare(field, value, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, double value) {
        return compare(field, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return compare(field, value, -1, 0);
    }

    public RealmQuery<E> between(String field, double from, double to) {
        return any(field, v -> v != null && ((Number) v).doubleValue() >= from && ((Number) v).doubleValue() <= to);
    }

    public RealmQuery<E> between(String field, long from, long to) {
        return between(field, (double) from, (double) to);
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return any(field, v -> v != null && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return beginsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return any(field, v -> v != null && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String field, String value) {
        return any(field, v -> v != null && ((String) v).endsWith(value));
    }

    /** Matches a pattern where '*' stands for any run of characters and '?' for one character. */
    public RealmQuery<E> like(String field, String pattern) {
        return like(field, pattern, Case.SENSITIVE);
    }

    public RealmQuery<E> like(String field, String pattern, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            regex.append(ch == '*' ? ".*" : ch == '?' ? "." : Pattern.quote(String.valueOf(ch)));
        }
        final Pattern compiled = Pattern.compile(regex.toString(), casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.DOTALL : Pattern.DOTALL);
        return any(field, v -> v != null && compiled.matcher((String) v).matches());
    }

    public RealmQuery<E> isNull(String field) {
        checkPath(field);
        return add(row -> {
            for (Object v : values(row, field)) {
                if (v != null) {
                    return false;
                }
            }
            return true;
        });
    }

    public RealmQuery<E> isNotNull(String field) {
        return not().isNull(field);
    }

    public RealmQuery<E> isEmpty(String field) {
        return any(field, v -> v == null || (v instanceof String && ((String) v).isEmpty()) || (v instanceof List && ((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        Group parent = groups.peek();
        group.negateSelf = parent.negateNext;
        parent.negateNext = false;
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        final Group group = groups.pop();
        final boolean negate = group.negateSelf;
        return add(row -> group.test(row) != negate);
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortFields.add(field);
        sortOrders.add(order);
        return this;
    }

    public RealmQuery<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return sort(field1, order1).sort(field2, order2);
    }

    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        if (fields.length != orders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fields.length; i++) {
            sort(fields[i], orders[i]);
        }
        return this;
    }

    /** The largest value of a numeric field over the matching objects, or null when none has one. */
    public Number max(String field) {
        checkPath(field);
        Number best = null;
        for (Long row : evaluate()) {
            for (Object v : values(row, field)) {
                if (v instanceof Number && (best == null || ((Number) v).doubleValue() > best.doubleValue())) {
                    best = (Number) v;
                }
            }
        }
        return best;
    }

    // ---- results

    public long count() {
        return evaluate().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, true);
    }

    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(this, false);
    }

    public E findFirst() {
        List<Long> rows = evaluate();
        return rows.isEmpty() ? null : RealmResults.object(realm, clazz, rows.get(0));
    }
}
