/*
 * Shows make-friends profile cards in a RecyclerView, one full-size card per MakeFriendsListItem.
 * Each holder's constructor works out a card width and height from the screen size and stores them
 * in the adapter's shared width and height fields. onBindViewHolder then passes those fields to
 * the picture view, so it relies on a holder having been created first. Binding fills the text,
 * the super-like badge and a reusable row of member-group icons. A picture tap goes through
 * UserApi.afterLogin before opening FriendIndexActivity, and refresh swaps the whole list and
 * redraws everything.
 */
package net.duohuo.magappx.membermakefriends.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Must be an Activity: the picture click casts it to Activity, both for afterLogin and for the
     * transition.
     */
    Context mContext;
    List<MakeFriendsListItem> mList;
    private clickCallBack clickCallBack;

    /**
     * Card size in pixels. Every CardViewHolder constructor writes these and onBindViewHolder
     * reads them; all holders compute the same values.
     */
    int width;
    int height;
    /**
     * True makes the holder subtract an extra 52dp for the action controls, which gives a shorter
     * card.
     */
    boolean isFragment;



    public CardAdapter(Context mContext, List<MakeFriendsListItem> mList, boolean isFragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.isFragment = isFragment;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes to that list show only
     * after another notify call.
     */
    public void refresh(List<MakeFriendsListItem> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.index_runintosb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mList != null){
            MakeFriendsListItem item = mList.get(position);
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            //默认全部不显示标签
            cardViewHolder.disLikeV.setVisibility(View.GONE);
            cardViewHolder.likeV.setVisibility(View.GONE);
            cardViewHolder.supperLikeV.setVisibility(View.GONE);
            // Only the string "1" shows the badge. Any other value, including null, hides it,
            // which also resets a recycled holder.
            if ("1".equals(item.getIsSuperLikeMe())){
                cardViewHolder.taSupperLikeV.setVisibility(View.VISIBLE);
            }else {
                cardViewHolder.taSupperLikeV.setVisibility(View.GONE);
            }

            // Icons are bound into existing children first, so a recycled holder does not grow a
            // new row on every bind. Example: 3 icons and 5 children reuse children 0 to 2 and
            // hide 3 and 4; 5 icons and 3 children reuse 0 to 2 and append two new views.
            if (item.getMemberGroupIco() != null && item.getMemberGroupIco().size() > 0) {
                cardViewHolder.llMemberGroup.setVisibility(View.VISIBLE);
                //绑定会员组图标，已有子视图复用，不够时新建
                for (int i = 0; i < item.getMemberGroupIco().size(); i++) {
                    String icon = item.getMemberGroupIco().get(i);
                    if (!TextUtils.isEmpty(icon)) {
                        if (i < cardViewHolder.llMemberGroup.getChildCount()) {
                            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) cardViewHolder.llMemberGroup.getChildAt(i);
                            simpleDraweeView.setVisibility(View.VISIBLE);
                            FrescoResizeUtil.loadPic(simpleDraweeView, icon);
                        } else {
                            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(mContext);
                            // New icon views are 13dp tall, take their width from the image and
                            // get 5dp of space on the left, using the sizes set in the holder
                            // constructor.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, cardViewHolder.memberHeight);
                            layoutParams.leftMargin = cardViewHolder.leftMargin;
                            FrescoResizeUtil.loadPic(simpleDraweeView, icon);
                            cardViewHolder.llMemberGroup.addView(simpleDraweeView, layoutParams);
                        }
                    }
                }
                //隐藏多余的图标视图
                for (int i = item.getMemberGroupIco().size(); i < cardViewHolder.llMemberGroup.getChildCount(); i++) {
                    cardViewHolder.llMemberGroup.getChildAt(i).setVisibility(View.GONE);
                }
            } else {
                cardViewHolder.llMemberGroup.setVisibility(View.GONE);
            }


            // Uses the adapter's int width and height from the holder constructor. The String
            // height declared below only shadows the field after this line.
            cardViewHolder.picV.setWidthAndHeight(width,height);
            cardViewHolder.picV.loadView(item.getPicUrl(),R.color.image_def);
            cardViewHolder.nameAgeV.setText(item.getNickname() + "，" + item.getBirthdayAge());
            String height = "", weight = "", distance = "";

            // Height and weight are left out when empty or "0", and distance only when empty; each
            // part that stays ends with a full-width comma. Example: height "170", weight "0" and
            // distance "1.2km" give "170cm，1.2km，" followed by the active-time text.
            height = !TextUtils.isEmpty(item.getHeight()) && !"0".equals(item.getHeight()) ? item.getHeight() + "cm，" : "";
            weight = !TextUtils.isEmpty(item.getWeight())&&!"0".equals(item.getWeight()) ? item.getWeight() + "kg， " : "";
            distance = !TextUtils.isEmpty(item.getDistance()) ? item.getDistance() + "，" : "";
            String activeTimeStr = item.getActiveTimeStr();
            cardViewHolder.otherInfoV.setText(height + weight + distance + activeTimeStr);

            // A new listener is set on every bind, so it captures the item bound at this position.
            cardViewHolder.picV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserApi.afterLogin((Activity) mContext, new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            Intent intent = new Intent();
                            intent.setClass(mContext, FriendIndexActivity.class);
                            intent.putExtra("picUrl", item.getPicUrl());
                            intent.putExtra("userId", item.getUserId() + "");
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                }
            });

        }

    }



    public void clickCallBack(clickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }




    /**
     * An inner, not static, class, because its constructor reads mContext and isFragment and
     * writes the adapter's width and height.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view)
        ViewGroup viewV;
        @BindView(R.id.layout)
        ViewGroup layoutV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.name_age)
        TextView nameAgeV;
        @BindView(R.id.other_info)
        TextView otherInfoV;
        @BindView(R.id.dislike)
        ImageView disLikeV;
        @BindView(R.id.like)
        ImageView likeV;
        @BindView(R.id.supper_like)
        ImageView supperLikeV;
        @BindView(R.id.ta_supper_like)
        ImageView taSupperLikeV;
        @BindView(R.id.ll_member_group)
        LinearLayout llMemberGroup;
        private int leftMargin;
        private int memberHeight;


        @BindColor(R.color.white)
        int white;
        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Spacing and height for the member-group icon views that onBindViewHolder creates.
            leftMargin = IUtil.dip2px(mContext, 5);
            memberHeight = IUtil.dip2px(mContext, 13);


            // Example, if dip2px gives 3 px per dp on a screen 2340 px tall: the fragment case
            // subtracts 115+48+52+30 = 245dp = 735 px and leaves 1605 px; the other case subtracts
            // 193dp = 579 px and leaves 1761 px.
            if (isFragment) {
                //屏幕高度减去其余组件占用的高度
                height = IUtil.getDisplayHeight() //手机屏幕高度
                        - IUtil.dip2px(mContext,115) //标题1和标题2的整体像素
                        - IUtil.dip2px(mContext,48)//底部导航的高度
                        - IUtil.dip2px(mContext,52)//操作组件的高度
                        - IUtil.dip2px(mContext,30);//自身padding高度
            } else {
                height = IUtil.getDisplayHeight() - IUtil.dip2px(mContext,115)-IUtil.dip2px(mContext,48)-IUtil.dip2px(mContext,30);
            }

            // The inner layout and the outer view get the same height, so the card fills the space
            // worked out above.
            ViewGroup.LayoutParams layoutParams = layoutV.getLayoutParams();
            layoutParams.height = height;
            layoutV.setLayoutParams(layoutParams);


            //屏幕宽度减去左右边距
            width = IUtil.getDisplayWidth()-IUtil.dip2px(mContext,20);
            // Example: a screen 1080 px wide at 3 px per dp gives 1080 - 60 = 1020 px.
            ViewGroup.LayoutParams viewParams = viewV.getLayoutParams();
            viewParams.height = height;
            viewParams.width = width;
            viewV.setLayoutParams(viewParams);

        }
    }




    public interface clickCallBack {
        void clickCallBck();
    }


}
