/*
 * Shows one group member in a swipeable row: avatar, certification tag, a name with a role label,
 * level and medal images and, for VIP members, a name colour, bold face and a strip of group
 * icons. The viewer's rights come from the adapter extras "is_master" and "isManager" through
 * get(). The swipe actions to mute a member or remove them from the group appear only when the
 * viewer holds one of those roles and the row is an ordinary member. Both actions ask for
 * confirmation in a dialog, send a request through Net and show a toast on success. Removal also
 * drops the row from the adapter.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupMemberDataView extends DataView<GroupMemberBean> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.remove)
    TextView removeV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;

    /**
     * This is the left margin for icons added to llMemberGroup, converted once from 5 dp in the
     * constructor.
     */
    private int leftMargin;
    /**
     * This is the fixed height of those icons, converted from 13 dp; their width wraps the
     * content.
     */
    private int memberHeight;


    public GroupMemberDataView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null);
        setView(view);
        // The swipe action labels are set in code after inflation: remove from the group chat, and
        // mute.
        removeV.setText("移出群聊");
        panelAddBlack.setText("禁言");
        leftMargin = IUtil.dip2px(context,5);
        memberHeight = IUtil.dip2px(context,13);
    }

    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(), R.color.image_def, true);
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }


        // The viewer's own role comes from the adapter extras. The casts unbox Boolean values, so
        // both keys must be set before any row binds.
        boolean isMaster = (boolean) get("is_master");
        boolean isManager = (boolean) get("isManager");

        // The actions show only when the viewer is master or manager and the row's member is
        // neither. For example, a manager viewing an ordinary member sees both actions, but a
        // manager viewing the master sees none. Every path sets both views, so a recycled row
        // keeps no stale visibility.
        if (isMaster || isManager) {
            removeV.setVisibility(View.VISIBLE);
            panelAddBlack.setVisibility(View.VISIBLE);
            if (data.is_manager() || data.is_master()) {
                removeV.setVisibility(View.GONE);
                panelAddBlack.setVisibility(View.GONE);
            }
        }else {
            removeV.setVisibility(View.GONE);
            panelAddBlack.setVisibility(View.GONE);
        }


        // The labels are applied in order, so a member flagged as both master and manager ends up
        // with the manager suffix. The name passes through Html.fromHtml, so any markup in it is
        // rendered.
        if (data.is_master()){
            nameV.setText(Html.fromHtml(data.getName() + " (群主)"));
        }
        if (data.is_manager()){
            nameV.setText(Html.fromHtml(data.getName() + " (管理员)"));
        }
        if (!data.is_manager() && !data.is_master()){
            nameV.setText(Html.fromHtml(data.getName()));
        }



        // The load is still attempted when the level is empty; only visibility is switched here,
        // and it is set back to VISIBLE when a level is present, so a reused row shows it again.
        FrescoResizeUtil.loadPic(levelV,data.getLevel());
        if (TextUtils.isEmpty(data.getLevel())) {
            levelV.setVisibility(View.GONE);
        } else {
            levelV.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
        }else {
            medalV.setVisibility(View.GONE);
        }

        // A VIP row takes its name colour from the bean's colour string through SafeJsonUtil, plus
        // a bold face. The else branch restores the normal face and grey_dark, so a reused row
        // loses any earlier VIP styling.
        if(data.getIsVip()){
            nameV.setTextColor(SafeJsonUtil.parseColor(data.getVipNameColor()));
            nameV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (data.getMemberGroupIco() != null && data.getMemberGroupIco().size() > 0) {
                llMemberGroup.setVisibility(View.VISIBLE);
                // Child views already in llMemberGroup are reused by index, and new ones are
                // appended only past the current child count. For example, binding 3 icons into a
                // strip that holds 5 children reuses children 0 to 2, and the next loop hides
                // children 3 and 4. Blank entries load nothing.
                for (int i = 0; i < data.getMemberGroupIco().size(); i++) {
                    String pic = data.getMemberGroupIco().get(i);
                    if (!TextUtils.isEmpty(pic)) {
                        if (i < llMemberGroup.getChildCount()) {
                             SimpleDraweeView simpleDraweeView = (SimpleDraweeView) llMemberGroup.getChildAt(i);
                             simpleDraweeView.setVisibility(View.VISIBLE);
                             FrescoResizeUtil.loadPic(simpleDraweeView, pic);
                        }else{
                            SimpleDraweeView newSimpleDraweeView = new SimpleDraweeView(context);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, memberHeight);
                            layoutParams.leftMargin = leftMargin;
                            FrescoResizeUtil.loadPic(newSimpleDraweeView, pic);
                            llMemberGroup.addView(newSimpleDraweeView, layoutParams);
                        }
                    }
                }
                // This hides the children left over from an earlier, longer binding; they stay in
                // the layout so later binds can reuse them.
                for (int i = data.getMemberGroupIco().size(); i < llMemberGroup.getChildCount(); i++) {
                    llMemberGroup.getChildAt(i).setVisibility(View.GONE);
                }
            }else{
                llMemberGroup.setVisibility(View.GONE);
            }
        }else{
            llMemberGroup.setVisibility(View.GONE);
            nameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            nameV.setTextColor(ContextCompat.getColor(context, R.color.grey_dark));
        }
    }
    /**
     * Tapping the row opens the member's home page by user id.
     */
    @OnClick(R.id.item)
    void onclick() {
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    @OnClick(R.id.panel_addBlack)
    public void forbidClick(View view) {
        // The mute action reads the group id under the extra key "group_id", while removal reads
        // it under "id".
        final String groupid = (String) get("group_id");

        boolean isMaster = (boolean)get("is_master");
        boolean isManager = (boolean)get("isManager");

        if (isMaster || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确定要禁言此用户吗？", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The mute request posts the group id and the target user id. Only a
                        // successful result gives feedback; a failure shows nothing.
                        Net request = Net.url("https://app.example/mag/easemob/ChatGroups/addBlocksUser");
                        request.param("groupid",groupid);
                        request.param("user_id",getData().getUserId());
                        request.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "禁言成功");
                                }
                            }
                        });
                    }
                }
            });
        }
        // This closes the swipe menu right after the dialog opens, without waiting for an answer.
        // It also runs when the viewer has no rights.
        swipeMenuLayoutV.quickClose();
    }

    @OnClick(R.id.remove)
    public void removedClick(View view) {
        final String groupid = (String) get("id");
        boolean isMaster = (boolean)get("is_master");
        boolean isManager = (boolean)get("isManager");
        if (isMaster || isManager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + getData().getName() + "\"移出群聊么？", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Removal sends a GET request to API.Chat.removeGroupsUser with the group
                        // id and user id.
                        Net request = Net.url(API.Chat.removeGroupsUser);
                        request.param("id",groupid);
                        request.param("user_id",getData().getUserId());
                        request.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "移出群聊成功");
                                    // On success the bean is removed from the adapter's value list
                                    // at this row's position, and then the whole list is
                                    // refreshed. getPosition() is read when the response arrives,
                                    // not when the button was tapped.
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
