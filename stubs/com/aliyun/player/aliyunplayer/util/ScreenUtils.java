// Stand-in for Aliyun player widget ScreenUtils.
package com.aliyun.player.aliyunplayer.util;

public class ScreenUtils {
}
