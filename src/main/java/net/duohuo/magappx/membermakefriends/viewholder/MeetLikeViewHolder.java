/*
 * Shows one entry in a two-column grid of people who liked the current user, and routes a tap on
 * it according to the entry's status. The constructor sizes the media area once from the screen
 * width. bindValue then sets padding for the column, picks the mysterious, blurred or plain
 * display, and keeps the bound item and position in fields. A tap reads those fields to choose a
 * destination: the reminder screen, the friend page, a paid unlock, or the membership link.
 */
package net.duohuo.magappx.membermakefriends.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.haodanku.sdk.R;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MeetLikeItem;
import net.duohuo.magappx.membermakefriends.model.MemberAuthorItem;

public class MeetLikeViewHolder  extends DataPageRecycleAdapter.MagViewHolder<MeetLikeItem>{

    Context context;

    @BindView(net.duohuo.magapp.R.id.video_layout)
    View videolayout;
    @BindView(R.id.container)
    View container;
    @BindView(net.duohuo.magapp.R.id.pic)
    FrescoImageView picV;
    @BindView(butterknife.R.id.time)
    TextView timeV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(net.duohuo.magapp.R.id.mysterious)
    View mysteriousV;
    @BindView(net.duohuo.magapp.R.id.tv_lookover)
    TextView tvLookoverV;

    /**
     * Kept from bindValue so the tap handler can pass it to the reminder screen; its parity also
     * picks which column's padding applies.
     */
    private int position;
    MeetLikeItem bean;

    /**
     * Pixel values for 6dp and 8dp, computed once per holder and reused in the constructor's width
     * maths and in every bind's padding.
     */
    private int sixPadding;
    private int eightPadding;

    public MeetLikeViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.item_love_each_other, null));
        this.context = context;
        sixPadding = IUtil.dip2px(context, 6);
        eightPadding = IUtil.dip2px(context, 8);

        int screenWidth = IUtil.getDisplayWidth();
        // Splits the screen into two columns after removing 6dp + 6dp + 8dp of gaps; e.g. 1080px
        // at density 3 gives (1080 - 60) / 2 = 510px per item.
        int width = (screenWidth - (sixPadding + sixPadding + eightPadding)) / 2;
        ViewGroup.LayoutParams layoutParams = videolayout.getLayoutParams();
        layoutParams.width = width;
        // Height keeps a 150:199 width-to-height ratio in integer maths, so 510px wide gives 510 *
        // 199 / 150 = 676px.
        layoutParams.height = width * 199 / 150;
        videolayout.setLayoutParams(layoutParams);
        // The image view gets the same pixel size as its container so its request matches the
        // cell.
        picV.setWidthAndHeight(layoutParams.width, layoutParams.height);
    }

    @Override
    public void bindValue(MeetLikeItem bean, int position) {
        this.bean = bean;
        this.position = position;
        // Even positions (left column) get 6dp outside and 4dp inside; odd positions get 4dp
        // inside and 6dp outside. Each column's sides add up to 10dp, matching the 20dp taken off
        // the screen width above, with 8dp on top.
        container.setPadding(position % 2 == 0 ? sixPadding : eightPadding >> 1, eightPadding, position % 2 == 0 ? eightPadding >> 1 : sixPadding, 0);
        // In the mysterious case only the overlay and the two labels change; the picture and the
        // look-over label are left as they are.
        if (SafeJsonUtil.getBoolean(bean.getIsMysteriousMan())) { //神秘人
            mysteriousV.setVisibility(View.VISIBLE);
            contentV.setText("神秘人");
            timeV.setText("提醒他完善资料");
        } else {
            mysteriousV.setVisibility(View.GONE);

            // Role types 2 and 3 get a blurred picture, the look-over label and the time as the
            // main text instead of the nickname.
            if (bean.getRoleType() == 2 || bean.getRoleType() == 3) { //开通  &  非会员
                tvLookoverV.setVisibility(View.VISIBLE);
                // Fresco's box blur, here with 5 iterations and a radius of 15.
                picV.setPostProcessor(new IterativeBoxBlurPostProcessor(5, 15));
                picV.loadView(bean.getPicUrl(), net.duohuo.magapp.R.color.image_def);
                contentV.setText(bean.getCreateTimeStr());
                timeV.setText("ta喜欢了你");
            } else {
                tvLookoverV.setVisibility(View.GONE);
                // Clearing the post-processor is needed because a recycled holder may still carry
                // the blur from an earlier item.
                picV.setPostProcessor(null);
                picV.loadView(bean.getPicUrl(), net.duohuo.magapp.R.color.image_def);
                contentV.setText(bean.getNickname());
                timeV.setText(bean.getCreateTimeStr());
            }
        }
    }

    @OnClick(R.id.container)
    public void toDetail() {
        // bean is null until the first bindValue, so a tap before binding does nothing.
        if (bean != null) {
            // Taps that come too soon after the previous one are dropped, so a double tap cannot
            // open two screens or two payment dialogs.
            if(OnClickUtil.isFastDoubleClick()){
                return;
            }
            // Opens the reminder screen for a result, passing the user id, whether a reminder was
            // already sent, and this item's position.
            if (SafeJsonUtil.getBoolean(bean.getIsMysteriousMan())) { // 神秘人提醒资料
                UrlSchemeProxy.mysticalPerson(context)
                        .userId(bean.getUserId())
                        .isRemind(bean.getIsAlreadyRemind())
                        .itemPosition(position)
                        .goForResult(IntentUtils.request_code_mystical_person);
                return;
            }

            // Shared data the adapter holds under the key "authorItem"; cases 2 and 3 need it and
            // do nothing when it is absent.
            final MemberAuthorItem authorItem = (MemberAuthorItem) getAdapter().get("authorItem");
            // Role types 1 and -1 open the profile directly, 2 asks for payment first, 3 opens the
            // membership link, and any other value does nothing.
            switch (bean.getRoleType()) {
                case 1:
                case -1:
                    toFriendIndex();
                    break;
                case 2:
                    if (authorItem == null) {
                        return;
                    }
                    // The message shows the price taken from the author item's pay info; only the
                    // callback below acts on the answer.
                    Ioc.get(IDialog.class).showDialog(context, "提示", "完成该操作需要支付" + authorItem.getPayInfo().getPayNum() + "金豆，确认支付？"
                            , new DialogCallBack() {
                                @Override
                                public void onClick(int ret) {
                                    // Only a return value of -1 counts as confirmation and posts
                                    // the payment request for this user.
                                    if (ret == -1) {//支付
                                        final Net request = Net.url(API.MemberMakeFriends.meetPay);
                                        request.param("target_user_id", bean.getUserId());
                                        request.post(new Task<Result>() {
                                            @Override
                                            public void onResult(Result result) {
                                                // Failed results and any code other than the three
                                                // below are ignored without feedback.
                                                if (result.success()) {
                                                    switch (result.code()) {
                                                        case "100"://支付成功
                                                            toFriendIndex();
                                                            break;
                                                        case "10007"://用户资料不存在
                                                            Toast.makeText(context,"用户资料不存在",Toast.LENGTH_SHORT).show();
                                                            break;
                                                        case "200001"://虚拟币不足
                                                            Toast.makeText(context,"虚拟币不足,请充值",Toast.LENGTH_SHORT).show();
                                                            // After the shortage notice, the recharge link from
                                                            // the same pay info is opened.
                                                            UrlScheme.toUrl(context,authorItem.getPayInfo().getVirtualCurrencyRechargeLink());
                                                            break;
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                    break;
                case 3:
                    if (authorItem == null) {
                        return;
                    }
                    // Opens the membership purchase link straight away, without a dialog.
                    UrlScheme.toUrl(context,authorItem.getBuyMemberUrl());
                    break;
            }
        }
    }
    /**
     * context must be an Activity, because of the cast below; it passes the user id and picture
     * URL to the friend page and sets a fade transition.
     */
    public void toFriendIndex() {
        Intent dynamicII = new Intent(context, FriendIndexActivity.class);
        dynamicII.putExtra("userId", bean.getUserId());
        dynamicII.putExtra("picUrl", bean.getPicUrl());
        context.startActivity(dynamicII);
        ((Activity) context).overridePendingTransition(net.duohuo.magapp.R.anim.fade_in, net.duohuo.magapp.R.anim.fade_out);
    }
}
