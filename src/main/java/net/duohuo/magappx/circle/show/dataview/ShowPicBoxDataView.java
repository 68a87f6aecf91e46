/*
 * Renders a list of pictures as one of several tiled layouts inside a reused view, then turns taps
 * into navigation. bindView picks a layout method by list size, and each grid method shows or
 * hides rows and cells, sizes the cells it uses from the width and itemHeight fields, rounds their
 * outer corners with Fresco RoundingParams and loads the image URLs. Those size fields stay zero
 * until width(int) runs, and fullWidth and isDetailMode are read during binding, so all three need
 * to be set before bindView to affect it. Cell tags written during layout become the start index
 * that onClick hands to PhotoPagerActivity, while link, title, contentId, userName and object feed
 * the intents and browse records built by the click handlers. A nested controller listener adds or
 * clears a GIF badge once each image has been decoded.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

public class ShowPicBoxDataView extends DataView<List<Pic>> implements View.OnClickListener {
    /**
     * The nine grid cells, indexed 0 to 8. The constructor tags each cell with its index, and the
     * layout methods rewrite tags where a cell shows a different list entry. onClick reads the tag
     * back as the pager start index.
     */
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4, R.id.pic5, R.id.pic6, R.id.pic7, R.id.pic8, R.id.pic9})
    FrescoImageView[] imageViews;//4个布局，9个图片控件

    /**
     * Grid container. fourPic toggles its first three children directly. The grid layouts make it
     * visible, while singlePic and threePics hide it.
     */
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picLayoutPicboxs; //存放2种不同的图片布局

    /**
     * Made visible only by threePics. Every other layout method hides it.
     */
    @BindView(R.id.pic_layout_four)
    LinearLayout linearLayout;//包括一大张图片加2小张图片的控件,结构不平层次少

    /**
     * Holds the single-picture views. bindView hides it on every bind, and singlePic shows it and
     * resizes it through RelativeLayout params.
     */
    @BindView(R.id.single_pic_layout)
    ViewGroup singlePicLayoutV;

    /**
     * First grid row. twoPics and fivaPics hide its third child.
     */
    @BindView(R.id.pic_layout_one)
    LinearLayout picLayoutOne;

    /**
     * The two small cells beside bigPic in threePics, tagged 1 and 2 there so taps open the pager
     * at the second or third picture.
     */
    @BindViews({R.id.image_2, R.id.image_3})
    FrescoImageView[] imageV;

    /**
     * Large left cell of the threePics layout, tagged 0.
     */
    @BindView(R.id.bigpic)
    FrescoImageView bigPic;

    /**
     * Sharp foreground copy used only for portrait videos in crop mode. It sits over the blurred
     * picLayoutSinglePic, and bindView hides it again on every bind.
     */
    @BindView(R.id.single_pic)
    FrescoImageView singlePicV;

    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView picLayoutSinglePic;

    /**
     * Play icon, shown by singlePic whenever the picture has a non-empty video thumbnail.
     */
    @BindView(R.id.pic_layout_single_play)
    ImageView picLayoutSinglePlayV;

    /**
     * Second grid row. It is hidden for two pictures and shown for five or more.
     */
    @BindView(R.id.pic_layout_two)
    ViewGroup picLayoutTwo;

    /**
     * Third grid row. Only sevenPics, eightPics and ninePics show it.
     */
    @BindView(R.id.pic_layout_three)
    LinearLayout picLayoutThree;

    /**
     * "+N" overlay used by threePics. While it is visible, onClick stops opening the pager for any
     * cell and navigates to the content instead.
     */
    @BindView(R.id.mask_view)
    View maskView;

    /**
     * Holds the "+N" count drawn on maskView.
     */
    @BindView(R.id.image_num)
    TextView imageNumV;

    /**
     * "+N" badge set by sixPics. Like maskView, while it is visible every cell tap opens the
     * content rather than the pager.
     */
    @BindView(R.id.num_pic)
    TextView numPicV;

    /**
     * bindView hides this view on every bind, and no other method touches it.
     */
    @BindView(R.id.tag)
    TextView tagV;

    /**
     * Total width in pixels, set by width(int). Every grid size and every single-picture size is
     * derived from it.
     */
    int width;

    /**
     * Placeholder resource passed to every loadView call.
     */
    int imageDef = R.color.image_def;

    /**
     * Side of a square cell when three cells share the width. singlePic also uses it as the
     * fallback single-picture size.
     */
    int itemHeight;
    /**
     * Half the width minus a 5dp gap, computed alongside itemHeight in width(int).
     */
    int bigItemWidth;
    /**
     * When false, any list of four or more pictures is drawn with the threePics layout plus a "+N"
     * overlay.
     */
    boolean fullWidth = true;
    /**
     * Changes single-picture sizing, lets seven and eight pictures get their own layouts,
     * suppresses the sixPics badge, and enables the single-picture long press.
     */
    boolean isDetailMode;

    /**
     * Destination opened when an overlay is tapped, or when a forum-type video is tapped. When it
     * is empty, the overlay path opens the show view for contentId instead.
     */
    private String link;
    /**
     * Compared with "forum" in singlePicClick to decide how a video tap is handled.
     */
    private String type;


    /**
     * Recorded with each browse record, with null or empty replaced by "".
     */
    private String title;
    /**
     * Serialized to a JSON string and put in the pager intent as "object", but only when it is
     * non-null.
     */
    private JSONObject object;
    /**
     * Passed to the pager and video intents and used to build the fallback show URL. An empty
     * value makes a video tap open VideoPicActivity instead of VideoPlayActivity.
     */
    private String contentId;
    /**
     * Forwarded to PhotoPagerActivity and to RecognitionUtil.decode.
     */
    private String userName;

    public JSONObject getObject() {
        return object;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Wires every grid cell to this onClick, so tapping a cell goes through one handler that reads
     * the cell's tag.
     */
    public ShowPicBoxDataView(Context context, View root) {
        super(context, root);
        // Initial tags equal the cell index. Layout methods overwrite them where a cell shows
        // another entry, such as sevenPics setting cell 6 to tag 5.
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i].setOnClickListener(this);
            imageViews[i].setTag(i);
            // Each cell gets its own listener so the GIF overlay lands on the view that loaded the
            // animated image.
            imageViews[i].setControllerListener(new GifControllerListener(imageViews[i]));
        }
        // bigPic and the two small threePics cells share the same handler. Their tags are set in
        // threePics, not here.
        bigPic.setOnClickListener(this);
        imageV[0].setOnClickListener(this);
        imageV[1].setOnClickListener(this);
        imageV[0].setControllerListener(new GifControllerListener(bigPic));
        picLayoutSinglePic.setControllerListener(new GifControllerListener(picLayoutSinglePic));
        // Gives the "+N" badge a translucent dark background with 2dp corners, once, for the life
        // of the view.
        ShapeUtil.shapeRect(numPicV, IUtil.dip2px(getContext(), 2), "#80000000");


    }

    @Override
    public void bindView(List<Pic> pics) {
        // Overlays and single-picture views are reset first because the view is reused and each
        // layout method only turns on what it needs. Without this reset, a badge from a previous
        // bind could stay visible and keep redirecting taps.
        tagV.setVisibility(View.GONE);
        numPicV.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        singlePicV.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);
        // A null or empty list hides the whole root view; any other list shows it again.
        if (pics != null && pics.size() != 0) {
            getRootView().setVisibility(View.VISIBLE);
            // Sizes 1 to 8 each have their own method. Any larger list falls to ninePics, which
            // shows at most the first nine pictures.
            if (pics.size() == 1) {
                singlePic(pics.get(0));
            } else if (pics.size() == 2) {
                twoPics(pics);
            } else if (pics.size() == 3) {
                threePics(pics);
            } else if (pics.size() == 4) {
                fourPic(pics);
            } else if (pics.size() == 5) {
                fivaPics(pics);
            } else if (pics.size() == 6) {
                sixPics(pics);
            } else if (pics.size() == 7) {
                sevenPics(pics);
            } else if (pics.size() == 8) {
                eightPics(pics);
            } else {
                ninePics(pics);
            }
        } else {
            getRootView().setVisibility(View.GONE);
        }

    }

    /**
     * Stores the available width and derives the cell sizes. Example: if width is 1080 and dip2px
     * gives 30 for 10dp and 15 for 5dp, itemHeight is (1080-30)/3 = 350 and bigItemWidth is
     * (1080-15)/2 = 532.
     */
    public void width(int width) {
        if (itemHeight == width) return;
        this.width = width;
        itemHeight = (width - IUtil.dip2px(context, 10)) / 3;
        bigItemWidth = (width - IUtil.dip2px(context, 5)) / 2;
        // Resets all nine cells to itemHeight squares. The layout methods later resize the cells
        // they use per picture count.
        for (int i = 0; i < imageViews.length; i++) {
            FrescoImageView imageView = imageViews[i];
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.height = itemHeight;
            params.width = itemHeight;
            imageView.setWidthAndHeight(itemHeight, itemHeight);
            imageView.setLayoutParams(params);
        }
    }

    /**
     * Read during bindView, so setting it afterwards has no effect until the next bind.
     */
    public void fullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    /**
     * Read both during bindView and by the long-press handler.
     */
    public void detailMode(boolean isDetailMode) {
        this.isDetailMode = isDetailMode;
    }

    private SiteConfig siteConfig;

    /**
     * Looks up SiteConfig through Ioc on first use and caches it in the field for later calls.
     */
    private SiteConfig getSiteConfig() {
        if (siteConfig == null) {
            siteConfig = Ioc.get(SiteConfig.class);
        }
        return siteConfig;
    }

    /**
     * Sizes and loads one picture. There are three sizing paths (detail mode, scale style, crop
     * style), and the chosen width and height are then applied to both the container and the image
     * view.
     */
    public void singlePic(Pic pic) {
        picLayoutPicboxs.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        // A picture counts as a video when its video thumbnail string is non-empty.
        boolean hasVideo = (!TextUtils.isEmpty(pic.getVideoThumbnail()));
        picLayoutSinglePlayV.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams paramsContainer = (RelativeLayout.LayoutParams) singlePicLayoutV.getLayoutParams();
        // Style "2" selects aspect-ratio scaling. Any other value, including null, selects the
        // crop path.
        boolean isScale = "2".equals(getSiteConfig().globalSinglePicStyle);   //单图的显示方式: 1 2
        int picHeight = 0;
        int picWidth = 0;
        // Starting sizes. Scale style begins at itemHeight with height left at 0 until the ratio
        // logic runs. Crop style uses the full width at a 2:3 height, for example 1080 wide gives
        // 720 high.
        if (isScale) {
//          按原图比例显示：
            picWidth = this.itemHeight;
        } else { //裁剪图片 6:4
            picWidth = this.width;
            picHeight = (int) (picWidth * (2.0 / 3));
        }
        // In detail mode, a picture wider than 20% of the width, or any video, fills the full
        // width. A narrower picture keeps its own pixel width, for example 150px when the width is
        // 1080, since 150 is not above 216.
        if (isDetailMode) {
            if ((pic.width > this.width * 0.2) || hasVideo) {
//          直接绘制成最大的宽度
                picWidth = this.width;
            } else {
                //图片宽度不超过20%时，直接显示为图片的宽度
                picWidth = pic.getWidth();
            }
            // A zero source width would divide by zero below, so the picture falls back to an
            // itemHeight square.
            if (pic.getWidth() == 0) {
                picWidth = this.itemHeight;
                picHeight = picWidth;
            } else {
                // Height follows the source aspect ratio. Example: an 800x1200 picture at width
                // 1080 takes the full 1080, since 800 exceeds 216, and its height is 1200*1080/800
                // = 1620.
                picHeight = pic.getHeight() * picWidth / pic.getWidth();//按照图片的原宽高比例进行计算显示
            }

            // The height is capped at the display height whenever the picture's own height is
            // taller than the display.
            if (pic.height > IUtil.getDisplayHeight()) {
                picHeight = IUtil.getDisplayHeight();
            }
            paramsContainer.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        } else if (isScale) {
            picWidth = this.itemHeight;
            if (pic.getWidth() != 0 && pic.getHeight() != 0) {
                //按宽高比决定显示尺寸
                float ratio = (float) pic.getWidth() / pic.getHeight();
                if (ratio <= 0.2) {
                    picHeight = this.width;
                    // Example: a ratio of 0.1 with width 1080 gives picHeight 1080 and picWidth
                    // (int)(108)*3 = 324.
                    picWidth = (int) (picHeight * ratio) * 3;
                } else if (ratio <= 0.5) {
                    picHeight = this.width;
                    picWidth = (int) (picHeight * ratio);
                } else if (ratio >= 2) {
                    picWidth = this.width;
                    picHeight = (int) (picWidth / ratio);
                } else if (ratio < 1) {
                    picHeight = (int) (this.width * 0.75);
                    picWidth = (int) (picHeight * ratio);
                } else {
                    picWidth = (int) (this.width * 0.75);
                    picHeight = (int) (picWidth / ratio);
                }
            } else {
                // If either source dimension is zero, the ratio cannot be computed, so the picture
                // falls back to an itemHeight square.
                picHeight = picWidth;
            }
        } else {
            // The blur processor is cleared first so a blur left over from an earlier portrait
            // video does not carry into this bind.
            picLayoutSinglePic.setPostProcessor(null);
            if (hasVideo) {

                // Landscape or unknown-size videos use a 180:346 height. Example: width 1080 gives
                // 1080*180/346 = 561.
                picHeight = picWidth * 180 / 346;
                // A portrait video keeps the blurred copy as a background and loads a sharp copy
                // into singlePicV on top. Example: width 1080 gives a height of 1080*320/346 = 998
                // and a foreground width of 998*180/320 = 561.
                if (pic.getWidth() > 0 && pic.height > 0 && pic.height > pic.width) {  //竖版视频：模糊背景上叠加原图
                    picHeight = picWidth * 320 / 346;
                    singlePicV.setVisibility(View.VISIBLE);
                    picLayoutSinglePic.setPostProcessor(new IterativeBoxBlurPostProcessor(10, 10));
                    ViewGroup.LayoutParams params1 = singlePicV.getLayoutParams();
                    params1.width = picHeight * 180 / 320;
                    params1.height = picHeight;
                    singlePicV.setLayoutParams(params1);
                    singlePicV.setWidthAndHeight(params1.width, params1.height);
                    FrescoUtils.setBorder(singlePicV);
                    singlePicV.loadView(pic.getUrl(),
                            imageDef);
                }
            }

        }
        // The container and the image view get the same size, so the container wraps the picture
        // exactly.
        paramsContainer.height = picHeight;
        paramsContainer.width = picWidth;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picLayoutSinglePic.getLayoutParams();
        params.width = picWidth;
        params.height = picHeight;
        picLayoutSinglePic.setLayoutParams(params);
        singlePicLayoutV.setLayoutParams(paramsContainer);


        // The size is also passed to the FrescoImageView itself, in addition to its layout params,
        // before any load starts.
        picLayoutSinglePic.setWidthAndHeight(picWidth, picHeight);
        PicSetUitl.picWithRadius(picLayoutSinglePic);
        FrescoUtils.setBorder(picLayoutSinglePic);
        picLayoutSinglePic.setImageSize(pic.getWidth(), pic.getHeight());
        // The single picture loads the full getUrl, while the grid layouts load getUrlSmall.
        picLayoutSinglePic.loadView(pic.getUrl(), imageDef);

    }

    // 四张图片 2x2
    public void fourPic(List<Pic> data) {
        // Without full width, four pictures use the one-big-two-small layout and its "+1" overlay.
        if (!fullWidth) {
            threePics(data);
            return;
        }
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);//
        // Shows the first two children and hides the third, giving two rows.
        picLayoutPicboxs.getChildAt(0).setVisibility(View.VISIBLE);
        picLayoutPicboxs.getChildAt(1).setVisibility(View.VISIBLE);
        picLayoutPicboxs.getChildAt(2).setVisibility(View.GONE);

        // Each cell takes half the width less a 2dp gap, at a 114:172 height. Example: width 1080
        // with dip2px(2) = 6 gives (1080-6)/2 = 537 wide and 537*114/172 = 355 high.
        int bigImageWidth = (width - IUtil.dip2px(context, 2)) / 2;
        int bigImageHeight = bigImageWidth * 114 / 172;

        // The 2x2 uses cells 0 and 1 on top and cells 3 and 4 below. Cells 3 and 4 therefore show
        // list entries 2 and 3, and onClick subtracts one from their tags when the list has four
        // pictures.
        ViewGroup.LayoutParams layoutParams0 = imageViews[0].getLayoutParams();
        layoutParams0.height = bigImageHeight;
        layoutParams0.width = bigImageWidth;
        imageViews[0].setWidthAndHeight(bigImageWidth, bigImageHeight);
        imageViews[0].setLayoutParams(layoutParams0);
        imageViews[0].setTag(0);


        ViewGroup.LayoutParams layoutParams1 = imageViews[1].getLayoutParams();
        layoutParams1.height = bigImageHeight;
        layoutParams1.width = bigImageWidth;
        imageViews[1].setWidthAndHeight(bigImageWidth, bigImageHeight);
        imageViews[1].setLayoutParams(layoutParams1);
        imageViews[1].setTag(1);

        ViewGroup.LayoutParams layoutParams3 = imageViews[3].getLayoutParams();
        layoutParams3.height = bigImageHeight;
        layoutParams3.width = bigImageWidth;
        imageViews[3].setWidthAndHeight(bigImageWidth, bigImageHeight);
        imageViews[3].setLayoutParams(layoutParams3);
        imageViews[3].setTag(3);

        ViewGroup.LayoutParams layoutParams4 = imageViews[4].getLayoutParams();
        layoutParams4.height = bigImageHeight;
        layoutParams4.width = bigImageWidth;
        imageViews[4].setWidthAndHeight(bigImageWidth, bigImageHeight);
        imageViews[4].setLayoutParams(layoutParams4);
        imageViews[4].setTag(4);

        // Each cell rounds only its outer corner. Fresco's setCornersRadii takes topLeft,
        // topRight, bottomRight, bottomLeft in that order.
        imageViews[0].setRoundingParmas(imageViews[0].getRoundingParams());
        RoundingParams imageRoundLeftTop = imageViews[0].getRoundingParams();
        imageRoundLeftTop.setCornersRadii(MajiaApplication.listRadius, 0, 0, 0);
        imageViews[0].getHierarchy().setRoundingParams(imageRoundLeftTop);
        imageViews[0].setImageSize(data.get(0).getWidth(), data.get(0).getHeight());
        imageViews[0].loadView(data.get(0).getUrl(), imageDef);
        imageViews[0].setVisibility(View.VISIBLE);

        imageViews[1].setRoundingParmas(imageViews[1].getRoundingParams());
        RoundingParams imageRoundRightTop = imageViews[1].getRoundingParams();
        imageRoundRightTop.setCornersRadii(0f, MajiaApplication.listRadius, 0f, 0f);
        imageViews[1].getHierarchy().setRoundingParams(imageRoundRightTop);
        imageViews[1].setImageSize(data.get(1).getWidth(), data.get(1).getHeight());
        imageViews[1].loadView(data.get(1).getUrl(), imageDef);
        imageViews[1].setVisibility(View.VISIBLE);

        imageViews[3].setRoundingParmas(imageViews[3].getRoundingParams());
        RoundingParams imageRoundLeftBottom = imageViews[3].getRoundingParams();
        imageRoundLeftBottom.setCornersRadii(0f, 0f, 0f, MajiaApplication.listRadius);
        imageViews[3].getHierarchy().setRoundingParams(imageRoundLeftBottom);
        imageViews[3].setImageSize(data.get(2).getWidth(), data.get(2).getHeight());
        imageViews[3].loadView(data.get(2).getUrl(), imageDef);
        imageViews[3].setVisibility(View.VISIBLE);

        imageViews[4].setRoundingParmas(imageViews[4].getRoundingParams());
        RoundingParams imageRoundRightBottom = imageViews[4].getRoundingParams();
        imageRoundRightBottom.setCornersRadii(0f, 0f, MajiaApplication.listRadius, 0f);
        imageViews[4].getHierarchy().setRoundingParams(imageRoundRightBottom);
        imageViews[4].setImageSize(data.get(3).getWidth(), data.get(3).getHeight());
        imageViews[4].loadView(data.get(3).getUrl(), imageDef);
        imageViews[4].setVisibility(View.VISIBLE);
        // Cells 2 and 5 are hidden so each row shows exactly two cells.
        imageViews[2].setVisibility(View.GONE);
        imageViews[5].setVisibility(View.GONE);

    }

    // 两张等分图片
    public void twoPics(List<Pic> data) {
        // Hides the third cell of the first row and both lower rows, leaving two side-by-side
        // squares.
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);//
        picLayoutOne.getChildAt(2).setVisibility(View.GONE);
        picLayoutThree.setVisibility(View.GONE);
        picLayoutTwo.setVisibility(View.GONE);

        // Example: width 1080 with a 6px gap gives two squares of 537.
        int imageWidth = (width - IUtil.dip2px(context, 2)) / 2;

        for (int i = 0; i < 2; i++) {
            FrescoImageView imageView = imageViews[i];

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

            layoutParams.height = imageWidth;
            layoutParams.width = imageWidth;
            imageView.setWidthAndHeight(imageWidth, imageWidth);
            imageView.setLayoutParams(layoutParams);
            imageView.setVisibility(View.VISIBLE);
            imageViews[i].setTag(i);
            imageViews[i].setRoundingParmas(imageViews[i].getRoundingParams());
            RoundingParams roundingParams = imageViews[i].getRoundingParams();
            // The left cell rounds its top-left and bottom-left corners, and the right cell rounds
            // its top-right and bottom-right corners.
            if (i == 0) {
                roundingParams.setCornersRadii(MajiaApplication.listRadius, 0f, 0f, MajiaApplication.listRadius);
            } else {
                roundingParams.setCornersRadii(0f, MajiaApplication.listRadius, MajiaApplication.listRadius, 0f);
            }

            imageViews[i].getHierarchy().setRoundingParams(roundingParams);
            FrescoUtils.setBorder(imageView);
            // Guards against fewer than two entries. When called from bindView, the list has
            // exactly two entries, so both cells load.
            if (i < data.size()) {
                imageView.setImageSize(data.get(i).getWidth(), data.get(i).getHeight());
                imageView.loadView(data.get(i).getUrlSmall(), imageDef);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    // 一大两小
    public void threePics(List<Pic> data) {
        // Also the fallback for four or more pictures when fullWidth is false, in which case it
        // shows only the first three and a "+N" overlay.
        picLayoutPicboxs.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        singlePicLayoutV.setVisibility(View.GONE);
        // Example: width 1080 gives a big cell of 1080*244/346 = 761 wide and 761*202/244 = 630
        // high.
        int imageWidth = this.width * 244 / 346;
        int imageHeight = imageWidth * 202 / 244;
        ViewGroup.LayoutParams layoutParams = bigPic.getLayoutParams();
        layoutParams.height = imageHeight;
        layoutParams.width = imageWidth;
        bigPic.setWidthAndHeight(layoutParams.width, layoutParams.height);
        bigPic.setLayoutParams(layoutParams);
        bigPic.setVisibility(View.VISIBLE);
        bigPic.setRoundingParmas(bigPic.getRoundingParams());
        RoundingParams roundingParams = bigPic.getRoundingParams();
        roundingParams.setCornersRadii(MajiaApplication.listRadius, 0f, 0f, MajiaApplication.listRadius);
        bigPic.getHierarchy().setRoundingParams(roundingParams);
        FrescoUtils.setBorder(bigPic);
        bigPic.setImageSize(data.get(0).getWidth(), data.get(0).getHeight());
        bigPic.loadView(data.get(0).getUrlSmall(), imageDef);
        bigPic.setTag(0);


        // Number of pictures beyond the three shown. It is used for the "+N" text.
        int diff = data.size() - 3;
        for (int i = 0; i < 2; i++) {

            // Two small squares stacked beside the big picture split its height minus a 2dp gap.
            // Example: (630-6)/2 = 312.
            int imageSmallWidth = (layoutParams.height - IUtil.dip2px(getContext(), 2)) / 2;

            ViewGroup.LayoutParams para = imageV[i].getLayoutParams();
            para.height = imageSmallWidth;
            para.width = imageSmallWidth;
            imageV[i].setWidthAndHeight(imageSmallWidth, imageSmallWidth);
            imageV[i].setLayoutParams(para);
            imageV[i].setVisibility(View.VISIBLE);

            imageV[i].setRoundingParmas(imageV[i].getRoundingParams());
            RoundingParams roundingParams2 = imageV[i].getRoundingParams();
            if (i == 0) {
                roundingParams2.setCornersRadii(0, MajiaApplication.listRadius, 0, 0);
            } else {
                roundingParams2.setCornersRadii(0, 0, MajiaApplication.listRadius, 0);
            }

            imageV[i].getHierarchy().setRoundingParams(roundingParams2);
            FrescoUtils.setBorder(imageV[i]);
            imageV[i].setImageSize(data.get(i).getWidth(), data.get(i).getHeight());
            // Small cell i shows list entry i+1 and is tagged i+1, so the pager opens at that same
            // picture.
            imageV[i].loadView(data.get(i + 1).getUrlSmall(), imageDef);
            imageV[i].setTag(i + 1);
        }

        // The overlay appears only in the narrow layout with more than three pictures. Example:
        // seven pictures give "+4", and then any cell tap leads to the content.
        if (!fullWidth && data.size() > 3) {
            int imageV = (width - IUtil.dip2px(context, 4)) / 3;

            maskView.setVisibility(View.VISIBLE);

            ShapeUtil.shapeRect(maskView, IUtil.dip2px(getContext(), 2), "#80000000");

            imageNumV.setText("+" + diff);
            // Tapping the overlay records a browse entry, then opens link if it is set, or
            // otherwise the show view for contentId.
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(link)) {
                        BrowseRecords.browseRecords(TextUtils.isEmpty(getTitle()) ? "" : getTitle(), link);
                        UrlScheme.toUrl(context, link);
                    } else {
                        BrowseRecords.browseRecords(TextUtils.isEmpty(getTitle()) ? "" : getTitle(), UrlScheme.appcode + "://showView?id=" + contentId);
                        UrlSchemeProxy.showView(context).id(contentId).go();
                    }

                }
            });
        } else {
            maskView.setVisibility(View.GONE);
        }

    }

    // 上三下二
    public void fivaPics(List<Pic> data) {
        // Without full width, five pictures fall back to the one-big-two-small layout with a "+2"
        // overlay.
        if (!fullWidth) {
            threePics(data);
            return;
        }
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);//
        picLayoutOne.getChildAt(2).setVisibility(View.GONE);
        picLayoutTwo.setVisibility(View.VISIBLE);
        picLayoutThree.setVisibility(View.GONE);

        // The top row holds three squares. Example: width 1080 with dip2px(4) = 12 gives
        // (1080-12)/3 = 356.
        int imageSmallWidth = (width - IUtil.dip2px(context, 4)) / 3;
        for (int i = 0; i < 3; i++) {
            FrescoImageView imageView = imageViews[i];
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = imageSmallWidth;
            layoutParams.width = imageSmallWidth;
            imageView.setWidthAndHeight(imageSmallWidth, imageSmallWidth);
            imageView.setLayoutParams(layoutParams);
            imageView.setVisibility(View.VISIBLE);
            imageView.setRoundingParmas(imageView.getRoundingParams());
            RoundingParams roundingParams = imageView.getRoundingParams();
            // Only the outer top corners are rounded: top-left on cell 0 and top-right on cell 2.
            if (i == 0) {
                roundingParams.setCornersRadii(MajiaApplication.listRadius, 0f, 0f, 0);
                imageView.getHierarchy().setRoundingParams(roundingParams);
            } else if (i == 1) {
                roundingParams.setCornersRadii(0, 0f, 0f, 0);
                imageView.getHierarchy().setRoundingParams(roundingParams);
            } else {
                roundingParams.setCornersRadii(0, MajiaApplication.listRadius, 0f, 0);
                imageView.getHierarchy().setRoundingParams(roundingParams);
            }

            FrescoUtils.setBorder(imageViews[i]);
            imageView.setImageSize(data.get(i).getWidth(), data.get(i).getHeight());
            imageView.loadView(data.get(i).getUrlSmall(), imageDef);
            imageViews[i].setTag(i);

        }

        // The second row holds two wider cells (3 and 4) showing entries 3 and 4. At width 1080
        // each is 537x355.
        for (int i = 0; i < 2; i++) {
            FrescoImageView imageView = imageViews[3 + i];
            int bigImageWidth = (width - IUtil.dip2px(context, 2)) / 2;
            int bigImageHeight = bigImageWidth * 114 / 172;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = bigImageHeight;
            layoutParams.width = bigImageWidth;
            imageView.setWidthAndHeight(bigImageWidth, layoutParams.height);

            imageView.setLayoutParams(layoutParams);
            imageView.setVisibility(View.VISIBLE);
            imageView.setRoundingParmas(imageView.getRoundingParams());
            RoundingParams roundingParams = imageView.getRoundingParams();
            if (i == 0) {
                roundingParams.setCornersRadii(0f, 0f, 0f, MajiaApplication.listRadius);
            } else {
                roundingParams.setCornersRadii(0f, 0f, MajiaApplication.listRadius, 0);
            }
            imageView.getHierarchy().setRoundingParams(roundingParams);
            FrescoUtils.setBorder(imageView);
            imageView.setImageSize(data.get(3 + i).getWidth(), data.get(3 + i).getHeight());
            imageView.loadView(data.get(3 + i).getUrlSmall(), imageDef);
            imageViews[3 + i].setTag(3 + i);
        }

    }

    /**
     * Two rows of three squares. It is also reached from sevenPics and eightPics outside detail
     * mode, which is why the list can be longer than six here.
     */
    public void sixPics(List<Pic> data) {
        if (!fullWidth) {
            threePics(data);
            return;
        }
        // Outside detail mode, extra pictures show as a badge. Example: eight pictures give "+2",
        // and after that onClick opens the content instead of the pager.
        if (!isDetailMode && (data.size() - 6) > 0) {
            numPicV.setVisibility(View.VISIBLE);
            numPicV.setText("+" + (data.size() - 6));
        } else {
            numPicV.setVisibility(View.GONE);
        }
        maskView.setVisibility(View.GONE);
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        picLayoutOne.setVisibility(View.VISIBLE);
        picLayoutTwo.setVisibility(View.VISIBLE);
        picLayoutThree.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);
        bigPic.setVisibility(View.GONE);

        int imageWidth = (width - IUtil.dip2px(context, 4)) / 3;
        for (int i = 0; i < 6; i++) {
            FrescoImageView imageView = imageViews[i];
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = imageWidth;
            layoutParams.width = imageWidth;
            imageView.setWidthAndHeight(imageWidth, imageWidth);
            imageView.setLayoutParams(layoutParams);
            imageView.setVisibility(View.VISIBLE);
            imageView.setRoundingParmas(imageView.getRoundingParams());
            RoundingParams roundingParams = imageView.getRoundingParams();
            // Rounds the four outer corners of the 3x2 block: cell 0 top-left, cell 2 top-right,
            // cell 3 bottom-left and cell 5 bottom-right.
            if (i == 0) {
                roundingParams.setCornersRadii(MajiaApplication.listRadius, 0f, 0f, 0);
            } else if (i == 2) {
                roundingParams.setCornersRadii(0, MajiaApplication.listRadius, 0f, 0);
            } else if (i == 3) {
                roundingParams.setCornersRadii(0f, 0f, 0f, MajiaApplication.listRadius);
            } else if (i == 5) {
                roundingParams.setCornersRadii(0f, 0f, MajiaApplication.listRadius, 0f);
            } else {
                roundingParams.setCornersRadii(0f, 0f, 0f, 0f);
            }

            imageView.getHierarchy().setRoundingParams(roundingParams);
            FrescoUtils.setBorder(imageView);
            imageView.setImageSize(data.get(i).getWidth(), data.get(i).getHeight());
            imageView.loadView(data.get(i).getUrlSmall(), imageDef);
            imageViews[i].setTag(i);
        }
    }

    /**
     * Outside detail mode, seven pictures become the six-cell grid with a "+1" badge.
     */
    public void sevenPics(List<Pic> data) {
        if (!fullWidth) {
            threePics(data);
            return;
        }
        if (!isDetailMode) {
            sixPics(data);
            return;
        }
        maskView.setVisibility(View.GONE);
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        picLayoutOne.setVisibility(View.VISIBLE);
        picLayoutTwo.setVisibility(View.VISIBLE);
        picLayoutThree.setVisibility(View.VISIBLE);
        singlePicLayoutV.setVisibility(View.GONE);
        bigPic.setVisibility(View.GONE);

        // Rows are three squares on top, then two rows of two wider cells. Cells 5 and 8 are
        // hidden to make room.
        int imageWidth = (width - IUtil.dip2px(context, 4)) / 3;

        for (int i = 0; i < 3; i++) {
            FrescoImageView imageView = imageViews[i];
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = imageWidth;
            layoutParams.width = imageWidth;
            imageView.setWidthAndHeight(imageWidth, imageWidth);
            imageView.setLayoutParams(layoutParams);
            imageView.setVisibility(View.VISIBLE);
            imageView.setRoundingParmas(imageView.getRoundingParams());
            RoundingParams roundingParams = imageView.getRoundingParams();
            if (i == 0) {
                roundingParams.setCornersRadii(MajiaApplication.listRadius, 0f, 0f, 0f);
            } else if (i == 2) {
                roundingParams.setCornersRadii(0f, MajiaApplication.listRadius, 0f, 0f);
            } else {
                roundingParams.setCornersRadii(0f, 0f, 0f, 0f);
            }

            imageView.getHierarchy().setRoundingParams(roundingParams);
            FrescoUtils.setBorder(imageView);
            imageView.setImageSize(data.get(i).getWidth(), data.get(i).getHeight());
            imageView.loadView(data.get(i).getUrlSmall(), imageDef);
            imageViews[i].setTag(i);
        }

        // Despite the name, this is the half-width cell used by the lower rows: 537x355 at width
        // 1080.
        int imageSmallWidth = (width - IUtil.dip2px(context, 2)) / 2;
        int imageSmallHeight = imageSmallWidth * 114 / 172;

        ViewGroup.LayoutParams layoutParams3 = imageViews[3].getLayoutParams();
        layoutParams3.height = imageSmallHeight;
        layoutParams3.width = imageSmallWidth;
        imageViews[3].setWidthAndHeight(imageSmallWidth, layoutParams3.height);
        imageViews[3].setLayoutParams(layoutParams3);
        imageViews[3].setVisibility(View.VISIBLE);

        imageViews[3].setRoundingParmas(imageViews[3].getRoundingParams());
        RoundingParams imageRoundLeftBottom = imageViews[3].getRoundingParams();
        imageRoundLeftBottom.setCornersRadii(0f, 0f, 0f, 0f);
        imageViews[3].getHierarchy().setRoundingParams(imageRoundLeftBottom);
        FrescoUtils.setBorder(imageViews[3]);
        imageViews[3].setImageSize(data.get(3).getWidth(), data.get(3).getHeight());
        imageViews[3].loadView(data.get(3).getUrlSmall(), imageDef);
        imageViews[3].setTag(3);

        ViewGroup.LayoutParams layoutParams4 = imageViews[4].getLayoutParams();
        layoutParams4.height = imageSmallHeight;
        layoutParams4.width = imageSmallWidth;
        imageViews[4].setWidthAndHeight(imageSmallWidth, layoutParams4.height);
        imageViews[4].setLayoutParams(layoutParams4);
        imageViews[4].setVisibility(View.VISIBLE);

        imageViews[4].setRoundingParmas(imageViews[4].getRoundingParams());
        RoundingParams imageRoundRightBottom = imageViews[4].getRoundingParams();
        imageRoundRightBottom.setCornersRadii(0f, 0f, 0f, 0f);
        imageViews[4].getHierarchy().setRoundingParams(imageRoundRightBottom);
        FrescoUtils.setBorder(imageViews[4]);
        imageViews[4].setImageSize(data.get(4).getWidth(), data.get(4).getHeight());
        imageViews[4].loadView(data.get(4).getUrlSmall(), imageDef);
        imageViews[4].setTag(4);

        imageViews[5].setVisibility(View.GONE);
        imageViews[8].setVisibility(View.GONE);


        ViewGroup.LayoutParams layoutParams6 = imageViews[6].getLayoutParams();
        layoutParams6.height = imageSmallHeight;
        layoutParams6.width = imageSmallWidth;
        imageViews[6].setWidthAndHeight(imageSmallWidth, layoutParams6.height);
        imageViews[6].setLayoutParams(layoutParams6);
        imageViews[6].setVisibility(View.VISIBLE);

        imageViews[6].setRoundingParmas(imageViews[6].getRoundingParams());
        RoundingParams imageRoundLeftBottom6 = imageViews[6].getRoundingParams();
        imageRoundLeftBottom6.setCornersRadii(0f, 0f, 0f, MajiaApplication.listRadius);
        imageViews[6].getHierarchy().setRoundingParams(imageRoundLeftBottom6);
        FrescoUtils.setBorder(imageViews[6]);
        // Cells 6 and 7 show entries 5 and 6 and are tagged to match, so the pager index still
        // lines up with the list.
        imageViews[6].setImageSize(data.get(5).getWidth(), data.get(5).getHeight());
        imageViews[6].loadView(data.get(5).getUrlSmall(), imageDef);
        imageViews[6].setTag(5);

        ViewGroup.LayoutParams layoutParams7 = imageViews[7].getLayoutParams();
        layoutParams7.height = imageSmallHeight;
        layoutParams7.width = imageSmallWidth;
        imageViews[7].setWidthAndHeight(imageSmallWidth, layoutParams7.height);
        imageViews[7].setLayoutParams(layoutParams7);
        imageViews[7].setVisibility(View.VISIBLE);

        imageViews[7].setRoundingParmas(imageViews[7].getRoundingParams());
        RoundingParams imageRoundRightBottom7 = imageViews[7].getRoundingParams();
        imageRoundRightBottom7.setCornersRadii(0f, 0f, MajiaApplication.listRadius, 0f);
        imageViews[7].getHierarchy().setRoundingParams(imageRoundRightBottom7);
        FrescoUtils.setBorder(imageViews[7]);
        imageViews[7].setImageSize(data.get(6).getWidth(), data.get(6).getHeight());
        imageViews[7].loadView(data.get(6).getUrlSmall(), imageDef);
        imageViews[7].setTag(6);


    }


    /**
     * Outside detail mode, eight pictures become the six-cell grid with a "+2" badge.
     */
    public void eightPics(List<Pic> data) {
        if (!fullWidth) {
            threePics(data);
            return;
        }
        if (!isDetailMode) {
            sixPics(data);
            return;
        }
        maskView.setVisibility(View.GONE);
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        picLayoutOne.setVisibility(View.VISIBLE);
        picLayoutTwo.setVisibility(View.VISIBLE);
        picLayoutThree.setVisibility(View.VISIBLE);
        singlePicLayoutV.setVisibility(View.GONE);
        bigPic.setVisibility(View.GONE);

        int imageWidth = (width - IUtil.dip2px(context, 4)) / 3;

        // Two rows of three squares hold entries 0 to 5, and cells 6 and 7 take the remaining two
        // at half width.
        for (int i = 0; i < 6; i++) {
            FrescoImageView imageView = imageViews[i];
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = imageWidth;
            layoutParams.width = imageWidth;
            imageView.setWidthAndHeight(imageWidth, imageWidth);
            imageView.setLayoutParams(layoutParams);
            imageView.setVisibility(View.VISIBLE);
            imageView.setRoundingParmas(imageView.getRoundingParams());
            RoundingParams roundingParams = imageView.getRoundingParams();
            if (i == 0) {
                roundingParams.setCornersRadii(MajiaApplication.listRadius, 0f, 0f, 0f);
            } else if (i == 2) {
                roundingParams.setCornersRadii(0f, MajiaApplication.listRadius, 0f, 0f);
            } else {
                roundingParams.setCornersRadii(0f, 0f, 0f, 0f);
            }

            imageView.getHierarchy().setRoundingParams(roundingParams);
            FrescoUtils.setBorder(imageView);
            imageView.setImageSize(data.get(i).getWidth(), data.get(i).getHeight());
            imageView.loadView(data.get(i).getUrlSmall(), imageDef);
            imageViews[i].setTag(i);
        }

        int imageSmallWidth = (width - IUtil.dip2px(context, 2)) / 2;
        int imageSmallHeight = imageSmallWidth * 114 / 172;

        // The loop runs to index 8, but with an eight-entry list cell 8 takes the hide branch.
        for (int i = 6; i < 9; i++) {
            FrescoImageView imageView = imageViews[i];
            if (i < data.size()) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = imageSmallHeight;
                layoutParams.width = imageSmallWidth;
                imageView.setWidthAndHeight(imageWidth, layoutParams.height);
                imageView.setLayoutParams(layoutParams);
                imageView.setVisibility(View.VISIBLE);
                imageView.setRoundingParmas(imageView.getRoundingParams());
                RoundingParams roundingParams = imageView.getRoundingParams();
                if (i == 6) {
                    roundingParams.setCornersRadii(0f, 0f, 0f, MajiaApplication.listRadius);
                } else if (i == 7) {
                    roundingParams.setCornersRadii(0f, 0f, MajiaApplication.listRadius, 0f);
                }
                imageView.getHierarchy().setRoundingParams(roundingParams);
                FrescoUtils.setBorder(imageView);
                imageView.setImageSize(data.get(i).getWidth(), data.get(i).getHeight());
                imageView.loadView(data.get(i).getUrlSmall(), imageDef);
                imageView.setTag(i);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Without full width, nine or more pictures fall back to the one-big-two-small layout and show
     * "+N" for everything past three.
     */
    public void ninePics(List<Pic> data) {
        if (!fullWidth) {
            threePics(data);
            return;
        }
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);//
        picLayoutOne.setVisibility(View.VISIBLE);
        picLayoutTwo.setVisibility(View.VISIBLE);
        picLayoutThree.setVisibility(View.VISIBLE);

        // Every cell is a third-width square. Cells at or beyond the list size are hidden, and
        // lists longer than nine show only their first nine with no count badge.
        int imageWidth = (width - IUtil.dip2px(context, 4)) / 3;
        for (int i = 0; i < imageViews.length; i++) {
            FrescoImageView imageView = imageViews[i];
            // Applies the helper's default radius first, then the corner-specific RoundingParams
            // below override it.
            PicSetUitl.picWithRadius(imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = imageWidth;
            layoutParams.width = imageWidth;
            imageView.setWidthAndHeight(imageWidth, imageWidth);
            imageViews[i].setTag(i);
            imageView.setLayoutParams(layoutParams);
            imageView.setRoundingParmas(imageView.getRoundingParams());
            RoundingParams roundingParams = imageView.getRoundingParams();
            // Only the grid's outer corners are rounded: cells 0, 2, 6 and 8.
            if (i == 0) {
                roundingParams.setCornersRadii(MajiaApplication.listRadius, 0f, 0f, 0f);
            } else if (i == 2) {
                roundingParams.setCornersRadii(0f, MajiaApplication.listRadius, 0f, 0f);
            } else if (i == 6) {
                roundingParams.setCornersRadii(0f, 0f, 0f, MajiaApplication.listRadius);
            } else if (i == 8) {
                roundingParams.setCornersRadii(0f, 0f, MajiaApplication.listRadius, 0f);
            } else {
                roundingParams.setCornersRadii(0f, 0f, 0f, 0f);
            }


            imageView.getHierarchy().setRoundingParams(roundingParams);
            FrescoUtils.setBorder(imageView);
            if (i < data.size()) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageSize(data.get(i).getWidth(), data.get(i).getHeight());
                imageView.loadView(data.get(i).getUrlSmall(), imageDef);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Handles taps on grid cells and on the threePics cells. It either navigates to the content or
     * opens the pager at the tapped picture.
     */
    @Override
    public void onClick(View v) {
        // An invisible cell still receives no action.
        if (v.getVisibility() == View.INVISIBLE) return;
        // When either "+N" indicator is showing, every cell acts as a link to the full content
        // rather than opening the pager.
        if ((maskView.getVisibility() == View.VISIBLE || numPicV.getVisibility() == View.VISIBLE)) {
            if (!TextUtils.isEmpty(link)) {
                BrowseRecords.browseRecords(TextUtils.isEmpty(getTitle()) ? "" : getTitle(), link);
                UrlScheme.toUrl(context, link);
            } else {
                BrowseRecords.browseRecords(TextUtils.isEmpty(getTitle()) ? "" : getTitle(), UrlScheme.appcode + "://showView?id=" + contentId);
                UrlSchemeProxy.showView(context).id(contentId).go();
            }
            return;
        } else {
            // The tag holds the list index the cell shows.
            int index = (int) v.getTag();
            // Remaps the 2x2 layout, which uses cells 3 and 4 for the third and fourth pictures.
            // Example: tapping cell 4 of a four-picture list opens index 3.
            if ((index == 3 || index == 4) && getData().size() == 4) {
                index = index - 1;
            }
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            // The pager receives full URLs for the whole list, including pictures beyond the nine
            // cells, so it can page through all of them.
            String[] paths = new String[getData().size()];
            for (int i = 0; i < getData().size(); i++) {
                paths[i] = getData().get(i).getUrl();
            }

            intent.putExtra("pics", paths);
            intent.putExtra("index", index);
            intent.putExtra("contentId", contentId);
            intent.putExtra("userName", userName);
            if (getObject() != null) {
                intent.putExtra("object", getObject().toJSONString());
            }
            context.startActivity(intent);
            // The zoom transition can be applied only when the context is an Activity.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }


    /**
     * Single-picture tap. A video goes either to link or to a player, and a still picture opens
     * the pager with just that one picture.
     */
    @OnClick({R.id.pic_layout_single_pic})
    public void singlePicClick() {
        // Does nothing when there is no data or the first entry is null.
        if (getData() == null || getData().get(0) == null) {
            return;
        }

        if (!TextUtils.isEmpty(getData().get(0).getVideoThumbnail())) {
            // Forum-type content opens link directly instead of a player.
            if ("forum".equals(getType())) {
                UrlScheme.toUrl(context, link);
            } else {
                //没有 contentId 时使用 VideoPicActivity
                Intent intent = new Intent(context, TextUtils.isEmpty(contentId) ? VideoPicActivity.class : VideoPlayActivity.class);
                // The player gets the video thumbnail string as "url" and the full picture URL as
                // "urlPic".
                intent.putExtra("url", getData().get(0).getVideoThumbnail());
                intent.putExtra("urlPic", getData().get(0).getUrl());
                intent.putExtra("contentId", contentId);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                }
            }
        } else {
            // A still picture opens the pager with a one-element array starting at index 0.
            String[] paths = new String[1];
            paths[0] = getData().get(0).getUrl();
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("contentId", contentId);
            intent.putExtra("userName", userName);
            intent.putExtra("pics", paths);
            intent.putExtra("index", 0);
            if (getObject() != null) {
                intent.putExtra("object", getObject().toJSONString());
            }
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }


    /**
     * Long press on the single picture. It always consumes the event except for a video in detail
     * mode, where returning false leaves the press unhandled.
     */
    @OnLongClick({R.id.pic_layout_single_pic})
    public boolean singlePicLayoutLongClick() {
        if (getData() == null || getData().get(0) == null) {
            return true;
        }
        // Outside detail mode the press is consumed without doing anything.
        if (isDetailMode) {
            if (!TextUtils.isEmpty(getData().get(0).getVideoThumbnail())) {
                return false;
            } else {
                // Hands the full picture URL, contentId and userName to RecognitionUtil.decode.
                RecognitionUtil.decode(context, getData().get(0).getUrl(), contentId, userName);
            }
        }
        return true;

    }


    /**
     * Read by the click handlers when building intents and the fallback show URL.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Forwarded to the pager and the long-press handler.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Fresco callback bound to one drawee view. Only onFinalImageSet acts; the other callbacks are
     * empty.
     */
    class GifControllerListener implements ControllerListener {
        SimpleDraweeView draweeView;

        /**
         * The view whose hierarchy receives or loses the GIF overlay.
         */
        public GifControllerListener(SimpleDraweeView draweeView) {
            this.draweeView = draweeView;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            // A non-null animatable means the decoded image is animated, so the GIF badge is drawn
            // over it; a still image clears it.
            if (animatable != null) {
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));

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

        /**
         * A failed load leaves whatever overlay the view already had.
         */
        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onRelease(String id) {

        }
    }


}
