// Stand-in for Aliyun player widget OrientationWatchDog: no orientation is watched.
package com.aliyun.player.aliyunplayer.util;

public class OrientationWatchDog {
    public void startWatch() {
    }

    public void stopWatch() {
    }
}
