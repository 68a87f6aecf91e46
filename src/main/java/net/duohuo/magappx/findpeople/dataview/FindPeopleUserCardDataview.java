/*
 * Binds a FindPeopleUser to a people-finder card showing avatar, pendant, certification badge,
 * name, description, distance with last-login text, signature, a row of tag chips and a follow
 * button. bindView fits the tag chips into a pixel budget held in leftWidth, adding chips until
 * the next one would not fit and then ending the row with a "···" chip. onAttention follows the
 * user once login has run: it sends the request, sets is_fans at once and redraws, and puts the
 * flag back if the request fails. Tapping the card opens the user's home page through
 * UrlSchemeProxy.
 */
package net.duohuo.magappx.findpeople.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.findpeople.model.FindPeopleUser;
import net.duohuo.magappx.main.login.UserApi;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FindPeopleUserCardDataview extends DataView<FindPeopleUser> {
    @BindView(R.id.head)
    FrescoImageView avatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.head_pendant)
    FrescoImageView headPendant;
    @BindView(R.id.desc)
    TextView descV;
    @BindView(R.id.distance)
    TextView distanceV;
    @BindView(R.id.info)
    TextView infoV;
    @BindView(R.id.tag_count)
    TextView tagCountV;
    @BindView(R.id.attention)
    TextView attentionV;
    @BindView(R.id.taglayout)
    LinearLayout taglayoutV;
    @BindView(R.id.infolayout)
    LinearLayout infolayoutV;
    UserNameDataView userNameDataView;

    /**
     * Pixel budget for the tag row: the display width less dip2px(70). It is computed once per
     * instance when the card is built, so later width changes are not seen.
     */
    int leftWidth =  IUtil.getDisplayWidth() - IUtil.dip2px(Ioc.getApplicationContext(),70);

    public FindPeopleUserCardDataview(Context context) {
        // Default card layout; the other constructor lets a caller pass another layout that holds
        // the same ids.
        this(context, R.layout.dataview_findpeople_user_card);
    }

    /**
     * The grid of three a row passes its narrow card layout, which holds the same ids.
     */
    public FindPeopleUserCardDataview(Context context, int layoutId) {
        super(context);
        // Inflated with no parent, then set as the card's view; the same root is handed to
        // UserNameDataView, which fills the name part of the card.
        View rootView = LayoutInflater.from(context).inflate(layoutId, null);
        setView(rootView);
        userNameDataView = new UserNameDataView(context, rootView);
    }

    @Override
    public void bindView(FindPeopleUser data) {
        avatar.loadView(getData().getHead(), R.drawable.default_avatar, true);
        FrescoUtils.loadGifOnce(headPendant, data.getHeadPendantUrl());
        // An empty or null certification URL hides the badge; otherwise it loads with image_def as
        // the placeholder.
        if (TextUtils.isEmpty(getData().getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(getData().getCertPicUrl(), R.color.image_def);
        }
        userNameDataView.setData(data);
        descV.setText(data.mf_desc);
        // The "·" separator appears only when both parts are non-empty; a null part prints as "".
        // For example, distance "1.2km" with an empty login string gives "1.2km".
        String partingLine = !TextUtils.isEmpty(data.distance) && !TextUtils.isEmpty(data.last_login_time_str) ? "·" : "";
        distanceV.setText((data.distance == null ? "" : data.distance) + partingLine + (data.last_login_time_str == null ? "" : data.last_login_time_str));

        // The signature row is hidden when sign is empty.
        if (!TextUtils.isEmpty(data.sign)) {
            infoV.setText(data.sign);
            infolayoutV.setVisibility(View.VISIBLE);
        } else {
            infolayoutV.setVisibility(View.GONE);
        }
        tagCountV.setText("有" + data.tag_count + "个标签");

        // Only the first two children of the tag row are kept. Later children are chips left by an
        // earlier bind, and they are removed so that a reused card does not pile up old tags.
        if (taglayoutV.getChildCount() > 2) {
            taglayoutV.removeViews(2, taglayoutV.getChildCount() - 2);
        }

        // tag_arr must be non-null here because size() is called on it.
        if (data.tag_arr.size() > 0) {
            // Width of the "有N个标签" text plus 4dp of spacing, taken out of the budget before any
            // tag is placed.
            int tagCountWidth = SimplePagerTitleView.getTextWidth(tagCountV.getPaint(), tagCountV.getText() + "", 0) + IUtil.dip2px(getContext(), 4);
            //计算“···”的宽度
            View moreView = LayoutInflater.from(getContext()).inflate(R.layout.findpeople_card_tag_item, null);
            // moreView is inflated first so its text paint can be used to measure, and the same
            // view is later added as the real "···" chip.
            TextView tagView = moreView.findViewById(R.id.tag);
            tagView.setText("···");
            // A chip's width is its text width plus 18dp. The same formula is used for every tag
            // in the loops below.
            int moreWidth = SimplePagerTitleView.getTextWidth(tagView.getPaint(), "···", 0) + IUtil.dip2px(getContext(), 18);
            //总内容宽度-(标签数量宽度+更多提示宽度)
            int contentWidth = leftWidth - tagCountWidth - moreWidth;
            //计算可显示的标签数量
            int lastTag = data.tag_arr.size();
            // Each tag's chip width is subtracted from the remaining width. The first tag that
            // takes it to zero or below sets lastTag, so only tags before it are shown. Example:
            // with a budget of 300 and chips of 120 each, the remainders are 180, 60 and -60, so
            // lastTag is 2.
            for (int i = 0; i < data.tag_arr.size(); i++) {
                contentWidth -= SimplePagerTitleView.getTextWidth(tagView.getPaint(), data.tag_arr.get(i) + "", 0) + IUtil.dip2px(getContext(), 18);
                if (contentWidth <= 0) {
                    lastTag = i;
                    break;
                }
            }

            //只有最后一个标签放不下时，若其宽度不超过“···”，则用它代替“···”全部显示
            if(lastTag == data.tag_arr.size() - 1){
                // The budget already reserved moreWidth for "···". If the last tag is no wider
                // than that, it takes the reserved space and lastTag becomes size, so every tag is
                // shown and no "···" chip is added.
                int lastTagWidth = SimplePagerTitleView.getTextWidth(tagView.getPaint(), data.tag_arr.get(lastTag) + "", 0) + IUtil.dip2px(getContext(), 18);
                lastTag = lastTagWidth > moreWidth ? lastTag : data.tag_arr.size();
            }
            // hasMore is true when at least one tag was left out.
            boolean hasMore = lastTag >= data.tag_arr.size() ? false : true;
            for (int i = 0; i < lastTag; i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.findpeople_card_tag_item, null);
                TextView tag = view.findViewById(R.id.tag);
                tag.setText(data.tag_arr.get(i));
                taglayoutV.addView(view);
            }
            if (hasMore) {
                taglayoutV.addView(moreView);
            }
        }
        // Visibility follows tag_count, not tag_arr. A positive count with an empty array still
        // shows the row, holding only the count text.
        taglayoutV.setVisibility(data.tag_count > 0 ? View.VISIBLE : View.GONE);
        // is_fans 是否关注
        if (data.is_fans) {
            attentionV.setText("已关注");
            attentionV.setTextColor(Color.parseColor("#999999"));
            attentionV.setBackground(getContext().getDrawable(R.drawable.bg_findpeople_attentioned));
        } else {
            attentionV.setText("+关注");
            attentionV.setTextColor(ContextCompat.getColor(getContext(), R.color.link));
            attentionV.setBackground(getContext().getDrawable(R.drawable.bg_findpeople_add_attention));
        }
    }


    @OnClick(R.id.attention)
    public void onAttention(View v) {
        // A card already marked as followed ignores the tap; this button never unfollows.
        if (getData().is_fans) {
            return;
        }
        // getContext() must be an Activity, or this cast throws.
        UserApi.afterLogin(((Activity) getContext()), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net api = Net.url("https://api.example/mag/user/v1/UserRelation/fansAdd");
                api.param("user_id", getData().user_id);
                // The user shown at tap time is captured, because the card may be rebound to
                // another user before the reply. onError resets that captured object and redraws
                // only if this card still shows it.
                final FindPeopleUser user = getData();
                api.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // A reply that is not a success is handled the same way as a network
                        // error.
                        if (!result.success()) {
                            onError();
                        }
                    }

                    @Override
                    public void onError() {
                        user.is_fans = false;
                        if (getData() == user) {
                            notifyChange();
                        }
                    }
                });
                // The flag is set right after the request is issued, without waiting for the
                // reply, so the button switches to "已关注" at once. onError reverts it.
                getData().is_fans = true;
                //需要动态刷新一次
                notifyChange();
            }
        });
    }

    @OnClick(R.id.layout)
    public void toUserHome(View view) {
        // Opens the home page of the bound user_id.
        UrlSchemeProxy.userHome(getContext())
                .userId(getData().user_id)
                .go();
    }
}
