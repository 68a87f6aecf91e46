/*
 * Lists the users who finished a circle's clock-in task. onCreate builds a DataPageAdapter on the
 * finish-list API with circle_id set, asks it for data with next(), and attaches it to an
 * auto-loading list view.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.dataview.FinishListDataView;
import net.duohuo.magappx.circle.clockin.model.ClockInRankLists;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 已完成打卡任务的人 of a task clock-in circle.
 */
public class FinishListActivity extends MagBaseActivity {
    @Extra
    String circleId;

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("已完成打卡的人");
        // Items are parsed as ClockInRankLists, the same model the ranking page uses, but drawn by
        // FinishListDataView, which shows no rank number.
        DataPageAdapter adapter = new DataPageAdapter(this, API.ClockIn.finishList, ClockInRankLists.class, FinishListDataView.class);
        // Set before next() so the parameter is in place for that load; circleId arrives non-null
        // from the proxy.
        adapter.param("circle_id", circleId);
        adapter.next();
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }
}
