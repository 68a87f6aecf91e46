/*
 * Shows a paged list of one circle's clock-in records. onCreate builds a DataPageAdapter on the
 * record-list API with circleId as the circle_id parameter, asks it for data with next(), and
 * gives it to an auto-loading list view.
 */
package net.duohuo.magappx.circle.clockin;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.dataview.ClockInContentDataView;
import net.duohuo.magappx.circle.clockin.model.ClockInContentLists;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 打卡记录: the user's own clock-ins in the circle, in the clock-in page's rows.
 */
public class ClockInRecordActivity extends MagBaseActivity {
    @Extra
    String circleId;

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("打卡记录");
        listView.setBackgroundColor(Color.WHITE);
        // Each returned item is parsed as ClockInContentLists and drawn by ClockInContentDataView,
        // the same row type as the main clock-in page.
        DataPageAdapter adapter = new DataPageAdapter(this, API.ClockIn.recordList, ClockInContentLists.class, ClockInContentDataView.class);
        // Added before next() is called, so the parameter is already in place for whatever next()
        // loads; circleId is never null here because the proxy replaces null with an empty string.
        adapter.param("circle_id", circleId);
        adapter.next();
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }
}
