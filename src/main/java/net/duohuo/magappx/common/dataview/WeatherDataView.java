/*
 * Shows a weather card. The constructor inflates the weather layout, caches the icon and three
 * text views, and makes the whole card open the bound item's more_link. bindView then fills those
 * views from the item's weatherInfo, or hides the card when there is none.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.SlideCombinationBean;
import net.duohuo.magappx.common.dataview.model.WeatherItem;

/**
 * 天气模块: 图标、当前温度、天气和最低~最高温度, 点击打开 more_link
 */
public class WeatherDataView extends DataView<WeatherItem> {
    /**
     * These four views are looked up once in the constructor and reused on every bindView call.
     */
    FrescoImageView iconV;
    TextView tempV;
    TextView weatherV;
    TextView temperatureV;

    public WeatherDataView(Context context) {
        super(context, R.layout.weather_module);
        iconV = getRootView().findViewById(R.id.weathericon);
        tempV = getRootView().findViewById(R.id.temp);
        weatherV = getRootView().findViewById(R.id.weather);
        temperatureV = getRootView().findViewById(R.id.temperature);
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read through getData() at click time, so it follows the item bound
                // most recently.
                UrlScheme.toUrl(getContext(), getData().getMore_link());
            }
        });
    }

    @Override
    public void bindView(WeatherItem data) {
        SlideCombinationBean.WeatherInfo info = data.weatherInfo;
        // Visibility is set before the null check, so a card bound again to an item without
        // weatherInfo is hidden rather than keeping old values.
        getRootView().setVisibility(info == null ? View.GONE : View.VISIBLE);
        if (info == null) {
            return;
        }
        iconV.loadView(info.getIcon(), R.color.image_def);
        tempV.setText(info.getTemp_v2());
        weatherV.setText(info.getWeather());
        // Joins low and high into one range, e.g. low 3 and high 12 give "3~12°C".
        temperatureV.setText(info.getTemperature_low() + "~" + info.getTemperature_high() + "°C");
    }
}
