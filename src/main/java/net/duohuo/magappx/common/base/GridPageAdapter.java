package net.duohuo.magappx.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;

/**
 * Shows a flat list as rows of `column` items: each row item is a sub-list, and the flat list stays
 * available through getRawList (the picture viewer needs every item, not one row).
 */
public class GridPageAdapter extends BeanAdapter {
    private final int column;
    private final List rawList = new ArrayList();

    public GridPageAdapter(Activity context, int column) {
        super(context);
        this.column = column;
    }

    public List getRawList() {
        return rawList;
    }

    @Override
    public void addAll(List list) {
        if (list == null) return;
        if (vaules.isEmpty()) rawList.clear();
        rawList.addAll(list);
        vaules.clear();
        for (int i = 0; i < rawList.size(); i += column) {
            vaules.add(new ArrayList(rawList.subList(i, Math.min(i + column, rawList.size()))));
        }
        notifyDataSetChanged();
    }
}
