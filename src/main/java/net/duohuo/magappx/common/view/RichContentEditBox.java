package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RichContentEditBox extends LinearLayout {

    public RichContentEditBox(Context context) {
        super(context);
    }

    public RichContentEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
