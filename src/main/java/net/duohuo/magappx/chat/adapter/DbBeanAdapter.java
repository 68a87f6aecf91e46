/*
 * List adapter whose rows come from a DbDataPage built for the given bean class. next() appends
 * the page's next batch, refresh() resets the page, empties the list and loads again, and
 * hasMore() reports the page's flag.
 */
package net.duohuo.magappx.chat.adapter;

import android.app.Activity;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.chat.util.DbDataPage;

/**
 * 读取本地数据库分页数据的列表adapter
 */
public class DbBeanAdapter extends BeanAdapter {
    DbDataPage dataPage;

    public DbBeanAdapter(Activity context, Class<?> beanClz, Class<? extends DataView> dataViewClass) {
        super(context, "default");
        // Binds the view class to the same "default" key passed to the super constructor.
        setDataView("default", dataViewClass);
        dataPage = new DbDataPage(beanClz);
    }

    public void setQueryNextSql(String sql) {
        dataPage.sql = sql;
    }

    public Boolean hasMore() {
        return dataPage.hasMore;
    }

    public void next() {
        addAll(dataPage.next());
        dataPage.loaded();
    }

    public void refresh() {
        dataPage.reset();
        // Clearing before next() keeps old rows from staying ahead of the reloaded first batch.
        clear();
        next();
    }

    public void addOnLoadSuccessCallBack(DbDataPage.OnLoadSuccessCallBack callBack) {
        dataPage.callBacks.add(callBack);
    }
}
