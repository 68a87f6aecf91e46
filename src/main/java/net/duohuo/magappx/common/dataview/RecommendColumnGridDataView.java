/*
 * Renders recommended columns as a two-column GridLayout under shared header pieces. Unlike a
 * cleared container, children are kept across binds. Child i is reused through the
 * ColumnGridViewHolder stored in its tag and made visible again, and new holders are appended once
 * the existing children run out. Children beyond the item count are hidden with GONE. For example,
 * binding 3 items after 5 shows children 0–2 and hides 3–4.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.dataview.model.ColumnRecommendBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.specialcolumn.bean.ColumnListBean;
import net.duohuo.magappx.specialcolumn.dataview.ColumnGridViewHolder;

public class RecommendColumnGridDataView extends DataView<ColumnRecommendBean> {

    @BindView(R.id.gridlayout)
    GridLayout mRecyclerview;
    private TitleMoreDataView titleMoreDataView;

    /**
     * Fixed number of grid columns, applied once in the constructor.
     */
    private static final int SPAN_COUNT = 2;

    private DataPageRecycleAdapter recyclerCommonAdapter;

    private TopBlankDataView topBlankDataView;

    private BottomBlankDataView bottomBlankDataView;


    public RecommendColumnGridDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_recommend_column_grid,null);
        setView(view);
        topBlankDataView =new TopBlankDataView(context,view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context,view.findViewById(R.id.bottom_blank));

        // 5dp of padding on every side of the grid, converted to pixels.
        int pading = IUtil.dip2px(context,5f);
        mRecyclerview.setPadding(pading,pading,pading,pading);
        mRecyclerview.setColumnCount(SPAN_COUNT);

    }


    @Override
    public void bindView(ColumnRecommendBean data) {


        topBlankDataView.setData(data.getTop_blank());
        // The bottom blank is set to "2" only when the adapter has no wrap layout (id 0).
        if(getAdapter() != null && getAdapter().getWrapLayoutId() == 0){
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(), data.isTitle_show(),false));

        // With null or empty items nothing is rebound or hidden, so children from an earlier bind
        // stay as they were.
        if(data.getItems() != null && !data.getItems().isEmpty()){
            for (int i = 0; i < data.getItems().size(); i++) {
                ColumnGridViewHolder viewHolder;
                if(i < mRecyclerview.getChildCount()){
                    View view = mRecyclerview.getChildAt(i);
                    view.setVisibility(View.VISIBLE);
                    // Existing children always carry their holder as the tag set at creation
                    // below.
                    viewHolder = (ColumnGridViewHolder)view.getTag();
                }else{
                    viewHolder = new ColumnGridViewHolder(getContext(),3);
                    // The tag lets later binds find this holder again from the child view.
                    viewHolder.itemView.setTag(viewHolder);
                    mRecyclerview.addView(viewHolder.itemView);
                }
                ColumnListBean columnListBean = data.getItems().get(i);
                columnListBean.uploadUmengEvent(true);
                viewHolder.bindValue(columnListBean,i);
            }

            // Starts at the item count and hides every surplus child left from a longer earlier
            // list.
            for (int i = data.getItems().size() ;  i < mRecyclerview.getChildCount(); i++) {
                mRecyclerview.getChildAt(i).setVisibility(View.GONE);
            }
        }



    }
}
