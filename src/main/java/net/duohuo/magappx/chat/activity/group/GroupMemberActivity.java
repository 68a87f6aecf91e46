/*
 * Shows the member list of one chat group. onCreate inflates the layout, then initView adds a
 * header row and sets the title from the "count" extra. After that, initAdapter builds a paging
 * adapter that requests members of the group given by the "groupId" extra. The adapter starts
 * loading its first page before it is attached to the list. onLoadSuccess is registered for load
 * results but leaves them unused.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 群成员
 */
public class GroupMemberActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

  @BindView(R.id.listview)
  MagListView groupMemberLv;

  /**
   * Created in initAdapter; it carries the request parameter and the row flags for every page it
   * loads.
   */
  private DataPageAdapter adapter;
  /**
   * Member count as text, for example "12"; it is "-1" when the intent has no "count" extra.
   */
  String num;
  /**
   * Read in initView and sent with each page request; it is -1 when the intent has no "groupId"
   * extra.
   */
  long groupId;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_member);
    // initView must run first, because initAdapter sends groupId and initView is what fills it.
    initView();
    initAdapter();
  }


  private void initView() {
    // The header is inflated with no parent, and its click handler does nothing.
    View view = LayoutInflater.from(GroupMemberActivity.this).inflate(R.layout.include_black_header, null);
    view.findViewById(R.id.black_list_layout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });

    // The header is added here, before initAdapter calls setAdapter on the same list.
    groupMemberLv.addHeaderView(view);
    Intent i = getIntent();
    groupId = i.getLongExtra("groupId", -1);
    // For a count of 12 the text is "12" and the title becomes "成员(12)". A missing extra gives
    // "成员(-1)".
    num = i.getIntExtra("count", -1) + "";
    // For a count of 0 this sets "成员(0)", and the next line sets the same text again.
    if (i.getIntExtra("count", -1) == 0) {
      getNavigator().setTitle("成员(0)");
    }
    getNavigator().setTitle("成员(" + num + ")");
  }

  private void initAdapter() {
    adapter = new DataPageAdapter(this, "https://app.chatgroup.example/mag/easemob/ChatGroups/pageChatGroupUserv2", GroupMemberBean.class, GroupMemberDataView.class);
    // groupId goes out under the key "groupid", so a missing extra sends -1.
    adapter.param("groupid", groupId);
    // Row flags stored on the adapter under these keys. Both are false on this screen.
    adapter.set("is_master", false);
    adapter.set("isManager", false);
    adapter.addOnLoadSuccessCallBack(this);
    // next() requests the first page. The adapter fills in behind the list once it is set on the
    // next line.
    adapter.next();
    groupMemberLv.setAdapter(adapter);
  }

  @Override
  public void onLoadSuccess(Task task, int count) {

  }

}
