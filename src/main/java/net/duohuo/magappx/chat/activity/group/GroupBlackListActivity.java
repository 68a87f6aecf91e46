/*
 * Shows a paged list of the users blocked in one group and keeps the navigator title showing how
 * many there are. Intent extras pick the group and the viewer's role. The group id goes to the
 * server as "groupid", and it is also stored on the adapter along with the role flags and id. The
 * title is written from two places: a data-set observer that uses the adapter's item count on
 * every change, and onLoadSuccess, which uses the server's members_number when the request code is
 * 1. Whichever runs last decides the text.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupBlackBean;
import net.duohuo.magappx.chat.dataview.BlackListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class GroupBlackListActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.group_black_list_lv)
    MagListView groupBlackListLv;

    private DataPageAdapter adapter;
    String group_id;
    boolean isManager;
    boolean is_master;
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_black_list);
        initAdapter();
    }

    private void initAdapter() {
        Intent intent = getIntent();
        group_id = intent.getStringExtra("groupId");
        isManager = intent.getBooleanExtra("isManager", false);
        is_master = intent.getBooleanExtra("is_master", false);
        id = intent.getStringExtra("id");
        // Rows are parsed as GroupBlackBean and drawn by BlackListDataView.
        adapter = new DataPageAdapter(this, "https://app.community.example/mag/easemob/ChatGroups/listChatGroupBlocksUserv2", GroupBlackBean.class, BlackListDataView.class);
        adapter.param("groupid", group_id);
        adapter.cache();
        adapter.set("group_id", group_id);
        adapter.set("isManager", isManager);
        adapter.set("is_master", is_master);
        adapter.set("id", id);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        groupBlackListLv.setAdapter(adapter);
        // The stub is inflated once here. The list shows this view whenever the adapter has no
        // items, with the blacklist image and a no-muted-users message.
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ImageView list_empty_image = (ImageView) emptyView.findViewById(R.id.list_empty_image);
        TextView list_empty_text = (TextView) emptyView.findViewById(R.id.list_empty_text);
        list_empty_image.setImageResource(R.drawable.blacklist);
        list_empty_text.setText("暂无禁言用户");
        groupBlackListLv.setEmptyView(emptyView);

        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Example: after a load that leaves 3 rows in the adapter, the title reads 小黑屋(3).
                getNavigator().setTitle("小黑屋(" + adapter.getCount() + ")");
            }
        });

    }

    @Override
    public void onLoadSuccess(Task task, int requestCode) {
        if (task.getResult().success()) {
            // Only request code 1 updates the title from members_number; other codes and failed
            // results leave it as the observer last set it. With members_number 7 the title
            // becomes 小黑屋(7).
            if (requestCode == 1) {
                int count = task.getResult().get("members_number");
                getNavigator().setTitle("小黑屋(" + count + ")");
            }
        }
    }
}
