// Stand-in for Aliyun player widget AliyunVideoView: a plain view with no player behind it.
package com.aliyun.player.aliyunplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AliyunVideoView extends FrameLayout {
    public AliyunVideoView(Context context) {
        super(context);
    }

    public AliyunVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
