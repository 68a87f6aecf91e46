/*
 * Maps plain bean classes to SQLite tables through reflection. init must run before anything else,
 * because every operation goes through db(), which uses the helper it creates. The first use of a
 * class and suffix reads its fields into a cached Table and issues CREATE TABLE IF NOT EXISTS.
 * Writes turn fields into ContentValues through values, and queries fill fresh instances from
 * cursor rows. An existing table's columns are never altered here, so schema changes belong in the
 * upgrade callback passed to init.
 */
package net.duohuo.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;
import net.duohuo.core.db.ann.NoColumn;
import net.duohuo.core.ioc.Ioc;

/**
 * Stores beans in SQLite, one table per class (created on first use). Every non-static field of a
 * plain type (String, numbers, boolean) is a column unless marked @NoColumn. The key is the
 * @Column(pk = true) field, else a field named id; a numeric key that is null or 0 is left to
 * SQLite on save and read back into the bean. Where clauses take their values as "?" args.
 */
public class DhDB {

    /**
     * Called from SQLiteOpenHelper.onUpgrade when the stored database version is lower than the
     * one given to init; a newly created database does not reach it.
     */
    public interface SQLiteDbUpgradeCallback {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    private SQLiteOpenHelper helper;

    /**
     * Keyed by class name, "#" and suffix. Two threads may both build the same entry; IF NOT
     * EXISTS keeps the second CREATE from failing, and the later put wins.
     */
    private final Map<String, Table> tables = new ConcurrentHashMap<>();

    /**
     * fields and columns are parallel lists: column i stores field i. pk is one of fields, or null
     * when the class has no key.
     */
    static class Table {
        String name;
        List<Field> fields = new ArrayList<>();
        List<String> columns = new ArrayList<>();
        Field pk;
        String pkColumn;
    }

    /**
     * Only creates the helper; the database file is opened on the first db() call. onCreate is
     * empty because table() creates each table on first use.
     */
    public void init(String name, int version, final SQLiteDbUpgradeCallback callback) {
        helper = new SQLiteOpenHelper(Ioc.getApplicationContext(), name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (callback != null) {
                    callback.onUpgrade(db, oldVersion, newVersion);
                }
            }
        };
    }

    /**
     * A null result means the field is not stored, e.g. char, byte, Date or any object type.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private SQLiteDatabase db() {
        // SQLiteOpenHelper keeps the database it opened, so calling this for each operation does
        // not reopen it after the first time.
        return helper.getWritableDatabase();
    }

    private Table table(String suffix, Class<?> clz) {
        // E.g. class com.x.User with suffix "_1" gives key "com.x.User#_1" and table name
        // "User_1".
        String key = clz.getName() + "#" + suffix;
        Table table = tables.get(key);
        if (table != null) {
            return table;
        }
        table = new Table();
        Entity entity = clz.getAnnotation(Entity.class);
        // The suffix is appended after the @Entity name or the simple class name, so @Entity(table
        // = "u") with suffix "2" gives "u2".
        table.name = entity != null && entity.table().length() > 0 ? entity.table() : clz.getSimpleName();
        table.name += suffix;
        Field idField = null;
        boolean auto = false;
        // Walks from the class up through its superclasses, so a subclass field claims a column
        // name first, and a superclass field with the same column name is skipped.
        for (Class<?> c = clz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Transient fields and synthetic ones, such as an inner class's outer reference,
                // are not stored either.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(NoColumn.class) || sqlType(f.getType()) == null) {
                    continue;
                }
                Column column = f.getAnnotation(Column.class);
                String name = column != null && column.name().length() > 0 ? column.name() : f.getName();
                if (table.columns.contains(name)) {
                    continue;
                }
                f.setAccessible(true);
                table.fields.add(f);
                table.columns.add(name);
                // With several @Column(pk = true) fields, the last one visited becomes the key.
                if (column != null && column.pk()) {
                    table.pk = f;
                    table.pkColumn = name;
                    auto = column.auto();
                } else if (idField == null && name.equals("id")) {
                    idField = f;
                }
            }
        }
        // A field named id becomes the key only when no field has @Column(pk = true).
        if (table.pk == null && idField != null) {
            table.pk = idField;
            table.pkColumn = "id";
        }
        // E.g. fields String name and @Column(pk = true, auto = true) long id give columns "name
        // TEXT" and "id INTEGER PRIMARY KEY AUTOINCREMENT", in the order of the fields list.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name).append(" (");
        for (int i = 0; i < table.fields.size(); i++) {
            Field f = table.fields.get(i);
            String type = sqlType(f.getType());
            sql.append(i > 0 ? ", " : "").append(table.columns.get(i)).append(" ").append(type);
            if (f == table.pk) {
                sql.append(" PRIMARY KEY");
                // SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY, so auto on a TEXT
                // or REAL key is dropped.
                if (auto && type.equals("INTEGER")) {
                    sql.append(" AUTOINCREMENT");
                }
            }
        }
        // Runs only on a cache miss, so each key issues its CREATE once per DhDB instance.
        db().execSQL(sql.append(")").toString());
        tables.put(key, table);
        return table;
    }

    /**
     * No args becomes null. Otherwise each arg is turned into text with String.valueOf: (5, true,
     * null) gives "5", "true", "null", so a null arg binds the text "null", not SQL NULL.
     */
    private static String[] args(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        String[] strs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strs[i] = String.valueOf(args[i]);
        }
        return strs;
    }

    /**
     * True for a numeric key SQLite should assign.
     */
    private static boolean unsetKey(Object value) {
        // E.g. null, Long 0 or int 0 count as unset; 7 or any String does not.
        return value == null || (value instanceof Number && ((Number) value).longValue() == 0);
    }

    /**
     * With withKey false (update) the key column is always left out. With withKey true (save) it
     * is left out only when unset, so SQLite assigns it. Booleans are stored as 1 or 0, and only
     * String values can reach the toString branch, since sqlType admits no other object type.
     */
    private ContentValues values(Table table, Object bean, boolean withKey) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (int i = 0; i < table.fields.size(); i++) {
            Field f = table.fields.get(i);
            Object value = f.get(bean);
            if (f == table.pk && (!withKey || unsetKey(value))) {
                continue;
            }
            String column = table.columns.get(i);
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Double || value instanceof Float) {
                values.put(column, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(column, ((Number) value).longValue());
            } else {
                values.put(column, value.toString());
            }
        }
        return values;
    }

    public void save(Object bean) {
        save("", bean);
    }

    /**
     * Inserts the bean into its table plus suffix, replacing a row of the same key.
     */
    public void save(String suffix, Object bean) {
        Table table = table(suffix, bean.getClass());
        try {
            // CONFLICT_REPLACE deletes any row that clashes on the key or another unique
            // constraint before inserting; insertWithOnConflict returns -1 on failure.
            long rowId = db().insertWithOnConflict(table.name, null, values(table, bean, true), SQLiteDatabase.CONFLICT_REPLACE);
            Field pk = table.pk;
            // Writes the new rowid back only when the key was unset and is long or int. E.g. a
            // bean with id 0 saved as rowid 12 ends with id 12. A short or String key is left
            // unchanged, and an int key takes the rowid cast to int.
            if (rowId != -1 && pk != null && unsetKey(pk.get(bean))) {
                Class<?> type = pk.getType();
                if (type == long.class || type == Long.class) {
                    pk.set(bean, rowId);
                } else if (type == int.class || type == Integer.class) {
                    pk.set(bean, (int) rowId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes the bean's values into the row of its key.
     */
    public void update(Object bean) {
        Table table = table("", bean.getClass());
        // Update always uses the table without a suffix; a class with no key returns without
        // writing.
        if (table.pk == null) {
            return;
        }
        try {
            // The key is matched as text, String.valueOf of the bean's key, and values(..., false)
            // keeps the key column itself unchanged.
            db().update(table.name, values(table, bean, false), table.pkColumn + " = ?", new String[]{String.valueOf(table.pk.get(bean))});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void delete(Object bean) {
        delete("", bean);
    }

    public void delete(String suffix, Object bean) {
        Table table = table(suffix, bean.getClass());
        // A class with no key returns without deleting anything.
        if (table.pk == null) {
            return;
        }
        try {
            db().delete(table.name, table.pkColumn + " = ?", new String[]{String.valueOf(table.pk.get(bean))});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void delete(Class<?> clz, String where, Object... args) {
        // where is used as given, with args bound to its "?" marks; a null where deletes every row
        // of the table.
        db().delete(table("", clz).name, where, args(args));
    }

    public void deleteAll(Class<?> clz) {
        deleteAll("", clz);
    }

    public void deleteAll(String suffix, Class<?> clz) {
        // Removes every row but keeps the table.
        db().delete(table(suffix, clz).name, null, null);
    }

    public <T> List<T> queryAll(Class<T> clz) {
        return query("", clz, null, null, Integer.MAX_VALUE);
    }

    public <T> List<T> queryAll(String suffix, Class<T> clz) {
        return query(suffix, clz, null, null, Integer.MAX_VALUE);
    }

    /**
     * where may go on with order by and limit, e.g. "code = ? order by id desc limit ?,?".
     */
    public <T> List<T> queryList(Class<T> clz, String where, Object... args) {
        return query("", clz, where, args, Integer.MAX_VALUE);
    }

    public <T> List<T> queryList(String suffix, Class<T> clz, String where, Object... args) {
        return query(suffix, clz, where, args, Integer.MAX_VALUE);
    }

    public <T> T queryFrist(Class<T> clz, String where, Object... args) {
        return queryFrist("", clz, where, args);
    }

    public <T> T queryFrist(String suffix, Class<T> clz, String where, Object... args) {
        List<T> list = query(suffix, clz, where, args, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(String suffix, Class<T> clz, String where, Object[] args, int max) {
        Table table = table(suffix, clz);
        // where follows WHERE as given, so it may carry order by and limit; a null or blank where
        // reads the whole table.
        String sql = "SELECT * FROM " + table.name + (where == null || where.trim().length() == 0 ? "" : " WHERE " + where);
        List<T> list = new ArrayList<>();
        Cursor cursor = db().rawQuery(sql, args(args));
        try {
            // The size check comes before moveToNext, so with max 1 the cursor moves only once,
            // and the remaining rows are never read.
            while (list.size() < max && cursor.moveToNext()) {
                // Needs a no-argument constructor that newInstance can call; its failure, like any
                // mapping error, is rethrown as a RuntimeException after the cursor is closed.
                T bean = clz.newInstance();
                for (int i = 0; i < table.fields.size(); i++) {
                    // A column missing from the result (index -1) or a NULL value is skipped,
                    // leaving the field's default, e.g. 0 or false for a primitive.
                    int index = cursor.getColumnIndex(table.columns.get(i));
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Field f = table.fields.get(i);
                    Class<?> type = f.getType();
                    if (type == String.class) {
                        f.set(bean, cursor.getString(index));
                    } else if (type == int.class || type == Integer.class) {
                        f.set(bean, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        f.set(bean, cursor.getLong(index));
                    } else if (type == short.class || type == Short.class) {
                        f.set(bean, cursor.getShort(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        // Reads back the 1 or 0 that values wrote; any non-zero value gives true.
                        f.set(bean, cursor.getInt(index) != 0);
                    } else if (type == float.class || type == Float.class) {
                        f.set(bean, cursor.getFloat(index));
                    } else {
                        // Only double or Double fields reach this branch, since sqlType admits no
                        // other type.
                        f.set(bean, cursor.getDouble(index));
                    }
                }
                list.add(bean);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Closes the cursor on success and on error alike.
            cursor.close();
        }
        return list;
    }
}
