/*
 * Lazily opens one shared chat database. It also builds table-name suffixes so that each account
 * and conversation can have its own tables.
 */
package net.duohuo.magapp.chat.database;

import net.duohuo.core.db.DhDB;

/**
 * 聊天数据库,表名按账号(和会话)加后缀
 */
public class DbUtil {
    private static DbUtil instance;
    private DhDB db;

    public static synchronized DbUtil getInstance() {
        if (instance == null) {
            instance = new DbUtil();
        }
        return instance;
    }

    /**
     * Synchronized so that two threads cannot each create and initialize a database object.
     */
    public synchronized DhDB getDb() {
        if (db == null) {
            db = new DhDB();
            db.init("magapp_chat", 1, null);
        }
        return db;
    }

    /**
     * Each id adds "_" plus the id with every non-word character replaced by "_". Ids "12" and
     * "a-b" give "_12_a_b", and a null id gives "_null".
     */
    public static String getTableNameSuffix(String... ids) {
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            builder.append("_").append(String.valueOf(id).replaceAll("\\W", "_"));
        }
        return builder.toString();
    }
}
