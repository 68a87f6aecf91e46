/*
 * Lists the pending requests to join one group. onCreate builds a paging adapter for the
 * join-apply endpoint and sends the groupId extra as "id". It starts the first page load and
 * attaches the adapter to the list. It then inflates an empty-state view with an icon and the text
 * "暂无入群申请", which the list shows whenever it has no rows.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupApplyBean;
import net.duohuo.magappx.chat.dataview.JoinGroupApplyDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class JoinGroupApplysActivity extends MagBaseActivity {

  @BindView(R.id.listview)
  MagListView listV;
  @Extra
  String groupId;

  DataPageAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses the activity_set_manager layout, which must provide the listview and empty_box ids.
    setContentView(R.layout.activity_set_manager);
    setTitle("入群申请");
    adapter = new DataPageAdapter(getActivity(),
            "https://app.groupchat.example/mag/easemob/ChatGroups/pageApplyJoinMember",
            GroupApplyBean.class, JoinGroupApplyDataView.class);
    // The group id is sent under the key "id". It is filled from the "groupId" extra by @Extra
    // injection.
    adapter.param("id", groupId);
    adapter.next();
    listV.setAdapter(adapter);
    // Inflating replaces the ViewStub with its content, so this lookup can only be done once per
    // layout.
    View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
    ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.exception_no_notification_message);
    TextView emptyText = emptyView.findViewById(R.id.list_empty_text);
    emptyText.setText("暂无入群申请");
    listV.setEmptyView(emptyView);
  }



}
