package net.duohuo.core.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of a DbUpgradeChain; call chain.next() to run the following steps.
 */
public interface DbUpgradeHandler {

    void doUpgrade(SQLiteDatabase db, int oldVersion, DbUpgradeChain chain);
}
