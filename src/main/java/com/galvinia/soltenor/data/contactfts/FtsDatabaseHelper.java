/*
 * Creates or upgrades the full-text search objects for contacts, then for messages, giving each
 * the same database and version numbers.
 */
package com.galvinia.soltenor.data.contactfts;

import net.sqlcipher.database.SQLiteDatabase;

public class FtsDatabaseHelper {

    public static void createFtsTables(SQLiteDatabase db) {
        ContactsFts.createFtsObjects(db);
        MessageFts.createFtsObjects(db);
    }

    public static void upgradeFtsTables(SQLiteDatabase db, int ov, int nv) {
        ContactsFts.upgradeFtsTable(db, ov, nv);
        MessageFts.upgradeFtsTable(db, ov, nv);
    }
}
