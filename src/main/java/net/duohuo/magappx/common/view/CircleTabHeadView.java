package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CircleTabHeadView extends HorizontalScrollView {

    public CircleTabHeadView(Context context) {
        super(context);
    }

    public CircleTabHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
