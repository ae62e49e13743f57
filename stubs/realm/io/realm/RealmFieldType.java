// Stand-in for Realm's column type enum: the kinds of column the project's schemas declare.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, DOUBLE, FLOAT, DATE, BINARY, OBJECT, LIST, STRING_LIST, INTEGER_LIST, BOOLEAN_LIST, DOUBLE_LIST
}
