package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;

/**
 * 搜索页顶部的留白
 */
public class IndexSearchDataViewTop extends DataView<Object> {

    public IndexSearchDataViewTop(Context context) {
        super(context);
        View view = new View(context);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IUtil.dip2px(context, 8)));
        setView(view);
    }

    @Override
    public void bindView(Object data) {
    }
}
