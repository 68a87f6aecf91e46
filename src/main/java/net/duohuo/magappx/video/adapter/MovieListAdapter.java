/*
 * Shows a paged list of videos, each as a 16:9 cover row with its title, play count, duration,
 * praise and comment counts, and a share button. ViewHolder.bindValue copies each bean's playback
 * and share data into the holder; the praise and detail taps act on those copies. Playback is
 * managed through mCurViewHolder. startCurVideoView hides the row's overlays, hands its views and
 * URLs to the registered OnClickListener, and pauses the audio players of the two static binders.
 * stopCurVideoView and onViewDetachedFromWindow restore the cover and stop and remove any
 * MagVideoView placed in videoBoxV. Shared global state is the FloatingView, whose visibility is
 * switched opposite to inline video.
 */
package net.duohuo.magappx.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.aliyunplayer.widget.MagVideoView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.AudioCoverDataView;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.floatingview.FloatingView;
import net.duohuo.magappx.video.model.VideoListBean;
import net.duohuo.magappx.video.util.VideoPlayNumCount;

public class MovieListAdapter extends DataPageRecycleAdapter {
    /**
     * Receives the current row's views and video data when startCurVideoView runs; it may be null,
     * in which case that step is skipped.
     */
    OnClickListener onClickListener;
    /**
     * Row treated as the current video; start, restart and stop do nothing while it is null, and
     * isCurVideoPlaying reports it as playing whenever it is set.
     */
    private ViewHolder mCurViewHolder;
    private Context mContext;
    public MovieListAdapter(Context context, String uri, Class clazz) {
        super(context, uri, clazz);
        this.mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so layout params are applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_movie_video, viewGroup, false);
        return new ViewHolder(view);
    }

    public boolean needBackstagePlay() {
        return false;
    }

    @Override
    public void onViewDetachedFromWindow(MagViewHolder holder) {
        if (holder instanceof ViewHolder) {
            try {
                ViewHolder holder1 = (ViewHolder) holder;
                holder1.coverImage.setVisibility(View.VISIBLE);
                holder1.stopPlayImage.setVisibility(View.VISIBLE);
                holder1.videoInfoV.setVisibility(View.VISIBLE);
                holder1.playAgainV.setVisibility(View.GONE);
                if (FloatingView.get() != null && FloatingView.get().getView() != null) {
                    FloatingView.get().getView().setVisibility(View.VISIBLE);
                }
                // The first child of videoBoxV is cast to MagVideoView; any exception in this
                // block, including a failed cast, is caught so that detaching continues.
                if (holder1.videoBoxV.getChildCount()>0){
                    ((MagVideoView)holder1.videoBoxV.getChildAt(0)).onStop();
                }
                holder1.videoBoxV.removeAllViews();
            } catch (Exception e) {

            }

        }
    }

    /**
     * Only videoBoxV is bound by ButterKnife, and the rest are found in the constructor. The data
     * fields below hold values from the bean last bound, which the click handlers and
     * startCurVideoView read later.
     */
    class ViewHolder extends MagViewHolder<VideoListBean> {
        @BindView(R.id.video_box)
        ViewGroup videoBoxV;
        ViewGroup layoutV;
        FrescoImageView coverImage;
        ImageButton stopPlayImage;
        TextView title;
        TextView playNumV;
        View videoInfoV;
        TextView praiseNumV;
        TextView commentNumV;
        View detailV;
        TextView durationV;
        View shareV;
        ImageView applaudsIconV;
        View playAgainV;

        String videoPath;
        String coverPath;
        String videoId;
        boolean is_live_auth;
        boolean isIFrame;
        Share share;
        String titles;
        String link;
        String desc;
        int duration;
        boolean isLimitTourist; // 是否限制游客访问
        boolean isInscreenRecord; // 是否开启录屏
        /**
         * Adapter index of the bound bean, which praiseClick uses to fetch the same bean from the
         * list.
         */
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutV = itemView.findViewById(R.id.layout);
            // Sets the row to full display width at 16:9 using integer division, for example width
            // 1080 gives 1080 * 9 / 16 = 607.
            ViewGroup.LayoutParams layoutParams = layoutV.getLayoutParams();
            layoutParams.width = IUtil.getDisplayWidth();
            layoutParams.height = layoutParams.width * 9 / 16;
            layoutV.setLayoutParams(layoutParams);
            coverImage = (FrescoImageView) itemView.findViewById(R.id.cover_image);
            stopPlayImage = (ImageButton) itemView.findViewById(R.id.cover_stop_play);
            title = (TextView) itemView.findViewById(R.id.title);
            playNumV = (TextView) itemView.findViewById(R.id.play_num);
            videoInfoV = itemView.findViewById(R.id.video_info);
            praiseNumV = (TextView) itemView.findViewById(R.id.praise_num);
            commentNumV = (TextView) itemView.findViewById(R.id.comment_num);
            detailV = itemView.findViewById(R.id.toDetail);
            durationV = (TextView) itemView.findViewById(R.id.duration);
            shareV = itemView.findViewById(R.id.share_icon);
            applaudsIconV = (ImageView) itemView.findViewById(R.id.applauds_icon);
            playAgainV = itemView.findViewById(R.id.play_again);
            // The cover gets the same 16:9 size as the layout so it covers the video area exactly;
            // setWidthAndHeight also passes that size to the Fresco view.
            ViewGroup.LayoutParams layoutParams1 = coverImage.getLayoutParams();
            layoutParams1.width = IUtil.getDisplayWidth();
            layoutParams1.height = layoutParams1.width * 9 / 16;
            coverImage.setLayoutParams(layoutParams1);
            coverImage.setWidthAndHeight(layoutParams1.width, layoutParams1.height);
            // The listener reads the share field when tapped, not when set, so it always shares
            // the bean bound most recently to this row.
            shareV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareConfig config = ShareConfig
                            .newBuilder((Activity) itemView.getContext())
                            .setShare(share)
                            .appendPlatItems(ShareConfig.plats)
                            .build();
                    ShareDynamicPopWindow shareBottomPopupWindow = new ShareDynamicPopWindow((Activity) itemView.getContext(), config);
                    shareBottomPopupWindow.show((Activity) itemView.getContext());
                }
            });
        }

        @Override
        public void bindValue(VideoListBean value, int position) {
            // Everything is set inside one try; an exception from any getter leaves the remaining
            // views showing the previous row's values.
            try {
                this.position = position;
                this.videoPath = value.getVideo_url();
                this.isIFrame = value.getIs_iframe();
                this.coverPath = value.getCover_pic_url();
                this.is_live_auth = value.isLiveAuth();
                this.videoId = value.getVideo_content_id();
                this.share = value.getShareInfo();
                this.titles=value.getTitle();
                this.link = value.getLink();
                this.desc = value.getDesc();
                this.duration=value.duration;
                this.isLimitTourist=value.getIsLimitTourist();
                this.isInscreenRecord=value.getIsInscreenRecord();
                coverImage.loadView(coverPath, R.color.image_def);
                title.setText(value.getTitle());
                // A count of zero shows the label 赞 instead of a number; comment_num is a string
                // and is compared with "0" in the same way.
                praiseNumV.setText(value.getPraise_num() == 0 ? "赞" : value.getPraise_num() + "");
                commentNumV.setText("0".equals(value.getComment_num()) ? "评论" : value.getComment_num());
                playNumV.setText(value.getPlay_num());
                durationV.setText(value.getDuration());
                applaudsIconV.setImageResource(
                        value.getIs_praise() ? R.drawable.toolbar_icon_praise_f : R.drawable.toolbar_icon_praise_n);
            } catch (Exception e) {

            }

        }

        @OnClick({R.id.praise_num, R.id.applauds_icon})
        public void praiseClick() {
            // Runs only after the user is logged in. It toggles the bean in memory, updates the
            // text and icon at once, and then posts the change; onResult does nothing with the
            // response.
            UserApi.afterLogin((Activity) itemView.getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    VideoListBean videoListBean = (VideoListBean) vaules.get(position);
                    boolean isPraise = videoListBean.getIs_praise();
                    int praiseNum = videoListBean.getPraise_num();
                    // is_praise is stored as "1" or "-1". For example, a bean with 5 praises that
                    // is not yet praised becomes "1" with 6 praises, and a second tap takes it
                    // back to "-1" with 5.
                    videoListBean.setIs_praise(!isPraise ? "1" : "-1");
                    videoListBean.setPraise_num(!isPraise ? ++praiseNum : --praiseNum);
                    praiseNumV.setText(videoListBean.getPraise_num() == 0 ? "赞" : videoListBean.getPraise_num() + "");
                    applaudsIconV.setImageResource(
                            !isPraise ? R.drawable.toolbar_icon_praise_f : R.drawable.toolbar_icon_praise_n);
                    // The endpoint follows the state before the tap: add applaud if it was not
                    // praised, cancel applaud if it was.
                    Net.url(!isPraise ? API.Video.contentAddApplaud : API.Video.contentCancelApplaud)
                            .param("content_id", videoId)
                            .post(new Task<Result>() {

                                @Override
                                public void onResult(Result rs) {
                                }
                            });
                }
            });

        }

        @OnClick({R.id.toDetail, R.id.comment_num, R.id.comment_icon, R.id.layout, R.id.cover_stop_play})
        public void detailClick() {
            // A user counts as a tourist only when not logged in and the bean limits tourists.
            // Such a user is sent to login, and the link is not opened.
            boolean isTourist = UserApi.checkLogin()?false:isLimitTourist?true:false;
            if (isTourist) {
                UrlSchemeProxy.login(mContext).go();
                return;
            }
            UrlScheme.toUrl(itemView.getContext(), link);


        }
    }


    /**
     * Counts a play for the current video, hides the play button, info bar and replay view, and
     * gives the listener the views and data it needs to show the video.
     */
    public void startCurVideoView() {
        if (mCurViewHolder != null) {
            VideoPlayNumCount.videoPlayNumCount(mCurViewHolder.videoId);
            mCurViewHolder.stopPlayImage.setVisibility(View.GONE);
            mCurViewHolder.videoInfoV.setVisibility(View.GONE);
            mCurViewHolder.playAgainV.setVisibility(View.GONE);

            if (onClickListener != null) {
                onClickListener.onClick(mCurViewHolder.layoutV, mCurViewHolder.videoBoxV,
                        mCurViewHolder.playAgainV, mCurViewHolder.videoPath, mCurViewHolder.coverPath, mCurViewHolder.videoId, mCurViewHolder.is_live_auth);
            }

            // When the FloatingView exists, it is hidden and both static audio binders are paused
            // if playing, so video and audio never play together.
            if (FloatingView.get() != null && FloatingView.get().getView() != null) {
                FloatingView.get().getView().setVisibility(View.GONE);
                if (VoiceCourseDetailActivity.mBinder!=null&&VoiceCourseDetailActivity.mBinder.isplaying()){
                    VoiceCourseDetailActivity.mBinder.pauseMusic();
                }
                if (AudioCoverDataView.myBinder!=null&&AudioCoverDataView.myBinder.isplaying()){
                    AudioCoverDataView.myBinder.pauseMusic();
                }


            }
        }
    }

    /**
     * Uses -1 as the default position argument.
     */
    public void restartCurVideoView() {
        restartCurVideoView(-1);
    }

    /**
     * While a current row exists, hides the floating view and pauses both audio binders if they
     * are playing, the same step startCurVideoView ends with.
     */
    public void restartCurVideoView(long curr) {
        if (mCurViewHolder != null) {
            if (FloatingView.get() != null && FloatingView.get().getView() != null) {
                FloatingView.get().getView().setVisibility(View.GONE);
                if (VoiceCourseDetailActivity.mBinder!=null&&VoiceCourseDetailActivity.mBinder.isplaying()){
                    VoiceCourseDetailActivity.mBinder.pauseMusic();
                }
                if (AudioCoverDataView.myBinder!=null&&AudioCoverDataView.myBinder.isplaying()){
                    AudioCoverDataView.myBinder.pauseMusic();
                }
            }
        }
    }

    public boolean isCurVideoPlaying() {
        return mCurViewHolder != null;
    }

    /**
     * Restores the cover, play button and info bar, and shows the floating view again. Unlike
     * onViewDetachedFromWindow, it calls both onStop and onDestroy on the MagVideoView before
     * removing it.
     */
    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            try {
                mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
                mCurViewHolder.stopPlayImage.setVisibility(View.VISIBLE);
                mCurViewHolder.videoInfoV.setVisibility(View.VISIBLE);
                mCurViewHolder.playAgainV.setVisibility(View.GONE);
                if (FloatingView.get() != null && FloatingView.get().getView() != null) {
                    FloatingView.get().getView().setVisibility(View.VISIBLE);
                }
                if (mCurViewHolder.videoBoxV.getChildCount()>0){
                    MagVideoView magVideoView = (MagVideoView) mCurViewHolder.videoBoxV.getChildAt(0);
                    magVideoView.onStop();
                    magVideoView.onDestroy();
                }
                mCurViewHolder.videoBoxV.removeAllViews();
            } catch (Exception e) {

            }
        }


    }

    public void pauseCurVideoView() {

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback that receives a row's layout, its empty video box, its replay view and the data of
     * the video to play, including the is_live_auth flag.
     */
    public interface OnClickListener {
        abstract void onClick(ViewGroup layoutV, ViewGroup videoBoxV, View playAgainV, String videoPath, String coverPath,String videoId, boolean is_live_auth);
    }
}
