/*
 * Shows one recommended topic as a card with its name, participation and picture counts, an
 * open-activity badge and up to three thumbnails. The constructor inflates the layout, gives each
 * thumbnail a GifsControllerListener and sizes the three slots from the screen width. bindView
 * then fills the card for each IconName. A click goes to the item listener when one is set, and
 * otherwise opens the topic's link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.NewsContentPics;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class RecommendTopicListDataView extends DataView<IconName> {

    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.participation_count)
    TextView participationCountV;
    @BindView(R.id.pic_count)
    TextView picCountV;
    @BindView(R.id.openParticipation)
    TextView openPartivipationV;

    @BindViews({R.id.icon_topic1,R.id.icon_topic2,R.id.icon_topic3})
    FrescoImageView[] iconTopics;
    /**
     * Scratch references reassigned on each pass of the loop in bindView; afterwards they hold the
     * last slot's views.
     */
    private FrescoImageView iconTopic;

    @BindViews({R.id.pic_layout_single_play1,R.id.pic_layout_single_play2,R.id.pic_layout_single_play3})
    ImageView[] picLayoutSinglePlays;

    @BindViews({R.id.layout1,R.id.layout2,R.id.layout3})
    RelativeLayout[] layouts;
    private ImageView picLayoutSinglePlay;
    /**
     * Corner value in pixels, computed once from 2dp and passed to asCircle for each loaded
     * thumbnail.
     */
    private int angle;

    public RecommendTopicListDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_recommend_topic_view, null));
        // iconTopics is read straight after setView, so the array must already be bound by the
        // time setView returns.
        for (int i = 0; i < iconTopics.length; i++) {
            iconTopics[i].setControllerListener(new GifsControllerListener(
                    iconTopics[i], context));
        }
        // Splits the screen width, minus 32dp, into three slots. On a 1080px screen at density 3,
        // 32dp is 96px and each slot is (1080-96)/3 = 328px wide.
        setWidth((IUtil.getDisplayWidth()-IUtil.dip2px(context, 32))/3);
        angle = IUtil.dip2px(context, 2);
    }

    @Override
    public void bindView(IconName data) {
        nameV.setText(TextFaceUtil.parseNoticeLink(data.getName()));
        List<NewsContentPics> new_content_pics = data.getNew_content_pics();
        participationCountV.setText(data.getParticipation_count()+"");
        picCountV.setText(data.getPost_pic_count()+"");
        // The badge shows only when is_open_activity is exactly "1". It gets a 2dp-rounded #FF2301
        // background on every bind.
        openPartivipationV.setVisibility("1".equals(data.getIs_open_activity()) ? View.VISIBLE : View.GONE);
        ShapeUtil.shapeRect(openPartivipationV, IUtil.dip2px(context, 2),"#FF2301");
        for (int i = 0; i < iconTopics.length; i++) {
            iconTopic = iconTopics[i];
            picLayoutSinglePlay = picLayoutSinglePlays[i];
            String video_url = null;
            String pic = null;
            // Slots beyond the picture count become INVISIBLE, not GONE, so the remaining slots
            // keep their positions. The play icon is hidden in that case as well.
            if(new_content_pics !=null && new_content_pics.size()>i){
                video_url = new_content_pics.get(i).getVideo_url();
                pic = new_content_pics.get(i).getPic();
                iconTopic.asCircle(angle);
                iconTopic.loadView(pic, R.color.image_def);
                boolean hasVideo = !TextUtils.isEmpty(video_url);

                picLayoutSinglePlay.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
                iconTopic.setVisibility(View.VISIBLE);
                // The picture's NewsContentPics object is stored as the view's tag.
                iconTopic.setTag(new_content_pics.get(i));
            }else{
                iconTopic.setVisibility(View.INVISIBLE);
                picLayoutSinglePlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same width to all three slots and can be called again after construction to
     * resize them.
     */
    public void setWidth(int width) {
        for (int i = 0; i < layouts.length; i++) {
            RelativeLayout view = layouts[i];
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            // Height is width*75/96 in integer math. For a 328px slot that is 24600/96 = 256px,
            // while the image inside is set to 328x328.
            layoutParams.height = width*75/96;
            iconTopics[i].setWidthAndHeight(width, width);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * A set onItemClickListener takes priority and receives the data and position; only when none
     * is set does the click open the link.
     */
    @OnClick(R.id.item_view)
    public void onClick() {
        if (onItemClickListener != null){
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
