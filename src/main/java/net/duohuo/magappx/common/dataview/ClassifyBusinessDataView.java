/*
 * Shows a titled block of businesses grouped into categories: a row of category tabs and a
 * horizontal RecyclerView listing the businesses of the selected category. bindView first feeds
 * the top spacing and title bar to their child views, then rebuilds the tabs in buildNavi, then
 * points the list at the selected category's entries. currentIndex is the state shared by the
 * tabs, the list and the item click handler. A tab click stores its position there and calls
 * notifyChange to redraw. The adapter is created on the first bind that has a category and
 * afterwards only has its data swapped.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.ClassifyBusinessBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.ShapeUtil;

public class ClassifyBusinessDataView extends DataView<ClassifyBusinessBean> {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.navi)
    LinearLayout naviLayout;

    /**
     * Index of the selected category. It is kept across binds so the same tab stays selected when
     * data is refreshed, and buildNavi resets it to 0 when it falls past the end of the item list.
     */
    private int currentIndex = 0;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    /**
     * Created lazily in bindView and null until the first bind with at least one category, which
     * is why the empty branch checks it before use.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;

    public ClassifyBusinessDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_classify_business,null));
        topBlankDataView = new TopBlankDataView(context,getRootView().findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,getRootView().findViewById(R.id.title_more_box));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal, so the businesses of one category scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void bindView(ClassifyBusinessBean obj) {
        topBlankDataView.setData(obj.getTopBlank());
        titleMoreDataView.setData(new TitleMoreItem(obj.getTitle(),obj.getMoreLink(),obj.isMoreShow(),obj.isTitleShow(),false));
        // buildNavi must run before currentIndex is read below, because it clamps the index to the
        // new item count.
        buildNavi();
        // Items are empty: buildNavi reset the index to 0, the check fails, and the list is
        // cleared below.
        if (currentIndex < obj.getItems().size()) {
            ClassifyBusinessBean.ItemsBean  itemsBean = obj.getItems().get(currentIndex);
            if(recyclerCommonAdapter==null){
                // The adapter starts on the selected category's list; later binds reuse it and
                // replace the list through setmDatas.
                recyclerCommonAdapter = new RecyclerCommonAdapter<ClassifyBusinessBean.ItemsBean.ListBean>(context,R.layout.dataview_classify_business_item,itemsBean.getList()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, ClassifyBusinessBean.ItemsBean.ListBean item, int position) {
                        IUtil.touchAlpha(holder.getView(R.id.layout));
                        ((FrescoImageView)holder.getView(R.id.pic)).loadView(item.getPic(),R.color.image_def);
                        TextView titleV = holder.getView(R.id.title);
                        TextView tag = holder.getView(R.id.tag);
                        TextView time = holder.getView(R.id.time);
                        TextView address = holder.getView(R.id.address);
                        titleV.setText(item.getName());
                        tag.setText(item.getSortName());
                        // A business without a sort name hides the tag rather than showing an
                        // empty label.
                        tag.setVisibility(TextUtils.isEmpty(item.getSortName())?View.GONE:View.VISIBLE);
                        time.setText(item.getOpenTime());
                        address.setText(item.getAddress());
                    }
                };
                mRecyclerview.setAdapter(recyclerCommonAdapter);
                recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Reads currentIndex and the current data at click time, so after a tab
                        // switch the position maps into the newly shown category's list.
                        UrlScheme.toUrl(context,getData().getItems().get(currentIndex).getList().get(position).getLink());
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }else{
                recyclerCommonAdapter.setmDatas(itemsBean.getList());
                recyclerCommonAdapter.notifyDataSetChanged();
            }
        } else if (recyclerCommonAdapter != null) {
            recyclerCommonAdapter.setmDatas(new ArrayList<ClassifyBusinessBean.ItemsBean.ListBean>());
            recyclerCommonAdapter.notifyDataSetChanged();
        }
    }

    //构建导航
    private void buildNavi(){
        // Tabs are rebuilt from scratch on every bind, so old tabs and their listeners do not pile
        // up.
        naviLayout.removeAllViews();
        // Example: with index 3 and only 2 categories, 3 > 1, so the index drops to 0. With no
        // categories, 0 > -1, which also resets it to 0.
        if(currentIndex> getData().getItems().size()-1){
            currentIndex = 0;
        }
        // A single category gets no tab row at all.
        naviLayout.setVisibility(getData().getItems().size()<2?View.GONE:View.VISIBLE);
        for(int i=0;i<getData().getItems().size();i++){
            ClassifyBusinessBean.ItemsBean item = getData().getItems().get(i);
            LinearLayout classifyTitleView =  (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_classify_title,null);
            if(i==0){
                // The first tab's divider is made invisible but still keeps its space.
                classifyTitleView.findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }
            TextView title = classifyTitleView.findViewById(R.id.title);
            title.setText(item.getName());
            // The selected tab gets white text on a background in the app's link colour, built by
            // prefixing # to a string resource. Other tabs get light grey text on #FAFAFA.
            title.setTextColor( ContextCompat.getColor(getContext(),i==currentIndex? R.color.white:R.color.grey_light));
            ShapeUtil.shapeRect(title,IUtil.dip2px(getContext(),2),i==currentIndex?"#"+getContext().getString(R.string.link):"#FAFAFA");
            naviLayout.addView(classifyTitleView);

            // The tab's position is stored as its tag, and the click listener reads it back.
            classifyTitleView.setTag(i);
            classifyTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentIndex = (int) v.getTag();
                    notifyChange();
                }
            });
        }
    }

}
