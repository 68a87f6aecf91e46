/*
 * Shows a topic's detail header: cover banner, icon, title, counts, participant avatars, optional
 * sponsor and winner rows, the initiator, and rules HTML in a web view. bindView chooses between
 * two layouts from the topic style, then fills each section in turn and calls bindInitiator for
 * the avatar row. Taps on the participant box or the list entry reach activeListClick, which reads
 * the data stored by the base class and opens the participant list for that topic.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.circle.show.model.TopicInfo;
import net.duohuo.magappx.circle.show.model.TopicUser;
import net.duohuo.magappx.common.util.SplitArrayUtil;

public class ShowTopicHeadTwoDataView extends DataView<TopicInfo> {
    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.participant_box)
    LinearLayout participantBoxV;

    @BindViews({R.id.participant_one, R.id.participant_second, R.id.participant_third, R.id.participant_fourth})
    FrescoImageView[] participantVs;
    @BindView(R.id.initiator)
    FrescoImageView initiatorV;

    @BindView(R.id.headBg)
    FrescoImageView headBgV;

    @BindView(R.id.contentbox)
    View contentBoxV;

    @BindView(R.id.watchCount)
    TextView watchCountV;

    @BindView(R.id.participantCount)
    TextView participantCountV;

    @BindView(R.id.dynamicCount)
    TextView dynamicCountV;

    @BindView(R.id.topicTitle)
    TextView topicTitleV;

    @BindView(R.id.initiatorName)
    TextView initiatorNameV;

    @BindView(R.id.webView)
    MagBizWebView webView;


    /**
     * Replaced by the real screen width in the constructor and used to size the banner.
     */
    int displayWidth = 500;

    @BindView(R.id.style2)
    View boxStyle2;//一级分类为样式2的才显示的

    @BindView(R.id.animate_box)
    View animateBoxV;
    @BindView(R.id.infomation)
    TextView infomationV;

    @BindView(R.id.titleStyle2)
    TextView titleStyle2V;

    @BindView(R.id.shadow_style2)
    View shadowStyle2V;

    @BindView(R.id.line)
    View lineV;

    @BindView(R.id.box_sponsor_merchant)
    LinearLayout boxSponsorMerchant;//赞助商标签盒子

    @BindView(R.id.box_win_user)
    LinearLayout boxWinUser;//中奖标签盒子

    @BindView(R.id.sponsorMerchant_label)
    View sponsorMerchantLabel;//赞助商及合作伙伴label

    @BindView(R.id.winuser_label)
    View winuserLabel;//中奖用户


    boolean loadFinished = false;


    public ShowTopicHeadTwoDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_topic_head_two, null));
        displayWidth = IUtil.getDisplayWidth();
        initWebView();
    }

    @Override
    public void bindView(TopicInfo data) {
        if (data == null) {
            return;
        }
        // Only style "1" counts here, and any other value, null included, takes the other branch.
        // With it the content box and line show while the style2 box, second title and shadow
        // hide; otherwise the reverse.
        boolean isStyle2 = "1".equals(data.getTopic_style());

        contentBoxV.setVisibility(isStyle2 ? View.VISIBLE : View.GONE);
        lineV.setVisibility(isStyle2 ? View.VISIBLE : View.GONE);
        boxStyle2.setVisibility(isStyle2 ? View.GONE : View.VISIBLE);
        titleStyle2V.setVisibility(isStyle2 ? View.GONE : View.VISIBLE);
        shadowStyle2V.setVisibility(isStyle2 ? View.GONE : View.VISIBLE);
        // Outside this style the web view's margins are cleared.
        if (!isStyle2) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webView.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            webView.setLayoutParams(lp);
        }
        // The banner spans the screen at a 640:276 ratio: 1080px wide gives 1080*276/640 = 465px
        // after integer division.
        if (!TextUtils.isEmpty(data.getCoverPicTburl())) {
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) headBgV.getLayoutParams();
            rp.width = displayWidth;
            rp.height = displayWidth * 276 / 640;
            headBgV.setLayoutParams(rp);
            headBgV.loadView(data.getCoverPicTburl(), R.color.grey_bg);
        } else {
            // Without a cover the banner is hidden only in style "1", while the content box loses
            // its margins in both styles.
            if (isStyle2) {
                headBgV.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentBoxV.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            contentBoxV.setLayoutParams(lp);
        }
        headV.loadView(data.getIconTburl(), R.color.image_def);
        headV.asCircle(IUtil.dip2px(context, 2));

        topicTitleV.setText("#" + data.getName() + "#");
        titleStyle2V.setText("#" + data.getName() + "#");
        watchCountV.setText(data.getWatchCount());
        participantCountV.setText(data.getParticipationCount());
        dynamicCountV.setText(data.getDynamicCount());

        String watch = data.getWatchCount();
        String participate = data.getParticipationCount();
        String dynamic = data.getDynamicCount();
        // Joins the three count strings into one summary line.
        infomationV.setText(watch + "围观 | " + participate + "参与 | " + dynamic + "动态");


        // The sponsor section shows only when the sponsor JSON has is_show true; its "info" member
        // is then parsed into a user list.
        boolean is_show_sponsor_merchant = SafeJsonUtil.getBoolean(data.getSponsor_merchant(), "is_show");
        boxSponsorMerchant.setVisibility(is_show_sponsor_merchant ? View.VISIBLE : View.GONE);
        sponsorMerchantLabel.setVisibility(is_show_sponsor_merchant ? View.VISIBLE : View.GONE);
        if (is_show_sponsor_merchant) {
            List<TopicUser> sponsor_merchant = SafeJsonUtil.parseList(SafeJsonUtil.getString(data.getSponsor_merchant(), "info"), TopicUser.class);
            if (sponsor_merchant.size() > 0) {
                // Users are split into two groups, and each group becomes a horizontal row of
                // TopicWinUserDataView items, each given the total user count. Old rows are
                // removed just before rebuilding so rebinding adds no duplicates; an empty list
                // leaves the box as it was.
                List<List<TopicUser>> divideArrays_sponsor_merchant = SplitArrayUtil.getInstance().getList(sponsor_merchant, 2);//平均分配到2个父容器中
                boxSponsorMerchant.removeAllViews();
                for (int i = 0; i < divideArrays_sponsor_merchant.size(); i++) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int j = 0; j < divideArrays_sponsor_merchant.get(i).size(); j++) {
                        TopicWinUserDataView topicWinUserDataView = new TopicWinUserDataView(context, sponsor_merchant.size());
                        topicWinUserDataView.setData(divideArrays_sponsor_merchant.get(i).get(j));
                        View view = topicWinUserDataView.getRootView();
                        linearLayout.addView(view);

                    }
                    boxSponsorMerchant.addView(linearLayout);
                }
            }
        }
        //中奖用户
        boolean is_show_win_user = SafeJsonUtil.getBoolean(data.getWin_user(), "is_show");
        boxWinUser.setVisibility(is_show_win_user ? View.VISIBLE : View.GONE);
        winuserLabel.setVisibility(is_show_win_user ? View.VISIBLE : View.GONE);
        if (is_show_win_user) {
            List<TopicUser> win_user = SafeJsonUtil.parseList(SafeJsonUtil.getString(data.getWin_user(), "info"), TopicUser.class);
            if (win_user.size() > 0) {
                List<List<TopicUser>> divideArrays_win_user = SplitArrayUtil.getInstance().getList(win_user, 2);//平均分配到2个父容器中
                boxWinUser.removeAllViews();
                for (int i = 0; i < divideArrays_win_user.size(); i++) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int j = 0; j < divideArrays_win_user.get(i).size(); j++) {
                        TopicWinUserDataView topicWinUserDataView = new TopicWinUserDataView(context, win_user.size());
                        topicWinUserDataView.setData(divideArrays_win_user.get(i).get(j));
                        View view = topicWinUserDataView.getRootView();
                        linearLayout.addView(view);

                    }
                    boxWinUser.addView(linearLayout);
                }
            }
        }

        bindInitiator(data, isStyle2);
        // Without an initiator the whole animated box is hidden, and nothing here shows it again.
        if (data.getInitiatorUser() != null) {
            initiatorV.loadView(data.getInitiatorUser().getHead(), R.drawable.default_avatar, true);
            initiatorNameV.setText(data.getInitiatorUser().getName());
        } else {
            animateBoxV.setVisibility(View.GONE);
        }

        // Rules are loaded as HTML only when present; an empty value leaves the web view as it
        // was.
        if (!TextUtils.isEmpty(data.getActivityRules())) {
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL("https://app.example/", data.getActivityRules(), "text/html", "utf-8", null);
        }
    }

    /**
     * Fills participant avatars: up to 4 in style "1" through participantVs, up to 3 otherwise
     * through the participant box's children by index, so that box must hold at least three
     * FrescoImageView children. Six users in style "1" fill 4 slots, and two users fill 2. Slots
     * past the list size are left untouched, and a null list changes nothing.
     */
    public void bindInitiator(TopicInfo data, boolean isStyle2) {
        int maxCount = isStyle2 ? 4 : 3;
        List<TopicInfo.UserListBean> list = data.getUserList();
        if (list == null) {
            return;
        }
        int size = (list.size() > maxCount) ? maxCount : list.size();
        for (int i = 0; i < size; i++) {
            if (isStyle2) {
                participantVs[i].loadView(list.get(i).getHead(), R.drawable.default_avatar, true);
                participantVs[i].setVisibility(View.VISIBLE);
            } else {
                FrescoImageView lv = (FrescoImageView) participantBoxV.getChildAt(i);
                lv.loadView(list.get(i).getHead(), R.drawable.default_avatar, true);
                lv.setVisibility(View.VISIBLE);
            }
        }
    }


    public void initWebView() {

    }

    /**
     * Bound to both the participant box and the list entry; does nothing until data has been set.
     */
    @OnClick({R.id.participant_box, R.id.animateList})
    public void activeListClick() {
        if (getData() == null) {
            return;
        }
        UrlSchemeProxy.animateList(context)
                .topicId(getData().getId())
                .go();
    }


}
