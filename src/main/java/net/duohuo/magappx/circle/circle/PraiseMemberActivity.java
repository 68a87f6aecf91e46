/*
 * Lists the users who liked a piece of content, loaded page by page from the applaudPage endpoint
 * using the circle_id extra as content_id. A CircleTitleDataView header shows the total like
 * count. That count comes from onLoadSuccess, which reads applaud_count from the first page's
 * JSON.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleTitleDataView;
import net.duohuo.magappx.circle.circle.dataview.PraiseDataView;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Title;
import net.duohuo.magappx.common.view.MagListView;

public class PraiseMemberActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    @Extra
    String circle_id;

    @Extra
    String url;

    @Extra
    String des;

    @BindView(R.id.listview)
    MagListView listView;
    CircleTitleDataView titleDataView;
    Title title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setDataNavi();
        setDataList();
    }


    private void setDataNavi() {
        getNavigator().setTitle("一起点赞的人");
    }

    private void setDataList() {
        listView.setBackgroundResource(R.color.white);
        titleDataView = new CircleTitleDataView(this);
        title = new Title();
        // The header is added before setAdapter; it stays without text until the first page loads.
        listView.addHeaderView(titleDataView.getRootView());
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), "https://app.forum.example/mag/circle/v1/show/applaudPage", PraiseItem.class, PraiseDataView.class);
        // The parameter is set before next() so that the first request already carries it.
        adapter.param("content_id", circle_id);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only a successful first page that has an applaud_count key updates the header; later
        // pages and failed loads leave it as it is.
        if (task.getResult().success() && page == 1 && task.getResult().json() != null && task.getResult().json().containsKey("applaud_count")) {
            // The field is read as a string and parsed as JSON, so it must hold an integer that
            // fits an int. For example, "12" gives 12 and the title 共12人点赞.
            int count = (Integer) JSON.parse(task.getResult().json().getString("applaud_count"));
            title.setTitle("共" + count + "人点赞");
            titleDataView.setData(title);
        }
    }
}
