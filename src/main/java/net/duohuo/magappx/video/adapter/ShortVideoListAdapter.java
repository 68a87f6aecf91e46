/*
 * Runs a full-screen, vertically paged RecyclerView of short-video posts. Each bound row shows the
 * post's cover, author, text, counts, gift givers and goods card. Only the row passed to
 * setCurViewHolder drives the player, through the one shared UrlSource, so the host must call
 * setCurViewHolder before startCurVideoView, pauseCurVideoView or stopCurVideoView. Every click
 * handler in a holder finds its post through the position stored in the root view's tag, then
 * reads or changes that post's JSON in mItemList. It then either calls the host's LoadListener or
 * posts to the server itself. Binding the last row asks the listener for more posts, which the
 * host appends through addAll.
 */
package net.duohuo.magappx.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import com.aliyun.player.aliyunplayer.view.tipsview.TipsView;
import com.aliyun.player.aliyunplayer.widget.AliyunVodPlayerView;
import com.aliyun.player.source.UrlSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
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
import net.duohuo.magappx.video.videoplay.view.VideoPopupWindow;

/**
 * Holders are created from one layout and rebound to any position. All per-post state therefore
 * lives in mItemList's JSON or is looked up at click time, never kept in a holder across binds.
 */
public class ShortVideoListAdapter extends RecyclerView.Adapter<ShortVideoListAdapter.ViewHolder> {
    /**
     * The caller's list is stored by reference, not copied. addAll appends to it, and the praise,
     * gift and content handlers change the JSON of its entries in place, so a later rebind shows
     * the changed state.
     */
    private ArrayList<VideoItem> mItemList;

    /**
     * The holder that play, pause and stop act on. It stays null until setCurViewHolder is called.
     * The player listeners registered in startCurVideoView read this field when they fire, so they
     * act on whichever holder is current at that moment.
     */
    private ViewHolder mCurViewHolder;
    /**
     * Holders attached to the window, kept by the attach and detach callbacks so that stopAll can
     * reach each one.
     */
    List<ViewHolder> mViewHolderList;
    /**
     * Set in onPrepared when the current video lasts more than 15000 ms. The position callback
     * reads it to choose between the seek bar and the thin progress bar.
     */
    private boolean isLongVideo;
    /**
     * One source object is reused for every start. Each start rewrites its URI with the current
     * holder's video path before handing it to the player.
     */
    UrlSource urlSource = new UrlSource();
    /**
     * The list must not be null, because getItemCount reads its size. The context is only used to
     * build netParams.
     */
    public ShortVideoListAdapter(Context context, ArrayList<VideoItem> itemList) {
        mItemList = itemList;
        mViewHolderList = new ArrayList<ViewHolder>();
        netParams = new NetParams(context);
    }
    /**
     * Passed the comment publish request in openCommentPopup before that request is posted.
     */
    NetParams netParams;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_short_video, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Fills one row from the VideoItem at position, restarts the loading pulse and progress, and
     * asks for more posts when the last row is bound. Member badges, gift avatars and the goods
     * card are shown or hidden explicitly on every bind, because a recycled holder would otherwise
     * keep the previous post's widgets.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VideoItem itemView = mItemList.get(position);
        //1.0 加载视频 封面图
        holder.videoPath = SafeJsonUtil.getString(itemView.show,"video_url");
        // Only the first picture is used, both as the cover and as the source of the video's pixel
        // size. With an empty array this block is skipped, and a recycled holder keeps the cover
        // image and size it had before.
        JSONArray pics_arr = SafeJsonUtil.getJSONArray(itemView.show,"pics_arr");
        if(pics_arr.size()>0){
            holder.coverPath = SafeJsonUtil.getString((JSON) pics_arr.get(0),"url");
            holder.coverImage.loadView(holder.coverPath,R.color.grey_dark);
            // The first picture's pixel size sizes the cover so that it matches how the player
            // will scale the video.
            int itemW = SafeJsonUtil.getInteger((JSON) pics_arr.get(0),"width");
            int itemH =  SafeJsonUtil.getInteger((JSON) pics_arr.get(0),"height");
           int displayWidth = holder.displayWidth;
           int displayHeight = holder.displayHeight;

           // Sizing is skipped when any of the four sizes is zero. This also keeps the divisions
           // by itemW and itemH below from dividing by zero.
           if(itemW!=0&&itemH!=0&&displayHeight!=0&&displayWidth!=0){
               // This branch is for screens taller than 16:9. For example, a 1080x2340 display
               // gives a rate of about 2.17, against 1.78 for 16:9.
               if(holder.displayRate>holder.rate_16_9){
                   //竖屏且分辨率不低于 540x960 时铺满
                   if(itemH>itemW&&(float)itemH/itemW>1.75&&itemH>959&&itemW>539){

                       // Fill mode applies only to tall videos of at least 540x960 whose
                       // height-to-width ratio is above 1.75. For example, a 1080x1920 video
                       // (ratio 1.78) fills the screen, while 720x1080 (ratio 1.5) falls to the
                       // fit branch.
                       holder.videoView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

                       ViewGroup.LayoutParams layoutParams2 = holder.coverImage.getLayoutParams();
                       // The cover spans the display height plus the status bar and keeps the
                       // picture's aspect. With a 2340 display height, an 80 px status bar and a
                       // 1080x1920 picture, the height is 2420 and the width is 2420*1080/1920 =
                       // 1361.
                       layoutParams2.height = displayHeight+holder.statusHeight ;
                       layoutParams2.width = layoutParams2.height*itemW/itemH;
                       holder.coverImage.setLayoutParams(layoutParams2);
                   }else{
                       // Other videos on a tall screen fit inside it. The cover is made
                       // screen-wide with the picture's aspect, so a 1920x1080 picture on a
                       // 1080-wide display gets a height of 1080*1080/1920 = 607.
                       holder.videoView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                       ViewGroup.LayoutParams layoutParams2 = holder.coverImage.getLayoutParams();
                       layoutParams2.width = displayWidth;
                       layoutParams2.height = layoutParams2.width*itemH/itemW;
                       holder.coverImage.setLayoutParams(layoutParams2);
                   }
               }else{
                   // On screens no taller than 16:9 the player always fits the video. Only the
                   // cover's limiting side changes between the two cases below.
                   holder.videoView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                   if(itemH/itemW>displayHeight/displayWidth&&itemH>itemW){
                       ViewGroup.LayoutParams layoutParams2 = holder.coverImage.getLayoutParams();
                       // The cover takes the full display height, and its width follows the
                       // picture's aspect.
                       layoutParams2.height = displayHeight;
                       layoutParams2.width = layoutParams2.height*itemW/itemH;
                       holder.coverImage.setLayoutParams(layoutParams2);
                   }else {
                       ViewGroup.LayoutParams layoutParams2 = holder.coverImage.getLayoutParams();
                       // The cover takes the full display width, and its height follows the
                       // picture's aspect; integer math truncates the result.
                       layoutParams2.width = displayWidth;
                       layoutParams2.height = layoutParams2.width * itemH / itemW;
                       holder.coverImage.setLayoutParams(layoutParams2);
                   }
               }
           }
        }

        //2. 用户及文章信息
        holder.holderRootView.setTag(position);
        // The tag set just above holds this row's position. Every click handler in the holder
        // reads it back with an int cast to find its VideoItem.
        holder.tvUserName.setText("@"+ SafeJsonUtil.getString(itemView.show,"user.name"));
        // Badge icon URLs come as a JSON array string under user.member_group_ico and are parsed
        // into a list.
        List<String> memberList = SafeJsonUtil.parseList(SafeJsonUtil.getString(itemView.show, "user.member_group_ico"), String.class);

        if(memberList!=null&&memberList.size()>0){
            holder.llMemberGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < memberList.size(); i ++) {
                String   item = memberList.get(i);
                if(!TextUtils.isEmpty(item)){
                    // Badge views are reused across binds. An existing child at index i is shown
                    // and reloaded. A new view, 13dp high with a 5dp left margin, is appended only
                    // when the list is longer than the children already present.
                    if(i<holder.llMemberGroup.getChildCount()){
                        SimpleDraweeView fiv = (SimpleDraweeView) holder.llMemberGroup.getChildAt(i);
                        fiv.setVisibility(View.VISIBLE);
                        FrescoResizeUtil.loadPic(fiv, item);
                    }else {
                        SimpleDraweeView fiv = new SimpleDraweeView(holder.holderRootView.getContext());
                        LinearLayout.LayoutParams fiv_layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, IUtil.dip2px(holder.holderRootView.getContext(), 13));
                        fiv_layout.leftMargin = IUtil.dip2px(holder.holderRootView.getContext(), 5);
                        FrescoResizeUtil.loadPic(fiv, item);
                        holder.llMemberGroup.addView(fiv, fiv_layout);
                    }

                }
            }
            // Children past the list length are hidden. For example, a row that earlier showed
            // three badges and now gets one hides children 1 and 2.
            for (int i = memberList.size(); i < holder.llMemberGroup.getChildCount(); i ++) {
                View childAt = holder.llMemberGroup.getChildAt(i);
                childAt.setVisibility(View.GONE);
            }
        }else {
            // The whole badge row is hidden when the list is null or empty.
            holder.llMemberGroup.setVisibility(View.GONE);
        }
        holder.userAvatarV.loadCircleView(SafeJsonUtil.getString(itemView.show, "user.head"), R.color.image_def,true);
        String content = SafeJsonUtil.getString(itemView.show, "content");
        // Anchor markup is stripped first. Topic links and the digest and top marks are then
        // rendered into the styled text.
        content = TextFaceUtil.removeALabel(content);
        CharSequence text = TextFaceUtil.parseTopicDigestAndTop(content, SafeJsonUtil.parseList(itemView.show.getJSONArray("topic"), Topic.class),
                SafeJsonUtil.getInteger(itemView.show, "digest"), SafeJsonUtil.getInteger(itemView.show, "top"), "#F0CB37");

        holder.tvContent.setText(text);
        // LinkMovementMethod is what lets the clickable spans inside the text respond to taps.
        holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        TextFaceUtil.addLinks(holder.tvContent);
        TextFaceUtil.stripUnderlines(holder.tvContent, "#F8DA1D");
        // The text view is hidden when the rendered text is empty, so it takes no space.
        holder.tvContent.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // The praise icon reflects is_applaud. The praise handlers below flip both this flag and
        // the icon together.
        holder.ivPraise.setImageResource(SafeJsonUtil.getBoolean(itemView.show, "is_applaud") ? R.drawable.video_icon_fab_f : R.drawable.video_icon_fab_n);
        SafeJsonUtil.getInteger(itemView.show, "applaud_count");
        // Counts go through NumberUtil.numberHandle together with a label, which is used to render
        // the count text.
        holder.tvPraiseCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(itemView.show, "applaud_count"), "点赞"));
        holder.tvCommentCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(itemView.show, "comment_count"), "评论"));
        holder.circleNameBottomV.setText(SafeJsonUtil.getString(itemView.circle, "name"));
        // The circle label is hidden when the post has no circle name.
        holder.circleNameBottomV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(itemView.circle, "name")) ? View.GONE : View.VISIBLE);


        // Compares the author's id with the logged-in user's id to decide whether the post is the
        // viewer's own.
        boolean isSelf = SafeJsonUtil.getInteger(itemView.show, "user.id")
                == Ioc.get(UserPreference.class).userId;
        //显示关注
        holder.tvAttentionV.setVisibility(SafeJsonUtil.getBoolean(itemView.show, "is_fans") || isSelf ? View.GONE : View.VISIBLE);
        //3. gift
        JSONArray giftInfo = SafeJsonUtil.getJSONArray(itemView.gift, "gift_info");
        // Gift avatar slots are the fixed children of llGiftBox and are never added to. The number
        // filled is the smaller of the giver count and the slot count, so 5 givers and 3 slots
        // fill 3.
        int hasGiftChild  = giftInfo.size()>holder.llGiftBox.getChildCount()?holder.llGiftBox.getChildCount():giftInfo.size();
        // Givers are shown only when gifting is open and at least one slot gets filled.
        boolean hasGift = hasGiftChild >0&&SafeJsonUtil.getBoolean(itemView.gift, "is_open_gift");
        if(hasGift) {
            for (int i = 0; i <hasGiftChild; i++) {
                JSONObject usesInfo = SafeJsonUtil.getJSONObjectFromArray(giftInfo, i);
                FrescoImageView iv = (FrescoImageView)holder.llGiftBox.getChildAt(i);
                iv.setVisibility(View.VISIBLE);
                iv.loadCircleView(SafeJsonUtil.getString(usesInfo, "from_user_head"), R.color.transparent, true);
            }
        }
            // This loop runs whatever hasGift is, and hides every slot from index hasGiftChild on.
            for (int i = hasGiftChild; i < holder.llGiftBox.getChildCount(); i ++) {
                View childAt = holder.llGiftBox.getChildAt(i);
                childAt.setVisibility(View.GONE);
            }


        // The share icon switches to its red variant when the post carries a red packet.
        boolean has_red_packet = SafeJsonUtil.getBoolean(itemView.red_packet, "has_red_packet");
        holder.ivShare.setImageResource(has_red_packet ? R.drawable.video_icon_share_red : R.drawable.video_icon_share);
        holder.ivGiftIconV.setVisibility(hasGift?View.VISIBLE:View.GONE);
        // The gift button depends only on is_open_gift. The giver icon and the count badge also
        // need hasGift.
        holder.ivGift.setVisibility(SafeJsonUtil.getBoolean(itemView.gift, "is_open_gift")?View.VISIBLE:View.GONE);
        // Gives the giver count an oval background 15dp across.
        ShapeUtil.shapeOval(holder.giftUserNumV, IUtil.dip2px(holder.holderRootView.getContext(), 15),"#7a000000");
        holder.giftUserNumV.setText(SafeJsonUtil.getString(itemView.gift, "gift_giving_user_num"));
        holder.giftUserNumV.setVisibility(hasGift?View.VISIBLE:View.GONE);
        //4. goods
        final JSONObject goodsJo = SafeJsonUtil.getJSONObject(itemView.show, "goods_info");
        // The goods card appears only for a non-empty goods_info object. Its click opens that
        // object's link through UrlScheme, and it is re-registered on every bind so that it points
        // at the current post.
        if(goodsJo!=null&&goodsJo.size()>0) {
            holder.llGoodsV.setVisibility(View.VISIBLE);
            holder.goodPicV.asCircle(2);
            holder.goodPicV.loadView(SafeJsonUtil.getString(goodsJo,"cover"),R.color.image_def);
            holder.goodTitleV.setText(SafeJsonUtil.getString(goodsJo,"title"));
            holder.goodCostV.setText(SafeJsonUtil.getString(goodsJo,"price"));
            holder.llGoodsV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(holder.holderRootView.getContext(),SafeJsonUtil.getString(goodsJo,"linkurl"));
                }
            });
        }else {
            holder.llGoodsV.setVisibility(View.GONE);
        }
        // Each bind restarts the loading indicator. The animator left from an earlier bind of this
        // holder is cancelled first, so two animators never drive the same view.
        holder.loadingView.setVisibility(View.VISIBLE);
        if (holder.loadingAnimator != null) {
            holder.loadingAnimator.cancel();
        }
        // Pulses the loading view's horizontal scale from 0.5 to 1 every 500 ms, without end.
        // onPrepared in startCurVideoView hides the view and cancels the pulse.
        final ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(holder.loadingView,"scaleX", 0.5f, 1f);
        holder.loadingAnimator = rotationAnimator;
        rotationAnimator.setDuration(500);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.start();
        // Clears any progress left from the post this holder showed before.
        holder.videoProgress.setProgress(0);
        // Binding the last position passes that post's id to onLoadNextPage. This fires on every
        // bind of that row, so the listener has to cope with repeated calls for the same id.
        if (position == getItemCount() - 1) {
            if (loadListener != null) {
                loadListener.onLoadNextPage(SafeJsonUtil.getString(itemView.show, "id"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // The contains check keeps a repeated attach callback from adding the same holder twice.
        if (mViewHolderList != null&&!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        if (mViewHolderList != null) {
            // Detached holders leave the list, so stopAll only reaches holders that are currently
            // attached.
            mViewHolderList.remove(holder);
        }
    }

    /**
     * Chooses the row that the play controls act on. It must be called before startCurVideoView,
     * which does nothing while no holder is current.
     */
    public void setCurViewHolder(ViewHolder mCurViewHolder) {
        this.mCurViewHolder = mCurViewHolder;
    }

    /**
     * 播放视频
     */
    public void startCurVideoView() {
        // Does nothing when no holder is current or its player is already playing, so a repeated
        // call does not reload the source.
        if (mCurViewHolder != null && !mCurViewHolder.videoView.isPlaying()) {
            //初始化播放器
            mCurViewHolder.pausePlayImage.setVisibility(View.GONE);
            mCurViewHolder.seekBar.setVisibility(View.GONE);
            // The player's own control bar stays hidden. Pause and resume go through the tap
            // handler on topView instead.
            mCurViewHolder.videoView.setControlBarCanShow(false);
            mCurViewHolder.videoView.setKeepScreenOn(true);
            mCurViewHolder.videoView.setAutoPlay(true);
            mCurViewHolder.videoView.setCirclePlay(true);

            mCurViewHolder.videoView.setCoverUri(mCurViewHolder.coverPath);
            // The shared source is pointed at this holder's video before the player receives it.
            urlSource.setUri(mCurViewHolder.videoPath);

            mCurViewHolder.videoView.setLocalSource(urlSource);
            mCurViewHolder.videoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    //循环播放
                }
            });
            mCurViewHolder.videoView.setOnTipClickListener(new TipsView.OnTipClickListener() {
                @Override
                public void onContinuePlay() {

                }

                @Override
                public void onStopPlay() {

                }

                @Override
                public void onRefreshSts() {

                }

                @Override
                public void onWait() {

                }

                @Override
                public void onRetryPlay(int v) {
                    //视频手动重试
                    mCurViewHolder.videoView.start();
                }

                @Override
                public void onExit() {

                }

                @Override
                public void onReplay() {

                }
            });
            mCurViewHolder.videoView.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    // Once the video is prepared, the cover and the loading pulse go away.
                    mCurViewHolder.coverImage.setVisibility(View.GONE);
                    mCurViewHolder.loadingView.setVisibility(View.GONE);
                    if (mCurViewHolder.loadingAnimator != null) {
                        mCurViewHolder.loadingAnimator.cancel();
                    }
                    // A length over 15000 ms makes the seek bar visible. A 20 s video gets the
                    // draggable bar, while a 10 s video keeps only the thin progress bar.
                    isLongVideo = mCurViewHolder.videoView.getDuration()>1000*15;
                    mCurViewHolder.seekBar.setVisibility(isLongVideo ?View.VISIBLE:View.GONE);
                }
            });
            mCurViewHolder.videoView.setOnVideoCurrentPosition(new AliyunVodPlayerView.OnVideoCurrentPosition() {
                @Override
                public void onVideoCurrentPosition(long currentPosition) {
                    // The zero check keeps the percentage from dividing by zero. The position is
                    // taken modulo the duration, so at 12500 ms of a 10000 ms clip the bar shows
                    // 2500*100/10000 = 25.
                    if(mCurViewHolder.videoView.getDuration()>0){
                        int percent = (int)((currentPosition%mCurViewHolder.videoView.getDuration())*100/mCurViewHolder.videoView.getDuration());
                        if(isLongVideo){
                            mCurViewHolder.seekBar.setProgress(percent);
                        }else {
                            mCurViewHolder.videoProgress.setProgress(percent);
                        }
                    }
                }
            });
            mCurViewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeks only when the user releases the bar, treating its progress as a
                    // percentage of the duration. A progress of 40 on a 30000 ms video seeks to
                    // 12000 ms.
                    mCurViewHolder.videoView.seekTo(mCurViewHolder.videoView.getDuration()*seekBar.getProgress()/100);
                }
            });
        }
    }

    /**
     * 暂停视频
     */
    public void pauseCurVideoView() {
        if (mCurViewHolder != null) {
            // Pauses only. The cover and the source are left as they are, so a later start resumes
            // the same video.
            mCurViewHolder.videoView.pause();
        }
    }


    /**
     * 停止当前播放的视频
     */
    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            // Stops the player and shows the cover again, which onPrepared or the first-frame
            // listener had hidden.
            mCurViewHolder.videoView.onStop();
            mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a page of posts; null is ignored. The append holds the adapter's lock, but
     * notifyDataSetChanged runs outside it and rebinds every row, so this belongs on the main
     * thread.
     */
    public void addAll(List result) {
        if (result == null) {
            return;
        }
        synchronized (this) {
            mItemList.addAll(result);
        }
        notifyDataSetChanged();
    }
    /**
     * 停止所有播放的视频
     */
    public void stopAll() {
        // Stops the player of every attached holder, not only the current one. Unlike
        // stopCurVideoView, it leaves the covers hidden.
        for (ViewHolder viewHolder : mViewHolderList) {
            viewHolder.videoView.onStop();
        }
    }

    /**
     * The adapter checks this for null before each call, so it may stay unset.
     */
    public LoadListener loadListener;

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Callbacks the host implements for praise, content, share and close taps, and for loading
     * more posts from the last post's id.
     */
    public interface LoadListener {

        void onClickPraise();

        void onClickComment(String content_id, String username);

        void onClickCommentDetail(String content_id, String username, String comment_count);

        void onClickContent(String content, List<Topic> topicList, int digest, int top, String circleColor);

        void onLoadNextPage(String cid);

        void onShare(VideoItem videoItem);

        void close();
    }

    /**
     * Finds one row's widgets and wires every listener once, at construction. Because a holder is
     * rebound to different positions, each handler looks up its post at click time from the root
     * view's tag rather than capturing it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //视频播放
        AliyunVodPlayerView videoView;
        FrescoImageView coverImage;
        TextView nameText;
        TextView detailText;
        ImageView pausePlayImage;
        LikeLayout topView;

        //点赞、分享、评论
        ImageView ivCloseWindow;
        LinearLayout llPraise;
        LinearLayout llComment;
        @BindView(R.id.blank_for_statue)
        View blankForStatusV;
        //内容显示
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
        TextView tvShare;
        //打赏
        ImageView ivGift;
        LinearLayout llGiftBox;
        TextView giftUserNumV;
        ImageView ivGiftIconV;
        ProgressBar videoProgress;
        //商品相关
        LinearLayout llGoodsV;
        FrescoImageView goodPicV;
        TextView goodTitleV;
        TextView goodCostV;
        //会员等级相关
        LinearLayout llMemberGroup;

        /**
         * State of the comment panel most recently opened from this holder. The comment-success
         * callback in openCommentPopup uses these, but only when all three are non-null, to append
         * the new comment and update the count text.
         */
        IncludeEmptyAdapter commentAdapter;
        MagListView commentListView;
        private TextView detailCommtentCountV;
        View holderRootView;
        View loadingView;
        /**
         * The loading pulse of the current bind, kept so that the next bind or onPrepared can
         * cancel it.
         */
        ObjectAnimator loadingAnimator;

        /**
         * Display size and shape, captured once per holder at construction and used by
         * onBindViewHolder to size the cover.
         */
        public int displayWidth ;
        public int displayHeight ;
        public float displayRate ;
        public float rate_16_9 ;
        public int statusHeight;

        /**
         * Set by onBindViewHolder and read by startCurVideoView when this holder becomes current.
         */
        String coverPath;
        String videoPath;

        /**
         * Shown only for videos longer than 15 s. Its release handler seeks the player.
         */
        SeekBar seekBar;

        public ViewHolder(View view) {
            super(view);
            // Must run before anything else, so that blankForStatusV is bound before it is used
            // below.
            ButterKnife.bind(this, view);
            holderRootView = view;
            videoView = (AliyunVodPlayerView) view.findViewById(R.id.video_texture_view);
            coverImage = (FrescoImageView) view.findViewById(R.id.cover_image);
            nameText = (TextView) view.findViewById(R.id.name_text);
            detailText = (TextView) view.findViewById(R.id.detail_text);
            pausePlayImage = (ImageView) view.findViewById(R.id.image_pause_play);
            topView = (LikeLayout) view.findViewById(R.id.top_view);
            ivCloseWindow = view.findViewById(R.id.iv_close_window);
            llPraise = view.findViewById(R.id.ll_praise);
            llComment = view.findViewById(R.id.ll_comment);
            tvContent = view.findViewById(R.id.tv_content);
            tvUserName = view.findViewById(R.id.tv_username);
            ivPraise = view.findViewById(R.id.iv_praise);
            tvPraiseCount = view.findViewById(R.id.tv_praise_count);
            tvCommentCount = view.findViewById(R.id.tv_comment_count);
            circleNameBottomV = view.findViewById(R.id.circle_name_bottom);
            userAvatarV = view.findViewById(R.id.user_avatar);
            tvAttentionV = view.findViewById(R.id.tv_attention);
            llCommentDetail = view.findViewById(R.id.ll_comment_detail);
            ivShare = view.findViewById(R.id.iv_share);
            ivShareNavi = view.findViewById(R.id.iv_share_navi);
            ivGift = view.findViewById(R.id.iv_gift);
            videoProgress = view.findViewById(R.id.video_progress);
            llGiftBox = view.findViewById(R.id.ll_gift_box);
            giftUserNumV = view.findViewById(R.id.gift_user_num);
            ivGiftIconV = view.findViewById(R.id.iv_gift_icon);
            llGoodsV = view.findViewById(R.id.ll_goods);
            goodPicV = view.findViewById(R.id.good_pic);
            goodTitleV = view.findViewById(R.id.good_title);
            goodCostV = view.findViewById(R.id.good_cost);
            tvShare = view.findViewById(R.id.tv_share);
            llMemberGroup = view.findViewById(R.id.ll_member_group);
            seekBar = (SeekBar) view.findViewById(R.id.controller_progress_bar);
            // Height over width, e.g. 2340/1080 ≈ 2.17. The float cast keeps the fraction, which
            // integer division would drop.
            this. displayRate  = ((float)IUtil.getDisplayHeight())/IUtil.getDisplayWidth();
            this.rate_16_9 = 16f/9;

            this.displayWidth = IUtil.getDisplayWidth();
            this.displayHeight = IUtil.getDisplayHeight();

            tvPraiseCount.setShadowLayer(8f,3f,3f,R.color.grey_shallow);
            tvCommentCount.setShadowLayer(8f,3f,3f,R.color.grey_shallow);
            tvShare.setShadowLayer(8f,3f,3f,R.color.grey_shallow);
            statusHeight = IUtil.getStatusHeight();
            // From KITKAT on, the blank view is shown and given the status bar height. That height
            // is applied through setLayoutParams only when it lies strictly between 18dp and 50dp;
            // for example, 72 px at density 3 is 24dp and passes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                blankForStatusV.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = blankForStatusV.getLayoutParams();
                layoutParams.height = statusHeight;
                if(layoutParams.height<IUtil.dip2px(holderRootView.getContext(),50)&&layoutParams.height>IUtil.dip2px(holderRootView.getContext(),18)) {
                    blankForStatusV.setLayoutParams(layoutParams);
                }
            }
            loadingView = view.findViewById(R.id.loading_view);
            // The cover is also hidden on the first rendered frame, in addition to onPrepared.
            videoView.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
                @Override
                public void onRenderingStart() {
                    coverImage.setVisibility(View.GONE);
                }
            });
            // Opens a popup comment panel for the tapped post. It builds a paged comment adapter,
            // a hot-comments header and a poster/sort choice header, then starts loading. The
            // adapter, the list and the count view are kept on the holder so that a comment posted
            // through openCommentPopup can be appended to this panel.
            llCommentDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = (int) holderRootView.getTag();
                    // The current activity from Ioc, not the row's context, inflates and shows the
                    // popup.
                    final Activity contextA = Ioc.getCurrentActivity();
                    String username = SafeJsonUtil.getString(mItemList.get(itemPosition).show,"user.name");
                    String contentId = SafeJsonUtil.getString(mItemList.get(itemPosition).show,"id");
                    int commentCount = SafeJsonUtil.getInteger(mItemList.get(itemPosition).show,"comment_count");
                    //打开评论
                    ViewGroup popView = (ViewGroup) LayoutInflater.from(contextA).inflate(R.layout.video_list_comment,null,
                            false);

                    VideoPopupWindow videoPopupWindow = new VideoPopupWindow(contextA, popView);

                    commentAdapter = new IncludeEmptyAdapter(contextA, "https://api.host.example/mag/circle/v2/show/showCommentv2", "comment");
                    final ShowHotCommentDataView showHotCommentDataView = new ShowHotCommentDataView(contextA);
                    showHotCommentDataView.setAdapter(commentAdapter);

                    final ShowCommentChoiceDataView showCommentChoiceDataView = new ShowCommentChoiceDataView(contextA);
                    showCommentChoiceDataView.setData(2);
                    // Each choice change sets or replaces one request parameter on the adapter and
                    // then calls refresh.
                    showCommentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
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
                        public void order(boolean isUp) {
                            // The order choice maps to sort=asc or sort=desc.
                            commentAdapter.param("sort", isUp ? "asc" : "desc");
                            commentAdapter.refresh();
                        }
                    });
                    //底部输入框弹出层
                    LinearLayout llPopComment = (LinearLayout) popView.findViewById(R.id.ll_pop_comment);
                    // Tapping the panel's input bar opens the same comment editor as the row's
                    // comment button.
                    llPopComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCommentPopup();
                        }
                    });

                    detailCommtentCountV = (TextView) popView.findViewById(R.id.comment_count);
                    detailCommtentCountV.setText(commentCount +"条评论");
                    commentListView = (MagListView) popView.findViewById(R.id.listview);
                    // The hot-comments header goes above the choice header, and both sit above the
                    // comment rows.
                    commentListView.addHeaderView(showHotCommentDataView.getRootView());
                    commentListView.addHeaderView(showCommentChoiceDataView.getRootView());
                    commentAdapter.hideProgress();
                    // The praise and comment-praise endpoints are stored in the adapter under the
                    // commenttag key.
                    final CommentInfo commentInfo = new CommentInfo();
                    commentInfo.setApplaudAddUrl("https://api.host.example/mag/circle/v1/show/contentAddApplaud");
                    commentInfo.setApplaudCancelUrl("https://api.host.example/mag/circle/v1/show/contentCancelApplaud");
                    commentInfo.setCommentApplaudAddUrl(
                            "https://api.host.example/mag/circle/v1/show/applaudComment");
                    commentInfo.setCommentApplaudCancelUrl(
                            "https://api.host.example/mag/circle/v1/show/cancelApplaudComment");
                    commentAdapter.set("commenttag", commentInfo);
                    commentAdapter.set("listView", commentListView);
                    commentAdapter.set("EMPTY_KEY_HINT","暂无回复");
                    commentAdapter.set("EMPTY_KEY_PIC",R.drawable.exception_no_comment);
                    // content_id limits the comment request to this post. next() then starts
                    // loading, and auto-load is turned on for the list.
                    commentAdapter.param("content_id", contentId);
                    commentListView.setAdapter(commentAdapter);
                    commentAdapter.next();
                    commentListView.setAutoLoad();
                    commentAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {

                        @Override
                        public void onLoadSuccess(Task task, int page) {
                            // Only the first page carries the is_open_comment_lzl value, stored in
                            // the adapter, and the hot_list, which fills the hot header. Later
                            // pages skip this step.
                            if (page == 1) {
                                Result result = task.getResult();
                                if (result.success()) {
                                    commentAdapter.set("is_open_comment_lzl",
                                            SafeJsonUtil.getString(result.json(), "is_open_comment_lzl"));
                                    List<Comment> commentList = SafeJsonUtil.parseList(
                                            result.json().getString("hot_list"), Comment.class);
                                    showHotCommentDataView.setData(commentList);
                                }
                            }
                        }
                    });
                    videoPopupWindow.show(contextA);
                }
            });

            // Splits taps on the video area: a single tap toggles play and pause, and a double tap
            // drops a heart at the touch point and praises the post.
            final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(holderRootView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {   //区分双击跟单击.
                    // A single tap confirmed within 600 ms of the last double tap is ignored, so a
                    // double tap does not also toggle playback.
                    if (Math.abs(System.currentTimeMillis() - doubleTime) < 600) {//双击了
                        return true;
                    }
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        pausePlayImage.setVisibility(View.VISIBLE);
                    } else {
                        videoView.start();
                        pausePlayImage.setVisibility(View.GONE);
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {//双击显示赞
                    doubleTime = System.currentTimeMillis();
                    // The heart is placed at the x and y of the down event that onDoubleTap
                    // receives.
                    if (e.getAction() == MotionEvent.ACTION_DOWN) {
                        topView.addHeartView(e.getX(), e.getY());
                        doubleClickPraiseToNet();
                    }
                    return true;
                }
            });

            topView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch is forwarded to the detector and consumed, so no touch on
                    // topView reaches views behind it.
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });

            ivCloseWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        // Closing is left to the host.
                        loadListener.close();
                    }
                }
            });
            // This is set after ButterKnife.bind, so it replaces the praiseClick binding on
            // ll_praise. Taps on ll_praise go to the host, while iv_praise still runs praiseClick.
            llPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.onClickPraise();
                    }
                }
            });
            llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the comment editor for this post.
                    openCommentPopup();
                }
            });
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the host the content with anchor markup removed, plus the topic list
                    // and the digest and top flags.
                    if (loadListener != null) {
                        int itemPosition = (int) holderRootView.getTag();
                        VideoItem videoItem = mItemList.get(itemPosition);
                        String content = SafeJsonUtil.getString(videoItem.show, "content");
                        content = TextFaceUtil.removeALabel(content);
                        loadListener.onClickContent(content,SafeJsonUtil.parseList(videoItem.show.getJSONArray("topic"), Topic.class),
                                SafeJsonUtil.getInteger(videoItem.show, "digest"), SafeJsonUtil.getInteger(videoItem.show, "top"), "#F5A623");
                    }
                }
            });

            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = (int) holderRootView.getTag();
                    // Opens the author's home page using the author id from the post JSON.
                    UrlSchemeProxy.userHome(holderRootView.getContext()).userId(SafeJsonUtil.getString(mItemList.get(itemPosition).show,
                            "user.id")).go();
                }
            });
            circleNameBottomV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = (int) holderRootView.getTag();
                    // Opens the circle's link through UrlScheme.
                    UrlScheme.toUrl(holderRootView.getContext(),SafeJsonUtil.getString(mItemList.get(itemPosition).circle,"link"));
                }
            });

            userAvatarV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = (int) holderRootView.getTag();
                    UrlSchemeProxy.userHome(holderRootView.getContext()).userId(SafeJsonUtil.getString(mItemList.get(itemPosition).show,
                            "user.id")).go();
                }
            });
            // The follow button posts the follow request for the author.
            tvAttentionV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attentionToNet();
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three share controls hand the whole VideoItem to the host.
                    if (loadListener != null) {
                        int itemPosition = (int) holderRootView.getTag();
                        loadListener.onShare(mItemList.get(itemPosition));
                    }
                }
            });
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        int itemPosition = (int) holderRootView.getTag();
                        loadListener.onShare(mItemList.get(itemPosition));
                    }
                }
            });
            ivShareNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        int itemPosition = (int) holderRootView.getTag();
                        loadListener.onShare(mItemList.get(itemPosition));
                    }
                }
            });
            // Opens the gift window only when is_open_gift reads as 1. After a gift is given, the
            // returned JSON replaces the post's gift object, and the giver slots, count and icon
            // are redrawn with the same rules as onBindViewHolder.
            ivGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int itemPosition = (int) holderRootView.getTag();
                    String userId = SafeJsonUtil.getString(mItemList.get(itemPosition).show, "user.id");
                    String contentId = SafeJsonUtil.getString(mItemList.get(itemPosition).show, "id");
                    if (SafeJsonUtil.getInteger(mItemList.get(itemPosition).gift, "is_open_gift") == 1) {
                        GiftPopWindow pop = new GiftPopWindow(Ioc.getCurrentActivity() , userId,contentId, 3);
                        pop.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                            @Override
                            public void onGivingGiftListener(JSONObject jsonObject) {
                                if(jsonObject!=null)
                                    mItemList.get(itemPosition).gift = jsonObject;
                                JSONArray giftInfo = SafeJsonUtil.getJSONArray(jsonObject, "gift_info");
                                // Same slot cap as in onBindViewHolder: at most as many givers as
                                // llGiftBox has children.
                                int hasGiftChild  = giftInfo.size()>llGiftBox.getChildCount()?llGiftBox.getChildCount():giftInfo.size();
                                boolean hasGift = hasGiftChild >0&&SafeJsonUtil.getBoolean(jsonObject, "is_open_gift");
                                if(hasGift) {
                                    for (int i = 0; i <hasGiftChild; i++) {
                                        JSONObject usesInfo = SafeJsonUtil.getJSONObjectFromArray(giftInfo, i);
                                        FrescoImageView iv = (FrescoImageView)llGiftBox.getChildAt(i);
                                        iv.setVisibility(View.VISIBLE);
                                        iv.loadCircleView(SafeJsonUtil.getString(usesInfo, "from_user_head"), R.color.transparent, true);
                                    }
                                }
                                for (int i = hasGiftChild; i < llGiftBox.getChildCount(); i ++) {
                                    View childAt = llGiftBox.getChildAt(i);
                                    childAt.setVisibility(View.GONE);
                                }
                                ShapeUtil.shapeOval(giftUserNumV, IUtil.dip2px(holderRootView.getContext(), 15),"#7a000000");
                                giftUserNumV.setText(SafeJsonUtil.getString(jsonObject, "gift_giving_user_num"));
                                giftUserNumV.setVisibility(hasGift?View.VISIBLE:View.GONE);
                                ivGiftIconV.setVisibility(hasGift?View.VISIBLE:View.GONE);
                            }

                            @Override
                            public void onUserGivingGiftListener(JSONObject jsonObject) {

                            }
                        });
                        pop.show(Ioc.getCurrentActivity());

                    }
                }
            });
        }

        /**
         * Time of the last double tap, read by onSingleTapConfirmed to drop the tap that follows
         * it.
         */
        private long doubleTime;

        /**
         * Bound by ButterKnife to the giver count, the avatar box and the gift icon. It opens the
         * link in the post's gift object.
         */
        @OnClick({R.id.gift_user_num, R.id.ll_gift_box, R.id.iv_gift_icon})
        public void giftBoxClick() {
            int itemPosition = (int) holderRootView.getTag();
            UrlScheme.toUrl(holderRootView.getContext(), SafeJsonUtil.getString(mItemList.get(itemPosition).gift, "link"));
        }

        //双击屏幕点赞
        public void doubleClickPraiseToNet() {
            // Double-tap praise only ever adds a praise. Taps that OnClickUtil counts as too fast
            // are dropped here, and the login callback returns early when the post is already
            // praised.
            if (OnClickUtil.isFastDoubleClick()) {
                return;
            }
            // The position is captured before the login step, so the callback praises the row that
            // was tapped.
            final int itemPosition = (int) holderRootView.getTag();
            // The row's context is cast to Activity, so the row must be hosted directly in an
            // activity.
            UserApi.afterLogin((Activity) holderRootView.getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    boolean is_applaud = SafeJsonUtil.getBoolean(mItemList.get(itemPosition).show,
                            "is_applaud");
                    if (is_applaud) {
                        return;
                    }
                    final int count =
                            SafeJsonUtil.getInteger(mItemList.get(itemPosition).show, "applaud_count");
                    MagAnimationHelper.alphaAnimation(ivPraise);

                    // The flag, count, label and icon change before the request is posted. For
                    // example, applaud_count 9 is stored and shown as 10.
                    mItemList.get(itemPosition).show.put("is_applaud", !is_applaud);
                    mItemList.get(itemPosition).show.put("applaud_count", !is_applaud ? count + 1 : count - 1);
                    tvPraiseCount.setText(
                            NumberUtil.numberHandle(!is_applaud ? count + 1 : count - 1, "点赞"));
                    ivPraise.setImageResource(!is_applaud ? R.drawable.video_icon_fab_f : R.drawable.video_icon_fab_n);
                    Net contentAddApplaud =
                            Net.url("https://api.host.example/mag/circle/v1/show/contentAddApplaud");
                    contentAddApplaud.param("content_id", SafeJsonUtil.getString(mItemList.get(itemPosition).show, "id"));
                    contentAddApplaud.showProgress(false);
                    contentAddApplaud.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {

                            }
                        }
                    });
                }
            });
        }

        /**
         * Toggles praise after login. The new flag and count are written into the post's JSON and
         * shown at once, then the cancel endpoint is posted if the post was praised before, the
         * add endpoint otherwise. For example, praised with 10 becomes unpraised with 9.
         */
        @OnClick({R.id.ll_praise, R.id.iv_praise})
        public void praiseClick(View view) {
            if (OnClickUtil.isFastDoubleClick()) {
                return;
            }

            final View v = view;
            final int itemPosition = (int) holderRootView.getTag();
            UserApi.afterLogin((Activity) holderRootView.getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    boolean is_applaud = SafeJsonUtil.getBoolean(mItemList.get(itemPosition).show, "is_applaud");
                    final int count =
                            SafeJsonUtil.getInteger(mItemList.get(itemPosition).show, "applaud_count");
                    // Only the icon fades; a tap on the row area skips the animation.
                    if(v.getId() == R.id.iv_praise) {
                        MagAnimationHelper.alphaAnimation(v);
                    }
                    mItemList.get(itemPosition).show.put("is_applaud", !is_applaud);
                    mItemList.get(itemPosition).show.put("applaud_count", !is_applaud ? count + 1 : count - 1);
                    tvPraiseCount.setText(NumberUtil.numberHandle(!is_applaud ? count + 1 : count - 1, "点赞"));
                    ivPraise.setImageResource(!is_applaud ? R.drawable.video_icon_fab_f : R.drawable.video_icon_fab_n);
                    Net contentAddApplaud =   Net.url(is_applaud? "https://api.host.example/mag/circle/v1/show/contentCancelApplaud": "https://api.host.example/mag/circle/v1/show/contentAddApplaud");
                    contentAddApplaud.param("content_id", SafeJsonUtil.getString(mItemList.get(itemPosition).show, "id"));
                    contentAddApplaud.showProgress(false);
                    contentAddApplaud.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {

                            }
                        }
                    });
                }
            });

        }

        /**
         * Opens the comment editor activity after login and installs the static callback on
         * CommonCommentActivity that posts the comment for this row's post. Because the callback
         * is static, the holder that opened the editor last owns it.
         */
        public void openCommentPopup() {
            // Position, author name and post id are captured before login, so the callback posts
            // against the row that was tapped.
            final int itemPosition = (int) holderRootView.getTag();
            final Activity contextA = Ioc.getCurrentActivity();
            final String username = SafeJsonUtil.getString(mItemList.get(itemPosition).show,"user.name");
            final String contentId = SafeJsonUtil.getString(mItemList.get(itemPosition).show,"id");
            UserApi.afterLogin(contextA, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    Intent intent = new Intent(contextA, CommonCommentActivity.class);
                    intent.putExtra("picupload", "open");
                    intent.putExtra("uploadType", "1");
                    // The editor's hint names the author only when the author has a name.
                    if (!TextUtils.isEmpty(username)) {
                        intent.putExtra("hint", "回复" + username+":");
                    }

                    CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                        @Override
                        public void onCommentSuccess(String content, String picAids, String atUsers, final int type,
                                                     RichContent.Pic pic) {
                            UserPreference userPreference = Ioc.get(UserPreference.class);
                            Net commentPublish = Net.url("https://api.host.example/mag/circle/v2/show/contentAddComment");
                            commentPublish.param("content", content);
                            commentPublish.param("content_id", contentId);
                            // Type 1 attaches the picture ids. Type 2 attaches a video and its
                            // thumbnail taken from pic, but only when pic is non-null.
                            if(type==1){
                                commentPublish.param("pics", picAids);
                            }
                            if(type==2&&pic!=null){
                                commentPublish.param("video", pic.videoAid);
                                commentPublish.param("pics", pic.thumbAid);
                            }
                            String keyString =
                                    Ioc.getApplicationContext().getString(R.string.android_partner_key);
                            // The auth parameter is added only when the partner key resource is
                            // non-empty.
                            if (!TextUtils.isEmpty(keyString)) {
                                commentPublish.param("auth", Ioc.get(ITongdunOperation.class).onEvent(Ioc.getApplicationContext()));
                            }
                            if (!TextUtils.isEmpty(atUsers)) {
                                commentPublish.param("users", atUsers);
                            }
                            netParams.setNetParams(commentPublish);
                            commentPublish.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()){
                                        // On success, the cached draft text is cleared and the
                                        // cached at-users are reset to an empty JSON array.
                                        CacheUtils.putString(contextA, CacheUtils.commentKey,
                                                "");
                                        CacheUtils.putString(contextA, CacheUtils.commentAtUsers,
                                                new JSONArray().toJSONString());
                                        // The new comment is appended only if a comment panel has
                                        // been opened from this holder. The scroll is posted 100
                                        // ms later, so it runs after the list has taken the new
                                        // row.
                                        if(commentAdapter!=null&&commentListView!=null&&detailCommtentCountV !=null) {
                                            Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
                                            commentAdapter.add(comment);
                                            commentListView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    commentListView
                                                            .smoothScrollToPosition(commentListView.getBottom());
                                                }
                                            }, 100);
                                            commentAdapter
                                                    .notifyDataSetChanged();
                                            // Both labels show the stored comment_count plus one;
                                            // with 7 stored, they show 8.
                                            tvCommentCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(mItemList.get(itemPosition).show, "comment_count")+1,"评论"));
                                            detailCommtentCountV.setText((SafeJsonUtil.getInteger(mItemList.get(itemPosition).show, "comment_count")+1) +"评论");
                                        }
                                    }
                                }
                            });
                        }
                    };

                    contextA.startActivity(intent);
                    contextA.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
            });
        }
        /**
         * Follows the post's author with a GET request. The follow button is hidden once the
         * server reports success.
         */
        public void attentionToNet(){
            final int itemPosition = (int) holderRootView.getTag();
            Net applaudAdd = Net.url("https://api.host.example/mag/user/v1/UserRelation/fansAdd");
            applaudAdd.showProgress(false);
            applaudAdd.param("user_id",  SafeJsonUtil.getString(mItemList.get(itemPosition).show, "user.id"));
            applaudAdd.get(new Task<Result>() {

                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        tvAttentionV.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

}
