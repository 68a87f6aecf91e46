/*
 * Runs upgrade handlers as a chain in which each handler decides whether the rest run. A handler
 * that never calls next stops the chain. Code after its next call runs only once all later
 * handlers have returned.
 */
package net.duohuo.core.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the upgrade handlers in the order added, each passing on with next().
 */
public class DbUpgradeChain {

    private final SQLiteDatabase db;

    private final int oldVersion;

    private final List<DbUpgradeHandler> handlers = new ArrayList<>();

    private int index = 0;

    public DbUpgradeChain(SQLiteDatabase db, int oldVersion) {
        this.db = db;
        this.oldVersion = oldVersion;
    }

    public DbUpgradeChain addDbUpgradeHandler(DbUpgradeHandler handler) {
        handlers.add(handler);
        return this;
    }

    public void upgrade() {
        // Resetting the index lets the same chain run again from the first handler.
        index = 0;
        next();
    }

    public void next() {
        if (index < handlers.size()) {
            // The index moves on before the call, so a handler's next reaches the following
            // handler; next after the last one does nothing.
            handlers.get(index++).doUpgrade(db, oldVersion, this);
        }
    }
}
