/*
 * Row holder that caches child views by id, so each findViewById runs once per holder. It offers
 * chainable setters over that cache plus Fresco image loads.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.duohuo.core.fresco.FrescoImageView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * The cache lives as long as the holder. An id that is not found stores null, so it is
     * searched again next time.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Unchecked cast: asking for the wrong view type throws ClassCastException at the caller's
     * assignment, not here.
     */
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public View getConvertView() {
        return itemView;
    }

    /**
     * The setters return this so calls can chain, as in holder.setText(id, t).setVisible(id2,
     * false).
     */
    public RecyclerViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setImageResource(int id, int res) {
        ((ImageView) getView(id)).setImageResource(res);
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(int id, int res) {
        getView(id).setBackgroundResource(res);
        return this;
    }

    public RecyclerViewHolder setVisible(int id, boolean visible) {
        // false means GONE, so a hidden view takes no space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setTag(int id, Object tag) {
        getView(id).setTag(tag);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    /**
     * The loadView methods return nothing, so they end a chain.
     */
    public void loadView(int id, String url) {
        ((FrescoImageView) getView(id)).loadView(url);
    }

    public void loadView(int id, String url, int defRes) {
        ((FrescoImageView) getView(id)).loadView(url, defRes);
    }

    public void loadView(int id, String url, int defRes, boolean circle) {
        ((FrescoImageView) getView(id)).loadView(url, defRes, circle);
    }

    /**
     * The radius applies only when it is positive. Width and height are set before the load is
     * started.
     */
    public void loadView(int id, String url, int defRes, int radius, int width, int height) {
        FrescoImageView v = getView(id);
        if (radius > 0) v.asCircle(radius);
        v.setWidthAndHeight(width, height);
        v.loadView(url, defRes);
    }
}
