package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ChannelRelativeLayout extends RelativeLayout {

    public ChannelRelativeLayout(Context context) {
        super(context);
    }

    public ChannelRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
