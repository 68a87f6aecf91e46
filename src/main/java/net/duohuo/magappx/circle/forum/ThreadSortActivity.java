/*
 * Shows the post categories of one circle and hands the chosen one to the post screen. A
 * DataPageAdapter loads pages from the forum view endpoint with circle_id and fid. buildList turns
 * each response into rows of TypesBeanXX, which SortDataView displays. A tap starts
 * ThreadPostActivity with this screen's extras plus the chosen name and id, and forwards its
 * result to this screen's caller. The screen then finishes, so the category list is not left on
 * the back stack.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.SortDataView;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class ThreadSortActivity extends MagBaseActivity implements DataPage.DataBuilder {
    @BindView(R.id.listview)
    ListView listView;
    SortDataView sortDataView;
    @Extra(def = "")
    String predata;
    @Extra
    String circleId;
    @Extra
    String fid;
    @Extra(def = "false")
    String jumpTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // Without a circle id nothing is loaded and the list stays empty.
        if (TextUtils.isEmpty(circleId)) {
            return;
        }
        this.setTitle("选择发布类别");

        listView.setBackgroundResource(R.color.grey_bg);
        DataPageAdapter adapter = new DataPageAdapter(this,
                "https://app.forum.example/mag/circle/v2/forum/forumView",
                ThreadCircle.SortsBean.TypesBeanXX.class, SortDataView.class);
        adapter.param("circle_id", circleId);
        adapter.param("fid", fid);
        adapter.next();
        adapter.setDataBuilder(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position - listView.getHeaderViewsCount() < 0) {
                    return;
                }
                // Subtracting the header count turns the list position into the adapter's data
                // index.
                ThreadCircle.SortsBean.TypesBeanXX item = adapter.getTItem(position - listView.getHeaderViewsCount());
                Intent intent = new Intent();
                intent.setClass(getActivity(), ThreadPostActivity.class);
                intent.putExtra("fid", fid);
                intent.putExtra("circleId", circleId);
                intent.putExtra("name", item.getName());
                intent.putExtra("jumpTo", jumpTo);
                intent.putExtra("predata", predata);
                intent.putExtra("sortId", item.getId() + "");
                // The draft extras are always passed on; -1 and false mean no draft when this
                // screen's caller sent none.
                intent.putExtra("draftid" , getIntent().getLongExtra("draftid",-1));
                intent.putExtra("draftMessageid" , getIntent().getLongExtra("draftMessageid",-1));
                intent.putExtra("isFromDrafidBox",getIntent().getBooleanExtra("isFromDrafidBox",false));
                // The post screen's result goes to this screen's caller (request 4104 of the list).
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();

            }
        });

    }

    @Override
    public List buildList(Result result, int page) {
        if (result.success()) {
            ThreadCircle threadCircle = JSON.parseObject(result.json().getJSONObject("circle").toJSONString(), ThreadCircle.class);
            return threadCircle.getSorts().getTypes();
        }
        return null;
    }
}
