/*
 * Shows one page of a longer list in the grid, reading count items from the full list starting at
 * page * pageSize.
 */
package net.duohuo.magappx.common.dataview.adapter;

import android.content.Context;

import java.util.List;

/**
 * 分页图标导航的第 page 页, 共 count 项
 */
public class GridScrollAdapter extends GridAdapter {

    private final int start, count;

    public GridScrollAdapter(Context context, List<?> all, int page, int count, int pageSize) {
        super(context, all);
        // E.g. page 2 with pageSize 8 starts at index 16.
        this.start = page * pageSize;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return items.get(start + position);
    }
}
