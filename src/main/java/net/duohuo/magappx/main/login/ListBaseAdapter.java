/*
 * Base RecyclerView adapter that keeps rows in mDataList. It inflates the subclass's getLayoutId()
 * into a SuperViewHolder for each row and hands binding to onBindItemHolder. addAll and clear
 * change the list and tell the RecyclerView what changed.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Recycler adapter over a list, inflating getLayoutId() for every row.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void addAll(Collection<T> list) {
        // The start index is taken before adding: with 3 rows and 2 new ones, positions 3 and 4
        // are reported as inserted.
        int start = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Clearing reports a full data change, since every position is gone.
     */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
