/*
 * A ViewPager subclass with no behaviour of its own; both constructors pass straight to ViewPager.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class SlidingConflictViewPager extends ViewPager {

    public SlidingConflictViewPager(Context context) {
        super(context);
    }

    public SlidingConflictViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
