/*
 * Lets the user pick a group member to mention and hands the choice back through setResult. The
 * member list is loaded page by page with the group id, and the inflated header holds the member
 * count, an all-members row and a search box. The header is wired only in the success callback for
 * page 1, because the count comes from that response. The all-members row is shown only when
 * isManager equals "true", and it returns userid "-1". Pressing Enter in the search box sets the
 * keywords parameter and refreshes the list. The toast view is shown when a successful reload
 * returns no rows.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.AtGroupMemberListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class AtGroupMemberListActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView groupMemberLv;
    @BindView(R.id.toast)
    TextView toast;
    @Extra(def = "")
    String group_id;
    @Extra(def = "flase")
    String isManager;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.group_list_activity);
        setTitle("选择提醒的人");
        // The toast view is the no-results notice; it starts hidden and is only toggled by the
        // search callback further down.
        toast.setVisibility(View.GONE);
        View view = View.inflate(this.getActivity(), R.layout.at_group_member_list_head, null);
        view.findViewById(R.id.search_item).setVisibility(View.VISIBLE);
        adapter = new DataPageAdapter(this, "https://app.chatgroup.example/mag/easemob/ChatGroups/pageChatGroupUserv2", GroupMemberBean.class, AtGroupMemberListDataView.class);
        adapter.param("groupid", group_id);
        adapter.cache();
        groupMemberLv.addHeaderView(view);
        // Registered before next() is called, so the page-1 header setup cannot miss the first
        // load.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task.getResult().success()) {

                    // Header wiring runs only when the loaded page is 1; later pages skip it.
                    if (page == 1) {
                        View view_item = view.findViewById(R.id.allmember);
                        TextView text_item = view.findViewById(R.id.groupmember);
                        // members_number is cast to int, so the result value must be a boxed
                        // Integer; another type throws ClassCastException and null throws
                        // NullPointerException.
                        text_item.setText("群成员(" + (int) task.getResult().get("members_number") + ")");
                        // The comparison calls equals on the literal, so null or any value other
                        // than exactly "true" hides both the row and its padding.
                        view_item.setVisibility("true".equals(isManager)? View.VISIBLE: View.GONE);
                        view.findViewById(R.id.view_padding).setVisibility("true".equals(isManager)? View.VISIBLE: View.GONE);
                        view_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("name", "全体成员 ");
                                // The name with a trailing space and the userid "-1" mark a
                                // mention of the whole group for whoever reads this result.
                                intent.putExtra("userid", "-1");
                                setResult(RESULT_OK, intent);
                                AtGroupMemberListActivity.this.finish();
                            }
                        });
                        final EditText serarEditV = view.findViewById(R.id.friend_search_edit);
                        view.findViewById(R.id.friend_search).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.findViewById(R.id.icon).setVisibility(View.GONE);
                                view.findViewById(R.id.search).setVisibility(View.GONE);
                                serarEditV.setVisibility(View.VISIBLE);
                                // The keyboard is opened 500 ms later, after the edit box has just
                                // been made visible.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {

                                        IUtil.showSoftInput(serarEditV);
                                    }

                                }, 500);
                            }
                        });
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_navi_search);
                        drawable.setBounds(0, 0, IUtil.dip2px(AtGroupMemberListActivity.this.getActivity(), 18f), IUtil.dip2px(AtGroupMemberListActivity.this.getActivity(), 18f));
                        serarEditV.setCompoundDrawables(drawable, null, null, null);
                        serarEditV.setFocusable(true);
                        serarEditV.setFocusableInTouchMode(true);

                        serarEditV.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                                    // The member-count label is hidden once a search is made, and
                                    // nothing here shows it again.
                                    text_item.setVisibility(View.GONE);
                                    String searchValue = serarEditV.getText().toString();
                                    adapter.param("keywords", searchValue);
                                    adapter.refresh();
                                    IUtil.hideSoftInput(serarEditV);
                                    // The callback shows the toast view when a successful load
                                    // returns a null or empty list, and hides it otherwise.
                                    adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                        @Override
                                        public void onLoadSuccess(Task task, int page) {
                                            if (task.getResult().success()) {
                                                if (task.getResult().getList() != null && task.getResult().getList().size() > 0) {
                                                    toast.setVisibility(View.GONE);
                                                } else {
                                                    toast.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    });
                                }
                                // Returning false lets the key go on to the default handling of
                                // the EditText.
                                return false;
                            }

                        });

                    }
                }
            }
        });
        adapter.next();
        groupMemberLv.setAdapter(adapter);
    }
}
