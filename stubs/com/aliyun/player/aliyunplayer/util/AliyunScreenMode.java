// Stand-in for Aliyun player widget AliyunScreenMode.
package com.aliyun.player.aliyunplayer.util;

public enum AliyunScreenMode {
    Small, Full
}
