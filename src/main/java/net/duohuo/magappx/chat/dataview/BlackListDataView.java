/*
 * Renders one muted group member in a swipeable row whose menu offers unmute and
 * remove-from-group. The adapter must supply "is_master" and "isManager" flags and the group id
 * under "group_id" and "id" through get(). The flags are cast to boolean, so a missing flag fails
 * on unboxing. Each action asks for confirmation, calls the server and, on success, removes this
 * row's item from the adapter values and refreshes the list.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupBlackBean;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BlackListDataView extends DataView<GroupBlackBean> {


    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.remove)
    TextView removeV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    /**
     * Name rendering is delegated to UserNameDataView, which is built on the same inflated view.
     */
    UserNameDataView userNameDataView;


    public BlackListDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null);
        setView(view);
        userNameDataView = new UserNameDataView(context, view);
    }

    @Override
    public void bindView(GroupBlackBean data) {
        headV.loadView(data.getHead(), R.color.image_def, true);
        userNameDataView.setData(data);
        // The certification badge is shown only when its URL is non-empty.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def, true);
        }

        // Despite its local name, this variable holds the value stored under "is_master".
        boolean is_manager = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");
        panelAddBlack.setText("取消禁言");
        // Owners and managers both see both actions. Everyone else sees neither.
        if (is_manager || isManager) {
            panelAddBlack.setVisibility(View.VISIBLE);
            removeV.setVisibility(View.VISIBLE);
        } else {
            panelAddBlack.setVisibility(View.GONE);
            removeV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.panel_addBlack)
    public void removeBlack() {
        String groupid = get("group_id");
        // A final copy is made so the anonymous dialog callback can capture it.
        final String groupid_ = groupid;
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定要取消此用户禁言吗？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only -1 counts as confirmation. Any other button value does nothing.
                if (which == -1) {
                    Net net = Net.url("https://app.community.example/mag/easemob/ChatGroups/deleteBlocksUser");
                    net.param("groupid", groupid_);
                    // getData() is read when the user confirms, not when the button was tapped.
                    net.param("user_id", getData().getUserId());
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                Ioc.get(IDialog.class).showToastShort(getContext(), "取消禁言成功");
                                // The position is read when the response arrives, then the item at
                                // that index is removed and the whole list refreshed.
                                getAdapter().getValues().remove(getPosition());
                                getAdapter().notifyDataSetChanged();
                            }
                        }
                    });

                }
            }
        });
        // The menu closes as soon as the dialog is shown, without waiting for an answer.
        swipeMenuLayoutV.quickClose();
    }

    @OnClick(R.id.remove)
    public void removedClick(View v) {
        // This action reads the group id from "id", while unmute reads it from "group_id".
        final String groupid = get("id");
        boolean is_master = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");
        // The permission is checked again here even though bindView already hides the button from
        // non-managers.
        if (is_master || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + getData().getName() + "\"移出群聊么？", new DialogCallBack() {
                @Override
                public void onClick(int which) {

                    if (which == -1) {
                        Net net = Net.url(API.Chat.removeGroupsUser);
                        net.param("id", groupid);
                        net.param("user_id", getData().getUserId());
                        // Removal uses GET, while unmute uses POST.
                        net.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "移出群聊成功");
                                    getAdapter().getValues().remove(getPosition());
                                    getAdapter().notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            });
        }
        swipeMenuLayoutV.quickClose();
    }


}
