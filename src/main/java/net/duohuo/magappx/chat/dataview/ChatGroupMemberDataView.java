/*
 * Renders one group member row with its avatar, its name and an optional certification badge, with
 * the swipe menu and the forbid and remove panels turned off. A tap on the row posts a request to
 * make that member a group manager. bindView refreshes the row for each member. itemClick reads
 * the member's user id and a "group_id" value read through get. On a successful reply it fires
 * "add_group_manager" on the event bus and closes the hosting activity.
 */
package net.duohuo.magappx.chat.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class ChatGroupMemberDataView extends DataView<GroupMemberBean> {

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.user_name)
    TextView nameV;

    @BindView(R.id.panel_addBlack)
    View forbidV;

    @BindView(R.id.remove)
    View removeV;

    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayout;


    public ChatGroupMemberDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null));
        // Hides the forbid and remove panels and turns off swiping, so the only action this row
        // offers is the tap on the item.
        forbidV.setVisibility(View.GONE);
        removeV.setVisibility(View.GONE);
        swipeMenuLayout.setSwipeEnable(false);
    }


    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(), R.color.image_def, true);
        nameV.setText(data.getName());
        // headTag is hidden when there is no cert picture and shown again when there is one, so a
        // recycled row always matches its member.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
    }

    @Override
    public void setOnItemClickListener(BeanAdapter.OnItemClickListener onItemClickListener) {
        // Only passes the listener to the superclass and adds no behaviour of its own.
        super.setOnItemClickListener(onItemClickListener);

    }

    //设为管理员
    @OnClick(R.id.item)
    public void itemClick(View view) {
        // Posts the member's user id and the group id; the reply arrives later in onResult, not on
        // return from post.
        Net net = Net.url("https://app.forum.example/mag/easemob/ChatGroups/addGroupsManager");
        net.param("user_id", getData().getUserId());
        net.param("id", get("group_id"));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The activity may close while the request is in flight, so the event is fired
                    // and finish is called only if it is still alive. The cast assumes the row was
                    // built with an Activity context.
                    if (!((Activity) ChatGroupMemberDataView.this.getContext()).isFinishing()) {
                        Ioc.get(EventBus.class).fireEvent("add_group_manager");
                        ((Activity) ChatGroupMemberDataView.this.getContext()).finish();
                    }
                }
            }
        });
    }


}
