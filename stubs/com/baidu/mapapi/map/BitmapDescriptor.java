// Stand-in for Baidu map SDK BitmapDescriptor.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
