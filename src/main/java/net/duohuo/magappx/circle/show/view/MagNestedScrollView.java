/*
 * A NestedScrollView that, once it is given a bottom box view, takes scroll deltas from its nested
 * scrolling children and scrolls itself instead. It does this until the box's top reaches a line
 * one status bar plus 48 dp below the view's scrolled top.
 */
package net.duohuo.magappx.circle.show.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import net.duohuo.core.util.IUtil;

public class MagNestedScrollView extends NestedScrollView {
    View bottomBox;

    public MagNestedScrollView(Context context) {
        super(context);
    }

    public MagNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MagNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(child, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (bottomBox != null) {
            // A negative tan means bottomBox's top is still below that line; for example, scrollY
            // 0, a 60 px status bar, 48 dp = 144 px and a top of 1000 give tan = -796, so this
            // view scrolls.
            int tan = getScrollY() + IUtil.getStatusHeight() + IUtil.dip2px(getContext(), 48) - bottomBox.getTop();
            // Only deltas toward the end of the content (dy > 0) are taken here; deltas back
            // toward the start are left to the child and to super.
            if (tan < 0&&dy>0) {
                scrollBy(0, dy);
                consumed[1] = dy;
            }
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }


    public void setBottomBox(View bottomBox) {
        this.bottomBox = bottomBox;
    }
}
