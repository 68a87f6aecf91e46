/*
 * Finds the views of a topic-detail layout inside a source view, stores them in the fields of a
 * ShowDetailTopicDataView, and wires clicks to that target's handler methods. The constructor does
 * every lookup and all listener wiring in one pass. Each required lookup fails if its id is
 * missing or the view has the wrong type, so a layout used with this target must keep every id
 * listed here. Views that get a listener are also kept in this object's own fields, so unbind can
 * detach the listeners after clearing the target's fields. unbind may run once; a second call
 * throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowDetailTopicDataView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also serves as the flag that the bindings are already cleared.
     */
    private ShowDetailTopicDataView target;

    /**
     * Views that received click listeners, held here so unbind can remove each listener after the
     * target's fields are nulled.
     */
    private View helpOtherView;
    private View wantParticipateView;
    private View hotNumberView;
    private View totalRankNumberView;
    private View thisWeekRankNumberView;
    private View contributionRankView;
    private View contributionRankArrowView;
    private View topicEndTipView;
    private View thisWeekRankTitleView;
    private View totalRankTitleView;
    private View hotTitleView;
    private View topicRuleView;

    public ShowDetailTopicDataView_ViewBinding(final ShowDetailTopicDataView target, View source) {
        this.target = target;

        View view;
        // The view is fetched untyped first and cast after, so the same reference can be stored on
        // the target and also given a listener; the description string appears in the error if the
        // id is absent.
        view = Utils.findRequiredView(source, R.id.help_other, "field 'helpOtherV' and method 'onClickHelpOther'");
        target.helpOtherV = Utils.castView(view, R.id.help_other, "field 'helpOtherV'", TextView.class);
        helpOtherView = view;
        // ButterKnife's debouncing listener ignores further clicks on any such listener until the
        // main thread runs again, so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHelpOther();
            }
        });
        view = Utils.findRequiredView(source, R.id.want_participate, "field 'wantParticipateV' and method 'onClickWantParticipate'");
        target.wantParticipateV = Utils.castView(view, R.id.want_participate, "field 'wantParticipateV'", TextView.class);
        wantParticipateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWantParticipate();
            }
        });
        // Views that need no click handler are found and cast in one call, and no reference is
        // kept in this binding.
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        // Seven views route to onClickgroupRank: the hot, total-rank and this-week-rank numbers
        // here, then the topic end tip and the three rank and hot titles below.
        view = Utils.findRequiredView(source, R.id.hot_number, "field 'hotNumberV' and method 'onClickgroupRank'");
        target.hotNumberV = Utils.castView(view, R.id.hot_number, "field 'hotNumberV'", TextView.class);
        hotNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickgroupRank();
            }
        });
        view = Utils.findRequiredView(source, R.id.total_rank_number, "field 'totalRankNumberV' and method 'onClickgroupRank'");
        target.totalRankNumberV = Utils.castView(view, R.id.total_rank_number, "field 'totalRankNumberV'", TextView.class);
        totalRankNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickgroupRank();
            }
        });
        view = Utils.findRequiredView(source, R.id.this_week_rank_number, "field 'thisWeekRankNumberV' and method 'onClickgroupRank'");
        target.thisWeekRankNumberV = Utils.castView(view, R.id.this_week_rank_number, "field 'thisWeekRankNumberV'", TextView.class);
        thisWeekRankNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickgroupRank();
            }
        });
        target.topicTipV = Utils.findRequiredViewAsType(source, R.id.topic_tip, "field 'topicTipV'", TextView.class);
        target.helpNumberV = Utils.findRequiredViewAsType(source, R.id.help_number, "field 'helpNumberV'", TextView.class);
        // These group views stay plain View with no cast, so any view type in the layout satisfies
        // them.
        target.picMaskV = Utils.findRequiredView(source, R.id.pic_mask, "field 'picMaskV'");
        target.groupTopicV = Utils.findRequiredView(source, R.id.group_topic, "field 'groupTopicV'");
        target.topicNumberV = Utils.findRequiredViewAsType(source, R.id.topic_number, "field 'topicNumberV'", TextView.class);
        target.groupTopicEndV = Utils.findRequiredView(source, R.id.group_topic_end, "field 'groupTopicEndV'");
        target.groupTopicAssistV = Utils.findRequiredView(source, R.id.group_topic_assist, "field 'groupTopicAssistV'");
        target.groupThisWeekV = Utils.findRequiredView(source, R.id.group_this_week, "field 'groupThisWeekV'");
        target.groupTopicFutureV = Utils.findRequiredView(source, R.id.group_topic_future, "field 'groupTopicFutureV'");
        target.groupTopicNumberV = Utils.findRequiredView(source, R.id.group_topic_number, "field 'groupTopicNumberV'");
        target.futureTopicTipV = Utils.findRequiredViewAsType(source, R.id.future_topic_tip, "field 'futureTopicTipV'", TextView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view_text, "field 'countdownView'", CountdownView.class);
        // group_contribution_rank is a different id from contribution_rank below; this one becomes
        // a target field and gets no listener.
        target.contributionRankV = Utils.findRequiredView(source, R.id.group_contribution_rank, "field 'contributionRankV'");
        // contribution_rank and its arrow have only a method binding; neither is written to a
        // target field, and both call onClickContributionRank.
        view = Utils.findRequiredView(source, R.id.contribution_rank, "method 'onClickContributionRank'");
        contributionRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContributionRank();
            }
        });
        view = Utils.findRequiredView(source, R.id.contribution_rank_arrow, "method 'onClickContributionRank'");
        contributionRankArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContributionRank();
            }
        });
        view = Utils.findRequiredView(source, R.id.topic_end_tip, "method 'onClickgroupRank'");
        topicEndTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickgroupRank();
            }
        });
        view = Utils.findRequiredView(source, R.id.this_week_rank_title, "method 'onClickgroupRank'");
        thisWeekRankTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickgroupRank();
            }
        });
        view = Utils.findRequiredView(source, R.id.total_rank_title, "method 'onClickgroupRank'");
        totalRankTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickgroupRank();
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_title, "method 'onClickgroupRank'");
        hotTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickgroupRank();
            }
        });
        // The topic rule view is the only one routed to onClickTopicRule.
        view = Utils.findRequiredView(source, R.id.topic_rule, "method 'onClickTopicRule'");
        topicRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTopicRule();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken before this.target is cleared, so the lines below can still reach
        // the target's fields.
        ShowDetailTopicDataView target = this.target;
        // A second unbind throws IllegalStateException rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null the target no longer holds the views; target code that runs after
        // unbind must not read them.
        target.helpOtherV = null;
        target.wantParticipateV = null;
        target.picV = null;
        target.hotNumberV = null;
        target.totalRankNumberV = null;
        target.thisWeekRankNumberV = null;
        target.topicTipV = null;
        target.helpNumberV = null;
        target.picMaskV = null;
        target.groupTopicV = null;
        target.topicNumberV = null;
        target.groupTopicEndV = null;
        target.groupTopicAssistV = null;
        target.groupThisWeekV = null;
        target.groupTopicFutureV = null;
        target.groupTopicNumberV = null;
        target.futureTopicTipV = null;
        target.countdownView = null;
        target.contributionRankV = null;

        // Each listener's anonymous class references the target, so removing it breaks the link
        // from the view back to the target.
        helpOtherView.setOnClickListener(null);
        helpOtherView = null;
        wantParticipateView.setOnClickListener(null);
        wantParticipateView = null;
        hotNumberView.setOnClickListener(null);
        hotNumberView = null;
        totalRankNumberView.setOnClickListener(null);
        totalRankNumberView = null;
        thisWeekRankNumberView.setOnClickListener(null);
        thisWeekRankNumberView = null;
        contributionRankView.setOnClickListener(null);
        contributionRankView = null;
        contributionRankArrowView.setOnClickListener(null);
        contributionRankArrowView = null;
        topicEndTipView.setOnClickListener(null);
        topicEndTipView = null;
        thisWeekRankTitleView.setOnClickListener(null);
        thisWeekRankTitleView = null;
        totalRankTitleView.setOnClickListener(null);
        totalRankTitleView = null;
        hotTitleView.setOnClickListener(null);
        hotTitleView = null;
        topicRuleView.setOnClickListener(null);
        topicRuleView = null;
    }
}
