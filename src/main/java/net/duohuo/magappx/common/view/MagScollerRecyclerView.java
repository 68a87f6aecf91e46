/*
 * An LRecyclerView subclass that exposes isOnTop() as isTop() and carries a public
 * layoutManagerType field that other code can read or reset.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * 可嵌套在吸顶布局中的 LRecyclerView
 */
public class MagScollerRecyclerView extends LRecyclerView {

    /** 切换列表样式时置空, 让列表按新的 LayoutManager 重新判断 */
    public Object layoutManagerType;

    public MagScollerRecyclerView(Context context) {
        super(context);
    }

    public MagScollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isTop() {
        return isOnTop();
    }
}
