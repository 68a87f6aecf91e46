/*
 * Fixes onCreateViewHolder to inflate mLayoutId into a RecyclerViewHolder whatever the view type
 * is. It then calls onViewHolderCreated, an empty hook for one-time setup of each new holder.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One item layout for every row; subclasses fill it in convert.
 */
public abstract class RecyclerCommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public RecyclerCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent to get its layout params but not attached, because RecyclerView
        // attaches it.
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        onViewHolderCreated(holder, holder.itemView);
        return holder;
    }

    public void onViewHolderCreated(RecyclerViewHolder holder, View itemView) {
    }
}
