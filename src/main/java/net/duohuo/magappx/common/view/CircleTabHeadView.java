/*
 * Tab header that caps how many tabs show and hides them all when given a null list.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.view.View;

import net.duohuo.magappx.circle.circle.model.CircleListItem;

import java.util.List;

/**
 * 圈子列表的分类标签头(最多 4 个), 无分类时全部隐藏
 */
public class CircleTabHeadView extends NetTabHeadView {

    public CircleTabHeadView(Context context) {
        super(context);
    }

    @Override
    public void setTabs(List<CircleListItem> list) {
        // Null hides every tab instead of passing null to the parent.
        if (list == null) {
            TabSize(0);
            return;
        }
        super.setTabs(list);
    }

    /** 只显示前 size 个标签 */
    public void TabSize(int size) {
        // The requested size is capped at 4: with 6 tab views and size 5, the first 4 are visible
        // and the rest gone.
        this.size = Math.min(size, 4);
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setVisibility(i < this.size ? View.VISIBLE : View.GONE);
        }
    }
}
