/*
 * Lists the clock-in tasks for the type value passed in, fetched as a single page, and opens a
 * task's detail screen when a row is tapped. buildList turns each successful result into
 * ClockInTasklists objects for the adapter, while onLoadSuccess parses the same result again and
 * installs the row click listener over that copy. When the detail screen returns RESULT_OK, this
 * activity finishes.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.dataview.ClockInTaskDataView;
import net.duohuo.magappx.circle.clockin.model.ClockInTasklists;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class ClockInTaskActivity extends MagBaseActivity  implements DataPage.OnLoadSuccessCallBack, DataPage.DataBuilder {

    @BindView(R.id.task_listview)
    MagListView taskListview;
    DataPageAdapter adapter;
    @Extra
    String circleId;
    @Extra
    String typeV;
    private List<ClockInTasklists> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clockintask_activity);
        initView();
    }

    private void initView() {
        getNavigator().setTitle("请选择打卡任务");
        adapter = new DataPageAdapter(this, "https://app.clocksite.example/mag/circle/v1/PunchCard/getTaskList", ClockInTasklists.class,
                ClockInTaskDataView.class);
        // typeV comes from the launching intent; circleId is not sent here and is used only when a
        // task is opened.
        adapter.param("type_value",typeV);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.setDataBuilder(this);
        adapter.singlePage();
        adapter.next();
        taskListview.setAdapter(adapter);;
    }

    @Override
    public void onLoadSuccess(Task task, int action) {
        if(task.getResult().success()){
          final   List<ClockInTasklists> lists = JSON.parseArray(task.getResult().getList().toJSONString(),ClockInTasklists.class);
            taskListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions below the header count are headers; the rest map to list indices
                    // by subtracting it, e.g. with one header, position 3 reads lists.get(2).
                    if (position < taskListview.getHeaderViewsCount()) {
                        return;
                    }
                    // Each tap reads link, title and id from the same row and adds the activity's
                    // circleId.
                    UrlSchemeProxy.taskDetail(ClockInTaskActivity.this)
                            .link(lists.get(position - taskListview.getHeaderViewsCount()).getLink())
                            .title(lists.get(position - taskListview.getHeaderViewsCount()).getTitle())
                            .circleId(circleId)
                            .taskId(lists.get(position - taskListview.getHeaderViewsCount()).getId())
                            .goForResult(4113);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any screen started for a result that returns
        // RESULT_OK closes this list.
        if (resultCode != RESULT_OK) {
            return;
        }
        finish();
    }

    @Override
    public List buildList(Result result, int page) {
        if(result.success()){
            lists = JSON.parseArray(result.getList().toJSONString(),ClockInTasklists.class);
        }
        // On a failed result the previous list is returned unchanged, which is null before any
        // success.
        return lists;
    }
}
