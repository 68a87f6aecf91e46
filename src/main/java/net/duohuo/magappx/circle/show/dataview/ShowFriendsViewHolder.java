/*
 * Binds one feed post (a ShowItem) into a list row with author header, text or long-form cover,
 * pictures, voice, attachment, outside link, vote, goods, location, a row of applaud avatars and
 * the latest comments. The constructor builds child data views over the row's subviews, sizes the
 * cover and pre-inflates as many avatar slots as fit the screen width. bindValue then routes each
 * field to its child view or widget and calls bindApplaud and bindComments. Click handlers open
 * the post, its comments, a map or the praise list, and the "more" menu posts an applaud change
 * and refreshes the adapter. A lifecycle observer on the activity listens for vote updates between
 * resume and stop and swaps the new vote content into the matching item of the static adapter.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.show.view.CircleItemPopWin;
import net.duohuo.magappx.circle.vote.dataview.VoteListDataView;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class ShowFriendsViewHolder extends DataPageRecycleAdapter.MagViewHolder<ShowItem> {
    /**
     * Last value passed to bindValue; every click handler reads it, so they act on the post this
     * holder currently shows.
     */
    ShowItem item;

    @BindView(R.id.audio_cover_box)
    View audioCoverBoxV;

    @BindView(R.id.covepic)
    FrescoImageView covepicV;
    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;
    @BindView(R.id.cover)
    View coverV;

    @BindView(R.id.pic_box)
    View picBoxV;
    @BindView(R.id.longcontent)
    TextView longcontentV;
    @BindView(R.id.view_long)
    View viewLongV;
    @BindView(R.id.content_more)
    TextView contentMoreV;
    @BindView(R.id.video_play)
    ImageView videoPlayV;

    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.head_box)
    View headBoxV;
    @BindView(R.id.name_box)
    View nameBoxV;
    @BindView(R.id.cert_des)
    TextView certDesV;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.ll_box)
    View llBoxV;
    @BindView(R.id.commentboxtop)
    View commentBoxTopV;
    @BindView(R.id.comment_box)
    LinearLayout commentBox;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.comment_line)
    View commentLineV;
    //goods
    @BindView(R.id.goods_content_box)
    LinearLayout goodsContentBoxV;

    //赞
    @BindView(R.id.applauds_count)
    TextView applaudsCount;
    @BindView(R.id.applauds)
    LinearLayout applaudboxs;

    @BindView(R.id.location_box)
    LinearLayout locationBox;
    @BindView(R.id.location_name)
    TextView locationName;

    //5条评论
    @BindView(R.id.first_comment)
    TextView firstComment;
    @BindView(R.id.second_comment)
    TextView secondComment;
    @BindView(R.id.third_comment)
    TextView thirdComment;
    @BindView(R.id.forth_comment)
    TextView forthComment;
    @BindView(R.id.fifth_comment)
    TextView fifthComment;

    @BindView(R.id.vote_box)
    View voteBoxV;

    @BindView(R.id.voice_padding_bottom)
    View voicePaddingBottoV;

    /**
     * The five comment views in display order, filled in the constructor; bindComments writes
     * comments into them by slot index.
     */
    TextView[] textVS = new TextView[5];
    /**
     * Avatar slots inflated once in the constructor, one per applaudMaxCount, so bindApplaud
     * reuses them instead of inflating on each bind.
     */
    List<ViewGroup> viewGroups = new ArrayList<>();

    /**
     * Number of avatar slots that fit across the row, computed once in the constructor from the
     * screen width.
     */
    int applaudMaxCount = 0;
    /**
     * Cover picture width in pixels, set in the constructor.
     */
    int width;
    /**
     * Shared by every comment view, so a tap on any comment opens the bound item's comment link
     * (after login), not the tapped comment.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    UrlScheme.toUrl(activity, item.getLinkToComment());
                }
            });
        }
    };


    /**
     * Child data views, each bound to one subtree of the row and fed by bindValue.
     */
    HeadDataView headDataView;
    UserNameDataView nameDataView;
    PicBoxDataView picBoxDataView;
    VoteListDataView voteListDataView;
    AudioCoverDataView audioCoverDataView;

    TotalFileDataView totalFileDataView;
    OutSideLinkDataView outSideLinkDataView;
    GoodsContentDataView goodsContentDataView;
    Activity activity;
    Fragment mFragment;
    EventBus bus;
    NetParams netParams;

    /**
     * The activity must be a MagBaseActivity or a FragmentActivity, because its lifecycle is cast
     * and observed here.
     */
    public ShowFriendsViewHolder(final Activity activity, final Fragment fragment) {
        // Inflating with a null parent drops the layout's root params, so RecyclerView params are
        // set just below to make the row full width and wrap its height.
        super(LayoutInflater.from(activity).inflate(R.layout.old_show_list_item, null));
        this.activity = activity;
        this.mFragment = fragment;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headDataView = new HeadDataView(activity, headBoxV);
        nameDataView = new UserNameDataView(activity, nameBoxV);
        picBoxDataView = new PicBoxDataView(activity, picBoxV);
        voteListDataView = new VoteListDataView(activity, voteBoxV);
        audioCoverDataView = new AudioCoverDataView(activity, itemView.findViewById(R.id.audio_cover_box), false);
        totalFileDataView = new TotalFileDataView(activity, itemView.findViewById(R.id.total_file_box));
        outSideLinkDataView = new OutSideLinkDataView(activity, itemView.findViewById(R.id.outside_link_box));
        goodsContentDataView = new GoodsContentDataView(activity, itemView.findViewById(R.id.goods_content_box));

        bus = Ioc.get(EventBus.class);
        // The picture grid is the screen width minus 110dp wide.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(activity, 110));
        netParams = new NetParams(activity);
        VoteObserver observer = new VoteObserver();
        // The observer lives as long as the activity's lifecycle; any activity that is not a
        // MagBaseActivity is cast to FragmentActivity, and that cast throws if it is neither.
        if (activity instanceof MagBaseActivity) {
            ((MagBaseActivity) activity).getLifecycle().addObserver(observer);
        } else {
            ((FragmentActivity) activity).getLifecycle().addObserver(observer);
        }
        textVS[0] = firstComment;
        textVS[1] = secondComment;
        textVS[2] = thirdComment;
        textVS[3] = forthComment;
        textVS[4] = fifthComment;
        // Every comment view gets the span-aware touch listener so links inside comments fire
        // while taps elsewhere still reach the click listener.
        for (int i = 0; i < textVS.length; i++) {
            textVS[i].setOnTouchListener(new LinkMovementMethodOverride());
        }
        // The cast assumes the goods box sits inside a LinearLayout; its right margin is set to
        // 10dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goodsContentBoxV.getLayoutParams();
        layoutParams.rightMargin = IUtil.dip2px(activity, 10);
        goodsContentBoxV.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = covepicV.getLayoutParams();
        // Cover width is the screen width minus 20dp and its height keeps a 496:244 ratio; for a
        // 1060 px width the height is 1060 * 244 / 496 = 521 px after integer division.
        width = layoutParams1.width = IUtil.getDisplayWidth() - IUtil.dip2px(activity, 20);
        layoutParams1.height = (layoutParams1.width * 244) / 496;
        covepicV.setLayoutParams(layoutParams1);
        covepicV.setWidthAndHeight(layoutParams1.width, layoutParams1.height);
        // Lets the cover show a gif badge when its loaded image is animated.
        covepicV.setControllerListener(new ShowFriendsViewHolder.GifControllerListener(covepicV));

        // Slots = (screen - 83dp - 33dp) / 32dp, rounded down; on a 1080 px screen where those
        // come to 249, 99 and 96 px, (1080 - 249 - 99) / 96 = 7 slots.
        applaudMaxCount = (IUtil.getDisplayWidth() - IUtil.dip2px(activity, 83) - IUtil.dip2px(activity, 33)) / IUtil.dip2px(activity, 32);

        for (int i = 0; i < applaudMaxCount; i++) {
            ViewGroup viewGroup = (ViewGroup) ViewGroup.inflate(activity, R.layout.show_user_head_tagv, null);
            viewGroups.add(viewGroup);
            // Each slot goes in just before the box's current last child, so that child stays at
            // the end and the slots keep their inflation order.
            applaudboxs.addView(viewGroup, applaudboxs.getChildCount() - 1);
        }
    }

    /**
     * Static, so all holders share it; each bind sets it, and the vote listener reads it to find
     * and refresh items.
     */
    static private DataPageRecycleAdapter adapter;

    @Override
    public void bindValue(final ShowItem value, int position) {
        this.item = value;
        adapter = getAdapter();
        coverV.setVisibility(value.getPcircle() ? View.VISIBLE : View.GONE);
        if (value.getVoice() != null && value.getVoice().size() > 0) {
            audioCoverDataView.set("voice", "voice");
            audioCoverDataView.setFragment(mFragment);
            audioCoverDataView.setRecycleAdapter(getAdapter());
            voicePaddingBottoV.setVisibility(View.VISIBLE);
            audioCoverBoxV.setVisibility(View.VISIBLE);
            JSONObject voice = value.getVoice();
            // The voice JSON handed to the audio view carries the post id as a string alongside
            // the voice fields.
            voice.put("id", value.getId() + "");
            audioCoverDataView.setData(voice);
        } else {
            audioCoverBoxV.setVisibility(View.GONE);
            voicePaddingBottoV.setVisibility(View.GONE);
        }
        if (value.getIsAttach()) {
            // Passing null for posts without attachments lets the file view clear itself on a
            // recycled row.
            totalFileDataView.setData(value.getAttachInfoBean());
        } else {
            totalFileDataView.setData(null);
        }
        outSideLinkDataView.setData(value.getRelArtcleInfoBean());


        headDataView.setData(value.getUser());
        nameDataView.setData(value.getUser());
        // Content type "3" is the long-form layout: the short text and picture grid are hidden and
        // a single cover from the first picture is shown under the long text.
        if ("3".equals(value.getShowContentType())) {
            contentV.setVisibility(View.GONE);
            viewLongV.setVisibility(View.VISIBLE);
            contentMoreV.setVisibility(View.GONE);
            covepicV.setVisibility(View.VISIBLE);
            picBoxDataView.getRootView().setVisibility(View.GONE);
            // The long text is decorated with the digest, top and red-packet flags; a missing
            // red-packet field is read through SafeJsonUtil.
            longcontentV.setText(TextFaceUtil.parseTopicDigestAndTop(value.getContent(), null, value.getDigest(), value.getTop(), SafeJsonUtil.getInteger(value.getRed_packet(), "has_red_packet")));
            longcontentV.setVisibility(TextUtils.isEmpty(value.getContent()) ? View.GONE : View.VISIBLE);
            List<Pic> pics = value.getPics();
            if (pics != null && pics.size() > 0) {
                PicSetUitl.picWithRadius(covepicV);
                // The play icon shows on the cover only when the post has a video URL.
                if(TextUtils.isEmpty(value.getVideoUrl()))
                videoPlayV.setVisibility(View.GONE);
                else
                    videoPlayV.setVisibility(View.VISIBLE);
                covepicV.setVisibility(View.VISIBLE);
                covepicV.loadView(pics.get(0).getUrl(), R.color.image_def);
            } else {
                covepicV.setVisibility(View.GONE);
            }
        } else {
            viewLongV.setVisibility(View.GONE);
            longcontentV.setVisibility(View.GONE);
            covepicV.setVisibility(View.GONE);
            videoPlayV.setVisibility(View.GONE);
            picBoxDataView.getRootView().setVisibility(View.VISIBLE);
            // A new touch listener is attached on every bind so spans in the bound text are
            // clickable.
            contentV.setOnTouchListener(new LinkMovementMethodOverride());
            contentV.setText(value.getContentSpannable());
            contentV.setVisibility(TextUtils.isEmpty(value.getContent()) ? View.GONE : View.VISIBLE);
            topicPartivipationCover.loadView(value.getTopic_activity_cover(), R.color.white);
            topicPartivipationCover.setVisibility(TextUtils.isEmpty(value.getTopic_activity_cover())?View.GONE:View.VISIBLE);
            // Posted so it runs after layout, when getLayout and the line count reflect the newly
            // bound text; a null layout hides the toggle.
            contentV.post(new Runnable() {
                @Override
                public void run() {
                    if (contentV.getLayout() != null) {
                        // The toggle appears if the last visible line is ellipsized or the text
                        // takes more than 6 lines; for a 9-line text not yet expanded, max lines
                        // become 6 and the label offers the full text, and once expanded max lines
                        // become 100.
                        if (contentV.getLayout().getEllipsisCount(contentV.getLineCount() - 1) > 0) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (value.isReadAll()) {
                                contentV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentV.setMaxLines(6);
                                contentMoreV.setText("全文");
                            }
                        } else if (contentV.getLayout().getLineCount() > 6) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (value.isReadAll()) {
                                contentV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentV.setMaxLines(6);
                                contentMoreV.setText("全文");
                            }
                        } else {
                            contentMoreV.setVisibility(View.GONE);
                        }
                    } else {
                        contentMoreV.setVisibility(View.GONE);
                    }
                }
            });
            // With a video URL, every picture is marked with it as its video thumbnail before the
            // grid binds, so the grid can treat them as video.
            String videoUrl = value.getVideoUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                List<Pic> pics = value.getPics();

                if (pics != null && pics.size() > 0) {
                    for (int i = 0; i < pics.size(); i++) {
                        pics.get(i).setVideoThumbnail(videoUrl);
                    }
                }
            }
            picBoxDataView.setData(value.getPics());
            picBoxDataView.setContentId(value.getId());
            // Content id and author name go to the grid along with the pictures.
            picBoxDataView.setUserName(value.getUser().getName());


        }
        // Links are added and underlines removed on the short text in both layouts.
        TextFaceUtil.addLinks(contentV);
        TextFaceUtil.stripUnderlines(contentV);
        // A null vote clears the vote view so a recycled row shows no stale vote.
        if (value.getVoteContent() != null) {
            voteListDataView.set("isDetail", "flase");
            voteListDataView.setData(value.getVoteContent());
        } else {
            voteListDataView.setData(null);
        }

        // The certification line needs a user, a true show-cert flag and a non-empty description;
        // otherwise it is hidden.
        if (value.getUser() != null && SafeJsonUtil.getBoolean(value.getUser().getShowCertInfo()) && !TextUtils.isEmpty(value.getUser().getCertDes())) {
            certDesV.setVisibility(View.VISIBLE);
            certDesV.setText(value.getUser().getCertDes());
        } else {
            certDesV.setVisibility(View.GONE);
        }

        time.setText(value.getCreateTimeStr());

        // Applauds are bound before comments; bindComments reads the applaud list again to decide
        // the divider.
        bindApplaud(value);

        locationName.setText(value.getLocation());
        locationBox.setVisibility(TextUtils.isEmpty(value.getLocation()) ? View.GONE : View.VISIBLE);

        bindComments(value);

        // goods_info is parsed into JSON; a null or empty object hides the goods box.
        JSONObject jsonObject = SafeJsonUtil.parseJSONObject(value.getGoods_info());
        if (jsonObject != null && jsonObject.size() > 0) {
            goodsContentBoxV.setVisibility(View.VISIBLE);
            goodsContentDataView.setData(jsonObject);
        } else {
            goodsContentBoxV.setVisibility(View.GONE);
        }

        // A voice entry with a picture URL hides the picture box, overriding the visibility set
        // earlier in this method.
        if (!TextUtils.isEmpty(SafeJsonUtil.getString(value.getVoice(), "pic_url"))) {
            picBoxV.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list hides the avatar row and leaves the slots untouched; otherwise the
     * first applaudMaxCount applauders fill slots in order and the remaining slots are hidden.
     */
    public void bindApplaud(final ShowItem showItem) {
        List<Applaud> applauds = showItem.getApplauds();
        boolean isApplauds = applauds != null && applauds.size() > 0;
        applaudboxs.setVisibility(isApplauds ? View.VISIBLE : View.GONE);
        if (isApplauds) {
            for (int i = 0; i < applaudMaxCount; i++) {
                if (i < applauds.size()) {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.VISIBLE);
                    FrescoImageView headIv = viewGroups.get(i).findViewById(R.id.head);
                    FrescoImageView headIvTag = viewGroups.get(i).findViewById(R.id.head_tag);
                    headIv.setVisibility(View.VISIBLE);
                    headIvTag.setVisibility(View.VISIBLE);
                    headIv.loadView(applauds.get(i).getHead(), R.drawable.default_avatar, true);
                    // The certification badge shows only when the applauder has a badge URL, so a
                    // recycled slot never keeps an old badge.
                    if (TextUtils.isEmpty(applauds.get(i).getCertPicUrl())) {
                        headIvTag.setVisibility(View.GONE);
                    } else {
                        headIvTag.setVisibility(View.VISIBLE);
                        headIvTag.loadView(applauds.get(i).getCertPicUrl(), R.color.image_def);
                    }
                } else {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.GONE);
                    FrescoImageView headIv = viewGroups.get(i).findViewById(R.id.head);
                    FrescoImageView headIvTag = viewGroups.get(i).findViewById(R.id.head_tag);
                    headIv.setVisibility(View.GONE);
                    headIvTag.setVisibility(View.GONE);
                }
            }
            // The label shows the total applaud count, which can exceed the number of visible
            // avatars.
            applaudsCount.setText(showItem.getApplaudCount() + "赞");
        }
    }

    /**
     * The comment block and its wrappers show when there are comments or applauds, and the divider
     * only when there are both.
     */
    public void bindComments(ShowItem showItem) {
        List<Applaud> applauds = showItem.getApplauds();
        boolean isApplauds = applauds != null && applauds.size() > 0;

        List<Comment> comments = showItem.getCommentList();
        boolean isComments = comments != null && comments.size() > 0;


        commentLineV.setVisibility(isComments && isApplauds ? View.VISIBLE : View.GONE);
        commentBox.setVisibility(isComments || isApplauds ? View.VISIBLE : View.GONE);
        commentBoxTopV.setVisibility(isComments || isApplauds ? View.VISIBLE : View.GONE);
        llBoxV.setVisibility(isComments || isApplauds ? View.VISIBLE : View.GONE);
        // All five views are hidden first so comments from the previously bound post do not stay
        // visible.
        for (int i = 0; i < textVS.length; i++) {
            textVS[i].setVisibility(View.GONE);
        }
        if (comments != null) {
            // the last (up to) five comments fill the text views in order
            for (int i = comments.size() - textVS.length; i < comments.size(); i++) {
                if (i < 0) {
                    continue;
                }
                // Slot = i + 5 - size; with 7 comments i runs 2..6 into slots 0..4, and with 3
                // comments i starts at -2, negatives are skipped, and comments 0..2 land in slots
                // 2..4.
                textVS[i + textVS.length - comments.size()].setText(comments.get(i).getContentForListSpannable(activity));
                textVS[i + textVS.length - comments.size()].setVisibility(View.VISIBLE);
                // The comment is stored as the tag, but the shared click listener does not read
                // it.
                textVS[i + textVS.length - comments.size()].setTag(comments.get(i));
                textVS[i + textVS.length - comments.size()].setOnClickListener(clickListener);
                TextFaceUtil.addLinks(textVS[i + textVS.length - comments.size()]);
                TextFaceUtil.stripUnderlines(textVS[i + textVS.length - comments.size()]);
            }
        }
        // This second pass sets the comment box from comments alone, so with applauds but no
        // comments the box ends up hidden.
        commentBox.setVisibility(comments != null && comments.size() > 0 ? View.VISIBLE : View.GONE);
        commentMore.setText("查看全部" + showItem.getCommentTotalCount() + "条评论");
        // The "see all" label shows the total comment count and is visible only when the item
        // reports more comments.
        commentMore.setVisibility(!showItem.isHasMoreComment() ? View.GONE : View.VISIBLE);


    }

    @OnClick(R.id.location_box)
    public void locationBoxClick() {
        Intent intent = new Intent(activity, ChatMapActivity.class);
        intent.putExtra("latitude", SafeJsonUtil.getDouble(item.getLat()));
        intent.putExtra("longitude", SafeJsonUtil.getDouble(item.getLng()));
        intent.putExtra("title", item.getLocation());
        intent.putExtra("isWatching", true);
        activity.startActivity(intent);
    }

    @OnClick({R.id.comment_more, R.id.content_more, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                // The menu gets the inverse of the current applaud state, so it offers to praise a
                // post not yet applauded and to cancel one that is.
                final CircleItemPopWin cirMenuWind = new CircleItemPopWin(activity, !item.isApplaud());
                cirMenuWind.setOnClickCallback(new CircleItemPopWin.OnClickCallback() {
                    @Override
                    public void praiseCallback(final boolean isPraise) {
                        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                // isPraise chooses between the add and cancel endpoints; the
                                // request carries only the content id.
                                Net net = Net.url(!isPraise ? "https://app.example/mag/circle/v1/show/contentCancelApplaud" : "https://app.example/mag/circle/v1/show/contentAddApplaud");
                                net.param("content_id", item.getId());
                                net.showProgress(false);
                                net.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        // On response the count moves by one, the user's own
                                        // applaud is added to or removed from the item's list, and
                                        // the whole adapter rebinds.
                                        item.setApplaudCount(item.getApplaudCount() + (isPraise ? 1 : -1));
                                        if (isPraise) {
                                            item.addMyApplaud();
                                        } else {
                                            item.cancelMyApplaud();
                                        }
                                        getAdapter().notifyDataSetChanged();
                                    }
                                });
                                // The applaud flag flips as soon as the request is sent, before
                                // the response arrives, so reopening the menu shows the new state.
                                item.setApplaud(isPraise);
                            }
                        });
                    }

                    @Override
                    public void commentCallback() {
                        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                UrlScheme.toUrl(activity, item.getLinkToComment());
                            }
                        });
                    }
                });
                cirMenuWind.show(view);
                break;
            case R.id.content_more:
                // Flipping readAll and rebinding makes the posted layout check apply 100 or 6 max
                // lines.
                item.setReadAll(!item.isReadAll());
                getAdapter().notifyDataSetChanged();
                break;
            case R.id.comment_more:
                if (item == null) {
                    return;
                }

                // Long-form posts open their own link; others open the post view scrolled to its
                // comments.
                if ("3".equals(item.getShowContentType())) {
                    UrlScheme.toUrl(activity, item.getLink());
                } else {
                    UrlSchemeProxy.showView(activity).id(item.getId()).jumpToComment("jump").go();
                }
                break;
        }
    }

    /**
     * Registers the vote listener on resume and removes it on stop, and forwards both events to
     * the audio view.
     */
    public class VoteObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (audioCoverDataView != null) {
                audioCoverDataView.onResume();
            }
            if (bus != null) {
                // The tag is the observer's simple class name, so every holder registers under the
                // same event and tag.
                bus.registerListener("update_vote", getClass().getSimpleName(), new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        try {
                            // Without an adapter or event parameters the event passes straight to
                            // the default handling.
                            if (adapter == null || event.getParams().length == 0) {
                                return super.doInUI(event);
                            }
                            // The first item whose vote has the same content id gets the new vote,
                            // then the adapter rebinds and the search stops.
                            VoteListItem voteListItem = (VoteListItem) event.getParams()[0];
                            List<Object> values = adapter.vaules;
                            for (int i = 0; i < values.size(); i++) {
                                ShowItem itm = (ShowItem) values.get(i);
                                VoteListItem vo = itm.getVoteContent();
                                if (vo != null && voteListItem != null && voteListItem.getContentId().equals(vo.getContentId())) {
                                    itm.setVoteContent(voteListItem);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } catch (Exception e) {

                        }
                        return super.doInUI(event);
                    }
                });
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            if (bus != null) {
                // Unregistering on stop means vote updates that arrive while the screen is stopped
                // do not reach this list.
                bus.unregisterListener("update_vote", getClass().getSimpleName());
            }
            if (audioCoverDataView != null) {
                audioCoverDataView.onStop();
            }
        }
    }

    @OnClick({R.id.head_box, R.id.name_box, R.id.content})
    public void itemClick() {
        if (item == null) {
            return;
        }
        String content = item.getContent();
        if (TextUtils.isEmpty(content)) {
            // With no text, the browse record gets a placeholder: video if the first picture has a
            // video thumbnail, image otherwise. A null picture list gives an empty placeholder.
            if (item.getPics() != null && item.getPics().size() > 0) {
                content = TextUtils.isEmpty(item.getPics().get(0).getVideoThumbnail()) ? "［图片］" : "［视频］";
            } else {
                content = "";
            }
        }

        // A post with its own link opens it and records that link; otherwise the record uses an
        // app-scheme URL with the post id and the post view opens.
        if (!TextUtils.isEmpty(item.getLink())) {
            UrlScheme.toUrl(activity, item.getLink());
            BrowseRecords.browseRecords(content, item.getLink());
        } else {
            BrowseRecords.browseRecords(content, UrlScheme.appcode + "://showView?id=" + item.getId());
            UrlSchemeProxy.showView(activity).id(item.getId()).go();
        }
    }

    @OnClick({R.id.applauds})
    public void applaudsClick() {
        if (item == null) {
            return;
        }
        UrlSchemeProxy.praiseMember(activity).circle_id(item.getId()).go();
    }

    // Fires clickable spans on tap and only consumes the touch when a span was hit
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;

                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Touch coordinates become layout coordinates by removing padding and adding
                    // scroll; a tap at x = 50 with 12 px left padding and no scroll maps to x =
                    // 38.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = spanned.getSpans(off, off,
                            ClickableSpan.class);
                    // DOWN on a span returns true so the matching UP arrives here, and only UP
                    // fires the first span found at that offset.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }
            // Returning false for taps off a span lets the view's own click listener handle them.
            return false;
        }

    }

    /**
     * Shows a gif badge over the cover when the final image is animated and clears it otherwise,
     * so a recycled cover does not keep the previous post's badge.
     */
    class GifControllerListener implements ControllerListener {
        SimpleDraweeView draweeView;

        public GifControllerListener(SimpleDraweeView draweeView) {
            this.draweeView = draweeView;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            if (animatable != null) {
                draweeView.getHierarchy().setControllerOverlay(activity.getResources().getDrawable(R.drawable.gif));
            } else {
                draweeView.getHierarchy().setControllerOverlay(null);
            }
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onRelease(String id) {

        }
    }


    private float downX, downY;

}
