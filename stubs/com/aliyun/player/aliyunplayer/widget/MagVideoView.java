// Stand-in for Aliyun player widget MagVideoView: a plain view with no player behind it.
package com.aliyun.player.aliyunplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagVideoView extends FrameLayout {
    public MagVideoView(Context context) {
        super(context);
    }

    public MagVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
