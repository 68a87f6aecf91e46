/*
 * A MagListView subclass that only adds the two-argument constructor, so it can be inflated from
 * XML.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 详情页底部的评论列表(MagListView, 带头部和加载更多)
 */
public class LocalListView extends MagListView {

    public LocalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
