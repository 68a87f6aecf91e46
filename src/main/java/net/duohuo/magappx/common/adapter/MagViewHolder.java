/*
 * Inflates a row layout once and stores the holder in the row's tag, so recycled rows skip
 * inflating. Child views are looked up on first use and cached by id in a SparseArray.
 */
package net.duohuo.magappx.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * CommonAdapter 的行 ViewHolder: 按 id 缓存子 View
 */
public class MagViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private MagViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder in the tag is what lets get() find it again on a recycled row.
        convertView.setTag(this);
    }

    /**
     * A convertView without a MagViewHolder tag is not reused; a fresh row is inflated instead.
     */
    public static MagViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        return convertView != null && convertView.getTag() instanceof MagViewHolder
                ? (MagViewHolder) convertView.getTag() : new MagViewHolder(context, parent, layoutId);
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * Each id triggers findViewById only on its first request; later requests come from the cache.
     */
    public <T extends View> T getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = convertView.findViewById(viewId);
            views.put(viewId, v);
        }
        // Unchecked cast: asking for the wrong view type fails where the result is used.
        return (T) v;
    }

    /**
     * Returns this so that setText and setImageResource calls can be chained.
     */
    public MagViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public MagViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }
}
