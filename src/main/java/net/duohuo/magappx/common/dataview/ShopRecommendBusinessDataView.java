/*
 * Shows a horizontal scrolling list of recommended businesses under a title bar, with spacer views
 * above and below. The constructor inflates a shared recycler layout, builds helper views for the
 * top spacer, title and bottom spacer, and sets a horizontal layout manager. bindView fills those
 * helpers and creates the adapter on the first bind; later binds only swap its list. It also
 * resets the item click handler, so clicks read the latest items.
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

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.ShopRecommendBusinessBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;

/**
 * 推荐商家，横向列表
 */
public class ShopRecommendBusinessDataView extends DataView<ShopRecommendBusinessBean> {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private List mDatas = new ArrayList<>();
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;


    public ShopRecommendBusinessDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_recyclerview, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void bindView(ShopRecommendBusinessBean data) {
        // Only non-null data marked as not shown takes this early exit.
        if (data != null && !data.isShow()) {
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
            return;
        }
        getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);
        topBlankDataView.setData(data.getTop_blank());
        // The bottom spacer is set only when the outer adapter reports no wrap layout id.
        if (getAdapter() != null) {
            if (getAdapter().getWrapLayoutId() == 0) {
                bottomBlankDataView.setData("2");
            }
        }
        // The title bar gets the title, more link and both visibility flags from the data, plus a
        // constant false.
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(), data.isTitle_show(), false));
        // With no items, whatever list the adapter already holds stays on screen.
        if (data.getItems() == null || data.getItems().isEmpty()) {
            return;
        }
        // The adapter is created once with the first item list; later binds replace its data and
        // refresh it.
        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<ShopRecommendBusinessBean.ItemsBean>(context, R.layout.shop_recommend_business_item, data.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, ShopRecommendBusinessBean.ItemsBean item, int position) {
                    // Called with true every time a cell is bound, so a cell scrolled back into
                    // view reports again.
                    item.uploadUmengEvent(true);
                    ViewGroup viewGroup = holder.getView(R.id.pic_box);
                    // Cells scale with the display width at 100/320 of it; a 1080px screen gives
                    // 108000/320 = 337px square pictures and 337px-wide titles.
                    int w = IUtil.getDisplayWidth();
                    ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                    layoutParams.width = w * 100 / 320;
                    layoutParams.height = w * 100 / 320;
                    viewGroup.setLayoutParams(layoutParams);

                    TextView title = holder.getView(R.id.title);
                    ViewGroup.LayoutParams layoutParams1 = title.getLayoutParams();
                    layoutParams1.width = w * 100 / 320;
                    title.setLayoutParams(layoutParams1);

                    FrescoImageView frescoImageView = (FrescoImageView) holder.getView(R.id.pic);
                    frescoImageView.setWidthAndHeight(layoutParams.width, layoutParams.height);
                    holder.setText(R.id.title, item.getTitle());
                    holder.loadView(R.id.pic, item.getPic(), R.color.image_def);
                    PicSetUitl.assemblyPicWithRadius(frescoImageView);

                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            recyclerCommonAdapter.setmDatas(data.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }

        // The listener is set on every bind so that it captures the current data rather than the
        // first.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reports the click, records the title and link in the browse history, then opens
                // the link.
                data.getItems().get(position).uploadUmengEvent(false);
                BrowseRecords.browseRecords(data.getItems().get(position).getTitle(), data.getItems().get(position).getLink());
                UrlScheme.toUrl(context, data.getItems().get(position).getLink());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }


}
