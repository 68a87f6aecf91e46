/*
 * Adds a fixed 10dp-tall, full-width blank spacer to the detail list. It has no data to show, so
 * binding does nothing.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;

/**
 * 详情页列表头部的空白间隔
 */
public class ShowDetailSecondEmptyDataView extends DataView<String> {

    public ShowDetailSecondEmptyDataView(Context context) {
        super(context);
        View view = new View(context);
        // AbsListView layout params are the kind a ListView or GridView expects from its child
        // views.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, IUtil.dip2px(context, 10)));
        setView(view);
    }

    @Override
    public void bindView(String data) {
    }
}
