/*
 * Shows a paged, cached list of users for one topic, with a header view above the rows. The topic
 * id is sent as "topic_id" on every page request. The activity is its own load-success callback.
 * On the first page it reads "initiator" and "initiator_exist" from the response JSON and fills
 * the header. It passes null when the flag is not 1.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.AnimateDataView;
import net.duohuo.magappx.circle.show.dataview.AnimateHeadDataView;
import net.duohuo.magappx.circle.show.model.AnimateItem;
import net.duohuo.magappx.circle.show.model.InitiatorItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class AnimateListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listview;
    private DataPageAdapter adapter;

    @Extra
    String topicId;

    AnimateHeadDataView headDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("话题活跃榜");
        adapter = new DataPageAdapter(getActivity(), "https://app.forum.example/mag/circle/v1/Show/pageTopicUserList", AnimateItem.class, AnimateDataView.class);
        adapter.cache();
        adapter.param("topic_id",topicId);
        listview.setBackgroundResource(R.color.white);
        // The callback is registered before next(), so the first page's response reaches
        // onLoadSuccess.
        adapter.addOnLoadSuccessCallBack(this);
        listview.setAdapter(adapter);
        adapter.next();
        headDataView = new AnimateHeadDataView(this);
        listview.addHeaderView(headDataView.getRootView());
    }

    @Override
    public void onLoadSuccess(Task task, int loadtype) {
        // only the first page carries the initiator header
        if (loadtype == 1){
            // A missing or failed result leaves the header as it was.
            if (task.getResult() != null && task.getResult().success()){
                InitiatorItem initiatorItem = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(task.getResult().json(), "initiator"), InitiatorItem.class);
                Integer initiator_exist = SafeJsonUtil.getInteger(task.getResult().json(), "initiator_exist");
                // Example: initiator_exist 1 shows the parsed initiator in the header, while 0
                // passes null to setData.
                headDataView.setData(1 == initiator_exist ? initiatorItem : null);
            }
        }
    }
}
