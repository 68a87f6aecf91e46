/*
 * Shows a gift-giving strip: a count line such as '12人送礼物', up to six giver avatars, and a
 * ViewFlipper that cycles one text line per gift. bindView rebuilds all of this from a JSONObject
 * each time. It shows an empty view instead of the strip when there are no gifts, and it collapses
 * the whole item when the data is null. Tapping the arrow opens the data's link, and tapping the
 * icon opens a GiftPopWindow; both wait for UserApi.afterLogin, and a successful gift is reported
 * through OnGiftViewListener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 秀场送礼列表
 *
 */
@Deprecated
public class ShowGiveGiftDataView extends DataView<JSONObject> {

    @BindView(R.id.padding)
    View paddingV;
    @BindView(R.id.item)
    View itemV;
    @BindView(R.id.flipper)
    ViewFlipper fiipperV;
    @BindView(R.id.gift_view)
    View giftView;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.text)
    TextView textView;
    @BindView(R.id.gift_head_all)
    ImageView giftHeadAllV;
    @BindView(R.id.gift_empty)
    View giftEmpty;
    @BindView(R.id.icon)
    FrescoImageView iconV;
    /**
     * bindView indexes these slots by entry position, so its cap of six keeps every index inside
     * this array.
     */
    @BindViews({R.id.gift_head1,R.id.gift_head2, R.id.gift_head3, R.id.gift_head4, R.id.gift_head5, R.id.gift_head6})
    FrescoImageView[] giftHeadsv;
    LayoutInflater inflater;

    public ShowGiveGiftDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_give_gife_data_view, null));
        this.inflater = LayoutInflater.from(context);
        // The icon image is set once here, not in bindView, so rebinding never changes it.
        iconV.setImageResource(R.drawable.gift_icon_give);
    }

    @Override
    public void bindView(JSONObject data) {
        if (data != null){
            fiipperV.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
            fiipperV.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
            // Only the count digits are coloured: for gift_giving_num '12' the text is '12人送礼物'
            // and the red span covers characters 0 to 2. When the key is absent, the previous text
            // stays.
            String desc = data.getString("gift_giving_num");
            if (desc != null) {
                SpannableString ss = new SpannableString(desc + "人送礼物");
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gife_red)), 0, desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            }
            int  end = 0;
            JSONArray giftInfoArray = SafeJsonUtil.getJSONArray(data,"gift_info");

            //头像
            giftHeadAllV.setVisibility(View.GONE);
            for (int i = 0; i < giftHeadsv.length; i++) {
                giftHeadsv[i].setVisibility(View.GONE);
            }
            // end is the number of entries shown, capped at six. For example, 9 entries give end
            // 6, 4 entries give 4, and an empty array gives 0 and the empty view.
            if(giftInfoArray.size() > 6){
                end = 6;
            }else {
                end = giftInfoArray.size();
            }
            if(end > 0){
                giftView.setVisibility(View.VISIBLE);
                giftEmpty.setVisibility(View.GONE);
                for (int i = 0; i < end; i++) {
                    JSONObject temp = giftInfoArray.getJSONObject(i);
                    // A null entry leaves its slot hidden, so a gap can appear among the visible
                    // avatars.
                    if(temp != null){
                        giftHeadsv[i].setVisibility(View.VISIBLE);
                        giftHeadsv[i].loadCircleView(temp.getString("from_user_head"), R.drawable.default_avatar, true);
                    }
                }
                fiipperV.removeAllViews();
                //礼物
                for (int i = 0; i < end; i++) {
                    JSONObject temp = giftInfoArray.getJSONObject(i);
                    if(temp!=null){
                        // Each line is user name + '送出 ' + gift name + ' x' + sum_num. For a gift
                        // name of 4 characters and sum_num '2', the red span starts right after
                        // '送出 ' and runs 7 characters, and the part before it is grey. A missing
                        // gift name becomes an empty string, so its length counts as 0.
                        String username = temp.getString("from_user_name") + "送出 ";
                        String giftname = temp.getString("name")==null? "" : temp.getString("name");
                        String giftNum = " x"+temp.getString("sum_num");
                        SpannableString giftSS = new SpannableString(username + giftname + giftNum);
                        giftSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gife_red)), username.length(), username.length()+(giftname+giftNum).length(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        giftSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.grey_dark)), 0, username.length(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        TextView tv = new TextView(context);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                        tv.setMaxEms(1);
                        // Older views are removed before this loop, so each bind shows only the
                        // current lines in the flipper.
                        fiipperV.addView(tv);
                        tv.setText(giftSS);
                    }
                }
                // Flipping starts whenever end is above zero, and the else branch stops it so that
                // an empty list does not keep animating.
                fiipperV.startFlipping();
                giftHeadAllV.setVisibility(View.VISIBLE);
            }else{
                giftView.setVisibility(View.GONE);
                giftEmpty.setVisibility(View.VISIBLE);
                fiipperV.stopFlipping();
            }
        } else {
            // Null data collapses the whole item rather than showing the empty view.
            itemV.setVisibility(View.GONE);
            giftView.setVisibility(View.GONE);
            lineV.setVisibility(View.GONE);
            iconV.setVisibility(View.GONE);
            paddingV.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the data's link after login. The link is read inside the callback, so it comes from
     * whatever data is bound when login completes, and an empty or missing link does nothing.
     */
    @OnClick(R.id.gift_head_all)
    public void giftHeadAllClick() {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String gift_info_link = getData().getString("link");
                if(TextUtils.isEmpty(gift_info_link)) return;
                UrlScheme.toUrl(getContext(),gift_info_link);
            }
        });
    }

    /**
     * Returns early without data. Otherwise, after login, it opens a GiftPopWindow for the data's
     * to_user_id and id and shows it on the host, so the context must be an Activity for the casts
     * to succeed.
     */
    @OnClick(R.id.icon)
    public void iconClick() {
        if(getData() == null) return;
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                GiftPopWindow popWindow = new GiftPopWindow((Activity)getContext(), getData().getString("to_user_id"), getData().getString("id"), 3);
                popWindow.show((Activity)getContext());
                popWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                    @Override
                    public void onUserGivingGiftListener(JSONObject response) {
                        //获取礼物成功回调
                        if(onGiftViewListener != null){
                            onGiftViewListener.onGiftViewListener();
                        }
                    }

                    @Override
                    public void onGivingGiftListener(JSONObject response) {

                    }
                });
            }
        });

    }

    /**
     * Optional; when it is unset, a successful gift from iconClick is simply not reported.
     */
    OnGiftViewListener onGiftViewListener;
    public void setOnGiftViewListener(OnGiftViewListener onGiftViewListener){
        this.onGiftViewListener = onGiftViewListener;
    }
    /**
     * The callback takes no arguments, so the receiver learns only that a gift was given and must
     * reload any data it needs itself.
     */
    public interface OnGiftViewListener{
        void onGiftViewListener();
    }

}
