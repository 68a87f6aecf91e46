package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NavibarView extends LinearLayout {

    public NavibarView(Context context) {
        super(context);
    }

    public NavibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
