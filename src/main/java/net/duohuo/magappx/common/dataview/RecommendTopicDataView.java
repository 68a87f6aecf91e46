/*
 * Shows a horizontally scrolling row of recommended topics between optional top blank,
 * title-and-more header and bottom blank sections. The constructor inflates the shared
 * recyclerview layout, builds the three section helpers and converts the cover sizes to pixels.
 * bindView fills the sections, creates the list adapter on the first non-empty bind and only swaps
 * its data on later ones. Each cover's size, subtitle visibility and label size follow the bound
 * item's poster style, and a tap reports a click event and then opens the topic's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class RecommendTopicDataView extends DataView<RecommendTopicItem> {

    public RecommendTopicDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        // Cover sizes are converted once here: 160x100 dp for the large poster style and 140x70 dp
        // otherwise.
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
        // The bottom blank is set only when an outer adapter exists and reports a wrap layout id
        // of 0; otherwise it is not touched.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));

        // With no topics the method stops after the header sections, so the adapter and its click
        // listener are left as they were.
        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }

        // The adapter is built once; its convert reads the poster style from the current data, so
        // later items use their own style.
        if (null == recyclerCommonAdapter) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendTopicItem.ItemsBean>(context, R.layout.item_recommend_topic, item.getItems()) {

                @Override
                protected void convert(RecyclerViewHolder holder, RecommendTopicItem.ItemsBean bean, int position) {
                    // Called with true each time a row is bound and with false from the click
                    // listener below, so rebinding a row while scrolling calls it again.
                    bean.uploadUmengEvent(true);
                    holder.setText(R.id.topic, "#" + bean.getName() + "#");
                    FrescoImageView img_topic = holder.getView(R.id.img_topic);
                    // poster style "2" uses the large cover size
                    boolean isLargePoster = "2".equals(getData().getPosterStyle());
                    // For example, style "2" gives a 160x100 dp cover, a visible subtitle and a
                    // 16sp label; any other value, null included, gives 140x70 dp, no subtitle and
                    // 12sp.
                    ViewGroup.LayoutParams layoutParams = img_topic.getLayoutParams();
                    layoutParams.width = isLargePoster ? largeWidth : smallWidth;
                    layoutParams.height = isLargePoster ? largeHeight : smallHeight;
                    img_topic.setWidthAndHeight(layoutParams.width, layoutParams.height);
                    img_topic.setLayoutParams(layoutParams);

                    holder.setText(R.id.topic_sub_name, bean.getSubName());
                    holder.getView(R.id.topic_sub_name).setVisibility(isLargePoster ? View.VISIBLE : View.GONE);
                    TextView tv_topic = holder.getView(R.id.topic);
                    tv_topic.setTextSize(isLargePoster ? 16 : 12);

                    holder.loadView(R.id.img_topic, bean.getCover_pic_url(), R.color.image_def);
                    // Rounded corners go on both the cover and the overlay image, which is loaded
                    // with an empty URL and the mark color as its placeholder.
                    PicSetUitl.assemblyPicWithRadius(img_topic);
                    PicSetUitl.assemblyPicWithRadius(holder.getView(R.id.img_topic_bg));
                    holder.loadView(R.id.img_topic_bg, "", R.color.mark);
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            // Later binds reuse the adapter: the new list replaces the old one and
            // notifyDataSetChanged rebinds every row.
            recyclerCommonAdapter.setmDatas(item.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }
        // The listener is set again on every non-empty bind and looks items up through getData()
        // at click time, so position indexes the most recently bound list.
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
