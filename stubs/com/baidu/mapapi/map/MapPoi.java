// Stand-in for Baidu map SDK MapPoi.
package com.baidu.mapapi.map;

public class MapPoi {
}
