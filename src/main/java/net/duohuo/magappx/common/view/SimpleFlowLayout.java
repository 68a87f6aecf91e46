/*
 * Subclass of FlowLayout that only forwards the two standard constructors, so all layout behaviour
 * comes from FlowLayout.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 代码中创建的流式布局(标签选择)
 */
public class SimpleFlowLayout extends FlowLayout {

    public SimpleFlowLayout(Context context) {
        super(context);
    }

    public SimpleFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
