/*
 * Binds one meet ranking card inside the recycler adapter and handles its taps. The current item
 * is held in a field that each bindValue replaces. bindValue fills the card the same way the
 * list's data view does, and also hides the heart on the signed-in user's own card. A card tap
 * goes through UserApi.afterLogin before it opens an ad link or the friend page. A heart tap
 * either opens the friend page or posts a like; the result handler works on the item captured at
 * tap time and changes the icon only if the holder still shows that item.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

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
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;
import net.duohuo.magappx.membermakefriends.popuview.IndexRunIntoSbPopwindow;
import net.duohuo.magappx.membermakefriends.popuview.MeetMatchingPopwindow;

public class MeetRankListViewHolder extends DataPageRecycleAdapter.MagViewHolder<MeetRankListItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.tv_nickname_age)
    TextView tvNivknameAgeV;
    @BindView(R.id.tv_information)
    TextView tvInformationV;
    @BindView(R.id.iv_love_option)
    ImageView ivLoveOptionV;
    @BindView(R.id.ll_info_box)
    View llInfoBoxV;
    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;
    /**
     * The most recently bound item. The click handlers read it, so a tap acts on whatever was
     * bound last.
     */
    MeetRankListItem item;
    /**
     * Photo size in pixels: the display width less 20dp, with the height at a 295:393 ratio.
     */
    int width;
    int height;
    Context context;
    private int leftMargin;
    private int memberHeight;
    /**
     * The card's root layout. It receives the card tap and is also the anchor for the popup in
     * showPopwindow.
     */
    @BindView(R.id.layout)
    View view;

    public MeetRankListViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_meet_rank_dataview, null));
        width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
        // Example: a 1080px display at density 3 gives a width of 1020 and a height of 1020 * 393
        // / 295 = 1358 after truncation.
        height = width * 393 / 295;
        this.context = context;
        // A 5dp gap and a 13dp height for each membership icon created during binding.
        leftMargin = IUtil.dip2px(context, 5);
        memberHeight = IUtil.dip2px(context, 13);
    }

    @Override
    public void bindValue(MeetRankListItem data, int position) {
        this.item = data;
        // Existing icon children are refilled in order, new ones are appended only past the
        // current child count, and leftover children are hidden. A null or empty list hides the
        // whole row.
        if (item.getMemberGroupIco() != null && item.getMemberGroupIco().size() > 0) {
            llMemberGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getMemberGroupIco().size(); i++) {
                String memberIcFileUrl = item.getMemberGroupIco().get(i);
                if (!TextUtils.isEmpty(memberIcFileUrl)) {
                    if (i < llMemberGroup.getChildCount()) {
                        SimpleDraweeView memberV = (SimpleDraweeView) llMemberGroup.getChildAt(i);
                        memberV.setVisibility(View.VISIBLE);
                        FrescoResizeUtil.loadPic(memberV, memberIcFileUrl);
                    } else {
                        SimpleDraweeView imageView = new SimpleDraweeView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, memberHeight);
                        layoutParams.leftMargin = leftMargin;
                        FrescoResizeUtil.loadPic(imageView, memberIcFileUrl);
                        llMemberGroup.addView(imageView, layoutParams);
                    }
                }
            }
            // With 4 children left from an earlier card and 2 URLs now, children 2 and 3 go GONE,
            // so a recycled row does not keep the previous card's icons.
            for (int i = item.getMemberGroupIco().size(); i < llMemberGroup.getChildCount(); i++) {
                llMemberGroup.getChildAt(i).setVisibility(View.GONE);
            }
        } else {
            llMemberGroup.setVisibility(View.GONE);
        }


        // The field sizes are used here; the local height declared below shadows the field only
        // after this point.
        picV.setWidthAndHeight(width, height);
        picV.loadView(item.getPicUrl(), R.color.image_def);
        tvNivknameAgeV.setText(item.getNickname() + "，" + item.getBirthdayAge());
        int height = item.getHeight();
        int weight = item.getWeight();
        String distance = item.getDistance();
        String activeTimeStr = item.getActiveTimeStr();
        // The text takes the form "170cm，60kg  D，T", with the distance and active-time strings
        // inserted unchanged.
        tvInformationV.setText(height + "cm，" + weight + "kg  " + distance + "，" + activeTimeStr);
        ivLoveOptionV.setImageResource(SafeJsonUtil.getBoolean(item.getIsLike()) ? R.drawable.meet_rank_card_btn_like_f : R.drawable.meet_rank_card_icon_love_n);


        // Ads hide the info box, while the photo stays visible.
        if (SafeJsonUtil.getBoolean(item.getIsAd())) {
            llInfoBoxV.setVisibility(View.GONE);
        } else {
            llInfoBoxV.setVisibility(View.VISIBLE);
        }
        // Compares the item's user id with the stored user id turned into a string. On the
        // signed-in user's own card the heart is hidden, so no like can be sent from it.
        if (item.getUserId().equals("" + Ioc.get(UserPreference.class).userId)) {
            ivLoveOptionV.setVisibility(View.GONE);
        } else {
            ivLoveOptionV.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.layout)
    public void layoutClick() {

        // All tap handling runs inside the onLogin callback of UserApi.afterLogin, including the
        // double-click check, which applies there rather than to the raw tap.
        UserApi.afterLogin(((Activity) context), new UserApi.LoginCallBack() { @Override public void onLogin() {
            if (OnClickUtil.isFastDoubleClick()) {
                return;
            }
            // An ad with an empty link falls through to the friend page; only an ad that has a
            // link opens through UrlScheme.
            if (SafeJsonUtil.getBoolean(item.getIsAd()) && !TextUtils.isEmpty(item.getLink())) {
                UrlScheme.toUrl(context, item.getLink());
            } else {
                /***
                 * 好友首页
                 */
                Intent intent = new Intent(context, FriendIndexActivity.class);
                // FriendIndexActivity receives the user id and photo URL. The fade transition
                // casts context, so it must be an Activity.
                intent.putExtra("userId", item.getUserId());
                intent.putExtra("picUrl", item.getPicUrl());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        }});
    }

    /***
     * 喜欢该用户
     */
    @OnClick(R.id.iv_love_option)
    public void toEncounterOperation() {
        // Repeated quick taps are ignored before either branch runs.
        if (OnClickUtil.isFastDoubleClick()) {
            return;
        }
        /***
         * 1-喜欢过
         * 101-双向奔赴 提示
         * 100-不提示
         */
        if (SafeJsonUtil.getBoolean(item.getIsLike())) {
            /***
             * 已经喜欢过，直接进入好友首页
             */
            Intent intent = new Intent(context, FriendIndexActivity.class);
            intent.putExtra("userId", item.getUserId());
            intent.putExtra("picUrl", item.getPicUrl());
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            return;
        }

        // Same like request as the DataView. The result codes are handled identically, but against
        // the item bound when the like was tapped.
        final MeetRankListItem likedItem = item;
        // The request posts opt_type 2 with the tapped user's id. Progress and toast are off, and
        // onError only calls the base method, so a failure leaves the heart as it was.
        Net request = Net.url(API.MemberMakeFriends.toEncounterOperation);
        request.param("opt_type", 2);
        request.param("target_user_id", item.getUserId());
        request.showProgress(false);
        request.showToast(false);
        request.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();

            }

            @Override
            public void onResult(Result result) {

                // A membership flag of "1" means member. It sets the popup's button label and
                // decides whether the popup closes the activity.
                boolean isMember = "1".equals(SafeJsonUtil.getString(result.json(), "is_make_friends_member"));
                String buttonText = isMember ? "知道了" : "开启会员";

                switch (result.code()) {
                    case "100":
                        // The liked flag is set on the captured item even if the holder has been
                        // rebound since, so that item shows the filled heart the next time it is
                        // bound.
                        likedItem.setIsLike("1");
                        // A reference comparison: after recycling, item points to another card,
                        // and changing the icon then would mark the wrong card.
                        if (item == likedItem) {
                            ivLoveOptionV.setImageResource(R.drawable.meet_rank_card_btn_like_f);
                        }
                        break;
                    case "10005":
                        /***
                         * 资料不完善
                         */
                        Ioc.get(IDialog.class).showDialog(context, "请先完善资料", "上传本人清晰照片，为你提供更优质的匹配体验", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                // Only which == -1 launches the meet editor, for a result with
                                // request_code_perfect_info.
                                if (which == -1) {
                                    UrlSchemeProxy.meetEdit(context).goForResult(IntentUtils.request_code_perfect_info);
                                }
                            }
                        });
                        break;
                    case "101":
                        likedItem.setIsLike("1");
                        if (item == likedItem) {
                            ivLoveOptionV.setImageResource(R.drawable.meet_rank_card_btn_like_f);
                        }
                        /***
                         * 双向奔赴 提示
                         */
                        MeetMatchingPopwindow meetMatchingPopwindow = new MeetMatchingPopwindow(context, likedItem.getUserId(), likedItem.getPicUrl());
                        meetMatchingPopwindow.show(((Activity) context));
                        break;
                    case "10003":
                        // 10003 shows the response's title and des fields in a centred popup. Any
                        // other code leaves the card unchanged.
                        showPopwindow(context.getResources().getDrawable(R.drawable.meet_pop_icon_pal), SafeJsonUtil.getString(result.json(), "title"), SafeJsonUtil.getString(result.json(), "des"), buttonText, isMember);

                        break;
                    default:
                        break;
                }

            }

        });

    }

    /**
     * Anchors the popup on the card's root layout. Its button always dismisses the popup and, for
     * non-members, also finishes the hosting activity.
     */
    public void showPopwindow(Drawable picImg, String title, String des, String bottomBtnText, boolean isMember) {
        IndexRunIntoSbPopwindow runIntoSbPopwindow = new IndexRunIntoSbPopwindow(context, picImg, title, des, bottomBtnText);
        runIntoSbPopwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        runIntoSbPopwindow.addClickCallback(new IndexRunIntoSbPopwindow.ClickCallback() {
            @Override
            public void clickCallback() {
                runIntoSbPopwindow.dismiss();
                if (!isMember) {
                    /***
                     * 返回list页
                     */
                    ((Activity) context).finish();
                }
            }
        });
    }
}
