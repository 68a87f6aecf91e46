// Stand-in for Baidu map SDK BaiduMapOptions.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions mapStatus(MapStatus status) {
        return this;
    }
}
