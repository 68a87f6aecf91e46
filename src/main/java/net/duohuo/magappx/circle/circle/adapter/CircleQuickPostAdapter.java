/*
 * Adapter for one page of a paged icon grid over a shared list. It shows count items starting at
 * page * pageSize, so several adapters can share one list, one per page. getView inflates or
 * reuses a row, caches its icon and name views in a ViewHolder tag, and hands them to the
 * subclass's convert together with the item.
 */
package net.duohuo.magappx.circle.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

import java.util.List;

/**
 * 快速发布里的一页宫格: 第 page 页的 count 项, 每页 pageSize 项; 子类在 convert 里填内容
 */
public abstract class CircleQuickPostAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> items;
    private int start;
    private int count;

    public CircleQuickPostAdapter(Context context, List<T> items, int page, int count, int pageSize) {
        this.context = context;
        this.items = items;
        // Example: page 1 with pageSize 8 gives start 8, and with count 3 positions 0..2 map to
        // items 8..10.
        this.start = page * pageSize;
        // Not checked against the list; count must be at most items.size() - start, or getItem
        // throws IndexOutOfBoundsException for the last positions.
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

    @Override
    public long getItemId(int position) {
        // The id is the index in the full list, not the position on this page.
        return start + position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row, whose child views are looked up once and cached in
        // the tag; reused rows take the holder from the tag and skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.circle_quick_post_item, parent, false);
            holder = new ViewHolder();
            holder.iv = convertView.findViewById(R.id.icon);
            holder.tv = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The unchecked cast holds because items is a List<T> and getItem returns its entries.
        convert(holder, (T) getItem(position), position);
        return convertView;
    }

    protected abstract void convert(ViewHolder helper, T item, int position);

    public static class ViewHolder {
        public FrescoImageView iv;
        public TextView tv;
    }
}
