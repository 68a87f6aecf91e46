/*
 * Shows a circle's clock-in ranking. A title header first reports the user's own place from
 * pushCardNum. A DataPageAdapter on the rank-list API, keyed by circle_id, then fills an
 * auto-loading list below it.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleTitleDataView;
import net.duohuo.magappx.circle.clockin.dataview.RankListDataView;
import net.duohuo.magappx.circle.clockin.model.ClockInRankLists;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 打卡排行榜: the circle's ranking, with the user's own rank (pushCardNum, 0 for none) above it.
 */
public class RankListActivity extends MagBaseActivity {
    @Extra
    String circleId;
    @Extra
    String pushCardNum;

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("打卡排行榜");
        // The header reuses the circle title row view and takes a Title model, not a raw string.
        CircleTitleDataView titleDataView = new CircleTitleDataView(this);
        Title title = new Title();
        // Either "0" or an empty value gives the no-rank text; for example, pushCardNum "3" gives
        // 我的排名：第3名. length() cannot see null because the proxy already turned null into an empty
        // string.
        title.setTitle("0".equals(pushCardNum) || pushCardNum.length() == 0 ? "暂无排名" : "我的排名：第" + pushCardNum + "名");
        titleDataView.setData(title);
        // Added before setAdapter, so the header sits above the first ranked row.
        listView.addHeaderView(titleDataView.getRootView());
        // Shares the ClockInRankLists model with the finish list but draws rows with
        // RankListDataView, which shows each rank number.
        DataPageAdapter adapter = new DataPageAdapter(this, API.ClockIn.rankList, ClockInRankLists.class, RankListDataView.class);
        adapter.param("circle_id", circleId);
        adapter.next();
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }
}
