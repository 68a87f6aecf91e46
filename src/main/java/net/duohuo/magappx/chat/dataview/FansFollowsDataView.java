/*
 * Renders one row of a follow or fans list and lets the signed-in user change the relation from
 * it. bindView reads three adapter-wide values (isSelf, status, isSpeicalOpen) and the row's
 * FansData. It fills the avatar, badge, pendant, name and detail lines, and wires the state button
 * to an ActionSheet or to a direct request. Requests go through attentionToNet and
 * addORcancleSpecialRelation. Their callbacks either drop the row from the adapter's list and
 * refresh the whole adapter, or change the row's FansData and call notifyChange to rebind it.
 */
package net.duohuo.magappx.chat.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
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
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.ActionSheet;

public class FansFollowsDataView extends DataView<FansData> {

    @BindView(R.id.friend_fans_avatar)
    FrescoImageView friendFansAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.head_pendant)
    FrescoImageView headPendant;
    @BindView(R.id.tv_location_time)
    TextView locationTimeV;
    @BindView(R.id.tv_user_information)
    TextView userInformationV;
    @BindView(R.id.tv_state)
    TextView tvStateV;

    /**
     * Built on the same inflated row view, so it fills the name area inside the layout that the
     * bound fields also come from.
     */
    UserNameDataView userNameDataView;
    public FansFollowsDataView(Context context) {
        super(context);
        // The layout is inflated with no parent, and setView must run before anything reads the
        // bound child views.
        View subview = LayoutInflater.from(context).inflate(R.layout.data_view_fans_follows,null);
        this.setView(subview);
        userNameDataView = new UserNameDataView(context,subview);


    }

    @Override
    public void bindView(FansData data) {
        //非本人的列表时隐藏状态按钮
        final boolean isSelf = (boolean) getAdapter().get("isSelf");
        // The casts here and for isSpeicalOpen unbox adapter values, so both keys must hold
        // Booleans before the first bind. The state button is hidden when the list is not the
        // user's own.
        if(!isSelf) tvStateV.setVisibility(View.GONE);

        //是否已经关注
        boolean isFollow = "follow".equals(getAdapter().get("status"));
        // An adapter status of exactly "follow" selects follow-list behaviour; any other value,
        // null included, falls to the fans-list branch below.
        final boolean isSpeicalOpen = (boolean)getAdapter().get("isSpeicalOpen") ;
        //如果已经关注
        if (isFollow) {
            // A row status of "2" marks a mutual relation and shows the mutual label; any other
            // status shows the plain following label.
            tvStateV.setText("2".equals(data.getStatus()) ? "互相关注" :"已关注");
            tvStateV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet is built fresh on every tap, with one custom header row followed
                    // by the two unfollow choices.
                    final ActionSheet sheet = new ActionSheet(getContext());
                    View view_content = LayoutInflater.from(getContext()).inflate(R.layout.action_sheet_item, null);
                    TextView name = (TextView) view_content.findViewById(R.id.name);

                    // With the special-follow feature on, the header row toggles the flag, and its
                    // label reads the current data at tap time. With it off, the header is only a
                    // grey confirmation prompt with no click handler.
                    if(isSpeicalOpen){
                        name.setText(getData().isSpecialRelation()?"移除特别关注":"设为特别关注");
                        view_content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addORcancleSpecialRelation(!getData().isSpecialRelation());
                                sheet.dismiss();
                            }
                        });

                    }else {
                        name.setTextColor(getContext().getResources().getColor(R.color.grey_light));
                        name.setText("确定要取消关注吗");
                    }

                    sheet.addItemView(view_content);

                    // Action values are compared with 1 and 2 below: 1 is the plain unfollow, and
                    // 2 also removes the user from the other side's follow list.
                    sheet.setItems(new String[]{"取消关注", "取消关注并将我从对方关注列表中删除"});
                    sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer value) {
                            if (1 == value) {//取消关注
                                // The third argument becomes remove_his: 0 here and 1 in the
                                // second choice. On success the user no longer belongs in the
                                // follow list, so the row is removed by position and the whole
                                // adapter is refreshed.
                                attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation", true, 0, new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        if (result.success()) {
                                            getAdapter().getValues().remove(getPosition());
                                            getAdapter().notifyDataSetChanged();
                                        }
                                    }
                                });
                            } else if (2 == value) {//取消关注并将我从对方关注列表中删除
                                attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation", true, 1, new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        if (result.success()) {
                                            getAdapter().getValues().remove(getPosition());
                                            getAdapter().notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                    });
                    sheet.show((Activity) getContext());


                }
            });
        }
        //没有关注
        else {
            // In the fans list, a status of "2" means both users follow each other, shown as
            // grey-dark text on a stroked background. Otherwise the button offers a follow back,
            // in white on a dark background.
            tvStateV.setText("2".equals(data.getStatus()) ? "互相关注" :"回关");
            tvStateV.setTextColor(ContextCompat.getColor(getContext(), "2".equals(data.getStatus())? R.color.grey_dark : R.color.white));
            tvStateV.setBackgroundResource("2".equals(data.getStatus())? R.drawable.shape_circle_stroke_grey_bg :R.drawable.shape_circle_grey_dark2);
            tvStateV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mutual fans get the same unfollow sheet as the follow list; a non-mutual fan
                    // is followed back directly, without confirmation.
                    if("2".equals(data.getStatus())){
                        final ActionSheet sheet = new ActionSheet(getContext());
                        View view_content = LayoutInflater.from(getContext()).inflate(R.layout.action_sheet_item, null);
                        TextView name = (TextView) view_content.findViewById(R.id.name);
                        if(isSpeicalOpen){
                            name.setText(getData().isSpecialRelation()?"移除特别关注":"设为特别关注");
                            view_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    addORcancleSpecialRelation(!getData().isSpecialRelation());
                                    sheet.dismiss();
                                }
                            });

                        }else {
                            name.setTextColor(getContext().getResources().getColor(R.color.grey_light));
                            name.setText("确定要取消关注吗");
                        }

                        sheet.addItemView(view_content);

                        sheet.setItems(new String[]{"取消关注", "取消关注并将我从对方关注列表中删除"});
                        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                            @Override
                            public void onAction(Integer value) {
                                if (1 == value) {//取消关注
                                    attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation", true, 0, new Task<Result>() {
                                        @Override
                                        public void onResult(Result result) {
                                            if (result.success()) {
                                                // A plain unfollow keeps the fan in this list, so
                                                // the row stays and its status drops to "1", which
                                                // rebinds it as a follow-back button.
                                                getData().setStatus("1");
                                                notifyChange();
                                            }
                                        }
                                    });
                                } else if (2 == value) {//取消关注并将我从对方关注列表中删除
                                    attentionToNet("https://app.example/mag/user/v1/UserRelation/removeRelation", true, 1, new Task<Result>() {
                                        @Override
                                        public void onResult(Result result) {
                                            if (result.success()) {
                                                // The second option removes the row instead, as in
                                                // the follow list.
                                                getAdapter().getValues().remove(getPosition());
                                                getAdapter().notifyDataSetChanged();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        sheet.show((Activity) getContext());

                    }else {
                        // isDel is false, so no remove_his parameter is sent and the -1 is not
                        // used; success marks the row mutual with status "2".
                        attentionToNet("https://app.example/mag/user/v1/UserRelation/fansAdd", false, -1, new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    getData().setStatus("2");
                                    notifyChange();
                                }
                            }
                        });
                    }

                }
            });
        }
        friendFansAvatar.loadView(getData().getHead(),R.drawable.default_avatar , true);
        // The certification badge appears only when its image URL is non-empty. The other branch
        // sets it visible again, so an earlier bind that hid it does not leave it hidden.
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }

        FrescoUtils.loadGifOnce(headPendant, data.getHeadPendantUrl());
        userNameDataView.setData(data);
        // The distance text and the certification description each collapse when empty, so they
        // take no space in the row.
        locationTimeV.setVisibility(TextUtils.isEmpty(data.getDistanceInfo()) ? View.GONE : View.VISIBLE);
        locationTimeV.setText(data.getDistanceInfo());
        userInformationV.setVisibility(TextUtils.isEmpty(data.getCertDes()) ? View.GONE : View.VISIBLE);
        userInformationV.setText(data.getCertDes());

    }

    /**
     * Tapping anywhere in the row opens that user's home page by id.
     */
    @OnClick(R.id.fans_follows_box)
    void onClick() {
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    /**
     * 关注请求
     */
    public void attentionToNet(String url, boolean isDel, int value, Task task) {
        // Builds a GET with user_id taken from the bound row; remove_his is added only for
        // deletions. For example, isDel true with value 1 sends remove_his=1 and user_id, while
        // isDel false sends user_id alone. The task receives the result, and nothing here checks
        // success.
        Net net = Net.url(url);
        if (isDel) {
            net.param("remove_his", value);
        }
        net.param("user_id", getData().getUserId());
        net.get(task);
    }

    /**
     * Adds or removes the special-follow mark for the bound user, choosing the endpoint from
     * addSpecial. On success, adding shows a notice dialog about push messages for new posts plus
     * a toast, and removing shows only a toast. The flag is then stored on the data and the row
     * rebinds, so the sheet label flips. On failure nothing changes.
     */
    public void addORcancleSpecialRelation(final boolean addSpecial) {
        Net net = Net.url(addSpecial?API.User.specialRelationAdd:API.User.removeSpecialRelation
        );
        net.param("user_id", getData().getUserId());

        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    if(addSpecial){
                        Ioc.get(IDialog.class).showDialog(getContext(),
                                "提示",
                                "TA发布新内容时，你将会收到消息推送，可在消息通知管理中关闭",
                                "",
                                "我知道了",
                                new DialogCallBack() {
                                    // The dialog only informs, so its callback does nothing.
                                    @Override
                                    public void onClick(int which) {

                                    }
                                });

                        showToast("设置成功");
                    }else {
                        showToast("移除成功");
                    }

                    getData().setSpecialRelation(addSpecial);
                    notifyChange();
                }
            }
        });

    }

}
