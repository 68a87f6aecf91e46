// Stand-in for Aliyun player widget Theme.
package com.aliyun.player.aliyunplayer.theme;

public enum Theme {
    Red
}
