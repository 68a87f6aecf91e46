/*
 * Renders recommended columns as a vertical list in a LinearLayout, using the same reuse scheme as
 * the grid version. Existing children supply their ColumnListViewHolder from the tag and are shown
 * again. Missing ones are created, tagged and appended, and children beyond the item count are
 * hidden. The header pieces come from child data views bound over sub-views of one inflated
 * layout.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.ColumnRecommendBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.specialcolumn.bean.ColumnListBean;
import net.duohuo.magappx.specialcolumn.dataview.ColumnListViewHolder;

public class RecommendColumnListDataView extends DataView<ColumnRecommendBean> {

    private TitleMoreDataView titleMoreDataView;
    @BindView(R.id.content_container)
    LinearLayout container;

    private final int width;

    private TopBlankDataView topBlankDataView;

    private final BottomBlankDataView bottomBlankDataView;

    public RecommendColumnListDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_recommend_column_list, null);
        setView(view);
        topBlankDataView =new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        int padding = IUtil.dip2px(context, 30);
        // Screen width minus 30dp, split three ways. For example, on a 1080px screen where 30dp is
        // 90px, this gives (1080 − 90) / 3 = 330.
        width = (IUtil.getDisplayWidth() - padding) / 3;
    }

    @Override
    public void bindView(ColumnRecommendBean data) {

        // Appending "" turns top_blank into a String whatever its declared type.
        topBlankDataView.setData(data.getTop_blank()+"");
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(), data.isTitle_show(),false));

        // The bottom blank is set to "2" only when the adapter has no wrap layout (id 0).
        if(getAdapter() != null && getAdapter().getWrapLayoutId() == 0){
            bottomBlankDataView.setData("2");
        }

        // With null or empty items, earlier children are left untouched rather than hidden.
        if (data.getItems()!= null && !data.getItems().isEmpty()) {
            for (int i = 0; i < data.getItems().size(); i++) {
                ColumnListViewHolder viewHolder;
                if(i < container.getChildCount()){
                    View view = container.getChildAt(i);
                    view.setVisibility(View.VISIBLE);
                    viewHolder = (ColumnListViewHolder)view.getTag();
                }else{
                    viewHolder = new ColumnListViewHolder(context,1);
                    // The tag lets later binds recover this holder from the child view.
                    viewHolder.itemView.setTag(viewHolder);
                    container.addView(viewHolder.itemView);
                }
                ColumnListBean columnListBean = data.getItems().get(i);
                columnListBean.uploadUmengEvent(true);
                viewHolder.bindValue(data.getItems().get(i),i);

            }

            // Hides surplus children; for example, binding 2 items after 4 hides children 2 and 3.
            for (int i = data.getItems().size() ;  i < container.getChildCount(); i++) {
                container.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }
}
