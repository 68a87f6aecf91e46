/*
 * Renders a membership card block. bindView shows or hides the block and fills the nested top
 * blank, title row and bottom blank views. When logged out it paints the card from the item's own
 * fields; when logged in it asks for the member card. getMemberCardData stores the response in the
 * data field and layoutBoxClick reads it, so the logged-in tap needs a successful response first.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.dataview.model.UserMemberItem;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class UserMemberDataView extends DataView<UserMemberItem> {

    @BindView(R.id.layout_box)
    View layoutBoxV;
    @BindView(R.id.bg)
    FrescoImageView bgV;
    @BindView(butterknife.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.member_title)
    TextView memberTitleV;
    @BindView(R.id.end_time)
    TextView endTimeV;
    @BindView(R.id.user_member)
    TextView userMemberV;
    @BindView(R.id.padding2)
    View padding2V;
    @BindColor(R.color.image_def)
    int image_def;

    /**
     * Holds the last successful member card response. It stays null until a request succeeds and
     * is not cleared by later failures.
     */
    private JSONObject data;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    /**
     * Tints the drawable by multiplying it with the text view's current color, so callers must set
     * the text color first. The icon is sized 12dp by 12dp and placed on the right.
     */
    public void setDrawableRight(TextView textView, int colorsId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), colorsId);
        drawable.setColorFilter(textView.getCurrentTextColor(), PorterDuff.Mode.MULTIPLY);
        drawable.setBounds(0, 0, IUtil.dip2px(getContext(), 12),
                IUtil.dip2px(getContext(), 12));
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    public UserMemberDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_member_data_view, null);
        setView(view);
        // layoutBoxV and image_def are used right after setView, so they must already be bound by
        // then. The box gets 10dp rounded corners filled with image_def.
        ShapeUtil.shapeRect(layoutBoxV, IUtil.dip2px(context, 10), image_def);
        // The three helper views bind to child views of the same inflated layout and are driven
        // from bindView.
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
    }

    @Override
    public void bindView(UserMemberItem data) {
        // An item whose isShow is false hides the whole layout and returns before any other view
        // is touched. A shown item makes the layout visible again, undoing an earlier hide.
        if (data != null && !data.isShow()) {
            getRootView().findViewById(com.haodanku.sdk.R.id.layout).setVisibility(View.GONE);
            return;
        }
        getRootView().findViewById(com.haodanku.sdk.R.id.layout).setVisibility(View.VISIBLE);

        topBlankDataView.setData(data.getTop_blank());
        // The bottom blank is set to "2" only when an adapter is attached and its wrap layout id
        // is 0.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(), data.isTitle_show(), false));
        PicSetUitl.setasCircle(bgV, IUtil.dip2px(getContext(), 10));
        // When logged in, the card waits for the member card response, and until it arrives the
        // views keep their previous contents.
        if (UserApi.checkLogin()) {  //处于登录状态
            getMemberCardData();
        } else {
            memberTitleV.setText(data.getMembercardTitle());
            endTimeV.setText(data.getMemberCarddesc());
            userMemberV.setText(data.getButtonText());
            bgV.loadView(data.getBackgroundPic(), R.color.image_def);
            iconV.setVisibility(View.GONE);
            padding2V.setVisibility(View.GONE);
            // Font type "1" gives dark brown #8f6936 for all three texts and the button stroke.
            // Any other value, null included, gives white #ffffff.
            memberTitleV.setTextColor(Color.parseColor("1".equals(data.getFontType()) ? "#8f6936" : "#ffffff"));
            endTimeV.setTextColor(Color.parseColor("1".equals(data.getFontType()) ? "#8f6936" : "#ffffff"));
            userMemberV.setTextColor(Color.parseColor("1".equals(data.getFontType()) ? "#8f6936" : "#ffffff"));
            ShapeUtil.shapeRectStroke(userMemberV, IUtil.dip2px(context, 11), IUtil.dip2px(context, 1), (!"1".equals(data.getFontType())) ? "#ffffff" : "#8f6936", "#00000000");
            // The arrow is set after the color calls because setDrawableRight tints it with
            // endTimeV's current text color.
            setDrawableRight(endTimeV, R.drawable.arrow_right_white);
        }
    }


    /**
     * Fetches the member card asynchronously and, on success, repaints the card from the response.
     * A failed result changes nothing.
     */
    private void getMemberCardData() {
        Net.url(API.User.memberCard).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    data = result.getData();
                    boolean vip_open = SafeJsonUtil.getBoolean(data, "vip_open"); // vip_open true 是会员
                    int fontType = SafeJsonUtil.getInteger(data, "font_type");   //  font_type 为1时用深色字体
                    String backgroundPic = SafeJsonUtil.getString(data, "background_pic");
                    // An empty background_pic falls back to the bound item's own background
                    // picture, if an item is bound.
                    if (TextUtils.isEmpty(backgroundPic)) {
                        if (UserMemberDataView.this.getData() != null) {
                            backgroundPic = UserMemberDataView.this.getData().getBackgroundPic();
                        }
                    }
                    bgV.loadView(backgroundPic, R.color.image_def);
                    FrescoResizeUtil.loadPic(iconV, API.fixUrl(SafeJsonUtil.getString(data, "icon")));
                    iconV.setVisibility(vip_open ? View.VISIBLE : View.GONE);
                    padding2V.setVisibility(vip_open ? View.VISIBLE : View.GONE);
                    memberTitleV.setText(SafeJsonUtil.getString(data, "member_card_title"));
                    endTimeV.setText(SafeJsonUtil.getString(data, "member_card_desc"));
                    userMemberV.setText(SafeJsonUtil.getString(data, "button_text"));
                    // Here font_type is read as an integer, so 1 picks #8f6936 and any other
                    // number picks #ffffff.
                    memberTitleV.setTextColor(Color.parseColor(fontType == 1 ? "#8f6936" : "#ffffff"));
                    endTimeV.setTextColor(Color.parseColor(fontType == 1 ? "#8f6936" : "#ffffff"));
                    userMemberV.setTextColor(Color.parseColor(fontType == 1 ? "#8f6936" : "#ffffff"));
                    ShapeUtil.shapeRectStroke(userMemberV, IUtil.dip2px(getContext(), 11), IUtil.dip2px(context, 1), (fontType != 1) ? "#ffffff" : "#8f6936", "#00000000");
                    // Members get the icon and padding shown and no arrow on the description.
                    // Non-members get the arrow and no icon.
                    if (vip_open) {
                        endTimeV.setCompoundDrawables(null, null, null, null);
                    } else {
                        setDrawableRight(endTimeV, R.drawable.arrow_right_white);
                    }
                }
            }
        });
    }

    /**
     * When logged in, the tap opens the link from the last member card response and does nothing
     * if none has arrived. When logged out, it opens the bound item's link.
     */
    @OnClick(R.id.layout_box)
    public void layoutBoxClick() {

        if (UserApi.checkLogin()) {  //处于登录状态
            if (data != null) {
                UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(data, "link"));
            }
        } else {
            if (getContext() != null)
                UrlScheme.toUrl(getContext(), getData().getLink());
        }
    }


}
