/*
 * A BottomSheetBehavior subclass that adds only its two constructors and a static from(). from()
 * returns the behavior already attached to a view when it is this type, and otherwise creates one.
 */
package net.duohuo.magappx.circle.show.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 内含 ViewPager 的底部面板行为
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * from() uses this no-argument constructor when it builds a behavior in code.
     */
    public ViewPagerBottomSheetBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor when a layout declares the behavior in XML.
     */
    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 取视图布局参数上的行为；布局未声明时新建一个并挂上（非 CoordinatorLayout 子视图只保存状态）
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A CoordinatorLayout child whose behavior is a plain BottomSheetBehavior, or any other
        // type, fails this test and has its behavior replaced below.
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof ViewPagerBottomSheetBehavior) {
            return (ViewPagerBottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        }
        ViewPagerBottomSheetBehavior<V> behavior = new ViewPagerBottomSheetBehavior<>();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        // When params are not CoordinatorLayout params, the new behavior is not attached, so each
        // such call returns a fresh instance.
        return behavior;
    }
}
