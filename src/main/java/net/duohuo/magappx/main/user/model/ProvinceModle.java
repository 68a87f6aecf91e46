/*
 * Region tree node whose city and area lists nest the same type; getPickerViewText returns
 * areaName.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

public class ProvinceModle {
    public int areaId;
    public String areaName;
    public List<ProvinceModle> city;
    public List<ProvinceModle> area;
    public String getPickerViewText() {
        return areaName;
    }
}
