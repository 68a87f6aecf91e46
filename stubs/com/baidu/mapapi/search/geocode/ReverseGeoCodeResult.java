// Stand-in for Baidu search SDK ReverseGeoCodeResult: the "not found" answer, no address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public String getAddress() {
        return null;
    }

    public List<PoiInfo> getPoiList() {
        return null;
    }
}
