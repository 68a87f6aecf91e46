/*
 * Shows one forum thread as a list row: bindView fills the title, description, author and click
 * count, time, and up to three thumbnails from a ForumDataItem. The constructor inflates the
 * layout, sizes the three grid thumbnails from the screen width, and gathers them and their video
 * badges into parallel arrays that bindView indexes together. Clicking opens the thread link,
 * records the visit, flags the item as read, and the later redraw paints the title in the lighter
 * read colour.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class FroumDataViewStyleNormal  extends DataView<ForumDataItem> {

    @BindView(butterknife.R.id.title)
    TextView titleV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(butterknife.R.id.time)
    TextView timeV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.pic_box)
    LinearLayout picBoxV;
    @BindView(R.id.pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;
    @BindView(R.id.video_play)
    ImageView videoPlay;
    @BindView(R.id.video_play_1)
    ImageView videoPlay1;
    @BindView(R.id.video_play_2)
    ImageView videoPlay2;
    @BindView(R.id.video_play_3)
    ImageView videoPlay3;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    int width;
    int height;
    /**
     * Kept alongside the inherited context; the constructor casts the same object to
     * MagBaseActivity, so only an activity of that type can host this view.
     */
    Context contextV;
    MagBaseActivity activity;

    /**
     * Index i in picVs and videoPlays refers to the same grid cell, so both arrays must keep the
     * same order.
     */
    FrescoImageView[] picVs;
    ImageView[] videoPlays;

    public FroumDataViewStyleNormal(Context context) {
        super(context);
        this.contextV = context;
        activity = (MagBaseActivity) context;
        setView(LayoutInflater.from(context).inflate(R.layout.forum_content_item, null));
        titleV.setMaxLines(5);
        setPic();
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlays = new ImageView[]{videoPlay1, videoPlay2, videoPlay3};
    }

    public void setPic() {
        // Each grid cell takes a third of the screen width after 30dp of margins, at a 4:3 ratio;
        // for example a 1080px screen at density 3 gives (1080 - 90) / 3 = 330 wide and 330 / 4 *
        // 3 = 247 high after truncation.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = (int) ((float) width / 4 * 3);
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }

    /**
     * Writes the size into the view's existing layout params and also hands it to the view itself
     * through setWidthAndHeight.
     */
    public void layoutPic(FrescoImageView imageView, int w, int h) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = w;
        params.height = h;
        imageView.setWidthAndHeight(w, h);
        imageView.setLayoutParams(params);
    }


    @Override
    public void bindView(ForumDataItem item) {
        List<ForumDataItem.PicsData> picsDatas = item.getPics();

        if (!TextUtils.isEmpty(item.getDes())) {
            contentV.setText(TextFaceUtil.parseFaceLink(item.getDes()));
            contentV.setVisibility(View.VISIBLE);
        } else {
            contentV.setVisibility(View.GONE);
        }

        // The highlighted background needs both a pinned thread and the site switch; otherwise the
        // normal ripple is set again, which also clears a highlight left from an earlier item.
        if (item.getIsTop() && Ioc.get(SiteConfig.class).getIsOpenTopThreadBgHighlight()) {
            getRootView().setBackgroundResource(R.drawable.ripple_bound_thread_bg);
        } else {
            getRootView().setBackgroundResource(R.drawable.ripple_bound_bg);
        }

        // An empty click value is replaced with a fixed zero-count label after the user name.
        clickV.setText(TextUtils.isEmpty(item.getClick()) ? item.getUserName() + " 0阅读" : item.getUserName() + " " + item.getClick());
        timeV.setText(item.getLastpost());
        headV.setVisibility(View.GONE);
        // Clears all three grid cells and badges before drawing; INVISIBLE keeps the cells' space,
        // and this stops pictures from a previous item showing on a reused row.
        for (int i = 0; i < 3; i++) {
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlays[i].setVisibility(View.GONE);
        }
        titleV.setTextColor(ContextCompat.getColor(context, item.isReadContent() ? R.color.grey_light: R.color.grey_dark));
        titleV.setText(item.getTitleSpannable());

        // With no pictures the large image, its badge and the grid are all hidden and the method
        // ends here.
        if (picsDatas == null || picsDatas.size() == 0) {
            bigPicV.setVisibility(View.GONE);
            videoPlay.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
            return;
        }
        // Caps at three, so five pictures still yield a three-cell grid.
        int size = picsDatas.size() > 3 ? 3 : picsDatas.size();

        // one or two pictures go into the single large image, three fill the grid
        for (int i = 0; i < size; i++) {
            // In the one-or-two branch every pass loads into the same large view, so with two
            // pictures the second one's thumbnail and video badge are what end up shown.
            if (size == 1 || size == 2) {
                picBoxV.setVisibility(View.GONE);
                bigPicV.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(picsDatas.get(i).getVideoUrl())){
                    videoPlay.setVisibility(View.GONE);
                } else {
                    videoPlay.setVisibility(View.VISIBLE);
                }
                PicSetUitl.picWithRadius(bigPicV);
                bigPicV.loadView(picsDatas.get(i).getTburl(), R.color.image_def);
                picBoxV.setVisibility(View.GONE);
            } else {
                bigPicV.setVisibility(View.GONE);
                videoPlay.setVisibility(View.GONE);
                picBoxV.setVisibility(View.VISIBLE);
                picVs[i].setVisibility(View.VISIBLE);
                PicSetUitl.picWithRadius(picVs[i]);
                picVs[i].loadView(picsDatas.get(i).getTburl(), R.color.image_def);
                // A cell gets the play badge only when its picture carries a non-empty video URL.
                if(TextUtils.isEmpty(picsDatas.get(i).getVideoUrl())){
                    videoPlays[i].setVisibility(View.GONE);
                } else {
                    videoPlays[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }



    @OnClick({R.id.thread_item_layout})
    public void click(View view) {
        // Does nothing when no item has been bound.
        if(getData() == null){
            return;
        }
        UrlScheme.toUrl(context, getData().getLink());
        BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
        // The browse record, the read record and the in-memory read flag are all written before
        // the redraw, so the next bindView picks the grey title colour.
        ReadRecordUtil.saveReadRecord(getData().getTid(), "forum_item");
        getData().setReadContent(true);
        // notifyChange runs half a second later on the root view's handler rather than
        // immediately.
        getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyChange();
            }
        }, 500);


    }


}
