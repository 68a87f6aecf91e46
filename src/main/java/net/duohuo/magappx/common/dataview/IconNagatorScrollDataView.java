/*
 * Lays out icon navigation items as swipeable pages of grids, with lines times per-line icons on
 * each page and dot indicators when there is more than one page. bindView decides visibility, sets
 * the blanks and header, and works out the page size and page count. It then sizes the pager, and
 * either reuses cached GridViews or inflates new ones. Finally it trims the cache to the page
 * count and hands the cache to a fresh ViewPagerAdapter. Each grid's GridScrollAdapter gets the
 * whole list with its page index, visible count and page size.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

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
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.view.PageDotView;

public class IconNagatorScrollDataView extends DataView<Object> {

    private LayoutInflater inflater;
    private GridScrollAdapter gridScrollAdapter;
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.icon_box)
    View iconBoxV;
    @BindView(R.id.icon_scroll_item)
    View iconScrollItemV;

    private int pageCount = 1;
    private int pageSize = 8;// 每一页需要显示的数量

    private int curIndex = 0;
    /**
     * Cache of page grids, reused across binds and handed directly to the pager adapter, so its
     * size must equal pageCount once bindView finishes.
     */
    List<View> gridViews = new ArrayList<View>();

    @BindView(R.id.dots)
    PageDotView dotView;
    private int itemCount;
    private int itemLine;
    private final int padding;
    private int itemHeight;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    public IconNagatorScrollDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.icon_scroll_layout, null));
        View v = getRootView();
        topBlankDataView = new TopBlankDataView(context, v.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, v.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, v.findViewById(R.id.bottom_blank));
        // Each grid line counts as 84 dp plus 5 dp of padding when the pager height is worked out.
        itemHeight = IUtil.dip2px(context, 84);
        padding = IUtil.dip2px(context, 5);
    }

    @Override
    public void bindView(Object data) {
        IconNavigatorScrollItem item = null;
        if (data != null && data instanceof IconNavigatorScrollItem) {
            item = (IconNavigatorScrollItem) data;
        }
        if (item != null && item.getItems() != null && item.getItems().size() > 0) {
            iconScrollItemV.setVisibility(View.VISIBLE);
        } else {
            // With no items only the icon block is hidden; the root's visibility stays as a
            // previous bind left it.
            iconScrollItemV.setVisibility(View.GONE);
            return;
        }

        // Show is a string, and only the exact text "false" hides the whole view.
        if ("false".equals(item.getShow())) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);

        String topBlank = item.getTopBlank();
        topBlankDataView.setData(topBlank);
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }

        // Title flags are strings read with Boolean.parseBoolean, so anything except "true" in any
        // case counts as false. A top blank of "1" or "2" drops the header line.
        if (Boolean.parseBoolean(item.getTitleShow())) {
            boolean hasLine = true;
            if ("1".equals(topBlank) || "2".equals(topBlank)) {
                hasLine = false;
            }
            titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMoreLink(), Boolean.parseBoolean(item.getMoreShow()), Boolean.parseBoolean(item.getTitleShow()), hasLine));
        } else {
            titleMoreDataView.setData(null);
        }

        if (item.getItems() == null || item.getItems().size() == 0) {
            return;
        }
        List<IconNavigatorScrollItem.ItemsBean> all = item.getItems();
        itemLine = item.getLine();
        itemCount = item.getLineItemCount();
        pageSize = itemLine * itemCount;
        // If either setting is 0 this falls back to 8 per page, 4 per row, in 2 rows.
        if (pageSize == 0){ // 未配置行数或每行个数时使用默认值
            itemLine = 2;
            itemCount = 4;
            pageSize = 8;
        }
        // For example, 11 items with 2 lines of 4 give pageSize 8 and ceil(11/8) = 2 pages.
        pageCount = (int) Math.ceil(all.size() * 1.0 / pageSize);


        ViewGroup.LayoutParams params = mPager.getLayoutParams();
        // The height fits every configured line: 2 lines take 2*(84 dp + 5 dp) = 178 dp, in
        // pixels.
        params.height = itemLine * (itemHeight + padding);
        mPager.setLayoutParams(params);


        if (mPager != null) {
            // Old pages leave the pager before the grids are rebuilt and attached again through
            // the new adapter below.
            mPager.removeAllViews();
        }

        for (int i = 0; i < pageCount; i++) {
            GridView view;

            // Reused grids get fresh columns and a fresh adapter, so changed items or page sizes
            // reach existing pages.
            if (i < gridViews.size()) {
                view = (GridView) gridViews.get(i);
            } else {
                view = (GridView) inflater.inflate(R.layout.gridview, mPager, false);
                view.setPadding(0, padding, 0, padding);
                gridViews.add(view);
            }

            // Columns are the configured count per line, whatever the number of lines.
            view.setNumColumns(itemCount);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去掉GridView点击效果
            // Full pages show pageSize items and the last page shows the remainder: with 11 items
            // and pageSize 8, page 0 shows 8 and page 1 shows 11 - 8 = 3.
            int visItem = all.size() > (i + 1) * pageSize ? pageSize : all.size() - (pageSize
                    * i);
            gridScrollAdapter = new GridScrollAdapter(context, all, i, visItem, pageSize);
            view.setAdapter(gridScrollAdapter);
        }

        // Extra cached grids leave the pager and gridViews, which is passed to the pager adapter
        // below.
        for (int i = pageCount; i < gridViews.size(); i++) {
            View remove = gridViews.get(i);
            mPager.removeView(remove);
        }
        // Clearing the subList view trims gridViews itself to exactly pageCount entries.
        gridViews.subList(pageCount, gridViews.size()).clear();

        // With more than one line, the dots are pulled up 5 dp toward the grid.
        if (itemLine > 1) {
            LinearLayout.LayoutParams dotParams = (LinearLayout.LayoutParams) dotView.getLayoutParams();
            dotParams.topMargin = IUtil.dip2px(getContext(), -5);
            dotView.setLayoutParams(dotParams);
        }


        // A new adapter is set on each bind, since the number of pages may have changed.
        mPager.setAdapter(new ViewPagerAdapter(gridViews));

        // The dots are rebuilt from scratch and tied to the pager for pageCount pages; a single
        // page hides them.
        dotView.removeAllViews();
        dotView.setDotSize(IUtil.dip2px(context, 1));
        dotView.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
        dotView.bindPgeView(mPager, pageCount);
        dotView.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
    }
}
