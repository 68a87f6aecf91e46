/*
 * Binds one feed post (a ShowItem) to a list row and handles the taps on that row. The constructor
 * inflates the row layout, hands its sub-containers to child data views (head, name, pictures,
 * vote, goods, audio, files, outside link, article picture, tags) and fixes sizes from the display
 * width. bindView pushes each part of the post into those children and views, then bindComments
 * fills either the box with the latest two comments or the single divine comment box. Click
 * handlers call the network or open other screens, change the bound ShowItem in place and call
 * notifyChange so the row binds again. VoteObserver ties audio playback and vote-update events to
 * the host activity's lifecycle.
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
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
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.vote.dataview.VoteListDataView;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.model.InputBean;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.CommentRedPacketPopupWindow;
import net.duohuo.magappx.common.view.textview.QMUISpanTouchFixTextView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * Extends DataView with ShowItem as the bound type and is also the View.OnClickListener for the
 * comment_more and content_more taps, so both ids share the switch in onClick.
 */
public class ShowItemDataView extends DataView<ShowItem> implements View.OnClickListener {


    /**
     * Two slots for the latest comments, filled in the constructor: index 0 is firstComment and
     * index 1 is secondComment; bindComments writes the newest comment into index 1.
     */
    TextView[] textVS = new TextView[2];
    /**
     * The three divine comment thumbnails in display order; picOnClick maps them to pager
     * positions 0, 1 and 2.
     */
    FrescoImageView[] divinePics = new FrescoImageView[3];
    /**
     * Head-tag rows inflated once in the constructor, applaudMaxCount of them, each with a white
     * circle border on its head image.
     */
    List<ViewGroup> viewGroups = new ArrayList<>();
    /**
     * How many 30dp head tags fit in one row after 20dp of side padding and a 55dp reserved strip;
     * computed once in the constructor.
     */
    int applaudMaxCount = 0;
    /**
     * Fetched from Ioc in the constructor; VoteObserver uses it to register and unregister the
     * update_vote listener.
     */
    EventBus bus;
    /**
     * The constructor's context cast to Activity; setShare returns early when it is null.
     */
    Activity activity;

    @BindView(R.id.connectView)
    LinearLayout connectView;  //连接部分
    @BindView(R.id.headView)
    LinearLayout headView;
    @BindView(R.id.covepic)
    FrescoImageView covepicV;
    @BindView(R.id.video_play)
    ImageView videoPlayV; //视频播放按钮
    @BindView(R.id.voice_padding_top)
    View voicePaddingTopV;
    @BindView(R.id.audio_cover_box)
    View audioCoverBoxV; //语音控制盒子
    @BindView(R.id.audio_no_pic_box)
    LinearLayout audioNoPicBoxV;
    @BindView(R.id.audio_pic_box)
    LinearLayout audioPicBoxv;
    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.content_more)
    TextView contentMoreV;
    @BindView(R.id.circle_name)
    TextView circleNameV;
    @BindView(R.id.cover)
    View coverV;
    @BindView(R.id.content_desc)
    QMUISpanTouchFixTextView contentDescV;
    @BindView(R.id.view_long)
    ViewGroup viewLongV;
    @BindView(R.id.longcontent)
    TextView longcontentV;
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;
    @BindView(R.id.thumbs_num)
    TextView thumbsNumV;
    @BindView(R.id.applauds_count)
    TextView applaudsCount;
    @BindView(R.id.zan)
    ImageView zanPic;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.location_box)
    LinearLayout locationBox;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;
    @BindView(R.id.ll_box)
    View llBoxV;
    @BindView(R.id.comment_box)
    LinearLayout commentBox;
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
    @BindView(R.id.comment_divine_box)
    ViewGroup commentDivineBoxV;
    @BindView(R.id.divine_head_tag)
    FrescoImageView divineHeadTagV;
    @BindView(R.id.divine_head)
    FrescoImageView divineHeadv;
    @BindView(R.id.divine_user_name)
    TextView divineuserNameV;
    @BindView(R.id.divine_coment)
    TextView divineComentV;
    @BindView(R.id.divine_thumbs_num)
    TextView divineThumbsNumV;
    @BindView(R.id.divine_zan)
    ImageView divineZanV;
    @BindView(R.id.divine_level)
    SimpleDraweeView divinelevelV;
    @BindView(R.id.divine_ll_member_group)
    LinearLayout divinellMemberGroup;
    @BindView(R.id.divine_medal)
    SimpleDraweeView divinemedalV;
    @BindView(R.id.divine_video_icon)
    FrescoImageView divineVideoIconv;
    @BindView(R.id.divine_image_num)
    TextView divineImageNumV;
    @BindView(R.id.item_view)
    LinearLayout itemV;
    @BindView(R.id.pic_box_show)
    View showPicBox;
    @BindView(R.id.view_share)
    View viewShare;
    @BindView(R.id.divine_pic_view)
    ViewGroup divinePicViewV;
    @BindView(R.id.divine_mask_view)
    ViewGroup divineMaskViewV; //蒙层
    @BindView(R.id.divine_video_box)
    ViewGroup divineVideoBoxV;  //小视频区域
    @BindView(R.id.divine_pic_box)
    ViewGroup divinePicBoxv;  //小图层区域
    @BindView(R.id.divine_pic_one)
    FrescoImageView divinePicOneV;
    @BindView(R.id.divine_pic_two)
    FrescoImageView divinePicTwoV;
    @BindView(R.id.divine_pic_three)
    FrescoImageView divinePicThreeV;

    /**
     * Cover image width in pixels: the display width minus 20dp, set once in the constructor.
     */
    int width;
    /**
     * The context must be an Activity, since it is cast at once; if it is not a MagBaseActivity it
     * must also be a FragmentActivity, or the lifecycle registration below throws
     * ClassCastException.
     */
    public ShowItemDataView(Context context) {
        super(context);
        bus = Ioc.get(EventBus.class);
        activity = (Activity)context;
        // The row layout is inflated with no parent; each child data view below is built on a
        // sub-container found in this layout before setView takes the whole tree.
        View view = LayoutInflater.from(context).inflate(R.layout.show_list_item, null);


        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        showPicBoxDataView = new ShowPicBoxDataView(context, view.findViewById(R.id.pic_box_show));
        // The picture box spans the display width minus 20dp, the same width the cover image gets
        // further down.
        showPicBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context,20));
        voteListDataView = new VoteListDataView(context, view.findViewById(R.id.vote_box));
        goodsContentDataView = new GoodsContentDataView(activity, view.findViewById(R.id.goods_content_box));
        audioCoverDataView = new AudioCoverDataView(context, view.findViewById(R.id.audio_cover_box), false);
        totalFileDataView = new TotalFileDataView(context, view.findViewById(R.id.total_file_box));
        outSideLinkDataView = new OutSideLinkDataView(context, view.findViewById(R.id.outside_link_box));
        articlePicDataView = new ArticlePicDataView(context, view.findViewById(R.id.article_pic_box));
        assembleScrollDataView = new AssembleScrollDataView(context, view.findViewById(R.id.assemble_box));

        // Comes before any use of the @BindView fields in the rest of the constructor, such as
        // firstComment, covepicV and commentBox.
        setView(view);
        iconLeft = context.getResources().getDrawable(R.drawable.share_icon_source);
        iconLeft.setBounds(0, 0, IUtil.dip2px(context, 13), IUtil.dip2px(context, 13));// 这一步必须要做,否则不会显示.
        iconRight = context.getResources().getDrawable(R.drawable.share_icon_arrow);
        iconRight.setBounds(0, 0, IUtil.dip2px(context, 11), IUtil.dip2px(context, 11));// 这一步必须要做,否则不会显示.
        // One observer per row, added to the host activity's lifecycle so audio playback and the
        // update_vote listener follow resume and stop.
        VoteObserver observer = new VoteObserver();
        if(context instanceof MagBaseActivity) {  //注册生命周期观察者
            ((MagBaseActivity)context).getLifecycle().addObserver(observer);
        }else {
            ((FragmentActivity)context).getLifecycle().addObserver(observer);
        }

        // Kept for commentClick, which applies these parameters to the add-comment request.
        netParams = new NetParams(context);

        textVS[0] = firstComment;
        textVS[1] = secondComment;
        // Each comment slot gets the span-aware touch listener, so links inside a comment react to
        // taps while other taps reach the slot's own click listener.
        for (int i = 0; i < textVS.length; i++) {
            textVS[i].setOnTouchListener(new LinkMovementMethodOverride());
        }


        //封面
        width =  IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 20);
        // The cover keeps a 496:244 ratio; with a 1060px width the height is 1060 * 244 / 496 =
        // 521px after integer division.
        ViewGroup.LayoutParams params = covepicV.getLayoutParams();
        params.width =  width;
        params.height = params.width * 244 / 496;
        covepicV.setLayoutParams(params);
        // The same size is given to the Fresco view as well as to the layout params.
        covepicV.setWidthAndHeight(width  , params.width * 244 / 496);

        // Adds the gif overlay to the cover once an animated image finishes loading.
        covepicV.setControllerListener(new GifControllerListener(covepicV));
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) goodsContentBoxV.getLayoutParams();
        params2.rightMargin = IUtil.dip2px(context, 10);
        goodsContentBoxV.setLayoutParams(params2);

        // Integer division floors the count; on a 1080px display at 3px per dp this is (1080 - 60
        // - 165) / 90 = 9 head tags.
        applaudMaxCount = (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 20) - IUtil.dip2px(getContext(), 55)) / IUtil.dip2px(getContext(), 30);
        for (int i = 0; i < applaudMaxCount ; i++) {
            ViewGroup viewGroup = (ViewGroup) ViewGroup.inflate(getContext(), R.layout.show_user_head_tagv, null);
            FrescoImageView frescoImageView = (FrescoImageView) viewGroup.findViewById(R.id.head);
            frescoImageView.setCircle(ContextCompat.getColor(context, R.color.white));
            viewGroups.add(viewGroup);
        }

        // Rounded 6dp light-grey backgrounds for the normal comment box and the divine comment
        // box; the divine mask gets a translucent black with the list corner radius.
        ShapeUtil.shapeRect(commentBox, IUtil.dip2px(getContext(), 6), "#F9F9F9");
        ShapeUtil.shapeRect(commentDivineBoxV, IUtil.dip2px(getContext(), 6), "#F9F9F9");
        ShapeUtil.shapeRect(divineMaskViewV, MajiaApplication.listRadius, "#99000000");

        // Each divine thumbnail is a square one third of the display width less 50dp; on a 1080px
        // display at 3px per dp that is (1080 - 150) / 3 = 310px.
        int divineWidth = (IUtil.getDisplayWidth() -  IUtil.dip2px(context, 50)) / 3;
        ViewGroup.LayoutParams divineparams = divineVideoBoxV.getLayoutParams();
        divineparams.width = divineWidth;
        divineparams.height = divineWidth;
        divineVideoBoxV.setLayoutParams(divineparams);


        ViewGroup.LayoutParams divineparams1 = divineMaskViewV.getLayoutParams();
        divineparams1.width = divineWidth;
        divineparams1.height = divineWidth;
        divineMaskViewV.setLayoutParams(divineparams1);

        divinePics[0] = divinePicOneV;  //初始化
        divinePics[1] = divinePicTwoV;
        divinePics[2] = divinePicThreeV;
        // All three thumbnails get the same square size, both in their layout params and in the
        // Fresco view.
        for (int i = 0; i< divinePics.length;i++){
            ViewGroup.LayoutParams divineparams2 = divinePics[i].getLayoutParams();
            divineparams2.width = divineWidth;
            divineparams2.height = divineWidth;
            divinePics[i].setLayoutParams(divineparams2);
            divinePics[i].setWidthAndHeight(divineWidth, divineWidth);
        }
        // Field initializers run before the constructor body, so picsArray is already an empty
        // list here.
        picsArray.clear();

    }

    /**
     * Child data views created in the constructor, one per section of the row; bindView feeds each
     * its part of the post.
     */
    HeadDataView headDataView;   //头像展示部分

    UserNameDataView nameDataView; //用户名字
    ShowPicBoxDataView showPicBoxDataView;
    VoteListDataView voteListDataView; //投票话题
    GoodsContentDataView goodsContentDataView;
    AudioCoverDataView audioCoverDataView;
    TotalFileDataView totalFileDataView;
    OutSideLinkDataView outSideLinkDataView;
    ArticlePicDataView articlePicDataView;
    private AssembleScrollDataView assembleScrollDataView;

    /**
     * Called for each post shown in this row; because rows are reused, most branches reset the
     * visibility they change, so nothing from an earlier post leaks through. A null post returns
     * at once and leaves the row unchanged.
     */
    @Override
    public void bindView(ShowItem data) {
        if (data == null) {
            return;
        }
        // The cover view shows only when the post's pcircle flag is true.
        coverV.setVisibility(data.getPcircle() ? View.VISIBLE : View.GONE);

        //语音
        audioNoPicBoxV.setVisibility(View.GONE);
        // Both audio slots start hidden here, and only the one chosen below is shown again.
        audioPicBoxv.setVisibility(View.GONE);
        // A voice object with at least one key turns on the audio section.
        if (data.getVoice() != null && data.getVoice().size() > 0) {
            audioCoverDataView.set("voice", get("voice"));
            audioCoverDataView.setFragment(getFragment());
            audioCoverDataView.setAdapter(getAdapter());
            audioCoverBoxV.setVisibility(View.VISIBLE);
            voicePaddingTopV.setVisibility(View.VISIBLE);
            JSONObject voice = data.getVoice();
            // The post id is written into the voice JSON object as a string before it reaches the
            // audio view.
            voice.put("id", data.getId() + "");
            ((ViewGroup)audioCoverBoxV.getParent()).removeView(audioCoverBoxV);
            // The single audio box is detached from its current parent and moved into the
            // no-picture or picture slot, chosen by whether pic_url is empty; removeAllViews
            // clears the slot first. Detaching is needed because a view that already has a parent
            // cannot be added again.
            if (TextUtils.isEmpty(SafeJsonUtil.getString(voice, "pic_url"))) {
                audioNoPicBoxV.removeAllViews();
                audioNoPicBoxV.setVisibility(View.VISIBLE);
                audioPicBoxv.setVisibility(View.GONE);
                audioNoPicBoxV.addView(audioCoverBoxV);
            } else {
                audioPicBoxv.removeAllViews();
                audioNoPicBoxV.setVisibility(View.GONE);
                audioPicBoxv.setVisibility(View.VISIBLE);
                audioPicBoxv.addView(audioCoverBoxV);
            }
            // Data is set only after the box sits in its slot.
            audioCoverDataView.setData(voice);
        } else {
            // Without voice, the audio box and its top padding hide; both slots stay hidden from
            // the reset above.
            audioCoverBoxV.setVisibility(View.GONE);
            voicePaddingTopV.setVisibility(View.GONE);
        }

        //附件
        if(data.getIsAttach()){
            // The attach bean is passed only when isAttach is true; otherwise the file view gets
            // null.
            totalFileDataView.setData(data.getAttachInfoBean());
        }else{
            totalFileDataView.setData(null);
        }
        //外链
        outSideLinkDataView.setData(data.getRelArtcleInfoBean());

        // Writes the row's adapter into the static field, so every ShowItemDataView shares the
        // adapter of whichever row was bound last; VoteObserver searches that adapter.
        adapter = getAdapter();
        lineV.setVisibility(View.VISIBLE);

        // Kept for setShare, which reads only the first entry.
        shareInfos = data.getSharedata();

        // Kept for zanClick, which reads the applaud flag and count from it.
        showItemV = data;
        //头像
        headDataView.setData(data.getUser());
        //用户名字
        nameDataView.setData(data.getUser());

        // Long content, cover image and video button are hidden for every post, and nothing later
        // in bindView shows them again.
        viewLongV.setVisibility(View.GONE);
        longcontentV.setVisibility(View.GONE);
        covepicV.setVisibility(View.GONE);
        videoPlayV.setVisibility(View.GONE);

        // contentV gets the span-aware touch listener so links in the text react while other taps
        // reach the row click.
        contentV.setOnTouchListener(new LinkMovementMethodOverride());
        contentV.setText(data.getContentSpannable());
        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        // The topic cover loads its url and shows only when that url is non-empty.
        topicPartivipationCover.loadView(data.getTopic_activity_cover(), R.color.white);
        topicPartivipationCover.setVisibility(TextUtils.isEmpty(data.getTopic_activity_cover()) ? View.GONE : View.VISIBLE);

        String videoUrl = data.getVideoUrl();
        // For video posts every picture is tagged with the video url; itemClick later checks the
        // first picture's tag to title the browse record as video.
        if(!TextUtils.isEmpty(videoUrl)) {  //存在视频情况
            List<Pic> pics = data.getPics();
            if (pics != null && pics.size() > 0) {
                for (int i = 0; i < pics.size(); i++) {
                    pics.get(i).setVideoThumbnail(videoUrl);
                }
            }
        }

        //分享放大图的时候
        JSONObject object = new JSONObject();
        // data2 collects author fields, red packet and counters, and data3 the first share entry;
        // both go into object, which setObject hands to the picture box. data3 stays empty when
        // the post has no share data.
        JSONObject data2 = new JSONObject();
        data2.put("userId", data.getUser().getId());
        data2.put("userName", data.getUser().getName());
        data2.put("heard", data.getUser().getHead());
        data2.put("isVip", data.getUser().getIsVip());
        data2.put("cert_pic_url", data.getUser().getCertPicUrl());
        data2.put("redPacket ", data.getRed_packet());
        data2.put("comment_count", data.getCommentTotalCount());
        data2.put("applaud_count", data.getApplaudCount());
        data2.put("is_applaud", data.isApplaud());
        data2.put("type", "1");
        data2.put("id", data.getId());
        data2.put("link", data.getLink());
        JSONObject data3 = new JSONObject();
        if (data.getSharedata() != null && data.getSharedata().size() > 0) {
            data3.put("des", data.getSharedata().get(0).getDes());
            data3.put("link", data.getSharedata().get(0).getLinkurl());
            data3.put("pic", data.getSharedata().get(0).getPicurl());
            data3.put("title", data.getSharedata().get(0).getTitle());
        }
        object.put("shareInfo", data3);
        object.put("data", data2);
        //图片盒子
        showPicBoxDataView.fullWidth(!"1".equals(data.getPintuType()));
        showPicBoxDataView.setContentId(data.getId());
        showPicBoxDataView.setUserName(data.getUser().getName());
        showPicBoxDataView.setTitle(data.getContent());
        showPicBoxDataView.setLink(data.getLink());
        showPicBoxDataView.setObject(object);
        //显示是否是文章样式
        if (data.isShowArticleStyle()) {
            // Article style: the normal picture box hides and the article picture view shows; the
            // title is capped at two lines in a darker grey and the description gets its own view.
            showPicBoxDataView.getRootView().setVisibility(View.GONE);
            articlePicDataView.getRootView().setVisibility(View.VISIBLE);
            articlePicDataView.setData(data.getArticlePicBean());
            contentV.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
            contentV.setMaxLines(2);
            contentDescV.setMovementMethodDefault();
            contentDescV.setNeedForceEventToParent(true);
            contentDescV.setVisibility(TextUtils.isEmpty(data.getContentDesc()) ? View.GONE : View.VISIBLE);
            CharSequence text = TextFaceUtil.parseFaceLink(data.getContentDesc());
            // Descriptions of 85 characters or more are cut to the first 85 plus an ellipsis, so a
            // 120-character text becomes 86 characters.
            if (!TextUtils.isEmpty(text) && text.length() >= 85) {
                text = text.subSequence(0, 85) + "…";
            }
            contentDescV.setText(text);
            // Posted so it runs after the text is laid out; until then getLayout can be null and
            // the line counts are unknown.
            contentDescV.post(new Runnable() {
                @Override
                public void run() {
                    if (contentDescV.getLayout() != null) {
                        // The toggle shows when the last line is ellipsized or there are more than
                        // five lines. With readAll on, the text may grow to 100 lines and the
                        // toggle reads collapse; with it off, the text is capped at five lines and
                        // the toggle reads full text. Otherwise the toggle hides.
                        if (contentDescV.getLayout().getEllipsisCount(contentDescV.getLineCount() - 1) > 0) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (data.isReadAll()) {
                                contentDescV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentDescV.setMaxLines(5);
                                contentDescV.setEllipsize(TextUtils.TruncateAt.END);
                                contentMoreV.setText("全文");
                            }
                        } else if (contentDescV.getLayout().getLineCount() > 5) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (data.isReadAll()) {
                                contentDescV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentDescV.setMaxLines(5);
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

        } else {
            // Normal style: pictures come from the pic list, the description view hides, and the
            // content itself is capped at five lines in the lighter grey.
            articlePicDataView.getRootView().setVisibility(View.GONE);
            showPicBoxDataView.setData(data.getPics());

            contentDescV.setVisibility(View.GONE);
            contentV.setMaxLines(5);
            contentV.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark_3));
            // Same toggle rule as the article branch, on contentV; the readAll flag it reads is
            // flipped by the content_more tap in onClick, which then binds the row again.
            contentV.post(new Runnable() {
                @Override
                public void run() {
                    if (contentV.getLayout() != null) {
                        if (contentV.getLayout().getEllipsisCount(contentV.getLineCount() - 1) > 0) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (data.isReadAll()) {
                                contentV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentV.setMaxLines(5);
                                contentV.setEllipsize(TextUtils.TruncateAt.END);
                                contentMoreV.setText("全文");
                            }
                        } else if (contentV.getLayout().getLineCount() > 5) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (data.isReadAll()) {
                                contentV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentV.setMaxLines(5);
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
        }

        //投票


        if (data.getVoteContent() != null) {
            // The vote view gets its isDetail flag before its data; posts without a vote pass
            // null.
            voteListDataView.set("isDetail", "flase");
            voteListDataView.setData(data.getVoteContent());
        } else {
            voteListDataView.setData(null);
        }
        //发表时间
        if(!TextUtils.isEmpty(data.getStatusTxt())){
            // The time line follows a priority: a status text replaces everything; otherwise
            // creation time, then distance if any, then the cert description when the user shows
            // cert info. For example "2h · 1.5km · cert", or just "2h" with no distance and no
            // cert.
            time.setText(data.getStatusTxt());
        }else if (data.getUser() != null && SafeJsonUtil.getBoolean(data.getUser().getShowCertInfo()) && !TextUtils.isEmpty(data.getUser().getCertDes())) {
            time.setText(data.getCreateTimeStr() + (TextUtils.isEmpty(data.getDistance()) ? "" : (" · " + data.getDistance())) + " · " + data.getUser().getCertDes());
        } else {
            time.setText(data.getCreateTimeStr() + (TextUtils.isEmpty(data.getDistance()) ? "" : (" · " + data.getDistance())));
        }

        //识别链接
        TextFaceUtil.addLinks(contentV);
        // Links are detected after setText and underlines stripped after that, so both act on the
        // text bound just above.
        TextFaceUtil.stripUnderlines(contentV);

        // Filled or empty heart by the post's own applaud flag.
        zanPic.setImageResource(data.isApplaud() ? R.drawable.list_weibo_icon_praise_f : R.drawable.list_weibo_icon_praise_n);

        //是否有红包

        boolean hasRedPacket = SafeJsonUtil.getBoolean(data.getRed_packet(), "has_red_packet");
        // The red packet mark by the share icon shows only when red_packet has has_red_packet set
        // to true.
        shareIconRedV.setVisibility(hasRedPacket ? View.VISIBLE : View.GONE);

        locationName.setText(data.getLocation());
        // The location text is set, but the location box is hidden for every post.
        locationBox.setVisibility(View.GONE);

        // Comments are bound before the counters; bindComments decides which comment box is
        // visible.
        bindComments(data);

        // Zero counts show the comment and like labels instead of the digit 0.
        commentV.setText(data.getCommentTotalCount() == 0 ? "评论" : ("" + data.getCommentTotalCount()));
        thumbsNumV.setText(data.getApplaudCount() == 0 ? "赞" : ("" + data.getApplaudCount()));

        // Goods info is parsed from its raw form; a null or empty result hides the goods box.
        JSONObject goods_info = SafeJsonUtil.parseJSONObject(data.getGoods_info());
        if (goods_info != null && goods_info.size() > 0) {
            goodsContentBoxV.setVisibility(View.VISIBLE);
            goodsContentDataView.setData(goods_info);
        } else {
            goodsContentBoxV.setVisibility(View.GONE);
        }



        // A voice picture hides the picture box, even when the post also has pictures.
        if (!TextUtils.isEmpty(SafeJsonUtil.getString(data.getVoice(), "pic_url"))) {  //含有封面则隐藏头条的封面
            showPicBox.setVisibility(View.GONE);
        }

        //标签
        assembleScrollDataView.setData(data.getAssembleTags());

    }

    private boolean showApplaoud;

    /**
     * The share entries of the last bound post.
     */
    List<ShowItem.ShareInfo> shareInfos;

    /**
     * Fills the comment area for a post: either the normal box with the last two comments, or,
     * when the post has a divine comment, only the divine box. Both comment slots are hidden first
     * on every call, so a reused row keeps no old comment text visible.
     */
    public void bindComments(ShowItem data) {
        List<Comment> comments = data.getCommentList();

        boolean hasComment = comments != null && comments.size() > 0;
        commentBox.setVisibility(!hasComment && !showApplaoud ? View.GONE : View.VISIBLE);

        for (int i = 0; i < textVS.length; i++) {
            textVS[i].setVisibility(View.GONE);
        }
        if (comments != null) {
            // Walks the last two comments and maps them to slots by i + 2 - size: with 5 comments,
            // i = 3 and 4 fill slots 0 and 1; with one comment, i = -1 is skipped and i = 0 fills
            // slot 1, leaving slot 0 hidden.
            for (int i = comments.size() - 2; i < comments.size(); i++) {
                if (i < 0) {
                    continue;
                }
                textVS[i + 2 - comments.size()].setText(comments.get(i).getContentForListSpannable(context));
                textVS[i + 2 - comments.size()].setVisibility(View.VISIBLE);
                // The comment is kept as the slot's tag, and both slots share clickListener.
                textVS[i + 2 - comments.size()].setTag(comments.get(i));
                textVS[i + 2 - comments.size()].setOnClickListener(clickListener);
                TextFaceUtil.addLinks(textVS[i + 2 - comments.size()]);
                TextFaceUtil.stripUnderlines(textVS[i + 2 - comments.size()]);
            }
        }
        // This assignment overrides the one above: the box shows only when the comment list is
        // non-empty. The divine branch below may still hide it.
        commentBox.setVisibility(comments != null && comments.size() > 0 ? View.VISIBLE : View.GONE);
        // The label carries the total comment count and shows only when hasMoreComment is set.
        commentMore.setText("查看全部" + +data.getCommentTotalCount() + "条评论");
        commentMore.setVisibility(data.isHasMoreComment() ? View.VISIBLE : View.GONE);

        // A divine comment replaces the normal box; only the first entry of that list is used.
        if(data.getComment() != null && data.getComment().size() > 0) {
            commentBox.setVisibility(View.GONE);
            commentDivineBoxV.setVisibility(View.VISIBLE);
            Comment divineComment = data.getComment().get(0);
            // A null first entry stops here, after the divine box has been made visible.
            if(divineComment == null){
                return ;
            }
            // The counter shows the like label at zero; the heart follows this comment's own
            // applaud flag.
            divineThumbsNumV.setText(divineComment.getApplaudCount() > 0 ? "" + divineComment.getApplaudCount() : "赞");
            divineZanV.setImageResource(divineComment.isApplaud() ? R.drawable.list_weibo_icon_praise_f : R.drawable.list_weibo_icon_praise_n);
            // The head loads through API.fixUrl with the default avatar as placeholder; the cert
            // tag shows only when a cert picture url exists.
            divineHeadv.loadView(API.fixUrl(divineComment.getUser().getHead()), R.drawable.default_avatar, true);
            if (TextUtils.isEmpty(divineComment.getUser().getCertPicUrl())) {
                divineHeadTagV.setVisibility(View.GONE);
            } else {
                divineHeadTagV.setVisibility(View.VISIBLE);
                divineHeadTagV.loadView(divineComment.getUser().getCertPicUrl(), R.color.image_def);
            }
            divineuserNameV.setText(divineComment.getUser().getName());
            // VIP users get their name color, bold type and the member group icons; other users
            // get normal type and no icon row.
            if (divineComment.getUser().getIsVip()) {
                divineuserNameV.setTextColor(SafeJsonUtil.parseColor(divineComment.getUser().getVipNameColor()));
                divineuserNameV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));    //粗体
                List<String> memberGroupIco = divineComment.getUser().getMemberGroupIco();
                if (memberGroupIco.size() > 0) {      //显示会员身份
                    divinellMemberGroup.setVisibility(View.VISIBLE);
                    // Icons reuse existing child views by index and add new 13dp-high views with a
                    // 5dp left margin once the row runs out of children; empty urls are skipped.
                    for (int i = 0; i < memberGroupIco.size(); i++) {
                        String iconUrl = memberGroupIco.get(i);
                        if (!TextUtils.isEmpty(iconUrl)) {
                            if (i < divinellMemberGroup.getChildCount()) {
                                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) divinellMemberGroup.getChildAt(i);
                                simpleDraweeView.setVisibility(View.VISIBLE);
                                FrescoResizeUtil.loadPic(simpleDraweeView, iconUrl);
                            } else {
                                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, IUtil.dip2px(getContext(), 13));
                                layoutParams.leftMargin = IUtil.dip2px(getContext(), 5);
                                FrescoResizeUtil.loadPic(simpleDraweeView, iconUrl);
                                divinellMemberGroup.addView(simpleDraweeView, layoutParams);
                            }
                        }
                    }
                    // Children past the icon count, left from an earlier bind, are hidden: with 2
                    // icons and 4 children, children 2 and 3 hide.
                    for (int i = memberGroupIco.size(); i < divinellMemberGroup.getChildCount(); i++) {
                        View view = divinellMemberGroup.getChildAt(i);
                        view.setVisibility(View.GONE);
                    }
                } else {
                    divinellMemberGroup.setVisibility(View.GONE);
                }
            } else {
                divineuserNameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                divinellMemberGroup.setVisibility(View.GONE);
            }

            // Level and medal pictures load through API.fixUrl and hide when their url is empty.
            if (!TextUtils.isEmpty(divineComment.getUser().getLevel())) {
                FrescoResizeUtil.loadPic(divinelevelV, API.fixUrl(divineComment.getUser().getLevel()));
                divinelevelV.setVisibility(View.VISIBLE);
            } else {
                divinelevelV.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(divineComment.getUser().getMedalPicUrl())) {
                divinemedalV.setVisibility(View.VISIBLE);
                FrescoResizeUtil.loadPic(divinemedalV, API.fixUrl(divineComment.getUser().getMedalPicUrl()));
            } else {
                divinemedalV.setVisibility(View.GONE);
            }

            // The text view hides for an empty comment, but the text is still set below.
            if(TextUtils.isEmpty(divineComment.getContent())){
                divineComentV.setVisibility(View.GONE);
            }else{
                divineComentV.setVisibility(View.VISIBLE);
            }
            divineComentV.setText(TextFaceUtil.parseFaceLink(divineComment.getContent(), true));
            divineComentV.setMovementMethod(LinkMovementMethod.getInstance());
            // The touch listener runs before the movement method, so when it consumes a touch on a
            // link, LinkMovementMethod never sees that touch.
            divineComentV.setOnTouchListener(new LinkMovementMethodOverride());
            TextFaceUtil.addLinks(divineComentV);
            TextFaceUtil.stripUnderlines(divineComentV);

            PicSetUitl.picWithRadius(divineVideoIconv);

            // Without a video url the picture box is used; with one, only the video box shows,
            // with the first picture as its thumbnail.
            if(TextUtils.isEmpty(divineComment.video_url)){
                divineVideoBoxV.setVisibility(View.GONE);
                divinePicBoxv.setVisibility(divineComment.getPicCount() > 0 ? View.VISIBLE:View.GONE);
                for (int i = 0; i< divinePics.length;i++){
                    divinePics[i].setVisibility(View.GONE);
                }
                // picsArray is rebuilt for this comment with every small url, while at most three
                // thumbnails show: a pic_arr of 5 gives 5 urls in picsArray and a divineImgTotal
                // of 3.
                picsArray.clear();
                List<Pic> pic_arr = divineComment.getPic_arr();
                int divineImgTotal = pic_arr == null ? 0 : (pic_arr.size() > 3 ? 3 : pic_arr.size());
                if(pic_arr != null){
                    for (int i = 0; i< pic_arr.size();i++) {
                        picsArray.add(pic_arr.get(i).getUrlSmall());
                    }
                    for (int i = 0; i< divineImgTotal;i++){
                        divinePics[i].setVisibility(View.VISIBLE);
                        divinePics[i].loadView(pic_arr.get(i).getUrlSmall(), R.color.image_def);
                        PicSetUitl.picWithRadius(divinePics[i]);
                    }
                }
                // Over three pictures, the mask and a "+total" label appear; a count of 7 shows
                // "+7", the total rather than the hidden remainder.
                divineMaskViewV.setVisibility(divineComment.getPicCount() > 3? View.VISIBLE:View.GONE);
                divineImageNumV.setVisibility(divineComment.getPicCount() > 3? View.VISIBLE:View.GONE);
                divineImageNumV.setText("+"+divineComment.getPicCount());
            }else{
                divinePicBoxv.setVisibility(View.GONE);
                divineVideoBoxV.setVisibility(View.VISIBLE);
                // Only the first picture is read, and only when the list is non-empty.
                List<Pic> pic_arr = divineComment.getPic_arr();
                if(pic_arr != null && pic_arr.size() > 0){
                    divineVideoIconv.loadView(pic_arr.get(0).getUrlSmall(), R.color.image_def);
                }
            }
        }else{
            // Without a divine comment its box hides and the normal box follows whether the list
            // has comments.
            commentDivineBoxV.setVisibility(View.GONE);
            commentBox.setVisibility(!hasComment  ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick(R.id.circle_name)
    public void circleNameClick(){
        // Opens the circle link of the bound post through UrlScheme.
        UrlScheme.toUrl(context, getData().getCircle_link());
    }


    /**
     * 神回复的点赞
     */
    @OnClick(value = {R.id.divine_head ,R.id.divine_zan})
    public void divineZanClick() {
        // The work runs in the login callback; there the post and its first divine comment are
        // read again and checked for null or empty.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (getData() == null || getData().getComment() == null || getData().getComment().size() == 0) {
                    return;
                }
                final Comment comment = getData().getComment().get(0);
                if(comment == null){
                    return ;
                }
                // The endpoint is chosen from the comment's current applaud flag: cancel when
                // already applauded, add otherwise. The same flag decides the local update in
                // onResult.
                Net net = Net.url(comment.isApplaud() ? "https://app.site.example/mag/circle/v1/show/cancelApplaudComment" : "https://app.site.example/mag/circle/v1/show/applaudComment");
                net.param("content_id", comment.getContentId());
                net.param("comment_id", comment.getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // onResult flips the flag and moves the count by one, so 4 applauded
                        // becomes 3 not applauded, then notifyChange binds the row again with the
                        // new values.
                        if (comment.isApplaud()) {
                            comment.setApplaudCount(comment.getApplaudCount() - 1);
                            comment.setApplaud(false);
                        } else {
                            comment.setApplaudCount(comment.getApplaudCount() + 1);
                            comment.setApplaud(true);
                        }
                        notifyChange();

                    }

                });
            }
        });
    }


    /**
     * 点击神回复的视频
     */
    @OnClick(R.id.divine_video_icon)
    public void divineVideoIconClick() {
        // Needs a bound post with a non-empty divine comment list.
        if (getData() == null || getData().getComment() == null || getData().getComment().size() == 0) {
            return;
        }
        List<Pic> pic_arr = getData().getComment().get(0).getPic_arr();
        if(pic_arr != null && pic_arr.size() > 0){
            // The thumbnail reloads with a grey placeholder before leaving, and the same first
            // picture is passed as urlPic; with no pictures urlPic is null.
            divineVideoIconv.loadView(pic_arr.get(0).getUrlSmall(), R.color.grey_dark);
        }

        Intent intent = new Intent(context, VideoPicActivity.class);
        intent.putExtra("url", getData().getComment().get(0).video_url);
        intent.putExtra("urlPic", pic_arr != null && pic_arr.size() > 0 ? pic_arr.get(0).getUrlSmall() : null);
        context.startActivity(intent);
        // The zoom transition is applied only when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
        //跳转到视频播放页进行播放

    }

    /**
     * Maps the tapped thumbnail to a pager index (one to 0, two to 1, three to 2) and opens the
     * pager over picsArray, which holds every picture of the divine comment, so the pager can go
     * past the three shown.
     */
    @OnClick(value = {R.id.divine_pic_one ,R.id.divine_pic_two ,R.id.divine_pic_three})
    public void picOnClick(View v) {
        if (getData() == null || getData().getComment() == null || getData().getComment().size() == 0) {
            return;
        }

        int position = 0;
        v.getId();
        if(v.getId() == R.id.divine_pic_two){
            position = 1;
        }
        if(v.getId() == R.id.divine_pic_three){
            position = 2;
        }
        Intent photoPagerIntent = new Intent(getContext(), PhotoPagerActivity.class);
        // picsArray is copied into a String array for the intent extra.
        String[] pics = new String[picsArray.size()];
        for (int i = 0; i < picsArray.size(); i++) {
            pics[i] = picsArray.get(i);
        }
        photoPagerIntent.putExtra("pics", pics);
        photoPagerIntent.putExtra("index", position);
        getContext().startActivity(photoPagerIntent);
        if (getContext() instanceof Activity) {    //动画
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }

    /**
     * 点击了头像
     */
    @OnClick(value = {R.id.divine_head_box})
    public void divineHeadBoxClick() {
        if (getData() == null || getData().getComment() == null || getData().getComment().size() == 0) {
            return;
        }
        // Opens the home page of the divine comment's author.
        UrlSchemeProxy.userHome(context).userId(getData().getComment().get(0).getUser().getId()).go();
    }

    /**
     * item点击事件
     */
    @OnClick(R.id.divine_mask_view)
    public void divineMaskViewClick() {
        // Tapping the divine mask opens the post the same way as a row tap.
        itemClick();
    }


    /**
     * Small urls of all divine comment pictures, rebuilt by bindComments and read by picOnClick.
     */
    List<String> picsArray = new ArrayList<>() ;
    /**
     * Opens the map at the post's coordinates, parsed to doubles, with the location as title in
     * watch mode.
     */
    @OnClick(R.id.location_box)
    public void locationBoxClick() {
        //到地图
        Intent mapIntent = new Intent(context, ChatMapActivity.class);
        mapIntent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
        mapIntent.putExtra("longitude", SafeJsonUtil.getDouble(getData().getLng()));
        mapIntent.putExtra("title", getData().getLocation());
        mapIntent.putExtra("isWatching", true);
        context.startActivity(mapIntent);
    }

    /**
     * 查看全部评论和显示隐藏全文
     */
    @Override
    @OnClick(value = {R.id.comment_more, R.id.content_more})
    public void onClick(View v) {
        // comment_more opens the post link for content type "3" and the show view jumping to
        // comments otherwise. content_more flips readAll and binds again, and the posted layout
        // check in bindView then applies 100 or 5 lines.
        switch (v.getId()) {
            case R.id.comment_more:
                if (getData() == null) {
                    return;
                }
                if ("3".equals(getData().getShowContentType())) {
                    UrlScheme.toUrl(context, getData().getLink());
                } else {
                    UrlSchemeProxy.showView(context).id(getData().getId()).jumpToComment("jump").go();
                }
                break;
            case R.id.content_more:
                getData().setReadAll(!getData().isReadAll());
                notifyChange();
                break;
        }
    }

    /**
     * Tapping the like counter opens the list of users who liked this post.
     */
    @OnClick(R.id.thumbs_num)
    public void applaudsClick() {
        ShowItem showItem = getData();
        if (showItem == null) {
            return;
        }
        UrlSchemeProxy.praiseMember(context).circle_id(showItem.getId()).go();
    }

    @OnClick(R.id.headView)
    public void toDetail(View v) {
        // Tapping the head area opens the post link.
        UrlScheme.toUrl(context, getData().getLink());
    }

    @OnClick(R.id.comment)
    public void commentClick() {
        // After login, the static comment callback is set before the comment screen starts, so it
        // is in place when the user submits there.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(context, CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                intent.putExtra("fromType", "show_item_list");
                // The hint addresses the post's author by name.
                intent.putExtra("hint", "回复" + getData().getUser().getName() + ":");
                CommonCommentActivity.commonCommentCallBack = new CommonCommentActivity.CommonCommentCallBack() {
                    @Override
                    public void onCommentSuccess(InputBean data) {
                        //发表评论
                        UserPreference userPreference = Ioc.get(UserPreference.class);
                        // The request sends the content with labels added, the post id, at-user
                        // ids, vest id and a repost flag of 1 or 0.
                        Net net = Net.url("https://app.site.example/mag/circle/v2/show/contentAddComment");
                        net.param("content", TextFaceUtil.addALabel(data.getContent()));
                        net.param("content_id", getData().getId());
                        // The auth value is added only when the partner key resource is non-empty.
                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            net.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
                        }
                        net.param("users", data.getAtUserIds());
                        net.param("vest_id", data.getVestUserId());
                        net.param("is_turn", data.isRepost() ? 1 : 0);
                        // The shared parameters from netParams are applied after the fields above.
                        netParams.setNetParams(net);
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    Comment bean = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
                                    // On success the cached draft and cached at-users are cleared,
                                    // the returned comment is appended and the total goes up by
                                    // one; the rebind then shows it in slot 1 of the latest two,
                                    // unless a divine comment takes the box.
                                    CacheUtils.putString(context, CacheUtils.commentKey, "");
                                    CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                    getData().getCommentList().add(bean);
                                    getData().setCommentTotalCount((getData().getCommentTotalCount() + 1));
                                    notifyChange();
                                    // The reply red packet popup shows only when the new comment
                                    // carries a reply_redpacket_key.
                                    if (!TextUtils.isEmpty(SafeJsonUtil.getString(bean.getReplyRedpacketJo(), "reply_redpacket_key"))) {
                                        CommentRedPacketPopupWindow redPacketPopupWindow = new CommentRedPacketPopupWindow(context, bean.getReplyRedpacketJo(), 1);
                                        redPacketPopupWindow.show((Activity) context);
                                    }
                                }
                            }
                        });
                    }
                };
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }

    NetParams netParams;
    /**
     * The source and arrow icons are sized in the constructor at 13dp and 11dp square.
     */
    Drawable iconLeft;
    Drawable iconRight;


    @OnClick(R.id.share_icon)
    public void setShare(View view) {
        // Returns when there is no share data or no activity. The share uses only the first entry.
        if (shareInfos == null || shareInfos.isEmpty() || activity == null) {
            return;
        }
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = shareInfos.get(0).getPicurl();
        share.type = 0;
        share.url = shareInfos.get(0).getLinkurl();
        share.description = shareInfos.get(0).getDes();
        share.title = shareInfos.get(0).getTitle();
        share.shareType = share.shareChat;
        share.typeText = "";
        // The chat target is the post link, or a showView scheme link built from the post id when
        // the link is empty.
        if(!TextUtils.isEmpty(getData().getLink())){
            share.toChatUrl = getData().getLink();
        }else {
            share.toChatUrl = UrlScheme.appcode + "://showView?id="+getData().getId();
        }
        // The repost item is appended only when the site config turns feed repeat on, otherwise
        // null is passed; the common platforms follow.
        ShareConfig config = ShareConfig.newBuilder(activity)
                .setShare(share).setType(1).setTypeValue(getData().getId()+"").setRedPacket(getData().getRed_packet()).appendPlatItem(
                        Ioc.get(SiteConfig.class).getFeedsRepeatOpen() ? MAG_SHARE.REPOST : null
                ).appendPlatItems(ShareConfig.plats).build();
        ShareDynamicPopWindow shareDynamicPopWindow = new ShareDynamicPopWindow(activity, config);
        shareDynamicPopWindow.show(activity);
    }


    public void bindApplaud(ShowItem data) {
    }

    /**
     * Static, so one adapter is shared by all rows and replaced on every bindView.
     */
    private static BeanAdapter adapter;

    /**
     * Ties one row to the activity lifecycle: ON_RESUME resumes audio and registers an update_vote
     * listener, ON_STOP unregisters it and stops audio. Registration happens on each resume, so it
     * relies on the paired stop.
     */
    public class VoteObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (audioCoverDataView != null) {
                audioCoverDataView.onResume();
            }
            if (bus == null) {
                return;
            }
            // The listener key is the simple class name, so every VoteObserver registers and
            // unregisters under the same key.
            bus.registerListener("update_vote", this.getClass().getSimpleName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    try {
                        // Needs a bound adapter and at least one event parameter; the first
                        // parameter is the updated vote.
                        if (adapter == null || event.getParams().length == 0) {
                            return super.doInUI(event);
                        }

                        VoteListItem voteListItem = (VoteListItem) event.getParams()[0];
                        // Finds the first post whose vote has the same content id, swaps in the
                        // new vote and refreshes the whole list; later posts are not checked.
                        for (int i = 0; i < adapter.getValues().size(); i++) {
                            ShowItem showItem = (ShowItem) ((TypeBean) adapter.getValues().get(i)).getData();
                            VoteListItem vote = showItem.getVoteContent();
                            if (vote != null && voteListItem != null) {
                                // Items are cast to TypeBean and ShowItem; an exception from any
                                // item ends the search, and the event still goes to super.
                                if (voteListItem.getContentId().equals(vote.getContentId())) {
                                    showItem.setVoteContent(voteListItem);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }

                        }
                    } catch (Exception e) {

                    }
                    return super.doInUI(event);
                }
            });
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            // Unregisters under the same key used on resume, then stops audio.
            if (bus != null) {
                bus.unregisterListener("update_vote", this.getClass().getSimpleName());
            }

            if (audioCoverDataView != null) {
                audioCoverDataView.onStop();
            }
        }

    }


    @OnClick(R.id.zan)
    public void zanClick() {
        // After login, adds or cancels the post like, picked by showItemV's current flag.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // showItemV is set to the post in bindView, and its flag picks the endpoint.
                Net net = Net.url(showItemV.isApplaud() ? "https://app.site.example/mag/circle/v1/show/contentCancelApplaud" : "https://app.site.example/mag/circle/v1/show/contentAddApplaud");
                net.param("content_id", getData().getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // The count moves by one from showItemV's value, so 12 liked becomes 11
                        // not liked, and the heart icon is set at once before notifyChange binds
                        // the row again.
                        boolean mine = showItemV.isApplaud();
                        getData().setApplaudCount(showItemV.getApplaudCount() + (mine ? -1 : 1));
                        if (mine) {
                            getData().cancelMyApplaud();
                            zanPic.setImageResource(R.drawable.list_weibo_icon_praise_n);
                            getData().setApplaud(false);
                        } else {
                            getData().addMyApplaud();
                            zanPic.setImageResource(R.drawable.list_weibo_icon_praise_f);
                            getData().setApplaud(true);
                        }
                        notifyChange();
                    }
                });
            }
        });
    }

    /**
     * Last post passed to bindView; zanClick reads it.
     */
    ShowItem showItemV;

    @OnClick({R.id.item_view, R.id.time, R.id.ll_box})
    public void itemClick() {
        // Row tap on the body, time or ll box; nothing happens without a bound post.
        if (getData() == null) {
            return;
        }
        String title = getData().getContent();
        // Empty text becomes "［视频］" when the first picture carries a video mark, "［图片］" for other
        // pictures, else an empty title, also when the picture list is null.
        if (TextUtils.isEmpty(title)) {
            if(getData().getPics()!=null&&getData().getPics().size()>0){
                if(!TextUtils.isEmpty(getData().getPics().get(0).getVideoThumbnail())){
                    title = "［视频］";
                }else{
                    title = "［图片］";

                }
            }else {
                title = "";
            }
        }
        // Opens the post link when present, else the show view by id, and records a browse entry
        // with the derived title and the same target.
        if(!TextUtils.isEmpty(getData().getLink())) {
            UrlScheme.toUrl(context, getData().getLink());
            BrowseRecords.browseRecords(title, getData().getLink());
        }else{
            UrlSchemeProxy.showView(context).id(getData().getId()).go();
            BrowseRecords.browseRecords(title, UrlScheme.appcode + "://showView?id="+getData().getId());
        }
    }

    @Override
    public void showToast(String msg) {
        // Toasts go through the injected IDialog with the row's context.
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }



    /**
     * Fresco listener that adds the gif overlay drawable to its view when the final image is
     * animatable; a still image leaves the overlay as it was. Its other callbacks do nothing.
     */
    class GifControllerListener implements ControllerListener {

        SimpleDraweeView draweeView;

        public GifControllerListener(SimpleDraweeView draweeView) {
            this.draweeView = draweeView;
        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            if (animatable != null) {
                draweeView.getHierarchy().setControllerOverlay(
                        context.getResources().getDrawable(R.drawable.gif));
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {

        }

        @Override
        public void onRelease(String id) {

        }

        @Override
        public void onSubmit(String id, Object callerContext) {
        }
    }


    /**
     * Shared by both comment slots; after login it opens the bound post's link to comments, the
     * same target whichever slot was tapped.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    UrlScheme.toUrl(context, getData().getLinkToComment());
                }
            });

        }
    };

    /**
     * Touch listener that lets a TextView act on ClickableSpans while passing other taps through.
     * It is static and holds no state, so each view gets its own instance.
     */
    public static class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();
                // Only down and up are checked; on a link both return true, and the click fires
                // only on up. Other actions return false.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

                    // The touch point is turned into text coordinates by removing padding and
                    // adding scroll, then the layout gives the line and the character offset. For
                    // a tap at x = 50 with 10px total left padding and no scroll, the offset is
                    // looked up at x = 40.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // Spans covering that offset; the first one gets the click.
                    ClickableSpan[] link = buffer.getSpans( off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }

                }
            }

            // Returning false leaves the touch to the view's normal handling, so taps outside
            // links still reach the row's click listeners.
            return false;
        }
    }


}
