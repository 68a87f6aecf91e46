/*
 * Lays out an article's cover pictures inside an existing root view, either as one large image or
 * as a row of up to three square thumbnails. The constructor measures the available width, styles
 * the tag labels and attaches a GifControllerListener to every image view so animated images get a
 * badge. bindView picks the layout from the picture count. singlePic sizes the box by cover type
 * and, for portrait videos, adds a blurred backdrop with an upright foreground. threePics sizes
 * and rounds the thumbnails and hides unused slots. setWidth changes the sizes used by the next
 * bind.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.circle.show.model.ArticlePicBean;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;

public class ArticlePicDataView extends DataView<ArticlePicBean> {

    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView picLayoutSinglePic;
    @BindView(R.id.single_pic_group)
    View singlePicGroup;
    @BindView(R.id.three_pic_group)
    View threePicGroup;
    @BindView(R.id.video_play)
    View videoPlayV;

    @BindView(R.id.three_tag)
    TextView threeTagV;
    @BindView(R.id.single_tag)
    TextView singleTagV;
    @BindView(R.id.single_pic)
    FrescoImageView singlePicV;

    @BindView(R.id.single_pic_box)
    ViewGroup singlePicBoxV;

    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3})
    FrescoImageView[] frescoImageViews;


    private int mWidth;
    private int itemWidth;

    private SiteConfig siteConfig;

    public ArticlePicDataView(Context context, View rootView) {
        super(context, rootView);
        mPageType = "normal";
        // The width is the display width minus 20dp. For a 1080px display at density 3 that is
        // 1080 - 60 = 1020px, which gives itemWidth 340px per thumbnail.
        mWidth = IUtil.getDisplayWidth()-IUtil.dip2px(context, 20.0f);
        // Both tag labels get a rounded translucent black background with a 10dp radius.
        ShapeUtil.shapeRect(singleTagV, IUtil.dip2px(context, 10), "#66000000");
        ShapeUtil.shapeRect(threeTagV, IUtil.dip2px(context, 10), "#66000000");
        itemWidth = mWidth / 3;
        setDrawableLeft(singleTagV, R.drawable.icon_article_mark);
        setDrawableLeft(threeTagV, R.drawable.icon_article_mark);
        initPicSet(picLayoutSinglePic, SINGLE_MODE);
        for (int i = 0; i < frescoImageViews.length; i++) {
            initPicSet(frescoImageViews[i], THREE_MODE);
            FrescoUtils.setBorder(frescoImageViews[i]);
        }
    }

    /**
     * Overrides the page type after the two-argument constructor has done all the setup.
     */
    public ArticlePicDataView(Context context, View rootView, String mPageType) {
        this(context, rootView);
        this.mPageType = mPageType;
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to a 10dp
     * square first.
     */
    public void setDrawableLeft(TextView textView, int resultId) {
        Drawable drawable = ContextCompat.getDrawable(context, resultId);
        int widthHeight = IUtil.dip2px(context, 10);
        drawable.setBounds(0, 0, widthHeight, widthHeight);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Only stores the sizes; the views are resized on the next bindView.
     */
    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
        itemWidth = mWidth / 3;
    }

    public void initPicSet(FrescoImageView view, int MODE) {
        PicSetUitl.picWithRadius(view);
        view.setControllerListener(new GifControllerListener(view, MODE));
    }

    @Override
    public void bindView(ArticlePicBean data) {
        // All three groups are hidden first because the view is reused, and each branch then
        // re-shows only what it needs.
        singlePicGroup.setVisibility(View.GONE);
        threePicGroup.setVisibility(View.GONE);
        videoPlayV.setVisibility(View.GONE);
        // Only the root is hidden here; every caller makes it visible again before the next
        // setData.
        if(data==null || data.getPics().isEmpty()){
            getRootView().setVisibility(View.GONE);
            return;
        }
        // Exactly one picture gets the large layout; two or more go to the thumbnail row.
        if (data.getPics().size()==1) {
            singlePic(data.getPics().get(0));
        } else {
            threePics(data.getPics());
        }
    }

    private void threePics(List<Pic> pics) {
        singlePicGroup.setVisibility(View.GONE);
        threePicGroup.setVisibility(View.VISIBLE);
        videoPlayV.setVisibility(View.GONE);

        for (int i = 0; i < frescoImageViews.length; i++) {
            FrescoImageView imgView = frescoImageViews[i];
            imgView.setWidthAndHeight(itemWidth, itemWidth);
            imgView.setRoundingParmas(imgView.getRoundingParams());
            RoundingParams roundingParams = imgView.getRoundingParams();
            // 首尾两张图做外侧圆角
            if (i==0){
                roundingParams.setCornersRadii(MajiaApplication.listRadius, 0f, 0f, MajiaApplication.listRadius);
            }else if(i==2){
                roundingParams.setCornersRadii(0f, MajiaApplication.listRadius, MajiaApplication.listRadius, 0f);
            }else{
                // With two pictures the middle slot is the last visible one, so it takes the
                // right-side corners; with three it stays square. Fresco's corner order is
                // top-left, top-right, bottom-right, bottom-left.
                if (pics.size()==2){
                        roundingParams.setCornersRadii(0f, MajiaApplication.listRadius, MajiaApplication.listRadius,0f);
                }else{
                        roundingParams.setCornersRadii(0f, 0f, 0f, 0f);
                }
            }
            imgView.getHierarchy().setRoundingParams(roundingParams);
            // Slots past the end of the list are hidden and pictures after the third are not
            // shown; for example, two pictures fill pic1 and pic2 and hide pic3.
            if (i < pics.size()) {
                imgView.setVisibility(View.VISIBLE);
                imgView.loadView(API.fixUrl(pics.get(i).getUrl()), R.color.image_def);
            } else {
                imgView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up SiteConfig once and caches it for later calls.
     */
    private SiteConfig getSiteConfig() {
        if(siteConfig==null){
            siteConfig = Ioc.get(SiteConfig.class);
        }
        return siteConfig;
    }

    public void singlePic(Pic pic) {
        singlePicGroup.setVisibility(View.VISIBLE);
        threePicGroup.setVisibility(View.GONE);
        // Cover type 3 marks a video; the play icon shows only if the site config does not switch
        // video off.
        boolean isVideo = VIDEO_COVER_TYPE==getData().getCoverType();
        videoPlayV.setVisibility(isVideo && !Ioc.get(SiteConfig.class).isVideoClose() ? View.VISIBLE : View.GONE);
        int itemHeight;
        if (isVideo) {
            // A video of landscape or unknown size uses a 346:180 box. With mWidth 1020 the height
            // is 1020*180/346 = 530 after integer division.
            itemHeight = mWidth*180/346;
            singlePicV.setVisibility(View.GONE);
            // The blur and the foreground are cleared because a reused view may still hold them
            // from an earlier portrait video.
            picLayoutSinglePic.setPostProcessor(null);
            if(pic.getWidth()>0 && pic.height>0 ){
                // A portrait video of known size gets a taller 346:320 box (1020 gives 943) with a
                // blurred copy as backdrop. Its foreground is 943*180/320 = 530 wide, so the whole
                // frame shows.
                if(pic.height>pic.width){
                    itemHeight = mWidth*320/346;
                    singlePicV.setVisibility(View.VISIBLE);
                    picLayoutSinglePic.setPostProcessor(new IterativeBoxBlurPostProcessor(10, 10));
                    ViewGroup.LayoutParams lparam = singlePicV.getLayoutParams();
                    lparam.width = itemHeight*180/320;
                    lparam.height = itemHeight;
                    singlePicV.setLayoutParams(lparam);
                    singlePicV.setWidthAndHeight(lparam.width, itemHeight);
                    FrescoUtils.setBorder(singlePicV);
                    singlePicV.loadView(pic.getUrl(), R.color.image_def);
                }
            }
        } else {
            double imgPercent = 0.6666666666666666;
            // Non-video covers use about two thirds of the width, or a flatter box for cover type
            // 4. With mWidth 1020, type 4 gives (int)(1020*0.4255...) = 434.
            if(getData().getCoverType()==4){
                imgPercent = 0.425531914893617;
            }
            itemHeight = (int) (mWidth * imgPercent);
            singlePicV.setVisibility(View.GONE);
            picLayoutSinglePic.setPostProcessor(null);
        }
        ViewGroup.LayoutParams layoutParams = singlePicBoxV.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = itemHeight;
        singlePicBoxV.setLayoutParams(layoutParams);
        picLayoutSinglePic.setWidthAndHeight(mWidth, itemHeight);
        FrescoUtils.setBorder(picLayoutSinglePic);
        // The source picture size is passed with the target size before loading the URL through
        // API.fixUrl.
        picLayoutSinglePic.setImageSize(pic.getWidth(), pic.getHeight());
        picLayoutSinglePic.loadView(API.fixUrl(pic.getUrl()), R.color.image_def);
    }


    private String mPageType = "normal";

    /**
     * Cover type that singlePic treats as a video.
     */
    private final int VIDEO_COVER_TYPE = 3;

    private int THREE_MODE = 3;
    private int SINGLE_MODE = 1;

    /**
     * Attached to every picture view in initPicSet. Fresco calls it as images load, and only
     * onFinalImageSet does any work.
     */
    class GifControllerListener implements ControllerListener {
        int mode;
        SimpleDraweeView draweeView;

        public GifControllerListener(SimpleDraweeView draweeView, int mode) {
            this.draweeView = draweeView;
            this.mode = mode;
        }

        @Override
        public void onSubmit(String s, Object o) {
        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            // An animated result shows the gif drawable as an overlay on the image, and a still
            // result clears the overlay.
            if (animatable != null) {
                // The badge is removed again when a reused view later loads a still image.
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
            } else {
                draweeView.getHierarchy().setControllerOverlay(null);
            }
        }

        @Override
        public void onIntermediateImageSet(String s, Object o) {

        }

        @Override
        public void onIntermediateImageFailed(String s, Throwable throwable) {

        }

        @Override
        public void onFailure(String s, Throwable throwable) {

        }

        @Override
        public void onRelease(String s) {

        }
    }

}
