/*
 * Lets the user rearrange the cells of a FixedGridLayout by long-pressing one and dragging a
 * floating copy. When moveAble is set, onLongClick snapshots the pressed cell into an ImageView in
 * the window's decor view and starts the drag. onTouch then moves the copy through callMoveView,
 * which marks the cell under the finger as the blank. On lift it reports the old index and the
 * blank to the OnItemMovedListener and resets the grid. bindClick must run after the grid's
 * children exist, since it only reaches the cells present then.
 */
package net.duohuo.magappx.find.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.duohuo.magappx.common.view.FixedGridLayout;

public class DragHelp implements View.OnTouchListener, View.OnLongClickListener {

    FixedGridLayout gridView;
    Activity activity;
    ImageView moveView;
    /**
     * Drop index shown on the grid; negative means no cell has been entered yet, and only values
     * of 0 or more are reported on lift.
     */
    int blank = -3;

    /**
     * Index of the cell the finger was last over during a drag; -1 when none.
     */
    private int hovered = -1;

    public boolean moveAble = false;

    public void setMoveAble(boolean moveAble) {
        this.moveAble = moveAble;
    }

    public void bindClick() {

        for (int i = 0; i < gridView.getChildCount(); i++) {
            View view = gridView.getChildAt(i);
            view.setOnTouchListener(this);
            view.setOnLongClickListener(this);
        }

    }

    public DragHelp(Activity activity, final FixedGridLayout gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    OnItemMovedListener onItemMovedListener;

    public void setOnItemMovedListener(OnItemMovedListener onItemMovedListener) {
        this.onItemMovedListener = onItemMovedListener;
    }

    public interface OnItemMovedListener {
        void OnItemMoved(int pos, int newPos);
    }

    public ImageView getMoveView() {
        if (moveView == null) {
            moveView = new ImageView(activity);
            // Built lazily from the first cell's size, so the grid needs a laid-out child before
            // the first drag; the extra 10 pixels pair with the 5-pixel offset in onLongClick.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(gridView.getChildAt(0).getWidth() + 10, gridView.getChildAt(0).getHeight() + 10);
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            viewGroup.addView(moveView, param);
        }
        return moveView;
    }

    boolean isMove = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!moveAble) return false;
        ImageView moveV = getMoveView();
        // During a drag the touch stream keeps going to the cell that was pressed, so v is the
        // dragged cell and indexOfChild gives its old position.
        if (event.getAction() == MotionEvent.ACTION_UP && isMove) {
            isMove = false;
            if (onItemMovedListener != null && blank > -1) {
                onItemMovedListener.OnItemMoved(gridView.indexOfChild(v), blank);
            }
            blank = -2;
            hovered = -1;
            gridView.setBlank(-2);
            gridView.setRemoved(-2);
            moveV.setVisibility(View.GONE);

            // Swipe-back is switched off when the drag starts and back on here, so a sideways drag
            // does not close the screen.
            if (activity instanceof SwipeBackActivity) {
                SwipeBackActivity swipeBackActivity = (SwipeBackActivity) activity;
                swipeBackActivity.setSwipeBackEnable(true);
            }

        } else if (isMove) {
            callMoveView(v, event.getRawX(),
                    event.getRawY());
        }
        // Returning false lets the cell handle the touch itself, which is what lets the long press
        // be detected.
        return false;
    }

    public void callMoveView(View v, float x, float y) {
        ImageView moveView = getMoveView();
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) moveView.getLayoutParams();
        // Raw screen coordinates are used because they match getLocationOnScreen below;
        // subtracting half the size centers the copy on the finger.
        param.topMargin = (int) y - moveView.getHeight() / 2;
        param.leftMargin = (int) x - moveView.getWidth() / 2;
        moveView.setLayoutParams(param);

        // mark the cell under the finger as the drop position
        for (int i = 0; i < gridView.getChildCount(); i++) {
            View view = gridView.getChildAt(i);
            int position[] = new int[2];
            view.getLocationOnScreen(position);
            int left = position[0];
            int top = position[1];

            if (x > left && x < left + view.getWidth()) {
                if (y > top && y < top + view.getHeight()) {
                    // While the finger is at or past the current blank, the index is shifted by
                    // one. For example, with blank 2 over cell 3 it becomes 4, and with blank 5
                    // over cell 3 it becomes 3. It is only recomputed when the finger enters a new cell.
                    if (hovered != i) {
                        hovered = i;
                        // Before any cell is entered, blank is negative, so the first cell
                        // entered, say 2, sets blank to 3.
                        blank = blank <= i ? i + 1 : i;
                        gridView.setBlank(blank);
                    }
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (!moveAble) return false;
        int index = gridView.indexOfChild(v);
        gridView.setRemoved(index);

        ImageView moveView = getMoveView();
        moveView.setVisibility(View.VISIBLE);
        v.setDrawingCacheEnabled(true);

        // The cache is copied before caching is turned off, since turning it off releases the
        // cached bitmap.
        Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);

        moveView.setImageBitmap(bm);
        isMove = true;
        int position[] = new int[2];
        v.getLocationOnScreen(position);
        int left = position[0];
        int top = position[1];
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) moveView.getLayoutParams();
        // Shifting by 5 pixels centers the copy, which is 10 pixels larger, over the pressed cell.
        param.topMargin = top - 5;
        param.leftMargin = left - 5;
        moveView.setLayoutParams(param);
        if (activity instanceof SwipeBackActivity) {
            ((SwipeBackActivity) activity).setSwipeBackEnable(false);
        }

        return false;
    }


}
