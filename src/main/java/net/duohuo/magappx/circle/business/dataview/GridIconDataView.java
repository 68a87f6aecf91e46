/*
 * Lays out a list of navigation icons as pages of a grid inside a ViewPager, with a dot indicator
 * for the pages. bindView takes the page size from the item's columns and lines and splits the
 * icon list into that many pages. It reuses or inflates one GridView per page and gives each a
 * GridScrollAdapter. The GridView cache in gridViews lasts between binds and is trimmed to the
 * current page count.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.adapter.GridScrollAdapter;
import net.duohuo.magappx.common.dataview.adapter.ViewPagerAdapter;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;
import net.duohuo.magappx.common.view.PageDotView;

public class GridIconDataView extends DataView<IconNavigatorScrollItem> {
    @BindView(R.id.icon_box)
    View iconBoxV;
    @BindView(R.id.viewpager)
    ViewPager mPager;//页卡内容
    @BindView(R.id.dots)
    PageDotView dotView;
    private GridScrollAdapter gridScrollAdapter;
    /**
     * Recomputed on every bind with a non-null item; the initial 8 holds only until then.
     */
    private int pageSize = 8;//每页数量
    private int pageCount = 1;//总的页数
    List<View> gridViews = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Pixel sizes computed once from dp: 80dp per grid row and 5dp padding above and below each
     * page.
     */
    private int itemHeight;
    private int padding;

    public GridIconDataView(Context context, View view) {
        super(context, view);
        inflater = LayoutInflater.from(context);
        itemHeight = IUtil.dip2px(context, 80);
        padding = IUtil.dip2px(context, 5);
    }


    @Override
    public void bindView(IconNavigatorScrollItem iconView) {
        if(iconView == null){
            iconBoxV.setVisibility(View.GONE);
            return;
        }
        iconBoxV.setVisibility(View.VISIBLE);
        //列数
        int wrapContent = iconView.getLineItemCount();
        //行数
        int line = iconView.getLine();
        //分页
        pageSize = wrapContent*line;

        // An item with no icons returns after showing the box, leaving earlier pages and dots in
        // place.
        if (iconView.getItems() == null|| iconView.getItems().size() == 0) {
            return;
        }
        List<IconNavigatorScrollItem.ItemsBean> list = iconView.getItems();
        // Example: 4 columns by 2 lines gives pageSize 8, and 10 icons give ceil(10 / 8) = 2
        // pages.
        pageCount = (int) Math.ceil(list.size() * 1.0 / pageSize);
        ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();

        // Each line takes itemHeight plus padding, so 2 lines take (80dp + 5dp) * 2 in pixels.
        layoutParams.height = (itemHeight+padding)*line;

        iconBoxV.setLayoutParams(layoutParams);

        if (mPager != null) {
            mPager.removeAllViews();
        }
        for (int i = 0; i < pageCount; i++) {
            GridView view;
            // A cached page is reused; every page gets the current item's layout and list.
            if(i < gridViews.size()){
                view = (GridView) gridViews.get(i);
            }else {
                view = (GridView) inflater.inflate(R.layout.gridview, mPager,false);
                view.setPadding(0,padding,0,padding);
                gridViews.add(view);
            }
            // Columns are the configured column count, whatever the number of lines.
            view.setNumColumns(wrapContent);

            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // Full pages get pageSize items and the last gets the rest: with 10 icons and pageSize
            // 8, page 0 gets 8 and page 1 gets 10 - 8 = 2.
            int itemCount = list.size() > ((i+1)*pageSize) ? pageSize : list.size() - pageSize*i;
            // Each adapter gets the whole list with its page index and page size rather than a
            // sub-list.
            gridScrollAdapter = new GridScrollAdapter(context, list, i, itemCount, pageSize);
            view.setAdapter(gridScrollAdapter);
        }
        // Cached pages beyond pageCount are detached here and dropped from gridViews.
        for(int i = pageCount ; i < gridViews.size() ; i++){
            View view = gridViews.get(i);
            mPager.removeView(view);
        }
        gridViews.subList(pageCount, gridViews.size()).clear();

        // The pager adapter is set only after the cache is trimmed, so it holds exactly pageCount
        // pages.
        mPager.setAdapter(new ViewPagerAdapter(gridViews));
        dotView.removeAllViews();
        dotView.setDotSize(IUtil.dip2px(context, 1));
        dotView.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
        dotView.bindPgeView(mPager, pageCount);
    }
}
