/*
 * Renders one comment as a list row and handles the taps on it: applaud, reply, reward, long-press
 * copy, and a context menu with top, manage, report, delete, divinity and hot-limit actions.
 * bindView fills the row from a Comment. It reads two values from the adapter: the nested-reply
 * switch, and the CommentInfo that holds the applaud URLs and the comment config. Which endpoints,
 * menu entries and intent extras are used depends on the hosting activity, tested with instanceof
 * checks. Top, divinity and hot-limit actions and deletes end by refreshing the DataPageAdapter,
 * while applauds and new nested replies patch the bound Comment and call notifyChange.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity;
import net.duohuo.magappx.circle.dialog.CommentRewardDialog;
import net.duohuo.magappx.circle.show.ShowCommentDetailActivity;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.dataview.AudioCoverDataView;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.dataview.model.ActionItem;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.model.InputBean;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TextHomeClickableSpan;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.picspecial.PhotosActivity;
import net.duohuo.magappx.video.VideoDetailActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

public class CommentDataView extends DataView<Comment> {
    /**
     * Key for the CommentInfo. getCommentInfo looks it up first in this view's own values and then
     * in the adapter's.
     */
    public static final String commenttag = "commenttag";
    /**
     * Child data views, each bound in the constructor to its own container inside the inflated
     * row, and fed the comment's user or pictures in bindView.
     */
    HeadDataView headDataView;
    UserNameDataView nameDataView;
    PicBoxDataView picBoxDataView;
    @BindView(R.id.cert_des)
    TextView certDesV;

    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.more)
    ImageView moreV;

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;


    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;

    @BindView(R.id.reply_info)
    TextView replyInfoV;

    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;

    @BindView(R.id.icon_divine)
    ImageView iconDivineV;

    @BindView(R.id.top_icon)
    View topIconV;

    @BindView(R.id.top)
    View topV;

    @BindView(R.id.item_view)
    View itemV;

    @BindView(R.id.reply_content)
    TextView replyContentV;

    @BindView(R.id.tv_reply_reward)
    TextView tvReplyRewardV;
    @BindView(R.id.tv_reward)
    TextView tvRewardV;

    /**
     * Colour for the applaud count when the current user has applauded the comment; grey below is
     * used otherwise.
     */
    @BindColor(R.color.link)
    int link;

    @BindColor(R.color.grey_light)
    int grey;

    @BindView(R.id.reply_more)
    View replyMoreV;
    @BindView(R.id.voice_padding)
    View voicePadding;
    /**
     * Holds the constructor's context; the inflater, the reward icon and the copy popup all take
     * it from here.
     */
    Context mContext;
    /**
     * Copied from the adapter in bindView. Besides showing the reply previews, it decides whether
     * itemClick opens the detail screen and whether a newly posted reply patches the preview list
     * or is appended to the adapter.
     */
    private boolean openLzl;
    /**
     * Recomputed each time the menu opens: true when the logged-in user's id equals the comment
     * author's id. It gates the delete entry and, in ShowDetailActivity, the top entry.
     */
    private boolean isSelf;

    /**
     * Its isManage flag gates the manager-only entries in the action sheet.
     */
    UserPreference preference;

    /**
     * Plays a voice comment inside the row; AudioObserver forwards the host's resume and stop
     * events to it.
     */
    AudioCoverDataView audioCoverDataView;


    /**
     * The context must be a FragmentActivity, or the lifecycle cast below throws. The click
     * handlers also cast it to Activity.
     */
    public CommentDataView(Context context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.data_view_comment, null);
        setView(view);
        netParams = new NetParams(context);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        audioCoverDataView = new AudioCoverDataView(context, view.findViewById(R.id.audio_cover_box), true);
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
        preference = Ioc.get(UserPreference.class);

        // Each instance registers its own observer on the host activity's lifecycle, so the voice
        // player follows resume and stop without the adapter forwarding them.
        CommentDataView.AudioObserver observer = new CommentDataView.AudioObserver();
        ((FragmentActivity) context).getLifecycle().addObserver(observer);

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is given
        // a fixed 10 by 10 size (converted with dip2px) before it is attached at the end of the
        // label.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.comment_list_btn_reward);
        drawable.setBounds(0, 0, IUtil.dip2px(mContext, 10), IUtil.dip2px(mContext, 10));
        tvRewardV.setCompoundDrawables(null, null, drawable, null);
        // The trailing space separates the site's reward title from the icon that follows it.
        tvRewardV.setText(Ioc.get(SiteConfig.class).getRewardTitle() + " ");
    }

    @Override
    public void bindView(Comment data) {
        // Resets the comment's click flag on every bind, before the null check on the argument.
        getData().setClick(false);
        if (data == null) return;



        // The reward summary line is shown only when the comment has reward text; the reward
        // button below is shown only when it has a reward link.
        tvReplyRewardV.setText(data.getRewardSpannable());
        tvReplyRewardV.setVisibility(TextUtils.isEmpty(data.getRewardTxt()) ? View.GONE : View.VISIBLE);

        tvRewardV.setVisibility(!TextUtils.isEmpty(getData().getRewardLink()) ? View.VISIBLE : View.GONE);

        // For voice comments, the audio cover gets this view's "voice" value, the fragment, the
        // adapter and the voice JSON. Otherwise it is given null data and the extra padding is
        // hidden.
        if (data.getIsVoice()) {
            audioCoverDataView.set("voice", get("voice"));
            audioCoverDataView.setFragment(getFragment());
            audioCoverDataView.setAdapter(getAdapter());
            JSONObject voice = data.getVoice();
            // Writes the comment id, as a string, into the voice JSON before it is handed to the
            // audio view.
            voice.put("id", "" + data.getId());
            audioCoverDataView.setData(voice);
            voicePadding.setVisibility(View.VISIBLE);
        } else {
            audioCoverDataView.setData(null);
            voicePadding.setVisibility(View.GONE);
        }
        // The pinned markers are updated only in these two hosts. In any other host their
        // visibility is never changed here.
        if (context instanceof ShowDetailActivity || context instanceof VideoDetailActivity) {
            topV.setVisibility(data.getTopTime() > 0 ? View.VISIBLE : View.GONE);
            topIconV.setVisibility(data.getTopTime() > 0 ? View.VISIBLE : View.GONE);
        }
        // The author is flagged as houser when the cached "ISHOUSE" id equals the author's id.
        // This happens only when an adapter is attached, and VideoDetailActivity always clears the
        // flag.
        if (getAdapter() != null && data.getUser() != null) {
            boolean isHouse = false;
            if (CacheUtils.getInt(context, "ISHOUSE") == data.getUser().getId()) {
                isHouse = true;
            }
            if (context instanceof VideoDetailActivity) {
                //the video detail never marks the landlord
                data.getUser().setHouser(false);
            } else {
                data.getUser().setHouser(isHouse);
            }
        }
        // The certification line needs three things: an author, a show-cert flag that parses to
        // true, and a non-empty description. Otherwise it is hidden.
        if (data.getUser() != null && SafeJsonUtil.getBoolean(data.getUser().getShowCertInfo()) && !TextUtils.isEmpty(data.getUser().getCertDes())) {
            certDesV.setText(data.getUser().getCertDes());
            certDesV.setVisibility(View.VISIBLE);
        } else {
            certDesV.setVisibility(View.GONE);
        }
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        // When the comment carries a video URL, the first picture is tagged with it as its video
        // thumbnail so the picture box can show it. Comments with no pictures are left unchanged.
        if (!TextUtils.isEmpty(data.video_url)) {
            List<Pic> pics = data.getPic_arr();
            if (pics != null && pics.size() > 0) {
                pics.get(0).setVideoThumbnail(data.video_url);
                data.setPic_arr(pics);
            }
        }
        picBoxDataView.setData(data.getPic_arr());


        picBoxDataView.setUserName(data.getName());
        // Shows the applaud count when it is positive, otherwise a fixed label. The icon and the
        // text colour both follow isApplaud.
        applaudsCountV.setText(data.getApplaudCount() > 0 ? "" + data.getApplaudCount() : "\u8d5e");
        applaudsIconV.setImageResource(data.isApplaud() ? R.drawable.list_weibo_icon_praise_f : R.drawable.list_weibo_icon_praise_n);
        applaudsCountV.setTextColor(data.isApplaud() ? link : grey);
        // The reply box is hidden when there is no reply info, but its text is still set below.
        // The info and the reply content are joined by a fixed separator character and parsed for
        // faces.
        replyBoxV.setVisibility(TextUtils.isEmpty(data.getReplyInfo()) ? View.GONE : View.VISIBLE);
        replyInfoV.setText(TextFaceUtil.parseFaceLink(data.getReplyInfo() + "\uff1a" + data.getReplyContent(), false));

        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        contentV.setText(TextFaceUtil.parseFaceLink(data.getContent(), true));
        // Android delivers touches to the touch listener before the view's own handling.
        // LinkMovementMethodOverride therefore sees every touch first: it records the point for
        // the copy popup and fires span clicks itself.
        contentV.setMovementMethod(LinkMovementMethod.getInstance());// span clicks need a MovementMethod
        contentV.setOnTouchListener(new LinkMovementMethodOverride());
        TextFaceUtil.addLinks(contentV);
        TextFaceUtil.stripUnderlines(contentV);
        // A long press offers copy only when the displayed content is non-empty.
        if (!TextUtils.isEmpty(contentV.getText().toString())) {
            contentV.setOnLongClickListener(onLongClickListener);
        }
        // Appends the IP location after a fixed separator only when ip_address is non-empty.
        timeV.setText(data.getCreateTimeStr() + (TextUtils.isEmpty(data.ip_address) ? "" : "\u00b7\u6765\u81ea" + data.ip_address));

        // Without an adapter, openLzl keeps its previous value, which starts as false.
        if (getAdapter() != null) {
            openLzl = "1".equals(getAdapter().get("is_open_comment_lzl"));
        }
        // The preview box needs the switch on and at least one reply item. The "more" link instead
        // checks the server-side replyCount, so it shows when replyCount is above 2, however many
        // items were delivered.
        replyLzlBox.setVisibility(openLzl & data.getReply_item() != null && data.getReply_item().size() > 0 ? View.VISIBLE : View.GONE);
        replyMoreV.setVisibility(openLzl && data.getReply_item() != null && data.getReplyCount() > 2 ? View.VISIBLE : View.GONE);
        if (data.getReply_item() != null && data.getReply_item().size() > 0 && openLzl) {
            // Caps previews at the two TextViews. For example, 5 reply items show the first 2, and
            // 1 item shows only the first while the loop below hides the second.
            int count = data.getReply_item().size() > 2 ? 2 : data.getReply_item().size();
            for (int i = 0; i < count; i++) {
                replyLzLs[i].setVisibility(View.VISIBLE);
                Comment.ReplyItem replyItem = data.getReply_item().get(i);
                // flag is the length of the replier's name, 0 when the name is missing. It ends
                // the first clickable span and anchors the second.
                int flag = 0;
                if (TextUtils.isEmpty(replyItem.getName())) {
                    flag = 0;
                } else {
                    flag = replyItem.getName().length();
                }
                // Builds name, a two-character fixed word, "@", the replied-to name, a separator
                // and the content, then parses faces in the whole string.
                CharSequence charSequence = TextFaceUtil.parseFaceLink(new StringBuilder(TextUtils.isEmpty(replyItem.getName()) ? "" : replyItem.getName()).append("\u56de\u590d").append("@").append(replyItem.getReply_name()).append("\uff1a").append(replyItem.getContent()).toString(), true);
                SpannableString spannableString = new SpannableString(charSequence);
                if (!TextUtils.isEmpty(replyItem.getName())) {
                    // Makes the replier's name clickable with a span carrying that user's id; it
                    // is skipped when the name is empty.
                    spannableString.setSpan(new TextHomeClickableSpan(context, replyItem.getUser_id()), 0, flag, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(replyItem.getReply_name())) {
                    // Spans from the "@" through the replied-to name. For example, name "Ann"
                    // (flag 3) and reply name "Bo" give a span over offsets 5 to 8, which is
                    // "@Bo", since offsets 3 and 4 hold the two-character word.
                    spannableString.setSpan(new TextHomeClickableSpan(context, replyItem.getReply_id()), flag + 2, flag + 3 + replyItem.getReply_name().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                replyLzLs[i].setText(spannableString);
                replyLzLs[i].setMovementMethod(LinkMovementMethod.getInstance());// span clicks need a MovementMethod
                replyLzLs[i].setOnTouchListener(new LinkMovementMethodOverride());
                // Taps outside the name spans fall through to this listener and behave like
                // tapping the row.
                replyLzLs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClick();
                    }
                });
            }
            // Hides the preview slots that the current comment does not fill.
            for (int i = count; i < replyLzLs.length; i++) {
                replyLzLs[i].setVisibility(View.GONE);
            }

        }
        iconDivineV.setVisibility(data.isDivinity() ? View.VISIBLE : View.GONE);
    }


    /**
     * Any exception, such as a missing adapter or a value of another type, yields a fresh empty
     * CommentInfo instead of an error.
     */
    private CommentInfo getCommentInfo() {
        try {
            return (CommentInfo) (get(CommentDataView.commenttag) != null ? get(CommentDataView.commenttag) : getAdapter().get(CommentDataView.commenttag));
        } catch (Exception e) {
            return new CommentInfo();
        }
    }

    /**
     * Opens the comment's reward link through UrlScheme and fires a "commentReward" event on the
     * shared EventBus.
     */
    @OnClick(R.id.tv_reward)
    public void onClickTvReward() {
        UrlScheme.toUrl(context, getData().getRewardLink());
        Ioc.get(EventBus.class).fireEvent("commentReward");
    }

    /**
     * Opens the reward dialog for this comment, passing its id, the constant 2 and its reward
     * link.
     */
    @OnClick(R.id.tv_reply_reward)
    public void onClickTvReplyReward() {
        new CommentRewardDialog(context,
                getData().getId(),
                2,
                getData().getRewardLink())
                .show();
    }

    /**
     * With nested replies on and one of the four listed hosts, opens the reply detail screen. In
     * every other case the tap starts a reply instead.
     */
    @OnClick({R.id.item_view, R.id.reply_lzl_box})
    public void itemClick() {
        if (openLzl && (context instanceof ShowDetailActivity ||
                context instanceof VideoPlayActivity || context instanceof VideoDetailActivity || context instanceof PhotosActivity)) {
            Intent intent = new Intent(getContext(), ShowCommentDetailActivity.class);
            Comment comment = getData();
            // Passes the whole comment as a JSON string, so the detail screen can show the head
            // comment without fetching it.
            intent.putExtra("headComment", JSON.toJSONString(getData()));
            // detailType is "1" for video detail and "2" for photos. hasSetTop is "1" only in the
            // show and video detail hosts.
            if (context instanceof VideoDetailActivity) {
                intent.putExtra("detailType", "1");
                intent.putExtra("hasSetTop", "1");
            }
            if (context instanceof ShowDetailActivity) {
                intent.putExtra("hasSetTop", "1");
            }
            intent.putExtra("commentConfig", getCommentInfo().getCommentConfig());
            if (context instanceof PhotosActivity) {
                intent.putExtra("detailType", "2");
            }
            ((Activity) getContext()).startActivity(intent);
        } else {
            replyClick();
        }
    }

    /**
     * Runs after the login gate. It starts a reply to the bound comment, and does nothing if no
     * comment is bound.
     */
    @OnClick({R.id.reply_content, R.id.more})
    public void replyClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Comment item = getData();
                if (null != item) {
                    toComment(item);
                }
            }
        });
    }

    /**
     * After login, posts to the cancel URL if the comment is already applauded, otherwise to the
     * add URL. Both URLs and the ids come from getCommentInfo and the bound comment.
     */
    @OnClick({R.id.applauds_icon, R.id.applauds_count})
    public void onZan() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentInfo commentInfo = getCommentInfo();
                Net net = Net.url(getData().isApplaud() ? commentInfo.getCommentApplaudCancelUrl() : commentInfo.getCommentApplaudAddUrl());
                net.param("content_id", getData().getContentId());
                net.param("comment_id", getData().getId());
                // The callback changes the count by one in the direction of the request and flips
                // isApplaud. For example, 5 with no applaud becomes 6 and applauded, and then
                // notifyChange re-binds the row.
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (getData().isApplaud()) {
                            getData().setApplaudCount(getData().getApplaudCount() - 1);
                        } else {
                            getData().setApplaudCount(getData().getApplaudCount() + 1);
                        }
                        getData().isApplaud = !getData().isApplaud();
                        notifyChange();
                    }
                });
            }
        });
    }

    /**
     * After login, builds the action sheet for the comment. It returns early when there is no
     * comment or no author.
     */
    @OnClick(R.id.more)
    public void onClick(View v) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final Comment comment = getData();
                if (comment == null || comment.getUser() == null) {
                    return;
                }
                ActionSheet actionSheet = new ActionSheet(context);

                int id = Ioc.get(UserPreference.class).getUserId();
                isSelf = id == comment.getUser().getId();
                List<ActionItem> items = new ArrayList<>();
                // Only these five hosts get a menu; in any other host the tap shows nothing.
                if (context instanceof ShowDetailActivity ||
                        context instanceof ClockInContentDetailActivity
                        || context instanceof VideoPlayActivity || context instanceof VideoDetailActivity || context instanceof PhotosActivity) {
                    // The top entry is offered to the author in ShowDetailActivity and to managers
                    // in VideoDetailActivity. Its label depends on whether topTime is already set.
                    if ((((context instanceof ShowDetailActivity) && isSelf) || ((context instanceof VideoDetailActivity) && preference.isManage)) ) {
                        ActionItem actionTop = new ActionItem();
                        actionTop.setName(getData().getTopTime() > 0 ? "\u53d6\u6d88\u7f6e\u9876" : "\u7f6e\u9876");
                        actionTop.setValue("top");
                        items.add(actionTop);
                    }

                    if (preference.isManage) {
                        ActionItem actionManage = new ActionItem();
                        actionManage.setName("\u7ba1\u7406");
                        actionManage.setValue("manage");
                        items.add(actionManage);
                    }

                    // Comment and report entries are always present once the menu is built.
                    // Manage, delete and the divinity and hot entries are added conditionally
                    // around them.
                    ActionItem actionItem3 = new ActionItem();
                    actionItem3.setName("\u8bc4\u8bba");
                    actionItem3.setValue("comment");
                    items.add(actionItem3);

                    ActionItem actionItem1 = new ActionItem();
                    actionItem1.setName("\u4e3e\u62a5");
                    actionItem1.setValue("report");
                    items.add(actionItem1);

                    CommentInfo commentInfo = getCommentInfo();
                    // Delete is allowed by default. Only an explicit open_delete key in the
                    // comment config can turn it off, and the entry also requires the user to be
                    // the author.
                    boolean isOpenDelete = commentInfo != null && commentInfo.getCommentConfigJo() != null
                            && commentInfo.getCommentConfigJo().containsKey("open_delete")
                            ? SafeJsonUtil.getBoolean(commentInfo.getCommentConfigJo(), "open_delete") : true;
                    if (isSelf && isOpenDelete) {
                        ActionItem actionItem2 = new ActionItem();
                        actionItem2.setName("\u5220\u9664");
                        actionItem2.setValue("delete");
                        items.add(actionItem2);
                    }

                    // isNotHot is true only for ShowDetailActivity and VideoPlayActivity among the
                    // five menu hosts. Only there do managers get the divinity toggle and the hot
                    // limit.
                    boolean isNotHot = !(context instanceof ClockInContentDetailActivity)
                            && !(context instanceof VideoDetailActivity)
                            && !(context instanceof PhotosActivity);

                    if (preference.isManage && isNotHot) {
                        ActionItem someActionItem = new ActionItem();
                        if (comment.isDivinity()) {
                            someActionItem.setName("\u53d6\u6d88\u795e\u8bc4");
                            someActionItem.setValue("canceldivine");
                        } else {
                            someActionItem.setName("\u8bbe\u4e3a\u795e\u8bc4");
                            someActionItem.setValue("setdivine");
                        }
                        items.add(someActionItem);
                    }
                    if (isNotHot && preference.isManage) {
                        ActionItem someActionItem = new ActionItem();
                        someActionItem.setName("\u9650\u5236\u70ed\u8bc4");
                        someActionItem.setValue("limitHotCommit");
                        items.add(someActionItem);
                    }
                    actionSheet.setListItems(items);
                    actionSheet.show((Activity) context);
                    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<ActionItem>() {
                        @Override
                        public void onAction(ActionItem item) {

                            // Each entry's value string selects the action. The labels shown to
                            // the user play no part in dispatch.
                            switch (item.getValue()) {
                                case "report":
                                    // Picks the report call by host. The final branch is reached
                                    // only from ClockInContentDetailActivity, the one remaining
                                    // menu host.
                                    if ((context instanceof ShowDetailActivity) || (context instanceof VideoPlayActivity)) {
                                        new ReportComp(context, comment.getUser().getId() + "").reportWshareComment(comment.contentId, comment.getId() + "");
                                    } else if (context instanceof VideoDetailActivity) {
                                        new ReportComp(context, comment.getUser().getId() + "").reportVideoComment(comment.contentId, comment.getId() + "");
                                    } else if (context instanceof PhotosActivity) {
                                        new ReportComp(context, comment.getUser().getId() + "").reportGalleryComment(comment.contentId, comment.getId() + "");
                                    } else {
                                        new ReportComp(context, comment.getUser().getId() + "").reportClokinComment(comment.contentId, comment.getId() + "");
                                    }
                                    break;
                                case "comment":
                                    toComment(comment);
                                    break;
                                case "delete":
                                    // The delete request is sent only when the dialog callback
                                    // reports -1.
                                    Ioc.get(IDialog.class).showDialog(context, "\u63d0\u793a", "\u786e\u5b9a\u5220\u9664\uff1f", new DialogCallBack() {
                                        @Override
                                        public void onClick(int which) {
                                            if (which == -1) {
                                                toDeleteComment(comment);
                                            }
                                        }
                                    }).show();
                                    break;
                                case "setdivine":
                                    setDivine(comment);
                                    break;
                                case "canceldivine":
                                    cancelDivine(comment);
                                    break;
                                case "top":
                                    addOrCancleTop(comment);
                                    break;
                                case "manage":
                                    // Hands the content id and comment id to ManageComp; no
                                    // refresh follows here.
                                    ManageComp.manageComment(context, getData().getContentId(), getData().getId() + "");
                                    break;
                                case "limitHotCommit":
                                    toLimitCommentHot(comment);
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Toggles pinning: it cancels when topTime is positive, otherwise it sets. Hosts other than
     * show or video detail return without a request, which matches where the menu offers the
     * entry.
     */
    private void addOrCancleTop(Comment comment) {
        Net net;
        if (context instanceof ShowDetailActivity) {
            net = Net.url(comment.getTopTime() > 0 ? API.Show.cancelTop : API.Show.setTop);
        } else if (context instanceof VideoDetailActivity) {
            net = Net.url(comment.getTopTime() > 0 ? API.Show.videocancelTop : API.Show.videosetTop);
        } else {
            return;
        }
        net.param("content_id", comment.getContentId());
        net.param("comment_id", comment.getId());
        // Reloads the whole list on result instead of patching this row, so the server's new order
        // and markers are shown. This needs a DataPageAdapter.
        net.post(new Task() {
            @Override
            public void onResult(Object result) {
                if (getAdapter() != null && getAdapter() instanceof DataPageAdapter) {
                    DataPageAdapter adapter = (DataPageAdapter) getAdapter();
                    adapter.refresh();
                }
            }
        });
    }

    /**
     * Marks the comment as divinity on the server, then reloads the list so the icon and order
     * come from the server.
     */
    private void setDivine(Comment comment) {
        Net net = Net.url(API.Show.setDivinityComment);
        net.param("content_id", comment.getContentId());
        net.param("comment_id", comment.getId());
        net.post(new Task() {
            @Override
            public void onResult(Object result) {
                if (getAdapter() != null && getAdapter() instanceof DataPageAdapter) {
                    DataPageAdapter adapter = (DataPageAdapter) getAdapter();
                    adapter.refresh();
                }
            }
        });
    }

    /**
     * Removes the divinity mark on the server and reloads the list, in the same way as setDivine.
     */
    private void cancelDivine(Comment comment) {
        Net net = Net.url(API.Show.cancelDivinityComment);
        net.param("content_id", comment.getContentId());
        net.param("comment_id", comment.getId());
        net.post(new Task() {
            @Override
            public void onResult(Object result) {
                if (getAdapter() != null && getAdapter() instanceof DataPageAdapter) {
                    DataPageAdapter adapter = (DataPageAdapter) getAdapter();
                    adapter.refresh();
                }
            }
        });
    }

    /**
     * Sends the hot-limit request for this comment and then reloads the list.
     */
    private void toLimitCommentHot(Comment comment) {
        Net net = Net.url(API.Show.limitCommentHot);
        net.param("content_id", comment.getContentId());
        net.param("comment_id", comment.getId());
        net.post(new Task() {
            @Override
            public void onResult(Object result) {
                if (getAdapter() != null && getAdapter() instanceof DataPageAdapter) {
                    DataPageAdapter adapter = (DataPageAdapter) getAdapter();
                    adapter.refresh();
                }
            }
        });
    }

    /**
     * Chooses the delete endpoint by host; any other host returns without a request. Only a
     * successful result triggers the refresh.
     */
    private void toDeleteComment(Comment comment) {
        Net net;
        if ((context instanceof ShowDetailActivity) || (context instanceof VideoPlayActivity)) {
            net = Net.url("https://app.forum.example/mag/circle/v1/Show/commentDelete");
        } else if (context instanceof ClockInContentDetailActivity) {
            net = Net.url("https://app.forum.example/mag/circle/v1/PunchCard/commentDelete");
        } else if (context instanceof VideoDetailActivity) {
            net = Net.url(API.Video.deleteComment);
        } else if (context instanceof PhotosActivity) {
            net = Net.url(API.Gallery.deleteComment);
        } else {
            return;
        }
        net.param("content_id", comment.getContentId());
        net.param("comment_id", comment.getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    toRefresh(result);

                }

            }
        });
    }

    /**
     * Casts the adapter to DataPageAdapter, so any other adapter type throws here. Before
     * reloading, it sets the adapter's "isDelete" value to "1" and hides its progress.
     */
    private void toRefresh(Result result) {
        DataPageAdapter adapter = (DataPageAdapter) getAdapter();
        if (null != adapter) {
            adapter.set("isDelete", "1");
            adapter.hideProgress();
            adapter.refresh();
        }
    }

    /**
     * Opens the shared comment editor aimed at this comment's author. The actual post happens
     * later in the static callback, once the editor reports success.
     */
    public void toComment(final Comment comment) {
        Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
        if ((context instanceof ShowDetailActivity)) {
            intent.putExtra("fromType", "show_detail_comment");
            intent.putExtra("commentConfig", getCommentInfo().getCommentConfig());
        }
        if ((context instanceof ShowDetailActivity) || (context instanceof VideoPlayActivity) || (context instanceof VideoDetailActivity) || (context instanceof PhotosActivity)) {
            // Picture upload is enabled for the show, video play, video detail and photos hosts.
            intent.putExtra("picupload", "open");
        }
        if (comment.getUser() != null) {
            intent.putExtra("toUserName", comment.getUser().getName());
            intent.putExtra("toUserId", comment.getUser().getId());
        }
        intent.putExtra("uploadType", "1");
        // The editor reaches this view only through this static field, so it must be assigned
        // before the activity starts. A later toComment from any row replaces it.
        CommonCommentActivity.commonCommentCallBack = new CommonCommentActivity.CommonCommentCallBack() {
            @Override
            public void onCommentSuccess(InputBean data) {
                UserPreference preference = Ioc.get(UserPreference.class);
                Net net;
                if (context instanceof ShowDetailActivity ||
                        (context instanceof VideoPlayActivity)) {
                    net = Net.url("https://app.forum.example/mag/circle/v2/show/contentAddComment");
                    // The auth parameter is added only when the partner key resource is non-empty.
                    // Its value comes from the injected ITongdunOperation.
                    String auth = Ioc.getApplicationContext().getString(R.string.android_partner_key);
                    if (!TextUtils.isEmpty(auth)) {
                        ITongdunOperation tongdunOperation = Ioc.get(ITongdunOperation.class);
                        net.param("auth", tongdunOperation.onEvent(Ioc.getApplicationContext()));
                    }
                } else if (context instanceof ClockInContentDetailActivity) {
                    net = Net.url("https://app.forum.example/mag/circle/v1/PunchCard/contentAddComment");
                } else if (context instanceof VideoDetailActivity) {
                    net = Net.url(API.Video.contentAddComment);
                } else if (context instanceof PhotosActivity) {
                    net = Net.url(API.Gallery.contentAddComment);
                } else {
                    return;
                }
                net.param("content", data.getContent());
                net.param("content_id", comment.getContentId());
                // The bound comment's id is sent as comment_id, which makes the new post a reply
                // to it.
                net.param("comment_id", comment.getId());
                net.param("users", data.getAtUserIds());
                net.param("vest_id", data.getVestUserId());
                // Media type 1 sends picture ids, 2 sends the video id with its thumbnail id as
                // pics, and 3 sends the voice id and duration. Any other type sends text only.
                if (data.getMediaType() == 1) {
                    net.param("pics", data.getPicAids());
                } else if (data.getMediaType() == 2) {
                    net.param("video", data.videoAid);
                    net.param("pics", data.thumbAid);
                } else if (data.getMediaType() == 3) {
                    net.param("voice", data.getAudioAid());
                    net.param("voice_duration", data.duration);
                }

                // The shared request parameters are added last, after the reply fields.
                netParams.setNetParams(net);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // On success, clears the cached draft text and the at-user list, so
                            // the editor starts empty next time.
                            CacheUtils.putString(context, CacheUtils.commentKey, "");
                            CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                            Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
                            // With nested replies on, the new reply goes into this row's preview
                            // list. Otherwise it is appended as a new row and the list scrolls
                            // down.
                            if (openLzl) {
                                disposeComment(comment);
                            } else {
                                if (getAdapter() != null) {
                                    getAdapter().add(comment);
                                    getAdapter().notifyDataSetChanged();
                                    ListView listView = (ListView) getAdapter().get("listView");
                                    if (listView != null) {
                                        // The scroll is posted with a 100 ms delay so it runs
                                        // after the list has handled the data change.
                                        listView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                listView.smoothScrollToPosition(listView.getBottom());
                                            }
                                        }, 100);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        };
        // The pending-transition call must follow startActivity on the same activity, so the alpha
        // animations replace the default one.
        Ioc.getCurrentActivity().startActivity(intent);
        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Created in the constructor; toComment applies it to every reply request.
     */
    NetParams netParams;

    /**
     * Puts a posted reply at the front of the bound comment's preview list, creating the list if
     * needed. It then calls notifyChange so bindView shows it among the first two.
     */
    public void disposeComment(Comment comment) {
        if (comment == null) return;
        List<Comment.ReplyItem> replyItems = getData().getReply_item();
        if (replyItems == null) {
            replyItems = new ArrayList<>();
        }
        Comment.ReplyItem replyItem = new Comment.ReplyItem();
        if (comment.getUser() != null && !TextUtils.isEmpty(comment.getUser().getName())) {
            replyItem.setName(comment.getUser().getName());
        }
        replyItem.setReply_name(comment.reply_user_name);
        replyItem.setReply_id(comment.to_user_id);
        // At most one media marker is appended, with video first, then pictures, then voice. A
        // comment with both a video URL and pictures gets only the video marker.
        StringBuilder contentBuilder = new StringBuilder(comment.getContent());
        if (!TextUtils.isEmpty(comment.video_url)) {
            contentBuilder.append("[\u89c6\u9891]");
        } else if (comment.getPicCount() > 0 && comment.getPic_arr() != null && comment.getPic_arr().size() > 0) {
            contentBuilder.append("[\u56fe\u7247]");
        } else if (comment.getIsVoice()) {
            contentBuilder.append("[\u8bed\u97f3]");
        }
        replyItem.setContent(contentBuilder.toString());
        // Inserting at index 0 shows the newest reply first. The server-side replyCount is left
        // unchanged.
        replyItems.add(0, replyItem);
        getData().setReply_item(replyItems);
        notifyChange();
    }


    /**
     * Raw touch coordinates last recorded by LinkMovementMethodOverride; the copy popup is placed
     * at them.
     */
    int x, y;

    /**
     * Copies the trimmed content text to the clipboard from a popup shown at the last touch point,
     * then shows a toast and closes the popup.
     */
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(final View view) {
            final String textC = contentV.getText().toString();
            final CoupPopWin mPopupWindow = new CoupPopWin(mContext, x, y);
            mPopupWindow.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                @Override
                public void onClic() {
                    ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText(null, textC.trim()));
                    showToast("\u590d\u5236\u6210\u529f");
                    mPopupWindow.dismiss();
                }
            });
            mPopupWindow.show(view);

            // Returning true consumes the long press, so the click handler does not also fire.
            return true;
        }
    };

    // records the touch point and dispatches clicks on spans under it
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        /**
         * Maps a touch to a text offset and handles span taps itself. It returns true only when a
         * ClickableSpan lies under the point, which keeps the TextView's own click and long-press
         * handling away from span taps.
         */
        @Override
        public boolean onTouch(View widget, MotionEvent event) {
            // These fields keep the raw, unadjusted coordinates for the popup; the locals below
            // shadow them for the offset maths.
            x = (int) event.getX();
            y = (int) event.getY();
            TextView tv = (TextView) widget;
            CharSequence text = ((TextView) widget).getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                // Both DOWN and UP are claimed over a span, so the gesture stays with this
                // listener, but the click fires only on UP.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Converts view coordinates to layout coordinates. For example, a touch at x
                    // 120 with 20 total left padding and no scroll gives layout x 100.
                    x -= tv.getTotalPaddingLeft();
                    y -= tv.getTotalPaddingTop();

                    x += tv.getScrollX();
                    y += tv.getScrollY();

                    Layout layout = tv.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // Only the first span found at the offset gets the click, even if several
                    // overlap there.
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(tv);
                        }
                        return true;
                    }
                }

            }
            // Touches off any span, plain text, and MOVE events return false, so the TextView
            // still runs its click and long-click listeners.
            return false;
        }

    }

    /**
     * Tied to the host activity's lifecycle in the constructor. It does nothing when no audio
     * cover exists.
     */
    public class AudioObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (audioCoverDataView != null) {
                audioCoverDataView.onResume();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            if (audioCoverDataView != null) {
                audioCoverDataView.onStop();
            }
        }
    }
}
