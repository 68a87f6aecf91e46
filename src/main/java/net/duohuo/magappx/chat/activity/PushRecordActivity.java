/*
 * Lists locally stored push records, newest first, ten rows per page. A new page is pulled
 * whenever the list is scrolled to its end and the adapter reports more rows. Tapping a row opens
 * its link through UrlScheme. The navigator action opens PushRecordDialog on the shared DhDB, and
 * a successful clear refreshes the adapter so the emptied table shows.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
        setContentView(R.layout.push_record_activity);
        ListView listView = findViewById(R.id.listview);
        setTitle("推送记录");
        adapter = new DbBeanAdapter(this, PushRecordBean.class, PushRecordDataView.class);
        // Uses SQLite's "limit offset,count" form: the placeholder is the number of rows to skip,
        // and each page is ten rows ordered by timestamp descending.
        adapter.setQueryNextSql("1=1 order by timestamp desc limit ?,10");
        // The first page is requested before the adapter is attached, so the list starts loading
        // at once.
        adapter.next();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds PushRecordBean rows, so the cast matches what it was built
                // with.
                UrlScheme.toUrl(getActivity(), ((PushRecordBean) adapter.getItem(position)).link);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Example: first 5, visible 6 and total 11 give 11 >= 11, so the next page loads
                // if hasMore() is true. total > 0 keeps an empty list (0 >= 0) from triggering a
                // load.
                if (total > 0 && first + visible >= total && adapter.hasMore()) {
                    adapter.next();
                }
            }
        });
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushRecordDialog dialog = new PushRecordDialog(getActivity(), Ioc.get(DhDB.class));
                dialog.setOnClearListener(new PushRecordDialog.OnClearListener() {
                    @Override
                    public void OnClearSuccess() {
                        // Reloads from the table after the dialog reports that it cleared the
                        // records.
                        adapter.refresh();
                    }
                });
                dialog.show();
            }
        });
    }
}
