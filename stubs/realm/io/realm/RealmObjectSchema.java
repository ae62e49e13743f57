// Stand-in for Realm's RealmObjectSchema as migrations use it: adds columns to one table.
package io.realm;

import io.realm.internal.Table;

import java.util.Arrays;
import java.util.List;

public class RealmObjectSchema {
    final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    public String getClassName() {
        return table.getName();
    }

    public boolean hasField(String fieldName) {
        return table.columnIndex(fieldName) >= 0;
    }

    private void checkNew(String fieldName) {
        if (hasField(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + fieldName);
        }
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        checkNew(fieldName);
        List<FieldAttribute> attrs = Arrays.asList(attributes);
        boolean primaryKey = attrs.contains(FieldAttribute.PRIMARY_KEY);
        boolean required = fieldType.isPrimitive() || attrs.contains(FieldAttribute.REQUIRED);
        table.addColumn(typeOf(fieldType), fieldName, primaryKey, required, null);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        table.addColumn(RealmFieldType.OBJECT, fieldName, false, false, objectSchema.getClassName());
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        table.addColumn(RealmFieldType.LIST, fieldName, false, false, objectSchema.getClassName());
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        checkNew(fieldName);
        RealmFieldType type = typeOf(primitiveType);
        table.addColumn(type == RealmFieldType.STRING ? RealmFieldType.STRING_LIST
                : type == RealmFieldType.BOOLEAN ? RealmFieldType.BOOLEAN_LIST
                : type == RealmFieldType.DOUBLE ? RealmFieldType.DOUBLE_LIST
                : RealmFieldType.INTEGER_LIST, fieldName, false, false, null);
        return this;
    }

    private static RealmFieldType typeOf(Class<?> type) {
        if (type == String.class) {
            return RealmFieldType.STRING;
        }
        if (type == boolean.class || type == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        }
        // Float types map to DOUBLE here, so float fields and float lists get double columns.
        // Realm has FLOAT and FLOAT_LIST column types for them.
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return RealmFieldType.DOUBLE;
        }
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class) {
            return RealmFieldType.INTEGER;
        }
        // Date and byte[] reach this throw in this stub, though Realm's addField accepts both
        // types.
        throw new IllegalArgumentException("Realm doesn't support this field type: " + type);
    }
}
