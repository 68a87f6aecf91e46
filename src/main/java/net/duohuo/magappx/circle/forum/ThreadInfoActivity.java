/*
 * Shows a forum's detail screen, using one single-page request keyed by fid and circle_id from the
 * intent. The builder turns the response's "children" array into CircleSortItem rows shown in
 * childsV. The page-1 callback parses the whole data object into a ThreadInfoModel for the top
 * view and the join bar. Share card data from the "shareCardData" extra is handed to the top view.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.CircleJoinBottomView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.model.JoinInfo;
import net.duohuo.magappx.circle.forum.dataview.ThreadInfoTopView;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.LinearListView;

public class ThreadInfoActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.childs)
    LinearListView childsV;
    @BindView(R.id.child_title)
    TextView childTitle;

    String circleId;
    String fid;
    DataPageAdapter adapter;
    ThreadInfoTopView circleInfoTopView;
    CircleJoinBottomView joinBottomView;
    Share share;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_info_detail);
        Intent intent = getIntent();
        share = JSON.parseObject(intent.getStringExtra("shareCardData"), Share.class);
        circleId = intent.getStringExtra("circle_id");
        fid = intent.getStringExtra("fid");
        setDataNavi();
        setDataList();
    }
    private void setDataNavi() {
        getNavigator().setTitle("详情");
    }
    private void setDataList() {
        // Both views are built on the activity's root view before loading starts, so the load
        // callback can fill them.
        circleInfoTopView = new ThreadInfoTopView(this, getRootView(),1,share);
        joinBottomView = new CircleJoinBottomView(this, getRootView());
        adapter = new DataPageAdapter(getActivity(), "https://app.forum-site.example/mag/circle/v1/forum/forumDetail", "circle_sort_item");
        adapter.param("fid", fid);
        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(this);
        // Only one page is requested, so page 1 is the only load.
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);

        adapter.next();
        childsV.setAdapter(adapter);

    }

    @Override
    public List buildList(Result result, int page) {
        // Reads "children" from the result data without checking for success.
        return JSON.parseArray(result.getData().getJSONArray("children").toJSONString(), CircleSortItem.class);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if (page == 1) {
            // The child section title is shown only when the list has at least one item.
            childTitle.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            ThreadInfoModel model = JSON.parseObject(task.getResult().getData().toJSONString(), ThreadInfoModel.class);
            // The join bar gets the model's joined flag together with this circleId.
            joinBottomView.setData(new JoinInfo(model.isjoined(),circleId,1));
            circleInfoTopView.setData(model);
        }
    }
}
