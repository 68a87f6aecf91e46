/*
 * Places children in equal-width columns, row by row. slots() maps each child index to a cell
 * number, skipping gone children and the removed index and jumping over the blank cell number.
 * onMeasure and onLayout both walk that mapping, so their row breaks agree. Total height is the
 * sum of row heights plus vertical padding.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 固定列数的网格: 每格宽 = 可用宽度 / 列数, 行高取该行最高的子 View;
 * 拖动排序时 setRemoved 让被拖的子 View 不占格, setBlank 在该格位置留空
 */
public class FixedGridLayout extends ViewGroup {

    int columnCount = 4;
    /**
     * -2 means no blank cell; any value that never equals a cell number has the same effect.
     */
    int blank = -2;
    /**
     * -2 means no child is removed.
     */
    int removed = -2;

    public FixedGridLayout(Context context) {
        super(context);
    }

    public FixedGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        requestLayout();
    }

    public void setBlank(int blank) {
        if (this.blank == blank) return;
        this.blank = blank;
        requestLayout();
    }

    public void setRemoved(int removed) {
        if (this.removed == removed) return;
        this.removed = removed;
        // A valid index makes that child invisible; any other value makes every invisible child
        // visible again, including ones hidden elsewhere.
        if (removed >= 0 && removed < getChildCount()) getChildAt(removed).setVisibility(INVISIBLE);
        else for (int i = 0; i < getChildCount(); i++) if (getChildAt(i).getVisibility() == INVISIBLE) getChildAt(i).setVisibility(VISIBLE);
        requestLayout();
    }

    int cellWidth(int width) {
        // Integer division drops leftover pixels: 403 px across 4 columns with no padding gives
        // 100 px cells.
        return (width - getPaddingLeft() - getPaddingRight()) / columnCount;
    }

    /** 各子 View 所在格序号, 被移除的为 -1 */
    int[] slots() {
        int[] s = new int[getChildCount()];
        int slot = 0;
        for (int i = 0; i < s.length; i++) {
            // The removed child and gone children take no cell, and later children move back to
            // fill it.
            if (i == removed || getChildAt(i).getVisibility() == GONE) {
                s[i] = -1;
                continue;
            }
            // Skipping the blank number opens a gap: with blank 1 and children A, B, C, the cells
            // are 0, 2, 3.
            if (slot == blank) slot++;
            s[i] = slot++;
        }
        return s;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cw = cellWidth(width);
        int[] s = slots();
        int height = 0, rowHeight = 0, row = 0;
        for (int i = 0; i < s.length; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = c.getLayoutParams();
            // Width is forced to the cell width. Height is exact only for a positive lp.height;
            // MATCH_PARENT and WRAP_CONTENT are measured unconstrained, at natural height.
            int hSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            c.measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY), hSpec);
            // The removed child is still measured so it keeps a size while invisible, but it adds
            // no row height.
            if (s[i] < 0) continue;
            // A new row starts when cell / columnCount changes, and the finished row's height is
            // added then.
            if (s[i] / columnCount != row) {
                height += rowHeight;
                rowHeight = 0;
                row = s[i] / columnCount;
            }
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
        // The last row is added here: rows of 80 and 60 px with 10 px top and bottom padding give
        // 160.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize applies the parent's limit: an exact spec wins, and an at-most spec caps the
        // sum.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cw = cellWidth(r - l);
        int[] s = slots();
        int y = getPaddingTop(), rowHeight = 0, row = 0;
        for (int i = 0; i < s.length; i++) {
            View c = getChildAt(i);
            // Children with no cell are not laid out, so they keep their previous bounds.
            if (s[i] < 0) continue;
            if (s[i] / columnCount != row) {
                y += rowHeight;
                rowHeight = 0;
                row = s[i] / columnCount;
            }
            // The column is cell % columnCount: cell 5 in 4 columns is row 1, column 1, at x =
            // left padding + cw.
            int x = getPaddingLeft() + (s[i] % columnCount) * cw;
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, c.getMeasuredHeight());
        }
    }
}
