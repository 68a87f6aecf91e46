package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SecTabView extends LinearLayout {

    public SecTabView(Context context) {
        super(context);
    }

    public SecTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
