/*
 * Renders the topic-assistance block of a post detail page from the JSON item carried by
 * ShowDetail. bindView parses that item into a TopicAssitBean and switches the visible groups
 * between three states: ended, upcoming with a live countdown, and ongoing. The click handlers
 * read the same parsed bean, so they depend on bindView having parsed it first. Help, contribution
 * and participate actions run only after UserApi.afterLogin succeeds. An assist request lowers the
 * remaining help count and refreshes the "x N" badge.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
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
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.TopicAssitancePosterActivity;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.model.TopicAssitBean;
import net.duohuo.magappx.circle.show.view.TopicContributionPopWindow;
import net.duohuo.magappx.circle.show.view.TopicHelpPopWindow;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowDetailTopicDataView extends DataView<ShowDetail> {

    @BindView(R.id.group_topic)
    View groupTopicV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.hot_number)
    TextView hotNumberV;
    @BindView(R.id.total_rank_number)
    TextView totalRankNumberV;
    @BindView(R.id.this_week_rank_number)
    TextView thisWeekRankNumberV;
    @BindView(R.id.help_other)
    TextView helpOtherV;
    @BindView(R.id.want_participate)
    TextView wantParticipateV;
    @BindView(R.id.topic_tip)
    TextView topicTipV;
    @BindView(R.id.group_topic_future)
    View groupTopicFutureV;

    @BindView(R.id.group_topic_end)
    View groupTopicEndV;
    @BindView(R.id.group_topic_assist)
    View groupTopicAssistV;
    @BindView(R.id.group_topic_number)
    View groupTopicNumberV;
    @BindView(R.id.topic_number)
    TextView topicNumberV;
    @BindView(R.id.group_this_week)
    View groupThisWeekV;

    @BindView(R.id.future_topic_tip)
    TextView futureTopicTipV;
    @BindView(R.id.countdown_view_text)
    CountdownView countdownView;

    @BindView(R.id.help_number)
    TextView helpNumberV;

    @BindView(R.id.group_contribution_rank)
    View contributionRankV;

    @BindView(R.id.pic_mask)
    View picMaskV;


    /**
     * Re-parsed on every bind and null until bindView finds a valid item; every click handler
     * dereferences it.
     */
    private TopicAssitBean topicAssitBean;

    /**
     * True only when a user is logged in and owns the post; it picks the button labels and the
     * participate action.
     */
    private boolean isSelf = false;

    public ShowDetailTopicDataView(Context context, View view) {
        super(context, view);
        IUtil.touchAlpha(helpOtherV);
        IUtil.touchAlpha(wantParticipateV);

        float r = IUtil.dip2px(context, 10);
        // Eight values alternating r and 0, with r being 10 dp converted to pixels, handed to
        // ShapeUtil with the two colours for the topic-number badge.
        float[] cornerRadius = new float[]{r, r, 0, 0, r, r, 0, 0};
        ShapeUtil.shapeRectShadow(topicNumberV, "#FC7074", "#F83D40", cornerRadius);


    }

    @Override
    public void bindView(ShowDetail data) {
        // Shown up front because an earlier bind may have hidden the group when its item failed to
        // parse.
        groupTopicV.setVisibility(View.VISIBLE);

        topicAssitBean = SafeJsonUtil.parseBean(getData().getTopicAssistItem(), TopicAssitBean.class);
        // With no parsable item the whole block is hidden and the remaining views keep whatever an
        // earlier bind set.
        if (topicAssitBean == null) {
            groupTopicV.setVisibility(View.GONE);
            return;
        }

        picV.loadView(topicAssitBean.getBusinessPost(), R.color.topic_bg_def);

        hotNumberV.setText(topicAssitBean.getHotRank().getHot());
        totalRankNumberV.setText(topicAssitBean.getHotRank().getRank());
        thisWeekRankNumberV.setText(topicAssitBean.getHotRank().getWeekRank());

        topicTipV.setText(topicAssitBean.getBusinessDesc());
        // INVISIBLE rather than GONE, so the badge keeps its place in the layout even when it has
        // no text.
        topicNumberV.setVisibility(TextUtils.isEmpty(topicAssitBean.getTopicNumberShow()) ? View.INVISIBLE : View.VISIBLE);
        topicNumberV.setText(topicAssitBean.getTopicNumberShow());

        // The user ids are compared with ==, so this holds only when both are numerically equal
        // primitives.
        isSelf = UserApi.checkLogin() && data.getUser().getId() == Ioc.get(UserPreference.class).userId ? true : false;
        helpOtherV.setText(isSelf ? "为自己助力" : "为Ta助力");
        wantParticipateV.setText(isSelf ? "邀请助力" : "我要参与");

        // Run before the state switch; its visibility rule already hides the badge in the ended
        // state.
        bindHelpNumView();

        if (topicAssitBean.getTopicAssistanceStatus() == TOPIC_ASSIST_END) {
            groupTopicEndV.setVisibility(View.VISIBLE);
            groupThisWeekV.setVisibility(View.VISIBLE);
            groupTopicNumberV.setVisibility(View.VISIBLE);

            groupTopicFutureV.setVisibility(View.GONE);
            groupTopicAssistV.setVisibility(View.GONE);
            contributionRankV.setVisibility(View.VISIBLE);

            // In the ended state the hot-number view is constrained both above and below a
            // guideline whose id comes from another library's R class.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) hotNumberV.getLayoutParams();
            params.bottomToTop = com.haodanku.sdk.R.id.guideline;
            params.topToBottom = com.haodanku.sdk.R.id.guideline;
            hotNumberV.setLayoutParams(params);
        } else if (topicAssitBean.getTopicAssistanceStatus() == TOPIC_ASSIST_FUTURE) {
            groupTopicEndV.setVisibility(View.GONE);
            groupThisWeekV.setVisibility(View.GONE);
            groupTopicNumberV.setVisibility(View.GONE);
            contributionRankV.setVisibility(View.VISIBLE);

            groupTopicFutureV.setVisibility(View.VISIBLE);
            groupTopicAssistV.setVisibility(View.VISIBLE);

            futureTopicTipV.setText(topicAssitBean.getCountdown().getDesc());

            // The countdown time is in seconds and the clock in milliseconds; for example, a
            // target 100 s after the current instant gives 100 * 1000 = 100000 ms to run.
            long time = topicAssitBean.getCountdown().getTime() * 1000L - System.currentTimeMillis();
            countdownView.start(time);
            // The remaining time is recomputed on reattach so a view scrolled back into sight
            // shows the real time left instead of resuming from where it stopped.
            countdownView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    countdownView.start(topicAssitBean.getCountdown().getTime() * 1000L - System.currentTimeMillis());
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    countdownView.stop();
                }
            });

            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // Writes the ongoing status into the raw JSON item rather than the bean, so
                    // the next parse in bindView picks up the ongoing state.
                    getData().getTopicAssistItem().put("topic_assistance_status", TOPIC_ASSIST_ING);

                    notifyChange();
                }
            });
        } else {
            groupTopicAssistV.setVisibility(View.VISIBLE);
            groupThisWeekV.setVisibility(View.VISIBLE);
            groupTopicNumberV.setVisibility(View.VISIBLE);

            groupTopicEndV.setVisibility(View.GONE);
            groupTopicFutureV.setVisibility(View.GONE);

            contributionRankV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status values as stored in the item's topic_assistance_status field: 1 ongoing, 2 not yet
     * started, 3 ended.
     */
    public static final int TOPIC_ASSIST_FUTURE = 2;
    private final int TOPIC_ASSIST_END = 3;
    private final int TOPIC_ASSIST_ING = 1;

    @OnClick({R.id.topic_end_tip, R.id.this_week_rank_title, R.id.this_week_rank_number, R.id.total_rank_title, R.id.total_rank_number, R.id.hot_title, R.id.hot_number})
    public void onClickgroupRank() {
        // Every rank and hot label, plus the end tip, opens the same hot-rank link.
        UrlScheme.toUrl(context, topicAssitBean.getHotRankLink());

    }

    @OnClick({R.id.group_contribution_rank, R.id.guideline})
    public void onClickContributionRank() {

        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                // The current status is passed along so the popup can reflect whether the activity
                // has ended.
                new TopicContributionPopWindow((Activity) getContext(), getData().getId(), getData().getUser(), topicAssitBean.getTopicAssistanceStatus()).show();

            }
        });
    }

    @OnClick(R.id.help_other)
    public void onClickHelpOther() {

        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                // A status outside 1 to 3 matches no case, and the tap does nothing.
                switch (topicAssitBean.getTopicAssistanceStatus()) {
                    case TOPIC_ASSIST_END:
                        showToast("助力活动已结束");
                        break;
                    case TOPIC_ASSIST_FUTURE:
                        showToast("未到助力时间");
                        break;
                    case TOPIC_ASSIST_ING:

                        // While the activity is ongoing the badge is hidden only when the help
                        // count is zero, so a hidden badge means nothing is left to spend and the
                        // share popup opens instead.
                        if (helpNumberV.getVisibility() == View.GONE) {
                            new TopicHelpPopWindow((Activity) getContext(), getData().getId(), getData().getUser()).show();
                        } else {
                            toTopicAssist(5);
                        }
                        break;
                }
            }
        });


    }


    @Override
    public void showToast(String str) {
        Ioc.get(IDialog.class).showToastShort(context, str);
    }

    /**
     * Sends one assist request for the post with the given task type; the help button uses type 5.
     */
    public void toTopicAssist(int taskType) {
        Net request = Net.url(API.Show.topicBaseAssist);
        request.param("content_id", getData().getId());
        request.param("task_type", taskType);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {

                if (result.success()) {
                    //求助数减1
                    topicAssitBean.setTopicAssistanceNum(Math.max(0, topicAssitBean.getTopicAssistanceNum() - 1));
                    bindHelpNumView();

                    // For example, a count of 1 drops to 0, the badge hides, and the share popup
                    // opens right away.
                    if (topicAssitBean.getTopicAssistanceNum() == 0) {
                        //打开分享求助
                        new TopicHelpPopWindow((Activity) getContext(), getData().getId(), getData().getUser()).show();
                    }
                }
            }
        });
    }

    /**
     * The text shows the count, for example "x3"; the badge is visible only when the count is
     * non-zero and the activity has not ended.
     */
    public void bindHelpNumView() {
        helpNumberV.setText("x" + topicAssitBean.getTopicAssistanceNum());
        helpNumberV.setVisibility(topicAssitBean.getTopicAssistanceNum() != 0 && topicAssitBean.getTopicAssistanceStatus() != TOPIC_ASSIST_END ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.topic_rule)
    public void onClickTopicRule() {

        // Opens the content list for this topic's id.
        UrlSchemeProxy.topicContentList(getContext()).topicId(topicAssitBean.getTopicId())
                .go();
    }

    @OnClick(R.id.want_participate)
    public void onClickWantParticipate() {


        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                // The owner gets the poster screen, which receives the raw assistance item as a
                // JSON string; anyone else opens the post composer for this circle and topic.
                if (isSelf) {
                    Intent intent = new Intent(getContext(), TopicAssitancePosterActivity.class);
                    intent.putExtra("topicAssist", getData().getTopicAssistItem().toJSONString());
                    getContext().startActivity(intent);
                } else {

                    // The composer is started for a result with request code 4102, so the host
                    // activity's result handling decides what happens after posting.
                    UrlSchemeProxy.showPost(context).circle_id(getData().getCircle().getId()).circleTitle(getData().getCircle().getName())
                            .topicTitle(topicAssitBean.getTopicName())
                            .goForResult(4102);


                }


            }

        });
    }


}
