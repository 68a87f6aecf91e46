/*
 * Exercises DhDB on a real SQLite database under Robolectric, using Record as an annotated entity
 * whose auto key is written back on save. Each test starts from setUp, which points Ioc at the
 * application and opens the database "test" at version 1 with no upgrade callback. Rows are
 * created through record(), which saves at once. Queries pass their values through ? placeholders,
 * and the upgrade test reopens the same name at version 2 to drive a DbUpgradeChain.
 */
package net.duohuo.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;
import net.duohuo.core.ioc.Ioc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DhDBTest {

    /**
     * Mapped to table "record". The id is the auto-incremented primary key that save fills in, and
     * update, delete and the "id = ?" queries all rely on it.
     */
    @Entity(table = "record")
    public static class Record {
        @Column(pk = true, auto = true)
        public long id;
        @Column
        public String code;
        @Column
        public String title;
        @Column
        public long timestamp;
    }

    DhDB db;

    @Before
    public void setUp() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        db = new DhDB();
        // The upgrade test later reopens this same name at version 2.
        db.init("test", 1, null);
    }

    /**
     * Saves immediately, so the returned object already carries its generated id.
     */
    private Record record(String code, String title, long timestamp) {
        Record r = new Record();
        r.code = code;
        r.title = title;
        r.timestamp = timestamp;
        db.save(r);
        return r;
    }

    @Test
    public void savedRowsComeBackByParameterizedQuery() {
        Record first = record("a", "one", 2);
        // The title holds a single quote and double quotes; it comes back intact only if the value
        // is bound as a parameter and not pasted into the SQL text.
        record("a", "it's \"quoted\"", 1);
        record("b", "three", 3);
        assertTrue(first.id > 0);

        List<Record> list = db.queryList(Record.class, "code = ? ", "a");
        assertEquals(2, list.size());
        // queryFrist takes the where text together with an order and limit tail. Ordering by
        // timestamp ascending picks the row with timestamp 1, the quoted title, even though it was
        // saved second.
        Record oldest = db.queryFrist(Record.class, "code = ?  order by timestamp asc LIMIT 0 , 200", "a");
        assertEquals("it's \"quoted\"", oldest.title);
        // queryAll ignores code, so all three rows are counted.
        assertEquals(3, db.queryAll(Record.class).size());
    }

    @Test
    public void updateAndDeleteWorkOnTheKey() {
        Record r = record("a", "old", 1);
        r.title = "new";
        db.update(r);
        // The id goes in as a long parameter, and the reread row must show the changed title.
        assertEquals("new", db.queryFrist(Record.class, "id = ?", r.id).title);

        db.delete(r);
        // Once the row is deleted, queryFrist answers null for its key rather than throwing.
        assertNull(db.queryFrist(Record.class, "id = ?", r.id));
        record("x", "y", 1);
        db.deleteAll(Record.class);
        assertTrue(db.queryAll(Record.class).isEmpty());
    }

    @Test
    public void upgradeRunsTheHandlersInOrderUntilOneStops() {
        // Queries once at version 1 so the record table exists before the version-2 open alters
        // it.
        db.queryAll(Record.class);
        final List<Integer> ran = new ArrayList<>();
        DhDB upgraded = new DhDB();
        upgraded.init("test", 2, new DhDB.SQLiteDbUpgradeCallback() {
            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                // The chain starts at the old version and runs its handlers in the order they are
                // added. A handler that calls chain.next() hands over to the next one; a handler
                // that doesn't ends the chain.
                new DbUpgradeChain(sqLiteDatabase, oldVersion)
                        .addDbUpgradeHandler(new DbUpgradeHandler() {
                            @Override
                            public void doUpgrade(SQLiteDatabase db, int oldVersion, DbUpgradeChain chain) {
                                ran.add(1);
                                db.execSQL("ALTER TABLE record ADD COLUMN extra TEXT");
                                chain.next();
                            }
                        })
                        .addDbUpgradeHandler(new DbUpgradeHandler() {
                            @Override
                            public void doUpgrade(SQLiteDatabase db, int oldVersion, DbUpgradeChain chain) {
                                // Records oldVersion, which must be 1, the version the database
                                // was opened at before.
                                ran.add(oldVersion);
                            }
                        })
                        .addDbUpgradeHandler(new DbUpgradeHandler() {
                            @Override
                            public void doUpgrade(SQLiteDatabase db, int oldVersion, DbUpgradeChain chain) {
                                ran.add(3);
                            }
                        })
                        .upgrade();
            }
        });
        // This first query on the version-2 instance is what the assertions below rely on to have
        // run onUpgrade.
        upgraded.queryAll(Record.class);
        // ran ends as [1, 1]: the first handler adds 1 and passes on, the second adds oldVersion 1
        // and stops, so the third never adds 3.
        assertEquals(2, ran.size());
        assertEquals(1, (int) ran.get(1));
    }
}
