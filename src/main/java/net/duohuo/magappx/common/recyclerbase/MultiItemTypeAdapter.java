/*
 * Base RecyclerView adapter over a list shared with the caller. It counts and binds rows from
 * mDatas and attaches click and long-click listeners on each bind. Subclasses create the view
 * holders and fill each row in convert. Because the list is held by reference, changes made
 * through getDatas need a notify call by the caller.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Both callbacks get the holder's position at click time, not the one it had at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected Context mContext;
    /**
     * Not copied. A null list counts as empty.
     */
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    protected abstract void convert(RecyclerViewHolder holder, T item, int position);

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Listeners are reattached on every bind and read the field at click time, so a listener
        // set later still takes effect.
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition gives -1 while the row is being removed, and that value is passed
            // on as it is.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        });
        // With no listener, a long click returns false and is not consumed.
        holder.itemView.setOnLongClickListener(v -> mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Swaps the list and rebinds all rows, with no per-item change animations.
     */
    public void setmDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
