/*
 * Turns a list of VideoItem records into full-screen RecyclerView pages and wires every tap,
 * double tap and request on those pages. setData must supply the list before the first bind,
 * because onBindViewHolder and the holder's handlers read mVideoListBeanItems directly;
 * addMoreData appends to that same list. Each bind stores the adapter position as the root view's
 * tag, and the holder's handlers read that tag back to find their item, so tags and list order
 * must stay in step. Praise, follow and comment requests are sent from the holder and update the
 * item's show JSON and the visible views in place. Close, praise, content and share taps go to the
 * LoadListener when one is set.
 */
package net.duohuo.magappx.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.IPlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

import net.duohuo.core.ITongdunOperation;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.common.view.LikeLayout;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.model.VideoItem;
import net.duohuo.magappx.video.util.MagAnimationHelper;
import net.duohuo.magappx.video.util.NumberUtil;
import net.duohuo.magappx.video.videoplay.view.AliyunListPlayerView;
import net.duohuo.magappx.video.videoplay.view.VideoPopupWindow;

/**
 * Every page is built from the VideoItem JSON parts show, circle, gift and red_packet, read key by
 * key through SafeJsonUtil. The single AliyunListPlayerView given to the constructor is shared by
 * all holders, so each bind's setScaleMode call replaces the mode set by the bind before it.
 */
public class AliyunRecyclerViewAdapter extends RecyclerView.Adapter<AliyunRecyclerViewAdapter.MyViewHolder> {
    /**
     * May stay null; every call site in this class checks it before use, so with no listener the
     * close, praise, content and share taps do nothing.
     */
    public LoadListener loadListener;
    private Context mContext;
    /**
     * Filled once in the constructor from the display metrics, in pixels.
     */
    private Point mScreenPoint = new Point();
    /**
     * Null until setData is called, and getItemCount then reports 0. The adapter holds the
     * caller's list by reference, so addMoreData and any change the caller makes act on the same
     * list.
     */
    private List<VideoItem> mVideoListBeanItems;

    /**
     * Built once per adapter and applied to the comment post in openCommentPopup through
     * setNetParams before the request is sent.
     */
    NetParams netParams;

    private AliyunListPlayerView aliyunListPlayerView;

    /**
     * The context is used both to inflate pages and to read the screen size, so it must be valid
     * for inflation.
     */
    public AliyunRecyclerViewAdapter(Context context, AliyunListPlayerView aliyunListPlayerView) {
        mContext = context;
        this.aliyunListPlayerView = aliyunListPlayerView;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        mScreenPoint.x = displayMetrics.widthPixels;
        mScreenPoint.y = displayMetrics.heightPixels;
        netParams = new NetParams(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches the view itself; every page
        // uses the same layout and there is a single view type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_list_recycleview_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position comes straight from RecyclerView, so the list must already be set and must
        // contain this index.
        VideoItem item = mVideoListBeanItems.get(position);
        holder.videoPath = SafeJsonUtil.getString(item.show,"video_url");

        // Holders are recycled, so the seek bar and progress left over from the item shown before
        // are reset first.
        holder.seekBar.setVisibility(View.GONE);
        holder.videoProgress.setProgress(0);
        // Only the first entry of pics_arr drives the cover image and its size. With an empty
        // array this whole block is skipped, and the cover view and its layout params stay as the
        // previous bind left them.
        JSONArray picArray = SafeJsonUtil.getJSONArray(item.show,"pics_arr");
        if(picArray.size() > 0){
            holder.coverPath = SafeJsonUtil.getString((JSON) picArray.get(0),"url");
            holder.coverImage.loadView(holder.coverPath,R.color.grey_dark);
            int width = SafeJsonUtil.getInteger((JSON) picArray.get(0),"width");
            int height = SafeJsonUtil.getInteger((JSON) picArray.get(0),"height");

            int displayWidth  = holder.displayWidth;
            int displayHeight = holder.displayHeight;

            // Any zero here would make the width / height or height / width products below divide
            // by zero, so sizing is skipped and the layout params are left untouched.
            if(width != 0 && height != 0 && displayHeight != 0 && displayWidth != 0){
                // displayRate is screen height over width, so this branch is for screens taller
                // than 16:9; for example a 1080 x 2340 screen gives 2.17, which is above 1.78.
                if(holder.displayRate > holder.rate_16_9){
                    // A portrait video is filled edge to edge only when its height-to-width ratio
                    // exceeds 1.75 and it is at least 960 by 540. For example 1080 x 1920 gives
                    // 1.78 and passes, while 720 x 1200 gives 1.67 and falls to the fit branch.
                    if(height > width && ((float)height / (float)width ) > 1.75 &&
                            height > 959 && width > 539)
                    {
                        aliyunListPlayerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                        ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
                        // The cover spans the display height plus the status bar. With
                        // displayHeight 2340, statusHeight 80 and a 1080 x 1920 video, the height
                        // is 2420 and the width is 2420 * 1080 / 1920 = 1361 in integer math,
                        // wider than a 1080-pixel screen.
                        layoutParams.height = displayHeight + holder.statusHeight;
                        layoutParams.width  = layoutParams.height * width / height;
                        holder.coverImage.setLayoutParams(layoutParams);
                    }else {
                        // Otherwise the player fits the whole frame and the cover is sized to full
                        // width; a 1280 x 720 video on a 1080-wide screen gets height 1080 * 720 /
                        // 1280 = 607.
                        aliyunListPlayerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                        ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
                        layoutParams.width  = displayWidth;
                        layoutParams.height = layoutParams.width * height / width;
                        holder.coverImage.setLayoutParams(layoutParams);
                    }
                }else {
                    // On screens at or below 16:9 the player always fits, and only the cover size
                    // depends on the video shape.
                    aliyunListPlayerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

                    // 横竖屏判断的条件：
                    // 1. 视频比例大于整个显示容器的比例
                    // 2. 视频的宽度大于高度，那么也为横屏。

                    if (height / width > displayHeight / displayWidth && height > width) {
                        ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
                        layoutParams.height  = displayHeight;
                        layoutParams.width = layoutParams.height * width / height;
                        holder.coverImage.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
                        layoutParams.width  = displayWidth;
                        layoutParams.height = layoutParams.width * height / width;
                        holder.coverImage.setLayoutParams(layoutParams);
                    }
                }
            }
        }

        // Every handler in MyViewHolder reads this tag to find its item, so it must be refreshed
        // on each bind, before any tap can reach the holder.
        holder.holderRootView.setTag(position);
        holder.tvUserName.setText("@" + SafeJsonUtil.getString(item.show,"user.name"));
        // The badge list arrives as a JSON string of icon URLs and is parsed here; null or empty
        // hides the whole badge row.
        List<String> memberGrop = SafeJsonUtil.parseList(SafeJsonUtil.getString(item.show,"user.member_group_ico"),String.class);
        if(memberGrop!=null && memberGrop.size() > 0 ){
            holder.llMemberGroup.setVisibility(View.VISIBLE);
            // Badge views are reused by index. Slot i reuses the existing child if there is one;
            // otherwise a new 13dp-high view with a 5dp left margin is appended. Empty URLs are
            // skipped and their slot is left as it was.
            for (int i = 0; i < memberGrop.size(); i++) {
                String str = memberGrop.get(i);
                if (!TextUtils.isEmpty(str)) {
                    if (i < holder.llMemberGroup.getChildCount()) {
                        SimpleDraweeView view = (SimpleDraweeView) holder.llMemberGroup.getChildAt(i);
                        view.setVisibility(View.VISIBLE);
                        FrescoResizeUtil.loadPic(view, str);
                    } else {
                        SimpleDraweeView imageView = new SimpleDraweeView(holder.holderRootView.getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, IUtil.dip2px(holder.holderRootView.getContext(), 13));
                        layoutParams.leftMargin = IUtil.dip2px(holder.holderRootView.getContext(),5);
                        FrescoResizeUtil.loadPic(imageView, str);
                        holder.llMemberGroup.addView(imageView, layoutParams);
                    }
                }
            }
            // Holders keep every badge view ever added, so children past the current list size,
            // left from an earlier item with more badges, are hidden rather than removed.
            for (int i = memberGrop.size(); i < holder.llMemberGroup.getChildCount(); i++) {
                View childAt = holder.llMemberGroup.getChildAt(i);
                childAt.setVisibility(View.GONE);
            }
        }else {
            holder.llMemberGroup.setVisibility(View.GONE);
        }
        holder.userAvatarV.loadCircleView(SafeJsonUtil.getString(item.show,"user.head"), R.color.image_def, true);
        // The content has its anchor labels removed first, and is then combined with the item's
        // topic list and its digest and top flags into one styled sequence that uses the given
        // highlight colour.
        CharSequence sequence = TextFaceUtil.parseTopicDigestAndTop(TextFaceUtil.removeALabel(SafeJsonUtil.getString(item.show,"content")),
                SafeJsonUtil.parseList(item.show.getJSONArray("topic"), Topic.class),SafeJsonUtil.getInteger(item.show,"digest"), SafeJsonUtil.getInteger(item.show,"top"), "#F0CB37");
        holder.tvContent.setText(sequence);
        // LinkMovementMethod lets the spans in the sequence receive taps; tvContent also has its
        // own click listener set in the holder constructor.
        holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvContent.setVisibility(TextUtils.isEmpty(sequence)?View.GONE:View.VISIBLE);
        TextFaceUtil.addLinks(holder.tvContent);
        TextFaceUtil.stripUnderlines(holder.tvContent,"#F8DA1D");

        // The filled or empty icon follows is_applaud; praiseClick and doubleClickPraiseToNet
        // later flip this same flag and icon without rebinding.
        holder.ivPraise.setImageResource(SafeJsonUtil.getBoolean(item.show,"is_applaud") ? R.drawable.video_icon_fab_f : R.drawable.video_icon_fab_n);

        int applaudCount = SafeJsonUtil.getInteger(item.show,"applaud_count");
        // The count is formatted by NumberUtil together with its label, from the same
        // applaud_count key the praise handlers later rewrite.
        holder.tvPraiseCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(item.show,"applaud_count"), "点赞"));

        holder.tvCommentCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(item.show,"comment_count"), "评论"));

        holder.circleNameBottomV.setText(SafeJsonUtil.getString(item.circle,"name"));
        holder.circleNameBottomV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(item.circle,"name"))?View.GONE:View.VISIBLE);
        // The follow button is hidden for the viewer's own posts, found by matching user.id
        // against the logged-in UserPreference userId, and for authors the viewer already follows
        // (is_fans).
        boolean isSelf = SafeJsonUtil.getInteger(item.show,"user.id") == Ioc.get(UserPreference.class).userId;
        holder.tvAttentionV.setVisibility(SafeJsonUtil.getBoolean(item.show,"is_fans")||isSelf?View.GONE:View.VISIBLE);

        // The topic-assist icon appears only when topic_assistance_is_open is exactly 1.
        holder.ivTopicAssistV.setVisibility(SafeJsonUtil.getInteger(item.show,"topic_assistance_is_open") == 1 ? View.VISIBLE : View.GONE);

        JSONArray giftUserArr = SafeJsonUtil.getJSONArray(item.gift,"gift_info");
        // Shown gift avatars are capped by the number of slots built into llGiftBox. For example,
        // five senders and three slots show three avatars.
        int giftUserNum = giftUserArr.size() > holder.llGiftBox.getChildCount() ? holder.llGiftBox.getChildCount() : giftUserArr.size();
        // The avatar row counts as present only if there is at least one sender and gifting is
        // open for this item.
        boolean hasGift = giftUserNum > 0 && SafeJsonUtil.getBoolean(item.gift, "is_open_gift");
        if(hasGift) {
            for (int i = 0; i < giftUserNum; i++) {
                JSONObject userjo = SafeJsonUtil.getJSONObjectFromArray(giftUserArr,i);
                FrescoImageView iconView = (FrescoImageView) holder.llGiftBox.getChildAt(i);
                iconView.setVisibility(View.VISIBLE);
                iconView.loadCircleView(SafeJsonUtil.getString(userjo,"from_user_head"),R.color.transparent,true);
            }
        }
        // Slots from giftUserNum up to the slot count are hidden, so a shorter sender list clears
        // the avatars left by an earlier item.
        for (int i = giftUserNum; i < holder.llGiftBox.getChildCount(); i++) {
            View childAt = holder.llGiftBox.getChildAt(i);
            childAt.setVisibility(View.GONE);
        }

        boolean hasRed = SafeJsonUtil.getBoolean(item.red_packet, "has_red_packet");
        // The share icon switches to its red-packet variant when the item carries a red packet.
        holder.ivShare.setImageResource(hasRed ? R.drawable.video_icon_share_red : R.drawable.video_icon_share);

        holder.ivGiftIconV.setVisibility(hasGift ? View.VISIBLE : View.GONE);
        // The gift button depends only on is_open_gift, so it can show while the avatar row, the
        // count and the gift icon stay hidden because there are no senders yet.
        holder.ivGift.setVisibility(SafeJsonUtil.getBoolean(item.gift, "is_open_gift") ? View.VISIBLE:View.GONE);
        // The sender count sits on a 15dp oval with a translucent dark fill.
        ShapeUtil.shapeOval(holder.giftUserNumV, IUtil.dip2px(holder.holderRootView.getContext(),15),"#7a000000");
        holder.giftUserNumV.setText(SafeJsonUtil.getString(item.gift, "gift_giving_user_num"));
        holder.giftUserNumV.setVisibility(hasGift ? View.VISIBLE:View.GONE);

        JSONObject goodsJo = SafeJsonUtil.getJSONObject(item.show, "goods_info");
        // goods_info is treated as absent when it is null or has no keys, and the product card is
        // then hidden.
        if(goodsJo != null && goodsJo.size() > 0) {
            holder.llGoodsV.setVisibility(View.VISIBLE);
            holder.goodPicV.asCircle(2);
            holder.goodPicV.loadView(SafeJsonUtil.getString(goodsJo,"cover"),R.color.image_def);
            holder.goodTitleV.setText(SafeJsonUtil.getString(goodsJo,"title"));
            holder.goodCostV.setText(SafeJsonUtil.getString(goodsJo, "price"));
            // The listener is replaced on every bind, so it always opens the link of the goods
            // object bound most recently to this holder.
            holder.llGoodsV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(holder.holderRootView.getContext(), SafeJsonUtil.getString(goodsJo,"linkurl"));
                }
            });
        }else {
            holder.llGoodsV.setVisibility(View.GONE);
        }

        holder.loadingView.setVisibility(View.VISIBLE);
        // The scaleX pulse repeats forever (-1) and is started on every bind. The holder's previous
        // pulse is cancelled first. The holder only exposes loadingView through getLoadingView.
        if (holder.loadingAnim != null) {
            holder.loadingAnim.cancel();
        }
        // The animator pulses the loading view's horizontal scale between half and full size every
        // 500 ms, and it is stored so that the next bind on this holder can cancel it.
        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(holder.loadingView, "scaleX", 0.5f, 1.0f);
        holder.loadingAnim = scaleAnim;
        scaleAnim.setDuration(500);
        scaleAnim.setRepeatCount(-1);
        scaleAnim.start();
        // Progress is reset again after the loading pulse starts, so every bound page begins with
        // an empty progress bar.
        holder.videoProgress.setProgress(0);
    }
    
    @Override
    public int getItemCount() {
        return mVideoListBeanItems == null ? 0 : mVideoListBeanItems.size();
    }

    /**
     * Only swaps the reference and does not notify RecyclerView, so the caller must trigger the
     * refresh after calling it.
     */
    public void setData(List<VideoItem> beanList) {
        this.mVideoListBeanItems = beanList;
    }

    /**
     * Returns the live backing list, not a copy, so any change made through it also changes what
     * the adapter binds.
     */
    public List<VideoItem> getValues(){
        return mVideoListBeanItems;
    }

    /**
     * setData must have been called first. The insert starts at the old size; for example, 10
     * items plus 5 new ones notify an insert of 5 starting at index 10.
     */
    public  void addMoreData(List<VideoItem> videoListBeans){
        mVideoListBeanItems.addAll(videoListBeans);
        this.notifyItemRangeInserted(mVideoListBeanItems.size()-videoListBeans.size(),videoListBeans.size());
    }

    /**
     * One holder per full-screen page. Its click handlers are created once here and locate their
     * item on each tap through the root view's position tag, so they stay correct while the holder
     * is rebound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        ViewGroup mRootView;
        View holderRootView;
        @BindView(R.id.blank_for_statue)
        View blankForStatusV;
        FrescoImageView coverImage;
        TextView nameText;
        TextView detailText;
        ImageView ivCloseWindow;
        LinearLayout llPraise;
        LinearLayout llComment;
        TextView tvContent;
        TextView tvUserName;
        ImageView ivPraise;
        TextView tvPraiseCount;
        TextView tvCommentCount;
        TextView circleNameBottomV;

        FrescoImageView userAvatarV;
        TextView tvAttentionV;

        LinearLayout llCommentDetail;

        ImageView ivShare;
        ImageView ivShareNavi;
        ImageView ivGift;

        ProgressBar videoProgress;
        LinearLayout llGiftBox;
        TextView giftUserNumV;
        ImageView ivGiftIconV;

        LinearLayout llGoodsV;
        FrescoImageView goodPicV;
        TextView goodTitleV;
        TextView goodCostV;
        TextView tvShare;

        LinearLayout llMemberGroup;
        SeekBar seekBar;
        LikeLayout topView;
        @BindView(R.id.iv_topic_assist)
        ImageView ivTopicAssistV;
        /**
         * 显示器的比例
         */
        public float displayRate;
        /**
         * 16：9的比例
         */
        public float rate_16_9;
        /**
         * Time of the last double tap in milliseconds; single taps within 600 ms of it are ignored
         * so that a double tap does not also toggle pause.
         */
        private long doubleTime;
        public int displayWidth;
        public int displayHeight;

        /**
         * Filled on each bind from the show object's video_url key.
         */
        String videoPath;

        /**
         * Filled on each bind from the url of the first entry in pics_arr, only when that array is
         * non-empty.
         */
        String coverPath;

        public int statusHeight;
        /**
         * These three fields are set each time the comment sheet opens and are replaced by the
         * next opening. openCommentPopup appends a newly posted comment to them only when all
         * three are non-null.
         */
        IncludeEmptyAdapter commentAdapter;
        MagListView commentListView;
        private TextView detailCommtentCountV;
        View loadingView;
        /**
         * The repeating scale pulse started in onBindViewHolder, kept so the next bind can cancel
         * it before starting a new one.
         */
        ObjectAnimator loadingAnim;
        public MyViewHolder(View view) {
            super(view);
            // Binding has to come first, because blankForStatusV is a ButterKnife field and is
            // used further down in this constructor.
            ButterKnife.bind(this, view);
            holderRootView = view;
            coverImage = (FrescoImageView) view.findViewById(R.id.cover_image);
            nameText = (TextView) view.findViewById(R.id.name_text);
            detailText = (TextView) view.findViewById(R.id.detail_text);
            ivCloseWindow = (ImageView) view.findViewById(R.id.iv_close_window);
            llPraise = (LinearLayout) view.findViewById(R.id.ll_praise);
            llComment = (LinearLayout) view.findViewById(R.id.ll_comment);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvUserName = (TextView) view.findViewById(R.id.tv_username);
            ivPraise = (ImageView) view.findViewById(R.id.iv_praise);
            tvPraiseCount = (TextView) view.findViewById(R.id.tv_praise_count);
            tvCommentCount = (TextView) view.findViewById(R.id.tv_comment_count);
            circleNameBottomV = (TextView) view.findViewById(R.id.circle_name_bottom);
            userAvatarV = (FrescoImageView) view.findViewById(R.id.user_avatar);
            tvAttentionV = (TextView) view.findViewById(R.id.tv_attention);
            llCommentDetail = (LinearLayout) view.findViewById(R.id.ll_comment_detail);
            ivShare = (ImageView) view.findViewById(R.id.iv_share);
            ivShareNavi = (ImageView) view.findViewById(R.id.iv_share_navi);
            ivGift = (ImageView) view.findViewById(R.id.iv_gift);
            videoProgress = (ProgressBar)view.findViewById(R.id.video_progress);
            llGiftBox = (LinearLayout)view.findViewById(R.id.ll_gift_box);
            giftUserNumV = (TextView)view.findViewById(R.id.gift_user_num);
            ivGiftIconV = (ImageView)view.findViewById(R.id.iv_gift_icon);
            llGoodsV = (LinearLayout)view.findViewById(R.id.ll_goods);
            goodPicV = (FrescoImageView)view.findViewById(R.id.good_pic);
            goodTitleV = (TextView)view.findViewById(R.id.good_title);
            goodCostV = (TextView)view.findViewById(R.id.good_cost);
            tvShare = (TextView)view.findViewById(R.id.tv_share);
            llMemberGroup = (LinearLayout)view.findViewById(R.id.ll_member_group);
            seekBar = (SeekBar) view.findViewById(R.id.controller_progress_bar);
            topView = (LikeLayout) view.findViewById(R.id.top_view);
            // Screen height over width as a float; onBindViewHolder compares it with rate_16_9 to
            // choose a sizing rule.
            this.displayRate = (float) (IUtil.getDisplayHeight()) / IUtil.getDisplayWidth();
            this.rate_16_9 = 16.0f / 9.0f;
            this.displayWidth = IUtil.getDisplayWidth();
            this.displayHeight = IUtil.getDisplayHeight();

            tvPraiseCount.setShadowLayer(8, 3, 3, R.color.grey_shallow);
            tvCommentCount.setShadowLayer(8, 3, 3, R.color.grey_shallow);
            tvShare.setShadowLayer(8, 3, 3, R.color.grey_shallow);

            // The status bar height is added to the cover height on tall screens and sets the
            // height of the status spacer just below.
            statusHeight = IUtil.getStatusHeight();
            loadingView = view.findViewById(R.id.loading_view);
            // From KITKAT onwards the spacer is shown, and its new height is applied with
            // setLayoutParams only when it lies strictly between 18dp and 50dp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                blankForStatusV.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = blankForStatusV.getLayoutParams();
                layoutParams.height = statusHeight;
                if(layoutParams.height < IUtil.dip2px(holderRootView.getContext(),50) && layoutParams.height > IUtil.dip2px(holderRootView.getContext(), 18)) {
                    blankForStatusV.setLayoutParams(layoutParams);
                }
            }
            llCommentDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) holderRootView.getTag();
                    Activity activity = Ioc.getCurrentActivity();
                    VideoItem videoListBean = mVideoListBeanItems.get(position);
                    String userName = SafeJsonUtil.getString(videoListBean.show, "user.name");
                    String contentId = SafeJsonUtil.getString(videoListBean.show, "id");
                    final int commentCount = SafeJsonUtil.getInteger(videoListBean.show, "comment_count");
                    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.video_list_comment, null, false);
                    VideoPopupWindow popupWindow = new VideoPopupWindow(activity,viewGroup);
                    commentAdapter = new IncludeEmptyAdapter(activity,"https://app.videoshow.example/mag/circle/v2/show/showCommentv2","comment");

                    ShowHotCommentDataView hotCommentDataView  = new ShowHotCommentDataView(activity);
                    hotCommentDataView.setAdapter(commentAdapter);

                    ShowCommentChoiceDataView commentChoiceDataView = new ShowCommentChoiceDataView(activity);
                    commentChoiceDataView.setData(2);
                    commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
                        @Override
                        public void isPoster(boolean isPoster) {
                            commentAdapter.param("poster", isPoster);
                            commentAdapter.refresh();
                        }
                        @Override
                        public void isHot(boolean isHot) {
                            commentAdapter.param("sort", "hot");
                            commentAdapter.refresh();
                        }
                        @Override
                        public void order(boolean isOrder) {
                            commentAdapter.param("sort", isOrder?"asc":"desc");
                            commentAdapter.refresh();
                        }
                    });

                    LinearLayout llPopComment = (LinearLayout)viewGroup.findViewById(R.id.ll_pop_comment);
                    llPopComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCommentPopup();
                        }
                    });
                    detailCommtentCountV = (TextView)viewGroup.findViewById(R.id.comment_count);
                    detailCommtentCountV.setText(commentCount+"条评论");
                    commentListView = (MagListView)viewGroup.findViewById(R.id.listview);
                    commentListView.addHeaderView(hotCommentDataView.getRootView());
                    commentListView.addHeaderView(commentChoiceDataView.getRootView());
                    commentAdapter.hideProgress();

                    CommentInfo commentInfo = new CommentInfo();
                    commentInfo.setApplaudAddUrl("https://app.videoshow.example/mag/circle/v1/show/contentAddApplaud");
                    commentInfo.setApplaudCancelUrl("https://app.videoshow.example/mag/circle/v1/show/contentCancelApplaud");
                    commentInfo.setCommentApplaudAddUrl("https://app.videoshow.example/mag/circle/v1/show/applaudComment");
                    commentInfo.setCommentApplaudCancelUrl("https://app.videoshow.example/mag/circle/v1/show/cancelApplaudComment");

                    commentAdapter.set("commenttag", commentInfo);
                    commentAdapter.set("listView", commentListView);
                    commentAdapter.set(commentAdapter.EMPTY_KEY_HINT, "暂无回复");
                    commentAdapter.set(commentAdapter.EMPTY_KEY_PIC, R.drawable.exception_no_comment);
                    commentAdapter.param("content_id", contentId);
                    commentListView.setAdapter(commentAdapter);

                    commentAdapter.next();
                    commentListView.setAutoLoad();

                    commentAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                        @Override
                        public void onLoadSuccess(Task task, int p) {
                            if (p == 1 && task.getResult().success()) {
                                commentAdapter.set("is_open_comment_lzl", SafeJsonUtil.getString(task.getResult().json(),"is_open_comment_lzl"));
                                List<Comment> list = SafeJsonUtil.parseList(task.getResult().json().getString("hot_list"),Comment.class);
                                hotCommentDataView.setData(list);
                            }
                        }
                    });

                    popupWindow.show(activity);
                }
            });
            // Opens a comment sheet for the tagged item: a paged comment list with a hot-comments
            // header and a sort or filter bar, plus an entry that opens the comment composer.
            llCommentDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) holderRootView.getTag();
                    // The current foreground activity, not the holder's context, is used to
                    // inflate the sheet and to host the popup.
                    Activity activity = Ioc.getCurrentActivity();
                    VideoItem videoListBean = mVideoListBeanItems.get(position);
                    String userName = SafeJsonUtil.getString(videoListBean.show, "user.name");
                    String contentId = SafeJsonUtil.getString(videoListBean.show, "id");
                    final int commentCount = SafeJsonUtil.getInteger(videoListBean.show, "comment_count");
                    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.video_list_comment, null, false);
                    VideoPopupWindow popupWindow = new VideoPopupWindow(activity,viewGroup);
                    // A new comment adapter is made on every opening and stored in the holder
                    // field, so openCommentPopup appends new comments to the most recently opened
                    // sheet.
                    commentAdapter = new IncludeEmptyAdapter(activity,"https://app.videoshow.example/mag/circle/v2/show/showCommentv2","comment");

                    ShowHotCommentDataView hotCommentDataView  = new ShowHotCommentDataView(activity);
                    // The hot-comments header shares the list's adapter.
                    hotCommentDataView.setAdapter(commentAdapter);

                    ShowCommentChoiceDataView commentChoiceDataView = new ShowCommentChoiceDataView(activity);
                    commentChoiceDataView.setData(2);
                    // Each choice writes one request parameter and then reloads the list: poster
                    // filters by the flag, isHot sets sort to hot, and order sets sort to asc or
                    // desc.
                    commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
                        @Override
                        public void isPoster(boolean isPoster) {
                            commentAdapter.param("poster", isPoster);
                            commentAdapter.refresh();
                        }
                        @Override
                        public void isHot(boolean isHot) {
                            commentAdapter.param("sort", "hot");
                            commentAdapter.refresh();
                        }
                        @Override
                        public void order(boolean isOrder) {
                            commentAdapter.param("sort", isOrder?"asc":"desc");
                            commentAdapter.refresh();
                        }
                    });

                    LinearLayout llPopComment = (LinearLayout)viewGroup.findViewById(R.id.ll_pop_comment);
                    // The entry inside the sheet goes through the same login-gated composer as the
                    // comment button on the page.
                    llPopComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCommentPopup();
                        }
                    });
                    detailCommtentCountV = (TextView)viewGroup.findViewById(R.id.comment_count);
                    // The header shows the count captured when the sheet opened; openCommentPopup
                    // later rewrites this label after a successful post.
                    detailCommtentCountV.setText(commentCount+"条评论");
                    commentListView = (MagListView)viewGroup.findViewById(R.id.listview);
                    // The hot comments are added above the sort bar, and both headers are added
                    // before the adapter is set.
                    commentListView.addHeaderView(hotCommentDataView.getRootView());
                    commentListView.addHeaderView(commentChoiceDataView.getRootView());
                    commentAdapter.hideProgress();

                    CommentInfo commentInfo = new CommentInfo();
                    commentInfo.setApplaudAddUrl("https://app.videoshow.example/mag/circle/v1/show/contentAddApplaud");
                    commentInfo.setApplaudCancelUrl("https://app.videoshow.example/mag/circle/v1/show/contentCancelApplaud");
                    commentInfo.setCommentApplaudAddUrl("https://app.videoshow.example/mag/circle/v1/show/applaudComment");
                    commentInfo.setCommentApplaudCancelUrl("https://app.videoshow.example/mag/circle/v1/show/cancelApplaudComment");

                    commentAdapter.set("commenttag", commentInfo);
                    commentAdapter.set("listView", commentListView);
                    commentAdapter.set(commentAdapter.EMPTY_KEY_HINT, "暂无回复");
                    commentAdapter.set(commentAdapter.EMPTY_KEY_PIC, R.drawable.exception_no_comment);
                    // content_id ties every page request of this list to the tagged item's id.
                    commentAdapter.param("content_id", contentId);
                    commentListView.setAdapter(commentAdapter);

                    commentAdapter.next();
                    commentListView.setAutoLoad();

                    commentAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                        @Override
                        public void onLoadSuccess(Task task, int p) {
                            // Only page 1 carries the is_open_comment_lzl flag and the hot_list
                            // that fills the header; later pages and failed loads leave both
                            // untouched.
                            if (p == 1 && task.getResult().success()) {
                                commentAdapter.set("is_open_comment_lzl", SafeJsonUtil.getString(task.getResult().json(),"is_open_comment_lzl"));
                                List<Comment> list = SafeJsonUtil.parseList(task.getResult().json().getString("hot_list"),Comment.class);
                                hotCommentDataView.setData(list);
                            }
                        }
                    });

                    // The popup is shown on the same activity that was used to inflate it.
                    popupWindow.show(activity);
                }
            });
            // The detector separates single taps from double taps: a confirmed single tap toggles
            // playback through the shared player view, and a double tap drops a heart at the touch
            // point and praises the item.
            GestureDetectorCompat detector = new GestureDetectorCompat(holderRootView.getContext(),
                    new GestureDetector.SimpleOnGestureListener(){
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            // 刚双击过则忽略单击
                            if(Math.abs(System.currentTimeMillis() - doubleTime) < 600) {
                                return true;
                            }
                            aliyunListPlayerView.onPauseClick();
                            return true;
                        }
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            //双点回调
                            doubleTime = System.currentTimeMillis();
                            // The heart and the praise request happen only when the reported event
                            // is a down event; the double-tap time is recorded in either case.
                            if(e.getAction() == MotionEvent.ACTION_DOWN){
                                topView.addHeartView(e.getX(), e.getY());
                                doubleClickPraiseToNet();
                            }
                            return true;
                        }
                    });

            // Returning true consumes every event on topView, so the detector receives the whole
            // sequence of each gesture.
            topView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    detector.onTouchEvent(event);
                    return true;
                }
            });

            ivCloseWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.close();
                    }
                }
            });

            llPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.onClickPraise();
                    }
                }
            });

            // Unlike close and praise, the comment button does not go through LoadListener; it
            // opens the login-gated composer directly.
            llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        //评论
                        openCommentPopup();
                }
            });

            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        // digest and top are read from this item's show object.
                        int position = (int) holderRootView.getTag();
                        VideoItem videoListBean = mVideoListBeanItems.get(position);
                        String content = SafeJsonUtil.getString(videoListBean.show,"content");
                        List<Topic> topics = SafeJsonUtil.parseList(videoListBean.show.getJSONArray("topic"),Topic.class);
                        int digest = SafeJsonUtil.getInteger(videoListBean.show,"digest");
                        int top = SafeJsonUtil.getInteger(videoListBean.show,"top");
                        // The content passed on has its anchor labels removed, matching the text
                        // shown in tvContent, with a different highlight colour.
                        loadListener.onClickContent(TextFaceUtil.removeALabel(content),topics,digest,top, "#F5A623");
                    }
                }
            });

            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the name and the avatar open the author's home page for user.id.
                    int position = (int) holderRootView.getTag();
                    VideoItem videoListBean = mVideoListBeanItems.get(position);
                    UrlSchemeProxy.userHome(holderRootView.getContext())
                            .userId(SafeJsonUtil.getString(videoListBean.show,"user.id"))
                            .go();
                }
            });

            circleNameBottomV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) holderRootView.getTag();
                    VideoItem videoListBean = mVideoListBeanItems.get(position);
                    // Opens the link stored in the item's circle object.
                    UrlScheme.toUrl(holderRootView.getContext(), SafeJsonUtil.getString(videoListBean.circle,"link"));
                }
            });

            userAvatarV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) holderRootView.getTag();
                    VideoItem videoListBean = mVideoListBeanItems.get(position);
                    UrlSchemeProxy.userHome(holderRootView.getContext())
                            .userId(SafeJsonUtil.getString(videoListBean.show,"user.id"))
                            .go();
                }
            });
            tvAttentionV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the follow request; see attentionToNet.
                    attentionToNet();
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three share views (ivShare, tvShare and ivShareNavi) hand the same tagged
                    // item to LoadListener.onShare.
                    if (loadListener != null) {
                        int position = (int) holderRootView.getTag();
                        final VideoItem videoListBean = mVideoListBeanItems.get(position);
                        loadListener.onShare(videoListBean);
                    }
                }
            });

            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        int position = (int) holderRootView.getTag();
                        final VideoItem videoListBean = mVideoListBeanItems.get(position);
                        loadListener.onShare(videoListBean);
                    }
                }
            });

            ivShareNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        int position = (int) holderRootView.getTag();
                        final VideoItem videoListBean = mVideoListBeanItems.get(position);
                        loadListener.onShare(videoListBean);
                    }
                }
            });

            ivGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) holderRootView.getTag();
                    final VideoItem videoListBean = mVideoListBeanItems.get(position);
                    String userId = SafeJsonUtil.getString(videoListBean.show,"user.id");
                    String contentId = SafeJsonUtil.getString(videoListBean.show,"id");
                    // The gift popup opens only when is_open_gift is exactly 1; otherwise the tap
                    // does nothing.
                    int isOpenGift = SafeJsonUtil.getInteger(videoListBean.gift,"is_open_gift");
                    if(isOpenGift == 1) {
                        GiftPopWindow giftPopWindow = new GiftPopWindow(Ioc.getCurrentActivity(), userId, contentId, 3);
                        giftPopWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                            @Override
                            public void onUserGivingGiftListener(JSONObject result) {

                            }

                            @Override
                            public void onGivingGiftListener(JSONObject data) {
                                if(data!=null){
                                    // A non-null gift payload replaces the item's gift object, so
                                    // a later rebind of this item shows the updated senders.
                                    videoListBean.gift = data;
                                }
                                // The gift row is redrawn with the same cap and the same
                                // visibility rules that onBindViewHolder uses.
                                JSONArray giftUserArr = SafeJsonUtil.getJSONArray(data,"gift_info");
                                int giftUserNum = giftUserArr.size() > llGiftBox.getChildCount() ? llGiftBox.getChildCount() : giftUserArr.size();
                                boolean hasGift = giftUserNum > 0 && SafeJsonUtil.getBoolean(data, "is_open_gift");
                                if(hasGift) {
                                    for (int i = 0; i < giftUserNum; i++) {
                                        JSONObject userjo = SafeJsonUtil.getJSONObjectFromArray(giftUserArr,i);
                                        FrescoImageView iconView = (FrescoImageView) llGiftBox.getChildAt(i);
                                        iconView.setVisibility(View.VISIBLE);
                                        iconView.loadCircleView(SafeJsonUtil.getString(userjo,"from_user_head"),R.color.transparent,true);
                                    }
                                }
                                for (int i = giftUserNum; i < llGiftBox.getChildCount(); i++) {
                                    View childAt = llGiftBox.getChildAt(i);
                                    childAt.setVisibility(View.GONE);
                                }

                                ShapeUtil.shapeOval(giftUserNumV, IUtil.dip2px(holderRootView.getContext(),15),"#7a000000");
                                giftUserNumV.setText(SafeJsonUtil.getString(data, "gift_giving_user_num"));
                                giftUserNumV.setVisibility(hasGift ? View.VISIBLE:View.GONE);

                                ivGiftIconV.setVisibility(hasGift ? View.VISIBLE : View.GONE);
                            }
                        });
                        giftPopWindow.show(Ioc.getCurrentActivity());
                    }
                }
            });
        }
        /**
         * Opens the show view for this item's id, using the adapter's context rather than the
         * holder's.
         */
        @OnClick(R.id.iv_topic_assist)
        public void onClickTopicAssist() {
            int position = (int) holderRootView.getTag();
            final VideoItem videoListBean = mVideoListBeanItems.get(position);
            UrlSchemeProxy.showView(mContext).id(SafeJsonUtil.getString(videoListBean.show, "id")).go();
        }

        /**
         * The avatar row, the sender count and the gift icon all open the gift link stored for the
         * tagged item.
         */
        @OnClick({R.id.ll_gift_box, R.id.gift_user_num, R.id.iv_gift_icon})
        public void giftBoxClick() {
            int position = (int) holderRootView.getTag();
            VideoItem videoListBean = mVideoListBeanItems.get(position);
            UrlScheme.toUrl(holderRootView.getContext(), SafeJsonUtil.getString(videoListBean.gift, "link"));
        }

        /**
         * Toggles praise for the tagged item after login. The JSON and the views change before the
         * request is sent, and the result is not used to roll them back.
         */
        @OnClick({R.id.iv_praise, R.id.tv_share})
        public void praiseClick(final View v){
            if(OnClickUtil.isFastDoubleClick()){
                return;
            }
            final int position = (int) holderRootView.getTag();
            // The holder's context is cast to Activity, so pages must be inflated with an Activity
            // context.
            UserApi.afterLogin( (Activity) holderRootView.getContext(),new UserApi.LoginCallBack() {
                // This field is initialised when the callback is created, which is during the
                // click, so it refers to the item at the tapped position at that moment.
                VideoItem videoListBean = mVideoListBeanItems.get(position);
                @Override
                public void onLogin() {
                    boolean isPoint = SafeJsonUtil.getBoolean(videoListBean.show,"is_applaud");
                    int pointCount  = SafeJsonUtil.getInteger(videoListBean.show,"applaud_count");
                    if(v.getId() == R.id.iv_praise) {
                        MagAnimationHelper.alphaAnimation(v);
                    }
                    // For example, an unpraised item with 12 praises becomes praised with 13 and
                    // posts to the add endpoint; a praised one with 12 becomes unpraised with 11
                    // and posts to the cancel endpoint.
                    videoListBean.show.put("is_applaud", !isPoint);
                    videoListBean.show.put("applaud_count", !isPoint?pointCount+1:pointCount -1);
                    tvPraiseCount.setText(NumberUtil.numberHandle(!isPoint ? pointCount + 1 : pointCount - 1, "点赞"));
                    ivPraise.setImageResource(isPoint ? R.drawable.video_icon_fab_n : R.drawable.video_icon_fab_f);

                    Net net = null;
                    if(isPoint){
                        net = Net.url("https://app.videoshow.example/mag/circle/v1/show/contentCancelApplaud");
                    }else {
                        net = Net.url("https://app.videoshow.example/mag/circle/v1/show/contentAddApplaud");
                    }
                    net.param("content_id", SafeJsonUtil.getString(videoListBean.show,"id"));
                    net.showProgress(false);
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                //成功

                            }
                        }
                    });
                }
            });
        }

        /**
         * Double-tap praise only adds. After login it returns at once if the item is already
         * praised, so the remaining steps always go from unpraised to praised.
         */
        public void doubleClickPraiseToNet(){
            // The same fast-click guard as praiseClick, so a double tap right after another tap
            // can be dropped.
            if(OnClickUtil.isFastDoubleClick()){
                return;
            }
            final int position = (int) holderRootView.getTag();
            UserApi.afterLogin( (Activity) holderRootView.getContext(),new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    VideoItem videoListBean = mVideoListBeanItems.get(position);
                    boolean isPoint = SafeJsonUtil.getBoolean(videoListBean.show,"is_applaud");
                    if(isPoint){
                        return;
                    }
                    int pointCount  = SafeJsonUtil.getInteger(videoListBean.show,"applaud_count");
                    MagAnimationHelper.alphaAnimation(ivPraise);
                    videoListBean.show.put("is_applaud", !isPoint);
                    // isPoint is false at this point, so the count always goes up by one, for
                    // example 7 becomes 8, and the add endpoint is always chosen below.
                    videoListBean.show.put("applaud_count", !isPoint?pointCount+1:pointCount -1);
                    tvPraiseCount.setText(NumberUtil.numberHandle(!isPoint ? pointCount + 1 : pointCount - 1, "点赞"));
                    ivPraise.setImageResource(isPoint ? R.drawable.video_icon_fab_n : R.drawable.video_icon_fab_f);

                    Net net = null;
                    if(isPoint){
                        net = Net.url("https://app.videoshow.example/mag/circle/v1/show/contentCancelApplaud");
                    }else {
                        net = Net.url("https://app.videoshow.example/mag/circle/v1/show/contentAddApplaud");
                    }
                    net.param("content_id", SafeJsonUtil.getString(videoListBean.show,"id"));
                    net.showProgress(false);
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if(result.success()){
                                //成功

                            }
                        }
                    });
                }
            });
        }

        /**
         * After login, opens the comment composer. The composer reports back through a static
         * callback that posts the comment and, if this holder's sheet is open, appends the new
         * comment to it.
         */
        public void openCommentPopup() {
            final int position = (int) holderRootView.getTag();
            final Activity activity = Ioc.getCurrentActivity();
            final VideoItem videoListBean = mVideoListBeanItems.get(position);
            final String userName = SafeJsonUtil.getString(videoListBean.show, "user.name");
            final String contentId = SafeJsonUtil.getString(videoListBean.show, "id");
            // The item, author name and content id are captured before login, so the post still
            // targets the item that was tapped.
            UserApi.afterLogin(activity, new UserApi.LoginCallBack() {

                @Override
                public void onLogin() {
                    Intent intent = null;
                    intent = new Intent(activity, CommonCommentActivity.class);
                    intent.putExtra("picupload", "open");
                    intent.putExtra("uploadType","1");
                    if (!TextUtils.isEmpty(userName)) {
                        // The composer's hint addresses the author by name, and is left unset when
                        // the name is empty.
                        intent.putExtra("hint", "回复" + userName + ":");
                    }
                    // The callback is a static field on CommonCommentActivity, so it must be set
                    // before startActivity; each later opening replaces it.
                    CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                        @Override
                        public void onCommentSuccess(final String content, String picPaths,String users, int type, final RichContent.Pic pic ) {
                            UserPreference userPre = Ioc.get(UserPreference.class);
                            final Net request = Net.url("https://app.videoshow.example/mag/circle/v2/show/contentAddComment");
                            request.param("content", content);
                            request.param("content_id", contentId);
                            // Type 1 sends the uploaded picture paths. Type 2 with a non-null pic
                            // sends its video and thumbnail ids instead.
                            if(type ==1) {
                                request.param("pics", picPaths);
                            }
                            if(type ==2 && pic !=null) {
                                request.param("video", pic.videoAid);
                                request.param("pics", pic.thumbAid);
                            }
                            // The auth parameter is added only when the partner key resource is
                            // non-empty.
                            if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
                                request.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
                            }
                            if(!TextUtils.isEmpty(users)){
                                request.param("users", users);
                            }
                            netParams.setNetParams(request);
                            request.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if(result.success()){
                                        // After a successful post, the saved comment draft is
                                        // cleared and the saved @-user list is reset to an empty
                                        // JSON array.
                                        CacheUtils.putString(activity, CacheUtils.commentKey, "");
                                        CacheUtils.putString(activity, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                        // The sheet fields are null until a sheet has been opened
                                        // from this holder, and in that case only the draft is
                                        // cleared.
                                        if(commentAdapter!=null && commentListView!=null && detailCommtentCountV!=null) {
                                            Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
                                            commentAdapter.add(comment);
                                            commentListView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Scrolls 100 ms later, giving the list time to lay
                                                    // out the added row.
                                                    commentListView.smoothScrollToPosition(commentListView.getBottom());
                                                }
                                            },100);
                                            commentAdapter.notifyDataSetChanged();

                                            // Both labels show the item's comment_count plus one,
                                            // for example 20 becomes 21.
                                            tvCommentCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(videoListBean.show, "comment_count") + 1, "评论"));
                                            detailCommtentCountV.setText(SafeJsonUtil.getInteger(videoListBean.show, "comment_count") + 1+"评论");
                                        }
                                    }
                                }
                            });
                        }
                    };
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
                }
            });
        }

        /**
         * Sends the follow request for the tagged item's author as a GET with no progress dialog,
         * and hides the follow button only when the result reports success.
         */
        public void attentionToNet(){
            int position = (int) holderRootView.getTag();
            final VideoItem videoListBean = mVideoListBeanItems.get(position);
            Net net = Net.url("https://app.videoshow.example/mag/user/v1/UserRelation/fansAdd");
            net.showProgress(false);
            net.param("user_id", SafeJsonUtil.getString(videoListBean.show, "user.id"));
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()){
                        tvAttentionV.setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * These accessors expose the holder's views to callers outside the adapter.
         */
        public ViewGroup getContainerView() {
            return mRootView;
        }

        public View getCoverView() {
            return coverImage;
        }

        public ProgressBar getVideoProgress() {
            return videoProgress;
        }

        public SeekBar getSeekBar(){
            return seekBar;
        }

        public View getLoadingView() {
            return loadingView;
        }
    }

    /**
     * Callbacks that the holder uses for close, praise, content and share taps.
     */
    public interface LoadListener {
        void onLoadNextPage(String startId);

        /**
         * 关闭
         */
        void close();

        void onClickPraise();

        void onClickCommentDetail(String contentId,String userName,String content);

        void onClickComment(String contentId,String userName);

        void onShare(VideoItem videoListBean);

        void onClickContent(String content, List<Topic> topic, int digest, int top, String s);
    }

    /**
     * Replaces any earlier listener; passing null turns the forwarded taps into no-ops.
     */
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

}
