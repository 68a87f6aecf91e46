/*
 * Renders one show-feed entry as an info-style list row: a wide video card, a row with one
 * thumbnail, a row with three thumbnails, or a text-only row, plus an optional vote card. The
 * constructor sizes the image views once from the display width. bindView then picks a layout from
 * the item's pictures and video fields, and the private visibility helper decides which picture
 * and text boxes show. setAdapter checks the next adapter item to toggle a blank spacer. Tapping
 * either text box or the video box opens the item's link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class InfoStypleShowItemDataView extends DataView<ShowItem> {
    @BindView(R.id.info_layout)
    View infoLayoutV;

    @BindView(R.id.video_cover)
    FrescoImageView videoCoverV;

    @BindView(R.id.video_box)
    View videoBoxV;

    @BindView(R.id.video_from)
    TextView videoFromV;

    @BindView(R.id.video_time)
    TextView videoTimeV;

    @BindView(R.id.video_title)
    TextView videoTitleV;

    @BindView(R.id.video_publish_time)
    TextView videoPublistTimeV;

    @BindView(R.id.video_label)
    FrescoImageView videoLabelV;


    @BindView(R.id.title1)
    TextView title1V;
    @BindView(R.id.time1)
    TextView time1V;
    @BindView(R.id.click1)
    TextView click1V;
    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.pic_left)
    FrescoImageView picLeftV;

    @BindView(R.id.tag1)
    FrescoImageView tag1V;
    @BindView(R.id.tag2)
    FrescoImageView tag2V;


    @BindView(R.id.box1)
    ViewGroup box1V;
    @BindView(R.id.title2)
    TextView title2V;

    @BindView(R.id.picboxs)
    LinearLayout picboxs;
    @BindView(R.id.time2)
    TextView time2V;
    @BindView(R.id.click2)
    TextView click2V;
    @BindView(R.id.box2)
    LinearLayout box2V;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;
    @BindView(R.id.picBig)
    FrescoImageView picBigV;


    @BindView(R.id.vote_box)
    View vote_box;
    /**
     * 投票图片
     */
    @BindView(R.id.info_vote_pic)
    FrescoImageView votepicV;
    /**
     * 投票描叙
     */
    @BindView(R.id.info_vote_des)
    TextView desV;
    /**
     * 投票时间
     */
    @BindView(R.id.info_vote_time)
    TextView infoVoteTimeV;

    /**
     * 投票罩子
     */
    @BindView(R.id.lock_vote_detail)
    View lockVoteDetailV;

    /**
     * Holds pic1V, pic2V and pic3V in display order so the three-picture layout can fill them by
     * index.
     */
    FrescoImageView[] picVs;

    public InfoStypleShowItemDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.info_list_item, null));

        // Thumbnails share one size: a third of the screen width after 30dp of margins, at 4:3. On
        // a 1080px screen at density 3 this gives (1080 - 90) / 3 = 330 wide and 330 / 4 * 3 = 247
        // high, truncated.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        int height = (int) ((width / 4f) * 3);

        layoutPic(picV, width, height);
        layoutPic(picLeftV, width, height);

        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);

        // The vote picture scales 82px from a 375-wide design to the real screen and keeps an
        // 82:70 ratio; for 1080px that is 82 * 1080 / 375 = 236 wide and 236 / 82 * 70 = 201 high.
        int imageControlDes = (82 * IUtil.getDisplayWidth()) / 375;
        int imageControlheight = imageControlDes;
        layoutPic(votepicV, imageControlDes, (int) ((imageControlheight / 82f) * 70));

        ShapeUtil.shapeRect(lockVoteDetailV, IUtil.dip2px(context, 20), "#E4E7F8");


        // Each thumbnail gets the same size again through setWidthAndHeight and its own
        // GifsControllerListener; picBigV only gets the listener, so its size comes from the
        // layout.
        picV.setWidthAndHeight(width, height);
        picVs = new FrescoImageView[3];
        picVs[0] = pic1V;
        picVs[1] = pic2V;
        picVs[2] = pic3V;
        for (int i = 0; i < picVs.length; i++) {
            picVs[i].setWidthAndHeight(width, height);
            picVs[i].setControllerListener(new GifsControllerListener(picVs[i], context));
        }
        picBigV.setControllerListener(new GifsControllerListener(picBigV, context));

        picV.setWidthAndHeight(width, height);
        picV.setControllerListener(new GifsControllerListener(picV, context));

        picLeftV.setWidthAndHeight(width, height);
        picLeftV.setControllerListener(new GifsControllerListener(picLeftV, context));

        // The video cover reuses width and height for a 16:9 box spanning the screen less 20dp,
        // e.g. 1080 - 60 = 1020 wide and 1020 * 9 / 16 = 573 high.
        width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
        height = (width * 9) / 16;
        layoutPic(videoCoverV, width, height);
        //纯代码设置
        videoCoverV.setWidthAndHeight(width, height);
    }

    /**
     * Writes into the view's existing layout params, so the view must already carry params from
     * the inflated layout; every image except the video cover also gets setAnim(true).
     */
    public void layoutPic(FrescoImageView picV, int width, int height) {
        ViewGroup.LayoutParams layoutParams = picV.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        picV.setLayoutParams(layoutParams);
        if (picV != videoCoverV)
            picV.setAnim(true);
    }

    /**
     * Shows the dataview_blank spacer only when the next adapter item has a non-empty type outside
     * info_item, info_vote, gallery_info_item and pic_ad. For the last row, or when the next item
     * is not a TypeBean and the cast throws, the spacer keeps whatever visibility it had.
     */
    @Override
    public void setAdapter(BeanAdapter adapter) {
        super.setAdapter(adapter);
        View blankView = getRootView().findViewById(R.id.dataview_blank);
        if (adapter != null && blankView != null) {
            int position = getPosition();
            if (position + 1 < adapter.getCount()) {
                try {
                    TypeBean typeBean = (TypeBean) adapter.getTItem(getPosition() + 1);
                    boolean needShow = true;
                    if (TextUtils.isEmpty(typeBean.type)) {
                        needShow = false;
                    } else {
                        switch (typeBean.type) {
                            case "info_item":
                            case "info_vote":
                            case "gallery_info_item":
                            case "pic_ad":
                                needShow = false;
                                break;
                        }
                    }
                    blankView.setVisibility(needShow ? View.VISIBLE : View.GONE);

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * A null item hides the whole row. An item counts as video when it has a video URL and a cover
     * type other than 3; only then is the video box shown instead of box1 and box2.
     */
    @Override
    public void bindView(ShowItem data) {
        if (data == null) {
            infoLayoutV.setVisibility(View.GONE);
            return;
        }
        infoLayoutV.setVisibility(View.VISIBLE);
        List<Pic> pics = data.getPics();
        boolean isHasImage = pics != null && pics.size() > 0;
        boolean isHasVideo = !TextUtils.isEmpty(data.getVideoUrl()) && data.getCoverType() != 3;
        videoBoxV.setVisibility(isHasVideo ? View.VISIBLE : View.GONE);
        box1V.setVisibility(isHasVideo ? View.GONE : View.VISIBLE);
        box2V.setVisibility(isHasVideo ? View.GONE : View.VISIBLE);
        if (isHasVideo) {
            //---------------------------------------------- 视频
            PicSetUitl.picWithRadius(videoCoverV);
            // The cover uses the first picture's full URL, or an empty string when the item has no
            // pictures.
            videoCoverV.loadView(isHasImage ? API.fixUrl(pics.get(0).getUrl()) : "", R.color.image_def);
            videoFromV.setText(data.getCircle_name());
            videoTimeV.setVisibility(View.GONE);
            videoTitleV.setText(TextFaceUtil.parseTopicLink(
                    data.getContent(), data.getTags()));

            videoPublistTimeV.setText(data.getCreateTimeStr());
            videoLabelV.setVisibility(View.GONE);
        } else {
            //-----------------------------------------------非视频
            //图集
            boolean hasContent = !TextUtils.isEmpty(data.getContent());
            if (isHasImage) {
                // One or two pictures: only the first is shown, on the left when coverSet is "1"
                // and on the right otherwise, and box1 is used with box2 hidden.
                if (pics.size() < 3) {
                    if ("1".equals(data.getCoverSet())) { //左侧
                        PicSetUitl.picWithRadius(picLeftV);
                        picLeftV.loadView(API.fixUrl(pics.get(0).getUrlSmall()), R.color.image_def);
                        picLeftV.setVisibility(View.VISIBLE);
                        picV.setVisibility(View.GONE);
                    } else {  // 右侧
                        PicSetUitl.picWithRadius(picV);
                        picV.loadView(API.fixUrl(pics.get(0).getUrlSmall()), R.color.image_def);
                        picLeftV.setVisibility(View.GONE);
                        picV.setVisibility(View.VISIBLE);
                    }

                    setVisibleOrGONE(false, true, false);
                } else {
                    // Three or more pictures fill the three thumbnails in order, ignoring extras,
                    // and show box2 with picboxs while box1 is hidden.
                    if (pics.size() >= 3) {  //3图图片
                        for (int i = 0; i < picVs.length; i++) {
                            if (i < pics.size()) {
                                PicSetUitl.picWithRadius(picVs[i]);
                                picVs[i].loadView(API.fixUrl(pics.get(i).getUrlSmall()), R.color.image_def);
                            }
                        }
                        setVisibleOrGONE(false, false, true);
                    } else {
                        setVisibleOrGONE(false, false, false);
                    }
                }
            } else {
                // No pictures: box2 without the picture strip, box1 hidden.
                setVisibleOrGONE(false, false, false);

            }
            // This check relies on setVisibleOrGONE having run above, since before it box1V was
            // made visible for every non-video item.
            if (box1V.getVisibility() == View.VISIBLE) {
                //1图
                tag1V.setVisibility(View.GONE);
                if (hasContent) {
                    title1V.setTextColor(ContextCompat.getColor(context, R.color.grey_dark));
                    title1V.setText(TextFaceUtil.parseTopicLink(
                            data.getContent(), data.getTags()));
                }
                // In box1 the circle name and creation time share one view, joined by two spaces;
                // box2 puts them in separate views.
                time1V.setText(data.getCircle_name() + "  " + data.getCreateTimeStr());

            } else {
                tag2V.setVisibility(View.GONE);
                if (hasContent) {
                    title2V.setTextColor(ContextCompat.getColor(context, R.color.grey_dark));
                    title2V.setText(TextFaceUtil.parseTopicLink(
                            data.getContent(), data.getTags()));
                }
                title2V.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                click2V.setText(data.getCreateTimeStr());
                time2V.setText(data.getCircle_name());
            }
            if (data.getVoteContent() != null) {//投票
                vote_box.setVisibility(View.VISIBLE);
                desV.setText(data.getVoteContent().getTitle());
                infoVoteTimeV.setText(data.getVoteContent().getExpireTime());
                PicSetUitl.picWithRadius(votepicV);
                votepicV.loadView(API.fixUrl(data.getVoteContent().getPicUrl()), R.color.image_def);
            } else {
                vote_box.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置显示隐藏
     */
    private void setVisibleOrGONE(boolean is1, boolean is2, boolean is3) {
        // is1 shows picBigV, is3 shows picboxs and is2 selects box1; box2 stays visible unless is2
        // is the only flag set. So (false, true, false) shows box1 alone, (false, false, true)
        // shows box2 with picboxs, and all false shows box2 without picboxs.
        picBigV.setVisibility(is1 ? View.VISIBLE : View.GONE);
        picboxs.setVisibility(is3 ? View.VISIBLE : View.GONE);
        box2V.setVisibility((is1 || is3 || !is2) ? View.VISIBLE : View.GONE);
        box1V.setVisibility(is2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads getData(), so a tap needs a bound, non-null item.
     */
    @OnClick({R.id.box1, R.id.box2, R.id.video_box})
    public void infoItemClick(View view) {
        UrlScheme.toUrl(context, getData().getLink());
    }
}
