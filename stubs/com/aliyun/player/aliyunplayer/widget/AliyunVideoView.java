// Stand-in for Aliyun player widget AliyunVideoView: a plain view with no player behind it.
package com.aliyun.player.aliyunplayer.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AliyunVideoView extends AliyunVodPlayerView {
    public AliyunVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
    }
}
