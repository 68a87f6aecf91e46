/*
 * Shows at most the first three items of a column content list, each drawn by a new
 * ColumnInfoDataView added to a container, plus a more button that opens the link stored under
 * column_link.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.haodanku.sdk.R;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;

public class ColumnContentListDataView extends DataView<List<ColumnInfoItem>> {
    public ColumnContentListDataView(Context context) {
        super(context);
        View view =
            LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.dataview_specialcolumn_contents, null);
        setView(view);
    }


    @BindView(R.id.container)
    LinearLayout containerV;

    @Override
    public void bindView(List<ColumnInfoItem> data) {
        // Clearing first keeps rebinds from stacking rows; the list must be non-null, so five
        // items give three rows and two items give two.
        containerV.removeAllViews();
        for(int i=0;i<3;i++){
            if(i<data.size()){
                ColumnInfoDataView columnInfoDataView = new ColumnInfoDataView(getContext());
                columnInfoDataView.setData(data.get(i));
                containerV.addView(columnInfoDataView.getRootView());
            }
        }
    }



    @OnClick(net.duohuo.magapp.R.id.more)
    public void toMore() {
        // Navigates only when column_link is present and not empty.
        if (get("column_link") != null && !TextUtils.isEmpty(get("column_link").toString())) {
            UrlScheme.toUrl(getContext(),get("column_link").toString());
        }
    }
    
}
