/*
 * Binds a list of Pic items into one of three picture layouts and opens a viewer when a picture is
 * tapped. bindView picks the layout by count: one picture goes to the single-picture box sized by
 * singlePic, exactly four go to a two-by-two arrangement inside the grid, and any other count
 * fills grid cells in order. The sizes these methods use (width, itemHeight, bigItemWidth) are
 * zero until width() runs, so it is called before binding. Grid taps go through onClick to the
 * photo pager. The single box's click and long-click handlers, wired by
 * PicBoxDataView_ViewBinding, open a video screen, a link or the pager, or run image recognition.
 */
package net.duohuo.magappx.common.dataview;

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
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * 图片列表的的Dataview抽取
 */

public class PicBoxDataView extends DataView<List<Pic>> implements View.OnClickListener {


    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView picLayoutSinglePic;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picLayoutPicboxs;
    @BindView(R.id.pic_layout_single_play)
    ImageView picLayoutSinglePlayV;
    @BindView(R.id.single_pic_layout)
    ViewGroup singlePicLayoutV;
    @BindView(R.id.tag)
    TextView tagV;

    /**
     * Sent to the pager as JSON text only when non-null.
     */
    private JSONObject object;

    /**
     * Only the value "3" is checked, in singlePic, where it switches the box to a fixed aspect.
     */
    private String showContentType;

    public JSONObject getObject() {
        return object;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }

    private String contentId;

    private String userName;

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Opened through UrlScheme when a video picture of type "forum" is tapped.
     */
    private String link;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private  String type;

    int imageDef = R.color.image_def;

    boolean isDetailMode;

    boolean fullWidth = false;

    int width;

    /**
     * Grid cells indexed row * 3 + column. The constructor fills them from the grid rows, and each
     * cell's tag holds that index for onClick.
     */
    FrescoImageView[] imageViews = new FrescoImageView[9];


    /**
     * Side of one square grid cell: a third of the width after 10dp of gaps. For example, width
     * 1080 with 10dp = 30px gives (1080 - 30) / 3 = 350.
     */
    int itemHeight;

    /**
     * Cell side for two-per-row layouts (four pictures, or two in detail mode): half the width
     * after 5dp. At width 1080 with 5dp = 15px, (1080 - 15) / 2 = 532.
     */
    int bigItemWidth;

    /**
     * picLayoutPicboxs is read right after super returns, so the bound views must already be set
     * by then. Each cell gets its index as tag, this view as click listener and its own GIF
     * overlay listener.
     */
    public PicBoxDataView(Context context, View view) {
        super(context, view);
        for (int i = 0; i < picLayoutPicboxs.getChildCount(); i++) {
            LinearLayout cur = (LinearLayout) picLayoutPicboxs.getChildAt(i);
            for (int j = 0; j < cur.getChildCount(); j++) {
                imageViews[i * 3 + j] = (FrescoImageView) cur.getChildAt(j);
                imageViews[i * 3 + j].setOnClickListener(this);
                imageViews[i * 3 + j].setTag(i * 3 + j);
                imageViews[i * 3 + j].setControllerListener(new GifControllerListener(imageViews[i * 3 + j]));
            }
        }


        picLayoutSinglePic.setControllerListener(new GifControllerListener(picLayoutSinglePic));
    }

    /**
     * Empty or null data hides the root view; any other data shows it again, so a reused view
     * that once got an empty list shows later pictures.
     */
    @Override
    public void bindView(List<Pic> data) {
        // The tag view is hidden on every bind, whatever the count.
        tagV.setVisibility(View.GONE);
        if (data == null || data.size() == 0) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);
        // One picture uses the single box, exactly four use the 2x2 arrangement, and 2, 3 or 5 and
        // more fill the grid.
        if (data != null && data.size() == 1) {
            singlePic(data.get(0));
        } else if (data != null && data.size() == 4) {
            fourPic(data);
        } else {
            normalPics(data);
        }

    }

    // 宽度决定了行高
    public void width(int width) {
        if (itemHeight == width) {
            return;
        }
        this.width = width;
        this.itemHeight = (width - IUtil.dip2px(context, 10)) / 3;
        this.bigItemWidth = (width - IUtil.dip2px(context, 5)) / 2;
        // Makes all nine cells squares of itemHeight, which also resets cells that fourPic or
        // normalPics enlarged to bigItemWidth.
        for (int i = 0; i < imageViews.length; i++) {
            FrescoImageView imageView = imageViews[i];
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            lp.height = itemHeight;
            lp.width = itemHeight;
            imageView.setWidthAndHeight(itemHeight, itemHeight);
            imageView.setLayoutParams(lp);
        }

    }

    //是否占满全宽
    public void fullWidth(boolean fullwidth) {
        this.fullWidth = fullwidth;
    }

    //是列表展现形式还是非列表展现形式
    public void detailMode(boolean detailMode) {
        isDetailMode = detailMode;
    }

    public void setShowContentType(String showContentType) {
        this.showContentType = showContentType;
    }

    /**
     * Sizes the outer box and the image inside it to the same finalWidth x finalHeight, chosen by
     * one of three rules, then loads the full-size url.
     */
    public void singlePic(Pic url) {
        picLayoutPicboxs.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.VISIBLE);
        boolean is_show_video = !TextUtils.isEmpty(url.getVideoThumbnail());
        picLayoutSinglePlayV.setVisibility(is_show_video ? View.VISIBLE : View.GONE);
        int finalWidth;
        int finalHeight = 0;
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) singlePicLayoutV.getLayoutParams();
        // Content type "3" uses the display width minus 20dp at a fixed 347:195 aspect. On a
        // 1080px display at density 3 this gives 1020 wide and 1020 * 195 / 347 = 573 tall.
        if("3".equals(showContentType)){
            finalWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context,20);
            finalHeight = finalWidth * 195 /347;
        }
        else if (isDetailMode) {
            finalWidth = url.getWidth();
            if (url.width > width * 0.2) {
                finalWidth = width;
            }

            // A zero picture width avoids the division and falls back to an itemHeight square.
            if (url.getWidth() == 0) {
                finalWidth = itemHeight;
                finalHeight = finalWidth;
            } else {
                finalHeight = finalWidth * url.getHeight() / url.getWidth();
            }

            // A picture taller than the display caps only the height; the width is left as
            // computed.
            if (url.height > IUtil.getDisplayHeight()) {
                finalHeight = IUtil.getDisplayHeight();
            }

            lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else {
            // List mode starts from an itemHeight square, kept when either dimension is zero.
            // Otherwise the box is shaped by the width / height ratio.
            finalWidth = itemHeight;
            if (url.getWidth() == 0 || url.getHeight() == 0) {
                finalHeight = finalWidth;
            } else {
                float ratio = (float) url.getWidth() / (float) url.getHeight();

                // Very tall pictures (ratio up to 0.2) take width as the height and three times
                // the scaled width. At width 900 and ratio 0.1 that is 900 tall and 90 * 3 = 270
                // wide.
                if (ratio <= 0.2) {
                    finalHeight = width;
                    finalWidth = (int) (finalHeight * ratio) * 3;
                } else if (ratio <= 0.5) {
                    finalHeight = width;
                    finalWidth = (int) (finalHeight * ratio);
                } else {
                    // Wide pictures (ratio 2 or more) use the full width and scale the height:
                    // ratio 3 at width 900 gives 900x300.
                    if (ratio >= 2) {
                        finalWidth = width;
                        finalHeight = (int) (finalWidth / ratio);
                    } else {
                        // Between 0.5 and 2, the longer side is three quarters of width. At width
                        // 900, ratio 0.8 gives 675 tall by 540 wide, and ratio 1.5 gives 675 wide
                        // by 450 tall.
                        if (ratio < 1) {
                            finalHeight = (int) (width * 0.75);
                            finalWidth = (int) (finalHeight * ratio);

                        } else {
                            finalWidth = (int) (width * 0.75);
                            finalHeight = (int) (finalWidth / ratio);
                        }
                    }
                }
            }
        }
        lp1.height = finalHeight;
        lp1.width = finalWidth;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) picLayoutSinglePic.getLayoutParams();
        lp.width = finalWidth;
        lp.height = finalHeight;
        picLayoutSinglePic.setLayoutParams(lp);
        singlePicLayoutV.setLayoutParams(lp1);
        PicSetUitl.picWithRadius(picLayoutSinglePic);//通用
        picLayoutSinglePic.setWidthAndHeight(finalWidth, finalHeight);
        FrescoUtils.setBorder(picLayoutSinglePic);
        // The picture's own dimensions go to setImageSize, while the box size went to
        // setWidthAndHeight.
        picLayoutSinglePic.setImageSize(url.getWidth(), url.getHeight());
        // The single box loads the full url; normalPics loads getUrlSmall for grid cells.
        picLayoutSinglePic.loadView(url.getUrl(), imageDef);

    }

    /**
     * Shows four pictures in cells 0, 1 and 3, 4, hides cells 2 and 5 and the third row. onClick
     * maps tags 3 and 4 back to list positions 2 and 3.
     */
    public void fourPic(List<Pic> data) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        singlePicLayoutV.setVisibility(View.GONE);
        PicSetUitl.picWithRadius(imageViews[0]);
        FrescoUtils.setBorder(imageViews[0]);
        imageViews[0].loadView(data.get(0).getUrl(), imageDef);
        imageViews[0].setVisibility(View.VISIBLE);
        PicSetUitl.picWithRadius(imageViews[1]);
        FrescoUtils.setBorder(imageViews[1]);
        imageViews[1].loadView(data.get(1).getUrl(), imageDef);
        imageViews[1].setVisibility(View.VISIBLE);

        PicSetUitl.picWithRadius(imageViews[3]);
        FrescoUtils.setBorder(imageViews[3]);
        imageViews[3].loadView(data.get(2).getUrl(), imageDef);
        imageViews[3].setVisibility(View.VISIBLE);
        PicSetUitl.picWithRadius(imageViews[4]);
        FrescoUtils.setBorder(imageViews[4]);
        imageViews[4].loadView(data.get(3).getUrl(), imageDef);
        imageViews[4].setVisibility(View.VISIBLE);

        imageViews[2].setVisibility(View.GONE);
        imageViews[5].setVisibility(View.GONE);

        // In detail mode, cells 0 to 4 grow to bigItemWidth so two fill a row.
        if (isDetailMode) {
            for (int i = 0; i < 5; i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageViews[i].getLayoutParams();
                lp.height = bigItemWidth;
                lp.width = bigItemWidth;
                imageViews[i].setWidthAndHeight(bigItemWidth, bigItemWidth);
                imageViews[i].setLayoutParams(lp);
            }
        }

        // Row visibilities are set every time because an earlier bind of a different count may
        // have left them otherwise.
        picLayoutPicboxs.getChildAt(1).setVisibility(View.VISIBLE);
        picLayoutPicboxs.getChildAt(2).setVisibility(View.GONE);
    }


    /**
     * Fills cells in order and hides those past the list's end. With more than nine pictures only
     * the first nine appear.
     */
    public void normalPics(List<Pic> pics) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        singlePicLayoutV.setVisibility(View.GONE);

        for (int i = 0; i < imageViews.length; i++) {
            FrescoImageView imageView = imageViews[i];
            PicSetUitl.picWithRadius(imageView);
            // Only exactly two pictures in detail mode enlarge cells 0 and 1 to bigItemWidth;
            // other cells keep whatever size they had.
            if (isDetailMode && pics.size() == 2 && i < 2) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                lp.height = bigItemWidth;
                lp.width = bigItemWidth;
                imageView.setWidthAndHeight(bigItemWidth, bigItemWidth);
                imageView.setLayoutParams(lp);
            }
            FrescoUtils.setBorder(imageView);

            if (i < pics.size()) {
                imageView.setVisibility(View.VISIBLE);
                imageView.loadView(pics.get(i).getUrlSmall(), imageDef);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        // 展现形式
        picLayoutPicboxs.getChildAt(1).setVisibility(pics.size() > 3 ? View.VISIBLE : View.GONE);
        // For example, 5 pictures show rows 0 and 1 with cell 5 hidden, while 7 show all three
        // rows with cells 7 and 8 hidden.
        picLayoutPicboxs.getChildAt(2).setVisibility(pics.size() > 6 ? View.VISIBLE : View.GONE);

    }

    /**
     * Opens the photo pager over every picture's full url at the tapped position, adding object as
     * JSON when set, plus contentId and userName.
     */
    @Override
    public void onClick(View view) {
        if (view.getVisibility() == View.INVISIBLE){
            return;
        }
        // 被点击图片的位置
        int index = (Integer) view.getTag();
        // 四图布局中第二行的图片位置前移一位
        if ((index == 3 || index == 4) && this.getData().size() == 4) {
            index--;
        }
        //预览大图
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        // The pager gets full urls from getUrl, not the small ones shown in the grid.
        String data[] = new String[getData().size()];
        for (int i = 0; i < getData().size(); i++) {
            Pic pic = getData().get(i);
            data[i] = pic.getUrl();
        }
        intent.putExtra("pics", data);
        intent.putExtra("index", index);
        if(getObject() != null){
            intent.putExtra("object",getObject().toJSONString());
        }
        intent.putExtra("contentId",contentId);
        intent.putExtra("userName",userName);
        context.startActivity(intent);

        // The zoom transition needs an Activity; other contexts just start the pager.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }

    /**
     * Acts on the first picture. With a video thumbnail it opens link for type "forum", or a video
     * screen otherwise; without one it opens the pager on that single full url.
     */
    @OnClick(R.id.single_pic_layout)
    public void singlePicClick(){
        if(getData() != null && getData().get(0) != null){
            boolean is_show_video = !TextUtils.isEmpty(getData().get(0).getVideoThumbnail());
            if(is_show_video){
                if("forum".equals(getType())){
                    UrlScheme.toUrl(context,link);
                }else{
                    // Chooses VideoPicActivity when contentId is empty and VideoPlayActivity
                    // otherwise. The thumbnail value travels as "url" and the picture url as
                    // "urlPic".
                    Intent intent = new Intent(context, TextUtils.isEmpty(contentId) ? VideoPicActivity.class : VideoPlayActivity.class);
                    intent.putExtra("url", getData().get(0).getVideoThumbnail());
                    intent.putExtra("urlPic", getData().get(0).getUrl());
                    intent.putExtra("contentId", contentId);
                    context.startActivity(intent);

                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                    }
                }


            }else {
                String imageUrls[] = new String[1];
                imageUrls[0] = getData().get(0).getUrl();
                //预览大图
                Intent intent = new Intent(context, PhotoPagerActivity.class);
                intent.putExtra("pics", imageUrls);
                intent.putExtra("index", 0);
                if (getObject() != null) {
                    intent.putExtra("object", getObject().toJSONString());
                }
                intent.putExtra("contentId", contentId);
                intent.putExtra("userName", userName);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                }
            }
        }
    }

    /**
     * Runs RecognitionUtil.decode on the full url and consumes the press only in detail mode for a
     * non-video picture. Otherwise it returns false, leaving the long press unconsumed.
     */
    @OnLongClick(R.id.single_pic_layout)
    public boolean singlePicLayoutLongClick(){
        if(getData() != null && getData().get(0) != null &&isDetailMode) {
            boolean is_show_video = !TextUtils.isEmpty(getData().get(0).getVideoThumbnail());
            if (is_show_video) {
                return false;
            }
            RecognitionUtil.decode(context,getData().get(0).getUrl(),contentId,userName);
            return true;
        }
        return false;
    }


    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Puts the gif drawable over its view as an overlay when the final image is animated, and
     * clears it otherwise, so a reused cell does not keep an earlier overlay.
     */
    class  GifControllerListener implements ControllerListener {

        SimpleDraweeView draweeView ;

        public GifControllerListener(SimpleDraweeView draweeView) {
            this.draweeView = draweeView;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {


        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
            if (anim != null) {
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

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onRelease(String id) {

        }
    }
}
