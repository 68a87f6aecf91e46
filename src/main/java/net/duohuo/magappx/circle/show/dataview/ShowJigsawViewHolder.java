/*
 * Binds one ShowItem post into a recycled list row. Posts with content type "3" get a
 * cover-picture layout; all other types get text plus a picture grid. Author, voice, vote, file,
 * link, goods, location, applaud and comment sections are filled through helper data views that
 * the constructor creates once. bindValue runs per position and hands off to bindApplaud and
 * bindComments. Click handlers read the item from the latest bind, post applaud changes over the
 * network, then call notifyDataSetChanged so the row rebinds from the changed item. A VoteObserver
 * tied to the host's lifecycle patches vote updates into the adapter kept in a static field.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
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
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.vote.dataview.VoteListDataView;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * Holders are reused across positions, so bindValue sets visibility for most sections in both
 * branches of each choice instead of relying on the inflated defaults.
 */
public class ShowJigsawViewHolder extends DataPageRecycleAdapter.MagViewHolder<ShowItem> {

    /**
     * Static, so it holds the adapter of whichever holder was bound last, across all instances.
     * VoteObserver's event handler reads it to find the post whose vote changed.
     */
    private static DataPageRecycleAdapter adapter;

    @BindView(R.id.name_box)
    View nameBoxV;

    @BindView(R.id.head_box)
    View headBoxV;

    @BindView(R.id.ll_box)
    View llBoxV;

    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.cover)
    View coverV;
    @BindView(R.id.circle_name)
    TextView circleNameV;

    @BindView(R.id.headView)
    LinearLayout headView;
    @BindView(R.id.item_view)
    LinearLayout itemV;

    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.longcontent)
    TextView longcontentV;
    // 图片集合
    @BindView(R.id.pic_box_show)
    View picBoxV;
    @BindView(R.id.content_more)
    TextView contentMoreV;


    @BindView(R.id.view_share)
    View viewShare;
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;

    @BindView(R.id.view_long)
    ViewGroup viewLongV;
    @BindView(R.id.covepic)
    FrescoImageView covepicV;
    @BindView(R.id.connectView)
    LinearLayout connectView;

    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.thumbs_num)
    TextView thumbsNumV;
    @BindView(R.id.location_box)
    LinearLayout locationBox;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.divine_coment)
    TextView divineComentV;

    @BindView(R.id.divine_head_tag)
    FrescoImageView divineHeadTagV;
    @BindView(R.id.divine_level)
    SimpleDraweeView divinelevelV;
    @BindView(R.id.divine_medal)
    SimpleDraweeView divinemedalV;
    @BindView(R.id.divine_pic_one)
    FrescoImageView divinePicOneV;
    @BindView(R.id.divine_pic_two)
    FrescoImageView divinePicTwoV;
    @BindView(R.id.divine_pic_three)
    FrescoImageView divinePicThreeV;
    @BindView(R.id.divine_image_num)
    TextView divineImageNumV;

    @BindView(R.id.divine_head)
    FrescoImageView divineHeadv;
    @BindView(R.id.divine_user_name)
    TextView divineuserNameV;
    @BindView(R.id.divine_thumbs_num)
    TextView divineThumbsNumV;
    @BindView(R.id.divine_zan)
    ImageView divineZanV;
    @BindView(R.id.divine_pic_view)
    ViewGroup divinePicViewV;
    @BindView(R.id.divine_mask_view)
    ViewGroup divineMaskViewV;

    @BindView(R.id.divine_pic_box)
    ViewGroup divinePicBoxv;
    @BindView(R.id.divine_video_box)
    ViewGroup divineVideoBoxV;
    @BindView(R.id.divine_video_icon)
    FrescoImageView divineVideoIconv;

    @BindView(R.id.comment_divine_box)
    ViewGroup commentDivineBoxV;
    @BindView(R.id.comment_box)
    LinearLayout commentBox;
    @BindView(R.id.first_comment)
    TextView firstComment;
    @BindView(R.id.second_comment)
    TextView secondComment;
    @BindView(R.id.third_comment)
    TextView thirdComment;
    @BindView(R.id.applauds)
    LinearLayout applaudboxs;
    @BindView(R.id.applauds_count)
    TextView applaudsCount;
    @BindView(R.id.fifth_comment)
    TextView fifthComment;
    @BindView(R.id.forth_comment)
    TextView forthComment;
    @BindView(R.id.video_play)
    ImageView videoPlayV;
    @BindView(R.id.zan)
    ImageView zanPic;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.divine_ll_member_group)
    LinearLayout divinellMemberGroup;
    @BindView(R.id.goods_content_box)
    LinearLayout goodsContentBoxV;

    @BindView(R.id.vote_box)
    View voteBoxV;
    @BindView(R.id.audio_cover_box)
    View audioCoverBoxV;


    @BindView(R.id.voice_padding_top)
    View voicePaddingTopV;

    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;

    /**
     * Two slots for the latest comments, filled by bindComments: index 0 takes the second-to-last
     * comment and index 1 the last.
     */
    TextView[] textVS = new TextView[2];

    /**
     * Thumbnails for the highlighted comment. At most three of its pictures are shown, with a mask
     * over them when it has more.
     */
    FrescoImageView[] divinePics = new FrescoImageView[3];
    /**
     * Applaud avatar rows inflated once in the constructor, one per slot counted in
     * applaudMaxCount, and reused on every bind.
     */
    List<ViewGroup> viewGroups = new ArrayList<>();
    int applaudMaxCount = 0;
    /**
     * Small-image URLs of every picture on the highlighted comment, not only the three shown. The
     * photo pager opened from a thumbnail can therefore page through all of them. Refilled on each
     * bind that has pictures.
     */
    List<String> picsArray = new ArrayList<>();


    Activity activity;
    Fragment mFragment;
    /**
     * Display width minus 20dp, used as the cover image width and as the base of its height.
     */
    int width;


    NetParams netParams;
    /**
     * Shared by both comment text views. It reads the field item at click time, so a tap opens the
     * comment link of the post bound now, after the user has logged in.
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
    private boolean showApplaoud;
    private float downX;
    private float downY;
    HeadDataView headDataView;
    UserNameDataView nameDataView;

    ShowPicBoxDataView showPicBoxDataView;
    /**
     * Post from the latest bindValue call. The click handlers read this field, so a row must be
     * bound before taps on it do anything useful.
     */
    ShowItem item;
    VoteListDataView voteListDataView;
    AudioCoverDataView audioCoverDataView;
    TotalFileDataView totalFileDataView;
    OutSideLinkDataView outSideLinkDataView;
    GoodsContentDataView goodsContentDataView;

    /**
     * Looked up once from the Ioc container. Used by VoteObserver to register and unregister its
     * vote listener.
     */
    EventBus bus;

    /**
     * Compound drawables for the circle name. Their bounds are set once in the constructor because
     * setCompoundDrawables draws with whatever bounds the drawable already has.
     */
    Drawable iconLeft;
    Drawable iconRight;

    /**
     * Fresco listener that marks animated images. When the loaded image has an Animatable, the gif
     * drawable is overlaid on the view; otherwise the overlay is removed. The removal matters
     * because the same cover view is reused for still images after showing a gif.
     */
    class GifControllerListener implements ControllerListener {

    	SimpleDraweeView draweeView;
    	
		public  GifControllerListener(SimpleDraweeView draweeView) {
			super();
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

    /**
     * Inflates the row, builds the helper data views over their sub-views, and sizes image views
     * from the display width, since those sizes do not depend on the item. The context is cast to
     * Activity, and to FragmentActivity unless it is a MagBaseActivity, so it must be both.
     */
    public ShowJigsawViewHolder(Context context, Fragment fragment) {
        super(LayoutInflater.from(context).inflate(R.layout.show_list_item, null));

        this.activity = (Activity) context;
        this.mFragment = fragment;
        headDataView = new HeadDataView(context, headBoxV);
        nameDataView = new UserNameDataView(context, nameBoxV);
        showPicBoxDataView = new ShowPicBoxDataView(context, picBoxV);
        voteListDataView = new VoteListDataView(context, voteBoxV);
        audioCoverDataView = new AudioCoverDataView(activity,
                audioCoverBoxV, false);

        totalFileDataView = new TotalFileDataView(context, itemView.findViewById(R.id.total_file_box));
        outSideLinkDataView = new OutSideLinkDataView(context, itemView.findViewById(R.id.outside_link_box));
        goodsContentDataView = new GoodsContentDataView(activity,
                goodsContentBoxV);

        bus = Ioc.get(EventBus.class);
        // The picture grid spans the display width minus 20dp, the same width the cover uses.
        showPicBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20));
        // 这里使用getResources().getDrawable(int id)来获取Drawable
        iconLeft = context.getResources().getDrawable(
                R.drawable.share_icon_source);
        // Gives a 13dp square source icon and an 11dp arrow for the circle name; at density 3
        // these are 39px and 33px.
        iconLeft.setBounds(0, 0, IUtil.dip2px(context, 13), IUtil.dip2px(context, 13));

        iconRight = context.getResources().getDrawable(
                R.drawable.share_icon_arrow);
        iconRight.setBounds(0, 0, IUtil.dip2px(context, 11), IUtil.dip2px(context, 11));
        // The observer follows the host's lifecycle, not this holder's. The vote listener is
        // registered on each resume and dropped on each stop for as long as the host lives,
        // whether or not this row is on screen.
        VoteObserver observer = new VoteObserver();
        if (context instanceof  MagBaseActivity) {
            MagBaseActivity magBaseActivity = (MagBaseActivity) context;
            magBaseActivity.getLifecycle().addObserver(observer);
        } else {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            fragmentActivity.getLifecycle().addObserver(observer);
        }
        netParams = new NetParams(context);

        textVS[0] = firstComment;
        textVS[1] = secondComment;


        // Lets link spans in the two comment lines be tapped, while other taps fall through to the
        // click listener set in bindComments.
        for (int i = 0; i < textVS.length; i++) {
            textVS[i].setOnTouchListener(new LinkMovementMethodOverride());

        }


        // Adds a 10dp right margin to the goods block, set here because it does not depend on the
        // item.
        LinearLayout.LayoutParams contentBoxParam = (LinearLayout.LayoutParams) goodsContentBoxV.getLayoutParams();
        contentBoxParam.rightMargin = IUtil.dip2px(context,  10);
        goodsContentBoxV.setLayoutParams(contentBoxParam);
        //处理图片

        width = IUtil.getDisplayWidth() - IUtil.dip2px(activity, 20);


        ViewGroup.LayoutParams parames = covepicV.getLayoutParams();
        parames.width = width;
        // The cover keeps a 496:244 aspect ratio. For example, a width of 1020px gives
        // 1020*244/496 = 501px after integer division.
        parames.height = parames.width * 244 / 496;
        covepicV.setLayoutParams(parames);

        covepicV.setWidthAndHeight(width, parames.width * 244 / 496);

        covepicV.setControllerListener(new GifControllerListener(covepicV));


        // Counts how many applaud avatars fit on one row: the display width minus 20dp of margins
        // and a 45dp reserve, divided by 30dp per avatar. On a 1080px screen at density 3: (1080 -
        // 60 - 135) / 90 = 885 / 90 = 9 after integer division.
        applaudMaxCount = (IUtil.getDisplayWidth() - IUtil.dip2px(activity, 20) - IUtil.dip2px(activity, 45)) / (IUtil.dip2px(activity, 30));
        for (int i = 0; i < applaudMaxCount; i++) {

            ViewGroup viewGroup = (ViewGroup) ViewGroup.inflate(activity, R.layout.show_user_head_tagv, null);
            FrescoImageView headIcon = viewGroup.findViewById(R.id.head);
            headIcon.setCircle(ContextCompat.getColor(context, R.color.white));

            viewGroups.add(viewGroup);

            // Inserting at childCount - 1 places each avatar before the layout's last existing
            // child, so that child stays at the end of the row after all avatars.
            applaudboxs.addView(viewGroup, applaudboxs.getChildCount() - 1);
        }
        // Both comment boxes get a 6dp rounded light background. The thumbnail mask gets a
        // translucent dark one using the app's list radius.
        ShapeUtil.shapeRect(commentBox, IUtil.dip2px(activity, 6), "#F9F9F9");
        ShapeUtil.shapeRect(commentDivineBoxV, IUtil.dip2px(activity, 6), "#F9F9F9");

        ShapeUtil.shapeRect(divineMaskViewV, MajiaApplication.listRadius, "#99000000");

        // Side of the square comment thumbnails, three per row across the display minus 50dp. On a
        // 1080px screen at density 3: (1080 - 150) / 3 = 310px.
        int imgSuqareSize = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 50)) / 3;
        ViewGroup.LayoutParams videoParames = divineVideoBoxV.getLayoutParams();
        videoParames.width = imgSuqareSize;
        videoParames.height = imgSuqareSize;
        divineVideoBoxV.setLayoutParams(videoParames);

        ViewGroup.LayoutParams divineMaskParames = divineMaskViewV.getLayoutParams();
        divineMaskParames.width = imgSuqareSize;
        divineMaskParames.height = imgSuqareSize;
        divineMaskViewV.setLayoutParams(divineMaskParames);


        divinePics[0] = divinePicOneV;
        divinePics[1] = divinePicTwoV;
        divinePics[2] = divinePicThreeV;
        for (int i = 0; i < divinePics.length; i++) {
            ViewGroup.LayoutParams viewParames = divinePics[i].getLayoutParams();

            viewParames.width = imgSuqareSize;
            viewParames.height = imgSuqareSize;
            divinePics[i].setLayoutParams(viewParames);
            divinePics[i].setWidthAndHeight(imgSuqareSize, imgSuqareSize);
        }

        picsArray.clear();
    }

    /**
     * Stores the item first, then returns at once for a null item, leaving the views with the
     * previous post's content. For a non-null item every section is filled in turn, and
     * bindApplaud and bindComments run near the end.
     */
    @Override
    public void bindValue(ShowItem item, int position) {
        this.item = item;
        if (item == null) {
            return;
        }
        //封面
        coverV.setVisibility(item.getPcircle() ? View.VISIBLE : View.GONE);

        // The voice section appears only for a non-empty voice object. The post id is written as a
        // string into the object returned by getVoice before it is handed to the audio view.
        if(item.getVoice()!=null&&item.getVoice().size()>0){
            audioCoverDataView.set("voice","voice");
            audioCoverDataView.setFragment(mFragment);
            audioCoverDataView.setRecycleAdapter(getAdapter());
            audioCoverBoxV.setVisibility(View.VISIBLE);
            voicePaddingTopV.setVisibility(View.VISIBLE);
            JSONObject object = item.getVoice();
            object.put("id",item.getId()+"");
            audioCoverDataView.setData(object);
        }else{
            audioCoverBoxV.setVisibility(View.GONE);
            voicePaddingTopV.setVisibility(View.GONE);
        }

        // Refreshes the static adapter on every bind so the VoteObserver handler works on the list
        // currently shown.
        adapter = getAdapter();
        // The circle label needs both a name and a link, since tapping it navigates to the link.
        circleNameV.setVisibility(TextUtils.isEmpty(item.getCircle_name()) || TextUtils.isEmpty(item.getCircle_link()) ? View.GONE : View.VISIBLE);
        circleNameV.setText(item.getCircle_name());
        circleNameV.setCompoundDrawables(iconLeft, null, iconRight, null);
        // The divider depends on a string flag stored on the adapter and shows only when it equals
        // "true".
        lineV.setVisibility("true".equals(getAdapter().get("isShowLine")) ? View.VISIBLE : View.GONE);


        // Kept for setShare, which reads the first entry.
        shareInfos = item.getSharedata();

        headDataView.setData(item.getUser());
        nameDataView.setData(item.getUser());

        // Content type "3" uses the long-post layout. Plain content text is hidden, and a summary
        // with digest, top and red-packet markers goes into the long content view. Only the first
        // picture is shown, as a cover, with a play icon when the post has a video.
        if ("3".equals(item.getShowContentType())) {

            contentV.setVisibility(View.GONE);
            contentMoreV.setVisibility(View.GONE);

            covepicV.setVisibility(View.VISIBLE);
            showPicBoxDataView.getRootView().setVisibility(View.GONE);

            longcontentV.setText(TextFaceUtil.parseTopicDigestAndTop(item.getContent(), null, item.getDigest(),
                    item.getTop(), SafeJsonUtil.getInteger(item.getRed_packet(), "has_red_packet")));

            // The summary view is hidden when the raw content is empty, even though the summary
            // may carry markers.
            longcontentV.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);

            List<Pic> pics = item.getPics();

            // Without pictures, the whole cover block is hidden.
            if (pics == null || pics.size() <= 0) {  //无图片
                viewLongV.setVisibility(View.GONE);

                covepicV.setVisibility(View.GONE);


            } else {

                viewLongV.setVisibility(View.VISIBLE);

                PicSetUitl.picWithRadius(covepicV);

                if (TextUtils.isEmpty(item.getVideoUrl())) {
                    videoPlayV.setVisibility(View.GONE);
                } else {
                    videoPlayV.setVisibility(View.VISIBLE);
                }
                covepicV.setVisibility(View.VISIBLE);
                // Only the first picture becomes the cover; the rest are not shown in this layout.
                covepicV.loadView(pics.get(0).getUrl(), R.color.image_def);

            }
        } else {

            // Any other content type uses the picture grid. The long-post views are hidden
            // explicitly because this holder may have shown a type "3" post before.
            viewLongV.setVisibility(View.GONE);
            longcontentV.setVisibility(View.GONE);
            covepicV.setVisibility(View.GONE);
            videoPlayV.setVisibility(View.GONE);
            showPicBoxDataView.getRootView().setVisibility(View.VISIBLE);

            contentV.setOnTouchListener(new LinkMovementMethodOverride());

            contentV.setText(item.getContentSpannable());
            contentV.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
            // 动态加话题活动
            topicPartivipationCover.loadView(item.getTopic_activity_cover(), R.color.white);
            topicPartivipationCover.setVisibility(TextUtils.isEmpty(item.getTopic_activity_cover()) ? View.GONE : View.VISIBLE);

            // Truncation can only be measured once the text view is laid out, so the check runs in
            // a posted Runnable. If the last line is ellipsized or the text has more than six
            // lines, the toggle label appears. Expanded posts (isReadAll) get up to 100 lines and
            // the collapse label; others are capped at six lines with the full-text label. With no
            // layout yet, the toggle stays hidden.
            contentV.post(new Runnable() {
                @Override
                public void run() {
                    if (contentV.getLayout() != null) {
                        if (contentV.getLayout().getEllipsisCount(contentV.getLineCount() - 1) > 0) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (item.isReadAll()) {
                                contentV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentV.setMaxLines(6);
                                contentV.setEllipsize(TextUtils.TruncateAt.END);
                                contentMoreV.setText("全文");
                            }
                        } else {
                            if (contentV.getLayout().getLineCount() > 6) {
                                contentMoreV.setVisibility(View.VISIBLE);
                                if (item.isReadAll()) {
                                    contentV.setMaxLines(100);
                                    contentMoreV.setText("收起");
                                } else {
                                    contentV.setMaxLines(6);
                                    contentMoreV.setText("全文");
                                }
                            } else {
                                contentMoreV.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        contentMoreV.setVisibility(View.GONE);
                    }
                }
            });

            // When the post has a video, its URL is stored as the video thumbnail on every
            // picture. itemClick later uses a non-empty thumbnail on the first picture to label
            // the post as a video.
            String videoThumbUrl = item.getVideoUrl();
            if(!TextUtils.isEmpty(videoThumbUrl)){
                List<Pic> pics = item.getPics();
                if(pics!=null&&pics.size()>0){
                    for(int i=0;i<pics.size();i++){
                        pics.get(i).setVideoThumbnail(videoThumbUrl);
                    }
                }
            }

            showPicBoxDataView.setData(item.getPics());
            showPicBoxDataView.setContentId(item.getId());
            showPicBoxDataView.setUserName(item.getUser().getName());
            showPicBoxDataView.setTitle(item.getContent());
            showPicBoxDataView.setLink(item.getLink());
            // The grid is full width unless the pintu type is "1".
            showPicBoxDataView.fullWidth(!"1".equals(item.getPintuType()));
        }
        // The vote, attachment and related-article views get setData on every bind, with null when
        // the post has none, instead of being skipped.
        if (item.getVoteContent() != null) {
            voteListDataView.set("isDetail","flase");
            voteListDataView.setData(item.getVoteContent());
        } else {
            voteListDataView.setData(null);
        }
        if (item.getIsAttach()) {
            totalFileDataView.setData(item.getAttachInfoBean());
        } else {
            totalFileDataView.setData(null);
        }
        outSideLinkDataView.setData(item.getRelArtcleInfoBean());

        // A status text replaces the time line entirely. Otherwise the creation time is shown.
        // When the author shows certification info and has a non-empty description, " · " and that
        // description follow, e.g. "3 hours ago · Editor".
        if(!TextUtils.isEmpty(item.getStatusTxt())){
            time.setText(item.getStatusTxt());
        }else{
            if (item.getUser() != null
                    &&  SafeJsonUtil.getBoolean(item.getUser().getShowCertInfo())
                    && !TextUtils.isEmpty(item.getUser().getCertDes())) {
                time.setText(item.getCreateTimeStr() + " · " + item.getUser().getCertDes());
            } else {
                time.setText(item.getCreateTimeStr());
            }
        }

        // Link detection runs after the text is set; stripUnderlines then removes underline
        // styling from the resulting spans.
        TextFaceUtil.addLinks(contentV);
        TextFaceUtil.stripUnderlines(contentV);

        zanPic.setImageResource(item.isApplaud() ? R.drawable.list_weibo_icon_praise_f
                : R.drawable.list_weibo_icon_praise_n);

        // 是否有红包
        boolean hasRedPack = SafeJsonUtil.getBoolean(item.getRed_packet(),"has_red_packet");
        shareIconRedV.setVisibility(hasRedPack ? View.VISIBLE: View.GONE);
        // Zero counts show the placeholder words for comment and like instead of "0".
        commentV.setText(item.getCommentTotalCount() == 0 ? "评论"
                : item.getCommentTotalCount() + "");

        thumbsNumV.setText(item.getApplaudCount() == 0 ? "赞" : item.getApplaudCount() + "");

        locationName.setText(item.getLocation());
        // The location row shows only when the post has a non-empty location, which its click
        // handler passes to the map.
        locationBox.setVisibility(TextUtils.isEmpty(item.getLocation()) ? View.GONE : View.VISIBLE);


        bindApplaud(item);
        bindComments(item);


        // Goods info is parsed from the item's raw value. The goods block shows only for a
        // non-null, non-empty object.
        JSONObject goodsContent = SafeJsonUtil.parseJSONObject(item.getGoods_info());
        if(goodsContent!=null&&goodsContent.size()>0){
            goodsContentBoxV.setVisibility(View.VISIBLE);
            goodsContentDataView.setData(goodsContent);
        }else{
            goodsContentBoxV.setVisibility(View.GONE);
        }
        // A voice entry with a picture URL hides the picture box for this post.
        if(!TextUtils.isEmpty(SafeJsonUtil.getString(item.getVoice(),"pic_url"))){
            picBoxV.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the reusable avatar slots from the applaud list. Applauders beyond applaudMaxCount get
     * no avatar, while the count text shows the total from getApplaudCount, not the list size. For
     * example, with 12 applauds and 9 slots, slots 0–8 show avatars and the text reads 12 followed
     * by the like word.
     */
    public void bindApplaud(ShowItem item) {

        List<Applaud> applauds = item.getApplauds();

        boolean isHasWhoApplaud = applauds != null && applauds.size() > 0;

        // With no applauds, the whole row is hidden and the slots are left untouched, since they
        // cannot be seen.
        applaudboxs.setVisibility(isHasWhoApplaud ? View.VISIBLE : View.GONE);

        if (isHasWhoApplaud) {
            for (int i = 0; i < applaudMaxCount; i++) {
                if (i < applauds.size()) {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.VISIBLE);
                    FrescoImageView headPic = viewGroups.get(i).findViewById(R.id.head);
                    FrescoImageView headTag = viewGroups.get(i).findViewById(R.id.head_tag);
                    headPic.setVisibility(View.VISIBLE);
                    headTag.setVisibility(View.VISIBLE);
                    headPic.loadView(applauds.get(i).getHead(), R.drawable.default_avatar, true);
                    // The certification badge is loaded only when the applauder has a badge URL,
                    // so a reused slot loses the previous badge.
                    if (TextUtils.isEmpty(applauds.get(i).getCertPicUrl())) {
                        headTag.setVisibility(View.GONE);
                    } else {
                        headTag.setVisibility(View.VISIBLE);
                        headTag.loadView(applauds.get(i).getCertPicUrl(), R.color.image_def);
                    }

                } else {
                    // Slots past the end of the list are hidden so avatars from a previously bound
                    // post do not linger.
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.GONE);
                    FrescoImageView headPic = viewGroups.get(i).findViewById(R.id.head);
                    FrescoImageView headTag = viewGroups.get(i).findViewById(R.id.head_tag);
                    headPic.setVisibility(View.GONE);
                    headTag.setVisibility(View.GONE);

                }
            }
            applaudsCount.setText(item.getApplaudCount() + "赞");
        }
    }

    List<ShowItem.ShareInfo> shareInfos;

    /**
     * Shows either the highlighted comment box (when item.getComment() is non-empty) or the box
     * with the latest two comments, never both. The more-comments link is driven separately by
     * isHasMoreComment.
     */
    public void bindComments(ShowItem item) {
        List<Comment> commentList = item.getCommentList();

        boolean isHasComment = commentList != null && commentList.size() > 0;
        commentBox.setVisibility(isHasComment || showApplaoud ? View.VISIBLE : View.GONE);

        // Both slots start hidden so a post with fewer comments shows no leftover text.
        for (int i = 0; i < 2; i++) {
            textVS[i].setVisibility(View.GONE);
        }


        if (commentList != null) {

            // Fills the two slots from the last two comments, aligned to the end with slot = i + 2
            // - size. With 5 comments, i = 3 goes to slot 0 and i = 4 to slot 1. With one comment,
            // i = -1 is skipped and i = 0 goes to slot 1, leaving slot 0 hidden.
            for (int i = commentList.size() - 2; i < commentList.size(); i++) {
                if (i >= 0) {
                    textVS[i + 2 - commentList.size()].setText(commentList.get(i).getContentForListSpannable(activity));

                    textVS[i + 2 - commentList.size()].setVisibility(View.VISIBLE);
                    textVS[i + 2 - commentList.size()].setTag(commentList.get(i));
                    textVS[i + 2 - commentList.size()].setOnClickListener(clickListener);
                    TextFaceUtil.addLinks(textVS[i + 2 - commentList.size()]);
                    TextFaceUtil.stripUnderlines(textVS[i + 2 - commentList.size()]);
                }
            }

        }
        // Visibility of the regular box here depends only on the list being non-empty; the
        // highlighted-comment branch below can still hide it.
        commentBox.setVisibility(commentList != null && commentList.size() > 0 ? View.VISIBLE : View.GONE);
        commentMore.setText("查看全部" + item.getCommentTotalCount() + "条评论");
        commentMore.setVisibility(item.isHasMoreComment() ? View.VISIBLE : View.GONE);

        // A highlighted comment replaces the regular comment box. Only the first entry of
        // getComment is used.
        if (item.getComment() != null && item.getComment().size() > 0) {

            commentBox.setVisibility(View.GONE);

            commentDivineBoxV.setVisibility(View.VISIBLE);


            Comment comment = item.getComment().get(0);
            // A null first entry ends the bind here, after the highlighted box has already been
            // made visible.
            if (comment == null) {
                return;
            }

            divineThumbsNumV.setText(comment.getApplaudCount() > 0 ? comment.getApplaudCount() + "" : "赞");

            divineZanV.setImageResource(comment.isApplaud() ? R.drawable.list_weibo_icon_praise_f
                    : R.drawable.list_weibo_icon_praise_n);


            // The author's avatar URL goes through API.fixUrl before loading, as do the level and
            // medal URLs below.
            divineHeadv.loadView(API.fixUrl(comment.getUser().getHead()), R.drawable.default_avatar, true);


            if (TextUtils.isEmpty(comment.getUser().getCertPicUrl())) {
                divineHeadTagV.setVisibility(View.GONE);
            } else {
                divineHeadTagV.setVisibility(View.VISIBLE);
                divineHeadTagV.loadView(comment.getUser().getCertPicUrl(), R.color.image_def);
            }

            divineuserNameV.setText(comment.getUser().getName());
            // VIP authors get a bold name in their VIP colour and a row of member-group icons.
            // Others get a normal typeface and no icon row.
            if(comment.getUser().getIsVip()){
                divineuserNameV.setTextColor(SafeJsonUtil.parseColor(comment.getUser().getVipNameColor()));
                divineuserNameV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                List<String> groups = comment.getUser().getMemberGroupIco();
                // Icons reuse existing child views by index. When the row has fewer children than
                // groups, new views 13dp high with a 5dp left margin are appended. Children past
                // the group count are hidden. For example, with 3 children and 5 groups, children
                // 0–2 are reused and two views are added; a later bind with 2 groups hides
                // children 2–4.
                if(groups.size()>0){
                    divinellMemberGroup.setVisibility(View.VISIBLE);
                    for(int i=0;i<groups.size();i++){
                        String url = groups.get(i);
                        if(!TextUtils.isEmpty(url)){
                            if(i<divinellMemberGroup.getChildCount()){
                                SimpleDraweeView vipView = (SimpleDraweeView)divinellMemberGroup.getChildAt(i);
                                vipView.setVisibility(View.VISIBLE);
                                FrescoResizeUtil.loadPic(vipView,url);
                            }else{
                                SimpleDraweeView vipView = new SimpleDraweeView(activity);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,IUtil.dip2px(activity,13));
                                layoutParams.leftMargin = IUtil.dip2px(activity,5);
                                FrescoResizeUtil.loadPic(vipView,url);
                                divinellMemberGroup.addView(vipView,layoutParams);
                            }
                        }


                    }
                    for(int i = groups.size() ; i<divinellMemberGroup.getChildCount();i++){
                        divinellMemberGroup.getChildAt(i).setVisibility(View.GONE);
                    }
                }else{
                    divinellMemberGroup.setVisibility(View.GONE);
                }
            }else{
                divineuserNameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                divinellMemberGroup.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(comment.getUser().getLevel())) {
                FrescoResizeUtil.loadPic(divinelevelV, API.fixUrl(comment.getUser().getLevel()));
                divinelevelV.setVisibility(View.VISIBLE);
            } else {
                divinelevelV.setVisibility(View.GONE);
            }

            divineComentV.setVisibility(TextUtils.isEmpty(comment.getContent()) ? View.GONE : View.VISIBLE);

            divineComentV.setText(TextFaceUtil.parseFaceLink(comment.getContent(), true));

            // LinkMovementMethod makes the spans clickable. The override listener gets the touch
            // first and returns false when no span is hit, so the touch continues to the text
            // view.
            divineComentV.setMovementMethod(LinkMovementMethod.getInstance());

            divineComentV.setOnTouchListener(new LinkMovementMethodOverride());
            TextFaceUtil.addLinks(divineComentV);
            TextFaceUtil.stripUnderlines(divineComentV);


            if (!TextUtils.isEmpty(comment.getUser().getMedalPicUrl())) {
                divinemedalV.setVisibility(View.VISIBLE);
                FrescoResizeUtil.loadPic(divinemedalV, API.fixUrl(comment.getUser().getMedalPicUrl()));
            } else {
                divinemedalV.setVisibility(View.GONE);
            }

            PicSetUitl.picWithRadius(divineVideoIconv);
            // Without a video URL, the comment shows up to three square thumbnails. With one, it
            // shows a single video box using the first picture as its poster.
            if (TextUtils.isEmpty(comment.video_url)) {
                divineVideoBoxV.setVisibility(View.GONE);
                divinePicBoxv.setVisibility(comment.getPicCount() > 0 ? View.VISIBLE : View.GONE);

                for (int i = 0; i < 3; i++) {
                    divinePics[i].setVisibility(View.GONE);
                }
                // Cleared before refilling so the pager never mixes pictures from a previously
                // bound comment.
                picsArray.clear();

                List<Pic> pics = comment.getPic_arr();
                // The count is min(size, 3). For example, 5 pictures give 3 visible thumbnails,
                // while picsArray holds all 5.
                int count = pics == null ? 0 : (pics.size() > 3 ? 3 : pics.size());
                if (pics != null) {
                    for (int i = 0; i < pics.size(); i++) {
                        picsArray.add(pics.get(i).getUrlSmall());
                    }
                    for (int i = 0; i < count; i++) {
                        divinePics[i].setVisibility(View.VISIBLE);
                        divinePics[i].loadView(pics.get(i).getUrlSmall(), R.color.image_def);
                        PicSetUitl.picWithRadius(divinePics[i]);
                    }

                }

                // The mask and "+N" label appear only when the comment has more than three
                // pictures. N is the full count from getPicCount, so 5 pictures show "+5".
                divineMaskViewV.setVisibility(comment.getPicCount() > 3 ? View.VISIBLE : View.GONE);
                divineImageNumV.setVisibility(comment.getPicCount() > 3 ? View.VISIBLE : View.GONE);
                divineImageNumV.setText("+" + comment.getPicCount());

            } else {
                divinePicBoxv.setVisibility(View.GONE);
                divineVideoBoxV.setVisibility(View.VISIBLE);
                List<Pic> pics = comment.getPic_arr();
                if (pics != null && pics.size() > 0) {
                    divineVideoIconv.loadView(pics.get(0).getUrlSmall(), R.color.image_def);

                }


            }


        } else {
            commentDivineBoxV.setVisibility(View.GONE);
            commentBox.setVisibility(commentList != null && commentList.size() > 0 ? View.VISIBLE : View.GONE);

        }

    }


    /**
     * Touch handler for text with clickable spans. It converts the touch point to layout
     * coordinates by subtracting total padding and adding scroll, finds the character offset under
     * it, and looks for a ClickableSpan there. A span hit consumes both down and up and fires the
     * span only on up. Anything else returns false, so the view's own touch and click handling
     * still runs.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            Object text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }

            }

            return false;
        }
    }


    /**
     * Lifecycle observer added in the constructor. It ties the vote-update listener and the audio
     * view's resume and stop to the host activity.
     */
    public class VoteObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (audioCoverDataView != null)
                audioCoverDataView.onResume();
            if (bus != null) {

                // Registered under the class's simple name, so every holder's observer uses the
                // same key. The handler scans the static adapter's values for the post whose vote
                // content id matches the event's VoteListItem. It swaps in the new vote content,
                // refreshes the list and stops at the first match.
                bus.registerListener("update_vote", this.getClass().getSimpleName(), new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        try {

                            // With no adapter or no params, the event goes straight to the default
                            // handler.
                            if (adapter == null || event.getParams().length == 0) {
                                return super.doInUI(event);
                            }
                            VoteListItem voteListItem = (VoteListItem) event.getParams()[0];
                            List<Object> datas = adapter.vaules;
                            for (int i = 0; i < datas.size(); i++) {
                                ShowItem data = (ShowItem) datas.get(i);
                                VoteListItem originalVoteItem = data.getVoteContent();
                                if (originalVoteItem != null && voteListItem != null
                                        && voteListItem.getContentId().equals(originalVoteItem.getContentId())) {
                                    data.setVoteContent(voteListItem);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } catch (Exception e) {

                        }
                        // An exception raised during the scan is caught and ignored, and the event
                        // still reaches the default handler.
                        return super.doInUI(event);
                    }
                });
            }
        }


        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {

            if (bus != null) {
                // Unregisters with the same event name and key used in onResume.
                bus.unregisterListener("update_vote", this.getClass().getSimpleName());
            }

            if (audioCoverDataView != null)
                audioCoverDataView.onStop();
        }
    }




    /**
     * Opens the circle's link; the label is only visible when both name and link are set.
     */
    @OnClick(R.id.circle_name)
    public void circleNameClick() {
        UrlScheme.toUrl(activity, item.getCircle_link());
    }

    /**
     * After login, posts an applaud or cancel request for the highlighted comment, chosen by its
     * current state. When the request reports back, the state flips, the count moves by one and
     * the list rebinds. For example, a comment with 4 likes that is not yet liked becomes liked
     * with 5.
     */
    @OnClick({R.id.divine_thumbs_num, R.id.divine_zan})
    public void divineZanClick() {

        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (item != null && item.getComment() != null && item.getComment().size() != 0) {
                    final Comment comment = item.getComment().get(0);
                    if (comment == null) {
                        return;
                    }
                    final String url = !comment.isApplaud() ? "https://app.sample-host.example/mag/circle/v1/show/applaudComment" : "https://app.sample-host.example/mag/circle/v1/show/cancelApplaudComment";
                    final Net net = Net.url(url);
                    net.param("content_id", comment.getContentId());
                    net.param("comment_id", comment.getId());
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (comment.isApplaud()) {
                                comment.setApplaudCount(comment.getApplaudCount()-1);
                                comment.setApplaud(false);
                            } else {
                                comment.setApplaudCount(comment.getApplaudCount()+ 1);
                                comment.setApplaud(true);
                            }
                            getAdapter().notifyDataSetChanged();
                        }
                    });


                }

            }
        });


    }

    /**
     * Reloads the poster with a dark grey placeholder. Then it opens the video player with the
     * comment's video URL and first picture, using a zoom-in transition.
     */
    @OnClick(R.id.divine_video_icon)
    public void divineVideoIconClick() {


        if (item != null && item.getComment() != null && item.getComment().size() != 0) {

            List<Pic> pics = item.getComment().get(0).getPic_arr();
            if (pics != null && pics.size() > 0) {
                divineVideoIconv.loadView(pics.get(0).getUrlSmall(), R.color.grey_dark);

            }

            Intent intent = new Intent(activity, VideoPicActivity.class);

            intent.putExtra("url", item.getComment().get(0).video_url);
            intent.putExtra("urlPic", pics != null && pics.size() > 0 ? pics.get(0).getUrlSmall() : null);
            activity.startActivity(intent);

            if (activity instanceof Activity) {
                activity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }

        }


    }

    /**
     * The tapped thumbnail sets the start index (0, 1 or 2) in the photo pager. The full picsArray
     * from the last bind is passed, so the pager can move past the third picture.
     */
    @OnClick({R.id.divine_pic_two, R.id.divine_pic_three, R.id.divine_pic_one})
    public void picOnClick(View view) {

        if (item != null && item.getComment() != null && item.getComment().size() != 0) {

            int index = 0;
            if (view.getId() == R.id.divine_pic_one) {
                index = 0;
            }

            if (view.getId() == R.id.divine_pic_two) {
                index = 1;
            }

            if (view.getId() == R.id.divine_pic_three) {
                index = 2;
            }

            Intent intent = new Intent(activity, PhotoPagerActivity.class);
            String[] picArray = new String[picsArray.size()];
            for (int i = 0; i < picsArray.size(); i++) {
                picArray[i] = picsArray.get(i);
            }

            intent.putExtra("pics", picArray);
            intent.putExtra("index", index);
            activity.startActivity(intent);

            if (activity instanceof Activity) {
                activity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }

        }


    }


    /**
     * Opens the highlighted comment author's home page.
     */
    @OnClick(R.id.divine_head_box)
    public void divineHeadBoxClick() {

        if (item != null && item.getComment() != null && item.getComment().size() != 0) {

            UrlSchemeProxy.userHome(activity)
                    .userId(item.getComment().get(0).getUser().getId())
                    .go();
        }

    }


    /**
     * The mask covers the thumbnails when a comment has more than three pictures; tapping it opens
     * the post, like a tap on the content.
     */
    @OnClick(R.id.divine_mask_view)
    public void divineMaskViewClick() {
        itemClick();
    }

    /**
     * Opens the map view for the post's location. The latitude and longitude values are converted
     * with SafeJsonUtil.getDouble.
     */
    @OnClick(R.id.location_box)
    public void locationBoxClick() {
        Intent intent = new Intent(activity, ChatMapActivity.class);
        intent.putExtra("latitude", SafeJsonUtil.getDouble(item.getLat()));
        intent.putExtra("longitude", SafeJsonUtil.getDouble(item.getLng()));
        intent.putExtra("title", item.getLocation());
        intent.putExtra("isWatching", true);
        activity.startActivity(intent);
    }

    /**
     * For type "3" posts, the more-comments link goes to the post's own link; for others it opens
     * the show view scrolled to comments. The content toggle flips readAll and rebinds the list,
     * so the posted measurement in bindValue applies the new line limit.
     */
    @OnClick({R.id.comment_more, R.id.content_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_more:
                if (item == null) {
                    return;
                }
                if ("3".equals(item.getShowContentType())) {
                    UrlScheme.toUrl(activity, item.getLink());
                } else {
                    UrlSchemeProxy.showView(activity)
                            .id(item.getId())
                            .jumpToComment("jump")
                            .go();
                }
                break;
            case R.id.content_more:
                item.setReadAll(!item.isReadAll());
                getAdapter().notifyDataSetChanged();
                break;
        }


    }

    @OnClick(R.id.comment)
    public void commentClick() {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlScheme.toUrl(activity, item.getLinkToComment());
            }
        });
    }

    @OnClick(R.id.view_share)
    public void setShare(View v) {
        // Without share entries or an activity, no popup is shown.
        if (shareInfos == null || shareInfos.isEmpty() || activity == null) {
            return;
        }

        net.duohuo.magappx.common.comp.share.Share share = new net.duohuo.magappx.common.comp.share.Share();
        share.platforms = "ALL";
        share.pic = shareInfos.get(0).getPicurl();
        share.type = 0;
        share.url = shareInfos.get(0).getLinkurl();
        share.description = shareInfos.get(0).getDes();
        share.title = shareInfos.get(0).getTitle();
        share.shareType = share.shareChat;
        share.typeText = "";
        if (TextUtils.isEmpty(item.getLink())) {
            // Chat shares point to the app's showView scheme with the post id when the post has no
            // link; otherwise they point to the link.
            share.toChatUrl = UrlScheme.appcode + "://showView?id=" + item.getId();
        } else {
            share.toChatUrl = item.getLink();
        }
        // 添加红包分享
        ShareConfig shareConfig = ShareConfig.newBuilder(activity).setShare(share).setType(1).setTypeValue(item.getId() + "").setRedPacket(item.getRed_packet()).appendPlatItems(ShareConfig.plats).build();
        ShareDynamicPopWindow popWindow = new ShareDynamicPopWindow(activity, shareConfig);
        popWindow.show(activity);

    }


    /**
     * After login, posts an add or cancel applaud for the post, chosen by its current state. On
     * result the count moves by one and the item's own applaud entry is added or removed. The icon
     * is updated at once, before the list rebinds. For example, with 7 likes while liked: cancel
     * is true, the count becomes 6 and the icon shows the unfilled state.
     */
    @OnClick(R.id.zan)
    public void zanClick() {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final Net net = Net.url(!item.isApplaud() ? "https://app.sample-host.example/mag/circle/v1/show/contentAddApplaud" : "https://app.sample-host.example/mag/circle/v1/show/contentCancelApplaud");
                net.param("content_id", item.getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        boolean cancel = item.isApplaud();
                        item.setApplaudCount(item.getApplaudCount() + (cancel ? -1 : 1));
                        if (cancel) {
                            item.cancelMyApplaud();
                            zanPic.setImageResource(R.drawable.list_weibo_icon_praise_n);
                            item.setApplaud(false);
                        } else {
                            item.addMyApplaud();
                            zanPic.setImageResource(R.drawable.list_weibo_icon_praise_f);
                            item.setApplaud(true);
                        }

                        getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
    }


    /**
     * Opens the post and records it in browse history. The history title falls back from the
     * content, to a video label when the first picture has a video thumbnail (set in bindValue for
     * video posts), then a picture label, then an empty string. Posts without a link open the show
     * view and record an app-scheme URL with the id; others open and record their link.
     */
    @OnClick(value = {R.id.content, R.id.headView, R.id.covepic, R.id.longcontent})
    public void itemClick() {
        if (item == null) {
            return;
        }
        String title = item.getContent();
        if(TextUtils.isEmpty(title)){
            if(item.getPics()!=null&&item.getPics().size()>0){
                if(!TextUtils.isEmpty(item.getPics().get(0).getVideoThumbnail())){
                    title = "［视频］";
                }else{
                    title = "［图片］";
                }
            }else{
                title = "";
            }
        }
        if (TextUtils.isEmpty(item.getLink())) {
            BrowseRecords.browseRecords(title, UrlScheme.appcode + "://showView?id=" + item.getId());
            UrlSchemeProxy.showView(activity)
                    .id(item.getId())
                    .go();
        } else {
            UrlScheme.toUrl(activity, item.getLink());
            BrowseRecords.browseRecords(title, item.getLink());

        }
    }


    /**
     * Opens the list of members who applauded, passing the post id as circle_id.
     */
    @OnClick(R.id.applauds)
    public void applaudsClick() {
        if (item == null) {
            return;
        }
        UrlSchemeProxy.praiseMember(activity)
                .circle_id(item.getId())
                .go();

    }


    /**
     * Shows a short toast through the IDialog taken from the Ioc container.
     */
    public void showToast(String msg) {
        IDialog iDialog = Ioc.get(IDialog.class);
        iDialog.showToastShort(activity, msg);
    }


}
