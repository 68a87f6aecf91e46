/*
 * Shows one fixed row layout per TestItem, with each row's height taken from its own item, and
 * calls an optional load-more listener when the last position is bound. The adapter reads the
 * caller's list directly, so getItemCount and binding follow whatever that list holds at the time.
 * The caller attaches the listener through setOnLoadMore, and it may be absent.
 */
package net.duohuo.magappx.circle.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.TestItem;

public class TestRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;

    LayoutInflater inflater;

    ArrayList<TestItem> lists;

    /**
     * Callback fired from onBindViewHolder whenever the final position is bound. It can fire again
     * each time that row is rebound, for example after scrolling away and back.
     */
    public interface OnLoadMore {
        void onLoadMore();
    }

    OnLoadMore onLoadMore;

    public TestRecyclerViewAdapter(Context mContext, ArrayList<TestItem> lists) {
        this.mContext = mContext;
        this.lists = lists;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TestViewHolder(inflater.inflate(R.layout.test_item, null));
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TestViewHolder holder = (TestViewHolder) viewHolder;
        ViewGroup.LayoutParams params = holder.item.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The item's stored height goes through IUtil.dip2px with the adapter's context before it
        // becomes the row height.
        params.height = IUtil.dip2px(mContext, lists.get(position).getHeight());
        viewHolder.itemView.setLayoutParams(params);
        // With 10 items the callback fires when position 9 is bound. An empty list never binds a
        // row, so the callback never fires.
        if (position == getItemCount() - 1) {
            if (onLoadMore != null) {
                onLoadMore.onLoadMore();
            }
        }

    }

    public void setOnLoadMore(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    /**
     * Holder whose item field ButterKnife fills from big_pic_list. The bind call in the
     * constructor must run so that item is set before onBindViewHolder reads its layout params.
     */
    class TestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.big_pic_list)
        ViewGroup item;

        public TestViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
