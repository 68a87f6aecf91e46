/*
 * Renders a titled block of up to three videos, one large cover and two smaller ones, from a
 * VideoGridHomeItem. The constructor sizes the three images from the screen width, and bindView
 * fills the first maxCount slots and hides the rest. Each click handler maps to a slot index, and
 * toVideoDetail checks it against maxCount from the last bind, so taps on empty slots are ignored.
 * For a logged-out user, a video limited for tourists leads to login instead of the video link.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.model.VideoGridHomeItem;
import net.duohuo.magappx.video.model.VideoListBean;

public class VideoGridDataView extends DataView<VideoGridHomeItem> {
    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindViews({R.id.pic_cover,R.id.pic_small_left,R.id.pic_small_right})
    FrescoImageView picCoverVs[];
    @BindViews({R.id.pic_cover_title,R.id.pic_left_title,R.id.pic_right_title})
    TextView titleVs[];

    @BindViews({R.id.pic_cover_duration,R.id.pic_left_duration,R.id.pic_right_duration})
    TextView durationVs[];

    @BindViews({R.id.cover_box,R.id.pic_left_box,R.id.pic_right_box})
    View boxVs[];
    //只针对播放的视频个数
    private int maxCount;

    public VideoGridDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_video_grid,null));
        int screenWidth = IUtil.getDisplayWidth();
        int padding = IUtil.dip2px(context,12.0f);
        // Example with a 1080px screen at 3x density: padding is 36, so width is 1008 and the
        // cover is 1008 wide by 1008*155/290 = 538 high in integer math.
        int width = screenWidth - padding * 2;
        setParam(picCoverVs[0],width,width * 155 / 290);
        // The two small images split what is left after one 12dp gap: (1008-36)/2 = 486 wide and
        // 486*100/142 = 342 high.
        width = (width - IUtil.dip2px(context,12.0f)) / 2;
        setParam(picCoverVs[1],width,width * 100 / 142);
        setParam(picCoverVs[2],width,width * 100 / 142);
    }

    /**
     * Applies the size to the layout params and also through setWidthAndHeight on the image view
     * itself.
     */
    public void setParam(FrescoImageView imageView ,int width,int height){
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        imageView.setWidthAndHeight(width,height);
    }


    @Override
    public void bindView(VideoGridHomeItem data) {
        titleV.setText(data.getTitle());
        // With no videos all three boxes are hidden and only the block title stays.
        if (data.getList() == null || data.getList().isEmpty()) {
            for(View v:boxVs){
                v.setVisibility(View.GONE);
            }
            return;
        }

        // Caps the count at the three slots: a list of 5 fills slots 0 to 2, and a list of 2 fills
        // slots 0 and 1.
        maxCount = data.getList().size() > 3 ? 3 : data.getList().size();
        int i = 0;
        for (; i < maxCount; i++) {
            VideoListBean bean = data.getList().get(i);
            // A null entry is skipped, which leaves that slot's views and visibility untouched.
            if (bean != null) {
                picCoverVs[i].loadView(bean.getCover_pic_url(),R.color.image_def);
                titleVs[i].setText(bean.getTitle());
                durationVs[i].setText(bean.getDuration());
                boxVs[i].setVisibility(View.VISIBLE);
            }
        }

        // i carries on from maxCount, so with 2 videos only box 2 is hidden here.
        for(;i < boxVs.length;i++){
            boxVs[i].setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.pic_cover)
    public void picCoverClick(){
        toVideoDetail(0);
    }

    @OnClick({R.id.pic_small_left,R.id.pic_left_title})
    public void picLeftClick(){
        toVideoDetail(1);
    }

    @OnClick({R.id.pic_small_right,R.id.pic_right_title})
    public void picRightClick(){
        toVideoDetail(2);
    }

    public void toVideoDetail(int index){
        if (index < maxCount){
            VideoListBean bean = getData().getList().get(index);
            // Login is required only when the user is logged out and the video is limited for
            // tourists; otherwise the video's own link opens.
            boolean jumpLogin = !UserApi.checkLogin()&&bean.getIsLimitTourist();//true跳转登录页面
            if (jumpLogin){
                UrlSchemeProxy.login(context).go();
            }else {
                UrlScheme.toUrl(context,bean.getLink());
            }
        }
    }

    @OnClick(R.id.album)
    public void albumClick(){
        // Opens the link of the whole block, not that of a single video.
        UrlScheme.toUrl(context,getData().getLink());
    }


}
