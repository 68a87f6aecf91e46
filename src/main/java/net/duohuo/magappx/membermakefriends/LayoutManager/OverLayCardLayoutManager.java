/*
 * Lays out at most the last three adapter items, each centred in the RecyclerView. They are added
 * in position order, so the last item is drawn on top. Each card below the top one is scaled down
 * by 5% and shifted down 30px per level, so the lower cards show beneath it.
 */
package net.duohuo.magappx.membermakefriends.LayoutManager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 层叠卡片：最后一项在最上面，下面的卡片逐层缩小下移
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {
    public static final int MAX_SHOW_COUNT = 3;
    public static final float SCALE_GAP = 0.05f;
    public static final int TRANS_Y_GAP = 30;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and rebuilt on every layout pass, so removed items disappear and
        // no stale view stays attached.
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        for (int position = Math.max(0, count - MAX_SHOW_COUNT); position < count; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2, widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
            // Example with 5 items: positions 2, 3 and 4 get levels 2, 1 and 0. That gives scales
            // 0.90, 0.95 and 1.0 and downward offsets of 60, 30 and 0 pixels.
            int level = count - position - 1;
            view.setScaleX(1 - SCALE_GAP * level);
            view.setScaleY(1 - SCALE_GAP * level);
            view.setTranslationY(TRANS_Y_GAP * level);
        }
    }
}
