package net.duohuo.magappx.common.dataview;

import android.content.Context;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.WeatherItem;

public class WeatherDataView extends DataView<WeatherItem> {

    public WeatherDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(WeatherItem data) {
    }
}
