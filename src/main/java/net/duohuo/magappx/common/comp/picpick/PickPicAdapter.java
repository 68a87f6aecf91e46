/*
 * Base adapter for the picker lists. It keeps items in mVaules, inflates each new row from one
 * layout resource, and hands every row to the subclass's bindView.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mVaules: rows are inflated from one layout and filled by bindView.
 */
public abstract class PickPicAdapter<T> extends BaseAdapter {
    /**
     * Public and changeable: code that edits it directly must call notifyDataSetChanged itself, as
     * addAll and clear do.
     */
    public final List<T> mVaules = new ArrayList<>();
    protected final LayoutInflater mInflater;
    protected final int mResource;

    public PickPicAdapter(Context context, int layout) {
        this.mInflater = LayoutInflater.from(context);
        this.mResource = layout;
    }

    public abstract void bindView(View view, int position, T value);

    /**
     * Appends to the existing items without replacing them; a null list throws
     * NullPointerException.
     */
    public void addAll(List<T> values) {
        mVaules.addAll(values);
        notifyDataSetChanged();
    }

    public void clear() {
        mVaules.clear();
        notifyDataSetChanged();
    }

    public T getTItem(int position) {
        return mVaules.get(position);
    }

    /**
     * The id is just the position as text, so it changes whenever items shift.
     */
    public String getTItemId(int position) {
        return position + "";
    }

    @Override
    public int getCount() {
        return mVaules.size();
    }

    @Override
    public Object getItem(int position) {
        return getTItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no row can be recycled; a reused row is rebound, so bindView must
        // overwrite every field it shows.
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, parent, false);
        }
        bindView(convertView, position, getTItem(position));
        return convertView;
    }
}
