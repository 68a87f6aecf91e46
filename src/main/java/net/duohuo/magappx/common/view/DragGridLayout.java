package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

public class DragGridLayout extends FixedGridLayout {

    public DragGridLayout(Context context) {
        super(context);
    }

    public DragGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
