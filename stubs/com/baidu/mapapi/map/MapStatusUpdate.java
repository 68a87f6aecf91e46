// Stand-in for Baidu map SDK MapStatusUpdate.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
