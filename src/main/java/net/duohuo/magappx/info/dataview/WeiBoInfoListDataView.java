/*
 * Fills one feed row from a WeiBoInfoItem and handles taps on it. The constructor inflates the
 * layout once and builds sub data views over its child boxes for voice, vote, attachment, outside
 * link, goods, article pictures and tags. bindView hands each section its part of the item and
 * lays out either one large picture or video cover, or up to three thumbnails. The click handlers
 * read the bound item through getData(). Picture views carry an integer tag set during binding,
 * which picClick uses to tell images from videos. A lifecycle observer on the host activity
 * listens for vote updates while it is resumed and patches the matching row through the static
 * adapter kept by bindView.
 */
package net.duohuo.magappx.info.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import java.util.List;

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
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.show.ForwardActivity;
import net.duohuo.magappx.circle.show.dataview.ArticlePicDataView;
import net.duohuo.magappx.circle.show.dataview.AssembleScrollDataView;
import net.duohuo.magappx.circle.show.dataview.AudioCoverDataView;
import net.duohuo.magappx.circle.show.dataview.GoodsContentDataView;
import net.duohuo.magappx.circle.show.dataview.OutSideLinkDataView;
import net.duohuo.magappx.circle.show.dataview.TotalFileDataView;
import net.duohuo.magappx.circle.vote.dataview.VoteListDataView;
import net.duohuo.magappx.circle.vote.mode.VoteListItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.textview.QMUISpanTouchFixTextView;
import net.duohuo.magappx.info.model.WeiBoInfoItem;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class WeiBoInfoListDataView extends DataView<WeiBoInfoItem> {
    /**
     * Sets the layout params to w by h pixels; callers pass values already derived from the
     * display width or from dip2px.
     */
    public void layoutPic(FrescoImageView view, int w, int h) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = w;
        lp.height = h;
        view.setWidthAndHeight(w, w);
        view.setLayoutParams(lp);
    }

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.single_pic)
    FrescoImageView singlePicV;

    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;

    @BindView(R.id.video_play)
    ImageView imageViewV;

    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;

    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;

    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;

    @BindView(R.id.cover)
    View coverV;

    @BindView(R.id.time)
    TextView timeV;

    @BindView(R.id.title)
    TextView titleV;

    @BindView(R.id.audio_cover_box)
    View audioCoverBoxV;

    @BindView(R.id.audio_pic_box)
    LinearLayout audioPicBoxv;

    @BindView(R.id.audio_no_pic_box)
    LinearLayout audioNoPicBoxV;

    @BindView(R.id.longcontent)
    TextView longcontentV;

    @BindView(R.id.content)
    QMUISpanTouchFixTextView contentV;

    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;

    /**
     * Three thumbnail slots; slot i shows pic list entry i and pairs with videoPlay[i].
     */
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3})
    FrescoImageView[] picVs;

    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;

    @BindView(R.id.mask_view)
    View maskViewV;

    @BindView(R.id.image_num)
    TextView imageNumV;

    /**
     * Play overlays in the same order as picVs, assembled in the constructor once the views are
     * bound.
     */
    ImageView[] videoPlay;

    AudioCoverDataView audioCoverDataView;

    @BindView(R.id.voice_padding)
    View voicePaddingV;

    @BindView(R.id.share)
    LinearLayout shareV;

    @BindView(R.id.applaudicon)
    ImageView zanV;

    @BindView(R.id.click_number)
    TextView clickNumberV;

    UserNameDataView userNameDataView;

    @BindView(R.id.head_pendant)
    FrescoImageView headPendant;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    Drawable iconLeft;

    Drawable iconRight;

    /**
     * Taken from Ioc when the view is built; VoteObserver uses it to register and unregister the
     * vote listener.
     */
    EventBus bus = Ioc.get(EventBus.class);

    VoteListDataView voteListDataView;

    TotalFileDataView totalFileDataView;

    OutSideLinkDataView outSideLinkDataView;

    @BindView(R.id.pic_zan)
    TextView numnberZan;

    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;

    @BindView(R.id.comment)
    LinearLayout comment;

    Context contextV;

    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;

    GoodsContentDataView goodsContentDataView;

    Activity activity;

    private final AssembleScrollDataView assembleScrollDataView;


    ArticlePicDataView articlePicDataView;

    /**
     * Width and height of the single large picture, fixed in the constructor and reused on every
     * bind.
     */
    private int bigPicWidth;
    private int bigPicHeight;
    /**
     * The context must be an Activity, since it is cast to one here, and a MagBaseActivity or
     * FragmentActivity, since the observer is attached to its lifecycle below.
     */
    public WeiBoInfoListDataView(Context context) {
        super(context);
        this.contextV = context;
        activity = (Activity) context;
        View topView = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        // The vote box's bottom margin is set to zero before the vote view wraps it.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topView.findViewById(R.id.vote_box).getLayoutParams();
        lp.bottomMargin = IUtil.dip2px(context, 0);
        topView.findViewById(R.id.vote_box).setLayoutParams(lp);
        // Each sub view wraps a container found in topView, so these must be created after
        // inflation and before the view is bound.
        audioCoverDataView = new AudioCoverDataView(context, topView.findViewById(R.id.audio_cover_box),false);
        voteListDataView = new VoteListDataView(context, topView.findViewById(R.id.vote_box));
        totalFileDataView = new TotalFileDataView(context, topView.findViewById(R.id.total_file_box));
        outSideLinkDataView = new OutSideLinkDataView(context, topView.findViewById(R.id.outside_link_box));
        goodsContentDataView = new GoodsContentDataView(context, topView.findViewById(R.id.goods_content_box));
        articlePicDataView = new ArticlePicDataView(context,topView.findViewById(R.id.article_pic_box),"info");
        assembleScrollDataView = new AssembleScrollDataView(context, topView.findViewById(R.id.assemble_box));
        // The @BindView fields are first used after this call, so the picture setup below must
        // stay after it.
        setView(topView);
        // Width of one of three columns, e.g. a 1080 px display at density 3 gives (1080 - 72) / 3
        // = 336 px; the mask below is sized to match.
        int picsWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 24)) / 3;
        for (int i = 0; i < picVs.length; i++) {
            // Each thumbnail and the big picture get their own GifsControllerListener bound to
            // that view.
            picVs[i].setControllerListener(new GifsControllerListener(picVs[i], context));
        }
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        PicSetUitl.picWithRadius(bigPicV);

        ViewGroup.LayoutParams lp1 = maskViewV.getLayoutParams();
        lp1.width = picsWidth;
        lp1.height = picsWidth;
        maskViewV.setLayoutParams(lp1);
        // 右侧两个角为圆角
        float[] radiuss = {0.0f,0.0f,MajiaApplication.listRadius,MajiaApplication.listRadius,MajiaApplication.listRadius,MajiaApplication.listRadius,0.0f,0.0f};
        ShapeUtil.setShapeColor(maskViewV, "#1a000000",radiuss);
        // Order must match picVs, because bindView and picClick index both arrays with the same i.
        videoPlay = new ImageView[]{
                imageView1V, imageView2V, imageView3V
        };
        userNameDataView = new UserNameDataView(context, topView);
        iconLeft = context.getResources().getDrawable(R.drawable.share_icon_source);
        iconLeft.setBounds(0, 0, IUtil.dip2px(context, 13), IUtil.dip2px(context, 13));
        iconRight = context.getResources().getDrawable(R.drawable.share_icon_arrow);
        iconRight.setBounds(0, 0, IUtil.dip2px(context, 11), IUtil.dip2px(context, 11));

        // One observer per instance. A context that is neither a MagBaseActivity nor a
        // FragmentActivity makes the cast below throw.
        VoteObserver observer = new VoteObserver();
        if(context instanceof MagBaseActivity){
            ((MagBaseActivity) context).getLifecycle().addObserver(observer);
        }else {
            FragmentActivity a = (FragmentActivity) context;
            a.getLifecycle().addObserver(observer);
        }


        // With a 1080 px display at density 3, width is 1080 - 60 = 1020 and height is 1020 * 230
        // / 364 = 644 after integer division.
        bigPicWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context,20);
        bigPicHeight = bigPicWidth * 230 / 364;
    }

    /**
     * Every section's visibility is set on each call, so a view bound earlier to another item
     * keeps no stale parts.
     */
    @Override
    public void bindView(WeiBoInfoItem item) {
        coverV.setVisibility(item.getPcircle()?View.VISIBLE:View.GONE);
        // Cached for shareClick, which returns early when the item has no share info.
        shareInfos = item.getShareInfo();
        audioNoPicBoxV.setVisibility(View.GONE);
        audioPicBoxv.setVisibility(View.GONE);
        assembleScrollDataView.setData(item.getAssembleTags());
        // A voice entry moves the audio cover box into one of two containers, depending on whether
        // the voice has a cover picture.
        if (item.getVoice() != null && item.getVoice().size() > 0) {
            audioCoverDataView.set("voice",get("voice"));
            audioCoverDataView.setFragment(getFragment());
            audioCoverDataView.setAdapter(getAdapter());
            voicePaddingV.setVisibility(View.VISIBLE);
            audioCoverBoxV.setVisibility(View.VISIBLE);
            JSONObject voice = item.getVoice();
            // Writes into the item's own voice object, so the id stays on the item after this
            // bind.
            voice.put("id", "" + item.getTypeValue());
            ((ViewGroup) audioCoverBoxV.getParent()).removeView(audioCoverBoxV);
            // The box is detached from its current parent first, because a view with a parent
            // cannot be added to another container.
            String pic_url = SafeJsonUtil.getString(voice, "pic_url");
            if (TextUtils.isEmpty(pic_url)) {
                audioNoPicBoxV.removeAllViews();
                audioNoPicBoxV.setVisibility(View.VISIBLE);
                audioPicBoxv.setVisibility(View.GONE);
                audioNoPicBoxV.addView(audioCoverBoxV);
            } else {
                audioPicBoxv.removeAllViews();
                audioNoPicBoxV.setVisibility(View.GONE);
                audioPicBoxv.setVisibility(View.VISIBLE);
                audioPicBoxv.addView(audioCoverBoxV);
                // With a cover picture the extra voice padding is hidden again, though it was
                // shown above.
                voicePaddingV.setVisibility(View.GONE);
            }
            audioCoverDataView.setData(voice);
        } else {
            audioCoverBoxV.setVisibility(View.GONE);
            voicePaddingV.setVisibility(View.GONE);

        }
        // Only items flagged as having an attachment pass attachment info; others pass null to
        // clear the section.
        if(item.getIsAttach()){
            totalFileDataView.setData(item.getAttachInfoBean());
        }else {
            totalFileDataView.setData(null);
        }

        outSideLinkDataView.setData(item.getRelArtcleInfoBean());

        // The certification badge shows only when the user has a cert picture URL; without a user
        // it is hidden.
        if (item.getUser() != null) {
            headV.loadView(API.fixUrl(item.getUser().getHead()), R.drawable.default_avatar, true);
            if (TextUtils.isEmpty(item.getUser().getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(item.getUser().getCertPicUrl(), R.color.image_def);
            }
            FrescoUtils.loadGifOnce(headPendant, item.getUser().getHeadPendantUrl());
        } else {
            headTag.setVisibility(View.GONE);
        }
        userNameDataView.setData(item.getUser());
        singlePicV.setVisibility(View.GONE);
        if (item.getVoteContent() != null) {
            voteListDataView.set("isDetail", "flase");
            voteListDataView.setData(item.getVoteContent());
        } else {
            voteListDataView.setData(null);
        }
        // The vote listener reads the adapter of the row bound last, shared by every instance.
        adapter = getAdapter();
        // The cert description is appended only when the user has showCertInfo true and a
        // non-empty description, joined to the publish time with " · ".
        if (item.getUser() != null && SafeJsonUtil.getBoolean(item.getUser().getShowCertInfo()) && !TextUtils.isEmpty(item.getUser().getCertDes())) {
            timeV.setText(item.getPublishTime() + " · " + item.getUser().getCertDes());
        } else
            timeV.setText(item.getPublishTime());
        // Links in the title take taps through LinkMovementMethodOverride; touches elsewhere are
        // not consumed.
        titleV.setOnTouchListener(new LinkMovementMethodOverride());
        titleV.setText(TextFaceUtil.parseTopicLink(item.getTitle()));
        titleV.setVisibility(!TextUtils.isEmpty(item.getTitle()) ? View.VISIBLE : View.GONE);

        longcontentV.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item.getDes()) && TextUtils.isEmpty(item.getTitle())) {
            titleV.setMaxLines(6);
            contentV.setVisibility(View.GONE);
            titleV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            // When there is text, the description is parsed for faces, linkified and stripped of
            // underlines. Title and content are each hidden when their own text is empty.
            titleV.setMaxLines(2);
            contentV.setMovementMethodDefault();
            contentV.setNeedForceEventToParent(true);
            contentV.setVisibility(View.VISIBLE);
            contentV.setText(TextFaceUtil.parseFaceLink(item.getDes()));
            TextFaceUtil.addLinks(contentV);
            TextFaceUtil.stripUnderlines(contentV);
            titleV.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
            contentV.setVisibility(TextUtils.isEmpty(item.getDes()) ? View.GONE : View.VISIBLE);
        }


        List<Pic> pList = item.getPicList();
        // All three slots and play icons are hidden first; only the slots used by this item are
        // shown again below.
        for (int i = 0; i < 3; i++) {
            picVs[i].setVisibility(View.GONE);
            videoPlay[i].setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE, so the mask and count keep their space until the count check
        // below shows them.
        maskViewV.setVisibility(View.INVISIBLE);
        imageNumV.setVisibility(View.INVISIBLE);
        // Article style shows the article picture view and skips the picture grid completely.
        if (item.isShowArticleStyle()) {
            layoutPicBoxV.setVisibility(View.GONE);
            articlePicDataView.getRootView().setVisibility(View.VISIBLE);
            articlePicDataView.setData(item.getArticlePicBean());
        } else {
            articlePicDataView.getRootView().setVisibility(View.GONE);
            if (pList == null || pList.size() == 0) {
                layoutPicBoxV.setVisibility(View.GONE);
                picBoxV.setVisibility(View.GONE);
            } else {
                layoutPicBoxV.setVisibility(View.VISIBLE);
                picBoxV.setVisibility(View.VISIBLE);
                // At most three pictures are shown, even when the list is longer.
                int visibleSize = pList.size() > 3 ? 3 : pList.size();
                for (int i = 0; i < visibleSize; i++) {
                    // A single picture uses the large view. Its tag is 0 for an image and 4 for a
                    // video, which picClick reads.
                    if (pList.size() == 1) {
                        if ("3".equals(item.getShowContentType())){
                            layoutPic(bigPicV,bigPicWidth,bigPicHeight);
                        }else {
                            layoutPic(bigPicV,bigPicWidth,bigPicHeight);
                        }
                        bigPicV.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(pList.get(i).getVideoUrl())) {
                            imageViewV.setVisibility(View.GONE);
                            bigPicV.setTag(0);
                        } else {
                            imageViewV.setVisibility(View.VISIBLE);
                            bigPicV.setTag(4);
                        }

                        singlePicV.setVisibility(View.GONE);
                        // Cleared on every bind, so blur set for an earlier tall video does not
                        // remain on a later picture.
                        bigPicV.setPostProcessor(null);
                        if (!TextUtils.isEmpty(pList.get(i).getVideoUrl())) {
                            // Video covers use ratio 180:346, e.g. 1020 * 180 / 346 = 530 px high.
                            int height = bigPicWidth * 180 / 346;
                            // A portrait video (height > width, both positive) gets height 1020 *
                            // 320 / 346 = 943. bigPicV shows it blurred at 1020 by 943, and
                            // singlePicV shows it sharp at 943 * 180 / 320 = 530 by 943.
                            if(pList.get(i).getWidth() >0 && pList.get(i).height > 0 && pList.get(i).getHeight() > pList.get(i).getWidth()){  //高大于宽
                                singlePicV.setVisibility(View.VISIBLE);
                                height = bigPicWidth * 320 / 346;
                                bigPicV.setPostProcessor(new IterativeBoxBlurPostProcessor(10,10));
                                ViewGroup.LayoutParams singlePicLp = singlePicV.getLayoutParams();
                                singlePicLp.width =  height * 180 / 320;
                                singlePicLp.height =  height;
                                singlePicV.setLayoutParams(singlePicLp);
                                singlePicV.setWidthAndHeight(singlePicLp.width,height);
                                singlePicV.setImageSize(pList.get(i).getWidth() , pList.get(i).getHeight());
                                singlePicV.loadView(API.fixUrl(pList.get(i).getUrl()), R.color.image_def);
                            }
                            layoutPic(bigPicV,bigPicWidth,height);
                        }

                        // The large view is always loaded with the picture's own size and URL,
                        // after the video sizing above.
                        bigPicV.setImageSize(pList.get(i).getWidth() , pList.get(i).getHeight());
                        bigPicV.loadView(API.fixUrl(pList.get(i).getUrl()), R.color.image_def);

                        picBoxV.setVisibility(View.GONE);
                    } else {
                        // Two or three pictures use the grid. The large view, the single view and
                        // the big play icon are hidden.
                        singlePicV.setVisibility(View.GONE);
                        bigPicV.setVisibility(View.GONE);
                        imageViewV.setVisibility(View.GONE);
                        picBoxV.setVisibility(View.VISIBLE);
                        picVs[i].setVisibility(View.VISIBLE);
                        picVs[i].setRoundingParmas(picVs[i].getRoundingParams());
                        RoundingParams roundingParams = picVs[i].getRoundingParams();
                        // Fresco's setCornersRadii order is top-left, top-right, bottom-right,
                        // bottom-left. The first slot rounds its left corners, and the last slot,
                        // index 2 or index 1 of two, rounds its right corners. The middle slot of
                        // three stays square.
                        if (i == 0) {
                            roundingParams.setCornersRadii(MajiaApplication.listRadius, 0, 0, MajiaApplication.listRadius);
                        } else if (i == 2) {
                            roundingParams.setCornersRadii(0, MajiaApplication.listRadius, MajiaApplication.listRadius, 0);
                        } else if (pList.size() == 2) {
                            roundingParams.setCornersRadii(0, MajiaApplication.listRadius, MajiaApplication.listRadius, 0);
                        } else {
                            roundingParams.setCornersRadii(0, 0, 0, 0);
                        }
                        picVs[i].getHierarchy().setRoundingParams(roundingParams);
                        int widthHeight = 0;
                        // Two pictures split the row in half, e.g. (1080 - 66) / 2 = 507 px. Three
                        // use thirds, e.g. 336 px.
                        if (pList.size() == 2) {
                            widthHeight = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 22)) / 2;
                        } else {
                            widthHeight = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 24)) / 3;
                        }
                        layoutPic(picVs[i], widthHeight,widthHeight);
                        picVs[i].loadView(API.fixUrl(pList.get(i).getUrl()), R.color.image_def);
                        // The tag is the slot index for an image, or index + 4 for a video, so
                        // picClick can tell them apart.
                        if (TextUtils.isEmpty(pList.get(i).getVideoUrl())) {
                            videoPlay[i].setVisibility(View.GONE);
                            picVs[i].setTag(i);
                        } else {
                            videoPlay[i].setVisibility(View.VISIBLE);
                            picVs[i].setTag(i + 4);
                        }
                    }
                }

            }
        }

        // More than three pictures shows the mask and "+N", where N is the full count, e.g. a
        // count of 7 shows "+7". An empty count counts as 0, and a non-numeric one throws and is
        // caught, leaving both hidden.
        try {
            int total = Integer.parseInt(TextUtils.isEmpty(item.getPicsCount()) ? "0" : item.getPicsCount());
            if (total > 3) {
                maskViewV.setVisibility(View.VISIBLE);
                imageNumV.setVisibility(View.VISIBLE);
                imageNumV.setText("+" + item.getPicsCount());
            }
        } catch (Exception e) {
        }

        // A zero count shows a fixed label instead of the number; the applaud count below works
        // the same way.
        if (item.getCommentCount() == 0) {
            clickNumberV.setText("评论");
        } else {
            clickNumberV.setText(item.getCommentCount() + "");
        }
        if (item.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_praise_f);
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_praise_n);
        }

        if (item.getApplaudCount() == 0) {
            numnberZan.setText("赞");
        } else {
            numnberZan.setText(item.getApplaudCount() + "");
        }
        // The goods section appears only when the parsed goods JSON has at least one key.
        JSONObject goodsInfo = SafeJsonUtil.parseJSONObject(item.getGoodsInfo());

        if (goodsInfo != null && goodsInfo.size() > 0) {
            goodsContentBoxV.setVisibility(View.VISIBLE);
            goodsContentDataView.setData(goodsInfo);
        } else {
            goodsContentBoxV.setVisibility(View.GONE);
        }
        // A voice with a cover picture hides the picture grid, overriding whatever the grid code
        // above showed.
        String pic_url = SafeJsonUtil.getString(item.getVoice(), "pic_url");
        if (!TextUtils.isEmpty(pic_url)) {//有语音
            layoutPicBoxV.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.circle_name)
    public  void circleNameClick(){
        // Opens the circle link of the bound item through the URL scheme router.
        UrlScheme.toUrl(context,getData().getCircle_link());
    }

    @OnClick({R.id.share})
    public void shareClick() {
        if (shareInfos == null)
            return;
        share = new Share();
        share.platforms = "ALL";
        share.pic = shareInfos.getShare_pic();
        share.type = 0;
        share.url = shareInfos.getShare_url();
        share.description = shareInfos.getDes();
        share.title = shareInfos.getTitle();
        share.shareType = share.shareChat;
        share.typeText = "";
        share.toChatUrl = getData().getLink();
        share.originalUrl = getData().getLink();
        if (share == null) {
            showToast("数据加载中，请稍后再试...");
        }
        window = new SharePopWindow(activity, true);
        window.setShare(share);
        // The id flag is true for article style or content type "1".
        window.setShowId(getData().isShowArticleStyle() || "1".equals(getData().getShowContentType()),getData().getId());
        window.hideShareCard();
        // Only type "3" items offer forwarding. Forwarding needs login, then opens ForwardActivity
        // with the item's type value as the content id.
        if ("3".equals(getData().getType())) {
            window.showForward();
            window.setCallBack(new SharePopWindow.CallBack() {
                @Override
                public void onForward() {
                    UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            Intent intent = new Intent(activity,
                                    ForwardActivity.class);
                            intent.putExtra("contentId", getData().getTypeValue());
                            intent.putExtra("type", "forward");
                            activity.startActivity(intent);
                        }
                    });
                }
            });
        }
        window.show(activity);
    }


    @OnClick(R.id.head)
    public void headClick() {
        if (getData() == null) {
            return;
        }
        // Opens the author's home page by user id; nothing happens before an item is bound.
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    @OnClick({R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3})
    public void picClick(View view) {
        List<Pic> picList = getData().getPicList();
            int index = (int) view.getTag();
            if (index >= 4){
                itemClick();
            }else {
                Intent intent = new Intent(context, PhotoPagerActivity.class);
                // The pager gets the URLs of every picture in the list, not only the three shown,
                // so indexes match the list.
                String[] pics = new String[picList.size()];
                for (int i = 0; i < picList.size(); i++) {
                    pics[i] = picList.get(i).getUrl();
                }

                intent.putExtra("pics", pics);
                intent.putExtra("index", index);
                context.startActivity(intent);
                // The zoom transition runs only when the context is an Activity.
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                }
            }

    }

    Share share;

    SharePopWindow window;

    WeiBoInfoItem.ShareInfo shareInfos;

    @OnClick({R.id.content_box,R.id.title_box, R.id.single_pic, R.id.par_content,R.id.thumbs_up})
    public void itemClick() {
        if (getData() == null) {
            return;
        }
        String content = getData().getTitle();
        if (TextUtils.isEmpty(content)) {
            if (getData().getPicList() != null && getData().getPicList().size() > 0) {
                if (TextUtils.isEmpty(getData().getPicList().get(0).getVideoUrl())) {
                    content = "[图片]";
                } else {
                    content = "[视频]";
                }
            } else {
                content = "";
            }
        }
        BrowseRecords.browseRecords(content, getData().getLink());
        UrlScheme.toUrl(context, getData().getLink());
    }

    @OnClick({R.id.thumbs_up})
    public void applaudClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                boolean isCancel = getData().isApplaud();
                if ("6".equals(getData().getType()) || "2".equals(getData().getType())  || "3".equals(getData().getType())) {
                    Net net = Net.url("6".equals(getData().getType()) || "2".equals(getData().getType()) ? (isCancel ? "https://app.example/mag/circle/v1/Forum/contentCancelApplaud" : "https://app.example/mag/circle/v1/Forum/contentAddApplaud") : "3".equals(getData().getType()) ? (isCancel ? "https://app.example/mag/circle/v1/show/contentCancelApplaud" : "https://app.example/mag/circle/v1/show/contentAddApplaud") : "");
                    // Types "3" and "2" send the type value as content_id; type "6" sends the item
                    // id.
                    if("3".equals(getData().getType()) || "2".equals(getData().getType())){
                        net.param("content_id", getData().getTypeValue());
                    }else if("6".equals(getData().getType())){
                        net.param("content_id", getData().getId());
                    }
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // The state is read again when the response arrives. The count moves
                            // by one and the icon and flag flip, e.g. 5 not applauded becomes 6
                            // applauded. notifyChange then signals the change.
                            boolean isCancel = getData().isApplaud();
                            getData().setApplaudCount(getData().getApplaudCount() + (isCancel ? -1 : 1));
                            if (isCancel) {
                                zanV.setImageResource(R.drawable.list_weibo_icon_praise_n);
                                getData().setApplaud(false);
                            } else {
                                zanV.setImageResource(R.drawable.list_weibo_icon_praise_f);
                                getData().setApplaud(true);
                            }
                            notifyChange();
                        }
                    });
                }
            }
        });

    }

    @Override
    public void showToast(String text) {
        // Shows a short toast through the dialog service from Ioc.
        Ioc.get(IDialog.class).showToastShort(context, text);
    }


    /**
     * Static, so it outlives any one row. It is null until the first bind and then points to the
     * adapter of the most recently bound row.
     */
    private static BeanAdapter adapter;

    // 监听生命周期：注册/注销投票更新事件，同步音频播放状态
    public class VoteObserver implements LifecycleObserver {
        /**
         * Unregisters by the inner class's simple name, the same key used on resume, then stops
         * audio playback.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            if (bus != null)
                bus.unregisterListener("update_vote", this.getClass().getSimpleName());
            if (audioCoverDataView != null) {
                audioCoverDataView.onStop();
            }
        }

        /**
         * Audio resumes first. The vote listener is then registered again under the same key that
         * onStop removes.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (audioCoverDataView != null) {
                audioCoverDataView.onResume();
            }
            if (bus != null) {
                bus.registerListener("update_vote", this.getClass().getSimpleName(), new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        try {
                            // Nothing happens without an adapter or an event parameter. Otherwise
                            // only the first row whose vote has the same content id is replaced
                            // and redrawn. Rows of other types are skipped, and lookup failures
                            // are swallowed.
                            if (adapter == null || event.getParams().length == 0) {
                            } else {
                                // Only the first event parameter is read, cast to a vote item.
                                VoteListItem voteListItem = (VoteListItem) event.getParams()[0];
                                List<TypeBean> values = adapter.getValues();
                                for (int i = 0; i < values.size(); i++) {
                                    if (!(values.get(i).getData() instanceof WeiBoInfoItem)) {
                                        continue;
                                    }
                                    WeiBoInfoItem weiBoInfoItem = (WeiBoInfoItem) values.get(i).getData();
                                    VoteListItem showItemVoteContent = weiBoInfoItem.getVoteContent();
                                    if (showItemVoteContent != null && voteListItem != null && voteListItem.getContentId().equals(showItemVoteContent.getContentId())) {
                                        weiBoInfoItem.setVoteContent(voteListItem);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }


                        // The super result is returned whether or not a row was updated.
                        return super.doInUI(event);
                    }
                });
            }
        }
    }


    UserPreference preference;

    // 让TextView中的ClickableSpan响应点击，点中链接时消费触摸事件
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View widget, MotionEvent event) {
            // Touches are handled only for spanned text and only for DOWN and UP; every other case
            // returns false.
            TextView widgetTextView = (TextView) widget;
            CharSequence text = widgetTextView.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_DOWN) {
                    // Converts the touch point into text layout coordinates by removing padding
                    // and adding scroll, e.g. x 50 with left padding 10 and no scroll gives 40.
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widgetTextView.getTotalPaddingLeft();
                    y -= widgetTextView.getTotalPaddingTop();
                    x += widgetTextView.getScrollX();
                    y += widgetTextView.getScrollY();
                    Layout layout = widgetTextView.getLayout();
                    // Finds the line at that height and the character offset nearest x on it, then
                    // looks up clickable spans covering that offset.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    // DOWN on a link is consumed so the UP that follows also arrives here. Only UP
                    // fires the first span's onClick, and touches off a link return false.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widgetTextView);
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }

}
