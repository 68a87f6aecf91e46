/*
 * Renders a recommended-column block from a ColumnRecommendBean: a top spacer, a title row with an
 * optional more link, a horizontal strip of column cards and, in some containers, a bottom spacer.
 * The constructor inflates the shared recycler layout and hands its sub-views to the child data
 * views. mRecyclerview is used right after setView, so it must be bound by then. bindView fills
 * the spacers and title, builds the strip adapter on the first non-empty bind, and refills that
 * same adapter on later binds.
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
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.dataview.model.ColumnRecommendBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.specialcolumn.dataview.ColumnGridViewHolder;

public class RecommendColumnScrollDataView extends DataView<ColumnRecommendBean> {

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private DataPageRecycleAdapter recyclerCommonAdapter;
    private BottomBlankDataView bottomBlankDataView;

    @BindView(R.id.recyclerview)RecyclerView mRecyclerview;

    public RecommendColumnScrollDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        LinearLayoutManager manager=new LinearLayoutManager(context);
        // Horizontal orientation makes the cards scroll sideways inside a single row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerview.setLayoutManager(manager);
    }

    @Override
    public void bindView(ColumnRecommendBean data) {
        topBlankDataView.setData(data.getTop_blank());
        // The bottom spacer is filled only when the enclosing adapter reports no wrap layout (id
        // 0); otherwise it keeps whatever it had.
        if(getAdapter()!=null &&  getAdapter().getWrapLayoutId() ==0){
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(),data.getMore_link(),data.isMore_show(),data.isTitle_show(),false));
        // A null or empty item list leaves the strip as it was, and creates no adapter if none
        // exists yet.
        if(data.getItems()!=null &&!data.getItems().isEmpty()){
            if (recyclerCommonAdapter == null) {
                recyclerCommonAdapter =new DataPageRecycleAdapter(getContext(),""){
                    @Override
                    public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        // Every view type gets the same ColumnGridViewHolder, so all cards share
                        // one layout.
                        return new ColumnGridViewHolder(RecommendColumnScrollDataView.this.getContext(),1);
                    }
                };
                mRecyclerview.setAdapter(recyclerCommonAdapter);
                // Items are added only after setAdapter, so the first fill is delivered through
                // the attached adapter.
                recyclerCommonAdapter.addAll(data.getItems());
            } else {
                // addAll appends, so the old items are cleared first on each rebind.
                recyclerCommonAdapter.clear();
                recyclerCommonAdapter.addAll(data.getItems());
            }
        }
    }
}
