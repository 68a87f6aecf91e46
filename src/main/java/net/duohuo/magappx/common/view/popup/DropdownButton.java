package net.duohuo.magappx.common.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DropdownButton extends LinearLayout {

    public DropdownButton(Context context) {
        super(context);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
