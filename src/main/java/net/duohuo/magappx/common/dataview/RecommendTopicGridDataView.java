/*
 * Shows up to three recommended topics in fixed slots, each with a square cover and a #name#
 * label, under the shared top blank, header and bottom blank sections. bindView fills the slots
 * from the bound item and stores each topic on its label as a tag. topicClick reads that tag back
 * to report the click and open the link. The more button opens the topic list for the item's
 * circle ids.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendTopicItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class RecommendTopicGridDataView extends DataView<RecommendTopicItem> {
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;
    public RecommendTopicGridDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_topic_grid, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context,view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        // Covers are square, 25 dp on each side once converted to pixels.
        width =IUtil.dip2px(context, 25);
    }
    @Override
    public void bindView(RecommendTopicItem item) {
        // Unlike the list variants, an empty or missing topic list returns before any section is
        // touched.
        if(item.getItems()==null|| item.getItems().isEmpty()){
            return;
        }
        topBlankDataView.setData(item.getTop_blank());
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(),item.isMore_show(),item.isTitle_show(),false));
        // Bound by the shorter of the data and the three slots; surplus topics are dropped and
        // unused slots have their picture, text and tag cleared.
        for (int i=0;i<item.getItems().size()&&i<topicVs.length;i++){
            item.getItems().get(i).uploadUmengEvent(true);
            topicImgVs[i].setWidthAndHeight(width,width);
            topicImgVs[i].loadView(item.getItems().get(i).getCover_pic_url(),R.color.white);
            topicVs[i].setText("#"+item.getItems().get(i).getName()+"#");
            topicVs[i].setTag(item.getItems().get(i));
        }
        // Example: with two topics, slot 2 is cleared; with five, this loop starts at 5 and does
        // nothing.
        for (int i=item.getItems().size();i<topicVs.length;i++){
            topicImgVs[i].loadView("",R.color.white);
            topicVs[i].setText("");
            topicVs[i].setTag(null);
        }
    }

    @BindViews({R.id.topic1,R.id.topic2,R.id.topic3})
    TextView[] topicVs;

    @BindViews({R.id.topic1_img,R.id.topic2_img,R.id.topic3_img})
    FrescoImageView[] topicImgVs;

    private int width = 50;

    @OnClick({R.id.topic1,R.id.topic2,R.id.topic3})
    public void topicClick(View view){
        RecommendTopicItem.ItemsBean itemsBean = (RecommendTopicItem.ItemsBean) view.getTag();
        // A cleared slot has a null tag, so tapping an empty label does nothing.
        if (itemsBean == null) {
            return;
        }
        itemsBean.uploadUmengEvent(false);
        UrlScheme.toUrl(context,itemsBean.getLink());
    }

    @OnClick(R.id.topic_more)
    public void topicMoreClick(){
        // Reads getData(), so the circle ids come from the item that was bound last.
        UrlSchemeProxy.topicrecommendlist(context).circleId(getData().getCircle_ids()).go();
    }
}
