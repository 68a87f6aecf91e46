package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImagaView extends ImageView {

    public RoundImagaView(Context context) {
        super(context);
    }

    public RoundImagaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
