/*
 * Enables long-press, vertical-only drag reordering of a RecyclerView whose rows are JSON objects
 * held in a list shared with LongContentAdapter. Dragging is refused for view types 1001 and 1002,
 * for rows whose item card is hidden, and while any row marked isShow has upload equal to 1.
 * Accepted moves are handed to adapter.itemMove, and isToast records that at least one happened.
 * While a drag is active, the hint views of visible rows are hidden and restored in clearView.
 * When the drag ends, clearView either refreshes the adapter and notifies OnDragendListener, or,
 * if nothing moved, shows a hint toast.
 */
package net.duohuo.magappx.circle.show.swipcallback;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.adapter.LongContentAdapter;

public class LongContentItemCallback extends ItemTouchHelper.Callback {
    OnDragendListener onDragendListener;
    LongContentAdapter adapter;
    /**
     * The constructor replaces this with the caller's list reference, so edits made by the adapter
     * are visible here.
     */
    List<JSONObject> list = new ArrayList<>();
    RecyclerView recyclerView;
    ViewGroup viewGroup;
    /**
     * Cleared whenever drag flags are requested and set after an accepted move; it tells clearView
     * whether the order changed.
     */
    boolean isToast;
    ItemTouchHelper startDrag;


    public LongContentItemCallback(LongContentAdapter adapter, RecyclerView recyclerView, List list, ViewGroup viewGroup) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.list = list;
        this.viewGroup = viewGroup;
    }

    public void setItemTouchHelper(ItemTouchHelper startDrag){
        this.startDrag = startDrag;
    }

    /**
     * Only rows containing the isShow key are checked. Any such row with upload equal to 1 makes
     * the result true; an empty list gives false.
     */
    private boolean isUpload(){
        if (adapter == null||list ==null) return false;
        for (int i = 0;i<list.size();i++){
            JSONObject jsonObject = list.get(i);
            if (jsonObject.containsKey("isShow")){
                int upload = SafeJsonUtil.getInteger(jsonObject, "upload");
                if (upload == 1) return true;
            }
        }
        return false;
    }

    /**
     * 是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，如果是网格类RecyclerView则还应该多有LEFT和RIGHT
     * @param recyclerView
     * @param viewHolder
     * @return
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Reset so that a gesture without an accepted move ends with the hint toast rather than a
        // refresh.
        isToast = false;
        // Types 1001 and 1002 can never be picked up.
        if (viewHolder.getItemViewType() == 1001||viewHolder.getItemViewType() == 1002){
            return 0;
        }
        View cardView = viewHolder.itemView.findViewById(R.id.item);
        if(cardView.getVisibility() == View.GONE){
            return 0;
        }
        // Shows a short toast and refuses the drag while any row is uploading.
        if (isUpload()){
            Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentActivity(), "\u6587\u4ef6\u6b63\u5728\u4e0a\u4f20\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
            return 0;
        }else{
            // Up and down only, with no swipe direction, which is why onSwiped stays empty.
            final int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//拖拽
            final int swip = 0;//滑动
            int flags = makeMovementFlags(drag, swip);
            return flags;
        }


    }


    /**
     * 拖拽切换位置
     * onMove 在滑动状态改变当位置发生改变的时候就会调用 （源条目View,目标View）
     * onSwiped 在滑动操作完成时调用
     * @param recyclerView
     * @param viewHolder1
     * @param viewHolder2
     * @return
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder1, RecyclerView.ViewHolder viewHolder2) {
        // Rows of types 1001 and 1002 also cannot be dropped onto.
        if (viewHolder2.getItemViewType() == 1001||viewHolder2.getItemViewType() == 1002){
            return false;
        }
        int fromPosition = viewHolder1.getAdapterPosition();
        int toPosition = viewHolder2.getAdapterPosition();
        // The second-to-last position is refused as a target; for example, with a list of 10 rows,
        // position 8 is refused.
        if(list != null && toPosition ==list.size()-2){
            return false;
        }
        // Adapter positions are used directly as list indexes. A move is refused if either the
        // source row or the target row is uploading.
        if (list != null&&(SafeJsonUtil.getInteger( list.get(toPosition),"upload")==1 || SafeJsonUtil.getInteger(list.get(fromPosition),"upload")==1)){
            return false;
        }
        // The adapter performs the swap. Returning true tells the helper the move was accepted, so
        // it keeps dragging from the new position.
        adapter.itemMove(fromPosition, toPosition);
        isToast = true;
        return true;
    }

    /**
     * viewHolder为空 并且state为0的时候 表示滑动结束
     *
     * @param viewHolder
     * @param state
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {
        // Runs when a drag starts and again when it ends with a null holder. Each time it hides
        // the view group with tag 0 and the hint views of the isShow rows.
        super.onSelectedChanged(viewHolder, state);
        if(viewGroup !=null){
            viewGroup.setTag(0);
            viewGroup.setVisibility(View.GONE);
        }
        if(list !=null&&list.size()>0){
            for(int i =0;i<list.size();i++){
                JSONObject data = list.get(i);
                if(data.containsKey("isShow")){
                    // Rows that are off screen have no holder, so the instanceof checks below skip
                    // them.
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
                    if(holder instanceof LongContentAdapter.LongContentViewHolder){
                        LongContentAdapter.LongContentViewHolder holder1 = (LongContentAdapter.LongContentViewHolder) holder;
                        View toastView = holder1.itemView.findViewById(R.id.toast);
                        // INVISIBLE keeps the hint's space so the row heights don't jump during
                        // the drag.
                        toastView.setVisibility(View.INVISIBLE);
                    }
                    if(holder instanceof LongContentAdapter.LongContentStoryViewHolder){
                        LongContentAdapter.LongContentStoryViewHolder holder1 = (LongContentAdapter.LongContentStoryViewHolder) holder;
                        View toastView = holder1.itemView.findViewById(R.id.toast);
                        toastView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        if(viewHolder !=null&&viewHolder.itemView!=null){
            View cardView = viewHolder.itemView.findViewById(R.id.item);
            // Only the row being picked up gets the bg_item background.
            cardView.setBackgroundResource(R.drawable.bg_item);
        }

    }

    /**
     * Starts a drag from code through the helper given to setItemTouchHelper; it does nothing if
     * no helper was set.
     */
    public void startDragItem(RecyclerView.ViewHolder viewHolder){
        if (startDrag != null){
            startDrag.startDrag(viewHolder);
        }
    }


    /**
     * 拖拽结束后恢复段落的提示与背景
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Brings back the hints and the light grey card background on every visible isShow row
        // once the drop completes.
        super.clearView(recyclerView, viewHolder);
        if(list !=null&&list.size()>0){
            for(int i =0;i<list.size();i++){
                JSONObject data = list.get(i);
                if(data.containsKey("isShow")){
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
                    if(holder instanceof LongContentAdapter.LongContentViewHolder){
                        LongContentAdapter.LongContentViewHolder holder1 = (LongContentAdapter.LongContentViewHolder) holder;
                        View toastView = holder1.itemView.findViewById(R.id.toast);
                        toastView.setVisibility(View.VISIBLE);
                        View cardView = holder1.itemView.findViewById(R.id.item);
                        cardView.setBackgroundColor(Color.parseColor("#F5F6F8"));
                    }
                    if(holder instanceof LongContentAdapter.LongContentStoryViewHolder){
                        LongContentAdapter.LongContentStoryViewHolder holder1 = (LongContentAdapter.LongContentStoryViewHolder) holder;
                        View toastView = holder1.itemView.findViewById(R.id.toast);
                        toastView.setVisibility(View.VISIBLE);
                        View cardView = holder1.itemView.findViewById(R.id.item);
                        cardView.setBackgroundColor(Color.parseColor("#F5F6F8"));
                    }

                }
            }
        }
        // After a reorder the whole list is rebound and the listener is told. A long press that
        // moved nothing shows a hint toast instead.
        if (isToast) {
            adapter.notifyDataSetChanged();
            if (onDragendListener != null) {
                onDragendListener.onDragend();
            }
        } else {
            Ioc.get(IDialog.class).showToastShort(Ioc.getCurrentActivity(), "\u957f\u6309\u6bb5\u843d\u5e76\u62d6\u66f3\u53ef\u8c03\u6574\u987a\u5e8f");
        }
    }

    public interface OnDragendListener {
        void onDragend();
    }

    public void setOnDragendListener(OnDragendListener onDragendListener) {
        this.onDragendListener = onDragendListener;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * 拖动是否可以用户交互
     *
     * @return
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
    /*
    * 为true时，则拖动或者滑动的条目会跟随要放置的条目进行互换位置
    * 为false时，则拖动或者滑动的条目会直接盖在要放置的位置，而不会进行互换位置
    * */
    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Accepts every target here; onMove does the filtering.
        return true;
    }
}
