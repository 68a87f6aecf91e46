package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.chat.dataview.PushRecordDataView;
import net.duohuo.magappx.chat.view.dialog.PushRecordDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 推送记录,右上角可清空
 */
public class PushRecordActivity extends MagBaseActivity {
    DbBeanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        setTitle("推送记录");
        adapter = new DbBeanAdapter(this, PushRecordBean.class, PushRecordDataView.class);
        adapter.setQueryNextSql("1=1 order by timestamp desc limit ?,10");
        adapter.next();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                UrlScheme.toUrl(this, ((PushRecordBean) adapter.getItem(position)).link));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total && adapter.hasMore()) {
                    adapter.next();
                }
            }
        });
        getNavigator().setAction(R.drawable.navi_icon_more, v -> {
            PushRecordDialog dialog = new PushRecordDialog(this, Ioc.get(DhDB.class));
            dialog.setOnClearListener(() -> adapter.refresh());
            dialog.show();
        });
    }
}
