/*
 * Pages through a local database query. The caller sets sql, each next() fetches the following
 * block of step rows, and reset() starts again from the first block. Listeners added to callBacks
 * run when the caller calls loaded().
 */
package net.duohuo.magappx.chat.util;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * 本地数据库分页,sql的where部分以"LIMIT ?,step"结尾
 */
public class DbDataPage {
    public interface OnLoadSuccessCallBack {
        void onLoadSuccess();
    }

    Class<?> clz;
    public String sql;
    int step = 10;
    int page;
    public boolean hasMore = true;
    public List<OnLoadSuccessCallBack> callBacks = new ArrayList<>();

    public DbDataPage(Class<?> clz) {
        this.clz = clz;
    }

    public List<?> next() {
        // The offset page*step is the query argument, e.g. page 2 gives offset 20.
        List<?> list = Ioc.get(DhDB.class).queryList(clz, sql, page * step);
        page++;
        // A short block ends paging: 10 rows keep hasMore true and 7 set it false. A full last
        // block leaves it true, so one more next() returns an empty list.
        hasMore = list.size() >= step;
        return list;
    }

    public void reset() {
        page = 0;
        hasMore = true;
    }

    public void loaded() {
        for (OnLoadSuccessCallBack callBack : callBacks) {
            callBack.onLoadSuccess();
        }
    }
}
