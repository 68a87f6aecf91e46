/*
 * Renders an icon grid block. The constructor inflates the layout and wraps its top blank and
 * title bar in helper data views. Each bindView call hides the whole box when the data is not an
 * IconNavigatorItem or has no items. Otherwise it sizes a GridView from the item's line and column
 * counts and gives the item list to a new GridAdapter. The blank and title helpers are set before
 * the item list is checked, so they are updated even when the box ends up hidden.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.adapter.GridAdapter;
import net.duohuo.magappx.common.dataview.model.IconNavigatorItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class IconNavigatorDataView  extends DataView<Object> {
    @BindView(R.id.icon_grid)
    GridView gridView;
    @BindView(R.id.icon_navi_box)
    View iconNaviBoxV;
    private GridAdapter gridViewAdapter;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private final LayoutInflater inflater;

    private int pageSize = 8;
    private int itemHeight;
    private int padding;

    public IconNavigatorDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.icon_layout, null));
        View rootView = getRootView();
        topBlankDataView = new TopBlankDataView(context,rootView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,rootView.findViewById(R.id.title_more_box));
        itemHeight = IUtil.dip2px(context,84);
        padding = IUtil.dip2px(context,5);
    }

    @Override
    public void bindView(Object obj) {
        // Any other object type, including null, leaves this null and is treated as missing data.
        IconNavigatorItem iconNavigatorItem = null;
        if(obj instanceof IconNavigatorItem){
            iconNavigatorItem = (IconNavigatorItem) obj;
        }
        if(iconNavigatorItem == null){
            iconNaviBoxV.setVisibility(View.GONE);
            return;
        }
        iconNaviBoxV.setVisibility(View.VISIBLE);
        String top_blank = iconNavigatorItem.getTopBlank();
        topBlankDataView.setData(top_blank);

        if(iconNavigatorItem.isTitleShow()){
            // The title bar gets its shadow only when the top blank is neither "1" nor "2", so a
            // null or any other value turns the shadow on.
            boolean shadow_type = !"1".equals(top_blank) && !"2".equals(top_blank);
            titleMoreDataView.setData(new TitleMoreItem(iconNavigatorItem.getTitle(),iconNavigatorItem.getMoreLink(),iconNavigatorItem.isMoreShow(),
                    iconNavigatorItem.isTitleShow(),shadow_type ));
        }else {
            titleMoreDataView.setData(null);
        }

        // row is used below as the column count and line as the row count.
        int row = iconNavigatorItem.getLineItemCount();
        int line = iconNavigatorItem.getLine();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // grid height follows the number of lines
        params.height = line * (itemHeight+padding) + IUtil.dip2px(context,0);
        // Example: 2 lines with itemHeight 168 px and padding 10 px give params.height = 2 * (168
        // + 10) = 356 px, plus the dip2px(context, 0) term.
        gridView.setLayoutParams(params);
        gridView.setNumColumns(row);
        // A ColorDrawable of 0 is fully transparent, so grid cells show no pressed highlight.
        gridView.setSelector(new ColorDrawable(0));
        // The list is checked after the grid is sized, so a null or empty list leaves the grid
        // configured but the box hidden.
        if(iconNavigatorItem.getItems()==null||iconNavigatorItem.getItems().size()==0){
            iconNaviBoxV.setVisibility(View.GONE);
            return;
        }
        iconNaviBoxV.setVisibility(View.VISIBLE);
        // A new adapter is built on every bind instead of updating the old one, so the previous
        // item list is dropped.
        gridViewAdapter = new GridAdapter(context,iconNavigatorItem.getItems());
        gridView.setAdapter(gridViewAdapter);
    }
}
