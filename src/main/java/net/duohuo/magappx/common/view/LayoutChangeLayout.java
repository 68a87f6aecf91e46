/*
 * A LinearLayout subclass that only forwards the two standard constructors and adds no layout or
 * event behavior of its own.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LayoutChangeLayout extends LinearLayout {

    public LayoutChangeLayout(Context context) {
        super(context);
    }

    public LayoutChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
