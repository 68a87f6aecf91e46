/*
 * ViewHolder that caches child views by id, so each findViewById lookup runs once per holder and
 * later calls read the SparseArray.
 */
package net.duohuo.magappx.main.login;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child view already found for it in itemView.
     */
    private SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A null result is stored too, but it reads as a miss, so an id that is not in the row is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
