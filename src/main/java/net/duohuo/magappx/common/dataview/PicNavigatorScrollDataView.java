/*
 * Shows a horizontally scrolling list of pictures in a RecyclerView, under a top blank area and a
 * title/more header. For empty data, bindView hides the whole root. Otherwise it picks a fixed
 * picture size from the style code, scaled by the screen-to-design width ratio, and stores it in
 * fields that the adapter reads. The adapter is created on the first non-empty bind and receives
 * each later item list. The click listener is replaced on every bind and opens the tapped item's
 * link.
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
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicNavigatorScrollItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;

/**
 * 多张横向图
 */
public class PicNavigatorScrollDataView extends DataView<PicNavigatorScrollItem> {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    /**
     * itemWidth and height are pixel sizes written by bindView and read inside the adapter's
     * convert callback.
     */
    private int itemWidth;
    private int height;
    private RecyclerCommonAdapter recyclerCommonAdapter;
    /**
     * Screen width divided by IUtil.designWidth; design375Ratio is the same width divided by
     * IUtil.design375Width. Both are fixed at construction.
     */
    private float designRatio;
    private float design375Ratio;

    public PicNavigatorScrollDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.common_recyclerview,null));
        View root = getRootView();
        topBlankDataView = new TopBlankDataView(context,root.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,root.findViewById(R.id.title_more_box));
        float width = IUtil.getAndroiodScreenProperty(context);
        designRatio =width/ IUtil.designWidth;
        design375Ratio = width/ IUtil.design375Width;

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        // mRecyclerview is used straight after setView, so the view binding has to be done by
        // then; the horizontal layout manager makes the list scroll sideways.
        mRecyclerview.setLayoutManager(linearLayoutManager1);
    }

    @Override
    public void bindView(PicNavigatorScrollItem item) {
        // A null item or a missing or empty list hides the root view and returns; a later bind
        // with data shows it again.
        boolean isEmpty = true;
        if (item != null && item.getItems() != null && !item.getItems().isEmpty()) {
            isEmpty = false;
        }
        if(isEmpty){
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);

        topBlankDataView.setData(item.getTopBlank());
        // The header is rounded unless topBlank is "1" or "2".
        boolean useRadius = "1".equals(item.getTopBlank())||"2".equals(item.getTopBlank());
        useRadius = !useRadius;
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMoreLink(), item.isMoreShow(),item.isTitleShow(),useRadius));
        String style = item.getStyle();
        //        style：    width          height     px转换
        //        1：        140dp        70dp          designRatio
        //        2:        80dp         60dp          designRatio
        //       3：        100dp        40dp          designRatio
        //       4：        328dp        270dp         design375Ratio
        //       5：        115dp        160dp         design375Ratio
        // 判断类型
        if ("1".equals(style)) {
            // Each size is converted from dp to px, scaled by the ratio, then truncated. Example:
            // at density 3 with designRatio 1 this gives 210 px high and 420 px wide; with
            // designRatio 0.9 the sizes become 189 and 378.
            height = (int) (IUtil.dip2px(context, 70) * designRatio);
            itemWidth = (int) (IUtil.dip2px(context,140) * designRatio);

        } else if ("2".equals(style)) {
            height = (int) (IUtil.dip2px(context, 60) * designRatio);
            itemWidth = (int) (IUtil.dip2px(context,80) * designRatio);
        } else if ("3".equals(style)) {
            height = (int) (IUtil.dip2px(context, 40) * designRatio);
            itemWidth = (int) (IUtil.dip2px(context,100) * designRatio);
        } else if ("4".equals(style)) {
            //328   270
            height = (int) (IUtil.dip2px(context, 270) * design375Ratio);
            itemWidth = (int) (IUtil.dip2px(context,328) * design375Ratio);
        } else if ("5".equals(style)) {
            // Style "5" is taller than wide; like style "4", it scales by design375Ratio instead
            // of designRatio.
            height = (int) (IUtil.dip2px(context, 160) * design375Ratio);
            itemWidth = (int) (IUtil.dip2px(context,115) * design375Ratio);
        } else {   //默认第一个模板：
            height = (int) (IUtil.dip2px(context, 70) * designRatio);
            itemWidth =(int) (IUtil.dip2px(context,140) * designRatio);
        }
        if (recyclerCommonAdapter == null) {
            // The adapter is built only once; its convert callback reads the style and item from
            // the current data, and itemWidth and height are fields, so all follow the latest bind.
            recyclerCommonAdapter = new RecyclerCommonAdapter<PicNavigatorScrollItem.ItemsBean>(context, R.layout.item_pic_navigator_scroll, item.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, PicNavigatorScrollItem.ItemsBean itemsBean, int position) {
                    FrescoImageView picImageView = holder.getView(R.id.pic);
                    // The group_style_five block shows only for style "4" items whose
                    // getIsShowContent() is true; every other item hides it, so a recycled holder
                    // never keeps it from an earlier row.
                    holder.getView(R.id.group_style_five).setVisibility("4".equals(getData().getStyle()) && itemsBean.getIsShowContent()?View.VISIBLE:View.GONE);
                    // Corners are rounded only when the bound item's isCorner is set.
                    if(getData().isCorner()){
                        PicSetUitl.assemblyPicWithRadius(picImageView);
                    }
                    // The picture's layout params are resized on every convert, so recycled
                    // holders pick up the size from the latest style.
                    ViewGroup.LayoutParams params = picImageView.getLayoutParams();
                    params.width = itemWidth;
                    params.height = height;
                    picImageView.setLayoutParams(params);
                    itemsBean.uploadUmengEvent(true);
                    picImageView.setWidthAndHeight(itemWidth, height);
                    // The pic URL goes through API.fixUrl before loading, with R.color.image_def
                    // passed along as well.
                    picImageView.loadView(API.fixUrl(itemsBean.getPic()), R.color.image_def);
                    holder.setText(R.id.big_title, itemsBean.getTitle());
                    holder.setText(R.id.big_content, itemsBean.getContent());
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            // Later binds hand the new list to the existing adapter and refresh all rows.
            recyclerCommonAdapter.setmDatas(item.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }
        // The listener is replaced on each bind. It indexes getData() at click time, which holds
        // the list the adapter was last given, so the positions line up.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                UrlScheme.toUrl(context, getData().getItems().get(position).getLink());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }


}
