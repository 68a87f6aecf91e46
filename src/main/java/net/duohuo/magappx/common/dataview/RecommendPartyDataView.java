/*
 * Shows a horizontal strip of event cards, each with a time, a title and a 2:1 cover image under a
 * dark gradient at the bottom. The constructor inflates the shared recycler layout, hands its
 * sub-views to the spacer and title data views, and fixes the card width in pixels. bindView
 * creates the adapter on the first non-empty bind and replaces its list on later binds. It then
 * sets the item click listener again each time, so a click reports an event for, and opens the
 * link of, the item in the list bound last.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendPartyItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;

public class RecommendPartyDataView extends DataView<RecommendPartyItem> {

    private List mDatas = new ArrayList();
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private BottomBlankDataView bottomBlankDataView;
    private int width;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    public RecommendPartyDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        // The card width is 220dp in pixels; at 3x density that is 660px, and covers load at
        // 660x330.
        width = IUtil.dip2px(context, 220);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerview.setLayoutManager(manager);
    }

    @Override
    public void bindView(RecommendPartyItem data) {
        topBlankDataView.setData(data.getTop_blank());
        // The bottom spacer is filled only when the enclosing adapter has no wrap layout (id 0).
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(), data.isTitle_show(), false));
        // A null or empty list leaves the strip unchanged and creates no adapter.
        if (data.getItems() != null && !data.getItems().isEmpty()) {
            if (recyclerCommonAdapter == null) {
                recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendPartyItem.ItemsBean>(context, R.layout.item_recommend_party, data.getItems()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, RecommendPartyItem.ItemsBean item, int position) {
                        // An exposure event (true) is sent on every row binding, including rebinds
                        // as the strip scrolls.
                        item.uploadUmengEvent(true);
                        holder.setText(R.id.time, item.getCreate_time_cp());
                        holder.setText(R.id.des, item.getTitle());
                        FrescoImageView imageView = (FrescoImageView) holder.getView(R.id.img_party);
                        // The cover loads at the full card width and half of it in height, a 2:1
                        // box, with 0 passed as the radius argument.
                        holder.loadView(R.id.img_party, item.getCover_pic_url(), R.color.image_def, 0, width, width / 2);
                        PicSetUitl.assemblyPicWithRadius(imageView);
                        // The bottom shadow fades from semi-opaque black at the bottom to fully
                        // transparent toward the top.
                        ShapeUtil.shapeRectShadow(holder.getView(R.id.shadow_bottom), "#b3000000", "#00000000", MajiaApplication.assemblyRadius, GradientDrawable.Orientation.BOTTOM_TOP);
                    }
                };
                mRecyclerview.setAdapter(recyclerCommonAdapter);
            } else {
                recyclerCommonAdapter.setmDatas(data.getItems());
                recyclerCommonAdapter.notifyDataSetChanged();
            }
            // A new listener per bind closes over the current data, so positions map to the list
            // just bound.
            recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The click event is reported before navigating to the item's link.
                    data.getItems().get(position).uploadUmengEvent(false);
                    UrlScheme.toUrl(context, data.getItems().get(position).getLink());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                    return false;
                }
            });
        }
    }
}
