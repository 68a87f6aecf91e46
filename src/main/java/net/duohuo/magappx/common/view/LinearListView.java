/*
 * Fills a LinearLayout with one child per adapter item and rebuilds them whenever the adapter
 * reports a change, reusing only the child already at the same position. setAdapter moves the
 * shared DataSetObserver from the old adapter to the new one. Each setter and each data change
 * ends in rebuild(), which also reattaches the click listeners.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 用 Adapter 填充的 LinearLayout(不回收, 适合放在可滚动页面里的短列表); 数据变化时整体重建
 */
public class LinearListView extends LinearLayout {

    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops a replaced adapter from rebuilding this view later.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        rebuild();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
        rebuild();
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        rebuild();
    }

    private void rebuild() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The child at the same index is offered as convertView; if the adapter returns a
            // different view, that view replaces the old one at the same index.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View v = adapter.getView(i, old, this);
            if (v != old) {
                if (old != null) removeViewAt(i);
                addView(v, i);
            }
            final int position = i;
            if (onItemClickListener != null) {
                // Listeners receive null as the AdapterView, and the item id is read from the
                // adapter field when the click happens, not when the listener is set.
                v.setOnClickListener(view -> onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position)));
            }
            if (onItemLongClickListener != null) {
                v.setOnLongClickListener(view -> onItemLongClickListener.onItemLongClick(null, view, position, adapter.getItemId(position)));
            }
        }
        while (getChildCount() > count) removeViewAt(count);
    }
}
