/*
 * Shows one Google place result as a row with the place name and formatted address.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.GooglePositionItem;

/**
 * Google 地点搜索结果一行
 */
public class ShowPositionDataView extends DataView<GooglePositionItem> {

    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.address)
    TextView addressV;

    public ShowPositionDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_position_item, null));
    }

    @Override
    public void bindView(GooglePositionItem data) {
        nameV.setText(data.getName());
        addressV.setText(data.getFormattedAddress());
    }
}
