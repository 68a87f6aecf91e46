/*
 * Wraps a module's weather data in SlideCombinationBean.WeatherInfo; the annotation lets fastjson
 * map the key weather_info onto the field weatherInfo.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 天气模块: 当天天气(与轮播组合模块的天气同一形式), 点击打开 more_link
 */
public class WeatherItem extends BaseModuleItem {
    @JSONField(name = "weather_info")
    public SlideCombinationBean.WeatherInfo weatherInfo;
}
