// Stand-in for Aliyun player SDK PlayerConfig.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public String mReferrer;
}
