/*
 * ConstraintLayout subclass with no added behaviour; its three constructors forward directly to
 * the matching superclass constructors, so it lays out exactly like a ConstraintLayout.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class UserTopConstraintLayout extends ConstraintLayout {

    public UserTopConstraintLayout(Context context) {
        super(context);
    }

    public UserTopConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTopConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
