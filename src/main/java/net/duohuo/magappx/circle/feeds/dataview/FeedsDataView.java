/*
 * Renders one feed entry, a FeedsItem that wraps an embedded ShowItem, together with its comment
 * previews, its pinned comment and its action bar, and handles their taps. The constructor
 * inflates dataview_feeds, hands sub-boxes to child data views, and calls setView before it
 * touches any @BindView field to shape and size it. bindView fills the header, time line and
 * counters, calls bindComments, and lays out the embedded content in one of two ways chosen by
 * SiteConfig.feedsForwardType: the full tile layout or the compact streamline row. bindView and
 * bindComments store shareInfos, showItem and picsArray in fields that the click handlers read
 * later, so those handlers act on the last bound item. The like and comment handlers require
 * login, post through Net, change the bound model and then call notifyChange().
 */
package net.duohuo.magappx.circle.feeds.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ITongdunOperation;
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
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.feeds.bean.FeedsItem;
import net.duohuo.magappx.circle.show.dataview.ArticlePicDataView;
import net.duohuo.magappx.circle.show.dataview.AssembleScrollDataView;
import net.duohuo.magappx.circle.show.dataview.AudioCoverDataView;
import net.duohuo.magappx.circle.show.dataview.GoodsContentDataView;
import net.duohuo.magappx.circle.show.dataview.OutSideLinkDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowPicBoxDataView;
import net.duohuo.magappx.circle.show.dataview.TotalFileDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.vote.dataview.VoteListDataView;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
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
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class FeedsDataView extends DataView<FeedsItem> {

    /**
     * audioNoPicBoxV and audioPicBoxv are the two alternative parents for audioCoverBoxV. In the
     * tile layout, bindView moves that box into one of them depending on whether the voice has a
     * cover picture.
     */
    @BindView(R.id.audio_no_pic_box)
    LinearLayout audioNoPicBoxV;

    /**
     * Shown only together with a voice block in the tile layout, and hidden otherwise.
     */
    @BindView(R.id.voice_padding_top)
    View voicePaddingTopV;
    /**
     * Two preview rows, filled in the constructor with firstComment and secondComment.
     * bindComments writes the last two entries of the comment list into them, with the older entry
     * of the pair first.
     */
    TextView[] textVS = new TextView[2];

    @BindView(R.id.cover)
    View coverV;
    @BindView(butterknife.R.id.time)
    TextView time;

    @BindView(R.id.comment_box)
    LinearLayout commentBox;


    @BindView(R.id.comment)
    TextView commentV;

    /**
     * 多能内容
     */
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    /**
     * Used only in the article style, where it carries the description text, cut to 85 characters
     * plus an ellipsis when it is longer.
     */
    @BindView(R.id.content_desc)
    QMUISpanTouchFixTextView contentDescV;


    @BindView(R.id.content_more)
    TextView contentMoreV;


    /**
     * 剪影头像
     */
    @BindView(R.id.divine_head)
    FrescoImageView divineHeadv;
    /**
     * 剪影头像标志
     */
    @BindView(R.id.divine_head_tag)
    FrescoImageView divineHeadTagV;
    /**
     * 剪影昵称
     */
    @BindView(R.id.divine_user_name)
    TextView divineuserNameV;

    @BindView(R.id.divine_medal)
    SimpleDraweeView divinemedalV;
    @BindView(R.id.divine_level)
    SimpleDraweeView divinelevelV;
    @BindView(R.id.divine_coment)
    TextView divineComentV;
    /**
     * 剪影图片
     */
    @BindView(R.id.divine_pic_box)
    ViewGroup divinePicBoxv;
    @BindView(R.id.divine_pic_one)
    FrescoImageView divinePicOneV;
    @BindView(R.id.divine_pic_two)
    FrescoImageView divinePicTwoV;
    @BindView(R.id.divine_pic_three)
    FrescoImageView divinePicThreeV;
    @BindView(R.id.divine_mask_view)
    ViewGroup divineMaskViewV;
    @BindView(R.id.divine_image_num)
    TextView divineImageNumV;
    @BindView(R.id.divine_video_box)
    ViewGroup divineVideoBoxV;
    @BindView(R.id.divine_video_icon)
    FrescoImageView divineVideoIconv;
    /**
     * 点赞
     */
    @BindView(R.id.divine_zan)
    ImageView divineZanV;
    @BindView(R.id.divine_thumbs_num)
    TextView divineThumbsNumV;
    @BindView(R.id.divine_ll_member_group)
    LinearLayout divinellMemberGroup;
    @BindView(R.id.audio_pic_box)
    LinearLayout audioPicBoxv;
    @BindView(R.id.forth_comment)
    TextView forthComment;
    @BindView(R.id.first_comment)
    TextView firstComment;
    @BindView(R.id.second_comment)
    TextView secondComment;
    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;
    @BindView(R.id.collection_content_box)
    View collectionContentBoxV;


    @BindView(R.id.collectio_pic)
    FrescoImageView collectioPicV;
    @BindView(R.id.collectio_title)
    TextView collectioTitleV;
    @BindView(R.id.collectio_tag)
    TextView collectioTagV;
    @BindView(R.id.collectio_des)
    TextView collectioDesV;
    @BindView(R.id.audio_cover_box)
    View audioCoverBoxV;
    /**
     * Written into the voice JSON's "id" key before the audio cover view gets that object. This
     * replaces the id on the ShowItem's own voice object, not on a copy.
     */
    public static final String NOPLAYBACK = "-100";
    @BindView(R.id.third_comment)
    TextView thirdComment;
    @BindView(R.id.fifth_comment)
    TextView fifthComment;
    @BindView(R.id.connectView)
    View connectViewV;
    @BindView(R.id.abnormalView)
    View abnormalViewV;
    @BindView(R.id.abnormal_text)
    TextView abnormalTextV;
    /**
     * 剪影 图片
     */
    FrescoImageView[] divinePics = new FrescoImageView[3];
    /**
     * Small URLs of every picture of the pinned comment, not just the three that are displayed.
     * bindComments refills it, and picOnClick hands the whole list to the photo pager.
     */
    List<String> picsArray = new ArrayList<>();

    @BindView(R.id.thumbs_num)
    TextView thumbsNumV;

    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;


    @BindView(R.id.forwarding_content)
    TextView forwardingContentV;

    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;

    /**
     * Shared listener for both comment preview rows. After login it opens the feed item's comment
     * link. The Comment stored as each row's tag is not read here, so both rows lead to the same
     * place.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                public void onLogin() {
                    UrlScheme.toUrl(context, getData().getLinkToComment());
                }
            });
        }
    };

    /**
     * Child data views built in the constructor over sub-boxes of the inflated root. bindView
     * drives each of them through setData.
     */
    HeadDataView headDataView;

    UserNameDataView nameDataView;

    ShowPicBoxDataView showPicBoxDataView;

    VoteListDataView voteListDataView;

    //商品信息
    GoodsContentDataView goodsContentDataView;

    //附件
    TotalFileDataView totalFileDataView;

    //跳转
    OutSideLinkDataView outSideLinkDataView;

    //音频
    AudioCoverDataView audioCoverDataView;

    ArticlePicDataView articlePicDataView;

    //标签
    AssembleScrollDataView assembleScrollDataView;

    /**
     * Built once from the constructor context. commentClick passes its comment request through it
     * before posting.
     */
    NetParams netParams;

    /**
     * tileBoxV holds the full layout used when feedsForwardType is "1". streamlineBoxV holds the
     * compact row used for any other value.
     */
    @BindView(R.id.tile_box)
    View tileBoxV;
    //普包
    @BindView(R.id.ll_box)
    View llBoxV;


    /**
     * The child data views are created before setView, so they are given views found directly on
     * rootView. The styling and sizing further down uses bound fields and therefore has to stay
     * after setView.
     */
    public FeedsDataView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dataview_feeds, null);

        headDataView = new HeadDataView(context, rootView.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, rootView.findViewById(R.id.name_box));


        showPicBoxDataView = new ShowPicBoxDataView(context, rootView.findViewById(R.id.pic_box_show));

        // The picture grid gets the screen width minus 20dp. For example, on a 1080px screen at
        // density 3 this is 1080 - 60 = 1020px.
        showPicBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20));

        voteListDataView = new VoteListDataView(context, rootView.findViewById(R.id.vote_box));

        goodsContentDataView = new GoodsContentDataView(context, rootView.findViewById(R.id.goods_content_box));
        totalFileDataView = new TotalFileDataView(context, rootView.findViewById(R.id.total_file_box));

        outSideLinkDataView = new OutSideLinkDataView(context, rootView.findViewById(R.id.outside_link_box));

        audioCoverDataView = new AudioCoverDataView(context, rootView.findViewById(R.id.audio_cover_box), false);

        articlePicDataView = new ArticlePicDataView(context, rootView.findViewById(R.id.article_pic_box));

        assembleScrollDataView = new AssembleScrollDataView(context, rootView.findViewById(R.id.assemble_box));
        // White background, grey text, and a shadow that fades from transparent to light grey at
        // the ends of the tag strip.
        assembleScrollDataView.setBackgroundColor(Color.parseColor("#ffffff"));
        assembleScrollDataView.setTextColor(Color.parseColor("#999999"));
        assembleScrollDataView.setShadow("#00f6f6f6", "#f6f6f6");

        // Every @BindView field, including the ones declared near the end of the class, is read
        // only after this call.
        setView(rootView);


        // Rounded 10dp translucent dark background, with a 10dp article mark as the left drawable.
        ShapeUtil.shapeRect(streamlineSingleTagV, IUtil.dip2px(context, 10), "#66000000");
        setDrawableLeft(streamlineSingleTagV, R.drawable.icon_article_mark);

        // Both comment containers get a 6dp rounded light grey background.
        ShapeUtil.shapeRect(commentBox, IUtil.dip2px(getContext(), 6), "#F9F9F9");

        ShapeUtil.shapeRect(commentDivineBoxV, IUtil.dip2px(getContext(), 6), "#F9F9F9");
        netParams = new NetParams(context);
        textVS[0] = firstComment;
        textVS[1] = secondComment;
        // Each preview row gets the touch override, so that links inside the comment text react to
        // touches.
        for (int i = 0; i < textVS.length; i++) {
            textVS[i].setOnTouchListener(new ShowItemDataView.LinkMovementMethodOverride());

        }


        // This cast requires the goods box to sit inside a LinearLayout; any other parent type
        // would throw ClassCastException here.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) goodsContentBoxV.getLayoutParams();
        linearLayoutParams.rightMargin = IUtil.dip2px(context, 10);
        goodsContentBoxV.setLayoutParams(linearLayoutParams);


        ShapeUtil.shapeRect(commentBox, IUtil.dip2px(getContext(), 6), "#F9F9F9");

        ShapeUtil.shapeRect(commentDivineBoxV, IUtil.dip2px(getContext(), 6), "#F9F9F9");
        // The mask over the third picture uses the app-wide list radius with a semi-transparent
        // black fill.
        ShapeUtil.shapeRect(divineMaskViewV, MajiaApplication.listRadius, "#99000000");

        ShapeUtil.shapeRect(collectionContentBoxV, IUtil.dip2px(getContext(), 10), "#ffffff");
        ShapeUtil.shapeRect(collectioTagV, IUtil.dip2px(getContext(), 4), "#eeeeee");


        ShapeUtil.shapeRect(goodsContentBoxV, IUtil.dip2px(getContext(), 10), "#ffffff");


        // Both lookups search for file_total_group inside each child view's own root, so each one
        // finds its own group even though the id is the same.
        ShapeUtil.shapeRect(outSideLinkDataView.getRootView().findViewById(R.id.file_total_group), IUtil.dip2px(getContext(), 10), "#ffffff");

        ShapeUtil.shapeRect(totalFileDataView.getRootView().findViewById(R.id.file_total_group), IUtil.dip2px(getContext(), 10), "#ffffff");


        // Three square slots share the screen width minus 50dp. For example, on a 1080px screen at
        // density 3 each slot is (1080 - 150) / 3 = 310px.
        int margin = IUtil.dip2px(context, 50);
        //剪影视频图标
        int videoIconWidth = (IUtil.getDisplayWidth() - margin) / 3;
        // The video box and the mask use the same square size as the picture slots, so the mask
        // exactly covers one slot.
        ViewGroup.LayoutParams videold = divineVideoBoxV.getLayoutParams();
        videold.width = videoIconWidth;
        videold.height = videoIconWidth;
        divineVideoBoxV.setLayoutParams(videold);

        ViewGroup.LayoutParams videoMasld = divineMaskViewV.getLayoutParams();
        videoMasld.width = videoIconWidth;
        videoMasld.height = videoIconWidth;
        divineMaskViewV.setLayoutParams(videoMasld);
        //divine图片
        divinePics[0] = divinePicOneV;
        divinePics[1] = divinePicTwoV;
        divinePics[2] = divinePicThreeV;
        // Each slot gets its layout size, and the Fresco view is also given the same size through
        // setWidthAndHeight.
        for (int i = 0; i < divinePics.length; i++) {
            ViewGroup.LayoutParams layoutParams = divinePics[i].getLayoutParams();
            layoutParams.width = videoIconWidth;
            layoutParams.height = videoIconWidth;
            divinePics[i].setLayoutParams(layoutParams);
            divinePics[i].setWidthAndHeight(videoIconWidth, videoIconWidth);
        }
        picsArray.clear();

        // The thumbnail keeps a 115:86 shape scaled to a 375-unit screen width. For example, at
        // 1080px the width is 1080*115/375 = 331 after integer division, and the height is
        // 331*86/115 = 247.
        ViewGroup.LayoutParams linelayoutparams = leftStreamlineV.getLayoutParams();
        linelayoutparams.width = IUtil.getDisplayWidth() * 115 / 375;
        linelayoutparams.height = linelayoutparams.width * 86 / 115;
        leftStreamlineV.setLayoutParams(linelayoutparams);

        streamlinePicV.setWidthAndHeight(linelayoutparams.width, linelayoutparams.height);

    }


    /**
     * Binds in a fixed order: header and counters, then comments, then the embedded content. Every
     * view is given an explicit visibility in each branch it touches, because the same instance is
     * rebound with other items.
     */
    @Override
    public void bindView(FeedsItem feedsItem) {
        // Kept so that setShare can read it later; a null or empty list makes sharing do nothing.
        shareInfos = feedsItem.getSharedata();
        headDataView.setData(feedsItem.getUser());
        nameDataView.setData(feedsItem.getUser());
        // Sets the forwarded text and hides it when the item has no content.
        forwardingContentV.setOnTouchListener(new ShowItemDataView.LinkMovementMethodOverride());
        forwardingContentV.setText(feedsItem.getContentSpannable());
        forwardingContentV.setVisibility(!TextUtils.isEmpty(feedsItem.getContent()) ? View.VISIBLE : View.GONE);

        // The topic cover loads with a white placeholder and is hidden when its URL is empty.
        topicPartivipationCover.loadView(feedsItem.getTopic_activity_cover(), R.color.white);

        topicPartivipationCover.setVisibility(TextUtils.isEmpty(feedsItem.getTopic_activity_cover()) ? View.GONE : View.VISIBLE);

        // The cover view is shown only when getPcircle() is true.
        coverV.setVisibility(feedsItem.getPcircle() ? View.VISIBLE : View.GONE);
        // A non-empty status text replaces the whole time line. Otherwise the line is the create
        // time, then " · distance" when a distance exists, then " · certDes" when the user exists,
        // has showCertInfo set and has a non-empty certDes. For example, "10:00", "2km" and "X"
        // give "10:00 · 2km · X".
        if (!TextUtils.isEmpty(feedsItem.getStatusTxt())) {
            time.setText(feedsItem.getStatusTxt());
        } else {
            if (feedsItem.getUser() != null && SafeJsonUtil.getBoolean(feedsItem.getUser().getShowCertInfo()) && !TextUtils.isEmpty(feedsItem.getUser().getCertDes())) {
                time.setText(feedsItem.getCreateTimeStr() + (TextUtils.isEmpty(feedsItem.getDistance()) ? "" : " · " + feedsItem.getDistance()) + " · " + feedsItem.getUser().getCertDes());
            } else {
                time.setText(feedsItem.getCreateTimeStr() + (TextUtils.isEmpty(feedsItem.getDistance()) ? "" : " · " + feedsItem.getDistance()));
            }

        }
        // Runs after setText, so links are added to the text that was just set and then shown
        // without underlines.
        TextFaceUtil.addLinks(forwardingContentV);
        TextFaceUtil.stripUnderlines(forwardingContentV);
        zanPic.setImageResource(feedsItem.isApplaud() ? R.drawable.list_weibo_icon_praise_f : R.drawable.list_weibo_icon_praise_n);
        // A count of zero shows a label instead of a number: "评论" for comments and "赞" for likes.
        commentV.setText(feedsItem.getCommentTotalCount() == 0 ? "评论" : feedsItem.getCommentTotalCount() + "");
        thumbsNumV.setText(feedsItem.getApplaudCount() == 0 ? "赞" : feedsItem.getApplaudCount() + "");
        JSONObject jo = feedsItem.getRed_packet();
        // The red share icon appears only when the item's red packet JSON has has_red_packet set
        // to true.
        boolean shareIconRed = SafeJsonUtil.getBoolean(jo, "has_red_packet");

        shareIconRedV.setVisibility(shareIconRed ? View.VISIBLE : View.GONE);
        // Kept in a field so that maskBoxClick and the post() runnables below can read it.
        showItem = feedsItem.getBaseContent();
        if (showItem != null) {
            String videoUrl = showItem.getVideoUrl();
            // When the embedded content has a video, every one of its pictures gets the video URL
            // as its video thumbnail. This changes the shared Pic objects in place.
            if (!TextUtils.isEmpty(videoUrl)) {
                List<Pic> pics = showItem.getPics();
                if (pics != null && pics.size() > 0) {
                    for (int i = 0; i < pics.size(); i++) {
                        pics.get(i).setVideoThumbnail(videoUrl);
                    }
                }

            }

        }

        // A non-empty content status replaces the content area with the abnormal view, which shows
        // that status text.
        if (TextUtils.isEmpty(feedsItem.getContentStatus())) {
            abnormalViewV.setVisibility(View.GONE);
            connectViewV.setVisibility(View.VISIBLE);
        } else {
            abnormalTextV.setText(feedsItem.getContentStatus());
            abnormalViewV.setVisibility(View.VISIBLE);
            connectViewV.setVisibility(View.GONE);
        }


        String userNmae = "";
        if (showItem != null) {
            String name = showItem.getUser().getName();
            if (!TextUtils.isEmpty(name)) {
                userNmae = name;
            }
        }

        // Comments are bound before the embedded content. bindComments depends only on the feed
        // item.
        bindComments(feedsItem);

        if (showItem != null) {
            // Prefixes the author as "@name " on the shared ShowItem itself, once: a rebind of the
            // same item finds it there. name falls back to empty, giving "@ text".
            // getUser() is not null-checked above.
            if (!showItem.getContent().startsWith("@" + userNmae + " ")) {
                showItem.setContent("@" + userNmae + " " + showItem.getContent());
            }

            // "1" selects the tile layout. Any other value, including null, selects the streamline
            // row.
            if ("1".equals(Ioc.get(SiteConfig.class).feedsForwardType)) {
                //普包
                tileBoxV.setVisibility(View.VISIBLE);
                // Hides the streamline row and both audio holders; the voice block below shows one
                // holder again when there is a voice.
                streamlineBoxV.setVisibility(View.GONE);
                audioNoPicBoxV.setVisibility(View.GONE);
                audioPicBoxv.setVisibility(View.GONE);
                //内容描述
                contentV.setText(showItem.getContentSpannable());
                contentV.setVisibility(!TextUtils.isEmpty(showItem.getContent()) ? View.VISIBLE : View.GONE);

                // A voice is shown only when the voice JSON exists and has at least one key.
                if (showItem.getVoice() != null && showItem.getVoice().size() > 0) {

                    // Copies this view's "voice" extra onto the audio view before its data is set.
                    audioCoverDataView.set("voice", this.get("voice"));
                    audioCoverBoxV.setVisibility(View.VISIBLE);
                    voicePaddingTopV.setVisibility(View.VISIBLE);
                    JSONObject voice = showItem.getVoice();
                    voice.put("id", NOPLAYBACK);
                    ((ViewGroup) audioCoverBoxV.getParent()).removeView(audioCoverBoxV);
                    // The cover box has just been detached from whichever holder held it. The
                    // chosen holder is emptied and then receives it: the no-picture holder when
                    // pic_url is empty, the picture holder otherwise.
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

                    audioCoverDataView.setData(voice);
                } else {
                    // Without a voice, the cover box and its top padding are hidden; both holders
                    // were already hidden above.
                    audioCoverBoxV.setVisibility(View.GONE);
                    voicePaddingTopV.setVisibility(View.GONE);
                }


                //附件
                if (showItem.getIsAttach()) {
                    totalFileDataView.setData(showItem.getAttachInfoBean());
                } else {
                    totalFileDataView.setData(null);
                }
                //外部跳转
                outSideLinkDataView.setData(showItem.getRelArtcleInfoBean());
                //显示为图文
                if (showItem.isShowArticleStyle()) {//有图文数据 隐藏 图片区域
                    // Article style: the collection box and the picture grid are hidden, and the
                    // article picture view shows instead.
                    collectionContentBoxV.setVisibility(View.GONE);
                    showPicBoxDataView.getRootView().setVisibility(View.GONE);

                    articlePicDataView.getRootView().setVisibility(View.VISIBLE);
                    articlePicDataView.setData(showItem.getArticlePicBean());
                    collectionContentBoxV.setVisibility(View.GONE);
                    collectionContentBoxV.setVisibility(View.GONE);
                    contentV.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
                    // In this style the main text is limited to two lines in grey_dark, and the
                    // description below carries the longer text.
                    contentV.setMaxLines(2);
                    contentDescV.setMovementMethodDefault();
                    contentDescV.setNeedForceEventToParent(true);
                    contentDescV.setVisibility(TextUtils.isEmpty(showItem.getContentDesc()) ? View.GONE : View.VISIBLE);
                    CharSequence spannable = TextFaceUtil.parseFaceLink(showItem.getContentDesc());
                    // For example, a 100-character description becomes its first 85 characters
                    // plus "…", 86 characters in total.
                    if (!TextUtils.isEmpty(spannable) && spannable.length() >= 85) {
                        spannable = spannable.subSequence(0, 85) + "…";
                    }

                    contentDescV.setText(spannable);

                    // The line layout exists only after measurement, so the overflow check runs in
                    // a posted runnable. "全文" offers to expand and "收起" offers to collapse; which
                    // one shows follows showItem.isReadAll(). An expanded state uses 100 max
                    // lines, and a collapsed one uses 5 lines with an end ellipsis.
                    contentDescV.post(new Runnable() {
                        @Override
                        public void run() {
                            if (contentDescV.getLayout() != null) {
                                int lastLineEllipsize = contentDescV.getLayout().getEllipsisCount(contentDescV.getLineCount() - 1);
                                if (lastLineEllipsize > 0) {

                                    contentMoreV.setVisibility(View.VISIBLE);
                                    if (showItem.isReadAll()) {
                                        contentDescV.setMaxLines(100);
                                        contentMoreV.setText("收起");
                                    } else {
                                        contentDescV.setMaxLines(5);
                                        contentDescV.setEllipsize(TextUtils.TruncateAt.END);

                                        contentMoreV.setText("全文");
                                    }
                                } else {
                                    // This covers text that is not ellipsized but still exceeds
                                    // five lines. For example, an expanded state with 100 max
                                    // lines and 8 lines of text still shows the toggle, here as
                                    // "收起".
                                    if (contentDescV.getLayout().getLineCount() > 5) {

                                        contentMoreV.setVisibility(View.VISIBLE);
                                        if (showItem.isReadAll()) {
                                            contentDescV.setMaxLines(100);
                                            contentMoreV.setText("收起");
                                        } else {
                                            contentDescV.setMaxLines(5);
                                            contentMoreV.setText("全文");
                                        }
                                    } else {
                                        contentMoreV.setVisibility(View.GONE);
                                    }
                                }
                            }else {
                                // When there is no layout yet, the toggle stays hidden.
                                contentMoreV.setVisibility(View.GONE);
                            }

                        }
                    });


                    //图片区域隐藏 综合样式隐藏
                    collectionContentBoxV.setVisibility(View.GONE);
                    voteBoxV.setVisibility(View.GONE);

                } else {//图文样式为隐藏
                    // The grid spans the full width unless pintuType is "1".
                    showPicBoxDataView.fullWidth(!"1".equals(showItem.getPintuType()));
                    articlePicDataView.getRootView().setVisibility(View.GONE);
                    showPicBoxDataView.setData(showItem.getPics());
                    contentDescV.setVisibility(View.GONE);
                    // Five lines is the starting limit; the posted check below may raise it to 100
                    // when the item is expanded.
                    contentV.setMaxLines(5);
                    contentV.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark_3));

                    // Same expand rule as for the description, applied here to the main content
                    // text.
                    contentV.post(new Runnable() {
                        @Override
                        public void run() {
                            if (contentV.getLayout() != null) {
                                int lastLineEllipsize = contentV.getLayout().getEllipsisCount(contentV.getLineCount() - 1);
                                if (lastLineEllipsize > 0) {

                                    contentMoreV.setVisibility(View.VISIBLE);
                                    if (showItem.isReadAll()) {
                                        contentV.setMaxLines(100);
                                        contentMoreV.setText("收起");
                                    } else {
                                        contentV.setMaxLines(5);
                                        contentV.setEllipsize(TextUtils.TruncateAt.END);

                                        contentMoreV.setText("全文");
                                    }
                                } else {
                                    if (contentV.getLayout().getLineCount() > 5) {

                                        contentMoreV.setVisibility(View.VISIBLE);
                                        if (showItem.isReadAll()) {
                                            contentV.setMaxLines(100);
                                            contentMoreV.setText("收起");
                                        } else {
                                            contentV.setMaxLines(5);
                                            contentMoreV.setText("全文");
                                        }
                                    } else {
                                        contentMoreV.setVisibility(View.GONE);
                                    }
                                }
                            }else {
                                contentMoreV.setVisibility(View.GONE);
                            }
                        }

                    });

                    //合辑 显示 隐藏 综合
                    if (showItem.getCollectionBean() != null) {
                        // The collection card shows its cover, name and description only when a
                        // collection bean exists.
                        collectionContentBoxV.setVisibility(View.VISIBLE);
                        collectioPicV.loadView(showItem.getCollectionBean().getCover(), R.color.image_def);
                        collectioTitleV.setText(showItem.getCollectionBean().getName());
                        collectioDesV.setText(showItem.getCollectionBean().getCollectionShowDes());
                    } else {
                        collectionContentBoxV.setVisibility(View.GONE);
                    }


                    //投票显示
                    if (showItem.getVoteContent() != null) {
                        voteBoxV.setVisibility(View.VISIBLE);
                        voteListDataView.set("isDetail", "flase");
                        voteListDataView.setData(showItem.getVoteContent());
                    } else {
                        // Without a vote, the vote view gets null and its box is hidden.
                        voteListDataView.setData(null);
                        voteBoxV.setVisibility(View.GONE);
                    }

                    // A voice with its own cover picture hides the picture grid; the grid shows
                    // itself again when a later item with pictures is bound.
                    String picUrl = SafeJsonUtil.getString(showItem.getVoice(), "pic_url");
                    if (!TextUtils.isEmpty(picUrl)) {
                        showPicBox.setVisibility(View.GONE);
                    }

                }

                //商品 显示
                JSONObject showProductBean = SafeJsonUtil.parseJSONObject(showItem.getGoods_info());
                // The goods card appears only when goods_info parses into a JSON object with at
                // least one key.
                if (showProductBean != null && showProductBean.size() > 0) {

                    goodsContentBoxV.setVisibility(View.VISIBLE);
                    goodsContentDataView.setData(showProductBean);
                } else {
                    goodsContentBoxV.setVisibility(View.GONE);
                }
            } else {
                // Streamline row: the tile box, goods, picture grid and article pictures are
                // hidden, and only the compact row remains.
                tileBoxV.setVisibility(View.GONE);

                goodsContentBoxV.setVisibility(View.GONE);
                //隐藏图片区域
                showPicBox.setVisibility(View.GONE);
                articlePicDataView.getRootView().setVisibility(View.GONE);
                streamlineBoxV.setVisibility(View.VISIBLE);
                //音频
                String picUrl = SafeJsonUtil.getString(showItem.getVoice(), "pic_url");
                // The thumbnail shows only when the voice has no cover picture and there is at
                // least one picture. The title then gets 3 lines; without a thumbnail it gets 5.
                if (TextUtils.isEmpty(picUrl) && showItem.getPics() != null && showItem.getPics().size() >= 1) {
                    leftStreamlineV.setVisibility(View.VISIBLE);
                    streamlineContentTitleV.setMaxLines(3);
                    // The play mark appears over the thumbnail only when the content has a video
                    // URL.
                    if (TextUtils.isEmpty(showItem.getVideoUrl())) {
                        streamlinePlayV.setVisibility(View.GONE);
                    } else {
                        streamlinePlayV.setVisibility(View.VISIBLE);
                    }

                    streamlinePicV.loadView(showItem.getPics().get(0).getUrl(), R.color.image_def);
                    // Rounding and the border are applied after the first picture's URL is loaded.
                    PicSetUitl.picWithRadius(streamlinePicV);
                    FrescoUtils.setBorder(streamlinePicV);
                } else {
                    //隐藏图片
                    leftStreamlineV.setVisibility(View.GONE);
                    streamlineContentTitleV.setMaxLines(5);
                }
                // The title uses the embedded content, which by now carries the "@name " prefix
                // added above.
                streamlineContentTitleV.setText(showItem.getContentSpannable());
                // The single tag marks content shown in article style.
                if (showItem.isShowArticleStyle()) {
                    //显示为图文
                    streamlineSingleTagV.setVisibility(View.VISIBLE);
                } else {
                    streamlineSingleTagV.setVisibility(View.GONE);
                }
            }
            // Tags are set in both layouts.
            assembleScrollDataView.setData(showItem.getAssembleTags());
        } else {
            // Without embedded content, both layouts and both audio holders are hidden.
            tileBoxV.setVisibility(View.GONE);
            streamlineBoxV.setVisibility(View.GONE);
            audioNoPicBoxV.setVisibility(View.GONE);
            audioPicBoxv.setVisibility(View.GONE);
        }
    }

    /**
     * The embedded content from the last bind, or null when that item had none. The posted
     * runnables read this field at the moment they run.
     */
    ShowItem showItem;

    /**
     * Has two parts: the preview rows, which use the last two entries of getCommentList(), and the
     * pinned comment, which is the first entry of getComment(). When a pinned comment exists it
     * takes the place of the preview box.
     */
    public void bindComments(FeedsItem feedsItem) {


        List<Comment> commentList = feedsItem.getCommentList();

        boolean showCommentBox = commentList != null && commentList.size() > 0;
        commentBox.setVisibility(showCommentBox ? View.VISIBLE : View.GONE);


        // Both rows are hidden first, so that a shorter list leaves no stale row visible.
        for (int i = 0; i < textVS.length; i++) {
            textVS[i].setVisibility(View.GONE);
        }

        if (commentList != null) {
            // Starts two entries before the end and skips negative indices, and each entry maps to
            // row i + 2 - size. For example, with 5 comments, index 3 goes to row 0 and index 4 to
            // row 1. With 1 comment, only index 0 runs and it lands in row 1, so the first row
            // stays hidden.
            for (int i = commentList.size() - 2; i < commentList.size(); i++) {
                if (i >= 0) {
                    textVS[i + 2 - commentList.size()].setText(commentList.get(i).getContentForListSpannable(context));
                    textVS[i + 2 - commentList.size()].setVisibility(View.VISIBLE);
                    textVS[i + 2 - commentList.size()].setTag(commentList.get(i));
                    textVS[i + 2 - commentList.size()].setOnClickListener(clickListener);
                    TextFaceUtil.addLinks(textVS[i + 2 - commentList.size()]);
                    TextFaceUtil.stripUnderlines(textVS[i + 2 - commentList.size()]);

                }
            }
        }

        commentBox.setVisibility(commentList != null && commentList.size() > 0 ? View.VISIBLE : View.GONE);
        // The footer shows the total count, for example "查看全部12条评论", but it appears only when the
        // item reports that more comments exist.
        commentMore.setText("查看全部" + feedsItem.getCommentTotalCount() + "条评论");
        commentMore.setVisibility(feedsItem.isHasMoreComment() ? View.VISIBLE : View.GONE);


        // A pinned comment hides the preview box and shows the pinned box instead.
        if (feedsItem.getComment() != null && feedsItem.getComment().size() > 0) {
            commentBox.setVisibility(View.GONE);
            commentDivineBoxV.setVisibility(View.VISIBLE);

            final Comment comment = feedsItem.getComment().get(0);
            // A null first entry returns before any of the pinned views are filled.
            if (comment == null) return;
            divineThumbsNumV.setText(comment.getApplaudCount() > 0 ? comment.getApplaudCount() + "" : "赞");
            divineZanV.setImageResource(comment.isApplaud() ? R.drawable.list_weibo_icon_praise_f : R.drawable.list_weibo_icon_praise_n);
            // The avatar URL goes through API.fixUrl and loads with the default avatar as
            // placeholder. The cert tag is shown only when a cert picture URL exists.
            divineHeadv.loadView(API.fixUrl(comment.getUser().getHead()), R.drawable.default_avatar, true);
            if (TextUtils.isEmpty(comment.getUser().getCertPicUrl())) {
                divineHeadTagV.setVisibility(View.GONE);
            } else {
                divineHeadTagV.setVisibility(View.VISIBLE);
                divineHeadTagV.loadView(comment.getUser().getCertPicUrl(), R.color.image_def);
            }

            divineuserNameV.setText(comment.getUser().getName());
            // VIP names use the VIP colour in bold and show member group icons. Non-VIP names are
            // set back to the normal weight and have the icons hidden.
            if (comment.getUser().getIsVip()) {
                divineuserNameV.setTextColor(SafeJsonUtil.parseColor(comment.getUser().getVipNameColor()));
                divineuserNameV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                List<String> icoList = comment.getUser().getMemberGroupIco();
                if (icoList.size() > 0) {
                    divinellMemberGroup.setVisibility(View.VISIBLE);
                    // Existing child icon views are reused by index, and new ones (13dp tall, 5dp
                    // left margin) are added only when there are more icons than children. An
                    // empty icon string leaves its slot as the previous bind left it.
                    for (int i = 0; i < icoList.size(); i++) {
                        String ico = icoList.get(i);
                        if (!TextUtils.isEmpty(ico)) {
                            SimpleDraweeView sd = null;
                            if (i < divinellMemberGroup.getChildCount()) {
                                sd = (SimpleDraweeView) divinellMemberGroup.getChildAt(i);
                                sd.setVisibility(View.VISIBLE);
                                FrescoResizeUtil.loadPic(sd, ico);
                            } else {
                                sd = new SimpleDraweeView(getContext());
                                LinearLayout.LayoutParams linearLayoutParams;
                                linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, IUtil.dip2px(getContext(), 13));
                                linearLayoutParams.leftMargin = IUtil.dip2px(getContext(), 5);
                                FrescoResizeUtil.loadPic(sd, ico);
                                divinellMemberGroup.addView(sd, linearLayoutParams);
                            }
                        }
                    }
                    // Children past the icon count are hidden. For example, if an earlier bind
                    // created 3 icons and now there is 1, children 1 and 2 are hidden.
                    for (int i = icoList.size(); i < divinellMemberGroup.getChildCount(); i++) {
                        divinellMemberGroup.getChildAt(i).setVisibility(View.GONE);
                    }
                } else {
                    divinellMemberGroup.setVisibility(View.GONE);
                }
            } else {
                divineuserNameV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                divinellMemberGroup.setVisibility(View.GONE);
            }
            // The level and medal badges load through API.fixUrl and are hidden when their URLs
            // are empty.
            if (!TextUtils.isEmpty(comment.getUser().getLevel())) {
                FrescoResizeUtil.loadPic(divinelevelV, API.fixUrl(comment.getUser().getLevel()));
                divinelevelV.setVisibility(View.VISIBLE);
            } else {
                divinelevelV.setVisibility(View.GONE);
            }
            //设置勋章
            if (!TextUtils.isEmpty(comment.getUser().getMedalPicUrl())) {
                divinemedalV.setVisibility(View.VISIBLE);
                FrescoResizeUtil.loadPic(divinemedalV, API.fixUrl(comment.getUser().getMedalPicUrl()));
            } else {
                divinemedalV.setVisibility(View.GONE);
            }


            // Hidden when the comment text is empty. The link movement method together with the
            // touch override makes links in the text respond to taps.
            divineComentV.setVisibility(TextUtils.isEmpty(comment.getContent()) ? View.GONE : View.VISIBLE);
            divineComentV.setText(TextFaceUtil.parseFaceLink(comment.getContent(), true));
            divineComentV.setMovementMethod(LinkMovementMethod.getInstance());
            divineComentV.setOnTouchListener(new ShowItemDataView.LinkMovementMethodOverride());
            TextFaceUtil.addLinks(divineComentV);
            TextFaceUtil.stripUnderlines(divineComentV);


            // Rounding is applied to the video cover whether or not a video is shown.
            PicSetUitl.picWithRadius(divineVideoIconv);
            // Without a video URL, the comment shows up to three picture slots. With a video URL,
            // it shows one video box whose cover is the first picture.
            if (TextUtils.isEmpty(comment.video_url)) {
                divineVideoBoxV.setVisibility(View.GONE);
                divinePicBoxv.setVisibility(comment.getPicCount() > 0 ? View.VISIBLE : View.GONE);
                //隐藏所有图片
                for (int i = 0; i < divinePics.length; i++) {
                    divinePics[i].setVisibility(View.GONE);
                }
                // picsArray gets every picture, while size caps the visible slots at 3. For
                // example, 5 pictures give 5 URLs in picsArray and fill slots 0 to 2.
                picsArray.clear();
                List<Pic> picList = comment.getPic_arr();
                int size = picList == null ? 0 : (picList.size() > 3 ? 3 : picList.size());
                if (picList != null) {

                    for (int i = 0; i < picList.size(); i++) {
                        picsArray.add(picList.get(i).getUrlSmall());
                    }
                    for (int i = 0; i < size; i++) {
                        divinePics[i].setVisibility(View.VISIBLE);
                        divinePics[i].loadView(picList.get(i).getUrlSmall(), R.color.image_def);
                        PicSetUitl.picWithRadius(divinePics[i]);
                    }
                }
                // The mask and count appear when there are more than 3 pictures. The text is "+"
                // followed by the total count, so 5 pictures show "+5", not "+2".
                divineMaskViewV.setVisibility(comment.getPicCount() > 3 ? View.VISIBLE : View.GONE);
                divineImageNumV.setVisibility(comment.getPicCount() > 3 ? View.VISIBLE : View.GONE);
                divineImageNumV.setText("+" + comment.getPicCount());

            } else {
                // The picture grid is hidden. The cover loads only when there is at least one
                // picture.
                divinePicBoxv.setVisibility(View.GONE);
                divineVideoBoxV.setVisibility(View.VISIBLE);
                List<Pic> picList = comment.getPic_arr();
                if (picList != null && picList.size() > 0) {
                    divineVideoIconv.loadView(picList.get(0).getUrlSmall(), R.color.image_def);
                }
            }

        } else {
            // With no pinned comment, the preview box visibility again depends only on whether the
            // list is non-empty.
            commentDivineBoxV.setVisibility(View.GONE);
            commentBox.setVisibility(commentList != null && commentList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the profile of the pinned comment's author. It does nothing before a bind, or when
     * there is no pinned comment.
     */
    @OnClick(R.id.divine_head_box)
    public void divineHeadBoxClick() {
        if (getData() == null || getData().getComment() == null || getData().getComment().size() == 0) return;
        UrlSchemeProxy.userHome(context).userId(getData().getComment().get(0).getUser().getId()).go();

    }


    /**
     * Tapping the "+count" mask behaves like tapping the content and opens the feed item's link,
     * not the photo pager.
     */
    @OnClick(R.id.divine_mask_view)
    public void divineMaskViewClick() {
        itemClick();
    }


    /**
     * After login, this toggles the like on the pinned comment. The endpoint is chosen from the
     * comment's current flag, and onResult moves the count one step away from that flag. For
     * example, a liked comment with 4 likes becomes unliked with 3.
     */
    @OnClick({R.id.divine_zan_box, R.id.divine_zan})
    public void divineZanClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            public void onLogin() {
                if (getData() == null || getData().getComment() == null || getData().getComment().size() == 0) return;
                final Comment comment = getData().getComment().get(0);
                if (comment == null) return;
                String url = null;
                if (comment.isApplaud()) {
                    url = "https://app.forum.example/mag/circle/v1/show/cancelApplaudComment";
                } else {
                    url = "https://app.forum.example/mag/circle/v1/show/applaudComment";
                }
                Net n = Net.url(url);
                n.param("content_id", comment.getContentId());
                n.param("comment_id", comment.getId());
                n.post(new Task<Result>() {
                    public void onResult(Result data) {
                        if (comment.isApplaud()) {
                            comment.setApplaudCount(comment.getApplaudCount() - 1);
                            comment.setApplaud(false);
                        } else {
                            comment.setApplaudCount(comment.getApplaudCount() + 1);
                            comment.setApplaud(true);
                        }
                        // The comment object has already been changed at this point, so a rebind
                        // shows the new count and icon.
                        notifyChange();
                    }
                });
            }
        });

    }

    @OnClick(R.id.divine_video_icon)
    public void divineVideoIconClick() {
        // Opens the player for the pinned comment's video. The cover extra is left null when the
        // comment has no pictures.
        if (getData() == null || getData().getComment() == null || getData().getComment().size() == 0) return;
        List<Pic> picList = getData().getComment().get(0).getPic_arr();
        if (picList != null && picList.size() > 0) {
            // Reloads the cover with a grey_dark placeholder before the player opens.
            divineVideoIconv.loadView(picList.get(0).getUrlSmall(), R.color.grey_dark);
        }
        Intent intent = new Intent(context, VideoPicActivity.class);
        intent.putExtra("url", getData().getComment().get(0).video_url);
        intent.putExtra("urlPic", picList != null && picList.size() > 0 ? picList.get(0).getUrlSmall() : null);
        context.startActivity(intent);

        // The zoom transition is applied only when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }

    }


    /**
     * Opens the photo pager at the tapped slot, with the full list of picture URLs.
     */
    @OnClick({R.id.divine_pic_one, R.id.divine_pic_two, R.id.divine_pic_three})
    public void picOnClick(View v) {
        if (getData() == null || getData().getComment() == null || getData().getComment().size() == 0) return;
        // Slot one opens index 0, slot two opens index 1, and slot three opens index 2.
        int index = 0;
        v.getId();
        if (v.getId() == R.id.divine_pic_two) {
            index = 1;
        }
        if (v.getId() == R.id.divine_pic_three) {
            index = 2;
        }
        Intent intent = new Intent(getContext(), PhotoPagerActivity.class);
        // The whole list is copied, so the pager can page beyond the three thumbnails that are
        // shown.
        String[] pics = new String[picsArray.size()];
        for (int i = 0; i < picsArray.size(); i++) {
            pics[i] = picsArray.get(i);
        }
        intent.putExtra("pics", pics);
        intent.putExtra("index", index);
        getContext().startActivity(intent);
        if (getContext() instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }


    /**
     * Opens the feed item's own link and then records the visit with the item's content and link.
     */
    @OnClick({R.id.content, R.id.content_desc})
    public void itemClick() {
        if (getData() == null) return;
        String str = getData().getContent();
        UrlScheme.toUrl(context, getData().getLink());
        BrowseRecords.browseRecords(str, getData().getLink());
    }


    /**
     * Opens the embedded content's link instead. It does nothing when the last bind had no
     * embedded content.
     */
    @OnClick({R.id.mask_box, R.id.streamline_box})
    public void maskBoxClick() {
        if (showItem == null) return;
        String str = showItem.getContent();
        UrlScheme.toUrl(context, showItem.getLink());
        BrowseRecords.browseRecords(str, showItem.getLink());

    }


    /**
     * These fields are declared after the methods but are bound together with the rest in setView;
     * the constructor's sizing of leftStreamlineV and streamlinePicV relies on that.
     */
    @BindView(R.id.left_streamline)
    ViewGroup leftStreamlineV;

    @BindView(R.id.streamline_pic)
    FrescoImageView streamlinePicV;

    @BindView(R.id.streamline_play)
    View streamlinePlayV;

    @BindView(R.id.streamline_content_title)
    TextView streamlineContentTitleV;

    @BindView(R.id.streamline_single_tag)
    TextView streamlineSingleTagV;

    @BindView(R.id.streamline_box)
    View streamlineBoxV;

    /**
     * Same view id as the root given to showPicBoxDataView, so hiding this view hides that grid.
     */
    @BindView(R.id.pic_box_show)
    ViewGroup showPicBox;

    @BindView(R.id.zan)
    ImageView zanPic;

    @BindView(R.id.vote_box)
    View voteBoxV;

    @BindView(R.id.comment_more)
    TextView commentMore;

    @BindView(R.id.comment_divine_box)
    ViewGroup commentDivineBoxV;


    /**
     * Set from the feed item on every bind and read only by setShare.
     */
    List<ShowItem.ShareInfo> shareInfos;

    /**
     * Only the first share entry is used; a null or empty list shares nothing. When the item has
     * no link, the chat link is built from the app scheme and the item id.
     */
    @OnClick(R.id.share_icon_box)
    public void setShare() {
        if (shareInfos == null || shareInfos.isEmpty()) return;
        if (context == null) return;
        Share share = new Share();
        // Every share field comes from the first entry, and the share is sent as a chat share with
        // an empty type text.
        share.platforms = "ALL";

        share.pic = shareInfos.get(0).getPicurl();
        share.type = 0;
        share.url = shareInfos.get(0).getLinkurl();
        share.description = shareInfos.get(0).getDes();
        share.title = shareInfos.get(0).getTitle();
        share.shareType = share.shareChat;
        share.typeText = "";
        if (!TextUtils.isEmpty(getData().getLink())) {
            share.toChatUrl = getData().getLink();
        } else {
            share.toChatUrl = UrlScheme.appcode + "://showView?id=" + getData().getId();
        }
        // The config carries the item id as type value and the item's red packet JSON. The REPOST
        // entry is appended only when feeds repost is enabled in SiteConfig; otherwise null is
        // passed.
        ShareConfig shareConfig = ShareConfig.newBuilder((Activity) context).setShare(share).setType(1).setTypeValue(getData().getId() + "").setRedPacket(getData().getRed_packet()).appendPlatItem(Ioc.get(SiteConfig.class).getFeedsRepeatOpen() ? MAG_SHARE.REPOST : null)
                .appendPlatItems(ShareConfig.plats).build();
        ShareDynamicPopWindow popWindow = new ShareDynamicPopWindow((Activity) context, shareConfig);
        popWindow.show((Activity) context);
    }

    /**
     * After login, this opens the comment editor. Posting happens in the callback, which runs only
     * when the editor reports success.
     */
    @OnClick(R.id.comment_box)
    public void commentClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            public void onLogin() {
                Intent intent = new Intent(context, CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                intent.putExtra("fromType", "show_item_list");
                // The hint names the feed item's author, for example "回复Ann:".
                intent.putExtra("hint", "回复" + getData().getUser().getName() + ":");
                // The callback is stored in a static field before startActivity, so that the
                // editor can find it. The field is shared by every instance, so the editor that
                // opens last uses the callback set last.
                CommonCommentActivity.commonCommentCallBack = new CommonCommentActivity.CommonCommentCallBack() {
                    public void onCommentSuccess(InputBean inputBean) {
                        Net n = Net.url("https://app.forum.example/mag/circle/v2/show/contentAddComment");
                        n.param("content", TextFaceUtil.addALabel(inputBean.getContent()));
                        n.param("content_id", getData().getId());
                        // The auth value is added only when the partner key resource is not empty.
                        // Its value is the string returned by the injected operation.
                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            String tongdunBlackBox = Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext());
                            n.param("auth", tongdunBlackBox);
                        }
                        n.param("users", inputBean.getAtUserIds());
                        n.param("vest_id", inputBean.getVestUserId());
                        // is_turn is 1 when the editor marked the comment as a repost and 0
                        // otherwise.
                        n.param("is_turn", inputBean.isRepost() ? 1 : 0);
                        netParams.setNetParams(n);
                        n.post(new Task<Result>() {
                            public void onResult(Result res) {
                                // Only a successful response changes anything. The comment draft
                                // and at-users cache are cleared, with the latter reset to an
                                // empty JSON array, and the new comment is appended and counted.
                                if (res.success()) {
                                    Comment comment = SafeJsonUtil.parseBean(res.json().getString("comment"), Comment.class);
                                    CacheUtils.putString(context, CacheUtils.commentKey, "");
                                    CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                    getData().getCommentList().add(comment);
                                    getData().setCommentTotalCount(getData().getCommentTotalCount() + 1);
                                    notifyChange();
                                    // A red packet popup follows only when the new comment's reply
                                    // red packet has a non-empty key.
                                    if (!TextUtils.isEmpty(SafeJsonUtil.getString(comment.getReplyRedpacketJo(), "reply_redpacket_key"))) {
                                        new CommentRedPacketPopupWindow(context, comment.getReplyRedpacketJo(), 1).show((Activity) context);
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


    /**
     * After login, this toggles the like on the feed item. The endpoint is chosen from the current
     * flag, and the request runs without a progress dialog.
     */
    @OnClick(R.id.zan_box)
    public void zanClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            public void onLogin() {
                if (getData() == null) return;
                String url = null;
                if (!getData().isApplaud()) {
                    url = "https://app.forum.example/mag/circle/v1/show/contentAddApplaud";
                } else {
                    url = "https://app.forum.example/mag/circle/v1/show/contentCancelApplaud";
                }

                Net n = Net.url(url);
                n.param("content_id", getData().getId());
                n.showProgress(false);
                n.post(new Task<Result>() {
                    public void onResult(Result result) {
                        // The flag is read when the response arrives, and count, list, icon and
                        // flag all move together. For example, a liked item with 7 likes becomes
                        // unliked with 6 and gets the empty icon.
                        boolean isApplauded = getData().isApplaud();
                        getData().setApplaudCount(getData().getApplaudCount() + (isApplauded ? -1 : 1));
                        if (isApplauded) {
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
     * Shows messages as a short toast through the injected dialog service.
     */
    @Override
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }


    /**
     * setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set first to
     * a 10dp square; without them, the drawable would not be sized.
     */
    public void setDrawableLeft(TextView _view, int _drawable) {

        Drawable drawable = ContextCompat.getDrawable(context, _drawable);
        drawable.setBounds(0, 0, IUtil.dip2px(context, 10), IUtil.dip2px(context, 10));
        _view.setCompoundDrawables(drawable, null, null, null);
    }


}
