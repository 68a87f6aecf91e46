/*
 * Shows one Baidu map PoiInfo as a row with its name and address, reusing the show_position_item
 * layout that the Google place row also inflates.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * 百度地点搜索结果一行
 */
public class ShowSelectDataView extends DataView<PoiInfo> {

    TextView nameV;
    TextView addressV;

    public ShowSelectDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.show_position_item, null);
        setView(view);
        nameV = view.findViewById(R.id.name);
        addressV = view.findViewById(R.id.address);
    }

    @Override
    public void bindView(PoiInfo data) {
        // Both values are read straight from the PoiInfo's public fields, and a null value shows
        // as empty text.
        nameV.setText(data.name);
        addressV.setText(data.address);
    }
}
