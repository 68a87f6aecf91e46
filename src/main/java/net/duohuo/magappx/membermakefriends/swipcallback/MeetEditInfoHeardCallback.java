/*
 * Lets the user reorder photo tiles by dragging while a MeetEditInfoHeardAdapter is in edit mode.
 * getMovementFlags admits a drag only for a loaded tile between adapter.fix and the separator, and
 * snapshots the visibility of its four overlay views. onChildDraw hides those overlays while the
 * tile is displaced and restores the snapshot once it rests. onMove swaps tiles through
 * adapter.itemMove and moves the cover badge when position 0 is involved.
 */
package net.duohuo.magappx.membermakefriends.swipcallback;

import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.adapter.MeetEditInfoHeardAdapter;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;

public class MeetEditInfoHeardCallback extends ItemTouchHelper.Callback {
    MeetEditInfoHeardAdapter adapter;
    int fromPosition;
    int toPosition;
    List<MeetEditInfoHeardItem> list;
    /**
     * Visibility snapshot of the dragged tile's overlays, taken in getMovementFlags and written
     * back by onChildDraw at rest; only one tile's state is held at a time.
     */
    int editState;
    int editCover;
    int cancle;
    int editPicAdd;

    public MeetEditInfoHeardCallback(MeetEditInfoHeardAdapter adapter, List<MeetEditInfoHeardItem> list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A drag needs edit mode, a position in [fix, separator] inclusive, a picture URL and no
        // upload in progress; any other tile returns 0 and can't be picked up.
        if (adapter.isEdit && viewHolder.getLayoutPosition() >= adapter.fix && viewHolder.getLayoutPosition() <= adapter.getSeparator() && !TextUtils.isEmpty(list.get(viewHolder.getAdapterPosition()).getPicUrl()) && !list.get(viewHolder.getLayoutPosition()).isLoadding()) {
            View view = viewHolder.itemView;
            View editState = view.findViewById(R.id.edit_pic_state);
            View editCover = view.findViewById(R.id.edit_pic_cover);
            View cancle = view.findViewById(R.id.cancle);
            View editPicAdd = view.findViewById(R.id.edit_pic_add);
            this.editState = editState.getVisibility();
            this.editCover = editCover.getVisibility();
            this.cancle = cancle.getVisibility();
            this.editPicAdd = editPicAdd.getVisibility();
            fromPosition = viewHolder.getAdapterPosition();
            LogUtil.i("xsx", "getMovementFlags: " + viewHolder.getAdapterPosition());
            //移动标识
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            //侧滑标识
            int swipeFlags = 0;
            //创建路径
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            return 0;
        }

    }

    /**
     * Left empty: getMovementFlags grants no swipe flags, so ItemTouchHelper never swipes these
     * items.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //获取起始位置
        int fromPostion = viewHolder.getAdapterPosition();
        //获取终止位置
        int toPostion = target.getAdapterPosition();
        // Moving onto or from an empty slot, or onto a tile still loading, is refused, and the
        // dragged tile keeps its place.
        if (TextUtils.isEmpty(list.get(toPostion).getPicUrl()) || TextUtils.isEmpty(list.get(fromPostion).getPicUrl()) || list.get(toPostion).isLoadding()) {
            return false;
        } else {
            // Position 0 holds the cover. Dragging it away hands the badge to the target, and
            // dragging onto 0 takes the badge; the snapshot is updated so that onChildDraw's
            // restore at rest matches.
            if (fromPostion == 0) {
                viewHolder.itemView.findViewById(R.id.edit_pic_cover).setVisibility(View.GONE);
                target.itemView.findViewById(R.id.edit_pic_cover).setVisibility(View.VISIBLE);
                editCover = View.GONE;
            }
            if (toPostion == 0) {
                viewHolder.itemView.findViewById(R.id.edit_pic_cover).setVisibility(View.VISIBLE);
                target.itemView.findViewById(R.id.edit_pic_cover).setVisibility(View.GONE);
                editCover = View.VISIBLE;
            }
            // The adapter swaps the data; returning true lets ItemTouchHelper keep tracking the
            // tile at its new position.
            adapter.itemMove(fromPostion, toPostion);
            //如果可以移动，必须返回true
            return true;
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }


    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        View editState = itemView.findViewById(R.id.edit_pic_state);
        View editCover = itemView.findViewById(R.id.edit_pic_cover);
        View cancle = itemView.findViewById(R.id.cancle);
        View editPicAdd = itemView.findViewById(R.id.edit_pic_add);
        // At zero offset the tile has settled, so the saved visibilities come back; any offset
        // hides all four overlays so that only the picture moves.
        if (dX == 0 && dY == 0) {
            editState.setVisibility(this.editState);
            editCover.setVisibility(this.editCover);
            cancle.setVisibility(this.cancle);
            editPicAdd.setVisibility(this.editPicAdd);
        } else {
            editState.setVisibility(View.GONE);
            editCover.setVisibility(View.GONE);
            cancle.setVisibility(View.GONE);
            editPicAdd.setVisibility(View.GONE);
        }
    }
}
