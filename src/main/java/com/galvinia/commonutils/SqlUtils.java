package com.galvinia.commonutils;

import android.database.DatabaseUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Builders for the SQL fragments the loaders and queries pass to the content providers:
 * IN lists, order clauses, CASE expressions, counts, limits and FTS match text.
 */
public class SqlUtils {

    private SqlUtils() {
    }

    /**
     * A where clause with one argument for each "?" in it, in order.
     */
    public static class Selection {
        private final String clause;
        private final String[] args;

        Selection(String clause, String[] args) {
            this.clause = clause;
            this.args = args;
        }

        public String getClause() {
            return clause;
        }

        public String[] getArgs() {
            return args;
        }
    }

    /**
     * A Selection whose parts some callers read as selection and selection args.
     */
    public static class Selection2 extends Selection {

        Selection2(String clause, String[] args) {
            super(clause, args);
        }

        public String getSelection() {
            return getClause();
        }

        public String[] getSelectionArgs() {
            return getArgs();
        }
    }

    /**
     * One column of an ORDER BY clause, e.g. "Name COLLATE NOCASE DESC"; with nullFirst, rows
     * without a value come before all others.
     */
    public static class OrderClause {
        private final String column;
        private boolean noCase;
        private boolean desc;
        private boolean nullFirst;

        public OrderClause(String column) {
            this.column = column;
        }

        public OrderClause withNoCase(boolean noCase) {
            this.noCase = noCase;
            return this;
        }

        public OrderClause withDesc(boolean desc) {
            this.desc = desc;
            return this;
        }

        public OrderClause withNullFirst(boolean nullFirst) {
            this.nullFirst = nullFirst;
            return this;
        }

        public String toClause() {
            return (nullFirst ? column + " IS NULL DESC, " : "") + column + (noCase ? " COLLATE NOCASE" : "") + (desc ? " DESC" : "");
        }
    }

    /**
     * CASE expression on one field: the value of the first matching WHEN, else the otherwise value.
     * It goes into a sort order, which takes no arguments, so the texts are written as SQL literals.
     */
    public static class CaseBuilder {
        private final String field;
        private final StringBuilder whens = new StringBuilder();
        private Integer otherwise;

        public CaseBuilder(String field) {
            this.field = field;
        }

        public CaseBuilder whenEquals(String text, int value) {
            whens.append(" WHEN ").append(field).append(" = ").append(DatabaseUtils.sqlEscapeString(text))
                    .append(" THEN ").append(value);
            return this;
        }

        public CaseBuilder whenLike(String pattern, int value) {
            whens.append(" WHEN ").append(field).append(" LIKE ").append(DatabaseUtils.sqlEscapeString(pattern))
                    .append(" THEN ").append(value);
            return this;
        }

        public CaseBuilder otherwise(int value) {
            otherwise = value;
            return this;
        }

        public String build() {
            return "CASE" + whens + (otherwise == null ? "" : " ELSE " + otherwise) + " END";
        }
    }

    /**
     * " limit n", to be appended to a sort order.
     */
    public static String limitClause(int limit) {
        return " limit " + limit;
    }

    /**
     * Count of the column's values (distinct ones when distinct is true) over the rows meeting the
     * condition.
     */
    public static String countExpression(String condition, String column, boolean distinct) {
        return "COUNT(" + (distinct ? "DISTINCT " : "") + "CASE WHEN " + condition + " THEN " + column + " END)";
    }

    /**
     * The comma separated values, trimmed; empty ones are left out.
     */
    public static String[] splitCsv(String csv) {
        List<String> values = new ArrayList<>();
        if (csv != null) {
            // the callers' id lists are a collection's toString: "[a, b]"
            for (String value : csv.replace("[", "").replace("]", "").split(",")) {
                if (!value.trim().isEmpty()) {
                    values.add(value.trim());
                }
            }
        }
        return values.toArray(new String[0]);
    }

    /**
     * "column IN (?, ?)" (NOT IN when include is false), one argument a value.
     */
    public static Selection2 inCollection(Collection<String> values, String column, boolean include) {
        List<String> args = values == null ? new ArrayList<String>() : new ArrayList<>(values);
        String[] marks = new String[args.size()];
        Arrays.fill(marks, "?");
        return new Selection2(column + (include ? " IN (" : " NOT IN (") + TextUtils.join(", ", marks) + ")",
                args.toArray(new String[0]));
    }

    public static Selection2 inArray(String[] values, String column, boolean include) {
        return inCollection(values == null ? null : Arrays.asList(values), column, include);
    }

    public static Selection buildSelection(Collection<String> values, String column, boolean include) {
        return inCollection(values, column, include);
    }

    /**
     * As inCollection; with skipEmpty, empty and blank values are left out.
     */
    public static Selection2 inCollectionSplit(Collection<String> values, String column, boolean include,
                                               boolean skipEmpty) {
        if (values == null || !skipEmpty) {
            return inCollection(values, column, include);
        }
        List<String> kept = new ArrayList<>();
        for (String value : values) {
            if (!TextUtils.isEmpty(value) && !value.trim().isEmpty()) {
                kept.add(value.trim());
            }
        }
        return inCollection(kept, column, include);
    }

    /**
     * inCollectionSplit over the values of a comma separated list.
     */
    public static Selection2 inCsvList(String csv, String column, boolean include, boolean skipEmpty) {
        return inCollectionSplit(Arrays.asList(splitCsv(csv)), column, include,
                skipEmpty);
    }

    /**
     * "column IN ('a', 'b')" with the values written as SQL literals, for callers that pass no
     * arguments.
     */
    public static String inCollectionLiteral(Collection<String> values, String column, boolean include) {
        List<String> literals = new ArrayList<>();
        if (values != null) {
            for (String value : values) {
                literals.add(DatabaseUtils.sqlEscapeString(value));
            }
        }
        return column + (include ? " IN (" : " NOT IN (") + TextUtils.join(", ", literals) + ")";
    }

    public static String inCsvLiteral(String csv, String column, boolean include) {
        return inCollectionLiteral(Arrays.asList(splitCsv(csv)), column, include);
    }

    /**
     * FTS MATCH text: each word of the keyword as a prefix in any of the columns, e.g.
     * Name:ab* OR Department:ab* Name:cd* OR Department:cd*. SQLite's standard FTS syntax puts a
     * column filter on one term only (not on a "phrase"), and OR binds tighter than the implied
     * AND between the words.
     */
    public static String buildSearchQuery(List<String> columns, String keyword) {
        List<String> words = new ArrayList<>();
        for (String word : (keyword == null ? "" : keyword.replaceAll("[\"*:()]", " ")).trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            List<String> terms = new ArrayList<>();
            for (String column : columns) {
                terms.add(column + ":" + word + "*");
            }
            words.add(TextUtils.join(" OR ", terms));
        }
        return TextUtils.join(" ", words);
    }
}
