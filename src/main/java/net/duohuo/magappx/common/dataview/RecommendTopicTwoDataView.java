/*
 * Shows a horizontally scrolling row of recommended topic covers without labels, between the
 * shared top blank, header and bottom blank sections. The constructor inflates the common
 * recyclerview layout and converts the cover sizes to pixels. bindView fills the sections, then
 * creates the list adapter once and afterwards only swaps its data. Each cover's size follows the
 * bound item's poster style, and tapping a cover reports a click event and opens its link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendTopicItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;

public class RecommendTopicTwoDataView extends DataView<RecommendTopicItem> {

    public RecommendTopicTwoDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        // Large-poster covers are 160x100 dp and all others are 140x70 dp, converted once here.
        radius = IUtil.dip2px(context, 5);
        smallWidth = IUtil.dip2px(context, 140);
        smallHeight = IUtil.dip2px(context, 70);
        largeHeight = IUtil.dip2px(context, 100);
        largeWidth = IUtil.dip2px(context, 160);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }


    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    private RecyclerCommonAdapter recyclerCommonAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private int radius;
    private int smallWidth;
    private int smallHeight;
    private int largeHeight;
    private int largeWidth;

    @Override
    public void bindView(RecommendTopicItem item) {
        topBlankDataView.setData(item.getTop_blank());
        // Set only when an outer adapter exists and its wrap layout id is 0.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));

        // An empty or missing list stops after the header sections, leaving the adapter and
        // listener from any earlier bind in place.
        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }

        // Created once; convert reads the poster style from the current data on each bind.
        if (null == recyclerCommonAdapter) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendTopicItem.ItemsBean>(context, R.layout.item_recommend_topic, item.getItems()) {

                @Override
                protected void convert(RecyclerViewHolder holder, RecommendTopicItem.ItemsBean bean, int position) {
                    // Called with true on every bind of a row, and with false from the click
                    // listener below.
                    bean.uploadUmengEvent(true);
                    // This row layout is shared with the labelled topic list, so its name label is
                    // hidden here and only the cover shows.
                    holder.getView(R.id.topic).setVisibility(View.GONE);
                    FrescoImageView imgTopic = holder.getView(R.id.img_topic);
                    // poster style "2" uses the large cover size
                    boolean isLargePoster = "2".equals(getData().getPosterStyle());
                    // For example, style "2" gives a 160x100 dp cover; any other value, null
                    // included, gives 140x70 dp.
                    ViewGroup.LayoutParams layoutParams = imgTopic.getLayoutParams();
                    layoutParams.width = isLargePoster ? largeWidth : smallWidth;
                    layoutParams.height = isLargePoster ? largeHeight : smallHeight;
                    imgTopic.setWidthAndHeight(layoutParams.width, layoutParams.height);
                    imgTopic.setLayoutParams(layoutParams);
                    holder.loadView(R.id.img_topic, bean.getCover_pic_url(), R.color.image_def);
                    PicSetUitl.assemblyPicWithRadius(imgTopic);
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            // On the reuse path, the new list replaces the adapter's data and every row is
            // rebound.
            recyclerCommonAdapter.setmDatas(item.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }
        // Set again on each non-empty bind; it resolves position against getData() when tapped, so
        // it indexes the latest bound list.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                getData().getItems().get(position).uploadUmengEvent(false);
                UrlScheme.toUrl(context, getData().getItems().get(position).getLink());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
