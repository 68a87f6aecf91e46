// Stand-in for the maker's MagVideoView player widget: a plain view with no player behind it.
package com.aliyun.player.aliyunplayer.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MagVideoView extends AliyunVodPlayerView {
    public MagVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreenModeSmall() {
    }
}
